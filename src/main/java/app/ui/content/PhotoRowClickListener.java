/*
 * Click listener for one PhotoAdapter row: it keeps the adapter and the position given at
 * construction and passes that position to the adapter's listener through selectIndex.
 */
package app.ui.content;

import android.view.View;

import app.ui.callback.ItemBinder;

/**
 * Reports a fixed position on click.
 */
public class PhotoRowClickListener implements View.OnClickListener {

    public final int position;
    public final PhotoAdapter adapter;

    public PhotoRowClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a listener set or cleared after binding takes
        // effect.
        ItemBinder listener = adapter.listener;
        if (listener != null) {
            listener.selectIndex(position);
        }
    }
}
