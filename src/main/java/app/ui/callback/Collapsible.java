package app.ui.callback;

/**
 * 縦配置で収納処理が可能なアイテムと扱うことができる汎用IF。
 */
public interface Collapsible extends Expandable {
}
