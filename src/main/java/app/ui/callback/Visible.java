package app.ui.callback;

/**
 * 表示状態を扱うことができる汎用IF。
 */
public interface Visible {

    /**
     * @return 表示中の場合 true を返す
     */
    boolean isShown();
}
