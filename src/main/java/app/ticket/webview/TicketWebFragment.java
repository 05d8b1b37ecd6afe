/*
 * Opens the ticket page through EmtgHelper inside one of two inflated layouts. onViewCreated reads
 * the start URL from the initial_url_string argument, hides the toolbar and calls loadTicketPage,
 * which runs again when the smsFinish plugin result arrives. The helper is created once and also
 * stored on MainActivity, so the activity uses the same instance. For URLs containing myticket, a
 * scheme URL stored in preferences is used once and then cleared.
 */
package app.ticket.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.MypageBinding;
import app.databinding.ToolbarBaseBinding;
import app.databinding.WebViewToolbarBaseBinding;
import app.ui.feed.UrlHandlingFragment;
import app.ui.feed.SchemeFragment.SchemeType;
import app.ui.callback.Visible;

import util.log.Logger;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.quatedor.emtghelperlib.EmtgHelper;

public class TicketWebFragment extends UrlHandlingFragment implements Visible {
    public EmtgHelper helper;
    public WebViewToolbarBaseBinding binding;
    public LinearLayout container;
    public MypageBinding ticketBinding;
    public MainActivity mainActivity;
    public Uri initialUri;

    public TicketWebFragment() { }

    public void hideToolbar(WebViewToolbarBaseBinding binding){
        ToolbarBaseBinding toolbarBinding = binding.toolbar.getViewWebFragmentToolBar();
        toolbarBinding.getRoot().setVisibility(View.GONE);
    }

    public void loadTicketPage(){
        // Runs on the first call only. It builds the helper with a load listener that does nothing
        // and the smsFinish plugin listener, and hands it to the hosting activity, which must be a
        // MainActivity.
        if (helper == null) {
            helper = new EmtgHelper(getFragmentManager(), getContext());
            helper.setOnLoadInterface(new EmptyOnLoadListener(this));
            helper.setPluginInterface(new SmsFinishPluginListener(this));
            mainActivity = (MainActivity) getActivity();
            mainActivity.emtgHelper = helper;
        }
        // initialUri wins; otherwise the mUri argument is used, or an empty string when neither
        // exists.
        String ticketURL = (initialUri != null ? initialUri : getArgumentUri()).toString();
        // Any URL containing myticket is replaced, either by a pending ticket_scheme_url from the
        // Ticket preferences or by a fixed default scheme URL.
        if(ticketURL.contains("myticket")) {
            String TicketKey = "ticket_scheme_url";
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("Ticket", Context.MODE_PRIVATE);
            String ticketScheme = sharedPreferences.getString("ticket_scheme_url", null);
            Bundle extras = new Bundle();
            // The stored scheme is consumed: putting null removes the key and commit writes at
            // once, so the next load falls back to the default.
            if(ticketScheme != null) {
                ticketURL = ticketScheme;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(TicketKey, null);
                edit.commit();
            } else {
                ticketURL = "myapp:///ticketsdk/myticket/sim";
            }
            container = binding.container;
        } else {
            // This class's onCreateView returns binding's root, so binding.container is chosen
            // here; only a view rooted at ticketBinding gets the my-page container.
            MypageBinding myPageBinding = ticketBinding;
            // The my-page layout holds the page only where it is the view shown (MyPageFragment).
            container = myPageBinding.getRoot() == getView() ? myPageBinding.container : binding.container;
        }
        // Passes the container, the resolved URL and getExtraParam to the helper, together with
        // fixed scale, origin point, language, version and mode arguments.
        helper.openWebView(container,
                null,
                ticketURL,
                1.0f,
                new Point(0, 0),
                getExtraParam(),
                "ja",
                "3.1.3",
                "sim");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = WebViewToolbarBaseBinding.inflate(inflater, container, false);
        // Both layouts are inflated on every view creation, but only binding's root becomes the
        // fragment view; ticketBinding is kept for the container choice.
        ticketBinding = MypageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void handleScheme(@NonNull SchemeType type, @NonNull String scheme, @NonNull String target) {

    }

    @Override
    public boolean isShown() {
        // Always false: unlike BaseWebFragment, this screen never handles the call by stepping
        // back through WebView history.
        return false;
    }

    public String getExtraParam(){
        // Returns an empty string; because the method is public and not final, a subclass can
        // override it to pass another value to the helper.
        return "";
    }

    @Override
    public void attach(Context context) {
        // Replaces any existing arguments with a Bundle that holds only a fixed start URL, so an
        // earlier mUri argument is lost.
        Bundle args = new Bundle();
        args.putString("initial_url_string", "myapp://ticketsdk/cordova_js_android?oem=aaaaa&session_id=abc1243");

        setArguments(args);
    }

    public Uri getArgumentUri(){
        // When there are no arguments or no mUri key, this returns Uri.parse of an empty string,
        // an empty Uri, never null.
        return Uri.parse(getArguments() != null && getArguments().containsKey("mUri")
                ? getArguments().getString("mUri")
                : "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null && initialUri == null) {
            if (getArguments() != null) {
                String initUrlString = getArguments().getString("initial_url_string");
                if (!TextUtils.isEmpty(initUrlString)) {
                    Logger.info("url = " + initUrlString);
                    initialUri = Uri.parse(initUrlString);
                }
            }
        }
        hideToolbar(binding);
        // hideToolbar needs binding from onCreateView and loadTicketPage needs getView for its
        // container choice, so both run only once the view exists.
        loadTicketPage();
    }
}
