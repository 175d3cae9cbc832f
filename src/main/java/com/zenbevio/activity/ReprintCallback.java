/*
 * Card-reader listener for ReprintOrder's reprint path. Only three callbacks act: a connected
 * reader sets the title and calls printBill, a command timeout offers a cancel-or-retry dialog,
 * and a transaction result dismisses the loading dialog and maps the outcome to closing dialogs or
 * an error message. Dialog buttons are built with this callback, so they reach ReprintOrder
 * through its owner field. Each new posDialog is assigned only after the old one is dismissed.
 */
package com.zenbevio.activity;

import com.dspread.xpos.QPOSService;
import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

class ReprintCallback implements CardReaderListener {
    final ReprintOrder owner;

    ReprintCallback(ReprintOrder owner) {
        this.owner = owner;
    }

    /**
     * The callbacks from here to onDeviceInfo do nothing, so reader events other than connection,
     * errors and transaction results are ignored during a reprint.
     */
    @Override
    public void onWaitingForUser() {
    }

    @Override
    public void onNoCardDetected() {
    }

    @Override
    public void onCardRemoved() {
    }

    @Override
    public void onReaderConnected() {
        // The title switches to the printing message before printBill starts, so it is already in
        // place while printing runs.
        this.owner.titleText.setText(ResourceUtil.getStringId(owner, "ll_card_printing_ordershow"));
        this.owner.printBill();
    }

    @Override
    public void onReaderDisconnected() {
    }

    @Override
    public void onReaderNotFound() {
    }

    @Override
    public void onReaderConnectFailed() {
    }

    @Override
    public void onRequestAmount() {
    }

    @Override
    public void onRequestTime() {
    }

    @Override
    public void onRequestPin() {
    }

    @Override
    public void onRequestConfirm() {
    }

    @Override
    public void onRequestSignature() {
    }

    @Override
    public void onTradeCancelled() {
    }

    @Override
    public void onBatchData(String data) {
    }

    @Override
    public void onSleepTimeResult(boolean success) {
    }

    @Override
    public void onKeyInjectResult(boolean success) {
    }

    @Override
    public void onBuzzerResult(boolean success) {
    }

    @Override
    public void onSetAmountResult(boolean success) {
    }

    @Override
    public void onDeviceId(String deviceId) {
    }

    @Override
    public void onTerminalTime(String time) {
    }

    @Override
    public void onEmvData(String data) {
    }

    @Override
    public void onReversalData(String data) {
    }

    @Override
    public void onTrackData(String data) {
    }

    @Override
    public void onCardNumber(String cardNumber) {
    }

    @Override
    public void onDisplay(QPOSService.Display display) {
    }

    @Override
    public void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable data) {
    }

    @Override
    public void onReaderInfo(Hashtable info) {
    }

    @Override
    public void onDecodeData(Hashtable decodeData) {
    }

    @Override
    public void onIccData(Hashtable data) {
    }

    @Override
    public void onEncryptData(Hashtable data) {
    }

    @Override
    public void onReaderParams(LinkedHashMap params) {
    }

    @Override
    public void onCommandResult(boolean success, String data) {
    }

    @Override
    public void onUpdateEmvResult(boolean success, Hashtable data) {
    }

    @Override
    public void onPrintResult(boolean success, String data, int code) {
    }

    @Override
    public void onTransferResult(boolean success, String data, String extra, int code) {
    }

    @Override
    public void onDataReceived(byte[] data) {
    }

    @Override
    public void onDataSent(byte[] data) {
    }

    @Override
    public void onFirmwareUpdateResult(QPOSService.UpdateInformationResult result) {
    }

    @Override
    public void onKeyUpdateResult(QPOSService.UpdateInformationResult updateInformationResult) {
    }

    @Override
    public void onPinResult(int code, String data, String extra) {
    }

    @Override
    public void onDeviceListFound(ArrayList devices) {
    }

    @Override
    public void onDeviceInfo(HashMap info) {
    }

    @Override
    public void onError(QPOSService.Error error) {
        // Only CMD_TIMEOUT is handled; any other reader error leaves the screen unchanged.
        if (error == QPOSService.Error.CMD_TIMEOUT) {
            DialogUtil.dismiss(this.owner.posDialog);
            // The timeout dialog's cancel button (SwipeTimeoutCancelListener) closes both dialogs,
            // and its OK button (SwipeTimeoutRetryListener) shows loading and calls showLoading
            // again.
            this.owner.posDialog = DialogFactory.showDialog(this.owner,
                    this.owner.getString(ResourceUtil.getStringId(this.owner, "ll_swiping_swip_timeout")),
                    new SwipeTimeoutCancelListener(this),
                    ResourceUtil.getStringId(owner, "ll_dialog_cancel"),
                    new SwipeTimeoutRetryListener(this),
                    ResourceUtil.getStringId(owner, "ll_dialog_ok_btn"));
            // Touches outside the dialog are ignored, so the user must pick one of its two
            // buttons.
            this.owner.posDialog.setCanceledOnTouchOutside(false);

        }
    }

    @Override
    public void onTransactionResult(QPOSService.TransactionResult result) {
        // The loading dialog is dismissed for every result, including results that match none of
        // the branches below.
        if (this.owner.loadingDialog != null) {
            this.owner.loadingDialog.dismiss();
        }

        // CANCEL gives a print-error dialog whose cancel button just closes it and whose OK button
        // closes it and calls showLoading again.
        if (result == QPOSService.TransactionResult.CANCEL) {
            DialogUtil.dismiss(this.owner.posDialog);
            this.owner.posDialog = DialogFactory.showDialog(this.owner,
                    this.owner.getString(ResourceUtil.getStringId(this.owner, "ll_card_print_error_nopage")),
                    new PrintErrorCancelListener(this),
                    ResourceUtil.getStringId(owner, "ll_dialog_cancel"),
                    new PrintErrorRetryListener(this),
                    ResourceUtil.getStringId(owner, "ll_dialog_ok_btn"));
            this.owner.posDialog.setCanceledOnTouchOutside(false);
            return;
        }

        // APPROVED takes the success path and shows no message.
        if (result == QPOSService.TransactionResult.APPROVED) {
            this.owner.closeDialogs();
            return;
        }

        // DECLINED and FALLBACK each show a message dialog from a different string resource, and
        // no retry listener is passed for either.
        if (result == QPOSService.TransactionResult.DECLINED) {
            this.owner.showMessageDialog(this.owner.getString(ResourceUtil.getStringId(this.owner, "ll_card_print_eror_nopos")));
            return;
        }

        if (result == QPOSService.TransactionResult.FALLBACK) {
            this.owner.showMessageDialog(this.owner.getString(ResourceUtil.getStringId(this.owner, "ll_card_print_error_printer")));
        }
    }

}
