/*
 * Receives card reader callbacks for the CasherQrCode payment screen and turns the few it acts on
 * into UI changes on that activity. Only onError, onTransactionResult and onConnected do any work;
 * every other callback is empty. On connection it asks the activity's payManager to display
 * activity.qrUrl and starts the activity's timer. A command timeout and some transaction results
 * replace activity.posDialog with a two-button confirm dialog. That dialog's handlers are given
 * this listener so they can reach the same activity, whose dialog fields are shared with the other
 * listeners.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.utils.DialogUtil;
import com.zenbevio.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

class CardReaderEventListener implements CardReaderListener
{

    /**
     * Screen whose dialogs, payManager, status text and timer the acting callbacks read or
     * replace; set once in the constructor.
     */
    final CasherQrCode activity;

    CardReaderEventListener(CasherQrCode casherQrCode)
    {
        super();
        activity = casherQrCode;
    }

    /**
     * This and the other empty methods exist only to satisfy CardReaderListener; the events they
     * report are ignored on this screen.
     */
    @Override
    public void onWaitingUser()
    {
    }

    @Override
    public void onCommResult(int mode, String data, String extra)
    {
    }

    @Override
    public void onDisplay(QPOSService.Display display)
    {
    }

    @Override
    public void onDoTradeResult(QPOSService.DoTradeResult tradeResult, Hashtable data)
    {
    }

    @Override
    public void onError(QPOSService.Error error)
    {
        // Every error is logged under the CasherQrCode tag, but only CMD_TIMEOUT changes the UI;
        // any other error leaves the screen as it is.
        Log.e("CasherQrCode", (new StringBuilder("onError")).append(error)
            .toString());
        if (error == QPOSService.Error.CMD_TIMEOUT)
        {
            // The previous POS dialog is dismissed before the field is overwritten, so the old
            // instance is not left on screen with nothing referring to it.
            DialogUtil.dismissDialog(activity.posDialog);
            // The message is the swipe-timeout string; ConfirmClickListener is passed next to the
            // cancel label and DialogShowClickListener next to the OK label.
            activity.posDialog = DialogFactory.createConfirmDialog(activity, activity
                .getString(ResourceUtil.getStringId(activity, new StringBuilder(
                    "ll_swiping_swip_timeout").toString())),
                new ConfirmClickListener(this), ResourceUtil.getStringId(activity,
                    new StringBuilder("ll_dialog_cancel").toString()),
                new DialogShowClickListener(this), ResourceUtil.getStringId(activity,
                    new StringBuilder("ll_dialog_ok_btn").toString()));
            activity.posDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The loading dialog is hidden for every result, including results with no branch below.
     * CANCEL and FALLBACK each swap in their own confirm dialog, SELECT_APP_FAIL hands off to
     * showOpenPosDialog, and any other result only leaves the loading dialog hidden.
     */
    @Override
    public void onTransactionResult(QPOSService.TransactionResult result)
    {
        // 隐藏弹出框
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();

        if (result == QPOSService.TransactionResult.CANCEL)
        {
            // Same replace pattern as the timeout case: dismiss, rebuild with RetryClickListener
            // and DialogShowNextClickListener, and keep outside touches from dismissing it.
            DialogUtil.dismissDialog(activity.posDialog);
            activity.posDialog = DialogFactory.createConfirmDialog(activity, activity
                .getString(ResourceUtil.getStringId(activity, new StringBuilder(
                    "ll_swiping_cancel_trade").toString())),
                new RetryClickListener(this), ResourceUtil.getStringId(activity,
                    new StringBuilder("ll_dialog_cancel").toString()),
                new DialogShowNextClickListener(this), ResourceUtil.getStringId(activity,
                    new StringBuilder("ll_dialog_ok_btn").toString()));
            activity.posDialog.setCanceledOnTouchOutside(false);
        }
        else if (result == QPOSService.TransactionResult.FALLBACK)
        {
            // FALLBACK shows the no-result message, paired with ResendClickListener and
            // DialogShowRetryClickListener.
            DialogUtil.dismissDialog(activity.posDialog);
            activity.posDialog = DialogFactory.createConfirmDialog(activity, activity
                .getString(ResourceUtil.getStringId(activity, new StringBuilder(
                    "ll_qrcode_no_result").toString())),
                new ResendClickListener(this), ResourceUtil.getStringId(activity,
                    new StringBuilder("ll_dialog_cancel").toString()),
                new DialogShowRetryClickListener(this), ResourceUtil.getStringId(
                    activity, new StringBuilder("ll_dialog_ok_btn").toString()));
            activity.posDialog.setCanceledOnTouchOutside(false);
        }
        else if (result == QPOSService.TransactionResult.SELECT_APP_FAIL)
        {
            activity.showOpenPosDialog();
        }

    }

    @Override
    public void onUpdateWorkKeyResult(QPOSService.UpdateInformationResult updateResult)
    {
    }

    @Override
    public void onOnlineProcess(String data)
    {
    }

    @Override
    public void onSelectEmvApp(ArrayList apps)
    {
    }

    @Override
    public void onRsaPublicKeyResult(HashMap data)
    {
    }

    @Override
    public void onQposIdResult(Hashtable data)
    {
    }

    @Override
    public void onBatchDataMap(LinkedHashMap data)
    {
    }

    @Override
    public void onSleepTimeResult(boolean success)
    {
    }

    @Override
    public void onCustomConfigResult(boolean success, String data)
    {
    }

    @Override
    public void onApduResult(boolean success, String data, int length)
    {
    }

    @Override
    public void onUpdateMasterKeyResult(boolean success, Hashtable data)
    {
    }

    @Override
    public void onPowerOnIccResult(boolean success, String data, String extra, int length)
    {
    }

    @Override
    public void onSignatureResult(byte[] data)
    {
    }

    @Override
    public void onRequestAmount()
    {
    }

    @Override
    public void onUpdateFirmwareResult(QPOSService.UpdateInformationResult updateResult)
    {
    }

    @Override
    public void onBatchData(String data)
    {
    }

    @Override
    public void onQposInfoResult(Hashtable data)
    {
    }

    @Override
    public void onPowerOffIccResult(boolean success)
    {
    }

    @Override
    public void onMacResult(byte[] data)
    {
    }

    @Override
    public void onRequestTime()
    {
    }

    @Override
    public void onTransactionLog(String data)
    {
    }

    @Override
    public void onPinResult(Hashtable data)
    {
    }

    @Override
    public void onBuzzerResult(boolean success)
    {
    }

    /**
     * Runs when the reader link is up. It asks payManager to display activity.qrUrl with an empty
     * second argument, then shows the loading dialog and the scanning status if a loading dialog
     * exists. startTimer is called in both cases, even when there is no loading dialog.
     */
    @Override
    public void onConnected()
    {
        activity.payManager.displayQrCode(activity.qrUrl, "");
        
        if(activity.loadingDialog != null) {
            Dialog dialog = activity.loadingDialog;
            if ( !( dialog instanceof Dialog ) ) {
                dialog.show();
            } else {
                VdsAgent.showDialog( dialog );
            }

            // The status text is set only inside the null check, so when there is no loading
            // dialog statusText keeps its earlier value.
            activity.statusText.setText(ResourceUtil.getStringId(activity, new StringBuilder("ll_qrcode_scaning").toString()));
        }
        // 启动定时器查询
        activity.startTimer();
    }

    @Override
    public void onReversalData(String data)
    {
    }

    @Override
    public void onCardDataResult(Hashtable data)
    {
    }

    @Override
    public void onUpdateEmvResult(boolean success)
    {
    }

    @Override
    public void onDisconnected()
    {
    }

    @Override
    public void onCardNumber(String data)
    {
    }

    @Override
    public void onNoDeviceDetected()
    {
    }

    @Override
    public void onCalculateMac(String data)
    {
    }

    @Override
    public void onFinalConfirm()
    {
    }

    @Override
    public void onEmvListResult(String data)
    {
    }

    @Override
    public void onServerConnectedCheck()
    {
    }

    @Override
    public void onScanFinished()
    {
    }

    @Override
    public void onBonding()
    {
    }

    @Override
    public void onBonded()
    {
    }

    @Override
    public void onBondFailed()
    {
    }

    @Override
    public void onBondTimeout()
    {
    }
}
