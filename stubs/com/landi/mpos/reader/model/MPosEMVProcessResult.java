// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.mpos.reader.model;

public class MPosEMVProcessResult {
    private final String panSerial;

    public MPosEMVProcessResult(String panSerial) {
        this.panSerial = panSerial;
    }

    public String track2;

    public String getTrack2() {
        return track2 != null ? track2 : com.landi.android.mpos.reader.LandiMPos.track2;
    }

    public String getPanSerial() {
        return panSerial;
    }
}
