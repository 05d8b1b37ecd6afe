/*
 * Binds a photo viewer layout: a FrameLayout root holding a ViewPager and a close icon. The public
 * constructor maps three slots, with viewIds placing the pager in slot 1 and the close icon in
 * slot 2. The private constructor hands both to the superclass, keeps slot 0 as root, tags the
 * root view with this binding and marks it dirty. The three overrides share dirtyFlags under the
 * object lock, and executing binds nothing but resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sxixm.sp.R;

public class PhotoViewPagerBinding extends PhotoViewPagerBaseBinding {

    public final FrameLayout root;
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.photo_view_pager, 1);
        viewIds.put(R.id.close_icon, 2);
    }

    public PhotoViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private PhotoViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon is passed before the pager, the reverse of their slot numbers, to match the
        // superclass parameter order.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ViewPager) bindings[1]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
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
