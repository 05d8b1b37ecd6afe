/*
 * Binds a mixed list of video rows into a RecyclerView, where each item's ContentType picks the
 * layout, the bind path and the cleanup. getItemViewType turns a MovieItem's type into a view
 * type, and onCreateViewHolder inflates the matching layout and stores the type in the holder's
 * LayoutInfo. onBindViewHolder reads that type back and either shows a taller placeholder or goes
 * through bindRow, which calls bindContent only for content that has a thumbnail. bindContent
 * registers a VideoItem for each row with a player url and starts playback for some of them;
 * onItemPlayed then hides that row's thumbnail. onViewRecycled clears content rows so a reused
 * view starts with its text cleared and its thumbnail and player hidden.
 */
package app.client.core.main.ui.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MovieListViewModel;
import app.ui.content.MovieItem;
import app.ui.content.RowClickListener;
import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sxixm.sp.R;

/**
 * Adapter for video rows. Every holder it creates is a RowViewHolder carrying a LayoutInfo,
 * which onBindViewHolder and onViewRecycled depend on when they cast and read the content type.
 */
public class VideoContentAdapter extends VideoListAdapter {

    /**
     * DEFAULT_VIEW_TYPE is 0, which matches no ContentType typeId, so a holder created with it
     * would get the dummy layout from findLayoutId and resolve to INVALID in fromInfo.
     */
    public static class RowViewHolder extends VideoListAdapter.ItemViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;

        public RowViewHolder(View itemView, Spacing info) {
            super(itemView, info);
        }
    }

    public VideoContentAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
    }

    /**
     * Linear search over the enum values. Both content types share videos_content_layout, so view
     * types 1 and 2 inflate the same layout and differ only in how onBindViewHolder binds them. -1
     * and any unmatched id, such as 7, fall through to the dummy layout.
     */
    private static int findLayoutId(int viewType) {
        for (ContentType type : ContentType.values()) {
            if (type.typeId == viewType) {
                return type.layoutId;
            }
        }
        return R.layout.dummy_content_layout;
    }

    /**
     * Passes the view type and its layout id to Spacing in this order. fromInfo matches viewType
     * against typeId and onCreateViewHolder inflates layoutRes, so swapping the arguments breaks
     * both.
     */
    public class LayoutInfo extends Spacing {
        public LayoutInfo(int viewType) {
            super(viewType, findLayoutId(viewType));
        }
    }

    // Swaps the thumbnail for the player view of the item that started playing.
    @Override
    public void onItemPlayed(VideoItem item) {
        if (item == null) return;
        // The parent of the item's player view limits both lookups to that one row. It is null
        // when the item has no player or the player has no parent, and then nothing changes.
        ViewGroup parent = (ViewGroup) (item.player == null ? null : item.player.getParent());
        if (parent != null) {
            View thumbnail = parent.findViewById(R.id.thumbnail);
            if (thumbnail != null) thumbnail.setVisibility(View.GONE);
            PlayerView playerView = parent.findViewById(R.id.player_view);
            if (playerView != null) playerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1, the INVALID type id, when the list is empty or the item is not a
        // MovieItem, so such rows get the dummy layout.
        return getItemTotal() > 0 && getItem(position) instanceof MovieItem
                ?  ((MovieItem)getItem(position)).type.typeId : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder always returns a RowViewHolder.
        RowViewHolder viewHolder = (RowViewHolder) holder;
        // The type comes from the view type the holder was created with, not from the item now at
        // this position.
        ContentType type = ContentType.fromInfo(viewHolder.spacing);
        switch (type) {
            case VIDEOS_DUMMY_CONTENT: {
                Placeholder item = getItem(position);
                if (item instanceof MovieItem) {
                    MovieItem contentItem = (MovieItem) item;
                    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                    // Dummy rows are twice as tall as content rows: with itemWidth 1000 this gives
                    // 1120 pixels, against 560 in bindRow.
                    layoutParams.height = (int) (itemWidth * 1 * 1.1204F);
                    ViewGroup emptyThumbnail = viewHolder.itemView.findViewById(R.id.empty_thumbnail);
                    // Dummy rows only show the empty placeholder; no title, image or player is
                    // bound.
                    emptyThumbnail.setVisibility(View.VISIBLE);
                    animateItemIn(viewHolder.itemView, position, contentItem.position);
                }
                break;
            }
            // Content rows and unknown types both go through bindRow. That method
            // binds the real content only when it has a thumbnail.
            case VIDEOS_CONTENT:
            case INVALID: {
                Placeholder item = getItem(position);
                if (item instanceof MovieItem) bindRow(viewHolder, (MovieItem) item, position);
                break;
            }
        }
    }

    /**
     * Every view below is null-checked before use, so a layout that lacks one of these ids still
     * binds the rest.
     */
    protected void bindContent(RecyclerView.ViewHolder holder, MovieItem item, int position) {
        TextView title = holder.itemView.findViewById(R.id.title);
        TextView startTime = holder.itemView.findViewById(R.id.start_time);
        TextView hyphen = holder.itemView.findViewById(R.id.haihun);
        TextView categoryName = holder.itemView.findViewById(R.id.category_name);
        ImageView thumbnail = holder.itemView.findViewById(R.id.thumbnail);
        PlayerView playerView = holder.itemView.findViewById(R.id.player_view);
        MovieListViewModel.MovieInfo movieInfo = item.content;
        String titleString = movieInfo.title;
        String startTimeString = movieInfo.startTime;
        String categoryNameString = movieInfo.categoryName;
        String thumbnailUrl = movieInfo.thumbnail;
        String player = movieInfo.playerUrl;
        // The click listener reports item.position, not the adapter position.
        int index = item.position;

        if (title != null) title.setText(titleString);
        if (startTime != null) bindDayOfWeek(startTime, startTimeString, false);
        // The hyphen is hidden together with the category, so no separator is left standing alone.
        // Both show again when a recycled row gets an item with a category.
        if (!TextUtils.isEmpty(categoryNameString)) {
            if (hyphen != null) hyphen.setVisibility(View.VISIBLE);
            if (categoryName != null) categoryName.setText(categoryNameString);
            if (categoryName != null) categoryName.setVisibility(View.VISIBLE);
        } else {
            if (hyphen != null) hyphen.setVisibility(View.GONE);
            if (categoryName != null) categoryName.setVisibility(View.GONE);
        }
        if (thumbnail != null) {
            // The thumbnail is made visible before loading, so a row that onViewRecycled hid shows
            // its image again.
            thumbnail.setVisibility(View.VISIBLE);
            loadImage(thumbnail, thumbnailUrl);
        }
        if (!TextUtils.isEmpty(player) && playerView != null) {
            playerView.setVisibility(View.VISIBLE);
            // The player shows no controls: the controller is disabled and hidden, and the video
            // is zoomed to fill the view.
            playerView.setUseController(false);
            playerView.hideController();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            // Remove sound effects when playerView tap.
            playerView.setSoundEffectsEnabled(false);
            VideoItem newItem = new VideoItem(playerView, player, position);
            // Read before putItem, so it tells whether this adapter position already had a
            // VideoItem before this bind.
            boolean addedNew = itemMap.get(position) == null;
            putItem(newItem);

            // Playback starts for position 0 when it is added for the first time, and for any
            // position that already had an entry. A new entry at position 3 does not play and
            // keeps its thumbnail visible.
            if (position == 0 && addedNew || !addedNew) {
                playItem(newItem);
            } else {
                if (thumbnail != null) thumbnail.setVisibility(View.VISIBLE);
            }
        } else {
            if (thumbnail != null) thumbnail.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind, so a recycled row reports its current item's index.
        holder.itemView.setOnClickListener(new RowClickListener(this, index));
    }

    protected void bindRow(RecyclerView.ViewHolder holder, MovieItem item, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Content row height is 0.5602 of itemWidth; for example, 1000 gives 560.
        layoutParams.height = (int) (itemWidth * 1 * 0.5602F);
        ViewGroup emptyThumbnail = holder.itemView.findViewById(R.id.empty_thumbnail);
        ImageView emptyIcon = emptyThumbnail.findViewById(R.id.empty_thumbnail_image);
        // The placeholder icon background is set on every bind, whichever branch follows.
        emptyIcon.setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
        // With no content the placeholder shows, whatever visibility the previous bind left.
        if (item.content == null) {
            // The type check covers all three ContentType values, so any item without content
            // shows the placeholder.
            if (item.type == ContentType.INVALID || item.type == ContentType.VIDEOS_DUMMY_CONTENT
                    || item.type == ContentType.VIDEOS_CONTENT) {
                emptyThumbnail.setVisibility(View.VISIBLE);
            }
        } else {
            // Content without a thumbnail keeps the placeholder and binds no text, image, player
            // or click listener.
            if (item.content.hasThumbnail()) {
                emptyThumbnail.setVisibility(View.GONE);
                bindContent(holder, item, position);
            } else {
                emptyThumbnail.setVisibility(View.VISIBLE);
            }
        }
        // Every row bound here animates in, whether it shows content or the placeholder.
        animateItemIn(holder.itemView, position, item.position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        super.onCreateViewHolder(parent, viewType);
        // LayoutInfo resolves the layout from viewType and stays with the holder, which is how
        // onBindViewHolder and onViewRecycled learn the type later.
        LayoutInfo layout = new LayoutInfo(viewType);
        View root = inflater.inflate(layout.layoutRes, parent, false);
        return new RowViewHolder(root, layout);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof RowViewHolder) {
            RowViewHolder viewHolder = (RowViewHolder) holder;
            ContentType type = ContentType.fromInfo(viewHolder.spacing);
            // Only content rows are reset; placeholder and unknown rows are left as they were
            // bound.
            switch (type) {
                case INVALID:
                case VIDEOS_DUMMY_CONTENT:
                    break;
                case VIDEOS_CONTENT:
                    onViewRecycled(holder.itemView);
                    TextView title = viewHolder.itemView.findViewById(R.id.title);
                    TextView startTime = viewHolder.itemView.findViewById(R.id.start_time);
                    ImageView thumbnail = viewHolder.itemView.findViewById(R.id.thumbnail);

                    PlayerView playerView = viewHolder.itemView.findViewById(R.id.player_view);

                    ViewGroup emptyThumbnail = viewHolder.itemView.findViewById(R.id.empty_thumbnail);
                    ImageView emptyIcon = emptyThumbnail.findViewById(R.id.empty_thumbnail_image);
                    emptyIcon.setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);

                    // Clearing the text and image and hiding the thumbnail and player lets the
                    // next bind start from an empty row. bindContent makes the thumbnail visible
                    // again, and the player too when there is a url.
                    if (title != null) title.setText(null);
                    if (startTime != null) startTime.setText(null);
                    if (thumbnail != null) {
                        thumbnail.setImageDrawable(null);
                        thumbnail.setBackground(null);
                        thumbnail.setVisibility(View.GONE);
                    }
                    thumbnail.setVisibility(View.GONE);
                    if (playerView != null) playerView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * typeId is what getItemViewType returns and fromInfo matches; layoutId is what findLayoutId
     * inflates for it.
     */
    public enum ContentType {
        VIDEOS_CONTENT(1, R.layout.videos_content_layout),
        VIDEOS_DUMMY_CONTENT(2, R.layout.videos_content_layout),
        INVALID(-1, R.layout.dummy_content_layout);

        public int typeId;
        public int layoutId;

        ContentType(int id, int layout) {
            typeId = id;
            layoutId = layout;
        }

        /**
         * A viewType with no match yields INVALID, so unknown types bind the same way as
         * content rows.
         */
        public static ContentType fromInfo(Spacing info) {
            // The first match wins. The three typeIds are distinct, so each view type maps to
            // exactly one constant.
            for (ContentType type : values()) {
                if (type.typeId == info.viewType) return type;
            }
            return INVALID;
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
