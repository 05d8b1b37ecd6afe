/*
 * Completion callback for a NewsLoader stream. It logs under NewsLoader.TAG and, when a view is
 * attached, calls setExpanded(false), undoing the setExpanded(true) made in
 * ShowsSubscribeConsumer.
 */
package app.content;

import io.reactivex.functions.Action;

import app.ui.callback.Expandable;
import util.log.Logger;

public final class ShowsCompleteAction implements Action {

    public final NewsLoader presenter;

    public ShowsCompleteAction(NewsLoader newsLoader) {
        this.presenter = newsLoader;
    }

    @Override
    public final void run() {
        NewsLoader newsLoader = this.presenter;
        Logger.info(NewsLoader.TAG, "fetchShowsList onCompleted()");
        Expandable expandableView = newsLoader.view;
        if (expandableView != null) {
            expandableView.setExpanded(false);
        }
    }
}
