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
        int n = homeTabsFragment.currentPosition;
        ArrayList<HomeTabsFragment.Tab> arrayList = homeTabsFragment.tabs;
        int n2 = 0;
        // A null or empty tab list selects index 0 instead of computing a previous index.
        if (arrayList != null && !arrayList.isEmpty()) {
            n2 = homeTabsFragment.prevIndex(n, homeTabsFragment.tabs.size());
        }
        homeTabsFragment.selectTab(n2);
    }
}
