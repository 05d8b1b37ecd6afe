/*
 * Abstract base for a binding over header and footer FrameLayouts, an over-layer FrameLayout, a
 * parent RelativeLayout, a SwipeRefreshLayout and a RecyclerView. It keeps the footer, header,
 * swipe container and recycler view as fields, and its static inflate() builds a binding from one
 * fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sxixm.sp.R;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final FrameLayout footerLayout;
    public final FrameLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public RecyclerBaseBinding(Object obj, View view, int i, FrameLayout footerLayout, FrameLayout headerLayout, FrameLayout overLayer, RelativeLayout parentLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates fragment_recycler_base_layout with a null DataBindingComponent; whatever binding
     * the library creates for that layout is cast to RecyclerBaseBinding on return.
     */
    public static RecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_recycler_base_layout, root, attachToRoot, null);
    }
}
