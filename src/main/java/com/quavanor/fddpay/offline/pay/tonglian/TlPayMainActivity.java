/*
 * Drives the reader setup screen before a payment. It stores the chosen reader, logs in with the
 * order's credentials and runs a type-900 sign-in trade, then shows DevicePayFragment for the
 * order. doLogin runs from initViews, its success path calls qianDao, and qianDao's success opens
 * the pay dialog through showPayDialog. showPayDialog waits until the activity is resumed, using
 * the isVisible and showPayDialog flags. Login codes 1003 and 1004 lead to a
 * DownloadFirmwareAsynTask download instead, and onDestroy cancels whatever trade is held in the
 * static AipGlobalParams.mCurrentTrade.
 */
package com.quavanor.fddpay.offline.pay.tonglian;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.norvedex.call.Request;
import com.norvedex.call.Trade;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.core.model.TradeResult;
import com.norvedex.membership.dao.MemberShip;
import com.norvedex.membership.model.LoginResponse;
import com.norvedex.network.DownloadFirmwareAsynTask;
import com.norvedex.trade.LoginTrade;
import com.norvedex.trade.TradeInterfaces;
import com.quavanor.fddpay.common.activity.FddBaseTitleBarActivity;
import com.quavanor.fddpay.common.util.DialogUtils;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.landicorp.mpos.util.ByteUtils;

import java.io.IOException;
import java.io.InputStream;

public class TlPayMainActivity extends FddBaseTitleBarActivity implements TradeInterfaces.PrintHandler {

	static String GROWINGIONAME = "com/quavanor/fddpay/offline/pay/tonglian/TlPayMainActivity";

	private AIPDeviceInfo aipDeviceInfo;

	private TextView tvDeviceName;

	private TextView payMoney;

	private TLOrder mTLOrder;

	private DevicePayFragment mDevicePayFragment;

	private boolean isVisible;

	private boolean showPayDialog;

	/**
	 * Both extras are required, because initViews casts them back under the same keys and uses
	 * them without null checks.
	 */
	public static void toHere(Activity activity, AIPDeviceInfo infoVo, TLOrder orderVo) {
		Intent intent = new Intent(activity, TlPayMainActivity.class);
		intent.putExtra("vo", infoVo);
		intent.putExtra(TLOrder.TAG, orderVo);
		VdsAgent.startActivity(activity, intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fdd_activity_ll_pay;
	}

	@Override
	protected void initViews() {
		super.initViews();
		setCenterTitle(R.string.pay_device_process);
		this.aipDeviceInfo = (AIPDeviceInfo) getExtras("vo");
		this.mTLOrder = (TLOrder) getExtras(TLOrder.TAG);

		tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
		payMoney = (TextView) findViewById(R.id.tv_casher_final_money);
		// setDevice must run before doLogin, so that the sign-in trade started from the login
		// callback finds this device through AipSharedPreferences.getDeviceInfo rather than this
		// field.
		setDevice(aipDeviceInfo);
		doLogin(aipDeviceInfo, mTLOrder);

		tvDeviceName.setText(aipDeviceInfo.getName());
		payMoney.setText(mTLOrder.priceGoods);

	}

	@Override
	protected void afterViews() {
		super.afterViews();
		// Any broadcast with action pay_result finishes this screen, whatever extras it carries.
		registerCustomReceiver(new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {

				finish();
			}
		}, new IntentFilter("pay_result"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisible = true;
		// Replays a pay dialog request that showPayDialog recorded while the activity was paused.
		// For example, if sign-in succeeds while another screen is on top, the flag is set and the
		// dialog appears on return.
		if (showPayDialog) {
			showPayDialog(mTLOrder);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared on pause, so a request made after the state is saved waits for onResume.
		isVisible = false;
	}

	private void doLogin(AIPDeviceInfo deviceInfo, final TLOrder orderVo) {
		toShowProgressMsg("正在登录...");
		// The whole raw product_member resource is read into one buffer sized by available(). On
		// IOException the error is only logged and login still proceeds, with a null buffer if
		// allocation never happened.
		InputStream exampleStream = getActivity().getResources().openRawResource(R.raw.product_member);
		byte[] exampleBuffer = null;
		try {
			exampleBuffer = new byte[exampleStream.available()];
			if (exampleStream.read(exampleBuffer) > 0) {
				Log.d("TAG", "read");
			}
			exampleStream.close();
		} catch (IOException e) {
			LogUtil.logException(e);
		}
		LoginTrade loginTrade = new LoginTrade(getActivity(), orderVo.userName, deviceInfo, orderVo.password);
		loginTrade.login(exampleBuffer, new MemberShip.RequestLoginListener() {

			@Override
			public void onOpenFail() {
				toCloseProgressMsg();
			}

			@Override
			public void onError(int errorType, String errorInfo) {
				toCloseProgressMsg();
			}

			@Override
			public void onRequestLogin(MemberShip.RequestResult result, final LoginResponse loginResponse) {
				toCloseProgressMsg();
				// A transport failure only shows a network toast. A successful login, or any code
				// not listed below, goes on to qianDao, so for example code 9999 still signs in.
				// Codes 0004 and 0005 stop with a toast. Code 1003 asks first, and its negative
				// button opens the pay dialog without signing in. Code 1004 starts the download at
				// once.
				if (result == MemberShip.RequestResult.REQUEST_SUCCESS) {
					if (loginResponse.getSuccess()) {

						qianDao(mTLOrder);
					} else {
						if (loginResponse.getCode().equals("0004")) {
							showToast("登录失败：密码错误");
						} else if (loginResponse.getCode().equals("0005")) {
							showToast("登录失败：用户名不存在");
						} else if (loginResponse.getCode().equals("1003")) {
							DialogUtils.showDefaultMessageDialog(getActivity(),
									"执行更新操作时，确保设备端电量充足", new DialogUtils.DialogListener() {

										@Override
										public void onClickPositiveBtn() {
											downLoadGujian(loginResponse.getObj().getUrl());

										}

										@Override
										public void onClickNegativeBtn() {
											showPayDialog(mTLOrder);

										}
									});

						} else if (loginResponse.getCode().equals("1004")) {
							showToast("登录失败：固件作废必须升级");
							downLoadGujian(loginResponse.getObj().getUrl());
						} else {
							qianDao(mTLOrder);
						}
					}

				} else {
					showToast("网络链接失败");
				}
			}
		});
	}

	private void downLoadGujian(String url) {
		// The dialog cannot be cancelled and is driven only by the task callbacks. hidDialog is
		// the only place it is dismissed.
		final ProgressDialog loadPd = new ProgressDialog(getActivity());
		loadPd.setTitle(getResources().getString(R.string.load_title_str));
		loadPd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		loadPd.setCancelable(false);
		VdsAgent.showDialog(loadPd);
		DownloadFirmwareAsynTask task = new DownloadFirmwareAsynTask(getActivity(),
				new DownloadFirmwareAsynTask.DownLoadFirmareProgress() {

					@Override
					public void showProgress(String msg) {
						loadPd.setMessage(msg);
					}

					@Override
					public void setStartValue(int i) {
						loadPd.setProgress(i);
					}

					@Override
					public void setMax(int max) {
						loadPd.setMax(max);

					}

					@Override
					public void hidDialog() {
						loadPd.dismiss();
					}

					@Override
					public void finishDownLoad(int type) {

					}
				});
		task.execute(url);
	}

	private void showError(String msg) {
		DialogUtils.showDefaultMessageDialog(getActivity(), msg, new DialogUtils.DialogListener() {

			@Override
			public void onClickPositiveBtn() {

			}

			@Override
			public void onClickNegativeBtn() {
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mCurrentTrade is static and shared with TlPayProcessActivity, which attaches its
		// listeners to it. Cancelling and clearing it here ends any trade still pending when this
		// screen is destroyed.
		if (AipGlobalParams.mCurrentTrade != null) {
			AipGlobalParams.mCurrentTrade.cancelTrade();
			AipGlobalParams.mCurrentTrade = null;
		}
	}


	private void qianDao(final TLOrder tlOrder) {

		try {
			// 加载证书
			if (AipGlobalParams.cert == null) {
				InputStream exampleStream = getActivity().getResources().openRawResource(R.raw.cmpay);
				byte[] exampleBuffer1 = new byte[exampleStream.available()];
				if (exampleStream.read(exampleBuffer1) > 0) {
					Log.d("TAG", "read");
				}
				AipGlobalParams.cert = ByteUtils.byte2hex(exampleBuffer1);
				exampleStream.close();
			}
			// 签到交易
			Request request = new Request();
			request.setContext(getActivity());
			request.setMember_no(tlOrder.userName);
			request.setPassword(tlOrder.password);
			request.setTradeOrin(tlOrder.tradeOrin);
			request.setTradeOrinKey(tlOrder.tradeOrinKey);
			// Uses trade type 900 with the order's member number, password and origin fields, plus
			// the device stored by setDevice. The Trade object is not kept, so results arrive only
			// through the listener.
			request.setTradeType(900);
			request.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());
			toShowProgressMsg("正在签到...");
			new Trade(request, new TradeInterfaces.TradeListener() {

				@Override
				public void onTradeStart() {

				}

				@Override
				public void onTradeResult(TradeResult result) {
					toCloseProgressMsg();
					// Only server return code 00 counts as a successful sign-in, and a null code
					// also fails because the constant is the receiver of equals.
					if (!"00".equals(result.getServerReturnCode())) {
						showToast("签到失败:" + result.getResultDescription());
						return;
					}
					showToast("签到成功");
					showPayDialog(tlOrder);
				}

				@Override
				public void onTradeProgress(String progress) {

				}

				@Override
				public void onTradeFailed(TradeResult result) {
					toCloseProgressMsg();
					showToast("签到失败:" + result.getFailedDescription());
				}
			});
		} catch (IOException e) {
			LogUtil.logException(e);
		}
	}

	/**
	 * Builds a type-936 trade that carries the same product_member buffer as doLogin and uses this
	 * activity as the paper handler. It sets AipGlobalParams.isTradeProcess before constructing
	 * the Trade and reports results only as toasts.
	 */
	private void startTrace(final TLOrder tlOrder) {

		Request request = new Request();
		request.setContext(getActivity());
		request.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());
		request.setUserName(tlOrder.userName);
		request.setPassword(tlOrder.password);
		request.setTradeType(936);
		InputStream exampleStream = getActivity().getResources().openRawResource(R.raw.product_member);
		byte[] exampleBuffer = null;
		try {
			exampleBuffer = new byte[exampleStream.available()];
			if (exampleStream.read(exampleBuffer) > 0) {
				Log.d("TAG", "read");
			}
			exampleStream.close();
		} catch (IOException e) {
			LogUtil.logException(e);
		}
		request.setBuffer(exampleBuffer);
		request.setRequestPaperListener(this);
		AipGlobalParams.isTradeProcess = true;
		new Trade(request, new TradeInterfaces.TradeListener() {

			@Override
			public void onTradeStart() {

			}

			@Override
			public void onTradeResult(TradeResult result) {
				if (result.getServerReturnCode().equals("00")) {
					showToast("打印成功");
				} else {
					showToast("" + result.getResultDescription());
				}
			}

			@Override
			public void onTradeProgress(String progress) {

			}

			@Override
			public void onTradeFailed(TradeResult result) {
				showToast("打印失败");

			}
		});
	}

	private void setDevice(AIPDeviceInfo device) {
		AipSharedPreferences.getInstance(getActivity()).setDeviceInfo(null);
		AipSharedPreferences.getInstance(getActivity()).setDeviceInfo(device);
	}

	@Override
	public void requestPaper(final TradeInterfaces.OnPutPaperListener listener) {
		DialogUtils.showDefaultMessageDialog(getActivity(), "打印机缺纸，请放纸，成功后，按确认继续打印！",
				new DialogUtils.DialogListener() {
					@Override
					public void onClickPositiveBtn() {
						listener.onPutPaperComplete();
					}

					@Override
					public void onClickNegativeBtn() {
					}
				});
	}

	@Override
	public void requestPrint() {
		showToast("正在打印签购单,请稍候...");
	}

	private void showPayDialog(final TLOrder vo) {
		// The request is recorded first. While paused it stays pending for onResume; otherwise the
		// flag is cleared and the fragment is built now. Two calls while paused still produce a
		// single dialog on resume.
		showPayDialog = true;
		if (!isVisible) {
			return;
		}
		showPayDialog = false;
		mDevicePayFragment = new DevicePayFragment.Builder(getActivity())
				.setMnt(vo)
				.setOrign(vo.userName, vo.tradeOrin, vo.tradeOrinKey)
				.setListener(new DevicePayFragment.OnTradeResultListener() {
					@Override
					public void onToPayProcess() {
						TlPayProcessActivity.toHere(getActivity(), vo);
					}

					@Override
					public void onTradeResult(TradeResult tradeResult) {
						mDevicePayFragment.dismiss();
						finish();
					}

					@Override
					public void onTradeFailed(TradeResult tradeResult) {
						mDevicePayFragment.dismiss();
						if (TextUtils.isEmpty(tradeResult.getFailedDescription())) {
							showError(tradeResult.getResultDescription());
						} else {
							showToast(tradeResult.getFailedDescription());
						}
					}
				}).create();
		VdsAgent.showDialogFragment(mDevicePayFragment, getSupportFragmentManager(), "");
	}

}
