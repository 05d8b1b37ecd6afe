/*
 * Renders photo album rows from PhotoAlbumItem entries. Each entry's layoutType.typeId becomes the
 * view type, and PhotoViewType maps it to a layout resource. onBindViewHolder sizes each row to
 * one itemWidth, optionally scaled. It then shows either the empty placeholder or the title,
 * subtitle, start date and up to three thumbnails from the item's PhotoInfo. A click reports
 * item.number through RowClickListener, and onViewRecycled clears the thumbnails of primary and
 * secondary rows.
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

import com.sxixm.sp.R;

import app.viewmodel.PhotoInfo;
import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;

public class PhotoAdapter extends VideoListAdapter {

    public PhotoAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 (INVALID) for an empty list or a non-PhotoAlbumItem, which selects the dummy
        // layout.
        if (getItemTotal() <= 0 || !(getItem(position) instanceof PhotoAlbumItem)) {
            return -1;
        }
        return ((PhotoAlbumItem) getItem(position)).layoutType.typeId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class's holder is discarded; every holder this adapter creates is a
        // PhotoViewHolder.
        super.onCreateViewHolder(parent, viewType);

        Spacing info = new PhotoViewType(viewType);
        return new PhotoViewHolder(inflater.inflate(info.layoutRes, parent, false), info);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // An unchecked cast, which holds because onCreateViewHolder only builds PhotoViewHolder
        // instances.
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        PhotoContentType viewType = PhotoContentType.fromViewType(viewHolder.spacing);
        // All three PhotoContentType constants share the same binding below.
        switch (viewType) {
            case PHOTO_CONTENT_PRIMARY:
            case PHOTO_CONTENT_SECONDARY:
            case INVALID:
                Placeholder itemData = getItem(position);
                if (itemData instanceof PhotoAlbumItem) {
                    // set grid height
                    PhotoAlbumItem item = (PhotoAlbumItem) itemData;
                    // photo items span a single row
                    int height = itemWidth;
                    // For example, an itemWidth of 320 with a scale of 1.25 gives 400. A scale of
                    // exactly 1 keeps itemWidth, and the cast truncates any fraction.
                    if (item.scale != 1.0F) {
                        height = (int) ((float) height * item.scale);
                    }
                    viewHolder.itemView.getLayoutParams().height = height;

                    // set thumbnail
                    final View v = viewHolder.itemView;
                    ViewGroup thumbnail = v.findViewById(R.id.empty_thumbnail);
                    ImageView background = thumbnail.findViewById(R.id.empty_thumbnail_image);
                    // The dummy background is reset on every bind, before any branching.
                    background.setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
                    if (item.photo == null) {
                        // With no photo, only INVALID rows have their placeholder made visible;
                        // other rows keep their previous visibility.
                        if (item.layoutType == PhotoContentType.INVALID) {
                            thumbnail.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (item.photo != null && item.photo.hasThumbnail()) {
                            thumbnail.setVisibility(View.GONE);

                            TextView title = v.findViewById(R.id.title);
                            TextView subTitle = v.findViewById(R.id.sub_title);
                            TextView startTime = v.findViewById(R.id.start_time);
                            // Each thumbnail sub-layout is optional. A missing one leaves its
                            // ImageView null, and its image is then skipped below.
                            View mainThumbnailLayout = v.findViewById(R.id.main_thumbnail_layout);
                            View subFirstThumbnailLayout = v.findViewById(R.id.sub_first_thumbnail_layout);
                            View subSecondThumbnailLayout = v.findViewById(R.id.sub_second_thumbnail_layout);

                            ImageView mainThumbnail = null;
                            ImageView subFirstThumbnail = null;
                            ImageView subSecondThumbnail = null;
                            if (mainThumbnailLayout != null) {
                                mainThumbnail = mainThumbnailLayout.findViewById(R.id.thumbnail);
                            }
                            if (subFirstThumbnailLayout != null) {
                                subFirstThumbnail = subFirstThumbnailLayout.findViewById(R.id.thumbnail);
                            }
                            if (subSecondThumbnailLayout != null) {
                                subSecondThumbnail = subSecondThumbnailLayout.findViewById(R.id.thumbnail);
                            }

                            // Unchecked cast: every photo that has a thumbnail must be a
                            // PhotoInfo.
                            PhotoInfo photoItem = (PhotoInfo) item.photo;

                            String titleString = photoItem.title;
                            String subTitleString = photoItem.subTitle;
                            String startTimeString = photoItem.startTime;
                            // Image indexes 0, 1 and 2 feed the main, first sub and second sub
                            // thumbnails respectively.
                            String mainThumbnailUrl = item.getImageUrl(0);
                            String subFirstThumbnailUrl = item.getImageUrl(1);
                            String subSecondThumbnailUrl = item.getImageUrl(2);

                            int positionValue = item.number;

                            if (title != null) {
                                title.setText(titleString);
                            }
                            if (subTitle != null) {
                                subTitle.setText(subTitleString);
                            }
                            if (startTime != null) {
                                bindDate(startTime, startTimeString, true, false, R.style.DayOfTheWeekTextAppearance);
                            }
                            if (mainThumbnail != null) {
                                loadImage(mainThumbnail, mainThumbnailUrl);
                            }
                            if (subFirstThumbnail != null) {
                                loadImage(subFirstThumbnail, subFirstThumbnailUrl);
                            }
                            if (subSecondThumbnail != null) {
                                loadImage(subSecondThumbnail, subSecondThumbnailUrl);
                            }

                            final int finalPosition = positionValue;
                            // The click reports item.number, not the adapter position.
                            v.setOnClickListener(new RowClickListener(this, finalPosition));
                        } else {
                            thumbnail.setVisibility(View.VISIBLE);
                            // A recycled row must not keep the listener of the item it showed before.
                            v.setOnClickListener(null);
                        }
                    }
                    // Runs for every PhotoAlbumItem, placeholders included.
                    animateItemIn(viewHolder.itemView, position, item.number);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
            PhotoContentType viewType = PhotoContentType.fromViewType(viewHolder.spacing);
            switch (viewType) {
                case PHOTO_CONTENT_PRIMARY:
                case PHOTO_CONTENT_SECONDARY:
                    // Only the thumbnail ImageViews are cleared; the text views are overwritten on
                    // the next bind. INVALID rows have no case and are not cleared.
                    View mainThumbnailLayout = holder.itemView.findViewById(R.id.main_thumbnail_layout);
                    View subFirstThumbnailLayout = holder.itemView.findViewById(R.id.sub_first_thumbnail_layout);
                    View subSecondThumbnailLayout = holder.itemView.findViewById(R.id.sub_second_thumbnail_layout);

                    if (mainThumbnailLayout != null) {
                        ImageView thumbnail = mainThumbnailLayout.findViewById(R.id.thumbnail);
                        thumbnail.setImageDrawable(null);
                        thumbnail.setBackground(null);
                    }

                    if (subFirstThumbnailLayout != null) {
                        ImageView thumbnail = subFirstThumbnailLayout.findViewById(R.id.thumbnail);
                        thumbnail.setImageDrawable(null);
                        thumbnail.setBackground(null);
                    }

                    if (subSecondThumbnailLayout != null) {
                        ImageView thumbnail = subSecondThumbnailLayout.findViewById(R.id.thumbnail);
                        thumbnail.setImageDrawable(null);
                        thumbnail.setBackground(null);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Maps 1 to the primary layout and 2 to the secondary layout. Any other id, -1 included, gets
     * dummy_content_layout.
     */
    static int layoutIdFor(int viewType) {
        int layoutId = R.layout.dummy_content_layout;
        for (PhotoContentType type : PhotoContentType.values()) {
            if (type.typeId == viewType) {
                layoutId = type.layoutId;
                break;
            }
        }
        return layoutId;
    }

    public enum PhotoContentType {
        PHOTO_CONTENT_PRIMARY(1, R.layout.photo_content_primary_layout),
        PHOTO_CONTENT_SECONDARY(2, R.layout.photo_content_secondary_layout),
        INVALID(-1, R.layout.dummy_content_layout);

        public int typeId;
        public int layoutId;

        PhotoContentType(int typeId, int layoutId) {
            this.typeId = typeId;
            this.layoutId = layoutId;
        }

        public static PhotoContentType fromViewType(Spacing viewType) {
            PhotoContentType[] values = PhotoContentType.values();
            // The bound 3 equals the number of constants and must change whenever a constant is
            // added or removed.
            for (int i = 0; i < 3; i++) {
                PhotoContentType type = values[i];
                if (type.typeId == viewType.viewType) {
                    return type;
                }
            }
            return INVALID;
        }
    }

    /**
     * An inner class, so it can call the adapter's layoutIdFor to resolve the layout for its view
     * type.
     */
    public class PhotoViewType extends Spacing {
        public PhotoViewType(int viewType) {
            super(viewType, layoutIdFor(viewType));
        }
    }

    public static class PhotoViewHolder extends ItemViewHolder {
        public static final int VIEW_TYPE = 0;

        public PhotoViewHolder(View v, Spacing spacing) {
            super(v, spacing);
        }
    }
}
