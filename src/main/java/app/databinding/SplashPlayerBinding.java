package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sxixm.sp.R;

public class SplashPlayerBinding extends PlayerBaseBinding {

    public final RelativeLayout root;
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 1 is the player view and slot 2 its holder; slot 0 is the root RelativeLayout.
        viewIds.put(R.id.splash_player_view, 1);
        viewIds.put(R.id.player_holder, 2);
    }

    public SplashPlayerBinding(b.j.c_2 bindingComponent, View root) {
        // 3 is one past the highest slot read below, bindings[2].
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private SplashPlayerBinding(b.j.c_2 bindingComponent, View root, Object[] bindings) {
        // Base takes the container first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2],
                (PlayerView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty, so e() returns true until b() clears it.
        g();
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        l();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
