/*
 * Shows the ticket page in a modal screen by handing a container view to EmtgHelper. onCreateView
 * inflates the layout, and onViewCreated reads the start URL from initial_url_string, wires the
 * toolbar and opens the page. The update button and the smsFinish plugin result call
 * openTicketWebView again. binding must exist before the page opens, so the first open comes after
 * view creation.
 */
package app.ticket.webview;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ToolbarBaseBinding;
import app.databinding.WebViewBinding;
import app.ui.feed.NavigableFragment;

import util.log.Logger;

import jp.quatedor.emtghelperlib.EmtgHelper;

public class ModalTicketWebFragment extends NavigableFragment {
    public WebViewBinding binding;
    public EmtgHelper helper;

    public Uri url;

    public final void openTicketWebView() {
        // The helper is built once; later opens reuse it and its listeners and only reload the
        // page into the same container.
        if (helper == null) {
            helper = new EmtgHelper(getFragmentManager(), getContext());
            helper.setOnLoadInterface(WebLoadListener.INSTANCE);
            helper.setPluginInterface(new ModalSmsPluginListener(this));
        }
        // With no start URL, the helper receives the empty string of an empty Uri.
        Uri ticketURL = url != null ? url : Uri.parse("");
        getActivity().getApplicationContext();
        helper.openWebView(
                binding.container,
                null,
                ticketURL.toString(),
                1.0f,
                new Point(0, 0), "https://npf.ticketapp.example", "ja", "3.1.3", "sim");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = WebViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument is read only on a fresh start with no URL yet, so a URL already set is
        // kept; an empty or missing argument leaves url null.
        if (savedInstanceState == null && url == null) {
            if (getArguments() != null) {
                String initUrlString = getArguments().getString("initial_url_string");
                if (!TextUtils.isEmpty(initUrlString)) {
                    Logger.info("url = " + initUrlString);
                    url = Uri.parse(initUrlString);
                }
            }
        }
        ToolbarBaseBinding toolbar = binding.toolBar.getViewWebFragmentToolBar();
        toolbar.closeBtn.setVisibility(View.VISIBLE);
        toolbar.closeBtn.setOnClickListener(new CloseButtonListener(this));
        // Both the close button and the knob finish the hosting activity rather than popping this
        // fragment.
        toolbar.closeKnob.setOnClickListener(new ModalCloseKnobListener(this));
        toolbar.toolBerMainItemLayout.setVisibility(View.GONE);
        toolbar.btnUpdate.setOnClickListener(new LoadPageClickListener(this));
        openTicketWebView();
    }
}
