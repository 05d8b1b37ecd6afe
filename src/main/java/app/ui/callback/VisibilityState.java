package app.ui.callback;

/**
 * Viewの可変状態を定義した汎用Enum。
 */
public enum VisibilityState {

    /** 表示しない */
    INVISIBLE,
    /** 初回アニメあり */
    VISIBLE_FIRST_ANIME,
    /** アニメなし */
    VISIBLE_NO_ANIME,
}
