/*
 * Keeps at most one confirm dialog on screen through the shared instance. ConfirmDialogBuilder
 * wraps every button listener so each click publishes an IntBox event, and createDialog wraps the
 * built AlertDialog in an ActiveDialog. ActiveDialog.showDialog dismisses whatever is in current,
 * then shows itself and becomes current; dismissCurrent and the dismiss listener clear current
 * again. Every read and write of current and dismissed is synchronized on instance, and the
 * dismissed flag lets the dismiss listener tell a dismissal already handled in code from one
 * started by the user.
 */
package app.api;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.holder.IntBox;
import app.holder.SharedHolder;

import com.sxixm.sp.R;

public class DialogManager {

    // the single-running dialog helper
    public static final DialogManager instance = new DialogManager();

    /**
     * The dialog last registered by showDialog, or null once it has been dismissed; guarded by the
     * instance lock.
     */
    public ActiveDialog current;

    /**
     * The holder is assigned after construction because the ActiveDialog only exists once the
     * builder has created the dialog this listener is attached to.
     */
    public abstract class DialogDismissListener implements DialogInterface.OnDismissListener {
        public ActiveDialog holder;

        private DialogDismissListener() {
            super();
        }
    }


    public class ConfirmDialogBuilder extends AlertDialog.Builder {

        public final Context context;

        public ConfirmDialogBuilder(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.setNegativeButton(this.context.getText(textId), listener);
            return this;
        }

        @Override
        public AlertDialog.Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            // The wrapper publishes IntBox(2) before calling the caller's listener, which may be
            // null.
            NegativeClickListener negativeListener = new NegativeClickListener(listener);
            super.setNegativeButton(text, negativeListener);
            return this;
        }

        @Override
        public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.setPositiveButton(this.context.getText(textId), listener);
            return this;
        }

        @Override
        public AlertDialog.Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            // The wrapper publishes IntBox(1) before calling the caller's listener, which may be
            // null.
            PositiveClickListener positiveListener = new PositiveClickListener(listener);
            super.setPositiveButton(text, positiveListener);
            return this;
        }

        public ActiveDialog createDialog() {
            // The listener has to be set before create(), because the builder applies its settings
            // to the dialog when create() runs.
            DialogDismissListener listener = new DialogDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Published on every dismissal, including ones started by showDialog or
                    // dismissCurrent.
                    SharedHolder.subjectHolder.subject.onNext(new IntBox(3));
                    synchronized (DialogManager.instance) {
                        ActiveDialog active = holder;
                        // Only a dismissal that is not yet marked clears current. showDialog marks
                        // the old dialog before dismissing it, so the old dialog's late callback
                        // does not null out the dialog that just replaced it.
                        if (active != null && !active.dismissed) {
                            DialogManager.instance.current = null;
                            active.dismissed = true;
                        }
                    }
                }
            };
            this.setOnDismissListener(listener);
            ActiveDialog holder = new ActiveDialog(this.create());
            // Until this assignment the listener's holder is null, so a dismissal at that point
            // would skip the bookkeeping.
            listener.holder = holder;
            return holder;
        }
    }

    /**
     * Built with a plain AlertDialog.Builder, so it publishes no IntBox events and is never stored
     * in current. The negative button only closes the dialog.
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder defaultDialogBuilder = new AlertDialog.Builder(context);
        defaultDialogBuilder.setMessage(message);
        defaultDialogBuilder.setPositiveButton(R.string.common_make_a_call, listener);
        defaultDialogBuilder.setNegativeButton(R.string.common_cancel, null);

        AlertDialog defaultDialog = defaultDialogBuilder.create();
        defaultDialog.show();
    }


    public void dismissCurrent() {
        synchronized (instance) {
            ActiveDialog dialog = this.current;
            if (dialog != null) {
                // Marking the dialog first makes the dismiss listener skip its own clearing;
                // current is then cleared here under the same lock.
                dialog.dismissed = true;
                dialog.dialog.dismiss();
                this.current = null;
            }
        }
    }

    public class ActiveDialog {
        public AlertDialog dialog;
        /**
         * True once the dismissal has been accounted for, either by code or by the dismiss
         * listener.
         */
        public boolean dismissed;

        private ActiveDialog(AlertDialog dialog) {
            super();
            this.dialog = dialog;
        }

        public void showDialog() {
            synchronized (DialogManager.instance) {
                // if there is a shown dialog, try to dismiss it
                ActiveDialog dialog = DialogManager.this.current;
                if (dialog != null) {
                    // Marked before dismiss() so that the replaced dialog's callback leaves
                    // current alone.
                    dialog.dismissed = true;
                    dialog.dialog.dismiss();
                }

                // show this dialog and register
                this.dialog.show();
                DialogManager.this.current = this;
            }
        }
    }
}
