/*
 * Binds a RelativeLayout root containing header, footer and over-layer FrameLayouts, a parent
 * layout, a SwipeRefreshLayout and a RecyclerView, found in one mapBindings pass and handed to
 * RecyclerBaseBinding. The constructor marks the binding dirty and requests a rebind.
 * executeBindings() clears the lock-guarded flag and sets no view values, so hasPendingBindings()
 * stays false after a pass until invalidateAll() runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sxixm.sp.R;

public class RecyclerSwipeRefreshBinding extends RecyclerBaseBinding {
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    /**
     * Slots are header 1, parent layout 2, swipe container 3, recycler 4, footer 5 and over layer
     * 6; with the root in slot 0 that makes seven in total.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.recycler_parent_layout, 2);
        viewsWithIds.put(R.id.recycler_swipe_refresh, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.footer_layout, 5);
        viewsWithIds.put(R.id.list_over_layer, 6);
    }

    public RecyclerSwipeRefreshBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    private RecyclerSwipeRefreshBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base constructor's order, so footer slot 5 comes first and
        // recycler slot 4 comes last.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[5], (FrameLayout) bindings[1], (FrameLayout) bindings[6],
                (RelativeLayout) bindings[2], (SwipeRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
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
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
