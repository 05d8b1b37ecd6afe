/*
 * Logs the end of a blog-list stream under the fetcher's tag; it receives no data, only the
 * completion signal.
 */
package app.content;

import app.ui.content.BlogFragment;
import util.log.Logger;
import io.reactivex.functions.Action;

/**
 * Action used to handle onComplete events from fetchBlogList().
 */
public final class BlogListCompleteAction implements Action {

  public final NewsListFetcher presenter;

  public BlogListCompleteAction(NewsListFetcher presenter) {
    this.presenter = presenter;
  }

  @Override public void run() {
    Logger.info(NewsListFetcher.TAG, "fetchBlogList onCompleted()");

    if (this.presenter.view != null) {
      // Throws ClassCastException if the attached view is not a BlogFragment.
      final BlogFragment fragment = (BlogFragment) this.presenter.view;
    }
  }
}
