package com.prinonia.mobile.esfagent.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.prinonia.mobile.esfagent.activity.EsfCallActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoEditActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.activity.EsfModifyAxbActivity;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity;
import com.prinonia.mobile.esfagent.dialog.EsfRobCustomerMainDialog;
import com.prinonia.mobile.esfagent.entity.AXBResVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.questionanswer.activity.EsfQAHomeActivity;
import com.prinonia.mobile.esfagent.renthouse.dialog.ZfChooseRentalTypeDialog;
import com.quavanor.app.manager.UserSpManager;
import com.growingio.android.sdk.agent.VdsAgent;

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

    /** Unread count of the platform-dispatched customers, which the message tab's row resets when opened. */
    public static int getPlatformCustomerUnreadCount() {
        return UserSpManager.getInstance(AgentApplication.getAppContext()).getPlatformCustomerUnreadCount();
    }

    public static void gotoAXBModify(Activity activity) {
        start(activity, EsfModifyAxbActivity.class);
    }

    public static void gotoQAHome(Activity activity) {
        EsfQAHomeActivity.launch(activity);
    }

    /** The rental type is chosen first, as on the rent home page's add button. */
    public static void gotoPublishRentalHouse(FragmentActivity activity) {
        VdsAgent.showDialogFragment(new ZfChooseRentalTypeDialog(), activity.getSupportFragmentManager(), "show_choose_rental_house_type_dialog");
    }

    public static void gotoEsfAddGuilde(Activity activity) {
        start(activity, EsfTakeLookHouseInputActivity.class);
    }

    /** A new customer (modify type 1), as the second-hand tab's "录客户". */
    public static void gotoAddCustomer(Activity activity) {
        EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(activity, 1, null);
    }

    /** Shows the first customer of the rob card list (type 8), when it has one, in the rob dialog. */
    public static void gotoFddRobCustomerDialog(final Activity activity) {
        EsfCustomerSearchVo searchVo = new EsfCustomerSearchVo();
        searchVo.setType(8);
        searchVo.setPageNo(1);
        searchVo.setPageSize(20);
        RetrofitApiManager.getCustomerList(searchVo.getType(), searchVo, new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(EsfCustomerSearchResultVo data, int rspCode, String rspMsg) {
                if (data != null && data.getResults() != null && !data.getResults().isEmpty()
                        && activity instanceof FragmentActivity && !activity.isFinishing()) {
                    VdsAgent.showDialogFragment(EsfRobCustomerMainDialog.createFragment(data.getResults().get(0), activity),
                            ((FragmentActivity) activity).getSupportFragmentManager(), "rob_customer_dialog");
                }
            }

            @Override
            protected void onFailed(int code, String rspMsg) {
            }
        });
    }

    public static void gotoCustomerProfile(Activity activity, long cellId, long customerId) {
        EsfCustomerProfileActivityV2.startActivity(activity, cellId, customerId);
    }

    /** Calls the customer (the platform customer's id is cellId) through the relay number, as the chat's call does. */
    public static void newAxb(final Activity activity, long houseId, long cellId, String type, String houseType,
                              boolean isInputPhone) {
        callCustomer(activity, cellId);
    }

    /** Opens the IM chat with a customer: the server gives the conversation id. */
    public static void gotoChatPage(final Activity activity, long customerId) {
        RestfulNetworkManager.getInstance().getCustomerConversationId(customerId, 1, new Reply<String>(activity) {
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

    /** Calls a customer through the relay number the server gives for the customer, on the call screen. */
    public static void callCustomer(final Activity activity, final long customerId) {
        RestfulNetworkManager.getInstance().getBuyerAxbWithToast(customerId, new Reply<AXBResVo>(activity) {
            @Override
            public void onResponse(AXBResVo data, String rspCode, String rspMsg) {
                if (data == null || TextUtils.isEmpty(data.getCellphone())) {
                    return;
                }
                Intent intent = new Intent(activity, EsfCallActivity.class);
                intent.putExtra("cellNum", data.getCellphone());
                if (data.isToast()) {
                    intent.putExtra("toast", true);
                    intent.putExtra("customerId", customerId);
                }
                VdsAgent.startActivity(activity, intent);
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
