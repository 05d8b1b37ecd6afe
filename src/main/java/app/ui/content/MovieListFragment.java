/*
 * Shows movie rows in a one-column grid, loads them page by page through a MovieLoader, and picks
 * which row the adapter plays as the list scrolls. tryStartLoad runs from onCreateView; it creates
 * the loader and makes this fragment the loader's view. The loader's callbacks (showDetail,
 * hideProgress, showList) then update items and the adapter in step: both are cleared on page
 * zero, and any row held in moreItems stays at the end. When scrolling settles,
 * onScrollStateChange compares the first visible row and its top offset with the values saved at
 * the previous idle to choose the row to play. The visibility, pause and resume callbacks stop
 * playback or restart auto play.
 */
package app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ErrorFactory.ErrorInfo;
import app.client.core.main.ui.content.VideoContentAdapter;
import app.content.MovieLoader;
import app.ui.callback.ExpandableContent;
import app.ui.callback.LoadingIndicator;
import app.ui.feed.BaseListFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment.SchemeType;
import app.ui.feed.VideoListAdapter;
import app.util.StringBuilders;
import app.viewmodel.MovieListViewModel;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;

public class MovieListFragment
        extends BaseListFragment
        implements ExpandableContent, LoadingIndicator
{
    public static final String TAG = MovieListFragment.class.getSimpleName();

    /**
     * A new loader is created on each tryStartLoad that gets past the base check, and its view is
     * set to null in onDetach.
     */
    public MovieLoader presenter;

    /**
     * These are set by createLayoutManager and createAdapter. getSpanSize and onScrollStateChange
     * read videoAdapter, so they depend on createAdapter having run.
     */
    public RecyclerView.LayoutManager layoutManager = null;
    public VideoListAdapter videoAdapter = null;
    /**
     * Every entry added here is a MovieItem, which the casts in onPositionChanged and
     * getSpanSize rely on. moreItems are also appended to the end of this list.
     */
    public ArrayList<Placeholder> items = new ArrayList<>();
    /**
     * Holds at most one row. hideProgress adds it only after page zero and only when the list is
     * empty. showDetail removes it before appending new rows, and onScrollStateChange subtracts
     * its size to find the last real row.
     */
    public ArrayList<Placeholder> moreItems = new ArrayList<>();

    /**
     * Holds the first visible adapter position and its top pixel offset from the last idle in
     * which the list moved. Both start at 0, so the first comparison is against the top of the
     * list.
     */
    public int lastFirstPosition = 0;

    public int lastFirstOffset = 0;

    @Override
    public void onPositionChanged(int position)
    {
        // Scans items in order for the first MovieItem whose position equals the argument and
        // opens its detailUrl through loadPage. If nothing matches, or the match has no content,
        // nothing happens.
        MovieItem foundItem = null;
        if (items != null && !items.isEmpty())
        {
            MovieItem playable;

            for (int i = 0; i < items.size(); i++)
            {
                playable = (MovieItem) items.get(i);

                if (playable.position == position)
                {
                    foundItem = playable;
                    break;
                }
            }
        }

        if (foundItem != null && foundItem.content != null)
        {
            loadPage(
                    foundItem.content.detailUrl);
        }

    }

    @Override
    public VideoListAdapter createAdapter(LayoutInflater inflater)
    {
        // The adapter gets the application context, a single span and the shared items list. It is
        // kept in videoAdapter for the span lookup and for playback.
        videoAdapter = new VideoContentAdapter(
                getContext().getApplicationContext(),
                inflater);

        videoAdapter.spanCount = 1;
        videoAdapter.setItems(items);

        return videoAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager()
    {
        // Uses one column. The span lookup below returns 1 for every position, so each row fills
        // the width.
        layoutManager = new GridLayoutManager(getContext(), 1);

        GridLayoutManager youTheGrid = (GridLayoutManager) layoutManager;
        youTheGrid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                int result = 1;

                Placeholder item;
                MovieItem content;

                item = videoAdapter.getItem(position);

                if (item instanceof MovieItem)
                {
                    content = (MovieItem) item;
                }

                return result;
            }

            @Override
            public int getSpanIndex(int position, int spanCount)
            {
                return super.getSpanIndex(position, spanCount);
            }

            @Override
            public int getSpanGroupIndex(int adapterPosition, int spanCount)
            {
                return super.getSpanGroupIndex(adapterPosition, spanCount);
            }
        });

        return layoutManager;
    }

    @Override
    public boolean tryStartLoad()
    {
        // If the base tryStartLoad returns true, this returns false and starts nothing. Otherwise
        // a new loader bound to this fragment requests the current page text, passing "1", "10"
        // and touchBlocked through unchanged.
        if (super.tryStartLoad())
        {
            return false;
        }

        EMTGApplication app = (EMTGApplication) getActivity().getApplication();

        presenter = new MovieLoader(app.getCacheManager());
        presenter.view = this;
        presenter.loadMovies("1", getPageNumberText(), "10", touchBlocked);

        return true;
    }

    @Override
    public void onScrollStateChange(RecyclerView recyclerView,
                                    int newState)
    {
        // Acts only when scrolling settles and the grid has at least one child, because the first
        // child's top and height drive the choice.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            RecyclerView gallery = binding.recyclerView;
            RecyclerView.LayoutManager manager = gallery.getLayoutManager();

            if (!(manager instanceof GridLayoutManager) || gallery.getChildCount() <= 0)
            {
                return;
            }

            GridLayoutManager youTheGrid = (GridLayoutManager) manager;

            View firstVisibleView = gallery.getChildAt(0);

            int firstVisiblePos = youTheGrid.findFirstVisibleItemPosition();
            int firstVisiblePixelOffset = firstVisibleView.getTop();

            // Direction comes from the saved state. It is down if the first position grew, or if
            // the position stayed the same and the top moved up. Up is the reverse. Example: a
            // saved value of 3 at -10 and a new value of 3 at -40 gives down. If neither holds,
            // nothing plays and the saved state is kept.
            boolean scrollDown = lastFirstPosition < firstVisiblePos ||
                    (firstVisiblePos >= lastFirstPosition &&
                            lastFirstOffset > firstVisiblePixelOffset);

            boolean scrollUp = lastFirstPosition > firstVisiblePos ||
                    (firstVisiblePos <= lastFirstPosition &&
                            lastFirstOffset < firstVisiblePixelOffset);

            if (!scrollDown && !scrollUp)
            {
                return;
            }

            int currentVisibleHeight = firstVisibleView
                    .getMeasuredHeight();

            // Half of the first row's height. The checks below are true when offset + height <=
            // height/2, meaning at least half the row is above the top. Example: a 400 px row at
            // top -250 gives 150 <= 200. Scrolling up then plays the next row.
            int thumbnailPlayThreshhold = currentVisibleHeight / 2;

            if (scrollUp)
            {
                if ((firstVisiblePixelOffset + currentVisibleHeight) <= thumbnailPlayThreshhold)
                {
                    videoAdapter.playItemAt(
                            firstVisiblePos + 1);
                }
                else
                {
                    videoAdapter.playItemAt(firstVisiblePos);
                }
            }
            else
            {
                // last is the index of the last real row, excluding the moreItems row. Scrolling
                // down plays two rows ahead if the first row is mostly hidden and one ahead
                // otherwise, clamped to last. Example: with 10 items and one moreItems row, last
                // is 8. A half-hidden first row at 7 asks for 9 and plays 8.
                int last = items.size() - moreItems.size() - 1;
                if (last != firstVisiblePos)
                {
                    if ((firstVisiblePixelOffset + currentVisibleHeight) <= thumbnailPlayThreshhold)
                    {
                        if (last >= firstVisiblePos + 2)
                        {
                            videoAdapter.playItemAt(firstVisiblePos + 2);
                        }
                        else
                        {
                            videoAdapter.playItemAt(last);
                        }
                    }
                    else
                    {
                        if (last >= firstVisiblePos + 1)
                        {
                            videoAdapter.playItemAt(firstVisiblePos + 1);
                        }
                        else
                        {
                            videoAdapter.playItemAt(last);
                        }
                    }
                }
                else
                {
                    videoAdapter.playItemAt(firstVisiblePos);
                }
            }

            // Saved only after a move was detected, ready for the next idle comparison.
            lastFirstPosition = firstVisiblePos;
            lastFirstOffset = firstVisiblePixelOffset;
        }
    }

    /**
     * Acts only on page zero. It replaces the list and adapter contents with five MovieItems at
     * positions 1 to 5, each with no content and the INVALID type, then redraws. Later pages are
     * left unchanged.
     */
    public final void populateDummyItems()
    {
        if (pageNumber == 0)
        {
            items.clear();
            videoAdapter.clearItems();
            moreItems.clear();

            List<MovieItem> dummyItems = new ArrayList<>();

            for (int i = 0; i < 5; i++)
            {
                dummyItems.add(new MovieItem(null, i + 1, VideoContentAdapter.ContentType.INVALID));
            }
            items.addAll(dummyItems);
            videoAdapter.addItems(dummyItems);
            binding.recyclerView.invalidate();
        }
    }

    @Override
    public void setPageVisible(boolean visible)
    {
        // Stores the flag, copies it to the base adapter if one exists, then restarts auto play or
        // stops playback to match.
        pageVisible = visible;

        if (adapter != null)
        {
            adapter.pageVisible = visible;
        }

        if (pageVisible)
        {
            restartAutoPlay();
        }
        else
        {
            stopPlayback();
        }
    }

    @Override
    public void setExpanded(boolean expanded)
    {

    }

    @Override
    public void onInitialized()
    {
        updateAutoPlayState();
    }

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        if (visible)
        {
            restartAutoPlay();
        }
        else
        {
            stopPlayback();
        }
    }

    @Override
    public void setAdapterVisible(boolean visible)
    {
        // Unlike setPageVisible, this requires adapter to be non-null and leaves pageVisible
        // unchanged.
        adapter.pageVisible = visible;

        if (adapter.pageVisible)
        {
            restartAutoPlay();
        }
        else
        {
            stopPlayback();
        }
    }

    @Override
    public View createHeaderView()
    {
        return null;
    }

    @Override
    public View createFooterView()
    {
        return null;
    }

    @Override
    public String getLabel()
    {
        return "Movie";
    }

    @Override
    public void showList(ErrorInfo info)
    {
        // info is not read. On page zero the list shows the placeholder rows, and the refresh is
        // ended in every case.
        populateDummyItems();
        finishRefresh();
    }

    @Override
    public void onLoadStart()
    {

    }

    @Override
    public void setLoading(boolean loading)
    {
    }

    @Override
    public void showDetail(MovieListViewModel main)
    {
        // Page zero replaces all rows and later pages append. Each position comes from
        // StringBuilders.nextId, given the new list, the current items size and 1.
        if (pageNumber == 0)
        {
            items.clear();
            videoAdapter.clearItems();
            moreItems.clear();
        }

        List<MovieItem> newItems = new ArrayList<>();
        int position;
        for (int i = 0; i < main.movieInfos.size(); i++)
        {
            position = StringBuilders.nextId(newItems, items.size(), 1);
            newItems.add(new MovieItem(main.movieInfos.get(i),
                    position,
                    VideoContentAdapter.ContentType.VIDEOS_CONTENT));
        }

        if (!newItems.isEmpty())
        {
            // A load-more row left by an earlier page goes first, so the new rows follow the last
            // real row and moreItems stays at the end.
            int moreStart = items.size() - moreItems.size();
            items.removeAll(moreItems);
            videoAdapter.items.removeAll(moreItems);
            videoAdapter.notifyItemRangeRemoved(moreStart, moreItems.size());
            moreItems.clear();
            items.addAll(newItems);
            videoAdapter.addItems(newItems);
            binding.recyclerView.invalidate();
            // The page counter advances only when the response held rows, so an empty response
            // leaves pageNumber unchanged.
            incrementPage();
        }

        finishRefresh();
    }

    @Override
    public void hideProgress()
    {
        populateDummyItems();

        // After page zero, one VIDEOS_DUMMY_CONTENT row with no content is appended unless
        // moreItems already holds one. On page zero, populateDummyItems has just placed the
        // placeholders instead.
        if (pageNumber > 0 && moreItems.isEmpty())
        {
            moreItems.add(new MovieItem(null,
                    StringBuilders.nextId(moreItems, items.size(), 1),
                    VideoContentAdapter.ContentType.VIDEOS_DUMMY_CONTENT));
            if (!moreItems.isEmpty())
            {
                items.addAll(moreItems);
                videoAdapter.addItems(moreItems);
                binding.recyclerView.invalidate();
            }
        }

        finishRefresh();
    }

    @Override
    public void handleScheme(SchemeType type, String scheme, String id)
    {

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // Loading starts on every view creation, after the base class has built the view.
        tryStartLoad();

        return result;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Drops only the loader's link to this fragment. The loader object stays until the next
        // tryStartLoad replaces it.
        if (presenter != null)
        {
            presenter.view = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Playback is stopped or restarted on pause and resume only while the page is marked
        // visible.
        if (pageVisible)
        {
            stopPlayback();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (pageVisible)
        {
            restartAutoPlay();
        }
    }
}
