/*
 * Dialog button handler that finishes the splash fragment's host activity for any button index;
 * SplashFragment attaches it to the permission-denied alert.
 */
package e.app.ui.splash;

import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getActivity().finish();
    }

    public FinishActivityClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
