package app.content;

import util.log.Logger;
import io.reactivex.functions.Action;

/**
 * Action used to handle onComplete events from fetchMenu().
 */
public final class MenuCompleteAction implements Action {

  public final MenuListPresenter presenter;

  public MenuCompleteAction(MenuListPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Collapses the view expanded on subscribe. This is skipped when no view is attached.
   */
  @Override public void run() {
    Logger.info(MenuListPresenter.TAG, "fetchMenu onCompleted()");

    // Send to View
    if (this.presenter.view != null) {
      this.presenter.view.setExpanded(false);
    }
  }
}
