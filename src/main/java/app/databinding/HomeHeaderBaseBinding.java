/*
 * Abstract holder for the views of a home header with left, center and right items. Each item has
 * a layout and three CustomTextView fields for the previous, current and next text, and the header
 * also has an indicator and a background frame. A subclass maps the inflated view tree and hands
 * the already cast views to the constructor, which stores them in final public fields after
 * passing bindings, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.IndicatorView;

public abstract class HomeHeaderBaseBinding extends ViewDataBinding {

    public final LinearLayout baseLayout;

    public final LinearLayout centerItem;

    public final CustomTextView centerText;

    public final CustomTextView centerTextNext;

    public final CustomTextView centerTextPrev;

    public final LinearLayout leftItemLayout;

    public final CustomTextView leftText;

    public final CustomTextView leftTextNext;

    public final CustomTextView leftTextPrev;

    public final LinearLayout rightItemLayout;

    public final CustomTextView rightText;

    public final CustomTextView rightTextNext;

    public final CustomTextView rightTextPrev;

    public final IndicatorView indicatorView;

    public final FrameLayout memberOnlyBackground;

    /**
     * No argument is checked, so a view the subclass did not find is stored as null in its field
     * and any caller reading that field must allow for it.
     */
    public HomeHeaderBaseBinding(
            Object bindings,
            View root,
            int localFieldCount,
            LinearLayout baseLayout,
            LinearLayout centerItem,
            FrameLayout centerItemLayout,
            CustomTextView centerText,
            CustomTextView centerTextNext,
            CustomTextView centerTextPrev,
            LinearLayout leftItemLayout,
            CustomTextView leftText,
            CustomTextView leftTextNext,
            CustomTextView leftTextPrev,
            LinearLayout rightItemLayout,
            CustomTextView rightText,
            CustomTextView rightTextNext,
            CustomTextView rightTextPrev,
            IndicatorView indicatorView,
            FrameLayout memberOnlyBackground) {
        super(bindings, root, localFieldCount);
        this.baseLayout = baseLayout;
        this.centerItem = centerItem;
        this.centerText = centerText;
        this.centerTextNext = centerTextNext;
        this.centerTextPrev = centerTextPrev;
        this.leftItemLayout = leftItemLayout;
        this.leftText = leftText;
        this.leftTextNext = leftTextNext;
        this.leftTextPrev = leftTextPrev;
        this.rightItemLayout = rightItemLayout;
        this.rightText = rightText;
        this.rightTextNext = rightTextNext;
        this.rightTextPrev = rightTextPrev;
        this.indicatorView = indicatorView;
        this.memberOnlyBackground = memberOnlyBackground;
    }

}
