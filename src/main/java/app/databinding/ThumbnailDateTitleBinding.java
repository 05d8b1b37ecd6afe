/*
 * Binds a FrameLayout root that includes a thumbnail layout and holds start-date and title text
 * views, exposing the included layout as a ThumbnailBinding child. The parent keeps one
 * lock-guarded dirty flag and drives the child. invalidateAll() marks both and requests a rebind.
 * executeBindings() clears the parent flag and then runs the child's pending bindings.
 * hasPendingBindings() is true while either is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class ThumbnailDateTitleBinding extends FrameTextBaseBinding {
    public long dirtyFlags;
    public final ThumbnailBinding thumbnail;
    /**
     * The size 4 matches the count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewsWithIds;

    static {
        // Declares that the root in slot 0 contains one include of thumbnail_layout whose binding
        // goes to slot 1.
        includes.setIncludes(0, new String[]{"thumbnail_layout"}, new int[]{1}, new int[]{R.layout.thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The id-mapped text views take slots 2 and 3, after the include's slot 1.
        sparseIntArray.put(R.id.start_date, 2);
        viewsWithIds.put(R.id.title, 3);
    }

    public ThumbnailDateTitleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    private ThumbnailDateTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[0], (CustomTextView) bindings[2], (CustomTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.frameLayout.setTag(null);
        this.thumbnail = (ThumbnailBinding) bindings[1];
        if (this.thumbnail != null) {
            // Links the child to this parent, so a rebind the child requests is handled through
            // this binding.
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
        // Running the child's pending bindings here keeps it in step with each pass of the parent.
        executeBindingsOn(this.thumbnail);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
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
        // The child is handled first, then requestRebind() runs for this binding.
        this.thumbnail.invalidateAll();
        requestRebind();
    }
}
