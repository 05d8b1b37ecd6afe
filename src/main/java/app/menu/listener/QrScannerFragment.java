/*
 * Scans a single QR code with the camera and routes the decoded text. startScanning registers a
 * one-shot callback that pauses the camera, stores the text in scannedUrl, and offers it first to
 * BaseWebFragment.shouldOverrideUrl with the configured tags. If that does not consume it,
 * IntentRouter.detectSchemeType picks a ticket modal, a web view, or only a log entry. scannedUrl
 * is also the lifecycle signal: onResume goes back when a result has been captured and restarts
 * scanning when none has.
 */
package app.menu.listener;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.api.IntentRouter;
import app.api.SignatureConfig;
import app.databinding.QrScannerBinding;
import app.ticket.webview.BaseWebFragment;
import app.ticket.webview.WebViewFragment;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.Visible;
import app.ui.feed.NavigableFragment;
import app.ui.feed.SchemeFragment;
import app.ui.feed.UrlHandlingFragment;

import util.log.Logger;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.sxixm.sp.R;

import java.util.List;

public class QrScannerFragment extends UrlHandlingFragment implements LoadingIndicator, Visible {
    public static final String TAG = QrScannerFragment.class.getSimpleName();

    /**
     * Valid only between onCreateView and the destruction of the view; setTorch and startScanning
     * dereference it directly.
     */
    public QrScannerBinding binding;
    public String scannedUrl = null;
    public boolean torchOn = false;
    /**
     * Filled from SignatureConfig tags when the view is first created if nothing was set earlier.
     */
    public List<String> allowedSchemes = null;

    /**
     * Keeps the torch button's selected state in step with the camera torch.
     */
    public final void setTorch(boolean on) {
        binding.torchButton.setSelected(on);
        if (on) {
            binding.barcodeView.setTorchOn();
        } else {
            binding.barcodeView.setTorchOff();
        }
    }

    public final void startScanning() {
        // decodeSingle delivers at most one result, so after each decode scanning has to be
        // started again.
        binding.barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                NavigableFragment.ScreenTransition transition = NavigableFragment.ScreenTransition.SLIDE_BOTTOM;

                // ignore noise
                if(null == result)
                    return;
                binding.barcodeView.pause();

                scannedUrl = result.getText();
                // The camera is already paused at this point; since scannedUrl is empty, the next
                // onResume restarts scanning.
                if (TextUtils.isEmpty(scannedUrl))
                    return;

                Uri uri = Uri.parse(scannedUrl);
                // When this returns true the URL has been handled there, and the scanner does no
                // routing of its own.
                if (BaseWebFragment.shouldOverrideUrl(
                        getActivity(),
                        SignatureConfig.instance.tags,
                        uri,
                        null)) {
                    return;
                }
                int schemeType = IntentRouter.detectSchemeType(scannedUrl);
                if (0 == schemeType) {
                    IntentRouter.openTicketModal(getContext(), scannedUrl);
                } else if (3 == schemeType) {
                    // For scheme type 3 this prefix is removed so that only the embedded address
                    // is passed to the web view.
                    String key = "com.sxixm.sp:///webview/?url=";
                    scannedUrl = scannedUrl.replace(key, "");
                    showFragment(
                            WebViewFragment.newInstance(scannedUrl, null, true, null, null),
                            transition,
                            false);
                } else if (2 == schemeType) {
                    showFragment(
                            WebViewFragment.newInstance(scannedUrl, null, true, null, null),
                            transition,
                            false);
                } else {
                    // Any other scheme type is only logged, and the scanner stays paused.
                    Logger.warn("Url scheme only. result url:" + scannedUrl);
                    return;
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
        // Starts the camera preview after the callback has been registered.
        binding.barcodeView.resume();
    }

    @Override
    public void handleScheme(SchemeFragment.SchemeType type, String scheme, String ticket_url) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "savedInstanceState=" + savedInstanceState);
        if (null == allowedSchemes)
            allowedSchemes = SignatureConfig.instance.tags;

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_layout, container, false);
        ((TextView) binding.barcodeView.findViewById(R.id.zxing_status_view)).setText("");

        binding.torchButton.setOnClickListener(new ToggleClickListener(this));
        binding.closeButton.setOnClickListener(new BackClickListener(this));

        // startScanning needs binding, so it runs only after the inflate above; torchOn is false
        // until the toggle listener changes it.
        startScanning();
        setTorch(torchOn);
        if (null == savedInstanceState) {
            Logger.debug(TAG, "fragment start!");
        } else {
            Logger.debug(TAG, "fragment resume!");
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(scannedUrl)) {
            // Once a result has been captured, returning to this screen closes it instead of
            // scanning again.
            getActivity().onBackPressed();
        } else {
            startScanning();
        }
    }

    @Override
    public void setLoading(boolean enable) {

    }

    @Override
    public void onLoadStart()
    {

    }

    @Override
    public boolean isShown() {
        // Always reports the scanner as not shown to Visible callers.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
