/*
 * Exercises the home tab pager and its header, list paging and pull-to-refresh, the auto-play
 * setting, URL routing, back navigation and dialogs through MainActivity. Each test starts from a
 * fresh AppRun against the class-wide local API server. Several tests replace
 * SignatureConfig.instance's menu and set needUpdate, then call setRefreshEnabled(true) to make
 * the tabs rebuild; resetStatics undoes both before the next test.
 */
package app.ui.feed;

import static app.ui.feed.AppRun.idle;
import static app.ui.feed.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.api.SignatureConfig;
import app.ui.callback.ScreenNavigator;
import app.crypto.SecurePrefs;
import app.ticket.webview.WebViewFragment;
import app.ui.content.NewsFragment;
import app.viewmodel.MenuListViewModel;

import com.sxixm.sp.R;

import java.util.Arrays;

import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tabs, the list base, URL routing, back navigation and dialogs, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppRun.stopServer();
    }

    private String header(HomeTabsFragment home) {
        // The centre title of the home header, which names the tab shown.
        return home.binding.homeHeader.centerText.getText().toString();
    }

    @Test
    public void homeTabsFollowTheMenuAndTheSideLabelsWrap() {
        HomeTabsFragment home = run.home();
        // Eight tabs in menu order. From HOME the left label already reads BLOG, so the header
        // wraps around the ends.
        assertEquals(Arrays.asList(HomeTabsFragment.Tab.HOME, HomeTabsFragment.Tab.NEWS, HomeTabsFragment.Tab.MEDIA,
                HomeTabsFragment.Tab.SHOWS, HomeTabsFragment.Tab.VIDEOS, HomeTabsFragment.Tab.RADIO,
                HomeTabsFragment.Tab.PHOTO, HomeTabsFragment.Tab.BLOG), home.tabs);
        ViewPager pager = home.binding.pager;
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals("HOME", header(home));
        assertEquals("BLOG", home.binding.homeHeader.leftText.getText().toString());

        // Left from page 0 wraps to 7; two right clicks go 7 to 0 to 1.
        home.binding.homeHeader.leftItemLayout.performClick();
        idle();
        assertEquals(7, pager.getCurrentItem());
        assertEquals("BLOG", header(home));
        home.binding.homeHeader.rightItemLayout.performClick();
        home.binding.homeHeader.rightItemLayout.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("NEWS", header(home));

        // a drag toward the next page slides the titles and fades the side labels
        home.pageChangeListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        // At position 1 with offset 0.25, the left label fades to 1 - 0.25 = 0.75 and the next
        // right label rises to 0.25.
        home.pageChangeListener.onPageScrolled(1, 0.25f, 10);
        assertEquals(0.75f, home.binding.homeHeader.leftText.getAlpha(), 0.001f);
        assertEquals(0.25f, home.binding.homeHeader.rightTextNext.getAlpha(), 0.001f);
    }

    @Test
    public void aChangedMenuReloadsTheTabsWhenHomeIsShownAgain() {
        HomeTabsFragment home = run.home();
        // With needUpdate false the call keeps the same tabs.
        home.setRefreshEnabled(true);
        assertSame(HomeTabsFragment.Tab.HOME, home.tabs.get(0));

        // The default menu with needUpdate set rebuilds the tabs, and RADIO becomes the first.
        SignatureConfig.instance.menuListViewModel = MenuListViewModel.createDefault();
        SignatureConfig.instance.needUpdate = true;
        home.setRefreshEnabled(true);
        assertSame(HomeTabsFragment.Tab.RADIO, home.tabs.get(0));

        // a position past the pages is clamped to the last one
        home.refreshPage(20);
        // There are eight pages, so 20 clamps to index 7.
        assertEquals(7, home.currentPosition);
    }

    @Test
    public void listsPageAtTheEndAndPullToRefreshReloadsTheFirstPage() {
        HomeTabsFragment home = run.home();
        home.selectTab(1);
        // Waits for the NEWS instance itself, since the previous tab's list may still be current.
        waitFor(() -> home.getCurrentFragment() instanceof NewsFragment && home.getCurrentFragment().adapter.getItemTotal() == 10);
        BaseListFragment news = home.getCurrentFragment();

        news.binding.recyclerView.scrollToPosition(9);
        idle();
        // Calling onScrolled at row 9 loads page 2, giving 20 rows and pageNumber 2.
        news.scrollListener.onScrolled(news.binding.recyclerView, 0, 0);
        waitFor(() -> news.adapter.getItemTotal() == 20 && !news.loading);
        assertEquals(2, news.pageNumber);

        // the centre title scrolls the current list back to the top
        LinearLayoutManager layout = (LinearLayoutManager) news.binding.recyclerView.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        home.binding.homeHeader.centerItem.performClick();
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);

        // onRefresh blocks touches and marks loading at once; the reload ends back on page 1 with
        // 10 rows.
        news.refreshListener.onRefresh();
        assertTrue(news.touchBlocked);
        assertTrue(news.loading);
        waitFor(() -> !news.loading);
        assertFalse(news.touchBlocked);
        assertEquals(10, news.adapter.getItemTotal());
        assertEquals(1, news.pageNumber);
    }

    @Test
    public void theAutoPlaySettingDecidesAndAPauseStopsPlaybackLater() {
        BaseListFragment list = run.home().getCurrentFragment();
        SecurePrefs prefs = new SecurePrefs(run.activity);
        prefs.appPrefs.edit().putString("movie_auto_play", run.activity.getString(R.string.emtg_settings_movie_auto_play_entries_no_auto_play)).commit();
        list.restartAutoPlay();
        // The no-auto-play entry sets NOT_PLAY and forbids network playback; the auto-play entry
        // allows it.
        assertSame(SecurePrefs.AutoPlayMode.NOT_PLAY, list.autoPlayMode);
        assertFalse(list.adapter.networkAllowed);
        prefs.appPrefs.edit().putString("movie_auto_play", run.activity.getString(R.string.emtg_settings_movie_auto_play_entries_auto_play)).commit();
        list.restartAutoPlay();
        assertTrue(list.adapter.networkAllowed);

        // a network change makes the current tab check again
        list.adapter.networkAllowed = false;
        // A CONNECTIVITY_ACTION broadcast makes the current tab check again, setting
        // networkAllowed back to true.
        run.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(list.adapter.networkAllowed);

        // Pausing queues message 1 on the list's handler, and resuming removes it before it runs.
        run.controller.pause();
        assertTrue(list.handler.hasMessages(1));
        run.controller.resume();
        assertFalse(list.handler.hasMessages(1));
    }

    @Test
    public void tappedUrlsAreRoutedByTheirScheme() {
        HomeTabsFragment home = run.home();
        Fragment before = run.overlay();
        // Empty and "#" URLs change neither the overlay nor the started activities.
        home.handleUrl("", null);
        home.handleUrl("#", null);
        assertSame(before, run.overlay());
        assertNull(shadowOf(run.activity).getNextStartedActivity());

        // The ticket path of the app's own scheme starts TicketModalActivity.
        home.handleUrl("com.sxixm.sp:///ticketsdk/myticket/1", null);
        Intent ticket = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(TicketModalActivity.class.getName(), ticket.getComponent().getClassName());

        // The webview path opens its url query parameter in the overlay.
        home.handleUrl("com.sxixm.sp:///webview/?url=" + AppRun.api.url + "web/inner", null);
        assertEquals(AppRun.api.url + "web/inner", run.overlay().getArguments().getString("load_url"));

        home.handleUrl(AppRun.api.url + "web/plain", "Home");
        assertTrue(run.overlay() instanceof WebViewFragment);
        assertEquals(AppRun.api.url + "web/plain", run.overlay().getArguments().getString("load_url"));

        // An outside URL carrying _normalbrowse_=1 goes to ACTION_VIEW with the URL unchanged.
        home.handleUrl("https://outside.example/page?_normalbrowse_=1", null);
        Intent browser = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://outside.example/page?_normalbrowse_=1"), browser.getData());
    }

    @Test
    public void backClosesAShownPageElseFinishes() {
        run.home().handleUrl(AppRun.api.url + "web/plain", null);
        assertTrue(run.overlay() instanceof WebViewFragment);
        // The first back only closes the page; the second, with nothing shown, finishes the
        // activity.
        run.activity.onBackPressed();
        assertFalse(run.overlay() instanceof WebViewFragment);
        assertFalse(run.activity.isFinishing());
        run.activity.onBackPressed();
        assertTrue(run.activity.isFinishing());
    }

    @Test
    public void dialogsShowOneAtATime() {
        HomeTabsFragment home = run.home();
        // The alert cannot be cancelled. Showing the confirm dialog hides the alert, so only one
        // is shown at a time.
        home.showAlertDialog(R.string.app_name, R.string.app_name, android.R.string.ok, null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertFalse(shadowOf(first).isCancelable());
        home.showConfirmDialog(R.string.app_name, android.R.string.ok, null);
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The pager holds the page that the list calls current, and a page for each tab. */
    private void assertPagesFollowTheTabs(HomeTabsFragment home) {
        // Waits for a current page, because rebuilt pages attach on a later looper pass.
        waitFor(() -> home.getCurrentFragment() != null);
        assertEquals(home.tabs.size(), home.binding.pager.getAdapter().getCount());
        assertSame(home.binding.pager, home.fragments.get(home.currentPosition).getView().getParent());
    }

    @Test
    public void homeTabsMadeAgainAfterTheirViewWentShowEachPageOnce() {
        HomeTabsFragment home = run.home();
        // Detaching and attaching the HOME container destroys and rebuilds the tab pages' views.
        Fragment container = run.activity.getMainFragment(ScreenNavigator.Tab.HOME);
        run.activity.getSupportFragmentManager().beginTransaction().detach(container).commitNow();
        idle();
        run.activity.getSupportFragmentManager().beginTransaction().attach(container).commitNow();
        assertPagesFollowTheTabs(home);
        // Eight fragments, one per tab, shows the rebuild did not add a second set.
        assertEquals(8, home.fragments.size());
    }

    @Test
    public void aMenuWithFewerHomeTabsRebuildsThePages() {
        HomeTabsFragment home = run.home();
        // A three-entry menu (HOME, NEWS, BLOG) with needUpdate set must shrink the pager to three
        // pages. The left label from HOME wraps to BLOG.
        SignatureConfig.instance.menuListViewModel = new MenuListViewModel(Arrays.asList(
                new EmtgMenuResponse("HOME", "", "0", "0", "1", "1", "0", "0", "0", ""),
                new EmtgMenuResponse("NEWS", "", "0", "0", "1", "2", "1", "1", "1", ""),
                new EmtgMenuResponse("BLOG", "", "0", "0", "1", "3", "1", "7", "1", "")));
        SignatureConfig.instance.needUpdate = true;
        home.setRefreshEnabled(true);
        assertPagesFollowTheTabs(home);
        assertEquals(3, home.fragments.size());
        assertEquals("HOME", header(home));
        assertEquals("BLOG", home.binding.homeHeader.leftText.getText().toString());
    }
}
