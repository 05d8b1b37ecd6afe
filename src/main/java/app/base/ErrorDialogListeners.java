/*
 * Shares one static cancel listener for error dialogs; the private constructor leaves no instances
 * to create.
 */
package app.base;

import android.content.DialogInterface;

/**
 * Listeners of the error dialogs shown by the activities.
 */
public final class ErrorDialogListeners {

    /** Cancelling the dialog only closes it. */
    public static final DialogInterface.OnCancelListener cancelListener = dialog -> dialog.dismiss();

    private ErrorDialogListeners() {}
}
