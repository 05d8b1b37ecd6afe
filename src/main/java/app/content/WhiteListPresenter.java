/*
 * Same shape as the other presenters: a final BlogRepository and a public Previewable view, with
 * no methods beyond the constructor, so all behaviour lives in callers.
 */
package app.content;

import app.crypto.BlogRepository;
import app.ui.callback.Previewable;

/**
 * Holds the white list view and repository. The view may be null when nothing is attached.
 */
public class WhiteListPresenter {

  public Previewable view;

  public final BlogRepository repository;

  public WhiteListPresenter(final BlogRepository repository) {
    this.repository = repository;
  }

  /**
   * Log tag for this presenter's actions.
   */
  public static final String TAG = "f1";
}
