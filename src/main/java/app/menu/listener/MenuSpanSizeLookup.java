/*
 * Tells the menu grid how many columns each cell spans by reading spanSize from the fragment
 * adapter's MenuListItem at that position; any other placeholder spans a single column.
 */
package app.menu.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.feed.Placeholder;

public class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MenuListFragment menuFragment;

    public MenuSpanSizeLookup(MenuListFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public int getSpanSize(int position) {
        Placeholder holder = menuFragment.listAdapter.getItem(position);
        return (holder instanceof MenuListItem) ? ((MenuListItem) holder).spanSize : 1;
    }
}
