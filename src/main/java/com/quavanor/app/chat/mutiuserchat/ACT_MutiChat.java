/*
 * Runs the group chat screen for one circle, identified by the group id taken from the launching
 * intent. Messages are shown from the local database first; when fewer than 15 rows exist, or when
 * the connection comes back, pages are fetched from the history endpoint. Text, clipboard image,
 * camera or gallery image, project card and recorded voice messages are each built as an ImMessage
 * and shown through the ChatAdapter. Image and voice files go to FddFileManager before
 * imSingleton.sendMessage is called. imSingleton delivers incoming messages, status changes and
 * connection events to this activity. Per-user flags and the last-read message time are kept in
 * the "message_read" preferences.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CircleAnnounceListEntity;
import com.quavanor.app.bean.ImHistoryEntity;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.chat.photo.ImageAttr;
import com.quavanor.app.chat.photo.ImageBucketChooseActivity;
import com.quavanor.app.chat.photo.ImageItem;
import com.quavanor.app.chat.photo.SendImageMessageTask;
import com.quavanor.app.chat.sound.RecordListener;
import com.quavanor.app.chat.sound.SoundPlayUtils;
import com.quavanor.app.chat.sound.SpeexRecorder;
import com.quavanor.app.chat.sound.VoiceProgressDialog;
import com.quavanor.app.chat.utils.FddFileManager;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.chat.xlistview.XListView;
import com.quavanor.app.chat.xlistview.XListView.IXListViewListener;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.dialog.ChatClipboardImageDialogFragment;
import com.quavanor.app.fragment.dialog.ChatSendPropertyDialogFragment;
import com.quavanor.app.fragment.dialog.MutiChatDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.oceanstack.sdkandroid.UploadResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, list touches, IM events, recorder start and stop, and list
 * loading; imSingleton holds a reference to it from initViews2 until onDestroy.
 */
public class ACT_MutiChat extends BaseActivity implements OnClickListener,
OnTouchListener, ImNotifyListener, RecordListener, IXListViewListener {

	private static final String TAG = ACT_MutiChat.class.getSimpleName();

	/**
	 * Page size for the history endpoint; a local page shorter than this also marks local history
	 * as exhausted in onLoadMore.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * The request codes REQUEST_CAMERA, REQUEST_SELECT_PROJECT, REQUEST_FINISH and
	 * REQUEST_CODE_REFRESH are told apart in onActivityResult.
	 */
	private static final int REQUEST_CAMERA = 0;
	private static final int REQUEST_SELECT_PROJECT = 1;
	/**
	 * Used when the circle info screen is opened first; a RESULT_OK from it closes this chat as
	 * well.
	 */
	private static final int REQUEST_FINISH = 2;
	public static final int REQUEST_CODE_REFRESH = 136;

	private XListView listView = null;
	private EditText inputEditText = null;
	private Button sendButton;
	private ChatAdapter chatAdapter;
	/**
	 * Counts messages that arrived while the user was scrolled away from the end; scrollToLatest
	 * and updateUnreadOrScroll set it back to zero.
	 */
	private int unreadCount;

	private VoiceProgressDialog voiceDialog;
	/**
	 * Values 1 to 4 select the analytics event names used throughout; intents without a "type"
	 * extra default to 1.
	 */
	public int chatType;
	public String titleName;
	private SharedPreferences readPrefs;
	private SharedPreferences announcePrefs;

	private long projectId;
	/**
	 * Passed to the circle info screen and the more dialog as the admin flag, and part of the
	 * check that skips the circle info screen.
	 */
	private boolean accessible;
	private String groupId;

	private ImSingleton imSingleton;
	/**
	 * Set true in initChatState and false in onPause; onResume uses it with pendingReload to tell
	 * that the screen came back from another activity.
	 */
	private boolean isActive;
	/**
	 * Set when the circle info screen is shown instead of the chat, so that onResume loads the
	 * local messages on return.
	 */
	private boolean pendingReload;

	private LinearLayout btnContainer;
	private RelativeLayout announceLayout; // 圈子公告
	private LinearLayout bottomLayout;

	private ImageView switchButton;
	private LinearLayout chatMsgLayout;
	private ImageView moreButton;

	private ImageView moreImageButton;
	private Button voiceButton;
	/**
	 * Set while the finger is outside the input row during recording; onRecordStop then drops the
	 * recording instead of sending it.
	 */
	private boolean cancelRecording;

	private ImageView announceCloseView;
	private TextView announceContentView;
	private TextView announceTitleView;
	private Button announceDetailButton;

	/******* 图片相关 **/
	private String cameraImagePath;
	// 历史记录相关
	private long lastMsgTime;
	/**
	 * Created fresh by each startRecording call; it stays null until the first recording, so the
	 * touch handler checks for null before stopping it.
	 */
	private SpeexRecorder speexRecorder;

	/** 语音保存路径 */
	private String recordPath = "";
	/** 语音按下时间 */
	private long recordStartTime = 0L;

	/**
	 * Set once local database pages run out; after that, every onLoadMore goes straight to the
	 * network.
	 */
	private boolean historyEnd;
	private boolean noMoreHistory; // 为true时，表示该用户的已经没有历史记录了。

	/**
	 * Created with the activity on the main thread; IM and recorder callbacks post through it to
	 * touch views.
	 */
	private Handler handler = new Handler();

	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	protected void initViews() {
		// Soft input behaviour depends on the API level: pan on 23 and above, always hidden below.
		super.initViews();
		if (Build.VERSION.SDK_INT >= 23){
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}else {
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		// Holds the first-enter flags and last message times, keyed by user id and group id.
		readPrefs = getAppContext().getSharedPreferences("message_read",
				MODE_APPEND);
		// initViews2 must run first: it sets imSingleton and the views that initChatState and
		// loadAnnouncement use.
		initViews2();
		initChatState();
	}

	private void initChatState() {
		if (!TextUtils.isEmpty(titleName)) {
			setTitle(titleName);
		}
		isActive = true;
		cameraImagePath = "";
		historyEnd = false;
		// The circle info screen is shown for types 1 and 2 unless this user has entered the group
		// before and is accessible. For example, type 1 on a first visit has no flag yet, so info
		// is shown; on a later visit with accessible true the chat opens directly; with accessible
		// false, info is always shown.
		if ((chatType == 1 || chatType == 2)
				&& !(isFirstEnter(imSingleton.getUserId(), groupId) && accessible)) {
			pendingReload = true;
			Act_CircleInfo.startCircleInfoForResult(ACT_MutiChat.this, groupId, titleName, accessible, chatType, REQUEST_FINISH);
			// The flag is written before the user returns, so the next visit of an accessible user
			// skips the info screen.
			markFirstEnter(imSingleton.getUserId(), groupId);
			// Tells the caller of this activity that it was opened successfully even though the
			// info screen is on top.
			setResult(Activity.RESULT_OK);
		} else {
			onEnterChat();
		}
	}

	/**
	 * Records an analytics event for the circle type, then loads the cached messages and the
	 * newest announcement; it is not called on the pendingReload path in onResume.
	 */
	private void onEnterChat() {
		if (chatType == 1) {
			EventLog.trackEvent(getAppContext(), "圈子_金银牌俱乐部");
			FddEvent.onEvent("金牌俱乐部_进入圈子按钮?agentId=" + getUserId());
		} else if (chatType == 2) {
			EventLog.trackEvent(getAppContext(), "圈子_金牌大讲堂");
		} else if (chatType == 3) {
			EventLog.trackEventWithParams(getAppContext(), "圈子_城市圈子", "cityName",
					titleName);
		} else if (chatType == 4) {
			EventLog.trackEventWithParams(getAppContext(), "圈子_项目圈子",
					"projectName", titleName);
		}

		loadLocalMessages();
		loadAnnouncement();
	}

	// 拉取公告
	private void loadAnnouncement() {
		announcePrefs = getAppContext().getSharedPreferences("announce_read",
				MODE_APPEND);

		// Once more than 10000 read markers pile up, the whole store is wiped, so old
		// announcements can show again.
		if (announcePrefs.getAll() != null
				&& announcePrefs.getAll().size() > 10000) {
			announcePrefs.edit().clear().commit();
		}

		String url = "/agents/" + imSingleton.getUserId() + "/groups/" + groupId
				+ "/announces";
		JSONObject jsonCircleObject = new JSONObject();
		try {
			/**
			 * 取最新的一条
			 */
			jsonCircleObject.put("pageNo", 0);
			// Page 0 with size 1 asks only for the newest announcement.
			jsonCircleObject.put("pageSize", 1);
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}

		NetJson.getInstance(getAppContext()).get(url,
				jsonCircleObject.toString(), new I_OnAttachJson() {

					@Override
					public void showLoading(boolean show) {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onBody(String body) {
						Gson gson = new Gson();
						final List<CircleAnnounceListEntity> circleAnnounceList = gson
								.fromJson(
										body,
										new TypeToken<List<CircleAnnounceListEntity>>() {
										}.getType());
						if (circleAnnounceList != null
								&& circleAnnounceList.size() > 0) {
							// An announcement stays hidden once its "userId_announceId" key is
							// true; both the close button and the detail button write that key.
							if (announcePrefs.getBoolean(imSingleton.getUserId()
									+ "_" + circleAnnounceList.get(0).announceId, false)) {
								announceLayout.setVisibility(View.GONE);
							} else {
								announceLayout.setVisibility(View.VISIBLE);
								announceTitleView
										.setText(circleAnnounceList.get(0).subject);
								announceContentView
										.setText(circleAnnounceList.get(0).content);
								announceCloseView
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												if (chatType == 1) {
													EventLog.trackEvent(
															getAppContext(),
															"金银牌俱乐部_公告关闭");
												} else if (chatType == 2) {
													EventLog.trackEvent(
															getAppContext(),
															"金牌大讲堂_公告关闭");
												} else if (chatType == 3) {
													EventLog.trackEvent(
															getAppContext(),
															"城市圈子_公告关闭");
												} else if (chatType == 4) {
													EventLog.trackEvent(
															getAppContext(),
															"项目圈子_公告关闭");
												}
												EventLog.trackEvent(getAppContext(), "圈子_公告关闭");
												// Commits the read marker right away, so the banner
												// stays hidden on the next visit even if the
												// activity is killed.
												Editor ed = announcePrefs.edit();
												ed.putBoolean(imSingleton.getUserId()+"_"+
														circleAnnounceList.get(0).announceId, true);
												ed.commit();
												announceLayout
														.setVisibility(View.GONE);
											}
										});
								announceDetailButton
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												if (chatType == 1) {
													EventLog.trackEvent(
															getAppContext(),
															"金银牌俱乐部_公告查看详情");
												} else if (chatType == 2) {
													EventLog.trackEvent(
															getAppContext(),
															"金牌大讲堂_公告查看详情");
												} else if (chatType == 3) {
													EventLog.trackEvent(
															getAppContext(),
															"城市圈子_公告查看详情");
												} else if (chatType == 4) {
													EventLog.trackEvent(
															getAppContext(),
															"项目圈子_公告查看详情");
												}
												EventLog.trackEvent(getAppContext(), "圈子_公告查看详情");
												Editor ed = announcePrefs.edit();
												ed.putBoolean(imSingleton.getUserId()+"_"+
														circleAnnounceList.get(0).announceId, true);
												ed.commit();
												// Announcements without a url open the native detail
												// screen by id; those with a url open it in the web
												// view.
												if(TextUtils.isEmpty(circleAnnounceList.get(0).url)){
													ACT_AnnounceDetail.start(
															ACT_MutiChat.this,
															circleAnnounceList
																	.get(0).announceId, groupId);
												}else{
													// h5详情
													WebViewActivity.start(
															ACT_MutiChat.this, circleAnnounceList.get(0).url, "公告详情", true);
												}
												announceLayout
														.setVisibility(View.GONE);
											}
										});

							}

						} else {
							// An empty or unparsable list hides the banner.
							announceLayout.setVisibility(View.GONE);
						}

					}

					@Override
					public boolean handleError(int errno, String error) {
						// Errors from the announcement request leave the banner as laid out.
						return true;
					}
				});

	}

	@Override
	protected void initParams() {
		super.initParams();
		Intent intent = getIntent();
		if (intent != null) {
			handlePushIntent(intent);
		}
	}

	/**
	 * Reads the circle parameters from an intent; it is used both at creation and when a new
	 * intent arrives without images. Missing extras give accessible false, type 1 and projectId 0.
	 */
	private void handlePushIntent(Intent intent) {
		groupId = intent.getStringExtra("groupId");
		titleName = intent.getStringExtra("titleName");
		accessible = intent.getBooleanExtra("accessible", false);
		chatType = intent.getIntExtra("type", 1);
		projectId = intent.getLongExtra("projectId", 0);
	}

	/**
	 * 初始化布局及控件监听
	 */
	private void initViews2() {
		imSingleton = ImSingleton.getInstance();
		imSingleton.addNotifyListener(this);
		rightView.setVisibility(View.GONE);

		switchButton = (ImageView) findViewById(R.id.iv_switch);
		switchButton.setOnClickListener(this);
		voiceButton = (Button) findViewById(R.id.btn_voice);
		chatMsgLayout = (LinearLayout) findViewById(R.id.ll_chat_msg);
		// Push-to-talk: press starts recording after the audio permission check, moving outside
		// the input row arms cancel, and release or cancel stops the recorder, which then reports
		// back through onRecordStop.
		voiceButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					EventLog.trackEvent(getAppContext(), "圈子_按住说话");
					scrollToLatest();
					String permission[] = {Manifest.permission.RECORD_AUDIO};
					Acp.getInstance(getAppContext()).request(new AcpOptions.Builder()
									.setPermissions(permission)
									.build(), new AcpListener() {
								@Override
								public void onGranted() {
									Log.e("read", "相应的权限获得成功了！");

									// Recording starts only if permission was granted on an
									// earlier press. On the very first grant the flag is still
									// false, so that press only sets it, and the user must press
									// again.
									if (AppSpManager.getInstance(getApplicationContext()).getIsSuccessRequestAudioPermission()) {
										startRecording();
									}

									AppSpManager.getInstance(getApplicationContext()).setIsSuccessRequestAudioPermission(true);

								}


								@Override
								public void onDenied(List<String> list) {
								}
							});

					break;

				case MotionEvent.ACTION_MOVE:
					Rect rect = new Rect();
					// The cancel zone is anything outside the visible bounds of the input row,
					// compared in raw screen coordinates.
					chatMsgLayout.getGlobalVisibleRect(rect);
					int x = (int) event.getRawX();
					int y = (int) event.getRawY();
					if (!rect.contains(x, y)) {
						cancelRecording = true;
					} else {
						cancelRecording = false;
					}
					if (voiceDialog != null) {
						if (cancelRecording) {
							voiceDialog.showCancelIcon();
							// The paused flag and message change only the dialog; the recorder
							// keeps running until release.
							voiceDialog.paused = true;
							voiceDialog.setMessage("松开手指，取消发送");
						} else {
							voiceDialog.paused = false;
							voiceDialog.setMessage("手指上滑，取消录音");
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					Log.d("chat_page", "onTouch action=ACTION_UP"
							+ event.getAction());
					if (speexRecorder != null) {
						speexRecorder.setRecording(false);
					}
					Log.d("chat_page", "after stopTalk action="
							+ event.getAction());
					voiceButton.setText("按住说话");
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_OUTSIDE:
					if (speexRecorder != null) {
						speexRecorder.setRecording(false);
					}
					voiceButton.setText("按住说话");
					break;
				default:
					break;
				}

				// Returning false leaves the event to the button's own touch handling as well.
				return false;
			}

		});
		LinearLayout headContainer = (LinearLayout) findViewById(R.id.llRight);
		// Clears whatever the base layout put in the right header slot before adding the
		// announcement and more icons.
		headContainer.removeAllViewsInLayout();
		View v_header_notice = View.inflate(getAppContext(),
				R.layout.chat_header_notice, null);
		v_header_notice.findViewById(R.id.img).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 公告列表
						if (chatType == 1) {
							EventLog.trackEvent(getAppContext(), "金银牌俱乐部_圈子公告");
						} else if (chatType == 2) {
							EventLog.trackEvent(getAppContext(), "金牌大讲堂_圈子公告");
						} else if (chatType == 3) {
							EventLog.trackEvent(getAppContext(), "城市圈子_圈子公告");
						} else if (chatType == 4) {
							EventLog.trackEvent(getAppContext(), "项目圈子_圈子公告");
						}
						EventLog.trackEvent(getAppContext(), "圈子_公告");
						Intent intent = new Intent(getAppContext(),
								ACT_AnnounceList.class);
						intent.putExtra("groupId", groupId);
						intent.putExtra("circleType", chatType);
						startActivity(intent);
					}
				});

		moreButton = (ImageView) v_header_notice.findViewById(R.id.iv_more);

		moreButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showMoreDialog();
			}

			private void showMoreDialog() {
				MutiChatDialogFragment mutiChatDialogFragment = new MutiChatDialogFragment.Builder(
						getAppContext()).setChatType(chatType).setAdmin(accessible)
						.setCircleId(groupId).setProjectId(projectId).setExtraInfo(titleName).build();
				mutiChatDialogFragment.show(getSupportFragmentManager(), "dialog");
			}
		});

		headContainer.addView(v_header_notice);
		listView = (XListView) findViewById(R.id.lv_chat);
		// Raises list scroll friction tenfold, so flings stop sooner.
		listView.setFriction(ViewConfiguration.getScrollFriction() * 10);
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnTouchListener(this);
		listView.setFocusable(true);
		listView.setFocusableInTouchMode(true);
		// 回一次底部
		scrollListToBottom();

		inputEditText = (EditText) findViewById(R.id.et_chat_msg_input);
		inputEditText.setFocusable(true);
		inputEditText.setFocusableInTouchMode(true);
		inputEditText.requestFocus();
		inputEditText.setOnClickListener(this);
		inputEditText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View view, boolean focus) {
						// When the input loses focus, the more button comes back even if text is
						// still in the box.
						if (!focus) {
							moreButton.setVisibility(View.VISIBLE);
							sendButton.setVisibility(View.GONE);
						}
					}
				});
		inputEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Send and more share one slot: any text shows send, and an empty box shows more.
				if (s.length() > 0) {
					moreButton.setVisibility(View.GONE);
					sendButton.setVisibility(View.VISIBLE);

				} else {
					moreButton.setVisibility(View.VISIBLE);
					sendButton.setVisibility(View.GONE);

				}
				// When the exact placeholder text is pasted and imSingleton holds a current
				// message, the box is cleared and the clipboard image confirm dialog opens
				// instead.
				if(!TextUtils.isEmpty(s) && s.toString().equals("[示例图片]")){
					if(imSingleton != null && imSingleton.getCurrentMessage() != null){
						inputEditText.setText("");
						showClipboardImageDialog();
					}
				}
			}
		});

		moreImageButton = (ImageView) findViewById(R.id.iv_chat_more);
		moreImageButton.setOnClickListener(this);

		btnContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
		findViewById(R.id.btn_picture).setOnClickListener(this);
		findViewById(R.id.btn_take_picture).setOnClickListener(this);
		findViewById(R.id.btn_project).setOnClickListener(this);

		bottomLayout = (LinearLayout) findViewById(R.id.chat_btm);

		// 圈子公告
		announceLayout = (RelativeLayout) findViewById(R.id.rl_announce);
		announceCloseView = (ImageView) findViewById(R.id.iv_close);
		announceContentView = (TextView) findViewById(R.id.tv_announce_content);
		announceTitleView = (TextView) findViewById(R.id.tv_announce_title);
		announceDetailButton = (Button) findViewById(R.id.btn_detaill);

		// 绑定按钮事件
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);

	}
	private void showClipboardImageDialog(){
		// Dialog preview size comes from the current message's width and height through
		// ImageAttr.computeSize.
		ImageAttr attr = new ImageAttr(imSingleton.getCurrentMessage().width, imSingleton.getCurrentMessage().height, getAppContext());
		attr = attr.computeSize();
		ChatClipboardImageDialogFragment dialogFragment = new ChatClipboardImageDialogFragment.Builder(this).setImageAttr(attr).setImSession(imSingleton).setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sendClipboardImage();
			}
		}).build();
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.add(dialogFragment, "sendClipboardImage");
		trans.commit();
	}
	/**
	 * Builds a type 3 image message from the current message's already uploaded URL and size;
	 * progress is set to 100 because no upload happens here.
	 */
	private void sendClipboardImage(){
		final ImMessage message = new ImMessage();
		message.type = 3;
		message.fromId = "" + ImSingleton.getInstance().getUserId();
		// Message ids are "userId_" plus System.nanoTime(), the same scheme used for every
		// outgoing message in this class.
		message.msgId = ImSingleton.getInstance().getUserId() + "_"
				+ System.nanoTime();
		message.status = 0;
		message.toJid = groupId + "@gc.chatapp.example";

		message.imageUrl = imSingleton.getCurrentMessage().imageUrl;
		message.imagePath = imSingleton.getCurrentMessage().imagePath;
		message.height = imSingleton.getCurrentMessage().height;
		message.width = imSingleton.getCurrentMessage().width;
		message.progress = 100;

		message.chatId = groupId;
		scrollToLatest();
		// The message is appended 300 ms after the list is told to scroll to the end.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				appendMessage(message);
			}
		}, 300);
	}
	/**
	 * Adds a thumbnail query to non-empty URLs, for example "u" with 200 and 100 gives
	 * "u?imageMogr2/thumbnail/200x100"; null or empty input is returned unchanged.
	 */
	public String buildThumbnailUrl(String url, int width, int height){
		if (!TextUtils.isEmpty(url)) {
			url += "?imageMogr2/thumbnail/"+width+"x"+height;
		}
		return url;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * 滚动到底部
	 */
	public void scrollListToBottom() {
		// Only asks for focus, layout and a scroll pass; it does not set a selection, unlike
		// scrollToLatest.
		listView.requestFocus();
		listView.requestLayout();
		listView.computeScroll();
	}

	/**
	 * 发送文本消息，默认文本消息2
	 */
	private void sendTextMessage() {
		// Validation runs in order: empty, whitespace only, then longer than 1000 chars, each with
		// its own toast. For example, "   " fails the second check. The box is cleared only when
		// the message is sent.
		String content = inputEditText.getText().toString();
		ImMessage message = new ImMessage();
		message.toJid = groupId + "@gc.chatapp.example";
		message.status = 0;
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(getAppContext(), "发送消息不能为空", Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(content.trim())) {
			Toast.makeText(getAppContext(), "不能发送空白消息", Toast.LENGTH_SHORT).show();
		} else if (content.length() > 1000) {
			Toast.makeText(getAppContext(), "消息字符超过1000字，请重新编辑",
					Toast.LENGTH_SHORT).show();
		} else {
			message.content = content;
			message.type = 2;
			message.msgId = imSingleton.getUserId() + "_" + System.nanoTime();
			message.chatId = groupId;
			message.fromId = "" + imSingleton.getUserId();
			appendMessage(message);
			inputEditText.setText("");
		}
	}

	/**
	 * Hands the message to imSingleton first and then shows it; displayMessage does the same two
	 * steps in the opposite order.
	 */
	public void appendMessage(ImMessage message) {
		imSingleton.sendMessage(message);
		chatAdapter.addMessage(message);

	}

	/**
	 * 直接从本地数据库拉取数据。
	 */
	public void loadLocalMessages() {
		// Offset 0 reads the first page for this group from the database.
		List<ImMessage> messagesFromDb = imSingleton.getMessagesFromDb(groupId,
				0);
		// 设最小数量,防止db是空的时候却走这。
		if (messagesFromDb != null
				&& messagesFromDb.size() >= 15) {
			// The first row's time becomes the cursor for network history.
			lastMsgTime = messagesFromDb.get(0).msgTime;

			// Messages held in memory by imSingleton for this group are appended after the
			// database rows.
			List<ImMessage> messages = imSingleton.getMessages("" + groupId);
			if (messages.size() > 0) {
				for (ImMessage msg : messages) {
					messagesFromDb.add(msg);
				}
			}
			chatAdapter = new ChatAdapter(this, messagesFromDb);
			listView.setAdapter(chatAdapter);
			scrollToLatest();
			if (messagesFromDb.size() > 0) {
				// Stores the newest row's time, plus the 100 added in saveLastMsgTime, as the read
				// point for this group.
				saveLastMsgTime(imSingleton.getUserId(), groupId,
						messagesFromDb.get(messagesFromDb.size() - 1).msgTime);
			}

		} else {
			// 数据库没有数据的时候清空
			imSingleton.initMessageDb();
			// Also reached with 1 to 14 rows: the list starts empty, and the network fetch begins
			// with a zero cursor.
			lastMsgTime = 0;

			chatAdapter = new ChatAdapter(this, new ArrayList<ImMessage>());
			listView.setAdapter(chatAdapter);
			// 数量不足,就要网络去拉。
			fetchHistory(true);
		}
		// With, for example, 10 rows the network path is taken but noMoreHistory stays false; only
		// a null or empty database result sets it true.
		if (messagesFromDb != null && messagesFromDb.size() > 0) {
			noMoreHistory = false;
		} else {
			noMoreHistory = true;
		}

	}

	@Override
	protected void onStorageGranted() {
		Intent intent = new Intent(this, ImageBucketChooseActivity.class);
		// Allows up to 9 images to be picked.
		intent.putExtra("can_add_image_size",9);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_switch:
			// When the voice button is showing, the text input comes back; otherwise the more
			// panel is closed and voice mode is shown.
			if (voiceButton.getVisibility() == View.VISIBLE) {// 显示语音按钮
				inputEditText.setVisibility(View.VISIBLE);
				switchButton.setImageResource(R.drawable.icon_yuyin);
				voiceButton.setVisibility(View.GONE);
			} else {// 显示发送消息
				if (btnContainer.getVisibility() == View.VISIBLE) {
					btnContainer.setVisibility(View.GONE);
				}
				inputEditText.setVisibility(View.GONE);
				switchButton.setImageResource(R.drawable.icon_jianpan);
				voiceButton.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.et_chat_msg_input:
			btnContainer.setVisibility(View.GONE);
			scrollToLatest();
			break;

		case R.id.iv_chat_more: {
			AndroidUtils.hideSoftInput(inputEditText, this);

			// Hides the keyboard before toggling the panel, so both never take the bottom space at
			// once.
			if (btnContainer.getVisibility() != View.VISIBLE) {
				slideInMorePanel();
			} else {
				btnContainer.setVisibility(View.GONE);
			}
			scrollToLatest();
		}
		break;
		case R.id.btn_send:
			if (chatType == 1) {
				EventLog.trackEvent(getAppContext(), "金银牌俱乐部_发送消息");
			} else if (chatType == 2) {
				EventLog.trackEvent(getAppContext(), "金牌大讲堂_发送消息");
			} else if (chatType == 3) {
				EventLog.trackEvent(getAppContext(), "城市圈子_发送消息");
			} else if (chatType == 4) {
				EventLog.trackEvent(getAppContext(), "项目圈子_发送消息");
			}
			EventLog.trackEvent(getAppContext(), "圈子_发送消息");
			sendTextMessage();
			break;
		case R.id.btn_picture:
			if (chatType == 1) {
				EventLog.trackEvent(getAppContext(), "金银牌俱乐部_发送图片");
			} else if (chatType == 2) {
				EventLog.trackEvent(getAppContext(), "金牌大讲堂_发送图片");
			} else if (chatType == 3) {
				EventLog.trackEvent(getAppContext(), "城市圈子_发送图片");
			} else if (chatType == 4) {
				EventLog.trackEvent(getAppContext(), "项目圈子_发送图片");
			}
			EventLog.trackEvent(getAppContext(), "圈子_发送图片");
			requestStoragePermission(this);
			break;
		case R.id.btn_take_picture:
			if (chatType == 1) {
				EventLog.trackEvent(getAppContext(), "金银牌俱乐部_拍照");
			} else if (chatType == 2) {
				EventLog.trackEvent(getAppContext(), "金牌大讲堂_拍照");
			} else if (chatType == 3) {
				EventLog.trackEvent(getAppContext(), "城市圈子_拍照");
			} else if (chatType == 4) {
				EventLog.trackEvent(getAppContext(), "项目圈子_拍照");
			}
			EventLog.trackEvent(getAppContext(), "圈子_拍照");
			requestCameraPermission(this);
			break;
		case R.id.btn_project: {
			if (chatType == 1) {
				EventLog.trackEvent(getAppContext(), "金银牌俱乐部_发送楼盘");
			} else if (chatType == 2) {
				EventLog.trackEvent(getAppContext(), "金牌大讲堂_发送楼盘");
			} else if (chatType == 3) {
				EventLog.trackEvent(getAppContext(), "城市圈子_发送楼盘");
			} else if (chatType == 4) {
				EventLog.trackEvent(getAppContext(), "项目圈子_发送楼盘");
			}
			EventLog.trackEvent(getAppContext(), "圈子_发送楼盘");
			Intent intent = new Intent(getAppContext(),
					ACT_ChatCircleSelectBuilding.class);
			intent.putExtra("groupId", groupId);
			intent.putExtra("circleType", chatType);
			startActivityForResult(intent, REQUEST_SELECT_PROJECT);
		}

		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// An intent that carries "image_list" is treated as a picker result; any other intent
		// switches the screen to the circle in its extras and runs the entry checks again.
		List<ImageItem> selectedImages = (List<ImageItem>) intent
				.getSerializableExtra("image_list");
		if (null != selectedImages && selectedImages.size() > 0) {
			if (chatType == 1) {
				EventLog.trackEvent(getAppContext(), "金银牌俱乐部_发送图片_完成");
			} else if (chatType == 2) {
				EventLog.trackEvent(getAppContext(), "金牌大讲堂_发送图片_完成");
			} else if (chatType == 3) {
				EventLog.trackEvent(getAppContext(), "城市圈子_发送图片_完成");
			} else if (chatType == 4) {
				EventLog.trackEvent(getAppContext(), "项目圈子_发送图片_完成");
			}
			EventLog.trackEvent(getAppContext(), "圈子_发送图片_完成");
			btnContainer.setVisibility(View.GONE);
			sendSelectedImages(selectedImages);
		} else {
			handlePushIntent(intent);
			initChatState();
		}

	}

	public TranslateAnimation slideInMorePanel() {
		// Slides the whole bottom bar up from one bar height below its place over 300 ms; the
		// panel is made visible when the animation starts.
		int height = bottomLayout.getHeight();
		TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
		animation.setDuration(300);
		bottomLayout.startAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				btnContainer.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
			}
		});
		return animation;
	}

	@Override
	protected void onCameraGranted(){
		// 拍照
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // "android.media.action.IMAGE_CAPTURE"
		// Photos go to a "chatapp" folder on external storage, named by the current millis with
		// ".jpg".
		String cameraPath = Environment.getExternalStorageDirectory()
				+ "/chatapp/";
		String name = String.valueOf(System.currentTimeMillis()) + ".jpg";
		File targetFile = new File(cameraPath, name);
		// Creates the folder when the file is new, and deletes a leftover file with the same name.
		if (!targetFile.exists()) {
			File parent = targetFile.getParentFile();
			parent.mkdirs();
		} else if (targetFile.exists()) {
			targetFile.delete();
		}
		// Kept so that onActivityResult can send the file; an empty path there means no send.
		cameraImagePath = targetFile.getPath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				CommonUtil.getUriForFile(this, targetFile));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	private void sendProjectMessage(RecordProjectDtoEntity recordProject,
			String city) {
		ImMessage message = new ImMessage();
		message.type = 6;
		message.fromId = "" + imSingleton.getUserId();
		message.msgId = imSingleton.getUserId() + "_" + System.nanoTime();
		message.status = 0;
		message.toJid = groupId + "@gc.chatapp.example";

		if (!TextUtils.isEmpty(recordProject.photo)) {
			message.imageUrl = recordProject.photo;
		}

		message.chatId = groupId;
		// A commission of "5%" with a count of 3 becomes "5% (3个方案)"; an empty commission becomes
		// the no-plan text.
		if (!TextUtils.isEmpty(recordProject.commission)) {
			message.commission = "" + recordProject.commission;
			if(recordProject.commissionCount > 0){
				message.commission = recordProject.commission +" ("+ recordProject.commissionCount +"个方案)";
			}
		} else {
			message.commission = "暂无佣金方案";
		}
		if (!TextUtils.isEmpty(recordProject.projectName)) {
			message.projectName = recordProject.projectName;
		}

		if (!TextUtils.isEmpty(recordProject.area)) {
			message.area = recordProject.area;
		}
		if (!TextUtils.isEmpty(city)) {
			message.city = city;
		}
		// The project id is sent only when positive and is stored on the message as a string.
		if (recordProject.projectId > 0) {
			message.projectId = recordProject.projectId + "";
		}
		btnContainer.setVisibility(View.GONE);
		// 在这里处理数据
		displayMessage(message);
	}

	public void displayMessage(ImMessage message) {
		chatAdapter.addMessage(message); // 修改adapter的数据
		imSingleton.sendMessage(message);
	}

	/**
	 * Asks for confirmation before a selected project card is sent; the event is logged and
	 * sendProjectMessage runs only when the confirm button is pressed.
	 */
	private void showSendPropertyDialog(final RecordProjectDtoEntity recordProject, final String city) {
		ChatSendPropertyDialogFragment chatSendPropertyDialogFragment = new ChatSendPropertyDialogFragment.Builder(this).setProject(recordProject).setConfirmListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (chatType == 1) {
					EventLog.trackEvent(getAppContext(), "金银牌俱乐部_发送楼盘_选择楼盘_发送");
				} else if (chatType == 2) {
					EventLog.trackEvent(getAppContext(), "金牌大讲堂_发送楼盘_选择楼盘_发送");
				} else if (chatType == 3) {
					EventLog.trackEvent(getAppContext(), "城市圈子_发送楼盘_选择楼盘_发送");
				} else if (chatType == 4) {
					EventLog.trackEvent(getAppContext(), "项目圈子_发送楼盘_选择楼盘_发送");
				}
				EventLog.trackEvent(getAppContext(), "圈子_发送楼盘_选择楼盘_发送");
				sendProjectMessage(recordProject, city);
			}
		}).build();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(chatSendPropertyDialogFragment, "property");
		transaction.commit();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CAMERA:
			if (resultCode == RESULT_OK && !TextUtils.isEmpty(cameraImagePath)) {
				if (chatType == 1) {
					EventLog.trackEvent(getAppContext(), "金银牌俱乐部_拍照_发送");
				} else if (chatType == 2) {
					EventLog.trackEvent(getAppContext(), "金牌大讲堂_拍照_发送");
				} else if (chatType == 3) {
					EventLog.trackEvent(getAppContext(), "城市圈子_拍照_发送");
				} else if (chatType == 4) {
					EventLog.trackEvent(getAppContext(), "项目圈子_拍照_发送");
				}
				EventLog.trackEvent(getAppContext(), "圈子_拍照_发送");
				btnContainer.setVisibility(View.GONE);
				sendImageFile(cameraImagePath);
			}
			break;
		case REQUEST_SELECT_PROJECT:
			if (resultCode == RESULT_OK) {
				// Reads the project and city chosen on the building select screen; nothing is sent
				// when no project came back.
				RecordProjectDtoEntity selectedEntity = (RecordProjectDtoEntity) data
						.getSerializableExtra("chatSelectProjectEntities");

				String selectedCity = data.getStringExtra("chatSelectCity");
				if (selectedEntity != null) {
					showSendPropertyDialog(selectedEntity, selectedCity);
				}
			}
			break;
		case REQUEST_FINISH:
			if (resultCode == RESULT_OK) {
				finish();
			}
			break;
		case REQUEST_CODE_REFRESH:
			// Redraws the list with the adapter's current data without reloading anything.
			chatAdapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * 发送图片文件
	 */
	private void sendImageFile(final String path) {
		if (!TextUtils.isEmpty(path)) {
			new SendImageMessageTask(ACT_MutiChat.this)
					.execute(path);
		}
	}

	/**
	 * Sends the picks from last to first, each on its own task, spaced 200 ms apart. For three
	 * items, index 2 goes at 0 ms, 1 at 200 and 0 at 400. A skipped empty path still uses up its
	 * time slot.
	 */
	private void sendSelectedImages(List<ImageItem> dataList) {
		if (dataList != null && dataList.size() > 0) {
			for (int i = 0; i < dataList.size(); i++) {
				if (!TextUtils.isEmpty(dataList.get(dataList.size() - i - 1).thumbnailPath)) {
					final String thumbnailPath = dataList.get(dataList.size()
							- i - 1).thumbnailPath;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							new SendImageMessageTask(
									ACT_MutiChat.this)
									.execute(thumbnailPath);
						}
					}, i * 200);

				}
			}
		}
	}

	/**
	 * Shows the image message at once, then starts the upload that fills in its URL.
	 */
	public void sendImageMessage(ImMessage message) {
		chatAdapter.addMessage(message);
		uploadImage(message);
	}

	private void uploadImage(final ImMessage message) {
		try {
			FddFileManager.getInstance().uploadImage(message.imagePath, new UploadCallBack() {
				@Override
				public void onProgress(String key, double percent) {
					// Progress stops at 98 while uploading, so 0.5 shows 50 and 0.99 shows 98.
					int progress = (int) (percent*100);
					if (progress < 98) {
						message.progress = progress;
					}else {
						message.progress = 98;
					}
					chatAdapter.notifyDataSetChanged();
				}

				@Override
				public void onComplete(UploadResult result) {
					if("success".equals(result.getStatus())){
						message.toJid = groupId + "@gc.chatapp.example";
						// The remote URL is the result host joined with the key, and only then is
						// the message sent through imSingleton.
						message.imageUrl = result.getHost() + result.getKey();
						message.chatId = groupId;
						imSingleton.sendMessage(message);
					}else {
						// Status 2 marks a failed send; onMessageStatusChanged resets its progress
						// and adds it to the adapter again.
						message.status = 2;
						onMessageStatusChanged(message);
						Toast.makeText(getAppContext(),
								"图片发送失败", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
			message.status = 2;
			onMessageStatusChanged(message);
			Toast.makeText(getAppContext(),
					"图片发送失败", Toast.LENGTH_SHORT).show();
		}

	}

	/*
	 * 加载历史记录
	 */
	@Override
	public void onLoadMore() {
		// The number of messages already shown is the database offset for the next page.
		int offset = chatAdapter.getCount();
		if (!historyEnd) {

			// 数据库取数据
			listView.stopRefresh();
			List<ImMessage> messagesFromDb = imSingleton.getMessagesFromDb(
					groupId, offset);
			if (messagesFromDb != null && messagesFromDb.size() > 0) {
				chatAdapter.addMessages(messagesFromDb);
				chatAdapter.notifyDataSetChanged();
				// Selecting the last new row keeps the rows the user was reading close to their
				// old position after the page is added.
				listView.setSelection(messagesFromDb.size() - 1);
				lastMsgTime = messagesFromDb.get(0).msgTime;
				// A short page, for example 12 of 20, means the database is exhausted, so later
				// loads go to the network.
				if (messagesFromDb.size() < PAGE_SIZE) {
					historyEnd = true;
				}
			} else if (!noMoreHistory) {
				// An empty database page switches to network history, unless loadLocalMessages
				// found the database empty to begin with.
				historyEnd = true;
				fetchHistory(false);
			}
		} else {
			fetchHistory(false);
		}
	}

	/**
	 * 分页拉取历史记录列表
	 */
	private void fetchHistory(final boolean loadMore) {
		// Uses lastMsgTime as the paging cursor; zero asks for the newest page.
		String url = "/agents/" + imSingleton.getUserId() + "/groups/"
				+ groupId + "/hismsg";
		JSONObject jsonCircleObject = new JSONObject();
		try {
			jsonCircleObject.put("pageSize", PAGE_SIZE);
			jsonCircleObject.put("lastTime", lastMsgTime);
		} catch (JSONException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		NetJson.getInstance(getAppContext()).get(url,
				jsonCircleObject.toString(), new I_OnAttachJson() {

					@Override
					public void showLoading(boolean show) {
						listView.stopRefresh();
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onBody(String body) {
						List<ImMessage> messages = new ArrayList<ImMessage>();
						Gson gson = new Gson();
						List<ImHistoryEntity> stanzas = gson
								.fromJson(
										body,
										new TypeToken<List<ImHistoryEntity>>() {
										}.getType());

						if (stanzas != null && stanzas.size() > 0) {
							// 最后一条消息的时间作为lastMsgTime
							if (stanzas.size() > 0) {
								// The next request continues from the stamp of the last item in
								// the response.
								lastMsgTime = stanzas.get(stanzas.size() - 1).msgStamp;
							}
							noMoreHistory = false;
							// 集合消息倒序，倒序添加到数据库
							for (int i = stanzas.size() - 1; i >= 0; i--) {
								ImMessage message = imSingleton.parseMessage(
										stanzas.get(i).msgStanza);
								messages.add(message);
							}
							imSingleton.saveMessages(messages);

							// 如果 本地数据为空，插入数据库的时候记录一下数据。
							if (chatAdapter.getCount() == 0) {
								saveLastMsgTime(imSingleton.getUserId(),
										groupId,
										messages.get(messages.size() - 1).msgTime);
							}
							if(loadMore){
								// On the initial load, messages held in memory by imSingleton are
								// appended after the fetched page.
								List<ImMessage> localMessages = imSingleton.getMessages(""+groupId);
								if(localMessages.size()>0){
									for (ImMessage localMessage : localMessages) {
										messages.add(localMessage);
									}
								}
							}
							chatAdapter.addMessages(messages);
							chatAdapter.notifyDataSetChanged();
							listView.setSelection(messages.size() - 1);
						} else {
							// An empty response sets noMoreHistory only on the initial load; an
							// empty load-more page leaves more history possible.
							if (loadMore) {
								noMoreHistory = true;
							} else {
								noMoreHistory = false;
							}
						}

					}

					@Override
					public boolean handleError(int errno, String error) {
						return false;
					}
				}, true);
	}

	@Override
	public void onLoadStateChanged(boolean isShow) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch on the list hides the keyboard and the more panel.
		AndroidUtils.hideSoftInput(inputEditText, this);
		btnContainer.setVisibility(View.GONE);

		return super.onTouchEvent(event);
	}

	@Override
	public void onConnected() {
		// 拉起最新一页消息
		refreshLatestMessages();
	}

	@Override
	public void onDisconnected() {
		// Title changes are posted to the main-thread handler before views are touched.
		handler.post(new Runnable() {
			@Override
			public void run() {
				setTitle(titleName);
			}
		});
	}

	@Override
	public void onConnectionError() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				setTitle(titleName + "(未连接)");
			}
		});
	}

	private void refreshLatestMessages() {
		// Resets the paging cursor, so the newest page is fetched and later history loads continue
		// from it.
		lastMsgTime = 0;

		String url = "/agents/" + imSingleton.getUserId() + "/groups/"
				+ groupId + "/hismsg";
		JSONObject jsonCircleObject = new JSONObject();
		try {
			jsonCircleObject.put("pageSize", PAGE_SIZE);
			jsonCircleObject.put("lastTime", lastMsgTime);
		} catch (JSONException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		NetJson.getInstance(getAppContext()).get(url,
				jsonCircleObject.toString(), new I_OnAttachJson() {

					@Override
					public void showLoading(boolean show) {
						listView.stopRefresh();
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onBody(String body) {
						List<ImMessage> messages = new ArrayList<ImMessage>();
						Gson gson = new Gson();
						List<ImHistoryEntity> stanzas = gson
								.fromJson(
										body,
										new TypeToken<List<ImHistoryEntity>>() {
										}.getType());

						if (stanzas != null && stanzas.size() > 0) {
							// 最后一条消息的时间作为lastMsgTime
							if (stanzas.size() > 0) {
								lastMsgTime = stanzas.get(stanzas.size() - 1).msgStamp;
							}
							// 集合消息倒序，倒序添加到数据库
							for (int i = stanzas.size() - 1; i >= 0; i--) {
								ImMessage message = imSingleton.parseMessage(
										stanzas.get(i).msgStanza);
								messages.add(message);
							}
							imSingleton.saveMessages(messages);
							// 判断本地记录的最后消息时间和请求下来的最后一条消息是否相等
							long latestMsgTime = getLastMsgTime(
									imSingleton.getUserId(), groupId);
							// The page is rebuilt only when the saved value differs from the
							// value saved for the newest fetched message time. When they are
							// equal, the list on screen is left untouched.
							if (latestMsgTime != messages.get(
									messages.size() - 1).msgTime + 100) {
								// 用网络拉取的最新一页重建列表
								chatAdapter = new ChatAdapter(
										ACT_MutiChat.this,
										new ArrayList<ImMessage>());
								listView.setAdapter(chatAdapter);

								// 如果列表为空
								if (chatAdapter.getCount() == 0) {
									saveLastMsgTime(
											imSingleton.getUserId(),
											groupId,
											messages.get(messages.size() - 1).msgTime);
								}
								chatAdapter.addMessages(messages);
								chatAdapter.notifyDataSetChanged();
								listView.setSelection(messages.size() - 1);
							}
						}

					}

					@Override
					public boolean handleError(int errno, String error) {
						return false;
					}
				}, true);
	}

	@Override
	public void onMessageReceived(ImMessage message) {
		Log.d(TAG, "--Receive NewHouse Unread Msg:  --");
		// Drops messages for other groups, and any that arrive before the adapter is created.
		if (message.chatId.equals(groupId) && chatAdapter != null) {
			chatAdapter.addMessage(message);
		}
	}

	public void scrollToLatest() {
		// On an empty adapter this selects -1.
		listView.setSelection(chatAdapter.getCount() - 1);
		unreadCount = 0;
	}

	/**
	 * Counts a new message as unread when the user is more than a few rows from the end, and
	 * scrolls otherwise. With 50 rows, last visible 40 and unread 0: 40 <= 46, so unread becomes
	 * 1. With last visible 47 the list jumps to the end and the read point is saved.
	 */
	public void updateUnreadOrScroll(String groupId, long msgTime) {
		if (listView.getLastVisiblePosition() + unreadCount <= chatAdapter
				.getCount() - 4) {
			unreadCount++;
		} else {
			listView.setSelection(chatAdapter.getCount() - 1);
			unreadCount = 0;
			// 表示你在最后一屏
			saveLastMsgTime(imSingleton.getUserId(), groupId, msgTime);
		}
	}

	@Override
	public void onMessageStatusChanged(ImMessage message) {
		if (message.chatId.equals(groupId)) {
			// 将发送进度置为0
			message.progress = 0;
			chatAdapter.addMessage(message);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters this activity from imSingleton and stops any voice playback when the screen
		// goes away.
		imSingleton.removeNotifyListener(this);
		SoundPlayUtils.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pings the connection each time the screen returns; the title shows not connected when no
		// network is available.
		imSingleton.sendPingIq();
		if (!AndroidUtils.isNetworkAvailable(this)) {
			setTitle(titleName + "(未连接)");
		}
		// pendingReload from initChatState combined with an onPause in between means the user came
		// back from the circle info screen, so the messages are loaded now.
		if (pendingReload && !isActive) {
			loadLocalMessages();
			pendingReload = false;
		}
	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/groupMessageList?groupId=" + groupId;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActive = false;
	}

	/**
	 * Marks this user and group as entered, under the key "agentId_groupId_isFirstEnter".
	 */
	private void markFirstEnter(long agentId, String groupId) {
		readPrefs.edit().putBoolean(agentId + "_" + groupId + "_isFirstEnter", true).commit();
	}

	private boolean isFirstEnter(long agentId, String groupId) {
		return readPrefs.getBoolean(agentId + "_" + groupId + "_isFirstEnter", false);
	}

	/**
	 * Times of zero or less are ignored; others are stored 100 higher, so 1700 is stored as 1800.
	 */
	public void saveLastMsgTime(long agentId, String groupId, long lastMsgTime) {
		if (lastMsgTime > 0) {
			long updateMsgTime = Long.valueOf(lastMsgTime) + 100;
			readPrefs.edit()
					.putLong(agentId + "_" + groupId + "_lastMsgTime",
							updateMsgTime).commit();
		}
	}

	/**
	 * Returns 0 when nothing was saved for this user and group.
	 */
	private long getLastMsgTime(long agentId, String groupId) {
		return readPrefs.getLong(agentId + "_" + groupId + "_lastMsgTime", 0);
	}

	/** ---------语音发送 ---------------------- **/

	@Override
	public void onRecordStart() {
		// Posted so that the dialog is created on the main thread.
		handler.post(new Runnable() {

			@Override
			public void run() {
				showVoiceDialog();
			}
		});

	}

	/**
	 * 发送语音
	 */
	@Override
	public void onRecordStop() {
		Log.e("player", "onStopTalk");
		// A recording released outside the input row closes the dialog and sends nothing.
		if (cancelRecording) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					dismissVoiceDialog();
				}
			});

			return;
		}
		// The duration comes from the press time set in startRecording, in seconds.
		double recordTime = (System.currentTimeMillis() - recordStartTime) / 1000.0;
		// Under 0.6 s the dialog shows a warning for 500 ms and then closes, and nothing is sent.
		if (recordTime < 0.6) {
			// 语音时间太短
			handler.post(new Runnable() {

				@Override
				public void run() {
					voiceDialog.paused = true;
					voiceDialog.showWarningIcon();
					voiceDialog.setMessage("说话时间太短");
				}
			});
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismissVoiceDialog();
				}
			}, 500);
			return;
		} else {
			handler.post(new Runnable() {

				@Override
				public void run() {
					dismissVoiceDialog();
				}
			});
		}

		// The duration is clamped to 1..60 and then truncated: 0.8 becomes 1, 12.7 becomes "12"
		// and 75 becomes 60.
		if (recordTime < 1) {
			recordTime = 1;
		} else if (recordTime > 60) {
			recordTime = 60;
		}

		String soundTime = String.valueOf((int) recordTime);

		final ImMessage message = new ImMessage();
		message.type = 9;
		message.fromId = "" + ImSingleton.getInstance().getUserId();
		message.msgId = ImSingleton.getInstance().getUserId() + "_"
				+ System.nanoTime();
		message.status = 0;
		message.soundPath = recordPath;
		message.toJid = groupId + "@gc.chatapp.example";
		message.chatId = groupId;
		message.soundDuration = soundTime;

		// Adding to the adapter and starting the upload run together on the main thread; the
		// message is sent only after the upload succeeds.
		handler.post(new Runnable() {
			@Override
			public void run() {
				chatAdapter.addMessage(message);
				uploadVoice(message);
			}
		});
	}

	/**
	 * A new dialog is made for each recording and started with pause and counting off.
	 */
	private void showVoiceDialog() {
		voiceDialog = new VoiceProgressDialog(this);
		voiceDialog.show();
		voiceDialog.paused = false;
		voiceDialog.counting = false;
		voiceDialog.start();
	}

	/**
	 * Expects voiceDialog to have been set by showVoiceDialog.
	 */
	private void dismissVoiceDialog() {
		voiceDialog.stop();
		AndroidUtils.dismissDialog(voiceDialog);
	}

	/**
	 * Needs a prior startRecording call, because speexRecorder is null until then.
	 */
	public void resetVoiceButton() {
		speexRecorder.setRecording(false);
		voiceButton.setText("按住说话");
	}

	public void uploadVoice(final ImMessage message) {
		try {
			FddFileManager.getInstance().uploadFile(message.soundPath, new UploadCallBack() {
				@Override
				public void onProgress(String key, double percent) {

				}

				@Override
				public void onComplete(UploadResult result) {
					if("success".equals(result.getStatus())){
						// On success the remote URL is the host joined with the key, and the
						// message is then sent through imSingleton.
						message.soundUrl = result.getHost() + result.getKey();
						imSingleton.sendMessage(message);
					}else {
						// Status 2 marks a failed send; onMessageStatusChanged resets its progress
						// and adds it to the adapter again.
						message.status = 2;
						onMessageStatusChanged(message);
						Toast.makeText(getAppContext(),
								"语音发送失败", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
			message.status = 2;
			onMessageStatusChanged(message);
			Toast.makeText(getAppContext(),
					"语音发送失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void startRecording() {
		EventLog.trackEvent(getAppContext(), "圈子_按住说话");
		cancelRecording = false;
		recordStartTime = System.currentTimeMillis();
		// Stops any playing voice clip unless SoundPlayUtils.playState is 17.
		if (SoundPlayUtils.playState != 17) {
			SoundPlayUtils.stop();
		}

		// Each recording gets its own file in the app cache, named by user id and nano time;
		// onRecordStop takes the path from recordPath.
		recordPath = getCacheDir() + "/" + ImSingleton.getInstance().getUserId()
				+ "_" + System.nanoTime() + "_sound";
		speexRecorder = new SpeexRecorder(recordPath);
		speexRecorder.setRecordListener(this);
		// The recorder runs on its own thread; setRecording(true) is called after the thread
		// starts, and setRecording(false) on release ends it.
		new Thread(speexRecorder).start();
		speexRecorder.setRecording(true);

		voiceButton.setText("松开发送");
	}
}
