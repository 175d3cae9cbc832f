// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.mpos.reader.model;

public class MPosDeviceInfo {
    public String pinpadSN;
}
