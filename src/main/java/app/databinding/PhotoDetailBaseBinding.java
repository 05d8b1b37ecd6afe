/*
 * Abstract base for PhotoDetailBinding and other subclasses. Its constructor receives a close
 * icon, header and footer layouts, a RecyclerView and two text views. It forwards obj, view and i
 * to ViewDataBinding and keeps the close icon, recycler view, start time and title as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class PhotoDetailBaseBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public static final int defaultIndex = 0;
    public final RecyclerView recyclerView;
    public final CustomTextView startTime;
    public final CustomTextView title;

    public PhotoDetailBaseBinding(Object obj, View view, int i, ImageView closeIcon, FrameLayout footerLayout,
            LinearLayout headerLayout, RecyclerView recyclerView, CustomTextView startTime, CustomTextView title) {
        super(obj, view, i);
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.startTime = startTime;
        this.title = title;
    }
}
