/*
 * Error callback for the token registration request: it logs the failure and writes an empty value
 * for the stored token through putEncrypted.
 */
package app.fcm;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import app.crypto.SecurePrefs;

public final class TokenUpdateErrorAction implements Consumer<Object> {
    public final SecurePrefs tokenStore;

    public TokenUpdateErrorAction(SecurePrefs securePrefs) {
        this.tokenStore = securePrefs;
    }

    @Override
    public final void accept(Object object) {
        // The argument is cast to Throwable, so any other object passed here throws
        // ClassCastException.
        Timber.e("updated fcm device token, onError,, err=" + (Throwable) object);
        tokenStore.putEncrypted("fcm_token", "");
    }
}
