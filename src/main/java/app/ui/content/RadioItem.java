/*
 * Row model for the radio list: nullable movie data, the position number used for tap lookup and
 * the entry animation, and the content type that selects the row layout.
 */
package app.ui.content;

import app.ui.feed.Placeholder;
import app.viewmodel.MovieListViewModel;

public class RadioItem extends Placeholder {
    public MovieListViewModel.MovieInfo content;
    public int position;
    public RadioAdapter.RadioContentType contentType;
    public RadioItem(MovieListViewModel.MovieInfo content, int position, RadioAdapter.RadioContentType contentType) {
        this.content = content;
        this.position = position;
        this.contentType = contentType;
    }
}
