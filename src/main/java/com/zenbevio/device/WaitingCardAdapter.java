/*
 * Starts the card-specific part of a trade once the reader reports which kind of card was
 * presented. A magnetic card goes to plain track reading, while contact and contactless cards
 * first get AID parameters loaded, each with its own listener that later reports the trade result.
 * Errors while waiting for a card end the transaction.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;
import com.zenbevio.device.util.HexUtil;

/**
 * trade交易过程中查询类卡片的回调事件 QPOSService <- BasicReaderListeners
 */

class WaitingCardAdapter implements BasicReaderListeners.WaitingCardListener {

    WaitingCardAdapter(LianDiServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        // Code 20 becomes FALLBACK and any other code CANCEL; the AID listeners apply the same
        // rule.
        Log.e("LianDiServiceAdapter", "doTrade :" + code + message);
        // 20：降级
        if (code == 20) {
            adapter.callback.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
        } else {
            adapter.callback.onTransactionResult(QPOSService.TransactionResult.CANCEL);

        }

    }

    /**
     * Progress messages from the reader are ignored.
     */
    @Override
    public void onProgressMsg(String message) {
    }

    @Override
    public void onWaitingCardSucc(BasicReaderListeners.CardType cardType) {

        // A card type matching none of the three branches triggers no further reader call or
        // callback.
        if (cardType == BasicReaderListeners.CardType.MAGNETIC_CARD) {
            adapter.device.getTrackDataPlain(new TrackDataAdapter(this));

        } else if (cardType == BasicReaderListeners.CardType.IC_CARD) {
            // The fixed hex TLV string is converted to bytes before being handed to the reader;
            // IcAidAdapter reports ICC once it is accepted.
            String contactAid = "9F0608A000000333010100DF0101019F09020030DF1105D84000A800DF1205D84004F800DF130500100000009F1B0400000000DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06000000000000DF1906000000000000DF2006000000000000DF2106000000000000";
            adapter.device.AddAid(HexUtil.hexToBytes(contactAid), new IcAidAdapter(this));

        } else if (cardType == BasicReaderListeners.CardType.RF_CARD) {
            String contactlessAid = "9F0608A000000333010100DF0101019F09020030DF1105D84000A800DF1205D84004F800DF130500100000009F1B0400000000DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06000000000000DF1906000000000000DF2006000000000000DF2106000000000000";
            adapter.device.AddAid(HexUtil.hexToBytes(contactlessAid), new RfAidAdapter(this));
        }

    }

    final LianDiServiceAdapter adapter;
}
