package app.ticket.webview;

import android.content.DialogInterface;

import app.api.IntentRouter;

/**
 * Dialog button listener that dials its stored number through IntentRouter, using the context of
 * the fragment referenced by the WebFragmentClient.
 */
public final class PhoneCallDialogListener implements DialogInterface.OnClickListener {
    public final WebFragmentClient client;
    public final String phoneNumber;

    public PhoneCallDialogListener(WebFragmentClient client, String phoneNumber) {
        this.client = client;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        IntentRouter.dialPhone(client.fragment.getContext(), phoneNumber);
    }
}
