/*
 * Runs when a photo-list fetch is subscribed: logs the event and checks that the presenter's view
 * is a non-null PhotoListFragment.
 */
package app.content;

import app.ui.content.PhotoListFragment;
import util.log.Logger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Consumer used to handle onSubscribe events from fetchPhotoList().
 */
public final class PhotoListOnSubscribeAction implements Consumer<Disposable> {

  public final PhotoListPresenter presenter;

  public PhotoListOnSubscribeAction(PhotoListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Disposable disposable) {
    Logger.info(PhotoListPresenter.TAG, "fetchPhotoList onSubscribe()");

    // Throws NullPointerException with no view attached, or ClassCastException for another view
    // type.
    Objects.requireNonNull((PhotoListFragment) this.presenter.view);
  }
}
