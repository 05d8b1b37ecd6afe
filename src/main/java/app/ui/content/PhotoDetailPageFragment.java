/*
 * Shows one photo of the viewer. It reads its PhotoItem from the images_data argument and loads
 * the image into a zoomable PhotoView through WrapGlide with a six-hour cache setting. A callback
 * resumes the parent's postponed transition when loading ends, and the caption is shown below.
 */
package app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.sxixm.sp.R;

import app.databinding.PhotoDetailFullscreenContentBaseBinding;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

public class PhotoDetailPageFragment extends Fragment {

    public PhotoDetailFullscreenContentBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.photo_detail_fullscreen_content, container, false);
        PhotoItem imageItem = null;
        if (getArguments() != null) {
            imageItem = (PhotoItem) getArguments().getSerializable("images_data");
        }
        // Requires the images_data argument that PhotoPagerAdapter.getItem sets on every page it
        // builds.
        String url = imageItem.imageUrl;

        PhotoView imageView = binding.photoView;
        Context context = getContext();
        WrapGlide glide = new WrapGlide(context);
        glide.load(url, new PhotoLoadCallback(this));
        glide.setCacheDuration(WrapGlide.CacheDuration.HOUR_6);
        glide.loadInto(imageView);

        // Names the shared element after its image URL.
        binding.photoView.setTransitionName(imageItem.imageUrl);
        binding.photoView.setMaximumScale(4);
        binding.photoView.setScale(4, false);
        binding.captionView.setText(imageItem.caption);

        return binding.getRoot();
    }

}
