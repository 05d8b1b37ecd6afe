/*
 * Decides which navigations leave the web view of a BaseWebFragment and tracks whether the current
 * page failed to load. Every URL request goes through handleUrl. It tries close links, login
 * redirects, activity-handled URLs, tel, mailto, PDF and finally the fragment's whitelist rule, in
 * that order, and returns true when the web view must not load the URL itself. onPageStarted
 * records the URL and resets the failure state, a matching error clears loadSucceeded, and
 * onPageFinished turns the result into pendingReload, the error view and an alert.
 */
package app.ticket.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sxixm.sp.R;

import app.api.DialogManager;
import app.api.IntentRouter;
import app.ui.callback.FragmentHost;
import app.ui.callback.ScreenNavigator;

import timber.log.Timber;

import java.util.Objects;

public class WebFragmentClient extends WebViewClient {
    public final BaseWebFragment fragment;
    /**
     * True from onPageStarted until an error matches pendingUrl; onPageFinished reads it once.
     */
    public boolean loadSucceeded = true;
    /**
     * The URL of the load in progress, so errors from subresources with other URLs do not mark the
     * page as failed.
     */
    public String pendingUrl = null;
    public final ViewGroup toolbarContainer;

    public WebFragmentClient(BaseWebFragment baseWebFragment, ViewGroup viewGroup) {
        this.fragment = baseWebFragment;
        this.toolbarContainer = viewGroup;
    }

    public final boolean handleUrl(Uri uri) {
        logNavigation("shouldOverrideUrlLoading", uri);
        if ((this.fragment.getActivity() instanceof FragmentHost) && uri.toString().startsWith("http://artistappwebviewclose/")) {
            Timber.d("WebView Close url: " + uri);
            String closeUrl = uri.toString();
            String snsUid = "";
            if (!TextUtils.isEmpty(closeUrl) && closeUrl.indexOf("sns_uid=") >= 0) {
                String[] parts = closeUrl.split("sns_uid=", 0);
                if (1 < parts.length) {
                    snsUid = parts[parts.length - 1];
                }
            }
            ((FragmentHost) this.fragment.getActivity()).navigateTo(snsUid);
            return true;
        }
        String loginUrl = uri.toString();
        // Matches only when the login prefix appears and "?url=" is followed by more text. The
        // bare login URL therefore falls to the else branch.
        if (!TextUtils.isEmpty(loginUrl) && loginUrl.indexOf("https://auth.example/sim/1/login/") >= 0
                && 1 < loginUrl.split("\\?url=", 0).length) {
            BaseWebFragment baseWebFragment = this.fragment;
            // needsReload is cleared before the hand-off, so the next login redirect goes to
            // navigateTo("") instead. Without a FragmentHost activity the flag stays set and the
            // URL falls through to the checks below.
            if (baseWebFragment.needsReload) {
                Objects.requireNonNull(baseWebFragment);
                if (this.fragment.getActivity() instanceof FragmentHost) {
                    // The first login page is handed over to the ticket SDK.
                    this.fragment.needsReload = false;
                    String[] split = uri.toString().split("https://auth.example/sim/1/login/");
                    String loginQuery = "";
                    if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                        loginQuery = split[1];
                    }
                    FragmentHost fragmentHost = (FragmentHost) this.fragment.getActivity();
                    Objects.requireNonNull(this.fragment);
                    fragmentHost.addScreen(this.fragment, "myapp:///ticketsdk/ipass_login/sim" + loginQuery);
                    return true;
                }
            } else if (baseWebFragment.getActivity() instanceof FragmentHost) {
                ((FragmentHost) this.fragment.getActivity()).navigateTo("");
                return true;
            }
        } else {
            String pageUrl = uri.toString();
            // The bare login URL, with nothing after it, loads the portal menu page in this
            // fragment instead.
            if (!TextUtils.isEmpty(pageUrl) && pageUrl.equals("https://auth.example/sim/1/login/")) {
                this.fragment.getActivity().getApplicationContext();
                String menuUrl = "https://portal.example/menu/sim"
                        .replace("https://portal.example", "https://portal.example");
                this.fragment.loadPage(menuUrl);
                return true;
            }
        }
        // Activity-level URL handling takes precedence over the scheme checks; a true from
        // canHandle consumes the URL.
        if (this.fragment.getActivity() instanceof ScreenNavigator && ((ScreenNavigator) this.fragment.getActivity()).canHandle(uri)) {
            Timber.d("Found custom scheme : " + uri);
            return true;
        }
        String scheme = uri.getScheme();
        if (scheme.equals("tel")) {
            // substring(4) drops the "tel:" prefix, so tel:123 gives 123.
            String phoneNumber = uri.toString().substring(4);
            // A result other than 0 (PERMISSION_GRANTED) parks the number in the fragment's
            // phoneNumber and requests permission with request code 1. Otherwise a confirm dialog
            // shows the number first.
            if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.CALL_PHONE") != 0) {
                BaseWebFragment baseWebFragment = this.fragment;
                baseWebFragment.phoneNumber = phoneNumber;
                baseWebFragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
            } else {
                DialogManager.showConfirmDialog(this.fragment.getContext(), phoneNumber, new PhoneCallDialogListener(this, phoneNumber));
            }
            return true;
        }
        if (scheme.equals("mailto")) {
            IntentRouter.startActivitySafely(this.fragment.getContext(), new Intent("android.intent.action.SENDTO", uri));
            return true;
        }
        // The whole URL text must end in .pdf, so a query after the file name skips this branch.
        if (uri.toString().endsWith(".pdf")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
            } catch (Exception e) {
                // No PDF viewer: the browser is asked to open (download) it.
                IntentRouter.startActivitySafely(this.fragment.getContext(), new Intent("android.intent.action.VIEW", uri));
            }
            return true;
        }
        Context context = this.fragment.getContext();
        BaseWebFragment baseWebFragment = this.fragment;
        // Remaining URLs go to the fragment's whitelist and link-transition-mode rule. A result of
        // false lets the web view load the URL itself.
        if (BaseWebFragment.shouldOverrideUrl(context, baseWebFragment.whiteList, uri, baseWebFragment.linkTransitionMode)) {
            return true;
        }
        return false;
    }

    /**
     * Logs "label=url", or "label=(null)" for a null URI. It always returns false, and callers
     * ignore that value.
     */
    public final boolean logNavigation(String str, Uri uri) {
        StringBuilder builder = new StringBuilder(str).append("=");
        if (uri == null) {
            str = "(null)";
        } else {
            str = uri.toString();
        }
        builder.append(str);
        Timber.d(builder.toString());
        return false;
    }

    public final void markLoadFailed(Uri uri) {
        // Compares full URL strings with the load started in onPageStarted; while pendingUrl is
        // null, nothing matches.
        if (uri.toString().equals(this.pendingUrl)) {
            Timber.d("load page failed : " + this.pendingUrl);
            this.loadSucceeded = false;
        }
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        logNavigation("onReceivedError", Uri.parse(str2));
        markLoadFailed(Uri.parse(str2));
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        logNavigation("onReceivedError", webResourceRequest.getUrl());
        markLoadFailed(webResourceRequest.getUrl());
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        // Answers every HTTP authentication challenge with the same fixed credentials, whatever
        // the host and realm.
        httpAuthHandler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // HTTP error statuses are only logged. They leave loadSucceeded untouched, so an error
        // page still counts as a successful load.
        logNavigation("onReceivedHttpError", webResourceRequest.getUrl());
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        logNavigation("onReceivedLoginRequest:" + str, (Uri) null);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        logNavigation("onPageFinished", Uri.parse(str));
        this.fragment.updateNavigationButtons();
        String title = webView.getTitle();
        // The title view is looked up in the container given to the constructor. A page whose
        // title equals the menu URL is shown as "MY PAGE".
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = (TextView) this.toolbarContainer.findViewById(R.id.title);
            this.fragment.getActivity().getApplicationContext();
            titleView.setText(title.equals("https://portal.example/menu/sim"
                    .replace("https://portal.example", "https://portal.example")) ? "MY PAGE" : title);
        }
        // A failed load sets pendingReload, which SimpleWebFragment uses to retry on resume, and
        // shows the error view and a network-error alert.
        if (this.loadSucceeded) {
            this.fragment.pendingReload = false;
            View errorView = this.fragment.errorView;
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        } else {
            this.fragment.pendingReload = true;
            View errorView = this.fragment.errorView;
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
            this.fragment.showAlertDialog(R.string.dialog_network_error_title, R.string.dialog_network_error_msg, R.string.dialog_error_btn_close, CancelDialogListener.INSTANCE);
        }
        // Cleared after the result is used, so later errors no longer change loadSucceeded until
        // the next page starts.
        this.pendingUrl = null;
        this.fragment.onWebViewSetup();
        View loadingView = this.fragment.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        logNavigation("onPageStarted", Uri.parse(str));
        this.fragment.updateNavigationButtons();
        // Each start resets the failure state, so only errors for exactly this URL after this
        // point count.
        this.loadSucceeded = true;
        this.pendingUrl = str;
        View loadingView = this.fragment.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return handleUrl(webResourceRequest.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return handleUrl(Uri.parse(str));
    }
}
