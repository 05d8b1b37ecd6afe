package app.ui.content;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.feed.Placeholder;

public class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    public final PhotoAlbumFragment owner;

    public SpanSizeLookup(PhotoAlbumFragment owner1)
    {
        owner = owner1;
    }

    @Override
    public int getSpanSize(
            int position)
    {
        // A FeedItem's columnSpan is used directly as its span size, so it must lie between 1 and
        // the grid's span count. Other rows take one span.
        Placeholder item = owner.adapter.getItem(position);
        if (item instanceof FeedItem)
        {
            FeedItem feedItem = (FeedItem) item;
            return feedItem.columnSpan;
        }
        return 1;
    }

    @Override
    public int getSpanIndex(int position, int spanCount)
    {
        return super.getSpanIndex(position, spanCount);
    }

    @Override
    public int getSpanGroupIndex(int position, int spanCount)
    {
        return super.getSpanGroupIndex(position, spanCount);
    }
}
