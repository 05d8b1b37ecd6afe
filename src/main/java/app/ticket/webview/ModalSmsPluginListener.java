/*
 * Plugin callback for the modal ticket screen. When the helper reports a URL whose path contains
 * smsFinish, such as a path ending in /smsFinish, the ticket page is reopened; other results are
 * ignored.
 */
package app.ticket.webview;

import android.net.Uri;

import jp.quatedor.emtghelperlib.EmtgHelperInterface;

public class ModalSmsPluginListener implements EmtgHelperInterface.PluginInterface {
    public final ModalTicketWebFragment fragment;

    public ModalSmsPluginListener(ModalTicketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPluginResult(final String url) {
        String urlPath = Uri.parse(url).getPath();
        if(urlPath.contains("smsFinish")) {
            fragment.openTicketWebView();
        }
    }
}
