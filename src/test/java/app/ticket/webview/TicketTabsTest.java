/*
 * Runs MainActivity under Robolectric against a local ApiServer and checks the web-view screens
 * built on EmtgHelper. It covers the ticket and my-page tabs, standalone ticket pages, the login
 * modal, back handling and the stamp settlement sent on resume. Before each test, static state is
 * reset, IO work is forced onto the calling thread and the first-launch flags are marked done.
 * Launch then ends on HOME once the splash has left. The static helpers read the shadow web view's
 * last loaded URL, or hand a URL to its WebViewClient as a tapped link would. tearDown removes the
 * scheduler hook and any URL patterns a test set.
 */
package app.ticket.webview;

import static jp.co.jalmevel.emtgapp.ShellJobsTest.idle;
import static jp.co.jalmevel.emtgapp.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import apistandin.ApiServer;

import app.api.SignatureConfig;
import app.databinding.ToolbarBaseBinding;
import app.ui.callback.ScreenNavigator;
import app.ui.feed.AppRun;

import com.sxixm.sp.R;

import e.app.ui.mypage.MyPageFragment;
import e.app.ui.splash.SplashFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.quatedor.emtghelperlib.EmtgHelper;
import jp.quatedor.emtghelperlib.SystemWebView;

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

/** The ticket and my-page tabs and the login modal, in the Cordova web view, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TicketTabsTest {
    static ApiServer api;
    Context app;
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
    public void launch() {
        AndroidKeyStoreProvider.install();
        AppRun.resetStatics();
        // The trampoline scheduler runs IO-scheduled work at once on the caller, so its results
        // are in place when idle() returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Both flags skip the first-launch and coach screens, so the launch goes straight to HOME.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean("first_launch", false).putBoolean("coach_view_shown", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The setup waits both for HOME to be current and for the splash to stop occupying
        // wide_over_layer.
        waitFor(() -> activity.currentMenu == ScreenNavigator.Tab.HOME
                && !(activity.getSupportFragmentManager().findFragmentById(R.id.wide_over_layer) instanceof SplashFragment));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        // tags lives on the shared SignatureConfig instance, so clearing it keeps one test's
        // patterns out of the next.
        SignatureConfig.instance.tags = null;
    }

    static SystemWebView webView(EmtgHelper helper) {
        // The helper's fragment view is itself the SystemWebView.
        return (SystemWebView) helper.fragment.getView();
    }

    /** The page's "url" parameter: the ticket-SDK URL the local page shows. */
    static String shown(EmtgHelper helper) {
        // Returns null when the last loaded URL has no url parameter.
        return Uri.parse(shadowOf(webView(helper)).getLastLoadedUrl()).getQueryParameter("url");
    }

    /** The page opens a URL, as a tapped link would. */
    static void navigate(EmtgHelper helper, String url) {
        // The client is called directly and its return value is ignored, so only the page's
        // reaction counts.
        shadowOf(webView(helper)).getWebViewClient().shouldOverrideUrlLoading(webView(helper), url);
        idle();
    }

    @Test
    public void ticketTabShowsADeepLinkedTicketOnceThenMyTicketsOnSmsFinish() {
        String deepLink = "com.sxixm.sp:///ticketsdk/ticket/sim?id=7";
        // The deep link is stored in the Ticket preferences before the tab is opened, as an
        // incoming link would be.
        app.getSharedPreferences("Ticket", 0).edit().putString("ticket_scheme_url", deepLink).commit();
        activity.findViewById(R.id.bottom_navigation_bar_item_ticket).performClick();
        idle();
        MyTicketWebFragment tab = (MyTicketWebFragment) activity.ticketFragment.child;
        // The tab shares the activity's EmtgHelper rather than creating its own.
        assertSame(tab.helper, activity.emtgHelper);
        assertEquals(deepLink, shown(tab.helper));
        // Showing the link removes it from preferences, so opening the tab again does not show the
        // same ticket.
        assertNull(app.getSharedPreferences("Ticket", 0).getString("ticket_scheme_url", null));
        assertSame(tab.binding.container, webView(tab.helper).getParent());

        // smsFinish switches the page to the my-tickets view for the same sim segment.
        navigate(tab.helper, "myapp:///ticketsdk/smsFinish");
        assertEquals("myapp:///ticketsdk/myticket/sim", shown(tab.helper));
    }

    @Test
    public void myPageTabLoadsTheMyPageIntoTheViewItShows() {
        activity.findViewById(R.id.bottom_navigation_bar_item_my_page).performClick();
        idle();
        MyPageFragment tab = (MyPageFragment) activity.myPageFragment.child;
        // The my-page URL goes straight into the web view rather than through a url parameter.
        assertEquals("https://secure.ticket.example/sim/1/mypage/", shadowOf(webView(tab.helper)).getLastLoadedUrl());
        View shownRoot = tab.getView();
        assertSame(tab.myPageBinding.container, webView(tab.helper).getParent());
        // The web view sits in the container of the binding whose root the fragment shows, so the
        // page is part of the visible view tree.
        assertSame(shownRoot, tab.myPageBinding.getRoot());
    }

    @Test
    public void aTicketPageOpensItsInitialUrlInTheViewItShows() {
        TicketWebFragment page = new TicketWebFragment();
        // The page is attached to the activity before it is shown.
        page.attach(activity);
        activity.showScreen(page, ScreenNavigator.TransitionType.NONE);
        idle();
        // A ticket page opened with no URL of its own loads its initial Cordova page.
        assertEquals("myapp://ticketsdk/cordova_js_android?oem=aaaaa&session_id=abc1243", shown(page.helper));
        assertSame(page.binding.container, webView(page.helper).getParent());
    }

    @Test
    public void loginLinkOpensTheLoginModalAndLoginFinishClosesIt() {
        // This pattern makes portal pages count as whitelisted, so the page below loads in the
        // app.
        SignatureConfig.instance.tags = Collections.singletonList("https://portal\\.example/.*");
        WebViewFragment page = WebViewFragment.newInstance("https://portal.example/menu/sim", null, true, null, null);
        activity.showScreen(page, ScreenNavigator.TransitionType.NONE);
        idle();
        // The login link is taken over (true) instead of loading in the page. It opens
        // RedirectWebFragment as the activity's modal, which remembers the page that opened it.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "https://auth.example/sim/1/login/?url=https://portal.example/menu/sim"));
        idle();
        RedirectWebFragment login = activity.modalFragment;
        assertSame(page, login.activeFragment);
        // The login link's url parameter is carried into the ipass_login deep link.
        assertEquals("myapp:///ticketsdk/ipass_login/sim?url=https://portal.example/menu/sim", shown(login.webHelper));
        ToolbarBaseBinding toolbar = login.binding.toolbar.getViewWebFragmentToolBar();
        assertEquals(View.VISIBLE, toolbar.closeKnob.getVisibility());
        // In its modal form the toolbar shows the close knob and hides the header.
        assertEquals(View.GONE, toolbar.toolBerHeader.getVisibility());

        // loginFinish carries the user id, with %7C standing for |, and the session id. Both are
        // stored, the modal is removed and the page that opened it stays.
        navigate(login.webHelper, "myapp:///ticketsdk/loginFinish?oemuserid=sim%7C42&loginsessionid=s1");
        assertEquals("sim|42", EmtgHelper.getOemUserid());
        assertEquals("s1", activity.getSharedPreferences("EmtgPreferences", 0).getString("emtg_login_session_id", null));
        assertFalse(login.isAdded());
        assertTrue(page.isAdded());
    }

    @Test
    public void loginModalKeepsItsModalToolbarWhenRestored() {
        // addScreen with an ipass_login URL produces the login modal.
        activity.addScreen(new WebViewFragment(), "myapp:///ticketsdk/ipass_login/sim");
        idle();
        // recreate destroys and rebuilds the activity, so the fragment manager must restore the
        // modal.
        controller.recreate();
        idle();
        RedirectWebFragment login = null;
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // The last RedirectWebFragment found is kept. If none was restored, login stays null
            // and the next line fails.
            login = f instanceof RedirectWebFragment ? (RedirectWebFragment) f : login;
        }
        ToolbarBaseBinding toolbar = login.binding.toolbar.getViewWebFragmentToolBar();
        assertEquals(View.VISIBLE, toolbar.closeKnob.getVisibility());
        assertEquals(View.VISIBLE, toolbar.mainItemLayout.getVisibility());
    }

    @Test
    public void backKeyGoesBackInTheWebPageHistoryFirst() {
        WebViewFragment page = WebViewFragment.newInstance("https://portal.example/menu/sim", null, true, null, null);
        activity.showScreen(page, ScreenNavigator.TransitionType.NONE);
        idle();
        // With history available, back steps back in the page and leaves the fragment in place.
        shadowOf(page.webView).setCanGoBack(true);
        activity.onBackPressed();
        idle();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertTrue(page.isAdded());
        // Once no history remains, back removes the page.
        shadowOf(page.webView).setCanGoBack(false);
        activity.onBackPressed();
        idle();
        assertFalse(page.isAdded());
    }

    @Test
    public void resumeHasTheTicketServerSettleTheSignedInUsersDelayedStamps() {
        api.stampSettlements.clear();
        controller.pause().resume(); // no signed-in ticket user: no call
        idle();
        assertTrue(api.stampSettlements.isEmpty());
        // A stored user, session and an NPF_DOMAIN pointing at the local server make the next
        // resume send a settlement. The server records it under the full user id with the value
        // sim.
        app.getSharedPreferences("EmtgPreferences", 0).edit().putString("emtg_oem_user_id", "sim|42")
                .putString("emtg_login_session_id", "s1").putString("NPF_DOMAIN", api.url).commit();
        controller.pause().resume();
        waitFor(() -> "sim".equals(api.stampSettlements.get("sim|42")));
    }
}
