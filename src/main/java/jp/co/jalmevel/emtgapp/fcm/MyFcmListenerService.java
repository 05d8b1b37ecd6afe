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
import android.os.Bundle;
import android.text.TextUtils;

import b.d.a_2;
import b.g.a.e_2;
import b.g.a.h;

import c.d.b.h.b_2;
import c.d.b.h.d_2;

import com.google.firebase.messaging.FirebaseMessagingService;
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
     * Builds the data map once, copying only String values and dropping reserved keys: anything
     * starting with google. or gcm., plus from, message_type and collapse_key.
     */
    @Override
    public void e(b_2 remoteMessage) {
        String from = remoteMessage.b.getString("from");
        //data
        if (remoteMessage.c_4 == null) {
            remoteMessage.c_4 = new a_2<>();
            for (String key : remoteMessage.b.keySet()) {
                Object value = remoteMessage.b.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // システム用のキーは除外
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        remoteMessage.c_4.put(key, stringValue);
                    }
                }
            }
        }
        Map data = remoteMessage.c_4;
        if (data == null) {
            data = new HashMap();
        }
        // from is null when the message carries no from entry, since Bundle.getString returns null
        // for missing keys.
        Logger.d("from:" + from);
        Logger.d("data:" + data.toString());

        // Set for every message, even one with no title, body, scheme or url.
        new SecurePrefs(getApplicationContext()).setPushIncoming(true);

        // プッシュ受信をリスナーへ通知
        EMTGApplication application = (EMTGApplication) getApplication();
        if (application.pushListener != null) {
            application.pushListener.sendMenuChangedEvent(true);
        }

        //NotificationMessage
        if ((remoteMessage.d == null) && d_2.h(remoteMessage.b)) {
            remoteMessage.d = new b_2.a_2(remoteMessage.b, null);
        }
        b_2.a_2 notification = remoteMessage.d;

        //title & message
        String title = null, message = null;
        if (notification != null) {
            title = notification.a;
            message = notification.b;
        }
        // Data values fill in only when the notification part is missing or empty. getMapString
        // never returns null, so title and message are at worst "" from here on.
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

        // A non-empty url wins over scheme. With neither, the receiver gets an empty url.
        Intent intent = newIntent;
        if (!TextUtils.isEmpty(url)) {
            intent = NotificationReceiver.createIntent(this, url);//url
        }

        // The id is the request code, so each notification keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier one with the same code.
        int id = getNextNotificationId();
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // schemeのみの場合はActivityを直接起動する
        PendingIntent pendingIntent = TextUtils.isEmpty(url) && !TextUtils.isEmpty(scheme)
                ? PendingIntent.getActivity(this, id, intent, flag)
                : PendingIntent.getBroadcast(this, id, intent, flag);

        e_2 builder = new e_2(this, getString(R.string.app_name));

        builder.e(Notification.FLAG_AUTO_CANCEL, true);

        builder.d(getString(R.string.app_name));

        builder.c(message);

        builder.o.tickerText = e_2.b(message);

        builder.o.icon = R.drawable.notificationicon;

        // 大きいアイコンを上限サイズまで縮小
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.notificationicon);
        // Scaled only below API 27; from 27 on the icon is used as decoded. A failed decode leaves
        // a null large icon.
        if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Resources resources = builder.a.getResources();
            int maxWidth = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
            if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                // Math.max(1, ...) avoids division by zero when only one side exceeds its limit.
                // Example: a 128x96 icon with a 64x64 limit gives scale min(0.5, 0.667) = 0.5, so
                // 64x48.
                double scale = Math.min((double) maxWidth / Math.max(1, largeIcon.getWidth()),
                        (double) maxHeight / Math.max(1, largeIcon.getHeight()));
                // Math.ceil keeps a very thin side from rounding to 0 px. Example: 1000x1 at a 64
                // limit gives scale 0.064 and a height of 1, not 0.
                largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scale),
                        (int) Math.ceil(largeIcon.getHeight() * scale), true);
            }
        }
        builder.h = largeIcon;
        builder.f = pendingIntent;

        // Only below API 26, where there are no channels. From 26 on, importance comes from the
        // channel made in showNotification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PendingIntent deleteIntent = PendingIntent.getBroadcast(this, id, new Intent(), flag);
            builder.g = deleteIntent;
            builder.e(Notification.FLAG_HIGH_PRIORITY, false);
        }

        showNotification(builder.a());
    }

    /**
     * A stored value from 0 to MAX_VALUE-1 gives value+1. MAX_VALUE or a negative value restarts
     * at 0, so the id never overflows. Example: 41 gives 42, and nothing stored gives 1. The lock
     * is this service instance.
     */
    public final synchronized int getNextNotificationId() {
        int nextNotificationId = 0;
        int prefValue = getSharedPreferences("push_info", MODE_PRIVATE).getInt(PREF_KEY_NOTIFICATION_ID, 0);

        if (prefValue != Integer.MAX_VALUE && prefValue >= 0) {
            nextNotificationId = prefValue + 1;
        }

        //次回設定
        SecurePrefs.setNotificationId(this, nextNotificationId);
        Logger.d("getNextNotificationId=" + nextNotificationId);

        return nextNotificationId;
    }

    public final void showNotification(Notification notification) {
        h compat = new h(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the app name, the same string the builder was created with.
            // Creating an existing channel again keeps the importance the user set.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        int id = getNextNotificationId();

        Bundle extras = notification.extras;
        boolean useSideChannel = extras != null && extras.getBoolean(
                "android.support.useSideChannel");

        if (!useSideChannel) {
            compat.b_4.notify(null, id, notification);
        } else {
            h.a_2 task = new h.a_2(
                    compat.a_5.getPackageName(),
                    id,
                    null,
                    notification);
            synchronized (h.f) {
                if (h.g == null) {
                    h.g = new h.c_2(compat.a_5.getApplicationContext());
                }
                h.g.d.obtainMessage(0, task).sendToTarget();
            }
            // Remove right away any posted notifications with this id
            compat.b_4.cancel(null, id);
        }
    }

    /**
     * Mapのvalueを安全に取得
     */
    public static String getMapString(Map pushData, String key) {
        // Missing keys and non-String values both give "". A null map throws NullPointerException.
        String value = "";
        Object object = pushData.get(key);
        if (object instanceof String) {
            value = (String) object;
        }

        return value;
    }
}
