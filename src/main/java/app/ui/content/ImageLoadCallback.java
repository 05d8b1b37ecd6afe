/*
 * Glide load callback that reports both success and failure of loading the image at position to
 * its PhotoDetailAdapter's transitionGate, passing position - 1 either way, so both outcomes
 * notify the gate the same way.
 */
package app.ui.content;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

public class ImageLoadCallback implements WrapGlide.LoadCallback {
    public final PhotoDetailAdapter owner;
    public final int position;

    public ImageLoadCallback(PhotoDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onReady() {
        this.owner.transitionGate.tryStartTransition(this.position - 1);
    }

    @Override
    public void onError(String error) {
        this.owner.transitionGate.tryStartTransition(this.position - 1);
    }
}
