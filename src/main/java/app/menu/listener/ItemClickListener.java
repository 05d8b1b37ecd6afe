package app.menu.listener;

import android.view.View;

import app.ui.callback.ItemBinder;

/**
 * Forwards a click to the adapter's ItemBinder as selectIndex(itemId). Nothing happens when no
 * listener is set.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int itemId;

    public ItemClickListener(MenuAdapter adapter, int itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        ItemBinder listener = adapter.listener;
        if (listener != null) listener.selectIndex(itemId);
    }
}
