/*
 * Runs a one-to-one chat screen with a single peer user through the `api` object. onCreate builds
 * the views and registers this activity for API callbacks. initSession then resolves the peer from
 * the "user" or "im_id" extra, activates the session, loads local history, shows the connection
 * state and fills the header from the "info" SessionInfo extra. Text, gallery or camera images and
 * recorded audio are sent from here. API callbacks such as onSendMessage, onReceiveMessage and
 * onStopTalk update the MessageAdapter and scroll the list. finish returns the current sessionInfo
 * to the caller as the "info" result extra.
 */
package com.quavanor.mobile.plugin.im;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.quavanor.mobile.plugin.im.chat.BaseChatActivity;
import com.quavanor.mobile.plugin.im.util.AudioHolder;
import com.quavanor.mobile.plugin.im.util.ChatUtils;
import com.quavanor.mobile.plugin.im.util.ImageSendTask;
import com.quavanor.mobile.plugin.im.util.ImageUtils;
import com.quavanor.mobile.plugin.im.widget.RTPullListView;
import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageType;
import com.gotye.api.GotyeUser;
import com.gotye.api.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class QJChatPageActivity extends BaseChatActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * gallery pick from a camera capture.
     */
    private static final int REQUEST_PICK_IMAGE = 0x01;
    private static final int REQUEST_CAPTURE_IMAGE = 0x02;
    /**
     * Output file handed to the camera app; it is kept in a field because the capture result
     * arrives later in onActivityResult, which reads the image back from this path.
     */
    private File cameraFile;
    /**
     * Id of the audio message now playing, set to -1 by onPlayStop; the adapter reads it through
     * getPlayingId.
     */
    private long playingId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.im_app_chatpage);
        // currentUser is needed later by sendText and isCurrentChat to build and filter messages.
        currentUser = api.getCurrentLoginUser();
        // Subscribes this activity to API callbacks; onDestroy removes the subscription again.
        api.addListener(this);
        // The peer is read before initViews so that initViews sees a non-null peer and keeps mode
        // at 0.
        peer = (GotyeUser) getIntent().getSerializableExtra("user");
        initViews();
        initSession();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Tears down the old conversation first: the previous peer's session is deactivated while
        // peer still holds it, and a fresh empty adapter keeps old messages out of the new chat.
        api.deactiveSession(peer);
        sessionInfo = null;
        peer = null;
        adapter = new MessageAdapter(this, new ArrayList<GotyeMessage>());
        messageList.setAdapter(adapter);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls in initSession and bindTargetInfo read the new
        // extras instead of the launching ones.
        setIntent(intent);
        peer = (GotyeUser) getIntent().getSerializableExtra("user");
        initSession();
    }

    //初始化会话
    private void initSession() {
        //获取用户
        peer = (GotyeUser) getIntent().getSerializableExtra("user");
        // Falls back to building a user from the "im_id" string; if that throws, peer stays null
        // and the screen closes, with finish still returning a result.
        if (peer == null) {
            String userId = getIntent().getStringExtra("im_id");
            try {
                peer = new GotyeUser(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (peer == null) {
                finish();
                return;
            }
        }

        // Only mode 0, a single-peer chat, activates the session and loads stored history.
        if (mode == 0) {
            api.activeSession(peer);
            loadLocalMessages();
        }

        // Online state 0 shows "connecting" and starts ChatService, 1 hides the banner, and any
        // other value shows the disconnected banner.
        int status = api.getOnLineState();
        if (status == 0) {
            showConnectionState(-1);
            Intent startServiceIntent = new Intent(getBaseContext(), ChatService.class);
            startService(startServiceIntent);
        } else if (status == 1) {
            showConnectionState(1);
        } else {
            showConnectionState(0);
        }
        bindTargetInfo();

        // sessionInfo is set by bindTargetInfo from the "info" extra; when the caller passed none,
        // the peer's user info is requested instead.
        if (sessionInfo == null) {
            fetchUserInfo(peer.getName());
        }
    }

    /**
     * 绑定目标的信息。
     */
    final void bindTargetInfo() {
        // The header reuses a chat-list item layout, so its date and unread-count views are hidden
        // and the divider loses its left indent.
        View targetInfoView = findViewById(R.id.target_info);
        View dateView = targetInfoView.findViewById(R.id.chat_date);
        dateView.setVisibility(View.GONE);
        View countView = targetInfoView.findViewById(R.id.chat_count);
        countView.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = null;
        View lineView = targetInfoView.findViewById(R.id.item_line);
        params = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        params.leftMargin = 0;
        lineView.setLayoutParams(params);

        // The header is rebuilt from the intent's "info" extra on every call, so callers must
        // store updated info in the intent before calling this.
        sessionInfo = (QJChatListActivity.SessionInfo) getIntent().getSerializableExtra("info");
        ImageView chatIcon = (ImageView) targetInfoView.findViewById(R.id.chat_icon);
        TextView chatName = (TextView) findViewById(R.id.chat_name);
        TextView chatContent = (TextView) targetInfoView.findViewById(R.id.chat_content);
        ImageView img = (ImageView) findViewById(R.id.chat_ext_btn);
        if (sessionInfo != null) {
            loadingView.setVisibility(View.GONE);
            targetInfoView.setVisibility(View.VISIBLE);
            ChatUtils.displayImage(sessionInfo.avatarUrl, chatIcon, imageOptions);
            chatName.setText(sessionInfo.displayName);
            chatContent.setText(sessionInfo.lastMessage);
            img.setEnabled(true);
            // State 0 shows the invite icon enabled, state 2 shows the phone icon enabled, and any
            // other state shows the invite icon disabled.
            if (sessionInfo.state == 0) {
                img.setImageResource(R.drawable.im_xicon_yaoyue);
            } else if (sessionInfo.state == 2) {
                img.setImageResource(R.drawable.im_xicon_phone);
            } else {
                img.setImageResource(R.drawable.im_xicon_yaoyue);
                img.setEnabled(false);
            }
            img.setOnClickListener(new ButtonClickListener(this));
        } else {
            // Without session info, the header falls back to the peer's nickname, or to its name
            // if the nickname is empty, with placeholder text and the default avatar.
            if (!TextUtils.isEmpty(peer.getNickname())) {
                chatName.setText(peer.getNickname());
            } else {
                chatName.setText(peer.getName());
            }
            chatContent.setText("---");
            img.setImageResource(R.drawable.im_xicon_yaoyue);
            img.setEnabled(false);
            chatIcon.setImageResource(R.drawable.im_avatar_default);
        }
    }

    @Override
    protected void onMessageUpdated(QJChatListActivity.SessionInfo sessionInfo, GotyeMessage message) {
        // Sets state 1 and writes the info back into the intent, because bindTargetInfo reads only
        // from there; with state 1 the extra button ends up disabled.
        adapter.addMessage(message);
        sessionInfo.state = 1;
        getIntent().putExtra("info", sessionInfo);
        bindTargetInfo();
    }

    /**
     * Corner radius of 12dp, converted to pixels in initViews.
     */
    float radius;

    RTPullListView messageList;
    public MessageAdapter adapter;

    EditText messageInput;
    TextView sendButton;

    TextView talkButton;
    TextView cancelText;
    FrameLayout audioDialog;
    ImageView volumeImage;

    private ImageView keyboardButton;
    private ImageView audioButton;
    ImageView moreButton;
    LinearLayout moreLayout;

    LinearLayout loadingView;
    ProgressBar loadingBar;
    TextView loadingInfo;
    TextView loadingFail;

    Handler mainHandler = new Handler();
    /**
     * Messages posted to this handler are processed by ListenerLocal.
     */
    Handler listenerHandler = new Handler(new ListenerLocal(this));
    private DisplayImageOptions imageOptions = ChatUtils.getImageOptions();


    /**
     * Null until bindTargetInfo finds an "info" extra; finish hands it back to the caller as-is.
     */
    QJChatListActivity.SessionInfo sessionInfo = null;

    GotyeUser peer;
    GotyeUser currentUser;

    /**
     * 0 means single-peer chat; session activation, history loading, incoming-message filtering
     * and user-info updates all check for it.
     */
    public int mode = 0;
    boolean recording;

    /**
     * Tells onStopTalk whether a finished recording should be sent; when false, the recorded
     * message is deleted, and onStopTalk always resets it to false.
     */
    public boolean sendAudio = false;
    /**
     * While above 0, hideMorePanel refuses to close the panel; onPlayStop resets it to -1 during
     * continuous play.
     */
    public int pendingCount = -1;
    boolean continuousPlay;

    int currentState = 0;
    int currentPosition = -1;

    /**
     * 初始化视图
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // The peer was already read in onCreate, so a non-null peer keeps the single-chat mode.
        radius = ChatUtils.dip2px(this, 12.0f);
        messageList = (RTPullListView) findViewById(R.id.ptr_message_list);
        if (peer != null) {
            mode = 0;
        }
        keyboardButton = (ImageView) findViewById(R.id.chat_keyboard);
        audioButton = (ImageView) findViewById(R.id.chat_audio);
        talkButton = (TextView) findViewById(R.id.chat_msg_audio);
        messageInput = (EditText) findViewById(R.id.chat_msg_input);
        sendButton = (TextView) findViewById(R.id.btn_send);
        moreButton = (ImageView) findViewById(R.id.more_type);
        moreLayout = (LinearLayout) findViewById(R.id.more_type_layout);
        audioDialog = (FrameLayout) findViewById(R.id.audio_dialog);
        volumeImage = (ImageView) findViewById(R.id.audio_volume);
        cancelText = (TextView) findViewById(R.id.audio_cexiao);
        loadingView = (LinearLayout) findViewById(R.id.loading_view);
        loadingBar = (ProgressBar) loadingView.findViewById(R.id.loading_bar);
        loadingInfo = (TextView) loadingView.findViewById(R.id.loading_info);
        loadingFail = (TextView) loadingView.findViewById(R.id.loading_fail);

        loadingView.setOnTouchListener(new LoadingTouchListener(this));
        loadingFail.setOnClickListener(new LoadingRetryClickListener(this));

        moreLayout.findViewById(R.id.to_gallery).setOnClickListener(this);
        moreLayout.findViewById(R.id.to_camera).setOnClickListener(this);


        keyboardButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // Starts in text mode: the input and the audio toggle are visible, while the keyboard
        // toggle and the send button stay hidden.
        keyboardButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);

        messageInput.setVisibility(View.VISIBLE);
        talkButton.setVisibility(View.GONE);

        messageInput.addTextChangedListener(new ChatInputWatcher(this));
        talkButton.setOnTouchListener(new AudioTouchListener(this));

        // The adapter starts empty; history is added later by loadLocalMessages in initSession.
        adapter = new MessageAdapter(this, new ArrayList<GotyeMessage>());
        messageList.setAdapter(adapter);
        messageList.setSelection(adapter.getCount());
        messageList.setOnTouchListener(new ListTouchListener(this));

        initListListeners();
    }

    /**
     * 发送文本消息
     *
     * @param text 消息
     */
    private void sendText(String text) {
        // Null or empty text is dropped; the text is not trimmed, so whitespace-only input is
        // still sent.
        if (!TextUtils.isEmpty(text)) {
            GotyeMessage msg = GotyeMessage.createTextMessage(currentUser, peer,
                    text);
            // The message is shown right away; onSendMessage later replaces the row's entry once
            // the API reports the send result.
            Log.d("code", String.valueOf(AppRole.sendMessage(msg)));
            adapter.addMessage(msg);
            scrollToBottom();
        }
    }

    /**
     * 添加消息
     *
     * @param msg 消息
     */
    public void addMessage(GotyeMessage msg) {
        adapter.addMessage(msg);
        scrollToBottom();
    }

    /**
     * 加载本地消息记录
     */
    private void loadLocalMessages() {
        // A null peer or a null result both become an empty list, so the adapter always receives a
        // list; the selection then moves to the last row.
        List<GotyeMessage> msgs = null;
        if (peer != null) {
            msgs = api.getLocalMessages(peer, true);
        }
        if (msgs == null) {
            msgs = new ArrayList<GotyeMessage>();
        }
        adapter.addMessages(msgs);
        messageList.setSelection(adapter.getCount() - 1);
    }

    /**
     * 设置消息列表的监听器
     */
    private void initListListeners() {
        // Pull-to-refresh loads older history; the result returns through onGetMessageList, which
        // also ends the refresh animation.
        messageList.setonRefreshListener(new RefreshListener(this));

        messageList.setOnItemLongClickListener(new ItemLongClickListener(this));

        messageList.setOnCreateContextMenuListener(new ContextMenuListener(this));
    }


    @Override
    protected void onDestroy() {
        // Stops callbacks before deactivating the session so no listener method runs against a
        // closing screen.
        api.removeListener(this);
        api.deactiveSession(peer);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the shared AudioHolder player so a voice message does not keep playing after the
        // screen leaves the foreground.
        if (AudioHolder.playing) {
            if (AudioHolder.audioPlayer != null) {
                AudioHolder.audioPlayer.stop(false);
            }
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Ends any recording and playback before the screen closes.
        api.stopTalk();
        api.stopPlay();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK with "info", even when sessionInfo is null, as happens
        // when initSession finishes for an unresolvable peer.
        Intent data = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("info", sessionInfo);
        data.putExtras(b);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden for every click, before the view id is checked.
        hideKeyboard();
        Integer id = v.getId();
        // Audio mode swaps the text field for the hold-to-talk button and closes the attachment
        // panel.
        if (id == R.id.chat_audio) {
            messageInput.setVisibility(View.GONE);
            talkButton.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.GONE);
            keyboardButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);

        } else if (id == R.id.chat_keyboard) {
            messageInput.setVisibility(View.VISIBLE);
            talkButton.setVisibility(View.GONE);
            keyboardButton.setVisibility(View.GONE);
            audioButton.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.GONE);

            // The send button appears only when the trimmed input has text; for input such as "  "
            // the more button is shown instead.
            String message = messageInput.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                moreButton.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.GONE);
            } else {
                moreButton.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.btn_send) {
            trackEvent(getContext(), "IM_发送");
            sendText(messageInput.getText().toString());
            // The input is cleared after every send attempt, even when sendText dropped empty
            // text.
            messageInput.setText("");

        } else if (id == R.id.more_type) {
            if (moreLayout.getVisibility() == View.VISIBLE) {
                moreLayout.setVisibility(View.GONE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.to_gallery) {
            pickImageFromGallery();
        } else if (id == R.id.to_camera) {
            takePhoto();
        }
    }

    /**
     * 点击消息时隐藏键盘
     *
     * @param msg 消息
     */
    public void onMessageClick(GotyeMessage msg) {
        hideKeyboard();
    }

    /**
     * 隐藏+号弹出框
     */
    public void hideMorePanel() {
        // A positive pendingCount keeps the panel open and shows a wait toast; values of -1 or 0
        // close it.
        if (pendingCount > 0) {
            Toast.makeText(this, "请稍后...", Toast.LENGTH_SHORT).show();
        } else {
            moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        ((InputMethodManager) getApplicationContext()
                .getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(messageInput.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 从图库获取图片
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/jpeg");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 拍摄
     */
    private void takePhoto() {
        openCamera();
    }

    public void openCamera() {
        // Photos are written to external storage, so capture is refused with a toast when no SD
        // card is present.
        if (!ChatUtils.hasSdCard()) {
            Toast.makeText(getApplicationContext(), "SD卡不存在，不能拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file name is the current time in milliseconds plus ".jpg"; mkdirs creates the app
        // folder if needed before the camera writes there.
        cameraFile = new File(PathUtil.getAppFIlePath() + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(cameraFile)), REQUEST_CAPTURE_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery pick is accepted whenever data carries a URI, without checking resultCode; the
        // URI is turned into a file path before sending.
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    String path = ImageUtils.getPath(this, selectedImage);
                    sendImage(path);
                }
            }
        } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
            // The camera returns no data here, so success is judged by RESULT_OK and by the output
            // file actually existing.
            if (resultCode == RESULT_OK) {
                if (cameraFile != null && cameraFile.exists()) {
                    sendImage(cameraFile.getAbsolutePath());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 发送图片
     *
     * @param path 图片地址
     */
    private void sendImage(String path) {
        // Reading and sending the image is done by ImageSendTask for the current peer.
        new ImageSendTask(this, peer).execute(path);
    }

    /**
     * 设置正在播放的语音
     *
     * @param id 语音播放位置
     */
    public void setPlayingId(long id) {
        this.playingId = id;
        // Refreshes the whole list so rows can redraw their playing indicator.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取正在播放的语音
     *
     * @return 语音播放位置
     */
    public long getPlayingId() {
        return playingId;
    }


    /**
     * 发送消息的监听器
     *
     * @param code
     * @param msg
     */
    @Override
    public void onSendMessage(int code, GotyeMessage msg) {
        // Updates the row already added by sendText or onStopTalk with the send result.
        adapter.updateMessage(msg);
        if (msg.getType() == GotyeMessageType.GotyeMessageTypeAudio) {
        }
        messageList.setSelection(adapter.getCount());
    }

    /**
     * 消息广播的监听器
     *
     * @param code
     * @param msg
     */
    @Override
    public void onReceiveMessage(int code, GotyeMessage msg) {
        // Messages are accepted only in single-chat mode and only when sent by the peer to the
        // current user.
        if (mode == 0 && isCurrentChat(msg)) {

            adapter.addMessage(msg);
            messageList.setSelection(adapter.getCount());
            //下载消息，然后根据不同的类型进行处理
            api.downloadMessage(msg);
            if (msg.getType() == GotyeMessageType.GotyeMessageTypeImage) {
                api.downloadMedia(msg.getMedia().getPath());
            }
            // Extra data is parsed as UTF-8 JSON; a "type" of "4" runs MarketSwitchListener on the
            // UI thread, and bad JSON or a missing "type" is only logged.
            byte[] ex = msg.getExtraData();

            if (ex != null) {
                try {
                    JSONObject obj = new JSONObject(new String(ex, "UTF-8"));
                    String type = obj.getString("type");
                    if ("4".equals(type)) {
                        runOnUiThread(new MarketSwitchListener(this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private boolean isCurrentChat(GotyeMessage msg) {
        // A null sender gives false; otherwise, for example, a message from the peer's name to the
        // current user's name gives true.
        return null != msg.getSender() && peer.getName().equals(msg.getSender().getName()) && currentUser.getName().equals(msg.getReceiver().getName());
    }

    /**
     * 下载的监听器
     *
     * @param code
     * @param msg
     */
    @Override
    public void onDownloadMessage(int code, GotyeMessage msg) {
        // Audio messages without extra data are decoded after download.
        if (msg.getType() == GotyeMessageType.GotyeMessageTypeAudio) {
            if (msg.getExtraData() == null) {
                api.decodeMessage(msg);
            }
        }
    }

    /**
     * 获取消息的监听器
     *
     * @param code
     * @param msgs
     */
    @Override
    public void onGetMessageList(int code, List<GotyeMessage> msgs) {
        // Local messages are reloaded after a history request; a null list shows a "no history"
        // toast.
        if (mode == 0) {
            List<GotyeMessage> localMsgs = api.getLocalMessages(peer, false);
            if (localMsgs != null) {
                adapter.addMessages(localMsgs);
            } else {
                Toast.makeText(getContext(), "没有历史记录", Toast.LENGTH_SHORT).show();
            }

        }
        // The refresh state is always cleared, whatever the mode or the result.
        adapter.notifyDataSetInvalidated();
        messageList.onRefreshComplete();
    }

    /**
     * 开始说话的监听器
     *
     * @param code
     * @param started
     */
    @Override
    public void onStartTalk(int code, boolean started, int maxMillisecond, GotyeChatTarget target) {
        Log.e("player", "onStartTalk:" + started);

    }

    /**
     * 停止说话的监听器
     *
     * @param msg
     * @param canceled
     */
    @Override
    public void onStopTalk(int code, GotyeMessage msg, boolean canceled) {
        Log.e("player", "onStopTalk");
        // When sendAudio is false, the recording was cancelled, and any produced message is
        // deleted.
        if (!sendAudio) {
            if (msg != null) {
                GotyeAPI.getInstance().deleteMessage(msg);
            }
        } else {
            sendAudio = false;
            // A nonzero code or a null message both show a "too short" toast; otherwise the audio
            // is decoded, sent, added to the list and scrolled into view.
            if (code != 0) {
                Toast.makeText(getContext(), "时间太短...", Toast.LENGTH_SHORT).show();
            } else {
                if (msg == null) {
                    Toast.makeText(getContext(), "时间太短...", Toast.LENGTH_SHORT).show();
                } else {
                    api.decodeMessage(msg);
                    AppRole.sendMessage(msg);
                    adapter.addMessage(msg);
                    scrollToBottom();
                }

            }
        }

    }

    /**
     * 播放开始的监听器
     *
     * @param msg
     */
    @Override
    public void onPlayStart(int code, GotyeMessage msg) {
        Log.e("player", "onPlayStart");

    }

    @Override
    public void onPlaying(int code, int currentPos) {
        Log.e("player", "onPlaying");

    }

    /**
     * 播放结束的监听器
     */
    @Override
    public void onPlayStop(int code) {
        Log.e("player", "onPlayStop");
        // Clears the playing marker; during continuous play, pendingCount returns to -1 so the
        // more panel can close again.
        setPlayingId(-1);
        if (continuousPlay) {
            pendingCount = -1;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取用户信息的监听器
     *
     * @param code
     * @param user
     */
    @Override
    public void onRequestUserInfo(int code, GotyeUser user) {
        // Replaces the peer only when the returned user has the same name, so a reply for another
        // user is ignored.
        if (mode == 0 && user.getName().equals(peer.getName())) {
            peer = user;
        }

    }

    /**
     * 下载
     *
     * @param code
     * @param localPath
     * @param remotePath
     */
    @Override
    public void onDownloadMedia(int code, String localPath, String remotePath) {
        adapter.notifyDataSetChanged();
    }

    /***
     * 举报
     *
     * @param code
     * @param msg
     */
    @Override
    public void onReport(int code, GotyeMessage msg) {
        // Code 0 is reported as success; any other code shows a failure toast.
        if (code == 0) {
            Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "举报失败", Toast.LENGTH_SHORT).show();
        }
        super.onReport(code, msg);
    }

    /**
     * @param code
     * @param user 自己的用户对象
     */
    @Override
    public void onLogin(int code, GotyeUser user) {
        showConnectionState(1);
    }

    /**
     * @param code
     */
    @Override
    public void onLogout(int code) {
        showConnectionState(0);
    }

    /**
     * @param code
     * @param user 自己的用户对象
     */
    @Override
    public void onReconnecting(int code, GotyeUser user) {
        showConnectionState(-1);
    }

    /**
     * 显示连接状态
     *
     * @param state 状态
     */
    private void showConnectionState(int state) {
        // 1 hides the banner; -1 shows a spinner with "connecting" text; any other value shows the
        // error icon with "not connected" text.
        if (state == 1) {
            findViewById(R.id.error_tip).setVisibility(View.GONE);
        } else {
            findViewById(R.id.error_tip).setVisibility(View.VISIBLE);
            if (state == -1) {
                findViewById(R.id.loading).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.showText)).setText("连接中...");
                findViewById(R.id.error_tip_icon).setVisibility(View.GONE);
            } else {
                findViewById(R.id.loading).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.showText)).setText("未连接");
                findViewById(R.id.error_tip_icon).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottom() {
        if (adapter != null) {
            // Chooses whether the list stacks from the bottom based on how many rows are visible
            // compared with the total count.
            if (messageList.getLastVisiblePosition() - messageList.getFirstVisiblePosition() <= messageList.getCount()) {
                messageList.setStackFromBottom(false);
            } else {
                // 超过长度到底部
                messageList.setStackFromBottom(true);
            }
            // FlatSwitchListener runs 300 ms later on the main thread, after the list has laid out
            // the new row.
            mainHandler.postDelayed(new FlatSwitchListener(this), 300);
            // Header views shift adapter positions; for example, 10 messages and 1 header select
            // position 10, the last message.
            messageList.setSelection(adapter.getCount() + messageList.getHeaderViewsCount() - 1);
        }
    }

    /**
     * 更新声音
     *
     * @param volume 音量
     */
    private void updateVolumeIcon(int volume) {
        // Volume is split into twelve bands, where louder input gives lower-numbered drawables;
        // for example, 0x30 lies in [0x2a, 0x3f) and shows yuying10, and anything from 0xe9 up
        // shows yuying01.
        if (volume < 0x15) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying12);
        } else if (volume >= 0x15 && volume < 0x2a) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying11);
        } else if (volume >= 0x2a && volume < 0x3f) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying10);
        } else if (volume >= 0x3F && volume < 0x55) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying09);
        } else if (volume >= 0x55 && volume < 0x6a) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying08);
        } else if (volume >= 0x6a && volume < 0x7f) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying07);
        } else if (volume >= 0x7f && volume < 0x94) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying06);
        } else if (volume >= 0x94 && volume < 0xAa) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying05);
        } else if (volume >= 0xAa && volume < 0xbf) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying04);
        } else if (volume >= 0xbf && volume < 0xd4) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying03);
        } else if (volume >= 0xd4 && volume < 0xe9) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying02);
        } else if (volume >= 0xe9) {
            volumeImage.setImageResource(R.drawable.im_clip_yuying01);
        }
    }

    /***
     * 获取用户信息
     *
     * @param name
     */
    final void fetchUserInfo(String name) {
        // Requests user info for the current peer's name, passed to UserInfoTask as a one-element
        // list.
        new UserInfoTask(this).execute(Arrays.asList(peer.getName()));
    }

}
