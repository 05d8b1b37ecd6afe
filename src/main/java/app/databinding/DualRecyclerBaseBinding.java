/*
 * Abstract base for a binding over two views and two RecyclerViews; its constructor forwards only
 * obj, view and i to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualRecyclerBaseBinding extends ViewDataBinding {
    public DualRecyclerBaseBinding(Object obj, View view, int i, View firstView, RecyclerView firstRecyclerView, View secondView, RecyclerView secondRecyclerView) {
        super(obj, view, i);
    }
}
