/*
 * Serializable photo entry, holding an image URL and a caption, passed between fragments in
 * argument bundles.
 */
package app.ui.content;

import java.io.Serializable;

public class PhotoItem implements Serializable {
    public String imageUrl;
    public String caption;

    public PhotoItem(String imageUrl, String caption) {
        this.imageUrl = imageUrl;
        this.caption = caption;
    }
}
