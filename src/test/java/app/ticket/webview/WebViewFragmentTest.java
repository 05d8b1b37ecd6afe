/*
 * Opens a WebViewFragment the way ShowPushNotificationActivity does for a push URL and exercises
 * it through the shadow web view. It covers the toolbar's history, reload and close buttons, and
 * where link taps go: in place, or out as tel, mail, PDF and browser intents. It also covers the
 * static shouldOverrideUrl rules, which pages receive the ticket session headers, the loading
 * overlay and error view, and multi-touch delivery. Each test starts with static state reset and
 * two whitelist patterns set on SignatureConfig. Afterwards those patterns and the verified flag
 * are cleared. tap() calls the client's shouldOverrideUrlLoading directly: true means the app
 * handled the URL, and false means the web view loads it.
 */
package app.ticket.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.webkit.WebViewProvider;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import app.api.SignatureConfig;
import app.databinding.ToolbarBaseBinding;
import app.ui.feed.AppRun;

import com.sxixm.sp.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.activities.ShowPushNotificationActivity;

import keystorestandin.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The in-app web page (WebViewFragment), as a push notification's URL opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    private static final String PAGE = "https://sp.fansite.example/news/1";
    private ShowPushNotificationActivity activity;
    private WebViewFragment fragment;
    private WebViewClient client;

    @Before
    public void open() {
        AndroidKeyStoreProvider.install();
        AppRun.resetStatics();
        // The first pattern matches full URLs on the page's own host, while the second names only
        // the wider domain.
        SignatureConfig.instance.tags = Arrays.asList("https://sp\\.fansite\\.example/.*", "fansite\\.example");
        // The activity receives the page URL as the intent_extra_url extra, as a push notification
        // supplies it.
        activity = Robolectric.buildActivity(ShowPushNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowPushNotificationActivity.class)
                        .putExtra("intent_extra_url", PAGE)).setup().get();
        idle();
        // The activity places the fragment in base_layout.
        fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.base_layout);
        client = shadowOf(fragment.webView).getWebViewClient();
    }

    @After
    public void restore() {
        SignatureConfig.instance.verified = false;
        SignatureConfig.instance.tags = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean tap(String url) {
        // true means the app took the URL; false means the web view loads it itself.
        return client.shouldOverrideUrlLoading(fragment.webView, url);
    }

    private Intent started() {
        // Each call removes and returns the next started intent, or null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadsItsUrlAndTheToolbarGoesBackAndForwardReloadsAndCloses() {
        assertEquals(PAGE, shadowOf(fragment.webView).getLastLoadedUrl());
        ToolbarBaseBinding toolbar = fragment.binding.toolbar.getViewWebFragmentToolBar();
        // Two entries after the loaded page let the toolbar go both back and forward.
        shadowOf(fragment.webView).pushEntryToHistory(PAGE + "#1");
        shadowOf(fragment.webView).pushEntryToHistory(PAGE + "#2");
        toolbar.arrowUndo.performClick();
        assertEquals(1, shadowOf(fragment.webView).getGoBackInvocations());
        toolbar.arrowRedo.performClick();
        assertEquals(1, shadowOf(fragment.webView).getGoForwardInvocations());
        toolbar.btnUpdate.performClick();
        assertEquals(1, shadowOf(fragment.webView).getReloadInvocations());
        // Closing finishes the hosting activity.
        toolbar.closeBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void telAsksForThePhonePermissionAndConfirmsBeforeDialling() {
        // A tel link is taken over, and its first step is a CALL_PHONE permission request.
        assertTrue(tap("tel:0123456789"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The grant is delivered by hand, as the system would deliver it after the user agrees.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, a confirmation dialog shows the number.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("0123456789", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        started(); // the permission request
        // Nothing has dialled yet; the call waits for the dialog's positive button.
        assertNull(started());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent carries the same tel URI that was tapped.
        assertEquals(Uri.parse("tel:0123456789"), call.getData());
    }

    @Test
    public void linksOutsideThePageGoToMailPdfViewerOrBrowser() {
        // mailto leaves the page as an ACTION_SENDTO intent.
        assertTrue(tap("mailto:info@fansite.example"));
        assertEquals(Intent.ACTION_SENDTO, started().getAction());
        // Even on the whitelisted host, a PDF leaves the page as a view intent typed
        // application/pdf.
        assertTrue(tap("https://sp.fansite.example/guide.pdf"));
        assertEquals("application/pdf", started().getType());
        // Whitelisted pages load in place and start nothing. This holds for another page on the
        // same host and for a different host under the same domain.
        assertFalse(tap("https://sp.fansite.example/news/2"));
        assertFalse(tap("https://shop.fansite.example/"));
        assertNull(started());
        // A host matched by neither pattern is taken over and opened in the browser with its URL
        // unchanged.
        assertTrue(tap("https://elsewhere.example/"));
        assertEquals(Uri.parse("https://elsewhere.example/"), started().getData());
    }

    @Test
    public void transitionModesAndVerifiedPrefixesDecideTheBrowser() {
        Uri page = Uri.parse("https://sp.fansite.example/news/2");
        // FORCE2BROWSER sends even a whitelisted page to the browser, while HTTP2BROWSER sends out
        // only plain http. A _normalbrowse_ query parameter sends a page out with no mode given.
        // An app-scheme deep link under NONE is not sent out.
        assertTrue(BaseWebFragment.shouldOverrideUrl(activity, fragment.whiteList, page, BaseWebFragment.LinkTransitionMode.FORCE2BROWSER));
        assertFalse(BaseWebFragment.shouldOverrideUrl(activity, fragment.whiteList, page, BaseWebFragment.LinkTransitionMode.HTTP2BROWSER));
        assertTrue(BaseWebFragment.shouldOverrideUrl(activity, fragment.whiteList, Uri.parse("http://sp.fansite.example/news/2"),
                BaseWebFragment.LinkTransitionMode.HTTP2BROWSER));
        assertTrue(BaseWebFragment.shouldOverrideUrl(activity, fragment.whiteList, Uri.parse(page + "?_normalbrowse_=1"), null));
        assertFalse(BaseWebFragment.shouldOverrideUrl(activity, fragment.whiteList, Uri.parse("com.sxixm.sp:///ticketsdk/myticket/sim"),
                BaseWebFragment.LinkTransitionMode.NONE));

        // With verified set, the list given is treated as allowed URL prefixes.
        SignatureConfig.instance.verified = true;
        java.util.List<String> prefixes = Arrays.asList("https://sp.fansite.example");
        assertFalse(BaseWebFragment.shouldOverrideUrl(activity, prefixes, page, null));
        // A host that merely begins with the allowed text but continues past it still goes out, so
        // a bare string prefix is not enough to stay in.
        assertTrue(BaseWebFragment.shouldOverrideUrl(activity, prefixes, Uri.parse("https://sp.fansite.example.evil.example/"), null));
    }

    @Test
    public void theTicketSessionGoesOnlyToTheTicketPortalAndServer() {
        // A signed-in ticket user is stored before the loads.
        activity.getSharedPreferences("EmtgPreferences", 0).edit().putString("emtg_oem_user_id", "sim|42")
                .putString("emtg_login_session_id", "s1").commit();
        fragment.loadPage(PAGE);
        Map<String, String> headers = shadowOf(fragment.webView).getLastAdditionalHttpHeaders();
        // An ordinary fan-site page gets neither session header.
        assertNull(headers.get("oemuserid"));
        assertNull(headers.get("loginsessionid"));
        fragment.loadPage("https://portal.example/menu/sim");
        // A portal page receives the user id header.
        assertEquals("sim|42", shadowOf(fragment.webView).getLastAdditionalHttpHeaders().get("oemuserid"));
        // Pointing NPF_DOMAIN at the local address makes pages under it count as the ticket
        // server, and those pages receive the session id header.
        activity.getSharedPreferences("EmtgPreferences", 0).edit().putString("NPF_DOMAIN", "http://127.0.0.1:8080").commit();
        fragment.loadPage("http://127.0.0.1:8080/sim/mypage");
        assertEquals("s1", shadowOf(fragment.webView).getLastAdditionalHttpHeaders().get("loginsessionid"));
    }

    @Test
    public void aCallersWhiteListAndTransitionModeDecideItsLinks() {
        // A whitelist and mode passed by the caller replace the defaults for that page.
        WebViewFragment page = WebViewFragment.newInstance(PAGE, new ArrayList<>(Arrays.asList("https?://shop\\.example/.*")),
                true, BaseWebFragment.LinkTransitionMode.HTTP2BROWSER, null);
        // commitNow attaches the fragment at once, so page.webView exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(page, null).commitNow();
        WebViewClient pageClient = shadowOf(page.webView).getWebViewClient();
        // Under HTTP2BROWSER, https on the whitelisted shop stays in the page while plain http
        // goes out.
        assertFalse(pageClient.shouldOverrideUrlLoading(page.webView, "https://shop.example/a"));
        assertTrue(pageClient.shouldOverrideUrlLoading(page.webView, "http://shop.example/a"));
    }

    @Test
    public void pageStartShowsTheOverlayAndAFailedLoadTheErrorViewAndAlert() {
        String next = "https://sp.fansite.example/news/3";
        // Starting a load shows the loading overlay in the container.
        client.onPageStarted(fragment.webView, next, null);
        assertEquals(View.VISIBLE, fragment.binding.container.getVisibility());
        // An error reported before the finish makes that finish hide the overlay and show the
        // error view with a network error alert.
        client.onReceivedError(fragment.webView, -2, "down", next);
        client.onPageFinished(fragment.webView, next);
        idle();
        assertEquals(View.GONE, fragment.binding.container.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.scrollView.getVisibility());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_network_error_msg),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        // The error view's retry button reloads the page.
        fragment.binding.button.binding.touchView.performClick();
        assertEquals(1, shadowOf(fragment.webView).getReloadInvocations());
        // A later clean start and finish hides the error view again.
        client.onPageStarted(fragment.webView, next, null);
        client.onPageFinished(fragment.webView, next);
        assertEquals(View.GONE, fragment.binding.scrollView.getVisibility());
    }

    @Test
    public void aSecondFingerGoingDownAndUpReachesThePage() {
        // The page's own touch handling (the web view's provider) records what reaches it.
        List<Integer> reached = new ArrayList<>();
        // The real provider is kept so that every call other than touch handling still reaches it.
        WebViewProvider provider = ReflectionHelpers.getField(fragment.webView, "mProvider");
        // A delegate proxy records the masked action of each touch event that reaches the page and
        // reports it handled. All other methods are forwarded to the real delegate.
        Object page = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebViewProvider.ViewDelegate.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("onTouchEvent")) return method.invoke(provider.getViewDelegate(), args);
                    reached.add(((MotionEvent) args[0]).getActionMasked());
                    return true;
                });
        // The swapped provider hands out the recording delegate from getViewDelegate and forwards
        // everything else to the real provider.
        ReflectionHelpers.setField(fragment.webView, "mProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebViewProvider.class}, (proxy, method, args) ->
                        method.getName().equals("getViewDelegate") ? page : method.invoke(provider, args)));

        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP};
        for (int action : actions) {
            // Each event must be reported as consumed, including the second finger's down and up.
            assertTrue(fragment.webView.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0)));
        }
        // 0, 5, 6 and 1 are the masked values of DOWN, POINTER_DOWN, POINTER_UP and UP, so all
        // four events reached the page in order.
        assertEquals(Arrays.asList(0, 5, 6, 1), reached);
    }
}
