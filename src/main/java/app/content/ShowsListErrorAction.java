package app.content;

import app.api.ErrorFactory;
import util.log.Logger;
import io.reactivex.functions.Consumer;

/**
 * Consumer used to handle error callbacks from fetchShowsList().
 */
public final class ShowsListErrorAction implements Consumer<Throwable> {

  public final NewsLoader presenter;

  public ShowsListErrorAction(NewsLoader presenter) {
    this.presenter = presenter;
  }

  /**
   * Shows the default error item and then collapses the view. With no view attached, only the log
   * entry remains.
   */
  @Override public void accept(Throwable throwable) {

    Logger.error(NewsLoader.TAG, "fetchShowsList onError,, err=" + throwable.getMessage());

    // Notify the view about the error
    if (this.presenter.view != null) {
      this.presenter.view.showItems(ErrorFactory.createDefaultError());
      this.presenter.view.setExpanded(false);
    }
  }
}
