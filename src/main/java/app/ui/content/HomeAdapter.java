/*
 * Renders the home feed from PhotoGridItem entries. Each entry's layoutType.typeId becomes the
 * view type, which HomeViewType turns into a layout resource. onBindViewHolder recovers the
 * HomeContentType from the holder's Spacing and picks the binding. Banner and icon rows go through
 * bindItem, which sets the row height and fills it with bindThumbnail. Vertical rows bind each
 * child item into the matching child of a LinearLayout. Movie rows that have network permission
 * and a playerUrl swap the thumbnail for a PlayerView, which is handed to the base class to play.
 * onViewRecycled clears thumbnail images for the types it handles.
 */
package app.ui.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sxixm.sp.R;

import app.viewmodel.TopListViewModel.TopInfo;
import app.ui.callback.VisibilityState;
import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;
import util.log.Logger;

import jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView;

public class HomeAdapter extends VideoListAdapter {

    public HomeAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);

        // Assigned after the base constructor has run, so this play state replaces whatever
        // default the base class set.
        playState = VisibilityState.VISIBLE_FIRST_ANIME;
    }

    @Override
    public int getMaxVisibleItems() {
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // The total is checked before getItem is called, so an empty list never reaches getItem.
        // Both an empty list and a non-PhotoGridItem entry return -1, the typeId of INVALID, and
        // layoutIdFor maps -1 to the dummy layout.
        if (getItemTotal() <= 0 || !(getItem(position) instanceof PhotoGridItem)) {
            return -1;
        }
        return ((PhotoGridItem) getItem(position)).layoutType.typeId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder returned by the base class is discarded; this adapter always builds its own
        // HomeViewHolder.
        super.onCreateViewHolder(parent, viewType);

        // layoutRes is handed to the inflater as the layout resource; it comes from
        // layoutIdFor(viewType).
        Spacing info = new HomeViewType(viewType);
        // The Spacing is kept on the holder, so bind and recycle can recover the HomeContentType
        // from the holder alone without looking at the item.
        return new HomeViewHolder(inflater.inflate(info.layoutRes, parent, false), info);
    }

    /**
     * Every HomeContentType constant has a case in this switch, which is why no default is needed;
     * a new constant must be added here as well.
     */
    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeViewHolder) {
            HomeViewHolder viewHolder = (HomeViewHolder) holder;
            HomeContentType viewType = HomeContentType.fromViewType(viewHolder.spacing);
            switch (viewType) {
                case HOME_LARGE_BANNER_CONTENT:
                case HOME_MEDIUM_BANNER_CONTENT:
                case HOME_SHOW_ICON_CONTENT:
                case HOME_NEXT_LIVE_BANNER_CONTENT:
                case INVALID:
                    bindItem(viewHolder, position);
                    break;
                case HOME_VERTICAL_CONTENT:
                case HOME_INVALID_VERTICAL_CONTENT:
                    Placeholder placeholder = getItem(position);
                    if (placeholder instanceof PhotoGridItem) {
                        PhotoGridItem grid = (PhotoGridItem) placeholder;
                        LinearLayout layout = (LinearLayout) viewHolder.itemView;
                        // The child index advances for every entry in grid.children, including
                        // entries that are not PhotoGridItem. This keeps each view aligned with
                        // its list slot, and a view whose entry is skipped is left unbound.
                        int child = 0;
                        for (Placeholder item : grid.children) {
                            if (item instanceof PhotoGridItem) {
                                View child_v = layout.getChildAt(child);
                                PhotoGridItem child_g = (PhotoGridItem) item;
                                int offset = child_g.position;
                                bindThumbnail(child_v, child_g);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child_v.getLayoutParams();
                                // The child's height is its own spanRows times itemWidth. For
                                // example, 2 rows at an itemWidth of 300 give 600; if the child is
                                // enlarged with a scale of 1.5, the height becomes 900. The cast
                                // truncates any fraction.
                                int h = child_g.spanRows * itemWidth;
                                if (child_g.isEnlarged()) {
                                    h = (int) ((float) h * child_g.scale);
                                }
                                params.height = h;
                                layout.updateViewLayout(child_v, params);
                                // Receives both the adapter position of the whole row and the
                                // child's own position value.
                                animateItemIn(child_v, position, offset);
                            }
                            child++;
                        }
                        // The container's height comes from the parent grid's spanRows and scale,
                        // independently of the heights just given to its children.
                        int height = grid.spanRows * itemWidth;
                        if (grid.isEnlarged()) {
                            height = (int) ((float) height * grid.scale);
                        }
                        viewHolder.itemView.getLayoutParams().height = height;
                    }
                    break;

                case HOME_MOVIE_CONTENT:
                    Placeholder itemData = getItem(position);

                    Logger.log("itemData:" + itemData.toString());
                    if (itemData instanceof PhotoGridItem) {
                        // set template icon to clear
                        HomeItemIconView icon = viewHolder.itemView.findViewById(R.id.item_icon);
                        if (icon != null) {
                            // 0 is the icon type bindThumbnail uses when the kind is outside 1 to
                            // 5, so this resets any icon left over from an earlier bind.
                            icon.setIconType(0);
                        }
                        // Without network permission the position is only recorded, and the row
                        // falls through to bindItem as a plain thumbnail, as does a row without a
                        // source.
                        if (!networkAllowed) {
                            selectedPosition = position;
                        } else if (((PhotoGridItem) itemData).photoSource != null) {
                            PhotoGridItem item = (PhotoGridItem) itemData;
                            // The cast is unchecked; a photoSource that is not a TopInfo throws
                            // ClassCastException here.
                            TopInfo bannerItem = ((TopInfo) item.photoSource);
                            Logger.log("TopInfo:" + bannerItem.toString());

                            // The click reports the item's own position value, not the adapter
                            // position.
                            viewHolder.itemView.setOnClickListener(new RowClickListener(this, item.position));

                            String videoUrl = bannerItem.playerUrl;

                            // A null or empty playerUrl skips the video setup and falls through to
                            // bindItem below.
                            if (!TextUtils.isEmpty(videoUrl)) {
                                ImageView thumbnail = viewHolder.itemView.findViewById(R.id.home_thumbnail);
                                if (thumbnail != null) {
                                    thumbnail.setVisibility(View.GONE);
                                }

                                View videoThumb = viewHolder.itemView.findViewById(R.id.player_view);
                                // Assumes the movie layout's player_view is a PlayerView; any
                                // other view type fails this cast.
                                PlayerView videoView = (PlayerView) videoThumb;
                                videoView.setVisibility(View.VISIBLE);
                                // Playback controls are turned off and hidden, and zoom mode fills
                                // the frame by cropping the video rather than letterboxing it.
                                videoView.setUseController(false);
                                videoView.hideController();
                                videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                                videoView.setSoundEffectsEnabled(false);

                                VideoItem video = new VideoItem(videoView, videoUrl, position);

                                // The item is registered with putItem before playItem starts it.
                                // The VideoItem ties the player view and URL to this adapter
                                // position.
                                putItem(video);

                                playItem(video);


                                animateItemIn(viewHolder.itemView, position, item.position);
                                // Returning here skips bindItem, so for a playing video row the
                                // height is not set and bindThumbnail does not run.
                                return;
                            }
                        }
                    }
                    // no playable video: bind as a plain item
                    bindItem(viewHolder, position);
                    break;
            }
        }
    }

    /**
     * Entries that are not PhotoGridItem leave the holder untouched. Otherwise the height is
     * spanRows times itemWidth, optionally scaled; for example, 1 row at 400 with an enlarged
     * scale of 1.25 gives 500. The view is then filled and animated in.
     */
    public final void bindItem(HomeViewHolder viewHolder, int position) {
        Placeholder item = getItem(position);
        if (item instanceof PhotoGridItem) {
            // set grid height
            PhotoGridItem grid = (PhotoGridItem) item;
            int height = grid.spanRows * itemWidth;
            if (grid.isEnlarged()) {
                height = (int) ((float) height * grid.scale);
            }
            viewHolder.itemView.getLayoutParams().height = height;

            // set thumbnail
            bindThumbnail(viewHolder.itemView, (PhotoGridItem) item);
            animateItemIn(viewHolder.itemView, position, grid.position);
        }
    }

    /**
     * Requires base to contain empty_thumbnail with empty_thumbnail_image inside it; otherwise the
     * lookups return null and the calls below fail. The dummy background is reapplied on every
     * bind, before any branching.
     */
    public final void bindThumbnail(@NonNull final View base, PhotoGridItem grid) {
        ViewGroup thumbnail = base.findViewById(R.id.empty_thumbnail);
        ImageView background1 = thumbnail.findViewById(R.id.empty_thumbnail_image);
        background1.setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
        if (grid.photoSource == null) {
            // With no source, only INVALID rows get padding and a visible placeholder. Other
            // source-less rows keep whatever placeholder visibility the view had before.
            if (grid.layoutType == HomeContentType.INVALID) {
                View imageLayout = base.findViewById(R.id.base_layout);
                if (imageLayout != null) {
                    int padding = Math.round(base.getResources().getDimension(R.dimen.home_item_layout_padding));
                    imageLayout.setPadding(padding, padding, padding, padding);
                }
                thumbnail.setVisibility(View.VISIBLE);
            }
        } else {
            if (grid.photoSource != null && grid.photoSource.hasThumbnail()) {
                thumbnail.setVisibility(View.GONE);
                // Unchecked cast: every photoSource that has a thumbnail must be a TopInfo.
                TopInfo item = (TopInfo) grid.photoSource;
                String videoLink = item.thumbnail;
                String iconKind = item.iconKindId;
                String title = item.title;
                String placeName = item.place;
                String lngYesStartTime = item.startTime;
                String lngYesEndTime = item.endTime;
                boolean lngYesFlag =  item.nextLiveExists;
                int position = grid.position;
                ImageView thumbnail1 = base.findViewById(R.id.home_thumbnail);
                HomeItemIconView icon = base.findViewById(R.id.item_icon);
                TextView titleText = base.findViewById(R.id.home_title);
                TextView placeText = base.findViewById(R.id.home_place);
                TextView startTimeText = base.findViewById(R.id.home_start_time);
                TextView endTimeText = base.findViewById(R.id.home_end_time);
                TextView haihunText = base.findViewById(R.id.home_haihun);
                int iconId = 0;
                if (icon != null && !TextUtils.isEmpty(iconKind)) {
                    // kinds 1 to 5 use the icon type of the same number, any other kind none
                    switch (Integer.parseInt(iconKind)) {
                        case 1:
                            iconId = 1;
                            break;
                        case 2:
                            iconId = 2;
                            break;
                        case 3:
                            iconId = 3;
                            break;
                        case 4:
                            iconId = 4;
                            break;
                        case 5:
                            iconId = 5;
                            break;

                    }
                    icon.setIconType(iconId);
                }
                // 次回ライブ状態 false
                if (!lngYesFlag) {

                    // Only the image is bound in this branch. The title, place and time views keep
                    // their previous text and visibility.
                    if (thumbnail1 != null && !TextUtils.isEmpty(videoLink)) {
                        thumbnail1.setVisibility(View.VISIBLE);
                        loadImage(thumbnail1, videoLink);
                    }

                } else { // 次回のライブ情報の場合
                    // For next-live rows the image is hidden, and the title, place and dates are
                    // shown instead.
                    if (thumbnail1 != null) {
                        thumbnail1.setVisibility(View.GONE);
                    }

                    if (titleText != null) {
                        titleText.setText(title);
                    }
                    if (placeText != null) {
                        placeText.setText(placeName);
                    }
                    if (startTimeText != null) {
                        bindDate(startTimeText, lngYesStartTime, true, true, R.style.DayOfTheWeekTextAppearanceNextLiveBanner);
                    }
                    // With no end time, the separator and the end time are set to INVISIBLE, so
                    // they still take up layout space rather than collapsing.
                    if (TextUtils.isEmpty(lngYesEndTime)){
                        if (haihunText != null) {
                            haihunText.setVisibility(View.INVISIBLE);
                        }
                        if (endTimeText != null) {
                            endTimeText.setVisibility(View.INVISIBLE);
                            // および終了時間に開始時間設定
                            bindDate(endTimeText, lngYesStartTime, true, true, R.style.DayOfTheWeekTextAppearanceNextLiveBanner);
                        }
                    } else {
                        if (haihunText != null) {
                            haihunText.setVisibility(View.VISIBLE);
                        }
                        if (endTimeText != null) {
                            endTimeText.setVisibility(View.VISIBLE);
                            bindDate(endTimeText, lngYesEndTime, true, true, R.style.DayOfTheWeekTextAppearanceNextLiveBanner);
                        }
                    }
                }
                // The click reports grid.position, the item's own index, not the adapter position.
                final int finalPosition = position;
                // Replaces any listener from a previous bind whenever the source has a thumbnail.
                base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyListener(finalPosition);
                    }
                });
            } else {
                thumbnail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clears the image and background so a reused holder does not keep the previous row's
        // picture. INVALID and HOME_INVALID_VERTICAL_CONTENT holders have no case and are left as
        // they are.
        if (holder instanceof HomeViewHolder) {
            HomeViewHolder viewHolder = (HomeViewHolder) holder;
            HomeContentType viewType = HomeContentType.fromViewType(viewHolder.spacing);
            switch (viewType) {
                case HOME_LARGE_BANNER_CONTENT:
                case HOME_MEDIUM_BANNER_CONTENT:
                case HOME_SHOW_ICON_CONTENT:
                case HOME_NEXT_LIVE_BANNER_CONTENT:
                    ImageView thumbnail1 = viewHolder.itemView.findViewById(R.id.home_thumbnail);
                    thumbnail1.setImageDrawable(null);
                    thumbnail1.setBackground(null);
                    break;

                case HOME_MOVIE_CONTENT:
                    // Calls the base class's overload that takes the item view, before the
                    // thumbnail is cleared.
                    onViewRecycled(viewHolder.itemView);
                    ImageView thumbnail3 = viewHolder.itemView.findViewById(R.id.home_thumbnail);
                    thumbnail3.setImageDrawable(null);
                    thumbnail3.setBackground(null);
                    break;

                case HOME_VERTICAL_CONTENT:
                    LinearLayout layout = holder.itemView.findViewById(R.id.base_layout);
                    // Assumes base_layout has at least two children and that each holds a
                    // home_thumbnail.
                    ImageView thumbnail2 = layout.getChildAt(0).findViewById(R.id.home_thumbnail);
                    thumbnail2.setImageDrawable(null);
                    thumbnail2.setBackground(null);

                    thumbnail2 = layout.getChildAt(1).findViewById(R.id.home_thumbnail);
                    thumbnail2.setImageDrawable(null);
                    thumbnail2.setBackground(null);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Does not call super, so any attach handling in the base class does not run for this adapter.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Does not call super, so any detach handling in the base class does not run.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // RecyclerView discards, rather than reuses, a holder that fails to recycle because of
        // transient state when this returns false.
        return false;
    }

    /**
     * A linear search over the constants. For example, 4 gives home_vertical_content_layout, while
     * an unknown id such as 9 keeps the dummy_content_layout fallback. An id of -1 matches
     * INVALID, whose layout is the same dummy.
     */
    static int layoutIdFor(int viewType) {
        int layoutId = R.layout.dummy_content_layout;
        for (HomeContentType type : HomeContentType.values()) {
            if (type.typeId == viewType) {
                layoutId = type.layoutId;
                break;
            }
        }
        return layoutId;
    }

    /**
     * The typeId values 1 to 7 and -1 are the view types getItemViewType can return.
     * HOME_LARGE_BANNER_CONTENT and HOME_SHOW_ICON_CONTENT share a layout resource but remain
     * distinct view types.
     */
    public enum HomeContentType {
        HOME_LARGE_BANNER_CONTENT(1, R.layout.home_show_icon_content_layout),
        HOME_MEDIUM_BANNER_CONTENT(2, R.layout.home_medium_banner_content_layout),
        HOME_MOVIE_CONTENT(3, R.layout.home_movie_content_layout),
        HOME_VERTICAL_CONTENT(4, R.layout.home_vertical_content_layout),
        HOME_SHOW_ICON_CONTENT(5, R.layout.home_show_icon_content_layout),
        HOME_NEXT_LIVE_BANNER_CONTENT(6, R.layout.home_next_live_banner_content_layout),
        HOME_INVALID_VERTICAL_CONTENT(7, R.layout.home_dummy_vertical_content_layout),
        INVALID(-1, R.layout.dummy_content_layout);


        public int typeId;
        public int layoutId;

        HomeContentType(int typeId, int layoutId) {
            this.typeId = typeId;
            this.layoutId = layoutId;
        }

        public static HomeContentType fromViewType(Spacing viewType) {
            HomeContentType[] values = HomeContentType.values();
            // The bound 8 equals the number of constants and must track values().length. A larger
            // bound overruns the array, and a smaller one never matches the last constants.
            for (int i = 0; i < 8; i++) {
                HomeContentType type = values[i];
                if (type.typeId == viewType.viewType) {
                    return type;
                }
            }
            return INVALID;
        }
    }


    /**
     * An inner class, so it can call the adapter's layoutIdFor to resolve the layout resource for
     * its view type.
     */
    public class HomeViewType extends Spacing {
        public HomeViewType(int viewType) {
            super(viewType, layoutIdFor(viewType));
        }
    }

    public static class HomeViewHolder extends ItemViewHolder {
        public static final int VIEW_TYPE = 0;

        public HomeViewHolder(View v, Spacing spacing) {
            super(v, spacing);
        }
    }
}
