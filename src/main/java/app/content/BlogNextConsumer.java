/*
 * Next-item callback for a blog load, built with the category id of the request. A list whose
 * first element is null counts as no data: the BlogFragment shows placeholders and stops
 * refreshing. Any other list is wrapped with the category id in a BlogListViewModel and appended
 * to the fragment.
 */
package app.content;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.ui.callback.ExpandableItem;
import app.ui.content.BlogFragment;
import app.viewmodel.BlogListViewModel;
import util.log.Logger;

public final class BlogNextConsumer implements Consumer {

    public final NewsListFetcher presenter;

    public final String categoryId;

    public BlogNextConsumer(NewsListFetcher newsListFetcher, String str) {
        this.presenter = newsListFetcher;
        this.categoryId = str;
    }

    @Override
    public final void accept(Object obj) {
        NewsListFetcher newsListFetcher = this.presenter;
        List list = (List) obj;
        Logger.info(NewsListFetcher.TAG, "fetchBlogList onNext()");
        // get(0) throws IndexOutOfBoundsException on an empty list, so the stream has to emit at
        // least one element.
        if (list.get(0) == null) {
            ExpandableItem viewItem = newsListFetcher.view;
            if (viewItem != null) {
                BlogFragment blogFragment = (BlogFragment) viewItem;
                blogFragment.showPlaceholders();
                blogFragment.finishRefresh();
                return;
            }
            return;
        }
        // The model is built even when no view is attached; it is then dropped without being
        // shown.
        BlogListViewModel blogListViewModel = new BlogListViewModel(list, categoryId);
        ExpandableItem viewItem2 = newsListFetcher.view;
        if (viewItem2 != null) {
            BlogFragment blogFragment2 = (BlogFragment) viewItem2;
            blogFragment2.appendBlogs(blogListViewModel);
        }
    }
}
