/*
 * Reprints a bill on a Bluetooth card reader, reusing the bind-Bluetooth layout. onCreate reads
 * the BillDetail extra, switches Bluetooth on and sets up the device list. Because enabling is
 * asynchronous, ReprintDelayTask and ReprintStartTask are posted 2000 ms later. The reprint button
 * clears the list and starts a new discovery scan through a BluetoothDiscoveryReceiver.
 * showLoading connects one CardReader, with a ReprintCallback listener, to payOrderId. printBill
 * sends the JBIG-compressed signature and bill data to that reader. closeDialogs closes the reader
 * and reports a result built from PayResult.RESULT_TEMPLATE to the session.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.landicorp.android.mposcomm.bitmap.JBigUtil;
import com.zenbevio.device.CardReader;
import com.zenbevio.device.CardReaderFactory;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.device.PosMode;
import com.zenbevio.dialog.MessageDialog;
import com.zenbevio.dialog.MessageDialogBuilder;
import com.zenbevio.model.BillDetail;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayResult;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;
import com.zenbevio.util.SignUtil;
import com.zenbevio.weight.BluetoothHelper;
import com.zenbevio.weight.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReprintOrder extends BaseActivity implements View.OnClickListener {

	static String GROWINGIONAME = "com/zenbevio/activity/ReprintOrder";
	private Button reprintButton;
	private ImageView statusImage;
	private TextView statusText;
	ListView deviceList;
	BluetoothDeviceAdapter deviceAdapter;
	List deviceItems;
	Dialog loadingDialog;

	/**
	 * Static entry point that forwards msg to the given activity's showMessageDialog.
	 */
	static void access$9000(ReprintOrder order, String msg)
	{
		order.showMessageDialog(msg);
	}

	@Override
	@Instrumented
	public void onClick(View v)
	{
		VdsAgent.onClick(this, v);
		if (v == reprintButton)
		{
			// With Bluetooth off, only a toast is shown and no scan starts.
			if (!bluetoothAdapter.isEnabled())
			{
				int msg = ResourceUtil.getStringId(ReprintOrder.this, "ll_regist_open_bt");
				Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
				if(!(toast instanceof Toast)) {
					toast.show();
				} else {
					VdsAgent.showToast(toast);
				}
				return;
			}

			// Clears the previous scan's results and hides the list before a new scan fills it
			// again.
			if (deviceAdapter != null && deviceItems != null)
			{
				deviceItems.clear();
				deviceList.setVisibility(View.INVISIBLE);
				deviceAdapter.notifyDataSetChanged();
			}
			startScan();
		}
		// This runs for every click, so the status text shows the scanning message again even for
		// views other than reprintButton.
		statusText.setText(getString(ResourceUtil.getStringId(ReprintOrder.this, "ll_bind_bt_scan")));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "ll_business_bind_bt"));
		setTitle(ResourceUtil.getStringId(this, "ll_title_reprint"));
		session = PayCallbackFactory.get(callingPid);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// enable() returns before the radio is on. The work that needs Bluetooth is posted 2000 ms
		// later.
		if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled())
			bluetoothAdapter.enable();
		billDetails = (BillDetail) getIntent().getSerializableExtra("newbillDetails");
		bindViews();
		(new Handler()).postDelayed(new ReprintDelayTask(this), 2000L);
		checkBluetoothEnabled();
		// The list adapter is created once and kept across rescans.
		if (deviceAdapter == null)
		{
			deviceAdapter = new BluetoothDeviceAdapter(this);
			deviceList.setAdapter(deviceAdapter);
		}

		setBackButtonListener(new ReprintFinishClickListener(this));
	}

	@Override
	protected void onDestroy()
	{
		// A scan still running when the screen closes leaves its receiver registered.
		if (discoveryReceiver != null)
		{
			// Setting the field to null prevents a second unregister call, which would throw.
			unregisterReceiver(discoveryReceiver);
			discoveryReceiver = null;
		}
		super.onDestroy();
	}

	void showMessageDialog(String msg)
	{
		// Any earlier dialog is dismissed first, so posDialog always refers to the one on screen.
		DialogUtil.dismissDialog(posDialog);
		posDialog = MessageDialogBuilder.show(this, msg, null, new DismissDialogClickListener(this));
		posDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Both branches re-enable the button that startScan disabled, so a new scan is possible
	 * whether or not devices were found. Only the text and image differ between a non-empty and an
	 * empty list.
	 */
	final void updateBindStatus()
	{
		if (deviceItems.size() > 0)
		{
			statusText.setText(getString(ResourceUtil.getStringId(this, "ll_bind_scan_state")));
			statusImage.setImageResource(ResourceUtil.getDrawableId(ReprintOrder.this, "ll_business_bind_top"));
			reprintButton.setEnabled(true);
		}
		else
		{
			statusText.setText(getString(ResourceUtil.getStringId(this, "ll_bind_bt_no_bt")));
			statusImage.setImageResource(ResourceUtil.getDrawableId(ReprintOrder.this, "ll_business_bind_top_no"));
			reprintButton.setEnabled(true);
		}
	}

	final void bindListeners()
	{
		deviceList.setOnItemClickListener(new BluetoothDeviceClickListener(
				ReprintOrder.this));
		reprintButton.setOnClickListener(ReprintOrder.this);
	}

	private BroadcastReceiver createDiscoveryReceiver()
	{
		return new BluetoothDiscoveryReceiver(
				ReprintOrder.this);
	}

	private void bindViews()
	{
		reprintButton = (Button) findViewById(ResourceUtil.getViewId(ReprintOrder.this, "ll_bind_bt_button"));
		statusImage = (ImageView) findViewById(ResourceUtil.getViewId(ReprintOrder.this, "ll_bind_bt_image"));
		statusText = (TextView) findViewById(ResourceUtil.getViewId(ReprintOrder.this, "ll_bind_bt_text"));
		deviceList = (ListView) findViewById(ResourceUtil.getViewId(ReprintOrder.this, "ll_bind_bt_list"));
		deviceList.setVisibility(View.INVISIBLE);
		moreText = (TextView) findViewById(ResourceUtil.getViewId(ReprintOrder.this, "ll_bind_text_button_down"));
		moreText.setVisibility(View.GONE);
		statusText.setText(getString(ResourceUtil.getStringId(this, "ll_bind_bt_scan")));
	}

	/**
	 * Each scan starts a new deviceItems list and registers a new receiver for found, state-change
	 * and discovery-finished events. The button stays disabled until updateBindStatus runs.
	 */
	final void startScan()
	{
		statusImage.setImageResource(ResourceUtil.getDrawableId(ReprintOrder.this, "ll_business_bind_top"));
		reprintButton.setEnabled(false);
		deviceItems = new ArrayList();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.bluetooth.device.action.FOUND");
		filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
		discoveryReceiver = createDiscoveryReceiver();
		registerReceiver(discoveryReceiver, filter);
		bluetoothAdapter.startDiscovery();
	}

	/**
	 * Without Bluetooth support the screen finishes after a toast. It returns before the delayed
	 * start task is posted.
	 */
	private void checkBluetoothEnabled()
	{
		if (!BluetoothHelper.getInstance().isSupported())
		{
			String msg = getString(ResourceUtil.getStringId(this, "ll_bind_no_bluet"));
			Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
			if(!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}
			finish();
			return;
		}
		BluetoothHelper.getInstance().enable();
		(new Handler()).postDelayed(new ReprintStartTask(this), 2000L);
	}

	/**
	 * Shows the loading dialog, creates the reader and listener only on the first call, then
	 * connects to payOrderId. titleText is read from the factory after the dialog exists.
	 */
	final void showLoading()
	{
		if (loadingDialog == null)
			loadingDialog = DialogFactory.createLoadingDialog(ReprintOrder.this, getString(ResourceUtil.getStringId(this, "ll_swiping_cont_bt")));
		if (!(loadingDialog instanceof Dialog)) loadingDialog.show();
		else VdsAgent.showDialog(loadingDialog);

		titleText = DialogFactory.messageText;
		if (payManager == null)
		{
			payCallback = new ReprintCallback(
					ReprintOrder.this);
			payManager = CardReaderFactory.create(
					PosMode.LIANDI,
					this, payCallback);
		}
		payManager.connect(payOrderId);
	}

	/**
	 * The dialog and reader are released before the result is sent to the session.
	 */
	final void closeDialogs()
	{
		if (loadingDialog != null)
			loadingDialog.dismiss();
		if (payManager != null)
			payManager.close();
		sendPayResult();
	}

	/**
	 * Parses the template and replaces its "json" string member with the parsed object, for
	 * example "{\"a\":1}" becomes {"a":1}. If that member is missing, optString gives "", which
	 * fails to parse. The JSONException is caught and the unchanged template is sent.
	 */
	private void sendPayResult()
	{
		if (session != null)
		{
			JSONObject payJson = null;
			try
			{
				payJson = new JSONObject(PayResult.RESULT_TEMPLATE);
				String jsonStr = payJson.optString("json", "");
				JSONObject json = new JSONObject(jsonStr);
				payJson.put("json", json);
			} catch(JSONException e) {
				e.printStackTrace();
			}
			PayResult payResult = new PayResult(
					payJson.toString());
			session.notifyResult(payResult);
		}
	}

	/**
	 * Needs payManager, so showLoading must have created and connected the reader first. The
	 * signature is decoded, turned into a bitmap, JBIG-compressed, and combined with the bill
	 * fields by buildPrintData.
	 */
	final void printBill()
	{
		ArrayList printerData = new ArrayList();
		byte signBytes[] = SignUtil.decode(billDetails.signImage);
		byte compressed[] = JBigUtil.JBIGCompressForPinter(DialogUtil.bytesToBitmap(signBytes));
		printerData = DialogUtil.buildPrintData(this, billDetails, compressed);
		payManager.print(printerData);
	}

	static BluetoothAdapter bluetoothAdapter;
	TextView titleText;
	public CardReader payManager;
	private CardReaderListener payCallback;
	BroadcastReceiver discoveryReceiver;
	private BillDetail billDetails;
	private PayCallback session;
	private TextView moreText;
	private Handler handler = new Handler();
	MessageDialog posDialog;
	/**
	 * Passed to connect in showLoading.
	 */
	String payOrderId;
}
