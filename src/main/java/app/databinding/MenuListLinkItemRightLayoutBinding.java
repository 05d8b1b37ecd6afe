/*
 * Binds the right-aligned link menu item with the same slot map as the left variant: a three-slot
 * array from mapBindings, slots 1 and 2 passed to MenuItemBaseBinding as a FrameLayout and a
 * CustomTextView, and slot 0 kept as mboundView0. The constructor ends with invalidateAll, so a
 * new binding reports pending work until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

/**
 * Binding with a LinearLayout root; menu_list_item_view and menu_list_link_item_category take
 * slots 1 and 2.
 */
public class MenuListLinkItemRightLayoutBinding extends MenuItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list_item_view, 1);
        sViewsWithIds.put(R.id.menu_list_link_item_category, 2);
    }

    /**
     * Begins at -1L, every bit set; the constructor's invalidateAll overwrites it with 1.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView0;

    public MenuListLinkItemRightLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MenuListLinkItemRightLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type at slot 1 or 2 makes the cast throw ClassCastException, so the
        // layout must keep those ids on those view types.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is under the lock; requestRebind() runs after the lock is released.
        synchronized(this) {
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
        // Clears every pending bit, so hasPendingBindings() returns false until a bit is set again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
