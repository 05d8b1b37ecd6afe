/*
 * During the viewer's enter transition, maps the first requested shared-element name to the
 * photo_detail_image view of the page at currentPosition. instantiateItem returns the page
 * fragment the pager holds for that position. That page's view must already exist, and names must
 * hold at least one entry.
 */
package app.ui.content;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.sxixm.sp.R;

import java.util.List;
import java.util.Map;

public class PhotoDetailSharedElementCallback extends SharedElementCallback {

    public final PhotoDetailFragment fragment;

    public PhotoDetailSharedElementCallback(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        PagerAdapter adapter = fragment.binding.photoPager.getAdapter();
        Fragment currentFragment =
                (Fragment) adapter.instantiateItem(fragment.binding.photoPager, fragment.currentPosition);
        View currentView = currentFragment.getView();
        View img = currentView.findViewById(R.id.photo_detail_image);
        sharedElements.put(names.get(0), img);
    }
}
