/*
 * Runs an agent's network requests through the model and sends the results to the view or to
 * caller-supplied callback interfaces. Each request method builds its arguments and passes the
 * model's flowable, with an IRequestResult, to addNewFlowable, or to addNewFlowableT for the
 * CommonResponse requests. Most handlers return early when mView is null, so replies that arrive
 * after the view is gone are dropped. Methods that show a progress message close it in onComplete,
 * and errors appear as toasts. Reporting chains methods: showBaobeiByHintDialog collects numbers,
 * then calls intiativeFillPhone or preRecordOrGuide, which may show showPreRecordDialog before
 * reaching PrePecordCallBack.
 */
package com.prinonia.agent.xf.logic;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.permission.MiuiOs;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.prinonia.agent.mobile.xf.event.KddHouseEvent;
import com.prinonia.agent.mobile.xf.event.UserInfoQueryEvent;
import com.prinonia.agent.mobile.xf.gray.CheckFinish;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.MethodUtil;
import com.prinonia.agent.mobile.xf.utils.OSUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.request.HoldPropertyRequest;
import com.prinonia.agent.xf.entity.option.request.InitiativeFillPhoneRequest;
import com.prinonia.agent.xf.entity.option.request.PreRecordRequest;
import com.prinonia.agent.xf.entity.option.request.ShareNotifyRequest;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentHoldLeadPortResponse;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.PreRecordEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CityAreaVo;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.entity.pojo.customer.HintRecordCustomerEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;
import com.prinonia.agent.xf.ui.widget.dialog.HintBaobeiDialog;
import com.prinonia.agent.xf.ui.widget.dialog.PreRecordDialog;
import com.prinonia.net.api.CommonResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * M is the model and V the view. BasePresenter keeps them as mModel and mView, and every use here
 * casts them to IPubBaseMode and PubView, so a subclass must supply a model and view of those
 * kinds.
 */
public class PubBasePresenter<M extends IPubBaseMode, V extends PubView>
		extends BasePresenter<M, V> {

	/**
	 * Holds the one running resend countdown. toStartCountDown replaces it, and
	 * cancelCountDownTimer cancels it and sets it to null, so an old timer stops writing to the
	 * button.
	 */
	protected CountDownTimer countDownTimer;

	/**
	 * Receives the result of isCitySupportEsf and is set through initICitySupportEsfCallBack.
	 * While it is null, a successful reply is dropped, but a failure still shows its toast.
	 */
	private ICitySupportEsfCallBack mICitySupportEsfCallBack;

	/**
	 * Set by initSp and null until that method runs, so code that reads it must call initSp first.
	 */
	public UserSpManager sp;
	private UserProfileEntity mCurrentUserProfileEntity;

	/**
	 * Compared with the type argument of the reporting methods. A type of 0 leads to
	 * PrePecordCallBack.record, and any other value leads to guide. showBaobeiByHintDialog also
	 * clears cie.isHideNumber only for this value.
	 */
	protected static final int OPERATION_RECORD = 0;

	protected static final int RECORD_ALL = 0;
	protected static final int RECORD_HINT = 1;

	/**
	 * Share kind codes 1 to 5, public so they can be used outside this class.
	 */
	public static final int SHARE_PROPERTY = 1;
	public static final int SHARE_HOUSE = 2;
	public static final int SHARE_STORE = 3;
	public static final int SHARE_POSTER = 4;
	public static final int SHARE_HOT_TIP = 5;

	/**
	 * Binds sp to the application-wide context from AppXfContext rather than to an Activity, and
	 * starts a fresh empty profile entity.
	 */
	public void initSp() {
		sp = UserSpManager.getInstance(AppXfContext.get());
		mCurrentUserProfileEntity = new UserProfileEntity();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void getMyInfo() {
		addNewFlowable(
				((IPubBaseMode) mModel).getMyInfo(((PubView) mView).getAgentId()),
				new IRequestResult<AgentInfoEntity>() {

					@Override
					public void onSuccess(AgentInfoEntity agentInfoEntity) {
						if (mView == null) {
							return;
						}
						
						// Saves the fetched record under the view's agent id before any event goes
						// out.
						MethodUtil.saveMyInfo(((PubView) mView).getMyContext(), agentInfoEntity, ((PubView) mView).getAgentId());

						// Posted only after the save, so anything that reacts to this event finds
						// the saved record.
						EventHelper.postEvent(new UserInfoQueryEvent());
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Sends the city id to the model and gives the raw string reply to mICitySupportEsfCallBack.
	 * On failure it shows a toast and, if a callback is set, calls queryCityEsfResultFail.
	 */
	public void isCitySupportEsf(long cityId) {
		addNewFlowable(((IPubBaseMode) mModel).isCitySupportEsf(cityId),
				new IRequestResult<String>() {
					@Override
					public void onSuccess(String objects) {
						if (mView == null || mICitySupportEsfCallBack == null) {
							return;
						}
						mICitySupportEsfCallBack.queryCityEsfResultSuc(objects);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
						if (mICitySupportEsfCallBack != null) {
							mICitySupportEsfCallBack.queryCityEsfResultFail();
						}
					}

					// Closes the view's progress message whatever the outcome, although this
					// method opens none itself.
					@Override
					public void onComplete() {
						if (mView == null) {
							return;
						}
						((PubView) mView).closeProgressMsg();
					}
				});
	}

	/**
	 * The handlers read the field when the reply arrives, not when the request is sent, so it only
	 * has to be set before the reply comes back.
	 */
	public void initICitySupportEsfCallBack(
			ICitySupportEsfCallBack iCitySupportEsfCallBack) {
		this.mICitySupportEsfCallBack = iCitySupportEsfCallBack;

	}

	public interface ICitySupportEsfCallBack {
		void queryCityEsfResultSuc(String jsonObject);

		void queryCityEsfResultFail();
	}

	/**
	 * 发送验证码
	 */
	public void getAuthCode(final TextView btnGetAuchCode, String mobliePhone, int type) {
		// TextUtils.isEmpty treats null and "" the same, so either stops here with a toast, and no
		// request is made and no countdown starts.
		if (TextUtils.isEmpty(mobliePhone)) {
			((PubView) mView).showToast("请输入验证码");
			return;
		}

		((PubView) mView).showProgressMsg("正在获取...");
		// The countdown starts only in onSuccess, so a failed send leaves the button enabled for
		// another try.
		addNewFlowable(
				((IPubBaseMode) mModel).queryAuthcode(mobliePhone, type),
				new IRequestResult<String>() {

					@Override
					public void onSuccess(String success) {
						if (mView == null) {
							return;
						}
						toStartCountDown(btnGetAuchCode);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
					}

					@Override
					public void onComplete() {
						if (mView == null) {
							return;
						}
						((PubView) mView).closeProgressMsg();
					}
				});
	}

	protected void toStartCountDown(final TextView btnGetAuchCode) {
		// Cancelling first means a repeated send restarts the count instead of leaving two timers
		// writing to the same button.
		cancelCountDownTimer();
		btnGetAuchCode.setEnabled(false);
		btnGetAuchCode.setText("60秒后重发");
		// The first tick comes at once with about 60500 ms left, and 60500 / 1000 = 60, so the
		// label counts whole seconds down from 60. Later ticks run at 59500, 58500 and so on down
		// to 1500, which shows 1, and onFinish follows about 500 ms later.
		countDownTimer = new CountDownTimer(60500, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division truncates: for example, 45800 ms shows as 45.
				long m = millisUntilFinished / 1000;
				btnGetAuchCode.setText(m + "秒后重新发送");
			}

			@Override
			public void onFinish() {
				btnGetAuchCode.setEnabled(true);
				btnGetAuchCode.setText("发送验证码");
			}
		};
		countDownTimer.start();
	}

	/**
	 * Stops any running countdown and restores the button's enabled state and initial label at
	 * once, without waiting for onFinish.
	 */
	public void resetCount(TextView btnGetAuchCode) {
		cancelCountDownTimer();

		btnGetAuchCode.setEnabled(true);
		btnGetAuchCode.setText("发送验证码");
	}

	/**
	 * Because the field is set to null after cancel, a second call, or a call before any countdown
	 * has started, does nothing.
	 */
	protected void cancelCountDownTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	public interface IRequestCityRegionCallBack {
		void requestCityRegionResult(List<CityEntity> listCity);
	}

	/**
	 * 请求区域列表
	 */
	public void requestCityRegion(long cityId,
			final IRequestCityRegionCallBack mRegionCallBack) {
		// Loads a city's regions and stores them in MyXfContext as CityAreaVo entries, but the
		// callback receives the original CityEntity list, not the converted one.
		addNewFlowable(((IPubBaseMode) mModel).requestCityRegion(cityId),
				new IRequestResult<List<CityEntity>>() {
					@Override
					public void onSuccess(List<CityEntity> listCity) {
						// A null or empty list, or a detached view, skips both the context update
						// and the callback, so in those cases the caller hears nothing.
						if (mView != null && listCity != null
								&& !listCity.isEmpty()) {

							int cityCount = listCity.size();
							List<CityAreaVo> listCityVo = new ArrayList<CityAreaVo>();
							for (int i = 0; i < cityCount; i++) {
								CityAreaVo mCityAreaVo = new CityAreaVo();
								mCityAreaVo.name = listCity.get(i).name;
								// Both fields come from the entry's cityId: id keeps it as a long,
								// and cityId holds it narrowed to int.
								mCityAreaVo.id = listCity.get(i).cityId;
								mCityAreaVo.cityId = (int) listCity.get(i).cityId;
								listCityVo.add(mCityAreaVo);
							}
							// 增加一个全城
							CityAreaVo mCityAreaVo = new CityAreaVo();
							// The whole-city entry has id -1 and is inserted at index 0. For
							// regions [A, B], the stored list is [全城, A, B], one entry longer than
							// the list the callback gets.
							mCityAreaVo.id = -1;
							mCityAreaVo.name = "全城";
							listCityVo.add(0, mCityAreaVo);

							MyXfContext.getMyInstance().setCityAreas(listCityVo);

							MyXfContext.getMyInstance().setCityAreas(listCityVo);

							if (mRegionCallBack != null) {
								mRegionCallBack.requestCityRegionResult(listCity);
							}
						}
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
					}

					@Override
					public void onComplete() {

					}
				});
	}

	public interface IgetAgentHoldStatic {
		void agentHoldStaticResult(final MyHoldStaticInfoEntity mHoldStaticInfoEntity);
	}

	/**
	 * Builds a HoldPropertyRequest from the view's agent id, narrowed to int, and the city. It
	 * serialises the request with fastjson and sends it as the "body" value of a one-entry map,
	 * together with the agent id.
	 */
	public void getAgentHoldStatic(int cityId, final IgetAgentHoldStatic mIgetAgentHoldStatic) {
		HoldPropertyRequest mHoldPropertyRequest = new HoldPropertyRequest();
		mHoldPropertyRequest.agentId = ((PubView) mView).getAgentId().intValue();
		mHoldPropertyRequest.cityId = cityId;
		String body = JSON.toJSONString(mHoldPropertyRequest);

		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("body", body);

		addNewFlowable(((IPubBaseMode) mModel).getAgentHoldStatic(mHoldPropertyRequest.agentId, hashMap),
				new IRequestResult<MyHoldStaticInfoEntity>() {
					@Override
					public void onSuccess(MyHoldStaticInfoEntity holdStaticInfoEntity) {
						if (mView == null || mIgetAgentHoldStatic == null) {
							return;
						}
						mIgetAgentHoldStatic.agentHoldStaticResult(holdStaticInfoEntity);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null || mIgetAgentHoldStatic == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
						// On failure the callback still runs, with null, so implementations must
						// handle a missing statistics entity.
						mIgetAgentHoldStatic.agentHoldStaticResult(null);
					}

					@Override
					public void onComplete() {
					}

				});
	}

	/**
	 * Shared by the hold, unhold and lead requests. The int given to each method identifies the
	 * request that finished: 272 for hold, 288 for unhold and 304 for lead, so one listener can
	 * tell them apart.
	 */
	public interface IAgentHoldProperty {
		void agentHoldPortSuccess(Object t, int actionType);

		void agentHoldPropertyFail(int actionType);

		void agentHoldPropertyFinish(int actionType);

		void agentHoldPropertySuccess(int actionType);

	}

	/**
	 * 经纪人对房源常态化驻守
	 *
	 * @param projectId
	 */
	public void agentHoldProperty(int projectId, int type,
								  final IAgentHoldProperty mIAgentHoldProperty) {
		((PubView) mView).showProgressMsg("驻守中...");

		// On success only the 272 code reaches the listener, through agentHoldPropertySuccess; the
		// CommonResponse itself is not passed on.
		addNewFlowableT(((IPubBaseMode) mModel).agentHoldProperty(projectId, type),
				new IRequestResult<CommonResponse>() {
					@Override
					public void onSuccess(CommonResponse response) {
						if (mView == null || mIAgentHoldProperty == null) {
							return;
						}
						mIAgentHoldProperty.agentHoldPropertySuccess(272);
						EventHelper.postEvent(new KddHouseEvent());// 发消息通知
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null || mIAgentHoldProperty == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
						mIAgentHoldProperty.agentHoldPropertyFail(272);
					}

					@Override
					public void onComplete() {
						if (mView == null) {
							return;
						}
						((PubView) mView).closeProgressMsg();
						mIAgentHoldProperty
								.agentHoldPropertyFinish(272);
					}

				});
	}

	/**
	 * 经纪人取消对房源的常态化驻守
	 *
	 * @param projectId
	 */
	public void agentUnHoldProperty(int projectId, long agentProjectId, final IAgentHoldProperty mIAgentHoldProperty) {
		((PubView) mView).showProgressMsg("解除中...");

		// Unlike the hold request, success passes the CommonResponse through agentHoldPortSuccess
		// with code 288, so a listener must implement that method to see unhold results.
		addNewFlowableT(((IPubBaseMode) mModel).agentUnHoldProperty(projectId, agentProjectId),
				new IRequestResult<CommonResponse>() {
					@Override
					public void onSuccess(CommonResponse response) {
						if (mView == null || mIAgentHoldProperty == null) {
							return;
						}
						mIAgentHoldProperty.agentHoldPortSuccess(response, 288);
						EventHelper.postEvent(new KddHouseEvent());// 发消息通知
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null || mIAgentHoldProperty == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
						mIAgentHoldProperty.agentHoldPropertyFail(288);
					}

					@Override
					public void onComplete() {
						if (mView == null) {
							return;
						}
						((PubView) mView).closeProgressMsg();
						mIAgentHoldProperty
								.agentHoldPropertyFinish(288);
					}
				});
	}

	public void agentPropertyLead(int projectId, int unitId, final IAgentHoldProperty mIAgentHoldProperty) {
		// The progress message, with empty text, is shown only when a view is attached.
		if (mView != null)
			((PubView) mView).showProgressMsg("");
		// Success passes the AgentHoldLeadPortResponse to agentHoldPortSuccess with code 304, the
		// same method unhold uses, so the code is what tells the two apart.
		addNewFlowable(((IPubBaseMode) mModel).agentPropertyLead(projectId, unitId),
				new IRequestResult<AgentHoldLeadPortResponse>() {
					@Override
					public void onSuccess(AgentHoldLeadPortResponse response) {
						if (mIAgentHoldProperty == null) {
							return;
						}
						mIAgentHoldProperty.agentHoldPortSuccess(response, 304);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null || mIAgentHoldProperty == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
						mIAgentHoldProperty.agentHoldPropertyFail(304);
					}

					@Override
					public void onComplete() {
						if (mView == null) {
							return;
						}
						((PubView) mView).closeProgressMsg();
						mIAgentHoldProperty
								.agentHoldPropertyFinish(304);
					}
				});
	}

	public void getUnHoldProperty() {
	}

	//获取app的配置信息
	public void updateConfig(FddGlobalConfigManager fddGlobalConfigManager, boolean isShowToast, CheckFinish checkFinish){
		// Fetches the global config and lets fddGlobalConfigManager apply it with the isShowToast
		// flag. On failure nothing is shown.
		addNewFlowable(((IPubBaseMode) mModel).updateConfig(), new IRequestResult<FddGlobalConfigVo>() {
			@Override
			public void onSuccess(FddGlobalConfigVo fddGlobalConfigVo) {
				if (mView == null) {
					return;
				}
				fddGlobalConfigManager.updateConfig(fddGlobalConfigVo,isShowToast,checkFinish);
			}

			@Override
			public void onFail(int errorCode, String errorMsg) {
				if (mView == null) {
					return;
				}
			}

			@Override
			public void onComplete() {
				// Runs without the mView check that guards onSuccess, so checkFinish fires even
				// after the view is gone.
				if (checkFinish != null) {
					checkFinish.checkFinish();
				}
			}
		});
	}

	public void showInitiativeFillPhoneDialog(final Context context, final int agentId,
											  final String sourceMobile, final int saasCustId, final List<Integer> projectIds, final FillPhoneCallBack mFillPhoneCallBack) {
		// Puts the single source number into a one-item list for the dialog, with an empty project
		// name.
		ArrayList<HintRecordCustomerEntity> mH = new ArrayList<>();
		HintRecordCustomerEntity ce = new HintRecordCustomerEntity();
		ce.customerMobile = sourceMobile;
		ce.projectName = "";
		mH.add(ce);

		final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(context);
		builder.setData(mH);
		// Uses a fixed dialog type of 3.
		builder.setType(3);
		Log.e("before", sourceMobile);
		builder.setClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				List<HintRecordCustomerEntity> hint = builder.getData();
				// Only a one-entry list is accepted. The entry's customerMobile, as the dialog now
				// holds it, becomes fillPhone, while sourceMobile stays the number the dialog was
				// opened with.
				if (hint != null && hint.size() == 1) {
					intiativeFillPhone(agentId, sourceMobile, hint.get(0).customerMobile, saasCustId, projectIds, mFillPhoneCallBack);
				} else {
					((PubView) mView).showToast("客户信息有误,请重新进入当前页面再试试");
				}
			}
		});

		// The dialog needs the support FragmentManager of a FragmentActivity. Any other Context
		// gets only a toast and no dialog.
		if (context instanceof FragmentActivity) {
			HintBaobeiDialog hintBaobeiDialog = builder.create();
			final FragmentManager fragmentManager = ((FragmentActivity) context)
					.getSupportFragmentManager();
			// A DialogFragment is shown through VdsAgent.showDialogFragment from the GrowingIO
			// SDK; otherwise the dialog's own show is used. Both paths use the tag "dialog".
			if (!((Object) hintBaobeiDialog instanceof DialogFragment)) {
				hintBaobeiDialog.show(fragmentManager, "dialog");
			} else {
				VdsAgent.showDialogFragment((DialogFragment) (Object) hintBaobeiDialog,
						fragmentManager, "dialog");
			}
		} else {
			((PubView) mView).showToast("数据有误，请稍后再试");
		}
	}


	/**
	 * Follows the same flow as showInitiativeFillPhoneDialog, except that the caller chooses the
	 * dialog type.
	 */
	public void showFillPhoneDialog(final Context context, final int type, final int agentId, final String sourceMobile, final int saasCustId,
									final List<Integer> projectIds, final FillPhoneCallBack mFillPhoneCallBack) {
		ArrayList<HintRecordCustomerEntity> mH = new ArrayList<>();
		HintRecordCustomerEntity ce = new HintRecordCustomerEntity();
		ce.customerMobile = sourceMobile;
		ce.projectName = "";
		mH.add(ce);

		final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(context);
		builder.setData(mH);
		builder.setType(type);
		Log.e("before", sourceMobile);
		builder.setClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				List<HintRecordCustomerEntity> hint = builder.getData();
				if (hint != null && hint.size() == 1) {
					intiativeFillPhone(agentId, sourceMobile, hint.get(0).customerMobile, saasCustId, projectIds, mFillPhoneCallBack);
				} else {
					((PubView) mView).showToast("客户信息有误,请重新进入当前页面再试试");
				}
			}
		});

		if (context instanceof FragmentActivity) {
			HintBaobeiDialog hintBaobeiDialog = builder.create();
			final FragmentManager fragmentManager = ((FragmentActivity) context)
					.getSupportFragmentManager();
			if (!((Object) hintBaobeiDialog instanceof DialogFragment)) {
				hintBaobeiDialog.show(fragmentManager, "dialog");
			} else {
				VdsAgent.showDialogFragment((DialogFragment) (Object) hintBaobeiDialog,
						fragmentManager, "dialog");
			}
		} else {
			((PubView) mView).showToast("数据有误，请稍后再试");
		}
	}

	/**
	 * Passes no FillPhoneCallBack, so a confirm click always goes on to preRecordOrGuide.
	 */
	public void showBaobeiByHintDialog(final FragmentManager fragmentManager, final View view, CustomerInfoEntity cie, int type,
									   final PrePecordCallBack mPrePecordCallBack) {
		showBaobeiByHintDialog(fragmentManager, view, cie, type, mPrePecordCallBack, null);
	}

	// 去报备或者预约带看
	public void showBaobeiByHintDialog(final FragmentManager fragmentManager, final View view, final CustomerInfoEntity cie,
									   final int type, final PrePecordCallBack mPrePecordCallBack,
									   final FillPhoneCallBack mFillPhoneCallBack) {
		// The dialog starts with the customer's current number and project name. Both click
		// listeners capture cie and change it in place.
		ArrayList<HintRecordCustomerEntity> mH = new ArrayList<>();
		HintRecordCustomerEntity ce = new HintRecordCustomerEntity();
		ce.customerMobile = cie.custMobile;
		ce.projectName = cie.projectName;
		mH.add(ce);

		final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(((PubView) mView).getMyContext());
		builder.setData(mH);
		builder.setType(type);
		Log.e("before", cie.custMobile);
		builder.setClickListener(new View.OnClickListener() {

			@SuppressWarnings("rawtypes")
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);

				// Rebuilds cie.mobiles from the dialog's entries, and custMobile ends as the last
				// entry. For example, entries [a, b] give mobiles [a, b] and custMobile b, while
				// an empty list leaves custMobile unchanged and mobiles empty.
				List<HintRecordCustomerEntity> l = builder.getData();
				if (cie.mobiles == null) {
					cie.mobiles = new ArrayList<>();
				}
				cie.mobiles.clear();
				for (int i = 0; i < l.size(); i++) {
					cie.custMobile = l.get(i).customerMobile;
					Log.e("after", cie.custMobile);
					cie.mobiles.add(l.get(i).customerMobile);
				}
				// isHideNumber is cleared only for type 0; any other type keeps its previous
				// value.
				if (type == OPERATION_RECORD) {// 报备之前选号
					cie.isHideNumber = 0;
				}

				// With a FillPhoneCallBack, the click fills the phone and passes custMobile as
				// both the source and the filled number. Without one, it logs an analytics event
				// and starts the pre-record check.
				if (mFillPhoneCallBack != null) {
					intiativeFillPhone(((PubView) mView).getAgentId().intValue(), cie.custMobile, cie.custMobile, cie.saasCustId, cie.projectIds, mFillPhoneCallBack);
				} else {
					EventLog.onEvent(((PubView) mView).getMyContext(), "报备带看_隐号报备");
					// 预报备或预约带看
					preRecordOrGuide(fragmentManager, view, cie, type, mPrePecordCallBack);
				}
			}
		});
		// 获取隐号的号码
		builder.setCancelClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Cancel rewrites only numbers with isHideNumber == 1. A 9-character value that
				// starts with 1 and then 3 to 8 gets ** appended. A 7-character one such as
				// 1381234 becomes 138****1234. Any other form is left as it is.
				if (cie.isHideNumber == 1) {
					if (cie.custMobile.matches("^[1][3-8]\\d{7}$")) {
						cie.custMobile = cie.custMobile + "**";
					} else if (cie.custMobile.matches("^[1][3-8]\\d{5}$")) {
						cie.custMobile = cie.custMobile.substring(0, 3) + "****"
								+ cie.custMobile.substring(3, 7);
					}
					Log.e("cancel", cie.custMobile);
				}
			}
		});
		// Unlike the fill-phone dialogs, this one uses the caller's FragmentManager and the view's
		// context, with no FragmentActivity check.
		HintBaobeiDialog hintBaobeiDialog = builder.create();
		if (!((Object) hintBaobeiDialog instanceof DialogFragment)) {
			hintBaobeiDialog.show(fragmentManager, "dialog");
		} else {
			VdsAgent.showDialogFragment((DialogFragment) (Object) hintBaobeiDialog, fragmentManager, "dialog");
		}
	}

	/**
	 * Sends the source number, the filled number, saasCustId and the project ids. On success the
	 * callback gets the fillPhone it was called with plus the returned list. mFillPhoneCallBack
	 * must be non-null, because onSuccess calls it without a check.
	 */
	public void intiativeFillPhone(int agentId,final String sourceCustMobile,final String fillPhone,final int saasCustId,
								   List<Integer> projectIds,final FillPhoneCallBack mFillPhoneCallBack) {
		((PubView) mView).showProgressMsg("正在加载");

		InitiativeFillPhoneRequest mInitiativeFillPhoneRequest = new InitiativeFillPhoneRequest();
		mInitiativeFillPhoneRequest.saasCustId = saasCustId;
		mInitiativeFillPhoneRequest.sourceCustMobile = sourceCustMobile;
		mInitiativeFillPhoneRequest.custMobile = fillPhone;
		mInitiativeFillPhoneRequest.projectIds = projectIds;

		addNewFlowable(((IPubBaseMode) mModel).intiativeFillPhone(agentId, mInitiativeFillPhoneRequest),
				new IRequestResult<FillPhoneListEntity>() {
					@Override
					public void onSuccess(FillPhoneListEntity mFillPhoneListEntity) {
						if (mView == null) {
							return;
						}
						mFillPhoneCallBack.intiativeFillPhoneResult(fillPhone, mFillPhoneListEntity);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
					}

					@Override
					public void onComplete() {
						if (mView == null) {
							return;
						}
						((PubView) mView).closeProgressMsg();
					}
				});

	}

	/**
	 * Sends cie.mobiles and cie.projectIds as they stand, so showBaobeiByHintDialog must have
	 * rebuilt the list first. A non-empty custNameList in the reply shows a pre-record dialog, and
	 * only its button continues the flow. An empty list continues at once.
	 */
	public void preRecordOrGuide(final FragmentManager fragmentManager, final View view, final CustomerInfoEntity cie,
								 final int type, final PrePecordCallBack mPrePecordCallBack) {
		((PubView) mView).showProgressMsg("正在提交...");

		PreRecordRequest prr = new PreRecordRequest();
		prr.custMobileList = cie.mobiles;
		prr.projectIdList = cie.projectIds;

		addNewFlowable(((IPubBaseMode) mModel).preRecordOrGuide(((PubView) mView).getAgentId(), prr),
				new IRequestResult<PreRecordEntity>() {

					@Override
					public void onSuccess(PreRecordEntity entity) {
						// A null entity ends the flow without calling PrePecordCallBack.
						if (mView == null || entity == null) {
							return;
						}
						if (entity.custNameList.size() > 0) {
							showPreRecordDialog(fragmentManager, entity, view, cie,
									type, mPrePecordCallBack);
						} else {
							if (type == OPERATION_RECORD) {
								mPrePecordCallBack.record(view, cie);
							} else {
								mPrePecordCallBack.guide(view, cie);
							}
						}
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
					}

					@Override
					public void onComplete() {
						if (mView == null) {
							return;
						}
						((PubView) mView).closeProgressMsg();
					}
				});
	}

	/**
	 * Built with setCancelable(false). Its button runs record for type 0 and guide for any other
	 * type, the same choice preRecordOrGuide makes when no dialog is needed.
	 */
	public void showPreRecordDialog(FragmentManager fragmentManager,
									final PreRecordEntity preRecordInfoEntity, final View view,
									final CustomerInfoEntity cie, final int type,
									final PrePecordCallBack mPrePecordCallBack) {
		BaseDialogFragment preRecordDialog = new PreRecordDialog.Builder(
				((PubView) mView).getMyContext()).setPreRecordEntity(preRecordInfoEntity)
				.setBtnOnClickListener("", new View.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						if (type == OPERATION_RECORD) {
							mPrePecordCallBack.record(view, cie);
						} else {
							mPrePecordCallBack.guide(view, cie);
						}
					}
				}).setCancelable(false).create();

		// Uses the tag "dialog_pre_record" rather than "dialog", so it can be looked up apart from
		// the hint dialog.
		if (!(preRecordDialog instanceof DialogFragment)) {
			preRecordDialog.show(fragmentManager, "dialog_pre_record");
		} else {
			VdsAgent.showDialogFragment((DialogFragment) preRecordDialog, fragmentManager,
					"dialog_pre_record");
		}
	}

	/**
	 * Reached after the pre-record check finds no names, or after its dialog button is pressed.
	 */
	public interface PrePecordCallBack {
		// 执行报备操作
		void record(View view, CustomerInfoEntity cie);

		// 执行预约带看
		void guide(View view, CustomerInfoEntity cie);
	}

	public interface FillPhoneCallBack {
		// 返回补号的号码
		void intiativeFillPhoneResult(String fillPhone, FillPhoneListEntity fillPhoneListEntity);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void newCustomerGuide(GuideIdentifyRequest gir, final ModelPutListener funListener) {
		((PubView) mView).showProgressMsg("正在提交...");

		addNewFlowable(((IPubBaseMode) mModel).uploadGuideIdentification(((PubView) mView)
						.getAgentId(), gir),
				new IRequestResult<ApplicationFormEntity>() {
					@Override
					public void onSuccess(ApplicationFormEntity applicationFormEntity) {
						if (mView == null) {
							return;
						}
						funListener.putSuccess(applicationFormEntity);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						if (mView == null) {
							return;
						}
						((PubView) mView).showToast(errorMsg);
						funListener.putFailure(errorCode, errorMsg);
					}

					@Override
					public void onComplete() {
						if (mView == null) {
							return;
						}
						((PubView) mView).closeProgressMsg();
					}
				});

	}

	/**
	 * Reports a share and ignores the result. The URL goes into a ShareNotifyRequest serialised as
	 * the "body" value, and the catalog and agent id are separate arguments. All three handlers
	 * are empty, so neither the view nor a caller learns the outcome.
	 */
	public void shareNotify(int catalog, String url) {
		HashMap<String, String> params = new HashMap<>();
		ShareNotifyRequest snr = new ShareNotifyRequest();
		snr.shareUrl = url;
		params.put("body", JSONObject.toJSONString(snr));
		addNewFlowableT(((IPubBaseMode) mModel).shareNotify(((PubView) mView).getAgentId(), catalog,params),
				new IRequestResult<CommonResponse>() {

					@Override
					public void onSuccess(CommonResponse data) {
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * The same report with shareUrl set to "".
	 */
	public void shareNotify(int catalog) {
		HashMap<String, String> params = new HashMap<>();
		ShareNotifyRequest snr = new ShareNotifyRequest();
		snr.shareUrl = "";
		params.put("body", JSONObject.toJSONString(snr));
		addNewFlowableT(((IPubBaseMode) mModel).shareNotify(((PubView) mView).getAgentId(), catalog,params),
				new IRequestResult<CommonResponse>() {

					@Override
					public void onSuccess(CommonResponse data) {
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void updateUserToken() {
		// The token type depends on the device. OSUtils.isEMUI with a non-null push id from
		// getHuaWeiPushId gives 4; otherwise MiuiOs.isMIUI gives 3; anything else gives 1. An EMUI
		// device without that push id therefore falls through to the later checks.
		TokenRequest tokenRequest = new TokenRequest();
		if (OSUtils.isEMUI()
				&& !StringUtil.isNull(PushSpManager.getInstance(((PubView) mView).getMyContext()).getHuaWeiPushId())) { // huawei
			tokenRequest.setType(4);
		} else if(MiuiOs.isMIUI()){
			tokenRequest.setType(3);
		}else {
			tokenRequest.setType(1);
		}
		// The reply is not used, and failures are silent.
		addNewFlowable(((IPubBaseMode) mModel).queryToken(((PubView) mView).getAgentId(), tokenRequest),
				new IRequestResult<String>() {

					@Override
					public void onSuccess(String s) {
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
					}

					@Override
					public void onComplete() {
					}
				});
	}
}
