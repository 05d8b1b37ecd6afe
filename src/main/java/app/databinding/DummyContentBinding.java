package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import binding.component.BindingComponent;

import com.sxixm.sp.R;

public class DummyContentBinding extends DummyContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly in the root (slot 0) and use the same layout, so slots 1 and
        // 2 hold two separate DummyContentLayoutBinding instances.
        sIncludes.setIncludes(0, new String[]{"dummy_content_layout", "dummy_content_layout"}, new int[]{1, 2},
                new int[]{R.layout.dummy_content_layout, R.layout.dummy_content_layout});
    }

    public final DummyContentLayoutBinding mboundView1;
    public final android.widget.LinearLayout mboundView0;
    public final DummyContentLayoutBinding mboundView2;

    public DummyContentBinding(BindingComponent bindingComponent, View root) {
        // There are no id-only views, hence null; the three slots are the root and the two
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private DummyContentBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (DummyContentLayoutBinding) bindings[1];
        if (this.mboundView1 != null) {
            // the included binding points back to its container
            this.mboundView1.i = this;
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (DummyContentLayoutBinding) bindings[2];
        if (this.mboundView2 != null) {
            this.mboundView2.i = this;
        }
        root.setTag(R$id.dataBinding, this);
        g();
    }
//</editor-fold>

    @Override
    public void g() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both includes are handled in slot order before l() on this binding.
        mboundView1.g();
        mboundView2.g();
        l();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first dirty source: own flags, then slot 1, then slot 2.
        if (mboundView1.e()) {
            return true;
        }
        if (mboundView2.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        mboundView1.c();
        mboundView2.c();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
