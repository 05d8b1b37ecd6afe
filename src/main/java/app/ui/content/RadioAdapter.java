/*
 * Binds RadioItem rows, each holding movie data, into a RecyclerView, choosing between a radio
 * content layout and a dummy layout from the item's content type. getItemViewType reports the type
 * code, onCreateViewHolder stores it with its layout in a RadioItemViewType, and onBindViewHolder
 * and onViewRecycled recover the RadioContentType from the holder through fromViewType. Filled
 * rows get title, start time, an optional category and a thumbnail, plus a RadioClickListener
 * carrying the item's position number. Rows whose data has no thumbnail show the empty-thumbnail
 * group and lose their click listener.
 */
package app.ui.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.MovieListViewModel;
import app.viewmodel.ThumbnailInfo;

import com.sxixm.sp.R;

public class RadioAdapter extends VideoListAdapter {
    public RadioAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 when the list is empty or the item is not a RadioItem, and fromViewType and
        // layoutResFor both map -1 to INVALID.
        if (getItemTotal() > 0) {
            Placeholder rawItem = getItem(position);
            if (rawItem instanceof RadioItem) {
                return ((RadioItem) rawItem).contentType.viewType;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder made by the base call is discarded. Example: code 1 inflates the radio
        // content layout, while -1 or any unmatched code inflates the dummy layout.
        super.onCreateViewHolder(parent, viewType);
        Spacing spacing = new RadioItemViewType(viewType);
        return new RadioViewHolder(
                inflater.inflate(spacing.layoutRes, parent, false),
                spacing
        );
    }

    // サムネイル画像を解放する
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof RadioViewHolder) {
            RadioViewHolder viewHolder = (RadioViewHolder) holder;
            // Ordinal 0 is RADIO_CONTENT, so only rows inflated from the radio layout release
            // their thumbnail drawable and background.
            if (RadioContentType.fromViewType(viewHolder.spacing).ordinal() == 0) {
                ImageView thumbnail = viewHolder.itemView.findViewById(R.id.thumbnail);
                thumbnail.setImageDrawable(null);
                thumbnail.setBackground(null);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RadioViewHolder) {
            RadioViewHolder viewHolder = (RadioViewHolder) holder;
            RadioContentType contentType = RadioContentType.fromViewType(viewHolder.spacing);
            // Ordinals 0 and 1 are RADIO_CONTENT and INVALID, so both share this path and differ
            // only in which views their layout contains.
            switch (contentType.ordinal()) {
                case 0:
                case 1:
                    Placeholder rawItem = getItem(position);
                    if (rawItem instanceof RadioItem) {
                        RadioItem item = ((RadioItem) rawItem);
                        // 幅に対する固定比率で高さを決める
                        viewHolder.itemView.getLayoutParams().height = (int) (itemWidth * 0.5602F);
                        // Worked height example: an itemWidth of 720 gives 720 × 0.5602 = 403.344,
                        // cut to 403 by the int cast.
                        View cover = viewHolder.itemView;
                        // The empty-thumbnail image is reset on each RadioItem bind, whichever
                        // branch follows.
                        ViewGroup emptyThumbnail = cover.findViewById(R.id.empty_thumbnail);
                        ((ImageView) emptyThumbnail.findViewById(R.id.empty_thumbnail_image)).setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
                        ThumbnailInfo content = item.content;
                        // With no data, the empty group is shown only for INVALID rows; other
                        // types keep whatever visibility the recycled view had.
                        if (content == null) {
                            if (item.contentType == RadioContentType.INVALID) {
                                emptyThumbnail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A filled row needs thumbnail data; without it the row is shown as
                            // empty.
                            if (content.hasThumbnail()) {
                                emptyThumbnail.setVisibility(View.GONE);
                                TextView titleView = cover.findViewById(R.id.title);
                                TextView startTimeView = cover.findViewById(R.id.start_time);
                                TextView haihunView = cover.findViewById(R.id.haihun);
                                TextView categoryView = cover.findViewById(R.id.category_name);
                                ImageView thumbnailView = cover.findViewById(R.id.thumbnail);
                                MovieListViewModel.MovieInfo object = item.content;
                                String title = object.title;
                                String startTime = object.startTime;
                                String category = object.categoryName;
                                String thumbnail = object.thumbnail;
                                int pos = item.position;
                                // Any of these views may be missing from the inflated layout, so
                                // each one is touched only when found.
                                if (titleView != null) {
                                    titleView.setText(title);
                                }
                                if (startTimeView != null) {
                                    bindDayOfWeek(startTimeView, startTime, false);
                                }
                                // Without a category, both the haihun view and the category view
                                // are hidden. With one, the text is set and both are shown again,
                                // as a recycled row may have hidden them.
                                if (!TextUtils.isEmpty(category)) {
                                    // TextUtils.isEmpty treats both null and the empty string as
                                    // no category, which sends the row to the else branch below.
                                    if (haihunView != null) {
                                        haihunView.setVisibility(View.VISIBLE);
                                    }
                                    if (categoryView != null) {
                                        categoryView.setText(category);
                                        categoryView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (haihunView != null) {
                                        haihunView.setVisibility(View.GONE);
                                    }
                                    if (categoryView != null) {
                                        categoryView.setVisibility(View.GONE);
                                    }
                                }
                                if (thumbnailView != null) {
                                    loadImage(thumbnailView, thumbnail);
                                }
                                // The listener is replaced on each filled bind, so a recycled row
                                // reports the position number of the item it now shows.
                                RadioClickListener clickListener = new RadioClickListener(this, pos);
                                cover.setOnClickListener(clickListener);
                            } else {
                                emptyThumbnail.setVisibility(View.VISIBLE);
                                // A recycled row drops the tap of the item it showed before.
                                cover.setOnClickListener(null);
                            }
                        }
                        // Every RadioItem row is animated, filled or empty, with both the adapter
                        // position and the item's position number.
                        animateItemIn(viewHolder.itemView, position, item.position);
                    }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Keeps the Spacing from creation so the content type can be read back from the holder alone.
     */
    public static class RadioViewHolder extends ItemViewHolder {
        public static final int defaultType = 0;
        public RadioViewHolder(@NonNull View view, @NonNull Spacing spacing) {
            super(view, spacing);
        }
    }

    /**
     * Pairs a view type code with the layout that layoutResFor selects.
     */
    public class RadioItemViewType extends Spacing {
        public RadioItemViewType(int viewType) {
            super(viewType, layoutResFor(viewType));
        }
    }

    /**
     * Order matters: bind and recycle test ordinals, where 0 is RADIO_CONTENT and 1 is INVALID.
     */
    public enum RadioContentType {
        RADIO_CONTENT(1, R.layout.radio_content_layout),
        INVALID(-1, R.layout.dummy_content_layout);

        public int viewType;
        public int layoutRes;

        RadioContentType(int viewType, int layoutRes) {
            this.viewType = viewType;
            this.layoutRes = layoutRes;
        }

        public static RadioContentType fromViewType(Spacing spacing) {
            RadioContentType[] values = RadioContentType.values();
            // Two iterations cover the two constants; an unmatched code such as 7 returns INVALID,
            // and -1 reaches INVALID by a direct match.
            for (int i = 0; i < 2; i++) {
                if (values[i].viewType == spacing.viewType) {
                    return values[i];
                }
            }
            return INVALID;
        }
    }

    // viewTypeに対応するレイアウトを返し、無ければダミーレイアウトを返す
    private static int layoutResFor(int viewType) {
        RadioContentType[] values = RadioContentType.values();
        // Looks up a raw code the same way, so -1 and unknown codes both give the dummy layout.
        for (int i = 0; i < 2; i++) {
            RadioContentType type = values[i];
            if (type.viewType == viewType) {
                return type.layoutRes;
            }
        }
        return R.layout.dummy_content_layout;
    }

}
