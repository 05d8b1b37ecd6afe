/*
 * Completion callback for the news list request: logs it and collapses the loader's view, undoing
 * the expansion made by the subscribe callback.
 */
package app.content;

import app.ui.callback.Expandable;
import io.reactivex.functions.Action;
import util.log.Logger;

public final class NewsListCompleteAction implements Action {
    public final NewsLoader presenter;

    public NewsListCompleteAction(NewsLoader newsLoader) {
        this.presenter = newsLoader;
    }

    @Override
    public final void run() {
        NewsLoader newsLoader = this.presenter;
        Logger.debug(NewsLoader.TAG, "fetchNewsList onCompleted()");
        Expandable expandable = newsLoader.view;
        // When the view field is null, there is nothing to update, so only the log line runs.
        if (expandable != null) {
            expandable.setExpanded(false);
        }
    }
}
