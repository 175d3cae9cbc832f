// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** Start of a chip trade: forced online, EC flag, amounts in fen, date yyMMdd, time HHmmss. */
public class MPosAIPEMVStartParameter {
    public boolean forceOnline;
    public byte ecFlag;
    public String tradeAmount;
    public String otherAmount;
    public String date;
    public String time;
}
