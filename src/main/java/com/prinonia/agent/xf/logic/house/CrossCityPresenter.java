/*
 * Builds a paged cross-city project query and hands the result to the view. getCrossCityProject
 * reads cityId and crossCityId from this presenter and serialises them with the page info into
 * JSON. It sends that JSON through the model under a single "body" key, then forwards either the
 * parsed entity or the failure message to the view, if a view is still attached.
 */
package com.prinonia.agent.xf.logic.house;

import com.alibaba.fastjson.JSON;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.CrossCityProjectRequest;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectCityEntity;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectHouseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CrossCityPresenter extends ICrossCityontract.Presenter {

    public int cityId;
    public String cityName;
    public List<CrossCityProjectCityEntity> headerDatas = new ArrayList<>();
    public List<CrossCityProjectCityEntity> cutHeaderDatas = new ArrayList<>();
    public List<CrossCityProjectHouseEntity> contentDatas = new ArrayList<>();
    public CrossCityProjectCityEntity entity;
    /**
     * Sent with every request. It and cityId must be set before getCrossCityProject is called; the
     * default here is 0.
     */
    public int crossCityId = 0;

    @Override
    public void getCrossCityProject(final int page) {
        CrossCityProjectRequest request = new CrossCityProjectRequest();
        request.page = new PageInfo();
        // The page size is fixed at 15, so callers choose only the page number.
        request.page.setPageSize(15);
        request.page.setPageNo(page);
        request.cityId = cityId;
        request.crossCityId = crossCityId;

        String json = JSON.toJSONString(request);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", json);
        addNewFlowable(mModel.getCrossCityProject(params), new IRequestResult<CrossCityProjectEntity>() {
            @Override
            public void onSuccess(CrossCityProjectEntity t) {
                // The view may have been detached while the request ran, so each callback checks
                // it first.
                if (mView != null) {
                    mView.getCrossCityProjectResult(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null)
                    mView.showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
