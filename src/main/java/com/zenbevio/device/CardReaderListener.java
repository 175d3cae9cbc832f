package com.zenbevio.device;

import com.dspread.xpos.QPOSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

/**
 * Events of a card reader (see CardReader). Each screen overrides the events it handles; the others
 * do nothing.
 */
public interface CardReaderListener {
    default void onApduResult(String a0) {
    }

    default void onApduResult(boolean a0, String a1, int a2) {
    }

    default void onBatchData(String a0) {
    }

    default void onBatchDataMap(LinkedHashMap a0) {
    }

    default void onBatchDataReceived(Hashtable a0) {
    }

    default void onBitmapData(byte[] a0) {
    }

    default void onBondFailed() {
    }

    default void onBondTimeout() {
    }

    default void onBonded() {
    }

    default void onBonding() {
    }

    default void onBuzzerResult(boolean a0) {
    }

    default void onBytesResult(byte[] a0) {
    }

    default void onCalculateMac(String a0) {
    }

    default void onCardData(Hashtable a0) {
    }

    default void onCardDataResult(Hashtable a0) {
    }

    default void onCardInfoReceived(Hashtable a0) {
    }

    default void onCardInserted() {
    }

    default void onCardNumber(String a0) {
    }

    default void onCardRemoved() {
    }

    default void onCheckResult(boolean a0) {
    }

    default void onCommResult(int a0, String a1, String a2) {
    }

    default void onCommandResult(boolean a0, String a1) {
    }

    default void onConfigMap(LinkedHashMap a0) {
    }

    default void onConfigUpdateResult(QPOSService.UpdateInformationResult a0) {
    }

    default void onConnectResult(boolean a0) {
    }

    /** The connection is open; the reprint screen's listener names it onReaderConnected. */
    default void onConnected() {
        onReaderConnected();
    }

    default void onCustomConfigResult(boolean a0, String a1) {
    }

    default void onDataReceived(String a0) {
    }

    default void onDataReceived(byte[] a0) {
    }

    default void onDataResult(Hashtable a0) {
    }

    default void onDataResult(boolean a0, String a1, int a2) {
    }

    default void onDataSent(byte[] a0) {
    }

    default void onDebugText(String a0) {
    }

    default void onDecodeData(Hashtable a0) {
    }

    /** The reader's connection is open; listeners that name it onConnected hear it there. */
    default void onDeviceConnected() {
        onConnected();
    }

    default void onDeviceDisconnected() {
    }

    default void onDeviceId(String a0) {
    }

    default void onDeviceInfo(HashMap a0) {
    }

    /** The reader's id ("posId"); the swipe screens' listeners name it onPosIdReceived / onPosIdReturned. */
    default void onDeviceInfo(Hashtable a0) {
        onPosIdReceived(a0);
        onPosIdReturned(a0);
    }

    default void onDeviceInfoReceived(Hashtable a0) {
    }

    default void onDeviceListFound(ArrayList a0) {
    }

    default void onDeviceNotFound() {
    }

    default void onDeviceReset() {
    }

    default void onDisconnected() {
    }

    default void onDisplay(QPOSService.Display a0) {
    }

    default void onDoTradeResult(QPOSService.DoTradeResult a0, Hashtable a1) {
    }

    default void onEmvData(String a0) {
    }

    default void onEmvListResult(String a0) {
    }

    default void onEncryptData(Hashtable a0) {
    }

    default void onEncryptResult(boolean a0, String a1, String a2, int a3) {
    }

    default void onEncryptedData(String a0) {
    }

    default void onError(QPOSService.Error a0) {
    }

    default void onErrorText(String a0) {
    }

    default void onExtraResult(Hashtable a0) {
    }

    default void onFinalConfirm() {
    }

    default void onFinalConfirmRequested() {
    }

    default void onFirmwareUpdateResult(QPOSService.UpdateInformationResult a0) {
    }

    default void onFlagDataResult(boolean a0, Hashtable a1) {
    }

    default void onFlagResult(boolean a0) {
    }

    default void onFlagTextCodeResult(boolean a0, String a1, int a2) {
    }

    default void onFlagTextResult(boolean a0, String a1) {
    }

    default void onFlagTextsCodeResult(boolean a0, String a1, String a2, int a3) {
    }

    default void onIccData(Hashtable a0) {
    }

    default void onIccDataReceived(String a0) {
    }

    default void onInfoMap(HashMap a0) {
    }

    default void onInfoReceived(HashMap a0) {
    }

    default void onInfoResult(Hashtable a0) {
    }

    default void onInfoText(String a0) {
    }

    default void onKeyData(Hashtable a0) {
    }

    default void onKeyInjectResult(boolean a0) {
    }

    default void onKeyUpdateResult(QPOSService.UpdateInformationResult a0) {
    }

    default void onListResult(ArrayList a0) {
    }

    default void onLogReceived(String a0) {
    }

    default void onLogText(String a0) {
    }

    default void onMacResult(byte[] a0) {
    }

    default void onMapResult(HashMap a0) {
    }

    default void onMessage(String a0) {
    }

    default void onNoCardDetected() {
    }

    default void onNoDeviceDetected() {
    }

    default void onNoDeviceFound() {
    }

    default void onOnlineProcess(String a0) {
    }

    default void onOperationCodeResult(boolean a0, String a1, int a2) {
    }

    default void onOperationDetailResult(boolean a0, String a1, String a2, int a3) {
    }

    default void onOperationResult(boolean a0, String a1) {
    }

    default void onOrderedInfoReceived(LinkedHashMap a0) {
    }

    default void onOrderedMapResult(LinkedHashMap a0) {
    }

    default void onPinData(Hashtable a0) {
    }

    default void onPinInfo(int a0, String a1, String a2) {
    }

    default void onPinRequested() {
    }

    default void onPinResult(Hashtable a0) {
    }

    default void onPinResult(int a0, String a1, String a2) {
    }

    default void onPosIdReceived(Hashtable a0) {
    }

    default void onPosIdReturned(Hashtable a0) {
    }

    default void onPowerOffIccResult(boolean a0) {
    }

    default void onPowerOnIccResult(boolean a0, String a1, String a2, int a3) {
    }

    default void onPrintReady() {
    }

    default void onPrintResult(boolean a0) {
    }

    default void onPrintResult(boolean a0, String a1, int a2) {
    }

    default void onQposIdResult(Hashtable a0) {
    }

    default void onQposInfoResult(Hashtable a0) {
    }

    default void onQueryResult(boolean a0, Hashtable a1) {
    }

    default void onRawDataReceived(byte[] a0) {
    }

    default void onRawResult(String a0) {
    }

    default void onReadData(byte[] a0) {
    }

    default void onReaderBusy() {
    }

    default void onReaderClosed() {
    }

    default void onReaderConnectFailed() {
    }

    default void onReaderConnected() {
    }

    default void onReaderDisconnected() {
    }

    default void onReaderFree() {
    }

    default void onReaderIdle() {
    }

    default void onReaderInfo(Hashtable a0) {
    }

    default void onReaderNotFound() {
    }

    default void onReaderNotice() {
    }

    default void onReaderParams(LinkedHashMap a0) {
    }

    default void onReaderPrompt() {
    }

    default void onReaderReady() {
    }

    default void onReaderSleep() {
    }

    default void onReaderText(String a0) {
    }

    default void onReaderWake() {
    }

    default void onRequestAmount() {
    }

    default void onRequestConfirm() {
    }

    default void onRequestContinue() {
    }

    default void onRequestPin() {
    }

    default void onRequestSignature() {
    }

    default void onRequestSignature(String a0) {
    }

    default void onRequestTime() {
    }

    default void onResetResult(boolean a0) {
    }

    default void onResponseData(String a0) {
    }

    default void onResultCode(int a0, String a1, String a2) {
    }

    default void onReversalData(String a0) {
    }

    default void onRsaPublicKeyResult(HashMap a0) {
    }

    default void onScanFinished() {
    }

    default void onSearchFinished() {
    }

    default void onSelectEmvApp(ArrayList a0) {
    }

    default void onServerConnectedCheck() {
    }

    default void onSessionIdReceived(String a0) {
    }

    default void onSetAmountResult(boolean a0) {
    }

    default void onSetParamResult(boolean a0) {
    }

    default void onSetResult(boolean a0) {
    }

    default void onSignatureReceived(byte[] a0) {
    }

    default void onSignatureRequested() {
    }

    default void onSignatureResult(byte[] a0) {
    }

    default void onSleepTimeResult(boolean a0) {
    }

    default void onStateResult(boolean a0) {
    }

    default void onStatusChanged(int a0, String a1, String a2) {
    }

    default void onTableResult(boolean a0, Hashtable a1) {
    }

    default void onTerminalTime(String a0) {
    }

    default void onTimeRequested() {
    }

    default void onTmkUpdated(boolean a0) {
    }

    default void onTrackData(String a0) {
    }

    default void onTradeCancelled() {
    }

    default void onTradeResult(QPOSService.DoTradeResult a0, Hashtable a1) {
    }

    default void onTradeText(String a0) {
    }

    default void onTransactionLog(String a0) {
    }

    default void onTransactionResult(QPOSService.TransactionResult a0) {
    }

    default void onTransferResult(boolean a0, String a1, String a2, int a3) {
    }

    default void onUpdateEmvResult(boolean a0) {
    }

    default void onUpdateEmvResult(boolean a0, Hashtable a1) {
    }

    default void onUpdateFirmwareResult(QPOSService.UpdateInformationResult a0) {
    }

    default void onUpdateInformationResult(QPOSService.UpdateInformationResult a0) {
    }

    default void onUpdateKeyResult(boolean a0) {
    }

    default void onUpdateMasterKeyResult(boolean a0, Hashtable a1) {
    }

    /** The work keys are loaded (or not); the swipe screens' listeners name it onUpdateInformationResult. */
    default void onUpdateWorkKeyResult(QPOSService.UpdateInformationResult a0) {
        onUpdateInformationResult(a0);
    }

    default void onWaitingForUser() {
    }

    default void onWaitingUser() {
    }

    default void onWriteData(byte[] a0) {
    }

    /** The MAC of the trade data; the swipe screens take it as the trade's session and ask for the signature. */
    default void onCalcMacResult(String mac) {
        onRequestSignature(mac);
        onSessionIdReceived(mac);
    }

    /** The chip card's EMV data (JSON); the swipe screen names it onIccDataReceived. */
    default void onEmvResult(String a0) {
        onIccDataReceived(a0);
    }

    /** The master key is loaded (or not); the swipe screens name it onUpdateKeyResult / onTmkUpdated. */
    default void onLoadMasterKeyResult(boolean a0) {
        onUpdateKeyResult(a0);
        onTmkUpdated(a0);
    }

    /** The cardholder's signature (JBIG); the swipe screens name it onSignatureReceived / onBitmapData. */
    default void onSignImage(byte[] a0) {
        onSignatureReceived(a0);
        onBitmapData(a0);
    }

    default void onWaitingCard() {
    }
}
