/*
 * Adapter for shows rows, built on VideoListAdapter. A row's view type is the typeId of its
 * ListItem's ContentType, and layoutFor maps that id to a layout, with unknown ids getting the
 * dummy layout. ShowsItemType carries the type and layout into each view holder. onBindViewHolder
 * sizes the row from itemWidth and alternates background colours. It then shows either the empty
 * thumbnail or the title, place, times, thumbnail and a click listener. onViewRecycled clears
 * SHOWS_CONTENT thumbnails.
 */
package app.ui.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;
import app.ui.feed.VideoListAdapter.ItemViewHolder;
import app.ui.feed.VideoListAdapter.Spacing;
import app.viewmodel.NewsListViewModel;
import app.viewmodel.ThumbnailInfo;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class ShowsAdapter extends VideoListAdapter
{
    public ShowsAdapter(Context context, LayoutInflater inflated)
    {
        super(context, inflated);
    }

    @Override
    public int getItemCount()
    {
        return super.getItemCount();
    }

    @Override
    public void finalize()
            throws Throwable
    {
        super.finalize();
    }

    private static int layoutFor(int viewType)
    {
        // Does a linear scan. Example: viewType 1 gives shows_content_layout, and -1 or any other
        // id gives dummy_content_layout.
        int result = R.layout.dummy_content_layout;

        for (ContentType type : ContentType.values())
        {
            if (type.typeId == viewType)
            {
                result = type.layoutRes;
                break;
            }
        }

        return result;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returns -1 for an empty adapter or a non-ListItem row. -1 is INVALID's typeId, so those
        // rows get the dummy layout.
        int result = -1;

        if (getItemTotal() > 0)
        {
            if (getItem(position) instanceof ListItem)
            {
                ListItem item = (ListItem) getItem(position);
                result = item.viewType.typeId;
            }
        }

        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType)
    {
        super.onCreateViewHolder(parent, viewType);
        // ShowsItemType passes the type and layoutFor(type) to Spacing. The inflate below takes
        // layoutRes as the layout resource.
        Spacing content = new ShowsItemType(viewType);
        View view = inflater.inflate(content.layoutRes, parent, false);

        return new ShowsViewHolder(view, content);
    }

    @SuppressWarnings("UnnecessaryBoxing")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position)
    {
        if (!(holder instanceof ShowsViewHolder))
            return;
        ShowsViewHolder wrapper = (ShowsViewHolder) holder;

        // INVALID and SHOWS_CONTENT holders share one binding path, and the item's own viewType
        // decides the placeholder handling below. Holders must come from onCreateViewHolder so
        // that spacing is set.
        switch (ContentType.fromViewType(wrapper.spacing))
        {
            case INVALID:
            case SHOWS_CONTENT:
                Placeholder item = getItem(position);
                if (!(item instanceof ListItem))
                {
                    break;
                }
                ListItem playable = (ListItem) item;

                // Row height is itemWidth times 0.3889, truncated, and the width of
                // thumbnail_layout is set to that height. Example: an itemWidth of 720 gives
                // 280.008, so 280 px.
                int thumbWidth = itemWidth * 1;
                int thumbHeight =
                        Integer.valueOf((int) (thumbWidth * 0.3889F));

                holder.itemView.getLayoutParams().height = thumbHeight;
                ViewGroup thumbnailLayout = holder.itemView.findViewById(R.id.thumbnail_layout);
                if (thumbnailLayout != null)
                {
                    thumbnailLayout.getLayoutParams().width = thumbHeight;
                }

                // Even adapter positions get the primary colour and odd positions the secondary.
                // The stripes therefore follow the row's place in the list, not its data.
                if (position % 2 == 0)
                {
                    holder.itemView.setBackgroundResource(R.color.shows_item_background_primary_color);
                }
                else
                {
                    holder.itemView.setBackgroundResource(R.color.shows_item_background_secondary_color);
                }

                // empty_thumbnail and its image are looked up without null checks, so every layout
                // bound here must contain both.
                ViewGroup dummyThumbnailLayout = holder.itemView.findViewById(R.id.empty_thumbnail);
                ImageView dummyThumbnail = dummyThumbnailLayout.findViewById(R.id.empty_thumbnail_image);
                dummyThumbnail.setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
                // Content is cast to ThumbnailInfo here and to NewsListViewModel.NewsInfo below,
                // so a non-null content must be both. A null content marks a placeholder: INVALID
                // rows show the empty thumbnail, SHOWS_CONTENT rows keep its current visibility,
                // and nothing else is bound.
                ThumbnailInfo info = (ThumbnailInfo) playable.content;

                if (info == null)
                {
                    switch (playable.viewType)
                    {
                        case INVALID:
                            dummyThumbnailLayout.setVisibility(View.VISIBLE);
                            break;

                        case SHOWS_CONTENT:
                            break;
                    }

                    animateItemIn(holder.itemView, position, playable.index);
                    break;
                }

                // Without a thumbnail the row keeps the empty-thumbnail view and returns before
                // any text is bound. A recycled row drops the text and the tap of the item it
                // showed before.
                if (!info.hasThumbnail())
                {
                    dummyThumbnailLayout.setVisibility(View.VISIBLE);
                    for (int id : new int[] {R.id.title, R.id.place, R.id.event_start_time,
                            R.id.event_end_time, R.id.secondary_event_start_time})
                    {
                        TextView label = holder.itemView.findViewById(id);
                        if (label != null)
                        {
                            label.setText(null);
                        }
                    }
                    holder.itemView.setOnClickListener(null);
                    animateItemIn(holder.itemView, position, playable.index);
                    break;
                }

                dummyThumbnailLayout.setVisibility(View.GONE);

                View view;
                ViewGroup primaryLayout;
                TextView titleLabel;
                TextView placeLabel;
                ImageView thumbnail;

                CustomTextView showsEventStartTime;
                TextView showsDayOfWeekSeparator;
                TextView showsEventEndTime;

                CustomTextView secondaryShowsEventStartTime;

                view = holder.itemView;

                titleLabel = view.findViewById(R.id.title);
                placeLabel = view.findViewById(R.id.place);

                showsEventStartTime = view.findViewById(R.id.event_start_time);
                showsDayOfWeekSeparator = view.findViewById(R.id.haihun);
                showsEventEndTime = view.findViewById(R.id.event_end_time);

                thumbnail = view.findViewById(R.id.news_thumbnail);

                primaryLayout = view.findViewById(R.id.primary_layout);
                secondaryShowsEventStartTime = view.findViewById(R.id.secondary_event_start_time);

                NewsListViewModel.NewsInfo showsInfo = (NewsListViewModel.NewsInfo) playable.content;

                String title = showsInfo.title;
                String place = showsInfo.place;
                String eventStartTime = showsInfo.startTime;
                String eventEndTime = showsInfo.endTime;

                String thumbnailUrl = showsInfo.thumbnail;
                int index = playable.index;

                if (titleLabel != null)
                {
                    titleLabel.setText(title);
                }
                if (placeLabel != null)
                {
                    placeLabel.setText(place);
                }

                // If the end time is null or empty, the start-end pair is hidden with INVISIBLE
                // (keeping its space) and only the start time appears in the secondary view.
                // Otherwise the pair is shown and the secondary view is set to GONE.
                if (TextUtils.isEmpty(eventEndTime))
                {
                    if (primaryLayout != null)
                    {
                        primaryLayout.setVisibility(View.INVISIBLE);
                    }
                    if (secondaryShowsEventStartTime != null)
                    {
                        secondaryShowsEventStartTime.setVisibility(View.VISIBLE);

                        bindDayOfWeek(secondaryShowsEventStartTime, eventStartTime, true);
                    }
                }
                else
                {
                    if (primaryLayout != null)
                    {
                        primaryLayout.setVisibility(View.VISIBLE);
                    }
                    if (secondaryShowsEventStartTime != null)
                    {
                        secondaryShowsEventStartTime.setVisibility(View.GONE);
                    }

                    if (showsEventStartTime != null)
                    {
                        bindDayOfWeek(showsEventStartTime, eventStartTime, true);
                    }
                    if (showsEventEndTime != null)
                    {
                        bindDayOfWeek(showsEventEndTime, eventEndTime, true);
                    }
                }

                if (thumbnail != null)
                {
                    loadImage(thumbnail, thumbnailUrl);
                }

                // The listener gets the item's index, not the adapter position.
                view.setOnClickListener(new ShowsClickListener(this, index));

                animateItemIn(holder.itemView, position, playable.index);
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        if (holder instanceof ShowsViewHolder)
        {
            ShowsViewHolder wrapper = (ShowsViewHolder) holder;
            // Only SHOWS_CONTENT holders clear the thumbnail image and background, so a reused row
            // starts without the old picture. That layout must contain news_thumbnail.
            switch (ContentType.fromViewType(wrapper.spacing))
            {
                case SHOWS_CONTENT:
                    ImageView thumbnail = holder.itemView.findViewById(R.id.news_thumbnail);
                    thumbnail.setImageDrawable(null);
                    thumbnail.setBackground(null);
                    break;

                case INVALID:
                default:
                    break;
            }
        }
    }

    @Override
    public int getMaxVisibleItems()
    {
        return 4;
    }

    /**
     * typeId is the RecyclerView view type and layoutRes is the layout inflated for it. INVALID's
     * -1 matches the fallback value from getItemViewType.
     */
    public enum ContentType
    {
        SHOWS_CONTENT(1, R.layout.shows_content_layout),
        INVALID(-1, R.layout.dummy_content_layout);

        @SuppressWarnings("unused")
        public int typeId;

        @SuppressWarnings("unused")
        public int layoutRes;

        ContentType(int typeId, int layoutRes)
        {
            this.typeId = typeId;
            this.layoutRes = layoutRes;
        }

        /**
         * Compares typeId with content.viewType. Any unmatched id gives INVALID; content must
         * not be null.
         */
        public static ContentType fromViewType(Spacing content)
        {
            ContentType result = INVALID;

            for (ContentType type : ContentType.values())
            {
                if (type.typeId == content.viewType)
                {
                    result = type;
                    break;
                }
            }
            return result;
        }
    }

    public static class ShowsViewHolder extends ItemViewHolder
    {
        public static final int VIEW_TYPE_SHOWS = 0;
        public ShowsViewHolder(View view, Spacing spacing)
        {
            super(view, spacing);
        }
    }

    /**
     * This is an inner class, so each instance is tied to an adapter. It only computes the layout
     * for a type.
     */
    public class ShowsItemType
            extends Spacing
    {
        public ShowsItemType(int type)
        {
            super(type, ShowsAdapter.layoutFor(type));
        }
    }
}
