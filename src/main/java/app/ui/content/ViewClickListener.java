package app.ui.content;

import android.view.View;

public class ViewClickListener
        implements View.OnClickListener
{
    public final PhotoDetailFragment2 owner;

    public ViewClickListener(PhotoDetailFragment2 fragment)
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
