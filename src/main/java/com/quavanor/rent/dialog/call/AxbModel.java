/*
 * Model role of the AXB contract; AxbPresenter passes its getAxbPhone stream to addNewFlowable for
 * the lookup.
 */
package com.quavanor.rent.dialog.call;

import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class AxbModel implements IAxbContract.Model {

    @Override
    public Flowable<CommonResponse<String>> getAxbPhone(String called, String caller) {
        return null;
    }
}
