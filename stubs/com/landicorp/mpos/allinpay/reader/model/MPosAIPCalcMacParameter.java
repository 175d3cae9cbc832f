// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** MAC over data with the reader's MAC key. */
public class MPosAIPCalcMacParameter {
    public byte keyIndex;
    public byte mode;
    public byte[] data;
}
