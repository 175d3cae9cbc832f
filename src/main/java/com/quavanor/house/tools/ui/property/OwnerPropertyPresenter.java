/*
 * Fetches and updates port and owner property listings from the server and reports each outcome to
 * the attached view. Every method here turns its request object into JSON with fastjson, puts it
 * under the single key "body", passes that map to the matching model call and subscribes through
 * the base presenter's flowable helpers. Results reach the view through loadSuccess, loadFailed
 * and loadFinish, each tagged with one of the REQUEST_* codes so one view can tell the calls
 * apart. Each callback checks the view for null, so a response that arrives with no view attached
 * does nothing.
 */
package com.quavanor.house.tools.ui.property;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.house.tools.base.net.IMyRequestResult;
import com.quavanor.house.tools.bean.PortPropertyDetailEntity;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.OwnerPropertyRequest;
import com.quavanor.house.tools.bean.request.PortPropertyRequest;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;

import java.util.HashMap;
import java.util.List;

public class OwnerPropertyPresenter extends OwnerPropertyDetailContract.Presenter {

    /**
     * Request codes passed with every view callback so each callback can be matched to the call
     * that produced it; the values must stay distinct for that to work.
     */
    public final static int REQUEST_PROPERTY_LIST=0;
    public final static int REQUEST_PROPERTY_PORT_LIST=1;
    public final static int REQUEST_DELETE_TO_PORT=3;
    public final static int REQUEST_POST_TO_PORT=4;
    /**
     * Loads one page of the owner's properties. A pageNo of 0 marks the first page: only then is
     * the full-page loading state shown and, on success, the server's msg passed to
     * showCountToast, so later pages load without either. This is the only call here that uses
     * addNewFlowableResp with IMyRequestResult, which hands back the response code and message
     * alongside the data.
     */
    @Override
    public void getOwnerProperty(final OwnerPropertyRequest request) {
        String body = JSONObject.toJSONString(request);//转换成json数据处理
        HashMap<String, String> params = new HashMap<>();
        // The whole request travels as one JSON string under "body", not as separate fields.
        params.put("body", body);


        if (mView!=null&&request.pageNo==0)
        {
            mView.showLoadingPage();
        }

        addNewFlowableResp(mModel.getOwnerProperty(params), new IMyRequestResult<List<PropertyDetailEntity>>() {
            @Override
            public void onSuccess(int code, String msg, List<PropertyDetailEntity> data) {
                if (null != mView) {
                    mView.loadSuccess(data,REQUEST_PROPERTY_LIST);
                    if (request.pageNo==0) {
                        mView.showCountToast(msg);
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (null != mView)
                    mView.loadFailed(errorCode, msg,REQUEST_PROPERTY_LIST);
            }

            @Override
            public void onComplete() {
                if (null != mView)
                    mView.loadFinish(REQUEST_PROPERTY_LIST);
            }
        });
    }

    /**
     * Loads one page of port properties; as with getOwnerProperty, pageNo 0 shows the loading
     * page, but no count toast follows, and the plain IRequestResult callback receives only the
     * data.
     */
    @Override
    public void getPortProperty(PortPropertyRequest request) {
        String body = JSONObject.toJSONString(request);//转换成json数据处理
        HashMap<String, String> params = new HashMap<>();
        params.put("body", body);

        if (mView!=null&&request.pageNo==0)
        {
            mView.showLoadingPage();
        }
        addNewFlowable(mModel.getPortProperty(params), new IRequestResult<List<PortPropertyDetailEntity>>() {
            @Override
            public void onSuccess(List<PortPropertyDetailEntity> portPropertyDetailResponse) {
                if (null != mView) {
                    mView.loadSuccess(portPropertyDetailResponse,REQUEST_PROPERTY_PORT_LIST);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (null != mView)
                    mView.loadFailed(errorCode, msg,REQUEST_PROPERTY_PORT_LIST);
            }

            @Override
            public void onComplete() {
                if (null != mView)
                    mView.loadFinish(REQUEST_PROPERTY_PORT_LIST);
            }
        });
    }

    /**
     * Removes a property from the port list using the same request type as adding one; no loading
     * page is shown, and the Boolean result is handed to the view as the success payload under
     * REQUEST_DELETE_TO_PORT.
     */
    @Override
    public void deletePortProperty(AddToPortPropertyRequest request) {
        String body = JSONObject.toJSONString(request);//转换成json数据处理
        HashMap<String, String> params = new HashMap<>();
        params.put("body", body);
        addNewFlowable(mModel.deletePortProperty(params), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                if (null != mView) {
                    mView.loadSuccess(b,REQUEST_DELETE_TO_PORT);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (null != mView)
                    mView.loadFailed(errorCode, msg,REQUEST_DELETE_TO_PORT);
            }

            @Override
            public void onComplete() {
                if (null != mView)
                    mView.loadFinish(REQUEST_DELETE_TO_PORT);
            }
        });
    }
}
