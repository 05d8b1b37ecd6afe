package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for FragmentMainContainerBinding; passes bindings, root and localFieldCount straight to
 * ViewDataBinding.
 */
public abstract class SubContentsBaseBinding extends ViewDataBinding {

    public static final int flagNone = 0;

    public SubContentsBaseBinding(
            Object bindings,
            View root,
            int localFieldCount,
            FrameLayout subContents) {
        super(bindings, root, localFieldCount);
    }

}
