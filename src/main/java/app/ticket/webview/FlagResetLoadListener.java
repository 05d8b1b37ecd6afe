package app.ticket.webview;

import app.ui.callback.Clickable;

import jp.quatedor.emtghelperlib.EmtgHelperInterface;

/**
 * On each page load, clicks the RedirectWebFragment's activeFragment if a login just finished,
 * then clears loginFinished so the click happens once per login. activeFragment must implement
 * Clickable at that moment.
 */
public class FlagResetLoadListener implements EmtgHelperInterface.OnLoadInterface {
    public final RedirectWebFragment fragment;

    public FlagResetLoadListener(RedirectWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void pageLoaded() {
        if (fragment.loginFinished) {
            ((Clickable) fragment.activeFragment).performClick();
        }
        this.fragment.loginFinished = false;
    }
}
