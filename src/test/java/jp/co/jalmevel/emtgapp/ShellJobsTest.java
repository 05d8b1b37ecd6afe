/*
 * Drives MainActivity and the app's other activities under Robolectric against one ApiServer
 * started for the whole class, covering launch from splash through the permission and version
 * checks to home, then tabs, recreation, back, deep links, push and a few standalone screens.
 * setUp sets the server's version pair, runs RxJava's io work on the calling thread and seeds the
 * default preferences so each launch skips the walkthrough and coach. tearDown puts back the
 * statics that tests change. Time moves only through idle and waitFor, which step the main
 * looper's clock in 100 ms slices, so assertions depend on that clock rather than on wall time.
 */
package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import apistandin.ApiServer;

import app.AppErrorHandler;
import app.api.DialogManager;
import app.api.IntentRouter;
import app.api.SignatureConfig;
import app.ticket.webview.SimpleWebFragment;
import app.ticket.webview.WebViewFragment;
import app.ui.callback.ScreenNavigator;
import app.ui.feed.AppRun;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.sxixm.sp.R;

import e.app.ui.splash.SplashFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import jp.co.jalmevel.emtgapp.activities.CustomSchemeActivity;
import jp.co.jalmevel.emtgapp.activities.DevEnvListActivity;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.activities.MovieFullScreenActivity;
import jp.co.jalmevel.emtgapp.activities.ShowPushNotificationActivity;
import jp.co.jalmevel.emtgapp.fcm.MyFcmListenerService;
import jp.co.jalmevel.emtgapp.fcm.MyInstanceIDListenerService;
import jp.co.jalmevel.emtgapp.fcm.receiver.NotificationReceiver;
import jp.co.jalmevel.emtgapp.fragments.player.MovieFragment;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;

import keystorestandin.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app shell through MainActivity and the other activities: start, splash and its dialogs,
 * walkthrough, coach, tabs, back, state, deep links, push, movie, developer screen, images.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    /**
     * Shared by every test and started once; tests set its fields (versions, points, pushTokens)
     * to shape answers and read them back to check what the app sent.
     */
    static ApiServer api;
    EMTGApplication app;
    /**
     * Kept so tests can drive the lifecycle (pause, resume, stop, start, recreate) after launch;
     * after recreate, activity must be read from it again.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        api = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        api.stop();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        AppRun.resetStatics();
        // With latest 3.1.3 and minimum 3.0.0, launch reaches home with no version dialog; the
        // forced-update and skip tests raise one of the two to 9.0.0 to get each dialog.
        api.latestVersion = "3.1.3";
        api.minimumVersion = "3.0.0";
        // the requests answer before the splash clip ends (the looper's clock runs ahead of real time)
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = (EMTGApplication) RuntimeEnvironment.getApplication();
        // Granted here so the splash goes on; refusedPhonePermissionEndsTheApp denies it again to
        // reach the error dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // commit writes synchronously, so both keys are stored before the activity reads them;
        // tests that want the walkthrough or the coach remove the key instead.
        prefs().edit().putBoolean("first_launch", false).putBoolean("coach_view_shown", false).commit();
    }

    @After
    public void tearDown() {
        // A null handler puts back the default io scheduler, undoing setUp and the TestScheduler
        // used by the retry test.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // These statics outlive any activity, so values one test leaves behind would otherwise
        // reach the next launch.
        IntentRouter.schemeType = 2;
        MainActivity.pendingScheme = null;
        DialogManager.instance.current = null;
    }

    /**
     * Package name plus "_preferences" in private mode is the default preferences file, the one
     * holding first_launch and coach_view_shown.
     */
    SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    /**
     * Runs every main-looper task that falls due within the next 100 ms of the shadow clock,
     * including delayed splash and animation steps.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Polls up to 300 rounds of one idle and a 5 ms sleep, so at most 30 s of looper time and at
     * least 1.5 s of real time pass before the final assertTrue fails the test.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(5); // lets the network threads work
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * setup runs create, start and resume in order, so the splash is attached and the launch
     * requests have begun when this returns.
     */
    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The wide_over_layer container holds the splash, the walkthrough page and screens pushed over
     * the tabs; null means nothing covers them.
     */
    Fragment overlay() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.wide_over_layer);
    }

    /**
     * Both checks are needed: the tab alone does not prove the splash has left.
     */
    boolean homeShown() {
        return activity.currentMenu == ScreenNavigator.Tab.HOME && !(overlay() instanceof SplashFragment);
    }

    /**
     * Null unless the latest dialog is a showing AlertDialog, so waitFor(dialog() != null) waits
     * for one to appear and a dismissed dialog does not count.
     */
    AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void processStartSetsTokyoTimeTheRxHandlerAndOneRepository() {
        assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
        assertSame(AppErrorHandler.INSTANCE, RxJavaPlugins.getErrorHandler());
        assertSame(app.getCacheManager(), app.getCacheManager());
        assertSame(app.component.emtgApi, app.getCacheManager().api);
    }

    @Test
    public void splashSavesTheIdsAndShowsHome() {
        // With both hashes cleared the splash must create and save them, and the emptied points
        // map lets the counts below start from zero.
        SignatureConfig.instance.baseHash = null;
        SignatureConfig.instance.appHash = null;
        api.points.clear();
        launch();
        waitFor(this::homeShown);
        SharedPreferences ids = app.getSharedPreferences("EmtgPreferences", 0);
        // Both ids are checked against the values stored under APP-UID and APP-AID in the
        // EmtgPreferences file.
        assertEquals(SignatureConfig.instance.baseHash, ids.getString("APP-UID", null));
        assertEquals(SignatureConfig.instance.appHash, ids.getString("APP-AID", null));
        assertEquals(32, SignatureConfig.instance.baseHash.length());
        assertNotNull(SignatureConfig.instance.menuListViewModel);
        // the server's whitelist replaced the built-in one, keeping its types 1 and 7
        assertTrue(SignatureConfig.instance.verified);
        // Three entries remain, among them the server's own URL.
        assertEquals(3, SignatureConfig.instance.tags.size());
        assertTrue(SignatureConfig.instance.tags.contains(api.url));
        assertFalse(SignatureConfig.instance.tags.contains("https://ads.example/"));
        // every resume adds a point for this user
        waitFor(() -> Integer.valueOf(1).equals(api.points.get(SignatureConfig.instance.baseHash)));
        // pause then resume is one more resume, so the count for this user goes from 1 to 2.
        controller.pause().resume();
        waitFor(() -> Integer.valueOf(2).equals(api.points.get(SignatureConfig.instance.baseHash)));
    }

    @Test
    public void refusedPhonePermissionEndsTheApp() {
        SignatureConfig.instance.baseHash = null;
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        launch();
        idle();
        SplashFragment splash = (SplashFragment) overlay();
        // Robolectric shows no system prompt, so the test calls the fragment's result callback
        // itself with a denial for the phone-state permission.
        splash.onRequestPermissionsResult(2, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = dialog();
        assertEquals(app.getString(R.string.dialog_read_phone_permission_error_msg), message(dialog));
        // The positive button is the only way out offered; idle lets the finish it triggers run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateSendsToTheStore() {
        // A minimum of 9.0.0 is above the installed version, which gives the major-version dialog
        // instead of home.
        api.minimumVersion = "9.0.0";
        launch();
        waitFor(() -> dialog() != null);
        assertEquals(app.getString(R.string.dialog_message_major_version), message(dialog()));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The store intent's data is the store base URL with the package name appended.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(app.getString(R.string.play_store_url_base) + app.getPackageName()), store.getData());
        // After sending the user to the store the app stays on the splash and never reaches home.
        idle();
        assertTrue(overlay() instanceof SplashFragment);
    }

    @Test
    public void newVersionCanBeSkipped() {
        // Only the latest version is raised, so the minimum still holds and the minor-version
        // dialog, which can be declined, appears.
        api.latestVersion = "9.0.0";
        launch();
        waitFor(() -> dialog() != null);
        assertEquals(app.getString(R.string.dialog_message_minor_version), message(dialog()));
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(this::homeShown);
    }

    @Test
    public void networkErrorRetryFetchesTheMenuAgain() {
        // no answer yet when the clip ends: the error dialog, whose Retry fetches the menu again
        TestScheduler network = new TestScheduler();
        // A TestScheduler holds every io task until triggerActions, so no answer arrives before
        // the splash clip ends.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        launch();
        waitFor(() -> dialog() != null);
        assertEquals(app.getString(R.string.dialog_network_error_msg), message(dialog()));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Retry leaves the splash in place while the new request waits on the held scheduler.
        idle();
        assertTrue(overlay() instanceof SplashFragment);
        // Releasing the held tasks lets the menu request answer, and the splash then gives way to
        // home.
        network.triggerActions();
        waitFor(this::homeShown);
    }

    @Test
    public void firstLaunchWalkthroughClosesToHome() {
        // Without the key the app treats this as a first launch and opens the walkthrough page
        // over the splash.
        prefs().edit().remove("first_launch").commit();
        launch();
        waitFor(() -> overlay() instanceof SimpleWebFragment);
        SimpleWebFragment walkthrough = (SimpleWebFragment) overlay();
        assertEquals("https://sp.fanclub.example/feature/walkthrough", shadowOf(walkthrough.webView).getLastLoadedUrl());
        // The page's client is handed the close URL as if the page had navigated to it, which is
        // how the walkthrough is closed.
        shadowOf(walkthrough.webView).getWebViewClient()
                .shouldOverrideUrlLoading(walkthrough.webView, "http://artistappwebviewclose/?sns_uid=1");
        waitFor(this::homeShown);
        // The default true means a false result proves the app wrote the key.
        assertFalse(prefs().getBoolean("first_launch", true));
    }

    @Test
    public void coachFadesInHidesOnATapAndItsMenuIconOpensTheMenu() {
        prefs().edit().remove("coach_view_shown").commit();
        launch();
        waitFor(this::homeShown);
        View coach = activity.findViewById(R.id.coach_base_layout);
        // Four seconds of looper time lets the fade-in finish, leaving the coach fully opaque.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1f, coach.getAlpha(), 0.001f);
        coach.performClick();
        // A tap on the coach removes its layout from the view tree.
        assertNull(activity.findViewById(R.id.coach_base_layout));
        assertFalse(prefs().getBoolean("coach_view_shown", true));
        // The key is removed again so the second launch shows the coach and the menu-icon path can
        // be checked too.
        prefs().edit().remove("coach_view_shown").commit();
        launch();
        waitFor(this::homeShown);
        activity.findViewById(R.id.coach_menu_icon).performClick();
        waitFor(() -> activity.currentMenu == ScreenNavigator.Tab.MENU);
        assertNull(activity.findViewById(R.id.coach_base_layout));
        assertFalse(prefs().getBoolean("coach_view_shown", true));
    }

    /**
     * idle after the click lets the tab switch's fragment transactions commit before the
     * assertions read them.
     */
    void click(int itemId) {
        activity.findViewById(itemId).performClick();
        idle();
    }

    @Test
    public void bottomTabsShowOneContainerAtATime() {
        launch();
        waitFor(this::homeShown);
        click(R.id.bottom_navigation_bar_item_ticket);
        assertEquals(ScreenNavigator.Tab.TICKET, activity.currentMenu);
        assertFalse(activity.ticketFragment.isHidden());
        assertTrue(activity.homeFragment.isHidden());
        click(R.id.bottom_navigation_bar_item_my_page);
        assertEquals(ScreenNavigator.Tab.MY_PAGE, activity.currentMenu);
        assertTrue(activity.ticketFragment.isHidden());
        assertFalse(activity.myPageFragment.isHidden());
        // the menu slot shows HOME away from home, MENU at home, CLOSE over the menu
        click(R.id.bottom_navigation_bar_item_menu);
        assertEquals(ScreenNavigator.Tab.HOME, activity.currentMenu);
        assertTrue(activity.myPageFragment.isHidden());
        click(R.id.bottom_navigation_bar_item_menu);
        assertEquals(ScreenNavigator.Tab.MENU, activity.currentMenu);
        assertFalse(activity.menuListFragment.isHidden());
        // While the menu is open the menu slot's title is the close string.
        assertEquals(app.getString(R.string.bottom_navigation_tab_close),
                activity.binding.bottomNavigation.getMenu().findItem(R.id.bottom_navigation_bar_item_menu).getTitle());
        click(R.id.bottom_navigation_bar_item_menu);
        assertEquals(ScreenNavigator.Tab.HOME, activity.currentMenu);
        assertTrue(activity.menuListFragment.isHidden());
    }

    @Test
    public void stateSurvivesRecreationAndBackIsCountedWhileStopped() {
        launch();
        waitFor(this::homeShown);
        click(R.id.bottom_navigation_bar_item_ticket);
        // Set by hand to check that the flag is carried through saved state.
        activity.mIsShowingNoBackStackFragment = true;
        // recreate builds a new MainActivity from the saved state; the old reference no longer
        // reflects the screen.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(ScreenNavigator.Tab.TICKET, activity.currentMenu);
        assertTrue(activity.mIsShowingNoBackStackFragment);
        assertFalse(activity.needVersionInfo);

        // A plain Fragment is pushed over the tabs, so overlay() is no longer null.
        activity.showScreen(new Fragment(), ScreenNavigator.TransitionType.SLIDE_RIGHT);
        idle();
        controller.pause().stop();
        // Back pressed while stopped leaves the pushed screen in place; it is removed only once
        // the activity starts again.
        activity.onBackPressed();
        idle();
        assertNotNull(overlay());
        controller.start();
        idle();
        assertNull(overlay());
        // the back key on the ticket tab closes the app
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pendingTicketSchemeOpensTheTicketTabOnResume() {
        // it outlives the activity: the next one starts on the ticket tab
        MainActivity.pendingScheme = "com.sxixm.sp:///ticketsdk/myticket";
        launch();
        // The scheme is consumed: the field is null again once the ticket tab is showing.
        waitFor(() -> activity.currentMenu == ScreenNavigator.Tab.TICKET && MainActivity.pendingScheme == null);
    }

    @Test
    public void deepLinksAndSchemePushesReachTheRouter() {
        // A VIEW intent carries the scheme as its data, the push intent as an extra; both are sent
        // on as a broadcast with the scheme under niotif_url, in the order the activities were
        // created.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("com.sxixm.sp:///ticketsdk/myticket"));
        Robolectric.buildActivity(CustomSchemeActivity.class, view).create();
        Intent push = new Intent("com.sxixm.sp.CUSTOM_SCHEME")
                .putExtra("com.sxixm.sp.custom_scheme.launch", "com.sxixm.sp:///webview/?url=https://sp.fanclub.example/news");
        Robolectric.buildActivity(CustomSchemeActivity.class, push).create();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.sxixm.sp:///ticketsdk/myticket", sent.get(0).getStringExtra("niotif_url"));
        assertEquals("com.sxixm.sp:///webview/?url=https://sp.fanclub.example/news", sent.get(1).getStringExtra("niotif_url"));

        // The receiver starts MainActivity with a plain scheme under simapp_custom_scheme, while
        // for the webview scheme only the value of its url parameter is passed, under
        // simapp_niotif_url.
        new NotificationReceiver().onReceive(app, sent.get(0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.sxixm.sp:///ticketsdk/myticket", started.getStringExtra("simapp_custom_scheme"));
        new NotificationReceiver().onReceive(app, sent.get(1));
        started = shadowOf(app).getNextStartedActivity();
        assertEquals("https://sp.fanclub.example/news", started.getStringExtra("simapp_niotif_url"));
    }

    @Test
    public void pushShowsOneNotificationAndMarksTheMenu() {
        // A one-element array lets the lambda record the latest unread state it was given.
        boolean[] badge = {false};
        app.pushListener = hasUnread -> badge[0] = hasUnread;
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        // The first message has a notification title, text and URL; the second has only a title
        // and a scheme, which gives a different kind of content intent.
        Bundle data = new Bundle();
        data.putString("gcm.notification.title", "New");
        data.putString("message", "Tour news");
        data.putString("url", "https://sp.fanclub.example/news/1");
        service.onMessageReceived(new RemoteMessage(data));
        Bundle schemeOnly = new Bundle();
        schemeOnly.putString("title", "Tickets");
        schemeOnly.putString("scheme", "com.sxixm.sp:///ticketsdk/myticket");
        service.onMessageReceived(new RemoteMessage(schemeOnly));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.app_name)));
        // Two messages make two notifications, with ids 1 and 2 in arrival order.
        assertEquals(2, shadowOf(manager).size());
        Notification first = shadowOf(manager).getNotification(1);
        assertEquals("Tour news", shadowOf(first).getContentText());
        Intent url = shadowOf(first.contentIntent).getSavedIntent();
        // A URL notification opens through a broadcast carrying niotif_url, while a scheme
        // notification starts an activity with the scheme under the same launch extra that
        // CustomSchemeActivity reads.
        assertTrue(shadowOf(first.contentIntent).isBroadcast());
        assertEquals("https://sp.fanclub.example/news/1", url.getStringExtra("niotif_url"));
        Notification second = shadowOf(manager).getNotification(2);
        assertTrue(shadowOf(second.contentIntent).isActivity());
        assertEquals("com.sxixm.sp:///ticketsdk/myticket",
                shadowOf(second.contentIntent).getSavedIntent().getStringExtra("com.sxixm.sp.custom_scheme.launch"));
        // An arriving push sets the incoming flag in the "prefs" file and reports unread to the
        // listener.
        assertTrue(app.getSharedPreferences("prefs", 0).getBoolean("push_notification_incoming", false));
        assertTrue(badge[0]);

        // opening it shows the (white-listed) page and clears the unread mark
        SignatureConfig.instance.tags = Collections.singletonList("https://sp\\.fanclub\\.example/.*");
        Intent open = new Intent(app, ShowPushNotificationActivity.class).putExtra("intent_extra_url", "https://sp.fanclub.example/news/1");
        ShowPushNotificationActivity page = Robolectric.buildActivity(ShowPushNotificationActivity.class, open).setup().get();
        idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.base_layout) instanceof WebViewFragment);
        assertFalse(app.getSharedPreferences("prefs", 0).getBoolean("push_notification_incoming", true));
        assertFalse(badge[0]);
    }

    @Test
    public void refreshedTokenIsRegistered() {
        // Gives the user a baseHash, which the server uses as the key for registered tokens.
        SignatureConfig.initialize("device");
        Robolectric.setupService(MyInstanceIDListenerService.class).onTokenRefresh();
        // Passes once the server holds the current instance token under this user's hash.
        waitFor(() -> FirebaseInstanceId.getInstance().getToken().equals(api.pushTokens.get(SignatureConfig.instance.baseHash)));
    }

    @Test
    public void movieFullScreenPlaysAndCloses() {
        Intent intent = new Intent(app, MovieFullScreenActivity.class).putExtra("extra_movie_url", "https://sp.fanclub.example/movie.m3u8");
        MovieFullScreenActivity movie = Robolectric.buildActivity(MovieFullScreenActivity.class, intent).setup().get();
        idle();
        // The movie screen hosts its player fragment in the same wide_over_layer container as
        // MainActivity.
        MovieFragment fragment = (MovieFragment) movie.getSupportFragmentManager().findFragmentById(R.id.wide_over_layer);
        assertEquals("https://sp.fanclub.example/movie.m3u8", fragment.mUrl);
        // The player starts with playWhenReady set, so playback begins without a tap.
        assertTrue(fragment.player.player.getPlayWhenReady());
        fragment.binding.toolBar.getViewMovieToolBar().closeButton.performClick();
        assertTrue(movie.isFinishing());
    }

    @Test
    public void devEnvSavesTheDomainOrCancels() {
        DevEnvListActivity dev = Robolectric.buildActivity(DevEnvListActivity.class).setup().get();
        TextView domain = dev.findViewById(R.id.npfDomain2);
        // The first field shows the current API domain; the second is the one that gets saved.
        assertEquals("https://api-server.example", ((TextView) dev.findViewById(R.id.npfDomain1)).getText().toString());
        assertEquals(View.VISIBLE, dev.findViewById(R.id.btnSave).getVisibility());
        domain.setText("https://dev.example");
        dev.findViewById(R.id.btnSave).performClick();
        // Save stores the second field's text as NPF_DOMAIN in EmtgPreferences and closes the
        // screen.
        assertEquals("https://dev.example", app.getSharedPreferences("EmtgPreferences", 0).getString("NPF_DOMAIN", null));
        assertTrue(dev.isFinishing());
        dev = Robolectric.buildActivity(DevEnvListActivity.class).setup().get();
        // A fresh screen closed with Cancel must finish as well.
        dev.findViewById(R.id.btnCancel).performClick();
        assertTrue(dev.isFinishing());
    }

    @Test
    public void imagesAreKeyedByTheCacheDurationAndFetchedWithOkHttp() {
        // The image load is never awaited; only the request builder that loadInto configures is
        // inspected.
        WrapGlide glide = new WrapGlide(app).load("http://127.0.0.1:1/photo.png", null);
        // The key is the current time divided by one hour in milliseconds: at 7,200,000 ms the key
        // is "2", so the same URL gets a new key every hour.
        long bucket = System.currentTimeMillis() / WrapGlide.CacheDuration.HOUR_1.millis;
        glide.loadInto(new ImageView(app));
        assertEquals(new ObjectKey(String.valueOf(bucket)), glide.requestBuilder.getSignature());
        assertNotNull(WrapGlide.OkHttp3GlideModule.client);
        // Disk caching is off; within the hour the signature key alone decides reuse.
        assertSame(DiskCacheStrategy.NONE, glide.requestBuilder.getDiskCacheStrategy());
    }
}
