/*
 * Hosts an EmtgHelper-driven web view inside the binding container and opens the "load_url"
 * argument on every view creation. The helper is built once and kept when the view is recreated.
 * It uses FlagResetLoadListener for load events and RedirectPluginListener for plugin results, and
 * that listener reads the public activeFragment and writes loginFinished. The "is_modal" argument,
 * false when missing, chooses between a toolbar with close controls and a hidden title bar.
 */
package app.ticket.webview;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.sxixm.sp.R;

import app.databinding.WebViewBaseBinding;
import app.databinding.ToolbarBaseBinding;
import app.ui.feed.NavigableFragment;
import app.ui.callback.Visible;

import jp.quatedor.emtghelperlib.EmtgHelper;

import timber.log.Timber;

public class RedirectWebFragment extends NavigableFragment implements Visible {
    public WebViewBaseBinding binding;
    public boolean loginFinished = false;
    public Fragment activeFragment = null;
    public EmtgHelper webHelper;

    public Uri url;
    @Override
    public boolean isShown() {
        return false;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_redirect_web_view, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        boolean isModal;
        super.onViewCreated(view, bundle);
        // url is filled from the arguments only on a fresh start without saved state, and only
        // once. It is not the value that openWebView receives below.
        if (bundle == null && getArguments() != null) {
            if (this.url == null) {
                String loadUrl = getArguments().getString("load_url");
                if (!TextUtils.isEmpty(loadUrl)) {
                    Timber.d("url = " + loadUrl);
                    this.url = Uri.parse(loadUrl);
                }
            }
        }
        isModal = getArguments() != null && getArguments().getBoolean("is_modal", false);
        // Guarded so that a recreated view reuses the same helper and its listeners instead of
        // building another one.
        if (this.webHelper == null) {
            this.webHelper = new EmtgHelper(getFragmentManager(), getContext());
            this.webHelper.setOnLoadInterface(new FlagResetLoadListener(this));
            this.webHelper.setPluginInterface(new RedirectPluginListener(this));
        }
        getActivity().getApplicationContext();
        // Opens the raw "load_url" argument, or an empty string when it is absent, with scale 1.0
        // and origin point (0, 0). Parsing and calling toString returns the string unchanged.
        this.webHelper.openWebView(this.binding.container, null, Uri.parse(getArguments() != null && getArguments().containsKey("load_url") ? getArguments().getString("load_url") : "").toString(), 1.0f, new Point(0, 0), "https://portal.example", "ja", "3.1.3", "sim");
        ToolbarBaseBinding viewWebFragmentToolBar = this.binding.toolbar.getViewWebFragmentToolBar();
        // In modal mode the close button and the knob appear and the header is hidden. The two
        // controls get different click listeners.
        if (isModal) {
            viewWebFragmentToolBar.closeKnob.setVisibility(android.view.View.VISIBLE);
            viewWebFragmentToolBar.closeBtn.setVisibility(android.view.View.VISIBLE);
            viewWebFragmentToolBar.toolBerHeader.setVisibility(View.GONE);
            viewWebFragmentToolBar.closeBtn.setOnClickListener(new BackKeyClickListener(this));
            viewWebFragmentToolBar.closeKnob.setOnClickListener(new ActivityBackClickListener(this));
        } else {
            viewWebFragmentToolBar.mainItemLayout.setVisibility(android.view.View.GONE);
        }
        // Installs a fresh RedirectPluginListener on each view creation, replacing the one that
        // was set when the helper was built.
        this.webHelper.setPluginInterface(new RedirectPluginListener(this));
    }


}
