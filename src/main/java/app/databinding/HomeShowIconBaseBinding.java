/*
 * Abstract base that passes obj, view and i to ViewDataBinding and keeps the given LinearLayout as
 * contentLayout, for subclasses such as HomeShowIconsBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HomeShowIconBaseBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    public HomeShowIconBaseBinding(Object obj, View view, int i, LinearLayout contentLayout) {
        super(obj, view, i);
        this.contentLayout = contentLayout;
    }
}
