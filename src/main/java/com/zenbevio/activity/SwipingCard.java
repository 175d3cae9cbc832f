/*
 * Runs one card payment on a Bluetooth card reader: it connects to the reader, handles the sign-in
 * reply and its working keys, reads a card, packs card and trade data for the reader, then submits
 * the trade with one of four asynchronous tasks. onCreate loads the amount and order from the
 * intent and the account from SdkPreferences, then either connects to a known reader address or,
 * when no MAC is stored, starts Bluetooth discovery first. Later steps read state set by earlier
 * ones: signResult from onSignResult, traceNo from sendSignRequest, and tradeMode, prefix and
 * trackData from buildSignData, so sendSignRequest and onSignResult must run before buildSignData,
 * and buildSignData before startTrading. One progress dialog and one alert dialog are reused, and
 * each show*Dialog method dismisses both before building a new alert.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dspread.xpos.QPOSService;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.device.CardReader;
import com.zenbevio.device.CardReaderFactory;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.device.PosMode;
import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.dialog.MessageDialog;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.model.PayResult;
import com.zenbevio.model.SignResult;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;
import com.zenbevio.weight.BluetoothHelper;
import com.zenbevio.weight.ProgressDialogFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SwipingCard extends BaseActivity {

	private CardReaderListener posListener;

	/**
	 * Created on the first startSwiping call and kept afterwards; it stays null until then, which
	 * is why most teardown paths check it.
	 */
	CardReader posService;

	PayCallback payCallback;

	/**
	 * Progress dialog shared by most steps; startSwiping and startBluetoothDiscovery create it
	 * only when null, while resendConfirm replaces it.
	 */
	Dialog dialog;

	private TextView moneyView;

	private TextView btNameView;

	/**
	 * Static, so one adapter reference is shared by every instance; onCreate assigns it.
	 */
	static BluetoothAdapter bluetoothAdapter = null;

	private BroadcastReceiver discoveryReceiver;

	/**
	 * The single alert or confirm dialog; each show method dismisses the old one before assigning
	 * a new one.
	 */
	MessageDialog alertDialog;

	private ImageView swipeImage;

	String signData;

	/**
	 * Set by onSignResult; buildSignData, resendConfirm, uploadSignature and both submit methods
	 * read its fields, so they need it set first.
	 */
	SignResult signResult;

	PayOrder2 merchantInfo;

	TextView messageView;

	String orderNo;

	String terminalId;

	String channelOrder;

	String remark = "";

	String tradeInfo;

	String extra = "";

	/**
	 * Six characters cut from the clock time of the last sign request; see sendSignRequest.
	 */
	private String traceNo;

	String tradeNo;

	/**
	 * Compared against 3 in onSignResult to decide whether a "02" reply gets another sign request.
	 */
	int retryCount = 0;

	int pinAttempts = 0;

	String money;

	/**
	 * Cleared when no reader MAC is stored and discovery has to find one.
	 */
	boolean needBluetooth = true;

	private String trackData;

	private String prefix;

	/**
	 * Captured once in onCreate as yyyyMMddHHmmss and sent with every trade request.
	 */
	private String timestamp;

	String cardData;
	String cardMode;
	/**
	 * Either "1" or "2", set by buildSignData; both submit methods pick their task class by it.
	 */
	private String tradeMode;

	String signInfo;

	String merchantCode = "0002";

	String userId;

	private String payType;

	boolean scanStarted = false;

	String posAddress = "";

	boolean tradingStarted = false;

	private SharedPreferences prefs = null;
	private SharedPreferences.Editor prefsEditor = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(SwipingCard.this,
				"ll_casher_swiping_card"));

		// May be null; onPayFinished checks for that before reporting.
		payCallback = PayCallbackFactory.getCallback(callingPid);
		payType = SdkPreferences.loadAccount(SwipingCard.this).typePay;
		// A payType of "1" picks the swiping title, and any other value the pre-auth title;
		// startTrading uses the same test to choose online or offline submission.
		setTitle(ResourceUtil.getStringId(SwipingCard.this,
				payType.equals("1") ? "ll_title_swiping" : "ll_title_preauth"));

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (!bluetoothAdapter.isEnabled()) {
			// enable() only starts switching the adapter on, so it may not be on yet when the
			// reader connects.
			bluetoothAdapter.enable();
		}

		merchantInfo = SdkPreferences.loadAccount(SwipingCard.this);
		money = getIntent().getStringExtra("SWIP_MONEY");
		orderNo = getIntent().getStringExtra("SWIP_ORDER");
		channelOrder = getIntent().getStringExtra("CHANNEL_ORDER");
		initViews();
		Date date = new Date();
		timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(date);

		// Bind type "0" takes the reader address from the intent; otherwise the stored MAC is
		// used, and an empty MAC switches to discovery and returns before startSwiping.
		if (merchantInfo.bindType.equals("0")) {
			posAddress = getIntent().getStringExtra("POS_ADDRESS");
		} else {
			if (merchantInfo.posMac.equals("")) {
				needBluetooth = false;
				startBluetoothDiscovery();
				return;
			} else
				posAddress = merchantInfo.posMac;
		}
		startSwiping();
	}

	/**
	 * Reads money and merchantInfo, so onCreate must load them before calling this.
	 */
	private void initViews() {
		swipeImage = (ImageView) findViewById(ResourceUtil.getViewId(this,
				"ll_casher_swiping_image"));
		swipeImage.setImageResource(ResourceUtil.getDrawableId(this, "ll_swiping_card"));

		moneyView = (TextView) findViewById(ResourceUtil.getViewId(this,
				"ll_casher_swiping_money"));
		moneyView.setText(DialogUtil.formatMoney(money));

		btNameView = (TextView) findViewById(ResourceUtil.getViewId(this,
				"ll_casher_btname"));
		btNameView.setText(merchantInfo.mposId);
	}

	/**
	 * Connects to posAddress with a reader created once in LIANDI mode; messageView is the text
	 * view of the dialog ProgressDialogFactory last built, so it must be read after create.
	 */
	final void startSwiping() {
		if (dialog == null) {
			dialog = ProgressDialogFactory.create(this, getString(ResourceUtil.getStringId(this,
					"ll_swiping_cont_bt")));
		}
		dialog.show();
		messageView = ProgressDialogFactory.messageView;

		if (posService == null) {
			posListener = new SwipingCardCallback2(this);
			posService = CardReaderFactory.create(PosMode.LIANDI, this, posListener);
		}
		posService.connect(posAddress);
	}

	/**
	 * Same message as showOpenPosRetryDialog; only the listener run on dismissal differs.
	 */
	final void showOpenPosDialog() {
		dismissDialog();
		DialogUtil.dismissDialog(alertDialog);
		alertDialog = DialogFactory
				.createMessageDialog(
						this,
						getString(ResourceUtil.getStringId(this,
								"ll_swiping_to_open_pos")), null,
						new SwipingCardDismissListener(this));
		alertDialog.setCanceledOnTouchOutside(false);
	}

	final void showOpenPosRetryDialog() {
		dismissDialog();
		DialogUtil.dismissDialog(alertDialog);
		alertDialog = DialogFactory
				.createMessageDialog(
						this,
						getString(ResourceUtil.getStringId(this,
								"ll_swiping_to_open_pos")), null,
						new SwipingCardCloseListener(this));
		alertDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Calls close on posService without a null check, so the reader must already exist.
	 */
	public void closeDevice() {
		posService.close();
		finish();
	}

	final void showPosOverDialog() {
		dismissDialog();
		DialogUtil.dismissDialog(alertDialog);
		alertDialog = DialogFactory
				.createConfirmDialog(this,
						getString(ResourceUtil.getStringId(this,
								"ll_swiping_pos_over")),
						new SwipingCardBackListener(this),
						ResourceUtil.getStringId(this, "ll_dialog_cancel"),
						new SwipingCardCallServiceListener(this),
						ResourceUtil.getStringId(this, "ll_dialog_to_call"));
		alertDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Needs tradeMode from buildSignData and signResult from onSignResult.
	 */
	final void startTrading() {
		tradingStarted = true;
		dialog.show();
		messageView.setText(getString(ResourceUtil.getStringId(this,
				"ll_casher_trading")));

		if (payType.equals("1"))
			submitOnlineTrade();
		else
			submitOfflineTrade();
	}

	final void onPayFinished() {
		if (dialog != null)
			dialog.dismiss();

		if (payCallback != null) {
			payCallback.onResult(new PayResult(PayResult.FINISHED));
		}
	}

	/**
	 * Also reached from onSignResult when the reply code is "06"; the reader's trade mode is set
	 * before reading starts.
	 */
	final void waitForCard() {
		if (dialog != null) {
			dialog.show();
		}
		messageView.setText(getString(ResourceUtil.getStringId(this,
				"ll_swiping_wait_card")));

		if (posService != null) {
			posService.setCardTradeMode(QPOSService.CardTradeMode.UNALLOWED_LOW_TRADE);
			posService.startReadCard(180, 2);
		}
	}

	/**
	 * Swaps the progress dialog for a new one and sends order, batch, trace, serial, amount, key,
	 * channel order and the error code to the task.
	 */
	final void resendConfirm(String errorCode) {
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = ProgressDialogFactory.create(this, getString(ResourceUtil.getStringId(this,
				"ll_casher_chongzheng")));
		dialog.show();

		new SwipingCardSuccessCallback(this, this).execute(new String[] {
				orderNo, signResult.batchNo, traceNo, signResult.posSn, money,
				signResult.signKey, channelOrder, errorCode });
	}

	final void uploadSignature() {
		new SwipingCardStubCallback(this, this).execute(new String[] { "0040",
				signResult.merchantNo, signInfo });
	}

	private BroadcastReceiver createDiscoveryReceiver() {
		return new BluetoothDiscoveryReceiver2(this);
	}

	/**
	 * Registers for device-found and discovery-finished broadcasts; the receiver is kept so
	 * releaseResources can unregister it.
	 */
	final void startBluetoothDiscovery() {
		if (dialog == null) {
			dialog = ProgressDialogFactory.create(this, getString(ResourceUtil.getStringId(this,
					"ll_swiping_cont_bt")));
		}
		dialog.show();
		messageView = ProgressDialogFactory.messageView;

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.bluetooth.device.action.FOUND");
		filter
				.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
		discoveryReceiver = createDiscoveryReceiver();
		registerReceiver(discoveryReceiver, filter);

		bluetoothAdapter.startDiscovery();
	}

	/**
	 * Passes an int resource id, which TextView.setText(int) resolves to its string.
	 */
	final void createCardNum() {
		dialog.show();
		messageView.setText(ResourceUtil.getStringId(this, "ll_casher_create_num"));
		new SwipingCardBluetoothCallback(this, this).execute(new String[] {
				merchantInfo.oidGoodsOrder, "1" });
	}

	final void queryOrder() {
		new SwipingCardBluetoothConnectCallback(this, this)
				.execute(new String[] { merchantInfo.mposId, "1", posAddress,
						merchantInfo.userLogin, merchantInfo.oidTrader });
	}

	/**
	 * exitString is a string resource name resolved through ResourceUtil, not display text.
	 */
	final void showFailDialog(String exitString) {
		dismissDialog();
		DialogUtil.dismissDialog(alertDialog);
		alertDialog = DialogFactory.createConfirmDialog(this,
				getString(ResourceUtil.getStringId(this, exitString)),
				new SwipingCardConfirmListener(this),
				ResourceUtil.getStringId(this, "ll_dialog_cancel"),
				new SwipingCardRetryListener(this),
				ResourceUtil.getStringId(this, "ll_dialog_ok_btn"));
		alertDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Type 2 closes through closeDevice; any other type goes through stopAndFinish, which checks
	 * for a null reader.
	 */
	void showMessageAndFinish(String exitString, int type) {
		Toast.makeText(this, getString(ResourceUtil.getStringId(this, exitString)),
				Toast.LENGTH_LONG).show();

		if (type == 2) {
			closeDevice();
		} else {
			stopAndFinish();
		}
	}

	private void stopAndFinish() {
		if (dialog != null) {
			dialog.dismiss();
		}

		if (posService != null) {
			posService.close();
		}

		finish();
	}

	/**
	 * Called from the back key and from onDestroy; nulling discoveryReceiver stops a second call
	 * from unregistering it again.
	 */
	final void releaseResources() {
		if (posService != null) {
			posService.close();
		}
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if ((BluetoothHelper.getInstance().getAdapter() != null)
				&& (BluetoothHelper.getInstance().getAdapter().isDiscovering())) {
			BluetoothHelper.getInstance().cancelDiscovery();
		}
		if (discoveryReceiver != null) {
			unregisterReceiver(discoveryReceiver);
			discoveryReceiver = null;
		}

		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		finish();
	}

	/**
	 * The formatted time loses its colons and the last six characters become traceNo: a clock time
	 * of 09:41:27 ends the string in "094127".
	 */
	void sendSignRequest(String signMode) {
		Date date = new Date();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date).replace(":", "");
		traceNo = dateString.substring(dateString.length() - 6,dateString.length());
		messageView.setText(getString(ResourceUtil.getStringId(this, "ll_swiping_sign")));
		new SwipingCardCallback(this, this, signMode).execute(new String[] { "0020", userId, " ", " ", "0002", "2", signMode, traceNo });
	}
	
	/**
	 * Sends orderNo with the "tlv" value stored in TLV_CONTENT, or an empty string if none is
	 * stored.
	 */
	final void sendTlvData() {
		queryTlv();
		prefs = getSharedPreferences("TLV_CONTENT", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		new SwipingCardPrintCallback(this, this,ResourceUtil.getStringId(this, "ll_verifypattern_msg")).execute(new String[] { orderNo, prefs.getString("tlv", "") });
	}
	
	private void queryTlv(){
		new SwipingCardNoopCallback(this, this).execute(new String[] { orderNo });
	}

	/**
	 * Needs signResult and traceNo already set. Example: track2 "6222021234567890D2512F" loses
	 * every 'F' to give "6222021234567890D2512", then becomes "6222021234567890=2512", so prefix
	 * is "6222021234567890" and the payload starts with that prefix followed by the whole track.
	 */
	final void buildSignData(int mode, String pinBlock,String track2, String track3, String tlvData) {
		// Strip the track padding and use '=' as the field separator
		if (track2 != null) {
			track2 = track2.replace("F", "");
			track2 = track2.replace("D", "=");
			trackData = track2;
		}else {
			track2 = "";
		}

		StringBuilder sbStringBuilder = new StringBuilder();
		String prefixPart;
		// The prefix is taken only when '=' is past the first character; otherwise an empty prefix
		// is appended and the prefix field keeps its earlier value.
		if ((track2.length() > 1)&& (track2.indexOf("=") > 0)) {
			prefix = track2.substring(0,track2.indexOf("="));
			prefixPart = prefix;
		} else {
			prefixPart = "";
		}

		// The concatenation order is the payload: any reordering changes the bytes sent to the
		// reader. A null pinBlock would be appended as the text "null".
		sbStringBuilder.append(prefixPart);
		sbStringBuilder.append(track2);
		sbStringBuilder.append(track3 == null ? "" : track3);
		sbStringBuilder.append(pinBlock);
		sbStringBuilder.append(money);
		sbStringBuilder.append(signResult.merchantNo);
		sbStringBuilder.append(traceNo);
		sbStringBuilder.append(signResult.batchNo);
		// Mode 1 leaves the TLV data out; any other mode appends it, empty when null.
		if (mode != 1)	{
			sbStringBuilder.append(tlvData == null ? "" : tlvData);
		}
		// The mode number is the last part of the payload.
		sbStringBuilder.append(mode);
		// Mode 2 goes through sendData with extra arguments and records tradeMode "2"; every other
		// mode goes through sendDataDirect as "1".
		if (mode == 2) {
			tradeMode = "2";
			posService.sendData(DialogUtil.encodeBytes(sbStringBuilder.toString().getBytes()),0, 5);
		} else {
			tradeMode = "1";
			posService.sendDataDirect(DialogUtil.encodeBytes(sbStringBuilder.toString().getBytes()));
		}
	}

	/**
	 * Keeps the reply first, so later steps can use its batch, keys and merchant number even when
	 * the code is not "00".
	 */
	void onSignResult(SignResult result) {
		this.signResult = result;
		if (result.retCode.equals("00")) {
			// LIANDI readers take the check values as they are; other readers get each check value
			// extended by 16 minus its length, so a 6-character value gets padding(10).
			if (posService.getMode() == PosMode.LIANDI) {
				posService.updateWorkKeys(result.workKey,
						result.workKeyCheck, result.workKey, result.workKeyCheck,
						result.macKey, result.macKeyCheck);
			} else {
				// Other readers expect the check values padded to 16 characters
				posService.updateWorkKeys(
						result.workKey,
						new StringBuilder(String.valueOf(result.workKeyCheck)).append(
								DialogUtil.padding(16 - result.workKeyCheck.length()))
								.toString(),
						result.workKey,
						new StringBuilder(String.valueOf(result.workKeyCheck)).append(
								DialogUtil.padding(16 - result.workKeyCheck.length()))
								.toString(),
						result.macKey, new StringBuilder(String
								.valueOf(result.macKeyCheck)).append(
								DialogUtil.padding(16 - result.macKeyCheck.length()))
								.toString());
			}
		} else {
			// Code "02" resends the sign request in mode "2" while retryCount is below 3; at 3 or
			// more it shows a toast and finishes.
			if (result.retCode.equals("02")) {
				if (retryCount < 3) {
					sendSignRequest("2");
					return;
				} else {
					Toast.makeText(
							this,
							getString(ResourceUtil.getStringId(this,
									"ll_swiping_sign_over")),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Code "09" starts the update task and "06" goes on to card reading, and both
				// return without finishing; any other code shows the failure toast, closes the
				// dialog and finishes.
				if (result.retCode.equals("09")) {
					new SwipingCardUpdateCallback(this, this).execute(new String[] {
									"0030", userId, 
									result.signKey,
									"0002",
									result.posSn, 
									"2" });
					return;
				} else if (result.retCode.equals("06")) {
					waitForCard();
					return;
				} else {
					Toast.makeText(
							this,
							getString(ResourceUtil.getStringId(this,
									"ll_swiping_sign_fail")),
							Toast.LENGTH_SHORT).show();
					if (dialog != null) {
						dialog.dismiss();
					}
				}				
			}
			finish();		
		}
	}

	/**
	 * Card-mode "2" sends trade code "03" when cardData is present and "04" when it is null; other
	 * modes send "01" or "02" by the same test, through a different task.
	 */
	private void submitOnlineTrade() {
		if (tradeMode.equals("2")) {
			String tradeString = cardData != null ? "03" : "04";
			new SwipingCardTlvCallback(this, this)
					.execute(new String[] { "0200", money, traceNo, tradeString,
							"00", "06",
							signResult.batchNo, cardData, "0", timestamp, "1", "0",
							signResult.posSn,
							signResult.signKey, signResult.merchantNo,
							terminalId, cardMode, orderNo, userId,
							"Android", prefix, trackData, extra, remark,
							merchantInfo.userLogin,
							channelOrder, merchantInfo.account, "LLusersign.png", signData });
		} else {
			String tradeString = cardData != null ? "01" : "02";
			new SwipingCardErrorCallback(this, this)
					.execute(new String[] { "0200", money, traceNo, tradeString,
							"00", "06",
							signResult.batchNo, cardData, "0", timestamp, "1", "0",
							signResult.posSn,
							signResult.signKey, signResult.merchantNo,
							terminalId, cardMode, orderNo, userId, "Android",
							prefix, trackData, extra, remark,
							merchantInfo.userLogin, channelOrder, merchantInfo.account,
							"LLusersign.png", signData });
		}
	}

	/**
	 * Same parameter layout and code choice as submitOnlineTrade; only the two task classes
	 * differ.
	 */
	private void submitOfflineTrade() {
		if (tradeMode.equals("2")) {
			String tradeString = cardData != null ? "03" : "04";
			new SwipingCardReaderCallback(this, this)
					.execute(new String[] { "0200", money, traceNo, tradeString,
							"00", "06", signResult.batchNo, cardData,"0", timestamp, "1", "0",
							signResult.posSn, signResult.signKey,signResult.merchantNo,
							terminalId, cardMode, orderNo, userId, "Android",
							prefix, trackData, extra, remark,
							merchantInfo.userLogin, channelOrder, merchantInfo.account,
							"LLusersign.png", signData });
		} else {
			String tradeString = cardData != null ? "01" : "02";
			new SwipingCardReaderErrorCallback(this, this)
					.execute(new String[] { "0200", money, traceNo, tradeString,
							"00", "06", signResult.batchNo, cardData, "0", timestamp,
							"1", "0", signResult.posSn, signResult.signKey,
							signResult.merchantNo, terminalId, cardMode, orderNo,
							userId, "Android", prefix, trackData, extra,
							remark, merchantInfo.userLogin,
							channelOrder, merchantInfo.account, "LLusersign.png", signData });
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event ) { 
		// Back releases everything, which also finishes the activity, and the key event is still
		// passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseResources();
        }
        return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		// Runs the teardown again if the back key already did; the receiver is not unregistered
		// twice, but the reader can be closed a second time.
		releaseResources();
		super.onDestroy();
	}

	final void dismissDialog() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	void handleError(String ret_code, String ret_msg) {
		if (ret_code.equals("1000") || ret_code.equals("1001")) {
		} else if (ret_code.equals("1002")) {
		} else if (ret_code.equals("500199")) {
		}

		// Whatever the code, the message goes to showErrorDialog.
		showErrorDialog(ret_msg);
	}

	/**
	 * Takes literal message text, unlike showFailDialog, which takes a resource name.
	 */
	private void showErrorDialog(String error_message) {
		dismissDialog();
		DialogUtil.dismissDialog(this.alertDialog);
		this.alertDialog = DialogFactory.createConfirmDialog(this,
				error_message, new SwipingCardExitListener(this),
				ResourceUtil.getStringId(this, "ll_dialog_cancel"),
				new SwipingCardRestartListener(this),
				ResourceUtil.getStringId(this, "ll_dialog_again_pay"));
		this.alertDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Unlike the other show methods, this one leaves the progress dialog as it is and replaces
	 * only the alert, with fixed text.
	 */
	final void showPrintFailDialog() {
		DialogUtil.dismissDialog(this.alertDialog);
		this.alertDialog = DialogFactory.createMessageDialog(this, "交易成功，签购单打印失败", null, new SwipingCardPrintFailListener(this));
		this.alertDialog.setCanceledOnTouchOutside(false);
	}
}
