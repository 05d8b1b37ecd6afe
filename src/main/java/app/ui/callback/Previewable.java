package app.ui.callback;

/**
 * プレビューを扱うことができる汎用IF。
 */
public interface Previewable {
}
