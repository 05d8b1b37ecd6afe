/*
 * Binds a sort-category panel: a LinearLayout root with a FrameLayout list base and a close icon.
 * The public constructor maps three slots, and viewIds puts the list base in slot 1 and the close
 * icon in slot 2. The private constructor passes the icon and base to the superclass, keeps slot 0
 * as root, tags the root view and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the object lock, and executing only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class SortCategoryBinding extends ImageOverlayBaseBinding {

    public final LinearLayout root;
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.sort_category_List_base, 1);
        viewIds.put(R.id.sort_category_close_ic, 2);
    }

    public SortCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private SortCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (FrameLayout) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
