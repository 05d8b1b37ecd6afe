/*
 * Runs when a blog-list fetch is subscribed: logs the event and checks that the presenter's view
 * is a non-null BlogFragment.
 */
package app.content;

import app.ui.content.BlogFragment;
import util.log.Logger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Consumer used to handle onSubscribe events from fetchBlogList().
 */
public final class BlogListOnSubscribeAction implements Consumer<Disposable> {

  public final NewsListFetcher presenter;

  public BlogListOnSubscribeAction(NewsListFetcher presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Disposable disposable) {
    Logger.info(NewsListFetcher.TAG, "fetchBlogList onSubscribe()");

    // Throws NullPointerException with no view attached, or ClassCastException for another view
    // type.
    Objects.requireNonNull((BlogFragment) this.presenter.view);
  }
}
