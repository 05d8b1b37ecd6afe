package app.ui.content;

import app.ui.feed.Placeholder;

import java.util.ArrayList;

/**
 * Cell of the photo album grid, holding an image URL, the photo number, the content type, the
 * columns and rows it spans and optional children.
 */
public class FeedItem extends Placeholder {
    public String imageUrl;
    public int id;
    public PhotoDetailAdapter.ContentType contentType;
    public int columnSpan;
    public int spanSize;
    public ArrayList<? extends Placeholder> children;

    /**
     * This form leaves children null.
     */
    public FeedItem(String imageUrl, int id, int columnSpan, int spanSize,
             PhotoDetailAdapter.ContentType contentType) {
        this.imageUrl = imageUrl;
        this.id = id;
        this.contentType = contentType;
        this.columnSpan = columnSpan;
        this.spanSize = spanSize;
        this.children = null;
    }

    public FeedItem(String imageUrl, int id, int columnSpan, int spanSize,
             PhotoDetailAdapter.ContentType contentType, ArrayList<? extends Placeholder> children) {
        this.imageUrl = imageUrl;
        this.id = id;
        this.contentType = contentType;
        this.columnSpan = columnSpan;
        this.spanSize = spanSize;
        this.children = children;
    }


    /**
     * Always false for this type.
     */
    public boolean isHeader() { return false; }
}
