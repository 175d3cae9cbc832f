/*
 * Shows progress for a payment already running in the static AipGlobalParams.mCurrentTrade.
 * initViews attaches progress, paper and finish listeners to that trade and starts a one-second
 * countdown, and back navigation is refused until the countdown reaches zero. When the trade
 * finishes or fails, the result either opens FddPayResultActivity or is broadcast as the
 * FddPayResult built by getResult, depending on FddPaySDK.isShowResult(), and the screen finishes.
 * mCurrentTrade must be non-null before this activity starts.
 */
package com.quavanor.fddpay.offline.pay.tonglian;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.TradeResult;
import com.norvedex.trade.TradeInterfaces;
import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.fddpay.common.activity.FddBaseTitleBarActivity;
import com.quavanor.fddpay.common.pay.BroadcastController;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.DialogUtils;
import com.quavanor.fddpay.common.widget.MyCircleView;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.offline.pay.FddPayResultActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class TlPayProcessActivity extends FddBaseTitleBarActivity implements TradeInterfaces.PrintHandler {

	private TextView tvName;

	private MyCircleView mCircleView;

	private TextView tvTime;

	private Handler handler = new Handler();

	private int rTime = AipGlobalParams.SOCKETTIMEOUT;

	private boolean pressBack = false;

	private TLOrder mOrderVo;

	/**
	 * Each tick decrements rTime, displays it, reschedules itself while rTime is positive, and
	 * enables back when rTime reaches exactly zero. With a timeout of 60, the screen starts at 59
	 * and back becomes possible after 59 ticks.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			TextView tvTime = (TextView) findViewById(R.id.tv_time);
			rTime--;

			tvTime.setText("" + rTime);
			if (rTime > 0) {
				handler.postDelayed(runnable, 1000);
			}
			if (rTime == 0) {
				pressBack = true;
			}
		}
	};

	public static void toHere(Activity activity, TLOrder orderVo) {
		Intent intent = new Intent();
		intent.putExtra(TLOrder.TAG, orderVo);
		intent.setClass(activity, TlPayProcessActivity.class);
		VdsAgent.startActivity(activity, intent);
	}

	@Override
	protected void afterViews() {
		super.afterViews();
		setCenterTitle("交易中");
		registerCustomReceiver(new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {

				finish();
			}
		}, new IntentFilter("pay_result"));
	}

	@Override
	protected void onLeftBackPressed() {
		onPressedBack();
	}

	@Override
	public void onBackPressed() {
		onPressedBack();
	}

	/**
	 * Both the title-bar back and the system back key come here, so neither can leave before
	 * pressBack is set.
	 */
	protected void onPressedBack() {
		if (pressBack) {
			super.onBackPressed();
		} else {
			showToast("交易中，无法取消，请耐心等候交易结果");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fdd_activity_pay_process;
	}

	@Override
	protected void initViews() {
		super.initViews();
		mOrderVo = (TLOrder) getExtras(TLOrder.TAG);
		mCircleView = (MyCircleView) findViewById(R.id.circle_view);
		tvName = (TextView) findViewById(R.id.tv_reader_status);
		tvName.setText("交易中,请稍候...");
		tvTime = (TextView) findViewById(R.id.tv_time);
		mCircleView.setData(8000, 100);
		mCircleView.startAnim();
		// The countdown starts one below SOCKETTIMEOUT, and the first tick is posted one second
		// later. onDestroy removes any pending tick.
		rTime = AipGlobalParams.SOCKETTIMEOUT - 1;
		tvTime.setText("" + rTime);
		handler.postDelayed(runnable, 1000);

		AipGlobalParams.mCurrentTrade.setOnTradeProgressListener(new TradeInterfaces.OnTradeProgressListener() {

			@Override
			public void onTradeProgress(String progress) {
				// Only progress text ending with that exact reversal message replaces the status
				// line, and all other progress strings are ignored.
				if (progress.endsWith("交易异常，冲正中...")) {
					tvName.setText(progress);
				}
			}
		});

		AipGlobalParams.mCurrentTrade.setRequestPaperListener(this);
		AipGlobalParams.mCurrentTrade.setTradeFinishListener(new TradeInterfaces.OnTradeFinishListener() {

			@Override
			public void onTradeResult(TradeResult result) {
				// isShowResult chooses between opening the result screen with the raw TradeResult
				// and broadcasting the mapped FddPayResult. The failure path repeats the same
				// choice.
				if (FddPaySDK.isShowResult()) {
					FddPayResultActivity.toHere(getActivity(), mOrderVo, result);
				} else {
					BroadcastController.sendPayResult(getActivity(), getResult(result));
				}
				// The finish listener is detached before closing.
				AipGlobalParams.mCurrentTrade.setTradeFinishListener(null);
				finish();
			}


			@Override
			public void onTradeFailed(TradeResult result) {

				if (FddPaySDK.isShowResult()) {
					FddPayResultActivity.toHere(getActivity(), mOrderVo, result);
				} else {
					BroadcastController.sendPayResult(getActivity(), getResult(result));
				}
				// Unlike the success path, a failure detaches all three listeners, so the shared
				// trade no longer calls back into this finished activity.
				AipGlobalParams.mCurrentTrade.setOnTradeProgressListener(null);
				AipGlobalParams.mCurrentTrade.setRequestPaperListener(null);
				AipGlobalParams.mCurrentTrade.setTradeFinishListener(null);
				finish();
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable);
		if (mCircleView != null) {
			mCircleView.clearAnimation();
		}
	}

	@Override
	public void requestPaper(final TradeInterfaces.OnPutPaperListener listener) {
		DialogUtils.showDefaultMessageDialog(getActivity(), "打印机缺纸，请放纸，成功后，按确认继续打印!",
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
		// tvName is null only before initViews runs, so a print request that arrives earlier
		// changes nothing.
		if (tvName != null) {
			tvName.setText("正在打印小票,请稍候...");
		}
	}

	/**
	 * The result defaults to code -1 with the failed message, and only return code 00 on a
	 * transaction type other than 904 yields code 1. For example, 00 with type 904 stays at -1
	 * with a message naming the original trade type from tradeTypeMap, while an empty or null code
	 * keeps the default.
	 */
	private FddPayResult getResult(TradeResult tradeResult) {
		FddPayResult fddPayResult = new FddPayResult("2");
		fddPayResult.code = -1;
		fddPayResult.msg = getString(R.string.txt_trade_failed);

		if (!TextUtils.isEmpty(tradeResult.getServerReturnCode())
				&& tradeResult.getServerReturnCode().equals("00")) {
			if (tradeResult.getTransactionType() == 904) {
				fddPayResult.msg = "交易失败-"
						+ AipGlobalParams.tradeTypeMap.get(tradeResult.getOld_trans_type());
			} else {
				fddPayResult.code = 1;
				fddPayResult.msg = getString(R.string.txt_trade_successful);
			}
		}
		return fddPayResult;
	}
}
