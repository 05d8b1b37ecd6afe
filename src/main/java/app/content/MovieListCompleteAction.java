/*
 * Completion callback for the movie list request: logs the event and collapses the presenter's
 * view, undoing the expansion made by the subscribe callback.
 */
package app.content;

import app.ui.callback.Expandable;
import io.reactivex.functions.Action;
import util.log.Logger;

public final class MovieListCompleteAction implements Action {
    public final MovieLoader presenter;

    public MovieListCompleteAction(MovieLoader movieLoader) {
        this.presenter = movieLoader;
    }

    @Override
    public final void run() {
        MovieLoader movieLoader = this.presenter;
        Logger.debug(MovieLoader.TAG, "fetchMovieList onCompleted()");
        Expandable expandable = movieLoader.view;
        // When the view field is null, completion only logs.
        if (expandable != null) {
            expandable.setExpanded(false);
        }
    }
}
