// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.android.mpos.reader.model;

public class PBOCOnlineData {
    public byte[] onlineData, authRespCode;

    public void setOnlineData(byte[] onlineData) { this.onlineData = onlineData; }

    public void setAuthRespCode(byte[] authRespCode) { this.authRespCode = authRespCode; }
}
