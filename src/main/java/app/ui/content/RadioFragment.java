/*
 * Shows a single-column list of radio rows built from movie data and fetched page by page through
 * a MovieLoader, which onCreateView starts. Results arrive through showDetail, while showList and
 * hideProgress both fall back to five empty placeholder rows on the first page. The fragment's
 * items list is handed to the adapter at creation, and each later clear or append is done on both
 * so they stay in step. A tap reaches onPositionChanged with a position number, which is matched
 * against each RadioItem to open its detail URL.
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
import app.content.MovieLoader;
import app.ui.callback.ExpandableContent;
import app.ui.callback.LoadingIndicator;
import app.ui.feed.BaseListFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.MovieListViewModel;

import app.util.StringBuilders;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;

public class RadioFragment extends BaseListFragment implements ExpandableContent, LoadingIndicator {

    public static final String TAG = RadioFragment.class.getSimpleName();
    public MovieLoader presenter;
    public RecyclerView.LayoutManager layoutManager = null;
    public VideoListAdapter listAdapter = null;
    /**
     * Handed to the adapter through setItems, and every change below is applied to both lists.
     */
    public ArrayList<Placeholder> items = new ArrayList<>();

    @Override
    public void onPositionChanged(int position) {
        // 位置が一致する項目の詳細ページを開く
        RadioItem item = null;
        // Matches the stored position number, not the list index. Every element is cast to
        // RadioItem, and placeholder rows, having null content, open nothing.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                RadioItem pi = (RadioItem) items.get(i);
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
        listAdapter = new RadioAdapter(getContext().getApplicationContext(), inflater);
        // One span per row, matching the one-column grid from createLayoutManager.
        listAdapter.spanCount = 1;
        listAdapter.setItems(items);
        return listAdapter;
    }

    @Override
    public String getLabel() {
        return "Radio";
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Single column, and getSpanSize returns 1 for every position, so each row fills the
        // width.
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
                if (p instanceof RadioItem) {
                    RadioItem item = (RadioItem) p;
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
            List<RadioItem> placeholders = new ArrayList<>();
            for (int i = 0; i <  5; ++i) {
                placeholders.add(new RadioItem(null, i + 1, RadioAdapter.RadioContentType.INVALID));
            }
            items.addAll(placeholders);
            listAdapter.addItems(placeholders);
            binding.recyclerView.invalidate();
        }

    }

    @Override
    public void showDetail(MovieListViewModel viewModel) {
        // A first-page result replaces all rows, placeholders included.
        if (pageNumber == 0) {
            this.items.clear();
            listAdapter.clearItems();
        }
        List<RadioItem> items = new ArrayList<>();
        for (int i = 0; i < viewModel.movieInfos.size(); ++i) {
            // Position numbers come from StringBuilders.nextIndex, given the batch so far and the
            // count already listed.
            items.add(new RadioItem(viewModel.movieInfos.get(i), StringBuilders.nextIndex(items, this.items.size(), 1), RadioAdapter.RadioContentType.RADIO_CONTENT));
        }
        // Only a non-empty batch is appended and advances the page; finishRefresh runs in every
        // case.
        if (!items.isEmpty()) {
            this.items.addAll(items);
            listAdapter.addItems(items);
            binding.recyclerView.invalidate();
            incrementPage();
        }
        finishRefresh();
    }

    @Override
    public void showList(ErrorFactory.ErrorInfo errorInfo) {
        // Errors and the hideProgress callback both end in placeholders, which appear only on page
        // 0.
        showPlaceholders();
        finishRefresh();
    }

    @Override
    public void hideProgress() {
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
        // A true result from the base check stops here, with no request made and false returned.
        if (super.tryStartLoad()) {
            return false;
        }
        // A new loader on each start, wired to this fragment before the request so that its
        // results come back here.
        presenter = new MovieLoader(((EMTGApplication) getActivity().getApplication()).getCacheManager());
        presenter.view = this;
        presenter.loadMovies("2", getPageNumberText(), "10", touchBlocked);
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Loading begins as soon as the view is created, and no arguments are read first.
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
        // Unhooks the fragment from the presenter so the presenter no longer refers to it.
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
