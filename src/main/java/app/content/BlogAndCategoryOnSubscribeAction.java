/*
 * Runs when a blog-and-category fetch is subscribed: logs the event and checks that the
 * presenter's view is a non-null BlogFragment.
 */
package app.content;

import app.ui.content.BlogFragment;
import util.log.Logger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Consumer used to handle onSubscribe events from fetchBlogAndCategory().
 */
public final class BlogAndCategoryOnSubscribeAction implements Consumer<Disposable> {

  public final NewsListFetcher presenter;

  public BlogAndCategoryOnSubscribeAction(NewsListFetcher presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Disposable disposable) {
    Logger.info(NewsListFetcher.TAG, "fetchBlogAndCategory onSubscribe()");

    // Throws NullPointerException with no view attached, or ClassCastException for another view
    // type.
    Objects.requireNonNull((BlogFragment) this.presenter.view);
  }
}
