/*
 * Shows a web page in its own activity. It loads the URL from the "request_url" intent extra into
 * a WebView with JavaScript and DOM storage on. It puts each loaded page's title in the header
 * label and offers close and reload buttons.
 */
package jp.quatedor.emtghelperlib.modalWebVew;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import jp.quatedor.emtghelperlib.R;

public class ModalWebViewActivity extends FragmentActivity {

    private ImageButton mClose, mReload;
    private TextView mTitle;
    private WebView mWebView;
    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modal_webview);

        // Read once here; reload works on the WebView's current page and does not use this field.
        mUrl = getIntent().getStringExtra("request_url");

        mTitle = (TextView)findViewById(R.id.lbl_title);

        // WebView
        mWebView = (WebView)findViewById(R.id.content_webview);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page load, including later navigations, so the header
                // follows the current page.
                super.onPageFinished(view, url);

                // タイトル部分つくり変える
                mTitle.setText(mWebView.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returns the default decision, which lets the WebView load the requested URL
                // itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        WebSettings wSettings = mWebView.getSettings();
        wSettings.setJavaScriptEnabled(true);
        wSettings.setDomStorageEnabled(true);
        Window window = getWindow();
        // Turns on hardware acceleration for this activity's window.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Close
        mClose = (ImageButton)findViewById(R.id.btn_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the activity and returns to the one that started it.
                finish();
            }
        });

        // Reload
        mReload = (ImageButton)findViewById(R.id.btn_reload);
        mReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.reload();
            }
        });

        // ロード開始
        mWebView.loadUrl(mUrl);
    }

}
