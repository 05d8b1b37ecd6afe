/*
 * Handles a tap on the movie close button: it sets the fragment's urlMissing flag, then leaves the
 * player by a back press on the activity when the fragment is modal, or by popping the fragment
 * itself otherwise.
 */
package e.app.ui.movie;

import android.view.View;

import util.log.Logger;
import jp.co.jalmevel.emtgapp.fragments.player.MovieFragment;

public final class MovieCloseClickListener implements View.OnClickListener {
    public final MovieFragment fragment;

    @Override
    public final void onClick(View view) {
        Logger.debug("tap close button");
        this.fragment.urlMissing = true;
        if (this.fragment.mIsModal) {
            this.fragment.getActivity().onBackPressed();
        } else {
            this.fragment.popBack();
        }
    }

    public MovieCloseClickListener(MovieFragment fragment) {
        this.fragment = fragment;
    }
}
