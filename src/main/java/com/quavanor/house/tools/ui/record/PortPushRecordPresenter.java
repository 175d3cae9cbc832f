/*
 * Serializes the request to JSON with fastjson and sends it under the "body" key, together with
 * the user id from MyXfContext. The model's result, failure and completion are then forwarded to
 * the view, each tagged with REQUEST_PUSH_RECORD.
 */
package com.quavanor.house.tools.ui.record;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.house.tools.bean.PortPushRecordEntity;
import com.quavanor.house.tools.bean.request.PortPushRecordRequest;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;

import java.util.HashMap;
import java.util.List;

public class PortPushRecordPresenter extends PortPushRecordContract.Presenter {
    /**
     * This tag is passed with every callback so that the view can pick out this request in
     * loadSuccess.
     */
    public static final int REQUEST_PUSH_RECORD = 0;

    @Override
    public void getPortRecord(PortPushRecordRequest request) {
        String body = JSONObject.toJSONString(request);
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("body", body);
        long userId = MyXfContext.get().getUserId_2();
        // Only the first page shows the full loading page; later pages load without it.
        if (null != mView && request.pageNo == 0) {
            mView.showLoadingPage();
        }
        addNewFlowable(mModel.getPortRecord(userId, maps), new IRequestResult<List<PortPushRecordEntity>>() {
            @Override
            public void onSuccess(List<PortPushRecordEntity> entity) {
                // Each callback checks mView first, since mView may be null by the time the
                // request finishes.
                if (null != mView) {
                    mView.loadSuccess(entity, REQUEST_PUSH_RECORD);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != mView) {
                    mView.loadFailed(code, message, REQUEST_PUSH_RECORD);
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.loadFinish(REQUEST_PUSH_RECORD);
                }
            }
        });
    }
}
