package app.ticket.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.databinding.WebViewToolbarBaseBinding;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.RefreshControl;

public class MyTicketWebFragment extends TicketWebFragment implements LoadingIndicator, RefreshControl {
    @Override
    public void hideToolbar(WebViewToolbarBaseBinding viewWebToolBar) {
        super.hideToolbar(viewWebToolBar);
    }


    @Override
    public void onLoadStart() {
    }

    @Override
    public boolean isShown() {
        return true;
    }

    @Override
    public void setRefreshing(boolean z) {
    }

    @Override
    public void setRefreshEnabled(boolean z) {
        // Only the enabling call reloads, and every call with true reloads again; disabling has no
        // effect.
        if (z) {
            loadTicketPage();
        }
    }

    @Override
    public void setLoading(boolean setLoading) {
    }

    @Override
    public void attach(Context applicationContext) {
        Bundle args = new Bundle();
        args.putString("mUri", "myapp:///ticketsdk/myticket/sim");
        setArguments(args);
    }

    @Override
    public Uri getArgumentUri() {
        return Uri.parse("myapp:///ticketsdk/myticket/sim");
    }

    @Override
    public String getExtraParam() {
        getActivity().getApplicationContext();
        return "https://portal.example";
    }
}
