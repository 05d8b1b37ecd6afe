/*
 * Shows a modal, non-cancelable passcode dialog and reports the outcome through two callback
 * interfaces. The static show methods first remove any instance already registered under the
 * class-name tag, then build a new one and commit it at once, so at most one such dialog is
 * attached through these methods. The OK button passes the typed text and the consume flag to
 * PasscodeListener and then calls DialogListener, while Cancel calls only DialogListener. Flags
 * and listeners live in plain fields set by createInstance, not in the arguments Bundle, so a copy
 * rebuilt by the framework has null listeners.
 */
package jp.quatedor.emtghelperlib.gatepass;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.quatedor.emtghelperlib.R;

public class PasscodeDialogFragment extends DialogFragment
{

    /**
     * Listener
     */
    public interface PasscodeListener
    {
        /**
         * isConsume is always the mAsConsumed flag given to show; code is the EditText text even
         * when the field was not added to the dialog.
         */
        abstract public void onPasscodeInput (String code, boolean isConsume);
    }

    public interface DialogListener
    {
        /**
         * Called after Cancel, or after OK when a PasscodeListener is set.
         */
        abstract public void onDialogClose ();
    }

    /**
     * Set only in createInstance and never saved to the instance state.
     */
    private boolean mAsConsumed;
    private boolean mNeedInputPasscode;
    private PasscodeListener mListener;
    private DialogListener mDialogListener;

    /**
     * commitAllowingStateLoss avoids the exception a normal commit throws after the activity saved
     * its state, at the risk of the dialog being lost on restore.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Instance
     */

    private static PasscodeDialogFragment createInstance(boolean asConsumed, boolean needInputPasscode, PasscodeListener listener){

        PasscodeDialogFragment dialogFragment = new PasscodeDialogFragment();
        // Back presses and outside taps do not close the dialog, so only its two buttons do.
        dialogFragment.setCancelable(false);
        dialogFragment.mAsConsumed = asConsumed;
        dialogFragment.mListener = listener;
        dialogFragment.mNeedInputPasscode = needInputPasscode;

        return dialogFragment;
    }

    /**
     * Same as the three-argument version; a null dialogListener makes the two behave alike.
     */
    private static PasscodeDialogFragment createInstance(boolean asConsumed, boolean needInputPasscode, PasscodeListener listener, DialogListener dialogListener){

        PasscodeDialogFragment dialogFragment = new PasscodeDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.mAsConsumed = asConsumed;
        dialogFragment.mListener = listener;
        dialogFragment.mNeedInputPasscode = needInputPasscode;
        dialogFragment.mDialogListener = dialogListener;

        return dialogFragment;
    }


    /**
     * Finds the dialog by the same class-name tag that show uses; a null manager is a no-op.
     */
    public static void dismiss(FragmentManager fm) {

        if( fm == null ) return;
        Fragment fragment = fm.findFragmentByTag(PasscodeDialogFragment.class.getName());
        if( fragment instanceof PasscodeDialogFragment ) {
            ((PasscodeDialogFragment) fragment).dismissAllowingStateLoss();
            // Runs the removal now, so a show that follows does not find the old dialog still
            // attached.
            fm.executePendingTransactions();
        }
    }

    public static void show(FragmentManager fm, boolean asConsumed, boolean needInputPasscode, PasscodeListener listener) {

        dismiss(fm);
        // With a null listener this call only dismisses the current dialog and shows nothing new.
        if( listener != null ) {
            PasscodeDialogFragment.createInstance(asConsumed, needInputPasscode, listener).show(fm, PasscodeDialogFragment.class.getName());
            // Attaches the dialog synchronously, so a dismiss right after this call can find it by
            // tag.
            fm.executePendingTransactions();
        }
    }

    public static void show(FragmentManager fm, boolean asConsumed, boolean needInputPasscode, PasscodeListener listener, DialogListener dialogListener) {

        dismiss(fm);
        if( listener != null ) {
            PasscodeDialogFragment.createInstance(asConsumed, needInputPasscode, listener, dialogListener).show(fm, PasscodeDialogFragment.class.getName());
            fm.executePendingTransactions();
        }
    }



    @Override
    @TargetApi ( Build.VERSION_CODES.HONEYCOMB )
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction

        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity(), AlertDialog.THEME_HOLO_LIGHT );
            // Inflated in every case so the OK handler can read it, but only added to the dialog
            // when mNeedInputPasscode is true.
            final EditText input = (EditText)android.view.View.inflate(getActivity(), R.layout.view_passcode_dialog_edittext, null);
            if( mNeedInputPasscode ) {
                builder.setView(input);
            }

            // The title string depends on mAsConsumed, while the message and buttons stay the
            // same.
            builder.setTitle(mAsConsumed ? "キャンセルを押してください" : "消込取り消し")
                    .setMessage("スタッフ以外が操作を行うとチケットが無効になります。ご注意ください。")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if( mListener != null ) {
                                mListener.onPasscodeInput(input.getText().toString(), mAsConsumed);
                                if( mDialogListener != null ) {
                                    mDialogListener.onDialogClose();
                                }
                            }
                        }
                    })
                    .setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if( mDialogListener != null ) {
                                mDialogListener.onDialogClose();
                            }
                        }
                    });

        return builder.create();
    }
}
