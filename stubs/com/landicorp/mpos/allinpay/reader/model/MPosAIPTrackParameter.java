// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** Which key encrypts the tracks, and how. */
public class MPosAIPTrackParameter {
    public byte keyIndex;
    public byte mode;
}
