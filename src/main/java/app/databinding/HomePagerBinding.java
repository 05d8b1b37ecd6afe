/*
 * Binds the pager layout: a LinearLayout root holding a RelativeLayout with the included home
 * header, plus the view with id pager in slot 3. The constructor maps four slots, registers the
 * header as a contained binding, tags the root and invalidates all. After that, invalidateAll()
 * and hasPendingBindings() cover the header as well as this binding's own flag, and
 * executeBindings() runs the header's pending bindings after clearing that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class HomePagerBinding extends HomePagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the RelativeLayout, 2 the header include placed inside slot
        // 1, and 3 the pager from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"home_header_layout"}, new int[]{2},
                new int[]{R.layout.home_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 3);
    }

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;

    public HomePagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private HomePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.HomeHeaderBaseBinding) bindings[2]
            , (android.support.v4.view.LoopViewPager) bindings[3]
        );
        // Null when no header was mapped; invalidateAll() and hasPendingBindings() call it without
        // this check, so the layout must contain it.
        if (this.homeHeader != null) {
            // the included binding points back to its container
            setContainedBinding(this.homeHeader);
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
//</editor-fold>

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L here, rather than the 0x1L of bindings that pass a local field count of 0.
                // homeHeader.invalidateAll() follows outside the lock.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so the next pass rebinds it as well.
        homeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.homeHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
