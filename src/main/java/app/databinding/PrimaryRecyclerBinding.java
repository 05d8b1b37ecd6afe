/*
 * Binds a FrameLayout root containing a header view and a RecyclerView, passing both to
 * ViewRecyclerBaseBinding as headerView and recyclerView. A single flag, read and written under
 * this object's lock, tracks whether a rebind is pending. executeBindings() clears that flag and
 * sets nothing on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

public class PrimaryRecyclerBinding extends ViewRecyclerBaseBinding {
    public long dirtyFlags;
    public final FrameLayout rootLayout;
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header_layout, 1);
        // The root takes slot 0, the header 1 and the recycler 2, giving the count 3 passed to
        // mapBindings.
        viewsWithIds.put(R.id.primary_recycler_view, 2);
    }

    public PrimaryRecyclerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewsWithIds));
    }

    private PrimaryRecyclerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The header is cast only to View, so any view type in that slot is accepted.
        super(dataBindingComponent, view, 0, (View) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Writing the flag under the lock pairs with the locked read in hasPendingBindings().
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
