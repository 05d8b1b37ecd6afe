/*
 * Abstract ViewDataBinding base that stores a close icon and a ViewPager given by a subclass,
 * after forwarding the component, root view and local field count to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PhotoViewPagerBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    public final ImageView closeIcon;
    public final ViewPager photoPager;

    public PhotoViewPagerBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  final ImageView closeIcon, final ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        // The viewPager argument is exposed under the name photoPager.
        this.photoPager = viewPager;
    }

}
