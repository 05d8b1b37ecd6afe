/*
 * Plugin callback for TicketWebFragment. Once the helper reports a URL whose path contains
 * smsFinish, it runs loadTicketPage again; any other result is dropped.
 */
package app.ticket.webview;

import android.net.Uri;

import jp.quatedor.emtghelperlib.EmtgHelperInterface;

public class SmsFinishPluginListener implements EmtgHelperInterface.PluginInterface {
    public final TicketWebFragment fragment;

    public SmsFinishPluginListener(TicketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPluginResult(final String url) {
        String urlPath = Uri.parse(url).getPath();
        if(urlPath.contains("smsFinish")) {
            fragment.loadTicketPage();
        }
    }
}
