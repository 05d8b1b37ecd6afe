/*
 * Binds the splash video layout: a RelativeLayout root with a PlayerView and a FrameLayout holder.
 * viewIds maps the player view to slot 1 and the holder to slot 2 of a three-slot array. The
 * private constructor passes them to PlayerBaseBinding, keeps slot 0 as root and tags the root
 * view with this binding. dirtyFlags is guarded by the object lock in the three overrides, and
 * executing binds nothing but resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sxixm.sp.R;

public class SplashPlayerBinding extends PlayerBaseBinding {

    public final RelativeLayout root;
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.splash_player_view, 1);
        viewIds.put(R.id.player_holder, 2);
    }

    public SplashPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private SplashPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass takes the container first and the
        // player second.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2],
                (PlayerView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings() returns true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
