// Stand-in for android.support.v4.view.LoopViewPager (a looping ViewPager library, not served by
// any registry here): a plain AndroidX ViewPager; swiping past the last page does not wrap around
// (the app's own prev/next buttons wrap the index themselves).
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopViewPager extends ViewPager {
    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
