package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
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
import app.ui.callback.ExpandableList;
import app.ui.callback.Previewable;
import app.ui.callback.ScreenNavigator;
import app.ui.callback.SelectableExpandable;
import app.viewmodel.AddPointViewModel;
import app.viewmodel.MenuListViewModel;
import app.viewmodel.MovieListViewModel;
import app.viewmodel.NewsListViewModel;
import e.app.ui.splash.SplashFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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
        repository = app.getCacheManager();
        SignatureConfig.initialize("device-1");
        ResponseCache.instance = null;
    }

    /** Runs the main looper until the condition holds (results arrive from the io scheduler). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Records what the news and movie presenters hand to their views. */
    static class RecordingView implements ExpandableList, ExpandableContent, SelectableExpandable {
        final List<Object> shown = new ArrayList<>();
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

    static class RecordingNavigator implements ScreenNavigator {
        final List<Boolean> results;

        RecordingNavigator(List<Boolean> results) { this.results = results; }

        @Override public void setTab(AddPointViewModel viewModel) { results.add(viewModel.addPointSuccess); }
        @Override public void showScreen(Fragment fragment, TransitionType type) {}
        @Override public void hideScreen(Fragment fragment, TransitionType type) {}
        @Override public boolean canHandle(Uri uri) { return false; }
    }

    static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void topListLoadsThirteenThenPagesOfEighteen() throws Exception {
        HomeFragment fragment = host(new HomeFragment());
        await(() -> !fragment.loading && fragment.contentList.size() == 13);
        fragment.tryStartLoad();
        await(() -> !fragment.loading && fragment.contentList.size() == 31);
        // Entry 14 is the first of page "1", after the first 13.
        assertEquals("RADIO 3", fragment.contentList.get(13).title);
        assertEquals(13, ResponseCache.getInstance().topResponses.size());
        assertEquals(18, ResponseCache.getInstance().cachedTopResponses.size());
    }

    @Test
    public void photoListShowsAndCachesAPage() throws Exception {
        PhotoListFragment fragment = host(new PhotoListFragment());
        await(() -> !fragment.loading && !fragment.photoItems.isEmpty());
        assertEquals(10, ResponseCache.getInstance().photoItems.size());
        assertEquals("Photo 1", ResponseCache.getInstance().photoItems.get(0).getTitle());
    }

    @Test
    public void blogListComesWithCategoriesThenByMember() throws Exception {
        BlogFragment fragment = host(new BlogFragment());
        await(() -> !fragment.loading && fragment.categories != null);
        assertEquals(Arrays.asList("Aki", "Ren", "Yuu"), fragment.sortCategoryTitles.subList(1, 4));
        assertEquals(10, ResponseCache.getInstance().findEntry("snsuid_all").blogs.size());

        fragment.onLoadUrl("uid2");
        await(() -> !fragment.loading && ResponseCache.getInstance().findEntry("uid2") != null);
        for (EmtgBlogResponse blog : ResponseCache.getInstance().findEntry("uid2").blogs) {
            assertEquals("Ren", blog.getNickname());
        }
    }

    private SplashFragment checkVersion() throws InterruptedException {
        ApiPresenter presenter = new ApiPresenter(app.tracker);
        SplashFragment view = new SplashFragment();
        presenter.view = view;
        // As SplashFragment asks for the version status.
        presenter.apiHolder.versionApi.getVersion("3.1.3", "162", "3_1_3", "json")
                .subscribeOn(Schedulers.io())
                .onErrorReturn(VersionErrorFunction.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersionNextAction(presenter));
        await(() -> view.versionViewModel != null);
        return view;
    }

    @Test
    public void versionStatusGivesLatestNewVersionOrForcedUpdate() throws Exception {
        server.latestVersion = "3.1.3";
        server.minimumVersion = "3.0.0";
        assertTrue(checkVersion().versionViewModel.latestVersion);

        server.latestVersion = "3.2.0";
        SplashFragment notice = checkVersion();
        assertTrue(notice.versionViewModel.shouldNoticeNewVersion);
        assertFalse(notice.versionViewModel.shouldForceUpdate);

        server.minimumVersion = "3.2.0";
        assertTrue(checkVersion().versionViewModel.shouldForceUpdate);
        server.latestVersion = "3.1.3";
        server.minimumVersion = "3.0.0";
    }

    @Test
    public void whiteListKeepsTypesOneAndSeven() throws Exception {
        ShowsListPresenter presenter = new ShowsListPresenter(repository);
        presenter.view = new Previewable() {};
        SignatureConfig config = SignatureConfig.instance;
        config.verified = false;
        presenter.repository.api.getWhiteListResponse("3.1.3", config.appHash, config.baseHash, "162", "216", "json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(WhiteListDoOnNext.INSTANCE)
                .subscribe(new WhiteListNextConsumer(presenter), new WhiteListErrorConsumer(presenter),
                        WhiteListCompleteAction.INSTANCE, WhiteListSubscribeConsumer.INSTANCE);
        await(() -> config.verified);
        assertEquals(3, config.tags.size());
        assertTrue(config.tags.contains(server.url));
        assertFalse(config.tags.contains("https://ads.example/"));
    }

    @Test
    public void menuListReachesTheViewUnchecked() throws Exception {
        MenuListPresenter presenter = new MenuListPresenter(repository);
        RecordingView view = new RecordingView();
        presenter.view = view;
        presenter.fetchMenuList();
        await(() -> Boolean.FALSE.equals(view.expanded));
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
    public void liveListIsShownAndKeptInTheCache() throws Exception {
        NewsLoader loader = new NewsLoader(repository);
        RecordingView view = new RecordingView();
        loader.view = view;
        SignatureConfig c = SignatureConfig.instance;
        // As ShowsFragment asks for a page of shows.
        loader.apiHolder.api.getLiveContentList("3.1.3", c.appHash, c.baseHash, "162", "216", "1", "1", "1", "2", "10")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ShowsListDoOnNext("1"))
                .subscribe(new ShowsNextConsumer(loader), new ShowsListErrorAction(loader),
                        new ShowsCompleteAction(loader), new ShowsSubscribeConsumer(loader));
        await(() -> !view.shown.isEmpty());
        NewsListViewModel shows = (NewsListViewModel) view.shown.get(0);
        assertEquals(5, shows.newsInfos.size());
        assertEquals("Live 11", shows.newsInfos.get(0).title);
        assertEquals(5, ResponseCache.getInstance().newsExtra.size());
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
        server.stop();
        try {
            NewsLoader loader = new NewsLoader(repository);
            RecordingView view = new RecordingView();
            loader.view = view;
            loader.loadNews("1", "1", "10", true);
            await(() -> Boolean.FALSE.equals(view.expanded));
            assertTrue(view.shown.get(0) instanceof ErrorFactory.ErrorInfo);
        } finally {
            server = ApiServer.start();
        }
    }

    @Test
    public void addPointSucceedsOncePerUser() throws Exception {
        NewsListPresenter presenter = new NewsListPresenter(repository);
        List<Boolean> results = new ArrayList<>();
        presenter.view = new RecordingNavigator(results);
        SignatureConfig c = SignatureConfig.instance;
        for (int i = 0; i < 2; i++) {
            // As MainActivity adds the daily point on resume.
            presenter.cacheManager.api.getAddPointResponse("3.1.3", c.appHash, c.baseHash, "162", "216", "1", "1")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddPointNextAction(presenter), new AddPointErrorAction(presenter));
            int expected = i + 1;
            await(() -> results.size() == expected);
        }
        assertTrue(results.get(0));
        assertFalse(results.get(1));
        assertEquals(Integer.valueOf(2), server.points.get(c.baseHash));
    }
}
