/*
 * Wraps the IM SDK for the agent app: choosing the per-environment app credentials once per
 * process, logging in, logging out and rendering chat members' names and avatars. Login runs in
 * two stages: a REST call fetches the client id and signature from the backend, then that
 * signature is installed into the IM client and the client is opened with that id. Static flags,
 * guarded by the class lock, keep each credential set from being initialised twice. The remaining
 * helpers read conversation data and attributes: member lists, a do-not-disturb flag, unread
 * totals and buyer ids.
 */
package com.prinonia.mobile.esfagent.im;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.Signature;
import com.avos.avoscloud.SignatureFactory;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.fddim.IMClientManager;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSignature;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.env.Environment;
import com.prinonia.mobile.esfagent.net.env.IpAddressSpUtil;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * im工具类
 */

public class EsfImUtil {

    /**
     * Holds the listener of the most recent signature request; each login call replaces it with a
     * new one bound to that call's callback.
     */
    private static UIDataListener<EsfSignature> sGetImSignatureListener;
    private static UIDataListener<String> sGetImIdListener;

    /**
     * One flag per credential set. Environment types 1 and 2 share the debug flag, so whichever of
     * them runs first initialises the debug app and the other is then skipped.
     */
    private static Boolean sIsReleaseImInited = false;
    private static Boolean sIsDebugImInited = false;
    private static Boolean sIsPreReleaseImInited = false;


    private EsfImUtil() {

    }

    /**
     * 设置im成员昵称（用户名）
     *
     * @param esfImMember  im成员
     * @param textView 设置昵称的文本控件
     */
    public static void setMemberName(EsfImMember esfImMember,
                                     TextView textView) {
        // A null member leaves the text view unchanged.
        if (esfImMember == null) {
            return;
        }
        // Compares the member's client id with the id saved at login: the current user is shown
        // with the fixed self label, and everyone else is shown with a role prefix.
        if (!esfImMember.getIm_client_id().equals(SharedPref.getInstance().getImId())) {
            // Types 2, 1, 3 and 6 map to role labels. Any other type leaves role null, and that
            // null is passed to the string format as is.
            int type = esfImMember.getType();
            String role = null;
            if (type == 2) {
                role = "客户";
            } else if (type == 1) {
                role = "业主";
            } else if (type == 3) {
                role = "买服";
            } else if (type == 6) {
                role = "机器人";
            }
            String name = AgentApplication.getAppContext().getString(R.string.esf_chat_adapter_name,
                    role, esfImMember.getName());
            // The format string is parsed as HTML, so markup in the resource or in the member name
            // is rendered rather than shown literally.
            textView.setText(Html.fromHtml(name));
        } else {
            textView.setText("我");
        }
    }

    /**
     * 设置im成员头像
     *
     * @param esfImMember    im成员
     * @param headImageView 头像控件
     * @param headNameView  头像（名字）控件
     */
    public static void setHead(EsfImMember esfImMember,
                               RoundedImageView headImageView, TextView headNameView) {
        // Both views are reset first, so a name badge shown for an earlier member is hidden again
        // when this member has an avatar or an icon.
        headImageView.setVisibility(View.VISIBLE);
        headNameView.setVisibility(View.GONE);
        if (esfImMember == null) {
            return;
        }
        // Priority order: avatar URL (with a placeholder on load failure), then the type 3 icon,
        // then the type 9 icon, then a text badge built from the name.
        if (!TextUtils.isEmpty(esfImMember.getAvatar())) {
            FddImageLoader.loadeImage(headImageView, esfImMember.getAvatar())
                    .failImage(R.mipmap.esf_house_noimage_holder_1).execute();
        } else if (esfImMember.getType() == 3) {
            headImageView
                    .setImageResource(R.mipmap.esf_icon_chat_member_chustomer_service_default);
        } else if (esfImMember.getType() == 9) {
            headImageView
                    .setImageResource(R.mipmap.esf_icon_chat_member_default_head);
        } else {
            // With no name, the default label is used, and its first character then becomes the
            // badge.
            String name = "买家";
            if (!TextUtils.isEmpty(esfImMember.getName())) {
                name = esfImMember.getName();
            }
            headNameView.setVisibility(View.VISIBLE);
            headImageView
                    .setImageResource(R.mipmap.esf_icon_member_default_namehead_bg);
            headImageView.setVisibility(View.VISIBLE);
            headNameView.setTextColor(Color.parseColor("#4A90E2"));

            // Chinese names and one-character names show their first character; other names show
            // two. For example, "Tom" shows "To".
            if (name.length() == 1 || AndroidUtils.isChinese(name.substring(0, 1))) {
                headNameView.setText(name.substring(0, 1));
            } else {
                headNameView.setText(name.substring(0, 2));
            }

        }
    }

    /**
     * @param context 初始化im，传入上下文
     */
    public static void initIm(Context context) {
        IpAddressSpUtil ipAddressSpUtil = IpAddressSpUtil
                .getInstance(context);
        /*
         * 如果是正式模式，则直接进行初始化
         */
        if (ipAddressSpUtil.getIpAddressEnvironmentType() == 0) {
            // The check and the set of the flag happen inside the class lock, so two concurrent
            // calls cannot both run init for the same credentials.
            synchronized (EsfImUtil.class) {
                if (!sIsReleaseImInited) {
                    sIsReleaseImInited = true;
                    IMClientManager.getInstance().init(
                            context,
                            "YOUR_RELEASE_APP_ID",
                            "YOUR_RELEASE_APP_KEY");
                }
            }
        } else if (ipAddressSpUtil.getIpAddressEnvironmentType() == 1) {
            synchronized (EsfImUtil.class) {
                AgentLog.d("im-log", "debug init");
                if (!sIsDebugImInited) {
                    sIsDebugImInited = true;
                    // Debug environments also turn on SDK debug logging before init.
                    AVOSCloud.setDebugLogEnabled(true);
                    IMClientManager.getInstance().init(
                            context,
                            "YOUR_DEBUG_APP_ID",
                            "YOUR_DEBUG_APP_KEY");
                }
            }
        } else if (ipAddressSpUtil.getIpAddressEnvironmentType() == 2) {
            synchronized (EsfImUtil.class) {
                AgentLog.d("im-log", "debug init");
                if (!sIsDebugImInited) {
                    sIsDebugImInited = true;
                    AVOSCloud.setDebugLogEnabled(true);
                    IMClientManager.getInstance().init(
                            context,
                            "YOUR_DEBUG_APP_ID",
                            "YOUR_DEBUG_APP_KEY");
                }
            }
            AgentLog.e("bucket", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~test");
        } else if (ipAddressSpUtil.getIpAddressEnvironmentType() == 3) {
            synchronized (EsfImUtil.class) {
                if (!sIsPreReleaseImInited) {
                    sIsPreReleaseImInited = true;
                    IMClientManager.getInstance().init(
                            context,
                            "YOUR_PRE_RELEASE_APP_ID",
                            "YOUR_PRE_RELEASE_APP_KEY");
                }
            }
        }
        // Runs on every call, even when the client was already initialised earlier.
        EsfMessageUnreadManager.getInstance().init();
    }

    /**
     * @param resultCallback 用户退出时调用
     */
    public static void logoutIm(AVIMClientCallback resultCallback) {
        // Closing is delegated to the client manager, which reports its result through the given
        // callback.
        IMClientManager.getInstance().close(resultCallback);
    }

    /**
     * 用户登录时调用，resultCallback意义如上面所示
     *
     * @param resultCallback
     */
    public static void loginIm(final AVIMClientCallback resultCallback) {
        getImInfoAndLogin(resultCallback);
    }

    private static void getImInfoAndLogin(final AVIMClientCallback resultCallback) {
        // The callback receives exactly one internalDone from this chain: an AVException with code
        // -1 for an empty id or a failed request, or otherwise the open result forwarded from
        // actuallyLoginIm.
        sGetImSignatureListener = new UIDataListener<EsfSignature>() {

            @Override
            public void onFinished(boolean success) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(EsfSignature signResponse, String code,
                                   String error) {
                Log.d("imId", "request imId signature success");
                // The response code is stored before any check, so the saved status reflects every
                // attempt, including those that return an empty id.
                SharedPref.getInstance().setRequestImIdStatus(code);
                // An empty client id aborts the login. The saved IM id keeps its previous value,
                // and the client is not opened.
                if (TextUtils.isEmpty(signResponse.clientId)) {
                    AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Msg_error", "postid", "登录IM失败：Im签名接口返回IM ID为空");
                    if (resultCallback != null) {
                        resultCallback
                                .internalDone(new AVException(-1, "IM ID为空"));
                    }
                    return;
                }
                // The id is saved before the client is opened. setMemberName compares against this
                // saved value to tell which member is the current user.
                SharedPref.getInstance().setImId(signResponse.clientId);
                actuallyLoginIm(signResponse, resultCallback);
            }

            @Override
            public boolean onFail(EsfSignature result, String code, String error) {
                Log.d("imId", "request imId signature fail");
                SharedPref.getInstance().setRequestImIdStatus(code);
                AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Msg_error", "postid", "登录IM失败：获取Im签名接口失败,onFail:" + error);
                if (resultCallback != null) {
                    resultCallback
                            .internalDone(new AVException(-1, "IM签名获取失败"));
                }
                return true;
            }

            @Override
            public boolean onError(VolleyError error) {
                Log.d("imId", "request imId signature error");
                // A network-level error has no server code, so -1 is stored as the status.
                SharedPref.getInstance().setRequestImIdStatus("-1");
                AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Msg_error", "postid", "登录IM失败：获取Im签名接口失败,onError");
                if (resultCallback != null) {
                    resultCallback
                            .internalDone(new AVException(-1, "IM签名获取失败"));
                }
                return true;
            }
        };
        RestfulNetworkManager.getInstance().getImSignature(sGetImSignatureListener);
    }

    private static void actuallyLoginIm(final EsfSignature signResponse,
                                        final AVIMClientCallback resultCallback) {
        // The factory must be installed before open, so that the session signature comes from this
        // response.
        IMClientManager.getInstance().setSignatureFactory(new SignatureFactory() {

            @Override
            public Signature createConversationSignature(String conversationId,
                                                         String clientId, List<String> targetIds, String action)
                    throws SignatureException {
                // Conversation and group operations get no signature from this factory.
                return null;
            }

            @Override
            public Signature createGroupSignature(String groupId, String clientId,
                                                  List<String> targetIds, String action)
                    throws SignatureException {
                return null;
            }

            @Override
            public Signature createSignature(String peerId, List<String> watchIds)
                    throws SignatureException {
                // 使用服务端返回的签名信息
                Signature signature = new Signature();
                signature.setSignature(signResponse.sign);
                signature.setNonce(signResponse.nonce);
                // ts must be a decimal string; a non-numeric value makes parseLong throw
                // NumberFormatException inside the factory.
                signature.setTimestamp(Long
                        .parseLong(signResponse.ts));
                return signature;
            }
        });
        // Wraps the caller's callback to add debug-only logging and analytics, then forwards the
        // client and the exception unchanged, including when e is null.
        AVIMClientCallback actuallyResultCallback = new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                if (e == null) {
                    if (Environment.isApkDebugable()) {
                        AgentLog.d("imId", "im login success");
                    }
                    AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_LC_Login_Suc");
                } else {
                    if (Environment.isApkDebugable()) {
                        AgentLog.d("imId", "im login fail， e:" + e);
                    }
                    AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_LC_Login_Fail", "postid", Arrays.toString(e.getStackTrace()));
                }
                if (resultCallback != null) {
                    resultCallback.internalDone(client, e);
                }
            }
        };
        // The begin event is logged just before open, so each attempt pairs with a later success
        // or failure event.
        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_LC_Login_Begin");
        IMClientManager.getInstance().open(signResponse.clientId,
                actuallyResultCallback);
    }

    /**
     * 判断是否是免打扰/激活状态的房源(false：激活；true：免打扰)
     *
     * @param avimConversation
     * @return
     */
    public static boolean isAgentIgnoreConversation(AVIMConversation avimConversation) {
        // A missing attribute counts as active (false). Only the value 0 means do not disturb; any
        // other integer means active. A non-null value must be an Integer for the cast to succeed.
        Object obj = avimConversation.getAttribute("is_activated");
        if (obj == null) {
            return false;
        }
        return (int) obj == 0 ? true : false;
    }

    /**
     * 获取对话内所有的member
     *
     * @param wrapper
     * @return
     */
    public static ArrayList<EsfImMember> getMembersFromConversationData(EsfConversationWrapper wrapper) {
        // Members are added in a fixed order: buyer, owner, buyer service, owner service, call
        // service and advisor, then the others. Null roles are skipped, and duplicates are not
        // removed.
        ArrayList<EsfImMember> members = new ArrayList<>();
        if (wrapper.getConversationData().getBuyer() != null) {
            members.add(wrapper.getConversationData().getBuyer());
        }
        if (wrapper.getConversationData().getOwner() != null) {
            members.add(wrapper.getConversationData().getOwner());
        }
        if (wrapper.getConversationData().getBuyerService() != null) {
            members.add(wrapper.getConversationData().getBuyerService());
        }
        if (wrapper.getConversationData().getOwnerService() != null) {
            members.add(wrapper.getConversationData().getOwnerService());
        }
        if (wrapper.getConversationData().getCallService() != null) {
            members.add(wrapper.getConversationData().getCallService());
        }
        if (wrapper.getConversationData().getAdvisor() != null) {
            members.add(wrapper.getConversationData().getAdvisor());
        }
        if (wrapper.getConversationData().getOthers() != null) {
            members.addAll(wrapper.getConversationData().getOthers());
        }

        return members;
    }


    /**
     * 获取IM总的未读数
     */
    public static int getImTotalUnreadCount() {
        return IMClientManager.getInstance().getAllUnreadCount();
    }

    /**
     * 获取会话中的买家客户id集合
     *
     * @param conversationList
     * @return
     */
    public static long[] getCustomerIds(List<EsfConversationData> conversationList) {
        // An empty list yields a zero-length array, not null.
        if (CollectionUtils.isEmpty(conversationList)) {
            return new long[0];
        }
        int count = conversationList.size();
        long[] customerIds = new long[count];
        // The result runs parallel to the input list: index i holds the buyer id of conversation
        // i, or -1 when it has no buyer. For example, conversations with buyer 42 and with no
        // buyer give [42, -1].
        for (int i = 0; i < count; i++) {
            EsfConversationData data = conversationList.get(i);
            EsfImMember member = data.getBuyer();
            customerIds[i] = member == null ? -1 : member.getId();
        }

        return customerIds;
    }

}
