package app.ui.callback;

import app.viewmodel.MenuListViewModel;

/**
 * Viewに必要な挙動を提供できる汎用IF。
 */
public interface SelectableExpandable extends Expandable {

    /**
     * 選択状態の切替
     *
     * @param viewModel     ViewModel
     * @param checked       選択状態
     */
    void setItemSelected(final MenuListViewModel viewModel, final boolean checked);
}
