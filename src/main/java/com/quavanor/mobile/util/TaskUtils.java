package com.quavanor.mobile.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers for tasks: one shared background thread pool, cancelling tasks and dialogs, network state.
 */
public class TaskUtils {

    private static ExecutorService sExecutor;

    protected TaskUtils() {
    }

    private static synchronized ExecutorService executor() {
        if (sExecutor == null || sExecutor.isShutdown()) {
            sExecutor = Executors.newCachedThreadPool();
        }
        return sExecutor;
    }

    /** Runs r on the shared background pool. */
    public static void runAsync(Context context, Runnable r) {
        if (r != null) {
            executor().execute(r);
        }
    }

    public static void runInBackground(Activity activity, Runnable r) {
        runAsync(activity, r);
    }

    /** Stops the shared pool after the running work; a later runAsync makes a new one. */
    public static synchronized void shutdown() {
        if (sExecutor != null) {
            sExecutor.shutdown();
            sExecutor = null;
        }
    }

    public static void post(Handler handler, Runnable r) {
        AndroidUtils.postSafety(handler, r);
    }

    public static void cancel(AsyncTask<?, ?, ?> task) {
        AndroidUtils.cancelTask(task);
    }

    public static void cancelTask(AsyncTask<?, ?, ?> task) {
        AndroidUtils.cancelTask(task);
    }

    public static void dismiss(Dialog dialog) {
        AndroidUtils.dismissDialog(dialog);
    }

    public static boolean isNetworkAvailable(Context context) {
        return AndroidUtils.isNetworkValid(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return AndroidUtils.isNetworkValid(context);
    }

    public static boolean isConnected(Context context) {
        return AndroidUtils.isNetworkValid(context);
    }

    public static int dpToPx(Context context, float dp) {
        return AndroidUtils.dip2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return AndroidUtils.dip2px(context, dp);
    }

    /** "versionName;versionCode", the app part of the web user agent. */
    public static String getAgentInfo(Context context) {
        return AndroidUtils.getCurrentAppVersionName(context) + ";" + AndroidUtils.getCurrentAppVersionCode(context);
    }

    /** The text with [start, end) at size px. */
    public static SpannableStringBuilder applySizeSpan(CharSequence text, int start, int end, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
