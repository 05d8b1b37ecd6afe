/*
 * Click listener that treats a tap as a back press on the RedirectWebFragment's hosting activity.
 * It holds no state beyond the fragment reference.
 */
package app.ticket.webview;

import android.view.View;

public final class BackKeyClickListener implements View.OnClickListener {
    public final RedirectWebFragment fragment;

    public BackKeyClickListener(RedirectWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
