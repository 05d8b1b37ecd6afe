/*
 * Holds a PhotoAlbumFragment LayoutChangeListener and a position; run scrolls the recycler view of
 * the listener's owner to that position at once, without a smooth scroll.
 */
package app.ui.content;

import app.ui.content.PhotoAlbumFragment.LayoutChangeListener;

public final class ScrollToPositionRunnable implements Runnable {
    public final LayoutChangeListener owner;
    public final int position;

    public ScrollToPositionRunnable(LayoutChangeListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        this.owner.getOwner().binding.recyclerView.scrollToPosition(this.position);
    }
}
