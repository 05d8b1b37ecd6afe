/*
 * A horizontal row of page indicator items. The constructor reads the edge margin, spacing and
 * item size from XML, falling back to dimension resources. setIndicatorSize rebuilds one ImageView
 * per page, and setSelectedIndex fills the chosen item with the selected color and clears the
 * others.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sxixm.sp.R;

public class IndicatorView extends LinearLayout {
    public int edgeMargin;
    public int spaceSize;
    public int itemWidth;
    public int itemHeight;
    public int itemCount = 0;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView, 0, 0);
        // Dimensions are rounded to whole pixels; the edge margin defaults to 0.
        edgeMargin = Math.round(a.getDimension(R.styleable.IndicatorView_sideMargin, 0f));
        spaceSize = Math.round(a.getDimension(R.styleable.IndicatorView_spaceSize, getResources().getDimension(R.dimen.pager_indicator_default_space_size)));
        itemWidth = Math.round(a.getDimension(R.styleable.IndicatorView_itemWidth, getResources().getDimension(R.dimen.pager_indicator_default_item_size)));
        itemHeight = Math.round(a.getDimension(R.styleable.IndicatorView_itemHeight, getResources().getDimension(R.dimen.pager_indicator_default_item_size)));
        a.recycle();
    }

    public void setIndicatorSize(int size) {
        itemCount = size;

        Context context = getContext();

        // Old items are removed first, so repeated calls replace the row instead of extending it;
        // a size of 0 or less leaves the row empty.
        removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            // Inflated without a parent, so the explicit params below decide the item's size.
            final ImageView iconView = (ImageView) LayoutInflater.from(context).inflate(R.layout.indicator_item_view, null);
            final LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            params.rightMargin = spaceSize;
            // Worked example with 3 items, spaceSize 8 and edgeMargin 16: item 0 gets left 16 and
            // right 8, item 1 gets right 8, and item 2 gets right 16. With a single item only this
            // first branch runs, so it gets left edgeMargin and right spaceSize.
            if (i == 0) {
                params.leftMargin = edgeMargin;
            } else if (i == itemCount - 1) {
                params.rightMargin = edgeMargin;
            }

            addView(iconView, params);
        }
    }

    public void setSelectedIndex(final int selectedIndex) {
        // An index at or beyond the item count changes nothing and keeps the old highlight; a
        // negative index clears every item.
        if (selectedIndex < getChildCount()) {
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                if (child instanceof ImageView) {
                    ImageView iconView = (ImageView) child;
                    if (i == selectedIndex) {
                        int selectColor = getResources().getColor(R.color.home_header_layout_indicator_selected_item_color);
                        iconView.setImageDrawable(new ColorDrawable(selectColor));
                    } else {
                        iconView.setImageDrawable(null);
                    }
                }
            }
        }
    }
}
