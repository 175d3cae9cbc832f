package com.norvedex.utils;

import com.landicorp.mpos.allinpay.reader.model.MPosAIPCalcMacParameter;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVStartParameter;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPInputPinParameter;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPTrackParameter;

/** Builds the reader library's parameter objects. */
public class MposLibUtils {

    public static MPosAIPCalcMacParameter createCalculateMacParam(byte keyIndex, byte mode, byte[] data) {
        MPosAIPCalcMacParameter p = new MPosAIPCalcMacParameter();
        p.keyIndex = keyIndex;
        p.mode = mode;
        p.data = data;
        return p;
    }

    public static MPosAIPEMVStartParameter createMPosEMVStartParameter(boolean forceOnline, byte ecFlag, String tradeAmount,
            String otherAmount, String date, String time) {
        MPosAIPEMVStartParameter p = new MPosAIPEMVStartParameter();
        p.forceOnline = forceOnline;
        p.ecFlag = ecFlag;
        p.tradeAmount = tradeAmount;
        p.otherAmount = otherAmount;
        p.date = date;
        p.time = time;
        return p;
    }

    public static MPosAIPTrackParameter createMPosTrackParameter(byte keyIndex, byte mode) {
        MPosAIPTrackParameter p = new MPosAIPTrackParameter();
        p.keyIndex = keyIndex;
        p.mode = mode;
        return p;
    }

    public static MPosAIPInputPinParameter createMPosInputPinDataIn(byte keyIndex, byte mode, byte timeout, byte[] amount, String pan) {
        MPosAIPInputPinParameter p = new MPosAIPInputPinParameter();
        p.keyIndex = keyIndex;
        p.mode = mode;
        p.timeout = timeout;
        p.amount = amount;
        p.pan = pan;
        return p;
    }
}
