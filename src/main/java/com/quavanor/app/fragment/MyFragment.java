/*
 * Renders the agent's "my" tab as a pull-to-refresh list that holds one AgentInfoEntity, drawn as
 * a header (bindHeader) plus a single item view (createItemView and bindEntity). initData seeds
 * the list from the object cached under cacheKey, or from an empty placeholder entity, and
 * createAdapter inflates and binds the header before the base adapter is built. fetchPage
 * delegates to fetchAgentInfo, which sends a GET, sleeps until the request callback flags
 * completion, copies fields into UserSpManager and caches page 0. One OnClickEventCompat,
 * clickListener, routes header and item clicks by view id to the navigation helpers. The static
 * flags refreshPending and profileTipShown let other code change how the next refresh and profile
 * tip behave.
 */
package com.quavanor.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.quavanor.app.AppContext;
import com.quavanor.app.ui.LoginActivity;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.my.ACT_AgentLevel;
import com.quavanor.app.activity.my.Act_aboutQuavanor;
import com.quavanor.app.activity.my.Act_applyCooperate;
import com.quavanor.app.activity.my.Act_myCommsion;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.OnlyOneStringResponseEntity;
import com.quavanor.app.chat.mutiuserchat.ChatCircleActivity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.PropertyCollectedActivity;
import com.quavanor.app.fddmvp.activity.bestvillage.BestVillageActivity;
import com.quavanor.app.fddmvp.activity.my.BindAxbPhoneNumberActivity;
import com.quavanor.app.fddmvp.activity.my.CreditActivity;
import com.quavanor.app.fddmvp.activity.my.UserInfoActivity;
import com.quavanor.app.fddmvp.activity.store.MyStoreActivity;
import com.quavanor.app.fddmvp.bean.AgentInfoEntity;
import com.quavanor.app.fddmvp.bean.IdCardEntity;
import com.quavanor.app.fddmvp.bean.UserProfileEntity;
import com.quavanor.app.fddmvp.presenter.house.CitySupportBusinessPresenter;
import com.quavanor.app.fddmvp.view.QueryView;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.fragment.dialog.EsfLevelDialog;
import com.quavanor.app.fragment.dialog.UserInfoCompleteTipDialogFragment;
import com.quavanor.app.gray.GraySpUtil;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.prinonia.agent.xf.ui.main.MainTabActivityCore;
import com.quavanor.app.ui.widget.CircleImageView;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.BitmapUtils;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements QueryView so CitySupportBusinessPresenter can deliver its result through
 * showQueryResult, and EsfLevelDialog.JumpInterface so the level dialog can call onJump.
 */
public class MyFragment extends BaseListFragment<AgentInfoEntity> implements QueryView, EsfLevelDialog.JumpInterface {

	private static final String TAG = MyFragment.class.getSimpleName();

	/**
	 * Static and volatile, so the value is shared by every instance; when it is true, the next
	 * openRegister for a logged-in user shows the visible refresh indicator instead of refreshing
	 * silently, then clears it.
	 */
	protected static volatile boolean refreshPending = false;

	/**
	 * When true, checkProfileTip skips showing the tip once; that branch resets it to false after
	 * it runs.
	 */
	protected static volatile boolean profileTipShown = false;

	/**
	 * Set only by onBody in fetchAgentInfo, so it stays null until a body arrives, and a later
	 * failed request leaves the earlier entity in place; onJump, contactBroker, openBestVillage
	 * and openAbout read it.
	 */
	private AgentInfoEntity agentInfo;
	/**
	 * Written by the request callback and polled by the wait loop in fetchAgentInfo; volatile so
	 * the polling thread sees the write.
	 */
	private volatile boolean infoLoaded;

	/**
	 * Created lazily in loadCitySupport and reused for later calls.
	 */
	private CitySupportBusinessPresenter citySupportPresenter;

	/**
	 * Kept so dismissProfileTip can reach the most recently built tip dialog.
	 */
	private UserInfoCompleteTipDialogFragment.Builder profileTipBuilder;

	/**** view *****/
	private View headerView;
	/**
	 * Header subviews are looked up again on each initHeaderView call.
	 */
	private View myselfInfoView;

	private CircleImageView avatarView;
	private TextView nameText;
	private View completeTipLayout;
	private TextView toCompleteText;
	private View headerTopLine;
	/**** end *****/
	private UploadPhotoDailogFragment.Builder uploadPhotoBuilder;
	private EsfLevelDialog.Builder esfLevelBuilder;

	/**
	 * applyStatusBarPadding appends getCacheKeyId(), so each account gets its own cache entry; for
	 * an id of 1001 the key becomes "MyFragment_V6.21001".
	 */
	public String cacheKey = "MyFragment_V6.2";
	/**
	 * The one item view reused for every createItemView call that arrives without a convertView.
	 */
	private View cachedItemView = null;
	
	/**
	 * The avatar's top margin from the layout, captured once so repeated initHeaderView calls add
	 * the status-bar offset to the original value instead of stacking it.
	 */
	private int headerMarginTop = 0;

	/**
	 * A caller must set this to true before showUploadPhotoIfNeeded will open the dialog.
	 */
	private boolean canShowUploadPhoto = false;

	public void setCanShowUploadPhoto(boolean val){
		canShowUploadPhoto = val;
	}

	/**
	 * The presenter's result is cast directly, so any other result type throws ClassCastException.
	 */
	@Override
	public void showQueryResult(Object obj) {
		handleResponse((OnlyOneStringResponseEntity) obj);
	}

	/**
	 * The list returned by fetchAgentInfo holds at least one entity.
	 */
	@Override
	public List fetchPage(int pageIndex) {
		return fetchAgentInfo(pageIndex);
	}

	@Override
	public int getLayoutId() {
		return com.quavanor.mobile.agent.R.layout.fragment_list4;
	}

	protected int getItemLayoutId() {
		return com.quavanor.mobile.agent.R.layout.fragment_my_item_esf;
	}

	/**
	 * Static setter for the shared refreshPending flag; callers do not need an instance.
	 */
	public static void setRefreshPending(boolean pending){
		refreshPending = pending;
	}

	public static void setProfileTipShown(boolean shown){
		profileTipShown = shown;
	}

	/**
	 * The list shows a single row, so one cached view serves every position and the ViewHolder is
	 * rebuilt each time that view is handed out again.
	 */
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (convertView == null) {
			if(null == cachedItemView) {
				cachedItemView = getInflater().inflate(getItemLayoutId(), null);
			}else{
				// A view can have only one parent, so the cached view is detached before it is
				// returned again; getParent is null before its first attach, and the instanceof
				// test covers that null.
				ViewGroup viewGroup = (ViewGroup)cachedItemView.getParent();
				if (viewGroup instanceof ViewGroup)
					viewGroup.removeViewInLayout(cachedItemView);
			}
			convertView = cachedItemView;
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A null item leaves the view showing whatever it was last bound to.
		AgentInfoEntity agentInfoEntity = getItem(position);
		if (null != agentInfoEntity) {
			bindEntity(viewHolder, agentInfoEntity);
		}

		return convertView;
	}

	private void openBindPhone(){
		EventLog.trackEvent(getActivity(), "tab我_外呼号码");
		BindAxbPhoneNumberActivity.start(getActivity());
	}

	/****************************** view ******************************/
	ImageView levelIcon;
	TextView storeText;
	TextView authText;
	ImageView authArrow;

	LinearLayout creditLayout;
	View creditDivider;

	TextView creditText;
	TextView scoreText;

	/**
	 * Uses header fields such as levelIcon and scoreText, which are filled in initHeaderView, so
	 * the header must be initialised first; createAdapter handles that order.
	 */
	protected void bindEntity(ViewHolder viewHolder, AgentInfoEntity agentEntity) {
		if(agentEntity.isStoreSignEsf()){
			levelIcon.setVisibility(View.VISIBLE);
		} else {
			levelIcon.setVisibility(View.GONE);
		}
		levelIcon.setOnClickListener(clickListener);
		// Levels 0 to 4 each select their own icon, for example level 2 picks the yinpai bitmap;
		// any other level keeps the bitmap already shown.
		if(agentEntity.level == 0) {
			Bitmap b=BitmapUtils.decodeBitmap(getActivity(), com.quavanor.mobile.agent.R.mipmap.esf_icon_my_level_putong, 1);
			levelIcon.setImageBitmap(b);
		} else if(agentEntity.level == 1) {
			Bitmap b=BitmapUtils.decodeBitmap(getActivity(), com.quavanor.mobile.agent.R.mipmap.esf_icon_my_level_tongpai, 1);
			levelIcon.setImageBitmap(b);
		} else if(agentEntity.level == 2) {
			Bitmap b=BitmapUtils.decodeBitmap(getActivity(), com.quavanor.mobile.agent.R.mipmap.esf_icon_my_level_yinpai, 1);
			levelIcon.setImageBitmap(b);
		} else if(agentEntity.level == 3) {
			Bitmap b=BitmapUtils.decodeBitmap(getActivity(), com.quavanor.mobile.agent.R.mipmap.esf_icon_my_level_jinpai, 1);
			levelIcon.setImageBitmap(b);
		} else if(agentEntity.level == 4) {
			Bitmap b=BitmapUtils.decodeBitmap(getActivity(), com.quavanor.mobile.agent.R.mipmap.esf_icon_my_level_zuanshi, 1);
			levelIcon.setImageBitmap(b);
		}

		scoreText.setOnClickListener(clickListener);

		if(agentEntity.isStoreSignEsf()) {
			viewHolder.skillCellView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.skillCellView.setVisibility(View.GONE);
		}
		
		// Reads the store id from preferences rather than from the entity, so a store id saved by
		// bindHeader controls whether the apply-to-cooperate entry is shown.
		if(UserSpManager.getInstance(AppContext.getInstance()).getStoreId() <= 0) {
			viewHolder.applyView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.applyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Set true in onResume and openRegister and false in onPause; the upload-photo prompt appears
	 * only while it is true.
	 */
	private boolean isResumed = false;
	
	/**
	 * All conditions must hold: logged in, no stored avatar URL, prompt not recorded as shown,
	 * fragment resumed and canShowUploadPhoto set; showUploadPhotoDialog then saves the shown
	 * flag, so the prompt does not repeat while that flag stays set.
	 */
	public void showUploadPhotoIfNeeded() {
		if (isLoggedIn()) {
			String avatorUrl = UserSpManager.getInstance(getActivity()).getAvatarUrl();

			if (TextUtils.isEmpty(avatorUrl) && !UserSpManager.getInstance(getActivity()).isUploadPhotoShown() && isResumed && canShowUploadPhoto) {
				showUploadPhotoDialog();
				return;
			}
		}
	}

	/**
	 * The shown flag is saved before the dialog is built; tapping the dialog goes through
	 * onProfileClick with id 0, which takes its fallback analytics branch.
	 */
	private void showProfileTipDialog() {
		UserSpManager.getInstance(getActivity()).setProfileTipDialogShown(true);
		profileTipBuilder = new UserInfoCompleteTipDialogFragment.Builder(getActivity());
		profileTipBuilder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onProfileClick(0);
			}
		}).build().showDialog(getChildFragmentManager(), "profileTipDialog");
	}

	/**
	 * Incomplete means any of: no profile cached under "user_profile_info" plus the account id, an
	 * empty stored avatar URL, or a cached profile that reports empty user info.
	 */
	private boolean isProfileIncomplete(){
		UserProfileEntity entity = (UserProfileEntity) CacheUtil
				.readObject(getActivity(), "user_profile_info" + getCacheKeyId());
		if (null == entity) {
			return true;
		}
		String avatarUrl = UserSpManager.getInstance(getActivity()).getAvatarUrl();
		if(TextUtils.isEmpty(avatarUrl) || entity.isEmptyUserInfo()) {
			return true;
		}

		return false;
	}

	/**
	 * Runs only when the profile is incomplete and the tip has never been recorded as shown;
	 * profileTipShown suppresses that single showing and is then cleared.
	 */
	private void checkProfileTip() {
		if(isProfileIncomplete() && !UserSpManager.getInstance(getActivity()).isProfileTipDialogShown()){
			if(!profileTipShown) {
				showProfileTipDialog();
				UserSpManager.getInstance(getActivity()).setProfileTipDialogShown(true);
			}
			setProfileTipShown(false);
		}
	}

	public void dismissProfileTip(){
		if(null != profileTipBuilder) {
			profileTipBuilder.show();
		}
	}

	/**
	 * The header is inflated and attached once, but view lookups and listeners are set on every
	 * call, so calling again re-binds the fields to the same header.
	 */
	private void initHeaderView() {
		if (headerView == null) {
			headerView = LayoutInflater.from(getActivity()).inflate(com.quavanor.mobile.agent.R.layout.header_view_my, null);
			addHeader(headerView);
		}
		myselfInfoView = headerView.findViewById(com.quavanor.mobile.agent.R.id.myself_info);
		avatarView = (CircleImageView) headerView.findViewById(com.quavanor.mobile.agent.R.id.customer_logo);
		// 6.0 及以上为状态栏留出部分空间
		if (Build.VERSION.SDK_INT >= 23) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
			// The offset is a quarter of the status bar height in integer division; for example, a
			// base margin of 20 px with a 96 px status bar gives 20 + 24 = 44 px.
			if (headerMarginTop == 0) {
				headerMarginTop = layoutParams.topMargin;
			}
			layoutParams.setMargins(layoutParams.leftMargin,
					headerMarginTop + SystemStatusManager.getStatusBarHeight(getContext()) / 4,
					layoutParams.rightMargin, layoutParams.bottomMargin);
			avatarView.setLayoutParams(layoutParams);
		}
		levelIcon = (ImageView) headerView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_level);
		storeText = (TextView) headerView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_store);
		authText = (TextView) headerView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_auth);
		authArrow = (ImageView) headerView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_baseinfo_arror);
		creditLayout = (LinearLayout) headerView.findViewById(com.quavanor.mobile.agent.R.id.ll_esf_my_credit);
		creditDivider = headerView.findViewById(com.quavanor.mobile.agent.R.id.view_esf_my_credit);
		creditText = (TextView) headerView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_credit);
		scoreText = (TextView) headerView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_jifen);
		nameText = (TextView) headerView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_name);
		completeTipLayout = headerView.findViewById(com.quavanor.mobile.agent.R.id.ll_complete_profile_tip);
		toCompleteText = (TextView) headerView.findViewById(com.quavanor.mobile.agent.R.id.tv_to_complete);
		headerTopLine = headerView.findViewById(com.quavanor.mobile.agent.R.id.view_line_header_top);
		toCompleteText.setOnClickListener(clickListener);
		creditText.setOnClickListener(clickListener);
	}

	/**
	 * The logged-in branch fills the avatar, verification label, name, store line and completion
	 * tip from preferences and the entity; the logged-out branch turns the name into a login link.
	 * Credit and score are set in both cases.
	 */
	private void bindHeader(AgentInfoEntity entity) {
		if (isLoggedIn()) {
			myselfInfoView.setOnClickListener(clickListener);
			nameText.setVisibility(View.VISIBLE);
			UserSpManager.getInstance(getActivity()).getIdCardInfo();
			UserSpManager.getInstance(getActivity()).getStoreId();
			String avatarUrl = UserSpManager.getInstance(getActivity()).getAvatarUrl();
			if (!TextUtils.isEmpty(avatarUrl)) {
				// The avatar's tag holds the URL last loaded into it.
				if (avatarView.getTag() == null || !avatarView.getTag().toString().equals(avatarUrl)) {
					ImageUtils.displayImage(avatarUrl, avatarView, getAppContext().headImageOptions);
					avatarView.setTag(avatarUrl);
				}
				ImageUtils.displayImage(avatarUrl, avatarView, getAppContext().headImageOptions);
			} else if (UserSpManager.getInstance(getActivity()).isMale()) {
				avatarView.setImageResource(com.quavanor.mobile.agent.R.drawable.icon_jingjirennan);
			} else {
				avatarView.setImageResource(com.quavanor.mobile.agent.R.drawable.icon_jingjirennv);
			}
			UserSpManager manager = UserSpManager.getInstance(AppContext.getInstance());
			// 实名认证状态
			if (entity.idCardDto != null) {
				if (entity.idCardDto.idVerifyStatus == 2) {
					if (!manager.isVerifiedLabelHidden()) {
						authText.setText("已实名认证  >");
						authText.setTextColor(Color.parseColor("#4990E2"));
						authText.setVisibility(View.VISIBLE);
						ViewUtil.setBackground(authText, ViewUtil.createRoundDrawable(1, "#1a4990E2", "#1a4990E2"));
						authArrow.setVisibility(View.GONE);
					} else {
						authText.setVisibility(View.GONE);
						authArrow.setVisibility(View.VISIBLE);
					}
				} else if (entity.idCardDto.idVerifyStatus == 0) {
					authText.setText("未实名认证  >");
					authText.setTextColor(Color.parseColor("#586c94"));
					authText.setVisibility(View.VISIBLE);
					ViewUtil.setBackground(authText, ViewUtil.createRoundDrawable(1, "#1a586c94", "#1a586c94"));
					authArrow.setVisibility(View.GONE);
				} else if (entity.idCardDto.idVerifyStatus == 1) {
					authText.setText("实名认证审核中  >");
					authText.setTextColor(Color.parseColor("#999999"));
					authText.setVisibility(View.VISIBLE);
					ViewUtil.setBackground(authText, ViewUtil.createRoundDrawable(1, "#1a999999", "#1a999999"));
					authArrow.setVisibility(View.GONE);
				} else {
					authText.setText("实名认证失败  >");
					authText.setTextColor(Color.parseColor("#ff6349"));
					authText.setVisibility(View.VISIBLE);
					ViewUtil.setBackground(authText, ViewUtil.createRoundDrawable(1, "#1aff6349", "#1aff6349"));
					authArrow.setVisibility(View.GONE);
				}
			}
			String name = UserSpManager.getInstance(getActivity()).getUserName();
			if (TextUtils.isEmpty(name)) {
				name = entity.agentName;
			}
			if (TextUtils.isEmpty(name)) {
				name = "";
			}
			nameText.setText(name);
			nameText.setOnClickListener(null);
			// Names longer than five characters are cut; "ABCDEFG" shows as "ABCDE...".
			if (name.length() > 5) {
				nameText.setText(name.substring(0, 5) + "...");
			}
			// 门店绑定状态
			if (entity.storeAuditRecord != null) {
				if (entity.storeAuditRecord.verifiedResult == 0) {
					storeText.setText("绑定门店审核中 ");
					storeText.setTextColor(Color.parseColor("#999999"));
					manager.setStoreBindStatus(0);
					storeText.setOnClickListener(null);
				} else if (entity.storeAuditRecord.verifiedResult == 2) {
					storeText.setText("绑定门店失败 >> ");
					storeText.setTextColor(Color.parseColor("#FF6340"));
					manager.setStoreBindStatus(2);
					storeText.setOnClickListener(new OnClickEventCompat() {
						@Override
						public void onSingleClick(View v) {
							EventLog.trackEvent(getActivity(), "我_绑定门店");
							openRegister2();
						}
					});
				} else if (entity.storeAuditRecord.verifiedResult == 1) {
					storeText.setText(entity.storeAuditRecord.storeName);
					storeText.setTextColor(Color.parseColor("#212121"));
					storeText.setOnClickListener(null);
					manager.setStoreBindStatus(1);
					manager.setStoreId(entity.storeAuditRecord.storeId);
					manager.setStoreName(entity.storeAuditRecord.storeName);
				}
			} else if (entity.storeId <= 0) {
				storeText.setText("未绑定门店,去绑定 >> ");
				storeText.setTextColor(Color.parseColor("#586c94"));
				storeText.setOnClickListener(new OnClickEventCompat() {
					@Override
					public void onSingleClick(View v) {
						EventLog.trackEvent(getActivity(), "我_绑定门店");
						openRegister2();
					}
				});
				manager.setStoreBindStatus(3);
			} else {
				storeText.setText(entity.storeName);
				storeText.setTextColor(Color.parseColor("#212121"));
				storeText.setOnClickListener(null);
				manager.setStoreId(entity.storeId);
				manager.setStoreName(entity.storeName);
				manager.setStoreBindStatus(1);
			}
			// Both branches hide the top line; only the completion tip's visibility depends on the
			// profile check.
			if (isProfileIncomplete()) {
				headerTopLine.setVisibility(View.GONE);
				completeTipLayout.setVisibility(View.VISIBLE);
				ViewUtil.setBackground(toCompleteText, ViewUtil.createStrokeDrawable(4, 2, "#ff6340", "#00000000"));
			} else {
				headerTopLine.setVisibility(View.GONE);
				completeTipLayout.setVisibility(View.GONE);
			}
		} else {
			nameText.setVisibility(View.VISIBLE);
			nameText.setText("暂未登录，请点击登录");
			nameText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LoginActivity.toHere(getActivity(), 0);
				}
			});
			avatarView.setImageResource(com.quavanor.mobile.agent.R.drawable.setting_head);
		}
		// Credit shows only for entities where isStoreSignEsf is true and reads "0" otherwise; the
		// score is always shown.
		if (entity.isStoreSignEsf()) {
			creditText.setText("" + entity.totalCredit);
		} else {
			creditText.setText("0");
		}
		scoreText.setText("" + entity.totalScore);
	}

	////////////////////////////////////////////////////////////////
	private boolean pendingServiceCall = false;
	
	/**
	 * grayMode is re-read on every click, so openHelp uses the current environment type. The level
	 * icon and the credit text fall through to the same onJump call, and both apply ids lead to
	 * applyCooperate.
	 */
	View.OnClickListener clickListener = new OnClickEventCompat() {
		@Override
		public void onSingleClick(View v) {
			grayMode = GraySpUtil.getInstance(getActivity()).getEnvironmentType();
			switch (v.getId()) {
			case  com.quavanor.mobile.agent.R.id.fragment_my_other_phone:
				openBindPhone();
				break;
			// 等级信息
			case com.quavanor.mobile.agent.R.id.esf_my_level:
				// 信用值
			case com.quavanor.mobile.agent.R.id.esf_my_credit:
				onJump();
				break;
			// 积分
			case com.quavanor.mobile.agent.R.id.esf_my_jifen:
				openCredit();
				break;
			// 学校
			case com.quavanor.mobile.agent.R.id.esf_my_school:
				openSchool();
				break;
			// 店铺
			case com.quavanor.mobile.agent.R.id.esf_my_newhouse_mall:
				openMyStore();
				break;
			// 佣金
			case com.quavanor.mobile.agent.R.id.esf_my_newhouse_charge:
				onCommissionClick();
				break;
			// 我_圈子
			case com.quavanor.mobile.agent.R.id.esf_my_newhouse_circle:
				EventLog.trackEvent(getActivity(), "我_圈子");
				FddEvent.onEvent("我_圈子");
				ChatCircleActivity.start(getActivity());
				break;
			// 精耕小区
			case com.quavanor.mobile.agent.R.id.esf_my_skill_cell:
				openBestVillage();
				break;
			// 联系经纪服务经理
			case com.quavanor.mobile.agent.R.id.esf_my_connect_agent_serv:
				contactBroker();
				break;
			// 帮助与反馈
			case com.quavanor.mobile.agent.R.id.esf_my_feedback:
				openHelp();
				break;

			case com.quavanor.mobile.agent.R.id.fragment_my_level:
				openAgentLevel();
				break;
			case com.quavanor.mobile.agent.R.id.fragment_my_project_tag:
				openPropertyCollected();
				break;

			case com.quavanor.mobile.agent.R.id.tv_to_complete:
				onProfileClick(com.quavanor.mobile.agent.R.id.tv_to_complete);
				break;
			case com.quavanor.mobile.agent.R.id.fragment_my_responsibility_community_tag:
				openCommunity();
				break;
			case com.quavanor.mobile.agent.R.id.ll_apply:
			case com.quavanor.mobile.agent.R.id.esf_my_apply:
				applyCooperate();
				break;

			case com.quavanor.mobile.agent.R.id.myself_info:
				onProfileClick(com.quavanor.mobile.agent.R.id.myself_info);
				break;
			case com.quavanor.mobile.agent.R.id.about_fdd://设置
				openAbout();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The host must be MainActivity, since the cast fails otherwise; the switch itself is a
	 * message with what = 1 posted to MainActivity.uiHandler.
	 */
	public void openGroupChat() {
		FddEvent.trackPage("app://agent.a.xf/group");
		MainActivity mainActivity = (MainActivity) getActivity();
		Message message = new Message();
		message.what = 1;
		MainActivity.uiHandler.sendMessage(message);
	}

	/**
	 * Built once for each handed-out item view and stored as its tag; every id looked up here must
	 * exist in the item layout, because bindClickListeners calls each view without a null check.
	 */
	class ViewHolder {
		// 学校
		View schoolView;
		// 我的店铺
		View newhouseMallView;
		// 佣金
		View newhouseChargeView;
		// 我的圈子
		View newhouseCircleView;

		// 精耕小区
		View skillCellView;
		// 联系经纪服务经理
		View connectServView;
		// 帮助与反馈
		View feedbackView;
		
		// 申请合作
		View applyView;

		public ViewHolder(View contentView) {
			// 学校
			schoolView = contentView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_school);
			// 我的店铺
			newhouseMallView = contentView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_newhouse_mall);
			// 佣金
			newhouseChargeView = contentView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_newhouse_charge);
			// 我的圈子
			newhouseCircleView = contentView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_newhouse_circle);
			// 精耕小区
			skillCellView = contentView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_skill_cell);
			// 联系经纪服务经理
			connectServView = contentView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_connect_agent_serv);
			// 帮助与反馈
			feedbackView = contentView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_feedback);
			
			// 申请合作
			applyView = contentView.findViewById(com.quavanor.mobile.agent.R.id.esf_my_apply);

			bindClickListeners();
		}

		private void bindClickListeners() {
			schoolView.setOnClickListener(clickListener);
			newhouseMallView.setOnClickListener(clickListener);
			newhouseChargeView.setOnClickListener(clickListener);
			newhouseCircleView.setOnClickListener(clickListener);
			skillCellView.setOnClickListener(clickListener);
			connectServView.setOnClickListener(clickListener);
			feedbackView.setOnClickListener(clickListener);
			
			applyView.setOnClickListener(clickListener);
		}
	}
	
	/**
	 * Environment type from GraySpUtil, read in applyStatusBarPadding and before each click;
	 * openHelp picks its page from it.
	 */
	private int grayMode;

	/**
	 * Sets up the title bar, the settings button, the translucent status bar and the per-account
	 * cacheKey, records that the tab was opened, and turns off list clicks and over-scroll.
	 */
	@Override
	public void applyStatusBarPadding() {
		showEmptyView = false;
		super.applyStatusBarPadding();
		findView(android.support.design.R.id.left).setVisibility(View.GONE);
		((TextView) findView(com.quavanor.mobile.agent.R.id.tvTitle)).setText("我的");
		findView(com.quavanor.mobile.agent.R.id.about_fdd).setVisibility(View.VISIBLE);//设置按钮
		findView(com.quavanor.mobile.agent.R.id.about_fdd).setOnClickListener(clickListener);
		SystemStatusManager.applyTranslucentStatus(getActivity().getWindow());
		grayMode = GraySpUtil.getInstance(getActivity()).getEnvironmentType();

		// Appends to whatever cacheKey already holds, so the key depends on this running once per
		// instance.
		cacheKey += getCacheKeyId();
		UserSpManager.getInstance(getActivity()).setMyTabOpened(true);
		int fddMainTab = AppSpManager.getInstance(getActivity()).
			getMainTab();
		// A main tab value of 0 is replaced by 1; any other stored value is left alone.
		if(0==fddMainTab) {
			AppSpManager.getInstance(getActivity()).setMainTab(1);
		}

		if (getActivity() instanceof MainActivity)
			((MainTabActivityCore) getActivity()).refreshUnreadBadges();
		listView.setClickable(false);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);

		listView.setRefreshLabels(
			"下拉刷新",
			"释放刷新",
			"正在刷新",
			getResources().getColor(uk.co.senab.photoview.R.color.white));
	}

	/**
	 * Marks the fragment as resumed. For a logged-in user it enables pull-from-start, copies the
	 * cached idCardDto onto item 0, picks a refresh mode and loads city support; for a logged-out
	 * user it disables pulling.
	 */
	@Override
	protected void openRegister() {
		isResumed = true;
		if (isLoggedIn()) {
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			UserProfileEntity profileInfo = (UserProfileEntity) CacheUtil
					.readObject(getActivity(), "user_profile_info" + getCacheKeyId());
			if (null != profileInfo && null != getItem(0) && null != profileInfo.idCardDto) {
				AgentInfoEntity agentInfoEntity = getItem(0);
				agentInfoEntity.idCardDto = profileInfo.idCardDto;
				dismissDialog();
			}
			if (!listView.isRefreshing()) {
				// refreshPending forces one visible refresh; otherwise a silent refresh runs
				// unless a service call was just started, and that flag is used up either way.
				if(refreshPending){
					showRefreshing();
					setRefreshPending(false);
				}else{
					if(!pendingServiceCall) {
						refreshSilently();
					}
					if(pendingServiceCall){
						pendingServiceCall = false;
					}
				}
			}
			loadCitySupport();
		} else {
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
		}

		runOnUiThread2(new Runnable() {
			@Override
			public void run() {
				dismissDialog();
			}
		});
	}

	/**
	 * The presenter's answer comes back through showQueryResult.
	 */
	private void loadCitySupport() {
		if (citySupportPresenter == null)
			citySupportPresenter = new CitySupportBusinessPresenter(this);
		long cityId = UserSpManager.getInstance(getActivity()).getCityId();
		citySupportPresenter.loadCitySupportBusiness(cityId);
	}

	/**
	 * The dialog receives item 0, which is present because the list always holds at least the
	 * placeholder entity.
	 */
	private void showUploadPhotoDialog() {
		uploadPhotoBuilder = new UploadPhotoDailogFragment.Builder(getActivity());
		uploadPhotoBuilder.setCancelable(true);
		uploadPhotoBuilder.setAgentInfo(getItem(0));
		uploadPhotoBuilder.build().showDialog(getChildFragmentManager(),
				"showUploadPhotoDialog");
		UserSpManager.getInstance(getActivity()).setUploadPhotoShown(true);
	}

	public void refreshData(){
		dismissDialog();
	}

	/**
	 * The header must be inflated and bound before super builds the adapter; only the first entity
	 * in data feeds the header.
	 */
	@Override
	protected void createAdapter() {
		initHeaderView();
		if (null != data && !data.isEmpty()) {
			AgentInfoEntity agentInfoEntity = data.get(0);
			if (agentInfoEntity != null) {
				bindHeader(agentInfoEntity);
			}
		}
		super.createAdapter();
	}

	/**
	 * Blocks the calling thread in 100 ms sleeps until the request reports completion, so it must
	 * run off the main thread. A logged-out user gets an empty list with no request sent.
	 */
	public ArrayList<AgentInfoEntity> fetchAgentInfo(int index) {
		EventLog.trackEvent(getActivity(), "我_刷新");

		final ArrayList<AgentInfoEntity> agentInfoEntitys = new ArrayList<AgentInfoEntity>();
		if (!isLoggedIn()) {
			return agentInfoEntitys;
		}
		// 重置标志
		infoLoaded = false;
		// get request
		String url = "/agents/" + getCacheKeyId() + "/myinfo";
		NetJson.getInstance(getActivity()).get(url, "", new I_OnAttachJson() {
			@Override
			public void onStart() {
			}

			@Override
			public void onBody(String result) {
				agentInfo = new Gson().fromJson(result, AgentInfoEntity.class);
			}

			@Override
			public boolean handleError(int code, String result) {
				return true;
			}

			// showLoading is the completion signal here; any call, whatever its argument, ends the
			// wait loop below.
			@Override
			public void showLoading(boolean isNeedLoading) {
				infoLoaded = true;
			}
		}, true);

		// 待网络请求结束
		do {
			SystemClock.sleep(100);
		} while (infoLoaded == false);

		// The verification fields are copied into an IdCardEntity and stored Base64-encoded, which
		// bindHeader's preference reads and later sessions can use.
		if (agentInfo != null) {
			if (agentInfo.idCardDto != null) {
				IdCardEntity entity = new IdCardEntity();
				entity.cardUrl = agentInfo.idCardDto.cardUrl;
				entity.idCard = agentInfo.idCardDto.idCard;
				entity.idVerifyStatus = agentInfo.idCardDto.idVerifyStatus;
				entity.realName = agentInfo.idCardDto.realName;
				entity.reason = agentInfo.idCardDto.reason;
				String authInfo = AppUtils.serializeToBase64(entity);
				UserSpManager.getInstance(getActivity()).setIdCardInfo(authInfo);
			}
			UserSpManager.getInstance(getActivity()).setHouseH5UrlPrefix(agentInfo.houseH5UrlPrefix);
			UserSpManager.getInstance(getActivity()).setAgentName(agentInfo.agentName);
			UserSpManager.getInstance(getActivity()).setAcademyUrl(agentInfo.academyUrl);
			UserSpManager.getInstance(getActivity()).setLiveUrl(agentInfo.liveUrl);
			UserSpManager.getInstance(getActivity()).setSuperGuideUrl(agentInfo.superGuideUrl);
			UserSpManager.getInstance(getActivity()).setAgentProfilePreviewUrl(agentInfo.agentProfilePreviewUrl);
			// An empty callNumber falls back to the stored phone.
			String phone = TextUtils.isEmpty(agentInfo.callNumber) ? UserSpManager
					.getInstance(getActivity()).getPhone() : agentInfo.callNumber;

			UserSpManager.getInstance(getActivity()).setCallNumber(getCacheKeyId(),
					phone);
			UserSpManager.getInstance(getActivity())
					.setStoreSign(agentInfo.storeSign);
			UserSpManager.getInstance(getActivity()).setAgentIdentified(agentInfo.isAgentIdentified());
			agentInfoEntitys.add(agentInfo);
		}

		// 没有取到数据时放入一个空实体占位
		if (agentInfoEntitys.size() <= 0) {
			agentInfoEntitys.add(new AgentInfoEntity());
		}

		// Only the first page is cached, under the same key initData reads at startup.
		if (index == 0) {
			CacheUtil.saveObject(getActivity(), cacheKey, agentInfoEntitys);
		}

		return agentInfoEntitys;
	}

	@Override
	public void initData() {
		super.initData();
		showContentState();
		if (null != CacheUtil.readObject(getActivity(), cacheKey)) {
			data = (ArrayList<AgentInfoEntity>) CacheUtil.readObject(getActivity(), cacheKey);
			if (data.isEmpty()) {
				data.add(new AgentInfoEntity());
			}
			createAdapter(); 
		} else {
			ArrayList<AgentInfoEntity> arrayList = new ArrayList<AgentInfoEntity>();
			arrayList.add(new AgentInfoEntity());
			data = arrayList;
			createAdapter(); 
		}
	}

	/**
	 * Stores the feedback unread count reported by FeedbackAPI; errors are ignored, so the stored
	 * count stays as it was.
	 */
	@Override
	public void onResume() {
		super.onResume();
		isResumed = true;
		FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
			@Override
			public void onSuccess(final int count) {
				UserSpManager.getInstance(AppContext.getInstance()).setFeedbackUnreadCount(count);
				dismissDialog();
			}
			@Override
			public void onError(int code, String msg) {

			}
		});
	}

	/**
	 * Clears the resumed flag and closes the upload, profile tip and level dialogs, each only if
	 * it was built.
	 */
	@Override
	public void onPause() {
		super.onPause();
		isResumed = false;
		if(null != uploadPhotoBuilder) {
			uploadPhotoBuilder.dismiss();
		}
		dismissProfileTip();
		dismissEsfLevelDialog();
	}

	public void openRegister2() {
		RegisterActivity.start(getActivity(), 1, 2, "");
	}

	@Override
	public void hideLoading4() {
	}

/////////////////////////////////////////////////////////////////
	public void handleResponse(OnlyOneStringResponseEntity data) {
		if (data != null && !TextUtils.isEmpty(data.data) && data.data.equals("true")) {
		}
	}

	@Override
	public void onError4(int code, String msg) {
	}

	/**
	 * The id only selects which analytics events fire: the info block, the "complete" link, or any
	 * other id such as 0 from the tip dialog. Each path then marks the profile as viewed and opens
	 * UserInfoActivity.
	 */
	private void onProfileClick(int id){
		EventLog.trackEvent(getActivity(), "我_查看资料");
		if(id == com.quavanor.mobile.agent.R.id.myself_info) {
			FddEvent.onEvent("我_账户设置");
		} else if(id == com.quavanor.mobile.agent.R.id.tv_to_complete) {
			EventLog.trackEvent(getActivity(), "通知栏_立即完善");
			FddEvent.onEvent("我_立即完善");
		}else {
			EventLog.trackEvent(getActivity(), "tab我_立即完善");
			FddEvent.onEvent("弹层_立即完善");
		}
		UserSpManager.getInstance(getActivity()).setProfileViewed(true);
		UserInfoActivity.launch(MyFragment.this.getActivity(), 0);
	}

	// 佣金
	private void onCommissionClick() {
		EventLog.trackEvent(getActivity(), "我_佣金");
		if (isLoggedIn()) {
			Act_myCommsion.start(getActivity(), "app://agent.a.xf/my");
		} else {
			LoginActivity.toHere(getActivity(), 0);
		}
		UserSpManager.getInstance(getActivity()).setCommissionUnreadCount(0);
		dismissDialog();
		((MainActivity) getActivity()).refreshUnreadBadges();
	}

	//会员等级
	private void openAgentLevel() {
		EventLog.trackEvent(getActivity(), "我_我的等级");
		startActivity(new Intent(getActivity(), ACT_AgentLevel.class));
	}

	/**
	 * Points are available only if enabled for the stored city code; otherwise a notice dialog is
	 * shown instead.
	 */
	private void openCredit(){
		UserSpManager manager = UserSpManager.getInstance(AppContext
				.getInstance());
		boolean secCardCanUse = manager.isScoreEnabled(manager.getCityCode());
		if(secCardCanUse){
			EventLog.trackEvent(getActivity(), "我_我的积分");
			startActivity(new Intent(getActivity(), CreditActivity.class));
			UserSpManager.getInstance(getActivity()).setCreditViewed(getCacheKeyId(), true);
			dismissDialog();
		}else{
			showNoScoreDialog();
		}
	}
	/**
	 * Does nothing when no academy URL is stored.
	 */
	private void openSchool() {
		EventLog.trackEvent(getActivity(), "我_多多学院");
		String url = UserSpManager.getInstance(getAppContext()).getAcademyUrl(1);
		if (!TextUtils.isEmpty(url)) {
			WebViewActivity.start(getActivity(), url, "安居学院",
					UserSpManager.getInstance(getActivity()).getCityCode(), false);
		}
	}

	//我的楼盘
	private void openPropertyCollected() {
		EventLog.trackEvent(getActivity(), "我_我的楼盘");
		PropertyCollectedActivity.start(getActivity());
	}


	private void openMyStore() {
		EventLog.trackEvent(getActivity(), "我_我的店铺");
		FddEvent.onEvent("我的店铺");

		dismissDialog();
		MyStoreActivity.start(getActivity());
	}


	/**
	 * The default page is kept for modes 2 and 3 and any unlisted mode; only mode 1 switches to
	 * the other host.
	 */
	private void openHelp() {
		EventLog.trackEvent(getActivity(), "我_帮助与反馈");
		FddEvent.onEvent("帮助与分享");
		String url = "http://e.estate.example/page/actives/help/html/help.html";
		if(grayMode == 2) {
			url = "http://e.estate.example/page/actives/help/html/help.html";
		} else if(grayMode == 1) {
			url = "http://e.estate-net.example/page/actives/help/html/help.html";
		} else if(grayMode == 3) {
			url = "http://e.estate.example/page/actives/help/html/help.html";
		}
		WebViewActivity.start(getActivity(), url, "帮助与反馈", true);
	}

	/**
	 * Does nothing until agentInfo is loaded. An empty broker phone falls back to the
	 * service-manager number resource with ",6" appended. It sets pendingServiceCall so the next
	 * openRegister skips its silent refresh.
	 */
	private void contactBroker() {
		EventLog.trackEvent(getActivity(), "我_联系经纪服务经理");
		// 拨打电话
		if (agentInfo != null) {
			// 客服电话
			if (TextUtils.isEmpty(agentInfo.brokerCellPhone)) {
				sourceTag = getResources().getString(
						com.quavanor.mobile.agent.R.string.call_common_service_manager_phone) + ",6";
			} else {
				sourceTag = agentInfo.brokerCellPhone;
			}
			if (!TextUtils.isEmpty(sourceTag)) {
				pendingServiceCall = true;
				if (!TextUtils.isEmpty(agentInfo.brokerName)) {
					promptText = "服务经理" + agentInfo.brokerName;
				} else {
					promptText = "服务经理";
				}
				AppUtils.callPhoneWithManager(getActivity(),
						getChildFragmentManager(), promptText, sourceTag);
			}
		}
	}

	/**
	 * A user whose application is already recorded gets a toast instead of the form.
	 */
	private void applyCooperate(){
		EventLog.trackEvent(getActivity(), "我_申请合作");
		dismissDialog();
		if(UserSpManager.getInstance(getActivity()).isCooperateApplied()){
			Toast.makeText(getActivity(), "您已经提交过合作申请，安居家工作人员会线下联系您跟进。", Toast.LENGTH_SHORT).show();
		}else{
			startActivity(new Intent(getActivity(), Act_applyCooperate.class));
		}
	}

	private void openAbout(){
		EventLog.trackEvent(getActivity(), "我_设置");
		Act_aboutQuavanor.start(getActivity(), agentInfo);
	}

	@Deprecated
	private void openCommunity(){
		EventLog.trackEvent(getActivity(), "我_我的责任小区");
		JumpHandler.toEsfMyFeild(getActivity(), "");
	}

	/**
	 * Passes an empty list when agentInfo or its village list is missing or empty.
	 */
	private void openBestVillage() {
		EventLog.trackEvent(getActivity(), "个人资料_精耕小区");
		ArrayList villageEntitys = new ArrayList<>();
		if (agentInfo != null && agentInfo.villageList != null && agentInfo.villageList.length > 0) {
			villageEntitys.addAll(Arrays.asList(agentInfo.villageList));
		}
		BestVillageActivity.start(getActivity(), villageEntitys);
	}

	/**
	 * Reached from clickListener and from EsfLevelDialog through JumpInterface; does nothing while
	 * agentInfo is null, and shows the no-credit notice when isStoreSignEsf is false.
	 */
	@Override
	public void onJump() {
		if (agentInfo != null) {
			if (agentInfo.isStoreSignEsf()) {
				FddEvent.onEvent("我_二手房信用值");
				EventLog.trackEvent(getActivity(), "我_二手房信用值");
				JumpHandler.toAgentLevel(getActivity());
			} else {
				showNoCreditDialog();
			}
		}
	}

	/**
	 * Both buttons have empty handlers, so either one just closes the dialog.
	 */
	private void showNoCreditDialog() {
		if (agentInfo != null) {
			if (agentInfo.storeId <= 0) {
			}
			new AlertDialogFragment.Builder(getActivity())
					.setMessage("您还没有合作二手房，没有信用值哦")
					.setPositiveButton("知道了", -2143975, new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					})
					.setNegativeButton("取消", -8355712, new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					}).create().showDialog(getChildFragmentManager(), "");
		}
	}

	/**
	 * Shown by openCredit when points are not enabled for the city; both buttons only close it.
	 */
	private void showNoScoreDialog(){
		new AlertDialogFragment.Builder(getActivity())
			.setMessage("您所在的城市暂未开通积分功能哦 ")
			.setPositiveButton("知道了", -2143975,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					})
			.setNegativeButton("取消", -8355712,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					}).create().showDialog(getChildFragmentManager(), "");
	}

	/**
	 * The builder is replaced on every call, even when nothing is shown. The dialog opens only
	 * while the fragment is visible and only if it has never been recorded as shown. The flags are
	 * inverted into hide settings: showCompleteProfile = true with showCertify = false gives
	 * setHideFirst(false) and setHideSecond(true).
	 */
	public void showEsfLevelDialog(boolean showCompleteProfile, boolean showCertify) {
		UserSpManager manager = UserSpManager.getInstance(getAppContext());
		esfLevelBuilder = new EsfLevelDialog.Builder(getActivity());
		if (!manager.isEsfLevelDialogShown() && isVisible()) {
			esfLevelBuilder.setJumpListener(this).setHideFirst(!showCompleteProfile).setHideSecond(!showCertify).build().showDialog(getChildFragmentManager(),
					"select_guide_way");
			manager.setEsfLevelDialogShown(true);
		}
	}

	/**
	 * Acts on the builder from the most recent showEsfLevelDialog call, if there was one.
	 */
	public void dismissEsfLevelDialog() {
		if (esfLevelBuilder != null) {
			esfLevelBuilder.dismiss();
		}
	}
}
