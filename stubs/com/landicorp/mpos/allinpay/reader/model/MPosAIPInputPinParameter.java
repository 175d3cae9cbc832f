// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** PIN entry on the reader: key index, mode, timeout (s), amount shown, card number for the PIN block. */
public class MPosAIPInputPinParameter {
    public byte keyIndex;
    public byte mode;
    public byte timeout;
    public byte[] amount;
    public String pan;
}
