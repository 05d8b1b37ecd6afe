/*
 * Binds a layout whose RelativeLayout root holds two id-mapped views, finding them once through
 * mapBindings and handing them to LinearTextBaseBinding. A single lock-guarded flag records
 * whether a rebind is pending. The constructor ends by marking the binding dirty and requesting a
 * rebind. executeBindings() sets nothing on the views and only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class BlogSortBinding extends LinearTextBaseBinding {
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    /**
     * Maps view ids to slots in the array mapBindings returns; the root takes slot 0, so the
     * highest slot 2 gives the count 3 passed below.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.blog_sort_base, 1);
        viewsWithIds.put(R.id.blog_sort_category_title, 2);
    }

    public BlogSortBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewsWithIds));
    }

    private BlogSortBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[1], (CustomTextView) bindings[2]);
        // -1 sets every bit. invalidateAll() below replaces it with 1, so hasPendingBindings() is true right after
        // construction.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done, since rootLayout now holds the view
        // directly.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so
        // DataBindingUtil.getBinding(view) can return it later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
