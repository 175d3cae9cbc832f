/*
 * Runs an NFC card payment through a card reader reached over Bluetooth, with an Apple Pay title
 * and image when the SWIPNFC_TYPE extra is "7". onCreate loads the saved account and intent
 * extras, then connects straight to a known device address or, when the saved MAC is empty, starts
 * Bluetooth discovery instead. Reader events go to a QposEventListener, and server requests run as
 * callback tasks that are given this activity and call back into its package-private methods.
 * releaseResources tears down the reader, dialogs and receiver and finishes; onDestroy and the
 * back key both call it.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dspread.xpos.QPOSService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.device.CardReader;
import com.zenbevio.device.CardReaderFactory;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.device.PosMode;
import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.dialog.MessageDialog;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayResult;
import com.zenbevio.model.SignResult;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.utils.DialogUtil;
import com.zenbevio.utils.PayCallbackFactory;
import com.zenbevio.utils.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SwipingCardNFC extends BaseActivity
{
    static String                 GROWINGIONAME = "com/zenbevio/activity/SwipingCardNFC";
    String                        cardId;
    String                        remark      = "";
    String                        extra       = "";
    private ImageView             cardImageView;
    private TextView              moneyView;
    private TextView              posNameView;
    private TextView              statusView;
    String                        merchantId;
    String                        sessionId;
    String                        moneyAmount;
    String                        payChannel;
    CardReader                    cardReader;
    PayCallback                   payCallback;
    /**
     * Static, so every instance shares it, and each onCreate replaces it with the default adapter.
     */
    static BluetoothAdapter       bluetoothAdapter;
    /**
     * The single confirm or alert dialog. Every show method below dismisses the previous one
     * before assigning a new one.
     */
    MessageDialog                 dialog;
    private BroadcastReceiver     discoveryReceiver;

    String                        tradeNo;
    /**
     * Set only by handleSwipeResult. sendEncryptedData, retryPayment, queryPosInfo and
     * submitSwipeOrder read its fields, so handleSwipeResult must run before any of them.
     */
    SignResult                    swipeResult;
    // 商户信息
    com.zenbevio.model.PayOrder2 merchantInfo;
    String                        orderId;
    String                        channelOrder;
    
    /**
     * Passed as the trade-type argument of submitSwipeOrder's request; it is private and nothing
     * here reassigns it.
     */
    private String tradeType = "3";
    
    /**
     * Created by startCardReader or startBluetoothDiscovery and reused afterwards; retryPayment
     * replaces it with a new one. requestOrderNumber and startApplePay show it without a null
     * check, so one of the creators must run first.
     */
    Dialog                        progressDialog;
    String                        sessionKey;
    /**
     * handleSwipeResult asks for a fresh signature only while this is below 3.
     */
    int                           retryCount  = 0;
    int                           failCount   = 0;

    /**
     * Cleared when onCreate falls back to Bluetooth discovery because no device address is saved.
     */
    boolean                       needBluetooth = true;

    private CardReaderListener readerListener;

    String                     orgId       = "0002";

    /**
     * Part of the cleaned track data before the first '=', stored by sendEncryptedData and sent
     * with the payment request.
     */
    private String cardPrefix;

    /**
     * Track data with every F removed and every D turned into '=', stored by sendEncryptedData
     * when track data is present.
     */
    private String track2Data;

    /**
     * Fourteen-digit yyyyMMddHHmmss time taken in onCreate and sent with the payment request.
     */
    private String timeStamp;

    /**
     * Six-digit HHmmss string built in onSucess; it goes into the digest, the signature request,
     * the reversal request and the payment request.
     */
    private String shortTime;

    /**
     * Address the reader connects to: the POS_ADDRESS extra when bindType is "0", otherwise the
     * saved posMac. bindPos sends it as well.
     */
    String                     posAddress  = "";

    String                     signData;

    private String              swipeType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "ll_casher_swiping_card"));

        // 初始化支付回调接口
        payCallback = PayCallbackFactory.getCallback(callingPid);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // enable() only asks for the radio to be turned on and returns at once, so the adapter may
        // still be off when the reader connects below.
        if (!bluetoothAdapter.isEnabled())
            bluetoothAdapter.enable(); // 请求打开蓝牙功能

        // 取得商户信息
        merchantInfo = SdkPreferences.loadAccount(this);

        // 读取传入参数
        moneyAmount = getIntent().getStringExtra("SWIP_MONEY");
        orderId = getIntent().getStringExtra("SWIP_ORDER");
        channelOrder = getIntent().getStringExtra("CHANNEL_ORDER");
        swipeType = getIntent().getStringExtra("SWIPNFC_TYPE");
        // swipeType must be non-null because equals is called on it; "7" switches the title here
        // and the image in initViews.
        if(swipeType.equals("7")){
            setTitle(ResourceUtil.getStringId(this, "ll_title_swiping_applepay"));
        }
        
        String posAddressTmp;
        // Must run after merchantInfo, moneyAmount and swipeType are set, because initViews reads
        // all three.
        initViews();
        
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        timeStamp = format.format(date);
        
        // Any bindType other than "0" uses the saved MAC. An empty MAC starts discovery and
        // returns before posAddress is set or startCardReader is called.
        if (merchantInfo.bindType.equals("0"))
        {
            posAddressTmp = getIntent().getStringExtra("POS_ADDRESS");
        }
        else
        {
            if (merchantInfo.posMac.equals(""))
            { // 没有保存的设备地址,搜索蓝牙设备
                needBluetooth = false;
                startBluetoothDiscovery();
                return;
            }
            posAddressTmp = merchantInfo.posMac;
        }
        posAddress=posAddressTmp;
        startCardReader();
    }

    private void initViews()
    {
        cardImageView = (ImageView) findViewById(ResourceUtil.getViewId(this,
            "ll_casher_swiping_image"));

        if(swipeType.equals("7")){
            cardImageView.setImageResource(ResourceUtil.getDrawableId(this, "ll_swiping_card_applepay"));
        }
        moneyView = (TextView) findViewById(ResourceUtil.getViewId(this,
            "ll_casher_swiping_money"));
        moneyView.setText(DialogUtil.formatMoney(moneyAmount));

        posNameView = (TextView) findViewById(ResourceUtil.getViewId(this,
            "ll_casher_btname"));
        posNameView.setText(merchantInfo.mposId);

    }

    @Override
    protected void onDestroy()
    {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key releases everything and calls finish before the default handling runs;
        // onDestroy later runs releaseResources a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            releaseResources();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 取消刷卡
     */
    public void cancelSwipe()
    {
        // Unlike stopAndFinish, this needs cardReader to be non-null and leaves progressDialog as
        // it is.
        cardReader.disconnect();
        finish();
    }

    /**
     * 发送加密数据
     */
    final void sendEncryptedData(int cardMode, String cardNumber, String trackData, String cardHolder, String encryptType)
    {
        // Worked example: track data "6200D99F" loses its F and turns D into '=', giving
        // "6200=99"; the text before '=' gives cardPrefix "6200". A null track keeps the earlier
        // cardPrefix and track2Data values.
        String trackDataTmp;
        if (trackData != null)
        {
            trackDataTmp = trackData.replace("F", "").replace("D", "=");
            track2Data = trackDataTmp;
        }
        else
            trackDataTmp = "";
        
        String cardNumberTmp = "";
        String cardHolderTmp = cardHolder==null ? "" : cardHolder;
        // The prefix is taken only when '=' exists after the first character; with no '=' the
        // digest input starts with the cleaned track itself.
        if (trackDataTmp.length() > 1 && trackDataTmp.indexOf("=") > 0)
        {
            cardPrefix = trackDataTmp.substring(0,trackDataTmp.indexOf("="));
            cardNumberTmp = cardPrefix;
        }

        // Digest input order is prefix, track, holder, cardNumber, amount, terminalId, shortTime,
        // serialNo, mode. A null cardNumber or moneyAmount is added as the text "null".
        cardNumberTmp += trackDataTmp + cardHolderTmp + cardNumber 
            + moneyAmount + swipeResult.terminalId 
            + shortTime + swipeResult.serialNo + cardMode;
        // submitData receives only the digest string, not the raw track or card number.
        cardNumberTmp = DialogUtil.digest(cardNumberTmp.getBytes());

        // 发送加密报文
        cardReader.submitData(cardNumberTmp);
    }

    /**
     * 获取交易结果
     */
    void handleSwipeResult(SignResult result)
    {
        swipeResult = result;

        // 服务端成功返回
        if (result.retCode.equals("00"))
        {
            // On "00" the reader gets the work keys from the response. The PIN key and its check
            // value fill both of the first two key slots, and the MAC key fills the third.
            if (cardReader.getPosMode() == PosMode.LIANDI)
            { // 联迪
                cardReader.updateWorkKey(result.pinKey, result.pinKeyCheck, result.pinKey,
                    result.pinKeyCheck, result.macKey, result.macKeyCheck);
            }
            else
            { // 其他设备,校验值补齐16位
                // Other modes have each check value padded to 16 characters: an 8-character check
                // is passed to padding(8) and the result is appended to it.
                cardReader.updateWorkKey(
                    result.pinKey,
                    result.pinKeyCheck
                        + DialogUtil.padding(16 - result.pinKeyCheck.length()),
                    result.pinKey,
                    result.pinKeyCheck
                        + DialogUtil.padding(16 - result.pinKeyCheck.length()),
                    result.macKey,
                    result.macKeyCheck
                        + DialogUtil.padding(16 - result.macKeyCheck.length()));
            }
            return;
        }
        // 签名错误
        else if (result.retCode.equals("02"))
        {
            // 重新获取签名
            if (retryCount < 3)
            {
                onSucess("2");
                return;
            }
            else
            {
              
                Toast toast = Toast.makeText(this,
                    getString(ResourceUtil.getStringId(this, "ll_swiping_sign_over")),
                    Toast.LENGTH_SHORT);
                if ( !( toast instanceof Toast ) ) { 
                    toast.show();
                } else {
                    VdsAgent.showToast( toast );
                } 
            }
        }
      else if (result.retCode.equals("09"))
      {
          // Code "09" starts an NfcPinCallback request and returns, leaving the screen open for
          // its result.
          new NfcPinCallback(this, this).execute("0030",
              merchantId, result.merchantNo,
              "0002", result.batchNo, "2");
          return;
      }

        else if(result.retCode.equals("06")){
    						// Code "06" restarts the reader trade through startApplePayWait and
    						// keeps the screen open.
    						startApplePayWait();
    						return;
        }
        else
        {
          // Any other code shows the failure toast, hides progressDialog and then finishes.
          Toast toast = Toast.makeText(this,
              getString(ResourceUtil.getStringId(this, "ll_swiping_sign_fail")),
              Toast.LENGTH_SHORT);
          if ( !( toast instanceof Toast ) ) { 
              toast.show();
          } else {
              VdsAgent.showToast( toast );
          }
    
          if (progressDialog != null)
              progressDialog.dismiss();
        }
        // Reached only after the signature-retry limit or an unhandled code; every other branch
        // has already returned.
        finish();
    }

    /**
     * 获取交易签名
     */
    void onSucess(String cardMode)
    {
        // Once the colons are removed, the last six characters are hour, minute and second, so a
        // time of 14:05:09 yields "140509".
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        shortTime = dateFormat.format(date).replace(":", "");
        shortTime = shortTime.substring(shortTime.length()-6, shortTime.length());

        // statusView is the message view captured by startCardReader or startBluetoothDiscovery,
        // so one of them must have run before this.
        statusView.setText(getString(ResourceUtil.getStringId(this, "ll_swiping_sign")));
        
        // 获取签名数据
        new NfcPayCallback(this, this, cardMode).execute(
            "0020", merchantId," ", " ","0002", "2", cardMode, shortTime);
    }

    // 提示后关闭刷卡
    void showSwipeError(String msg, int operation)
    {
        Toast toast = Toast.makeText(this, getString(ResourceUtil.getStringId(this,
            msg)), Toast.LENGTH_LONG);
        if ( !( toast instanceof Toast ) ) { 
            toast.show();
        } else {
            VdsAgent.showToast( toast );
        } 
        // Operation 2 goes through cancelSwipe; any other value goes through stopAndFinish, which
        // also hides progressDialog and allows a null reader.
        if (operation == 2)
            cancelSwipe();
        else
            stopAndFinish();
    }

    // 请求发起错误处理
    void handleErrorCode(String code, String msg)
    {
        // The listed codes have empty branches, so every code ends in the same result dialog
        // showing msg.
        if (code.equals("1000")||code.equals("1001")||code.equals("1002")) 
        {
        }else if(code.equals("500199")){
        }
        showResultDialog(msg);
    }

    // 显示提示对话框
    private void showResultDialog(String msg)
    {
        // Both the progress dialog and any earlier dialog are closed first, so only the new
        // confirm dialog remains on screen.
        dismissDialogIfShowing();

        DialogUtil.dismissDialog(dialog);
        // SwipingCardCloseListener2 is paired with the cancel label and SwipingCardRetryListener2
        // with the pay-again label.
        dialog = DialogFactory.createConfirmDialog(this, msg, new SwipingCardCloseListener2(this),
            ResourceUtil.getStringId(this, "ll_dialog_cancel"), new SwipingCardRetryListener2(this), ResourceUtil.getStringId(this, "ll_dialog_again_pay"));
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 获取刷卡器信息
     */
    final void startCardReader()
    {
        // The progress dialog is created only once. statusView is taken from the static
        // DialogFactory.messageView after it is shown, so later status text goes into this dialog.
        if (progressDialog == null)
        {
            progressDialog = com.zenbevio.weight.DialogFactory.create(this,
                getString(ResourceUtil.getStringId(this,
                    "ll_swiping_cont_bt")));
        }
        if ( !( progressDialog instanceof Dialog ) ) {
            progressDialog.show();
        } else {
            VdsAgent.showDialog( progressDialog );
        }
        statusView = com.zenbevio.weight.DialogFactory.messageView;

        // The reader and its QposEventListener are built only once, always in LIANDI mode; later
        // calls reconnect the same reader, possibly to a new posAddress.
        if (cardReader == null)
        {
            readerListener = new QposEventListener(this);
            cardReader = CardReaderFactory.create(PosMode.LIANDI, this,
                readerListener);
        }

        cardReader.connect(posAddress);
    }

    /**
     * 发起冲正请求
     */
    final void retryPayment(String cardMode)
    {
        // A showing progress dialog is closed and replaced with a fresh one. The request then uses
        // swipeResult's serialNo, batchNo and merchantNo together with shortTime.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = com.zenbevio.weight.DialogFactory.create(this,
            getString(ResourceUtil.getStringId(this,
                "ll_casher_chongzheng")));
        if ( !( progressDialog instanceof Dialog ) ) {
            progressDialog.show();
        } else {
            VdsAgent.showDialog( progressDialog );
        }
        
        new SwipingCardNextCallback(this, this).execute(orderId,
            swipeResult.serialNo, shortTime, swipeResult.batchNo, moneyAmount, swipeResult.merchantNo, channelOrder, cardMode);
    }
    
    // 创建提示对话框
    final void showErrorDialog(String msgKey)
    {
        // msgKey is a string resource name resolved here. SwipingCardStartListener is paired with
        // the cancel label and NfcShowDialogListener with OK.
        dismissDialogIfShowing();

        DialogUtil.dismissDialog(dialog);
        dialog = DialogFactory.createConfirmDialog(this, getString(ResourceUtil.getStringId(this,
            msgKey)), new SwipingCardStartListener(this),
            ResourceUtil.getStringId(this, "ll_dialog_cancel"), new NfcShowDialogListener(this), ResourceUtil.getStringId(this, "ll_dialog_ok_btn"));
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 等待苹果在线交易
     */
    final void startApplePayWait()
    {
        // The progress dialog is shown only if it exists, but statusView is used unchecked. The
        // reader trade is restarted with low trades not allowed and the arguments 180 and 1.
        if(progressDialog!=null){
            if ( !( progressDialog instanceof Dialog ) ) {
                progressDialog.show();
            } else {
                VdsAgent.showDialog( progressDialog );
            }
        }
        statusView.setText(getString(ResourceUtil.getStringId(this,
            "ll_swiping_wait_applepay")));
        if (cardReader != null)
        { 
            cardReader.setCardTradeMode(QPOSService.CardTradeMode.UNALLOWED_LOW_TRADE);
            cardReader.startTrade(180, 1);
        } 
    }

    /**
     * 释放资源并结束交易
     */
    private void stopAndFinish()
    {
        // Null-safe counterpart of cancelSwipe: each step is skipped when its object is missing.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (cardReader != null)
            cardReader.disconnect();
        finish();
    }

    // 获取订单号
    final void requestOrderNumber()
    {
        // Shows progressDialog without a null check, so startCardReader or startBluetoothDiscovery
        // must have created it.
        if ( !( progressDialog instanceof Dialog ) ) {
            progressDialog.show();
        } else {
            VdsAgent.showDialog( progressDialog );
        }
        
        statusView.setText(ResourceUtil.getStringId(this,
            "ll_casher_create_num"));
        // 获取订单号
        new NfcSwipeCallback(this, this).execute(
            merchantInfo.accountNo, "7");
    }

    /**
     * Reads swipeResult.terminalId, so it is valid only after handleSwipeResult.
     */
    final void queryPosInfo()
    {
        new SwipingCardContextCallback(this, this).execute(
            "0040", swipeResult.terminalId,
            tradeNo);
    }

    /**
     * ************************ 蓝牙扫描 *********************
     */

    // 蓝牙广播接收器
	private BroadcastReceiver createDiscoveryReceiver()
    {
        // Each call returns a new receiver bound to this activity.
        return new SwipingCardBluetoothReceiver(this);
    }

    final void startBluetoothDiscovery()
    {
        if (progressDialog == null)
        {
            progressDialog = com.zenbevio.weight.DialogFactory.create(this,
                getString(ResourceUtil.getStringId(this,
                    "ll_swiping_cont_bt")));
        }
        if ( !( progressDialog instanceof Dialog ) ) {
            progressDialog.show();
        } else {
            VdsAgent.showDialog( progressDialog );
        }
        statusView = com.zenbevio.weight.DialogFactory.messageView;

        // Listens for found devices and for the end of discovery; the receiver is kept in
        // discoveryReceiver so releaseResources can unregister it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        discoveryReceiver = createDiscoveryReceiver();
        registerReceiver(discoveryReceiver, filter);
        // Discovery starts on the static adapter, while releaseResources cancels it through
        // BluetoothHelper's adapter.
        bluetoothAdapter.startDiscovery();
    }

    /**
     * *********************************** 关闭释放 ************************** *****
     */

    final void releaseResources()
    {
        // 关闭连接
        if (cardReader != null)
            cardReader.disconnect();

        // 关闭进度框
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        //停止蓝牙扫描
        if (com.zenbevio.weight.BluetoothHelper.getInstance().getAdapter() != null
            && com.zenbevio.weight.BluetoothHelper.getInstance().getAdapter().isDiscovering())
            com.zenbevio.weight.BluetoothHelper.getInstance().cancelDiscovery();

        // 释放广播接收器
        if (discoveryReceiver != null)
        {
            unregisterReceiver(discoveryReceiver);
            // Setting the field to null stops the second run (back key, then onDestroy) from
            // unregistering the same receiver again.
            discoveryReceiver = null;
        }

        // 提示框消失
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        // Every path through here ends the activity, including the back-key and onDestroy callers.
        finish();
    }

	/**
     * *********************************** 绑定设备 *************************
     * *****
     */

    final void bindPos()
    {
        // 绑定POS机
        new SwipingCardBindCallback(this,
            this).execute(merchantInfo.mposId,
            "1", posAddress, merchantInfo.userLogin, merchantInfo.oidTrader);
    }

    /**
     * 苹果支付,开始交易
     */
    final void startApplePay()
    {
        // Uses the existing progressDialog without a null check. submitSwipeOrder then needs
        // swipeResult, shortTime and the card data to be in place.
        if ( !( progressDialog instanceof Dialog ) ) {
            progressDialog.show();
        } else {
            VdsAgent.showDialog( progressDialog );
        }
        statusView.setText(getString(ResourceUtil.getStringId(this,
            "ll_casher_applepay")));

        //提交苹果支付交易
        submitSwipeOrder();
    }

    /** 
     * 通知支付结果
     */
    final void notifyPayResult()
    {
        // Reports only RESULT_DONE, and skips it when PayCallbackFactory returned no callback for
        // callingPid.
        if (progressDialog != null)
            progressDialog.dismiss();

        if (payCallback != null)
            payCallback.onPayResult(new PayResult(PayResult.RESULT_DONE));
    }

    final void showOpenPosDialog()
    {
        // Same message as showPosNotOpenDialog; the two differ only in the handler,
        // NfcDismissRetryListener here and NfcCloseListener there.
        dismissDialogIfShowing();

        DialogUtil.dismissDialog(dialog);
        dialog = DialogFactory.createAlertDialog(this, getString(ResourceUtil.getStringId(this,
            "ll_swiping_to_open_pos")), null, new NfcDismissRetryListener(this));
        dialog.setCanceledOnTouchOutside(false);
    }

    final void showPosNotOpenDialog()
    {
        dismissDialogIfShowing();

        DialogUtil.dismissDialog(dialog);
        dialog = DialogFactory.createAlertDialog(this, getString(ResourceUtil.getStringId(this,
    				"ll_swiping_to_open_pos")), null, new NfcCloseListener(this));
        dialog.setCanceledOnTouchOutside(false);
    }

    // 显示“联系服务商”弹窗
    final void showPosOverDialog()
    {
        dismissDialogIfShowing();

        DialogUtil.dismissDialog(dialog);
        // NfcExitListener is paired with the cancel label and NfcCallServiceListener with the call
        // label.
        dialog = DialogFactory.createConfirmDialog(this, getString(ResourceUtil.getStringId(this,
            "ll_swiping_pos_over")), new NfcExitListener(this), ResourceUtil.getStringId(this, "ll_dialog_cancel"), new NfcCallServiceListener(this), ResourceUtil.getStringId(this, "ll_dialog_to_call"));
        dialog.setCanceledOnTouchOutside(false);
    }

    private void submitSwipeOrder()
    {
        // tradeSource is "01" once cardId has been set and "02" while it is null. The request also
        // carries timeStamp, shortTime, cardPrefix, track2Data and signData from earlier steps.
        String tradeSource = (cardId != null) ? "01" : "02";

        // 发送数据到服务器
        new NfcRequestCallback(this,
            this).execute(
            "0200", moneyAmount, shortTime, tradeSource, "00", "06", swipeResult.serialNo, cardId, "0", timeStamp, "1", "0", swipeResult.batchNo, swipeResult.merchantNo, swipeResult.terminalId, tradeType, sessionId, orderId, merchantId, "Android", cardPrefix, track2Data, remark, extra, merchantInfo.userLogin, channelOrder, merchantInfo.extInfo,"LLusersign.png", signData);
    }

    // 关闭进度框
    final void dismissDialogIfShowing()
    {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    final void verifyPattern()
    {
    			// Starts two separate requests for orderId back to back, NfcEmptyCallback through
    			// queryCard and then NfcReceiptCallback; nothing here orders their results.
    			queryCard();
    		new NfcReceiptCallback(this, this,
    				ResourceUtil.getStringId(SwipingCardNFC.this, "ll_verifypattern_msg")).execute(orderId, "");
    }

    
    private void queryCard(){
        new NfcEmptyCallback(this, this).execute(orderId);
    }
    
    /**
     * 打印错误信息
     */
    final void showPrintFailDialog()
    { 
        // Unlike the other dialog builders, this leaves progressDialog as it is and uses fixed
        // message text instead of a string resource.
        DialogUtil.dismissDialog(dialog);
        dialog = DialogFactory.createAlertDialog(this,
            "交易成功，签购单打印失败", null, new com.zenbevio.activity.NfcPrintFailListener(this));
        dialog.setCanceledOnTouchOutside(false);
    }
    
}
