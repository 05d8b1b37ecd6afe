package app.content;

import app.viewmodel.MenuListViewModel;
import util.log.Logger;
import io.reactivex.functions.Consumer;

/**
 * Consumer used to handle error callbacks from fetchMenu().
 */
public final class MenuErrorAction implements Consumer<Throwable> {

  public final MenuListPresenter presenter;

  public MenuErrorAction(MenuListPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * On failure the view gets the default menu with the flag set to true. A successful load passes
   * false.
   */
  @Override public void accept(Throwable throwable) {

    Logger.error(MenuListPresenter.TAG, "fetchMenu onError,, err=" + throwable.getMessage());

    if (this.presenter.view != null) {

      // Set default viewModel when error
      final MenuListViewModel viewModel = MenuListViewModel.createDefault();

      // Send to View
      if (this.presenter.view != null) {
        this.presenter.view.setItemSelected(viewModel, true);
      }
    }
  }
}
