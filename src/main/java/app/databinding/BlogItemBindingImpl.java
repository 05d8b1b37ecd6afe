package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.sxixm.sp.R;

/**
 * Blog item layout with an included thumbnail layout bound in slot 1. The title text is mapped to
 * slot 2.
 */
public class BlogItemBindingImpl extends BlogItemBinding {

    public static final ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(3);
    public static final SparseIntArray viewIds;
    static {
        includes.a(0
            , new String[] {"thumbnail_layout"}
            , new int[] {1}
            , new int[] {R.layout.thumbnail_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.blog_title, 2);
    }
    public long dirtyFlags = -1L;
    // the included thumbnail_layout binding
    public final app.databinding.ThumbnailBinding mboundView1;

    public BlogItemBindingImpl(b.j.c_2 bindingComponent, View root) {
        // Three slots: the root, the included thumbnail at 1 and the title at 2.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, includes, viewIds));
    }
    private BlogItemBindingImpl(b.j.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (app.databinding.ThumbnailBinding) bindings[1];
        // Slot 1 may be null, so the link is set only when it is present.
        if (this.mboundView1 != null) {
            this.mboundView1.i = this;
        }

        root.setTag(R$id.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.mboundView1.c();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
            return true;
            }
        }
        // Dirty if this binding or the included one reports pending work.
        if (mboundView1.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        this.mboundView1.g();
        l();
    }
}
