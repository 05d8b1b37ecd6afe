/*
 * Maps a version check result to a VersionViewModel and stores it on the attached SplashFragment;
 * without a view the result is dropped.
 */
package app.content;

import static app.util.Objects.nullToEmpty;

import e.app.ui.splash.SplashFragment;
import app.viewmodel.VersionViewModel;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

/**
 * Consumer used to handle version check results.
 */
public final class VersionNextAction implements Consumer<VersionResponse> {

  public final ApiPresenter presenter;

  public VersionNextAction(ApiPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(VersionResponse value) {
    value.toString();

    // A null status becomes empty and falls to the normal case, as does any code other than "1" or
    // "2".
    final String status = nullToEmpty(value.getAppVersion().getStatus());
    // "2": update, "1": maintenance, anything else: normal
    final VersionViewModel viewModel = "2".equals(status) ? new VersionViewModel(true, false, false)
        : "1".equals(status) ? new VersionViewModel(false, true, false)
        : new VersionViewModel(false, false, true);

    // Send to View
    if (this.presenter.view != null) {
      ((SplashFragment) this.presenter.view).versionViewModel = viewModel;
    }
  }
}
