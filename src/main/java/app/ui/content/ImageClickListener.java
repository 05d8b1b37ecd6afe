package app.ui.content;

import android.view.View;
import android.widget.ImageView;

import app.ui.callback.ItemBinder;

/**
 * Passes the image view captured when the listener was built, not the clicked view v, together
 * with the fixed position. Does nothing without a listener.
 */
public class ImageClickListener implements View.OnClickListener {

    public final PhotoDetailAdapter adapter;
    public final ImageView imageView;
    public final int position;

    public ImageClickListener(PhotoDetailAdapter contentAdapter, ImageView iv, int position) {
        this.adapter = contentAdapter;
        this.imageView = iv;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemBinder binder = adapter.listener;
        if (binder != null) {
            binder.bindView(imageView, position);
        }
    }
}
