/*
 * Shows the home feed as a three-column grid. Each tryStartLoad builds a new TopListPresenter and
 * subscribes it to a page of top responses. The page comes from ResponseCache when the cache
 * already holds enough entries, and from the API otherwise; a scheme type of 3 shows placeholder
 * rows instead. items is the row list handed to HomeAdapter, and PhotoGridItem rows set their own
 * column span. onPositionChanged reads contentList to open a detail page or, for slideshow
 * entries, a PhotoAlbumFragment. When scrolling stops, one visible movie row is picked for
 * autoplay by scroll direction, and lifecycle and visibility callbacks start and stop playback.
 */
package app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

import app.api.IntentRouter;
import app.api.SignatureConfig;
import app.content.TopListCacheAction;
import app.content.TopListCompleteAction;
import app.content.TopListErrorAction;
import app.content.TopListNextConsumer;
import app.content.TopListOnSubscribeAction;
import app.content.TopListPresenter;
import app.crypto.BlogRepository;
import app.crypto.ResponseCache;
import app.ui.callback.ExpandableView;
import app.ui.callback.LoadingIndicator;
import app.ui.feed.BaseListFragment;
import app.ui.feed.NavigableFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.TopListViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import util.log.Logger;

public class HomeFragment extends BaseListFragment implements ExpandableView, LoadingIndicator {
    public static final String TAG = HomeFragment.class.getSimpleName();
    
    /**
     * Set by createLayoutManager and createAdapter respectively; the span lookup reads
     * homeAdapter.
     */
    public RecyclerView.LayoutManager layoutManager = null;
    public VideoListAdapter homeAdapter = null;
    
    /**
     * Floating icon, inflated once in onCreateView. It starts half a screen width to the right,
     * and tryStartLoad slides it in.
     */
    public View gachaIcon = null;
    /**
     * Reset to 0 by showPlaceholders.
     */
    public int pageIndex = 0;
    /**
     * Scroll reference recorded at the last autoplay. onScrollStateChange compares against it to
     * tell scroll direction.
     */
    public int lastFirstVisible = 0;
    public int lastTop = 0;
    
    /**
     * Grid rows, kept in step with homeAdapter: showPlaceholders adds the same rows to both.
     */
    public ArrayList<Placeholder> items = new ArrayList<>();
    /**
     * Top entries, looked up by itemId - 1 in onPositionChanged.
     */
    public ArrayList<TopListViewModel.TopInfo> contentList = new ArrayList<>();
    /**
     * Replaced on every tryStartLoad. Its view points back at this fragment until onDetach clears
     * it.
     */
    public TopListPresenter presenter;

    @Override
    public void onPositionChanged(int itemId) {
        String message = "itemId:" + itemId;
        int index = 0;
        Logger.debug(message);
        ArrayList<TopListViewModel.TopInfo> list = this.contentList;
        int position;
        TopListViewModel.TopInfo info;
        // itemId is 1-based, so itemId 1 reads contentList[0]. An itemId of 0, a negative value,
        // or one past the list size leaves info null, and nothing happens.
        if (list != null && !list.isEmpty() && (position = itemId - 1) >= 0 && this.contentList.size() > position) {
            info = this.contentList.get(position);
        } else {
            info = null;
        }
        if (info == null) {
            return;
        }
        String url = info.detailUrl;
        // contentTypeId must be a numeric string because parseInt throws on anything else. Type 5
        // is the only one handled as a slideshow; every other type just loads detailUrl.
        if (Integer.parseInt(info.contentTypeId) != 5) {
            this.loadPage(url);
        } else {
            String slideUrl = info.detailUrl;
            List<EmtgTopResponse.Images> images = info.images;
            ArrayList<PhotoItem> photos = new ArrayList<>();
            // info.images must be non-null. Each image becomes a PhotoItem of its image and title,
            // in list order.
            if (!images.isEmpty()) {
                for (; index < images.size(); index++) {
                    EmtgTopResponse.Images image = images.get(index);
                    photos.add(new PhotoItem(image.getImage(), image.getTitle()));
                }
            }
            // The album opens only for logged-in entries with at least one photo, and the slide
            // URL is also loaded into the WebView when one exists. Otherwise the slide URL is
            // opened as a page, as other types are.
            if (info.loggedIn && !photos.isEmpty()) {
                WebView webView = this.webView;
                if (webView != null) {
                    webView.loadUrl(slideUrl);
                }
                this.showFragment(PhotoAlbumFragment.newInstance(info.title, info.startTime, photos), NavigableFragment.ScreenTransition.SLIDE_BOTTOM, true);
            } else {
                this.loadPage(slideUrl);
            }
        }
    }

    @Override
    public void onInitialized() {
        this.updateAutoPlayState();
    }

    @Override
    public int getInitialPage() {
        return -1;
    }

    @Override
    public String getLabel() {
        return "Home";
    }

    @Override
    public void handleScheme(SchemeFragment.SchemeType schemeType, String queryParam1, String queryParam2) {
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public VideoListAdapter createAdapter(LayoutInflater inflater) {
        // Built with the application context. spanCount 3 matches the three columns of
        // createLayoutManager, and the adapter is given this.items.
        this.homeAdapter = new HomeAdapter(this.getContext().getApplicationContext(), inflater);
        this.homeAdapter.spanCount = 3;
        this.homeAdapter.setItems(this.items);
        return this.homeAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        this.layoutManager = new GridLayoutManager(this.getContext(), 3);
        ((GridLayoutManager)this.layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // A PhotoGridItem takes spanColumns of the 3 columns, and any other row takes one.
                // This reads homeAdapter, so createAdapter must have run before the first layout.
                Placeholder content = HomeFragment.this.homeAdapter.getItem(position);
                return content instanceof PhotoGridItem ? ((PhotoGridItem)content).spanColumns : 1;
            }

            @Override
            public int getSpanIndex(int position, int child) {
                // This override and getSpanGroupIndex only delegate to the default computation.
                return super.getSpanIndex(position, child);
            }

            @Override
            public int getSpanGroupIndex(int position, int child) {
                return super.getSpanGroupIndex(position, child);
            }
        });
        return this.layoutManager;
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public void onReady() {
        // Starts again from the first page, then loads it.
        this.resetPageCount();
        this.tryStartLoad();
    }

    @Override
    public void setExpanded(boolean expanded) {
    }

    @Override
    public void setAdapterVisible(boolean visible) {
        // Unlike setPageVisible, this writes to the adapter without a null check, so the adapter
        // must already exist.
        this.adapter.pageVisible = visible;
        if (visible) {
            this.restartAutoPlay();
        } else {
            this.stopPlayback();
        }
    }

    @Override
    public void setPageVisible(boolean visible) {
        // Stores the visibility that onPause and onResume consult, forwards it to the adapter when
        // one exists, and starts or stops autoplay.
        this.pageVisible = visible;
        VideoListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.pageVisible = visible;
        }
        if (visible) {
            this.restartAutoPlay();
        } else {
            this.stopPlayback();
        }
    }

    @Override
    public boolean tryStartLoad() {
        boolean cached = false;
        // When the base implementation returns true, this call ends with false and sends no
        // request.
        if (super.tryStartLoad()) {
            return false;
        }
        if (this.touchBlocked && this.gachaIcon != null) {
            int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
            // The icon is shifted half a screen width right, for example 540 px on a 1080 px
            // screen. It is then eased back to 0 over 2000 ms after a 600 ms delay.
            this.gachaIcon.setTranslationX((float)(screenWidth / 2));
            this.gachaIcon.animate().translationX(0.0f).setInterpolator(new DecelerateInterpolator(3.0f)).setDuration(2000L).setStartDelay(600L);
        }
        // A new presenter is created for every load, backed by the application's cache manager,
        // with this fragment as its view.
        this.presenter = new TopListPresenter(((EMTGApplication)this.getActivity().getApplication()).getCacheManager());
        this.presenter.view = this;
        String page = this.getPageNumberText();
        String limit = "18";
        boolean refresh = this.touchBlocked;
        // pageNumber -1 marks the first load, which uses an empty page, a limit of 13 and a forced
        // refresh. Later pages use the page text and 18 per page, and refresh only while
        // touchBlocked is set.
        if (this.pageNumber == -1) {
            page = "";
            limit = "13";
            refresh = true;
        }
        String.valueOf(IntentRouter.schemeType);
        // Scheme type 3 skips the request entirely and shows placeholder rows.
        if (IntentRouter.schemeType != 3) {
            TopListPresenter presenter = this.presenter;
            BlogRepository repository = presenter.repository;
            Objects.requireNonNull(repository);
            ResponseCache cache = ResponseCache.getInstance();
            HashMap<String, String> params = new HashMap<>();
            // A refresh empties both cached lists, so the cache checks below fall through to the
            // network.
            if (refresh) {
                cache.topResponses.clear();
                cache.cachedTopResponses.clear();
            }
            IEmtgApi api;
            SignatureConfig config;
            Observable observable;
            List<EmtgTopResponse> list;
            // The first page is checked against topResponses, and later pages against
            // cachedTopResponses.
            if (TextUtils.isEmpty(page)) {
                Objects.requireNonNull(cache);
                try {
                    try {
                        // Fixed values for the first page: (1 - 1) * 13 + 13 = 13, so at least 13
                        // cached responses are needed to skip the network.
                        int pageValue = Integer.valueOf("1");
                        int limitValue = Integer.valueOf("13");
                        List<EmtgTopResponse> topCache = cache.topResponses;
                        // the first page is served from the cache when it holds enough entries
                        if (topCache != null && (pageValue - 1) * limitValue + limitValue <= topCache.size()) {
                            cached = true;
                        }
                    } catch (NumberFormatException e) {
                        Logger.error(e.toString());
                    }
                } catch (Throwable e) {
                }
                if (!cached) {
                    api = repository.api;
                    config = SignatureConfig.instance;
                    // The first-page request sends no page or limit parameters.
                    observable = api.getTopContentList("3.1.3", config.appHash, config.baseHash, "162", "216", "1", "1", params);
                } else {
                    synchronized (cache.topResponses) {
                        // The page is cut from the list while holding the list's own monitor.
                        list = cache.pageTop(cache.topResponses, "1", "13");
                    }
                    // Observable.just emits the cached page as one list, so the subscriber chain
                    // below handles cache and network results the same way.
                    observable = Observable.just(list);
                }
            } else {
                Objects.requireNonNull(cache);
                try {
                    try {
                        int pageValue = Integer.valueOf(page);
                        int limitValue = Integer.valueOf(limit);
                        List<EmtgTopResponse> pageCache = cache.cachedTopResponses;
                        // Page 3 with limit 18 needs (3 - 1) * 18 + 18 = 54 cached entries. A
                        // non-numeric page or limit throws NumberFormatException, which is logged
                        // and leaves cached false, so the request goes to the network. Any other
                        // Throwable is swallowed without logging.
                        if (pageCache != null && (pageValue - 1) * limitValue + limitValue <= pageCache.size()) {
                            cached = true;
                        }
                    } catch (NumberFormatException e) {
                        Logger.error(e.toString());
                    }
                } catch (Throwable e) {
                }
                if (!cached) {
                    // page and limit go out as query parameters only on a network request for a
                    // later page.
                    params.put("page", page);
                    params.put("limit", limit);
                    api = repository.api;
                    config = SignatureConfig.instance;
                    observable = api.getTopContentList("3.1.3", config.appHash, config.baseHash, "162", "216", "1", "1", params);
                } else {
                    synchronized (cache.cachedTopResponses) {
                        list = cache.pageTop(cache.cachedTopResponses, page, limit);
                    }
                    observable = Observable.just(list);
                }
            }
            // Subscribes on the io scheduler and observes on the main thread. TopListCacheAction
            // runs for each emission before the presenter's next consumer. The presenter also
            // receives the error, completion and subscription callbacks.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new TopListCacheAction(page)).subscribe(new TopListNextConsumer(presenter), new TopListErrorAction(presenter), new TopListCompleteAction(presenter), new TopListOnSubscribeAction(presenter));
        } else {
            this.showPlaceholders();
            this.finishRefresh();
        }
        // Returns true whether a request was started or placeholders were shown.
        return true;
    }

    public final void showPlaceholders() {
        // Acts only on the first page: it clears the page index, both lists and the adapter before
        // adding placeholder rows.
        if (this.pageNumber == -1) {
            this.pageIndex = 0;
            this.contentList.clear();
            this.items.clear();
            this.homeAdapter.clearItems();
            HomeAdapter.HomeContentType layoutType = HomeAdapter.HomeContentType.INVALID;
            ArrayList<Placeholder> items = new ArrayList<Placeholder>();
            // Numbers 1 to 11 give 10 rows. Numbers 1 to 6 and 9 to 11 become single INVALID rows.
            // Number 7 becomes one HOME_INVALID_VERTICAL_CONTENT row holding children numbered 7
            // and 8, so 8 is never added on its own.
            for (int i = 1; i <= 11; ++i) {
                if (i == 7) {
                    ArrayList<PhotoGridItem> content = new ArrayList<>();
                    content.add(new PhotoGridItem(null, i, layoutType));
                    content.add(new PhotoGridItem(null, i + 1, layoutType));
                    items.add(new PhotoGridItem(null, i, HomeAdapter.HomeContentType.HOME_INVALID_VERTICAL_CONTENT, content));
                } else if (i != 8) {
                    items.add(new PhotoGridItem(null, i, layoutType));
                }
            }
            // The same rows go into this.items and into the adapter, so scroll handling and
            // binding see the same positions.
            this.items.addAll(items);
            this.homeAdapter.addItems(items);
            this.binding.recyclerView.invalidate();
        }
    }

    @Override
    public void onScrollStateChange(RecyclerView recyclerView, int newState) {
        // Acts only when scrolling has gone idle (state 0) and there are rows.
        if (newState == 0 && !this.items.isEmpty()) {
            RecyclerView recycler = this.binding.recyclerView;
            RecyclerView.LayoutManager manager = recycler.getLayoutManager();
            if (manager instanceof GridLayoutManager && recycler.getChildCount() > 0) {
                LinearLayoutManager linearLayoutManager = (GridLayoutManager)manager;
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // Keeps the loop below within the list. Every row in the visible range is cast to
                // PhotoGridItem, so items must hold only that type.
                if (this.items.size() > lastVisiblePosition) {
                    ArrayList<Integer> playableItems = new ArrayList<Integer>();
                    for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                        PhotoGridItem item = (PhotoGridItem)this.items.get(i);
                        // A row is playable when it is HOME_MOVIE_CONTENT with a non-empty
                        // playerUrl; photoSource is read only for movie rows.
                        if (item.layoutType.equals(HomeAdapter.HomeContentType.HOME_MOVIE_CONTENT) && !TextUtils.isEmpty(item.photoSource.playerUrl)) {
                            playableItems.add(Integer.valueOf(i));
                        }
                    }
                    if (playableItems.isEmpty()) {
                        // With no playable row visible, the selection is cleared to -1.
                        this.homeAdapter.selectedPosition = -1;
                    } else {
                        int offset = recycler.getChildAt(0).getTop();
                        // scrolling down plays the last playable item, scrolling up the first one
                        boolean scrolledDown;
                        // Direction comes from the first visible position. When that is unchanged,
                        // it comes from the top offset of the first child: a larger offset means
                        // the list moved down on screen, which is a scroll up. If neither changed,
                        // the method returns without playing anything.
                        if (this.lastFirstVisible < firstVisiblePosition) {
                            scrolledDown = true;
                        } else if (firstVisiblePosition < this.lastFirstVisible) {
                            scrolledDown = false;
                        } else if (this.lastTop < offset) {
                            scrolledDown = false;
                        } else if (offset < this.lastTop) {
                            scrolledDown = true;
                        } else {
                            return;
                        }
                        // If the first visible position moved from 3 to 5 and rows 5 and 7 are
                        // playable, row 7 plays. If it moved from 5 to 2 and rows 2 and 4 are
                        // playable, row 2 plays.
                        int position = playableItems.get(scrolledDown ? playableItems.size() - 1 : 0);
                        VideoListAdapter listAdapter = this.homeAdapter;
                        listAdapter.selectedPosition = position;
                        listAdapter.playItemAt(position);
                        // The reference point is updated only after a play, so direction is
                        // measured from the last autoplay.
                        this.lastFirstVisible = firstVisiblePosition;
                        this.lastTop = offset;
                    }
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Autoplay restarts when visible is true and stops when it is false.
        if (visible) {
            this.restartAutoPlay();
        } else {
            this.stopPlayback();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout listContainer = view.findViewById(R.id.recycler_parent_layout);
        if (listContainer != null) {
            int padding = Math.round(this.getResources().getDimension(R.dimen.home_item_layout_padding));
            // Padding goes on the left, top and right sides, but not the bottom.
            listContainer.setPadding(padding, padding, padding, 0);
            listContainer.setBackgroundResource(R.color.home_item_background_color);
        }
        // The icon is inflated and added only while the field is null; later calls skip this block
        // and keep the existing view.
        if (this.gachaIcon == null) {
            this.gachaIcon = inflater.inflate(R.layout.gacha_icon_layout, null);
            int screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
            this.gachaIcon.setTranslationX((float)(screenWidth / 2));
            // HomeAdapter receives the icon as pendingView, but only if the adapter is already a
            // HomeAdapter.
            if (this.homeAdapter instanceof HomeAdapter) {
                ((HomeAdapter)this.homeAdapter).pendingView = this.gachaIcon;
            }
            this.gachaIcon.setOnClickListener(new LootBoxClickListener(this));
            RelativeLayout parent = view.findViewById(R.id.recycler_parent_layout);
            if (parent != null) {
                // WRAP_CONTENT in both directions, aligned to the parent's right (11) and bottom
                // (12), with the home_gacha_padding margin on those two sides.
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(-2, -2);
                parms.addRule(11, -1);
                parms.addRule(12, -1);
                int margin = Math.round(this.getResources().getDimension(R.dimen.home_gacha_padding));
                parms.setMargins(0, 0, margin, margin);
                parent.addView(this.gachaIcon, parms);
            }
        }
        this.initWebView();
        // Loading starts here as well as from onReady.
        this.tryStartLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop and unhook the WebView before destroying it; nulling the field makes onPositionChanged
        // skip the slideshow preload.
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.setWebViewClient(null);
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.presenter != null) {
            // Drops the presenter's reference to this fragment once the fragment is detached.
            this.presenter.view = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh creation marks the page visible. Calling the base method bypasses this
        // class's override, so neither the adapter update nor autoplay happens this early.
        if (savedInstanceState == null) {
            super.setPageVisible(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped here, and restarted in onResume, only while the page is visible.
        if (this.pageVisible) {
            this.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.pageVisible) {
            this.restartAutoPlay();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
