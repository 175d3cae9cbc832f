// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.android.mpos.reader;

import com.landi.android.mpos.reader.model.StartPBOCResult;

public interface PBOCStartListener {
    void onError(int errorCode, String message);

    void onPBOCStartSuccess(StartPBOCResult result);
}
