/*
 * Wraps a Cordova-based EmtgFragment. openWebView sets the fragment's static launch values, puts a
 * new fragment into a container and tags the container with this helper; EmtgPlugin later reads
 * that tag to hand reported URLs back to onPluginResult. onPluginResult stores the login
 * identifiers that getOemUserid and stampTicketsDelay read, so stamps are posted only after a
 * loginFinish result. The preferences object and HTTP client are static and shared by every
 * instance. setOnLoadInterface must come before openWebView, because the callback is copied into
 * the fragment there, while the plugin callback is read at each result.
 */
package jp.quatedor.emtghelperlib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.cordova.LOG;

/**
 * Opens the ticket pages in a Cordova web view ({@link EmtgFragment}) and passes on what they report.
 * State shared with the app is kept in the "EmtgPreferences" preferences.
 */
public class EmtgHelper
{
    public static final String TAG = "EmtgHelper";

    /** The local page that shows the ticket-SDK pages (myapp:///ticketsdk/PAGE/PROJECT). */
    public static final String LOCAL_PAGE = "file:///android_asset/www/index.html";

    /**
     * One client serves all instances, so their requests share its connection and thread pools.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static SharedPreferences preferences;
    private static String webviewLoadErrorFlg = "false";

    /**
     * This is null when the one-argument constructor is used; openWebView calls it, so only the
     * two-argument constructor gives a helper that can open pages.
     */
    private final FragmentManager fragmentManager;
    private EmtgHelperInterface.OnLoadInterface onLoadInterface;
    private EmtgHelperInterface.PluginInterface pluginInterface;
    private String projectCode = "";
    /** The web view opened last */
    public EmtgFragment fragment;

    public EmtgHelper(Context context)
    {
        this(null, context);
    }

    public EmtgHelper(FragmentManager fragmentManager, Context context)
    {
        this.fragmentManager = fragmentManager;
        preferences = context.getApplicationContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE);
    }

    public void setOnLoadInterface(EmtgHelperInterface.OnLoadInterface onLoadInterface)
    {
        this.onLoadInterface = onLoadInterface;
    }

    public void setPluginInterface(EmtgHelperInterface.PluginInterface pluginInterface)
    {
        this.pluginInterface = pluginInterface;
    }

    public void setValueProjectCode(String projectCode)
    {
        this.projectCode = projectCode;
    }

    /** Flag set when a page failed to load */
    public static void setWebviewLoadErrorFlg(String flg)
    {
        webviewLoadErrorFlg = flg;
    }

    /** Preferences key under which the failing URL is kept */
    public static String GetDefineKey(String url)
    {
        Uri uri = Uri.parse(url);
        return "emtg_load_error_" + uri.getHost() + uri.getPath();
    }

    /** OEM user id of the signed-in user ("...|tguard id"), or "" */
    public static String getOemUserid()
    {
        // The null check covers calls made before any EmtgHelper has been constructed.
        return preferences == null ? "" : preferences.getString("emtg_oem_user_id", "");
    }

    /**
     * Shows the URL in a new EmtgFragment in the container. Ticket-SDK URLs (any scheme but
     * http(s) and file) open the local page, which gets the URL and the other values as parameters.
     * @param scale share of the container's height
     * @param range left and top margins
     * @param host server of the ticket pages
     */
    public void openWebView(LinearLayout container, EmtgHelperInterface.OnGetPhoneNumber onGetPhoneNumber, String url,
                            float scale, Point range, String host, String lang, String appVersion, String projectCode)
    {
        this.projectCode = projectCode;
        preferences.edit().putString("emtg_KEY_APP_VERSION", appVersion).apply();
        if (!url.startsWith("http") && !url.startsWith("file:")) {
            url = Uri.parse(LOCAL_PAGE).buildUpon().appendQueryParameter("url", url).appendQueryParameter("host", host)
                    .appendQueryParameter("lang", lang).appendQueryParameter("project", projectCode).build().toString();
        }
        // These are static on EmtgFragment and shared by all its instances, so they are set before
        // the new fragment exists; a later openWebView overwrites them.
        EmtgFragment.launchUrl = url;
        EmtgFragment.setLangCode(lang);
        EmtgFragment.setAppVersion(appVersion);
        fragment = new EmtgFragment();
        fragment.setViewScale(scale);
        fragment.setViewRange(range);
        fragment.setOnLoadedInterface(onLoadInterface);
        fragment.onGetPhoneNumber = onGetPhoneNumber;
        // replace() needs a real container id, so a container without one gets a generated id.
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
        // EmtgPlugin finds this helper through the tag of the web view's parent, so changing the
        // container's tag cuts the page off from onPluginResult.
        container.setTag(this);
        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state; in that case the fragment is lost if the activity is restored.
        fragmentManager.beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }

    /**
     * A result the page reported (by EmtgPlugin). loginFinish keeps the user's
     * "oemuserid" and "loginsessionid" parameters.
     */
    public void onPluginResult(String url)
    {
        Uri uri = Uri.parse(url);
        String oemUserId = uri.getQueryParameter("oemuserid");
        if (uri.getPath().contains("loginFinish") && oemUserId != null) {
            preferences.edit().putString("emtg_oem_user_id", oemUserId)
                    .putString("emtg_login_session_id", uri.getQueryParameter("loginsessionid")).apply();
        }
        // The app's callback gets every result, loginFinish included, after the login values are
        // stored.
        if (pluginInterface != null) {
            pluginInterface.onPluginResult(url);
        }
    }

    /**
     * Has the ticket server settle the signed-in user's delayed stamps (POST of project_code,
     * oem_user_id and login_session_id). The "NPF_DOMAIN" preference, if set, replaces the
     * server's scheme and host.
     */
    public void stampTicketsDelay(String url)
    {
        String oemUserId = getOemUserid();
        // With no stored user id there is no signed-in user, so no request is sent.
        if (oemUserId.isEmpty()) {
            return;
        }
        String domain = preferences.getString("NPF_DOMAIN", "");
        if (!domain.isEmpty()) {
            url = Uri.parse(domain).buildUpon().encodedPath(Uri.parse(url).getEncodedPath()).build().toString();
        }
        // projectCode is whatever setValueProjectCode or the last openWebView set, or "" if
        // neither ran.
        FormBody body = new FormBody.Builder().add("project_code", projectCode).add("oem_user_id", oemUserId)
                .add("login_session_id", preferences.getString("emtg_login_session_id", "")).build();
        // enqueue returns at once, and the callbacks run on OkHttp's worker threads rather than
        // the main thread. A failure is only logged.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LOG.e(TAG, "stampTicketsDelay failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LOG.d(TAG, "stampTicketsDelay: " + response.code());
                // Closing the response frees its connection for reuse; the body is never read.
                response.close();
            }
        });
    }

    /** Passes an activity result on to the web view's plugins */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // A result that arrives before openWebView, or before the fragment has its Cordova
        // interface, is dropped.
        if (fragment != null && fragment.cordovaInterface != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
