/*
 * Close-knob listener that logs the click and calls closeWebView, which hides the page and then
 * backs out or pops depending on isModal.
 */
package app.ticket.webview;

import android.view.View;

import util.log.Logger;

public final class CloseKnobListener implements View.OnClickListener {
    public final BaseWebFragment fragment;

    public CloseKnobListener(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("closeKnob click!");
        fragment.closeWebView();
    }
}
