package app.ui.callback;

import android.view.View;

/**
 * 配下の要素への対応ができる汎用IF。
 */
public interface ItemBinder {

    /**
     * Viewへの動的処理対応
     *
     * @param v     View
     * @param index Index
     */
    void bindView(final View v, final int index);

    /**
     * 選択処理対応
     *
     * @param index Index
     */
    void selectIndex(final int index);
}
