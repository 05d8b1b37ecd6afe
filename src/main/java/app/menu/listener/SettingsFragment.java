/*
 * Builds its screen from R.xml.settings; rootKey, when given, picks a nested screen in that XML to
 * show as the root.
 */
package app.menu.listener;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.sxixm.sp.R;

/**
 * Settings screen (menu entry 206): the app settings that SecurePrefs reads from the default
 * preferences file, such as "movie_auto_play".
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
    }
}
