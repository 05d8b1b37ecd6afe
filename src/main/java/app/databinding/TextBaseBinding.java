/*
 * Abstract base that forwards obj, view and i to ViewDataBinding and does not store the
 * CustomTextView it receives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class TextBaseBinding extends ViewDataBinding {
    public TextBaseBinding(Object obj, View view, int i, CustomTextView customTextView) {
        super(obj, view, i);
    }
}
