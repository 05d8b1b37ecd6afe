/*
 * Close-knob listener for the modal ticket screen. Unlike CloseKnobListener, it finishes the whole
 * hosting activity instead of calling closeWebView, and does nothing when detached.
 */
package app.ticket.webview;

import android.view.View;

import util.log.Logger;

public final class ModalCloseKnobListener implements View.OnClickListener {
    public final ModalTicketWebFragment fragment;

    public ModalCloseKnobListener(ModalTicketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("closeKnob click!");
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
