/*
 * Error callback for a blog load run by NewsListFetcher. RxJava passes the error as an Object,
 * which is cast to Throwable so its message can be logged. An attached view is treated as a
 * BlogFragment that shows placeholders and ends its refresh.
 */
package app.content;

import io.reactivex.functions.Consumer;

import app.ui.callback.ExpandableItem;
import app.ui.content.BlogFragment;
import util.log.Logger;

public final class BlogErrorConsumer implements Consumer {

    public final NewsListFetcher presenter;

    public BlogErrorConsumer(NewsListFetcher newsListFetcher) {
        this.presenter = newsListFetcher;
    }

    @Override
    public final void accept(Object obj) {
        NewsListFetcher newsListFetcher = this.presenter;
        Throwable th = (Throwable) obj;
        Logger.error(NewsListFetcher.TAG, "fetchBlogList onError,, err=" + th.getMessage());
        ExpandableItem viewItem = newsListFetcher.view;
        // With no view attached the error is only logged, and nothing on screen changes.
        if (viewItem != null) {
            BlogFragment blogFragment = (BlogFragment) viewItem;
            blogFragment.showPlaceholders();
            blogFragment.finishRefresh();
        }
    }
}
