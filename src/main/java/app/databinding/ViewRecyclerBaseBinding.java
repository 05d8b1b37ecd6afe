/*
 * Abstract base that forwards obj, view and i to ViewDataBinding and keeps a header View and a
 * RecyclerView as fields; PrimaryRecyclerBinding fills them from its slots 1 and 2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewRecyclerBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final View headerView;
    public final RecyclerView recyclerView;

    public ViewRecyclerBaseBinding(Object obj, View view, int i, View headerView, RecyclerView recyclerView) {
        super(obj, view, i);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }
}
