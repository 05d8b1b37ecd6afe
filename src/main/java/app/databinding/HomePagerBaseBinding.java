/*
 * Abstract base holding the included header binding and a LoopViewPager, with a static helper that
 * inflates the pager fragment layout.
 */
package app.databinding;

import android.support.v4.view.LoopViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public abstract class HomePagerBaseBinding extends ViewDataBinding {

    public static final int flagNone = 0;

    public final HomeHeaderBaseBinding homeHeader;

    public final LoopViewPager pager;

    public HomePagerBaseBinding(
            Object bindings,
            View root,
            int localFieldCount,
            HomeHeaderBaseBinding homeHeader,
            LoopViewPager pager) {
        super(bindings, root, localFieldCount);
        this.homeHeader = homeHeader;
        this.pager = pager;
    }

    /**
     * Inflates R.layout.fragment_loop_view_page with no DataBindingComponent; the library picks
     * the binding class for that layout, and the result is typed as this base.
     */
    public static HomePagerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_loop_view_page, root, attachToRoot, null);
    }
}
