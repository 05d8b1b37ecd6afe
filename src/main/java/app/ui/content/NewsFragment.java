/*
 * Shows a single-column list of news entries, fetched a page at a time through a NewsLoader, and
 * falls back to five empty placeholder rows on errors or empty results. onCreateView reads the
 * title argument and then calls tryStartLoad, which picks the request from that title. Results
 * come back through the overridden showItem, showItems and showEmpty. The fragment's items list
 * and the adapter's list are kept in step by clearing and appending both together. A tap reaches
 * onPositionChanged with a position number, which is matched against each NewsItem to open its
 * detail URL.
 */
package app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

import app.api.ErrorFactory;
import app.api.IntentRouter;
import app.content.NewsLoader;
import app.ui.callback.ExpandableList;
import app.ui.callback.LoadingIndicator;
import app.ui.feed.BaseListFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.NewsListViewModel;

import app.util.StringBuilders;

import util.log.Logger;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;

public class NewsFragment extends BaseListFragment implements ExpandableList, LoadingIndicator {

    public static final String TAG = NewsFragment.class.getSimpleName();

    /**
     * Created anew on each load start; onDetach clears its view reference.
     */
    public NewsLoader presenter;
    public RecyclerView.LayoutManager layoutManager = null;
    public VideoListAdapter listAdapter = null;
    /**
     * Handed to the adapter through setItems, and mirrored by each addItems and clearItems call
     * below.
     */
    public ArrayList<Placeholder> items = new ArrayList<>();

    public String title = "";

    @Override
    public void onPositionChanged(int position) {
        // 位置が一致する項目の詳細ページを開く
        NewsItem item = null;
        // Matches the position number stored in each item, not the list index. Every element is
        // cast to NewsItem, so the list must hold only NewsItem rows, and placeholders, having
        // null content, open nothing.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                NewsItem pi = (NewsItem) items.get(i);
                if (pi.position == position) {
                    item = pi;
                    break;
                }
            }
        }
        if (item != null) {
            if (item.content != null) {
                loadPage(item.content.detailUrl);
            }
        }
    }

    @Override
    public void handleScheme(final SchemeFragment.SchemeType schemeType, String key, String value) {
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
    public VideoListAdapter createAdapter(LayoutInflater inflater) {
        listAdapter = new NewsAdapter(getContext().getApplicationContext(), inflater);
        // One span per row, matching the single-column grid from createLayoutManager.
        listAdapter.spanCount = 1;
        listAdapter.setItems(items);
        return listAdapter;
    }

    @Override
    public String getLabel() {
        return title;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // One column, and getSpanSize returns 1 for every position, so each row fills the width.
        layoutManager =  new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanIndex(int position, int spanCount) {
                return super.getSpanIndex(position, spanCount);
            }
            @Override
            public int getSpanGroupIndex(int position, int spanCount) {
                return super.getSpanGroupIndex(position, spanCount);
            }

            @Override
            public int getSpanSize(int position) {
                Placeholder p = listAdapter.getItem(position);
                int columnsUsed = 1;
                if (p instanceof NewsItem) {
                    NewsItem item = (NewsItem) p;
                }
                return columnsUsed;
            }
        });

        return layoutManager;
    }

    @Override
    public void setPageVisible(boolean pageVisible) {
        // The base adapter gets the flag only once it exists; until then only the fragment holds
        // it.
        this.pageVisible = pageVisible;
        if (adapter != null) {
            adapter.pageVisible = pageVisible;
        }
    }

    public final void showPlaceholders() {
        // 最初のページのときのみ表示
        if (pageNumber == 0) {
            items.clear();
            listAdapter.clearItems();
            List<NewsItem> placeholders = new ArrayList<>();
            for (int i = 0; i <  5; ++i) {
                placeholders.add(new NewsItem(null, i + 1, NewsAdapter.ItemType.INVALID));
            }
            items.addAll(placeholders);
            listAdapter.addItems(placeholders);
            binding.recyclerView.invalidate();
        }

    }

    @Override
    public void showItem(NewsListViewModel viewModel) {
        // A first-page result replaces everything, including any placeholders.
        if (pageNumber == 0) {
            this.items.clear();
            listAdapter.clearItems();
        }
        List<NewsItem> items = new ArrayList<>();
        for (int i = 0; i < viewModel.newsInfos.size(); ++i) {
            // Each new item gets its position number from StringBuilders.nextIndex, given the
            // batch so far and the count already listed.
            items.add(new NewsItem(viewModel.newsInfos.get(i), StringBuilders.nextIndex(items, this.items.size(), 1), NewsAdapter.ItemType.NEWS_CONTENT));
        }
        // The page counter advances only when rows were added, and finishRefresh runs either way;
        // on page 0 an empty result leaves the list empty after the clear above.
        if (!items.isEmpty()) {
            this.items.addAll(items);
            listAdapter.addItems(items);
            binding.recyclerView.invalidate();
            incrementPage();
        }
        finishRefresh();
    }

    @Override
    public void showItems(ErrorFactory.ErrorInfo errorInfo) {
        // Errors and empty results both end in placeholders, which appear only on the first page.
        showPlaceholders();
        finishRefresh();
    }

    @Override
    public void showEmpty() {
        showPlaceholders();
        finishRefresh();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setExpanded(boolean b) {

    }

    @Override
    public boolean tryStartLoad() {
        // When the base check returns true, no request is made and false is returned.
        if (super.tryStartLoad()) {
            return false;
        }
        // The new loader is wired to this fragment before any request, so its results reach the
        // methods above.
        presenter = new NewsLoader(((EMTGApplication) getActivity().getApplication()).getCacheManager());
        presenter.view = this;
        if (!TextUtils.isEmpty(title)) {
            // The request depends on which of two string resources the title equals; any other
            // title only logs a warning and loads nothing.
            if (title.equals(getString(R.string.emtg_loop_fragment_news_title))) {
                String.valueOf(IntentRouter.schemeType);
                // When IntentRouter.schemeType is 3, no request is sent: placeholders are shown
                // and the value is set to 2, so the next load for this title sends the request.
                if(IntentRouter.schemeType != 3) {
                    presenter.loadNews("1", getPageNumberText(), "10", touchBlocked);
                } else {
                    showPlaceholders();
                    finishRefresh();
                    IntentRouter.schemeType = 2;
                }

            } else if(title.equals(getString(R.string.emtg_loop_fragment_movie_title))) {
                presenter.loadNews("12", getPageNumberText(), "10", touchBlocked);
            } else {
                Logger.warn("invalid title title:" + title);
            }
        } else {
            Logger.warn("invalid title " + title);
        }

        // Returns true even when only a warning was logged and nothing was requested.
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The title must be read before tryStartLoad, which chooses the request from it; without
        // arguments it stays empty and the load only logs.
        if (getArguments() != null) {
            title = getArguments().getString("title_name");
        }
        tryStartLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unhooks the fragment from the presenter so the presenter no longer holds it as its view.
        if (presenter != null) {
            presenter.view = null;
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

    @Override
    public void onStop() {
        super.onStop();
    }

}
