/*
 * Stores a freshly fetched movie list into the shared ResponseCache singleton, choosing the target
 * list by the movie type string given at construction.
 */
package app.content;

import app.crypto.ResponseCache;
import io.reactivex.functions.Consumer;
import util.log.Logger;

import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;

public final class MovieListDoOnNext implements Consumer<List<EmtgMovieResponse>> {
    public final String movieType;

    public MovieListDoOnNext(String str) {
        this.movieType = str;
    }

    @Override
    public final void accept(List<EmtgMovieResponse> list) {
        Logger.debug("fetchMovieList doOnNext()");
        // Nothing is stored for an empty list, a null first element, or a first element whose
        // isMyCached is true, so responses already from the cache are not written back.
        if (!list.isEmpty() && list.get(0) != null && !list.get(0).isMyCached()) {
            ResponseCache responseCache = ResponseCache.getInstance();
            String str = this.movieType;
            // Type "1" goes to movieItems, "2" to movieFeatured and "100" to movieRanking; any
            // other type stores nothing.
            switch (str) {
                case "1":
                    // Each write locks the target list itself, so other code synchronizing on that
                    // same list cannot interleave with markAndAddMovies.
                    synchronized (responseCache.movieItems) {
                        responseCache.markAndAddMovies(list, responseCache.movieItems);
                    }
                    return;
                case "2":
                    synchronized (responseCache.movieFeatured) {
                        responseCache.markAndAddMovies(list, responseCache.movieFeatured);
                    }
                    return;
                case "100":
                    synchronized (responseCache.movieRanking) {
                        responseCache.markAndAddMovies(list, responseCache.movieRanking);
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
