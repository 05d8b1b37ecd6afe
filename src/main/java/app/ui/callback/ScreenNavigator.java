package app.ui.callback;

import android.net.Uri;

import app.viewmodel.AddPointViewModel;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * 画面内遷移を制御するIF。
 */
public interface ScreenNavigator {

    /** 画面表示遷移方法 */
    enum TransitionType {
        /** アニメーションなし */
        NONE,
        /** 右からビューの位置まで移動 */
        SLIDE_RIGHT,
        /** 下からビューの位置まで移動 */
        SLIDE_BOTTOM,
        /** 右からビューの位置まで移動、左へビューを消す */
        SLIDE_RIGHT_LEFT,
        /** フェードイン、フェードアウト */
        FADE_IN_OUT,
    }

    /** Tab定義 */
    enum Tab {
        /** ホーム */
        HOME(1, CustomBottomNavigationViewBar.Tab.HOME),
        /** チケット */
        TICKET(2, CustomBottomNavigationViewBar.Tab.TICKET),
        /** マイページ */
        MY_PAGE(3, CustomBottomNavigationViewBar.Tab.MY_PAGE),
        /** メニュー */
        MENU(4, CustomBottomNavigationViewBar.Tab.MENU),

        /**
         * The id -1 lies outside the real ids 1 to 4. It still maps to the HOME bar item, so every
         * value has a bar target.
         */
        INVALID(-1, CustomBottomNavigationViewBar.Tab.HOME),
        ;

        /**
         * Public and not final, so callers can reassign both fields on the shared enum constants.
         */
        public int tabId;
        public CustomBottomNavigationViewBar.Tab navItem;

        Tab(final int tabId, final CustomBottomNavigationViewBar.Tab navItem) {
            this.tabId = tabId;
            this.navItem = navItem;
        }
    }

    void setTab(final AddPointViewModel viewModel);

    /**
     * Fragment画面を表示する。
     *
     * @param fragment      Fragment
     * @param type          画面表示遷移方法
     */
    void showScreen(final androidx.fragment.app.Fragment fragment, final TransitionType type);

    /**
     * Fragment画面を削除する。
     *
     * @param fragment      Fragment
     * @param type          画面表示遷移方法
     */
    void hideScreen(final androidx.fragment.app.Fragment fragment, final TransitionType type);

    /**
     * {@link Uri} が処理できるURIかを判定する。
     *
     * @param uri       任意のURI
     * @return 処理対応でるならば true を返却。
     */
    boolean canHandle(final Uri uri);
}
