/*
 * Binds the middle-position other-item menu entry: viewIds maps the item frame and category text
 * to slots 1 and 2, mapBindings fills a three-slot array, and the private constructor casts those
 * two up to CategoryItemBinding and keeps slot 0 as rootLayout. It then tags the root with the
 * binding and calls invalidateAll. dirtyFlags, guarded by the instance lock, is set to 1 by
 * invalidateAll, tested for nonzero by hasPendingBindings and zeroed by executeBindings, which
 * binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

/**
 * The root LinearLayout in slot 0 is held here, not in the superclass. The frame and category text
 * go up through the constructor.
 */
public class MenuListOtherItemMiddleLayoutBindingImpl extends CategoryItemBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.menu_list_item_view, 1);
        viewIds.put(R.id.menu_list_other_item_category, 2);
    }
    /**
     * The -1L start value is replaced by 1 in the constructor; the methods here then only move it
     * between 1 and 0.
     */
    public long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public MenuListOtherItemMiddleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the item view at 1 and the category text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private MenuListOtherItemMiddleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the root view is captured.
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
