/*
 * Abstract base that takes a FrameLayout and nickname, start-date and title text views. It
 * forwards obj, view and i to ViewDataBinding and keeps only the FrameLayout as frameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class TextFrameBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public TextFrameBaseBinding(Object obj, View view, int i, FrameLayout frameLayout, CustomTextView nicknameView,
            CustomTextView startDateView, CustomTextView titleView) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
    }
}
