package app.ui.callback;

/**
 * 縦配置で展開処理が可能なアイテムと扱うことができる汎用IF。
 */
public interface ExpandableItem extends Expandable {
}
