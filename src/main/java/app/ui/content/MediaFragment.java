/*
 * Shows news as a single-column list of ContentItem rows in a MediaAdapter. onCreateView calls
 * tryStartLoad, which creates a NewsLoader and requests a page. The loader reports back through
 * showItem, showEmpty or showItems(error). On page 0 both the fragment's items list and the
 * adapter's items are reset together, so the two stay in step and positions run from 1.
 * onPositionChanged maps a reported position back to its ContentItem and opens that item's
 * detailUrl.
 */
package app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.NewsLoader;
import app.viewmodel.NewsListViewModel;
import app.ui.callback.ExpandableList;
import app.ui.callback.LoadingIndicator;
import app.api.ErrorFactory.ErrorInfo;
import app.ui.feed.BaseListFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment.SchemeType;
import app.ui.feed.VideoListAdapter;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.EMTGApplication;

public class MediaFragment extends BaseListFragment implements ExpandableList, LoadingIndicator {

    public static final String TAG = MediaFragment.class.getSimpleName();
    public RecyclerView.LayoutManager layoutManager = null;
    /**
     * Null until createAdapter runs. showPlaceholders and showItem use it without a null check, so
     * they require the adapter to exist.
     */
    public VideoListAdapter mediaAdapter = null;

    @Override
    public String getLabel() {
        return "Media";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            // Unlinks this fragment from the loader so that it no longer holds the fragment as its
            // view after detach.
            presenter.view = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs on every onCreateView; the guard in tryStartLoad decides whether a new request is
        // made.
        tryStartLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle out) {
        super.onSaveInstanceState(out);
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
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public VideoListAdapter createAdapter(LayoutInflater inflater) {
        mediaAdapter = new MediaAdapter(getContext().getApplicationContext(), inflater);
        // One span, matching the single-column GridLayoutManager below.
        mediaAdapter.spanCount = 1;
        mediaAdapter.setItems(items);
        return mediaAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // With one column every row is full width. getSpanSize below reads the item's type but
        // returns 1 in all cases.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanIndex(int i, int i2) {
                return super.getSpanIndex(i, i2);
            }

            @Override
            public int getSpanGroupIndex(int i, int i2) {
                return super.getSpanGroupIndex(i, i2);
            }


            /**
             * @return 1
             */
            @Override
            public int getSpanSize(int position) {
                Placeholder item = mediaAdapter.getItem(position);
                if (item instanceof ContentItem) {
                    MediaAdapter.MediaContentType layoutType = ((ContentItem)item).type;
                }
                return 1;
            }
        });
        layoutManager = gridLayoutManager;
        return layoutManager;
    }

    public final void showPlaceholders() {
        int page = pageNumber;
        // Only page 0 gets placeholders; on later pages, an empty or failed response leaves the
        // existing rows in place.
        if (page == 0) {
            items.clear();
            mediaAdapter.clearItems();
            ArrayList<ContentItem> grid = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // grid.size()+1 is read before each add, so the five placeholders get positions 1
                // to 5. Their null data means onPositionChanged ignores clicks on them.
                ContentItem contentItem = new ContentItem(null, grid.size() + 1, MediaAdapter.MediaContentType.INVALID);
                grid.add(contentItem);
            }
            items.addAll(grid);
            mediaAdapter.addItems(grid);
            binding.recyclerView.invalidate();
        }
    }

    public ArrayList<Placeholder> items = new ArrayList<>();

    @Override
    public void showItem(NewsListViewModel newsList) {
        if (pageNumber == 0) {
            items.clear();
            mediaAdapter.clearItems();
        }
        ArrayList<ContentItem> grid = new ArrayList<>();
        for (int j = 0; j < newsList.newsInfos.size(); j++) {
            // Positions continue from the existing rows: with 10 items already present and 3 new
            // entries, the new ones get 11, 12 and 13. The cast assumes each newsInfos entry is a
            // NewsInfo.
            ContentItem contentItem = new ContentItem( (NewsListViewModel.NewsInfo) newsList.newsInfos.get(j), grid.size() + items.size() + 1, MediaAdapter.MediaContentType.MEDIA_CONTENT);
            grid.add(contentItem);
        }
        // The page number advances only when the response had entries; an empty response leaves it
        // unchanged.
        if (!grid.isEmpty()) {
            items.addAll(grid);
            mediaAdapter.addItems(grid);
            binding.recyclerView.invalidate();
            incrementPage();
        }
        // Runs whether or not any rows were added, ending the refresh in every case.
        finishRefresh();
    }

    @Override
    public void showEmpty() {
        showPlaceholders();
        finishRefresh();
    }

    @Override
    public void showItems(ErrorInfo error) {
        // An error is handled the same way as an empty response.
        showPlaceholders();
        finishRefresh();
    }

    @Override
    public void setPageVisible(boolean visible) {
        pageVisible = visible;
        VideoListAdapter listAdapter = mediaAdapter;
        if (listAdapter != null) {
            // When the adapter has not been created yet, only the fragment's own field is updated.
            listAdapter.pageVisible = visible;
        }
    }

    @Override
    public void setExpanded(boolean expanded) {

    }

    @Override
    public void handleScheme(SchemeType type, String host, String path) {
        // The host and path are dropped; the base class always receives nulls for both.
        super.handleScheme(type, null, null);
    }

    @Override
    public void onPositionChanged(int position) {
        ContentItem item = null;
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                // The cast relies on items holding only ContentItem entries, which is all this
                // fragment adds. The search returns the first entry with a matching position.
                ContentItem contentItem = (ContentItem) items.get(i);
                if (contentItem.position == position) {
                    item = contentItem;
                    break;
                }
            }
        }
        if (item != null && item.data != null) {
            loadPage(item.data.detailUrl);
        }
    }

    @Override
    public boolean tryStartLoad() {
        // When the base class reports true, no request is made and false is returned. Otherwise a
        // new NewsLoader replaces any previous one on each call.
        if (super.tryStartLoad()) {
            return false;
        }
        presenter = new NewsLoader(((EMTGApplication) getActivity().getApplication()).getCacheManager());
        // The view is attached before loadNews, so the results have a fragment to report to.
        presenter.view = this;
        presenter.loadNews("5", getPageNumberText(), "10", touchBlocked);
        return true;
    }

    public NewsLoader presenter;

    @Override
    public void onLoadStart() {

    }

    @Override
    public void setLoading(boolean loading) {

    }
}
