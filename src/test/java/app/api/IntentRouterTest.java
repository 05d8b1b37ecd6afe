/*
 * Drives IntentRouter and DialogManager under Robolectric and reads back what they started. Each
 * routing call records an intent in the application's shadow, and next() takes the intents out in
 * order, so every dispatch must be matched by exactly one next(). The static state that routing
 * touches is reset after each test.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.holder.IntBox;
import app.holder.SharedHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.jalmevel.emtgapp.activities.DevEnvListActivity;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.activities.ShowPushNotificationActivity;
import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Routing of app and web URLs to screens, and the one-at-a-time dialogs. */
@RunWith(RobolectricTestRunner.class)
public class IntentRouterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        // pendingScheme, schemeType and the tag list are static, so without this reset they would
        // carry over into later tests in the same run.
        MainActivity.pendingScheme = null;
        IntentRouter.schemeType = 2;
        SignatureConfig.instance.tags = null;
    }

    private Intent next() {
        // Returns and removes the oldest started intent not yet taken, or null if none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void urlsAreSortedByTypeIntoTheirScreens() {
        // Web URLs that match one of these patterns stay in the app; the escaped dots match only
        // literal dots.
        SignatureConfig.instance.tags = new ArrayList<>(Collections.singletonList("https://sp\\.fansite\\.example/.*"));
        String ticket = "com.sxixm.sp:///ticketsdk/myticket/sim";
        // A ticketsdk URL opens MainActivity and is kept both in the "Ticket" preferences and in
        // MainActivity.pendingScheme.
        IntentRouter.dispatchUrl(app, ticket);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(ticket, app.getSharedPreferences("Ticket", 0).getString("ticket_scheme_url", null));
        assertEquals(ticket, MainActivity.pendingScheme);

        // A webview URL opens the push-notification screen, with its url parameter as the extra.
        IntentRouter.dispatchUrl(app, "com.sxixm.sp:///webview/?url=https://sp.fansite.example/a");
        Intent push = next();
        assertEquals(ShowPushNotificationActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("https://sp.fansite.example/a", push.getStringExtra("intent_extra_url"));

        IntentRouter.dispatchUrl(app, "com.sxixm.sp:///ticketsdk/");
        // The mask compares only the CLEAR_TOP bit, so other flags may also be set on this intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A web URL that matches the pattern opens in the app, with the URL as its extra.
        IntentRouter.dispatchUrl(app, "https://sp.fansite.example/b");
        assertEquals("https://sp.fansite.example/b", next().getStringExtra("intent_extra_url"));
        // A URL that matches no pattern leaves the app as an ACTION_VIEW intent with the URL as
        // its data.
        IntentRouter.dispatchUrl(app, "https://elsewhere.example/");
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://elsewhere.example/"), browser.getData());

        // These entry points skip URL sorting. handleScheme passes the URL as the custom-scheme
        // extra, openTicketModal opens TicketModalActivity, and openPlayStore appends the package
        // name to the store URL base string.
        IntentRouter.handleScheme(app, ticket);
        assertEquals(ticket, next().getStringExtra("simapp_custom_scheme"));
        IntentRouter.openTicketModal(app, ticket);
        Intent modal = next();
        assertEquals(TicketModalActivity.class.getName(), modal.getComponent().getClassName());
        assertEquals(ticket, modal.getStringExtra("intent_extra_url"));
        IntentRouter.openPlayStore(app, "com.sxixm.sp");
        assertEquals(Uri.parse(app.getString(com.sxixm.sp.R.string.play_store_url_base) + "com.sxixm.sp"), next().getData());
    }

    @Test
    public void dialogManagerKeepsOneDialogUpAndReportsClicks() {
        DialogManager.instance.current = null; // a dialog of an earlier test's window
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // its window.
        DevEnvListActivity activity = Robolectric.buildActivity(DevEnvListActivity.class).setup().get();
        List<Object> events = new ArrayList<>();
        // Records everything published to the shared subject; the dialog events are read from the
        // tail of this list below.
        Disposable subscription = SharedHolder.subjectHolder.subject.subscribe(events::add);
        List<Integer> clicks = new ArrayList<>();

        DialogManager.ConfirmDialogBuilder builder = DialogManager.instance.new ConfirmDialogBuilder(activity);
        builder.setMessage("first");
        builder.setPositiveButton("OK", (DialogInterface dialog, int which) -> clicks.add(which));
        DialogManager.ActiveDialog first = builder.createDialog();
        first.showDialog();
        // Showing a second dialog dismisses the one already up, and current then points at the
        // newest.
        DialogManager.ActiveDialog second = DialogManager.instance.new ConfirmDialogBuilder(activity).createDialog();
        second.showDialog();
        // Runs pending main-looper work before the showing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.dialog.isShowing());
        assertTrue(second.dialog.isShowing());
        assertSame(second, DialogManager.instance.current);

        // Dismissing through the manager both hides the dialog and clears current.
        DialogManager.instance.dismissCurrent();
        assertNull(DialogManager.instance.current);
        assertFalse(second.dialog.isShowing());

        // The builder keeps its message and button, so the third dialog reuses the first one's
        // positive listener.
        DialogManager.ActiveDialog third = builder.createDialog();
        third.showDialog();
        // A positive click reaches the listener with which = BUTTON_POSITIVE, publishes IntBox 1
        // and then 3 as the last two events, and leaves no current dialog.
        third.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(DialogInterface.BUTTON_POSITIVE), clicks);
        assertEquals(1, ((IntBox) events.get(events.size() - 2)).value);
        assertEquals(3, ((IntBox) events.get(events.size() - 1)).value);
        assertNull(DialogManager.instance.current);
        subscription.dispose();
    }
}
