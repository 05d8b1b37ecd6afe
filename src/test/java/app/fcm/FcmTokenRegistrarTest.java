package app.fcm;

import static app.content.DataJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.platforminfo.UserAgentPublisher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import apistandin.ApiServer;
import app.api.SignatureConfig;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import keystorestandin.AndroidKeyStoreProvider;

/** Push registration: the FCM token goes to the server only when it changed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FcmTokenRegistrarTest.ShadowFirebaseInstanceId.class, instrumentedPackages = "com.google.firebase.iid")
public class FcmTokenRegistrarTest {
    static ApiServer server;

    /** Google's token service can't be had: the device's current token is set by the test. */
    @Implements(FirebaseInstanceId.class)
    public static class ShadowFirebaseInstanceId {
        static String token;

        @Implementation
        protected void __constructor__(FirebaseApp app, Subscriber subscriber, UserAgentPublisher publisher) {}

        @Implementation
        protected static FirebaseInstanceId getInstance() {
            return ReflectionHelpers.callConstructor(FirebaseInstanceId.class, from(FirebaseApp.class, null),
                    from(Subscriber.class, null), from(UserAgentPublisher.class, null));
        }

        @Implementation
        protected String getToken() {
            return token;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private void register(String token) {
        ShadowFirebaseInstanceId.token = token;
        EMTGApplication app = (EMTGApplication) RuntimeEnvironment.getApplication();
        new FcmTokenRegistrar().registerFcmToken(app, app.getCacheManager());
    }

    @Test
    public void tokenIsSentOnlyWhenItChanged() throws Exception {
        SignatureConfig.initialize("device-2");
        String uid = SignatureConfig.instance.baseHash;
        Context context = RuntimeEnvironment.getApplication();

        register("token-1");
        await(() -> "token-1".equals(context.getSharedPreferences("EmtgPreferences", 0).getString("emtg_device_token", "")));
        assertEquals("token-1", server.pushTokens.get(uid));

        server.pushTokens.clear();
        register("token-1");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.pushTokens.isEmpty());

        register("token-2");
        await(() -> "token-2".equals(server.pushTokens.get(uid)));
    }
}
