package app.ui.callback;

/**
 * 汎用的なフラグを扱うことができる汎用IF。
 */
public interface Flagged {
}
