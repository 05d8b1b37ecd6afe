/*
 * Base type for the my page binding. It exposes a linear layout as container and offers static
 * inflate helpers for the fragment_my_page layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public abstract class MypageBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public MypageBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.LinearLayout componentArg2
        ) {
        super(componentArg0, componentArg1,intArg0);
        this.container = componentArg2;
    }
    public static final int defaultId = 0;

    /**
     * Same as the four-argument inflate, but with a null binding component.
     */
    public static MypageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MypageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding, and attachToRoot decides
        // whether the view is added to root.
        return inflateInternal(inflater, R.layout.fragment_my_page, root, attachToRoot, component);
    }
}
