/*
 * Runnable that sets empty_dummy_thumbnail_drawable as the background of the given ImageView; like
 * any view change, it must run on the main thread.
 */
package app.ui.feed;

import android.widget.ImageView;

import com.sxixm.sp.R;

/** placeholder image for thumbnail. */
public final class ThumbnailPlaceholder implements Runnable {
    public final ImageView thumbnail;

    public ThumbnailPlaceholder(ImageView t) {
        this.thumbnail = t;
    }

    @Override
    public final void run() {
        this.thumbnail.setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
    }
}
