/*
 * Abstract base for the fullscreen photo binding: it forwards component, root and field count to
 * ViewDataBinding and stores the caption and photo views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class PhotoDetailFullscreenContentBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    /**
     * Set once from the first view argument, which the subclass takes from slot 2.
     */
    public final CustomTextView captionView;
    public final PhotoView photoView;

    /**
     * Caption precedes the photo view in this signature, and callers must keep that order whatever
     * their slot numbers.
     */
    public PhotoDetailFullscreenContentBaseBinding(Object bindingComponent, View root, int localFieldCount,
            final CustomTextView caption, final PhotoView photoView) {
        super(bindingComponent, root, localFieldCount);
        this.captionView = caption;
        this.photoView = photoView;
    }

}
