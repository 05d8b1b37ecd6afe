/*
 * Base for child fragments that react to tapped links. handleUrl sends a URL to the ticket modal
 * or to a WebViewFragment according to IntentRouter's scheme type, unless
 * BaseWebFragment.shouldOverrideUrl handles it first. attach satisfies ContextAttachable so
 * ContainerFragment keeps the fragment as its child.
 */
package app.ui.feed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import app.ticket.webview.BaseWebFragment;
import app.ticket.webview.WebViewFragment;
import app.ui.callback.ContextAttachable;
import app.api.IntentRouter;
import app.api.SignatureConfig;

import java.util.List;

import timber.log.Timber;

/**
 * click url handled child fragments.
 */
public abstract class UrlHandlingFragment extends SchemeFragment implements ContextAttachable {

    public UrlHandlingFragment() {
        this.getClass().getSimpleName();
    }

    @CallSuper
    @Override
    public void attach(Context context) {
        // The context is ignored; ContainerFragment then replaces this empty Bundle with its own
        // arguments.
        this.setArguments(new Bundle());
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Empty hook for subclasses.
     */
    public void onInitialized() {
        // do nothing.
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens a tapped URL, either through the app's own handling or in a web view.
     */
    public void handleUrl(final String rawUrl, final String referrer) {
        String urlString = rawUrl;
        NavigableFragment.ScreenTransition transtType = NavigableFragment.ScreenTransition.SLIDE_BOTTOM;
        // An empty or null URL and the bare "#" do nothing, and so does any URL that
        // shouldOverrideUrl accepts.
        if (!TextUtils.isEmpty(urlString)) {
            if (urlString.equals("#")) {
                return;
            }
            Uri uri = Uri.parse(urlString);

            List<String> tags = SignatureConfig.instance.tags;
            if (!BaseWebFragment.shouldOverrideUrl(getActivity(), tags, uri, null)) {
                int schemeType = IntentRouter.detectSchemeType(urlString);
                // Both web view branches slide from the bottom: type 3 uses showScreen, type 2
                // uses hideScreen and passes the referrer, and any other unmatched type is only
                // logged.
                if (0 == schemeType) {
                    IntentRouter.openTicketModal(getContext(), urlString);
                    return;
                }
                if (3 == schemeType) {
                    // The web view scheme carries the real URL after its prefix.
                    String webviewUrl = urlString.replace("com.sxixm.sp:///webview/?url=", "");
                    showFragment(WebViewFragment.newInstance(webviewUrl, null, true, null, null),
                            transtType, false);
                    return;
                }
                if (2 == schemeType) {
                    showFragment(WebViewFragment.newInstance(urlString, null, true, null, referrer),
                            transtType, true);
                    return;
                }
                Timber.e("Url scheme only. result url:" + urlString);
            }
        }
    }

}
