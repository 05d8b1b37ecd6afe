package app.ui.callback;

/**
 * 選択状態を扱うことができる汎用IF。
 */
public interface Checkable {

    /**
     * @return 選択状態であればtrue
     */
    boolean isChecked();
}
