package app.menu.listener;

import android.view.View;

import app.ui.callback.ItemBinder;
import app.ui.feed.VideoListAdapter;

/**
 * Forwards a click to the adapter's ItemBinder as selectIndex(itemIndex). Nothing happens when no
 * listener is set.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int itemIndex;

    public ItemClickListener(MenuAdapter manager, int index) {
        adapter = manager;
        itemIndex = index;
    }

    @Override
    public final void onClick(View view) {
        VideoListAdapter manager = adapter;
        int index = itemIndex;
        ItemBinder listener = manager.listener;
        if (listener != null) listener.selectIndex(index);
    }
}
