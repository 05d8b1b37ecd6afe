/*
 * Abstract base for a FrameLayout-rooted binding with three included thumbnails and start-time,
 * subtitle and title text views. It forwards obj, view and i to ViewDataBinding and keeps the root
 * and the three ThumbnailBinding children as fields. TitleSubtitleBinding fills these fields from
 * its mapped slots 0, 6, 4 and 5.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class ThumbnailGroupBaseBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;

    public final ThumbnailBinding firstThumbnail;

    public final ThumbnailBinding secondThumbnail;

    public final ThumbnailBinding thirdThumbnail;

    public ThumbnailGroupBaseBinding(Object obj, View view, int i, FrameLayout rootLayout, ThumbnailBinding firstThumbnail,
            CustomTextView startTimeView, ThumbnailBinding secondThumbnail, ThumbnailBinding thirdThumbnail,
            CustomTextView subTitleView, CustomTextView titleView) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.firstThumbnail = firstThumbnail;
        this.secondThumbnail = secondThumbnail;
        this.thirdThumbnail = thirdThumbnail;
    }
}
