/*
 * Click handler for ShowsAdapter rows. It forwards the position captured at construction to
 * whatever ItemBinder the adapter holds when the tap happens.
 */
package app.ui.content;

import android.view.View;

import app.ui.callback.ItemBinder;

/**
 * Reads the listener at click time and passes on the position captured at bind. Nothing happens
 * while no listener is set.
 */
public class ShowsClickListener implements View.OnClickListener {
    public final ShowsAdapter          adapter;
    public final int                   position;
    public ShowsClickListener(ShowsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The field is read once into a local, so the null check and the call see the same
        // listener.
        ItemBinder listener = adapter.listener;
        if (listener != null) {
            listener.selectIndex(position);
        }
    }
}
