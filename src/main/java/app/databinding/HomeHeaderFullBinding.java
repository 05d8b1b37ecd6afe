/*
 * Concrete binding for the home header layout. A static table maps sixteen view ids to slots, and
 * the constructor walks the inflated tree into a 17-slot array and passes the slots, cast to their
 * view types, to HomeHeaderBaseBinding. No view is written during a pass, so the dirty flag only
 * records that a rebind was asked for: invalidateAll() sets it and schedules a pass,
 * hasPendingBindings() reports it and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

public class HomeHeaderFullBinding extends HomeHeaderBaseBinding {

    /**
     * View id to slot in the array mapBindings returns; slot 0 is kept for the root FrameLayout,
     * so the ids take slots 1 to 16.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_only_content_background, 1);
        sViewsWithIds.put(R.id.base_layout, 2);
        sViewsWithIds.put(R.id.home_header_left_item_layout, 3);
        sViewsWithIds.put(R.id.home_header_left_item_text_prev, 4);
        sViewsWithIds.put(R.id.home_header_left_item_text, 5);
        sViewsWithIds.put(R.id.home_header_left_item_text_next, 6);
        sViewsWithIds.put(R.id.home_header_center_item_layout, 7);
        sViewsWithIds.put(R.id.home_header_center_item, 8);
        sViewsWithIds.put(R.id.home_header_center_item_text_prev, 9);
        sViewsWithIds.put(R.id.home_header_center_item_text, 10);
        sViewsWithIds.put(R.id.home_header_center_item_text_next, 11);
        sViewsWithIds.put(R.id.indicator_layout, 12);
        sViewsWithIds.put(R.id.home_header_right_item_layout, 13);
        sViewsWithIds.put(R.id.home_header_right_item_text_prev, 14);
        sViewsWithIds.put(R.id.home_header_right_item_text, 15);
        sViewsWithIds.put(R.id.home_header_right_item_text_next, 16);
    }

    /**
     * Set once super() returns and before the rest of the constructor body runs.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public HomeHeaderFullBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root plus the sixteen ids in sViewsWithIds; there are no includes, hence
        // the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private HomeHeaderFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order:
        // R.id.base_layout maps to 2, so bindings[2] becomes baseLayout, and the center texts
        // arrive as text from slot 10, next from 11 and prev from 9.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[10]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[11]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[5]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[6]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[15]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[16]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[14]
            , (jp.co.jalmevel.emtgapp.views.custom.IndicatorView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings read to place this view in slot 0.
        this.mboundView0.setTag(null);
        // Lets the library find this binding from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll() replaces the -1L start value with this single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is updated during the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
