/*
 * Runs the agent's side of an IM conversation with a customer. It loads message history through
 * IMClientManager and merges in locally stored unsent messages by timestamp. It then registers
 * with EventBus so live messages reach onEvent, and sends text and images optimistically through
 * sendMessage, keeping failed sends in MessageDBHelper for resendMessage. Around the message list
 * it runs an emoji panel, a keyboard toggle and a paged tool bar whose items route URLs through
 * handleChatUrl. Two counters track runs of consecutive agent and customer messages so that hint
 * rows can be inserted. conversation, adapter and linearLayoutManager must be set before
 * fetchMessages, loadMore or scrollToBottom run, since those dereference them directly.
 */
package com.prinonia.mobile.esfagent.im;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.mobile.fddemojilib.ContextHelper;
import com.quavanor.mobile.fddemojilib.EmotionEntity;
import com.quavanor.mobile.fddemojilib.EmotionInputEventBus;
import com.quavanor.mobile.fddemojilib.EmotionManager;
import com.quavanor.mobile.fddemojilib.FaceData;
import com.quavanor.mobile.fddemojilib.widget.BaseSoftInputLayout;
import com.quavanor.mobile.fddemojilib.widget.EmojiViewPager;
import com.quavanor.mobile.fddemojilib.widget.FloatLayout;
import com.quavanor.mobile.fddim.IMClientManager;
import com.quavanor.mobile.fddim.event.ClearUnreadMessageEvent;
import com.quavanor.mobile.fddim.event.LCIMIMTypeMessageEvent;
import com.quavanor.mobile.fddim.utils.MessageDBHelper;
import com.quavanor.mobile.router.RouterTask;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCallActivity;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.prinonia.mobile.esfagent.adapter.PreCachingLayoutManager;
import com.prinonia.mobile.esfagent.adapter.ToolBarsViewPageAdapter;
import com.prinonia.mobile.esfagent.base.BaseFragment;
import com.prinonia.mobile.esfagent.database.ToolbarVo;
import com.prinonia.mobile.esfagent.entity.AVIMSelfMessage;
import com.prinonia.mobile.esfagent.entity.AXBResVo;
import com.prinonia.mobile.esfagent.entity.AppointmentStatusVo;
import com.prinonia.mobile.esfagent.entity.EsfContentVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerRequirementAndGuide;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.event.RecommendHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.IEsfUserProfileDialogAction;
import com.prinonia.mobile.esfagent.widget.UserProfileRecommendDialog;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener and message handler, the emoji bus listener, the
 * layout-change listener and the profile dialog's action target, so most public methods below are
 * callbacks driven by those collaborators rather than by this class.
 */
public class EsfBaseChatFragment extends BaseFragment
        implements EsfBaseMessageAdapter.OnLoadMoreListerner,
        View.OnLayoutChangeListener, EmotionInputEventBus.EmotionInputEventListener,
        EsfBaseMessageAdapter.MessageAdatperHandler, IEsfUserProfileDialogAction {

    /**
     * Marker values stored in the from field of locally built AVIMSelfMessage rows: MUCHRESPONSE
     * follows three customer messages in a row, NORESPONSE follows three agent messages, and the
     * two ROBTYPE values tag the quick-reply row added when robType is 2 or 1.
     */
    public static final String TYPEMUCHRESPONSE = "TYPEMUCHRESPONSE";
    public static final String TYPENORESPONSE = "TYPENORESPONSE";
    public static final String TYPEROBTYPEPC = "TYPEROBTYPEPC";
    public static final String TYPEROBTYPEAPP = "TYPEROBTYPEAPP";

    private static final String TAG = "EsfBaseChatFragment";
    RecyclerView chatContent;
    EditText chatMessage;
    TextView sendMessage;
    View toolBar, vv_red_dot, vv_tip_red;
    ImageView ivEmojiShow, ivKeyboardShow;
    /**
     * Starts true and is cleared by fetchMessages when the history holds an agent message of the
     * recommend-house-list type; it then decides whether the red dots are shown.
     */
    private boolean isShowRedDot = true;

    View container;
    EmojiViewPager emotionView;
    View frame;
    BaseSoftInputLayout emojiLayout;
    private UserProfileRecommendDialog mRecommendDialog;
    LinearLayout llEditbar, llChatTools, dotView;
    PreCachingLayoutManager linearLayoutManager;
    boolean isInit = false;
    int screenHeight = 0;
    /**
     * Compared in onLayoutChange against how far the view's bottom moved; at 0, any upward move of
     * the bottom edge triggers a scroll.
     */
    int keyHeight = 0;
    /**
     * These flags make each hint row appear at most once per fragment instance, even though the
     * counters keep rising after the threshold.
     */
    boolean haveMeRemindView = false;
    boolean haveCustomerRemindView = false;
    /**
     * Quick-reply texts and a mode read by fetchMessages: mode 1 appends an APP-tagged row and
     * mode 2 a PC-tagged row, and only when the list is non-empty.
     */
    protected List<String> robCellName;
    protected int robType;

    // consecutive text/image messages sent by the agent and by the customer
    int countAgentSent;
    /**
     * Each counter resets the other, so they measure the length of the current run. fetchMessages
     * rebuilds them from history, and sendMessage and onEvent keep them current afterwards.
     */
    int countUserSent;

    /**
     * Read by nearly every message path; sendMessage and resendMessage check it for null, but
     * fetchMessages, loadMore and handleChatUrl do not.
     */
    EsfConversationWrapper conversation;
    EsfBaseMessageAdapter adapter;
    EsfCustomerRequirementAndGuide requirementAndGuide;
    ViewPager vpToolbar;
    /**
     * Optional popup; every use first checks it for null before dismissing it.
     */
    PopupWindow smartbarPopwindow;
    private ViewPager.OnPageChangeListener toolbarPageListener;
    private ArrayList<EsfSelectFilterVo> defaultSelectFilterVo;
    /**
     * Request codes that onActivityResult uses to tell gallery picks from camera shots; the
     * permission code is matched in onRequestPermissionsResult.
     */
    protected static final int GALLERY_REQUEST = 0x1002;
    protected static final int TAKE_CAMERA_REQUEST = 0x1001;
    private static final int REQUEST_CODE_ASK_CAMERA_PERMISSIONS = 0x990;
    /**
     * Set in initViews and overwritten with a new timestamped file each time the camera is opened;
     * onActivityResult sends whatever path it holds when the camera returns.
     */
    protected String localCameraPath;

    private EsfHouseListSearchVo mSearchVo;
    /**
     * When the router runs this task with an intent, it copies the serialized search object and
     * filter list out of the extras; the casts fail if those extras hold other types.
     */
    private RouterTask task = new RouterTask(RouterTask.Type.STRONG) {
        @Override
        public void exec(Intent intent) {
            mSearchVo = (EsfHouseListSearchVo) intent.getSerializableExtra("searchVo");
            defaultSelectFilterVo = (ArrayList<EsfSelectFilterVo>) intent.getSerializableExtra("search_filter");
        }
    };

    /**
     * Fades the tools panel out over 200 ms; it is posted to the UI thread by
     * llChatToolsVisibleChange, which runs it only while the panel is visible.
     */
    Runnable mllChatToolsGone = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0f);
            animation.setDuration(200);
            llChatTools.setAnimation(animation);
            animation.startNow();
            llChatTools.setVisibility(View.GONE);
        }
    };

    /**
     * Fades the tools panel in and scrolls the list to the bottom first, so the last message stays
     * in view above the panel.
     */
    Runnable mllChatToolsCome = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(200);
            llChatTools.setAnimation(animation);
            animation.startNow();
            scrollToBottom();
            llChatTools.setVisibility(View.VISIBLE);
            llChatTools.requestLayout();
        }
    };

    /**
     * Looks up every view field; initViews calls this before attaching any listener, because all
     * these fields are null until it has run.
     */
    private void initChatView() {
        chatContent = (RecyclerView) getView(R.id.crv_chat_content);
        chatMessage = (EditText) getView(R.id.et_chat_content);
        sendMessage = (TextView) getView(R.id.tv_chat_send_content);
        vv_red_dot = getView(R.id.vv_red_dot);
        toolBar = getView(R.id.iv_chat_tools);
        ivEmojiShow = (ImageView) getView(R.id.iv_emoji_show);
        ivKeyboardShow = (ImageView) getView(R.id.iv_keyboard_show);
        container = getView(R.id.container);
        emotionView = (EmojiViewPager) getView(R.id.emotionPager);
        frame = getView(R.id.frame);
        emojiLayout = (BaseSoftInputLayout) getView(R.id.emojiLayout);
        llEditbar = (LinearLayout) getView(R.id.ll_editbar);
        llChatTools = (LinearLayout) getView(R.id.ll_chat_tools);
        dotView = (LinearLayout) getView(R.id.ll_chat_tools_dots);
        vpToolbar = (ViewPager) getView(R.id.vp_toolbar);
    }

    /**
     * A value of 1 makes every send attempt, successful or not, append a local alert row, and
     * makes recommendSecondHouse refuse with a toast.
     */
    private int systemBlackStatus = 0;

    public void setSystemBlock(int systemBlackStatus) {
        this.systemBlackStatus = systemBlackStatus;
    }

    @Override
    public int getLayoutId() {
        return R.layout.esf_fragment_chat;
    }

    @Override
    public void afterViews() {
        // initEmojiLayout uses views found in initViews, and the tool bar starts from the default
        // set with the flag false; showToolBarItemRecommendHouse rebuilds it with true.
        super.afterViews();
        initEmojiLayout();
        initToolBar(ToolbarVo.getDefaultData(false));
    }

    /**
     * Sets up the emoji panel and the soft input switching.
     */
    private void initEmojiLayout() {
        // Emoji glyphs are drawn at 26 sp, the same unit used below to size the emoji board.
        EmotionManager.setEmojiSize(AndroidUtils.sp2px(getContext(), 26));
        ContextHelper.instance.setAppContext(getActivity().getApplicationContext());
        // Routes emoji picks and emoji delete presses from the panel to onEmotionInput.
        EmotionInputEventBus.instance.setEmotionInputEventListener(this);
        emojiLayout.setContainer(container);
        emojiLayout.setEditText(chatMessage);

        chatMessage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // delete an emoji code as a whole instead of one character
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleteText(chatMessage);
                    return true;
                }
                return false;
            }
        });
        // Minimum board height is six 26 sp rows plus half a row plus 32 dp; at 3x density that is
        // 78 * 6 + 39 + 96 = 603 px.
        emojiLayout.setMinOtherBoardHeight(AndroidUtils.sp2px(getContext(), 26) * 6 + AndroidUtils.sp2px(getContext(), 26) / 2 + AndroidUtils.dip2px(getContext(), 32));
        emojiLayout.setFrame(frame);
        emojiLayout.setBtnKeyBoard(ivKeyboardShow);
        // Either button swaps which of the two icons is visible, closes the tools panel if it is
        // open, and keeps the newest message in view.
        emojiLayout.setmOnClickListerner(new BaseSoftInputLayout.OnClickListerner() {
            @Override
            public void OnClick(View view) {
                if (view == ivKeyboardShow) {
                    ivEmojiShow.setVisibility(View.VISIBLE);
                    ivKeyboardShow.setVisibility(View.GONE);
                    if(llChatTools.getVisibility() == View.VISIBLE){
                        llChatToolsVisibleChange(false);
                    }
                    scrollToBottom();
                } else if (view == ivEmojiShow) {
                    ivEmojiShow.setVisibility(View.GONE);
                    ivKeyboardShow.setVisibility(View.VISIBLE);
                    if(llChatTools.getVisibility() == View.VISIBLE){
                        llChatToolsVisibleChange(false);
                    }
                    scrollToBottom();
                }
            }
        });
        emojiLayout.setmOnInputViewChangeClickListerner(new BaseSoftInputLayout.OnInputViewChangeClickListerner() {
            @Override
            public void isShown(boolean mShown) {
                // The condition reduces to mShown being true or getShowWhat() returning 0; in both
                // cases the emoji icon comes back and the keyboard icon is hidden.
                if ((!mShown && emojiLayout.getShowWhat() == 0) || mShown) {
                    ivEmojiShow.setVisibility(View.VISIBLE);
                    ivKeyboardShow.setVisibility(View.GONE);
                }
            }
        });

        emotionView = (EmojiViewPager) getView(R.id.emotionPager);
        LinearLayout emojiPointLayout = (LinearLayout) getView(R.id.ll_emoji1_dots);
        // The pager draws its page dots into the given layout and fills its pages from FaceData.
        emotionView.setDots(emojiPointLayout);
        emotionView.bindData(FaceData.getData());

        emojiLayout.add2ShowViewList(getView(R.id.ll_emoji_container));
        emojiLayout.add2MappingMap(ivEmojiShow, 16, getView(R.id.ll_emoji_container));

    }


    @Override
    public void onEmotionInput(EmotionEntity entity) {
        // Picks are inserted at the cursor; if the insert throws, for example because the cursor
        // index is -1, the code is appended to the end of the text instead.
        if (!entity.isDelete()) {
            try {
                insertText(chatMessage, entity.getCode());
            } catch (Exception e) {
                AgentLog.e(TAG, "e:", e);
                chatMessage.setText(VdsAgent.trackEditTextSilent(chatMessage).append(entity.getCode()));
            }
        } else {
            // The panel's delete key goes through the same emoji-aware delete as the hardware
            // delete key.
            deleteText(chatMessage);
        }
    }

    private int getEditTextCursorIndex(EditText et) {
        // TextView returns -1 here when the field has no cursor, which insertText and deleteText
        // pass on as an index.
        return et.getSelectionStart();
    }

    private void insertText(EditText et, String text) {
        VdsAgent.trackEditTextSilent(et).insert(getEditTextCursorIndex(et), text);
    }


    /**
     * Deletes the emoji code right before the cursor, or a single character otherwise.
     *
     * @param et EditText
     */
    private void deleteText(EditText et) {
        try {
            // The text before the cursor is reversed so that a forward regex search finds the
            // bracketed code nearest the cursor.
            int selection = getEditTextCursorIndex(et);
            if (!TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et).toString())) {
                String text = VdsAgent.trackEditTextSilent(et).subSequence(0, selection).toString();

                // search the reversed text for the last "[...]" code
                Matcher matcher = Pattern.compile("\\](.+?)\\[")
                        .matcher(new StringBuilder(text).reverse());
                // Example: for "hi[smile]" with the cursor at 9, the reversed text "]elims[ih"
                // matches at 0 to 7, and the reversed group "[smile]" is looked up. If found,
                // delete(9 - 7, 9 - 0) removes all seven characters; otherwise only the last "]"
                // goes.
                if (text.endsWith("]") && matcher.find()) {
                    String lastMatchStr = new StringBuilder(matcher.group())
                            .reverse().toString();
                    if (EmotionManager.emotionMap.get(lastMatchStr) != null) {
                        VdsAgent.trackEditTextSilent(et).delete(selection - matcher.end(), selection
                                - matcher.start());
                    } else {
                        VdsAgent.trackEditTextSilent(et).delete(selection - 1, selection);
                    }
                } else {
                    // With the cursor at 0 the range is (-1, 0); the exception is caught below and
                    // the text stays as it was.
                    VdsAgent.trackEditTextSilent(et).delete(selection - 1, selection);
                }
            }
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
    }

    public void handleChatUrl(String url) {
        switch (Uri.parse(url).getHost()) {
            case "chat_recommend_new_house":
                recommendNewHouse(conversation.getConversationData().getBuyer());
                break;
            case "chat_recommend_second_house":
                AnalysisUtil.onEvent("ESF_V8_2_TRIPARTITE_IM_COMMAND_HOUSES_CLICK");
                recommendSecondHouse(conversation.getConversationData().getBuyer());
                break;
            case "chat_camera":
                AnalysisUtil.onEvent("ESF_V8_2_TRIPARTITE_IM_TAKE_PHOTO_CLICK");
                // The camera opens directly only when the camera, write-storage and read-storage
                // permissions are all granted. Read storage is checked only from API 16, and it
                // counts as granted below that level.
                int alPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                int ruPermission = PackageManager.PERMISSION_GRANTED;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ruPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                int gtPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (alPermission == PackageManager.PERMISSION_GRANTED
                        && gtPermission == PackageManager.PERMISSION_GRANTED && ruPermission == PackageManager.PERMISSION_GRANTED) {
                    selectImageFromCamera();
                } else {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    // The same version-dependent list is requested, and the result arrives under
                    // REQUEST_CODE_ASK_CAMERA_PERMISSIONS.
                    ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_CAMERA_PERMISSIONS);
                }
                break;
            case "chat_photo":
                AnalysisUtil.onEvent("ESF_V8_2_TRIPARTITE_IM_TAKE_ADD_PICS_CLICK");
                selectImageFromLocal();
                break;
            default:
                if (!url.startsWith("chat")) {
                    ((EsfBaseChatActivity) getActivity()).handleUrl(url);
                }
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        initChatView();
        // Any touch on the list closes the tools panel, the popup, the keyboard and the emoji
        // board. Returning false keeps the touch from being intercepted, so scrolling still works.
        chatContent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                llChatToolsVisibleChange(false);
                if(smartbarPopwindow != null)
                    smartbarPopwindow.dismiss();
                emojiLayout.hideKeyBoardView();
                emojiLayout.hideAllViewExceptKeyBoard();
                return false;
            }
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        toolBar.setOnClickListener(this);
        // Tapping the input hides the emoji board but not the keyboard. Returning false lets the
        // EditText still handle the touch and take focus.
        chatMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    emojiLayout.hideAllViewExceptKeyBoard();
                    llChatToolsVisibleChange(false);
                    if(smartbarPopwindow != null && smartbarPopwindow.isShowing()){
                        smartbarPopwindow.dismiss();
                    }
                    scrollToBottom();
                } catch (Exception e) {
                    AgentLog.e(TAG, "e:", e);
                }
                return false;
            }
        });
        chatMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the tools toggle; any text swaps it for the send button and
                // closes the tools panel.
                if (VdsAgent.trackEditTextSilent(chatMessage).length() == 0) {
                    sendMessage.setVisibility(View.GONE);
                    toolBar.setVisibility(View.VISIBLE);
                } else {
                    sendMessage.setVisibility(View.VISIBLE);
                    toolBar.setVisibility(View.GONE);
                    llChatToolsVisibleChange(false);
                }
            }
        });

        // Default camera target in the app's external cache; selectImageFromCamera replaces it
        // with a file in external storage.
        localCameraPath = new File(getActivity().getExternalCacheDir(), "picture_" + System.currentTimeMillis()).getAbsolutePath();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration done in fetchMessages after the first successful load.
        EventBus.getDefault().unregister(this);
    }

    protected void fetchMessages() {
        // Without an open IM session nothing is queried; the user sees a toast and the list keeps
        // its current contents.
        if (!IMClientManager.getInstance().isImOpened()) {
            showToast(getResources().getString(R.string.esf_im_login_fail));
            return;
        }

        IMClientManager.getInstance().queryMessage(conversation.getAvimConversation(), new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                if (e == null) {
                    // The callback can arrive after the screen is gone, so it stops when there is
                    // no activity or the activity is finishing. isDestroyed exists only from API
                    // 17, hence the version check.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed()) {
                        return;
                    }

                    if (messages != null && !messages.isEmpty()) {
                        List<AVIMMessage> allMessages = new ArrayList<>();
                        // A far-future millisecond bound, so every unsent local message from the
                        // oldest fetched timestamp onward is included.
                        long endTime = 99999999999999L;
                        List<AVIMTypedMessage> unSendMessages = MessageDBHelper.getInstance(getActivity()).findUnSendMessages(conversation.getConversationData().getConversationId(), SharedPref.getInstance().getImId(),
                                messages.get(0).getTimestamp(), endTime);
                        // orderMessage inserts into messages in place and returns that same list,
                        // so the empty list created just above is replaced.
                        allMessages = orderMessage(messages, unSendMessages);
                        for (AVIMMessage msg : allMessages) {
                            if (msg == null) {
                                continue;
                            }
                            String content = msg.getContent();
                            JSONObject json = null;
                            // Content that is not JSON leaves json null and the message is skipped
                            // for counting; a missing _lctype leaves mType null.
                            try {
                                json = new JSONObject(content);
                            } catch (Exception e1) {
                                AgentLog.e("EsfBaseMessageAdapter", "e:", e1);
                            }
                            if (json != null) {
                                int type = 0;
                                EsfMessageType mType = null;
                                try {
                                    type = json.getInt("_lctype");
                                    mType = EsfMessageType.fromInt(type);
                                } catch (JSONException e1) {
                                    AgentLog.e("EsfBaseMessageAdapter", "e:", e1);
                                }


                                // Authorship is decided by comparing the sender with this agent's
                                // IM id, ignoring case.
                                if (SharedPref.getInstance().getImId().equalsIgnoreCase(msg.getFrom())) {
                                    // sent by the agent
                                    if (mType == EsfMessageType.MESSAGE_TYPE_TEXT
                                            || mType == EsfMessageType.MESSAGE_TYPE_IMAGE) {
                                        countAgentSent++;
                                        countUserSent = 0;
                                    }

                                    if (mType == EsfMessageType.MESSAGE_TYPE_RECOMMEND_HOUSE_LIST) {
                                        isShowRedDot = false;
                                    }

                                } else {
                                    // sent by the customer; only text and images count
                                    if (mType != EsfMessageType.MESSAGE_TYPE_TEXT
                                            && mType != EsfMessageType.MESSAGE_TYPE_IMAGE) {
                                        // Non-text, non-image customer messages, including
                                        // unparsable ones with a null type, neither extend nor
                                        // break either run.
                                        continue;
                                    }
                                    countUserSent++;
                                    countAgentSent = 0;
                                }
                            }
                        }

                        // vv_tip_red exists only if initToolBar built an item with the matching
                        // title, hence the null check.
                        if (isShowRedDot) {
                            if (vv_tip_red != null) {
                                vv_tip_red.setVisibility(View.VISIBLE);
                            }
                            vv_red_dot.setVisibility(View.VISIBLE);
                        } else {
                            vv_red_dot.setVisibility(View.GONE);
                        }


                        // The quick-reply row is added after the ordered history, so it always
                        // appears as the last item.
                        if (robType == 1 && robCellName != null && robCellName.size() > 0) {
                            AVIMSelfMessage message = new AVIMSelfMessage();
                            message.setContextList(robCellName);
                            message.setFrom(TYPEROBTYPEAPP);
                            allMessages.add(message);
                            AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_QuickRelay_Obvious");
                        }

                        if (robType == 2 && robCellName != null && robCellName.size() > 0) {
                            AVIMSelfMessage message = new AVIMSelfMessage();
                            message.setFrom(TYPEROBTYPEPC);
                            message.setContextList(robCellName);
                            allMessages.add(message);
                            AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_QuickRelay_Obvious");
                        }
                        adapter.setmData(allMessages);
                    } else {
                        List<AVIMMessage> allMessages = new ArrayList<>();
                        // With no server history only the unsent local messages are shown, using
                        // the adapter's two-argument setmData with false.
                        allMessages.addAll(MessageDBHelper.getInstance(getActivity()).findUnSendMessages(conversation.getConversationData().getConversationId(), SharedPref.getInstance().getImId()));
                        adapter.setmData(allMessages, false);
                    }

                    scrollToBottom();
                    try {
                        // Registration happens only after history is in the adapter, so live
                        // events are never appended to an empty list. A second fetchMessages call
                        // would register again; EventBus then throws for the duplicate, and that
                        // is caught and logged here.
                        EventBus.getDefault().register(EsfBaseChatFragment.this);
                    } catch (Exception e1) {
                        Logger.e(e1, false);
                    }

                    // The unread count is cleared only after a successful fetch.
                    clearUnread(conversation.getConversationData().getConversationId());
                }
            }
        });
    }


    /**
     * Runs action() only after being run a given number of times. Each run that is not the last
     * reposts itself on target with a 1 ms delay, so a count of 2 means one extra pass on the
     * view's queue before action().
     */
    public abstract static class DelayedRunnable implements Runnable {

        protected View target;
        /**
         * Number of runs left before {@link #action()} is called.
         */
        private int timer = 0;

        public DelayedRunnable(View target, int time) {
            this.target = target;
            this.timer = time;
        }

        @Override
        public final void run() {
            if (null != target) {
                // Removing pending copies first keeps at most one instance queued on the view.
                target.removeCallbacks(this);
            }
            timer--;
            if (timer == 0) {
                action();
            } else if (null != target) {
                target.postDelayed(this, 1);
            }
        }

        public abstract void action();
    }


    /**
     * Posts an event that clears the unread count of the conversation.
     *
     * @param conversationId
     */
    private void clearUnread(String conversationId) {
        // Subscribers keyed by conversation id receive the event; this fragment does not subscribe
        // to this event type.
        EventBus.getDefault().post(new ClearUnreadMessageEvent(conversationId));
    }

    /**
     * Inserts the locally stored unsent messages into the fetched list by timestamp.
     **/
    private List<AVIMMessage> orderMessage(List<AVIMMessage> origin, List<AVIMTypedMessage> unSendMsg) {
        // Both lists are expected in ascending timestamp order. Each unsent message goes right
        // after the first origin item older than it and before a newer neighbour, or at the end if
        // it is newer than the last item. beginIndex keeps later searches from restarting at 0.
        int beginIndex = 0;

        for (int i = 0; i < unSendMsg.size(); i++) {
            for (int j = beginIndex; j < origin.size(); j++) {
                try {
                    // && binds tighter than ||, so this reads as "newer than the last item while
                    // at the last index", or "strictly between items j and j+1". Example: origin
                    // [10,20,30] and unsent [25,40] become [10,20,25,30,40].
                    if (j == origin.size() - 1 && unSendMsg.get(i).getTimestamp() > origin.get(origin.size() - 1).getTimestamp()
                            || unSendMsg.get(i).getTimestamp() < origin.get(j + 1).getTimestamp()
                            && unSendMsg.get(i).getTimestamp() > origin.get(j).getTimestamp()) {
                        origin.add(j + 1, unSendMsg.get(i));
                        beginIndex = j;
                        break;
                    }
                } catch (Exception e) {
                    // At the last index with no match, origin.get(j + 1) throws; the exception is
                    // caught, the loop ends, and that unsent message is not placed. The same holds
                    // for messages older than the first item or tied with a neighbour, and nothing
                    // is inserted into an empty origin.
                    AgentLog.e(TAG, "e:", e);
                }
            }
        }

        return origin;
    }

    protected void scrollToBottom() {
        // The large negative offset pushes the last item's top far above the viewport so that the
        // item's end sits at the bottom, even when the item is taller than the screen.
        linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, -99999);
        // The scroll is repeated after 200 ms and two further posts on the list, so rows laid out
        // or resized after this call are also brought into view.
        new Handler().postDelayed(new DelayedRunnable(chatContent, 2) {
            @Override
            public void action() {
                linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, -99999);
            }
        }, 200);
    }


    @Override
    public EsfConversationWrapper getConversation() {
        return conversation;
    }

    @Override
    public AppointmentStatusVo getAppointmentStatusVo() {
        // This cast requires the host activity to be an EsfCommonChatActivity; the same holds for
        // the appointment and call methods below.
        return ((EsfCommonChatActivity) getActivity()).mAppointmentStatusVo;
    }

    @Override
    public void updateAppointmentInfo() {
        // Refreshes the appointment state for the conversation's buyer and house; the response is
        // stored on the activity in requestLastAppointmentInfo.
        requestLastAppointmentInfo(conversation.getConversationData().getBuyer().getId(), conversation.getConversationData().getChatHouseVoInfo().getId());
    }

    @Override
    public void sendMessageRetry(AVIMTypedMessage message) {
        resendMessage(message);
    }

    @Override
    public int getPageSize() {
        return ((EsfBaseChatActivity) getActivity()).getPageSize();
    }

    @Override
    public void callCustomer() {
        // Each link of the chain is checked, so the call does nothing when the conversation or its
        // buyer is missing.
        if (null != conversation && null != conversation.getConversationData()
                && null != conversation.getConversationData().getBuyer()) {
            final long buyerId = conversation.getConversationData().getBuyer().getId();
            RestfulNetworkManager.getInstance().getBuyerAxbWithToast(buyerId, new UIDataListener<AXBResVo>() {

                @Override
                public void onResponse(AXBResVo response, String code, String msg) {
                    // Only a non-empty number opens the call screen; the toast flag adds the buyer
                    // id so that screen can refer back to the customer.
                    if (!TextUtils.isEmpty(response.getCellphone())) {
                        String mCellphone = response.getCellphone();
                        Intent intent = new Intent();
                        intent.putExtra("cellNum", mCellphone);
                        if (response.isToast()) {
                            intent.putExtra("toast", true);
                            intent.putExtra("customerId", buyerId);
                        }
                        intent.setClass(getActivity(), EsfCallActivity.class);
                        final FragmentActivity owner = getActivity();
                        // A non-null FragmentActivity is always a Context, so the VdsAgent launch
                        // path is the one taken.
                        if (!(owner instanceof Context)) {
                            owner.startActivity(intent);
                        } else {
                            VdsAgent.startActivity((Context) owner, intent);
                        }
                    }

                }

                @Override
                public void onPreExecute() {

                }

                // Returning false from both error hooks leaves error handling to the network
                // manager's default behaviour.
                @Override
                public boolean onError(VolleyError error) {
                    return false;
                }

                @Override
                public boolean onFail(AXBResVo response, String code, String msg) {
                    return false;
                }

                @Override
                public void onFinished(boolean success) {

                }
            });
        }
    }

    @Override
    public void toRecommendHouse() {
        // Reuses the tool bar's URL path, so the block checks in recommendSecondHouse apply here
        // too.
        this.handleChatUrl("fdd://chat_recommend_second_house");
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_ShareHouse");
    }

    @Override
    public void sentText(String content) {
        sendTextMessage(content);
    }

    @Override
    public void topCallPhone() {
        ((EsfCommonChatActivity) getActivity()).topCallPhone();
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_QuickRelay_Obvious");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        try {
            int id = v.getId();
            // Text is trimmed before sending, and whitespace-only input is neither sent nor
            // cleared.
            if (id == R.id.tv_chat_send_content) {
                if (!TextUtils.isEmpty(VdsAgent.trackEditTextSilent(chatMessage).toString().trim())) {
                    sendTextMessage(VdsAgent.trackEditTextSilent(chatMessage).toString().trim());
                    chatMessage.setText("");
                }
            } else if (id == R.id.iv_chat_tools) {
                // The tools button toggles the panel. When opening, the keyboard and emoji board
                // are hidden first, and the panel fades in 200 ms later so the two do not overlap
                // on screen.
                if(llChatTools.getVisibility() == View.VISIBLE){
                    llChatToolsVisibleChange(false);
                }else{
                    // hide the keyboard and emoji panel before showing the tools
                    emojiLayout.hideKeyBoardView();
                    emojiLayout.hideAllViewExceptKeyBoard();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llChatToolsVisibleChange(true);
                        }
                    }, 200);
                }
            }
        }catch (Exception e){
            Logger.e(e, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (REQUEST_CODE_ASK_CAMERA_PERMISSIONS == requestCode) {
            // Any one granted entry is enough to open the camera; a permission still missing there
            // ends in selectImageFromCamera's SecurityException toast.
            for (int index = 0; index < permissions.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    selectImageFromCamera();
                    break;
                }
            }
        } else {
            // Other request codes go to the base fragment unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDialogSuccess(DialogType type) {
    }

    @Override
    public void onDialogDissmiss(DialogType type, boolean success) {
        // The recommend dialog is closed only for the recommend-house type and only after a
        // successful action.
        if (type == DialogType.TYPE_RECOMMEND_HOUSE_TO_USER && success && mRecommendDialog != null) {
            mRecommendDialog.dismiss();
        }
    }

    private synchronized void llChatToolsVisibleChange(boolean visible) {
        // Visibility is checked before posting, so repeated calls with the same value do not
        // replay the fade animation. The runnables themselves run on the UI thread.
        try {
            if (visible) {
                if (llChatTools.getVisibility() != View.VISIBLE) {
                    AndroidUtils.runOnUiThreadSafety(getActivity(), mllChatToolsCome);
                }
            } else {
                if (llChatTools.getVisibility() == View.VISIBLE) {
                    AndroidUtils.runOnUiThreadSafety(getActivity(), mllChatToolsGone);
                }
            }
        }catch (Exception e){
            Logger.e(e, false);
        }
    }

    /**
     * Wraps plain text in a typed message and takes the same optimistic path as images.
     */
    public void sendTextMessage(String text) {
        AVIMTextMessage msg = new AVIMTextMessage();
        msg.setText(text);
        sendMessage(msg);
    }

    protected void sendMessage(AVIMTypedMessage msg) {
        if (null != conversation) {
            // The message is shown at once in the sending state with the local clock as its
            // timestamp, before the server has answered.
            msg.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSending);
            msg.setTimestamp(System.currentTimeMillis());
            if (null != adapter) {
                if (null == adapter.getmData()) {
                    adapter.setmData(new ArrayList<AVIMMessage>());
                }
                adapter.getmData().add(msg);
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
            scrollToBottom();

            {
                // after three agent messages in a row, show a no-response hint once
                countAgentSent++;
                countUserSent = 0;
                if (countAgentSent >= 3 && !haveMeRemindView) {
                    haveMeRemindView = true;
                    AVIMSelfMessage message = new AVIMSelfMessage();
                    message.setFrom(TYPENORESPONSE);
                    adapter.getmData().add(message);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                }
            }

            IMClientManager.getInstance().sendMessage(conversation.getAvimConversation(), msg, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    // str carries a specific failure text and refresh forces a scroll once an
                    // alert row has been added.
                    String str = "";
                    boolean refresh = false;
                    if (e == null) {
                        // Successful sends notify the conversation list. A value of 1 in
                        // systemBlackStatus still adds a local alert row.
                        notifyConversationList();
                        if (systemBlackStatus == 1) {
                            refresh = true;
                            addLocalAlertMessage(93, "\u53d1\u9001\u5931\u8d25\uff0c\u8be5\u5ba2\u6237\u88ab\u591a\u4eba\u4e3e\u62a5\uff0c\u5df2\u88ab\u7cfb\u7edf\u62c9\u9ed1");
                        }
                    } else {
                        // keep the failed message locally so it can be resent
                        if (null != getActivity()) {
                            // The failed message is stored locally so fetchMessages and loadMore
                            // can merge it back in and resendMessage can retry it.
                            MessageDBHelper.getInstance(getActivity()).insert(msg);
                        }
                        // For error code 4315 the hundreds digit of the block status picks the
                        // alert text: 110 gives 110 / 100 % 10 = 1 and the specific text, while
                        // 210 gives 2 and the generic text.
                        if (e.getCode() == 4315) {
                            if (conversation.getConversationData().getBlockStatus() / 100 % 10 == 1) {
                                refresh = true;
                                str = "\u53d1\u9001\u5931\u8d25\uff0c\u5bf9\u65b9\u62d2\u6536\u4f60\u7684\u6d88\u606f";
                            } else {
                                refresh = true;
                            }
                            addLocalAlertMessage(93, !TextUtils.isEmpty(str) ? str : "\u53d1\u9001\u5931\u8d25");
                        }
                        if (systemBlackStatus == 1) {
                            refresh = true;
                            addLocalAlertMessage(93, "\u53d1\u9001\u5931\u8d25\uff0c\u8be5\u5ba2\u6237\u88ab\u591a\u4eba\u4e3e\u62a5\uff0c\u5df2\u88ab\u7cfb\u7edf\u62c9\u9ed1");
                        }
                    }

                    if (null != adapter) {
                        // The message's own row is refreshed to show its new status; if it is no
                        // longer in the list, the whole list is redrawn.
                        int index = adapter.getmData().indexOf(msg);
                        if (index != -1) {
                            adapter.notifyItemChanged(index);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The list scrolls only when the sent message is still the last row, or
                        // when an alert row was appended.
                        if ((index != -1 && index == adapter.getItemCount() - 1) || refresh) {
                            scrollToBottom();
                        }
                    }
                }
            });
        }
    }


    public void resendMessage(AVIMTypedMessage msg) {
        if (null != msg && null != conversation && null != adapter) {

            try {
                // The row is redrawn before the retry so its status updates right away.
                final int index = adapter.getmData().indexOf(msg);
                if (index != -1) {
                    adapter.notifyItemChanged(index);
                } else {
                    adapter.notifyDataSetChanged();
                }

                // The id is captured before sending and used as the key of the stored copy, which
                // is deleted once the retry succeeds.
                final String token = msg.getMessageId();
                IMClientManager.getInstance().sendMessage(conversation.getAvimConversation(), msg, new AVIMConversationCallback() {
                    @Override
                    public void done(AVIMException e) {
                        boolean refresh = false;
                        String str = "";
                        if (e == null) {
                            notifyConversationList();
                            MessageDBHelper.getInstance(getActivity()).delete(token);
                            if (systemBlackStatus == 1) {
                                refresh = true;
                                addLocalAlertMessage(93, "\u53d1\u9001\u5931\u8d25\uff0c\u8be5\u5ba2\u6237\u88ab\u591a\u4eba\u4e3e\u62a5\uff0c\u5df2\u88ab\u7cfb\u7edf\u62c9\u9ed1");
                            }
                        } else {
                            // On failure the row is marked failed and the stored copy stays, so
                            // the message can be retried again.
                            msg.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
                            if (e.getCode() == 4315) {
                                if (conversation.getConversationData().getBlockStatus() / 100 % 10 == 1) {
                                    refresh = true;
                                    str = "\u53d1\u9001\u5931\u8d25\uff0c\u5bf9\u65b9\u62d2\u6536\u4f60\u7684\u6d88\u606f";
                                } else {
                                    refresh = true;
                                }
                                addLocalAlertMessage(93, !TextUtils.isEmpty(str) ? str : "\u53d1\u9001\u5931\u8d25");
                            }
                            if (systemBlackStatus == 1) {
                                refresh = true;
                                addLocalAlertMessage(93, "\u53d1\u9001\u5931\u8d25\uff0c\u8be5\u5ba2\u6237\u88ab\u591a\u4eba\u4e3e\u62a5\uff0c\u5df2\u88ab\u7cfb\u7edf\u62c9\u9ed1");
                            }
                        }
                        if (null != adapter) {
                            if (index != -1) {
                                adapter.notifyItemChanged(index);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // index was taken before the send, so alert rows appended since then can
                        // leave the message no longer last; refresh still forces the scroll.
                        if ((null != adapter && index != -1 && index == adapter.getItemCount() - 1) || refresh) {
                            scrollToBottom();
                        }
                    }
                });
            } catch (Exception e) {
                AgentLog.e(TAG, "e:", e);
            }
        }
    }

    private void addLocalAlertMessage(int type, String alert) {
        // Builds a message locally in the same _lctype and _lcattrs JSON shape that fetchMessages
        // and onEvent parse, then adds it through the adapter; nothing is sent to the server.
        if (null != adapter) {
            Gson gson = new Gson();
            AVIMMessage msg = new AVIMMessage();
            msg.setTimestamp(System.currentTimeMillis());
            EsfContentVo contentVo = new EsfContentVo();
            contentVo.set_lctype(type);
            EsfContentVo.detail content = new EsfContentVo.detail();
            content.setContent(alert);
            contentVo.set_lcattrs(content);
            msg.setContent(gson.toJson(contentVo));
            adapter.addData(msg);
        }
    }

    private void notifyConversationList() {
        LCIMIMTypeMessageEvent messageEvent = new LCIMIMTypeMessageEvent();
        // The message is null, so this fragment's own onEvent returns early for this post while
        // the event still carries the conversation to other subscribers.
        messageEvent.message = null;
        messageEvent.conversation = conversation.getAvimConversation();

        EventBus.getDefault().post(messageEvent);
    }

    @Subscribe
    public void onEvent(LCIMIMTypeMessageEvent messageEvent) {
        String from = "app";
        // Events for other conversations are ignored; the ids must match exactly.
        if (null != conversation && null != messageEvent && conversation.getConversationData().getConversationId().equals(messageEvent.conversation.getConversationId())) {
            if (null == messageEvent.message) {
                return;
            }

            try {
                JSONObject msgJson = new JSONObject(messageEvent.message.getContent());
                // A missing _lcattrs makes optJSONObject return null; the resulting exception is
                // caught, and from keeps its default of "app".
                int type = msgJson.optInt("_lctype");
                from = msgJson.optJSONObject("_lcattrs").optString("from");
                String status = msgJson.optJSONObject("_lcattrs").optString("status");
                // A type 81 message whose status is APPOINT refreshes the appointment state,
                // unless the activity is finishing.
                if (type == 81 && "APPOINT".equals(status)) {
                    EsfBaseChatActivity activity = (EsfBaseChatActivity) getActivity();
                    if (activity != null) {
                        if (!activity.isFinishing()) {
                            requestLastAppointmentInfo(activity.mConversation.getConversationData().getBuyer().getId(),
                                    activity.mConversation.getConversationData().getChatHouseVoInfo().getId());
                        }
                    }
                }
            } catch (Exception e) {
                AgentLog.e(TAG, "e:", e);
            }

            // The agent's own non-system messages are skipped because sendMessage has already
            // added them to the list.
            if (!"system".equalsIgnoreCase(from) && SharedPref.getInstance().getImId().equalsIgnoreCase(messageEvent.message.getFrom())) {
                return;
            }
            if (null != adapter) {
                if (null == adapter.getmData()) {
                    adapter.setmData(new ArrayList<AVIMMessage>());
                }
                // skip the message if it is already among the last ten
                int len = 10;
                if (adapter.getmData().size() < 10) {
                    len = adapter.getmData().size();
                }
                // Only the last ten rows are compared; with four rows, len is 4 and indices 0 to 3
                // are checked. A row whose id is null throws, and the check stops there so the
                // message is appended.
                for (int i = len; i > 0; i--) {
                    try {
                        if (adapter.getmData().get(adapter.getmData().size() - i).getMessageId().equalsIgnoreCase(messageEvent.message.getMessageId())) {
                            return;
                        }
                    } catch (Exception e) {
                        AgentLog.e(TAG, "e:", e);
                        break;
                    }
                }


                adapter.getmData().add(messageEvent.message);
                // The same run counting as fetchMessages, but here every customer message counts,
                // whatever its type.
                if (SharedPref.getInstance().getImId().equalsIgnoreCase(messageEvent.message.getFrom())) {
                    countAgentSent++;
                    countUserSent = 0;
                    if (countAgentSent >= 3 && !haveMeRemindView) {
                        haveMeRemindView = true;
                        AVIMSelfMessage message = new AVIMSelfMessage();
                        message.setFrom(TYPENORESPONSE);
                        adapter.getmData().add(message);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }
                } else {
                    countAgentSent = 0;
                    countUserSent++;
                    if (countUserSent >= 3 && !haveCustomerRemindView) {
                        haveCustomerRemindView = true;
                        AVIMSelfMessage message = new AVIMSelfMessage();
                        message.setFrom(TYPEMUCHRESPONSE);
                        adapter.getmData().add(message);
                    }
                }

                // A full redraw covers the appended message plus any hint row, then the list
                // scrolls to the newest item.
                adapter.notifyDataSetChanged();
                scrollToBottom();
            }
        }
    }

    /**
     * No-op as written, so calling it does not change the conversation field.
     */
    public void setConversation(EsfConversationWrapper conversation) {

    }

    public void setRequirementAndGuide(EsfCustomerRequirementAndGuide requirementAndGuide) {

    }


    public void requestLastAppointmentInfo(long mCustomerId, long houseId) {
        RestfulNetworkManager.getInstance().getAppointmentInfo(mCustomerId, houseId, new UIDataListener<AppointmentStatusVo>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onResponse(AppointmentStatusVo response, String code, String msg) {
                // A response that arrives after the fragment is detached is dropped; otherwise the
                // activity stores it and the rows redraw against the new state.
                if (getActivity() == null) {
                    return;
                }
                ((EsfCommonChatActivity) getActivity()).setLastAppointmentStatusVo(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(AppointmentStatusVo response, String code, String msg) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {
            }
        });
    }


    @Override
    public void loadMore() {
        if (adapter.getmData() != null) {
            // Jumps to the top first, so the older page can be placed above the rows already
            // shown.
            linearLayoutManager.scrollToPositionWithOffset(0, 0);

            // The item at index 1 is treated as the oldest loaded message, and older ones are
            // inserted at index 1, so the row at index 0 keeps its place.
            AVIMMessage firstMessage = adapter.getmData().get(1);

            IMClientManager.getInstance().queryMessage(conversation.getAvimConversation(), firstMessage.getMessageId(), firstMessage.getTimestamp(), ((EsfBaseChatActivity) getActivity()).getPageSize(), new AVIMMessagesQueryCallback() {
                @Override
                public void done(final List<AVIMMessage> messages, AVIMException e) {
                    // Results are applied 1000 ms after the callback through a Handler, so the
                    // list changes on the thread that created that Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (e == null && messages != null) {
                                try {
                                    // A full page suggests more history exists: with a page size
                                    // of 20, 20 results give true and 12 give false.
                                    boolean hasMore = messages.size() < ((EsfBaseChatActivity) getActivity()).getPageSize() ? false : true;
                                    String imId = SharedPref.getInstance().getImId();
                                    if (!messages.isEmpty()) {
                                        // merge the unsent local messages within the loaded time range
                                        List<AVIMTypedMessage> moreMessages = hasMore ? MessageDBHelper.getInstance(getActivity()).findUnSendMessages(conversation.getConversationData().getConversationId(), imId,
                                                messages.get(0).getTimestamp(), messages.get(messages.size() - 1).getTimestamp()) : MessageDBHelper.getInstance(getActivity()).findUnSendMessages(conversation.getConversationData().getConversationId(), imId,
                                                0, messages.get(messages.size() - 1).getTimestamp());

                                        adapter.getmData().addAll(1, orderMessage(messages, moreMessages));
                                    } else {
                                        // no more server messages; only the older unsent local ones remain
                                        List<AVIMTypedMessage> moreMessages = MessageDBHelper.getInstance(getActivity()).findUnSendMessages(
                                                conversation.getConversationData().getConversationId(), imId, 0, adapter.getmData().get(1).getTimestamp());
                                        // With no server results, unsent messages older than the
                                        // current oldest row are added without ordering.
                                        adapter.getmData().addAll(1, moreMessages);
                                    }
                                    adapter.loadMoreComplate(hasMore);
                                    // Scrolling to the count of newly fetched messages, 40 dp from
                                    // the top, keeps the previously first row near where it was.
                                    linearLayoutManager.scrollToPositionWithOffset(messages.size(),
                                            AndroidUtils.dip2px(getActivity(), 40));
                                } catch (Exception e1) {
                                    Logger.e(e1, false);
                                }
                            } else {
                                // On an error or a null list, loading is marked complete and more
                                // may still be requested.
                                adapter.loadMoreComplate(true);
                            }
                        }
                    }, 1000);

                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rows redraw when the fragment is shown again, so appointment and status changes made
        // while hidden show up.
        if (!hidden && null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Fires when the bottom edge moves up by more than keyHeight. For example 1800 to 1000 px
        // is an 800 px move, which triggers a scroll; a 0 on either side is ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            scrollToBottom();
        }
    }

    public void selectImageFromLocal() {
        // Up to five images, with the picker's own camera entry enabled; results arrive under
        // GALLERY_REQUEST.
        Picker.from(this)
                .count(5)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(GALLERY_REQUEST);
    }

    private void recommendNewHouse(EsfImMember user) {
        // The user argument is not passed on; the new-house chooser opens for the activity only.
        NewHouseAPIImpl.gotoImChooseRecommendNewHouse(getActivity());
    }

    private void recommendSecondHouse(EsfImMember user) {
        int blockStatus = 0;
        if (conversation.getConversationData() != null) {
            // The hundreds digit of the block status is checked before systemBlackStatus, so a
            // customer-side block wins when both apply.
            blockStatus = conversation.getConversationData().getBlockStatus() / 100 % 10;
        }

        if (blockStatus == 1) {
            showToast("\u65e0\u6cd5\u914d\u76d8\uff0c\u5bf9\u65b9\u62d2\u6536\u4f60\u7684\u6d88\u606f");
        }else if(systemBlackStatus ==1){
            showToast("\u65e0\u6cd5\u914d\u76d8\uff0c\u5ba2\u6237\u5df2\u88ab\u7cfb\u7edf\u62c9\u9ed1");
        } else {
            Bundle args  = new Bundle();
            // The list page receives the member and, when known, the customer's name from
            // requirementAndGuide.
            args.putInt("houseType", 11);
            args.putSerializable("im_member", user);
            if (requirementAndGuide != null) {
                args.putString("nickname",(requirementAndGuide.name));
            }
            ARouter.getInstance().build("/esf/page/esf_common_house_list").with(args).navigation();
        }
    }

    public void selectImageFromCamera() {
        try {
            String status = Environment.getExternalStorageState();
            // Without mounted external storage no file is created and a toast is shown.
            if (Environment.MEDIA_MOUNTED.equals(status)) {
                // A new timestamped file is used for each shot, and onActivityResult reads this
                // field back.
                localCameraPath = new File(Environment.getExternalStorageDirectory(), "picture_" + System.currentTimeMillis() + ".jpeg").getAbsolutePath();
                Uri imageUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // file:// URIs may not be shared from Android 7.0 on
                    imageUri = FileProvider.getUriForFile(getContext().getApplicationContext(), "com.quavanor.mobile.agent.fileprovider", new File(localCameraPath));
                } else {
                    imageUri = Uri.fromFile(new File(localCameraPath));
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                startActivityForResult(intent, TAKE_CAMERA_REQUEST);
            } else {
                showToast("\u8bf7\u786e\u8ba4\u5df2\u7ecf\u63d2\u5165SD\u5361");
            }
        } catch (SecurityException e) {
            // A SecurityException means a camera or storage permission is still missing, so the
            // toast asks for them.
            e.printStackTrace();
            showToast("\u62cd\u7167\u5931\u8d25,\u8bf7\u786e\u8ba4\u5141\u8bb8\u4e86\u62cd\u7167\u548c\u8bfb\u5199\u6743\u9650");
        } catch (Exception e) {
            Logger.e(e, false);
        }
    }

    /**
     * Sends the image at the given path.
     *
     * @param path local image path
     */
    private void sendImage(String path) {
        // Empty paths are ignored, and a file that cannot be read throws IOException, which is
        // logged without sending.
        if (!TextUtils.isEmpty(path)) {
            try {
                sendMessage(new AVIMImageMessage(path));
            } catch (IOException e) {
                AgentLog.e(TAG, "e:", e);
            }
        }
    }

    @TargetApi(19)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and shots are ignored. Other request codes fall through the switch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST:
                    if (data == null) {
                        return;
                    }
                    List<Uri> selectedPaths = PicturePickerUtils.obtainResult(data);
                    if (null != selectedPaths) {
                        // Each picked URI becomes a file path and is sent as its own message, in
                        // pick order; one failure does not stop the rest.
                        for (Uri path : selectedPaths) {
                            try {
                                sendImage(ImConstants.getPath(getContext(), path));
                            } catch (Exception e) {
                                AgentLog.e(TAG, "e:", e);
                            }
                        }
                    }

                    break;
                case TAKE_CAMERA_REQUEST:
                    try {
                        // The photo is sent from the path stored when the camera was opened and
                        // then added to the media index.
                        sendImage(localCameraPath);
                        // make the photo visible in the gallery
                        galleryAddPic(localCameraPath);
                    } catch (Exception e) {
                        AgentLog.e(TAG, "e:", e);
                    }

                    break;
            }
        }
    }

    private void galleryAddPic(String path) {
        // Asks the media scanner to index the file so the photo shows up in gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    public void showToolBarItemRecommendHouse() {
        // Rebuilds the whole tool bar with the flag true; initToolBar replaces the pages, dots and
        // page listener.
        initToolBar(ToolbarVo.getDefaultData(true));
    }

    public void initToolBar(List<ToolbarVo> data) {

        try {
            // The pager is 100 dp tall for up to four items and 200 dp above that. Dots are made
            // visible only when there are more than eight items.
            float dp = 100;
            if (data.size() > 4) {
                if (data.size() > 8) {
                    dotView.setVisibility(View.VISIBLE);
                }
                dp = 200;
            }

            // Example: 9 items give (9 - 1) / 8 + 1 = 2 pages of 8 and 1, and 3 items give one page.
            int page = (data.size() - 1) / 8 + 1;
            List<List<ToolbarVo>> mData = new ArrayList<>();

            // The pages are subList views over the caller's list, so structural changes to that
            // list afterwards can break them.
            List<ToolbarVo> tempData = data;


            for (int i = 0; i < page; i++) {
                // at most eight items per page
                int temppage = tempData.size();
                if (temppage > 8) {
                    temppage = 8;
                }
                List<ToolbarVo> inpage = tempData.subList(0, temppage);
                tempData = tempData.subList(temppage, tempData.size());
                mData.add(inpage);
            }
            final int mDataSize = mData.size();
            ArrayList<FloatLayout> pageList = new ArrayList<>();
            // Old dots are cleared first, so rebuilding does not stack a second set. The first dot
            // starts focused.
            dotView.removeAllViews();
            for (int i = 0; i < mDataSize; i++) {
                // page indicator dots
                ImageView dotImg = new ImageView(getActivity());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    dotParams.leftMargin = AndroidUtils.dip2px(getActivity(), 4);
                    dotImg.setLayoutParams(dotParams);
                    dotImg.setImageResource(R.drawable.esf_module10_dot_gray);
                } else {
                    dotImg.setImageResource(R.drawable.esf_module10_dot_focus);
                }
                dotView.addView(dotImg);
            }
            for (int j = 0; j < mDataSize; j++) {
                List<ToolbarVo> subData = mData.get(j);
                FloatLayout inner = (FloatLayout) View.inflate(getActivity(), R.layout.esf_item_chat_toolbar_page, null);
                for (int z = 0; z < subData.size(); z++) {
                    final ToolbarVo vo = subData.get(z);
                    final View itemView = View.inflate(getActivity(), R.layout.esf_item_chat_toolbar_item, null);
                    itemView.setTag(vo);

                    FddImageLoader.loadeImage((ImageView) itemView.findViewById(R.id.iv_image),
                            TextUtils.isEmpty(vo.getImageUrl()) ? null : Uri.parse(vo.getImageUrl())).execute();

                    TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                    tvName.setText(vo.getTitle());
                    // Keeps a reference to the red tip of the item with this title for
                    // fetchMessages to show; if no item matches, the previous reference stays.
                    if(vo.getTitle().equals("\u914d\u76d8")){
                        vv_tip_red = itemView.findViewById(R.id.tv_tip_red);
                    }

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The item's ToolbarVo is read back from the view tag at click time
                            // and its URL goes through handleChatUrl.
                            Object tag = v.getTag();
                            if (null != tag && tag instanceof ToolbarVo) {
                                ToolbarVo item = (ToolbarVo) tag;
                                EsfBaseChatFragment.this.handleChatUrl(item.getUrl());
                            }
                        }
                    });
                    inner.addView(itemView);
                }
                pageList.add(inner);
            }
            ToolBarsViewPageAdapter adapter = new ToolBarsViewPageAdapter(pageList);
            LinearLayout.LayoutParams paramsVpage = (LinearLayout.LayoutParams) vpToolbar.getLayoutParams();
            vpToolbar.setAdapter(adapter);
            paramsVpage.height = AndroidUtils.dip2px(getActivity(), dp);
            vpToolbar.setLayoutParams(paramsVpage);
            // Removing the listener from the previous build keeps stale page counts from driving
            // the new dots.
            if (toolbarPageListener != null) {
                vpToolbar.removeOnPageChangeListener(toolbarPageListener);
            }
            toolbarPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mDataSize > 1) {
                        for (int i = 0; i < dotView.getChildCount(); i++) {
                            ImageView child = ((ImageView) dotView.getChildAt(i));
                            // The dot at position modulo the page count is focused and the others
                            // are grey; a single page leaves the dots unchanged.
                            if (i == position % mDataSize) {
                                child.setImageResource(R.drawable.esf_module10_dot_focus);
                            } else {
                                child.setImageResource(R.drawable.esf_module10_dot_gray);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            vpToolbar.addOnPageChangeListener(toolbarPageListener);


        } catch (Exception e) {
            // Any failure while building is logged, leaving the tool bar partly built.
            AgentLog.e(TAG, "e:", e);
        }

    }

    @Override
    public void onDestroy() {
        // An open popup is dismissed before the fragment is destroyed.
        if (smartbarPopwindow != null && smartbarPopwindow.isShowing()) {
            smartbarPopwindow.dismiss();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendHouseSuccess(RecommendHouseSuccessEvent event) {
        mSearchVo = event.getSearchVo();
    }


}
