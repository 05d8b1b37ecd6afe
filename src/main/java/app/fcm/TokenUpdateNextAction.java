/*
 * Success callback for the registration request. It records the token that was sent so
 * FcmTokenRegistrar can skip resending it, and also copies it into the "EmtgPreferences" file. The
 * stored form matches the reader in FcmTokenRegistrar: encrypted on API 23 and up, plain text
 * below.
 */
package app.fcm;

import timber.log.Timber;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import io.reactivex.functions.Consumer;

import app.crypto.SecurePrefs;

import jp.co.jalmevel.emtgapp.api.entities.RegistrationResponse;

public final class TokenUpdateNextAction implements Consumer<Object> {
    public final SecurePrefs tokenStore;
    public final String token;
    public final Context context;

    public TokenUpdateNextAction(SecurePrefs securePrefs, String token, Context context) {
        this.tokenStore = securePrefs;
        this.token = token;
        this.context = context;
    }

    @Override
    public final void accept(Object object) {
        // The response is only cast and not read further; any item of another type throws here.
        RegistrationResponse registrationResponse = (RegistrationResponse)object;
        Timber.d("updated fcm device token, onNext()");
        if (Build.VERSION.SDK_INT >= 23) {
            tokenStore.putEncrypted("fcm_token", token);
        } else {
            SharedPreferences.Editor editor = tokenStore.prefs.edit();
            editor.putString("fcm_token", token);
            // commit writes synchronously, and this callback runs on the main thread.
            editor.commit();
        }
        // Mode 0 is MODE_PRIVATE; this copy is written on every API level, unencrypted.
        context.getSharedPreferences("EmtgPreferences", 0).edit().putString("emtg_device_token", token).commit();
    }
}
