/*
 * Binds the video item layout: a player view, four text views, a layout and the included
 * thumbnail. mapBindings fills an eight-slot array from includes and viewIds. The private
 * constructor casts each slot for VideoItemBinding and keeps slot 1 as mboundView0. The binding
 * has no expressions of its own, so dirtyFlags is only zero or nonzero, and its only work is to
 * rebind the thumbnail.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

/**
 * Detail layout with an included thumbnail layout. That binding shares this binding's dirty state
 * through executeBindings(), hasPendingBindings() and invalidateAll().
 */
public class VideoItemBindingImpl extends VideoItemBinding {

    /**
     * Eight slots: root 0, the thumbnail include at 1, and the ids at 2 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds;
    static {
        // The thumbnail layout is included under slot 0, and its binding is placed in slot 1.
        includes.setIncludes(0
            , new String[] {"thumbnail_layout"}
            , new int[] {1}
            , new int[] {R.layout.thumbnail_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.player_view, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.start_time_base, 4);
        viewIds.put(R.id.start_time, 5);
        viewIds.put(R.id.haihun, 6);
        viewIds.put(R.id.category_name, 7);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll brings it to 1 before any rebind
     * runs.
     */
    public long dirtyFlags = -1L;
    // the included thumbnail_layout binding
    public final app.databinding.ThumbnailBinding mboundView0;

    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach VideoItemBinding in its parameter order, not in slot order: 7, 6, then 2 for
        // the player view, then 5, 4, 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[7]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (app.databinding.ThumbnailBinding) bindings[1];
        // Slot 1 can be null, so the link is set only when the included binding exists.
        if (this.mboundView0 != null) {
            setContainedBinding(this.mboundView0);
        }

        // Tagging the root under the dataBinding id lets data binding find this binding again from
        // its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after mboundView0 is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the included binding runs, so a later invalidate is
            // kept for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
            return true;
            }
        }
        // Reports dirty when either this binding or the included one has pending work.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        // The included binding is marked before requestRebind() runs on this one.
        this.mboundView0.invalidateAll();
        requestRebind();
    }
}
