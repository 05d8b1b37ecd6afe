/*
 * Handles a failed blog-and-category fetch: logs the message and, if a view is attached, shows
 * placeholders and ends the refresh.
 */
package app.content;

import app.ui.content.BlogFragment;
import util.log.Logger;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Consumer used to handle error callbacks from fetchBlogAndCategory().
 */
public final class BlogAndCategoryErrorAction implements Consumer<Throwable> {

  public final NewsListFetcher presenter;

  public BlogAndCategoryErrorAction(NewsListFetcher presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) {

    Logger.error(NewsListFetcher.TAG, "fetchBlogAndCategory onError,, err=" + throwable.getMessage());

    // Send to View
    if (this.presenter.view != null) {
      // The attached view must be a BlogFragment; any other view type throws ClassCastException
      // here.
      final BlogFragment fragment = (BlogFragment) this.presenter.view;
      fragment.showPlaceholders();
      fragment.finishRefresh();

      Objects.requireNonNull((BlogFragment) this.presenter.view);
    }
  }
}
