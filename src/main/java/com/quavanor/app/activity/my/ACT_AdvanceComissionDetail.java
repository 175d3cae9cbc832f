/*
 * Loads the advance-commission application details for one commission, shows them, and lets the
 * agent submit an advance settlement request. initParams reads the commission id from the
 * launching intent. initViews binds the views and calls loadDetail, whose GET response is parsed
 * into applyEntity. The submit button depends on that field: it does nothing until a load has
 * succeeded, then PUTs the applicable balance, and on success opens ACT_AdvanceWithdraw with the
 * same entity, sets RESULT_OK and finishes. showLoading, showContent and showLoadFailed switch
 * which of the content, loading and failure views is visible.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.bean.ApplyAdvanceComissionEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.LinkMovementClickMethod;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 提前结佣详情
 * 
 */
public class ACT_AdvanceComissionDetail extends BaseActivity {
	private static final String logTag = ACT_AdvanceComissionDetail.class
			.getSimpleName();
	private TextView dealCustomerView;
	private TextView dealProjectView;
	private TextView dealAwardView;
	/**
	 * 可提前结佣
	 */
	private TextView advanceCommisionView;
	/**
	 * 协议说明
	 */
	private TextView ruleView;
	private TextView explainView;
	private Button commitButton;
	/**
	 * 提前结佣计算
	 */
	private TextView advanceCalView;
	/**
	 * 扣除保理手续费
	 */
	private TextView poundageView;
	/**
	 * Set once from the intent in initParams; when it is empty, neither loadDetail nor the submit
	 * button sends a request.
	 */
	private String commissionId;
	/**
	 * Null until a detail response is parsed; it supplies the submitted amount and is passed on to
	 * the withdraw screen.
	 */
	private ApplyAdvanceComissionEntity applyEntity;

	@Override
	protected Integer getLayoutId() {
		return R.layout.act_advance_commision_detail;
	}

	@Override
	protected void initParams() {
		super.initParams();
		Intent intent = getIntent();
		if (intent != null) {
			// Read under the key commssionId, which the launching screen must use exactly as
			// written.
			commissionId = intent.getStringExtra("commssionId");
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTitle("提前结佣");
		rightView.setVisibility(View.GONE);
		dealCustomerView = (TextView) findViewById(R.id.tv_deal_customer);
		dealProjectView = (TextView) findViewById(R.id.tv_deal_project);
		dealAwardView = (TextView) findViewById(R.id.tv_deal_award);
		advanceCommisionView = (TextView) findViewById(R.id.tv_advance_commision);
		explainView = (TextView) findViewById(R.id.tv_explain);
		ruleView = (TextView) findViewById(R.id.tv_rule);
		poundageView = (TextView) findViewById(R.id.tv_cal_poundage);
		advanceCalView = (TextView) findViewById(R.id.tv_cal_advance_commision);
		commitButton = (Button) findViewById(R.id.bt_commit);
		// The detail request starts before the click listener is attached. A tap before the
		// response arrives still does nothing, because applyEntity is null until onBody runs.
		loadDetail();
		commitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A failed or pending load leaves applyEntity null, so submitting needs both a
				// successful detail load and a commission id.
				if (applyEntity == null || TextUtils.isEmpty(commissionId)) {
					return;
				}
				FddEvent.onEvent("提前结佣提交" + "?agentId=" + getAgentId());

				String url = "/agents/" + getAgentId() + "/commissions/"
						+ commissionId + "/apply";
				JSONObject json = new JSONObject();
				try {
					// The amount sent is the applicableBalance string from the loaded detail, not
					// the value calculated on screen. If put throws, the error is only logged and
					// the body sent is an empty JSON object.
					json.put("applyBalance", applyEntity.applicableBalance);
				} catch (Exception e) {
					LogUtils.d(logTag, Log.getStackTraceString(e));
				}
				NetJson.getInstance(getSelf()).put(url, json.toString(),
						new I_OnAttachJson() {

							@Override
							public void onStart() {
								// onStart opens the progress dialog and showLoading closes it
								// whatever the flag, so the two calls bracket the request.
								showProgressDialogOnUi("处理中");

							}

							@Override
							public void showLoading(boolean isLoading) {
								dismissProgressDialogOnUi();

							}

							@Override
							public boolean handleError(final int statusCode,
									final String errorMsg) {

								return false;
							}

							@Override
							public void onBody(String resultJgon) {
								// Runs only for a successful response; the result body is not
								// read.
								Toast.makeText(getSelf(), "申请成功",
										Toast.LENGTH_SHORT).show();
								Intent intent = new Intent(getSelf(),
										ACT_AdvanceWithdraw.class);
								intent.putExtra("aace", applyEntity);
								startActivity(intent);
								// Setting RESULT_OK before finish lets a caller that started this
								// screen for a result see that the application went through.
								ACT_AdvanceComissionDetail.this
										.setResult(Activity.RESULT_OK);
								finish();

							}

						}, true);


			}
		});
	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/commissionAheadCommit";
	}

	protected void showContent() {
		findViewById(R.id.content).setVisibility(View.VISIBLE);
		findViewById(R.id.loading).setVisibility(View.GONE);
		findViewById(R.id.loadFailed).setVisibility(View.GONE);
		View iv = findViewById(R.id.pbLoading);
		if (iv != null) {
			ImageView siv = (ImageView) iv;
			if (siv.getDrawable() instanceof AnimationDrawable) {
				AnimationDrawable a = (AnimationDrawable) siv
						.getDrawable();
				a.stop();
				iv.setVisibility(View.GONE);
			}
		}
	}

	private void loadDetail() {
		if (TextUtils.isEmpty(commissionId)) {
			return;
		}
		String url = "/agents/" + getAgentId() + "/commissions/" + commissionId
				+ "/application/index";
		NetJson.getInstance(getSelf()).get(url, "", new I_OnAttachJson() {

			@Override
			public void onStart() {
				// Puts the screen into the loading state before the request goes out.
				ACT_AdvanceComissionDetail.this.showLoading();

			}

			@Override
			public void showLoading(boolean isLoading) {

			}

			@Override
			public boolean handleError(final int statusCode,
					final String errorMsg) {
				// A failed load shows the failure view, and tapping that view retries the load.
				showLoadFailed();
				return false;
			}

			@Override
			public void onBody(String resultJgon) {
				// The content view is shown before parsing, so a null parse leaves the views with
				// their layout text.
				showContent();
				applyEntity = new Gson().fromJson(resultJgon,
						ApplyAdvanceComissionEntity.class);

				if (applyEntity != null) {
					// Each line is HTML with a grey label followed by the value in dark or orange;
					// amounts are formatted by StringUtil.formatMoney and are written only when
					// the source string is non-empty.
					dealProjectView.setText(Html
							.fromHtml("<font color=\"#888888\">成交楼盘:&nbsp;&nbsp;&nbsp;</font><font color=\"#212121\">"
									+ applyEntity.projectName + "</font>"));
					dealCustomerView
							.setText(Html
									.fromHtml("<font color=\"#888888\">成交客户:&nbsp;&nbsp;&nbsp;</font><font color=\"#212121\">"
											+ applyEntity.custName
											+ " ("
											+ applyEntity.custMobile + ")</font>"));
					if (!TextUtils.isEmpty(applyEntity.totalBalance)) {
						dealAwardView
								.setText(Html
										.fromHtml("<font color=\"#888888\">应结佣金:&nbsp;&nbsp;&nbsp;</font><font color=\"#FF6340\">￥"
												+ StringUtil
														.formatMoney(applyEntity.totalBalance)
												+ "</font>"));
					}
					if (!TextUtils.isEmpty(applyEntity.applicableBalance)) {
						advanceCommisionView
								.setText(Html
										.fromHtml("<font color=\"#888888\">可申请提前结佣:</font><font color=\"#FF6340\">￥"
												+ StringUtil
														.formatMoney(applyEntity.applicableBalance)
												+ "</font>"));
					}

					// The whole calculation and agreement section is filled only when a percent is
					// present. A percent above zero shows the fee split, and zero or below shows
					// the remaining balance and usable credit instead.
					if (!TextUtils.isEmpty(applyEntity.prepayCommissionPercent)) {
						double rate = Double
								.valueOf(applyEntity.prepayCommissionPercent);
						// Without this movement method the ClickableSpan set on ruleView would not
						// receive taps.
						ruleView.setMovementMethod(LinkMovementClickMethod
								.getInstance());
						if (rate > 0) {
							// 完全满足提前结佣
							explainView.setVisibility(View.VISIBLE);
							poundageView.setVisibility(View.VISIBLE);

							if (!TextUtils
									.isEmpty(applyEntity.totalBalance)) {
								double rate1 = Double
										.valueOf(applyEntity.prepayCommissionPercent);
								double totalBalance = Double
										.valueOf(applyEntity.totalBalance);
								
								// Example: totalBalance 10000 and percent 0.9 give balance 9000
								// and poundageBalance 1000, and the two lines show 90% and 100 -
								// 90 = 10%.
								double balance = totalBalance * rate1;
								double poundageBalance = totalBalance
										- balance;// 手续费
								
								// The percent is rounded to the nearest whole number, because
								// 0.29 * 100 is 28.999… in floating point and a plain cast would
								// show 28%.
								int per = (int) Math.round(rate1 * 100);
								advanceCalView
										.setText("提前结佣"
												+ StringUtil
														.formatMoney(applyEntity.totalBalance)
												+ "*"
												+ per
												+ "%="
												+ StringUtil
														.formatDouble(balance) + "元");
								poundageView
										.setText(Html
												.fromHtml("<font color=\"#c7c7c7\">扣除保理手续费"
														+ StringUtil
																.formatMoney(applyEntity.totalBalance)
														+ "*"
														+ (100 - per)
														+ "%=</font><font color=\"#FF6340\">"
														+ StringUtil
																.formatDouble(poundageBalance)
														+ "</font><font color=\"#c7c7c7\">元</font>"));
							} else {
								// Without a total balance, both calculation lines are hidden, but
								// the explanation stays visible.
								poundageView.setVisibility(View.GONE);
								advanceCalView.setVisibility(View.GONE);
							}

							SpannableString spannableString = new SpannableString(
									"提交提前结佣申请即代表您同意《提前结佣服务协议》");
							// The span starts at 《 and runs 10 characters, covering the bracketed
							// agreement title through the closing 》 at the end of the string.
							int index = spannableString.toString().indexOf("《");
							spannableString.setSpan(
									new IntentSpanCall(
											"http://credit.example/page/credit-note/html/agreement.html"),
									index, index + 10,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							ruleView.setText(spannableString);

						} else {
							// For a percent of zero or below, the rule text also states the
							// remaining unsettled balance, the explanation and fee lines are
							// hidden, and advanceCalView is reused for the usable credit amount.
							SpannableString spannableString = new SpannableString(
									"剩余未结算佣金"
											+ StringUtil
													.formatMoney(applyEntity.remainBalance)
											+ "元将按正常流程结算给您，提交提前结佣申请即代表您同意《提前结佣服务协议》");
							int index = spannableString.toString().indexOf("《");
							spannableString.setSpan(
									new IntentSpanCall(
											"http://credit.example/page/credit-note/html/agreement.html"),
									index, index + 10,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							ruleView.setText(spannableString);

							explainView.setVisibility(View.GONE);
							poundageView.setVisibility(View.GONE);
							advanceCalView.setText("您的可用授信额度为"
									+ StringUtil
											.formatMoney(applyEntity.usableBalance) + "元");
						}
					}

				}

			}
		}, true);
	}

	protected void showLoadFailed() {
		findViewById(R.id.content).setVisibility(View.GONE);
		findViewById(R.id.loading).setVisibility(View.GONE);
		findViewById(R.id.loadFailed).setVisibility(View.VISIBLE);
		findViewById(R.id.loadFailed).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Retrying calls loadDetail again, so the screen goes back through the
						// loading state.
						loadDetail();
					}
				});
		View iv = findViewById(R.id.pbLoading);
		if (iv != null) {
			ImageView siv = (ImageView) iv;
			if (siv.getDrawable() instanceof AnimationDrawable) {
				AnimationDrawable a = (AnimationDrawable) siv
						.getDrawable();
				a.stop();
			}
			iv.setVisibility(View.GONE);
		}
	}

	protected void showLoading() {
		findViewById(R.id.content).setVisibility(View.GONE);
		findViewById(R.id.loading).setVisibility(View.VISIBLE);
		findViewById(R.id.loadFailed).setVisibility(View.GONE);
		ImageView siv = (ImageView) findViewById(R.id.pbLoading);
		if (siv != null) {
			siv.requestFocus();
			// The indicator is given its image and a rotate animation each time loading starts,
			// and is made visible.
			siv.setImageResource(R.drawable.loadingbg2);
			siv.startAnimation(AnimationUtils.loadAnimation(getSelf(),
					R.anim.rotate_loading));
			siv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 内部点击类
	 */
	public class IntentSpanCall extends ClickableSpan {
		/**
		 * The page opened when the span is tapped.
		 */
		String url;

		public IntentSpanCall(String url) {
			this.url = url;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Draws the span as an underlined link in a fixed colour instead of the default link
			// style.
			ds.setColor(Color.parseColor("#3c8b9c"));
			ds.setUnderlineText(true);

		}

		@Override
		public void onClick(View widget) {
			// Clears the selection the tap leaves on the TextView's spannable text.
			Selection.removeSelection((Spannable) ((TextView) widget).getText());

			WebViewActivity.start(getSelf(), url, "提前结佣协议",
					false);
		}
	}

	@Override
	public void finish() {
		// beforeFinish runs on every finish path, including the one after a successful submit.
		beforeFinish();
		super.finish();
	}
}
