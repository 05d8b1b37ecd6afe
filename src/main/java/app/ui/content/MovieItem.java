/*
 * Holds one movie list row: the movie data, a row id, and the VideoContentAdapter content type
 * passed in as the view type. The constructor only stores the three values, and all fields stay
 * public and can be changed later.
 */
package app.ui.content;

import app.client.core.main.ui.content.VideoContentAdapter;

import app.ui.feed.Placeholder;
import app.viewmodel.MovieListViewModel;

/**
 * Row model for MovieListFragment. content is null for placeholder rows (INVALID and
 * VIDEOS_DUMMY_CONTENT).
 */
public class MovieItem extends Placeholder
{
    public MovieListViewModel.MovieInfo content;

    /**
     * Row id matched by onPositionChanged. It is separate from the index in the list.
     */
    public int position;
    public VideoContentAdapter.ContentType type;

    public MovieItem(MovieListViewModel.MovieInfo playable,
                        int position,
                        VideoContentAdapter.ContentType viewType)
    {
        content = playable;

        this.position = position;
        this.type = viewType;
    }
}
