// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.android.mpos.reader.model;

public class OnlineDataProcessResult {
    public enum OnlineDataProcessOption { APPROVE, DECLINE }

    private final OnlineDataProcessOption option;
    private final byte[] iccData;

    public OnlineDataProcessResult(OnlineDataProcessOption option, byte[] iccData) {
        this.option = option;
        this.iccData = iccData;
    }

    public OnlineDataProcessOption getOnlineDataProcessOption() { return option; }

    public byte[] getICCardData() { return iccData; }
}
