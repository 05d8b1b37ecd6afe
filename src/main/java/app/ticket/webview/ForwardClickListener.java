/*
 * Forward-arrow listener that moves the fragment's WebView one history entry forward. When there
 * is no forward entry it only logs, so a click on the newest page does nothing.
 */
package app.ticket.webview;

import android.view.View;

import util.log.Logger;

public final class ForwardClickListener implements View.OnClickListener {
    public final BaseWebFragment fragment;

    public ForwardClickListener(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("arrowRedo click!");
        if (fragment.webView.canGoForward()) {
            Logger.info("arrowRedo forward!");
            fragment.webView.goForward();
        }
    }
}
