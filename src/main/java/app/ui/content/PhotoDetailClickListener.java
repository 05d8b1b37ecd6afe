/*
 * Close button handler for the fullscreen photo viewer; a click calls the fragment's popBack.
 */
package app.ui.content;

import android.view.View;

public class PhotoDetailClickListener implements View.OnClickListener {

    public final PhotoDetailFragment fragment;

    public PhotoDetailClickListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popBack();
    }
}
