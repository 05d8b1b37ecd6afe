/*
 * Abstract base for the radio content binding that forwards component, root and field count to
 * ViewDataBinding and keeps only the FrameLayout root view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class RadioContentBaseBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    /**
     * After rootLayout, RadioContentLayoutBinding passes these views from slots 6, 5, 4, 3, 2,
     * reversing the slot numbering.
     */
    public RadioContentBaseBinding(
            Object bindings,
            View root,
            int localFieldCount,
            FrameLayout rootLayout,
            CustomTextView categoryName,
            CustomTextView haihun,
            CustomTextView startTime,
            LinearLayout startTimeBase,
            CustomTextView title) {
        super(bindings, root, localFieldCount);
        // The five text and layout views after rootLayout are accepted but not stored, so only
        // rootLayout is reachable through this class.
        this.rootLayout = rootLayout;
    }

}
