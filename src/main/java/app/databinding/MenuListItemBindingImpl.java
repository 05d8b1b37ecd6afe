/*
 * Concrete binding for a menu list item: mapBindings fills five slots from the root view and the
 * four ids registered below. The constructor passes all five slots to MenuListItemBinding, which
 * keeps slot 0 as rootLayout. invalidateAll in the constructor marks the binding dirty and
 * requests a rebind; executeBindings clears the flag without setting any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

public class MenuListItemBindingImpl extends MenuListItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image, category, new-arrivals and members-only views take slots 1 to 4; with the
        // root in slot 0 that makes the 5 slots requested below.
        sViewsWithIds.put(R.id.menu_list_main_item_image, 1);
        sViewsWithIds.put(R.id.menu_list_main_item_category, 2);
        sViewsWithIds.put(R.id.menu_list_main_item_new_arrivals, 3);
        sViewsWithIds.put(R.id.menu_list_main_item_members_only, 4);
    }

    public MenuListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MenuListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's: slot 2 is the category text, slot 1 the image, slot 4
        // the members-only text and slot 3 the new-arrivals image.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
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
