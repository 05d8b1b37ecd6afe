package app.databinding;

import android.support.v4.view.LoopViewPager;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for HomePagerBinding; homeHeader is the included header's binding and pager the view in
 * slot 3.
 */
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

}
