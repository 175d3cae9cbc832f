// Stand-in for the dspread QPOS card-reader SDK (not served by any registry): only the result and
// option types this project names. The project drives its readers through com.zenbevio.device.CardReader.
package com.dspread.xpos;

public class QPOSService {
    public enum CardTradeMode { UNALLOWED_LOW_TRADE }

    public enum Display { }

    public enum DoTradeResult { NONE, MCR, ICC, NOT_ICC, BAD_SWIPE, NO_RESPONSE }

    public enum EmvOption { START }

    public enum Error {
        TIMEOUT, CMD_TIMEOUT, CMD_NOT_AVAILABLE, COMM_ERROR, DEVICE_BUSY, DEVICE_RESET,
        INPUT_INVALID_FORMAT, MAC_ERROR, EMV_APP_CFG_ERROR, EMV_CAPK_CFG_ERROR, UNKNOWN
    }

    public enum TransactionResult { APPROVED, DECLINED, CANCEL, FALLBACK, TERMINATED, SELECT_APP_FAIL, INVALID_ICC_DATA }

    public enum UpdateInformationResult { UPDATE_SUCCESS, UPDATE_FAIL }
}
