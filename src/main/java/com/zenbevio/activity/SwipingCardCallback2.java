/*
 * Turns events from a QPOSService card reader into steps of the SwipingCard activity, reading and
 * writing that activity's fields directly. A reported position id leads to a sign request, and a
 * successful information update starts UpdateTask, which makes the activity wait for a card. Swipe
 * or chip data is stored on the activity and passed to buildSignData, and the signature image
 * returned by the reader is saved before startTrading. Errors open dialogs wired to this package's
 * listener classes, and the transaction result picks the follow-up request.
 */
package com.zenbevio.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.dspread.xpos.QPOSService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.landicorp.android.mposcomm.bitmap.JBigUtil;
import com.zenbevio.device.codec.DataCodec;
import com.zenbevio.device.CardReaderListener;
import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.ResourceUtil;
import com.zenbevio.weight.BitmapUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

class SwipingCardCallback2 implements CardReaderListener {
	final SwipingCard card;

	SwipingCardCallback2(SwipingCard card) {
		this.card = card;
	}

	@Override
	public void onReaderReady() {

	}

	/**
	 * NONE, BAD_SWIPE and NO_RESPONSE show a message and finish with code 1, ICC starts EMV,
	 * NOT_ICC goes to handleNotIcc, MCR builds sign data at once, and any other result does
	 * nothing.
	 */
	@Override
	public void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable decodeData) {
		if (result == QPOSService.DoTradeResult.NONE) {
			card.showMessageAndFinish("ll_swiping_error_timeout", 1);
		} else if (result == QPOSService.DoTradeResult.ICC) {
			if (card.posService != null) {
				card.posService.startEmv(QPOSService.EmvOption.START);
			}
		} else if (result == QPOSService.DoTradeResult.NOT_ICC) {
			if (card.posService != null) {
				card.posService.handleNotIcc();
			}
		} else if (result == QPOSService.DoTradeResult.BAD_SWIPE) {
			card.showMessageAndFinish("ll_swiping_error_again", 1);
		} else if (result == QPOSService.DoTradeResult.MCR) {
			String ksn = (String) decodeData.get("encTrack2");
			String encTrack = (String) decodeData.get("encTrack3");
			card.remark = (String) decodeData.get("tlv");
			card.extra = (String) decodeData.get("serial");
			// terminalId becomes 1 when DialogUtil.isEmpty holds for both remark and extra, and 3
			// when either one has data.
			if (DialogUtil.isEmpty(card.remark) && DialogUtil.isEmpty(card.extra)) {
				card.terminalId = "1";
			} else {
				card.terminalId = "3";
			}

			card.cardData = (String) decodeData.get("pinBlock");
			// onIccDataReceived reaches the same method with 2 and terminalId 2, filling remark
			// and extra from iccdata and cardSquNo instead of tlv and serial.
			card.buildSignData(1, card.cardData, ksn, encTrack, card.remark);
		} else if (result == QPOSService.DoTradeResult.NO_RESPONSE) {
			card.showMessageAndFinish("ll_swiping_error_again", 1);
		}
	}

	@Override
	public void onMessage(String errorMessage) {
	}

	/**
	 * card.dialog is dismissed for any error; the listed errors then finish with code 2, except
	 * CMD_TIMEOUT, which opens a two-button dialog and keeps the activity open, while unlisted
	 * errors stop after the dismiss.
	 */
	@Override
	public void onError(QPOSService.Error errorState) {
		Log.e("SwipingCard", "errorState" + errorState);
		if (card.dialog != null) {
			card.dialog.dismiss();
		}

		if (errorState == QPOSService.Error.CMD_NOT_AVAILABLE) {
			card.showMessageAndFinish("ll_swiping_bluetooth_disconnected", 2);
		} else if (errorState == QPOSService.Error.TIMEOUT) {
			card.showMessageAndFinish("ll_swiping_pos_nocall", 2);
		} else if (errorState == QPOSService.Error.DEVICE_RESET) {
			card.showMessageAndFinish("ll_swiping_POS_again", 2);
		} else if (errorState == QPOSService.Error.UNKNOWN) {
			card.showMessageAndFinish("ll_swiping_pos_error", 2);
		} else if (errorState == QPOSService.Error.DEVICE_BUSY) {
			card.showMessageAndFinish("ll_swiping_pos_busy", 2);
		} else if (errorState == QPOSService.Error.INPUT_INVALID_FORMAT) {
			card.showMessageAndFinish("ll_swiping_input_error", 2);
		} else if (errorState == QPOSService.Error.COMM_ERROR) {
			card.showMessageAndFinish("ll_swiping_call_error", 2);
		} else if (errorState == QPOSService.Error.CMD_TIMEOUT) {
			// The old alert is dismissed before the field is overwritten, so no dialog is left
			// showing without a reference; cancel closes the device via SwipeRetryListener, OK
			// restarts swiping via SwipeOkListener, and touches outside cannot close it.
			DialogUtil.dismiss(card.alertDialog);
			card.alertDialog = DialogFactory.createDialog(card, card.getString(ResourceUtil.getStringId(card, "ll_swiping_swip_timeout")),
					new SwipeRetryListener(this), ResourceUtil.getStringId(card, "ll_dialog_cancel"), new SwipeOkListener(this),
					ResourceUtil.getStringId(card, "ll_dialog_ok_btn"));
			card.alertDialog.setCanceledOnTouchOutside(false);
		} else if (errorState == QPOSService.Error.MAC_ERROR) {
			card.showMessageAndFinish("ll_swiping_pos_mac", 2);
		}

	}

	@Override
	public void onCommandResult(boolean arg0, String arg1) {

	}

	/**
	 * Only APPROVED counts as success; TERMINATED, DECLINED and FALLBACK show a dialog and still
	 * reach the follow-up below, while CANCEL shows a dialog and returns at once.
	 */
	@Override
	public void onTransactionResult(QPOSService.TransactionResult result) {
		if (card.dialog != null) {
			card.dialog.dismiss();
		}

		boolean transac = false;
		if (result == QPOSService.TransactionResult.APPROVED) {
			transac = true;
		} else if (result == QPOSService.TransactionResult.TERMINATED) {
			transac = false;
			card.showFailDialog("ll_swiping_swip_timeout");
		} else if (result == QPOSService.TransactionResult.DECLINED) {
			transac = false;
			card.showFailDialog("ll_swiping_cancel_trade");
		} else if (result == QPOSService.TransactionResult.FALLBACK) {
			transac = false;
			card.showOpenPosRetryDialog();
		} else if (result == QPOSService.TransactionResult.CANCEL) {
			if (!SwipingCard.bluetoothAdapter.isEnabled()) {
				card.showOpenPosDialog();
				return;
			} else {
				card.showFailDialog("ll_swiping_cancel_trade");
				return;
			}
		}

		// Nothing follows unless tradingStarted. With scanStarted, an approval calls sendTlvData
		// and anything else calls resendConfirm with 0; without it, merchantCode 0002 calls
		// resendConfirm with 2 and other codes go to handleError, so merchantCode must be non-null
		// then. For example, a declined trade with tradingStarted true, scanStarted false and
		// merchantCode 0002 shows the fail dialog and then resends with 2.
		if (card.tradingStarted) {
			if (transac) {
				if (card.scanStarted) {
					card.sendTlvData();
				} else if (card.merchantCode.equals("0002")) {
					card.resendConfirm("2");
				} else {
					card.handleError(card.merchantCode, card.tradeNo);
				}
			} else if (card.scanStarted) {
				card.resendConfirm("0");
			} else if (card.merchantCode.equals("0002")) {
				card.resendConfirm("2");
			} else {
				card.handleError(card.merchantCode, card.tradeNo);
			}

		}
	}

	/**
	 * On success the signature is uploaded when signFlag is 1, and UpdateTask confirms the key
	 * using userId and keyValue. On failure with signFlag 1, if pinAttempts is not yet 1 it is set
	 * to 1 and a sign request with 1 is sent, so this retry happens once; after that, or with any
	 * other signFlag, showPosOverDialog runs. signResult must be set before this callback.
	 */
	@Override
	public void onUpdateInformationResult(QPOSService.UpdateInformationResult result) {
		if (result == QPOSService.UpdateInformationResult.UPDATE_SUCCESS) {
			if (card.signResult.signFlag.equals("1")) {
				card.uploadSignature();
			}

			new UpdateTask(this, card).execute(new String[] { card.userId, card.signResult.keyValue });
			return;
		}

		if (card.dialog != null) {
			card.dialog.dismiss();
		}

		if (card.signResult.signFlag.equals("1") && card.pinAttempts != 1) {
			card.pinAttempts = 1;
			card.sendSignRequest("1");
		} else {
			card.showPosOverDialog();
		}

	}

	@Override
	public void onRequestConfirm() {
		card.posService.sendConfirmResult(true);
	}

	@Override
	public void onFirmwareUpdateResult(QPOSService.UpdateInformationResult arg0) {
	}

	@Override
	public void onIccDataReceived(String pin) {
		Hashtable pinResult = card.posService.parseOnlineData(pin);
		String ksn = (String) pinResult.get("encTrack2");
		String encryptTracks = (String) pinResult.get("encTrack3");
		card.cardData = (String) pinResult.get("pinBlock");
		card.remark = (String) pinResult.get("iccdata");
		card.extra = (String) pinResult.get("cardSquNo");
		card.terminalId = "2";
		card.buildSignData(2, card.cardData, ksn, encryptTracks, card.remark);
	}

	/**
	 * Replaces any alert with one offering cancel, which finishes the activity via
	 * CancelFinishListener, and reconnect, which shows card.dialog again and calls startSwiping
	 * via ReconnectListener.
	 */
	@Override
	public void onNoDeviceFound() {
		if (card.dialog != null) {
			card.dialog.dismiss();
		}

		DialogUtil.dismiss(card.alertDialog);
		card.alertDialog = DialogFactory.createDialog(card, card.getString(ResourceUtil.getStringId(card, "ll_swiping_nobt_find")),
				new CancelFinishListener(this), ResourceUtil.getStringId(card, "ll_dialog_cancel"), new ReconnectListener(this),
				ResourceUtil.getStringId(card, "ll_dialog_again_conn"));
		card.alertDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public void onDataReceived(String arg0) {
	}

	/**
	 * A loaded key leads to a signature upload and a sign request with 2; a failed load shows a
	 * short toast and finishes the activity.
	 */
	@Override
	public void onUpdateKeyResult(boolean isSuccess) {
		if (isSuccess) {
			card.uploadSignature();
			card.sendSignRequest("2");
		} else {
			Toast toast = Toast.makeText(card, card.getString(ResourceUtil.getStringId(card, "ll_swiping_update_TMK")), Toast.LENGTH_SHORT);

			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}

			card.finish();
		}
	}

	@Override
	public void onFinalConfirm() {
		card.posService.sendFinalConfirm();
	}

	@Override
	public void onReversalData(String arg0) {
	}

	@Override
	public void onDeviceInfoReceived(Hashtable info) {
	}

	@Override
	public void onDisconnected() {
		if (card.dialog != null) {
			DialogUtil.dismiss(card.dialog);
		}

		card.finish();
	}

	@Override
	public void onLogReceived(String arg0) {
	}

	/**
	 * Converts card.money to the digits sent to the reader; traced through the branches, 0.5 gives
	 * 50, 0.05 gives 05, 12 gives 1200, and both 12.5 and 12.50 give 1250.
	 */
	@Override
	public void onRequestAmount() {
		// Amount is sent to the reader in cents
		if (Double.parseDouble(card.money) < 1.0D) {
			// Amounts below 1 are taken to look like 0.x or 0.xx, so dropping the first two
			// characters leaves the fraction digits, padded to two.
			if (card.money.substring(2).length() < 2) {
				card.tradeInfo = card.money.substring(2) + "0";
			} else {
				card.tradeInfo = card.money.substring(2);
			}
		} else if (!card.money.contains(".")) {
			card.tradeInfo = card.money + "00";
		} else if (card.money.contains(".") && card.money.matches("^[0-9]{1,10}.[0-9]")) {
			card.tradeInfo = card.money.replace(".", "") + "0";
		} else if (card.money.contains(".") && card.money.matches("^[0-9]{1,10}.{2}[0-9]")) {
			card.tradeInfo = card.money.replace(".", "");
		}

		// matches() must cover the whole string, and the dot in both patterns matches any
		// character, so .{2} covers the point plus one digit; an amount fitting no branch, such as
		// 12.345, leaves tradeInfo at its earlier value.
		card.posService.setAmount(card.tradeInfo, "", "384", null);
	}

	@Override
	public void onApduResult(String arg0) {
	}

	@Override
	public void onRequestTime() {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		String time = df.format(date);
		card.posService.sendTime(time);
	}

	/**
	 * Builds the signing data from orderNo and the formatted money, drops one leading h or H, pads
	 * to an even length, then encodes with DataCodec and formats again before sending; the message
	 * view then shows the ll_swiping_user_sign text.
	 */
	@Override
	public void onRequestSignature(String arg0) {
		card.cardMode = arg0;
		String data = card.orderNo + DialogUtil.formatData(card.money);
		if (data.startsWith("h") || data.startsWith("H")) {
			data = data.substring(1);
		}

		// Odd-length data is padded with "F"
		if (data.length() % 2 != 0) {
			data = data + "F";
		}

		data = DialogUtil.formatData(DataCodec.encode(data));
		card.posService.sendSignatureData(data);
		card.messageView.setText(card.getString(ResourceUtil.getStringId(card, "ll_swiping_user_sign")));
	}

	@Override
	public void onConnected() {
	}

	@Override
	public void onCardRemoved() {
	}

	@Override
	public void onCardInserted() {
	}

	@Override
	public void onReaderClosed() {
	}

	@Override
	public void onSearchFinished() {
	}

	@Override
	public void onTradeCancelled() {
	}

	@Override
	public void onDeviceListFound(ArrayList bluetoothNames) {
	}

	@Override
	public void onOrderedInfoReceived(LinkedHashMap result) {
	}

	@Override
	public void onDataResult(boolean isSuccess, String result, int length) {
	}

	@Override
	public void onEncryptResult(boolean isSuccess, String result, String data, int length) {
	}

	@Override
	public void onQueryResult(boolean isSuccess, Hashtable info) {
	}

	@Override
	public void onSetResult(boolean isSuccess) {
	}

	/**
	 * The reader's signature arrives JBIG-compressed; it is decompressed, saved under the cache
	 * directory, and signData is set before startTrading runs.
	 */
	@Override
	public void onSignatureReceived(byte[] signture) {
		Bitmap bitmap = JBigUtil.JBIGDecompressReverse(signture);
		card.signData = BitmapUtil.saveBitmap(card.getCacheDir(), bitmap);
		card.startTrading();
	}

	@Override
	public void onConnectResult(boolean isSuccess) {
	}

	@Override
	public void onBatchDataReceived(Hashtable info) {
	}

	@Override
	public void onRawDataReceived(byte[] cardData) {
	}

	@Override
	public void onResetResult(boolean isSuccess) {
	}

	@Override
	public void onDisplay(QPOSService.Display display) {
	}

	@Override
	public void onCardInfoReceived(Hashtable info) {
	}

	@Override
	public void onPosIdReceived(Hashtable info) {
		// A missing posId becomes an empty userId rather than null; userId is later sent with
		// UpdateTask when the information update succeeds.
		card.userId = info.get("posId") == null ? "" : (String) info.get("posId");
		card.sendSignRequest("2");
	}

	@Override
	public void onPinInfo(int pinAlgorithm, String arg1, String pinKsn) {
	}

	@Override
	public void onInfoReceived(HashMap hashMap) {

	}
}
