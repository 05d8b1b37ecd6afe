/*
 * Shared page-load callback that does nothing; ModalTicketWebFragment installs this single
 * INSTANCE, so load events from the helper are ignored.
 */
package app.ticket.webview;

import jp.quatedor.emtghelperlib.EmtgHelperInterface;

public final class WebLoadListener implements EmtgHelperInterface.OnLoadInterface {
    public static final WebLoadListener INSTANCE = new WebLoadListener();

    @Override
    public final void pageLoaded() {
    }
}
