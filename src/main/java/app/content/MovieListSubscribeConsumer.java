/*
 * Subscribe callback for the movie list request: logs and expands the presenter's view as soon as
 * the subscription starts.
 */
package app.content;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import util.log.Logger;

public final class MovieListSubscribeConsumer implements Consumer<Disposable> {
    public final MovieLoader presenter;

    public MovieListSubscribeConsumer(MovieLoader movieLoader) {
        this.presenter = movieLoader;
    }

    @Override
    public final void accept(Disposable disposable) {
        MovieLoader movieLoader = this.presenter;
        Logger.debug(MovieLoader.TAG, "fetchMovieList onSubscribe()");
        // The view expanded here is collapsed again by whichever of the complete or error
        // callbacks ends the stream.
        movieLoader.view.setExpanded(true);
    }
}
