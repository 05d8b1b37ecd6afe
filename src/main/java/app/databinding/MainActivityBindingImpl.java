/*
 * Concrete binding for the main activity layout: mapBindings splits the view tree into six slots,
 * with the root FrameLayout in slot 0 and the five id-mapped views in slots 1 to 5. Slots 1 to 5
 * are passed to MainActivityBinding, and slot 0 is kept here as rootLayout. One dirty flag, set by
 * invalidateAll in the constructor and cleared by executeBindings, decides what hasPendingBindings
 * reports.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot index; the array size 6 passed to mapBindings is these five
        // entries plus slot 0 for the root.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.main_contents, 2);
        sViewsWithIds.put(R.id.custom_bottom_navigation, 3);
        sViewsWithIds.put(R.id.coach_over_layer, 4);
        sViewsWithIds.put(R.id.wide_over_layer, 5);
    }
    // views
    public final FrameLayout rootLayout;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: app bar from slot 1,
        // coach over layer 4, bottom navigation 3, main contents 2, wide over layer 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
