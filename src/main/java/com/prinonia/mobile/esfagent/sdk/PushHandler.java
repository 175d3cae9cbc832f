/*
 * Turns a raw push payload into an IM chat notification or a routed system notification, or
 * declines it so the caller can fall back to other handling. esfPushHandler parses the JSON and
 * tries handlerOfflineImPush first. If that path does not claim the push, it asks EsfUrlHandler to
 * resolve the action. When that yields an intent, setNotificationAndSend wraps it in a broadcast
 * PendingIntent and posts it with a sound chosen from the payload. The static counter behind
 * getNotificationId is the shared state that gives each posted notification its own id and
 * PendingIntent request code.
 */
package com.prinonia.mobile.esfagent.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.im.EsfChatNotificationUtil;
import com.prinonia.mobile.esfagent.receiver.EsfPushDefaultReceiver;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.UriUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息处理类
 */
public class PushHandler {
    private static final String TAG = PushHandler.class.getSimpleName();

    //notification id的函数，保证每次都不一样
    private static int mEsfNotificationId = 100;

    /**
     * 多多消息处理
     *
     * @param context
     * @param pushJson 推送json
     * @param content  消息内容
     * @param status   0:后台打开，1：前台，2：后台收到消息前台展示
     * @return
     */
    public static boolean esfPushHandler(Context context, String pushJson, String content, int status) {
        AgentLog.d(TAG, "pushJson = " + pushJson);

        // Returns false for an empty payload or for status 1, because foreground messages are
        // handled elsewhere. False tells the caller this class did not take the push.
        if (pushJson == null || TextUtils.isEmpty(pushJson) ||
                status == 1) { //前台的消息，多多agent已经处理
            return false;
        }

        String action = null;//跳转链接Scheme
        String params = null;

        String sound = null; // 铃声

        // These defaults survive a failed first parse: pushId stays 0 and sound stays null,
        // because the fallback parse below reads only action and param.
        int pushId = 0;
        try {
            JSONObject jo = new JSONObject(pushJson);
            pushId = jo.optInt("pushId");
            action = jo.optString("action");
            params = jo.optString("param");
            JSONObject joAps = jo.optJSONObject("aps");
            if (joAps != null) {
                sound = joAps.optString("sound");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            //发现 有人输出了双引号 \"，要把它都除去，还要把前后没去掉的{？？}那个符号，替换为{}
            try {
                if (!TextUtils.isEmpty(pushJson)) {
                    // Fallback for payloads whose nested object arrived as an escaped string.
                    // Removing backslashes and the quotes around the braces turns
                    // {"param":"{\"a\":1}",...} into {"param":{"a":1},...}, which parses, and
                    // optString then returns the nested object as text. If this parse also fails,
                    // action and params stay null.
                    pushJson = pushJson.replace("\\", "");
                    pushJson = pushJson.replace("\"{", "{");
                    pushJson = pushJson.replace("}\",", "},");
                    JSONObject json = new JSONObject(pushJson);
                    action = json.optString("action");
                    params = json.optString("param");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        //走即时通讯推送处理的逻辑
        if (handlerOfflineImPush(context, action, params, content, status == 0, pushId)) {
            return true;
        }
        EsfUrlHandler.EsfUriHandlerResult esfUrlHandlerResult = null;
        //先看是否能处理，如果能则在内部处理完成。
        esfUrlHandlerResult = EsfUrlHandler.handleUrl(context, action, params, null, status == 0);
        //判断是否能够跳转，能够跳转则尝试跳转
        if (esfUrlHandlerResult != null && esfUrlHandlerResult.catchSuccess) {
            if (esfUrlHandlerResult.jumpIntent != null) {
                //如果能跳转，设置notification
                int notifyID = getNotificationId();
                // Appointment actions force the sound name appointment.wav, overriding any
                // aps.sound. setNotificationAndSend maps that name by its appointment. prefix to
                // the appointment ring.
                if (action != null && action.contains("esf_customer_appointment_serv_house")) {//预约推送
                    sound = "appointment.wav";
                }
                setNotificationAndSend(context, esfUrlHandlerResult.jumpIntent, notifyID, content, sound, pushId);
            }
            return true;
        } else {
            //如果不能在这里处理（跳转或者操作），则直接走旧逻辑。
            return false;
        }
    }

    /**
     * Posts a notification whose tap fires a broadcast. Intents aimed at EsfPushRouterReceiver are
     * sent as they are with pushId added, while any other intent is nested inside an
     * EsfPushDefaultReceiver broadcast with the notification id, text and pushId. Using notifyID
     * as the PendingIntent request code stops a later notification from replacing an earlier one's
     * extras under FLAG_UPDATE_CURRENT. Any exception is logged and the notification is dropped.
     */
    private static void setNotificationAndSend(Context context, Intent intent, int notifyID, String content, String sound, int pushId) {
        if (intent == null) {
            return;
        }
        try {
            PendingIntent contentIntent = null;
            if (intent.getComponent() != null &&
                    TextUtils.equals(intent.getComponent().getShortClassName(), "com.prinonia.mobile.esfagent.receiver.EsfPushRouterReceiver")) {
                // EsfPushRouterReceiver针对推送模块重新分配了路由跳转
                intent.putExtra("pushId", pushId);
                contentIntent = PendingIntent.getBroadcast(context, notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                Intent intent2 = new Intent(context, EsfPushDefaultReceiver.class);
                intent2.putExtra("intent", intent);
                intent2.putExtra("notifyId", notifyID);
                intent2.putExtra("notifyContent", content);
                intent2.putExtra("pushId", pushId);
                contentIntent = PendingIntent.getBroadcast(context, notifyID, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(getNoticeIcon()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getNoticeIcon()))
                    .setContentIntent(contentIntent)
                    .setContentTitle("多多经纪")
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setContentText(content);
            // 锁屏显示适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }

            // Sound is matched by prefix, so the extension is ignored: appointment.wav and
            // appointment.mp3 both select the appointment ring. An empty or unknown name keeps the
            // default alert.
            int soundResId = R.raw.alert;//默认铃声
            if (!TextUtils.isEmpty(sound)) {
                if (sound.startsWith("esf_customer_consult_ring.")) {
                    soundResId = R.raw.esf_customer_consult_ring;//抢客铃声资源ID
                } else if (sound.startsWith("appointment.")) {
                    soundResId = R.raw.esf_im_appoint_sound;//预约推送铃声
                }
            }

            // UriUtils turns the raw resource id into a URI string for setSound.
            Uri uri = Uri.parse(UriUtils.buildUriStr(soundResId));
            builder.setSound(uri);

            Notification notification = builder.build();

            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Reusing an id would replace an earlier notification, which is why each push gets a
            // fresh id from getNotificationId.
            nm.notify(notifyID, notification);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 这里处理就走最简单的逻辑。
     */
    private static boolean handlerOfflineImPush(Context context, String action, String params, String content, boolean fromPush, int pushId) {
        if (action != null && action.startsWith("fdd-agent://esf/")) {
            action = action.replace("fdd-agent://esf/", "");
        }
        if (!"esf_im_offline".equals(action != null && action.endsWith("/") ? action.substring(0, action.length() - 1) : action)) {
            return false;
        }
        //如果是im离线消息，在这里展示聊天通知。
        AgentLog.d("im-push", params);
        Type type = new TypeToken<ImPushData>() {
        }.getType();
        // Gson maps the param JSON onto ImPushData. A null params yields null, and the method
        // still returns true without showing a notification.
        ImPushData imPushData = new Gson().fromJson(params, type);
        if (imPushData != null) {
            try {
                String cId = imPushData.conversationId;
                int houseType = imPushData.type;
                boolean isRush = false;
                // lctype 81 carries a card whose content is JSON text holding _lcattrs as nested
                // JSON, and a status of APPOINT marks it as an appointment. Malformed content
                // throws here, is caught below, and the notification is skipped.
                if (imPushData.lctype == 81) {
                    //如果是预约卡片，解析拿到预约状态。
                    String content1 = imPushData.content;
                    JSONObject jsonObject = new JSONObject(content1);
                    String _lcattrs = jsonObject.optString("_lcattrs");
                    JSONObject _lcattrsJson = new JSONObject(_lcattrs);
                    String status = _lcattrsJson.optString("status");
                    if ("APPOINT".equals(status)) {
                        isRush = true;
                    }
                }
                //音效
                int soundResId = R.raw.alert;//默认铃声
                // Sound priority runs from appointment, to the fromRole 11 ring, to the default
                // alert.
                if (imPushData.fromRole == 11) {
                    soundResId = R.raw.esf_customer_consult_ring;
                }
                if (isRush) {
                    soundResId = R.raw.esf_im_appoint_sound;
                }
                EsfChatNotificationUtil.showChatNotification(context, cId, houseType, soundResId, "多多经纪", content, fromPush, pushId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Returns true for every offline IM action regardless of what happened above, so the
        // caller stops processing the push.
        return true;
    }

    public static void toTest(Activity context, String json) {
    }

    /**
     * Returns defaultValue only when the key is absent or holds JSON null. Any other value goes
     * through optLong, and optLong's own fallback applies to values it cannot convert.
     */
    static long getJSONLongValue(String valueName, JSONObject jo, long defaultValue) {
        long value = defaultValue;
        if (!jo.isNull(valueName)) {
            try {
                value = jo.optLong(valueName);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(e.toString());
            }
        }
        return value;
    }

    /**
     * The same icon is used as the small icon and, decoded to a bitmap, as the large icon.
     */
    public static int getNoticeIcon() {
        return R.mipmap.logo;
    }

    /**
     * Counts up from 100, so the first id handed out is 101. Once the counter reaches
     * Integer.MAX_VALUE, the next call resets it to 100 and returns 100, so the id never overflows
     * into negative values.
     */
    private static int getNotificationId() {
        if (mEsfNotificationId < Integer.MAX_VALUE) {
            mEsfNotificationId++;
        } else {
            mEsfNotificationId = 100;
        }
        return mEsfNotificationId;
    }
}
