/*
 * Exercises the content tabs (home grid, news, media, shows, videos, radio, photo, blog) and the
 * video player controller through a real MainActivity under Robolectric. The local API server is
 * started once per class, and a new AppRun builds a fresh activity before each test. A test
 * reaches a list with tab(), taps a row with tap(), and reads where the tap led with openedUrl(),
 * which looks at the fragment AppRun.overlay() finds. Static state that a test changes, such as
 * IntentRouter.schemeType or VideoListAdapter.sharedPlayer, is put back by AppRun.resetStatics
 * before the next test. The player test drives its own VideoPlayerController and moves the main
 * looper's clock forward to step it through its states.
 */
package app.ui.content;

import static app.ui.feed.AppRun.idle;
import static app.ui.feed.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.IntentRouter;
import app.content.PhotoListNextAction;
import app.crypto.SecurePrefs;
import app.ui.feed.AppRun;
import app.ui.feed.BaseListFragment;
import app.ui.feed.SchemeFragment;
import app.ui.feed.VideoListAdapter;
import app.ui.navigation.player.VideoPlayerController;
import app.viewmodel.ThumbnailInfo;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;

import java.time.Duration;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content screens and the player, through MainActivity and the local test API server. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    /**
     * Replaced in start() before every test, so each test begins on a HOME screen that has
     * finished its first load.
     */
    private AppRun run;

    /**
     * Runs once per class because AppRun.api is static and every test builds its expected URLs
     * from api.url.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppRun.stopServer();
    }

    @Before
    public void start() throws Exception {
        run = new AppRun();
    }

    /**
     * Waits until the newly shown list has at least one row and is no longer loading. The extra
     * idle gives the RecyclerView a layout pass so tap() can find view holders. The fragment is
     * read again after the switch, so callers can cast it to that tab's type.
     */
    private BaseListFragment tab(int position) {
        run.home().selectTab(position);
        waitFor(() -> run.home().getCurrentFragment().adapter.getItemTotal() > 0
                && !run.home().getCurrentFragment().loading);
        idle();
        return run.home().getCurrentFragment();
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition only returns holders for rows that
     * have been laid out, and the idle runs that layout.
     */
    private static void tap(BaseListFragment list, int adapterPosition) {
        RecyclerView recycler = list.binding.recyclerView;
        recycler.scrollToPosition(adapterPosition);
        idle();
        recycler.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
    }

    /**
     * Reads the URL argument of the page a tap opened; overlay() idles first so the fragment
     * transaction started by the tap has committed.
     */
    private String openedUrl() {
        return run.overlay().getArguments().getString("load_url");
    }

    private void autoPlayAlways() {
        // Writes the "auto play" entry text under movie_auto_play; commit() writes synchronously,
        // so the next restartAutoPlay() reads the new value.
        new SecurePrefs(run.activity).appPrefs.edit().putString("movie_auto_play",
                run.activity.getString(R.string.emtg_settings_movie_auto_play_entries_auto_play)).commit();
    }

    @Test
    public void homeGridLaysOutTilesPagesAndOpensTheirPages() {
        // The first page gives 13 entries, and the adapter's item 0 is a large banner spanning all
        // 3 grid columns.
        HomeFragment home = (HomeFragment) run.home().getCurrentFragment();
        PhotoGridItem banner = (PhotoGridItem) home.adapter.getItem(0);
        assertSame(HomeAdapter.HomeContentType.HOME_LARGE_BANNER_CONTENT, banner.layoutType);
        assertEquals(3, banner.spanColumns);
        assertEquals(13, home.contentList.size());

        tap(home, 0);
        assertEquals(AppRun.api.url + "detail/n1-1", openedUrl());
        // Back closes the page so the next tap is made on the grid again.
        run.activity.onBackPressed();
        // a photo set that is not members only opens as a page
        tap(home, 4);
        assertEquals(AppRun.api.url + "detail/p1", openedUrl());
        run.activity.onBackPressed();

        // the loot-box page is outside the white list: it goes to the browser
        home.gachaIcon.performClick();
        // The white-list check sends the page to an external ACTION_VIEW activity, so Robolectric
        // records the intent rather than an overlay.
        assertEquals("https://fanclub.example/loot_box/",
                shadowOf(run.activity).getNextStartedActivity().getData().toString());

        // Scrolling to the last tile and calling onScrolled by hand starts the next page; it
        // appends to the first, taking contentList from 13 to 31 entries.
        home.binding.recyclerView.scrollToPosition(home.adapter.getItemTotal() - 1);
        idle();
        home.scrollListener.onScrolled(home.binding.recyclerView, 0, 0);
        waitFor(() -> home.contentList.size() == 31 && !home.loading);

        // scheme type 3 shows placeholders, whose pair is as tall as a real one
        IntentRouter.schemeType = 3;
        // The finally block puts schemeType back to 2, the value resetStatics also sets, so a
        // failure inside cannot leave the placeholder mode on.
        try {
            // Clearing the page count and the loading flag lets tryStartLoad run a first-page load
            // even though a load has already happened.
            home.resetPageCount();
            home.loading = false;
            home.tryStartLoad();
        } finally {
            IntentRouter.schemeType = 2;
        }
        // Item 6 is the placeholder pair; spanRows 2 gives it the height of a real vertical pair.
        PhotoGridItem pair = (PhotoGridItem) home.adapter.getItem(6);
        assertSame(HomeAdapter.HomeContentType.HOME_INVALID_VERTICAL_CONTENT, pair.layoutType);
        assertEquals(2, pair.spanRows);
    }

    @Test
    public void homeMovieTilesPlayMutedAndPhotoTilesOpenTheViewer() {
        HomeFragment home = (HomeFragment) run.home().getCurrentFragment();
        // The preference is written before restartAutoPlay() so the home adapter is allowed to
        // play movie tiles.
        autoPlayAlways();
        home.restartAutoPlay();
        home.binding.recyclerView.scrollToPosition(home.adapter.getItemTotal() - 1);
        idle();
        home.scrollListener.onScrolled(home.binding.recyclerView, 0, 0);
        waitFor(() -> home.contentList.size() == 31 && !home.loading);
        int movie = -1;
        int photo = -1;
        // Scans both loaded pages; movie keeps the last movie tile with a player URL, and photo
        // keeps the last signed-in tile whose contentTypeId is "5".
        for (int i = 0; i < home.adapter.getItemTotal(); i++) {
            PhotoGridItem item = (PhotoGridItem) home.adapter.getItem(i);
            if (item.layoutType == HomeAdapter.HomeContentType.HOME_MOVIE_CONTENT && item.photoSource.playerUrl.length() > 0) {
                movie = i;
            } else if (item.photoSource != null && "5".equals(item.photoSource.contentTypeId) && item.photoSource.loggedIn) {
                photo = i;
            }
        }
        PhotoGridItem movieTile = (PhotoGridItem) home.adapter.getItem(movie);
        // Bringing the tile into view binds it, and binding makes it the adapter's current item on
        // the shared player.
        home.binding.recyclerView.scrollToPosition(movie);
        idle();
        // One player is shared by all video adapters through this static, which resetStatics sets
        // back to null.
        VideoPlayerController player = VideoListAdapter.sharedPlayer;
        assertEquals(movieTile.photoSource.playerUrl, home.adapter.currentItem.url);
        // A volume of 0 means the tile plays muted.
        assertEquals(0f, player.player.getVolume(), 0f);
        idle();
        // a repeating tile stays ready instead of ending
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        // A tap on a playing tile opens its detail page rather than a full player.
        tap(home, movie);
        assertEquals(movieTile.photoSource.detailUrl, openedUrl());
        run.activity.onBackPressed();

        tap(home, photo);
        // That photo tile opens the album overlay with its 3 shared images instead of a web page.
        PhotoAlbumFragment album = (PhotoAlbumFragment) run.overlay();
        assertEquals(3, album.sharedImages.size());
    }

    @Test
    public void listTabsLoadTheirCategoryAndOpenTheTappedRow() {
        // Tabs 1 to 5 in menu order; each first page has 10 rows, and the first row opens detail/
        // followed by the id listed here.
        String[] firstRows = {"n1-1", "n5-1", "l1", "m1-1", "m2-1"};
        for (int t = 1; t <= 5; t++) {
            BaseListFragment list = tab(t);
            assertEquals(10, list.adapter.getItemTotal());
            tap(list, 0);
            assertEquals(AppRun.api.url + "detail/" + firstRows[t - 1], openedUrl());
            run.activity.onBackPressed();
        }
        // a scheme forwarded to the media tab does not call itself forever
        MediaFragment media = (MediaFragment) tab(2);
        // Reaching the next line shows that the call returned instead of recursing.
        media.handleScheme(SchemeFragment.SchemeType.values()[0], "host", "path");
    }

    @Test
    public void videosPlayTheFirstRowInlineUnderTheAutoPlaySetting() {
        autoPlayAlways();
        BaseListFragment videos = tab(4);
        // restartAutoPlay() reads the stored setting, and notifyItemChanged(0) rebinds row 0 so
        // the adapter picks it as the current item and starts the shared player muted.
        videos.restartAutoPlay();
        videos.adapter.notifyItemChanged(0);
        idle();
        assertEquals(AppRun.api.url + "player/m1-1", videos.adapter.currentItem.url);
        assertNotNull(VideoListAdapter.sharedPlayer.player);
        assertEquals(0f, VideoListAdapter.sharedPlayer.player.getVolume(), 0f);
    }

    @Test
    public void blogSortPanelShowsOnlyTheChosenCategory() {
        BlogFragment blog = (BlogFragment) tab(7);
        // Four sort titles; the panel is the first child of list_over_layer and stays INVISIBLE
        // until the header's sort base is clicked.
        assertEquals(4, blog.sortCategoryTitles.size());
        View panel = ((android.view.ViewGroup) blog.getView().findViewById(R.id.list_over_layer)).getChildAt(0);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        blog.binding.headerLayout.findViewById(R.id.blog_sort_base).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Choosing list position 2 shows that title and reloads the list. The wait ends once the
        // last row's uid is categories.get(1).uid, so choice 2 maps to category index 1.
        blog.sortListView.performItemClick(null, 2, 2);
        assertEquals(blog.sortCategoryTitles.get(2), blog.sortTitleView.getText().toString());
        waitFor(() -> !blog.loading && blog.adapter.getItemTotal() > 0
                && ((BlogItem) blog.adapter.getItem(blog.adapter.getItemTotal() - 1)).uid.equals(blog.categories.get(1).uid));
        String nickname = null;
        // Every row with content must carry one nickname, and at least one such row must exist.
        for (int i = 0; i < blog.adapter.getItemTotal(); i++) {
            BlogItem item = (BlogItem) blog.adapter.getItem(i);
            if (item.content != null) {
                assertTrue(nickname == null || nickname.equals(item.content.nickname));
                nickname = item.content.nickname;
            }
        }
        assertNotNull(nickname);

        // The last row is tapped, and its detailUrl must be the page that opens.
        BlogItem first = (BlogItem) blog.adapter.getItem(blog.adapter.getItemTotal() - 1);
        tap(blog, blog.adapter.getItemTotal() - 1);
        assertEquals(first.content.detailUrl, openedUrl());
    }

    @Test
    public void photoAlbumOpensItsGridAndThePagerAtTheTappedPhoto() {
        BaseListFragment photos = tab(6);
        tap(photos, 0);
        // Photo 1 is not members only, so it opens as a web page like the home tile did.
        assertEquals(AppRun.api.url + "detail/p1", openedUrl());
        run.activity.onBackPressed();

        // p4 is members only: its album grid opens
        tap(photos, 3);
        PhotoAlbumFragment album = (PhotoAlbumFragment) run.overlay();
        assertEquals("Photo 4", album.binding.title.getText().toString());
        idle();
        RecyclerView grid = album.binding.recyclerView;
        // cell 1 is the vertical pair of photos 2 and 3
        ((android.view.ViewGroup) grid.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // the pager's entrance waits for its photo to load (or fail)
        waitFor(() -> run.overlay() instanceof PhotoDetailFragment);
        PhotoDetailFragment pager = (PhotoDetailFragment) run.overlay();
        // The pager opens at index 1, whose image URL ends in p4-2.
        assertEquals(1, pager.binding.photoPager.getCurrentItem());
        assertTrue(pager.pagerAdapter.items.get(1).imageUrl.endsWith("/img/p4-2.png"));

        // Paging the viewer writes the new index straight back to the album grid's
        // selectedPosition.
        pager.binding.photoPager.setCurrentItem(2);
        assertEquals(2, album.selectedPosition);
        // back on the grid, its entrance waits for the photo shown last
        pager.binding.closeIcon.performClick();
        waitFor(() -> run.overlay() == album);

        // Back closes the album so the photo list is shown for the next tap.
        run.activity.onBackPressed();

        // a members-only album without photos lists and opens without a crash
        new PhotoListNextAction(((PhotoListFragment) photos).presenter).accept(Collections.singletonList(
                new EmtgPhotoResponse("99", "PHOTO", "Empty", "", "", "", AppRun.api.url + "img/e.png",
                        AppRun.api.url + "detail/e", null, "1")));
        tap(photos, photos.adapter.getItemTotal() - 1);
        assertEquals(0, ((PhotoAlbumFragment) run.overlay()).adapter.getItemTotal());
    }

    @Test
    public void playerReportsReadyEndedAndErrorsAndResumesAfterAReset() {
        // A controller of its own, so this test does not touch the shared player used by the
        // lists.
        VideoPlayerController controller = new VideoPlayerController();
        PlayerView view = new PlayerView(run.activity, null);

        // the splash clip lasts 2 s
        controller.prepare(run.activity, view, null, R.raw.splash, false, false, 1);
        // prepare() leaves the player buffering, and one idle brings it to READY.
        assertEquals(Player.STATE_BUFFERING, controller.player.getPlaybackState());
        idle();
        assertEquals(Player.STATE_READY, controller.player.getPlaybackState());
        // After 950 ms of playback, reset() drops the player and keeps its position; 900 to 1000
        // ms allows for the clock steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(950));
        controller.reset();
        assertNull(controller.player);
        long saved = controller.position;
        assertTrue(saved >= 900 && saved <= 1000);
        // a prepare after a reset resumes from the saved position
        controller.prepare(run.activity, view, null, R.raw.splash, false, false, 1);
        idle();
        // The position only grows past saved if playback resumed from saved rather than from 0.
        assertTrue(controller.player.getCurrentPosition() > saved);
        // About 950 ms plus 1100 ms passes the clip's 2 s, so the player reaches ENDED instead of
        // staying ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(Player.STATE_ENDED, controller.player.getPlaybackState());

        // a prepare that replaces a player starts at 0; a repeating muted stream plays on
        controller.play(run.activity, view, AppRun.api.url + "player/m1-1", true, true);
        assertEquals(0, controller.position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds later the repeating stream is still READY at volume 0.
        assertEquals(Player.STATE_READY, controller.player.getPlaybackState());
        assertEquals(0f, controller.player.getVolume(), 0f);

        // An empty URL ends in a playback error, and the player falls back to IDLE.
        controller.play(run.activity, view, "", false, false);
        idle();
        assertNotNull(controller.player.getPlaybackError());
        assertEquals(Player.STATE_IDLE, controller.player.getPlaybackState());

        // a raw resource that does not exist leaves the player without a source
        controller.prepare(run.activity, view, null, 0, false, false, 1);
        idle();
        assertEquals(Player.STATE_IDLE, controller.player.getPlaybackState());
        // release() leaves the field null, as reset() did.
        controller.release();
        assertNull(controller.player);
    }

    @Test
    public void recycledRowsWithoutAThumbnailDropTheTapOfTheirEarlierRow() {
        // news, photo and blog tabs: the holder that shows row 0 is rebound to row 2, which has no
        // thumbnail
        for (int t : new int[] {1, 6, 7}) {
            // The wait for row 2 reaches into whichever item type the tab uses, and clears that
            // row's thumbnail.
            BaseListFragment list = tab(t);
            Object row = list.adapter.getItem(2);
            ThumbnailInfo entry = row instanceof NewsItem ? ((NewsItem) row).content
                    : row instanceof PhotoAlbumItem ? ((PhotoAlbumItem) row).photo : ((BlogItem) row).content;
            entry.thumbnail = "";
            RecyclerView.ViewHolder holder = list.binding.recyclerView.findViewHolderForAdapterPosition(0);
            // Rebinding row 0's holder to row 2 must remove the click listener row 0 set;
            // performClick returns false when no listener runs.
            list.adapter.onBindViewHolder(holder, 2);
            assertFalse(holder.itemView.performClick());
        }
    }

    @Test
    public void blogListRemovedAndAddedAgainStillReceivesItsLoads() {
        BlogFragment blog = (BlogFragment) tab(7);
        FragmentManager manager = blog.getFragmentManager();
        int container = blog.getId();
        String tag = blog.getTag();
        manager.beginTransaction().remove(blog).commitNow();
        manager.beginTransaction().add(container, blog, tag).commitNow();
        waitFor(() -> !blog.loading && blog.adapter.getItemTotal() > 0);
    }

    @Test
    public void recycledRowsShowTheCategoryAndTextAndTapOfTheirOwnItem() {
        BaseListFragment radio = tab(5);
        ((RadioItem) radio.adapter.getItem(1)).content.categoryName = "";
        RecyclerView.ViewHolder row = radio.adapter.onCreateViewHolder(radio.binding.recyclerView, 1);
        radio.adapter.bindViewHolder(row, 1);
        radio.adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.category_name).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.haihun).getVisibility());

        BaseListFragment videos = tab(4);
        row = videos.binding.recyclerView.findViewHolderForAdapterPosition(0);
        MovieItem item = (MovieItem) videos.adapter.getItem(0);
        String category = item.content.categoryName;
        // The same holder is bound with the category emptied and then restored; the second bind
        // must show both views again.
        item.content.categoryName = "";
        videos.adapter.onBindViewHolder(row, 0);
        item.content.categoryName = category;
        videos.adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.haihun).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.category_name).getVisibility());

        BaseListFragment shows = tab(3);
        ((ListItem) shows.adapter.getItem(1)).content.thumbnail = null;
        row = shows.adapter.onCreateViewHolder(shows.binding.recyclerView, 1);
        shows.adapter.bindViewHolder(row, 0);
        shows.adapter.bindViewHolder(row, 1);
        assertEquals("", ((android.widget.TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        assertFalse(row.itemView.performClick());
    }

    @Test
    public void videosPageAfterALoadMoreRowFollowsTheLastRealRow() {
        MovieListFragment videos = (MovieListFragment) tab(4);
        // an empty later page appends the load-more row
        new app.content.MovieListNextConsumer(videos.presenter).accept(Collections.singletonList(null));
        assertEquals(11, videos.adapter.getItemTotal());
        // The next load replaces the load-more row with the next 10 rows, 11 - 1 + 10 = 20, so row
        // 19 is a real movie.
        videos.tryStartLoad();
        waitFor(() -> !videos.loading);
        assertEquals(20, videos.adapter.getItemTotal());
        assertNotNull(((MovieItem) videos.adapter.getItem(19)).content);
    }

    @Test
    public void photoPlaceholdersAndARestoredPagerWithoutTargetOpenNothing() {
        PhotoListFragment photos = (PhotoListFragment) tab(6);
        // an empty first page seeds placeholders; a tap on a row not yet laid out again reaches one
        photos.resetPageCount();
        new PhotoListNextAction(photos.presenter).accept(Collections.singletonList(null));
        photos.binding.recyclerView.getChildAt(0).performClick();
        assertNull(run.overlay());

        FragmentManager manager = run.activity.getSupportFragmentManager();
        // The pager is saved and restored without any target photo; the restored fragment must
        // still use its binding root as its view.
        PhotoDetailFragment pager = new PhotoDetailFragment();
        manager.beginTransaction().add(R.id.wide_over_layer, pager).commitNow();
        PhotoDetailFragment restored = new PhotoDetailFragment();
        restored.setInitialSavedState(manager.saveFragmentInstanceState(pager));
        manager.beginTransaction().replace(R.id.wide_over_layer, restored).commitNow();
        assertSame(restored.binding.getRoot(), restored.getView());
    }
}
