/*
 * Click handler that forwards a fixed item position number, captured when the row was bound, to
 * the adapter's ItemBinder callback, and does nothing when no callback is set.
 */
package app.ui.content;

import android.view.View;

import app.ui.callback.ItemBinder;

public class MediaClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;

    public MediaClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // アダプタのクリックコールバックへ項目の位置を渡す
        ItemBinder callback = adapter.listener;
        if (callback != null) {
            callback.selectIndex(position);
        }
    }
}
