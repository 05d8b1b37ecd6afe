/*
 * Completion callback for the top list request that only logs; it holds the presenter but never
 * reads it, so no view state changes on completion.
 */
package app.content;

import io.reactivex.functions.Action;
import util.log.Logger;

public final class TopListCompleteAction implements Action {
    public final TopListPresenter presenter;

    public TopListCompleteAction(TopListPresenter topListPresenter) {
        this.presenter = topListPresenter;
    }

    @Override
    public final void run() {
        Logger.debug(TopListPresenter.TAG, "fetchTopList onCompleted()");
    }
}
