/*
 * Click listener that sends a view click to the back-press handling of the activity returned by
 * the stored RedirectWebFragment's getActivity().
 */
package app.ticket.webview;

import android.view.View;

public final class ActivityBackClickListener implements View.OnClickListener {
    public final RedirectWebFragment fragment;

    public ActivityBackClickListener(RedirectWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
