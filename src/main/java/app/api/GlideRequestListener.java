/*
 * Logs the outcome of an image load started through WrapGlide. On failure it also posts a
 * ThumbnailPlaceholder task for the callback's ImageView. Both callbacks return false, so Glide
 * still goes on to deliver the failure or the resource to the target itself.
 */
package app.api;

import android.os.Handler;
import android.widget.ImageView;

import app.ui.feed.GlideLoadCallback;
import app.ui.feed.ThumbnailPlaceholder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import util.log.Logger;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

public class GlideRequestListener implements RequestListener {
    public final WrapGlide glide;
    /**
     * Both callbacks cast this to GlideLoadCallback when it is not null, so any other Marker type
     * throws ClassCastException.
     */
    public final WrapGlide.Marker callback;

    public GlideRequestListener(WrapGlide glide, WrapGlide.Marker callback) {
        super();
        this.glide = glide;
        this.callback = callback;
    }


    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The message combines the request url, the target (or "null") and the exception, and is
        // written at error level.
        StringBuilder s = new StringBuilder();
        s.append("load failed, url=");
        s.append(this.glide.url);
        s.append(", target = ");
        s.append((target == null) ? "null" : target.toString());
        s.append(" : ");
        s.append(e);
        Logger.error(s.toString());

        if (callback != null) {
            GlideLoadCallback loadCallback = (GlideLoadCallback) callback;
            Logger.error("Glide load error : " + loadCallback.url);
            // new Handler() binds to the calling thread's Looper, so the placeholder runs on a
            // later pass of that thread's loop rather than inside this callback.
            Handler handler = new Handler();
            ImageView view = loadCallback.imageView;
            handler.post(new ThumbnailPlaceholder(view));
        }

        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        String tag = WrapGlide.TAG;
        String url = this.glide.url;
        if (target != null) {
            target.toString();
        }
        if (callback != null) {
            GlideLoadCallback loadCallback = (GlideLoadCallback) callback;
            Logger.info("Glide load error : " + loadCallback.url);
        }
        return false;
    }
}
