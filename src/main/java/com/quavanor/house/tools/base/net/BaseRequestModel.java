/*
 * Declares the shared server requests a screen can issue: city regions, date choices, a token,
 * following, unfollowing and recommending properties, tool info, the followed list and red dot
 * data. Each method returns a Flowable of CommonResponse that wraps the typed result, so an
 * implementation only builds the stream and the caller decides when to subscribe.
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
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * GlobalRequestModel implements this interface, and BaseRequestPresent takes it as its model type.
 */
public interface BaseRequestModel extends BaseModel {

    /**
     * 查询城市区域数据
     */
    Flowable<CommonResponse<CityRegionItemEntity>> getCityRegions(long cityId);

    /**
     * 获取下拉的日期选择数据
     */
    Flowable<CommonResponse<List<TimeSelectItemEntity>>> getTimeSelectItems();

    /**
     * Takes the consultant id separately from the request body and yields the token as a plain
     * string.
     */
    Flowable<CommonResponse<String>> queryToken(long consultantId, TokenRequest request);

    /**
     * 关注楼盘
     */
    Flowable<CommonResponse<Boolean>> addToPortProperty(AddToPortPropertyRequest request);

    /**
     * 取消关注楼盘
     */
    Flowable<CommonResponse<Boolean>> deletePortProperty(HashMap<String, String> params);

    /**
     * 推荐楼盘
     */
    Flowable<CommonResponse> postPortProperty(long consultantId, PostPortPropertyRequest request);

    /**
     * 查询工具型单例
     */
    Flowable<CommonResponse<ToolInfoEntity>> getToolInfo(long id);

    /**
     * 获取关注楼盘列表
     */
    Flowable<CommonResponse<CellListEntity>> getAttentionCell();

    /**
     * 查询红点数据
     */
    Flowable<CommonResponse<ReddotInfo>> reddot(ReddotRequest request);

}
