/*
 * Holds the BlogRepository and the view that the top-list error and subscribe actions read; a null
 * view means none is attached.
 */
package app.content;

import app.crypto.BlogRepository;
import app.ui.callback.ExpandableView;

public class TopListPresenter {

  public ExpandableView view;

  public final BlogRepository repository;

  public TopListPresenter(final BlogRepository repository) {
    this.repository = repository;
  }

  public static final String TAG = "e1";

}
