/*
 * Fetches the current Firebase device token and compares it with the one stored in SecurePrefs
 * under "fcm_token". It calls the registration API only when the two differ. On API 23 and up the
 * stored value is decrypted here with SecurePrefs' static key and IV; below that it is read as
 * plain text. The request runs on the io scheduler, and its three callbacks (next, error, done)
 * run on the main thread. They store the token on success and write an empty value on error.
 */
package app.fcm;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.BlogRepository;
import app.crypto.SecurePrefs;
import app.api.SignatureConfig;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;

public class FcmTokenRegistrar {

    /**
     * Returns without touching storage if the token lookup throws. An empty or null token only
     * writes an empty value and sends nothing.
     */
    public void registerFcmToken(Context context, BlogRepository blogRepository) {
        SecurePrefs tokenStore = new SecurePrefs(context);
        String fcmToken;
        try {
            fcmToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Throwable error) {
            // Report the failure to every planted log tree and give up.
            Timber.e(error);
            return;
        }

        if (TextUtils.isEmpty(fcmToken)) {
            tokenStore.putEncrypted("fcm_token", "");
        } else {
            Timber.d("fcm device token received");
            // oldToken stays empty when nothing is stored, the stored text is empty or decryption
            // fails, so a non-empty token then never matches and is sent.
            String oldToken = "";
            if (Build.VERSION.SDK_INT >= 23) {
                // The stored token is AES encrypted and Base64 encoded.
                if (tokenStore.prefs.contains("fcm_token")) {
                    String encrypted = tokenStore.prefs.getString("fcm_token", "");
                    if (!TextUtils.isEmpty(encrypted)) {
                        // The stored text is Base64 (DEFAULT flags) over AES/CBC/PKCS5Padding
                        // ciphertext, the format read back by the cipher set up below.
                        byte[] encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT);
                        try {
                            byte[] key = SecurePrefs.key;
                            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
                            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                            byte[] iv = SecurePrefs.iv;
                            // SecurePrefs.iv must be set before this runs; a null IV throws here,
                            // the catch below absorbs it, and oldToken stays empty.
                            if (iv == null) {
                                throw new IllegalStateException("Uninitialized IV.");
                            }
                            // Decrypts with the same key and IV as SecurePrefs.
                            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                            byte[] decrypted = cipher.doFinal(encryptedBytes);
                            // The plaintext bytes are read as UTF-8.
                            oldToken = new String(decrypted, "UTF-8");
                        } catch (Exception e) {
                            e.toString();
                        }
                    }
                }
            } else {
                // Below API 23 the token is kept unencrypted, the same plain form that
                // TokenUpdateNextAction writes on those versions.
                oldToken = tokenStore.prefs.getString("fcm_token", "");
            }

            // An unchanged token skips the network call entirely, so no callback runs and storage
            // is left as it is.
            if (fcmToken.equals(oldToken)) {
                Timber.d("same fcm device token, don't send token to the server");
            } else {
                IEmtgApi api = blogRepository.api;
                SignatureConfig sc = SignatureConfig.instance;
                // subscribeOn moves the request to the io scheduler and observeOn delivers the
                // result to the main thread, where the handlers write preferences.
                api.getRegistrationResponse("3.1.3", sc.appHash, sc.baseHash, "162", "216", "gcm", fcmToken, "json")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TokenUpdateNextAction(tokenStore, fcmToken, context), new TokenUpdateErrorAction(tokenStore), TokenUpdateDoneAction.instance);
            }
        }
    }

}
