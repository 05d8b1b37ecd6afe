/*
 * Binds the redirect web-view fragment: viewIds maps two ids to slots, mapBindings builds a
 * three-slot array from the root tree, and the private constructor passes the LinearLayout and
 * WebViewToolBar up to WebViewBaseBinding and keeps the root FrameLayout as rootLayout. The
 * binding then tags the root with itself and calls invalidateAll. Pending work is tracked only by
 * dirtyFlags under the instance lock; executeBindings clears it but assigns nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public class FragmentRedirectWebViewBinding extends WebViewBaseBinding {

    public final FrameLayout rootLayout;

    /**
     * Starts at -1 so the binding reads as pending before the constructor's invalidateAll replaces
     * it with 1.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id; slot 0 is the root FrameLayout kept as rootLayout.
        viewIds.put(R.id.emtghelperlib_webview_r, 1);
        viewIds.put(R.id.toolbar, 2);
    }

    public FragmentRedirectWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is one past the highest slot read below, bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private FragmentRedirectWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a LinearLayout and slot 2 a WebViewToolBar, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (WebViewToolBar) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag on the root view before the keyed dataBinding tag is set on it.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() resets it.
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
