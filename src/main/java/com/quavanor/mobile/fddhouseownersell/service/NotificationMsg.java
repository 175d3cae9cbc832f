/*
 * Posts a status-bar notification that opens an activity when tapped, and cancels the notification
 * with id 0; failures in either are caught and printed.
 */
package com.quavanor.mobile.fddhouseownersell.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

@Deprecated
public class NotificationMsg {
    public static void sendActivityNotification(Context context, Intent intent, long notificationCode,
                                                String title, String bodyText, boolean beep, int iconres) {
        try {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses the Notification constructor taking icon, ticker text and timestamp.
            Notification notification = new Notification(iconres, bodyText,
                    System.currentTimeMillis());// 创建一个Notification
            // 设置为自动消除
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Each assignment replaces the last, so with beep set the defaults end as DEFAULT_ALL:
            // sound, vibration and lights.
            if (beep) {
                // 使用默认声音
                notification.defaults = Notification.DEFAULT_SOUND;
                // 使用默认震动
                notification.defaults = Notification.DEFAULT_VIBRATE;
                // 使用全部默认
                notification.defaults = Notification.DEFAULT_ALL;
            }

            // notificationCode is cast to int and used as both request code and notification id;
            // with FLAG_UPDATE_CURRENT, a repeat with the same code reuses the PendingIntent with
            // the new intent's extras, and notify replaces the earlier notification.
            notification.contentIntent = PendingIntent.getActivity(context, (int) notificationCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notificationManager.notify((int) notificationCode, notification);
        } catch (Exception e) {
            System.out
                    .println("---------------------------printStackTrace-------"
                            + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void cancelNotification(Context context) {
        try {
            // 获取状态通知栏管理
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels only id 0, so it clears a notification sent with notificationCode 0.
            manager.cancel(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
