package app.ui.callback;

/**
 * 画面遷移を管理するIF。
 */
public interface FragmentHost {

    /** 一つ前の画面へ戻る */
    void goBack();

    /** 別画面へ遷移する */
    void navigateTo(final String urlString);

    /** 指定のダイアログを起動する */
    void addScreen(final androidx.fragment.app.Fragment dialog, final String tag);
}
