package app.fcm;

import util.log.Logger;

import io.reactivex.functions.Action;

/**
 * Shared, stateless completion callback for the token registration request.
 */
public final class TokenUpdateDoneAction implements Action {
    public static final TokenUpdateDoneAction instance = new TokenUpdateDoneAction();

    @Override
    public final void run() {
        int n = FcmTokenRegistrar.defaultCode;
        Logger.debug("updated fcm device token, onCompleted()");
    }
}
