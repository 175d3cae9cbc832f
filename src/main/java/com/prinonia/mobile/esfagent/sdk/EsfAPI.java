package com.prinonia.mobile.esfagent.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.prinonia.mobile.esfagent.activity.EsfBindingAxbPhoneNumberActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.activity.EsfModifyAxbActivity;
import com.prinonia.mobile.esfagent.activity.EsfNewAppointActivity;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.questionanswer.activity.EsfQAHomeActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfPublishHouseActivity;

/**
 * What the app shell calls in the second-hand module: its screens, the customer chat and call
 * (through the numbers and conversations the server hands out) and the IM unread counts.
 */
public final class EsfAPI {

    private EsfAPI() {
    }

    /** Answers only the reply; the rest of the listener does nothing. */
    private abstract static class Reply<T> implements UIDataListener<T> {
        private final Context context;

        Reply(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public boolean onError(VolleyError error) {
            Toast.makeText(context, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public boolean onFail(T data, String code, String msg) {
            Toast.makeText(context, TextUtils.isEmpty(msg) ? "操作失败" : msg, Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public void onFinished(boolean isResponseSuc) {
        }
    }

    private static void dial(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "未获取到电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Unread messages over all second-hand IM conversations. */
    public static int getImTotalUnreadCount() {
        return EsfImUtil.getImTotalUnreadCount();
    }

    public static int getUnreadCount() {
        return getImTotalUnreadCount();
    }

    /** 1 when some second-hand IM conversation has unread messages, else 0. */
    public static int getUnreadState() {
        return getUnreadCount() > 0 ? 1 : 0;
    }

    /** Unread count of the chat (circle) tab: the IM conversations. */
    public static int getUnreadMessageCount() {
        return getImTotalUnreadCount();
    }

    /** Unread count of the platform-dispatched customers, who also reach the agent through IM. */
    public static int getPlatformCustomerUnreadCount() {
        return getImTotalUnreadCount();
    }

    public static void gotoAXBModify(Activity activity) {
        start(activity, EsfModifyAxbActivity.class);
    }

    public static void gotoQAHome(Activity activity) {
        EsfQAHomeActivity.launch(activity);
    }

    public static void gotoPublishRentalHouse(FragmentActivity activity) {
        start(activity, ZfPublishHouseActivity.class);
    }

    public static void gotoEsfAddGuilde(Activity activity) {
        start(activity, EsfNewAppointActivity.class);
    }

    /** The customer list, where customers are added. */
    public static void gotoAddCustomer(Activity activity) {
        ARouter.getInstance().build("/esf/page/esf_ap_cust_list").navigation(activity);
    }

    public static void gotoFddRobCustomerDialog(Activity activity) {
        ARouter.getInstance().build("/esf/page/esf_rob_customer_list").navigation(activity);
    }

    public static void gotoCustomerProfile(Activity activity, long cellId, long customerId) {
        EsfCustomerProfileActivityV2.startActivity(activity, customerId, 0);
    }

    /**
     * Calls about a house: with isInputPhone the agent first binds the number to call from;
     * otherwise the owner's relay number for the house is fetched and dialled.
     */
    public static void newAxb(final Activity activity, long houseId, long cellId, String type, String houseType,
                              boolean isInputPhone) {
        if (isInputPhone) {
            start(activity, EsfBindingAxbPhoneNumberActivity.class);
            return;
        }
        RestfulNetworkManager.getInstance().getOwnerAXB(new Reply<String>(activity) {
            @Override
            public void onResponse(String data, String rspCode, String rspMsg) {
                dial(activity, data);
            }
        }, houseId);
    }

    /** Opens the IM chat with a customer: the server gives the conversation id. */
    public static void gotoChatPage(final Activity activity, long customerId) {
        RestfulNetworkManager.getInstance().getCustomerConversationId(customerId, new Reply<String>(activity) {
            @Override
            public void onResponse(String data, String rspCode, String rspMsg) {
                if (TextUtils.isEmpty(data)) {
                    Toast.makeText(activity, "暂时无法与该客户聊天", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.startActivity(EsfCommonChatActivity.createIntent(activity, data, 0));
            }
        });
    }

    public static void openCustomerChat(Activity activity, long customerId) {
        gotoChatPage(activity, customerId);
    }

    public static void sendMessage(Activity activity, long customerId) {
        gotoChatPage(activity, customerId);
    }

    /** Calls a customer through the relay number the server gives for the customer. */
    public static void callCustomer(final Activity activity, long customerId) {
        RestfulNetworkManager.getInstance().getBuyerAxb(customerId, new Reply<String>(activity) {
            @Override
            public void onResponse(String data, String rspCode, String rspMsg) {
                dial(activity, data);
            }
        });
    }

    /** Logs the agent out of the second-hand IM. */
    public static void esfLogout() {
        EsfImUtil.logoutIm(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
            }
        });
    }
}
