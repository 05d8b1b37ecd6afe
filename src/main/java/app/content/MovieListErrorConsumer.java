/*
 * Error callback for the movie list request: logs the throwable, shows a default error in the
 * view's list and collapses the view.
 */
package app.content;

import app.api.ErrorFactory;
import app.ui.callback.ExpandableContent;
import io.reactivex.functions.Consumer;
import util.log.Logger;
import app.util.StringBuilders;

public final class MovieListErrorConsumer implements Consumer<Throwable> {
    public final MovieLoader presenter;

    public MovieListErrorConsumer(MovieLoader movieLoader) {
        this.presenter = movieLoader;
    }

    @Override
    public final void accept(Throwable th) {
        MovieLoader movieLoader = this.presenter;
        Logger.error(MovieLoader.TAG, StringBuilders.appendToString(th, StringBuilders.create("fetchMovieList onError,, err=")));
        ExpandableContent expandableContent = movieLoader.view;
        // In RxJava an error ends the stream without running the completion action, so the view
        // has to be collapsed here. With no view attached, the error is only logged.
        if (expandableContent != null) {
            expandableContent.showList(ErrorFactory.createDefaultError());
            movieLoader.view.setExpanded(false);
        }
    }
}
