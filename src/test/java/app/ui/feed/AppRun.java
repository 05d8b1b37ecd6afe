/*
 * Builds the app as a user would meet it for each test, and holds the looper helpers every test
 * uses. The constructor first clears process-wide statics, then grants the phone-state permission,
 * marks the first launch as done, and runs RxJava IO work on the calling thread. Only then does it
 * start MainActivity and wait until HOME shows loaded rows. waitFor alternates a 10 ms main-looper
 * step with a 10 ms real sleep, so server threads can answer while the UI thread moves on.
 */
package app.ui.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import apistandin.ApiServer;

import app.api.DialogManager;
import app.api.IntentRouter;
import app.api.SignatureConfig;
import app.crypto.ResponseCache;

import com.sxixm.sp.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import keystorestandin.AndroidKeyStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a user does (splash, then HOME) against the API stand-in on 127.0.0.1, which
 * a test class starts before the app (@BeforeClass) and stops after it.
 */
public final class AppRun {
    /**
     * Set by startServer() and shared by all tests of a class; its url prefixes every expected
     * address.
     */
    public static ApiServer api;
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public AppRun() throws Exception {
        AndroidKeyStoreProvider.install();
        resetStatics();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The default preferences file with mode 0 (private); first_launch set to false avoids the
        // first-launch path.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean("first_launch", false).commit();
        // the stand-in's splash clip has no length: the requests answer on the spot, before it ends
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> {
            HomeTabsFragment home = activity.getHomeContent();
            return home != null && home.getCurrentFragment() != null
                    && home.getCurrentFragment().adapter.getItemTotal() > 0;
        });
    }

    /**
     * Robolectric keeps one class loader for the whole run, so what the app holds in statics for
     * its process (identifiers, white list, menu, shown dialog, cached lists) would pass from one
     * test to the next: start each test as a new process does.
     */
    public static void resetStatics() {
        SignatureConfig config = SignatureConfig.instance;
        config.menuListViewModel = null;
        config.tags = null;
        config.verified = false;
        config.baseHash = null;
        config.appHash = null;
        config.needUpdate = false;
        DialogManager.instance.current = null;
        ResponseCache.instance = null;
        VideoListAdapter.sharedPlayer = null;
        IntentRouter.schemeType = 2;
        MainActivity.pendingScheme = null;
    }

    public HomeTabsFragment home() {
        return activity.getHomeContent();
    }

    /** The fragment shown over the tabs (web pages, settings, the QR reader). */
    public Fragment overlay() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.wide_over_layer);
    }

    public static void startServer() throws Exception {
        api = ApiServer.start();
    }

    public static void stopServer() {
        api.stop();
        // Clears the scheduler hook every AppRun installs, so other test classes get the real IO
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    public static void idle() {
        // Moves the main looper's clock 10 ms, running the tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Polls for at most 30 s of real time; the final assertTrue fails the test if the
        // condition never held.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
