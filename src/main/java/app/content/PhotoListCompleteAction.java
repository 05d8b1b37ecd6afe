/*
 * Logs the end of a photo-list stream under the presenter's tag; it receives no data, only the
 * completion signal.
 */
package app.content;

import app.ui.content.PhotoListFragment;
import util.log.Logger;
import io.reactivex.functions.Action;

/**
 * Action used to handle onComplete events from fetchPhotoList().
 */
public final class PhotoListCompleteAction implements Action {

  public final PhotoListPresenter presenter;

  public PhotoListCompleteAction(PhotoListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void run() {
    Logger.info(PhotoListPresenter.TAG, "fetchPhotoList onCompleted()");

    if (this.presenter.view != null) {
      // Throws ClassCastException if the attached view is not a PhotoListFragment.
      final PhotoListFragment fragment = (PhotoListFragment) this.presenter.view;
    }
  }
}
