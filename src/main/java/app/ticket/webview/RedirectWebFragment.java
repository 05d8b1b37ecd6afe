package app.ticket.webview;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import app.databinding.WebViewBaseBinding;
import app.databinding.WebViewToolbarBaseBinding;
import app.ui.feed.NavigableFragment;
import app.ui.callback.Visible;

import jp.quatedor.emtghelperlib.EmtgHelper;

public class RedirectWebFragment extends NavigableFragment implements Visible {
    public WebViewBaseBinding binding;
    public boolean loginFinished = false;
    public b.k.a.d_2 activeFragment = null;
    public EmtgHelper webHelper;

    public Uri url;
    @Override
    public boolean isShown() {
        return false;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = (WebViewBaseBinding) ViewDataBinding.f(layoutInflater, R.layout.fragment_redirect_web_view, viewGroup, false, (b.j.b_2) null);
        return this.binding.c;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        boolean z;
        super.onViewCreated(view, bundle);
        if (bundle == null && getArguments() != null) {
            if (this.url == null) {
                String string = getArguments().getString("load_url");
                if (!TextUtils.isEmpty(string)) {
                    g.a.a_2.a("url = " + string);
                    this.url = Uri.parse(string);
                }
            }
            z = getArguments().getBoolean("is_modal", false);
        } else {
            z = false;
        }
        if (this.webHelper == null) {
            this.webHelper = new EmtgHelper(getFragmentManager(), getContext());
            this.webHelper.setOnLoadInterface(new FlagResetLoadListener(this));
            this.webHelper.setPluginInterface(new RedirectPluginListener(this));
        }
        getActivity().getApplicationContext();
        this.webHelper.openWebView(this.binding.container, null, Uri.parse(getArguments() != null && getArguments().containsKey("load_url") ? getArguments().getString("load_url") : "").toString(), 1.0f, new Point(0, 0), "https://portal.example", "ja", "3.1.3", "sim");
        WebViewToolbarBaseBinding viewWebFragmentToolBar = this.binding.toolbar.getViewWebFragmentToolBar();
        if (z) {
            viewWebFragmentToolBar.knob.setVisibility(android.view.View.VISIBLE);
            viewWebFragmentToolBar.backKey.setVisibility(android.view.View.VISIBLE);
            viewWebFragmentToolBar.headerView.setVisibility(View.GONE);
            viewWebFragmentToolBar.backKey.setOnClickListener(new BackKeyClickListener(this));
            viewWebFragmentToolBar.knob.setOnClickListener(new KnobClickListener(this));
        } else {
            viewWebFragmentToolBar.titleBar.setVisibility(android.view.View.GONE);
        }
        this.webHelper.setPluginInterface(new RedirectPluginListener(this));
    }


}
