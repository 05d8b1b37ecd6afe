package app.fcm;

import d.a.a0.a_2;

/**
 * Shared, stateless completion callback for the token registration request.
 */
public final class TokenUpdateDoneAction implements a_2 {
    public static final TokenUpdateDoneAction instance = new TokenUpdateDoneAction();

    @Override
    public final void run() {
        int n = FcmTokenRegistrar.defaultCode;
        g.a.a_2.a("updated fcm device token, onCompleted()");
    }
}
