/*
 * Implements every request in BaseRequestModel by forwarding its arguments unchanged to the API
 * object returned by getCommonApi, which is inherited from RequestBuilder. It hands back that
 * call's Flowable as is. No mapping, error handling or thread switching happens here, so callers
 * get the stream exactly as the API object builds it.
 */
package com.quavanor.house.tools.base.net;

import com.quavanor.house.tools.bean.CellListEntity;
import com.quavanor.house.tools.bean.CityRegionItemEntity;
import com.quavanor.house.tools.bean.ReddotInfo;
import com.quavanor.house.tools.bean.TimeSelectItemEntity;
import com.quavanor.house.tools.bean.ToolInfoEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.PostPortPropertyRequest;
import com.quavanor.house.tools.bean.request.ReddotRequest;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class GlobalRequestModel extends RequestBuilder implements BaseRequestModel {

    @Override
    public Flowable<CommonResponse<CityRegionItemEntity>> getCityRegions(long cityId) {
        // getCommonApi is called again on every request; the result is not cached in a field here.
        return getCommonApi().getCityRegions(cityId);
    }

    @Override
    public Flowable<CommonResponse<List<TimeSelectItemEntity>>> getTimeSelectItems() {
        return getCommonApi().getTimeSelectItems();
    }

    @Override
    public Flowable<CommonResponse<String>> queryToken(long consultantId, TokenRequest request) {
        return getCommonApi().queryToken(consultantId, request);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> addToPortProperty(AddToPortPropertyRequest request) {
        return getCommonApi().addToPortProperty(request);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> deletePortProperty(HashMap<String, String> params) {
        // The map is passed through untouched, so callers must supply the parameter names the
        // endpoint expects.
        return getCommonApi().deletePortProperty(params);
    }

    @Override
    public Flowable<CommonResponse> postPortProperty(long consultantId, PostPortPropertyRequest request) {
        // Returns a raw CommonResponse, so callers get no compile-time check of the payload type.
        return getCommonApi().postPortProperty(consultantId, request);
    }

    @Override
    public Flowable<CommonResponse<ToolInfoEntity>> getToolInfo(long id) {
        return getCommonApi().getToolInfo(id);
    }

    @Override
    public Flowable<CommonResponse<CellListEntity>> getAttentionCell() {
        return getCommonApi().getAttentionCell();
    }

    @Override
    public Flowable<CommonResponse<ReddotInfo>> reddot(ReddotRequest request) {
        return getCommonApi().reddot(request);
    }

}
