/*
 * Abstract base that receives a FrameLayout and two CustomTextViews, forwards obj, view and i to
 * ViewDataBinding, and keeps only the FrameLayout as frameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class FrameTextBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameTextBaseBinding(Object obj, View view, int i, FrameLayout frameLayout, CustomTextView startDateView,
            CustomTextView titleView) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
    }
}
