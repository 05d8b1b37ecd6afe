/*
 * Retry button of the splash network-error dialog. It sets retryRequested before refetching the
 * menu, so the next setItemSelected call runs checkForceUpdate again.
 */
package e.app.ui.splash;

import android.content.DialogInterface;

import util.log.Logger;

public final class RetryFetchClickListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashFragment splashFragment = this.fragment;
        Logger.debug("Retry fetch menu info");
        splashFragment.retryRequested = true;
        splashFragment.menuListPresenter.fetchMenuList();
    }

    public RetryFetchClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
