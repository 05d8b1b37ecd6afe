package app.ticket.webview;

import android.content.DialogInterface;

import app.api.IntentRouter;

public final class PhoneCallDialogListener implements DialogInterface.OnClickListener {
    public final WebFragmentClient fragment;
    public final String phoneNumber;

    public PhoneCallDialogListener(WebFragmentClient fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        WebFragmentClient fragment = this.fragment;
        String str = this.phoneNumber;
        IntentRouter.dialPhone(fragment.fragment.getContext(), str);
    }
}
