/*
 * Cancel button of an update prompt: it logs, then runs checkForceUpdate, which shows the
 * network-error dialog or schedules the splash dismissal.
 */
package e.app.ui.splash;

import android.content.DialogInterface;

import util.log.Logger;

public final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Logger.debug("update cancel");
        this.fragment.checkForceUpdate();
    }

    public UpdateCancelClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
