/*
 * Checks the helper library parts the ticket pages use: which tickets GatepassAdapter keeps and
 * how it marks them selected, PasscodeDialogFragment's callbacks, DataBaseHelper's two tables
 * across version changes, EmtgCrypt, and ModalWebViewActivity. ticket() builds JSON in the shape
 * the adapter reads, adapter() passes any number of them as one array, and state() tells which
 * drawable resource a row's state image was loaded from, so rows are checked by resource id rather
 * than by pixels.
 */
package jp.quatedor.emtghelperlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.quatedor.emtghelperlib.database.DataBaseHelper;
import jp.quatedor.emtghelperlib.gatepass.GatepassAdapter;
import jp.quatedor.emtghelperlib.gatepass.PasscodeDialogFragment;
import jp.quatedor.emtghelperlib.modalWebVew.ModalWebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The helper library's parts that the ticket pages use: gate-pass list, passcode dialog, DB, crypto, modal page. */
@RunWith(RobolectricTestRunner.class)
public class HelperLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * id becomes user_ticket_id, stamped sets stamped_at or JSON null, received becomes
     * distribution_received_flag and owner becomes owner_tguard_id, while users.tguard_id is
     * always "me".
     */
    private static JSONObject ticket(int id, boolean stamped, int received, String owner) throws JSONException {
        return new JSONObject()
                .put("mst_tickets", new JSONObject().put("friend_ticket_distribution_status", 0))
                .put("users", new JSONObject().put("tguard_id", "me"))
                .put("app_ticket_configration", new JSONObject().put("is_seat_visible", 0))
                .put("user_tickets", new JSONObject().put("user_ticket_id", id).put("trade_sell_status", 0)
                        .put("distribution_received_flag", received).put("distribute_status", 0).put("owner_tguard_id", owner)
                        .put("stamped_at", stamped ? "2026-01-01 10:00:00" : JSONObject.NULL)
                        .put("first_name", "Taro").put("second_name", "Sato"));
    }

    private GatepassAdapter adapter(JSONObject... tickets) {
        GatepassAdapter adapter = new GatepassAdapter(context);
        adapter.setTicketList(new JSONArray(Arrays.asList(tickets)));
        return adapter;
    }

    private static int state(View cell) {
        // getCreatedFromResId gives the resource id the drawable came from, so the selected,
        // unselected and used images can be compared as constants.
        return shadowOf(((ImageView) cell.findViewById(R.id.state_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gatepassShowsThisUsersTicketsAndSelectsTheOnlyOpenOne() throws JSONException {
        new EmtgHelper(context);
        context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit().putString("emtg_oem_user_id", "sim|friend").commit();
        JSONObject friendOnly = ticket(4, false, 0, "me");
        friendOnly.getJSONObject("mst_tickets").put("friend_ticket_distribution_status", 1);
        // Of five tickets three are kept: 1, 2 and 5 remain, while 3 (received from another owner)
        // and 4 (friend distribution status 1) are dropped, so the third kept item is ticket 5.
        GatepassAdapter adapter = adapter(ticket(1, false, 0, "me"), ticket(2, true, 0, "me"),
                ticket(3, false, 1, "friend"), friendOnly, ticket(5, true, 1, "other"));

        assertEquals(3, adapter.getCount());
        assertEquals(5, adapter.getItem(2).getJSONObject("user_tickets").getInt("user_ticket_id"));
        // Ticket 1 is the only kept one without stamped_at, which marks the list as single-ticket.
        assertTrue(adapter.singleTicket);
        // With a single open ticket its row is already selected before any selection call.
        View open = adapter.getView(0, null, null);
        assertEquals(R.drawable.gatepass_selected, state(open));
        // The name is first_name, a space, second_name and a fixed suffix.
        assertEquals("Taro Sato 様", ((TextView) open.findViewById(R.id.user_name)).getText().toString());
        assertTrue(adapter.isSelectTicket(adapter.getItem(0)));
        View stamped = adapter.getView(1, null, null);
        // A stamped ticket gets the used image and the entered label instead of a selection state.
        assertEquals(R.drawable.gatepass_used, state(stamped));
        assertEquals("入場済", ((TextView) stamped.findViewById(R.id.already_enter)).getText().toString());
    }

    @Test
    public void gatepassSelectionFollowsTheSelectionCalls() throws JSONException {
        GatepassAdapter adapter = adapter(ticket(1, false, 0, "me"), ticket(2, false, 0, "me"));
        // Two open tickets, so nothing is preselected and each row starts unselected.
        assertFalse(adapter.singleTicket);
        assertEquals(R.drawable.gatepass_unselect, state(adapter.getView(0, null, null)));

        // Adding one ticket marks only that row; the other stays unselected.
        adapter.addTikcetForSelected(adapter.getItem(0));
        assertEquals(R.drawable.gatepass_selected, state(adapter.getView(0, null, null)));
        assertEquals(R.drawable.gatepass_unselect, state(adapter.getView(1, null, null)));
        adapter.removeTicketFromSelected(adapter.getItem(0));
        assertFalse(adapter.isSelectTicket(adapter.getItem(0)));
        adapter.addTikcetForSelected(adapter.getItem(1));
        // selectedReset empties the selected array however many tickets were added.
        adapter.selectedReset();
        assertEquals(0, adapter.getSelectedTikcets().length());
    }

    @Test
    public void passcodeDialogReportsOkAndCancelAndIsDismissed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        List<String> calls = new ArrayList<>();

        // With both flags true the dialog has an input view and OK reports the code with consume
        // true, giving "1234true", then the close callback runs.
        PasscodeDialogFragment.show(fm, true, true, (code, consume) -> calls.add(code + consume), () -> calls.add("close"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the callbacks and the dismissal that the button click leaves on the looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1234true", "close"), calls);

        // With both flags false the dialog has no input view, and Cancel calls the second
        // callback, the third entry recorded.
        PasscodeDialogFragment.show(fm, false, false, (code, consume) -> calls.add(code), () -> calls.add("cancel"));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(shadowOf(dialog).getView());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", calls.get(2));

        PasscodeDialogFragment.dismiss(fm);
        // The fragment is tagged with its class name, so after dismiss no fragment under that tag
        // remains.
        assertNull(fm.findFragmentByTag(PasscodeDialogFragment.class.getName()));
    }

    @Test
    public void databaseHasBothTablesAndUpgradeOrDowngradeRecreatesThem() {
        // facepicdb takes fp_hash and json_string, stampimagedb takes si_url and json_string; one
        // row goes into each.
        DataBaseHelper helper = new DataBaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues face = new ContentValues();
        face.put("fp_hash", "h");
        face.put("json_string", "{}");
        ContentValues stamp = new ContentValues();
        stamp.put("si_url", "u");
        stamp.put("json_string", "{}");
        db.insert("facepicdb", null, face);
        db.insert("stampimagedb", null, stamp);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "facepicdb"));

        // Upgrading from 1 to 2 leaves both tables empty, so cached rows do not survive a schema
        // change.
        helper.onUpgrade(db, 1, 2);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "facepicdb"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "stampimagedb"));
        db.insert("stampimagedb", null, stamp);
        // A downgrade empties the tables as well, shown here with a new stamp row.
        helper.onDowngrade(db, 2, 1);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "stampimagedb"));
        helper.close();
    }

    @Test
    public void cryptRoundTripsAndMakesUrlSafeText() throws Exception {
        // Decrypting with the same two strings it was sealed with returns the plain text.
        String sealed = EmtgCrypt.encrypt("0123456789abcdef", "fedcba9876543210", "ticket:42");
        assertEquals("ticket:42", EmtgCrypt.decrypt("0123456789abcdef", "fedcba9876543210", sealed));
        // Plus becomes underscore, slash becomes hyphen, each equals sign becomes a dot and the
        // newline is dropped.
        assertEquals("a_b-c..", EmtgCrypt.generateUrlSafeBase64("a+b/c==\n"));
    }

    @Test
    public void modalWebViewShowsTheRequestUrlWithItsTitleAndReloadsAndCloses() {
        String url = "file:///android_asset/www/index.html";
        // The page loads whatever the request_url extra holds.
        ModalWebViewActivity activity = Robolectric.buildActivity(ModalWebViewActivity.class,
                new Intent(context, ModalWebViewActivity.class).putExtra("request_url", url)).setup().get();
        android.webkit.WebView webView = activity.findViewById(R.id.content_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The finished-page callback is called directly and copies the page title into the title
        // label.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(webView.getTitle(), ((TextView) activity.findViewById(R.id.lbl_title)).getText().toString());
        activity.findViewById(R.id.btn_reload).performClick();
        // The reload button reloads the page once instead of loading a new URL.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
