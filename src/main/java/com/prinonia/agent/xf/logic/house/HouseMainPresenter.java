/*
 * Presenter for the new-house home screen. Each request method reads its inputs from presenter
 * fields (cityId, cityName, the entry flags and the filter values array) at call time, starts a
 * request on mModel through addNewFlowable, and sends the result or failure to mView, with
 * callbacks checking mView for null first. The two recommend-list methods build their request in
 * the same way, and as they do they also update mIsSelectDistrict and mIsSelectOthers. The methods
 * at the end are pure helpers. They turn a HouseDetailResponse and an optional
 * RecordProjectDtoEntity into five labelled property rows, taking the room and area ranges from a
 * deep-copied, sorted flat list. Callers should set the city and the flags before they request,
 * because nothing is captured earlier.
 */
package com.prinonia.agent.xf.logic.house;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.BannerRequest;
import com.prinonia.agent.xf.entity.option.request.RecommendRequest;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.pojo.house.AgentBroadCastEntity;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.house.HouseNewsEntity;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.HotTopicEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.widget.VerticalScrollTextView;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SpwDataVo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc：首页
 */

public class HouseMainPresenter extends IHouseMainContract.Presenter {

    /**
     * Channel value sent in a recommend request only when the screen was not opened from the home
     * page and fromKdd is true.
     */
    public static final int CHANNEL_C = 2;
    /**
     * Log tag used by getPropertyInfoList and copyNewList when they log caught exceptions.
     */
    private final static String TAG = "HouseMainPresenter";
    /**
     * 获取新房热门话题
     */
    public static final int TYPE_GET_HOT_TOPIC = 0;
    /**
     * 获取未持房、重点计划列表
     */
    public static final int TYPE_UNHOLD_PROPERTY = 17;

    /**
     * Read when each request is built, not when it is set. It goes into the banner, recommend,
     * second-house support and operation-property requests, and is the key under which
     * isCitySupportEsf caches the support flag.
     */
    private long cityId;
    private String cityName;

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

    /**
     * 是否从新房【首页】按钮进入推荐楼盘
     *
     * @return true，表示从首页按钮进入；false，表示从快易单进入推荐楼盘
     */
    public boolean getFromHomePage() {
        return fromHomePage;
    }

    public void setFromHomePage(boolean fromHomePage) {
        this.fromHomePage = fromHomePage;
    }

    /**
     * 【首页】按钮进入推荐楼盘，默认为false
     */
    public boolean fromHomePage = false;
    public boolean fromIm = false;
    /**
     * Only matters when fromHomePage is false. It then picks CHANNEL_C for the channel; otherwise
     * the request asks for location-based results instead.
     */
    public boolean fromKdd = false;
    public boolean fromRecommend = false;

    /**
     * 是否进入快易单TAB true 快易单 fase 非快易单
     */
    public boolean isKDDOpen = false;
    /**
     * Output flag, recomputed from values[0] on every recommend request. While values is null it
     * is left alone and keeps its last value.
     */
    public boolean mIsSelectDistrict = false;
    /**
     * Output flag set from values[1] to values[3]. The clearing test runs after the setting test
     * and wins. With price and property both 0, the flat-type slot keeps it true only when its
     * value is above 0 and its multiValues is non-empty.
     */
    public boolean mIsSelectOthers = false;

    public boolean mIsSelectPopShow = false;
    /**
     * Filter selections read by both recommend methods. When non-null they index 0 to 3: district,
     * total price, flat type with its multiValues rooms, and property id, so the array needs at
     * least four entries. Null means no filter, and the request relies on location only.
     */
    public SpwDataVo.Entity[] values;

    @Override
    public void queryBroadcast() {
        // Loads headline news. It hides the headline area when there is nothing to show; otherwise
        // it feeds the vertical scroller, starts it, and makes each item open its url in a web
        // page.
        addNewFlowable(mModel.queryBroadcast(), new IRequestResult<AgentBroadCastEntity>() {
            @Override
            public void onSuccess(final AgentBroadCastEntity data) {
                if (mView != null) {
                    // A null entity, a null list or an empty list all hide the headlines and
                    // return before the scroller is touched.
                    if (data == null || data.newsList == null || data.newsList.size() == 0) {
                        if (mView.getHeadLines() != null) {
                            mView.getHeadLines().setVisibility(View.GONE);
                        }
                        return;
                    }
                    // Captured by the click listener, so clicks index into the list from this
                    // load, not a later one.
                    final List<HouseNewsEntity> listValue = data.newsList;
                    if (mView.getHeadLines() != null) {
                        mView.getHeadLines().setVisibility(View.VISIBLE);
                    }
                    if (mView.getNewsScrollView() != null) {
                        mView.getNewsScrollView().setDataSource(listValue);
                        mView.getNewsScrollView().startPlay();

                        mView.getNewsScrollView().setOnClickListener(new VerticalScrollTextView.OnClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Guards the position reported by the scroller against the
                                // captured list size before get is called.
                                if (position < listValue.size()) {
                                    // The same click is recorded by two analytics calls before the
                                    // page opens.
                                    FddEvent.onEvent("首页_房市头条");
                                    EventLog.onEvent(mView.getMyContext(), "首页_房市头条");

                                    HouseNewsEntity houseNewsEntity = listValue.get(position);
                                    JsBridgeWebViewActivity.toHere(mView.getMyContext(), houseNewsEntity.url, houseNewsEntity.title, true);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                    mView.getHeadLines().setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取广告轮播图
     */
    @Override
    public void getBannerInfo() {
        BannerRequest bannerRequest = new BannerRequest();
        bannerRequest.setCityId(cityId);
        bannerRequest.setCityName(cityName);
        // The request object is serialized with fastjson and sent as the single "body" entry of a
        // map. The recommend methods use the same pattern.
        String jsonString = JSON.toJSONString(bannerRequest);
        HashMap<String, String> body = new HashMap<>();
        body.put("body", jsonString);
        addNewFlowable(mModel.getBannerInfo(mView.getAgentId(), body), new IRequestResult<AdvertisementBannerListRespone>() {
            @Override
            public void onSuccess(AdvertisementBannerListRespone data) {
                if (mView != null) {
                    // Passed through even when null; the view decides what an empty banner looks
                    // like.
                    mView.initBanner(data);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                    // On failure the view still gets an initBanner call, with null, so the banner
                    // area can be reset after the toast.
                    mView.initBanner(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取推荐楼盘列表
     */
    @Override
    public void getRecommendProjects(int pageNo) {
        // Coordinates come from the stored location at call time. They are sent with every
        // recommend request, whatever the entry point.
        float lat = LocateSpManager.getInstance(mView.getMyContext()).getLatitude();
        float lng = LocateSpManager.getInstance(mView.getMyContext()).getLongitude();
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(pageNo);
        // Page size is fixed at 15, and pageNo is passed through as given.
        pageInfo.setPageSize(15);

        RecommendRequest recommendRequest = new RecommendRequest();
        recommendRequest.setCityId(cityId);
        recommendRequest.setCityName(cityName);
        recommendRequest.setLat(lat);
        recommendRequest.setLng(lng);
        recommendRequest.setPage(pageInfo);
        // With fromHomePage true, neither channel nor isLocation is set. Otherwise fromKdd sends
        // CHANNEL_C, else isLocation true.
        if (!fromHomePage) {
            if (fromKdd)//快易单入口
                recommendRequest.setChannel(HouseMainPresenter.CHANNEL_C);
            else
                recommendRequest.setIsLocation(true);
        }
        if (values != null) {//values == null 默认为定位信息
            if (values[0].value > 0)
                mIsSelectDistrict = true;
            else
                mIsSelectDistrict = false;
            if (values[1].value > 0 ||
                    values[2].value > 0 ||
                    !TextUtils.isEmpty(values[2].multiValues) ||
                    values[3].value > 0)
                mIsSelectOthers = true;
            if (values[1].value == 0 && (values[2].value == 0 || TextUtils.isEmpty(values[2].multiValues)) && values[3].value == 0)
                mIsSelectOthers = false;
            // Ordering and district are sent only for entries other than the home page. From the
            // home page, values[0] still updates mIsSelectDistrict but is not sent.
            if (!fromHomePage) {
                recommendRequest.setOrderBy(1);
                recommendRequest.setDistrictId(values[0].value);
            }
            recommendRequest.setTotalPrice(values[1].value);
            recommendRequest.setFlatType(values[2].value);
            // Room filter is sent only when multiValues has text; flat type itself is always sent,
            // even when it is 0.
            if (!TextUtils.isEmpty(values[2].multiValues))
                recommendRequest.setRoom(values[2].multiValues);
            recommendRequest.setPropertyId(values[3].value);
        }

        String jsonString = JSON.toJSONString(recommendRequest);
        HashMap<String, String> body = new HashMap<>();
        body.put("body", jsonString);
        addNewFlowable(mModel.getRecommendProjects(body), new IRequestResult<HouseListPageResult>() {
            @Override
            public void onSuccess(HouseListPageResult data) {
                // A null result is ignored, so the loading view is not closed and the list is not
                // touched in that case.
                if (mView != null && data != null) {
                    mView.toCloseLoadingView();
                    // The second argument, 1, marks this list. getKDDRecommendProjects reports its
                    // list with 0, so the view can tell the two apart.
                    mView.initRecommendProjects(data.projects, 1);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                    // Stops the pull-to-refresh spinner, then passes a null list so the view can
                    // show its empty or failed state.
                    if (mView.getSwipeRefreshLayout() != null) {
                        mView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                    mView.initRecommendProjects(null, 1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void isCitySupportEsf() {
        // Asks whether the current city supports second-hand listings, and caches the answer per
        // cityId before handing the raw string to the view.
        addNewFlowable(mModel.isCitySupportEsf(cityId), new IRequestResult<String>() {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    // Only the exact string "true" stores true. Any other non-empty string stores
                    // false, and null or empty leaves the cached value unchanged. For example,
                    // "false" stores false and "" stores nothing, yet both still reach
                    // isCitySupportEsfResult.
                    if (null != data && !TextUtils.isEmpty(data)) {
                        if (data.equals("true")) {//可以申请
                            UserSpManager.getInstance(mView.getMyContext()).setCitySupportSecondHouse(cityId, true);
                        } else {
                            UserSpManager.getInstance(mView.getMyContext()).setCitySupportSecondHouse(cityId, false);
                        }
                    }
                    mView.isCitySupportEsfResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                    mView.isCitySupportEsfResult(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void requestOpenSecondHouseCount() {
        // Agent id is narrowed with intValue for this request; the banner request passes the agent
        // id as returned.
        addNewFlowable(mModel.requestOpenSecondHouseCount(mView.getAgentId().intValue()),
                new IRequestResult<SecondHouseApplyEntity>() {
                    @Override
                    public void onSuccess(SecondHouseApplyEntity data) {
                        if (mView != null) {
                            mView.requestOpenSecondHouseCountResult(data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        if (mView != null) {
                            mView.showToast(error);
                            mView.requestOpenSecondHouseCountResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestOperationProperty() {
        // The list is passed to the view as received, including null or empty; failure shows a
        // toast and passes null.
        addNewFlowable(mModel.requestOperationProperty(cityId),
                new IRequestResult<List<IndexOperationPropertyEntity>>() {
                    @Override
                    public void onSuccess(List<IndexOperationPropertyEntity> data) {
                        if (mView != null) {
                            mView.requestOperationPropertyResult(data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        if (mView != null) {
                            mView.showToast(error);
                            mView.requestOperationPropertyResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void applyOpenSecondHouse() {
        // A progress message is shown before the request and is closed only in onComplete; the
        // success and failure paths just show a toast.
        mView.showProgressMsg("正在申请");
        addNewFlowable(mModel.applyOpenSecondHouse(mView.getAgentId().intValue()),
                new IRequestResult<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.showToast("申请成功");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        if (mView != null) {
                            mView.showToast(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.closeProgressMsg();
                        }
                    }
                });

    }

    @Override
    public void getKDDRecommendProjects(int pageNo) {
        // Builds the request exactly as getRecommendProjects does, including the flag updates. It
        // differs in three ways: the endpoint, the extra global city id taken from the stored user
        // settings, and the list tag 0 in the view callbacks.
        float lat = LocateSpManager.getInstance(mView.getMyContext()).getLatitude();
        float lng = LocateSpManager.getInstance(mView.getMyContext()).getLongitude();
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(pageNo);
        pageInfo.setPageSize(15);

        RecommendRequest recommendRequest = new RecommendRequest();
        recommendRequest.setCityId(cityId);
        recommendRequest.setCityName(cityName);
        recommendRequest.setLat(lat);
        recommendRequest.setLng(lng);
        recommendRequest.setPage(pageInfo);
        if (!fromHomePage) {
            if (fromKdd)//快易单入口
                recommendRequest.setChannel(HouseMainPresenter.CHANNEL_C);
            else
                recommendRequest.setIsLocation(true);
        }
        if (values != null) {//values == null 默认为定位信息
            if (values[0].value > 0)
                mIsSelectDistrict = true;
            else
                mIsSelectDistrict = false;
            if (values[1].value > 0 ||
                    values[2].value > 0 ||
                    !TextUtils.isEmpty(values[2].multiValues) ||
                    values[3].value > 0)
                mIsSelectOthers = true;
            if (values[1].value == 0 && (values[2].value == 0
                    || TextUtils.isEmpty(values[2].multiValues)) && values[3].value == 0)
                mIsSelectOthers = false;
            if (!fromHomePage) {
                recommendRequest.setOrderBy(1);
                recommendRequest.setDistrictId(values[0].value);
            }
            recommendRequest.setTotalPrice(values[1].value);
            recommendRequest.setFlatType(values[2].value);
            if (!TextUtils.isEmpty(values[2].multiValues))
                recommendRequest.setRoom(values[2].multiValues);
            recommendRequest.setPropertyId(values[3].value);
        }

        String jsonString = JSON.toJSONString(recommendRequest);
        HashMap<String, String> body = new HashMap<>();
        body.put("body", jsonString);
        // The global city id is read through the application context, not the view context, and
        // can differ from the presenter's cityId that is also inside the body.
        addNewFlowable(mModel.getKDDRecommendProjects(
                UserSpManager.getInstance(AppXfContext.get()).getGlobalCityId(), body)
                , new IRequestResult<HouseListPageResult>() {

                    @Override
                    public void onSuccess(HouseListPageResult data) {
                        if (mView != null && data != null) {
                            mView.toCloseLoadingView();
                            mView.initRecommendProjects(data.projects, 0);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        if (mView != null) {
                            mView.showToast(error);
                            if (mView.getSwipeRefreshLayout() != null) {
                                mView.getSwipeRefreshLayout().setRefreshing(false);
                            }
                            mView.initRecommendProjects(null, 0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getHotTopic() {
        // Results and failures are reported through the generic loadSuccess and loadFailed
        // callbacks under TYPE_GET_HOT_TOPIC. A null list on success is dropped.
        addNewFlowable(mModel.getHotTopics(),
                new IRequestResult<List<HotTopicEntity>>() {

                    @Override
                    public void onSuccess(List<HotTopicEntity> data) {
                        if (mView != null && data != null) {
                            mView.loadSuccess(HouseMainPresenter.TYPE_GET_HOT_TOPIC, data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        if (mView != null) {
                            mView.showToast(error);
                            mView.loadFailed(HouseMainPresenter.TYPE_GET_HOT_TOPIC, errorCode, error);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getUnHoldProperty() {

        if (mView != null) {
            // A progress message with empty text is shown before the request. onComplete closes it
            // and then signals loadFinish for TYPE_UNHOLD_PROPERTY.
            mView.showProgressMsg("");
        }

        addNewFlowable(mModel.getUnHoldPropertyList(mView.getAgentId().intValue()),
                new IRequestResult<List<UnHoldKddPropertyEntity>>() {

                    @Override
                    public void onSuccess(List<UnHoldKddPropertyEntity> data) {
                        if (mView != null) {
                            // Unlike getHotTopic, a null list is still passed to loadSuccess here.
                            mView.loadSuccess(HouseMainPresenter.TYPE_UNHOLD_PROPERTY, data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        if (mView != null) {
                            // No toast on this path; the error text and code go only to
                            // loadFailed.
                            mView.loadFailed(HouseMainPresenter.TYPE_UNHOLD_PROPERTY, errorCode, error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.closeProgressMsg();
                            mView.loadFinish(HouseMainPresenter.TYPE_UNHOLD_PROPERTY);
                        }
                    }
                });
    }

    public void requestCitySupportSecondHouse() {
        // Passes the raw answer to the view without caching it, unlike isCitySupportEsf, which
        // writes it into the user settings.
        addNewFlowable(mModel.requestCitySupportSecondHouse(cityId),
                new IRequestResult<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.requestCitySupportSecondHouseResult(data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        if (mView != null) {
                            mView.showToast(error);
                            mView.requestCitySupportSecondHouseResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the five property rows keyed 0 to 4: opening time, area, unit price, room range and
     * floor-area range. When the record already carries exactly five propertyInfos, that list is
     * returned as is and nothing is rebuilt.
     */
    public ArrayList<HouseDetailResponse.PropertyInfo> getPropertyInfoList(
            HouseDetailResponse houseDetailResponse, RecordProjectDtoEntity recordProjectDtoEntity)
            throws IOException {
        if (recordProjectDtoEntity != null && recordProjectDtoEntity.propertyInfos != null
                && recordProjectDtoEntity.propertyInfos.size() == 5) {
            return recordProjectDtoEntity.propertyInfos;
        }

        ArrayList<HouseDetailResponse.PropertyInfo> propertyInfoList = new ArrayList<>();
        //开盘时间处理
        String pOpeningTime = houseDetailResponse.getOpeningTime();
        // Null or empty becomes "", and the pending marker is kept as it is. Anything else goes
        // through DateUtils.converToNYR. If conversion throws, the exception is logged and the
        // unconverted text is kept.
        try {
            if (TextUtils.isEmpty(pOpeningTime)) {
                pOpeningTime = "";
            } else if ("待定".equals(pOpeningTime)) {
                pOpeningTime = "待定";
            } else {
                pOpeningTime = DateUtils.converToNYR(pOpeningTime);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        // Falls back to the raw opening time when conversion produced empty text. A null opening
        // time has already become "" above, so replace below never sees null.
        if (TextUtils.isEmpty(pOpeningTime) && houseDetailResponse.getOpeningTime() != null)
            pOpeningTime = houseDetailResponse.getOpeningTime();
        // Dashes in the shown time are replaced with dots.
        propertyInfoList.add(new HouseDetailResponse.PropertyInfo(0,
                pOpeningTime.replace("-", ".")));
        // With a record, the area row is district followed by section, each treated as "" when
        // null or empty. Without a record, it falls back to the detail's address.
        if (recordProjectDtoEntity != null) {
            String beautyDistrict = recordProjectDtoEntity.district;
            if (TextUtils.isEmpty(beautyDistrict))
                beautyDistrict = "";
            String beautySection = recordProjectDtoEntity.section;
            if (TextUtils.isEmpty(beautySection))
                beautySection = "";
            //区域处理
            propertyInfoList.add(new HouseDetailResponse.PropertyInfo(1,
                    beautyDistrict + beautySection));
        } else {
            propertyInfoList.add(new HouseDetailResponse.PropertyInfo(1,
                    houseDetailResponse.getAddress()));
        }
        // Price is concatenated as returned, so a null price would show as "null" before the unit.
        propertyInfoList.add(new HouseDetailResponse.PropertyInfo(2,
                houseDetailResponse.getPrice()
                        + "元/平"));
        // A single room count or a min-max range from getTagFlatTotalRoom, with "0" when there are
        // no flats.
        propertyInfoList.add(new HouseDetailResponse.PropertyInfo(3,
                getTagFlatTotalRoom(houseDetailResponse.getFlats()) + "室"));
        // The regex drops a ".0" that sits before a dash or at the end. For example, "80.0-120.5"
        // becomes "80-120.5", and "90.0" becomes "90".
        propertyInfoList.add(new HouseDetailResponse.PropertyInfo(4,
                getTagFlatTotalArea(houseDetailResponse.getFlats()).replaceAll("\\.0(?=-|$)", "") + "平"));

        return propertyInfoList;
    }

    /**
     * 取户型中最大面积和最小面积，排序时比较浮点型数值大小使用Float.compare
     */
    public String getTagFlatTotalArea(List<HouseDetailResponse.Flat> inFlat) throws IOException {
        // Null or empty gives "0", and one flat gives its own area. Otherwise the list is copied,
        // sorted ascending with Float.compare, and joined as first-last. For example, areas 120.0,
        // 80.5 and 95.0 give "80.5-120.0", which the caller trims to "80.5-120".
        if (inFlat == null || inFlat != null && inFlat.isEmpty()) {
            return "0";
        } else if (inFlat.size() == 1) {
            return inFlat.get(0).flatArea + "";
        } else {
            // Sorting works on a deep copy, so the order of the caller's flat list in the response
            // stays as received.
            List<HouseDetailResponse.Flat> flatList = copyNewList(inFlat);

            Collections.sort(flatList, new Comparator<HouseDetailResponse.Flat>() {

                @Override
                public int compare(HouseDetailResponse.Flat t1, HouseDetailResponse.Flat t2) {
                    return Float.compare(t1.flatArea, t2.flatArea);
                }
            });
            StringBuilder sbArea = new StringBuilder();
            sbArea.append(flatList.get(0).flatArea).append("-")
                    .append(flatList.get(flatList.size() - 1).flatArea);
            return sbArea.toString();
        }
    }

    /**
     * 取户型中最大室和最小室
     */
    public String getTagFlatTotalRoom(List<HouseDetailResponse.Flat> inFlat) throws IOException {
        // Same shape as the area helper, applied to room counts. For example, counts 3, 2 and 4
        // give "2-4", and two flats that both have 3 rooms give "3-3".
        if (inFlat == null || inFlat != null && inFlat.isEmpty()) {
            return "0";
        } else if (inFlat.size() == 1) {
            return inFlat.get(0).flatShi + "";
        } else {
            List<HouseDetailResponse.Flat> flatList = copyNewList(inFlat);

            Collections.sort(flatList, new Comparator<HouseDetailResponse.Flat>() {

                @Override
                public int compare(HouseDetailResponse.Flat t1, HouseDetailResponse.Flat t2) {
                    // Plain three-way comparison on room count; equal counts return 0, so their
                    // relative order does not matter for the first-last result.
                    if (t1.flatShi < t2.flatShi)
                        return -1;
                    if (t1.flatShi == t2.flatShi)
                        return 0;
                    return 1;
                }
            });
            StringBuilder sbRoom = new StringBuilder();
            sbRoom.append(flatList.get(0).flatShi).append("-")
                    .append(flatList.get(flatList.size() - 1).flatShi);
            return sbRoom.toString();
        }
    }

    @SuppressWarnings("unchecked")
    public List<HouseDetailResponse.Flat> copyNewList(List<HouseDetailResponse.Flat> oldList) throws IOException {
        ByteArrayOutputStream byteOut = null;
        ObjectOutputStream out = null;
        ByteArrayInputStream byteIn = null;
        ObjectInputStream in = null;
        List<HouseDetailResponse.Flat> newObjList = new ArrayList<HouseDetailResponse.Flat>();
        try {
            // write oldList
            byteOut = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteOut);
            out.writeObject(oldList);
            // read the copy back
            byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            in = new ObjectInputStream(byteIn);
            // The unchecked cast is why the method carries @SuppressWarnings; the object read back
            // is the same list type that was written.
            newObjList = (List<HouseDetailResponse.Flat>) in.readObject();
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } finally {
            // All four streams are closed in finally, whether the copy succeeded or not.
            byteOut.close();
            if (null != out)
                out.close();
            if (null != byteIn)
                byteIn.close();
            if (null != in)
                in.close();
        }
        return newObjList;
    }
}
