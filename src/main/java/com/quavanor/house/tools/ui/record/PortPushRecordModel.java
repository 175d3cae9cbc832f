/*
 * Supplies push records by passing the user id and parameter map to
 * getCommonApi().getPortPushRecord, and returns that Flowable for the presenter to subscribe to
 * through addNewFlowable.
 */
package com.quavanor.house.tools.ui.record;

import com.quavanor.house.tools.base.net.GlobalRequestModel;
import com.quavanor.house.tools.bean.PortPushRecordEntity;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class PortPushRecordModel extends GlobalRequestModel implements PortPushRecordContract.Model {
    @Override
    public Flowable<CommonResponse<List<PortPushRecordEntity>>> getPortRecord(long userId, HashMap<String, String> sign) {
        return getCommonApi().getPortPushRecord(userId, sign);
    }
}
