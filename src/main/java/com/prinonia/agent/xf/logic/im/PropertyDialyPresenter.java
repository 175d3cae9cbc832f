/*
 * Runs the property diary screen's requests: list a page of entries, submit a new entry, modify an
 * existing one and delete one. The agent, article, house, content, house name and status are held
 * as fields set through the setters, so callers set them before calling an action. Every action
 * returns at once if the view or model is missing. Results go back through loadSuccess, loadFailed
 * and loadFinish, tagged with one of the four REQUEST_PROPERTY_DIALY_* codes.
 */
package com.prinonia.agent.xf.logic.im;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.option.request.ModifyPropertyDialyRequest;
import com.prinonia.agent.xf.entity.option.request.PropertyDialyListRequest;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyImageEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyListResponse;
import com.prinonia.net.api.CommonResponse;

import java.util.HashMap;
import java.util.List;

public class PropertyDialyPresenter extends IPropertyDiaryContract.Presenter {
    /**
     * Type codes passed to the view with each result, so one set of callbacks can tell list,
     * submit, modify and delete apart.
     */
    public static final int REQUEST_PROPERTY_DIALY_LIST = 0;
    public static final int REQUEST_PROPERTY_DIALY_SUMBIT = 1;
    public static final int REQUEST_PROPERTY_DIALY_MODIFY = 2;
    public static final int REQUEST_PROPERTY_DIALY_DELETE = 3;

    /**
     * Taken from the view when the presenter is created, or 0 if no view is attached at that
     * point; setAgentId replaces it.
     */
    private long agentId = mView == null ? 0 : mView.getAgentId();
    private long articleId = 0;
    private int houseId = 0;
    private String houseName;
    private String dialyContent;
    private int cityId = 0;

    /**
     * Status filter sent with list requests; -1 is sent until setArticleStatus changes it.
     */
    private int articleStatus = -1;

    @Override
    public void getPropertyDialyList(int pageNum, int pageSize) {
        if (mView == null || mModel == null) return;

        PropertyDialyListRequest propertyDialyListRequest = new PropertyDialyListRequest();
        propertyDialyListRequest.agentId = agentId;
        propertyDialyListRequest.articleId = articleId;
        propertyDialyListRequest.houseId = houseId;
        propertyDialyListRequest.articleStatus = articleStatus;
        propertyDialyListRequest.pageNum = pageNum;
        propertyDialyListRequest.pageSize = pageSize;


        HashMap<String, String> params = new HashMap<>();
        params.put("body", JSONObject.toJSONString(propertyDialyListRequest));
        // The loading page is shown before the request is queued, and onComplete later reports
        // loadFinish with the list code.
        mView.showLoadingPage();
        addNewFlowable(mModel.getPropertyDialyList(propertyDialyListRequest.agentId, params), new IRequestResult<PropertyDialyListResponse>() {
            @Override
            public void onSuccess(PropertyDialyListResponse input) {
                // Success receives the parsed list payload, while the other actions receive the
                // whole CommonResponse.
                mView.loadSuccess(input, REQUEST_PROPERTY_DIALY_LIST);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.loadFailed(msg, REQUEST_PROPERTY_DIALY_LIST);
            }

            @Override
            public void onComplete() {
                mView.loadFinish(REQUEST_PROPERTY_DIALY_LIST);
            }
        });

    }

    @Override
    public void submitPropertyDialy(List<PropertyDialyImageEntity> images) {
        if (mView == null || mModel == null) return;


        ModifyPropertyDialyRequest propertyDialyInfo = new ModifyPropertyDialyRequest();
        propertyDialyInfo.agentId = agentId;
        propertyDialyInfo.houseId = houseId;
        propertyDialyInfo.content = dialyContent;
        propertyDialyInfo.houseName = houseName;

        mView.showLoadingPage();

        // Images are attached only when the list is non-null and non-empty; otherwise attachs is
        // left unset.
        if (null != images && images.size() > 0) {
            propertyDialyInfo.attachs = images;
        }

        addNewFlowableT(mModel.submitPropertyDialy(propertyDialyInfo.agentId, propertyDialyInfo.houseId, propertyDialyInfo), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse input) {
                mView.loadSuccess(input,REQUEST_PROPERTY_DIALY_SUMBIT);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.loadFailed(msg,REQUEST_PROPERTY_DIALY_SUMBIT);
            }

            @Override
            public void onComplete() {
                mView.loadFinish(REQUEST_PROPERTY_DIALY_SUMBIT);
            }
        });

    }

    @Override
    public void modifyPropertyDialy( List<PropertyDialyImageEntity> images) {
        if (mView == null || mModel == null) return;


        ModifyPropertyDialyRequest propertyDialyInfo = new ModifyPropertyDialyRequest();
        propertyDialyInfo.agentId = agentId;
        propertyDialyInfo.articleId = articleId;
        propertyDialyInfo.houseId = houseId;
        propertyDialyInfo.content = dialyContent;
        propertyDialyInfo.content = dialyContent;
        propertyDialyInfo.houseName = houseName;

        mView.showLoadingPage();

        if (null != images && images.size() > 0) {
            propertyDialyInfo.attachs = images;
        }

        addNewFlowableT(mModel.modifyPropertyDialy(propertyDialyInfo.agentId, propertyDialyInfo.houseId, propertyDialyInfo), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse input) {
                mView.loadSuccess(input,REQUEST_PROPERTY_DIALY_MODIFY);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.loadFailed(msg,REQUEST_PROPERTY_DIALY_MODIFY);
            }

            @Override
            public void onComplete() {
                mView.loadFinish(REQUEST_PROPERTY_DIALY_MODIFY);
            }
        });
    }

    @Override
    public void deletePropertyDialy() {
        if (mView == null || mModel == null) return;

        // articleId is narrowed from long to int, so only ids within int range pass through
        // unchanged.
        addNewFlowableT(mModel.deletePropertyDialy(agentId, houseId, (int) articleId), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse input) {
                mView.loadSuccess(input, REQUEST_PROPERTY_DIALY_DELETE);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.loadFailed(msg,REQUEST_PROPERTY_DIALY_DELETE);
            }

            @Override
            public void onComplete() {
                mView.loadFinish(REQUEST_PROPERTY_DIALY_DELETE);
            }
        });
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public String getDialyContent() {
        return dialyContent;
    }

    public void setDialyContent(String dialyContent) {
        this.dialyContent = dialyContent;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getArticleStatus() {
        return articleStatus;
    }

    public void setArticleStatus(int articleStatus) {
        this.articleStatus = articleStatus;
    }
}
