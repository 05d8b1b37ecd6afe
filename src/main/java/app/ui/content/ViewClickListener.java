package app.ui.content;

import android.view.View;

public class ViewClickListener
        implements View.OnClickListener
{
    public final PhotoAlbumFragment owner;

    public ViewClickListener(PhotoAlbumFragment fragment)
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
