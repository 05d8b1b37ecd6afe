/*
 * Fragment that hosts an Apache Cordova web view. onCreate reads the config.xml preferences and
 * plugin entries and builds the Cordova interface. onCreateView then builds the web view, extends
 * its user agent and loads the start page. Lifecycle, menu, permission and activity-result
 * callbacks are forwarded to the Cordova view and its plugins. Plugin messages return through
 * onMessage, which retries failed loads, steps back through history on exit and reports finished
 * pages to a listener. Host code can also resize the view, request the phone number, show an error
 * dialog and queue a ticket that is applied with a reload on the next resume.
 */
package jp.quatedor.emtghelperlib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.LOG;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova WebViewを表示するフラグメントです
 */
public class EmtgFragment extends Fragment
{
    /** ログキー */
    public static String TAG = "EmtgFragment";

    // デフォルト言語
    public static String DEFAULT_LANG_CODE = "en";

    /** アプリバージョン */
    public static String mAppversion = "";
    /** 言語コード */
    private static String langCode = "";

    /** スタートURL */
    public static String launchUrl = "file:///android_asset/www/index.html";

    /** WebViewライフサイクルコントロール */
    public boolean keepRunning = false;

    /**
     * Created by init, either from onCreateView or lazily by loadUrl; the lifecycle forwarders
     * return early while it is null.
     */
    public CordovaWebView appView;
    /**
     * Built in onCreate; init, onSaveInstanceState, onActivityResult and
     * onRequestPermissionsResult rely on onCreate having run.
     */
    public CordovaInterfaceImpl cordovaInterface;
    /**
     * Read from config.xml by loadConfig and handed to appView.init.
     */
    public ArrayList<PluginEntry> pluginEntries;
    /**
     * The same object as appView.getView(), cast by setContentView. onCreateView returns it, and
     * reload and ticket calls go to it.
     */
    private SystemWebView contentView;
    /**
     * Filled by loadConfig and read by makeWebViewEngine and createViews, so loadConfig must run
     * before init.
     */
    public CordovaPreferences preferences;

    private EmtgHelperInterface.OnLoadInterface onLoadInterface;
    /**
     * Set by requestGetPhoneNumber and called once the number can be read, either at once or after
     * the permission result.
     */
    public EmtgHelperInterface.OnGetPhoneNumber onGetPhoneNumber;

    /**
     * Share of the parent's height the web view fills; updateLayout turns the rest into a bottom
     * margin.
     */
    public float scale = 1.0f;
    /**
     * Left (x) and top (y) margins in pixels, applied by updateLayout.
     */
    public Point range = new Point(0,0);
    /**
     * Set by updateTickets and consumed on the next onResume; null or empty means nothing is
     * pending.
     */
    public String updateTicket;

    /**
     * Number of reloads onReceivedError has tried since its last reset; it is reset only after the
     * tenth retry.
     */
    private int onErrorCnt = 0;

    /**
     * Request code for the READ_PHONE_STATE request, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_READ_STATE = 0;

    /**
     * コンストラクタ
     */
    public EmtgFragment(){}

    /** アプリバージョン取得
     * @return アプリバージョン
     */
    public static String getAppVersion()
    {
        return mAppversion;
    }

    /** 言語コード取得
     * @return 言語コード
     */
    static public String getLangCode()
    {
        return langCode;
    }

    /** 現在時刻取得(yyyyMMddHHmmss)
     * @return 現在時刻
     */
    public static String getNowDate()
    {
        // SimpleDateFormat built from a pattern alone uses the default locale and time zone.
        final DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        final Date date = new Date();
        return (df.format(new Date(System.currentTimeMillis())));
    }

    /** アプリバージョン設定
     * @param appVersion アプリバージョン
     */
    static public void setAppVersion(String appVersion)
    {
        mAppversion = appVersion;
    }

    /** 言語コード設定
     * @param langCode 言語コード
     */
    static public void setLangCode(String langCode)
    {
        EmtgFragment.langCode = langCode;
    }
    public void reloadContentView(String url){
        // contentView is set only through createViews, so this requires init to have run.
        contentView.reloadContentView(url);
    }
    /** WebViewのレイアウトを更新
     */
    private void updateLayout() {
        // Does nothing until the view exists and has a parent; createViews posts a call so this
        // runs once the parent can be measured.
        if (appView != null) {
            final View contentView = (View) appView.getView().getParent();
            if (contentView != null) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) appView.getView().getLayoutParams();
                // Worked example for the bottom margin: a parent 1000 px high with scale 0.7 gives
                // a margin of 300, leaving 700 for the page, while scale 1.0 gives 0.
                final int marginLeft = range.x;
                final int marginTop = range.y;
                // 下マージンは親の高さのうち表示割合を除いた分
                linearParams.setMargins(marginLeft, marginTop, 0,
                        (int) (contentView.getHeight() * (1 - this.scale)));
                appView.getView().setLayoutParams(linearParams);
                // Asks the parent to lay out again so the new margins take effect.
                contentView.requestLayout();
            }
        }
    }

    /** 表示高さの割合設定
     * @param scale 親ビューの高さに対する割合
     */
    public void setViewScale(float scale)
    {
        // Stored even before the view exists, so the updateLayout posted by createViews uses it
        // later.
        this.scale = scale;
        updateLayout();
    }

    /** 左・上マージン設定
     * @param range x: 左マージン y: 上マージン
     */
    public void setViewRange(Point range)
    {
        this.range = range;
        updateLayout();
    }

    /** WebView生成
     */
    public void createViews() {
        appView.getView().setId(100);
        appView.getView().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Posted so it runs later on the UI thread, after the view has been handed to its
        // container.
        appView.getView().post(new Runnable() {
            @Override
            public void run() {
                updateLayout();
            }
        });
        // The engine's view must be a SystemWebView, or the cast in setContentView throws.
        setContentView(appView.getView());

        // Only an explicit BackgroundColor preference changes the color; because of the contains
        // check the black default is never applied.
        if (preferences.contains("BackgroundColor")) {
            int backgroundColor = preferences.getInteger("BackgroundColor", Color.BLACK);
            appView.getView().setBackgroundColor(backgroundColor);
        }

        appView.getView().requestFocusFromTouch();
    }

    public void setContentView(View view)
    {
        contentView = (SystemWebView)view;
    }

    /** エラーダイアログ表示
     * @param title タイトル
     * @param message エラーメッセージ
     * @param buttonLabel ボタンの値
     * @param exit  true: app終了 false: 一般的にエラーメッセージ
     */
    public void displayError(final String title, final String message, final String buttonLabel, final boolean exit)
    {
        // exit becomes ErrorDialog's finishActivity, so the dialog's button then finishes the
        // activity; this fragment serves as both the dialog owner and the fragment whose activity
        // is finished.
        getActivity().runOnUiThread(new ErrorDialog(this,this,message,title,buttonLabel,exit));
    }

    /**
     * ファイナライザー
     * @throws Throwable
     */
    @Override
    public void finalize() throws Throwable
    {
        super.finalize();
    }

    /** アプリビューを獲得
     * @return アプリビュー
     */
    public CordovaWebView getAppView() {
        return appView;
    }

    /** アプリ初期化
     */
    public void init()
    {
        // Requires onCreate to have run: the engine reads preferences, and appView.init uses
        // cordovaInterface and pluginEntries.
        appView = makeWebView();
        createViews();

        // appView.init is skipped when the view already reports itself initialized.
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        // Gives the Cordova interface the plugin manager it uses to pass activity and permission
        // results on to plugins.
        cordovaInterface.onCordovaInit(appView.getPluginManager());

        ((WebView)appView.getView()).getSettings().setBuiltInZoomControls(true);
        ((WebView)appView.getView()).getSettings().setLoadWithOverviewMode(true);
        ((WebView)appView.getView()).getSettings().setUseWideViewPort(true);
        ((WebView)appView.getView()).setInitialScale(1);

        // Version, unique id and aid come from the private EmtgPreferences file; missing values
        // become 1.0.0 and -.
        SharedPreferences prefs = getActivity().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE);
        String emtg_KEY_APP_VERSION = prefs.getString("emtg_KEY_APP_VERSION","1.0.0");
        String appUniqueId = prefs.getString("APP-UID","-");
        String appAid = prefs.getString("APP-AID","-");

        WebSettings webSettings = ((WebView)appView.getView()).getSettings();
        String userAgentStr = webSettings.getUserAgentString();

        // ユーザーエージェントに未付加の識別子を追加
        if (!userAgentStr.contains("**boundary**")){
            userAgentStr = userAgentStr + "**boundary**";
        }

        // Each marker is added only if absent, so none appears twice. A stock agent gains
        // **boundary**, then X-SMARTPHONE-UID:<uid>;, X-SMARTPHONE-AID:<aid>; and the version with
        // its fixed X-APP-ID.
        if (!userAgentStr.contains("X-SMARTPHONE-UID"))
        {
            userAgentStr = userAgentStr + " X-SMARTPHONE-UID:" + appUniqueId + ";";
        }
        if (!userAgentStr.contains("X-SMARTPHONE-AID"))
        {
            userAgentStr = userAgentStr + " X-SMARTPHONE-AID:" + appAid + ";";
        }
        if (!userAgentStr.contains("X-APP-VERSION"))
        {
            userAgentStr = userAgentStr + String.format(" X-APP-VERSION:%s;X-APP-ID:138;", emtg_KEY_APP_VERSION);
        }

        webSettings.setUserAgentString(userAgentStr);
        // The same string is set as the http.agent system property, the default agent for Java's
        // URL connections, and is saved under OverrideUserAgent.
        System.setProperty("http.agent", userAgentStr);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("OverrideUserAgent", userAgentStr);
        editor.apply();

        // Set the hardware volume controls to control the music stream if the defaultVolumeStream specifies music.
        String volumePref = prefs.getString("DefaultVolumeStream", "");
        // This setting is read from EmtgPreferences, not from the Cordova preferences, and is
        // compared without regard to case.
        if ("media".equals(volumePref.toLowerCase(Locale.ENGLISH))) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    /** 設定ファイルロード
     */
    public void loadConfig()
    {
        // ConfigXmlParser reads the app's config.xml; the activity's intent extras are then
        // layered over those preferences.
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(getActivity());
        preferences = parser.getPreferences();
        preferences.setPreferencesBundle(getActivity().getIntent().getExtras());

        pluginEntries = parser.getPluginEntries();
    }

    /** URLをロード
     * @param url 読み込むURL
     */
    public void loadUrl(String url) {

        // Builds the view lazily if onCreateView has not done so yet.
        if (appView == null) {
            init();
        }
        // false keeps the existing plugins instead of recreating them for this load.
        appView.loadUrlIntoView(url, false);
    }

    /** CordovaInterface生成
     * @return CordovaInterface
     */
    public CordovaInterfaceImpl makeCordovaInterface() {
        // Anonymous subclass that routes Cordova plugin messages to this fragment's onMessage.
        return new CordovaInterfaceImpl(getActivity()) {
            @Override
            public Object onMessage(String id, Object data) {
                return EmtgFragment.this.onMessage(id, data);
            }
        };
    }

    /** WebView生成
     * @return WebView対象
     */
    public CordovaWebView makeWebView() {
        return new CordovaWebViewImpl(makeWebViewEngine());
    }

    /** WebViewエンジン生成
     * @return WebViewエンジン
     */
    public CordovaWebViewEngine makeWebViewEngine() {
        // The engine is chosen from preferences, so loadConfig must have filled them first.
        return CordovaWebViewImpl.createEngine(getActivity(), preferences);
    }

    /**
     * ここから、プラグインとの通信
     *
     * @param requestCode the request code originally supplied to startActivityForResult(),
     *                    allowing you to identify who this result came from.
     * @param resultCode  the integer result code returned by the child activity through its setResult().
     * @param intent      an Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LOG.d(TAG, "Incoming Result. Request code = " + requestCode);
        super.onActivityResult(requestCode, resultCode, intent);
        // Plugins get the result after the fragment's own handling; the request code was recorded
        // earlier by startActivityForResult.
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }

    /** 配置変更
     * @param newConfig 新しい配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward to plugins
        if (this.appView == null) {
            return;
        }
        PluginManager pm = this.appView.getPluginManager();
        if (pm != null) {
            pm.onConfigurationChanged(newConfig);
        }
    }

    /** フラグメント作成
     * @param savedInstanceState セッション対象
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOG.i(TAG, "Apache Cordova native platform version 6.3.0 is starting");
        LOG.d(TAG, "CordovaActivity.onCreate()");

        // Must come first, because the fullscreen check below and init both read the preferences
        // it loads.
        loadConfig();

        // Either preference name turns fullscreen on; otherwise fullscreen is explicitly forced
        // off.
        if (preferences.getBoolean("SetFullscreen", false) || preferences.getBoolean("Fullscreen", false)) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        cordovaInterface = makeCordovaInterface();
        // Restores the Cordova state written by onSaveInstanceState.
        if (savedInstanceState != null) {
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (this.appView != null) {
            // Let plugins add menu items.
            appView.getPluginManager().postMessage("onCreateOptionsMenu", menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view left from an earlier onCreateView is destroyed before init replaces it, so every
        // call returns a new view.
        if (appView != null) {
            appView.handleDestroy();
        }
        init();
        // init has just set appView, so loadUrl does not initialise again.
        loadUrl(launchUrl);
        return contentView;
    }

    /** フラグメントの破棄
     */
    @Override
    public void onDestroy() {
        LOG.d(TAG, "Cordova Fragment Destroy");
        super.onDestroy();

        if (this.appView != null) {
            appView.handleDestroy();
        }
    }

    /** プラグインからのメッセージ処理
     * @param id イベントID
     * @param data イベントデータ
     * @return 実行結果
     */
    public Object onMessage(String id, Object data)
    {
        // Only these three ids are acted on; every id returns null.
        if ("onReceivedError".equals(id)) {
            // The data must be a JSONObject with errorCode, description and url; a missing key is
            // silently ignored and no retry happens.
            JSONObject d = (JSONObject) data;
            try {
                this.onReceivedError(d.getInt("errorCode"), d.getString("description"), d.getString("url"));
            } catch (JSONException e) {
                // do nothing
            }
        } else if ("exit".equals(id)) {
            // 戻れる履歴があれば前のページへ戻る
            if (this.appView != null && this.appView.getEngine().canGoBack()) {
                // Steps back one page when history allows; otherwise exit does nothing.
                this.appView.getEngine().goBack();
            }
        } else if ("onPageFinished".equals(id)) {
            if (onLoadInterface != null){
                onLoadInterface.pageLoaded();
            }
        }
        return null;
    }

    /** 選択オプションメニュー
     * @param item 選択アイテム
     * @return 常にtrue
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (this.appView != null) {
            appView.getPluginManager().postMessage("onOptionsItemSelected", item);
        }
        // Always reports the item as handled, even when there is no view.
        return true;
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        if (this.appView != null) {
            // Let plugins handle onPrepareOptionsMenu
            appView.getPluginManager().postMessage("onPrepareOptionsMenu", menu);
        }
    }

    /**
     * WebViewエラー処理
     * @param errorCode エラーコード
     * @param description エラー説明
     * @param failingUrl 例外URL
     */
    public void onReceivedError(final int errorCode, final String description, final String failingUrl)
    {
        // フラグを立てる
        EmtgHelper.setWebviewLoadErrorFlg("true");

        // キーの抽出
        String strKey = EmtgHelper.GetDefineKey(failingUrl);

        // Example: failingUrl ...?a=1&cs=3 gives cs 3, a retry URL of ...?a=1&cs=2 and
        // CachedUrlCnt 2. With &cs=0 the parameter is dropped and the count is left unchanged.
        // Everything after &cs= is parsed as the number.
        String strUrl  = failingUrl;
        int cs = 0;
        // キャッシュバスターがあったら、1づつ下げる
        if (strUrl.contains("&cs="))
        {
            int idx = strUrl.indexOf("&cs=");
            cs = Integer.parseInt(strUrl.substring(idx + 4, strUrl.length()));
            strUrl = strUrl.substring(0, idx);
            int tmp_cs = cs - 1;
            if (tmp_cs >= 0)
            {
                strUrl += "&cs=" + tmp_cs;

                SharedPreferences.Editor editor = getActivity().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit();
                editor.putInt("CachedUrlCnt", tmp_cs);
                editor.apply();
            }
        }

        // Up to ten reloads in a row. The eleventh error resets the count and, instead of
        // reloading, saves the last retry URL under the key derived from the failing URL.
        if (10 > onErrorCnt)
        {
            onErrorCnt++;
            loadUrl(strUrl);
        }
        else
        {
            onErrorCnt = 0;
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit();
            editor.putString(strKey, strUrl);
            editor.apply();
        }
    }

    /** 権限リクエスト結果
     * @param requestCode 権限ID
     * @param permissions リクエストした権限配列
     *
     * @param grantResults リクエスト結果コード
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                          int[] grantResults) {
        // Cordova's permission callback runs first; JSONException is caught because that call
        // declares it.
        try
        {
            // regular cordova plugins
            cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            switch ( requestCode )
            {
                case PERMISSION_READ_STATE: {
                    // The number is read only for a granted reply to request code 0; a denial or a
                    // null number leaves the callback uncalled.
                    if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                        TelephonyManager tMgr =(TelephonyManager)getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                        if (tMgr.getLine1Number() != null) {
                            if (onGetPhoneNumber != null) {
                                String mPhoneNumber = tMgr.getLine1Number();
                                onGetPhoneNumber.getPhoneNumber(mPhoneNumber);
                            }
                        }
                    }
                }
                break;
            }
        }
        catch (JSONException e)
        {
            LOG.d(TAG, "JSONException: Parameters fed into the method are not valid");
        }
    }

    /**
     * フラグメント再開
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();
        LOG.d(TAG, "Resumed the activity.");

        if (this.appView == null) {
            return;
        }

        // Force window to have focus, so application always
        // receive user input.
        getActivity().getWindow().getDecorView().requestFocus();

        // keepRunning is passed through unchanged and is false unless other code sets it.
        this.appView.handleResume(this.keepRunning);

        // A pending ticket from updateTickets is applied once: it is handed to the web view,
        // cleared to empty, and the page is reloaded. Null or empty does nothing.
        if (this.updateTicket != null)
        {
            if (this.updateTicket.length() > 0)
            {
                // 受信メッセージのチケットを付加
                this.contentView.refreshTickets(this.updateTicket);

                // チケットを初期化
                this.updateTicket = "";
                this.contentView.reload();
            }
        }
    }

    /**
     * 状態を保存
     *
     * @param outState Bundle of state data.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cordova's state is written first; onCreate restores it.
        cordovaInterface.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * フラグメント開始
     */
    @Override
    public void onStart() {
        super.onStart();
        LOG.d(TAG, "Started the activity.");

        if (this.appView == null) {
            return;
        }
        this.appView.handleStart();
    }

    /**
     * フラグメント停止
     */
    @Override
    public void onStop() {
        super.onStop();
        LOG.d(TAG, "Stopped the activity.");

        if (this.appView == null) {
            return;
        }
        this.appView.handleStop();
    }
    /**電話番号を取る
     * 権限がなければ権限をリクエストし、結果はコールバックで通知する
     * @param onGetPhoneNumber 電話番号の通知先
     */
    public void requestGetPhoneNumber(EmtgHelperInterface.OnGetPhoneNumber onGetPhoneNumber)
    {
        this.onGetPhoneNumber = onGetPhoneNumber;
        // 許可のチェック
        final int permission = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_PHONE_STATE);
        // If the permission is already granted the number is read at once; otherwise the answer
        // arrives in onRequestPermissionsResult, which uses the stored callback.
        if ( permission == PackageManager.PERMISSION_GRANTED ) {
            TelephonyManager tMgr =(TelephonyManager)getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tMgr.getLine1Number() != null) {
                if (onGetPhoneNumber != null) {
                    onGetPhoneNumber.getPhoneNumber(tMgr.getLine1Number());
                }
            }
        } else {
            requestPermissions(new String[] { android.Manifest.permission.READ_PHONE_STATE }, PERMISSION_READ_STATE);
        }
    }

    /** アクティビティを開始
     * @param intent 実行するインテント
     * @param requestCode 判断用コードint
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        // Recorded so cordovaInterface can match the result later in onActivityResult.
        this.cordovaInterface.setActivityResultRequestCode(requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    /**OnLoadedInterface設定
     * @param onLoadInterface実装
     */
    public void setOnLoadedInterface(EmtgHelperInterface.OnLoadInterface onLoadInterface)
    {
        this.onLoadInterface = onLoadInterface;
    }

    /** チケット更新
     * @param ticket チケット
     */
    public void updateTickets(String ticket)
    {
        // Only stored; it takes effect on the next onResume.
        this.updateTicket = ticket;
    }
}
