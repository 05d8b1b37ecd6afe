/*
 * Close-button listener with the same effect as the knob listener: it logs the click, then calls
 * the fragment's closeWebView to leave the screen.
 */
package app.ticket.webview;

import android.view.View;

import util.log.Logger;

public final class CloseWebClickListener implements View.OnClickListener {
    public final BaseWebFragment fragment;

    public CloseWebClickListener(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("closeButton click!");
        fragment.closeWebView();
    }
}
