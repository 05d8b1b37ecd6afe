/*
 * Binds a list row made of a LinearLayout root, a RelativeLayout container, an icon view and a
 * CustomTextView title. The public constructor maps four slots: 0 and 1 are cast to root and
 * container, while viewIds places the icon and title in slots 2 and 3, which go to the superclass.
 * dirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the object
 * lock, and executing only resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class ListItemIconTitleBinding extends ViewTextBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final LinearLayout root;
    public final RelativeLayout container;
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.icon, 2);
        viewIds.put(R.id.title, 3);
    }

    public ListItemIconTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private ListItemIconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (CustomTextView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        // Tags the View parameter rather than the root field; lookups by view, such as
        // DataBindingUtil.getBinding, read this tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marking dirty at construction makes the first hasPendingBindings() call return true.
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    
}
