/*
 * Builds the date-and-title binding from an inflated view tree into a four-slot array. The root
 * frame is at 0, an included thumbnail binding at 1, and the start_date and title views at 2 and
 * 3. The constructor links the thumbnail binding as a child, tags the root with this binding and
 * marks both bindings dirty. executeBindings clears this binding's flag and runs the thumbnail's
 * pending work in the same pass. hasPendingBindings is true when either binding has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class DateTitleBindingImpl extends DateTitleBinding {

    /**
     * Sized to the four binding slots. Only slot 0 has an include, thumbnail_layout, and its
     * binding goes to slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    static {
        includes.setIncludes(0
            , new String[] {"thumbnail_layout"}
            , new int[] {1}
            , new int[] {R.layout.thumbnail_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.start_date, 2);
        viewIds.put(R.id.title, 3);
    }
    public long dirtyFlags = -1L;
    // the included thumbnail_layout binding
    public final app.databinding.ThumbnailBinding mboundView1;

    public DateTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private DateTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3]
            );
        // Clears the tag that mapBindings used to place the root at slot 0.
        this.rootLayout.setTag(null);
        this.mboundView1 = (app.databinding.ThumbnailBinding) bindings[1];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This runs after the flag reset, so the thumbnail's pending bindings run in the same
        // pass.
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
            return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        // The included binding is marked before requestRebind() runs for this one.
        this.mboundView1.invalidateAll();
        requestRebind();
    }
}
