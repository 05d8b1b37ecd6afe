/*
 * Binds a list of ContentItem rows into a RecyclerView, inflating one of two layouts chosen by
 * each item's content type. For items whose data has a thumbnail it fills title, start date and
 * thumbnail. getItemViewType reports the item's type code, onCreateViewHolder turns that code into
 * a MediaItemViewType whose layout comes from layoutResFor, and onBindViewHolder and
 * onViewRecycled map the holder's stored spacing back to a MediaContentType with fromViewType.
 * Taps on a filled row go through a MediaClickListener carrying the item's own position number
 * rather than the adapter position, while rows without thumbnail data show the empty-thumbnail
 * group.
 */
package app.ui.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.NewsListViewModel;
import app.viewmodel.ThumbnailInfo;

import com.sxixm.sp.R;

public class MediaAdapter extends VideoListAdapter {
    public MediaAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, or for an item that is not a ContentItem, -1 is returned, which
        // fromViewType and layoutResFor both resolve to INVALID and the dummy layout.
        if (getItemTotal() > 0) {
            Placeholder rawItem = getItem(position);
            if (rawItem instanceof ContentItem) {
                return ((ContentItem) rawItem).type.viewType;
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
        // The holder made by the base call is discarded and a new one is built here. Example:
        // viewType 1 gives a MediaItemViewType with the media content layout, and any other code
        // gives the dummy layout.
        super.onCreateViewHolder(parent, viewType);
        Spacing spacing = new MediaItemViewType(viewType);
        return new MediaViewHolder(
                inflater.inflate(spacing.layoutRes, parent, false),
                spacing
        );
    }

    // サムネイル画像を解放する
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MediaViewHolder) {
            MediaViewHolder viewHolder = (MediaViewHolder) holder;
            // Ordinal 0 is MEDIA_CONTENT, so only holders built for media content drop their
            // thumbnail drawable and background on recycle.
            if (MediaContentType.fromViewType(viewHolder.spacing).ordinal() == 0) {
                ImageView thumbnail = viewHolder.itemView.findViewById(R.id.thumbnail);
                thumbnail.setImageDrawable(null);
                thumbnail.setBackground(null);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder) {
            MediaViewHolder viewHolder = (MediaViewHolder) holder;
            MediaContentType contentType = MediaContentType.fromViewType(viewHolder.spacing);
            // Ordinals 0 and 1 cover both constants, so MEDIA_CONTENT and INVALID rows share this
            // binding code, and the inflated layout decides which views findViewById finds.
            switch (contentType.ordinal()) {
                case 0:
                case 1:
                    Placeholder rawItem = getItem(position);
                    if (rawItem instanceof ContentItem) {
                        ContentItem item = ((ContentItem) rawItem);
                        // 幅に対する固定比率で高さを決める
                        viewHolder.itemView.getLayoutParams().height = (int) (itemWidth * 0.5602F);
                        // Worked height example: an itemWidth of 1000 gives 1000 × 0.5602 = 560.2,
                        // cut to 560 by the int cast.
                        View cover = viewHolder.itemView;
                        // The placeholder image is reset on each ContentItem bind, before deciding
                        // whether the empty group is shown.
                        ViewGroup emptyThumbnail = cover.findViewById(R.id.empty_thumbnail);
                        ((ImageView) emptyThumbnail.findViewById(R.id.empty_thumbnail_image)).setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
                        ThumbnailInfo content = item.data;
                        // Null data shows the empty group only for INVALID items; for any other
                        // type its visibility stays as the recycled view had it.
                        if (content == null) {
                            if (item.type == MediaContentType.INVALID) {
                                emptyThumbnail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (content.hasThumbnail()) {
                                emptyThumbnail.setVisibility(View.GONE);
                                TextView titleView = cover.findViewById(R.id.title);
                                TextView startTimeView = cover.findViewById(R.id.start_date);
                                ImageView thumbnailView = cover.findViewById(R.id.thumbnail);
                                // The thumbnail data is read as a NewsInfo to reach its title,
                                // start time and thumbnail URL.
                                NewsListViewModel.NewsInfo object = (NewsListViewModel.NewsInfo) item.data;
                                String title = object.title;
                                String startTime = object.startTime;
                                int pos = item.position;
                                String thumbnail = object.thumbnail;
                                // Each lookup returns null when the inflated layout lacks that id,
                                // so each view is set only when present.
                                if (titleView != null) {
                                    titleView.setText(title);
                                }
                                if (startTimeView != null) {
                                    bindDayOfWeek(startTimeView, startTime, false);
                                }
                                if (thumbnailView != null) {
                                    loadImage(thumbnailView, thumbnail);
                                }
                                // A filled row gets a new listener on each bind, so a recycled row
                                // reports the position number of the item it now shows.
                                MediaClickListener clickListener = new MediaClickListener(this, pos);
                                cover.setOnClickListener(clickListener);
                            } else {
                                emptyThumbnail.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs for every ContentItem row, filled or empty, with both the adapter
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
     * Keeps the Spacing it was created with, so bind and recycle can recover the content type from
     * the holder instead of from the item.
     */
    public static class MediaViewHolder extends ItemViewHolder {
        public static final int defaultType = 0;
        public MediaViewHolder(@NonNull View view, @NonNull Spacing spacing) {
            super(view, spacing);
        }
    }

    /**
     * Pairs a view type code with the layout resource that layoutResFor picks for it.
     */
    public class MediaItemViewType extends Spacing {
        public MediaItemViewType(int viewType) {
            super(viewType, layoutResFor(viewType));
        }
    }

    /**
     * Each constant pairs the code reported by getItemViewType with the layout inflated for it,
     * and bind and recycle test their ordinals, so the order of the constants matters.
     */
    public enum MediaContentType {
        MEDIA_CONTENT(1, R.layout.media_content_layout),
        INVALID(-1, R.layout.dummy_content_layout);

        public int viewType;
        public int layoutRes;

        MediaContentType(int viewType, int layoutRes) {
            this.viewType = viewType;
            this.layoutRes = layoutRes;
        }

        public static MediaContentType fromViewType(Spacing spacing) {
            MediaContentType[] values = MediaContentType.values();
            // The bound of 2 matches the two constants; a code matching neither, such as 5, falls
            // through to INVALID.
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
        MediaContentType[] values = MediaContentType.values();
        // Same lookup as fromViewType but on a raw code; -1 and unknown codes both end at the
        // dummy layout.
        for (int i = 0; i < 2; i++) {
            MediaContentType type = values[i];
            if (type.viewType == viewType) {
                return type.layoutRes;
            }
        }
        return R.layout.dummy_content_layout;
    }

}
