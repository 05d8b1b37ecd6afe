/*
 * Opened from a push notification with a URL in "intent_extra_url". It first clears the unread
 * state: it tells pushListener there is nothing unread, resets the push-incoming flag and cancels
 * notifications. This happens even when no URL follows. The URL is then offered to
 * BaseWebFragment.shouldOverrideUrl, and only if that does not take it is it loaded in a
 * WebViewFragment placed in base_layout with slide animations.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sxixm.sp.R;

import app.api.SignatureConfig;
import app.base.BaseActivity;
import app.crypto.SecurePrefs;
import app.ticket.webview.BaseWebFragment;
import app.ticket.webview.WebViewFragment;

import jp.co.jalmevel.emtgapp.EMTGApplication;

public class ShowPushNotificationActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String url = null;

    public final FragmentManager fragmentManager;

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
        // The menu shown at the moment clears its unread mark.
        if (pushListener != null) {
            pushListener.sendMenuChangedEvent(false);
        }

        SecurePrefs securePrefs = new SecurePrefs(getApplicationContext());
        securePrefs.setPushIncoming(false);

        SecurePrefs.cancelNotifications(getApplicationContext());

        // With a null or empty URL, nothing is loaded after the unread state has been cleared.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);

        // A true result means the URL was taken over by that method, so no web view is built here.
        boolean alreadyHandled = BaseWebFragment.shouldOverrideUrl(this, SignatureConfig.instance.tags, uri, null);

        if (alreadyHandled) {
            return;
        }

        // "#" だけの URL は表示しない
        String loadUrl = url;
        // Only an exact "#" ends here, because replacing it leaves an empty string; a value such
        // as "#top" passes on unchanged.
        if (loadUrl.equals("#")) {
            loadUrl = loadUrl.replace("#", "");
            if (loadUrl.isEmpty()) {
                return;
            }
        }

        // IMPORTANT: 常にtrueに注意
        final WebViewFragment webViewFragment = WebViewFragment.newInstance(loadUrl, null, true, null, null);
        // NOTE: Activityの開閉時アニメーション設定
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The first pair animates enter and exit; zeros mean a back-stack pop has no animation.
        ft.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
        ft.replace(R.id.base_layout, webViewFragment);
        ft.commit();
    }

    @Override public void onResume() {
        super.onResume();
    }

}
