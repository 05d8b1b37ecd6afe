package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import binding.component.BindingComponent;

import com.sxixm.sp.R;

public class HomePagerBinding extends HomePagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 must equal the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The header is included inside the view at slot 1, and its binding goes to slot 2.
        sIncludes.setIncludes(1, new String[]{"home_header_layout"}, new int[]{2},
                new int[]{R.layout.home_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 3);
    }

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;

    public HomePagerBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private HomePagerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.HomeHeaderBaseBinding) bindings[2]
            , (android.support.v4.view.LoopViewPager) bindings[3]
        );
        if (this.homeHeader != null) {
            // the included binding points back to its container
            this.homeHeader.i = this;
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R$id.dataBinding, this);
        g();
    }
//</editor-fold>

    @Override
    public void g() {
        synchronized(this) {
                // 0x2L here, rather than the 0x1L of bindings that pass a local field count of 0.
                // homeHeader.g() follows outside the lock.
                mDirtyFlags = 0x2L;
        }
        homeHeader.g();
        l();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the header is asked only when they are clear.
        if (homeHeader.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        this.homeHeader.c();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
