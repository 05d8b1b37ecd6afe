package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.sxixm.sp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import keystorestandin.AndroidKeyStoreProvider;

/** The rules the data jobs rest on: cache paging and marking, secure preferences. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    Context context;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
        KeystoreCipher.instance = null;
        SecurePrefs.iv = null;
        SecurePrefs.key = null;
    }

    /**
     * Empty responses are enough, since only positions in the list are checked.
     */
    private static List<EmtgNewsResponse> news(int count) {
        List<EmtgNewsResponse> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new EmtgNewsResponse());
        }
        return list;
    }

    @Test
    public void cachePagesAreOneBasedAndOnlyCompletePagesCount() {
        ResponseCache cache = new ResponseCache();
        List<EmtgNewsResponse> list = news(25);
        // Pages are one-based: page 3 of size 10 starts at (3 − 1) × 10 = 20, so a 25-item list
        // gives items 20 to 24.
        assertEquals(list.subList(20, 25), cache.pageNews(list, "3", "10"));
        // Page 4 would start at 30, past the end, and a page number that is not a number also
        // gives an empty list.
        assertTrue(cache.pageNews(list, "4", "10").isEmpty());
        assertTrue(cache.pageNews(list, "x", "10").isEmpty());
        // hasNewsPage needs the whole page to be present: page 2 needs 20 items and 25 are there,
        // while page 3 would need 30.
        assertTrue(cache.hasNewsPage(list, "2", "10"));
        assertFalse(cache.hasNewsPage(list, "3", "10"));
        // A null list counts as having no page rather than throwing.
        assertFalse(cache.hasNewsPage(null, "1", "10"));
    }

    @Test
    public void storedResponsesAreMarkedCachedAndNullsKept() {
        ResponseCache cache = new ResponseCache();
        EmtgTopResponse top = new EmtgTopResponse();
        // Arrays.asList accepts null entries; the null is stored as it is, while the real response
        // is marked cached.
        cache.markAndAddTop(Arrays.asList(top, null), cache.topResponses);
        assertTrue(top.isMyCached());
        assertEquals(2, cache.topResponses.size());
        assertNull(cache.topResponses.get(1));
    }

    @Test
    public void blogBatchesAppendPerKey() {
        ResponseCache cache = new ResponseCache();
        List<EmtgBlogResponse> first = new ArrayList<>(Arrays.asList(new EmtgBlogResponse(), new EmtgBlogResponse()));
        cache.cacheBlogs(first, "uid1");
        // A second batch under the same key is appended rather than replacing the first, so the
        // key holds 2 + 1 = 3.
        cache.cacheBlogs(new ArrayList<>(Arrays.asList(new EmtgBlogResponse())), "uid1");
        assertEquals(3, cache.findEntry("uid1").blogs.size());
        assertTrue(first.get(0).isMyCached());
        // Page 2 of size 2 starts at index 2, which leaves the one remaining blog; a key that was
        // never cached gives an empty list.
        assertEquals(1, cache.pageBlogs("uid1", "2", "2").size());
        assertTrue(cache.pageBlogs("uid2", "1", "2").isEmpty());
    }

    @Test
    public void encryptedValueSurvivesANewKeyHelper() throws Exception {
        new SecurePrefs(context).putEncrypted("fcm_token", "token-1");
        // Copies of the static key and IV are taken before the fields are dropped, to compare with
        // what is unwrapped later.
        byte[] key = SecurePrefs.key;
        byte[] iv = SecurePrefs.iv;
        String stored = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("fcm_token", "");
        // The stored value is ciphertext, not the plain token.
        assertFalse(stored.contains("token-1"));

        // As after a restart: the data key and IV are unwrapped again from preferences.
        KeystoreCipher.instance = null;
        SecurePrefs.iv = null;
        new SecurePrefs(context);
        assertArrayEquals(key, SecurePrefs.key);
        assertArrayEquals(iv, SecurePrefs.iv);
        // Decrypting by hand with the same AES/CBC/PKCS5Padding settings shows that the stored
        // text is Base64 of the cipher output under that key and IV.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SecurePrefs.key, "AES"), new IvParameterSpec(SecurePrefs.iv));
        assertEquals("token-1", new String(cipher.doFinal(Base64.decode(stored, 0)), "UTF-8"));
    }

    @Test
    public void failedEncryptionIsThrownAndNothingStored() {
        SecurePrefs prefs = new SecurePrefs(context);
        // Without an IV the cipher cannot be set up, so putEncrypted must fail.
        SecurePrefs.iv = null;
        try {
            prefs.putEncrypted("fcm_token", "token-2");
            // fail throws AssertionError, which is an Error, so the RuntimeException catch below
            // does not swallow it.
            fail("an encryption failure must reach the caller");
        } catch (RuntimeException expected) {
            // The failure comes before anything is written, so the key stays absent.
            assertFalse(prefs.prefs.contains("fcm_token"));
        }
    }

    @Test
    public void storedDataKeyIsKeptFromBeforeTheUpgradeAndWhenUnreadable() throws Exception {
        // The legacy entry, wrapped with PKCS#1 by the legacy key before the device moved to M.
        KeystoreCipher helper = new KeystoreCipher(context);
        // prepareKeysLegacy fills encryptionKey, which is then wrapped by hand and stored under
        // the legacy "default-keystore" entry.
        helper.prepareKeysLegacy(context);
        byte[] key = helper.encryptionKey;
        SharedPreferences crypt = context.getSharedPreferences("emtgsim_crypt", Context.MODE_PRIVATE);
        crypt.edit().clear().putString("default-keystore",
                Base64.encodeToString(helper.encryptRsaPkcs1(context, "emtgsim", key), Base64.DEFAULT)).commit();
        new SecurePrefs(context);
        // SecurePrefs must take over the legacy key rather than make a new one.
        assertArrayEquals(key, SecurePrefs.key);

        // A stored key or IV that the key store can't unwrap now is not replaced.
        crypt.edit().clear().commit();
        KeystoreCipher.instance = null;
        // With the store cleared, a fresh key and IV are made and saved wrapped: the key under
        // "default-keystore-m" and the IV under "secret_key".
        SecurePrefs prefs = new SecurePrefs(context);
        String wrapped = crypt.getString("default-keystore-m", "");
        String wrappedIv = prefs.prefs.getString("secret_key", "");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Deleting the key-store entries makes the wrapped values impossible to unwrap.
        keyStore.deleteEntry("emtgsim_m");
        keyStore.deleteEntry("iv_emtgsim_m");
        KeystoreCipher.instance = null;
        SecurePrefs.iv = null;
        new SecurePrefs(context);
        assertEquals(wrapped, crypt.getString("default-keystore-m", ""));
        assertEquals(wrappedIv, prefs.prefs.getString("secret_key", ""));
    }

    @Test
    public void backRequestCounterCountsUntilReset() {
        SecurePrefs prefs = new SecurePrefs(context);
        prefs.incrementBackReqCount("news");
        prefs.incrementBackReqCount("news");
        // reset returns the count so far and sets it back to zero, so a second reset gives 0.
        assertEquals(2, prefs.resetBackReqCount("news"));
        assertEquals(0, prefs.resetBackReqCount("news"));
    }

    @Test
    public void autoPlayLabelsMapBothWaysWithWifiOnlyFallback() {
        String noAutoPlay = context.getString(R.string.emtg_settings_movie_auto_play_entries_no_auto_play);
        // labelOf and fromLabel map the same mode and label in each direction.
        assertEquals(noAutoPlay, SecurePrefs.AutoPlayMode.labelOf(context, SecurePrefs.AutoPlayMode.NOT_PLAY));
        assertEquals(SecurePrefs.AutoPlayMode.NOT_PLAY, SecurePrefs.AutoPlayMode.fromLabel(context, noAutoPlay));
        // A label that matches no mode falls back to WIFI_ONLY.
        assertEquals(SecurePrefs.AutoPlayMode.WIFI_ONLY, SecurePrefs.AutoPlayMode.fromLabel(context, "?"));
    }
}
