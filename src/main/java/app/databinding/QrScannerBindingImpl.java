/*
 * Builds the QR scanner binding from an inflated view tree. mapBindings uses sViewsWithIds to
 * place the barcode view, finder view, close button and light button at slots 1 to 4, next to the
 * root frame at 0. The constructor forwards slots 3, 1, 2 and 4 in that order, so the close
 * button, barcode view, finder image and light button line up with the parameters of
 * QrScannerBinding. The dirty flag follows the same cycle: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

/**
 * Five slots: the root frame at 0, kept here as rootLayout, plus the four mapped scanner views at
 * 1 to 4.
 */
public class QrScannerBindingImpl extends QrScannerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qr_decorated_barcode_view, 1);
        sViewsWithIds.put(R.id.qr_finder_view, 2);
        sViewsWithIds.put(R.id.qr_close_button, 3);
        sViewsWithIds.put(R.id.qr_light_button, 4);
    }
    public long dirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout rootLayout;

    public QrScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private QrScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This order matters: the light button frame at slot 4 becomes torchButton, and the close
        // button frame at slot 3 becomes closeButton.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the tag is set, so the binding is reachable from the root before requestRebind() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
