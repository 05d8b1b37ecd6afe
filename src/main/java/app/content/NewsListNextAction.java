/*
 * Turns a news-list result into a NewsListViewModel for the attached view, or shows the empty
 * state when the first entry is null.
 */
package app.content;

import app.viewmodel.NewsListViewModel;
import util.log.Logger;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer used to handle success callbacks from fetchNewsList().
 */
public final class NewsListNextAction implements Consumer<List> {

  public final NewsLoader presenter;

  public NewsListNextAction(NewsLoader presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(List value) {
    Logger.info(NewsLoader.TAG, "fetchNewsList onNext()");

    // The list must hold at least one element for get(0); a null first entry stands for no news.
    if (value.get(0) == null) {
      if (this.presenter.view != null) {
        this.presenter.view.showEmpty();
      }
      return;
    }

    final NewsListViewModel viewModel = new NewsListViewModel(value);

    // Send to View
    if (this.presenter.view != null) {
      this.presenter.view.showItem(viewModel);
    }
  }
}
