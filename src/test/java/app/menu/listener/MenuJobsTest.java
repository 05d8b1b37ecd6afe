/*
 * Exercises the menu tab end to end through AppRun, which runs MainActivity against a shared local
 * server. Each test starts a fresh run and switches to the MENU tab. It waits for the tab's
 * container to create the MenuListFragment child and for the adapter to hold more than one row.
 * The tests then tap grid entries by their item id. A tap leads to a home tab, an in-app overlay,
 * the external browser, the settings screen or the QR reader. Each test checks where it landed
 * through run.overlay() or the next started activity. The tests depend on fixed entry ids such as
 * 101, 201, 205 and 206.
 */
package app.menu.listener;

import static app.ui.feed.AppRun.idle;
import static app.ui.feed.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import app.crypto.SecurePrefs;
import app.ui.callback.ScreenNavigator;
import app.ui.feed.AppRun;
import app.ui.feed.BaseListFragment;
import app.ui.feed.ContainerFragment;
import app.viewmodel.MenuListViewModel;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.sxixm.sp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The menu tab, its settings screen and its QR reader, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    private AppRun run;
    /**
     * Set in start once the container has created it. Every helper below reads its adapter and
     * bindings.
     */
    private MenuListFragment menu;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.activity.changeMainView(ScreenNavigator.Tab.MENU, false);
        // The container creates its child later, so the fragment is fetched only after it appears.
        waitFor(() -> ((ContainerFragment) run.activity.getMainFragment(ScreenNavigator.Tab.MENU)).child != null);
        menu = (MenuListFragment) ((ContainerFragment) run.activity.getMainFragment(ScreenNavigator.Tab.MENU)).child;
        // A total above one means rows beyond the header are present, so the grid can be tapped.
        waitFor(() -> menu.listAdapter != null && menu.listAdapter.getItemTotal() > 1);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppRun.stopServer();
    }

    /** Clicks the grid entry with this id, as a tap on it does. */
    private void tap(int id) {
        RecyclerView grid = menu.binding.recyclerView;
        // Entries are matched by their id, not by position, so the tests still work if rows move.
        for (int i = 0; i < menu.listAdapter.getItemTotal(); i++) {
            if (((MenuListItem) menu.listAdapter.getItem(i)).id == id) {
                // Scrolling first makes the RecyclerView lay out a holder at that position.
                // Without it, findViewHolderForAdapterPosition returns null for an off-screen row.
                grid.scrollToPosition(i);
                idle();
                grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.menu_list_item_view).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + id);
    }

    private String shownUrl() {
        // The overlay receives the page it shows through its arguments under load_url.
        return run.overlay().getArguments().getString("load_url");
    }

    /** Pages outside the whitelist open in the browser. */
    private String browsedUrl() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity.
        return shadowOf(run.activity).getNextStartedActivity().getData().toString();
    }

    @Test
    public void theGridOpensHomeTabsLinksAndFixedPages() {
        // header, 7 main tiles (the home tabs but HOME), padding + 2 links, 12 fixed rows
        assertEquals(1 + 7 + 3 + 12, menu.listAdapter.getItemTotal());
        // Position 1 is the first main tile, right after the header row.
        MenuListItem news = (MenuListItem) menu.listAdapter.getItem(1);
        assertEquals("NEWS", news.data.name);
        // Entry 1 switches to the HOME tab at page 1 instead of opening an overlay.
        tap(1);
        waitFor(() -> run.home() != null && run.home().currentPosition == 1);
        assertSame(ScreenNavigator.Tab.HOME, run.activity.currentMenu);

        // The test returns to the menu tab first, because the grid is not on screen while HOME is
        // current.
        run.activity.changeMainView(ScreenNavigator.Tab.MENU, false);
        idle();
        tap(101);
        assertEquals(AppRun.api.url + "web/biography", shownUrl());
        // Back closes the biography overlay, which makes the grid reachable for the next tap.
        run.activity.onBackPressed();
        tap(205);
        assertEquals("https://www.app.example/feature/deals", browsedUrl());
    }

    @Test
    public void linkIdsStayBelowTheFixedEntries() {
        List<EmtgMenuResponse> links = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Twenty links, each with its own ordering value i, more than the two the server
            // normally sends.
            links.add(new EmtgMenuResponse("LINK" + i, "", "0", "0", "0", "0", "1", String.valueOf(i), "0", "https://sp.fansite.example/" + i));
        }
        // setItemSelected rebuilds linkItems from the given view model.
        menu.setItemSelected(new MenuListViewModel(links), false);
        Set<Integer> ids = new HashSet<>();
        for (Object item : menu.linkItems) {
            int id = ((MenuListItem) item).id;
            // Rows with id 0 are skipped. Every other id must be unique and fall in 101..200, so
            // link ids never collide with the fixed entries numbered above 200.
            if (id != 0) {
                assertTrue(id > 100 && id <= 200);
                assertTrue(ids.add(id));
            }
        }
        // All twenty links received an id.
        assertEquals(20, ids.size());
    }

    @Test
    public void logoGoesHomeAndNoticeClearsTheBadge() {
        SecurePrefs prefs = new SecurePrefs(run.activity);
        prefs.setPushIncoming(true);
        // Pausing and resuming is what makes the menu re-read the stored push flag and mark the
        // header badge selected.
        run.controller.pause().resume();
        assertTrue(menu.headerBinding.view.isSelected());

        // Tapping the header clears both the badge and the stored flag, then opens the notice page
        // in the browser.
        menu.headerBinding.getRoot().performClick();
        assertFalse(menu.headerBinding.view.isSelected());
        assertFalse(prefs.prefs.getBoolean("push_notification_incoming", true));
        assertEquals("https://sp.service.example/notice/", browsedUrl());

        // The logo in the grid's header view leads back to the HOME tab.
        menu.binding.headerView.findViewById(R.id.logo).performClick();
        waitFor(() -> ScreenNavigator.Tab.HOME.equals(run.activity.currentMenu));
    }

    @Test
    public void aChangedSettingIsWhatTheListsUse() {
        // Entry 206 opens the settings screen as the overlay.
        tap(206);
        SettingsFragment settings = (SettingsFragment) run.overlay();
        ListPreference autoPlay = settings.findPreference("movie_auto_play");
        String off = run.activity.getString(R.string.emtg_settings_movie_auto_play_entries_no_auto_play);
        assertEquals(3, autoPlay.getEntries().length);
        // The third of the three entries is the no-auto-play label, and its text is used as the
        // value set next.
        assertEquals(off, autoPlay.getEntries()[2].toString());
        autoPlay.setValue(off);
        BaseListFragment list = run.home().getCurrentFragment();
        // setValue only stores the preference. restartAutoPlay is what makes the list read it
        // again, so autoPlayMode changes only after this call.
        list.restartAutoPlay();
        assertSame(SecurePrefs.AutoPlayMode.NOT_PLAY, list.autoPlayMode);
    }

    @Test
    public void theQrReaderAsksForTheCameraAndRoutesWhatItReads() {
        Application app = (Application) run.activity.getApplicationContext();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        tap(201);
        // While the camera is denied, the tap only requests the permission and the reader does not
        // open.
        assertFalse(run.overlay() instanceof QrScannerFragment);

        // the tap only asks; once granted, the next tap opens the reader
        ShadowActivity.PermissionsRequest request = shadowOf(run.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(201);
        QrScannerFragment scanner = (QrScannerFragment) run.overlay();

        scanner.binding.torchButton.performClick();
        // The torch button toggles both the scanner's torchOn state and the button's selected
        // look.
        assertTrue(scanner.torchOn);
        assertTrue(scanner.binding.torchButton.isSelected());

        // The reader's callback is taken from the barcode view by reflection, so scan results can
        // be injected without a camera.
        BarcodeCallback callback = ReflectionHelpers.getField(scanner.binding.barcodeView.getBarcodeView(), "callback");
        // A webview deep link carrying a url parameter opens that URL in the in-app overlay.
        callback.barcodeResult(new BarcodeResult(new Result("com.sxixm.sp:///webview/?url=" + AppRun.api.url + "web/qr", null, null, BarcodeFormat.QR_CODE), null));
        assertEquals(AppRun.api.url + "web/qr", shownUrl());

        // A ticketsdk myticket deep link starts TicketModalActivity instead.
        callback.barcodeResult(new BarcodeResult(new Result("com.sxixm.sp:///ticketsdk/myticket/1", null, null, BarcodeFormat.QR_CODE), null));
        Intent ticket = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(TicketModalActivity.class.getName(), ticket.getComponent().getClassName());
    }

    @Test
    public void theQrReaderClosesOnItsButton() {
        shadowOf((Application) run.activity.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        tap(201);
        QrScannerFragment scanner = (QrScannerFragment) run.overlay();
        scanner.binding.closeButton.performClick();
        // Closing the reader leaves no overlay shown.
        assertNull(run.overlay());
    }

    @Test
    public void aLinkRowWithoutMenuDataStillShowsItsLabel() {
        // The item is built with null menu data and only a label, replacing all rows with this
        // single link row.
        menu.listAdapter.setItems(Collections.singletonList(new MenuListItem(null, new MenuListItem.MenuLabel("SHOP"), 101,
                MenuAdapter.MenuItemType.MENU_LINK_ITEM_LEFT, 1, 0.1111f)));
        idle();
        TextView label = menu.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.menu_list_link_item_category);
        assertEquals("SHOP", label.getText().toString());
    }
}
