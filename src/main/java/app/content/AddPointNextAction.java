/*
 * Handles an add-point response by turning its return code into a success flag for the attached
 * view's tab; with no view attached the response is only logged.
 */
package app.content;

import static app.util.Objects.nullToEmpty;

import app.viewmodel.AddPointViewModel;
import util.log.Logger;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;

public final class AddPointNextAction implements Consumer<EmtgAddPointResponse> {

  public final AddPointPresenter presenter;

  public AddPointNextAction(AddPointPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(EmtgAddPointResponse value) {
    Logger.info(AddPointPresenter.TAG, "addPoint onNext()");

    if (this.presenter.view != null) {
      boolean success = false;
      // Only code "1" succeeds; a null code becomes empty and fails like any other value.
      if("1".equals(nullToEmpty(value.getReturnCode()))) {
        success = true;
      }

      this.presenter.view.setTab(new AddPointViewModel(success));
    }
  }


}
