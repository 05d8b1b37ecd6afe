package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.sxixm.sp.R;

/**
 * Binding for the fullscreen player layout. The player view and toolbar sit in slots 1 and 2, and
 * the root frame is in slot 0.
 */
public class MovieFullscreenBindingImpl extends MoviePlayerBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.movie_fullscreen_player_view, 1);
        viewIds.put(R.id.toolbar, 2);
    }
    /**
     * Starts with all bits set, so e() reports pending work until b() clears it.
     */
    public long dirtyFlags = -1L;

    public MovieFullscreenBindingImpl(b.j.c_2 bindingComponent, View root) {
        // Slot count 3 covers the root at index 0 plus the view ids mapped to 1 and 2.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, null, viewIds));
    }
    private MovieFullscreenBindingImpl(b.j.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.MovieToolBar) bindings[2]
            );
        this.contentLayout.setTag(null);

        root.setTag(R$id.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        l();
    }
}
