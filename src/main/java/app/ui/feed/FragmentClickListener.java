/*
 * Click handler that smoothly scrolls the current list fragment's RecyclerView back to its first
 * item. When HomeTabsFragment reports no current fragment, it does nothing.
 */
package app.ui.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentClickListener implements View.OnClickListener {
    public final HomeTabsFragment owner;

    public FragmentClickListener(HomeTabsFragment homeTabsFragment) {
        this.owner = homeTabsFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseListFragment baseListFragment = this.owner.getCurrentFragment();
        if (baseListFragment != null) {
            RecyclerView recyclerView = baseListFragment.binding.recyclerView;
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
