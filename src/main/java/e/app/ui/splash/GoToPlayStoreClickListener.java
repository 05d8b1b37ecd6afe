/*
 * Dialog button handler that logs the tap and opens the store page for this app's own package
 * name.
 */
package e.app.ui.splash;

import android.content.DialogInterface;

import app.api.IntentRouter;
import util.log.Logger;

public final class GoToPlayStoreClickListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashFragment splashFragment = this.fragment;
        Logger.debug("go to play store");
        // When the fragment is detached, getActivity() returns null; the resulting
        // NullPointerException and any IllegalStateException are caught and ignored, so the tap
        // then does nothing.
        try {
            IntentRouter.openPlayStore(splashFragment.getActivity(), splashFragment.getActivity().getPackageName());
        } catch (IllegalStateException | NullPointerException unused) {
        }
    }

    public GoToPlayStoreClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
