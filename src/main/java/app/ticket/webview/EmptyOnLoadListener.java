/*
 * Page-load callback for TicketWebFragment that ignores every load event; it does not keep the
 * fragment argument.
 */
package app.ticket.webview;

import jp.quatedor.emtghelperlib.EmtgHelperInterface;

public class EmptyOnLoadListener implements EmtgHelperInterface.OnLoadInterface {
    public EmptyOnLoadListener(TicketWebFragment fragment) {}
    @Override
    public void pageLoaded() {}
}
