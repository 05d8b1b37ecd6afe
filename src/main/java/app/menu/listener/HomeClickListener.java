/*
 * Sends the user to the home screen when a menu entry is clicked, by asking the hosting
 * MainActivity to select the HOME bottom-navigation tab and the HOME page of the home tabs.
 */
package app.menu.listener;

import android.view.View;

import app.ui.feed.HomeTabsFragment;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public class HomeClickListener implements View.OnClickListener {
    public final MenuListFragment menuFragment;

    public HomeClickListener(MenuListFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the menu fragment is hosted by MainActivity; the second argument passes
        // the HOME tab's enum ordinal as an index.
        final MainActivity activity = (MainActivity) menuFragment.getActivity();
        activity.clickMenuAndSelect (
                CustomBottomNavigationViewBar.Tab.HOME,
                HomeTabsFragment.Tab.HOME.ordinal());
    }
}
