/*
 * Posts and cancels status-bar notifications and checks whether the app may post them. Each
 * notification opens MainTabActivity, looked up by name, through a back stack from
 * TaskStackBuilder. It carries the message text both as a parsed Uri and as a raw string. The
 * given id, or a random one when it is 0, serves as both the notification id and the request code,
 * and clearNotification can cancel by that id.
 */
package com.quavanor.mobile.fddhouseownersell.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.app.NotificationCompat;

import com.quavanor.mobile.base.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

public class NotificationUtil {

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * 系统通知栏消息通知
     */
    public static void startNotification(Context context, String ticket, String text) {
        // Passes id 0, so a random id is chosen, plus a fixed title. ticket becomes the body text
        // and text becomes the payload.
        startNotification(context, 0, "示例应用", ticket, text);
    }

    /**
     * 系统通知栏消息通知 id为0时随机生成id
     */
    public static int startNotification(Context context, int id, String title, String ticket, String text) {
        // Stays 0 if anything throws before an id is chosen, so callers get 0 when posting fails
        // early.
        int _id = 0;
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Random r = new Random();
            int icon = R.drawable.logo;
            long when = System.currentTimeMillis();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setAutoCancel(true);
            builder.setWhen(when);
            builder.setContentTitle(title);
            builder.setContentText(ticket);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
            builder.setSmallIcon(icon);

            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
            
            // The class is loaded by name. If it is missing, this throws, nothing is posted, and 0
            // is returned.
            Class<?> clazz = Class.forName("com.quavanor.mobile.fddhouseownersell.activity.MainTabActivity");
            
            Uri u = Uri.parse(text);
            Intent intent = new Intent(context, clazz);
            intent.putExtra("uri", u);
            intent.putExtra("messageData", text);
            // If MainTabActivity is already running, the activities above it are finished and it
            // gets this intent instead of a new instance being made.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            // Adds the parent activities declared for MainTabActivity in the manifest, so Back
            // goes through them.
            stackBuilder.addParentStack(clazz);
            stackBuilder.addNextIntent(intent);
            // A random id can be any int, including negative ones. Note that an id of 0 given to
            // clearNotification cancels every notification.
            int notifyId = id == 0 ? r.nextInt() : id;
            // The notification id is the request code, so each notification keeps its own
            // PendingIntent and extras; FLAG_UPDATE_CURRENT only refreshes a reposted id.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(notifyId, PendingIntent.FLAG_UPDATE_CURRENT);
            
            builder.setContentIntent(pendingIntent);
            // This later call replaces the private visibility set above, so the notification is
            // posted as public.
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            _id = notifyId;
            nm.notify(_id, builder.build());
            return _id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _id;
    }

    public static void clearNotification(Context context,int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(id == 0){
            nm.cancelAll();
        }else{
            nm.cancel(id);
        }
    }

    public static void clearAllNotifications(Context context) {
        clearNotification(context, 0);
        
    }

    /**
     * 判断系统通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        boolean enabled = true;
        try {
            // Below API 20 no check is made and the method returns true.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW,
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass
                        .getDeclaredField(OP_POST_NOTIFICATION);

                // The field is static, so the argument to get is ignored. The value read is the op
                // code passed to checkOpNoThrow.
                int value = ((Integer) opPostNotificationValue.get(Integer.class))
                        .intValue();
                // Returns enabled only when the mode is MODE_ALLOWED. Any reflection failure is
                // caught below and leaves the default true.
                enabled = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid,
                        pkg)) == AppOpsManager.MODE_ALLOWED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }
}
