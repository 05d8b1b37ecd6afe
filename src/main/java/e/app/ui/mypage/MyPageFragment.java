/*
 * Shows a fixed web page through the ticket web view base class, using a layout binding of its
 * own. attach puts the page address into the arguments under "mUri", getArgumentUri returns that
 * same address, and getExtraParam supplies a second fixed address. onCreateView hands its binding
 * to the inherited ticketBinding field. Of the loading and refresh callbacks, only enabling
 * refresh does anything: it reloads the page.
 */
package e.app.ui.mypage;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sxixm.sp.R;

import app.databinding.MypageBinding;
import app.databinding.WebViewToolbarBaseBinding;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.RefreshControl;
import app.ui.feed.SchemeFragment;
import app.ticket.webview.TicketWebFragment;

public class MyPageFragment extends TicketWebFragment
        implements LoadingIndicator, RefreshControl {

    public static final String TAG = MyPageFragment.class.getSimpleName();
    public MypageBinding myPageBinding;
    /**
     * Builds a fresh Bundle, so any arguments set earlier are replaced and "mUri" is the only key.
     */
    @Override
    public void attach(Context context) {
        Bundle args = new Bundle();
        args.putString("mUri", "https://secure.ticket.example/sim/1/mypage/");
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getSupportFragmentManager();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by super is discarded, and the same binding is stored in ticketBinding
        // so the inherited code works on this layout.
        ticketBinding = myPageBinding = MypageBinding.inflate(inflater, container, false, null);
        return myPageBinding.getRoot();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getExtraParam() {
        return "https://web.ticket.example";
    }
    /**
     * Parses the same address that attach stores, so a change to one must be made in both.
     */
    @Override
    public Uri getArgumentUri() {
        return Uri.parse("https://secure.ticket.example/sim/1/mypage/");
    }
    @Override
    public void hideToolbar(WebViewToolbarBaseBinding toolbar) {
        super.hideToolbar(toolbar);
    }
    /**
     * Scheme links, load-start, refreshing and loading notices are all ignored by this fragment.
     */
    @Override
    public void handleScheme(SchemeFragment.SchemeType schemeType, String scheme, String data) {
    }
    @Override
    public void onLoadStart() {
    }
    @Override
    public void setRefreshing(boolean isRefreshing) {
    }
    /**
     * Passing false does nothing, so refresh can never be switched off from here.
     */
    @Override
    public void setRefreshEnabled(boolean isEnabled) {
        if (isEnabled) loadTicketPage();
    }
    @Override
    public void setLoading(boolean isLoading) {
    }
}
