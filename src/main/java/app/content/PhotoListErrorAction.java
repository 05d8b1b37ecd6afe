/*
 * Handles a failed photo-list fetch: logs the message and, if a view is attached, resets its photo
 * list and ends the refresh.
 */
package app.content;

import app.ui.content.PhotoListFragment;
import util.log.Logger;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Consumer used to handle error callbacks from fetchPhotoList().
 */
public final class PhotoListErrorAction implements Consumer<Throwable> {

  public final PhotoListPresenter presenter;

  public PhotoListErrorAction(PhotoListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) {

    Logger.error(PhotoListPresenter.TAG, "fetchPhotoList onError,, err=" + throwable.getMessage());

    // Send to View
    if (this.presenter.view != null) {
      // The attached view must be a PhotoListFragment; any other view type throws
      // ClassCastException here.
      final PhotoListFragment fragment = (PhotoListFragment) this.presenter.view;
      fragment.resetPhotoList();
      fragment.finishRefresh();

      Objects.requireNonNull((PhotoListFragment) this.presenter.view);
    }
  }
}
