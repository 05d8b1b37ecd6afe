/*
 * Click handler for a photo grid cell: at click time it reads the cell's position from the item
 * and passes it to the HomeAdapter's notifyListener.
 */
package app.ui.content;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final HomeAdapter presenter;
    public final PhotoGridItem item;

    @Override
    public final void onClick(View view) {
        presenter.notifyListener(item.position);
    }

    public ItemClickListener(HomeAdapter presenter, PhotoGridItem item) {
        this.presenter = presenter;
        this.item = item;
    }
}
