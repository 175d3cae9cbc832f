/*
 * An abstract base for chat screens that loads the conversation named by the
 * "extra_conversation_id" extra and hands it to subclasses. The extra is read in afterViews and
 * again in onNewIntent. Its ID is then queried through IMClientManager. On success the result is
 * wrapped into mConversation and onGetConversationSuccess is called. On failure an analytics event
 * is logged and reconnectImHandler is scheduled; it logs out of IM, logs in again and retries the
 * query, and it finishes the screen if login fails. The conversation ID is registered as the
 * foreground conversation while the screen is resumed, and handleUrl turns "send_message" URLs
 * into text messages sent through chatFragment.
 */
package com.prinonia.mobile.esfagent.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.quavanor.mobile.fddim.IMClientManager;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.entity.AppointmentStatusVo;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.List;

/**
 * des: 聊天通用activity
 */
public abstract class EsfBaseChatActivity extends BaseActivity {

    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/im/EsfBaseChatActivity";
    private static final String TAG = EsfBaseChatActivity.class.getSimpleName();
    private static final String CONVERSATION_ID_NULL_TIP = "会话ID异常";

    /**
     * Null until a query succeeds; while null, getConversationType reports UNKNOWN.
     */
    protected EsfConversationWrapper mConversation;
    protected String conversationId = "";
    public AppointmentStatusVo mAppointmentStatusVo;//预约状态
    /**
     * Not assigned in this class; handleUrl skips sending while it is null.
     */
    public EsfBaseChatFragment chatFragment;
    /**
     * Passed to chatFragment.setSystemBlock right before each message sent from handleUrl.
     */
    protected int systemBlackStatus = 0;

    @Override
    public void initViews() {

    }

    /**
     * 获取会话id，重新获取会话信息
     */
    private void initConversation() {
        // A missing or empty extra shows a toast and finishes the screen before any query is made.
        conversationId = getExtras("extra_conversation_id", null);
        if (TextUtils.isEmpty(conversationId)) {
            showToast(CONVERSATION_ID_NULL_TIP);
            finish();
            return;
        }
        try {
            getConversation(conversationId);
        } catch (Exception e) {
            // An exception thrown while starting the query is only logged; mConversation keeps its
            // previous value.
            AgentLog.e(TAG, "e:", e);
        }
    }

    public EsfConversationType getConversationType() {
        if (mConversation != null) {
            return mConversation.getConversationData().getType();
        } else {
            return EsfConversationType.UNKNOWN;
        }
    }

    @Override
    public void afterViews() {
        // Called from both afterViews and onNewIntent, so a reused activity reloads the
        // conversation for the new intent's ID.
        initConversation();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        initConversation();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Mirrors the platform Activity.dispatchTouchEvent: ACTION_DOWN notifies
        // onUserInteraction, then the window gets the event, and onTouchEvent only sees it if the
        // window did not consume it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (conversationId != null) {
            // Marks this conversation as the one on screen; onPause clears it with null.
            IMClientManager.getInstance().setForegroundConversationId(conversationId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        IMClientManager.getInstance().setForegroundConversationId(null);
    }

    /**
     * Reacts only to what == 0. The login is attempted whether or not the logout reported an
     * error. A successful login calls getConversation again, which reschedules this message if the
     * query still fails, so retries repeat every 3 seconds until the query succeeds or login
     * fails. A failed login shows a toast, adding the error message only for code -1, and finishes
     * the activity.
     */
    private Handler reconnectImHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg != null && msg.what == 0) {
                    // 退出并重新登录IM
                    EsfImUtil.logoutIm(new AVIMClientCallback() {
                        @Override
                        public void done(AVIMClient avimClient, AVIMException e) {
                            EsfImUtil.loginIm(new AVIMClientCallback() {
                                @Override
                                public void done(AVIMClient avimClient, AVIMException e) {
                                    if (e == null) {
                                        // 如果登录IM成功，那么去获取会话
                                        getConversation(conversationId);
                                    } else {
                                        if (e.getCode() == -1) {
                                            showToast("聊天连接异常，请重启APP再试。" + e.getMessage());
                                        } else {
                                            showToast("聊天连接异常，请重启APP再试。");
                                        }
                                        getActivity().finish();
                                    }
                                }
                            });
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }
    };

    @Override
    protected void onDestroy() {
        if(reconnectImHandler!=null){
            // Removing the pending message and nulling the handler stops a scheduled reconnect
            // from running after destruction; getConversation checks for null before scheduling.
            reconnectImHandler.removeMessages(0);
            reconnectImHandler = null;
        }
        super.onDestroy();
    }

    protected void getConversation(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            showToast(CONVERSATION_ID_NULL_TIP);
            finish();
            return;
        }
        //通过会话id
        IMClientManager.getInstance().requestConversation(conversationId, AVQuery.CachePolicy.NETWORK_ELSE_CACHE, new AVIMConversationQueryCallback() {
            @Override
            public void done(List<AVIMConversation> list, AVIMException e) {
                // Callbacks that arrive after the screen is finishing, or after it is destroyed on
                // API 17 and later where isDestroyed exists, are dropped so no toast or state
                // change happens on a dead activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (getActivity() != null && getActivity().isDestroyed()) {
                        return;
                    }
                }
                boolean getSuccess = false;
                if (e == null) {
                    if (list != null && !list.isEmpty()) {
                        // Only the first conversation in the result is used.
                        EsfConversationWrapper conversation = ImUtil.convertAVIMConversation2Conversation(list.get(0));
                        if (conversation == null) {
                            showToast("会话信息转化错误，请重启App重试");
                            finish();
                            return;
                        }
                        mConversation = conversation;
                        onGetConversationSuccess();
                        getSuccess = true;
                    } else {
                        // An empty result is turned into an exception so that the failure path
                        // below always has a non-null e to report.
                        e = new AVIMException(-1, "通过conversation id获取会话时找不到会话");
                    }
                }
                if (!getSuccess) {
                    AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_IM_Conv_Info_Fail", "postid", e.getMessage() + " " + Arrays.toString(e.getStackTrace()));
                    showToast("正在尝试重连IM");
                    // 3 * 1000 gives a 3000 ms delay before the logout and login cycle in
                    // reconnectImHandler.
                    if(reconnectImHandler != null) reconnectImHandler.sendEmptyMessageDelayed(0, 3 * 1000);
                }

            }
        });
    }

    protected abstract void onGetConversationSuccess();

    public void handleUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if ("send_message".equals(host)) {
                String content = uri.getQueryParameter("content");
                if (!TextUtils.isEmpty(content) && chatFragment != null) {
                    try {
                        chatFragment.setSystemBlock(systemBlackStatus);
                        chatFragment.sendTextMessage(content);
                    }catch (Exception e){
                        Logger.e(e, false);
                    }
                }
            }
        }
    }

    public int getPageSize() {
        // A fixed page size of 20 unless a subclass overrides it.
        return 20;
    }


}
