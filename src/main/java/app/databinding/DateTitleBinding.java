/*
 * Base type for a date-and-title item binding, exposing the layout's root frame as rootLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DateTitleBinding extends ViewDataBinding {
    public final android.widget.FrameLayout rootLayout;
    /**
     * intArg0 is the count of observed fields that ViewDataBinding tracks, and the implementation
     * passes 0.
     */
    public DateTitleBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.FrameLayout componentArg2
        , jp.co.jalmevel.emtgapp.views.custom.CustomTextView componentArg3
        , jp.co.jalmevel.emtgapp.views.custom.CustomTextView componentArg4
        ) {
        super(componentArg0, componentArg1,intArg0);
        this.rootLayout = componentArg2;
    }
}
