/*
 * Binds a FrameLayout root holding a thumbnail frame, a layout with one included thumbnail, a
 * layout with two included thumbnails, and title, subtitle and start-time text views. The three
 * ThumbnailBinding children are registered as contained bindings and handled together with this
 * binding's own flag. invalidateAll() marks all four and requests a rebind. executeBindings()
 * clears this flag and then runs each child's pending bindings. hasPendingBindings() is true while
 * any of the four is dirty.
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

public class TitleSubtitleBinding extends ThumbnailGroupBaseBinding {
    public long dirtyFlags;
    public final FrameLayout thumbnailFrame;
    public final LinearLayout singleThumbnailLayout;
    public final LinearLayout thumbnailPairLayout;
    /**
     * The size 10 matches the count passed to mapBindings below and covers slots 0 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 2, the single-thumbnail layout, contains one include whose binding goes to slot 6.
        includes.setIncludes(2, new String[]{"thumbnail_layout"}, new int[]{6}, new int[]{R.layout.thumbnail_layout});
        // Slot 3, the pair layout, contains two includes bound to slots 4 and 5.
        includes.setIncludes(3, new String[]{"thumbnail_layout", "thumbnail_layout"}, new int[]{4, 5}, new int[]{R.layout.thumbnail_layout, R.layout.thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The text views take slots 7 to 9, after the root in 0, the three layouts in 1 to 3 and
        // the includes in 4 to 6.
        sparseIntArray.put(R.id.title, 7);
        viewsWithIds.put(R.id.sub_title, 8);
        viewsWithIds.put(R.id.start_time, 9);
    }

    public TitleSubtitleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, viewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 3 passed to super reserves three observed-field slots in ViewDataBinding. The slot 6
        // include becomes firstThumbnail, while slots 4 and 5 become secondThumbnail and
        // thirdThumbnail.
        super(dataBindingComponent, view, 3, (FrameLayout) bindings[0], (ThumbnailBinding) bindings[6], (CustomTextView) bindings[9],
                (ThumbnailBinding) bindings[4], (ThumbnailBinding) bindings[5], (CustomTextView) bindings[8], (CustomTextView) bindings[7]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        if (this.firstThumbnail != null) {
            setContainedBinding(this.firstThumbnail);
        }
        // Slots 1 to 3 are stored here rather than in the base class, and each has its tag cleared
        // like the root's.
        this.thumbnailFrame = (FrameLayout) bindings[1];
        this.thumbnailFrame.setTag(null);
        this.singleThumbnailLayout = (LinearLayout) bindings[2];
        this.singleThumbnailLayout.setTag(null);
        this.thumbnailPairLayout = (LinearLayout) bindings[3];
        this.thumbnailPairLayout.setTag(null);
        if (this.secondThumbnail != null) {
            setContainedBinding(this.secondThumbnail);
        }
        if (this.thirdThumbnail != null) {
            setContainedBinding(this.thirdThumbnail);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The order is second, third, first here and in hasPendingBindings() and invalidateAll(); keep the three in step.
        executeBindingsOn(this.secondThumbnail);
        executeBindingsOn(this.thirdThumbnail);
        executeBindingsOn(this.firstThumbnail);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // For example, with this flag at 0, second and third clean and first pending, the last
        // check returns true; with all four clean the method returns false.
        if (this.secondThumbnail.hasPendingBindings()) {
            return true;
        }
        if (this.thirdThumbnail.hasPendingBindings()) {
            return true;
        }
        if (this.firstThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 8, a single bit, where other bindings use 1. Any nonzero value still makes hasPendingBindings()
            // return true.
            this.dirtyFlags = 8;
        }
        this.secondThumbnail.invalidateAll();
        this.thirdThumbnail.invalidateAll();
        this.firstThumbnail.invalidateAll();
        requestRebind();
    }
}
