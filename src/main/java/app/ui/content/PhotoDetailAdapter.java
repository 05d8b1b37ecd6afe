/*
 * Inflates and binds photo detail rows, choosing a layout for each position from its FeedItem's
 * content type. getItemViewType reports that type, onCreateViewHolder turns it into a ViewTypeInfo
 * whose layout comes from ContentType, and binding and recycling both map the holder's spacing
 * back to a ContentType to decide what to do. Row heights are itemWidth times the item's spanSize,
 * and vertical rows bind each child FeedItem into the matching child of a LinearLayout.
 * TransitionGate lets the host PhotoAlbumFragment start its postponed enter transition at most
 * once, and only for the host's selected position.
 */
package app.ui.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;

/**
 * Adapter for photo detail rows. The view type comes from each FeedItem's contentType.viewType, and
 * ContentType maps it to a layout.
 */
public class PhotoDetailAdapter extends VideoListAdapter {

    /**
     * Holder whose spacing records the view type it was created for; onBindViewHolder and
     * onViewRecycled both map that value back to a ContentType.
     */
    public static class PhotoViewHolder extends ItemViewHolder {
        public static final int VIEW_TYPE_DEFAULT = 0;

        public PhotoViewHolder(View view, Spacing spacing) {
            super(view, spacing);
        }
    }

    /**
     * Types 1 and 4 share the normal layout and types 2 and 3 share the vertical layout, so the
     * layout alone cannot tell them apart; only viewType can.
     */
    public enum ContentType {
        PHOTO_DETAIL_LARGE_CONTENT(1, R.layout.photo_detail_normal_content_layout),
        PHOTO_DETAIL_VERTICAL_CONTENT(2, R.layout.photo_detail_vertical_content_layout),
        PHOTO_DETAIL_INVALID_VERTICAL_CONTENT(3, R.layout.photo_detail_vertical_content_layout),
        PHOTO_DETAIL_NORMAL_CONTENT(4, R.layout.photo_detail_normal_content_layout),
        INVALID(-1, R.layout.dummy_content_layout);

        public int viewType;
        public int layoutRes;

        ContentType(int type, int layout) {
            viewType = type;
            layoutRes = layout;
        }

        /**
         * Compares against spacing.viewType. Anything without a match falls back to INVALID, the
         * same type -1 already maps to.
         */
        public static ContentType fromViewType(Spacing spacing) {
            // Linear scan in declaration order; each viewType is distinct, so at most one constant
            // matches, e.g. 3 returns PHOTO_DETAIL_INVALID_VERTICAL_CONTENT.
            for (ContentType contentType : values()) {
                if (contentType.viewType == spacing.viewType) {
                    return contentType;
                }
            }
            return ContentType.INVALID;
        }
    }

    /**
     * One gate per adapter, so its started flag is shared by every row this adapter binds.
     */
    public final TransitionGate transitionGate;

    public PhotoDetailAdapter(Context context, LayoutInflater inflater, PhotoAlbumFragment host) {
        super(context, inflater);
        transitionGate = new TransitionGate(host);
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 when the list is empty or the item is not a FeedItem, which resolves to INVALID
        // and the dummy layout.
        int viewType = -1;
        // The total check keeps getItem from being called on an empty list.
        if (getItemTotal() > 0 && getItem(position) instanceof FeedItem) {
            FeedItem content = (FeedItem) getItem(position);
            viewType = content.contentType.viewType;
        }
        return viewType;
    }

    /**
     * Resolves its layout from the view type at construction through findLayoutRes, so a holder's
     * spacing carries both values.
     */
    public class ViewTypeInfo extends Spacing {
        public ViewTypeInfo(int type) {
            super(type, PhotoDetailAdapter.findLayoutRes(type));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder built by the superclass is not used; this method inflates and returns its own
        // PhotoViewHolder.
        super.onCreateViewHolder(parent, viewType);

        // The layout resource is resolved here and read back as layoutRes. Unknown types still
        // inflate the dummy layout.
        Spacing spacing = new ViewTypeInfo(viewType);
        View view = inflater.inflate(spacing.layoutRes, parent, false);

        return new PhotoViewHolder(view, spacing);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Holders of any other class are left as they are.
        if (holder instanceof PhotoViewHolder) {
            ContentType contentType = ContentType.fromViewType((((PhotoViewHolder) holder).spacing));
            ImageView imageView = null;

            switch (contentType) {
                case PHOTO_DETAIL_LARGE_CONTENT:
                case PHOTO_DETAIL_NORMAL_CONTENT:
                    imageView = holder.itemView.findViewById(R.id.photo_detail_image);
                    break;
                case PHOTO_DETAIL_VERTICAL_CONTENT:
                    // A vertical row holds two photo slots under base_layout: the first slot's
                    // image is cleared here, and the second is cleared by the shared lines after
                    // the switch.
                    LinearLayout base = holder.itemView.findViewById(R.id.base_layout);
                    imageView = base.getChildAt(0).findViewById(R.id.photo_detail_image);
                    imageView.setImageDrawable(null);
                    imageView.setBackground(null);
                    imageView = base.getChildAt(1).findViewById(R.id.photo_detail_image);
                    break;
                // These types bind no image view, so they return before the clearing below, which
                // would otherwise dereference a null imageView.
                case PHOTO_DETAIL_INVALID_VERTICAL_CONTENT:
                case INVALID:
                    return;
            }
            // 表示前のイメージを消す
            imageView.setImageDrawable(null);
            imageView.setBackground(null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder)holder;
            // The type comes from the holder's spacing, fixed when it was created, not from the
            // item now at this position.
            ContentType contentType = ContentType.fromViewType((photoViewHolder).spacing);
            switch (contentType) {
                case PHOTO_DETAIL_LARGE_CONTENT:
                case PHOTO_DETAIL_NORMAL_CONTENT:
                // INVALID rows go through the single-photo path; bindPhotoHolder does nothing when
                // the item is not a FeedItem.
                case INVALID:
                    bindPhotoHolder(photoViewHolder, position);
                    break;
                // Both vertical types bind the item's children into the children of the row's
                // LinearLayout by index.
                case PHOTO_DETAIL_INVALID_VERTICAL_CONTENT:
                case PHOTO_DETAIL_VERTICAL_CONTENT:
                    Placeholder item = getItem(position);
                    if (item instanceof  FeedItem) {
                        int itemWidth = this.itemWidth;
                        FeedItem curItem = (FeedItem) item;
                        LinearLayout baseLayout = (LinearLayout) photoViewHolder.itemView;
                        int index = 0;
                        // index advances for every child, FeedItem or not, so each child stays
                        // paired with the view slot at the same position.
                        for (Object childItem : curItem.children) {
                            if (childItem instanceof FeedItem) {
                                FeedItem photoItem = (FeedItem) childItem;
                                View view = baseLayout.getChildAt(index);
                                bindPhotoView(view, photoItem);
                                // 親のitemWidthから高さを決定
                                ViewGroup.LayoutParams params = view.getLayoutParams();
                                // Height scales with the parent's itemWidth, e.g. itemWidth 300
                                // and spanSize 2 give 600; the header multiply by 1.0f converts
                                // back to int and leaves 600.
                                int cellHeight = itemWidth * photoItem.spanSize;
                                if (photoItem.isHeader()) {
                                    cellHeight *= 1.0f;
                                }
                                ((LinearLayout.LayoutParams) params).height = cellHeight;
                                // updateViewLayout applies the changed params to the child inside
                                // its parent.
                                baseLayout.updateViewLayout(view, params);
                            }
                            index++;
                        }
                        // The row's own height uses the parent item's spanSize, worked out the
                        // same way as each child's.
                        int cellHeight = itemWidth * curItem.spanSize;
                        if (curItem.isHeader()) {
                            cellHeight *= 1.0f;
                        }
                        holder.itemView.getLayoutParams().height = cellHeight;
                    }
                    break;
            }
        }
    }

    /**
     * Sizes the whole row from the item's spanSize and then binds its image; a non-FeedItem leaves
     * the holder untouched.
     */
    public final void bindPhotoHolder(@NonNull PhotoViewHolder holder, int position) {
        Placeholder item = getItem(position);
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            int height = itemWidth * feedItem.spanSize;
            if (feedItem.isHeader()) {
                height *= 1.0f;
            }
            holder.itemView.getLayoutParams().height = height;
            bindPhotoView(holder.itemView, feedItem);
        }
    }

    /**
     * Starts an image load for the photo's URL with a callback carrying this adapter and the photo
     * id, and tags the view for the shared element transition.
     */
    public final void bindPhotoView(@NonNull View view, FeedItem photo) {
        final String imageUrl = photo.imageUrl;
        final int id = photo.id;

        ImageView photoDetailView = view.findViewById(R.id.photo_detail_image);
        if (photoDetailView != null) {
            photoDetailView.setVisibility(View.VISIBLE);
            // Since we need to load potentially many images, use the image view supplied by
            // the adapter.
            WrapGlide g = new WrapGlide(context);
            // The request is configured after load and started by loadInto, so the cache duration
            // and dontAnimate settings are in place before the image is put into the view.
            g.load(imageUrl, new ImageLoadCallback(this, id));
            g.setCacheDuration(WrapGlide.CacheDuration.HOUR_6); // caching result for 6hours
            g.requestBuilder.dontAnimate();
            g.loadInto(photoDetailView);
            // Mark the image view with the Transition name.
            // This is used to identify both the start and end views when transitioning
            // a view from one fragment to another.
            photoDetailView.setTransitionName(imageUrl);
        }
        // Set on click listener to bring up zoomable view.
        view.setOnClickListener(new ImageClickListener(this, photoDetailView, id));
    }

    /**
     * One-shot gate for the host fragment's postponed enter transition.
     */
    public class TransitionGate {
        public PhotoAlbumFragment host;
        /**
         * getAndSet checks and sets the flag in one atomic step, so of several calls that reach it
         * only the first sees false.
         */
        public AtomicBoolean started;

        public TransitionGate(PhotoAlbumFragment host) {
            this.host = host;
            this.started = new AtomicBoolean();
        }

        public void tryStartTransition(int position) {
            // A position other than the selected one returns before touching started, so it never
            // uses up the single allowed start.
            if (host.selectedPosition != position) {
                return;
            }
            // only first can start transition (by lock)
            if (started.getAndSet(true)) {
                return;
            }
            // start transition
            host.startPostponedEnterTransition();
        }
    }

    @Override
    public int getItemCount() {
        // Counts with the same getItemTotal that getItemViewType checks before reading items.
        return getItemTotal();
    }

    /**
     * Same scan as fromViewType but returns a layout, defaulting to the dummy one, e.g. 2 gives
     * the vertical layout and 99 gives the dummy layout, as -1 does through INVALID.
     */
    private static int findLayoutRes(int viewType) {
        int layoutRes = R.layout.dummy_content_layout;

        for (ContentType content : ContentType.values()) {
            if (content.viewType == viewType) {
                layoutRes = content.layoutRes;
                break;
            }
        }
        return layoutRes;
    }
}
