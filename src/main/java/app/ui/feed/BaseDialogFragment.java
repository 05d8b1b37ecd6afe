/*
 * Gives feed fragments two helpers that build a non-cancelable, single-button dialog through the
 * shared DialogManager instance and show it. It also turns permission results into calls on empty
 * hook methods that subclasses override. onRequestPermissionsResult picks the hook by request
 * code: 1 for camera, 2 for audio, 3 for a permission group and 4 for location, and it ignores
 * other codes. The camera and audio hooks get true only when exactly one result came back and it
 * is PERMISSION_GRANTED.
 */
package app.ui.feed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.api.DialogManager;

public abstract class BaseDialogFragment extends Fragment {
	/**
	 * Computed per instance from the runtime class, so a subclass sees its own simple name rather
	 * than this class's.
	 */
	public final String simpleClassName = this.getClass().getSimpleName();

	/**
	 * Unlike showConfirmDialog, this also sets a title; both disable cancelling, so the dialog
	 * closes only through its one button and listener.
	 */
	public void showAlertDialog(final @StringRes int titleRes, final @StringRes int msgRes, final @StringRes int posBtnRes, final DialogInterface.OnClickListener listener){
		// getContext returns null once the fragment is detached, so call these helpers only while
		// attached.
		Context context = getContext();
		DialogManager manager = DialogManager.instance;
		DialogManager.ConfirmDialogBuilder builder = manager.new ConfirmDialogBuilder(context);
		builder.setTitle(titleRes);
		builder.setMessage(msgRes);
		builder.setCancelable(false);
		builder.setPositiveButton(builder.context.getText(posBtnRes), listener);
		builder.createDialog().showDialog();
	}

	public void showConfirmDialog(final @StringRes int msgRes, final @StringRes int positiveButtonRes, DialogInterface.OnClickListener listener){
		Context context = getContext();
		DialogManager manager = DialogManager.instance;
		DialogManager.ConfirmDialogBuilder builder = manager.new ConfirmDialogBuilder(context);
		builder.setMessage(msgRes);
		builder.setCancelable(false);
		builder.setPositiveButton(builder.context.getText(positiveButtonRes), listener);
		builder.createDialog().showDialog();
	}

	/**
	 * Returns false at the first result that is not granted; an empty array returns true.
	 */
	public final boolean allPermissionsGranted(int[] grantResults) {
		for(int result : grantResults) {
			if(result != PackageManager.PERMISSION_GRANTED) { return false; }
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == 1){
			if(grantResults.length == 1 && grantResults[grantResults.length-1] == PackageManager.PERMISSION_GRANTED) {
				onCameraPermissionResult(true);
			}
			else {
				onCameraPermissionResult(false);
			}
		}
		else if(requestCode == 2){
			if(grantResults.length == 1 && grantResults[grantResults.length-1] == PackageManager.PERMISSION_GRANTED) {
				onAudioPermissionResult(true);
			}
			else {
				onAudioPermissionResult(false);
			}
		}
		else if(requestCode == 3){
			if(grantResults.length == 2) {
				allPermissionsGranted(grantResults);
			}
			onPermissionGroupResult();
		}
		else if(requestCode == 4){
			if(grantResults.length == 1){
				int result = grantResults[0];
			}
			onLocationPermissionResult();
		}
	}

	public void onCameraPermissionResult(boolean granted) { }

	public void onAudioPermissionResult(boolean granted) { }

	public void onPermissionGroupResult() { }

	public void onLocationPermissionResult() { }

}
