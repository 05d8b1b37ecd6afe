/*
 * Sets up app-wide state at process start: the default time zone is set to a UTC+9 zone,
 * preferring an ID containing "Tokyo", then the Glide cache duration, a global RxJava error
 * handler, the API services and the version holder are set up. Activity lifecycle callbacks count
 * started activities to keep mAppStatus current. The repository from getCacheManager is built
 * lazily under LOCK from component, so it needs onCreate to have run first. onTerminate
 * unregisters the callbacks and disposes the shared disposables. pushListener is an optional hook
 * that screens such as ShowPushNotificationActivity call after checking it for null.
 */
package jp.co.jalmevel.emtgapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import app.AppErrorHandler;
import app.crypto.BlogRepository;
import app.crypto.VersionApiHolder;
import app.network.DefaultApiServices;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

public class EMTGApplication extends Application {
    public static final String TAG = EMTGApplication.class.getSimpleName();

    /**
     * Guards the lazy creation of cacheManager, so concurrent first calls to getCacheManager build
     * only one repository.
     */
    public static final Object LOCK = new Object();

    /**
     * Null until the first getCacheManager call, so code reading this public field directly may
     * see null.
     */
    public BlogRepository cacheManager;

    /**
     * Created with the application instance; onTerminate disposes it and sets it to null, so later
     * users must check for null.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public DefaultApiServices component;
    public VersionApiHolder versionApiHolder;

    @Override public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        // Reading the field once into a local lets the null check and the dispose act on the same
        // reference.
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
            this.disposables = null;
        }
    }

    public interface PushListener {
        void sendMenuChangedEvent(boolean hasUnread);
    }

    /**
     * Stays null until some other code assigns it, so every caller has to check it first.
     */
    public PushListener pushListener;

    /**
     * Built on first call. Needs component from onCreate: if called before onCreate, component.emtgApi
     * throws NullPointerException.
     */
    public BlogRepository getCacheManager() {
        synchronized (LOCK) {
            if (cacheManager == null) {
                cacheManager = new BlogRepository(getApplicationContext(), component.emtgApi);
            }
            return cacheManager;
        }
    }

    @Override public void onCreate() {
        super.onCreate();

        /************************* デフォルトタイムゾーンを日本時間に設定する ***************************/
        String timezone = null;
        // The offset is in milliseconds: 9 hours = 32,400,000 ms, and the IDs returned have that
        // raw offset.
        String[] ids = TimeZone.getAvailableIDs((int) TimeUnit.HOURS.toMillis(9));
        for (String id : ids) {
            if (id.contains("Tokyo")) {
                TimeZone timeZoneJst = TimeZone.getTimeZone(id);
                TimeZone.setDefault(timeZoneJst);
                // Clearing the fallback here keeps the block below from overriding the Tokyo zone
                // just set.
                timezone = null;
                break;
            }
            // Tokyo が無ければ最後に見た +9 時間のタイムゾーンを使う
            timezone = id;
        }
        // With no Tokyo ID, timezone holds the last ID in the list; with an empty list it stays
        // null and the default zone is left as it was.
        if (timezone != null) {
            TimeZone timeZoneJst = TimeZone.getTimeZone(timezone);
            TimeZone.setDefault(timeZoneJst);
        }

        WrapGlide.cacheDuration = WrapGlide.CacheDuration.HOUR_1;

        RxJavaPlugins.setErrorHandler(AppErrorHandler.INSTANCE);

        // Must come before versionApiHolder, which reads component.versionApi, and before any
        // getCacheManager call.
        component = new DefaultApiServices(this);
        versionApiHolder = new VersionApiHolder(component.versionApi);

        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public enum AppStatus {
        BACKGROUND, // app is background
        RETURNED_TO_FOREGROUND, // app returned to foreground(or first launch)
        FOREGROUND; // app is foreground

        AppStatus() {
        }
    }

    /**
     * Starts as FOREGROUND before any activity starts; the first onActivityStarted changes it to
     * RETURNED_TO_FOREGROUND.
     */
    public AppStatus mAppStatus = AppStatus.FOREGROUND;

    public ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        /** Activity の生存期間を管理するためのカウンタ */
        private int startedActivityCount = 0;

        @Override public void onActivityStarted(final Activity activity) {
            // Trace: A starts (1, RETURNED_TO_FOREGROUND), B starts (2, FOREGROUND), A stops (1,
            // unchanged), B stops (0, BACKGROUND).
            startedActivityCount += 1;
            // Application が background から foreground に変化したかの判定
            if (startedActivityCount == 1) {
                mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
            } else if (startedActivityCount > 1) {
                mAppStatus = AppStatus.FOREGROUND;
            }
        }

        @Override public void onActivityCreated(final Activity activity, final Bundle bundle) {
        }

        @Override public void onActivityResumed(final Activity activity) {
        }

        @Override public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        }

        @Override public void onActivityStopped(final Activity activity) {
            startedActivityCount -= 1;
            // Application が foreground から background に変化したかの判定
            if (startedActivityCount == 0) {
                mAppStatus = AppStatus.BACKGROUND;
            }
        }

        @Override public void onActivityPaused(final Activity activity) {
        }

        @Override public void onActivityDestroyed(final Activity activity) {
        }
    };
}
