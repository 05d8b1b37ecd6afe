package app.ui.callback;

/**
 * Viewに展開処理を通知できる汎用IF。
 */
public interface Expandable {

    /**
     * 展開状態の切替
     *
     * @param expanded      展開対象の場合 true
     */
    void setExpanded(final boolean expanded);
}
