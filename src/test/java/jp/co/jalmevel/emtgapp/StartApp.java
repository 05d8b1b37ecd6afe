/*
 * Launches MainActivity as a returning user against a locally started ApiServer, then steps the
 * main looper until the home tab's current feed holds items. It prints the selected tab and every
 * visible, non-empty text under the home view. It asserts nothing and is run for its output.
 */
package jp.co.jalmevel.emtgapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistandin.ApiServer;

import app.ui.feed.HomeTabsFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import keystorestandin.AndroidKeyStoreProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does and prints what the screen shows (not a test; see README):
 * the API stand-in on 127.0.0.1, then the manifest's application and launcher activity run in
 * Robolectric, its main looper through the splash to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void startServer() throws java.io.IOException {
        ApiServer.start(); // before the application builds its API clients
    }

    @Test
    public void start() throws InterruptedException {
        // Installed, and the phone permission granted, before the activity is built, the same
        // order ShellJobsTest keeps.
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // a returning user: the walkthrough was seen
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("first_launch", false).commit();
        // the looper's clock runs ahead of real time: the requests answer on the spot, before the clip ends
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTabsFragment home = null;
        // Up to 200 rounds of 100 ms looper time, 20 s in all, each re-reading the home content
        // until its current feed reports items.
        for (int i = 0; i < 200 && (home == null || home.getCurrentFragment() == null
                || home.getCurrentFragment().adapter.getItemTotal() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            home = activity.getHomeContent();
        }
        System.out.println("tab: " + activity.currentMenu);
        print(home.getView());
    }

    /**
     * Walks the tree depth-first; an invisible view ends the walk for its whole subtree, so the
     * children of a hidden group are never printed, and every printed line gets the same two-space
     * indent whatever its depth.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
