/*
 * Turns each incoming Firebase message into a system notification and signals the app that a push
 * arrived. onMessageReceived records the push in SecurePrefs and tells the application's push
 * listener. It then takes the text from the notification payload or the data map and picks the tap
 * target: a custom-scheme activity when only a scheme is sent, otherwise a broadcast to
 * NotificationReceiver carrying the url. One id from getNextNotificationId serves as both the
 * PendingIntent request code and the notification id, and showNotification posts the result on a
 * channel named after the app.
 */
package jp.co.jalmevel.emtgapp.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sxixm.sp.R;

import app.crypto.SecurePrefs;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.activities.CustomSchemeActivity;
import jp.co.jalmevel.emtgapp.fcm.receiver.NotificationReceiver;

/**
 * Push通知機能
 *
 */
public class MyFcmListenerService extends FirebaseMessagingService {
    //通知IDのprefs key
    private static final String PREF_KEY_NOTIFICATION_ID = "notification_id";

    /**
     * The data map holds only String values, without the reserved keys (google.*, gcm.*, from,
     * message_type, collapse_key).
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        //data
        Map data = remoteMessage.getData();
        // Guards the getMapString calls below, which read from this map without a null check.
        if (data == null) {
            data = new HashMap();
        }
        Logger.d("from:" + from);
        Logger.d("data:" + data.toString());

        // Recorded first, so the flag is set even if building the notification fails later.
        new SecurePrefs(getApplicationContext()).setPushIncoming(true);

        // プッシュ受信をリスナーへ通知
        EMTGApplication application = (EMTGApplication) getApplication();
        // The listener is optional, so the menu refresh event goes out only when one is
        // registered.
        if (application.pushListener != null) {
            application.pushListener.sendMenuChangedEvent(true);
        }

        //NotificationMessage
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        //title & message
        String title = null, message = null;
        if (notification != null) {
            title = notification.getTitle();
            message = notification.getBody();
        }
        // Payload fields win, and the data keys fill in only when a payload field is null or
        // empty. getMapString never returns null, so title and message are non-null from here on.
        if (TextUtils.isEmpty(title)) {
            title = getMapString(data, "title");
        }
        if (TextUtils.isEmpty(message)) {
            message = getMapString(data, "message");
        }

        //data parameters
        String scheme = getMapString(data, "scheme");
        String url = getMapString(data, "url");

        // 通知
        Logger.d("sendNotification : " + title + ", body=" + message + ", scheme=" + scheme + ", url=" + url);

        Intent newIntent = null;
        if (!TextUtils.isEmpty(scheme)) {
            newIntent = new Intent(this, CustomSchemeActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            newIntent.setAction("com.sxixm.sp.CUSTOM_SCHEME");
            newIntent.putExtra("com.sxixm.sp.custom_scheme.launch", scheme);
        }

        if (newIntent == null) {
            newIntent = NotificationReceiver.createIntent(this, "");//url
        }

        Intent intent = newIntent;
        // A url overrides the scheme intent. With both scheme and url set, the tap goes to
        // NotificationReceiver with the url and the scheme is dropped.
        if (!TextUtils.isEmpty(url)) {
            intent = NotificationReceiver.createIntent(this, url);//url
        }

        // Using a fresh id as the request code keeps each notification's PendingIntent separate.
        // With a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier
        // notifications that are still visible.
        int id = getNextNotificationId();
        // An explicit mutability flag is required when targeting API 31 or later.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // schemeのみの場合はActivityを直接起動する
        PendingIntent pendingIntent = TextUtils.isEmpty(url) && !TextUtils.isEmpty(scheme)
                ? PendingIntent.getActivity(this, id, intent, flag)
                : PendingIntent.getBroadcast(this, id, intent, flag);

        // The channel id is the app name, the same string showNotification uses to create the
        // channel on API 26+.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.app_name));

        builder.setAutoCancel(true);

        builder.setContentTitle(getString(R.string.app_name));

        builder.setContentText(message);

        builder.setTicker(message);

        builder.setSmallIcon(R.drawable.notificationicon);

        // 大きいアイコンを上限サイズまで縮小
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.notificationicon);
        // Scaling down happens only below API 27 and keeps the aspect ratio. For example, a
        // 256x128 icon with 128x128 limits gets scale min(0.5, 1.0) = 0.5 and becomes 128x64.
        // Math.max(1, ...) keeps a zero-sized bitmap from causing a division by zero.
        if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Resources resources = getResources();
            int maxWidth = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
            if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                double scale = Math.min((double) maxWidth / Math.max(1, largeIcon.getWidth()),
                        (double) maxHeight / Math.max(1, largeIcon.getHeight()));
                largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scale),
                        (int) Math.ceil(largeIcon.getHeight() * scale), true);
            }
        }
        builder.setLargeIcon(largeIcon);
        builder.setContentIntent(pendingIntent);

        // Below API 26 an empty broadcast PendingIntent becomes a non-high-priority full-screen
        // intent. It reuses the request code, but its Intent differs from the content intent, so
        // it does not replace it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PendingIntent deleteIntent = PendingIntent.getBroadcast(this, id, new Intent(), flag);
            builder.setFullScreenIntent(deleteIntent, false);
        }

        showNotification(builder.build(), id);
    }

    public final synchronized int getNextNotificationId() {
        int nextNotificationId = 0;
        int prefValue = getSharedPreferences("push_info", MODE_PRIVATE).getInt(PREF_KEY_NOTIFICATION_ID, 0);

        // Counts up from the stored value and restarts at 0 when that value is negative or
        // Integer.MAX_VALUE, so the increment cannot overflow. For example, a stored 41 gives 42.
        if (prefValue != Integer.MAX_VALUE && prefValue >= 0) {
            nextNotificationId = prefValue + 1;
        }

        //次回設定
        SecurePrefs.setNotificationId(this, nextNotificationId);
        Logger.d("getNextNotificationId=" + nextNotificationId);

        return nextNotificationId;
    }

    /**
     * Shows the notification under the id its PendingIntent was made with.
     */
    public final void showNotification(Notification notification, int id) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves its importance unchanged, so this can
            // run for every notification.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        // Replaces any shown notification that has the same id.
        NotificationManagerCompat.from(this).notify(id, notification);
    }

    /**
     * Mapのvalueを安全に取得
     */
    public static String getMapString(Map pushData, String key) {
        // Returns "" when the key is missing or maps to a non-String value. pushData itself must
        // not be null.
        String value = "";
        Object object = pushData.get(key);
        if (object instanceof String) {
            value = (String) object;
        }

        return value;
    }
}
