/*
 * Binds a layout whose LinearLayout root holds two includes of the same layout, and keeps each
 * include's binding in its own field. The constructor maps the view tree into a three-slot array,
 * registers both includes as contained bindings, tags the root with this binding and starts with
 * everything invalid. invalidateAll(), hasPendingBindings() and executeBindings() each handle this
 * binding's own dirty flag under its lock, then pass on to both includes in slot order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class DummyContentBinding extends DummyContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly in the root (slot 0) and use the same layout, so slots 1 and
        // 2 hold two separate RelativeContainerBinding instances.
        sIncludes.setIncludes(0, new String[]{"dummy_content_layout", "dummy_content_layout"}, new int[]{1, 2},
                new int[]{R.layout.dummy_content_layout, R.layout.dummy_content_layout});
    }

    public final RelativeContainerBinding mboundView1;
    public final android.widget.LinearLayout mboundView0;
    public final RelativeContainerBinding mboundView2;

    public DummyContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of 3: slot 0 is the root layout and slots 1
        // and 2 are the include bindings described by sIncludes; there are no id-only views, hence
        // the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private DummyContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (RelativeContainerBinding) bindings[1];
        if (this.mboundView1 != null) {
            // the included binding points back to its container
            setContainedBinding(this.mboundView1);
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read to place this view in slot 0.
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeContainerBinding) bindings[2];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        // Lets the library find this binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
//</editor-fold>

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both includes are handled in slot order before requestRebind() on this binding.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
