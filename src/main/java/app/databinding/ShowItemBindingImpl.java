/*
 * Concrete binding for a show item: mapBindings fills eleven slots, with the root in slot 0 and
 * ten id-mapped views in slots 1 to 10. All eleven are cast and passed to ShowItemBinding, which
 * keeps the root as rootLayout. Construction tags the root with this binding and calls
 * invalidateAll. executeBindings clears the single dirty flag without touching any view, so
 * hasPendingBindings is false after it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

public class ShowItemBindingImpl extends ShowItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered 1 to 10 in the order listed; each number is the array index the
        // constructor below reads for that view.
        sViewsWithIds.put(R.id.shows_main_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.place, 3);
        sViewsWithIds.put(R.id.primary_layout, 4);
        sViewsWithIds.put(R.id.event_start_time, 5);
        sViewsWithIds.put(R.id.haihun, 6);
        sViewsWithIds.put(R.id.event_end_time, 7);
        sViewsWithIds.put(R.id.secondary_event_start_time, 8);
        sViewsWithIds.put(R.id.thumbnail_layout, 9);
        sViewsWithIds.put(R.id.news_thumbnail, 10);
    }

    public ShowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the ten mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ShowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order. For example, the end time
        // comes from slot 7, the start time from slot 5, haihun from slot 6, the thumbnail from
        // slot 10, and the title comes last, from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[7]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[5]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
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
