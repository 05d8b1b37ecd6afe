/*
 * Binds the left-aligned link menu item: viewIds places the item frame and category text in slots
 * 1 and 2, mapBindings builds the three-slot array, and the private constructor passes those two
 * up to MenuItemBaseBinding while keeping slot 0 as the LinearLayout root. The dirtyFlags field,
 * always touched inside synchronized blocks, is the only state; executeBindings resets it without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class MenuListLinkItemLeftLayoutBinding extends MenuItemBaseBinding {

    /**
     * Named like the constructor parameter root, so inside that constructor this.root is the field
     * and plain root is the View argument.
     */
    public final LinearLayout root;
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id; slot 0 is the root LinearLayout.
        viewIds.put(R.id.menu_list_item_view, 1);
        viewIds.put(R.id.menu_list_link_item_category, 2);
    }

    public MenuListLinkItemLeftLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is one past the highest slot read below, bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private MenuListLinkItemLeftLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a FrameLayout and slot 2 a CustomTextView, matching the base order, or
        // the casts throw.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (CustomTextView) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Uses the View parameter, not the field; both refer to slot 0, so the binding can be
        // found from the inflated root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings() returns true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
