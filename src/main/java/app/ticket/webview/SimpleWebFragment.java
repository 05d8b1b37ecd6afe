/*
 * Uses the inherited pendingReload flag, which is set after a failed page load, to dismiss the
 * current dialog on pause, reload on resume, and finish the activity whenever isShown is queried.
 */
package app.ticket.webview;

import app.api.DialogManager;

public class SimpleWebFragment extends WebViewFragment {
    public SimpleWebFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.pendingReload) {
            DialogManager.instance.dismissCurrent();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.pendingReload) {
            this.reload();
        }

    }

    @Override
    public boolean isShown() {
        if (this.pendingReload) {
            this.getActivity().finish();
        }

        return true;
    }
}
