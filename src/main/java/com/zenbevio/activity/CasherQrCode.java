/*
 * Runs a QR-code payment screen that also connects to a Bluetooth card reader. onCreate reads the
 * QRCODE_* extras, loads the stored account and picks the reader address. With bind type "0" the
 * address comes from the intent. Otherwise the stored MAC is used, or an empty one starts
 * Bluetooth discovery instead of connecting. startPayment shows a loading dialog, builds one
 * CardReader with a CardReaderEventListener and connects it. startTimer repeats QrCodePollTask on
 * a single Timer. cancelAndClose and onDestroy cancel that Timer, and onDestroy also releases the
 * reader, dialogs and receiver.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.device.CardReader;
import com.zenbevio.device.CardReaderFactory;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.device.PosMode;
import com.zenbevio.dialog.MessageDialog;
import com.zenbevio.dialog.MessageDialogBuilder;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;
import com.zenbevio.weight.BluetoothHelper;
import com.zenbevio.weight.DialogFactory;

import java.util.Timer;

public class CasherQrCode extends BaseActivity
{

	/**
	 * Called from onCreate once posAddress is known. restartPayment repeats it, reusing the
	 * loading dialog, reader and listener that were created on the first call.
	 */
	final void startPayment()
	{
		if (loadingDialog == null)
			loadingDialog = DialogFactory.createLoadingDialog(this, getString(ResourceUtil.getStringId(this, "ll_swiping_cont_bt")));
		if (!(loadingDialog instanceof Dialog)) loadingDialog.show();
		else VdsAgent.showDialog(loadingDialog);
		// Read after createLoadingDialog so that statusText refers to the message view from the
		// factory's latest dialog.
		statusText = DialogFactory.messageText;
		if (payManager == null)
		{
			payCallback = new CardReaderEventListener(this);
			payManager = CardReaderFactory.create(PosMode.LIANDI, this, payCallback);
		}
		// Connects with whatever posAddress holds at call time. It stays the initial empty string
		// unless it was assigned before this call.
		payManager.connect(posAddress);
	}

	/**
	 * The first run starts at once (delay 0) and then repeats every 3000 ms on the Timer's
	 * background thread. A java.util.Timer that has been cancelled throws IllegalStateException on
	 * schedule, so this must not run after cancelAndClose or onDestroy.
	 */
	final void startTimer()
	{
		QrCodePollTask task = new QrCodePollTask(this);
		timer.schedule(task, 0L, 3000L);
	}

	/**
	 * Needs money and order, so onCreate calls it only after both are set.
	 */
	private void bindViews()
	{
		moneyText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_casher_final_money"));
		moneyText.setText(DialogUtil.formatMoney(money));
		buttonText = (TextView) findViewById(ResourceUtil.getViewId(this, "ll_casher_btname"));
		buttonText.setText(order.mposId);
	}

	/**
	 * Shares the loading dialog with startPayment. The receiver is kept in a field so that
	 * onDestroy can unregister it.
	 */
	final void startBluetoothSearch()
	{
		if (loadingDialog == null)
			loadingDialog = DialogFactory.createLoadingDialog(this, getString(ResourceUtil.getStringId(this, "ll_swiping_cont_bt")));
		if (!(loadingDialog instanceof Dialog)) loadingDialog.show();
		else VdsAgent.showDialog(loadingDialog);
		statusText = DialogFactory.messageText;
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.bluetooth.device.action.FOUND");
		filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
		bluetoothReceiver = createReceiver();
		registerReceiver(bluetoothReceiver, filter);
		bluetoothAdapter.startDiscovery();
	}

	private BroadcastReceiver createReceiver()
	{
		return new BluetoothReceiver(this);
	}

	/**
	 * The task takes its arguments in this order: mposId, the constant "1", posAddress, userLogin,
	 * oidTrader.
	 */
	final void requestPayState()
	{
		(new PosConnectCallback(this, this)).execute(new String[] {
			order.mposId, "1", posAddress, order.userLogin, order.oidTrader
		});
	}

	final void restartPayment()
	{
		startPayment();
	}

	/**
	 * Dismisses any earlier prompt first, so that only one posDialog is open and the field always
	 * holds the visible one.
	 */
	final void showOpenPosDialog()
	{
		DialogUtil.dismissDialog(posDialog);
		String msg = getString(ResourceUtil.getStringId(this, "ll_swiping_to_open_pos"));
		posDialog = MessageDialogBuilder.show(this, msg, null, new OpenPosDialogCallback(this));
	}

	/**
	 * Cancelling first stops further poll runs before the activity finishes.
	 */
	public void cancelAndClose()
	{
		timer.cancel();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "ll_casher_qrcode"));
		// The extra must be present, since equals is called on it. Type "5" selects the
		// "ll_title_qrcode_zhifubao" title and any other value selects "ll_title_qrcode".
		commeType = getIntent().getStringExtra("QRCODE_COMETYPE");
		String extra = commeType.equals("5") ? "ll_title_qrcode_zhifubao" : "ll_title_qrcode";
		setTitle(ResourceUtil.getStringId(this, extra));
		// callingPid comes from BaseActivity and selects the payment session this screen reports
		// to.
		session = PayCallbackFactory.get(callingPid);
		order = SdkPreferences.loadAccount(this);
		timeoutToast = new Toast(this);
		timeoutToast = Toast.makeText(this, getString(ResourceUtil.getStringId(this, "ll_casher_timeout_pay")), Toast.LENGTH_SHORT);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		qrUrl = getIntent().getStringExtra("QRCODE_URL");
		money = getIntent().getStringExtra("QRCODE_MONEY");
		billNo = getIntent().getStringExtra("QRCODE_BILLNO");
		bindViews();
		String posMac;
		// Bind type "0" passes the POS address with the intent; otherwise use the stored one or search for it
		if (order.bindType.equals("0")) {
			posMac = getIntent().getStringExtra("QRCODE_POS_ADDRESS");
		} else {
			// An empty stored MAC means no address is known. Discovery starts and onCreate returns
			// without calling startPayment.
			if (order.posMac.equals(""))
			{
				startBluetoothSearch();
				return;
			} else
				posMac = order.posMac;
		}
		posAddress = posMac;
		startPayment();
	}

	@Override
	protected void onDestroy()
	{
		// Stops polling and releases the reader, the dialog, any running discovery, the receiver
		// and the prompt before the base class is torn down.
		timer.cancel();
		if (payManager != null)
			payManager.close();
		if (loadingDialog != null)
			loadingDialog.dismiss();
		// The adapter is checked for null before isDiscovering is called, since a device without
		// Bluetooth has none.
		if (BluetoothHelper.getInstance().getAdapter() != null && BluetoothHelper.getInstance().getAdapter().isDiscovering())
			BluetoothHelper.getInstance().cancelDiscovery();
		if (bluetoothReceiver != null)
			unregisterReceiver(bluetoothReceiver);
		if (posDialog != null && posDialog.isShowing())
			posDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	static String GROWINGIONAME = "com/zenbevio/activity/CasherQrCode";
	static BluetoothAdapter bluetoothAdapter;
	private TextView moneyText;
	private TextView buttonText;
	String qrUrl;
	String money;
	String billNo;
	private String commeType;
	PayOrder2 order;
	MessageDialog posDialog;
	private Toast timeoutToast;
	Dialog loadingDialog;
	CardReader payManager;
	private CardReaderListener payCallback;
	private BroadcastReceiver bluetoothReceiver;
	TextView statusText;
	PayCallback session;
	/**
	 * Created with the activity and cancelled in both cancelAndClose and onDestroy, so each screen
	 * instance has one polling thread.
	 */
	Timer timer = new Timer();
	/**
	 * Empty until onCreate picks an address.
	 */
	String posAddress = "";

}
