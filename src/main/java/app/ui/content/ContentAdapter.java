/*
 * Binds blog rows in a RecyclerView. Each BlogItem's ContentType supplies the int view type.
 * onCreateViewHolder resolves that type to a layout and builds a ContentViewHolder carrying a
 * ContentLayoutInfo. onBindViewHolder reads the holder's type back through fromViewType and fills
 * in the row. A row shows either a category image and title, a blog's thumbnail, title, date and
 * nickname with a click listener, or an empty placeholder, and is then animated in. onViewRecycled
 * clears blog thumbnails. The image loading, item width, date formatting and animation helpers are
 * inherited from VideoListAdapter.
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
import app.viewmodel.BlogListViewModel;

import java.util.Objects;

public class ContentAdapter extends VideoListAdapter {
    @Override
    public int getItemViewType(int itemId) {
        // Maps a position to the int of its BlogItem's ContentType, so BLOG_HEADER_CONTENT gives
        // 2. An empty list or a row that is not a BlogItem gives INVALID's -1, which
        // onCreateViewHolder turns into the dummy layout.
        if (getItemTotal() > 0 && getItem(itemId) instanceof BlogItem) {
            return ((BlogItem)getItem(itemId)).viewType.viewType;
        }

        return ContentType.INVALID.viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder)holder;
            // All three ContentType constants share this one branch, and fromViewType returns
            // nothing else, so every ContentViewHolder is bound by the same code whatever its
            // layout.
            switch (ContentAdapter.ContentType.fromViewType(contentViewHolder.spacing)) {
                case BLOG_CONTENT:
                case BLOG_HEADER_CONTENT:
                case INVALID:
                    Placeholder item = getItem(position);
                    // Rows that are not BlogItem are left untouched and get no entry animation.
                    if (!(item instanceof BlogItem)) {
                        return;
                    }
                    BlogItem blogItem = (BlogItem)item;
                    int contentWidth = itemWidth;
                    Objects.requireNonNull(blogItem);
                    View itemContentView = contentViewHolder.itemView;
                    // Row height is 0.5602 of the item width, truncated to int. An itemWidth of
                    // 360 gives 201.672, stored as 201.
                    itemContentView.getLayoutParams().height = (int)(contentWidth * 1 * 0.5602f);
                    // The placeholder image is reset on every bind. The branches below only decide
                    // whether its container is visible (0) or gone (8).
                    ViewGroup emptyThumbnail = itemContentView.findViewById(R.id.empty_thumbnail);
                    ((ImageView)emptyThumbnail.findViewById(R.id.empty_thumbnail_image)).setBackgroundResource(R.drawable.empty_dummy_thumbnail_drawable);
                    // With no content the row shows its category. A non-empty imageUrl hides the
                    // placeholder and fills the title, and an empty one shows the placeholder.
                    // With no category either, only INVALID rows show the placeholder, and other
                    // rows keep whatever visibility they had.
                    if (blogItem.content == null) {
                        if (blogItem.category != null) {
                            String thumbnail = blogItem.category.imageUrl;
                            if (!TextUtils.isEmpty(thumbnail)) {
                                emptyThumbnail.setVisibility(8);
                                ImageView imageView2 = itemContentView.findViewById(R.id.thumbnail);
                                if (imageView2 != null) {
                                    this.loadImage(imageView2, thumbnail);
                                    // Category images are fitted whole inside the view, and the
                                    // overlay is hidden.
                                    imageView2.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
                                    View overlay = itemContentView.findViewById(R.id.thumbnail_overlay);
                                    overlay.setVisibility(8);
                                }
                                TextView blogTitle = itemContentView.findViewById(R.id.blog_title);
                                if (blogTitle != null) {
                                    String title = blogItem.category.title;
                                    if (!TextUtils.isEmpty(title)) {
                                        blogTitle.setText(title);
                                    }
                                }
                            } else {
                                emptyThumbnail.setVisibility(0);
                            }
                        } else if (blogItem.viewType == ContentType.INVALID) {
                            emptyThumbnail.setVisibility(0);
                        }
                    } else if (blogItem.content.hasThumbnail()) {
                        emptyThumbnail.setVisibility(8);
                        TextView title2 = itemContentView.findViewById(R.id.title);
                        TextView dateView = itemContentView.findViewById(R.id.start_date);
                        ImageView imageView3 = itemContentView.findViewById(R.id.thumbnail);
                        TextView nickTextView = itemContentView.findViewById(R.id.nickname);
                        BlogListViewModel.BlogInfo content = (BlogListViewModel.BlogInfo)blogItem.content;
                        String title3 = content.title;
                        String getStartTime = content.startTime;
                        String getThumbnail = content.thumbnail;
                        String getNickname = content.nickname;
                        String getUid = blogItem.uid;
                        // blogItem.position is the item's own index, not the adapter position. It
                        // is what both the click listener and animateItemIn receive.
                        int logicalPosition = blogItem.position;
                        if (title2 != null) {
                            title2.setText(title3);
                        }
                        if (dateView != null) {
                            this.bindDayOfWeek(dateView, getStartTime, false);
                        }
                        if (imageView3 != null) {
                            this.loadImage(imageView3, getThumbnail);
                        }
                        // The nickname is shown only when it is non-empty and the uid is exactly
                        // "snsuid_all". The isEmpty check rules out a null uid before equals.
                        // Otherwise the view is INVISIBLE (4), which keeps its space so the row
                        // layout does not shift.
                        if (!TextUtils.isEmpty(getNickname)) {
                            if (nickTextView != null) {
                                if (!TextUtils.isEmpty(getUid) && getUid.equals("snsuid_all")) {
                                    nickTextView.setText(getNickname);
                                    nickTextView.setVisibility(0);
                                } else {
                                    nickTextView.setVisibility(4);
                                }
                            }
                        } else if (nickTextView != null) {
                            nickTextView.setVisibility(4);
                        }
                        itemContentView.setOnClickListener(new BlogClickListener(this, logicalPosition));
                    } else {
                        emptyThumbnail.setVisibility(0);
                        // A recycled row must not keep the listener of the blog it showed before.
                        itemContentView.setOnClickListener(null);
                    }
                    // Runs for every BlogItem row, whichever branch above was taken, passing both
                    // the adapter position and the item's own position.
                    this.animateItemIn(contentViewHolder.itemView, position, blogItem.position);
                    return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class's holder is discarded; only the holder built here is returned.
        super.onCreateViewHolder(parent, viewType);
        LayoutInflater layoutInflater = this.inflater;
        // findLayoutRes picks the layout for the view type. Any unknown type, including -1,
        // inflates the dummy layout.
        Spacing spacing = new ContentLayoutInfo(viewType);
        int viewHolderType = ContentViewHolder.VIEW_TYPE;
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = layoutInflater.inflate(spacing.layoutRes, parent, false);
        return new ContentViewHolder(view, spacing);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder)holder;
            // Blog rows drop their thumbnail drawable and background so a reused view does not
            // show the previous image. INVALID rows are left alone.
            switch (ContentAdapter.ContentType.fromViewType(contentViewHolder.spacing)) {
                case BLOG_CONTENT:
                case BLOG_HEADER_CONTENT:
                    ImageView thumbnail = contentViewHolder.itemView.findViewById(R.id.thumbnail);
                    thumbnail.setImageDrawable(null);
                    thumbnail.setBackground(null);
                    break;
                default:
                    break;
            }
        }
    }

    public ContentAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Linear scan over ContentType. For example, 2 returns blog_content_header_layout, while 5
     * matches nothing and falls back to dummy_content_layout.
     */
    private static int findLayoutRes(int viewType) {
        for (ContentType type : ContentType.values()) {
            if (type.viewType != viewType) continue;
            return type.layoutRes;
        }
        return R.layout.dummy_content_layout;
    }

    /**
     * Spacing that carries a view type together with the layout resolved for it, so each holder
     * knows both.
     */
    public class ContentLayoutInfo
    extends Spacing {
        public ContentLayoutInfo(int viewType) {
            super(viewType, findLayoutRes(viewType));
        }
    }

    public static class ContentViewHolder
    extends ItemViewHolder {
        public static final int VIEW_TYPE = 0;

        public ContentViewHolder(View itemView, Spacing spacing) {
            super(itemView, spacing);
        }
    }

    /**
     * viewType is the int RecyclerView sees and layoutRes the layout it inflates. The values 1, 2
     * and -1 must stay distinct for the lookups by view type to be unambiguous.
     */
    public enum ContentType {
        BLOG_CONTENT(1, R.layout.blog_content_layout),
        BLOG_HEADER_CONTENT(2, R.layout.blog_content_header_layout),
        INVALID(-1, R.layout.dummy_content_layout);
        
        public int viewType;
        public int layoutRes;
        
        ContentType(int layoutType, int layoutResId) {
            this.viewType = layoutType;
            this.layoutRes = layoutResId;
        }

        /**
         * Recovers a holder's ContentType on bind and recycle. For example, a Spacing with
         * viewType 1 yields BLOG_CONTENT.
         */
        public static ContentType fromViewType(Spacing spacing) {
            for (ContentType value : ContentType.values()) {
                // Matched against spacing.viewType; no match yields INVALID.
                if (value.viewType != spacing.viewType) continue;
                return value;
            }

            return INVALID;
        }
    }
}
