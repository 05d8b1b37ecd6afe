/*
 * Runnable that builds and shows a non-cancelable AlertDialog with a title, message and single
 * button; EmtgFragment.displayError posts it to the UI thread. The button's DismissListener reads
 * finishActivity and fragment from this object to decide whether to end the activity.
 */
package jp.quatedor.emtghelperlib;

import android.app.AlertDialog;

/** エラーダイアログを表示する処理です
 */
public class ErrorDialog implements Runnable
{
    /** 呼び出し元フラグメント */
    public final EmtgFragment fragment;
    /** ダイアログを表示するフラグメント */
    public final EmtgFragment owner;
    /** メッセージ文 */
    public final String message;
    /** タイトル */
    public final String title;
    /** ボタン文 */
    public final String buttonText;
    /** ボタン押下時にアクティビティを終了するか否か true: 終了する false: 終了しない */
    public final boolean finishActivity;

    /** コンストラクタ
     */
    public ErrorDialog(EmtgFragment fragment, EmtgFragment owner, String message, String title, String buttonText, boolean finishActivity)
    {
        this.fragment = fragment;
        this.owner = owner;
        this.message = message;
        this.title = title;
        this.buttonText = buttonText;
        this.finishActivity = finishActivity;
    }

    /** エラーダイアログを表示する。表示に失敗した場合はアクティビティを終了する
     */
    @Override
    public void run()
    {
        try
        {
            // The owner's activity supplies the dialog's context.
            AlertDialog.Builder err = new AlertDialog.Builder(this.owner.getActivity());
            err.setMessage(message);
            err.setTitle(title);
            // Back presses and outside touches cannot close it; only the button can.
            err.setCancelable(false);
            err.setPositiveButton(buttonText, new DismissListener(this));
            err.create();
            err.show();
        }
        catch (Exception e)
        {
            // If building or showing the dialog throws, the calling fragment's activity is
            // finished.
            fragment.getActivity().finish();
        }
    }
}
