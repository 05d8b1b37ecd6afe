/*
 * Completion callback for the token registration request; a shared stateless instance that only
 * writes a debug log.
 */
package app.fcm;

import timber.log.Timber;

import io.reactivex.functions.Action;

public final class TokenUpdateDoneAction implements Action {
    public static final TokenUpdateDoneAction instance = new TokenUpdateDoneAction();

    @Override
    public final void run() {
        Timber.d("updated fcm device token, onCompleted()");
    }
}
