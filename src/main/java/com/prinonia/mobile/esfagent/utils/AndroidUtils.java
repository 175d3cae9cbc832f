package com.prinonia.mobile.esfagent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Android helpers of the second-hand house module: sizes, screen, network, device, toasts, phone
 * calls and the text of input fields.
 */
public class AndroidUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AndroidUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return ViewUtils.getStatusBarHeight(context);
    }

    /** Screen height less the status bar and a title bar (48dp). */
    public static int getPageContentHeight(Context context) {
        return getScreenHeight(context) - getStatusBarHeight(context) - dip2px(context, 48);
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        return Toolkit.getActivity(context);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getExtrasFromIntent(Intent intent, String key) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        return (T) intent.getExtras().get(key);
    }

    public static boolean isNetworkValid(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isApkDebugable(Context context) {
        try {
            return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getCurrentAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getCurrentAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // no id
        }
        return id == null ? "" : id;
    }

    public static String getDeviceVersionNew() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Runs r on the main thread unless the activity is finishing. */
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

    public static void postSafety(Handler handler, Runnable r) {
        if (r != null) {
            (handler == null ? MAIN : handler).post(r);
        }
    }

    public static void showMsg(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMsgInCenter(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Opens the dialer with the number. */
    public static void call(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            showMsg(activity, "无法拨打电话");
        }
    }

    /** Opens the SMS editor for the number with the text. */
    public static void sendMsg(Activity activity, String phone, String content) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.trim()));
        intent.putExtra("sms_body", content);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            showMsg(activity, "无法发送短信");
        }
    }

    /** The trimmed text of the field, or null when it is empty. */
    public static String getSearchText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return null;
        }
        String text = editText.getText().toString().trim();
        return text.length() == 0 ? null : text;
    }

    public static String getText(EditText editText) {
        return getSearchText(editText);
    }

    public static String getEditText(EditText editText) {
        return getSearchText(editText);
    }

    public static String getEditTextValue(EditText editText) {
        return getSearchText(editText);
    }

    /** Drops spaces and thousands separators from a number typed by the user. */
    public static String cleanText(String text) {
        return text == null ? null : text.replace(",", "").replace(" ", "").trim();
    }

    public static String formatNumberText(String text) {
        return subZeroAndDot(cleanText(text));
    }

    /** "12.50" gives "12.5", "12.0" gives "12". */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static float parseFloat(String s) {
        return parseFloatTextSafely(s);
    }

    public static float parseFloatTextSafely(String s) {
        try {
            return s == null ? 0f : Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile.trim());
    }

    public static boolean isChinese(String s) {
        return s != null && s.length() > 0 && Pattern.matches("^[\\u4e00-\\u9fa5]+$", s);
    }

    /** Pads a label with full-width spaces between its characters to minTextSize characters. */
    public static CharSequence justifyString(CharSequence text, int minTextSize) {
        if (text == null || text.length() >= minTextSize || text.length() < 2) {
            return text;
        }
        int gaps = text.length() - 1;
        int spaces = minTextSize - text.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(text.charAt(i));
            if (i < gaps) {
                int n = spaces / gaps + (i < spaces % gaps ? 1 : 0);
                for (int k = 0; k < n; k++) {
                    sb.append('\u3000');
                }
            }
        }
        return sb.toString();
    }

    public static void setStatusBarTransparent(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
    }

    public static void setStatusBarNoTransparent(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xff000000);
    }
}
