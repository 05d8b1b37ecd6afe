/*
 * Click handler for a news row. It keeps the adapter and the row's position, and on click passes
 * that position to the adapter's listener when one is set.
 */
package app.ui.content;

import android.view.View;

import app.ui.callback.ItemBinder;

public class NewsClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final int position;
    public NewsClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ItemBinder listener = adapter.listener;
        if (listener != null) {
            listener.selectIndex(position);
        }
    }
}
