/*
 * Abstract base that forwards obj, root and i to ViewDataBinding and keeps the given content view
 * as view and the CustomTextView as titleView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class ViewTextBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final View view;
    public final CustomTextView titleView;

    public ViewTextBaseBinding(Object obj, View root, int i, View contentView, CustomTextView titleView) {
        super(obj, root, i);
        this.view = contentView;
        this.titleView = titleView;
    }
}
