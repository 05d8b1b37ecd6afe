/*
 * Stateless subscribe callback for the white list request, shared through INSTANCE, that only logs
 * when the subscription starts.
 */
package app.content;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import util.log.Logger;

public final class WhiteListSubscribeConsumer implements Consumer<Disposable> {
    public static final WhiteListSubscribeConsumer INSTANCE = new WhiteListSubscribeConsumer();

    @Override
    public final void accept(Disposable disposable) {
        Logger.debug(WhiteListPresenter.TAG, "fetchWhiteList onSubscribe()");
    }
}
