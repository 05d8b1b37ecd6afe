/*
 * Binds a layout whose LinearLayout root holds a single close-button image and passes both views
 * to ImageLinearBaseBinding, so layout is the root itself. Rebinding is tracked by one
 * lock-guarded flag, which invalidateAll() sets and executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class CloseButtonBinding extends ImageLinearBaseBinding {
    public long dirtyFlags;
    /**
     * Only the close button needs an id; the root fills slot 0, so two slots are mapped.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.closeBtn, 1);
    }

    public CloseButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewsWithIds));
    }

    private CloseButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[0]);
        // Starts with every bit set; invalidateAll() at the end of the constructor leaves it at 1.
        this.dirtyFlags = -1;
        // Here layout is bindings[0], the root, so this clears the root's tag after mapping.
        this.layout.setTag(null);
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
