// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.android.mpos.reader.model;

public class StartPBOCResult {
    private final byte[] iccData, pwdData;

    public StartPBOCResult(byte[] iccData, byte[] pwdData) {
        this.iccData = iccData;
        this.pwdData = pwdData;
    }

    public byte[] getICCardData() { return iccData; }

    public byte[] getPwdData() { return pwdData; }
}
