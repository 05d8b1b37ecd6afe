/*
 * Delivers each movie list emission to the presenter's view: it either hides the progress
 * indicator or shows a detail built from a MovieListViewModel.
 */
package app.content;

import app.ui.callback.ExpandableContent;
import app.viewmodel.MovieListViewModel;
import io.reactivex.functions.Consumer;
import util.log.Logger;

import java.util.List;

public final class MovieListNextConsumer implements Consumer<List> {
    public final MovieLoader presenter;

    public MovieListNextConsumer(MovieLoader movieLoader) {
        this.presenter = movieLoader;
    }

    @Override
    public final void accept(List list) {
        MovieLoader movieLoader = this.presenter;
        Logger.debug(MovieLoader.TAG, "fetchMovieList onNext()");
        // A null first element is treated as no data, so only the progress indicator is hidden and
        // no view model is built.
        if (list.get(0) == null) {
            ExpandableContent view = movieLoader.view;
            if (view != null) {
                view.hideProgress();
                return;
            }
            return;
        }
        // The view model is built even when no view is attached, and is then simply dropped.
        MovieListViewModel movieListViewModel = new MovieListViewModel(list);
        ExpandableContent view2 = movieLoader.view;
        if (view2 != null) {
            view2.showDetail(movieListViewModel);
        }
    }
}
