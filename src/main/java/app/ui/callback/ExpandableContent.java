/*
 * Extends Expandable with three callbacks taking error info, nothing, or a movie list view model.
 */
package app.ui.callback;

import app.api.ErrorFactory;
import app.viewmodel.MovieListViewModel;

/**
 * 詳細が展開できるコンテンツと扱うことができる汎用IF。
 */
public interface ExpandableContent extends Expandable {
    void showList(final ErrorFactory.ErrorInfo info);
    void hideProgress();
    void showDetail(final MovieListViewModel viewModel);
}
