package app.ui.callback;

/**
 * 任意の画面スクロール制御ができる汎用IF。
 */
public interface ScrollControl {

    /** 画面先頭まで移動させる */
    void scrollToTop();

    /**
     * スクロール有効時に true を設定する
     *
     * @param enabled       有効場合 true
     */
    void setScrollEnabled(final boolean enabled);
}
