/*
 * Binds a NestedScrollView layout with two header areas and two RecyclerViews. The public
 * constructor maps seven slots: 0 to 2 are cast to the scroll view and its two LinearLayouts, and
 * viewIds sends the header layouts to slots 3 and 4 and the recyclers to slots 5 and 6. The
 * private constructor hands the headers and recyclers to the superclass, clears the tags on its
 * own three views, tags the root with this binding and marks it dirty. Pending state lives in
 * dirtyFlags, read and written under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

public class ScrollableListBinding extends DualRecyclerBaseBinding {

    public final LinearLayout contentLayout;
    public final LinearLayout secondaryLayout;

    public final NestedScrollView scrollView;


    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 1.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.header_layout, 3);
        viewIds.put(R.id.secondary_header_layout, 4);
        viewIds.put(R.id.primary_recycler_view, 5);
        viewIds.put(R.id.secondary_recycler_view, 6);
    }

    public ScrollableListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private ScrollableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments pair each header with its recycler: slots 3 and 5 first, then 4 and 6.
        super(
                bindingComponent, root, 0,
                (View) bindings[3],
                (RecyclerView) bindings[5],
                (View) bindings[4],
                (RecyclerView) bindings[6]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[2];
        this.secondaryLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // Cleared to 0, so hasPendingBindings() reports nothing pending until invalidateAll() runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
