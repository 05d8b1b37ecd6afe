package app.ui.callback;

/**
 * Viewのリフレッシュ状態を設定できる汎用IF。
 */
public interface RefreshControl {

    /**
     * リフレッシュ状態を設定する
     *
     * @param refreshing        リフレッシュ中の場合 true
     */
    void setRefreshing(final boolean refreshing);

    /**
     * リフレッシュ有効時に true を設定する
     *
     * @param enabled       有効場合 true
     */
    void setRefreshEnabled(final boolean enabled);
}
