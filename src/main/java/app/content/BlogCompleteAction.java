/*
 * Completion callback for a blog load run by NewsListFetcher. It logs the completion under
 * NewsListFetcher.TAG and then reads the fetcher's view. When that view is not null it is cast to
 * BlogFragment, so any other ExpandableItem would throw ClassCastException.
 */
package app.content;

import io.reactivex.functions.Action;

import app.ui.callback.ExpandableItem;
import app.ui.content.BlogFragment;
import util.log.Logger;

public final class BlogCompleteAction implements Action {

    public final NewsListFetcher presenter;

    public BlogCompleteAction(NewsListFetcher newsListFetcher) {
        this.presenter = newsListFetcher;
    }

    @Override
    public final void run() {
        NewsListFetcher newsListFetcher = this.presenter;
        Logger.info(NewsListFetcher.TAG, "fetchBlogAndCategory onCompleted()");
        ExpandableItem viewItem = newsListFetcher.view;
        if (viewItem != null) {
            BlogFragment blogFragment = (BlogFragment) viewItem;
        }
    }
}
