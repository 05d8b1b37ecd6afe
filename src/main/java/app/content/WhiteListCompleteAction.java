/*
 * Stateless completion callback for the white list request, shared through INSTANCE, that only
 * logs the event.
 */
package app.content;

import io.reactivex.functions.Action;
import util.log.Logger;

public final class WhiteListCompleteAction implements Action {
    public static final WhiteListCompleteAction INSTANCE = new WhiteListCompleteAction();

    @Override
    public final void run() {
        Logger.debug(WhiteListPresenter.TAG, "fetchWhiteList onCompleted()");
    }
}
