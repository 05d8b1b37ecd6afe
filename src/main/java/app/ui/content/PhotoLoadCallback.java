/*
 * Image load callback for a viewer page that resumes the parent fragment's postponed enter
 * transition on success and on error alike, so a failed image does not hold the transition back.
 */
package app.ui.content;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

public class PhotoLoadCallback implements WrapGlide.LoadCallback {

    public final PhotoDetailPageFragment fragment;

    public PhotoLoadCallback(PhotoDetailPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        fragment.getParentFragment().startPostponedEnterTransition();
    }

    @Override
    public void onError(String reason) {
        fragment.getParentFragment().startPostponedEnterTransition();
    }
}
