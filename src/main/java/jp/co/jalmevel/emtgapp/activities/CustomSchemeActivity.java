package jp.co.jalmevel.emtgapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.IntentRouter;
import app.base.BaseActivity;

import jp.co.jalmevel.emtgapp.fcm.receiver.NotificationReceiver;

/**
 * Shows no UI. It forwards a VIEW intent's URL as a broadcast, or hands off to the router, then
 * finishes.
 */
public class CustomSchemeActivity extends BaseActivity {
    public static final String TAG = CustomSchemeActivity.class.getSimpleName();

    public String pendingUrl = null;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A rejected orientation request is ignored so the URL is still forwarded.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        // IMPORTANT: 画面遷移のアニメーション設定
        overridePendingTransition(0, 0);

        Intent intent = getIntent();

        boolean hasValidData = false;

        // A push with only a scheme brings it in an extra of its own action instead of the data.
        String pushScheme = intent.getStringExtra("com.sxixm.sp.custom_scheme.launch");
        if (Intent.ACTION_VIEW.equals(intent.getAction()) || "com.sxixm.sp.CUSTOM_SCHEME".equals(intent.getAction())) {
            if (intent.getData() != null || pushScheme != null) {
                String url = intent.getData() != null ? intent.getData().toString() : pushScheme;
                if (!TextUtils.isEmpty(url)) {
                    hasValidData = true;

                    // On API 23 and above the broadcast is sent at once. Older versions hold the
                    // URL until onDestroy.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) { // SDK_INT >= 23
                        sendBroadcast(NotificationReceiver.createIntent(this, url));
                    } else { // SDK_INT < 23
                        // NOTE: onDestroy 時にブロードキャストする
                        pendingUrl = url;
                    }
                }
            }
        }

        // Covers another action, missing data and an empty URL alike.
        if (!hasValidData) {
            // NOTE: defaultScheme is empty
            IntentRouter.handleScheme(this, "");
        }

        finish();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // IMPORTANT: SDK_INT < 23のときに固定対応SDK_INT >= 23に関しては上記で処理済
        if (isFinishing() && !TextUtils.isEmpty(pendingUrl)) {
            sendBroadcast(NotificationReceiver.createIntent(this, pendingUrl));
            pendingUrl = null;
        }
    }

}
