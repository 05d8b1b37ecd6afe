package app.ui.content;

import app.ui.feed.Placeholder;

import java.util.ArrayList;

/**
 * Row model holding a title, id, view type, span size and optional children. The field named
 * listener holds a PhotoDetailAdapter.ContentType.
 */
public class FeedItem extends Placeholder {
    public String title;
    public int id;
    public PhotoDetailAdapter.ContentType listener;
    public int viewType;
    public int spanSize;
    public ArrayList<? extends Placeholder> children;

    /**
     * This form leaves children null.
     */
    public FeedItem(String title, int id, int viewType, int spanSize,
             PhotoDetailAdapter.ContentType listener) {
        this.title = title;
        this.id = id;
        this.listener = listener;
        this.viewType = viewType;
        this.spanSize = spanSize;
        this.children = null;
    }

    public FeedItem(String title, int id, int viewType, int spanSize,
             PhotoDetailAdapter.ContentType listener, ArrayList<? extends Placeholder> children) {
        this.title = title;
        this.id = id;
        this.listener = listener;
        this.viewType = viewType;
        this.spanSize = spanSize;
        this.children = children;
    }


    /**
     * Always false for this type.
     */
    public boolean isHeader() { return false; }
}
