/*
 * Adapter for news rows that share one layout pair. getItemViewType turns each NewsItem's ItemType
 * into a view-type id. onCreateViewHolder maps that id to a layout through ViewTypeItem and
 * findLayoutRes, and stores the ViewTypeItem in the holder. onBindViewHolder and onViewRecycled
 * read the stored Spacing back into an ItemType with fromViewType. Binding fills the title, date,
 * thumbnail and click listener for rows with a thumbnail and shows an empty block for all others,
 * and recycling clears the thumbnail image.
 */
package app.ui.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;

import com.sxixm.sp.R;

public class NewsAdapter extends VideoListAdapter {

    /**
     * Each constant pairs a view-type id with its layout. INVALID's id of -1 is also what
     * getItemViewType returns for rows that are not NewsItem, so findLayoutRes gives those rows
     * the dummy layout.
     */
    public enum ItemType {
        NEWS_CONTENT(1, R.layout.news_content_layout),
        INVALID(-1, R.layout.dummy_content_layout);

        public int typeId;
        public int layoutRes;

        ItemType(int typeId, int layoutRes) {
            this.typeId = typeId;
            this.layoutRes = layoutRes;
        }

        /**
         * Matches spacing.viewType, which holds the view type, against typeId. The bound 2
         * equals the number of constants, so adding a constant means raising it. Unknown ids map
         * to INVALID.
         */
        public static ItemType fromViewType(Spacing spacing) {
            ItemType[] array = ItemType.values();
            for (int i = 0, length = 2; i < length; i++) {
                ItemType contentType = array[i];
                if (contentType.typeId == spacing.viewType) return contentType;
            }
            return INVALID;
        }
    }

    public static class NewsViewHolder extends ItemViewHolder {
        public static final int NEWS_VIEW_TYPE = 0;
        public NewsViewHolder(View view, Spacing spacing) {
            super(view, spacing);
        }
    }

    /**
     * Holds the view type in viewType and the layout resource in layoutRes; onCreateViewHolder
     * inflates layoutRes.
     */
    public class ViewTypeItem extends VideoListAdapter.Spacing {

        public ViewTypeItem(int viewType) {
            super(viewType, findLayoutRes(viewType));
        }
    }

    /**
     * Uses the same scan as fromViewType but returns the layout resource. For example, 1 gives
     * news_content_layout, and any id that matches no constant falls back to the dummy layout that
     * INVALID also uses.
     */
    private static int findLayoutRes(int type) {
        ItemType[] array = ItemType.values();
        for (int i = 0, length = 2; i < length; i++) {
            ItemType contentType = array[i];
            if (contentType.typeId == type) return contentType.layoutRes;
        }

        return R.layout.dummy_content_layout;
    }

    public NewsAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public int getItemViewType(int position) {
        // getItemTotal() > 0 is checked before getItem(position) is called, so an empty list, like
        // a row that is not a NewsItem, yields -1.
        if (getItemTotal() > 0 && getItem(position) instanceof NewsItem) {
            return ((NewsItem) getItem(position)).contentType.typeId;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Other holder classes are left untouched. Only NEWS_CONTENT views have their thumbnail
        // drawable and background cleared, so a reused view does not keep the previous row's
        // image.
        if (!(holder instanceof NewsViewHolder)) return;
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        ItemType type = ItemType.fromViewType(newsViewHolder.spacing);

        switch (type) {
            case INVALID: {
                break;
            }
            case NEWS_CONTENT: {
                ImageView thumbnail = newsViewHolder.itemView.findViewById(R.id.thumbnail);
                thumbnail.setImageDrawable(null);
                thumbnail.setBackground(null);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        super.onCreateViewHolder(parent, viewType);

        // The id from getItemViewType picks the layout here. The ViewTypeItem then travels with
        // the holder as its spacing, which fromViewType reads again on bind and recycle.
        ViewTypeItem spacing = new ViewTypeItem(viewType);

        // With attachToRoot false, the layout params are taken from parent, but RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(spacing.layoutRes, parent, false);
        ItemViewHolder holder = new NewsViewHolder(view, spacing);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        if (!(rawHolder instanceof NewsViewHolder)) return;
        NewsViewHolder holder = (NewsViewHolder) rawHolder;

        switch (ItemType.fromViewType(holder.spacing)) {
            // INVALID falls through to the NEWS_CONTENT branch, so holders built from either
            // layout are bound by the same code.
            case INVALID:
            case NEWS_CONTENT: {
                Placeholder placeholder = getItem(position);
                if (placeholder instanceof NewsItem) {
                    NewsItem newsItem = (NewsItem) placeholder;

                    // set height
                    int height = (int) ((1 * itemWidth) * 0.5602F);
                    // The height is 0.5602 of itemWidth, truncated to an int. For example, an
                    // itemWidth of 1000 gives 560.2, which becomes 560. The holder's existing
                    // layout params are changed in place.
                    holder.itemView.getLayoutParams().height = height;

                    View itemView = holder.itemView;

                    // thumbnailが無い場合
                    ViewGroup emptyThumbnail = itemView.findViewById(R.id.empty_thumbnail);
                    ImageView emptyThumbnailImage = emptyThumbnail.findViewById(R.id.empty_thumbnail_image);
                    // The empty block's background is reset on every bind, whatever state the row
                    // is in.
                    emptyThumbnailImage.setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
                    // Content is null for placeholder items. For those, the empty block is made
                    // visible only when the type is INVALID; otherwise the visibility is left as
                    // the reused view last had it.
                    if (newsItem.content == null) {
                        // Placeholders
                        if (newsItem.contentType == ItemType.INVALID) {
                            emptyThumbnail.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Rows without a thumbnail show only the empty block. Title and date are
                        // not set for them, and a listener left from an earlier row is dropped.
                        if (!newsItem.content.hasThumbnail()) {
                            emptyThumbnail.setVisibility(View.VISIBLE);
                            itemView.setOnClickListener(null);
                        } else {
                            emptyThumbnail.setVisibility(View.GONE);
                            String title = newsItem.content.title;
                            String startDate = newsItem.content.startTime;
                            // The click listener receives the item's own position field, not the
                            // adapter position passed to this method.
                            int pos = newsItem.position;
                            String thumbnailUrl = newsItem.content.thumbnail;
                            TextView titleText = itemView.findViewById(R.id.title);
                            TextView dateText = itemView.findViewById(R.id.start_date);
                            ImageView thumbnailImage = itemView.findViewById(R.id.thumbnail);

                            // show title
                            if (titleText != null) {
                                titleText.setText(title);
                            }

                            // show start_date
                            if (dateText != null) {
                                bindDayOfWeek(dateText, startDate, false);
                            }

                            // show thumbnail image
                            if (thumbnailImage != null) {
                                loadImage(thumbnailImage, thumbnailUrl);
                            }

                            // add listener
                            itemView.setOnClickListener(new NewsClickListener(this, pos));
                        }
                    }

                    // do in/out animation
                    animateItemIn(holder.itemView, position, newsItem.position);
                }

                break;
            }
        }
    }
}
