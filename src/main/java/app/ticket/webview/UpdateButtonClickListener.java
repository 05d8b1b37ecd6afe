/*
 * Update-button listener that logs the click and calls reload, which sets needsReload and reloads
 * the WebView only when one exists.
 */
package app.ticket.webview;

import android.view.View;

import util.log.Logger;

public final class UpdateButtonClickListener implements View.OnClickListener {
    public final BaseWebFragment fragment;

    public UpdateButtonClickListener(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("btnUpdate click!");
        fragment.reload();
    }
}
