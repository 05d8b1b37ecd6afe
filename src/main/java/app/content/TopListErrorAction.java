/*
 * Handles a failed top-list fetch: logs the message and, if a view is attached, shows placeholders
 * and ends the refresh.
 */
package app.content;

import app.ui.content.HomeFragment;
import util.log.Logger;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Consumer used to handle error callbacks from fetchTopList().
 */
public final class TopListErrorAction implements Consumer<Throwable> {

  public final TopListPresenter presenter;

  public TopListErrorAction(TopListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) {

    Logger.error(TopListPresenter.TAG, "fetchTopList onError,, err=" + throwable.getMessage());

    // Send to View
    if (this.presenter.view != null) {
      // The attached view must be a HomeFragment; any other view type throws ClassCastException
      // here.
      final HomeFragment fragment = (HomeFragment) this.presenter.view;
      fragment.showPlaceholders();
      fragment.finishRefresh();

      Objects.requireNonNull((HomeFragment) this.presenter.view);
    }
  }
}
