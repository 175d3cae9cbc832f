/*
 * Turns callbacks from the QPOS card reader into steps of the payment flow run by the
 * SwipingCardNFC activity it holds, reading and writing that activity's fields directly. Swipe
 * results are stored and sent on. Most reader errors and non-approved transaction results become
 * error dialogs. An update result either continues through FirmwareUpdateTask or allows one retry.
 * During a trade the reader asks for the amount, the time and, after sending a session id, the
 * order data, and the signature bitmap it returns is saved before startApplePay. Callbacks with
 * empty bodies ignore their events.
 */
package com.zenbevio.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.dspread.xpos.QPOSService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.landicorp.android.mposcomm.bitmap.JBigUtil;
import com.zenbevio.device.codec.HexUtil;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.utils.DialogUtil;
import com.zenbevio.utils.ResourceUtil;
import com.zenbevio.weight.BitmapSaver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

class QposEventListener implements CardReaderListener {

    /**
     * The activity whose dialogs, reader and transaction fields every handler uses.
     */
    final SwipingCardNFC swipingCard;

    QposEventListener(SwipingCardNFC swipingCard) {
        this.swipingCard = swipingCard;
    }

    @Override
    public void onWaitingUser() {
    }

    @Override
    public void onResultCode(int code, String data, String message) {
    }

    @Override
    public void onDisplay(QPOSService.Display display) {
    }

    @Override
    public void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable decodeData) {
        // For a magnetic-stripe read, the values under "tlv", "serial" and "pinBlock" are stored
        // on the activity and then passed, together with both encrypted tracks and 1 as the first
        // argument, to sendEncryptedData.
        if (result == QPOSService.DoTradeResult.MCR) {
            String posTransData = (String) decodeData.get("encTrack2");
            String posTransDataThree = (String) decodeData.get("encTrack3");
            swipingCard.extra = (String) decodeData.get("tlv");
            swipingCard.remark = (String) decodeData.get("serial");
            swipingCard.cardId = (String) decodeData.get("pinBlock");
            swipingCard.sendEncryptedData(1, swipingCard.cardId, posTransData, posTransDataThree, swipingCard.extra);
        } else if (result == QPOSService.DoTradeResult.ICC) {
            // 插卡交易无需处理
        } else if (result == QPOSService.DoTradeResult.NOT_ICC) {
            // Asks the reader to go on waiting for a swipe; this step is skipped when no reader
            // object exists.
            if (swipingCard.cardReader != null) {
                swipingCard.cardReader.continueSwipe();
            }
        } else if (result == QPOSService.DoTradeResult.BAD_SWIPE) {
            // Trade-result failures pass 1 as the second argument of showSwipeError, while the
            // reader errors in onError pass 2; NONE uses the timeout message and the other two use
            // the try-again message.
            swipingCard.showSwipeError("ll_swiping_error_again", 1);
        } else if (result == QPOSService.DoTradeResult.NONE) {
            swipingCard.showSwipeError("ll_swiping_error_timeout", 1);
        } else if (result == QPOSService.DoTradeResult.NO_RESPONSE) {
            swipingCard.showSwipeError("ll_swiping_error_again", 1);
        }
    }

    @Override
    public void onError(QPOSService.Error error) {
        Log.e("SwipingCard", "errorState" + error);
        if (swipingCard.progressDialog != null) {
            swipingCard.progressDialog.dismiss();
        }
        if (error == QPOSService.Error.TIMEOUT) {
            swipingCard.showSwipeError("ll_swiping_pos_nocall", 2);
        } else if (error == QPOSService.Error.DEVICE_RESET) {
            swipingCard.showSwipeError("ll_swiping_POS_again", 2);
        } else if (error == QPOSService.Error.UNKNOWN) {
            swipingCard.showSwipeError("ll_swiping_pos_error", 2);
        } else if (error == QPOSService.Error.DEVICE_BUSY) {
            swipingCard.showSwipeError("ll_swiping_pos_busy", 2);
        } else if (error == QPOSService.Error.INPUT_INVALID_FORMAT) {
            swipingCard.showSwipeError("ll_swiping_input_error", 2);
        } else if (error == QPOSService.Error.CMD_TIMEOUT) {
            // A command timeout gets its own two-button dialog. The cancel-labelled button runs
            // TimeoutRetryListener, which cancels the swipe, and the OK-labelled button runs
            // TimeoutCancelListener, which restarts the card reader.
            DialogUtil.dismiss(swipingCard.dialog);
            swipingCard.dialog = DialogFactory.showDialog(swipingCard,
                    swipingCard.getString(ResourceUtil.getStringId(swipingCard, "ll_swiping_swip_timeout")),
                    new TimeoutRetryListener(this),
                    ResourceUtil.getStringId(swipingCard, "ll_dialog_cancel"),
                    new TimeoutCancelListener(this),
                    ResourceUtil.getStringId(swipingCard, "ll_dialog_ok_btn"));
            swipingCard.dialog.setCanceledOnTouchOutside(false);
        } else if (error == QPOSService.Error.CMD_NOT_AVAILABLE) {
            swipingCard.showSwipeError("ll_swiping_bluetooth_disconnected", 2);
        } else if (error == QPOSService.Error.COMM_ERROR) {
            swipingCard.showSwipeError("ll_swiping_call_error", 2);
        } else if (error == QPOSService.Error.MAC_ERROR) {
            swipingCard.showSwipeError("ll_swiping_pos_mac", 2);
        }
    }

    @Override
    public void onTransactionResult(QPOSService.TransactionResult transactionResult) {
        if (swipingCard.progressDialog != null) {
            swipingCard.progressDialog.dismiss();
        }
        if (transactionResult == QPOSService.TransactionResult.APPROVED) {

        } else if (transactionResult == QPOSService.TransactionResult.CANCEL) {
            // A cancel while Bluetooth is off goes to showOpenPosDialog instead of the
            // cancelled-trade message; an APPROVED result does nothing here.
            if (!swipingCard.bluetoothAdapter.isEnabled()) {
                swipingCard.showOpenPosDialog();
            } else {
                swipingCard.showErrorDialog("ll_swiping_cancel_trade");
            }
        } else if (transactionResult == QPOSService.TransactionResult.TERMINATED) {
            swipingCard.showErrorDialog("ll_swiping_swip_timeout");
        } else if (transactionResult == QPOSService.TransactionResult.DECLINED) {
            swipingCard.showErrorDialog("ll_swiping_cancel_trade");
        } else if (transactionResult == QPOSService.TransactionResult.FALLBACK) {
            swipingCard.showPosNotOpenDialog();
        }
    }

    @Override
    public void onUpdateInformationResult(QPOSService.UpdateInformationResult transactionResult) {
        if (transactionResult == QPOSService.UpdateInformationResult.UPDATE_SUCCESS) {
            // On success with updateFlag "1", the POS info is queried first; in every success case
            // FirmwareUpdateTask then sends merchantId and the stored tmkInfo.
            if (swipingCard.swipeResult.updateFlag.equals("1")) {
                swipingCard.queryPosInfo();
            }
            FirmwareUpdateTask task = new FirmwareUpdateTask(this, swipingCard);
            task.execute(swipingCard.merchantId, swipingCard.swipeResult.tmkInfo);
        } else {
            if (swipingCard.progressDialog != null) {
                swipingCard.progressDialog.dismiss();
            }
            // failCount allows one automatic retry. On the first failure with updateFlag "1",
            // failCount goes from 0 to 1 and onSucess("1") is called. On a second failure
            // failCount is already 1, so showPosOverDialog runs; any failure with another flag
            // also goes straight to it.
            if (swipingCard.swipeResult.updateFlag.equals("1") && swipingCard.failCount != 1) {
                swipingCard.failCount = 1;
                swipingCard.onSucess("1");
            } else {
                swipingCard.showPosOverDialog();
            }
        }
    }

    @Override
    public void onTradeText(String text) {
    }

    @Override
    public void onListResult(ArrayList list) {
    }

    @Override
    public void onMapResult(HashMap map) {
    }

    @Override
    public void onPosIdReturned(Hashtable decodeData) {
        // A missing posId leaves merchantId as an empty string rather than null before
        // onSucess("2") continues the flow.
        swipingCard.merchantId = decodeData.get("posId") == null ? "" : (String) decodeData.get("posId");
        swipingCard.onSucess("2");
    }

    @Override
    public void onOrderedMapResult(LinkedHashMap map) {
    }

    @Override
    public void onFlagResult(boolean result) {
    }

    @Override
    public void onFlagTextResult(boolean result, String text) {
    }

    @Override
    public void onFlagTextCodeResult(boolean result, String text, int code) {
    }

    @Override
    public void onFlagTextsCodeResult(boolean result, String text, String extraText, int code) {
    }

    @Override
    public void onFlagDataResult(boolean result, Hashtable data) {
    }

    @Override
    public void onBytesResult(byte[] icData) {
    }

    @Override
    public void onReaderIdle() {
    }

    @Override
    public void onKeyUpdateResult(QPOSService.UpdateInformationResult transactionResult) {
    }

    @Override
    public void onReaderText(String state) {
    }

    @Override
    public void onDataResult(Hashtable decodeData) {
    }

    @Override
    public void onStateResult(boolean isConnected) {
    }

    @Override
    public void onBitmapData(byte[] signData) {
        // The signature arrives JBIG-compressed. It is decompressed into a bitmap and saved under
        // the app cache directory, and the result is kept in signData before startApplePay runs.
        Bitmap signImage = JBigUtil.JBIGDecompressReverse(signData);
        swipingCard.signData = BitmapSaver.save(swipingCard.getCacheDir(), signImage);
        swipingCard.startApplePay();
    }

    @Override
    public void onDeviceNotFound() {
        // The progress dialog and any current dialog are closed before the no-device dialog is
        // built. Its cancel-labelled button finishes the activity, and its reconnect-labelled
        // button restarts the card reader.
        if (swipingCard.progressDialog != null) {
            swipingCard.progressDialog.dismiss();
        }
        DialogUtil.dismiss(swipingCard.dialog);
        swipingCard.dialog = DialogFactory.showDialog(swipingCard,
                swipingCard.getString(ResourceUtil.getStringId(swipingCard, "ll_swiping_nobt_find")),
                new NoDeviceCloseListener(this),
                ResourceUtil.getStringId(swipingCard, "ll_dialog_cancel"),
                new NoDeviceRetryListener(this),
                ResourceUtil.getStringId(swipingCard, "ll_dialog_again_conn"));
        swipingCard.dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onInfoText(String state) {
    }

    @Override
    public void onInfoResult(Hashtable iccData) {
    }

    @Override
    public void onTmkUpdated(boolean isConnected) {
        // A successful key update queries the POS info and continues with onSucess("2"); a failed
        // one shows a short toast and closes the activity.
        if (isConnected) {
            swipingCard.queryPosInfo();
            swipingCard.onSucess("2");
        } else {
            Toast toast = Toast.makeText(swipingCard,
                    swipingCard.getString(ResourceUtil.getStringId(swipingCard, "ll_swiping_update_TMK")),
                    Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
            swipingCard.finish();
        }
    }

    @Override
    public void onRequestContinue() {
        swipingCard.cardReader.resumeTrade();
    }

    @Override
    public void onErrorText(String errorMessage) {
    }

    @Override
    public void onExtraResult(Hashtable iccData) {
    }

    @Override
    public void onCheckResult(boolean isTrue) {
    }

    @Override
    public void onReaderClosed() {
        if (swipingCard.progressDialog != null) {
            DialogUtil.dismiss(swipingCard.progressDialog);
        }
        swipingCard.finish();
    }

    @Override
    public void onDebugText(String text) {
    }

    @Override
    public void onRequestAmount() {
        // Turns the decimal amount into a digit string with two implied decimal places and stores
        // it in payChannel. Below 1, the first two characters are dropped and one digit is padded:
        // "0.5" gives "50" and "0.05" gives "05". Whole amounts get "00": "12" gives "1200". One
        // decimal place gains a "0": "12.5" gives "1250". With two places only the point is
        // removed: "12.50" gives "1250". matches requires the whole string to fit, so "12.50"
        // fails the one-place pattern and reaches the next one. A string that fits neither leaves
        // payChannel unchanged.
        if (Double.parseDouble(swipingCard.moneyAmount) < 1) {
            if (swipingCard.moneyAmount.substring(2).length() < 2) {
                swipingCard.payChannel = swipingCard.moneyAmount.substring(2) + "0";
            } else {
                swipingCard.payChannel = swipingCard.moneyAmount.substring(2);
            }
        } else {
            if (!swipingCard.moneyAmount.contains(".")) {
                swipingCard.payChannel = swipingCard.moneyAmount + "00";
            } else if (swipingCard.moneyAmount.contains(".") && swipingCard.moneyAmount.matches("^[0-9]{1,10}.[0-9]")) {
                swipingCard.payChannel = swipingCard.moneyAmount.replace(".", "") + "0";
            } else if (swipingCard.moneyAmount.contains(".") && swipingCard.moneyAmount.matches("^[0-9]{1,10}.{2}[0-9]")) {
                swipingCard.payChannel = swipingCard.moneyAmount.replace(".", "");
            }
        }
        swipingCard.cardReader.setAmount(swipingCard.payChannel, "", "384", null);
    }

    @Override
    public void onLogText(String nfcLog) {
    }

    @Override
    public void onRequestTime() {
        // The reader gets the local time as year, month, day, hour, minute and second with no
        // separators, 14 digits in all.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        final String dateString = sdf.format(date);
        swipingCard.cardReader.sendTime(dateString);
    }

    @Override
    public void onSessionIdReceived(String beforeAmount) {
        swipingCard.sessionId = beforeAmount;
        // The session id is stored first; the payload is then the order id followed by the
        // normalized amount.
        String infoData = swipingCard.orderId + DialogUtil.normalize(swipingCard.moneyAmount);
        // A leading "h" or "H" is dropped. An odd-length payload is padded with "F" to an even
        // length, so 7 characters become 8, before HexUtil.encode runs.
        if (infoData.startsWith("h") || infoData.startsWith("H")) {
            infoData = infoData.substring(1);
        }
        if (infoData.length() % 2 != 0) {
            infoData += "F";
        }
        final String cmdData = HexUtil.encode(infoData);
        swipingCard.cardReader.sendData(DialogUtil.normalize(cmdData));
    }

    @Override
    public void onReaderNotice() {
    }

    @Override
    public void onReaderPrompt() {
    }

    @Override
    public void onReaderSleep() {
    }

    @Override
    public void onReaderWake() {
    }

    @Override
    public void onReaderBusy() {
    }

    @Override
    public void onReaderFree() {
    }

}
