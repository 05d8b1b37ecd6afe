/*
 * Abstract base that forwards obj, view and i to ViewDataBinding and stores neither the
 * LinearLayout nor the CustomTextView it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class LinearTextBaseBinding extends ViewDataBinding {
    public LinearTextBaseBinding(Object obj, View view, int i, LinearLayout linearLayout, CustomTextView customTextView) {
        super(obj, view, i);
    }
}
