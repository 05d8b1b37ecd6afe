package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public class BlogSortCategoryItemBinding extends TextBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final FrameLayout root;

    /**
     * Starts at -1 with all bits set, so e() reports pending work until b() clears it.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 1 is found by id; slot 0 is the root FrameLayout read below.
        viewIds.put(R.id.blog_sort_category_list_item, 1);
    }

    public BlogSortCategoryItemBinding(b.j.c_2 bindingComponent, View root) {
        // The count 2 covers the two slots read below, 0 and 1.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, null, viewIds));
    }

    // The mapped views are shared by the super call and the own fields.
    private BlogSortCategoryItemBinding(b.j.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CustomTextView) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        g();
    }

    @Override public void g() {
        // Guarded because Java does not guarantee atomic writes of a long field without
        // synchronization.
        synchronized(this) {
            dirtyFlags = 1;
        }
        l();
    }

    @Override public boolean e() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
