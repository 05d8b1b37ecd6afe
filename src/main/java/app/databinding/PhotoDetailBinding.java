/*
 * Binds a layout rooted in a LinearLayout with six id-mapped views, finding them in one
 * mapBindings pass and handing them to PhotoDetailBaseBinding in that class's parameter order. One
 * lock-guarded dirty flag records whether a rebind is pending. invalidateAll() sets the flag and
 * requests a rebind, while executeBindings() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class PhotoDetailBinding extends PhotoDetailBaseBinding {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    /**
     * Slots 1 to 6 hold the header, close icon, title, start time, recycler view and footer; with
     * the root in slot 0, mapBindings needs 7 entries.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.photo_detail_header_layout, 1);
        viewsWithIds.put(R.id.close_icon, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.start_time, 4);
        viewsWithIds.put(R.id.photo_detail_recycler_view, 5);
        viewsWithIds.put(R.id.photo_detail_footer_layout, 6);
    }

    public PhotoDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    private PhotoDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are reordered to match the base parameters: for example, the close icon is slot 2
        // but the first argument, and the title is slot 3 but the last.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (FrameLayout) bindings[6], (LinearLayout) bindings[1],
                (RecyclerView) bindings[5], (CustomTextView) bindings[4], (CustomTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() runs as the last constructor step, after every field is assigned.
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
