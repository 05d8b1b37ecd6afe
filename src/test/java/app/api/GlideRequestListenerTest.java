package app.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;

import apistandin.ApiServer;

import app.ui.feed.GlideLoadCallback;
import app.ui.feed.VideoListAdapter;

import com.sxixm.sp.R;

import java.time.Duration;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list thumbnail whose image can't be loaded. */
@RunWith(RobolectricTestRunner.class)
public class GlideRequestListenerTest {
    @Test
    public void aFailedThumbnailLoadShowsThePlaceholder() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            ImageView thumbnail = new ImageView(context);
            // Gives the view a size, since Glide waits for a view's size before it starts a load.
            thumbnail.layout(0, 0, 100, 100);
            new VideoListAdapter(context, LayoutInflater.from(context)).loadImage(thumbnail, api.url + "none/1.png");
            // Glide loads on background threads. Each round runs 100 ms of main-looper time and
            // sleeps 5 ms of real time, for up to 300 rounds, and stops once a background is set.
            for (int i = 0; i < 300 && thumbnail.getBackground() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
            }
            // getCreatedFromResId identifies the drawable by the resource it was loaded from.
            assertEquals(R.drawable.empty_dummy_thumbnail_drawable, shadowOf(thumbnail.getBackground()).getCreatedFromResId());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            api.stop();
        }
    }

    @Test
    public void aFailureReportedWithoutAnExceptionStillShowsThePlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView thumbnail = new ImageView(context);
        String url = "https://img.example/1.png";
        // A null exception with isFirstResource true is the path where a failure is reported
        // without a cause.
        new GlideRequestListener(new WrapGlide(context), new GlideLoadCallback(url, thumbnail)).onLoadFailed(null, url, null, true);
        // Runs whatever the listener posted to the main thread before the background is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.empty_dummy_thumbnail_drawable, shadowOf(thumbnail.getBackground()).getCreatedFromResId());
    }
}
