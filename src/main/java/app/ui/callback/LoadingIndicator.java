package app.ui.callback;

/**
 * 汎用ロード処理の開始を伝達するIF。
 */
public interface LoadingIndicator {

    /** ロード開始を伝達する */
    void onLoadStart();

    /**
     * ロード開始状態を設定する
     *
     * @param enabled       ロード中の場合 true
     */
    void setLoading(final boolean enabled);
}
