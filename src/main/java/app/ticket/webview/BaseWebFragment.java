/*
 * Base for fragments that show pages in a WebView and decide which tapped links leave the app.
 * shouldOverrideUrl sorts a URL into app schemes to ignore, browser-forcing cases and whitelist
 * checks, and starts an external ACTION_VIEW only when the URL must leave. loadPage adds device
 * hash headers to every load, and session headers only for ticket hosts. The back, forward, close
 * and reload listeners in this package drive webView through closeWebView, reload and isShown.
 * Subclasses must assign webView before onPause, onResume or onStop run, because these use it
 * without a null check.
 */
package app.ticket.webview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.api.DialogManager;
import app.api.IntentRouter;
import app.api.SignatureConfig;
import app.ui.feed.BaseListFragment;
import app.ui.feed.ContainerFragment;
import app.ui.feed.HomeTabsFragment;
import app.ui.feed.NavigableFragment;
import app.ui.callback.BottomSheetControl;
import app.ui.callback.Visible;

import util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.quatedor.emtghelperlib.EmtgHelper;

public abstract class BaseWebFragment
        extends NavigableFragment
        implements Visible, BottomSheetControl {

    /**
     * Controls how links are treated after the whitelist check; createArguments stores code under
     * link_transition_mode, so FORCE2BROWSER becomes 2.
     */
    public enum LinkTransitionMode {
        NONE(0), HTTP2BROWSER(1), FORCE2BROWSER(2);

        LinkTransitionMode(int code) {
            this.code = code;
        }

        public final int code;
    }

    /**
     * When true, closeWebView goes through the activity's back press; when false, it pops this
     * fragment.
     */
    public boolean isModal = true;
    /**
     * Regular expressions checked in order by shouldOverrideUrl; the first entry that accepts a
     * URL keeps that URL in the WebView.
     */
    public List<String> whiteList;
    public LinkTransitionMode linkTransitionMode = LinkTransitionMode.NONE;
    public boolean autoPlay;
    public WebView webView;
    public boolean isStarted;
    /**
     * Set by closeWebView and cleared in onStart; while it is set, isShown no longer steps back
     * through WebView history.
     */
    public boolean isFinishing;
    public EmtgHelper helper;
    public Bundle savedState;
    public String phoneNumber;
    public String loadUrl;
    public String loadTitle;
    public View forwardButton;
    public View backButton;
    public View errorView;
    public View reloadButton;
    public View loadingView;
    public boolean pendingReload;
    /**
     * Starts true; onResume resumes the WebView only while this is set, and reload and
     * setDraggable(true) set it again.
     */
    public boolean needsReload = true;

    public BaseWebFragment() {
        getClass().getSimpleName();
    }

    /**
     * The number is cleared before the check, so each stored number is offered at most once. A
     * denied permission drops it silently; when permitted, a confirm dialog shows the number and
     * dials it if accepted.
     */
    @Override
    public void onCameraPermissionResult(boolean permitted) {
        String phone = phoneNumber;
        phoneNumber = null;
        if (TextUtils.isEmpty(phone)) {
            Logger.warn("phone number empty?");
        } else if (permitted) {
            DialogManager.showConfirmDialog(getContext(), phone, (DialogInterface dialog, int which) -> IntentRouter.dialPhone(getContext(), phone));
        }
    }

    /**
     * is_show_knob is always true, while white_list and load_title are put only when non-null, so
     * readers must handle their absence; HTTP2BROWSER is stored as int 1.
     */
    public static Bundle createArguments(String loadUrl, ArrayList<String> whiteList, boolean isModal, boolean playing, LinkTransitionMode linkTransitionMode, String loadTitle) {
        Bundle args = new Bundle();
        args.putString("load_url", loadUrl);
        args.putBoolean("is_autoplay", playing);
        args.putBoolean("is_modal", isModal);
        args.putInt("link_transition_mode", linkTransitionMode.code);
        args.putBoolean("is_show_knob", true);
        if (whiteList != null) {
            args.putStringArrayList("white_list", whiteList);
        }

        if (loadTitle != null) {
            args.putString("load_title", loadTitle);
        }

        return args;
    }

    /**
     * Returns true only when an external activity was actually started. The mode checks run after
     * the scheme and whitelist checks, so FORCE2BROWSER sends out even a URL of an ignored type.
     */
    public static boolean shouldOverrideUrl(Context context, List<String> whiteList, Uri url, LinkTransitionMode linkTransitionMode) {
        boolean launchBrowser = false;

        // Types 0, 1 and 3 skip the whitelist and do not open a browser by themselves.
        final int type = IntentRouter.detectSchemeType(url.toString());
        if (0 == type || 3 == type || 1 == type) {
            // ignored
            Logger.info(new StringBuilder("ticket url. ignored")
                    .append(url.toString())
                    .toString());
        } else if (url.toString().startsWith("com.sxixm.sp://")) {
            // ignored
            Logger.info(new StringBuilder("invalid csutom scheme. ignored")
                    .append(url.toString())
                    .toString());
        } else if (url.toString().contains("_normalbrowse_=1")) {
            // The _normalbrowse_=1 marker anywhere in the URL string sends it to the browser
            // without a whitelist check.
            Logger.info(new StringBuilder("launch browser parameter found = ")
                    .append(url.toString())
                    .toString());
            launchBrowser = true;
        } else {
            // other url. check from whitelist
            Logger.info(new StringBuilder("other url")
                    .append(url.toString())
                    .toString());
            // An empty whitelist finds nothing, so every URL that reaches this branch goes to the
            // browser.
            boolean find = false;
            for (String urlStr : whiteList) {
                Logger.info("url = " + urlStr);

                // whitelist (assume regex)
                Matcher matcher;
                boolean blnMatch;

                // An entry must match the whole URL: an entry ending in .* accepts everything
                // under its prefix, while a bare host entry fails here and falls to the checks
                // below.
                matcher = Pattern.compile(urlStr).matcher(url.toString());
                blnMatch = matcher.matches();
                Logger.info(new StringBuilder("blnMatch = ")
                        .append(String.valueOf(blnMatch))
                        .toString());
                if (blnMatch) {
                    Logger.info("match! found = true");
                    find = true;
                    break;
                }

                // With a verified signature, an entry that fails the full match is retried only as
                // a literal prefix, and the host check below is skipped for it.
                if (SignatureConfig.instance.verified){
                    if (startsWithPrefix(url.toString(), urlStr)) {
                        find = true;
                        break;
                    }
                    continue;
                }

                // Otherwise the entry is matched against the host and each dot-suffix of it, and a
                // URL with no host skips the entry. A miss is thrown and caught only to log it
                // before the next entry is tried.
                try {
                    String host = url.getHost();
                    if (TextUtils.isEmpty(host)) {
                        continue;
                    }
                    if (!hostMatches(Pattern.compile(urlStr), host)) {
                        throw new NoSuchElementException("Not found pattern : " + urlStr);
                    }
                    find = true;
                    break;
                } catch (Exception e) {
                    Logger.warn(new StringBuilder("match error : ")
                            .append(e.toString())
                            .toString());
                }
            }

            if (!find) {
                Logger.info(new StringBuilder("not found in white list = ")
                        .append(url.toString())
                        .toString());
                launchBrowser = true;
            }
        }

        // link transition Mode check
        if (linkTransitionMode != null) {
            // Mode overrides can only turn a WebView load into a browser launch, never the
            // reverse.
            if (LinkTransitionMode.FORCE2BROWSER.equals(linkTransitionMode)) {
                Logger.info("force launch browser : " + url);
                launchBrowser = true;
            } else if (LinkTransitionMode.HTTP2BROWSER.equals(linkTransitionMode) && url.getScheme().equals("http")) {
                Logger.info("found http, launch browser : " + url);
                launchBrowser = true;
            }
        }

        if (launchBrowser) {
            String id = null;

            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            if (!TextUtils.isEmpty(id)) {
                // auth header is used for default browser.
                Bundle headers = new Bundle();
                headers.putString("Authorization", id);
                intent.putExtra(Browser.EXTRA_HEADERS, headers);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // If no activity can handle the intent, false is returned and the URL stays with the
            // WebView.
            boolean openLink = IntentRouter.startActivitySafely(context, intent);
            if (openLink) {
                Logger.info("launch browser : " + url);
            }
            return openLink;
        }
        return false;
    }

    private static boolean startsWithPrefix(String url, String prefix) {
        if (!url.startsWith(prefix)) {
            return false;
        }
        int schemeEnd = prefix.indexOf("://");
        if (schemeEnd < 0 || prefix.indexOf('/', schemeEnd + 3) >= 0 || url.length() == prefix.length()) {
            return true;
        }
        char next = url.charAt(prefix.length());
        return next == '/' || next == '?' || next == '#';
    }

    /**
     * Matches the whole host, then each part after a dot. Pattern h[.]c fails on a.h.c, then
     * matches the suffix h.c. The loop stops once no dot is left.
     */
    private static boolean hostMatches(Pattern pattern, String host) {
        int start = 0;
        while (start < host.length()) {
            if (pattern.matcher(host.substring(start)).matches()) {
                return true;
            }
            int dot = host.indexOf('.', start);
            if (dot < 0) {
                break;
            }
            start = dot + 1;
        }
        return false;
    }

    /**
     * Appends the device hashes, app version, OS release and app id to the WebView's current user
     * agent, so a second call appends them again.
     */
    public static void setUserAgent(WebView webView) {
        String uaString = webView.getSettings().getUserAgentString();
        WebSettings settings = webView.getSettings();
        String appId = "X-APP-ID:";
        appId += "YOUR_APP_ID";
        String uid = "**boundary** " + "X-SMARTPHONE-UID:" + SignatureConfig.instance.baseHash;
        String aid = ";X-SMARTPHONE-AID:" + SignatureConfig.instance.appHash;
        String appVer = "v=" + "3.1.3";
        String deviceV = "osv=" + Build.VERSION.RELEASE;
        String userAgent = uaString + uid + aid + ";" + appVer + ";" + deviceV + ";" + appId + ";";
        userAgent += String.format("X-APP-VERSION:%s;", "3.1.3");
        settings.setUserAgentString(userAgent);
    }

    /**
     * Does nothing while webView is null. Every load carries the app and base hash headers. The
     * OEM user id and login session id are added only when both are stored and the page origin
     * equals the portal origin or the server origin.
     */
    public void loadPage(String url) {
        String AidKey = "X_SMARTPHONE_AID";
        String UidKey = "X_SMARTPHONE_UID";
        String oemUserId = "oemuserid";
        String loginSessionId = "loginsessionid";
        if (webView != null) {

            Map<String, String> header = new HashMap<>();
            header.put(AidKey, SignatureConfig.instance.appHash);
            header.put(UidKey, SignatureConfig.instance.baseHash);

            SharedPreferences sp = getContext().getSharedPreferences("EmtgPreferences", 0);
            String oemUserIdVal = sp.getString("emtg_oem_user_id", "");
            String loginSessionIdVal = sp.getString("emtg_login_session_id", "");
            // The ticket session goes only to the ticket portal and the ticket server (NPF_DOMAIN when set).
            String npfDomain = sp.getString("NPF_DOMAIN", "");
            // The server origin comes from NPF_DOMAIN, with a fixed default when that is empty.
            // Because the test compares scheme plus authority, a different port or http instead of
            // https does not count as a ticket host.
            Uri page = Uri.parse(url), server = Uri.parse(npfDomain.isEmpty() ? "https://ticket-api.example" : npfDomain);
            String origin = page.getScheme() + "://" + page.getAuthority();
            boolean ticketHost = page.getAuthority() != null && (origin.equals("https://portal.example")
                    || origin.equals(server.getScheme() + "://" + server.getAuthority()));
            if(ticketHost && !oemUserIdVal.isEmpty() && !loginSessionIdVal.isEmpty()) {
                header.put(oemUserId, oemUserIdVal);
                header.put(loginSessionId, loginSessionIdVal);
            }
            webView.getSettings().setAppCacheEnabled(true);
            if(!"https://secure.ticketapp.example/sim/1/mypage/".equals(url)) webView.loadUrl(url, header);
        }
    }

    public void onWebViewSetup() {}

    /**
     * isFinishing is set so that isShown stops stepping back through history while the screen
     * closes.
     */
    public void closeWebView() {
        if (!shouldHideOnClose()) {
            webView.setVisibility(View.INVISIBLE);
        }
        isFinishing = true;
        if (isModal) {
            getActivity().onBackPressed();
        } else {
            popBack();
        }
    }

    public abstract boolean shouldHideOnClose();

    @Override
    public boolean isShown() {
        // While the screen is not closing, one call steps the WebView back one page and returns
        // true. With no history left, it hides the view unless the subclass keeps it visible, and
        // returns false.
        if (!isFinishing && webView.canGoBack()) {
            Logger.info("onBackPressed goBack!");
            webView.goBack();
            return true;
        }
        Logger.info("onBackPressed finishWebView!");
        if (!shouldHideOnClose()) {
            webView.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * Sets needsReload before reloading so the next onResume also resumes the WebView; when
     * webView is null this does nothing.
     */
    public void reload() {
        if (webView != null) {
            needsReload = true;
            webView.reload();
        }
    }


    public final void updateNavigationButtons() {
        if (webView.canGoForward()) {
            forwardButton.setEnabled(true);
        } else {
            forwardButton.setEnabled(false);
        }

        if (webView.canGoBack()) {
            backButton.setEnabled(true);
        } else {
            backButton.setEnabled(false);
        }
    }

    @Override
    public void collapse() {
        // Before popping, every tab whose child is a BaseListFragment gets onReady. The activity
        // must be a MainActivity and each tab fragment a ContainerFragment; when there is no home
        // content, the method goes straight to popBack.
        HomeTabsFragment menuContent = ((MainActivity) getActivity()).getHomeContent();
        if (menuContent != null) {
            for (int i = 0; i < menuContent.fragments.size(); i++) {
                NavigableFragment child = ((ContainerFragment) menuContent.fragments.get(i)).child;
                if (child != null && child instanceof BaseListFragment)
                    ((BaseListFragment) child).onReady();
            }
        }
        popBack();

    }

    @Override
    public void setDraggable(boolean draggable) {
        if (draggable) {
            needsReload = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which resumes the WebView only while needsReload is set.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            webView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Only a started fragment writes WebView history into the outgoing bundle; after onStop
        // the state is kept in savedState instead.
        if (isStarted && webView != null) {
            webView.saveState(out);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info("onStart");
        isStarted = true;
        isFinishing = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info("onStop");
        isStarted = false;
        // savedState is created once and then rewritten with the current WebView state on every
        // stop.
        if (savedState == null) {
            savedState = new Bundle();
        }

        webView.saveState(savedState);
    }


    @JavascriptInterface
    public void showHTML(String html) {
        Logger.info("onCompleted html =" + html);
    }
}
