/*
 * Requests a page of blog entries for one user through the repository and wires the results into a
 * caching step and the view callbacks. Fetching runs on the io scheduler. Everything after
 * observeOn, including the caching step, runs on the Android main thread.
 */
package app.content;

import io.reactivex.schedulers.Schedulers;

import app.crypto.BlogRepository;
import app.ui.callback.ExpandableItem;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NewsListFetcher {
    public static final String TAG = "x0";
    public final BlogRepository api;
    public ExpandableItem view;

    public NewsListFetcher(BlogRepository blogRepository) {
        this.api = blogRepository;
    }

    public void fetchBlogList(String snsUid, String page, String limit, boolean refresh) {
        // doOnNext passes each emission to BlogListCacheAction, which is given snsUid, before
        // BlogNextConsumer receives it.
        this.api.fetchBlogs(snsUid, page, limit, refresh).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new BlogListCacheAction(snsUid)).subscribe(new BlogNextConsumer(this, snsUid), new BlogErrorConsumer(this), new BlogListCompleteAction(this), new BlogListOnSubscribeAction(this));
    }
}
