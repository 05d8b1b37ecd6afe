/*
 * Registers the new FCM token each time the instance-ID service reports a refresh, handing the
 * registrar this service and the application's cache manager.
 */
package jp.co.jalmevel.emtgapp.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

import app.fcm.FcmTokenRegistrar;

import jp.co.jalmevel.emtgapp.EMTGApplication;

/**
 * InstanceIDの変化を通知するListener
 *
 */
public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    public static final String TAG = MyInstanceIDListenerService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        //発行されたFcmTokenを登録
        EMTGApplication applicationContext = (EMTGApplication) getApplication();
        // The cast requires the running Application to be an EMTGApplication.
        new FcmTokenRegistrar().registerFcmToken(this, applicationContext.getCacheManager());
    }
}
