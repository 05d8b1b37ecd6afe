package app.ui.content;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

public class PhotoPageListener
        extends ViewPager.SimpleOnPageChangeListener
{
    public final PhotoDetailFragment host;

    public PhotoPageListener(PhotoDetailFragment fragment)
    {
        host = fragment;
    }

    @Override
    public void onPageSelected(int position)
    {
        // Every page change is recorded and reported at once as RESULT_OK, without waiting for the
        // pager to close, to the target fragment if there is one.
        host.currentPosition = position;

        Intent data = new Intent();
        data.putExtra("photo_hullscreen_item_position", position);

        if (host.targetFragment != null)
        {
            host.targetFragment.onActivityResult(host.getTargetRequestCode(), Activity.RESULT_OK, data);
        }
    }
}
