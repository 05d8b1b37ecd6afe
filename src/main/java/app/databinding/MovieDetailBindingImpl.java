package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.sxixm.sp.R;

/**
 * Detail layout with an included thumbnail layout. That binding shares this binding's dirty state
 * through b(), e() and g().
 */
public class MovieDetailBindingImpl extends VideoItemBinding {

    public static final ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(8);
    public static final SparseIntArray viewIds;
    static {
        // The thumbnail layout is included under slot 0, and its binding is placed in slot 1.
        includes.a(0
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
    public long dirtyFlags = -1L;
    // the included thumbnail_layout binding
    public final app.databinding.ThumbnailBinding mboundView0;

    public MovieDetailBindingImpl(b.j.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 8, includes, viewIds));
    }
    private MovieDetailBindingImpl(b.j.c_2 bindingComponent, View root, Object[] bindings) {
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
            this.mboundView0.i = this;
        }

        root.setTag(R$id.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.mboundView0.c();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
            return true;
            }
        }
        // Reports dirty when either this binding or the included one has pending work.
        if (mboundView0.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        // The included binding is marked before l() runs on this one.
        this.mboundView0.g();
        l();
    }
}
