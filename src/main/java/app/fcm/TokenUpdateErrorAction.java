package app.fcm;

import d.a.a0.f_2;

import app.crypto.SecurePrefs;

public final class TokenUpdateErrorAction implements f_2 {
    public final SecurePrefs tokenStore;

    public TokenUpdateErrorAction(SecurePrefs securePrefs) {
        this.tokenStore = securePrefs;
    }

    @Override
    public final void a(Object object) {
        SecurePrefs securePrefs = this.tokenStore;
        g.a.a_2.b("updated fcm device token, onError,, err=" + (Throwable) object);
        // Clearing the stored token makes the next run see a changed token and send it again.
        securePrefs.putEncrypted("fcm_token", "");
    }
}
