/*
 * Loads one page of news for a content id. The page is served from the ResponseCache list for that
 * id when present, and from the remote API otherwise. Ids "1", "5", "12" and "100" each have their
 * own list, and a reload empties that list before the lookup. The chosen Observable is subscribed
 * on the io scheduler and observed on the main thread. NewsListConsumer then caches API pages, and
 * the four NewsList callbacks receive this loader so they can reach view.
 */
package app.content;

import io.reactivex.schedulers.Schedulers;

import app.crypto.BlogRepository;
import app.crypto.ResponseCache;
import app.api.SignatureConfig;
import app.ui.callback.ExpandableList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;

public class NewsLoader {

    public static final String TAG = "b1";

    public final BlogRepository apiHolder;

    /**
     * Assigned from outside. ShowsCompleteAction and ShowsNextConsumer check it for null;
     * ShowsSubscribeConsumer uses it directly, so it must be set before a subscription starts
     * there.
     */
    public ExpandableList view;

    public NewsLoader(BlogRepository apiHolder) {
        this.apiHolder = apiHolder;
    }

    public final void loadNews(String contentId, String id, String title, boolean reload) {
        BlogRepository repository = this.apiHolder;
        ResponseCache instance = ResponseCache.getInstance();
        boolean hasNewsPage;

        // Clearing runs before the lookup, so a reload never reuses pages cached by earlier loads
        // of the same id.
        if (reload) {
            switch (contentId) {
                case "1":
                    instance.newsItems.clear();
                    break;
                case "5":
                    instance.newsFeatured.clear();
                    break;
                case "12":
                    instance.newsRanking.clear();
                    break;
                case "100":
                    instance.newsHeadlines.clear();
                    break;
            }
        }

        switch (contentId) {
            case "1":
                hasNewsPage = instance.hasNewsPage(instance.newsItems, id, title);
                break;
            case "5":
                hasNewsPage = instance.hasNewsPage(instance.newsFeatured, id, title);
                break;
            case "12":
                hasNewsPage = instance.hasNewsPage(instance.newsRanking, id, title);
                break;
            case "100":
                hasNewsPage = instance.hasNewsPage(instance.newsHeadlines, id, title);
                break;
            default:
                // Any unknown id skips the cache and is requested from the API with that id as
                // sent.
                hasNewsPage = false;
                break;
        }

        Observable observable;
        if (hasNewsPage) {
            // 65535 is (char) -1 and means no match. The hash cases are String.hashCode values:
            // "1" is 49, "5" is 53, "12" is 49*31 + 50 = 1569, and "100" is 48625; equals() guards
            // against hash collisions.
            char caseIndex = 65535;
            List<EmtgNewsResponse> emtgNewsResponseList;
            switch (contentId.hashCode()) {
                case 49:
                    if (contentId.equals("1")) {
                        caseIndex = 0;
                    }
                    break;
                case 53:
                    if (contentId.equals("5")) {
                        caseIndex = 1;
                    }
                    break;
                case 1569:
                    if (contentId.equals("12")) {
                        caseIndex = 2;
                    }
                    break;
                case 48625:
                    if (contentId.equals("100")) {
                        caseIndex = 3;
                    }
                    break;
            }
            switch (caseIndex) {
                case 0:
                    // Holds the same monitor that NewsListConsumer takes when it appends a page to
                    // this list.
                    synchronized (instance.newsItems) {
                        emtgNewsResponseList = instance.pageNews(instance.newsItems, id, title);
                    }
                    break;
                case 1:
                    synchronized (instance.newsFeatured) {
                        emtgNewsResponseList = instance.pageNews(instance.newsFeatured, id, title);
                    }
                    break;
                case 2:
                    synchronized (instance.newsRanking) {
                        emtgNewsResponseList = instance.pageNews(instance.newsRanking, id, title);
                    }
                    break;
                case 3:
                    synchronized (instance.newsHeadlines) {
                        emtgNewsResponseList = instance.pageNews(instance.newsHeadlines, id, title);
                    }
                    break;
                // Unreachable for the ids above, because hasNewsPage is false for every other id.
                default:
                    emtgNewsResponseList = new ArrayList();
                    break;
            }
            // A cached page is emitted once through just(), and the same pipeline below processes
            // it.
            observable = Observable.just(emtgNewsResponseList);
        } else {
            SignatureConfig config = SignatureConfig.instance;
            // The content id, id and title are the only per-call arguments; the rest is the same
            // on every request.
            observable = repository.api.getNewsContentList("3.1.3", config.appHash, config.baseHash, "162", "216", "1", "1", contentId, id, title);
        }

        // doOnNext sits after observeOn, so NewsListConsumer writes the cache on the main thread
        // just before each NewsListNextAction call.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new NewsListConsumer(contentId))
                .subscribe(
                        new NewsListNextAction(this),
                        new NewsListErrorConsumer(this),
                        new NewsListCompleteAction(this),
                        new NewsListSubscribeConsumer(this)
                );
    }

}
