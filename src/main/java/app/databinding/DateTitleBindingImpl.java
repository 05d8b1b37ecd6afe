package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.sxixm.sp.R;

/**
 * The included thumbnail binding sits in slot 1. The start date and title views are mapped to 2
 * and 3.
 */
public class DateTitleBindingImpl extends DateTitleBinding {

    public static final ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(4);
    public static final SparseIntArray viewIds;
    static {
        includes.a(0
            , new String[] {"thumbnail_layout"}
            , new int[] {1}
            , new int[] {R.layout.thumbnail_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.start_date, 2);
        viewIds.put(R.id.title, 3);
    }
    public long dirtyFlags = -1L;
    // the included thumbnail_layout binding
    public final app.databinding.ThumbnailBinding mboundView1;

    public DateTitleBindingImpl(b.j.c_2 bindingComponent, View root) {
        // Four slots: the root, the thumbnail include, the start date and the title.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, includes, viewIds));
    }
    private DateTitleBindingImpl(b.j.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (app.databinding.ThumbnailBinding) bindings[1];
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
        // Clears this binding's flag first, then forwards to the included binding.
        this.mboundView1.c();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
            return true;
            }
        }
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
        // The included binding is marked before l() runs for this one.
        this.mboundView1.g();
        l();
    }
}
