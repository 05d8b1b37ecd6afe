/*
 * Shows a single-column list of shows built from paged news data. tryStartLoad creates a
 * NewsLoader with this fragment as its view. It then either shows placeholder rows or takes the
 * current page from ResponseCache or the API, subscribing on the io scheduler and observing on the
 * main thread. The overridden showItem, showItems and showEmpty change items and the adapter
 * together. onPositionChanged maps a selected index back to a ListItem and loads its detailUrl.
 * Only pageNumber 0 clears the list; later pages append.
 */
package app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ErrorFactory;
import app.api.IntentRouter;
import app.api.SignatureConfig;
import app.content.NewsLoader;
import app.content.ShowsCompleteAction;
import app.content.ShowsListDoOnNext;
import app.content.ShowsListErrorAction;
import app.content.ShowsNextConsumer;
import app.content.ShowsSubscribeConsumer;
import app.crypto.BlogRepository;
import app.crypto.ResponseCache;
import app.ui.callback.ExpandableList;
import app.ui.callback.LoadingIndicator;
import app.ui.feed.BaseListFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.NewsListViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;

/**
 * Only ListItem objects may go into items, because onPositionChanged casts every element to
 * ListItem. The same list is handed to showsAdapter and then mirrored with addItems/clearItems, so
 * both must be changed together.
 */
public class ShowsFragment extends BaseListFragment implements ExpandableList, LoadingIndicator {
    public static final String TAG = ShowsFragment.class.getSimpleName();

    /**
     * A new loader is created on each load that tryStartLoad starts. Its view field points back at
     * this fragment until onDetach clears it.
     */
    public NewsLoader presenter;

    public RecyclerView.LayoutManager layoutManager = null;
    public VideoListAdapter showsAdapter = null;
    public ArrayList<Placeholder> items = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tryStartLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void handleScheme(SchemeFragment.SchemeType schemeType, String targetContentId, String
            playlistTargetContentId) {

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
    public void onPositionChanged(int selectedPos) {
        ListItem listItem = null;
        if (items != null && !items.isEmpty()) {
            // Items are matched by their stored index, not by list position. listItem is reset to
            // null after each miss, so it ends null when nothing matches. For example, after two
            // pages of ten, selecting 12 finds the second item of page two.
            for (int i = 0; i < items.size(); i++) {
                listItem = ((ListItem) items.get(i));
                if (listItem.index == selectedPos) {
                    break;
                }
                listItem = null;
            }
        }
        // Placeholder rows have null content, so selecting one loads nothing.
        if (listItem != null && listItem.content != null) {
            loadPage(listItem.content.detailUrl);
        }
    }

    @Override
    public VideoListAdapter createAdapter(LayoutInflater inflater) {
        // The application context is passed, so the adapter holds no reference to the hosting
        // activity.
        showsAdapter = new ShowsAdapter(getContext().getApplicationContext(), inflater);
        // One span, to match the single-column GridLayoutManager built in createLayoutManager.
        showsAdapter.spanCount = 1;
        showsAdapter.setItems(items);
        return showsAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Single column. Every branch of getSpanSize returns 1, so each row fills the full width.
        // The lookup reads showsAdapter, so the adapter must exist before layout runs.
        layoutManager = new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Placeholder placeholder = showsAdapter.getItem(position);
                if (placeholder instanceof ListItem) {
                    ShowsAdapter.ContentType contentType = (((ListItem) placeholder).viewType);
                    if (contentType == ShowsAdapter.ContentType.SHOWS_CONTENT) {
                        return 1;
                    }
                }
                return 1;
            }

            @Override
            public int getSpanIndex(int position, int spanCount) {
                return super.getSpanIndex(position, spanCount);
            }

            @Override
            public int getSpanGroupIndex(int adapterPosition, int spanCount) {
                return super.getSpanGroupIndex(adapterPosition, spanCount);
            }
        });
        return layoutManager;
    }

    @Override
    public void setLoading(boolean refreshing) {

    }

    @Override
    public void setExpanded(boolean expanded) {

    }

    @Override
    public String getLabel() {
        return "Shows";
    }

    @Override
    public void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
        // The adapter comes from the base class and may be null here; in that case only the
        // fragment's own flag is stored.
        if (adapter != null) {
            adapter.pageVisible = pageVisible;
        }
    }

    @Override
    public boolean tryStartLoad() {
        // When the base class's tryStartLoad returns true, no load starts and false is returned.
        // Every other path ends by returning true.
        if (super.tryStartLoad()) {
            return false;
        }
        presenter = new NewsLoader(((EMTGApplication) getActivity().getApplication()).getCacheManager());
        presenter.view = this;
        String.valueOf(IntentRouter.schemeType);

        // When IntentRouter.schemeType equals 3, no request is made: the placeholder rows are
        // shown and the refresh is finished at once.
        if (IntentRouter.schemeType == 3) {
            showPlaceholders();
            finishRefresh();
        } else {
            NewsLoader loader = presenter;
            // The page-number text, together with "10", is passed both to the cache lookup and to
            // the request below.
            String page = getPageNumberText();
            boolean refresh = touchBlocked;
            BlogRepository repository = loader.apiHolder;
            ResponseCache cache = ResponseCache.getInstance();
            // touchBlocked acts as the refresh flag. Clearing newsExtra forces every page to be
            // fetched again instead of served from the cache.
            if (refresh) {
                cache.newsExtra.clear();
            }
            // serve the page from the cache when present, otherwise request it
            Observable observable;
            if (cache.hasNewsPage(cache.newsExtra, page, "10")) {
                List<EmtgNewsResponse> list;
                // The read holds the newsExtra monitor, so a writer that locks the same object
                // cannot interleave with it.
                synchronized (cache.newsExtra) {
                    list = cache.pageNews(cache.newsExtra, page, "10");
                }
                // A cache hit emits the stored list as a single item, so cached and fetched pages
                // go through the same chain below.
                observable = Observable.just(list);
            } else {
                IEmtgApi api = repository.api;
                SignatureConfig config = SignatureConfig.instance;
                observable = api.getLiveContentList("3.1.3", config.appHash, config.baseHash, "162", "216", "1", "1", "1",
                        page, "10");
            }
            // The cache read or request runs on the io scheduler, and results arrive on the main
            // thread. There, the four loader-bound callbacks handle next, error, completion and
            // subscription, in that argument order.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new ShowsListDoOnNext("1"))
                    .subscribe(new ShowsNextConsumer(loader), new ShowsListErrorAction(loader),
                            new ShowsCompleteAction(loader), new ShowsSubscribeConsumer(loader));
        }

        return true;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void showItem(NewsListViewModel newsListViewModel) {
        // Page 0 means a fresh load, so earlier rows are dropped from both items and the adapter
        // before the new ones are added.
        if (pageNumber == 0) {
            items.clear();
            showsAdapter.clearItems();
        }
        ArrayList<ListItem> contents = new ArrayList<>();
        for (int i = 0; i < newsListViewModel.newsInfos.size(); i++) {
            NewsListViewModel.NewsInfo content = newsListViewModel.newsInfos.get(i);
            // Indices run 1-based across pages because items.size() is read before this page is
            // added. For example, with 10 rows already present, the next ten rows get 11 to 20.
            contents.add(new ListItem(content, items.size() + i + 1, ShowsAdapter.ContentType.SHOWS_CONTENT));
        }

        // An empty page changes neither the lists nor the page counter; finishRefresh still runs
        // in either case.
        if (!contents.isEmpty()) {
            items.addAll(contents);
            showsAdapter.addItems(contents);

            binding.recyclerView.invalidate();

            incrementPage();
        }

        finishRefresh();
    }

    public final void showPlaceholders() {
        // Placeholders appear only on the first page. On later pages the existing rows stay and
        // nothing is added.
        if (pageNumber == 0) {
            items.clear();
            showsAdapter.clearItems();

            ArrayList<ListItem> contents = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // Creates five rows with null content and type INVALID, indexed 1 to 5.
                contents.add(new ListItem(null, i + 1, ShowsAdapter.ContentType.INVALID));
            }

            items.addAll(contents);
            showsAdapter.addItems(contents);

            binding.recyclerView.invalidate();
        }
    }

    @Override
    public void showItems(ErrorFactory.ErrorInfo errorInfo) {
        // A failed load is shown as placeholder rows, the same as an empty result; errorInfo is
        // not read.
        showPlaceholders();
        finishRefresh();
    }

    @Override
    public void showEmpty() {
        showPlaceholders();
        finishRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the loader's reference to this fragment once it is detached; any later load builds
        // a new loader.
        if (presenter != null) {
            presenter.view = null;
        }
    }
}
