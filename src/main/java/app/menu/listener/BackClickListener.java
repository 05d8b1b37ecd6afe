/*
 * Handles a click by sending a back press to the activity that holds the given QR scanner
 * fragment.
 */
package app.menu.listener;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final QrScannerFragment fragment;

    public BackClickListener(QrScannerFragment scanner) {
        fragment = scanner;
    }

    @Override
    public final void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
