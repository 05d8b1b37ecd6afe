/*
 * Binds a layout made only of a LinearLayout root. mapBindings collects a single slot, which
 * becomes root, and the binding is then attached to the root view and marked dirty. No id table is
 * passed because no other view is needed. The three overrides share dirtyFlags under the object
 * lock; with no bound values, executeBindings only clears the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends EmptyBaseBinding {

    public final LinearLayout root;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 1.
     */
    public long dirtyFlags = -1;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the super call.
    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Guarded so that hasPendingBindings() on another thread reads the whole long value.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
