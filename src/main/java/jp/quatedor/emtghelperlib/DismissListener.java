/*
 * Button handler for the dialog built by ErrorDialog: it always closes the dialog, and also
 * finishes the activity when that ErrorDialog's finishActivity flag is set.
 */
package jp.quatedor.emtghelperlib;

import android.content.DialogInterface;

/**
 * DismissListener:OnClickListener拡張  (アクティビティを終了するか否かの設定可)
 */
public class DismissListener implements DialogInterface.OnClickListener
{
    /**
     * エラーダイアログ
     */
    public final ErrorDialog errorDialog;

    /**
     * コンストラクタ
     */
    public DismissListener(ErrorDialog errorDialog)
    {
        this.errorDialog = errorDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        // The flag and fragment are read from the ErrorDialog at click time, after the dialog has
        // been dismissed.
        if (this.errorDialog.finishActivity)
        {
            errorDialog.fragment.getActivity().finish();
        }
    }
}
