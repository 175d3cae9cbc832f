/*
 * Receives card reader events for CardConsumeSuccess; it acts on only three of them and leaves the
 * rest empty. A command timeout replaces the cancel dialog with a retry prompt. A finished
 * transaction closes the progress dialog and, depending on the result, offers a choice, cancels
 * the payment, or shows a cancel dialog with a message. Print readiness updates the loading text
 * and starts printing. Each dialog built here is stored in the activity's cancelDialog, so the
 * listeners handed to it can dismiss that same dialog later.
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

class PosEventListener implements CardReaderListener {
	final CardConsumeSuccess consumeSuccess;

	PosEventListener(CardConsumeSuccess consumeSuccess) {
		this.consumeSuccess = consumeSuccess;
	}

	/**
	 * Callbacks with empty bodies satisfy the interface without acting on the event.
	 */
	@Override
	public void onPinData(Hashtable hashtable) {
	}

	@Override
	public void onDeviceId(String s) {
	}

	@Override
	public void onStatusChanged(int i, String s, String s1) {
	}

	@Override
	public void onPrintResult(boolean flag) {
	}

	@Override
	public void onEncryptedData(String s) {
	}

	@Override
	public void onResponseData(String s) {
	}

	@Override
	public void onSetParamResult(boolean flag) {
	}

	@Override
	public void onConnectResult(boolean flag) {
	}

	@Override
	public void onUpdateKeyResult(boolean flag) {
	}

	@Override
	public void onReadData(byte abyte0[]) {
	}

	@Override
	public void onWriteData(byte abyte0[]) {
	}

	@Override
	public void onRawResult(String s) {
	}

	@Override
	public void onCardData(Hashtable hashtable) {
	}

	@Override
	public void onKeyData(Hashtable hashtable) {
	}

	@Override
	public void onOperationResult(boolean flag, String s) {
	}

	@Override
	public void onDeviceInfo(Hashtable hashtable) {
	}

	@Override
	public void onDisplay(QPOSService.Display display) {
	}

	/**
	 * Only CMD_TIMEOUT is handled; any other error leaves the screen unchanged.
	 */
	@Override
	public void onError(QPOSService.Error error) {
		if (error == QPOSService.Error.CMD_TIMEOUT) {
			// The old cancel dialog is dismissed before the field is overwritten, so no dialog is
			// left open without a reference.
			DialogUtil.dismissDialog(consumeSuccess.cancelDialog);
			consumeSuccess.cancelDialog = DialogFactory.showDialog(
					consumeSuccess,
					consumeSuccess.getString(ResourceUtil.getStringId(consumeSuccess, "ll_swiping_swip_timeout")),
					new PosTimeoutCancelListener(this),
					ResourceUtil.getStringId(consumeSuccess, "ll_dialog_cancel"),
					new PosTimeoutRetryListener(this),
					ResourceUtil.getStringId(consumeSuccess, "ll_dialog_ok_btn"));
			// Touching outside cannot close it, so the user must choose cancel or retry.
			consumeSuccess.cancelDialog.setCanceledOnTouchOutside(false);
		}
	}

	@Override
	public void onDeviceListFound(ArrayList arraylist) {
	}

	@Override
	public void onTransactionResult(QPOSService.TransactionResult result) {
		// The progress dialog closes for every result, including results not matched below.
		if (consumeSuccess.progressDialog != null)
			consumeSuccess.progressDialog.dismiss();
		// For CANCEL, the dialog's cancel button runs ReswipeListener, which calls cancelPay, and
		// its ok button runs PosCloseListener, which restarts payment. APPROVED calls cancelPay.
		// DECLINED and FALLBACK each show a cancel dialog with their own message. Any other result
		// does nothing more.
		if (result == QPOSService.TransactionResult.CANCEL) {
			DialogUtil.dismissDialog(consumeSuccess.cancelDialog);
			consumeSuccess.cancelDialog = DialogFactory.showDialog(
					consumeSuccess,
					consumeSuccess.getString(ResourceUtil.getStringId(consumeSuccess, "ll_card_print_error_nopage")),
					new ReswipeListener(this),
					ResourceUtil.getStringId(consumeSuccess, "ll_dialog_cancel"),
					new PosCloseListener(this),
					ResourceUtil.getStringId(consumeSuccess, "ll_dialog_ok_btn"));
			consumeSuccess.cancelDialog.setCanceledOnTouchOutside(false);
		} else if (result == QPOSService.TransactionResult.APPROVED)
			consumeSuccess.cancelPay();
		else if (result == QPOSService.TransactionResult.DECLINED)
			consumeSuccess.showCancelDialog(consumeSuccess
					.getString(ResourceUtil.getStringId(consumeSuccess, "ll_swiping_to_open_pos")));
		else if (result == QPOSService.TransactionResult.FALLBACK)
			consumeSuccess.showCancelDialog(consumeSuccess
					.getString(ResourceUtil.getStringId(consumeSuccess, "ll_card_print_error_printer")));
	}

	@Override
	public void onFirmwareUpdateResult(QPOSService.UpdateInformationResult updateinformationresult) {
	}

	@Override
	public void onConfigUpdateResult(QPOSService.UpdateInformationResult updateinformationresult) {
	}

	@Override
	public void onTradeResult(QPOSService.DoTradeResult dotraderesult, Hashtable hashtable) {
	}

	@Override
	public void onTableResult(boolean flag, Hashtable hashtable) {
	}

	/**
	 * The loading text switches to the printing message before printBill is called on the
	 * activity.
	 */
	@Override
	public void onPrintReady() {
		consumeSuccess.loadingMessage.setText(ResourceUtil.getStringId(
				consumeSuccess, "ll_card_printing_show"));
		consumeSuccess.printBill();
	}

	@Override
	public void onDeviceConnected() {
	}

	@Override
	public void onDeviceDisconnected() {
	}

	@Override
	public void onNoDeviceFound() {
	}

	@Override
	public void onDeviceReset() {
	}

	@Override
	public void onTradeCancelled() {
	}

	@Override
	public void onTimeRequested() {
	}

	@Override
	public void onPinRequested() {
	}

	@Override
	public void onSignatureRequested() {
	}

	@Override
	public void onFinalConfirmRequested() {
	}

	@Override
	public void onConfigMap(LinkedHashMap linkedhashmap) {
	}

	@Override
	public void onOperationCodeResult(boolean flag, String s, int i) {
	}

	@Override
	public void onOperationDetailResult(boolean flag, String s, String s1, int i) {
	}

	@Override
	public void onInfoMap(HashMap hashmap) {
	}

	@Override
	public void onWaitingUser() {
	}

	@Override
	public void onNoCardDetected() {
	}

	@Override
	public void onCardInserted() {
	}

	@Override
	public void onMessage(String s) {
	}

	@Override
	public void onCardNumber(String s) {
	}

	@Override
	public void onBatchData(String s) {
	}
}
