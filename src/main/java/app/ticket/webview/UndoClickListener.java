/*
 * Back-arrow listener that steps the fragment's WebView one history entry back when it can.
 * Otherwise it only logs, so clicking on the first page does nothing.
 */
package app.ticket.webview;

import android.view.View;

import util.log.Logger;

public final class UndoClickListener implements View.OnClickListener {
    public final BaseWebFragment fragment;

    public UndoClickListener(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("arrowUndo click!");
        if (fragment.webView.canGoBack()) {
            Logger.info("arrowUndo back!");
            fragment.webView.goBack();
        }
    }
}
