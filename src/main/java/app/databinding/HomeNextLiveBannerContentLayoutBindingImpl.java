/*
 * Builds the banner item binding: the public constructor calls mapBindings with eight slots and
 * viewIds, and the private one casts each slot and passes them to the abstract base in its
 * parameter order, so slot 0 arrives as rootLayout. After the base stores rootLayout, the
 * constructor clears its tag, tags the root with this binding and calls invalidateAll. dirtyFlags,
 * under the instance lock, is the only state: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings tests it for nonzero, and executeBindings only zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

/**
 * Binds the list item layout. Each mapped view id holds the slot index the constructor casts from,
 * and slot 0 is the root RelativeLayout.
 */
public class HomeNextLiveBannerContentLayoutBindingImpl extends HomeNextLiveBannerContentLayoutBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.banner_category_name, 1);
        viewIds.put(R.id.home_title, 2);
        viewIds.put(R.id.home_place, 3);
        viewIds.put(R.id.home_start_time, 4);
        viewIds.put(R.id.home_haihun, 5);
        viewIds.put(R.id.home_end_time, 6);
        viewIds.put(R.id.home_thumbnail, 7);
    }
    public long dirtyFlags = -1L;

    public HomeNextLiveBannerContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus seven mapped views at 1 to 7. Adding a mapped view means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private HomeNextLiveBannerContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base signature rather than slot order: slot 6, home_end_time, is third
        // and slot 2, home_title, is last. Slot 7 must be an ImageView and slot 0 a
        // RelativeLayout, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[6]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[5]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
            );
        // rootLayout is read from the base field here, which the super call has just set from
        // bindings[0].
        this.rootLayout.setTag(null);

        // Storing the binding on the root under the dataBinding tag lets it be found again from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
