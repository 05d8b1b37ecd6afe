package app.ui.callback;

import android.content.Context;

/**
 * 実行時のコンテキスト取得ができる汎用IF。
 */
public interface ContextAttachable {

    /**
     * {@link Context} 取得ができるIF
     *
     * @param context       コンテキスト
     */
    void attach(Context context);
}
