/*
 * Concrete binding for a home item with a player: mapBindings fills four slots from the root and
 * three ids. Every slot goes to PlayerHomeItemBinding, which keeps slot 0 as rootLayout. The
 * constructor tags the root with this binding and calls invalidateAll, setting the dirty flag that
 * executeBindings later clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

public class PlayerHomeItemBindingImpl extends PlayerHomeItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The player view, thumbnail and icon take slots 1 to 3, so mapBindings is asked for 4
        // slots including the root.
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.home_thumbnail, 2);
        sViewsWithIds.put(R.id.item_icon, 3);
    }

    public PlayerHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PlayerHomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These are passed in the parent's order: root from slot 0, thumbnail 2, icon 3, player
        // view 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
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
        // requestRebind runs outside the lock, after the flag has been set.
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
