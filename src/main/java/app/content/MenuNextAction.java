/*
 * Wraps each successful menu result in a MenuListViewModel and passes it to the attached view with
 * false; the error handler passes a default model with true.
 */
package app.content;

import app.viewmodel.MenuListViewModel;
import util.log.Logger;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer used to handle success callbacks from fetchMenu().
 */
public final class MenuNextAction implements Consumer<List> {

  public final MenuListPresenter presenter;

  public MenuNextAction(MenuListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(List menuInfos) {
    Logger.info(MenuListPresenter.TAG, "fetchMenu onNext()");

    // Built even without a view, and then dropped.
    final MenuListViewModel viewModel = new MenuListViewModel(menuInfos);

    // Send to View
    if (this.presenter.view != null) {
      this.presenter.view.setItemSelected(viewModel, false);
    }
  }
}
