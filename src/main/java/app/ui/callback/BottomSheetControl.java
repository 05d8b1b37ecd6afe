package app.ui.callback;

/**
 * BottomSheetの状態を操作できる汎用IF。
 */
public interface BottomSheetControl {

    /**
     * ドラック状態を設定する。
     *
     * @param draggable     ドラッグ可能にするならばtrue
     */
    void setDraggable(boolean draggable);

    /** 収納状態にする。 */
    void collapse();
}
