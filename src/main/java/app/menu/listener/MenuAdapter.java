/*
 * Builds the grid of menu cells, where each MenuListItem carries a layout type, a span and a
 * height ratio. getItemViewType reads the item's layout type, findLayoutRes maps that number to a
 * layout resource, and onCreateViewHolder inflates it and stores the number in a MenuViewType on
 * the holder. onBindViewHolder later turns that stored number back into a MenuItemType to pick the
 * binding branch. Heights are scaled from the inherited itemWidth, and onViewRecycled clears
 * thumbnails so recycled cells don't show old images.
 */
package app.menu.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.feed.Placeholder;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.MenuListViewModel;

import com.sxixm.sp.R;

public class MenuAdapter extends VideoListAdapter {

    /**
     * Pairs each RecyclerView view type number with the layout it inflates; the header, padding
     * and divider rows share one space layout and differ only in how their height is set.
     */
    public enum MenuItemType {
        MENU_HEADER_LAYOUT(1, R.layout.menu_list_space_layout),
        MENU_MAIN_ITEM_LEFT(2, R.layout.menu_list_main_item_left_layout),
        MENU_MAIN_ITEM_RIGHT(3, R.layout.menu_list_main_item_right_layout),
        MENU_PADDING_LAYOUT(4, R.layout.menu_list_space_layout),
        MENU_LINK_ITEM_LEFT(5, R.layout.menu_list_link_item_left_layout),
        MENU_LINK_ITEM_RIGHT(6, R.layout.menu_list_link_item_right_layout),
        MENU_DIVIDER_LAYOUT(7, R.layout.menu_list_divider_layout),
        MENU_OTHER_ITEM_LEFT(8, R.layout.menu_list_other_item_left_layout),
        MENU_OTHER_ITEM_RIGHT(9, R.layout.menu_list_other_item_right_layout),
        MENU_OTHER_ITEM_MIDDEL(10, R.layout.menu_list_other_item_middle_layout),

        /**
         * Fallback used when no view type matches, including the -1 that getItemViewType returns
         * for non-menu items.
         */
        INVALID(-1, R.layout.dummy_content_layout);

        public int viewType;
        public int layoutRes;

        MenuItemType(int viewType, int layoutRes) {
            this.viewType = viewType;
            this.layoutRes = layoutRes;
        }

        /**
         * Looks up by the view type stored in a holder's Spacing, so the binding branch follows
         * what was inflated rather than the current item.
         */
        public static MenuItemType fromViewType(Spacing item) {
            for (MenuItemType layout : MenuItemType.values()) {
                if (layout.viewType == item.viewType)
                    return layout;
            }
            return MenuItemType.INVALID;
        }
    }

    /**
     * Records the view type and its resolved layout on each holder, which is what fromViewType
     * later reads.
     */
    public class MenuViewType extends Spacing {

        public MenuViewType(int viewType) {
            super(viewType, findLayoutRes(viewType));
        }
    }

    /**
     * Linear scan over the enum values; an unknown number, for example -1, resolves to the dummy
     * content layout.
     */
    private static int findLayoutRes(int viewType) {
        for (MenuAdapter.MenuItemType layout : MenuAdapter.MenuItemType.values()) {
            if (layout.viewType == viewType)
                return layout.layoutRes;
        }
        return MenuItemType.INVALID.layoutRes;
    }

    public static class MenuViewHolder extends VideoListAdapter.ItemViewHolder {
        public MenuViewHolder(View itemView, Spacing spacing) {
            super(itemView, spacing);
        }

        public static final int DEFAULT_FLAG = 0;
    }

    public MenuAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public int getItemCount() {
        return getItemTotal();
    }

    @Override
    public int getItemViewType(int position) {
        // The size check stops getItem from being called on an empty list; anything that isn't a
        // MenuListItem gets -1 and so the INVALID layout.
        return (getItemTotal() > 0) && (getItem(position) instanceof MenuListItem)
                ? ((MenuListItem) getItem(position)).layoutType.viewType : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder built by the superclass is discarded; the inflated view and holder below are
        // what gets returned.
        super.onCreateViewHolder(parent, viewType);

        View itemView = inflater.inflate(findLayoutRes(viewType), parent, false);
        return new MenuViewHolder(itemView, new MenuViewType(viewType));
    }

    /**
     * Sets the cell height from itemWidth and heightRatio, then wires a click listener only for
     * items with a positive id.
     */
    public final void bindMenuItem(MenuViewHolder holder, final MenuListItem item) {
        int width = itemWidth * 1;
        // A ratio of 1 uses the width as is; otherwise the product is truncated, so itemWidth 300
        // with ratio 0.25 gives a height of 75.
        int heightRatio = (int) (1 != item.heightRatio ? (float) width * item.heightRatio : width);
        holder.itemView.getLayoutParams().height = heightRatio;

        final int id = item.id;
        // Items with an id of zero or less keep the height set above but get no click listener.
        if (id <= 0)
            return;

        // click listener for the item
        final View foreground = holder.itemView.findViewById(R.id.menu_list_item_view);
        if (null != foreground) {
            foreground.setOnClickListener(new ItemClickListener(this, id));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuViewHolder) {
            final MenuViewHolder vh = (MenuViewHolder) holder;
            // Chooses the branch from the holder's inflated type, and each branch checks again
            // that the item at this position is a MenuListItem before casting it.
            switch (MenuItemType.fromViewType(vh.spacing)) {
                // space layout update
                case MENU_HEADER_LAYOUT:
                case MENU_PADDING_LAYOUT:
                case MENU_DIVIDER_LAYOUT:
                {
                    final int padding = itemWidth * 1;
                    Placeholder item = getItem(position);
                    if (item instanceof MenuListItem) {
                        final MenuListItem menuItem = (MenuListItem) item;
                        // Unlike bindMenuItem this rounds instead of truncating: itemWidth 300
                        // with ratio 0.25 gives 75, and with ratio 0.333 gives 100 rather than 99.
                        int height = (1 != menuItem.heightRatio ? Math.round((float) padding * menuItem.heightRatio) : padding);
                        holder.itemView.getLayoutParams().height = height;
                    }
                    break;
                }
                case MENU_MAIN_ITEM_LEFT:
                case MENU_MAIN_ITEM_RIGHT:
                {
                    Placeholder item = getItem(position);
                    if (!(item instanceof MenuListItem))
                        break;
                    final MenuListItem menuItem = (MenuListItem) item;
                    bindMenuItem(vh, menuItem);
                    View foreground = holder.itemView;
                    MenuListViewModel.MenuInfo menuInfo = menuItem.data;
                    // The height and click listener are already applied when menu data is missing;
                    // only the text, image and badges are skipped.
                    if (null == menuInfo)
                        break;
                    final String menuName = menuInfo.name;
                    final String thumbnailUrl = menuInfo.thumbnail;
                    final boolean newArrivalsFlag = menuInfo.newFlag;
                    final boolean membersOnlyFlag = menuInfo.membersOnly;

                    TextView category = foreground.findViewById(R.id.menu_list_main_item_category);
                    ImageView imageThumbnail = foreground.findViewById(R.id.menu_list_main_item_image);
                    ImageView newArrivals = foreground.findViewById(R.id.menu_list_main_item_new_arrivals);
                    View membersOnly = foreground.findViewById(R.id.menu_list_main_item_members_only);

                    if (null != category) {
                        if (!TextUtils.isEmpty(menuName)) {
                            category.setText(menuName);
                        }
                    }

                    if (null != imageThumbnail && !TextUtils.isEmpty(thumbnailUrl)) {
                        loadImage(imageThumbnail, thumbnailUrl);
                    }

                    // Both visibility states are set explicitly because holders are reused, so a
                    // badge left visible by an earlier item would otherwise remain.
                    if (null != newArrivals) {
                        if (newArrivalsFlag)
                            newArrivals.setVisibility(View.VISIBLE);
                        else
                            newArrivals.setVisibility(View.GONE);
                    }

                    if (null != membersOnly) {
                        if (membersOnlyFlag)
                            membersOnly.setVisibility(View.VISIBLE);
                        else
                            membersOnly.setVisibility(View.GONE);
                    }
                    break;
                }
                case MENU_LINK_ITEM_LEFT:
                case MENU_LINK_ITEM_RIGHT:
                {
                    Placeholder item = getItem(position);
                    if (!(item instanceof MenuListItem))
                        break;
                    final MenuListItem menuItem = (MenuListItem) item;
                    bindMenuItem(vh, menuItem);
                    View foreground = holder.itemView;
                    // Without a label the cell keeps its height and listener but its text is not
                    // updated.
                    if (null == menuItem.label)
                        break;
                    MenuListViewModel.MenuInfo menuInfo = menuItem.data;
                    TextView category = foreground.findViewById(R.id.menu_list_link_item_category);
                    boolean membersOnly = null != menuInfo && menuInfo.membersOnly;
                    if (null != category) {
                        category.setText(menuItem.label.text);
                    }
                    break;
                }
                case MENU_OTHER_ITEM_LEFT:
                case MENU_OTHER_ITEM_RIGHT:
                case MENU_OTHER_ITEM_MIDDEL:
                {
                    Placeholder item = getItem(position);
                    if (!(item instanceof MenuListItem))
                        break;
                    final MenuListItem menuItem = (MenuListItem) item;
                    bindMenuItem(vh, menuItem);
                    View foreground = holder.itemView;
                    if (null == menuItem.label)
                        break;
                    TextView category = foreground.findViewById(R.id.menu_list_other_item_category);
                    if (null != category) {
                        category.setText(menuItem.label.text);
                    }
                    break;
                }
                default: {
                    // do nothing
                }
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof MenuViewHolder) {
            final MenuViewHolder vh = (MenuViewHolder) holder;
            // Only the main item layouts hold a thumbnail, so only they release the image when the
            // holder is recycled.
            final MenuItemType menuItemType = MenuItemType.fromViewType(vh.spacing);
            switch (menuItemType) {
                case MENU_MAIN_ITEM_LEFT:
                case MENU_MAIN_ITEM_RIGHT:
                    ImageView imageThumbnail = holder.itemView.findViewById(R.id.menu_list_main_item_image);
                    imageThumbnail.setImageDrawable(null);
            }
        }
    }
}
