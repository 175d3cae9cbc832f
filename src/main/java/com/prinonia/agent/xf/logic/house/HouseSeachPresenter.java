/*
 * Builds house-search requests from the saved location, the city set on the presenter, paging
 * values and optional filters, then hands the results to the search view. Each search packs its
 * request into a JSON string under the "body" key of a map and passes it to
 * mModel.getSearchProjects. The presenter subscribes with addNewFlowable, and its callbacks skip
 * work once mView is null. Two builders exist: getSearchProjects serialises a
 * SearchPropertyRequest with fastjson, while getSearchProjectsNew writes the JSON by hand and adds
 * the channel flag and the popup filters. setCityId and setCityName must be called before either
 * search, or the request carries 0 and null.
 */
package com.prinonia.agent.xf.logic.house;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.LocateSpManager;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.SearchPropertyRequest;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SpwDataVo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HouseSeachPresenter extends IHouseSeachContract.Presenter {
    /**
     * Log tag passed to LogUtils.e when building a request body throws.
     */
    private static final String TAG = "HouseMainPresenter";
    /**
     * Sent as the "channel" value in getSearchProjectsNew, and only when fromKdd is true.
     */
    public static final int CHANNEL_C = 2;
    /**
     * Copied into every search request. It stays 0 until setCityId is called.
     */
    private long cityId;
    private String cityName;
    //为 true 时搜索请求带上 channel 参数
    public boolean fromKdd = false;
    //过滤筛选条件
    public SpwDataVo mSpwDataVo;

        public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void getSearchProjects(int page, int size, String searchKey, int type) {
        // mView is dereferenced here before any null check, so the view must still be attached
        // when a search starts.
        LocateSpManager locateSpManager = LocateSpManager.getInstance(mView.getMyContext());

        // Latitude and longitude come from LocateSpManager storage, not from a live fix, so they
        // are the last saved position.
        float lat = locateSpManager.getLatitude();
        float lng = locateSpManager.getLongitude();


        SearchPropertyRequest searchPropertyRequest = new SearchPropertyRequest();
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(page);
        pageInfo.setPageSize(size);

        searchPropertyRequest.setCityId(cityId);
        searchPropertyRequest.setCityName(cityName);

        searchPropertyRequest.setLat(lat);
        searchPropertyRequest.setLng(lng);
        searchPropertyRequest.setPage(pageInfo);
        //搜索关键字
        try {
            searchPropertyRequest.keyWord = searchKey;
        } catch (Exception e) {
        }
        // -100 means "no type". The request's searchType is then left at whatever default
        // SearchPropertyRequest gives it.
        if (type != -100){
            searchPropertyRequest.searchType = type;
        }
        // The whole request, including the nested PageInfo, becomes one JSON string that travels
        // as the "body" entry of the map.
        String json = JSON.toJSONString(searchPropertyRequest);
        HashMap map = new HashMap();
        map.put("body",json);


        addNewFlowable(mModel.getSearchProjects(map), new IRequestResult<HouseListPageResult>() {
            @Override
            public void onSuccess(HouseListPageResult data) {
                // The response may arrive after the view is gone, so both callbacks return early
                // instead of touching a null mView.
                if (mView == null){
                    return;
                }
                mView.searchResult(data);
            }

            @Override
            public void onFail(int code, String message) {
                if (mView == null){
                    return;
                }
                mView.showToast(message);
                // After the toast, a null result tells the view the search failed, as opposed to
                // an empty page.
                mView.searchResult(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Builds the same search as getSearchProjects, but with org.json. searchType is always sent as
     * 1, whatever type is passed. cityId and cityName are read through their getters.
     */
    public void getSearchProjectsNew(int page, int size, String searchKey, int type) {
        LocateSpManager locateSpManager = LocateSpManager.getInstance(mView.getMyContext());

        float lat = locateSpManager.getLatitude();
        float lng = locateSpManager.getLongitude();

        JSONObject object = new JSONObject();
        JSONObject objectInfo = new JSONObject();
        try {
            object.put("cityId",getCityId());
            object.put("cityName",getCityName());
            object.put("lat",lat);
            object.put("lng",lng);
            objectInfo.put("pageNo",page);
            objectInfo.put("pageSize",size);
            object.put("page",objectInfo);
            object.put("keyWord",searchKey);
            object.put("searchType",1);
            // The channel key is left out entirely unless fromKdd is set. When it is set, the
            // value is CHANNEL_C, which is 2.
            if (fromKdd){
                object.put("channel",CHANNEL_C);
            }


            // Needs mTabValue to hold at least four entries. Index 0 gives districtId, 1 gives
            // totalPrice, 2 gives flatType (plus room) and 3 gives projectType. orderBy is fixed
            // at 1 whenever filters are present.
            if (mSpwDataVo != null){
                SpwDataVo.Entity[] mTabValue = mSpwDataVo.mTabValue;
                object.put("orderBy",1);
                object.put("districtId",mTabValue[0].value);
                object.put("totalPrice",mTabValue[1].value);
                object.put("flatType",mTabValue[2].value);
                // room is added only when the flat-type entry has non-empty multiValues. A null or
                // "" value leaves the key out.
                if (!TextUtils.isEmpty(mTabValue[2].multiValues)) {
                    object.put("room",mTabValue[2].multiValues);
                }
                object.put("projectType",mTabValue[3].value);
            }
        }catch (Exception e){
            LogUtils.e(TAG, Log.getStackTraceString(e));

        }
        HashMap map = new HashMap();
        map.put("body",object.toString());


        addNewFlowable(mModel.getSearchProjects(map), new IRequestResult<HouseListPageResult>() {
            @Override
            public void onSuccess(HouseListPageResult data) {
                if (mView == null){
                    return;
                }
                mView.searchResult(data);
            }

            @Override
            public void onFail(int code, String message) {
                if (mView == null){
                    return;
                }
                mView.showToast(message);
                mView.searchResult(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void fetchRecentRecordHouses(int number) {
        // agentId and number are written both into the JSON body and as separate model arguments.
        // A failure here is logged and an empty "{}" body is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("agentId",mView.getAgentId());
            object.put("number",number);
        }catch (Exception e){
            LogUtils.e(TAG, Log.getStackTraceString(e));

        }
        HashMap<String,String> map = new HashMap<>();
        map.put("body",object.toString());

        addNewFlowable(mModel.fetchRecentRecordHouses(mView.getAgentId(),number, map), new IRequestResult<List<HouseListView>>() {
            @Override
            public void onSuccess(List<HouseListView> data) {
                if (mView == null){
                    return;
                }
                // true marks success. data is passed on exactly as the response gave it.
                mView.fetchRecentRecordHousesResult(true,data);

            }

            @Override
            public void onFail(int code, String message) {
                if (mView == null){
                    return;
                }
                mView.showToast(message);
                // On failure the view gets false and null after the toast, so it can tell an error
                // from an empty list.
                mView.fetchRecentRecordHousesResult(false,null);

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
