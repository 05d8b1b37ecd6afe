/*
 * Binds the radio content layout, whose only binding work is to forward rebinds to the included
 * thumbnail. mapBindings walks the root once and fills a seven-slot array from sIncludes and
 * sViewsWithIds. The private constructor passes those views to RadioContentBaseBinding and keeps
 * slot 1 as mboundView1. mDirtyFlags holds no per-field bits: it is zero when clean and nonzero
 * when a rebind is due. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * thumbnail binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class RadioContentLayoutBinding extends RadioContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, the thumbnail include at 1, and the ids at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // thumbnail_layout is included directly in the root, and its ThumbnailBinding takes slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"thumbnail_layout"}, new int[]{1},
                new int[]{R.layout.thumbnail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.start_time_base, 3);
        sViewsWithIds.put(R.id.start_time, 4);
        sViewsWithIds.put(R.id.haihun, 5);
        sViewsWithIds.put(R.id.category_name, 6);
    }

    /**
     * Binding of the included thumbnail_layout, taken from slot 1; the constructor allows for it
     * being null.
     */
    public final ThumbnailBinding mboundView1;

    /**
     * The array from mapBindings is indexed by the slot numbers set above, and the 7 here must
     * match the IncludedLayouts size.
     */
    public RadioContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private RadioContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views after the root are passed in reverse slot order, 6 down to 2, matching the
        // parameter list of RadioContentBaseBinding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[6]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[5]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
        );
        // The root reaches this class only through rootLayout, so its tag is cleared there.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ThumbnailBinding) bindings[1];
        if (this.mboundView1 != null) {
            // the included binding points back to its container
            setContainedBinding(this.mboundView1);
        }
        // Tagging the root under the dataBinding id lets data binding find this binding again from
        // its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after mboundView1 is assigned, because invalidateAll calls into it; this
        // leaves mDirtyFlags at 1 and a rebind requested.
        invalidateAll();
    }
//</editor-fold>

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The thumbnail is asked only when this binding's own flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so an invalidate that arrives
            // during the rebind sets them again.
            mDirtyFlags = 0;
        }
        // No view in this layout takes a bound value, so the only work is running the thumbnail
        // binding.
        executeBindingsOn(this.mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
