/*
 * Forwards a click on a content row to the adapter's ItemBinder as selectIndex with the stored
 * position. The listener field is read at click time, so a listener set or cleared after binding
 * is the one that gets the click.
 */
package app.ui.content;

import android.view.View;

import app.ui.callback.ItemBinder;

/**
 * The position is fixed when the listener is created. Clicks are dropped when the adapter has no
 * listener.
 */
public class BlogClickListener implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final int position;

    public BlogClickListener(ContentAdapter contentAdapter, int position) {
        this.adapter = contentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemBinder binder = adapter.listener;
        if (binder != null) {
            binder.selectIndex(position);
        }
    }
}
