/*
 * Update-button listener for ModalTicketWebFragment; each click reopens the ticket page through
 * openTicketWebView with the helper already built.
 */
package app.ticket.webview;

import android.view.View;

public final class LoadPageClickListener implements View.OnClickListener {
    public final ModalTicketWebFragment fragment;

    public LoadPageClickListener(ModalTicketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openTicketWebView();
    }
}
