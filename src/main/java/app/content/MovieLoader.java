/*
 * Loads one page of movie content for a content id. The page comes from the shared ResponseCache
 * when it already holds it, and from the remote API otherwise. Ids "1", "2" and "100" each have
 * their own cache list, and a reload first clears that list. Either source becomes an Observable
 * that runs on the io scheduler and delivers on the Android main thread. Each emission passes
 * through MovieListDoOnNext and then reaches the four MovieList callbacks, which receive this
 * loader.
 */
package app.content;

import io.reactivex.schedulers.Schedulers;

import app.crypto.BlogRepository;
import app.crypto.ResponseCache;
import app.api.SignatureConfig;
import app.ui.callback.ExpandableContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;

public class MovieLoader {

    public static final String TAG = "a1";

    public final BlogRepository apiHolder;

    /**
     * Public and never set here; it is attached from outside so the callbacks can reach the
     * screen.
     */
    public ExpandableContent view;

    public MovieLoader(BlogRepository apiHolder) {
        this.apiHolder = apiHolder;
    }

    public final void loadMovies(String contentId, String id, String title, boolean reload) {
        BlogRepository repository = this.apiHolder;
        ResponseCache instance = ResponseCache.getInstance();
        boolean hasMoviePage;

        // A reload with an unknown id clears nothing; the lookup below treats that id as not
        // cached.
        if (reload) {
            switch (contentId) {
                case "1":
                    instance.movieItems.clear();
                    break;
                case "2":
                    instance.movieFeatured.clear();
                    break;
                case "100":
                    instance.movieRanking.clear();
                    break;
            }
        }

        switch (contentId) {
            case "1":
                hasMoviePage = instance.hasMoviePage(instance.movieItems, id, title);
                break;
            case "2":
                hasMoviePage = instance.hasMoviePage(instance.movieFeatured, id, title);
                break;
            case "100":
                hasMoviePage = instance.hasMoviePage(instance.movieRanking, id, title);
                break;
            default:
                // Any id other than "1", "2" and "100" always goes to the API branch.
                hasMoviePage = false;
                break;
        }

        Observable observable;
        if (hasMoviePage) {
            // 65535 is the char value of -1 and means no id matched. The hashCode switch narrows
            // the case and equals() confirms it; for example, "100".hashCode() is 49*31*31 + 48*31
            // + 48 = 48625.
            char caseIndex = 65535;
            List<EmtgMovieResponse> emtgMovieResponseList;
            switch (contentId.hashCode()) {
                case 49:
                    if (contentId.equals("1")) {
                        caseIndex = 0;
                    }
                    break;
                case 50:
                    if (contentId.equals("2")) {
                        caseIndex = 1;
                    }
                    break;
                case 48625:
                    if (contentId.equals("100")) {
                        caseIndex = 2;
                    }
                    break;
            }
            switch (caseIndex) {
                case 0:
                    // Paging holds the list's own monitor, so it is excluded only against writers
                    // that lock the same list.
                    synchronized (instance.movieItems) {
                        emtgMovieResponseList = instance.pageMovies(instance.movieItems, id, title);
                    }
                    break;
                case 1:
                    synchronized (instance.movieFeatured) {
                        emtgMovieResponseList = instance.pageMovies(instance.movieFeatured, id, title);
                    }
                    break;
                case 2:
                    synchronized (instance.movieRanking) {
                        emtgMovieResponseList = instance.pageMovies(instance.movieRanking, id, title);
                    }
                    break;
                // Not reached in practice, because hasMoviePage is false for every other id, which
                // takes the API branch instead.
                default:
                    emtgMovieResponseList = new ArrayList();
                    break;
            }
            // just() emits the cached page once and then completes, so the callbacks see the same
            // onNext/onComplete sequence as an API response.
            observable = Observable.just(emtgMovieResponseList);
        } else {
            SignatureConfig config = SignatureConfig.instance;
            // The last three arguments carry the content id, id and title. The leading literals
            // and the two SignatureConfig hashes go unchanged with every request.
            observable = repository.api.getMovieContentList("3.1.3", config.appHash, config.baseHash, "162", "216", "1", "1", contentId, id, title);
        }

        // subscribeOn puts the API call or just() emission on an io thread. Because observeOn
        // comes first, doOnNext and all four callbacks run on the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MovieListDoOnNext(contentId))
                .subscribe(
                        new MovieListNextConsumer(this),
                        new MovieListErrorConsumer(this),
                        new MovieListCompleteAction(this),
                        new MovieListSubscribeConsumer(this)
                );
    }

}
