/*
 * Carries a notification's url from a broadcast PendingIntent to IntentRouter: createIntent stores
 * it under an extra that onReceive reads back.
 */
package jp.co.jalmevel.emtgapp.fcm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.api.IntentRouter;

import util.log.Logger;

/**
 * NotificationReceiver
 * 通知のURLを処理するReceiver
 *
 */
public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Intent生成
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        // This key must match the one read in onReceive.
        intent.putExtra("niotif_url", url);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Logger.e("Intent = null!");
            return;
        }
        String url = intent.getStringExtra("niotif_url");
        // The url may be empty, as for notifications sent without one, and is passed on unchanged.
        IntentRouter.handleScheme(context, url);
    }
}
