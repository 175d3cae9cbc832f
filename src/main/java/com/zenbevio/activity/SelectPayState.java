/*
 * Lets the user pick a payment method for the stored order and routes to the matching payment
 * screen. onCreate loads the account and chooses the title and layout from typePay, where "1" is a
 * regular payment and any other value is pre-authorisation. It then fills in amount, trader and
 * goods and binds the clicks. A click maps its view to a type code, and createOrder runs
 * SelectPayCallback with the goods order id and that code. startPayFlow checks in order for a
 * bound POS and for Bluetooth before routing. routePayType starts SwipingCard, CasherQrCode or
 * SwipingCardNFC. The back key and the title back button lead to the quit prompt.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.dialog.MessageDialog;
import com.zenbevio.dialog.MessageDialogBuilder;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;

public class SelectPayState extends BaseActivity implements View.OnClickListener
{

	static String GROWINGIONAME = "com/zenbevio/activity/SelectPayState";
	/**
	 * Set in onCreate, so startPayFlow must not run before onCreate.
	 */
	BluetoothAdapter bluetoothAdapter = null;
	private TextView zhifubaoText;
	private TextView applePayText;
	private TextView weixinText;
	private TextView swipingText;
	private TextView callText;
	private TextView amountText;
	private TextView payMethodText;
	private TextView goodsText;
	private TextView manageText;
	private TextView preauthSwipingText;
	private TextView cashText;
	private TextView moneyLabelText;
	private TextView paymentLabelText;
	private LinearLayout preauthLayout;
	private LinearLayout notPreauthLayout;
	PayOrder2 order;
	PayCallback session;
	MessageDialog dialog;
	private Dialog progressDialog;

	/**
	 * Also refreshes whether the POS management entry is visible.
	 */
	private void refreshAmounts()
	{
		updatePosManageVisibility();
		amountText.setText(order.priceGoods);
		payMethodText.setText(order.nameTrader);
		goodsText.setText(order.nameGoods);
	}

	/**
	 * payType goes both to the callback's constructor and into the arguments, after oidGoodsOrder.
	 * "ll_casher_create_num" is the message shown while the task runs.
	 */
	private void createOrder(String payType)
	{
		(new SelectPayCallback(
				this, this, session, ResourceUtil.getStringId(SelectPayState.this,
						"ll_casher_create_num"), payType)).execute(new String[] {
			order.oidGoodsOrder, payType
		});
	}

	private void startSwipingCard(String tradeOrder, String channelOrder)
	{
		Intent intent = new Intent(SelectPayState.this, SwipingCard.class);
		// The amount comes from the stored order, not from the order that was just created.
		intent.putExtra("SWIP_MONEY", order.priceGoods);
		intent.putExtra("CHANNEL_ORDER", channelOrder);
		intent.putExtra("SWIP_ORDER", tradeOrder);
		if(!(this instanceof Context)) startActivity(intent);
		else VdsAgent.startActivity(this, intent);
	}

	/**
	 * These four QRCODE_* keys are the extras that CasherQrCode.onCreate reads. QRCODE_COMETYPE
	 * must be set there, because it is dereferenced.
	 */
	private void startCasherQrCode(String qrcodeUrl, String orderNo, String comeType)
	{
		Intent intent = new Intent(SelectPayState.this, CasherQrCode.class);
		intent.putExtra("QRCODE_BILLNO", orderNo);
		intent.putExtra("QRCODE_MONEY", order.priceGoods);
		intent.putExtra("QRCODE_URL", qrcodeUrl);
		intent.putExtra("QRCODE_COMETYPE", comeType);
		if(!(this instanceof Context)) startActivity(intent);
		else VdsAgent.startActivity(this, intent);
	}

	/**
	 * Used when no POS is bound. The trade details are passed along as TRADE_* and CHANNEL_ORDER
	 * extras.
	 */
	final void startBindBlueTooth(String qrcodeUrl, String tradeOrder, String channelOrder, String comeType)
	{
		Intent intent = new Intent(this, BindBlueTooth.class);
		intent.putExtra("COME_TYPE", comeType);
		intent.putExtra("TRADE_QRCODE_URL", qrcodeUrl);
		intent.putExtra("TRADE_MONEY", order.priceGoods);
		intent.putExtra("TRADE_ORDER", tradeOrder);
		intent.putExtra("CHANNEL_ORDER", channelOrder);
		if(!(this instanceof Context)) startActivity(intent);
		else VdsAgent.startActivity(this, intent);
	}

	private void bindClicks()
	{
		callText.setOnClickListener(SelectPayState.this);
		manageText.setOnClickListener(SelectPayState.this);
		swipingText.setOnClickListener(SelectPayState.this);
		applePayText.setOnClickListener(SelectPayState.this);
		weixinText.setOnClickListener(SelectPayState.this);
		zhifubaoText.setOnClickListener(SelectPayState.this);
		cashText.setOnClickListener(SelectPayState.this);
		preauthSwipingText.setOnClickListener(SelectPayState.this);
	}

	private void startSwipingCardNfc(String tradeOrder, String channelOrder, String comeType)
	{
		Intent intent = new Intent(SelectPayState.this, SwipingCardNFC.class);
		intent.putExtra("SWIP_MONEY", order.priceGoods);
		intent.putExtra("CHANNEL_ORDER", channelOrder);
		intent.putExtra("SWIP_ORDER", tradeOrder);
		intent.putExtra("SWIPNFC_TYPE", comeType);
		if(!(this instanceof Context)) startActivity(intent);
		else VdsAgent.startActivity(this, intent);
	}

	/**
	 * Checks run in a fixed order: first a bound POS, then Bluetooth state, then routing. If
	 * Bluetooth is off, routing happens only through BluetoothOpenTask after 3000 ms, and this
	 * call returns.
	 */
	final void startPayFlow(String qrcodeUrl, String orderNo,
			String channelOrder, String comeType)
	{
		if (!hasBoundPos())
		{
			startBindBlueTooth(qrcodeUrl, orderNo, channelOrder, comeType);
			return;
		}

		if (!bluetoothAdapter.isEnabled())
		{
			bluetoothAdapter.enable();
			// Give the adapter time to switch on before routing the payment
			(new Handler()).postDelayed(new BluetoothOpenTask(this, comeType, orderNo,
					channelOrder, qrcodeUrl), 3000L);
			return;
		}

		routePayType(comeType, orderNo, channelOrder, qrcodeUrl);
	}

	private void initViews()
	{
		manageText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_title_more"));
		manageText.setText(ResourceUtil.getStringId(this, "ll_bind_pos_manage"));
		amountText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_money"));
		payMethodText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_payment"));
		goodsText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_goods"));
		callText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_call"));
		swipingText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_swiping"));
		weixinText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_weixin"));
		applePayText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_applepay"));
		zhifubaoText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_zhifubao"));
		cashText = (TextView) findViewById(ResourceUtil.getViewId(SelectPayState.this, "ll_index_cash"));
		moneyLabelText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_money_text"));
		paymentLabelText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_index_payment_text"));
		preauthSwipingText = (TextView) findViewById(ResourceUtil.getViewId(this,
				"ll_index_swiping_preauth"));
		preauthLayout = (LinearLayout) findViewById(ResourceUtil.getViewId(this, "ll_layout_preauth"));
		notPreauthLayout = (LinearLayout) findViewById(ResourceUtil.getViewId(this,
				"ll_layout_not_preauth"));
		// Type "1" shows the regular options. Any other value shows the pre-authorisation options
		// and relabels the amount and payment captions.
		if (order.typePay.equals("1"))
		{
			preauthLayout.setVisibility(View.GONE);
			notPreauthLayout.setVisibility(View.VISIBLE);
		} else {
			preauthLayout.setVisibility(View.VISIBLE);
			notPreauthLayout.setVisibility(View.GONE);
			moneyLabelText.setText(ResourceUtil.getStringId(this, "ll_index_pay_text_payauth"));
			paymentLabelText
					.setText(ResourceUtil.getStringId(this, "ll_index_payment_text_payauth"));
		}
		// The service-call text is a string resource rendered as HTML.
		callText.setText(
				Html.fromHtml(SelectPayState.this.getResources().getString(
					ResourceUtil.getStringId(this, "ll_index_call_service_text"))));
		refreshAmounts();
		bindClicks();
	}

	final void routePayType(String comeType, String orderNo, String channelOrder, String qrcodeUrl)
	{
		// For example, "1" or "6" opens SwipingCard, and "0" or "5" opens CasherQrCode. Any other
		// code, such as "7" or "16" from onClick, opens SwipingCardNFC with the code passed as
		// SWIPNFC_TYPE.
		if (comeType.equals("1") || comeType.equals("6"))
			startSwipingCard(orderNo, channelOrder);
		else
			if (comeType.equals("0") || comeType.equals("5"))
				startCasherQrCode(qrcodeUrl, orderNo, comeType);
			else
				startSwipingCardNfc(orderNo, channelOrder, comeType);
	}

	final void dismissProgress()
	{
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	/**
	 * Reloads the account from preferences on each call instead of using the order field. This
	 * lets onResume pick up a binding changed while another screen was shown. An empty mposId
	 * counts as unbound.
	 */
	private boolean hasBoundPos()
	{
		PayOrder2 order = SdkPreferences.loadAccount(SelectPayState.this);
		String posId = order.mposId;
		return !posId.equals("");
	}

	private void updatePosManageVisibility()
	{
		// Hidden when no POS is bound or the bind type is "0". Shown otherwise.
		manageText.setVisibility((!hasBoundPos() || order.bindType.equals("0")) ? View.GONE : View.VISIBLE);
	}

	/**
	 * Cancel goes to DialogDismissClickListener and OK to PayResultClickListener. Touching outside
	 * does not close the prompt.
	 */
	final void showQuitDialog()
	{
		DialogUtil.dismissDialog(dialog);
		String msg = getString(ResourceUtil.getStringId(SelectPayState.this, "ll_dialog_quit_pay"));
		int btnCancel = ResourceUtil.getStringId(SelectPayState.this, "ll_dialog_cancel");
		int btnOk = ResourceUtil.getStringId(SelectPayState.this, "ll_dialog_ok_btn");
		dialog = MessageDialogBuilder.show(SelectPayState.this, msg, new DialogDismissClickListener(this),
				btnCancel, new PayResultClickListener(this), btnOk);
		dialog.setCanceledOnTouchOutside(false);
	}

	@Override
	@Instrumented
	public void onClick(View v)
	{
		VdsAgent.onClick(this, v);
		if (v == callText)
		{
			// The call-service prompt replaces any open dialog. Its cancel and OK buttons use
			// DialogCloseClickListener and CallServiceClickListener.
			DialogUtil.dismissDialog(dialog);
			String msg = getString(ResourceUtil.getStringId(SelectPayState.this, "ll_login_call_text"));
			int btnCancel = ResourceUtil.getStringId(SelectPayState.this, "ll_dialog_cancel");
			int btnCall = ResourceUtil.getStringId(SelectPayState.this, "ll_dialog_ok_btn");
			dialog = MessageDialogBuilder.show(SelectPayState.this, msg,
					new DialogCloseClickListener(this), btnCancel,
					new CallServiceClickListener(this), btnCall);
			dialog.setCanceledOnTouchOutside(false);
			return;
		}
		if (v == manageText)
		{
			// Opens the POS management screen. onResume refreshes the entry's visibility on
			// return.
			Intent intent = new Intent(SelectPayState.this, UnBindpos.class);
			if(!(this instanceof Context)) startActivity(intent);
			else VdsAgent.startActivity(this, intent);
			return;
		}
		// Both swiping views map to "1", weixinText maps to "0", applePayText to "7", zhifubaoText
		// to "5" and cashText to "16". Any other view returns without creating an order.
		String comeType;
		if (v == swipingText)
		{
			comeType = "1";
		} else
			if (v == weixinText)
			{
				comeType = "0";
			} else
				if (v == applePayText)
				{
					comeType = "7";
				} else
					if (v == zhifubaoText)
					{
						comeType = "5";
					} else
						if (v == preauthSwipingText)
						{
							comeType = "1";
						} else
							if (v == cashText)
							{
								comeType = "16";
							} else
							{
								return;
							}

		createOrder(comeType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		order = SdkPreferences.loadAccount(SelectPayState.this);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		session = PayCallbackFactory.get(callingPid);
		setContentView(ResourceUtil.getLayoutId(this, "ll_sdk_index"));
		String sign = order.typePay.equals("1") ? "ll_title_unbind"
				: "ll_title_preauth";
		setTitle(ResourceUtil.getStringId(this, sign));
		setBackButtonListener(new PayNextClickListener(this));
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The quit prompt is shown and the event is still passed to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			showQuitDialog();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		// Re-checks the stored binding each time the screen comes back to the front.
		super.onResume();
		updatePosManageVisibility();
	}

}
