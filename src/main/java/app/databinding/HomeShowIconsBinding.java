/*
 * Binds a LinearLayout root that includes the same content layout twice and exposes each copy as a
 * HomeItemBinding child. The parent's dirty flag and both children move together. invalidateAll()
 * marks all three and requests a rebind. executeBindings() clears the parent's flag and then runs
 * each child's pending bindings. hasPendingBindings() reports true while any of the three is
 * dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class HomeShowIconsBinding extends HomeShowIconBaseBinding {
    public long dirtyFlags;
    public final HomeItemBinding firstIconContent;
    public final HomeItemBinding secondIconContent;
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

    static {
        // There is one entry per copy, in slots 1 and 2. No ids are mapped, so mapBindings gets null.
        includes.setIncludes(0, new String[]{"home_sample_content_layout", "home_sample_content_layout"}, new int[]{1, 2}, new int[]{R.layout.home_sample_content_layout, R.layout.home_sample_content_layout});
    }

    public HomeShowIconsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots are needed: the root in 0 and the two included bindings in 1 and 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, null));
    }

    private HomeShowIconsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.firstIconContent = (HomeItemBinding) bindings[1];
        if (this.firstIconContent != null) {
            // Links the child to this parent, so rebind requests from the child are routed through
            // this binding.
            setContainedBinding(this.firstIconContent);
        }
        this.secondIconContent = (HomeItemBinding) bindings[2];
        if (this.secondIconContent != null) {
            setContainedBinding(this.secondIconContent);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Children are cleared in the same order that invalidateAll() handles them.
        executeBindingsOn(this.firstIconContent);
        executeBindingsOn(this.secondIconContent);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the children are asked, so no child call runs while this
        // binding's lock is held.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstIconContent.hasPendingBindings()) {
            return true;
        }
        // For example, with this binding's flag at 0 and the first child clean, a pending second
        // child still makes this return true.
        if (this.secondIconContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.firstIconContent.invalidateAll();
        this.secondIconContent.invalidateAll();
        requestRebind();
    }
}
