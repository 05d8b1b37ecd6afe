/*
 * Shows photos full screen in a swipeable pager, with one PhotoDetailPageFragment for each
 * PhotoItem in the image_list argument, starting at the position given in the arguments. On a
 * fresh start it postpones its enter transition, and PhotoLoadCallback resumes it once the page
 * image loads or fails. PhotoDetailSharedElementCallback maps the shared element to the image of
 * the page at currentPosition. currentPosition is saved with the instance state and, on
 * recreation, also sent back to the target fragment.
 */
package app.ui.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sxixm.sp.R;

import app.databinding.PhotoViewPagerBaseBinding;
import app.ui.callback.Flagged;
import app.ui.feed.NavigableFragment;

import java.util.ArrayList;

public class PhotoDetailFragment extends NavigableFragment implements Flagged {
    public PhotoViewPagerBaseBinding binding;

    public int currentPosition = 0;
    public Fragment targetFragment;
    public PhotoPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in this field across view recreation, so it is inflated once and the
        // same root is returned each time.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                    inflater, R.layout.photo_detail_fullscreen_layout, container, false);
        }
        // May be null, as when the fragment was opened without a target.
        targetFragment = getTargetFragment();
        if (getArguments() != null) {
            currentPosition = getArguments().getInt("photo_detail_selecte_item_position");
        }

        // After recreation the saved position overrides the argument. It is reported to the target
        // fragment, if there is one, as a RESULT_OK intent carrying the
        // photo_hullscreen_item_position extra and the target request code. The transition is
        // postponed only on a fresh start.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("current_item_position");
            Intent intent = new Intent();
            intent.putExtra("photo_hullscreen_item_position", currentPosition);
            if (targetFragment != null) {
                targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        } else {
            postponeEnterTransition();
        }
        ArrayList<PhotoItem> imageList = new ArrayList<>();
        if (getArguments() != null) {
            imageList = (ArrayList<PhotoItem>) getArguments().getSerializable("image_list");
        }
        pagerAdapter = new PhotoPagerAdapter(this, imageList);
        binding.photoPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the position is applied against the pager's items.
        binding.photoPager.setCurrentItem(currentPosition);

        // ページ切り替えリスナーを登録する
        ViewPager pager = binding.photoPager;
        // The kept binding still holds the listener of the previous view.
        pager.clearOnPageChangeListeners();
        PhotoPageListener pageListener = new PhotoPageListener(this);
        pager.addOnPageChangeListener(pageListener);
        binding.closeIcon.setOnClickListener(new PhotoDetailClickListener(this));
        Transition enterTransition = TransitionInflater.from(getContext())
                .inflateTransition(R.transition.photo_enter_transition);
        setEnterTransition(enterTransition);
        Transition transition = TransitionInflater.from(getContext())
                .inflateTransition(R.transition.image_shared_element_transiton);

        setSharedElementEnterTransition(transition);
        setEnterSharedElementCallback(new PhotoDetailSharedElementCallback(this));

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("current_item_position", currentPosition);
    }

    /**
     * Uses the child fragment manager, which makes this fragment the parent of every page;
     * PhotoLoadCallback relies on that through getParentFragment. Each getItem call builds a new
     * page that carries its PhotoItem under images_data.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<PhotoItem> items = new ArrayList<>();

        public PhotoPagerAdapter(Fragment fragment, ArrayList<PhotoItem> items) {
            super(fragment.getChildFragmentManager());
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            PhotoItem photoItem = items.get(position);
            Fragment fragment = new PhotoDetailPageFragment();
            Bundle arg = new Bundle();
            arg.putSerializable("images_data", photoItem);
            fragment.setArguments(arg);
            return fragment;
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

}
