/*
 * Binds a layout rooted in a FrameLayout with an icon, a text view and a touch view, passing the
 * three mapped views to IconTextBinding after one mapBindings pass. A single dirty flag, read and
 * written under this object's lock, tracks whether a rebind is pending. invalidateAll() sets that
 * flag and asks for a rebind. executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class ButtonIconTextBinding extends IconTextBinding {
    public long dirtyFlags;
    public final FrameLayout rootLayout;
    /**
     * Slots 1 to 3 follow the root's slot 0, which is why mapBindings is asked for 4 entries.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.buttonIcon, 1);
        viewsWithIds.put(R.id.buttonText, 2);
        viewsWithIds.put(R.id.touch_view, 3);
    }

    public ButtonIconTextBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
    }

    private ButtonIconTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 passed as the third argument tells ViewDataBinding there are no observed fields to
        // track.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[3]);
        // Every bit is set here until invalidateAll() below replaces it with 1.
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
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs after the lock is released, so the flag is already set when hasPendingBindings() is
        // checked on the requested pass.
        requestRebind();
    }
}
