/*
 * Builds the blog item binding from a view tree that is already inflated. mapBindings fills a
 * three-slot array: the root frame at 0, the included thumbnail binding at 1 and the blog title
 * view at 2. The constructor links the thumbnail binding as a child, tags the root with this
 * binding and marks both bindings dirty. invalidateAll and executeBindings act on both bindings
 * together, and hasPendingBindings reports work left in either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class BlogItemBindingImpl extends BlogItemBinding {

    /**
     * Slot 0, the root, holds one include, thumbnail_layout, and its binding lands at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewIds;
    static {
        includes.setIncludes(0
            , new String[] {"thumbnail_layout"}
            , new int[] {1}
            , new int[] {R.layout.thumbnail_layout});
        viewIds = new SparseIntArray();
        // Maps the blog_title view id to slot 2 of the array that mapBindings returns.
        viewIds.put(R.id.blog_title, 2);
    }
    public long dirtyFlags = -1L;
    // the included thumbnail_layout binding
    public final app.databinding.ThumbnailBinding mboundView1;

    public BlogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private BlogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (app.databinding.ThumbnailBinding) bindings[1];
        if (this.mboundView1 != null) {
            // With this as the containing binding, rebind requests from the thumbnail are
            // forwarded here.
            setContainedBinding(this.mboundView1);
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
            return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }
}
