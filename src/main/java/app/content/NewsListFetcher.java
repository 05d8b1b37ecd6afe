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

    public void fetchNewsList(String str, String str2, String str3, boolean z) {
        // Results arrive on the Android main thread, so the cache step and all callbacks run
        // there. The cache step runs before the next handler.
        this.api.fetchBlogs(str, str2, str3, z).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new BlogListCacheAction(str)).subscribe(new BlogNextConsumer(this, str), new BlogErrorConsumer(this), new BlogListCompleteAction(this), new BlogListOnSubscribeAction(this));
    }
}
