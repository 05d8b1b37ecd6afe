package app.ui.callback;

/**
 * 任意のタグを扱うことができる汎用IF。
 */
public interface Tagged {
}
