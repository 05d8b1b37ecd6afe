/*
 * Binds the vertical photo detail layout, whose root holds two includes of
 * photo_detail_normal_content_layout: sIncludes tells mapBindings to place their bindings at slots
 * 1 and 2, and slot 0 goes to the base as listContainer. The constructor registers each present
 * include as a contained binding, tags the root and calls invalidateAll. The three overrides first
 * act on this binding's own mDirtyFlags under the instance lock and then on mboundView1 and
 * mboundView2 in that order, so both includes are invalidated, checked and executed with their
 * parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

/**
 * The root LinearLayout doubles as listContainer and contains two includes of the same layout.
 */
public class PhotoDetailVerticalContentLayoutBinding extends PhotoDetailVerticalContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the root; slots 1 and 2 each get their own ImageRelativeBaseBinding even
        // though the layout name is repeated.
        sIncludes.setIncludes(0,
                new String[]{"photo_detail_normal_content_layout", "photo_detail_normal_content_layout"},
                new int[]{1, 2},
                new int[]{R.layout.photo_detail_normal_content_layout, R.layout.photo_detail_normal_content_layout});
    }

    public final ImageRelativeBaseBinding mboundView1;
    public final ImageRelativeBaseBinding mboundView2;

    public PhotoDetailVerticalContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Passes null for the id map, so only the root and the two includes are filled; the array
        // size 3 matches the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private PhotoDetailVerticalContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the base as listContainer, so it is tagged through that field below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
        );
        // listContainer is the base field just set from slot 0, so this clears the root's plain
        // tag.
        this.listContainer.setTag(null);
        this.mboundView1 = (ImageRelativeBaseBinding) bindings[1];
        if (this.mboundView1 != null) {
            // the included binding points back to its container
            setContainedBinding(this.mboundView1);
        }
        this.mboundView2 = (ImageRelativeBaseBinding) bindings[2];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mDirtyFlags is initialised before this line runs despite its place at the end of the
        // class, so the 1 written here stays.
        invalidateAll();
    }
//</editor-fold>

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Slot 1 is consulted before slot 2; the first dirty one ends the check.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Both includes get executeBindingsOn() after this binding's own flags are zeroed.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
