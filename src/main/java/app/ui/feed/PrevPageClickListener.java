/*
 * Click handler that selects the tab index prevIndex computes from currentPosition and the tab
 * count. With a null or empty tab list, it selects index 0 without calling prevIndex.
 */
package app.ui.feed;

import android.view.View;

import java.util.ArrayList;

public final class PrevPageClickListener implements View.OnClickListener {
    public PrevPageClickListener(HomeTabsFragment homeTabsFragment) {
        this.owner = homeTabsFragment;
    }

    public final HomeTabsFragment owner;

    @Override
    public final void onClick(View view) {
        HomeTabsFragment homeTabsFragment = this.owner;
        int current = homeTabsFragment.currentPosition;
        ArrayList<HomeTabsFragment.Tab> arrayList = homeTabsFragment.tabs;
        int target = 0;
        if (arrayList != null && !arrayList.isEmpty()) {
            // prevIndex's result is passed to selectTab unchanged, so its range rules apply to the
            // selection.
            target = homeTabsFragment.prevIndex(current, homeTabsFragment.tabs.size());
        }
        homeTabsFragment.selectTab(target);
    }
}
