/*
 * Each click flips the scanner fragment's torchOn flag, then passes the new value to setTorch so
 * the flag and the torch match.
 */
package app.menu.listener;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final QrScannerFragment fragment;

    public ToggleClickListener(QrScannerFragment scanner) {
        fragment = scanner;
    }

    @Override
    public final void onClick(View view) {
        fragment.torchOn = !fragment.torchOn;
        fragment.setTorch(fragment.torchOn);
    }
}
