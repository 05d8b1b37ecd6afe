/*
 * Turns a tap on a list row into a selectIndex call on the adapter's listener, passing the row
 * position given at construction. The adapter is held rather than its listener, so a listener set
 * later still gets clicks.
 */
package app.ui.content;

import app.ui.feed.VideoListAdapter;

import android.view.View;

public class RowClickListener
        implements View.OnClickListener
{
    public final VideoListAdapter adapter;
    /**
     * Captured when the listener is built and not refreshed afterwards.
     */
    public final int position;

    public RowClickListener(VideoListAdapter videoListAdapter,
                             int p)
    {
        adapter = videoListAdapter;
        position = p;
    }

    @Override
    public void onClick(View view)
    {
        // The adapter's listener is read at click time, so clicks before one is set are ignored.
        if (adapter.listener != null)
        {
            adapter.listener.selectIndex(position);
        }
    }
}
