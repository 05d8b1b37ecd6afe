/*
 * Close-button listener for the modal ticket screen. It logs the click and finishes the whole
 * hosting activity, and does nothing once the fragment is detached.
 */
package app.ticket.webview;

import android.view.View;

import util.log.Logger;

public final class CloseButtonListener implements View.OnClickListener {
    public final ModalTicketWebFragment fragment;

    public CloseButtonListener(ModalTicketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("closeButton click!");
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
