/*
 * Binds a FrameLayout root that includes a thumbnail layout and holds title, start-date and
 * nickname text views, passing them to TextFrameBaseBinding and keeping the include as a
 * ThumbnailBinding child. This binding's dirty flag and the child are handled together. The
 * constructor ends in invalidateAll(), which marks both and requests a rebind. executeBindings()
 * clears this flag before running the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class ThumbnailTitleBinding extends TextFrameBaseBinding {
    /**
     * The size 5 matches the count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ThumbnailBinding thumbnail;

    static {
        // Slot 0, the root, contains one include of thumbnail_layout whose binding lands in slot
        // 1.
        includes.setIncludes(0, new String[]{"thumbnail_layout"}, new int[]{1}, new int[]{R.layout.thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The text views use slots 2 to 4: title 2, start date 3, nickname 4.
        sparseIntArray.put(R.id.title, 2);
        viewsWithIds.put(R.id.start_date, 3);
        viewsWithIds.put(R.id.nickname, 4);
    }

    public ThumbnailTitleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    private ThumbnailTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the base order of nickname, start date and title, which is slots 4, 3
        // and 2, the reverse of the mapping order.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[0], (CustomTextView) bindings[4],
                (CustomTextView) bindings[3], (CustomTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.frameLayout.setTag(null);
        this.thumbnail = (ThumbnailBinding) bindings[1];
        if (this.thumbnail != null) {
            // Makes the child route its rebind requests through this binding.
            setContainedBinding(this.thumbnail);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.thumbnail);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding's flags are set; otherwise returns whatever the thumbnail's
        // hasPendingBindings() returns.
        if (this.thumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The thumbnail is handled before requestRebind() runs for this binding.
        this.thumbnail.invalidateAll();
        requestRebind();
    }
}
