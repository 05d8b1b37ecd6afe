/*
 * Binds a layout with eight id-mapped views, among them closeBtn, arrowUndo, arrowRedo and
 * btnUpdate images, a title and two RelativeLayouts, and hands them with the LinearLayout root to
 * ToolbarBaseBinding. Its rebind state is one flag guarded by this object's lock. The constructor
 * leaves that flag set and requests a rebind, and executeBindings() clears it without setting any
 * view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class ToolbarBinding extends ToolbarBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 1 to 8 follow the root's slot 0, so mapBindings is asked for 9 entries.
        sparseIntArray.put(R.id.tool_ber_header, 1);
        viewsWithIds.put(R.id.closeKnob, 2);
        viewsWithIds.put(R.id.closeBtn, 3);
        viewsWithIds.put(R.id.tool_ber_main_item_layout, 4);
        viewsWithIds.put(R.id.arrowUndo, 5);
        viewsWithIds.put(R.id.arrowRedo, 6);
        viewsWithIds.put(R.id.title, 7);
        viewsWithIds.put(R.id.btnUpdate, 8);
    }

    public ToolbarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: arrowRedo 6, arrowUndo 5,
        // btnUpdate 8, closeBtn 3, closeKnob 2, root 0, title 7, tool_ber_header 1,
        // tool_ber_main_item_layout 4.
        super(dataBindingComponent, view, 0, (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[8],
                (ImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[0], (CustomTextView) bindings[7],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[4]);
        this.dirtyFlags = -1;
        this.mainItemLayout.setTag(null);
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
