/*
 * Stateless per-emission hook for the white list request, shared through INSTANCE; it only logs
 * and leaves the response untouched for the next consumer.
 */
package app.content;

import io.reactivex.functions.Consumer;
import util.log.Logger;

import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;

public final class WhiteListDoOnNext implements Consumer<EmtgWhiteListResponse> {
    public static final WhiteListDoOnNext INSTANCE = new WhiteListDoOnNext();

    @Override
    public final void accept(EmtgWhiteListResponse emtgWhiteListResponse) {
        Logger.debug("fetchWhiteList doOnNext()");
    }
}
