/*
 * Shows a full web page: reads settings from the arguments, wires the toolbar controls and a
 * WebFragmentClient onto a NestedWebView, then restores saved history or loads the start URL.
 * onCreateView fills the inherited BaseWebFragment fields that WebFragmentClient reads later.
 * These are webView, the navigation buttons, loadingView, errorView, whiteList and
 * linkTransitionMode, and they are set before the client is attached. newInstance packs the
 * parameters into arguments through BaseWebFragment.createArguments.
 */
package app.ticket.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.sxixm.sp.R;

import app.api.SignatureConfig;
import app.databinding.WebPageBaseBinding;
import app.databinding.ToolbarBaseBinding;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.views.custom.NestedWebView;
import jp.quatedor.emtghelperlib.EmtgHelper;

import timber.log.Timber;

public class WebViewFragment extends BaseWebFragment {
    public WebPageBaseBinding binding;

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        boolean z;
        WebPageBaseBinding webPageBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_web_view, viewGroup, false);
        this.binding = webPageBaseBinding;
        // The loading overlay is the binding's container and the error view is its scroll view;
        // WebFragmentClient shows and hides both.
        this.loadingView = webPageBaseBinding.container;
        NestedWebView nestedWebView = webPageBaseBinding.webView;
        NestedScrollView nestedScrollView = webPageBaseBinding.scrollView;
        ToolbarBaseBinding viewWebFragmentToolBar = this.binding.toolbar.getViewWebFragmentToolBar();
        this.helper = new EmtgHelper(getContext());
        ViewGroup titleBar = viewWebFragmentToolBar.mainItemLayout;
        View closeButton = viewWebFragmentToolBar.closeBtn;
        ImageView backIcon = viewWebFragmentToolBar.arrowUndo;
        ImageView forwardIcon = viewWebFragmentToolBar.arrowRedo;
        ImageView reloadIcon = viewWebFragmentToolBar.btnUpdate;
        View closeKnob = viewWebFragmentToolBar.closeKnob;
        this.webView = nestedWebView;
        this.backButton = backIcon;
        this.forwardButton = forwardIcon;
        this.reloadButton = reloadIcon;
        this.errorView = nestedScrollView;
        // The whitelist defaults to SignatureConfig's tags unless one is already set, and a
        // "white_list" argument below overrides both.
        if (this.whiteList == null) {
            this.whiteList = SignatureConfig.instance.tags;
        }
        updateNavigationButtons();
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.loadUrl = arguments.getString("load_url", "");
            // Unlike RedirectWebFragment, a missing "is_modal" here means modal.
            this.isModal = arguments.getBoolean("is_modal", true);
            this.autoPlay = arguments.getBoolean("is_autoplay", false);
            // Maps the stored int back to a LinkTransitionMode by scanning the first three values
            // for an equal code. A code that none of them has leaves NONE.
            int i = arguments.getInt("link_transition_mode", 0);
            LinkTransitionMode linkTransitionMode = LinkTransitionMode.NONE;
            int i2 = 0;
            while (true) {
                if (i2 >= 3) {
                    break;
                }
                LinkTransitionMode linkTransitionMode2 = LinkTransitionMode.values()[i2];
                if (linkTransitionMode2.code == i) {
                    linkTransitionMode = linkTransitionMode2;
                    break;
                }
                i2++;
            }
            this.linkTransitionMode = linkTransitionMode;
            // Hiding the knob also hides the close button.
            if (!arguments.getBoolean("is_show_knob", true)) {
                closeKnob.setVisibility(View.GONE);
                closeButton.setVisibility(android.view.View.GONE);
            }
            if (arguments.containsKey("white_list")) {
                this.whiteList = arguments.getStringArrayList("white_list");
            }
            if (arguments.containsKey("load_title")) {
                this.loadTitle = arguments.getString("load_title");
            }
        }
        if (this.isModal) {
            titleBar.setVisibility(android.view.View.VISIBLE);
        } else {
            titleBar.setVisibility(android.view.View.GONE);
        }
        if (!TextUtils.isEmpty(this.loadTitle)) {
            ((TextView) titleBar.findViewById(R.id.title)).setText(this.loadTitle);
        }
        // Without a start URL, the web view is never configured and the fragment closes itself.
        if (TextUtils.isEmpty(this.loadUrl)) {
            Timber.e("EXTRA_LOAD_URL null!");
            closeWebView();
        } else {
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (this.autoPlay) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
            // JavaScript runs with this fragment exposed to pages as "android_side", so any page
            // loaded here can call its annotated methods.
            this.webView.addJavascriptInterface(this, "android_side");
            setUserAgent(this.webView);
            this.backButton.setOnClickListener(new UndoClickListener(this));
            this.forwardButton.setOnClickListener(new ForwardClickListener(this));
            this.reloadButton.setOnClickListener(new UpdateButtonClickListener(this));
            this.webView.setWebViewClient(new WebFragmentClient(this, titleBar));
            // A bundle from the framework replaces savedState. When bundle is null, a state kept
            // from before is still used.
            if (bundle != null) {
                this.savedState = bundle;
            }
            if (this.savedState != null) {
                z = true;
            } else {
                z = false;
            }
            // The page is loaded again unless a usable history was restored.
            boolean restored = false;
            if (z) {
                WebBackForwardList restoreState = this.webView.restoreState(this.savedState);
                if (restoreState == null) {
                    Timber.e("onCreateView : restore failed!");
                    // With FORCE2BROWSER, a failed restore or an empty history clears the cache,
                    // disk files included, and the start URL is then loaded fresh.
                    if (LinkTransitionMode.FORCE2BROWSER.equals(this.linkTransitionMode)) {
                        this.webView.clearCache(true);
                    }
                } else {
                    Timber.e("onCreateView : restore success, history.getSize() = " + restoreState.getSize());
                    if (LinkTransitionMode.FORCE2BROWSER.equals(this.linkTransitionMode)) {
                        int size = restoreState.getSize();
                        if (size == 0) {
                            this.webView.clearCache(true);
                        } else {
                            // A single-entry history is reloaded from the network instead of shown
                            // from the restored copy. Longer histories are kept as restored.
                            if (size == 1) {
                                this.webView.reload();
                            }
                            restored = true;
                        }
                    } else {
                        restored = true;
                    }
                }
            }
            // For example, a fresh start without saved state, or FORCE2BROWSER with 0 restored
            // entries, reaches this line and loads loadUrl.
            if (!restored) {
                loadPage(this.loadUrl);
            }
        }
        // The close button, knob and retry button are wired even when the fragment closed because
        // the URL was missing.
        viewWebFragmentToolBar.closeBtn.setOnClickListener(new CloseWebClickListener(this));
        viewWebFragmentToolBar.closeKnob.setOnClickListener(new CloseKnobListener(this));
        this.binding.button.setOnClickListener(new ReloadClickListener(this));
        return this.binding.getRoot();
    }

    /**
     * A null linkTransitionMode is passed on as NONE.
     */
    public static WebViewFragment newInstance(String url, ArrayList<String> whiteList, boolean isModal, LinkTransitionMode linkTransitionMode, String title) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(BaseWebFragment.createArguments(url, whiteList, isModal, false, linkTransitionMode != null ? linkTransitionMode : LinkTransitionMode.NONE, title));
        return webViewFragment;
    }

    @Override
    public boolean shouldHideOnClose() {
        return false;
    }
}
