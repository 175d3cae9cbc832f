/*
 * Drives the house detail screen. It checks each model response before handing it to the view:
 * house details need a positive houseId and the guide rule needs at least one guide node. Invalid
 * data is reported as failShow with the fixed code "20011".
 */
package com.quavanor.fdd_renting.logic.detail;

import com.quavanor.nh.ddxf.center.GuideRule;
import com.quavanor.nh.ddxf.center.RentHouseDetail;
import com.quavanor.rent.iface.IRequestResult;

public class MainDetailPresent extends IMainDetailContract.Presenter {

    @Override
    public void getHouseDetail(long houseId) {
        super.addNewFlowable(mModel.getHouseDetail(houseId), new IRequestResult<RentHouseDetail>() {
            @Override
            public void onSuccess(RentHouseDetail houseDetails) {
                // A houseId of 0 or less counts as bad data; for example, a detail with houseId 0
                // goes to failShow("20011", ...) instead of being shown.
                if (null == houseDetails || houseDetails.getHouseId() <= 0) {
                    mView.failShow("20011", "数据异常");
                } else {
                    mView.getHouseDetail(houseDetails);
                }

            }

            @Override
            public void onFail(int code, String message) {
                mView.failShow(code + "", message);
            }

            @Override
            public void onComplete() {
                mView.onComplete();
            }
        });

    }

    @Override
    public void getRuleInfo() {
        super.addNewFlowable(mModel.getRuleInfo(), new IRequestResult<GuideRule>() {
            @Override
            public void onSuccess(GuideRule guideRule) {

                // A null rule, a null node list and an empty node list all go to failShow instead
                // of getRuleInfo.
                if (null != guideRule && null != guideRule.getGuideNodes() && guideRule.getGuideNodes().size() > 0) {
                    mView.getRuleInfo(guideRule);
                } else {
                    mView.failShow("20011", "数据异常");
                }
            }

            // Both onComplete and onFail are empty here, so a failed rule request changes nothing
            // in the view and no onComplete reaches it.
            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
