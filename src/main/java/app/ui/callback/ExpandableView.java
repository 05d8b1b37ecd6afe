package app.ui.callback;

/**
 * 縦配置で展開処理が可能なViewと扱うことができる汎用IF。
 */
public interface ExpandableView extends Expandable {
}
