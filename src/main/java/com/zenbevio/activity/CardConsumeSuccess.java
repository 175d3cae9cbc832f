/*
 * Receipt screen shown after a card payment or for a reprint. It fills its text views from the
 * BillDetail in the "newbillDetails" extra, draws the decoded signature, and shows the print and
 * send buttons based on the REPRINT_OR_PRINT mode. In "PRINT_PRINT" mode the print button connects
 * a card reader through startPay, and printBill sends receipt pages to it; in any other mode the
 * button opens ReprintOrder with the same bill. The send button opens a PasswordDialog, and
 * startVerify submits the order number with the value it is given. On the back key, cancelPay
 * closes the reader, and sendResult hands a PayResult to the callback registered for callingPid.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.landicorp.android.mposcomm.bitmap.JBigUtil;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.device.CardReader;
import com.zenbevio.device.CardReaderFactory;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.device.PosMode;
import com.zenbevio.dialog.MessageDialog;
import com.zenbevio.dialog.MessageDialogBuilder;
import com.zenbevio.dialog.PasswordDialog;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;
import com.zenbevio.util.SignUtil;
import com.zenbevio.model.BillDetail;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.model.PayResult;
import com.zenbevio.weight.DialogFactory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CardConsumeSuccess extends BaseActivity implements
        View.OnClickListener, View.OnTouchListener {
    static String GROWINGIONAME = "com/zenbevio/activity/CardConsumeSuccess";
    /**
     * Created on the first startPay and reused after that. cancelPay and onDestroy disconnect it
     * when it exists.
     */
    public CardReader printerService;
	private static BluetoothAdapter bluetoothAdapter = null;
	Dialog progressDialog;
    TextView loadingMessage;
    PasswordDialog confirmDialog;
    MessageDialog cancelDialog;
    
    private BillDetail billDetails;


    private TextView busNameText, busNumText, upperMoneyText, 
    				orderText, operatorText, acquiringText,
    				combText, cardNoText, busTypeText, validityText,
    				batchNoText, certificateText, licenseText,
    				referenceNoText, datesText, moneyText, 
    				commentsText, titleText;
    private ImageView cardSignImage;
	private Button printButton, sendButton;
	private byte[] signBytes;
	private PayCallback resultListener;
	private PayOrder2 casherInfo;
	/**
	 * Holds the REPRINT_OR_PRINT extra: "PRINT_PRINT" is the fresh-payment print, and any other
	 * value is treated as a reprint. It is compared with equals, so the extra must be present.
	 */
	private String reprintOrPrint;
	


	private CardReaderListener payService;

    final void startPay() {
        // The progress dialog is built once and shown again on each later call.
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(CardConsumeSuccess.this,
                    getString(ResourceUtil.getStringId(
                            CardConsumeSuccess.this, "ll_swiping_cont_bt")));
        }

        progressDialog.show();

        loadingMessage = DialogFactory.messageView;
        
        // The reader and its PosEventListener are created together, once, with this activity as
        // context.
        if (printerService == null) {

        	payService = new PosEventListener(this);
            printerService = CardReaderFactory.create(PosMode.LIANDI, this, payService);
            
        }

        // For example, when posIdSource is "0" the reader connects to the id saved by
        // SdkPreferences.loadPosId. Any other value uses posId from the saved account.
        if (!casherInfo.posIdSource.equals("0")) {
            printerService.connect(casherInfo.posId);
        } else {
            String posId = SdkPreferences
                .loadPosId(CardConsumeSuccess.this);
            printerService.connect(posId);
        }
    }

    /**
     * 上送电子票务小票
     */
    final void startVerify(String pinPad) {

        // The password dialog is dismissed before the order number and the given value are
        // submitted.
        DialogUtil.dismissDialog(confirmDialog);
        ConsumePayCallback payTask = new ConsumePayCallback(CardConsumeSuccess.this,
                CardConsumeSuccess.this, ResourceUtil.getStringId(
        		CardConsumeSuccess.this, "ll_verifypattern_msg"));
        

        payTask.execute(
                        billDetails.orderNo,
                        pinPad);
    }

	private void initViews() {
		// 基本页面资源
        titleText = (TextView) findViewById(ResourceUtil.getViewId(this,
                "ll_title_text"));
    	busNameText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_busname"));
    	busNameText.setText(billDetails.merchantName);
    	busNumText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_busnum"));
    	busNumText.setText(billDetails.merchantNo);
    	upperMoneyText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_upper"));
    	upperMoneyText.setText(billDetails.terminalNo);
    	orderText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_order"));
    	orderText.setText(billDetails.orderNo);
    	operatorText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_operator"));
    	operatorText.setText(billDetails.operator);
    	acquiringText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_acquiring"));
    	acquiringText.setText(billDetails.acquirer);
    	combText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_comb"));
    	combText.setText(billDetails.cardIssuer);
    	cardNoText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_cardno"));
    	cardNoText.setText(billDetails.cardNo);
    	busTypeText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_bustype"));
    	busTypeText.setText(billDetails.tradeType);
    	validityText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_validity"));
    	validityText.setText(billDetails.validity);
    	batchNoText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_batchno"));
    	batchNoText.setText(billDetails.batchNo);
    	certificateText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_certificate"));
    	certificateText.setText(billDetails.voucherNo);
    	licenseText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_license"));
    	licenseText.setText(billDetails.authCode);
    	referenceNoText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_referenceno"));
    	referenceNoText.setText(billDetails.referenceNo);
    	datesText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_dates"));
    	datesText.setText(billDetails.tradeTime);
    	moneyText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_money"));
    	moneyText.setText(billDetails.amount);
    	commentsText = (TextView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_comments"));
    	commentsText.setText(billDetails.memo);

    	
    	
    	cardSignImage = (ImageView) findViewById(ResourceUtil.getViewId(CardConsumeSuccess.this,
                "ll_card_print_cardsign"));
    	// The decoded bytes are kept in signBytes, because printBill rebuilds the bitmap from
    	// them.
    	signBytes = SignUtil.decode(billDetails.signData);
    	cardSignImage.setImageBitmap(DialogUtil.bytesToBitmap(
    			signBytes));
    	printButton = (Button) findViewById(ResourceUtil.getViewId(this,
                "ll_card_print_button"));
    	sendButton = (Button) findViewById(ResourceUtil.getViewId(this,
                "ll_card_send_button"));

    	// In print mode the buttons follow the saved account's flags, and in reprint mode the
    	// bill's own flags. Only "1" makes a button visible, and other values leave the layout's
    	// default.
    	if (reprintOrPrint.equals("PRINT_PRINT")) {// 打印界面下根据后台返回值
        	if (casherInfo.printEnabled.equals("1")) {
                printButton.setVisibility(View.VISIBLE);
            }
        	if (casherInfo.sendEnabled.equals("1")) {
                sendButton.setVisibility(View.VISIBLE);
            }

        } else {// 重打印根据账单返回值
        	if (billDetails.printEnabled.equals("1")) {
                printButton.setVisibility(View.VISIBLE);
            }
        	if (billDetails.sendEnabled.equals("1")) {
                sendButton.setVisibility(View.VISIBLE);
            }
        }
    	
	}

    /**
     * 显示提示信息对话框
     */
    final void showCancelDialog(String title) {
    	// Any previous dialog is dismissed first, so only one message dialog is kept in
    	// cancelDialog.
    	DialogUtil.dismissDialog(cancelDialog);
    	cancelDialog = MessageDialogBuilder.create(
                CardConsumeSuccess.this,
                title, null,
                new DismissDialogClickListener2(CardConsumeSuccess.this));
    	cancelDialog.setCanceledOnTouchOutside(false);
    }
	


    /**
     * 显示输入密码对话框
     */
    final void showConfirmDialog() {
        // The password dialog is created once and reused on later taps.
        if (null == confirmDialog) {
            confirmDialog = new PasswordDialog(this,
                    new PhoneNumberCallback(this));
        }

        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
    }
    
    
    /**
     * 打印小票，向打印设备递送打印对象数组
     */
	final void printBill() {
		// The signature bitmap is rebuilt from signBytes and compressed with JBigUtil before
		// DialogUtil.buildPrintPages builds the page list. printerService must already exist,
		// which startPay ensures.
		ArrayList bitmaps = new ArrayList();
    	bitmaps = DialogUtil.buildPrintPages(CardConsumeSuccess.this, billDetails,
				JBigUtil.JBIGCompressForPinter(DialogUtil
						.bytesToBitmap(signBytes)));
    	printerService.print(bitmaps);
    }
    
    /**
     * 取消打印设备
     */
    final void cancelPay() {
		// The dialog and reader are released before sendResult, so the caller hears the result on
		// every back press.
		if (null != progressDialog) {
			progressDialog.dismiss();
		}

		if (null != printerService) {
			printerService.disconnect();
		}
    	sendResult();
    }
    
    /**
     * 返回商户打印信息
     */
    final void sendResult() {
        // If no callback is registered for callingPid, no result is sent.
        if (null != resultListener) {

            PayResult result;

            // Print mode starts from PayResult.lastPayResult, using an empty object when it is
            // null or unparsable. It parses its "json" string the same way, overwrites the bill
            // fields and stores the result back under "json".
            if (reprintOrPrint.equals("PRINT_PRINT")) {
				JSONObject orderJson = new JSONObject();
                try {
                    if (PayResult.lastPayResult != null) {
                        try {
                            orderJson = new JSONObject(PayResult.lastPayResult);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
					String dataString = orderJson.optString("json", "");
					JSONObject dataJson = new JSONObject();
					if (dataString.length() > 0) {
						try {
							dataJson = new JSONObject(dataString);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
                	// Existing keys with these names are replaced by the bill's values.
                	dataJson.put("oid_goodsorder", billDetails.orderNo);
                	dataJson.put("dt_finish", billDetails.tradeTime);
                	// For example, an amount of "RMB 12.00" becomes "12.00".
                	dataJson.put("price_goods", billDetails.amount.replace("RMB", "").replace(" ", ""));
					// type_pay is always "1" here.
					dataJson.put("type_pay", "1");
                	dataJson.put("pos_id", billDetails.terminalNo);
                	dataJson.put("type_order", billDetails.orderType);
					dataJson.put("up_order_id", billDetails.referenceNo);
					dataJson.put("bank_account", billDetails.cardNo);
					dataJson.put("card_institute", billDetails.cardIssuer);
					dataJson.put("batch_num", billDetails.batchNo);
					dataJson.put("low_order_id", billDetails.voucherNo);
					dataJson.put("memo_info", billDetails.memo);
					dataJson.put("card_type", billDetails.cardType);
                	// The data goes back in as a nested object rather than a string.
                	orderJson.put("json", dataJson);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result = new PayResult(orderJson.toString());
            } else {
            	// Reprint mode passes the static PayResult.reprintResult unchanged.
            	result = new PayResult(PayResult.reprintResult);
			}
            resultListener.onResult(result);
        }
    }
	
	@Override
	public void onClick(View v) {
        if (v == printButton) {
        	// 打印模式下连接打印设备
        	if(reprintOrPrint.equals("PRINT_PRINT")){
        		// Print mode connects the reader; reprint mode hands the bill to ReprintOrder, and
        		// startActivity adds CallingPid.
        		startPay();
        	}else{
        		Intent intent = new Intent(this, ReprintOrder.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("newbillDetails", billDetails);
				intent.putExtras(bundle);
				startActivity(intent);
        	}
        } else if (v == sendButton) {
			showConfirmDialog();
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 页面资源的管理
        setContentView(ResourceUtil.getLayoutId(this,
        		"ll_casher_card_success"));

        // 页面的名称
        setTitle(ResourceUtil.getStringId(this, "ll_title_casher_success"));

        // Uses the callingPid that BaseActivity.onCreate set from the launching intent.
        resultListener = PayCallbackFactory.getCallback(callingPid);
    
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    
        // 开启蓝牙应用
        if (!bluetoothAdapter.isEnabled()) {
            // enable() returns before the radio is on, so the reader may connect only after it
            // comes up.
            bluetoothAdapter.enable();
        }
        setBackButtonListener(new ConsumeSuccessClickListener(this));
        
        // The mode, account and bill are loaded before initViews, which reads all three.
        reprintOrPrint = getIntent().getStringExtra("REPRINT_OR_PRINT");
        casherInfo = SdkPreferences.loadAccount(this);
        billDetails = (BillDetail) getIntent().getSerializableExtra("newbillDetails");
    
        initViews();
        
        // Listeners are attached after initViews, because that is where the buttons are looked up.
        printButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        
    }

    @Override
    protected void onDestroy() {
    
        // Cleanup repeats cancelPay's release steps without sending a result.
        if (null != printerService) {
        	printerService.disconnect();
        }
    
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    
        if (null != cancelDialog
                && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }

        super.onDestroy();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// cancelPay runs and sends the result before the default back handling closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancelPay();
		}

		return super.onKeyDown(keyCode, event);
	}

    /**
     * 不拦截触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch go on to the view's normal handling.
        return false;
    }
}
