/*
 * Binds the fullscreen photo layout: viewIds maps the image and caption ids to slots 1 and 2,
 * mapBindings fills a three-slot array from the root, and the private constructor hands both views
 * to the base, which stores them as photoView and captionView, and keeps slot 0 as root. The
 * constructor then tags the root with this binding and calls invalidateAll. dirtyFlags under the
 * instance lock is the only state; executeBindings clears it but sets no image or text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class PhotoDetailFullscreenContentBinding extends PhotoDetailFullscreenContentBaseBinding {

    /**
     * Shares its name with the constructor's View parameter, so there this.root is the
     * RelativeLayout field and root is the argument.
     */
    public final RelativeLayout root;

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 1 is the image and slot 2 the caption; slot 0 is the root RelativeLayout.
        viewIds.put(R.id.photo_detail_image, 1);
        viewIds.put(R.id.photo_detail_caption, 2);
    }

    public PhotoDetailFullscreenContentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is one past the highest slot read below, bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private PhotoDetailFullscreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base takes the caption first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0,
                (CustomTextView) bindings[2],
                (PhotoView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding dirty, so hasPendingBindings() returns true until executeBindings() runs.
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
