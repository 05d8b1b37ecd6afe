package app.ui.navigation;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public class BottomBarHolder implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Set once in the constructor; the final field never changes.
     */
    public final CustomBottomNavigationViewBar bar;

    public BottomBarHolder(final CustomBottomNavigationViewBar bar) {
        this.bar = bar;
    }

    /**
     * The menu slot (MENU, CLOSE and HOME share its id) opens the menu from home, and goes back
     * home from any other tab; any other item selects its own tab.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        CustomBottomNavigationViewBar.Tab tab = bar.currentItem == CustomBottomNavigationViewBar.Tab.HOME
                ? CustomBottomNavigationViewBar.Tab.MENU : CustomBottomNavigationViewBar.Tab.HOME;
        for (CustomBottomNavigationViewBar.Tab candidate : CustomBottomNavigationViewBar.Tab.values()) {
            if (candidate.itemId == menuItem.getItemId() && candidate.itemId != tab.itemId) {
                tab = candidate;
                break;
            }
        }
        CustomBottomNavigationViewBar.updateSelection(bar, tab, false);
        return true;
    }
}
