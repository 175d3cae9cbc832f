/*
 * Builds a poster report from the given image and template, adding the agent from the view and the
 * presenter's project id. It then sends the report through the model and shows the outcome as a
 * toast.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.option.request.PosterReportRequest;
import com.prinonia.net.api.CommonResponse;

public class PosetrPresenter extends IPosetrContract.Presenter {
    /**
     * Set by the caller before reportPoster. It is copied into each report and stays 0 if never
     * set.
     */
    public int projectId;

    @Override
    public void reportPoster(String image, int templateId) {
        PosterReportRequest posterReportRequest = new PosterReportRequest();
        posterReportRequest.agentId = mView.getAgentId().intValue();
        // makeType is sent as the fixed value 0 by this method.
        posterReportRequest.makeType = 0;
        posterReportRequest.image = image;
        posterReportRequest.projectId = projectId;
        posterReportRequest.templateId = templateId;
        addNewFlowableT(mModel.reportPoster(posterReportRequest), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                if(mView != null) {
                    mView.showToast("保存成功");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null){
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


}
