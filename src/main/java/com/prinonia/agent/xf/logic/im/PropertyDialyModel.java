/*
 * Model side of the property diary contract. Every method passes its arguments straight to the
 * matching common API call and returns that Flowable. The list call has a typed payload, while
 * modify, submit and delete return a raw CommonResponse, and the presenter subscribes to those
 * with addNewFlowableT.
 */
package com.prinonia.agent.xf.logic.im;

import com.prinonia.agent.xf.entity.option.request.ModifyPropertyDialyRequest;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyListResponse;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

public class PropertyDialyModel extends PubBaseMode implements IPropertyDiaryContract.Model {
    @Override
    public Flowable<CommonResponse<PropertyDialyListResponse>> getPropertyDialyList(long agentId, HashMap<String, String> params) {
        return getCommonApi().getPropertyDialyList(agentId, params);
    }

    @Override
    public Flowable<CommonResponse> modifyPropertyDialy(long id, int articleId, ModifyPropertyDialyRequest modifyPropertyDialyRequest) {
        return getCommonApi().modifyPropertyDialy(id, articleId, modifyPropertyDialyRequest);
    }

    @Override
    public Flowable<CommonResponse> submitPropertyDialy(long id, int articleId, ModifyPropertyDialyRequest propertyDialyInfo) {
        return getCommonApi().submitPropertyDialy(id, articleId, propertyDialyInfo);
    }

    @Override
    public Flowable<CommonResponse> deletePropertyDialy(long agentId, int houseId, int articleId) {
        return getCommonApi().deletePropertyDialy(agentId, houseId, articleId);
    }
}
