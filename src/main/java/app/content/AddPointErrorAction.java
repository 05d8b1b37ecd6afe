/*
 * Handles a failed add-point request: logs the error message under the presenter's tag and, when a
 * view is attached, sets its tab from an AddPointViewModel built with false.
 */
package app.content;

import app.viewmodel.AddPointViewModel;
import util.log.Logger;
import io.reactivex.functions.Consumer;

public final class AddPointErrorAction implements Consumer<Throwable> {

  public final AddPointPresenter presenter;

  public AddPointErrorAction(AddPointPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) {

    Logger.error(AddPointPresenter.TAG, "addPoint onError,, err=" + throwable.getMessage());

    if (this.presenter.view != null) {
      this.presenter.view.setTab(new AddPointViewModel(false));
    }
  }


}
