/*
 * Logs the subscription of a menu fetch and expands the view; MenuCompleteAction collapses it
 * again on completion.
 */
package app.content;

import util.log.Logger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Consumer used to handle onSubscribe events from fetchMenu().
 */
public final class MenuOnSubscribeAction implements Consumer<Disposable> {

  public final MenuListPresenter presenter;

  public MenuOnSubscribeAction(MenuListPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The view is not null-checked here, so subscribing with no view attached throws
   * NullPointerException.
   */
  @Override public void accept(Disposable disposable) {
    Logger.info(MenuListPresenter.TAG, "fetchMenu onSubscribe()");

    // Send to View
    this.presenter.view.setExpanded(true);
  }
}
