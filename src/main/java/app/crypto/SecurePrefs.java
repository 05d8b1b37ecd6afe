/*
 * Wraps two private SharedPreferences files, "prefs" and the package's default preferences file,
 * and stores values in "prefs" AES/CBC-encrypted with a key from KeystoreCipher. The key and IV
 * are static, so the first instance built on API 23 or later sets them for the whole process. The
 * IV is generated once, stored RSA-encrypted under "secret_key" and decrypted on later starts. The
 * file also holds helpers for notification ids, per-key back-request counters, a push flag and the
 * labels of the movie auto-play setting.
 */
package app.crypto;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.sxixm.sp.R;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePrefs {

    public final SharedPreferences prefs;
    public final SharedPreferences appPrefs;

    /**
     * Shared by all instances; reloadIv fills it only while it is null.
     */
    public static byte[] iv;
    /**
     * Reassigned from the KeystoreCipher instance each time an instance is built on M or later.
     */
    public static byte[] key;
    public final KeystoreCipher keyHelper;

    public SecurePrefs(Context ctx) {
        prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        appPrefs = ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        // Below M no key or IV is set up. Encryption in putEncrypted then fails, nothing is
        // written and the failure is thrown to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context applicationContext = ctx.getApplicationContext();
            KeystoreCipher helper;
            // The class-level lock keeps concurrent constructors from each creating their own
            // KeystoreCipher here.
            synchronized (KeystoreCipher.class) {
                if (null == KeystoreCipher.instance) {
                    KeystoreCipher.instance = new KeystoreCipher(applicationContext);
                }
                helper = KeystoreCipher.instance;
            }
            keyHelper = helper;
            key = keyHelper.encryptionKey;
            if (null == iv) {
                reloadIv(ctx);
            }
        } else {
            keyHelper = null;
        }
    }

    /**
     * If no "secret_key" value is stored, 16 random bytes become the IV and are encrypted and
     * saved. A stored value is Base64-decoded and RSA-decrypted with the IV alias.
     */
    public void reloadIv(Context ctx) {
        if (null == iv) {
            String ivEnc = prefs.getString("secret_key", "");
            boolean needCreate = false;
            if (TextUtils.isEmpty(ivEnc)) {
                iv = new byte[16];
                SecureRandom r = new SecureRandom();
                r.nextBytes(iv);
                needCreate = true;
            } else {
                // encrypted iv
                byte[] encIv = Base64.decode(ivEnc, Base64.DEFAULT);
                try {
                    // The choice between OAEP and PKCS#1 follows
                    // KeystoreCipher.isMarshmallowOrLater() and has to match the padding used when
                    // the IV was saved.
                    iv = KeystoreCipher.isMarshmallowOrLater() ? keyHelper.decryptRsaOaep(KeystoreCipher.getIvAlias(), encIv) : keyHelper.decryptRsaPkcs1(ctx, KeystoreCipher.getIvAlias(), encIv);
                } catch (Exception e) {
                    // stored IV could not be decrypted now: this run uses a new one, and the
                    // stored IV is kept for the next start.
                    e.toString();
                    iv = new byte[16];
                    SecureRandom r = new SecureRandom();
                    r.nextBytes(iv);
                }
            }

            // Only a newly generated IV is written, and commit stores it synchronously before
            // reloadIv returns.
            if (needCreate) {
                byte[] encIv = KeystoreCipher.isMarshmallowOrLater() ? keyHelper.encryptRsaOaep(KeystoreCipher.getIvAlias(), iv) : keyHelper.encryptRsaPkcs1(ctx, KeystoreCipher.getIvAlias(), iv);
                String ivB64 = Base64.encodeToString(encIv, Base64.DEFAULT);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("secret_key", ivB64);
                editor.commit();
            }
        }
    }

    /**
     * Cancels every notification id from 0 through the stored id inclusive, then resets the stored
     * id to 0. With nothing stored, only id 0 is cancelled.
     */
    public static void cancelNotifications(Context context) {
        int id = context.getSharedPreferences("push_info", Context.MODE_PRIVATE).getInt("notification_id", 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for(int j = 0; j <= id; j++){
            manager.cancel(j);
        }
        setNotificationId(context, 0);
    }

    public static void setNotificationId(Context context, int id) {
        // Unlike the commit calls used on "prefs", apply saves asynchronously.
        context.getSharedPreferences("push_info", Context.MODE_PRIVATE).edit().putInt("notification_id", id).apply();
    }

    /**
     * Values of the movie auto-play setting, each tied to a string resource used as its label.
     */
    public static enum AutoPlayMode {
        AUTO_PLAY(0, R.string.emtg_settings_movie_auto_play_entries_auto_play),
        WIFI_ONLY(1, R.string.emtg_settings_movie_auto_play_entries_wifi_only),
        NOT_PLAY(2, R.string.emtg_settings_movie_auto_play_entries_no_auto_play);

        public int labelRes;

        AutoPlayMode(int value, int labelRes) {
            this.labelRes = labelRes;
        }

        public static String labelOf(Context ctx, AutoPlayMode value) {
            int r = labelResOf(value);
            return ctx.getResources().getString(r);
        }

        /**
         * Matches by the localized label text, so label must come from the current resources; an
         * unknown label falls back to WIFI_ONLY.
         */
        public static AutoPlayMode fromLabel(Context ctx, String label) {
            for (AutoPlayMode z : values()) {
                if (labelOf(ctx, z).equals(label)) {
                    return z;
                }
            }

            return SecurePrefs.AutoPlayMode.WIFI_ONLY;
        }

        /**
         * Returns the matching constant's label resource, or the WIFI_ONLY label for null.
         */
        public static int labelResOf(AutoPlayMode value) {
            for (AutoPlayMode d : values()) {
                if (d == value) {
                    return d.labelRes;
                }
            }
            return R.string.emtg_settings_movie_auto_play_entries_wifi_only;
        }
    }

    /**
     * Each counter lives in "prefs" under "key_fragment_back_req_cnt_" plus key and starts from 0.
     * Because the method is synchronized, the read and the write of one increment cannot
     * interleave with another call on the same instance.
     */
    public synchronized void incrementBackReqCount(String key) {
        final String countKey = "key_fragment_back_req_cnt_" + key;
        int count = prefs.getInt(countKey, 0);
        String finalKey = "key_fragment_back_req_cnt_" + key;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(finalKey, ++count);
        editor.commit();
    }

    /**
     * Returns the count as it was before the reset, and writes 0 only when that count was
     * positive.
     */
    public synchronized int resetBackReqCount(String key) {
        final String countKey = "key_fragment_back_req_cnt_" + key;
        int count = prefs.getInt(countKey, 0);
        if (count > 0) {
            String finalKey = "key_fragment_back_req_cnt_" + key;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(finalKey, 0);
            editor.commit();
        }
        return count;
    }

    public void setPushIncoming(boolean f) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("push_notification_incoming", f);
        editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void putEncrypted(String key, String value) {
        // Empty or null values are stored without encryption, so they never need the key or IV.
        if (TextUtils.isEmpty(value)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
            return;
        }

        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(SecurePrefs.key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (null != iv) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            } else {
                throw new IllegalStateException("Uninitialized IV.");
            }

            // value.getBytes() uses the platform default charset, and the ciphertext is stored
            // Base64-encoded under key.
            final byte[] raw = cipher.doFinal(value.getBytes());
            final String encVal = Base64.encodeToString(raw, Base64.DEFAULT);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, encVal);
            editor.commit();

        } catch (Exception e) {
            // Every failure, including a null IV, reaches the caller as a RuntimeException
            // carrying the cause's text.
            throw new RuntimeException("Encryption failed. " + e);
        }
    }
}
