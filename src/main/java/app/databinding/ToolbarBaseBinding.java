/*
 * Holds the web view toolbar's views as public final fields, filled once by a subclass binding's
 * constructor and read directly by callers afterwards. The constructor passes the component, root
 * and local field count to ViewDataBinding before storing the views, and stores each one as given,
 * without checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

/**
 * Base for ToolbarBinding, the web view toolbar (view_web_fragment_tool_bar).
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final ImageView arrowRedo;
    public final ImageView arrowUndo;
    public final ImageView btnUpdate;
    public final ImageView closeBtn;
    public final LinearLayout closeKnob;
    public final LinearLayout mainItemLayout;
    public final CustomTextView title;
    public final RelativeLayout toolBerHeader;
    public final RelativeLayout toolBerMainItemLayout;

    /**
     * A subclass must pass its views in exactly this parameter order, because each one is stored
     * by position into the matching field.
     */
    public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView arrowRedo, ImageView arrowUndo, ImageView btnUpdate, ImageView closeBtn,
            LinearLayout closeKnob, LinearLayout mainItemLayout, CustomTextView title,
            RelativeLayout toolBerHeader, RelativeLayout toolBerMainItemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.arrowRedo = arrowRedo;
        this.arrowUndo = arrowUndo;
        this.btnUpdate = btnUpdate;
        this.closeBtn = closeBtn;
        this.closeKnob = closeKnob;
        this.mainItemLayout = mainItemLayout;
        this.title = title;
        this.toolBerHeader = toolBerHeader;
        this.toolBerMainItemLayout = toolBerMainItemLayout;
    }
}
