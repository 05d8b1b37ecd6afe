/*
 * Runs push-token registration against a local ApiServer that records each token under the
 * SignatureConfig base hash. The first call sees a stored token that differs from the current
 * FirebaseInstanceId token, so it sends the current token and saves it. A second call, with
 * nothing changed, must send nothing. The server is started once for the class.
 */
package app.fcm;

import static app.content.DataJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistandin.ApiServer;
import app.api.SignatureConfig;
import app.crypto.SecurePrefs;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import keystorestandin.AndroidKeyStoreProvider;

/** Push registration: the FCM token goes to the server only when it differs from the stored one. */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenRegistrarTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The key store provider is installed before anything encrypts values through SecurePrefs.
        AndroidKeyStoreProvider.install();
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tokenIsSentOnlyWhenItChanged() throws Exception {
        EMTGApplication app = (EMTGApplication) RuntimeEnvironment.getApplication();
        SignatureConfig.initialize("device-2");
        String uid = SignatureConfig.instance.baseHash;
        String token = FirebaseInstanceId.getInstance().getToken();
        // Seeding an older token makes the first registration see a change.
        new SecurePrefs(app).putEncrypted("fcm_token", "an-older-token");

        new FcmTokenRegistrar().registerFcmToken(app, app.getCacheManager());
        // The device token written to preferences shows that the background send has finished.
        await(() -> token.equals(app.getSharedPreferences("EmtgPreferences", 0).getString("emtg_device_token", "")));
        assertEquals(token, server.pushTokens.get(uid));

        server.pushTokens.clear();
        new FcmTokenRegistrar().registerFcmToken(app, app.getCacheManager());
        // When nothing is sent there is no completion signal to wait for. The test therefore waits
        // a fixed time and drains the main looper before checking that the server received
        // nothing.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.pushTokens.isEmpty());
    }
}
