package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistandin.ApiServer;
import app.api.ErrorFactory;
import app.api.SignatureConfig;
import app.crypto.BlogRepository;
import app.crypto.ResponseCache;
import app.ui.callback.ExpandableContent;
import app.ui.content.BlogFragment;
import app.ui.content.HomeFragment;
import app.ui.content.PhotoListFragment;
import app.ui.content.ShowsFragment;
import app.ui.callback.ExpandableList;
import app.ui.callback.SelectableExpandable;
import app.viewmodel.MenuListViewModel;
import app.viewmodel.MovieListViewModel;
import app.viewmodel.NewsListViewModel;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import keystorestandin.AndroidKeyStoreProvider;

/** Each data job through its presenter and actions against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    static ApiServer server;

    EMTGApplication app;
    BlogRepository repository;

    @BeforeClass
    public static void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = (EMTGApplication) RuntimeEnvironment.getApplication();
        // The repository comes from the application, so presenters built here share the cache
        // manager that the fragments use.
        repository = app.getCacheManager();
        SignatureConfig.initialize("device-1");
        // Nulling the singleton makes the next getInstance start from an empty cache, so the
        // counts below cover only this test's loads.
        ResponseCache.instance = null;
    }

    /** Runs the main looper until the condition holds (results arrive from the io scheduler). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds, before
        // the final assertion reports a timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Records what the news and movie presenters hand to their views. */
    static class RecordingView implements ExpandableList, ExpandableContent, SelectableExpandable {
        /**
         * Calls are appended in arrival order. showEmpty and hideProgress both add "empty", so a
         * check on "empty" cannot tell them apart.
         */
        final List<Object> shown = new ArrayList<>();
        /**
         * A Boolean, so null means setExpanded has not been called yet; tests wait for FALSE.
         */
        Boolean expanded;
        boolean checked;

        @Override public void setExpanded(boolean expanded) { this.expanded = expanded; }
        @Override public void showItems(ErrorFactory.ErrorInfo info) { shown.add(info); }
        @Override public void showEmpty() { shown.add("empty"); }
        @Override public void showItem(NewsListViewModel viewModel) { shown.add(viewModel); }
        @Override public void showList(ErrorFactory.ErrorInfo info) { shown.add(info); }
        @Override public void hideProgress() { shown.add("empty"); }
        @Override public void showDetail(MovieListViewModel viewModel) { shown.add(viewModel); }
        @Override public void setItemSelected(MenuListViewModel viewModel, boolean checked) {
            shown.add(viewModel);
            this.checked = checked;
        }
    }

    static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment has reached the activity's state
        // before host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void topListLoadsThirteenThenPagesOfEighteen() throws Exception {
        HomeFragment fragment = host(new HomeFragment());
        // The first load yields 13 entries; tryStartLoad then fetches a page of 18, giving 13 + 18
        // = 31.
        await(() -> !fragment.loading && fragment.contentList.size() == 13);
        fragment.tryStartLoad();
        await(() -> !fragment.loading && fragment.contentList.size() == 31);
        // Entry 14 is the first of page "1", after the first 13.
        assertEquals("RADIO 3", fragment.contentList.get(13).title);
        // The cache keeps the two batches apart: 13 in topResponses and 18 in cachedTopResponses.
        assertEquals(13, ResponseCache.getInstance().topResponses.size());
        assertEquals(18, ResponseCache.getInstance().cachedTopResponses.size());
    }

    @Test
    public void photoListShowsAndCachesAPage() throws Exception {
        PhotoListFragment fragment = host(new PhotoListFragment());
        await(() -> !fragment.loading && !fragment.photoItems.isEmpty());
        // The first page has 10 photos, all of them also kept in the cache, and the first is
        // titled "Photo 1".
        assertEquals(10, ResponseCache.getInstance().photoItems.size());
        assertEquals("Photo 1", ResponseCache.getInstance().photoItems.get(0).getTitle());
    }

    @Test
    public void blogListComesWithCategoriesThenByMember() throws Exception {
        BlogFragment fragment = host(new BlogFragment());
        await(() -> !fragment.loading && fragment.categories != null);
        // Index 0 is skipped, so only the member titles after it are checked, in sorted order.
        assertEquals(Arrays.asList("Aki", "Ren", "Yuu"), fragment.sortCategoryTitles.subList(1, 4));
        // The all-members list is cached under the key "snsuid_all".
        assertEquals(10, ResponseCache.getInstance().findEntry("snsuid_all").blogs.size());

        // Choosing a member loads that member's list under its own cache key, and every entry in
        // it must carry that member's nickname.
        fragment.onLoadUrl("uid2");
        await(() -> !fragment.loading && ResponseCache.getInstance().findEntry("uid2") != null);
        for (EmtgBlogResponse blog : ResponseCache.getInstance().findEntry("uid2").blogs) {
            assertEquals("Ren", blog.getNickname());
        }
    }

    @Test
    public void menuListReachesTheViewUnchecked() throws Exception {
        MenuListPresenter presenter = new MenuListPresenter(repository);
        RecordingView view = new RecordingView();
        // The view is set before fetching, so the result has somewhere to go.
        presenter.view = view;
        presenter.fetchMenuList();
        // setExpanded(false) is awaited as the sign that the menu load has finished.
        await(() -> Boolean.FALSE.equals(view.expanded));
        // The first recorded call is setItemSelected with the menu model, with checked left false.
        MenuListViewModel menu = (MenuListViewModel) view.shown.get(0);
        assertFalse(view.checked);
        assertEquals(10, menu.menuInfos.size());
        assertEquals("NEWS", menu.menuInfos.get(1).name);
        assertTrue(menu.menuInfos.get(1).newFlag);
        assertEquals(server.url + "web/calendar", menu.menuInfos.get(9).url);
    }

    @Test
    public void newsByCategoryPagesAndEndsEmpty() throws Exception {
        NewsLoader loader = new NewsLoader(repository);
        RecordingView view = new RecordingView();
        loader.view = view;
        // Category "5" with page size "10": page 1 gives 10 items, page 2 gives 2, and page 3
        // gives nothing, so it shows "empty". Each await waits for one more recorded call, so the
        // three loads run one after another.
        loader.loadNews("5", "1", "10", true);
        await(() -> view.shown.size() == 1);
        loader.loadNews("5", "2", "10", false);
        await(() -> view.shown.size() == 2);
        loader.loadNews("5", "3", "10", false);
        await(() -> view.shown.size() == 3);

        NewsListViewModel first = (NewsListViewModel) view.shown.get(0);
        assertEquals(10, first.newsInfos.size());
        assertEquals("MEDIA", first.newsInfos.get(0).categoryName);
        assertEquals(2, ((NewsListViewModel) view.shown.get(1)).newsInfos.size());
        assertEquals("empty", view.shown.get(2));
        // The fetched pages were cached for the category.
        assertEquals(12, ResponseCache.getInstance().newsFeatured.size());
    }

    @Test
    public void showsListShowsAPageAndKeepsItInTheCache() throws Exception {
        ShowsFragment fragment = host(new ShowsFragment());
        await(() -> !fragment.loading && !fragment.items.isEmpty());
        assertEquals(10, fragment.items.size());
        // The shows list is cached in newsExtra: 10 entries, the first titled "Live 1".
        assertEquals(10, ResponseCache.getInstance().newsExtra.size());
        assertEquals("Live 1", ResponseCache.getInstance().newsExtra.get(0).getTitle());
    }

    @Test
    public void moviesAndRadioComeByCategory() throws Exception {
        MovieLoader loader = new MovieLoader(repository);
        RecordingView view = new RecordingView();
        loader.view = view;
        loader.loadMovies("2", "2", "10", true);
        await(() -> view.shown.size() == 1);
        MovieListViewModel radio = (MovieListViewModel) view.shown.get(0);
        assertEquals(4, radio.movieInfos.size());
        assertEquals("RADIO 11", radio.movieInfos.get(0).title);
        assertEquals(server.url + "player/m2-11", radio.movieInfos.get(0).playerUrl);
    }

    @Test
    public void newsErrorShowsTheDefaultError() throws Exception {
        // Stopping the server makes the news request fail, so the error path runs.
        server.stop();
        try {
            NewsLoader loader = new NewsLoader(repository);
            RecordingView view = new RecordingView();
            loader.view = view;
            loader.loadNews("1", "1", "10", true);
            await(() -> Boolean.FALSE.equals(view.expanded));
            // The first recorded call carries an ErrorInfo.
            assertTrue(view.shown.get(0) instanceof ErrorFactory.ErrorInfo);
        } finally {
            server = ApiServer.start();
        }
    }
}
