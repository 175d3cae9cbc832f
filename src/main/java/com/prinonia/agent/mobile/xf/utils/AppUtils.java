package com.prinonia.agent.mobile.xf.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.util.Base64;

import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.xf.ui.widget.dialog.CallDialogFragment;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;

/**
 * App-wide helpers of the new-house module: calls, restart, first start, serialised copies.
 */
public class AppUtils {

    /** The page that opened the call dialog (CallDialogFragment.PAGE_FROM_*); the dialog sets it back to 0. */
    public static int callFromWhere = 0;

    private static final String SP_NAME = "xf_app_utils";

    /** Opens the dialer with mobile; name is shown by the call dialog variant. */
    public static void callWithName(Context context, String name, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (mobile == null ? "" : mobile)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Shows the call dialog with name and mobile; its right button calls. */
    public static void callWithName(Context context, FragmentManager manager, String name, String mobile) {
        CallDialogFragment dialog = new CallDialogFragment.Builder(context).setMessage(name == null ? "" : name)
                .setPhone(mobile == null ? "" : mobile).setFromWhere(callFromWhere).create();
        dialog.show(manager, "call_dialog");
    }

    /** Starts the app anew from its launcher screen. */
    public static void reStartApp() {
        Context context = MyXfContext.getMyInstance();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /** True only on the first call for the installed version. */
    public static boolean isFirstTimeInThisApp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String key = "first_" + versionCode(context);
        boolean first = sp.getBoolean(key, true);
        if (first) {
            sp.edit().putBoolean(key, false).apply();
        }
        return first;
    }

    /** True when the running version differs from the one seen last (an update was installed). */
    public static boolean isInstallSuccess(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int last = sp.getInt("last_version", -1);
        int now = versionCode(context);
        sp.edit().putInt("last_version", now).apply();
        return last != -1 && last != now;
    }

    private static int versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap getDefaultBitmap(Bitmap bitmap, Resources res, int defaultRes) {
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(res, defaultRes);
    }

    /** The session key encrypted as the app's other modules do (com.quavanor.app.utils.AppUtils.desEncrypt). */
    public static String desString(String text) {
        return com.quavanor.app.utils.AppUtils.desEncrypt(text == null ? "" : text);
    }

    public static String objectToBase64(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            LogUtils.e("AppUtils", String.valueOf(e));
            return null;
        }
    }

    public static Object base64ToObject(String base64) {
        return StringUtil.base64ToObject(base64);
    }

    /** A copy through serialisation, like AppDataUtils.deepClone; callers handle the failures. */
    public static Object deepClone(Object object) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in.readObject();
    }

    /** The query of a uri as JSON, e.g. "app://x?action=open&amp;param=1" gives {"action":"open","param":"1"}. */
    public static JSONObject getUriQuery(String uri) {
        JSONObject json = new JSONObject();
        if (uri == null) {
            return json;
        }
        int q = uri.indexOf('?');
        String query = q >= 0 ? uri.substring(q + 1) : uri;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                json.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                LogUtils.e("AppUtils", String.valueOf(e));
            }
        }
        return json;
    }
}
