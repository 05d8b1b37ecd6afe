/*
 * Binds a web page layout whose FrameLayout root holds six views found by id: a LinearLayout, a
 * WebViewToolBar, a NestedWebView, a NestedScrollView, a CustomButton and a FrameLayout. The
 * constructor maps seven slots and passes six of them to WebPageBaseBinding. The dirty flag only
 * marks that a rebind was asked for, and executeBindings() clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

public class WebPageBinding extends WebPageBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 in the order listed here; slot 0 is kept for the root FrameLayout, which
        // gives the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.updateButton, 5);
        sViewsWithIds.put(R.id.now_loading, 6);
    }

    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: first comes slot 4
        // (R.id.empty), then slot 6 (R.id.now_loading).
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar) bindings[2]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomButton) bindings[5]
            , (jp.co.jalmevel.emtgapp.views.custom.NestedWebView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
