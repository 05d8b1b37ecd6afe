package app.ticket.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.databinding.TicketBinding;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.RefreshControl;

public class MyTicketWebFragment extends BaseTicketFragment implements LoadingIndicator, RefreshControl {
    @Override
    public void hideToolbar(TicketBinding viewWebToolBar) {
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
        if (z) {
            reloadPage();
        }
    }

    @Override
    public void setLoading(boolean setLoading) {
    }

    @Override
    public void attach(Context applicationContext) {
        Bundle showFragment = new Bundle();
        showFragment.putString("mUri", "myapp:///ticketsdk/myticket/sim");
        setArguments(showFragment);
    }

    @Override
    public Uri getArgumentUri() {
        return Uri.parse("myapp:///ticketsdk/myticket/sim");
    }

    @Override
    public String getHostUrl() {
        getActivity().getApplicationContext();
        return "https://portal.example";
    }
}
