/*
 * Abstract ViewDataBinding base for a video list row. It stores the container FrameLayout and
 * three ThumbnailBinding instances given by a subclass, after forwarding the component, root view
 * and local field count to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class VideoListItemBaseBinding extends ViewDataBinding {

    public final FrameLayout container;
    /**
     * thumbnailTwo comes before thumbnailThree in the constructor, though the fields are declared
     * in the other order.
     */
    public final ThumbnailBinding thumbnailOne;
    public final ThumbnailBinding thumbnailThree;
    public final ThumbnailBinding thumbnailTwo;

    public VideoListItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container, ThumbnailBinding thumbnailOne, CustomTextView startTime,
            ThumbnailBinding thumbnailTwo, ThumbnailBinding thumbnailThree, CustomTextView subTitle,
            CustomTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.thumbnailThree = thumbnailThree;
    }

}
