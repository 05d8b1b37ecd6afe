/*
 * Reload-button listener that calls reload on the WebViewFragment fixed at construction, once per
 * click.
 */
package app.ticket.webview;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public ReloadClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.reload();
    }

    public final WebViewFragment fragment;
}
