package app.ui.feed;

import android.view.View;

import java.util.ArrayList;

public final class NextPageClickListener implements View.OnClickListener {
    public NextPageClickListener(HomeTabsFragment homeTabsFragment) {
        this.owner = homeTabsFragment;
    }

    public final HomeTabsFragment owner;

    @Override
    public final void onClick(View view) {
        HomeTabsFragment homeTabsFragment = this.owner;
        int n = homeTabsFragment.currentPosition;
        ArrayList<HomeTabsFragment.Tab> arrayList = homeTabsFragment.tabs;
        int n2 = 0;
        // A null or empty tab list selects index 0 instead of computing a next index.
        if (arrayList != null && !arrayList.isEmpty()) {
            n2 = homeTabsFragment.nextIndex(n, homeTabsFragment.tabs.size());
        }
        homeTabsFragment.selectTab(n2);
    }
}
