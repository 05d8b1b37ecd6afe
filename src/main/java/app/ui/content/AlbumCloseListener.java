/*
 * Click listener for the album close icon: it keeps the PhotoAlbumFragment it was built for and
 * calls that fragment's popBack.
 */
package app.ui.content;

import android.view.View;

public class AlbumCloseListener
        implements View.OnClickListener
{
    public final PhotoAlbumFragment owner;

    public AlbumCloseListener(PhotoAlbumFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Any click pops the owning fragment back.
        owner.popBack();
    }
}
