/*
 * Binds a layout whose root is a FrameLayout holding one CustomTextView. The public constructor
 * maps the view tree into a two-slot array. The private constructor hands slot 1 to the superclass
 * and keeps slot 0 as root, then tags the root view with this binding and marks it dirty.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the object lock; no
 * values are bound, so executing only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class BlogSortCategoryItemBinding extends TextBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final FrameLayout root;

    /**
     * Starts at -1 with all bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    static {
        // The list item view id is mapped to slot 1, which the private constructor casts to
        // CustomTextView.
        viewIds.put(R.id.blog_sort_category_list_item, 1);
    }

    public BlogSortCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private BlogSortCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CustomTextView) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Tags the View parameter rather than the root field; lookups by view, such as
        // DataBindingUtil.getBinding, read this tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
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
