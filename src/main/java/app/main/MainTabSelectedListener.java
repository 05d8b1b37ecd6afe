/*
 * Stores the MainActivity given at construction in a final field, for use as the bottom bar's tab
 * selection listener.
 */
package app.main;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * Bottom bar listener of MainActivity: the bar hands the selected tab to this activity.
 */
public class MainTabSelectedListener implements CustomBottomNavigationViewBar.TabSelectedListener {

    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }
}
