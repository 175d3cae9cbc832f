/*
 * Receives push broadcasts and hands them to PushMessageManager. onReceive switches on the int
 * "action" extra. Action 10001 carries a byte payload: it is decoded, test-parsed into a Push, and
 * passed on with its alert text. Action 10002 carries a client id, which is stored through
 * PushSpManager. getMessageContent picks the display text out of the push JSON, and
 * disposePushMessage relies on onReceive having fetched the manager singleton first.
 * handlePushQuery is a static entry for pushes that arrive as a link query rather than a
 * broadcast.
 */
package com.quavanor.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.manager.PushSpManager;
import com.quavanor.mobile.permission.MiuiOs;
import com.prinonia.agent.mobile.xf.utils.JSONUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.application.AppXfContext;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver implements PushMessageHandler {
    private static final String TAG = PushReceiver.class.getSimpleName();
    private PushMessageManager pushMessageManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG,"--received = "+ MiuiOs.isMIUI());
        // On MIUI the broadcast is ignored entirely, before the manager is looked up or any extra
        // is read.
        if (MiuiOs.isMIUI()) {
            return;
        }
        // Assigned on every broadcast; disposePushMessage reads this field, so it must be set
        // before that call.
        pushMessageManager = PushMessageManager.getInstance();
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10001:
                byte[] data = bundle.getByteArray("payload");
                if (data != null) {
                    // new String(data) decodes the payload with the platform default charset.
                    String dataStr = new String(data);
                    // Payloads that arrive while no user is logged in are dropped without being
                    // parsed.
                    if (AppXfContext.getInstance().getUserId() == null) {
                        return;
                    }
                    Log.i(TAG, "--data=" + dataStr);
                    Push p = null;
                    try {
                        // The Push only acts as a gate; its fields are not read here, and the
                        // untrimmed dataStr is what goes on to disposePushMessage.
                        p = new Push(dataStr.trim());
                    } catch (Exception e) {
                        LogUtils.e(TAG,Log.getStackTraceString(e));
                    }
                    if (p == null) {
                        return;
                    }
                    disposePushMessage(context,dataStr,0);
                }
                break;
            case 10002:
                String cid = bundle.getString("clientid");
                // The previous id is read before setPushId overwrites it, so pre still holds the
                // old value for the comparison below.
                String pre = PushSpManager.getInstance(context).getPushId();
                PushSpManager.getInstance(context).setPushId(cid);
                Log.e(TAG,"--clientid="+cid);
                try {
                    long loginUserId = AppXfContext.getInstance().getUserId();
                    long pushUserId = PushSpManager.getInstance(context).getUserId();
                    if (pre.equals(cid)) {
                        int result = loginUserId < pushUserId ? -1 : loginUserId == pushUserId ? 0 : 1;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG,Log.getStackTraceString(e));
                }
            default:
                break;
        }
    }

    /**
     * Prefers aps.alert and falls back to the top-level "content" key when the alert is empty. For
     * example, {"aps":{"alert":"Hi"}} gives Hi, and {"content":"X"} gives X because aps is absent.
     * {"aps":{}} gives "" because getString throws, and the catch skips the fallback. Invalid JSON
     * also yields "".
     */
    @Override
    public String getMessageContent(String data) {
        String alert ="";
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject aps = jsonObject.optJSONObject("aps");
            alert = aps == null ? "" : aps.getString("alert");
            if (TextUtils.isEmpty(alert)){
                alert = JSONUtils.getJSONValue("content", jsonObject,"");
            }
        } catch (JSONException e) {
            LogUtils.e(TAG,Log.getStackTraceString(e));
        }
        return alert;
    }

    /**
     * The result argument is not used; the manager gets the raw data plus the text from
     * getMessageContent. Any Throwable, including one raised when onReceive has not yet assigned
     * pushMessageManager, is logged and swallowed.
     */
    @Override
    public void disposePushMessage(Context context,String data,int result) {
        try {
            pushMessageManager.disposePushMessage(context,data,getMessageContent(data));
        } catch (Throwable e) {
            LogUtils.e(TAG,Log.getStackTraceString(e));
        }
    }

    /**
     * Handles a push that reached the app as a link: as the splash does, the push's JSON is the
     * link's "pushMsg" value (its query still percent-encoded), disposed first to the main page
     * (fromType 1), then opened (fromType 2).
     */
    public static void handlePushQuery(Context context, String encodedQuery) throws Exception {
        // Each pair is split at its first '=', so a value may itself contain '='. Pairs with no
        // '=' or an empty key (eq <= 0) are skipped. Every matching pushMsg pair is handled, not
        // only the first.
        for (String pair : encodedQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "pushMsg".equals(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                // Key and value are URL-decoded as UTF-8, which also turns '+' into a space; for
                // example, pushMsg=%7B%7D yields {}.
                String msg = java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                try {
                    PushMessageManager.getInstance().disposePushMessage(context, msg, "", 1);
                    PushMessageManager.getInstance().disposePushMessage(context, msg, "", 2);
                } catch (Exception | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new Exception(e);
                }
            }
        }
    }

    /**
     * Parsed form of a push payload; each string field defaults to "" when its key is absent.
     */
    class Push {
        public String templateId;
        public String cm;
        public String sn;
        public String sm;
        public String si;
        public String an;
        public String infoId;
        public String cn;
        public String score;
        public String topicId;
        public Aps aps;

        class Aps {
            public String alert;
            public String sound;
            public int badge;
        }

        public Push(String jsonString) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                this.templateId = JSONUtils.getJSONValue("templateId", jsonObject,"");
                this.cm = JSONUtils.getJSONValue("cm", jsonObject,"");
                this.sn = JSONUtils.getJSONValue("sn", jsonObject,"");
                this.sm = JSONUtils.getJSONValue("sm", jsonObject,"");
                this.si = JSONUtils.getJSONValue("si", jsonObject,"");
                this.an = JSONUtils.getJSONValue("an", jsonObject,"");
                this.infoId = JSONUtils.getJSONValue("infoId", jsonObject,"");
                this.cn = JSONUtils.getJSONValue("cn", jsonObject,"");
                this.score = JSONUtils.getJSONValue("score", jsonObject,"");
                this.topicId = JSONUtils.getJSONValue("topicId", jsonObject,"");
                // aps is created before getJSONObject, which throws when "aps" is missing. In that
                // case the catch leaves aps with null alert and sound and badge 0, while the
                // top-level fields already read keep their values.
                this.aps = new Aps();
                JSONObject apsJsonObject = jsonObject.getJSONObject("aps");
                this.aps.alert = JSONUtils.getJSONValue("alert", apsJsonObject,"");
                this.aps.sound = JSONUtils.getJSONValue("sound", apsJsonObject,"");
                this.aps.badge = JSONUtils.getJSONValue("badge", apsJsonObject,0);
            } catch (Exception e) {
                Log.e(Push.class.getSimpleName() + "->init(from json)", "ERROR", e);
            }
        }
    }
}
