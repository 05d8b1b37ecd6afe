/*
 * Binds a video list row that holds three included thumbnail bindings, plus title, subtitle and
 * start-time text views. mapBindings fills ten slots: 0 to 3 are the row's layouts, 4 to 6 are the
 * included bindings described by includes, and 7 to 9 are the text views found through viewIds.
 * The constructor passes these to VideoListItemBaseBinding, registers each included binding with
 * setContainedBinding, and tags the root view with this binding. invalidateAll, hasPendingBindings
 * and executeBindings each act first on this binding's dirtyFlags under the object lock, then on
 * the included bindings in the order one, two, three.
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

public class ThumbnailItemBinding extends VideoListItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    // thumbnail_layout is included once in view 2 and twice in view 3.
    static {
        // 10 matches the slot count passed to mapBindings below.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // The binding included in view 2 lands in slot 4 and reaches the superclass as
        // thumbnailOne.
        includes.setIncludes(2, new String[]{"thumbnail_layout"}, new int[]{4}, new int[]{R.layout.thumbnail_layout});
        // The two bindings included in view 3 land in slots 5 and 6, which become thumbnailTwo and
        // thumbnailThree.
        includes.setIncludes(3, new String[]{"thumbnail_layout", "thumbnail_layout",}, new int[]{5, 6}, new int[]{R.layout.thumbnail_layout, R.layout.thumbnail_layout});
    }

    public final FrameLayout mediaContainer;
    public final LinearLayout titleContainer;
    public final LinearLayout detailContainer;

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 7);
        viewIds.put(R.id.sub_title, 8);
        viewIds.put(R.id.start_time, 9);
    }

    public ThumbnailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private ThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3 here, unlike 0 in the other bindings. The text slots go in
        // reverse: slot 9 is passed as startTime, 8 as subTitle and 7 as title.
        super(bindingComponent, root, 3, (FrameLayout) bindings[0],
                (ThumbnailBinding) bindings[4],
                (CustomTextView) bindings[9],
                (ThumbnailBinding) bindings[5],
                (ThumbnailBinding) bindings[6],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[7]
        );
        this.container.setTag(null);
        // setContainedBinding makes this binding the container of the included one, so the
        // included binding's rebind requests go through this binding.
        if (thumbnailOne != null)
            setContainedBinding(this.thumbnailOne);
        this.mediaContainer = (FrameLayout) bindings[1];
        this.mediaContainer.setTag(null);
        this.titleContainer = (LinearLayout) bindings[2];
        this.titleContainer.setTag(null);
        this.detailContainer = (LinearLayout) bindings[3];
        this.detailContainer.setTag(null);
        if (thumbnailTwo != null)
            setContainedBinding(this.thumbnailTwo);
        if (thumbnailThree != null)
            setContainedBinding(this.thumbnailThree);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is nonzero, so hasPendingBindings() reports pending work until executeBindings() resets it.
            dirtyFlags = 0x8L;
        }
        // Each included binding is reset as well, so a full invalidation reaches the thumbnails
        // before one rebind is requested for the row.
        thumbnailOne.invalidateAll();
        thumbnailTwo.invalidateAll();
        thumbnailThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked outside the lock, and the first one with pending work
        // ends the search.
        if (thumbnailOne.hasPendingBindings()) {
            return true;
        }
        if (thumbnailTwo.hasPendingBindings()) {
            return true;
        }
        if (thumbnailThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only this binding's own flags are reset here; the included bindings are handed to
            // executeBindingsOn() afterwards.
            dirtyFlags = 0L;
        }
        executeBindingsOn(thumbnailOne);
        executeBindingsOn(thumbnailTwo);
        executeBindingsOn(thumbnailThree);
    }
}
