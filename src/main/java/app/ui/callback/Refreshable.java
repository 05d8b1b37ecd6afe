package app.ui.callback;

/**
 * 情報再取得の開始を要求できる汎用IF。
 */
public interface Refreshable {

    /** 再取得開始 */
    void refresh();
}
