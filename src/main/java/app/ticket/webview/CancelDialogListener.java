/*
 * Dialog button listener with no state that cancels its dialog; the single shared INSTANCE can
 * serve any number of dialogs.
 */
package app.ticket.webview;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
