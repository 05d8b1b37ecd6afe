/*
 * Runs when a top-list fetch is subscribed: logs the event and checks that the presenter's view is
 * a non-null HomeFragment.
 */
package app.content;

import app.ui.content.HomeFragment;
import util.log.Logger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Consumer used to handle onSubscribe events from fetchTopList().
 */
public final class TopListOnSubscribeAction implements Consumer<Disposable> {

  public final TopListPresenter presenter;

  public TopListOnSubscribeAction(TopListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Disposable disposable) {
    Logger.info(TopListPresenter.TAG, "fetchTopList onSubscribe()");

    // Throws NullPointerException with no view attached, or ClassCastException for another view
    // type.
    Objects.requireNonNull((HomeFragment) this.presenter.view);
  }
}
