package app.content;

import app.crypto.BlogRepository;
import app.ui.callback.Previewable;

/**
 * Holds the shows list view and repository. The view may be null when nothing is attached.
 */
public class ShowsListPresenter {

  public Previewable view;

  public final BlogRepository repository;

  public ShowsListPresenter(final BlogRepository repository) {
    this.repository = repository;
  }

  /**
   * Log tag for this presenter's actions.
   */
  public static final String TAG = "f1";
}
