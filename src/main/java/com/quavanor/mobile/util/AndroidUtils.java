package com.quavanor.mobile.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Android helpers shared by the modules: threads, dialogs, toasts, sizes, network, device and app
 * information, phone calls and messages, intent and bundle extras.
 */
public class AndroidUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AndroidUtils() {
    }

    // ---------------- threads ----------------

    public static void runOnUiThread(Activity activity, Runnable r) {
        if (activity != null && r != null) {
            activity.runOnUiThread(r);
        }
    }

    /** Runs r on the main thread unless the activity is gone or finishing. */
    public static void runOnUiThreadSafety(final Activity activity, final Runnable r) {
        if (activity == null || activity.isFinishing() || r == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    r.run();
                }
            }
        });
    }

    /** Posts r to the handler, or to the main thread when there is no handler. */
    public static void postSafety(Handler handler, Runnable r) {
        if (r != null) {
            (handler == null ? MAIN : handler).post(r);
        }
    }

    public static void post(Handler handler, Runnable r) {
        postSafety(handler, r);
    }

    /** Runs r at once when already on the handler's thread, else posts it. */
    public static void runOnHandler(Handler handler, Runnable r) {
        Handler h = handler == null ? MAIN : handler;
        if (r == null) {
            return;
        }
        if (Looper.myLooper() == h.getLooper()) {
            r.run();
        } else {
            h.post(r);
        }
    }

    /** Cancels a task that has not finished yet. */
    public static void cancelTask(AsyncTask<?, ?, ?> task) {
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
    }

    // ---------------- dialogs and messages ----------------

    public static void dismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the window was already gone
        }
    }

    public static void clossDialog(Dialog dialog) {
        dismissDialog(dialog);
    }

    public static void showMsg(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        showMsg(context, msg);
    }

    /** Throws with the message (and shows it) when the value is null. */
    public static void assertNotNull(Context context, Object value, String msg) {
        if (value == null) {
            showMsg(context, msg);
            throw new IllegalArgumentException(msg);
        }
    }

    public static void hideSoftInput(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------- sizes, colours, text ----------------

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The text with [start, end) in the colour. */
    public static SpannableString buildColorSpan(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // ---------------- network ----------------

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkValid(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkValid(context);
    }

    public static boolean isWifiNetworkValid(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "2g", "3g", "4g", "mobile" or "none". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            default:
                return "mobile";
        }
    }

    public static String getCurrentNetType(Context context) {
        return getNetworkType(context);
    }

    // ---------------- device and app ----------------

    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // no id
        }
        return id == null ? "" : id;
    }

    /** The SIM operator's name, "" when unknown. */
    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static String getCarrier(Context context) {
        return getOperatorName(context);
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether the app may draw over other apps. */
    public static boolean isPermitOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCurrentAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getCurrentAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        return getCurrentAppVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return getCurrentAppVersionCode(context);
    }

    /** The UMENG_CHANNEL meta-data of the application, "" when there is none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getChannelName(Context context) {
        return getChannel(context);
    }

    // ---------------- phone ----------------

    /** Opens the dialer with the number. */
    public static void call(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            showMsg(context, "无法拨打电话");
        }
    }

    public static void callPhone(Context context, String phone) {
        call(context, phone);
    }

    /** Opens the SMS editor for the number with the text. */
    public static void sendMsg(Context context, String phone, String content) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.trim()));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            showMsg(context, "无法发送短信");
        }
    }

    public static void sendSms(Context context, String phone, String content) {
        sendMsg(context, phone, content);
    }

    // ---------------- extras ----------------

    @SuppressWarnings("unchecked")
    public static <T> T getFromBundle(Bundle bundle, String key) {
        return bundle == null ? null : (T) bundle.get(key);
    }

    public static <T> T getValue(Bundle bundle, String key) {
        return getFromBundle(bundle, key);
    }

    public static <T> T getExtrasFromIntent(Intent intent, String key) {
        return intent == null ? null : AndroidUtils.<T>getFromBundle(intent.getExtras(), key);
    }

    public static <T> T getExtra(Intent intent, String key) {
        return getExtrasFromIntent(intent, key);
    }

    /** The file path of a content or file uri, or null. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // not a media uri
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
