package jp.co.jalmevel.emtgapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import b.k.a.a_2;
import b.k.a.i;
import b.k.a.r;

import com.sxixm.sp.R;

import app.api.SignatureConfig;
import app.base.BaseActivity;
import app.crypto.SecurePrefs;
import app.ui.menu.MenuFragment;
import app.ui.webview.BaseWebFragment;
import app.ticket.webview.WebViewFragment;

import jp.co.jalmevel.emtgapp.EMTGApplication;

/**
 * Opened from a push notification. It clears the unread flag and cancels notifications, then shows
 * the URL unless it is handled elsewhere.
 */
public class ShowPushNotificationActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String url = null;

    public final i fragmentManager;

    public ShowPushNotificationActivity() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        setContentView(R.layout.activity_show_push_notification);

        Intent intent = getIntent();

        url = intent.getStringExtra("intent_extra_url");
        // push notification 未読フラグを既読に更新
        EMTGApplication.PushListener pushListener = ((EMTGApplication) getApplicationContext()).pushListener;
        // The cast assumes pushListener is a MenuFragment.Listener; any other type throws
        // ClassCastException. commit() writes synchronously.
        if (pushListener != null) {
            MenuFragment.Listener listener = (MenuFragment.Listener) pushListener;
            listener.menuFragment.setPushIncoming(false);
            SharedPreferences.Editor editor = listener.menuFragment.prefs.sharedPreferences.edit();
            editor.putBoolean("push_notification_incoming", false);
            editor.commit();
        }

        // Cleared here as well, so the flag resets even when no listener is set.
        SecurePrefs securePrefs = new SecurePrefs(getApplicationContext());
        securePrefs.setPushIncoming(false);

        SecurePrefs.cancelNotifications(getApplicationContext());

        // With no URL the empty layout stays on screen. The unread flag and notifications are
        // already cleared above.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);

        // When this returns true, nothing is loaded here.
        boolean alreadyHandled = BaseWebFragment.shouldOverrideUrl(this, SignatureConfig.instance.config, uri, null);

        if (alreadyHandled) {
            return;
        }

        // "#" だけの URL は表示しない
        String loadUrl = url;
        // Only an exact "#" is dropped. A URL like "page#top" loads unchanged.
        if (loadUrl.equals("#")) {
            loadUrl = loadUrl.replace("#", "");
            if (loadUrl.isEmpty()) {
                return;
            }
        }

        // IMPORTANT: 常にtrueに注意
        final WebViewFragment webViewFragment = WebViewFragment.newInstance(loadUrl, null, true, null, null);
        // NOTE: Activityの開閉時アニメーション設定
        r ft = fragmentManager.b();
        a_2 record = (a_2) ft;
        record.c_4 = R.anim.slide_in_bottom;
        record.d = R.anim.slide_out_bottom;
        record.e = 0;
        record.f = 0;
        ft.b(R.id.base_layout, webViewFragment);
        ft.d();
    }

    @Override public void onResume() {
        super.onResume();
    }

}
