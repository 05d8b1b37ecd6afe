/*
 * Handles a tap on the notice entry: it clears the fragment's push notification indicator and the
 * stored incoming flag, cancels the app's posted notifications, and then hands the fixed notice
 * page address to the fragment's URL handling.
 */
package app.menu.listener;

import android.content.SharedPreferences;
import android.view.View;

import app.crypto.SecurePrefs;

public class NoticeClickListener implements View.OnClickListener {
    public final MenuListFragment menuFragment;

    public NoticeClickListener(MenuListFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        menuFragment.setPushNotificationState(false);
        SharedPreferences.Editor editor = menuFragment.prefs.prefs.edit();
        editor.putBoolean("push_notification_incoming", false);
        // commit writes the flag synchronously, so it is already stored before navigation starts.
        editor.commit();
        // The application context is used so the call does not keep a reference to the fragment's
        // context.
        SecurePrefs.cancelNotifications(menuFragment.getContext().getApplicationContext());

        final String url = "https://sp.service.example/notice/";
        menuFragment.handleUrl(url, null);
    }
}
