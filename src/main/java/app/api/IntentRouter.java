/*
 * Routes the app's custom-scheme URLs and other links to activities. handleScheme looks for a live
 * task of this package. If there is none, or only CustomSchemeActivity is on top, it builds a
 * fresh launch intent from the scheme type; otherwise it brings that task forward and hands the
 * URL to dispatchUrl. dispatchUrl first lets BaseWebFragment.shouldOverrideUrl claim the URL, then
 * picks MainActivity or ShowPushNotificationActivity. detectSchemeType is the shared classifier,
 * and every launch goes through startActivitySafely.
 */
package app.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.holder.EmptyHolder;
import app.holder.SharedHolder;
import app.ticket.webview.BaseWebFragment;

import com.sxixm.sp.R;

import java.util.Iterator;

import jp.co.jalmevel.emtgapp.activities.CustomSchemeActivity;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.activities.ShowPushNotificationActivity;
import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;

public class IntentRouter {
    /**
     * The last type recorded by handleScheme. It starts at 2, the value detectSchemeType returns
     * for input it does not recognize.
     */
    public static int schemeType = 2;

    /**
     * Starts the intent as given. If that throws, it retries once with FLAG_ACTIVITY_NEW_TASK
     * added. It returns false only when both attempts throw, and in that case no EmptyHolder event
     * is published.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.toString();
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e2) {
                e.toString();
                return false;
            }
        }
        SharedHolder.subjectHolder.subject.onNext(new EmptyHolder());
        return true;
    }

    public static void handleScheme(Context context, String str) {
        RunningTask runningTask;
        Intent intent = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        String packageName = context.getPackageName();
        int i = Build.VERSION.SDK_INT;
        // On API 23 and above only getAppTasks is scanned; below that, every running task is
        // scanned. Either way the first task whose top activity is in this package is chosen.
        if (i >= 23) {
            Iterator<ActivityManager.AppTask> it = activityManager.getAppTasks().iterator();
            while (true) {
                if (!it.hasNext()) {
                    runningTask = null;
                    break;
                }
                ActivityManager.RecentTaskInfo taskInfo = it.next().getTaskInfo();
                if (taskInfo != null) {
                    ComponentName componentName = taskInfo.topActivity;
                    if (componentName != null && packageName.equals(componentName.getPackageName())) {
                        runningTask = new RunningTask(taskInfo.id, taskInfo.topActivity.getClassName());
                        break;
                    }
                }
            }
        } else {
            runningTask = null;
            for (ActivityManager.RunningTaskInfo runningTaskInfo : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
                if (runningTaskInfo != null) {
                    ComponentName componentName2 = runningTaskInfo.topActivity;
                    if (componentName2 != null && packageName.equals(componentName2.getPackageName())) {
                        runningTask = new RunningTask(runningTaskInfo.id, runningTaskInfo.topActivity.getClassName());
                        break;
                    }
                }
            }
        }
        // A live task topped by CustomSchemeActivity counts as no task, so the URL gets a fresh
        // launch instead of a dispatch into that task.
        if (runningTask == null || runningTask.className.equals(CustomSchemeActivity.class.getName())) {
            int detectedType = detectSchemeType(str);
            schemeType = detectedType;
            if (detectedType == 0) {
                Uri parse = Uri.parse(str);
                String schemeAuthority;
                Intent intent2 = new Intent(context, MainActivity.class);
                intent2.setAction("android.intent.action.MAIN");
                intent2.addCategory("android.intent.category.LAUNCHER");
                intent2.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                // FLAG_ACTIVITY_NEW_TASK is added only up to API 23, the same version split used
                // for the task lookup.
                if (i <= 23) {
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                String scheme = parse != null ? parse.getScheme() : null;
                if (scheme != null) {
                    schemeAuthority = scheme + "://" + parse.getAuthority();
                } else {
                    schemeAuthority = "";
                }
                if (TextUtils.isEmpty(schemeAuthority) || !schemeAuthority.contains("com.sxixm.sp")) {
                    String warning = "invalid scheme : " + schemeAuthority + ", uri=" + parse;
                } else {
                    String info = "uri : " + parse;
                    intent2.putExtra("simapp_custom_scheme", parse.toString());
                    intent = intent2;
                }
            } else if (3 == detectedType) {
                intent = MainActivity.createLaunchIntent(context, str.replace("com.sxixm.sp:///webview/?url=", ""));
            } else if (1 == detectedType) {
                intent = MainActivity.createRestartIntent(context);
            } else {
                intent = MainActivity.createLaunchIntent(context, str);
            }
            startActivitySafely(context, intent);
            return;
        }
        // Brings the found task forward together with the home screen, then routes the URL inside
        // the running app.
        activityManager.moveTaskToFront(runningTask.taskId, ActivityManager.MOVE_TASK_WITH_HOME);
        dispatchUrl(context, str);
    }

    public static void dispatchUrl(Context context, String str) {
        Intent intent;
        Uri parse = Uri.parse(str);
        // When shouldOverrideUrl returns true, the URL counts as handled there and nothing is
        // started here.
        if (!BaseWebFragment.shouldOverrideUrl(context, SignatureConfig.instance.tags, parse, null)) {
            int detectSchemeType = detectSchemeType(str);
            if (detectSchemeType == 0) {
                Intent intent2 = new Intent(context, MainActivity.class);
                intent2.setAction("android.intent.action.MAIN");
                intent2.addCategory("android.intent.category.LAUNCHER");
                intent2.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                if (Build.VERSION.SDK_INT <= 23) {
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // A type 0 URL is handed over three ways: saved to the "Ticket" preferences with a
                // synchronous commit, attached as an intent extra, and stored in
                // MainActivity.pendingScheme.
                SharedPreferences sharedPreferences = context.getSharedPreferences("Ticket", 0);
                sharedPreferences.edit().putString("ticket_scheme_url", str).commit();
                intent2.putExtra("myapp:///ticketsdk/myticket/sim", str);
                MainActivity.pendingScheme = str;
                intent = intent2;
            } else if (3 == detectSchemeType) {
                str = str.replace("com.sxixm.sp:///webview/?url=", "");
                intent = new Intent(context, ShowPushNotificationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("intent_extra_url", str);
            } else if (1 == detectSchemeType || TextUtils.isEmpty(str) || str.startsWith("com.sxixm.sp://")) {
                intent = MainActivity.createRestartIntent(context);
            } else {
                Intent intent3 = new Intent(context, ShowPushNotificationActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.putExtra("intent_extra_url", str);
                intent = intent3;
            }
            startActivitySafely(context, intent);
        }
    }

    public static boolean dialPhone(Context context, String str) {
        // ACTION_CALL places the call directly, which Android allows only with the CALL_PHONE
        // permission. Without it the start throws, and this returns false through
        // startActivitySafely.
        return startActivitySafely(context, new Intent("android.intent.action.CALL", Uri.parse("tel:" + str)));
    }

    public static boolean openTicketModal(Context context, String str) {
        Intent intent = new Intent(context, TicketModalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_extra_url", str);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return startActivitySafely(context, intent);
    }

    /**
     * The length checks require text after the prefix. The ticketsdk prefix is 26 characters, so
     * the bare prefix gives 1 and "…/ticketsdk/x" gives 0. The webview prefix is 29 characters, so
     * the bare webview prefix falls through to 2. Null, empty and unmatched URLs also give 2.
     */
    public static int detectSchemeType(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.equals("com.sxixm.sp:///ticketsdk/")) {
                return 1;
            }
            if (url.startsWith("com.sxixm.sp:///ticketsdk/") && 26 < url.length()) {
                return 0;
            }
            if (url.startsWith("com.sxixm.sp:///webview/?url=") && 29 < url.length()) {
                return 3;
            }
        }
        return 2;
    }

    public static boolean openPlayStore(Context context, String str) {
        // The argument is appended directly to the play_store_url_base string resource to form the
        // VIEW URI.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.play_store_url_base) + str));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return startActivitySafely(context, intent);
    }

    /**
     * The task id and top-activity class name of the task handleScheme found, used to bring that
     * task forward.
     */
    public static class RunningTask {
        public String className;
        public int taskId;

        public RunningTask(int i, String str) {
            this.taskId = i;
            this.className = str;
        }
    }
}
