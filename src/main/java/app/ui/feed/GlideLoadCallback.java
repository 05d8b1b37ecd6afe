/*
 * Fixed pairing of a thumbnail URL and its ImageView; the test builds one so that
 * GlideRequestListener knows which view gets the placeholder.
 */
package app.ui.feed;

import android.widget.ImageView;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

/**
 * The image load that a GlideRequestListener reports on: its URL and the view it goes into.
 */
public class GlideLoadCallback implements WrapGlide.Marker {
    public final String url;
    public final ImageView imageView;

    public GlideLoadCallback(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }
}
