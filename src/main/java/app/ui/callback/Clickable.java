package app.ui.callback;

/**
 * クリックを扱う汎用IF。
 */
public interface Clickable {

    /** クリック処理を起動する */
    void performClick();
}
