package jp.quatedor.emtghelperlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import org.robolectric.RuntimeEnvironment;

import app.databinding.ToolbarBaseBinding;
import app.ticket.webview.ModalTicketWebFragment;

import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ticket modal, through EmtgHelper into the Cordova web view (EmtgFragment) and back. */
@RunWith(RobolectricTestRunner.class)
public class TicketWebViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<TicketModalActivity> controller;
    private ModalTicketWebFragment modal;

    private void open(String url) {
        controller = Robolectric.buildActivity(TicketModalActivity.class,
                new Intent(context, TicketModalActivity.class).putExtra("intent_extra_url", url)).setup();
        idle();
        modal = (ModalTicketWebFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.base_layout);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SystemWebView webView() {
        return (SystemWebView) modal.helper.fragment.getView();
    }

    private String loaded() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /** The page opens a URL, as a tapped link would. */
    private void navigate(String url) {
        shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), url);
        idle();
    }

    private static JSONObject error(String url) throws JSONException {
        return new JSONObject().put("errorCode", -2).put("description", "down").put("url", url);
    }

    @Test
    public void ticketModalOpensTheTicketPageAndReopensItOnSmsFinishAndReload() {
        open("com.sxixm.sp:///ticketsdk/myticket/sim");
        EmtgFragment first = modal.helper.fragment;
        assertSame(first, controller.get().getSupportFragmentManager().findFragmentById(R.id.emtghelperlib_webview_modal));
        Uri page = Uri.parse(loaded());
        assertEquals(EmtgHelper.LOCAL_PAGE, page.buildUpon().clearQuery().build().toString());
        assertEquals("com.sxixm.sp:///ticketsdk/myticket/sim", page.getQueryParameter("url"));
        assertEquals("https://npf.ticketapp.example", page.getQueryParameter("host"));

        navigate("myapp:///ticketsdk/smsFinish");
        assertNotSame(first, modal.helper.fragment);
        assertEquals(page.toString(), loaded());

        EmtgFragment second = modal.helper.fragment;
        ToolbarBaseBinding toolbar = modal.binding.toolBar.getViewWebFragmentToolBar();
        toolbar.btnUpdate.performClick();
        idle();
        assertNotSame(second, modal.helper.fragment);
        toolbar.closeBtn.performClick();
        assertTrue(controller.get().isFinishing());

        open("com.sxixm.sp:///ticketsdk/myticket/sim");
        modal.binding.toolBar.getViewWebFragmentToolBar().closeKnob.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aRecreatedCordovaViewDestroysTheWebViewItReplaces() {
        open("https://secure.ticket.example/sim/1/mypage/");
        SystemWebView first = webView();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        manager.beginTransaction().detach(modal.helper.fragment).commitNow();
        manager.beginTransaction().attach(modal.helper.fragment).commitNow();
        assertNotSame(first, webView());
        assertTrue(shadowOf(first).wasDestroyCalled());
    }

    @Test
    public void loadErrorsAreRetriedWithALowerCacheBusterThenTheUrlIsKept() throws JSONException {
        open("https://secure.ticket.example/sim/1/mypage/");
        assertEquals("https://secure.ticket.example/sim/1/mypage/", loaded());
        EmtgFragment fragment = modal.helper.fragment;
        SharedPreferences prefs = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE);

        fragment.onMessage("onReceivedError", error("https://secure.ticket.example/p?a=1&cs=3"));
        idle();
        assertEquals("https://secure.ticket.example/p?a=1&cs=2", loaded());
        assertEquals(2, prefs.getInt("CachedUrlCnt", -1));
        for (int i = 1; i < 10; i++) {
            fragment.onMessage("onReceivedError", error("https://secure.ticket.example/p?a=" + i));
        }
        idle();
        assertEquals("https://secure.ticket.example/p?a=9", loaded());

        String failing = "https://secure.ticket.example/q";
        fragment.onMessage("onReceivedError", error(failing));
        idle();
        assertEquals("https://secure.ticket.example/p?a=9", loaded());
        assertEquals(failing, prefs.getString(EmtgHelper.GetDefineKey(failing), null));
    }

    @Test
    public void theCordovaViewIsTheProjectWebViewThatAttachesAReceivedTicketOnResume() {
        open("https://secure.ticket.example/sim/1/mypage/");
        modal.helper.fragment.updateTickets("T1");
        controller.pause().resume();
        idle();
        assertEquals("https://secure.ticket.example/sim/1/mypage/?ticket=T1", loaded());
        assertNull(webView().ticket);

        webView().reloadContentView("https://secure.ticket.example/sim/1/other/");
        assertEquals("https://secure.ticket.example/sim/1/other/", loaded());
    }
}
