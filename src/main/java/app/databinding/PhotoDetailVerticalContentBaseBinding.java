/*
 * Abstract base that forwards component, root and field count to ViewDataBinding and keeps the
 * LinearLayout it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoDetailVerticalContentBaseBinding extends ViewDataBinding {

    /**
     * In PhotoDetailVerticalContentLayoutBinding this is the root view itself, taken from slot 0.
     */
    public final LinearLayout listContainer;

    public PhotoDetailVerticalContentBaseBinding(
            Object bindings,
            View root,
            int localFieldCount,
            LinearLayout listContainer) {
        super(bindings, root, localFieldCount);
        // Stored as given, so the subclass can clear its tag through this field right after the
        // super call.
        this.listContainer = listContainer;
    }

}
