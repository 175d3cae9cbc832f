/*
 * Presenter that loads and changes one property's data, keyed by houseId and cityId, through
 * mModel and reports each outcome to mView. Each request wraps its parameters (often a JSON string
 * under the "body" key), passes the Flowable to addNewFlowable or addNewFlowableT, and answers in
 * callbacks that check mView for null. Results reach the view through loadSuccess, loadFailure and
 * loadFinish, tagged with an integer code the view uses to tell requests apart. State shared
 * between calls is detailResponse, propertyHoldInfoEntity and mIsFollow. The setters must run
 * before the requests that read houseId or cityId, and getPropertyDetail must run before
 * addPropertyToMyStore. It also builds a five-item summary list from the detail data.
 */
package com.prinonia.agent.xf.logic.house;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.manager.LocateSpManager;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.prinonia.agent.mobile.xf.event.KddHouseEvent;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.HoldPropertyRequest;
import com.prinonia.agent.xf.entity.option.request.RecommendRequest;
import com.prinonia.agent.xf.entity.option.request.ShortLinkRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentHoldLeadPortResponse;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.house.CustRecordDetailListEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyDetailRecommendPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyHoldInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyLiveEntity;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerFullEntity;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.prinonia.net.api.CommonResponse;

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

import io.reactivex.Flowable;

public class HousePresenter extends IHouseContract.Presenter {

    public static final String TAG = "HousePresenter";
    /**
     * Read by most requests, so it must be set through setHouseId before they run; it stays 0
     * until then.
     */
    private int houseId;
    /**
     * Sent in the hold-property request bodies; set it before getAgentHoldProperty or
     * getAgentHoldInfo.
     */
    private int cityId;
    /**
     * Written only by getAgentHoldInfo and only when the server returns a non-null entity, so a
     * null answer keeps the previous value.
     */
    public PropertyHoldInfoEntity propertyHoldInfoEntity; // 持有信息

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

    @Override
    public void getPropertyDetail() {

        Flowable<CommonResponse<HouseDetailResponse>> flowable = mModel.getPropertyDetail(houseId);
        addNewFlowable(flowable, new IRequestResult<HouseDetailResponse>() {
            @Override
            public void onSuccess(HouseDetailResponse response) {
                if (null != mView) {
                    if (null != response) {
                        detailResponse = response;
                        mView.loadSuccess(true);
                    } else {
                        mView.loadSuccess(false);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null){
                    mView.loadSuccess(false);
                    mView.showToast(msg);

                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Result codes passed to loadSuccess, loadFailure and loadFinish, so one view callback can
     * tell these list requests apart.
     */
    public static final int REQUEST_CODE_LIVE = 1;
    public static final int REQUEST_CODE_SUPER_CUSTOMER = 2;
    public static final int REQUEST_CODE_RECOMMEND_PROPERTY = 3;

    public static final int POSITION_CUSTOMER_RULE = 0;
    public static final int POSITION_SELL_PROPERTY = 1;
    public static final int POSITION_SELL_POINT = 2;
    public static final int POSITION_SELL_SUPPORT = 3;


    @Override
    public void getPropertyLive(int pageNo) {

        PageInfo pageInfo = new PageInfo();
        // The paging info is serialized to JSON and sent as the "body" map entry, the same form
        // used by the other paged requests.
        pageInfo.setPageSize(getPageSize());
        pageInfo.setPageNo(pageNo);
        final String requestBody = JSON.toJSONString(pageInfo);
        HashMap<String, String> map = new HashMap<>();
        map.put("body", requestBody);
        Flowable<CommonResponse<List<PropertyLiveEntity>>> flowable = mModel.getPropertyLive(houseId, map);
        addNewFlowable(flowable, new IRequestResult<List<PropertyLiveEntity>>() {
            @Override
            public void onSuccess(List<PropertyLiveEntity> propertyLiveEntities) {
                if (null != mView) {
                    mView.loadSuccess(propertyLiveEntities, REQUEST_CODE_LIVE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != mView) {
                    mView.loadFailure(code, msg, REQUEST_CODE_LIVE);
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.loadFinish(REQUEST_CODE_LIVE);
                }
            }
        });
    }

    @Override
    public void getSuperCustomer(int pageNo) {

        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageSize(10);
        pageInfo.setPageNo(pageNo);
        final String requestBody = JSONObject.toJSONString(pageInfo);
        HashMap<String, String> map = new HashMap<>();
        map.put("body", requestBody);
        Flowable<CommonResponse<SuperCustomerFullEntity>> flowable = mModel.getSuperCustomer(houseId, map);
        addNewFlowable(flowable, new IRequestResult<SuperCustomerFullEntity>() {
            @Override
            public void onSuccess(SuperCustomerFullEntity superCustomerFullEntity) {
                if (null != mView) {
                    mView.loadSuccess(superCustomerFullEntity, REQUEST_CODE_SUPER_CUSTOMER);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != mView) {
                    mView.loadFailure(code, msg, REQUEST_CODE_SUPER_CUSTOMER);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getSuperCustomerIgnore(int pageNo) {

        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageSize(10);
        pageInfo.setPageNo(pageNo);
        final String requestBody = JSONObject.toJSONString(pageInfo);
        HashMap<String, String> map = new HashMap<>();
        map.put("body", requestBody);
        Flowable<CommonResponse<SuperCustomerFullEntity>> flowable = mModel.getSuperCustomerIgnore(houseId, map);
        addNewFlowable(flowable, new IRequestResult<SuperCustomerFullEntity>() {
            @Override
            public void onSuccess(SuperCustomerFullEntity superCustomerFullEntity) {
                if (null != mView) {
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != mView) {
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Searches projects in the given city using the last saved location and the keyword. Results
     * come back under code 101. mView must be attached when this is called, because its context is
     * read before any null check.
     */
    public void fetchProjectList(int pageNo, int cityId, String cityName, String keyword) {

        // Latitude and longitude come from the locally stored location, not a fresh fix, so they
        // are whatever LocateSpManager last saved.
        final float latitude = LocateSpManager.getInstance(mView.getMyContext()).getLatitude();
        final float longitude = LocateSpManager.getInstance(mView.getMyContext()).getLongitude();

        PageInfo page = new PageInfo();
        page.setPageNo(pageNo);
        // Hard-coded to 15 per page, the same size getPageSize returns.
        page.setPageSize(15);

        RecommendRequest request = new RecommendRequest();
        request.setCityId(cityId);
        request.setCityName(cityName);
        request.setLat(latitude);
        request.setLng(longitude);
        // Channel, source and search type are fixed values sent as they stand; only the city,
        // name, position, page and keyword change from call to call.
        request.setChannel(2);
        request.setPage(page);
        request.setFrom("poster");
        request.setKeyWord(keyword);
        request.setSearchType(0);

        String requestBody = JSON.toJSONString(request);
        final HashMap<String, String> map = new HashMap<>();
        map.put("body", requestBody);
        Flowable<CommonResponse<CustRecordDetailListEntity>> flowable = mModel.fetchProjectList(map);
        addNewFlowable(flowable, new IRequestResult<CustRecordDetailListEntity>() {
            @Override
            public void onSuccess(CustRecordDetailListEntity custRecordDetailList) {
                // A null result is dropped with no callback at all, so the view gets neither
                // success nor failure for it.
                if (mView != null && custRecordDetailList !=null) {
                    mView.loadSuccess(custRecordDetailList, 101);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On error the view gets both a toast and loadFailure(101), so it can show the
                // message and also reset its list.
                if (mView != null) {
                    mView.showToast(msg);
                    mView.loadFailure(code, msg, 101);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void getPropertyRecommend() {
        Flowable<CommonResponse<List<PropertyDetailRecommendPropertyEntity>>> entity = mModel.getPropertyRecommend(houseId);
        addNewFlowable(entity, new IRequestResult<List<PropertyDetailRecommendPropertyEntity>>() {
            @Override
            public void onSuccess(List<PropertyDetailRecommendPropertyEntity> propertyDetailRecommendPropertyEntities) {
                if (null != mView) {
                    mView.loadSuccess(propertyDetailRecommendPropertyEntities, REQUEST_CODE_RECOMMEND_PROPERTY);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != mView) {
                    mView.loadFailure(code, msg, REQUEST_CODE_RECOMMEND_PROPERTY);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getAgentHoldProperty() {

        HoldPropertyRequest holdPropertyRequest = new HoldPropertyRequest();
        // The agent id comes from the view as a number object and is narrowed to int for the
        // request body.
        holdPropertyRequest.agentId = mView.getAgentId().intValue();
        holdPropertyRequest.cityId = cityId;
        String requestBody = JSON.toJSONString(holdPropertyRequest);
        HashMap<String, String> map = new HashMap<>();
        map.put("body", requestBody);
        addNewFlowable(mModel.getAgentHoldProperty(map), new IRequestResult<List<HoldPropertyEntity>>() {
            @Override
            public void onSuccess(List<HoldPropertyEntity> propertyEntities) {
                if (mView != null) {
                    mView.loadSuccess(propertyEntities, 32);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadFailure(code, msg, 32);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(32);
                }
            }
        });

    }

    /**
     * 持有楼盘
     *
     * @param agentId
     * @param houseId
     */
    @Override
    public void agentHoldProperty(int agentId, long houseId) {
        // Uses addNewFlowableT, so the callback gets the CommonResponse itself rather than an
        // unwrapped payload. The view gets code 272.
        addNewFlowableT(mModel.agentHoldProperty(agentId, houseId), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (mView != null) {
                    mView.loadSuccess(commonResponse, 272);
                    // Posts KddHouseEvent so other subscribers can refresh hold state. It sits
                    // inside the mView check, so no event is posted once the view is gone.
                    EventHelper.postEvent(new KddHouseEvent());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadFailure(code, msg, 272);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(272);
                }
            }
        });
    }

    /**
     * 解除持有楼盘
     *
     * @param agentId
     * @param houseId
     */
    @Override
    public void agentUnHoldProperty(int agentId, long houseId) {
        // Shows a progress message first and closes it in onComplete. Results use code 288.
        if (mView != null) {
            mView.showProgressMsg("");
        }
        addNewFlowableT(mModel.agentUnHoldProperty(agentId, houseId), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (mView != null) {
                    mView.loadSuccess(commonResponse, 288);
                    EventHelper.postEvent(new KddHouseEvent());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadFailure(code, msg, 288);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                    mView.loadFinish(288);
                }
            }
        });
    }

    /**
     * 解除他人持有楼盘
     *
     * @param agentId
     * @param houseId
     */
    public void agentUnHoldOtherProperty(int agentId, long houseId) {
        // Calls the same model method as agentUnHoldProperty; only the result code (320) differs,
        // so the view can tell releasing another agent's hold apart from releasing its own.
        if (mView != null) {
            mView.showProgressMsg("");
        }
        addNewFlowableT(mModel.agentUnHoldProperty(agentId, houseId), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (mView != null) {
                    mView.loadSuccess(commonResponse, 320);
                    // As with the other hold changes, the refresh event is posted only while the
                    // view is attached.
                    EventHelper.postEvent(new KddHouseEvent());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadFailure(code, msg, 320);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                    mView.loadFinish(320);
                }
            }
        });
    }

    /**
     * 项目报备查询
     * 楼盘id+代理人id
     */
    @Override
    public void agentPropertyLead(int agentId, int houseId) {
        // The progress text is shown until onComplete closes it; the response is passed on under
        // code 304.
        if (mView != null) {
            mView.showProgressMsg("正在查询驻守位");
        }
        addNewFlowable(mModel.agentPropertyLead(agentId, houseId), new IRequestResult<AgentHoldLeadPortResponse>() {
            @Override
            public void onSuccess(AgentHoldLeadPortResponse agentHoldLeadPortResponse) {
                if (mView != null) {
                    mView.loadSuccess(agentHoldLeadPortResponse, 304);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadFailure(code, msg, 304);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                    mView.loadFinish(304);
                }
            }
        });
    }

    @Override
    public void getAgentHoldInfo() {
        HoldPropertyRequest holdPropertyRequest = new HoldPropertyRequest();
        // mView must be non-null here, because there is no null check before this dereference.
        holdPropertyRequest.agentId = mView.getAgentId().intValue();
        holdPropertyRequest.cityId = cityId;
        holdPropertyRequest.houseId = houseId;
        String requestBody = JSON.toJSONString(holdPropertyRequest);
        HashMap<String, String> map = new HashMap<>();
        map.put("body", requestBody);
        addNewFlowable(mModel.getAgentHoldInfo(holdPropertyRequest.agentId, holdPropertyRequest.houseId, map), new IRequestResult<PropertyHoldInfoEntity>() {
            @Override
            public void onSuccess(PropertyHoldInfoEntity holdInfoEntity) {
                if (mView != null) {
                    if (null != holdInfoEntity) {
                        propertyHoldInfoEntity = holdInfoEntity;
                    }
                    // The view is told of success even when the entity is null, so it must handle
                    // a null argument under code 32.
                    mView.loadSuccess(holdInfoEntity, 32);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadFailure(code, msg, 32);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(32);
                }
            }
        });
    }

    /**
     * 添加楼盘到我的库
     */

    @Override
    public void addPropertyToMyStore() {
        // Called without a null check on mView, so the view must be attached.
        mView.showProgressMsg("正在查询...");
        // When getPropertyDetail has not filled detailResponse yet, an empty id list is sent.
        List<Integer> houseIds = new ArrayList<>();
        if (null != detailResponse) {
            houseIds.add(detailResponse.getHouseId());
        }
        addNewFlowableT(mModel.addPropertyToMyStore(mView.getAgentId().intValue(), houseIds), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (mView != null) {
                    // The view's context is cast to FragmentActivity to show the success dialog,
                    // so the view must run in one.
                    ToolUtil.showAddPropertySuccessDialog((FragmentActivity) mView.getMyContext());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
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

    /**
     * Fetches the share content but ignores the returned list; on success it only asks the view to
     * jump to the poster screen. mView must be attached on entry.
     */
    public void getShareProject() {
        mView.showProgressMsg("正在获取...");
        addNewFlowable(mModel.getShareProject(mView.getAgentId().intValue(), houseId), new IRequestResult<List<ShareContentResponse>>() {
            @Override
            public void onSuccess(List<ShareContentResponse> shareContentResponse) {
                if (mView != null) {
                    mView.doJumpToPoster();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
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
    public void getShareProject(final boolean show, final boolean isOnlyRequest) {
        if (show) {
            mView.showProgressMsg("正在获取...");
        }
        addNewFlowable(mModel.getShareProject(mView.getAgentId().intValue(), houseId), new IRequestResult<List<ShareContentResponse>>() {
            @Override
            public void onSuccess(List<ShareContentResponse> shareContentResponse) {

                if (mView != null) {
                    mView.shareData(isOnlyRequest, shareContentResponse);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    if (show) mView.closeProgressMsg();
                }
            }
        });
    }

    /**
     * Page size used by getPropertyLive; the other paged requests here set their own sizes.
     */
    public int getPageSize() {
        return 15;
    }

    /**
     * Filled by getPropertyDetail; addPropertyToMyStore reads it for the house id.
     */
    public HouseDetailResponse detailResponse;

    @Override
    public void requestAddHouseCare() {
        mView.showProgressMsg("处理中...");
        addNewFlowableT(mModel.requestAddHouseCare(mView.getAgentId().intValue(), houseId), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (mView != null) {
                    // Flipped only after a successful request, then used to pick the toast, before
                    // the view redraws the icon from it.
                    mIsFollow = !mIsFollow;

                    if (mIsFollow) {
                        mView.showToast("关注成功");
                    } else {
                        mView.showToast("取消关注成功");
                    }
                    mView.setCareIcon();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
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
    public void getShortLinkUrl(String longUrl) {

        ShortLinkRequest request = new ShortLinkRequest();
        request.longUrl = longUrl;

        mView.showProgressMsg("处理中...");
        addNewFlowable(mModel.getShortLinkUrl(request), new IRequestResult<String>() {
            @Override
            public void onSuccess(String shortLinkUrl) {
                if (mView != null) {
                    mView.loadSuccess(shortLinkUrl, 100);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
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

    /**
     * Set from outside and flipped by requestAddHouseCare after each successful request.
     */
    public boolean mIsFollow;// 是否关注，true ,关注，false，未关注

    /**
     * Returns five entries with keys 0 to 4: opening time, location, price, room range and area
     * range. A recordProjectDtoEntity that already holds exactly five entries is returned as it
     * is; otherwise the list is rebuilt from detailResponse, which must not be null.
     */
    public ArrayList<HouseDetailResponse.PropertyInfo> getPropertyInfoList(HouseDetailResponse
                                                                                    detailResponse, RecordProjectDtoEntity recordProjectDtoEntity) throws IOException {

        if (null != recordProjectDtoEntity && null != recordProjectDtoEntity.propertyInfos && recordProjectDtoEntity.propertyInfos.size() == 5) {
            return recordProjectDtoEntity.propertyInfos;
        }
        ArrayList<HouseDetailResponse.PropertyInfo> resList = new ArrayList<>();
        // If converToNYR throws, the exception is logged and openingTime keeps the raw server
        // value. An empty conversion result also falls back to the raw value below.
        String openingTime = detailResponse.getOpeningTime();
        try {
            if (TextUtils.isEmpty(openingTime)) {
                openingTime = "";
            } else if ("待定".equals(openingTime)) {
                openingTime = "待定";
            } else {
                openingTime = DateUtils.converToNYR(openingTime);
            }

        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }

        // An empty result after the steps above is replaced with the raw server value, which may
        // itself be null; null is turned into "" below.
        if (TextUtils.isEmpty(openingTime)) {
            openingTime = detailResponse.getOpeningTime();
        }

        // Every "-" in the opening time is replaced by ".", so a value such as "a-b" is shown as
        // "a.b".
        resList.add(new HouseDetailResponse.PropertyInfo(0, openingTime == null ? "" : openingTime.replace("-", ".")));
        if (recordProjectDtoEntity != null) {

            StringBuilder sb = new StringBuilder();
            // Location is district followed directly by section, with no separator; empty parts
            // add nothing. Without a record entity, the detail address is used instead.
            sb.append(TextUtils.isEmpty(recordProjectDtoEntity.district) ? "" : recordProjectDtoEntity.district);
            sb.append(TextUtils.isEmpty(recordProjectDtoEntity.section) ? "" : recordProjectDtoEntity.section);

            resList.add(new HouseDetailResponse.PropertyInfo(1, sb.toString()));
        } else {
            resList.add(new HouseDetailResponse.PropertyInfo(1, detailResponse.getAddress()));
        }

        // The price is shown as it comes from the detail with a fixed unit suffix; the room range
        // gets a "室" suffix.
        resList.add(new HouseDetailResponse.PropertyInfo(2, detailResponse.getPrice() + "元/平"));
        resList.add(new HouseDetailResponse.PropertyInfo(3, getTagFlatTotalRoom(detailResponse.getFlats()) + "室"));
        // replaceAll removes every ".0" that is not followed by another digit. So "89.0-120.0"
        // becomes "89-120" and then "89-120平".
        resList.add(new HouseDetailResponse.PropertyInfo(4, getTagFlatTotalArea(detailResponse.getFlats()).replaceAll("\\.0(?!\\d)", "") + "平"));

        return resList;
    }

    /**
     * Returns the smallest and largest flatArea joined by "-". A null or empty list gives "0", and
     * a single flat gives its own area. For example, areas 120.5 and 89.0 sort to 89.0, 120.5 and
     * give "89.0-120.5". Sorting is done on a copy, so the caller's list order is kept.
     */
    public String getTagFlatTotalArea(List<HouseDetailResponse.Flat> flats) throws IOException {
        if (flats != null && !flats.isEmpty()) {
            if (flats.size() == 1) {
                return flats.get(0).flatArea + "";
            } else {
                // copyNewList can throw IOException when the flats cannot be serialized, and that
                // exception passes to the caller.
                List<HouseDetailResponse.Flat> newFlats = copyNewList(flats);
                Collections.sort(newFlats, new Comparator<HouseDetailResponse.Flat>() {
                    @Override
                    public int compare(HouseDetailResponse.Flat o1, HouseDetailResponse.Flat o2) {
                        return Float.compare(o1.flatArea, o2.flatArea);
                    }
                });
                return newFlats.get(0).flatArea + "-" + newFlats.get(newFlats.size() - 1).flatArea;
            }
        } else {
            return "0";
        }
    }

    /**
     * Same shape as getTagFlatTotalArea but on flatShi. For example, rooms 3, 2 and 4 sort to 2,
     * 3, 4 and give "2-4"; one flat gives its own count, and none give "0".
     */
    public String getTagFlatTotalRoom(List<HouseDetailResponse.Flat> flats) throws IOException {
        if (flats != null && !flats.isEmpty()) {
            if (flats.size() == 1) {
                return flats.get(0).flatShi + "";
            } else {
                List<HouseDetailResponse.Flat> newFlats = copyNewList(flats);
                Collections.sort(newFlats, new Comparator<HouseDetailResponse.Flat>() {
                    @Override
                    public int compare(HouseDetailResponse.Flat o1, HouseDetailResponse.Flat o2) {
                        // Ascending numeric order, written out by hand; equal counts compare as 0.
                        return o1.flatShi < o2.flatShi ? -1 : (o1.flatShi == o2.flatShi ? 0 : 1);
                    }
                });
                return newFlats.get(0).flatShi + "-" + newFlats.get(newFlats.size() - 1).flatShi;
            }
        } else {
            return "0";
        }
    }

    /**
     * 深拷贝
     */
    public List<HouseDetailResponse.Flat> copyNewList(List<HouseDetailResponse.Flat> src) throws IOException {
        // Copies the list by writing it to a byte array with Java serialization and reading it
        // back. The list and every Flat in it must be Serializable, or writeObject throws an
        // IOException that passes out of this method.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        List<HouseDetailResponse.Flat> dest = new ArrayList<>();
        ByteArrayInputStream byteIn = null;
        ObjectInputStream in = null;
        try {
            //序列化
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            //反序列化
            byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            in = new ObjectInputStream(byteIn);
            // An unchecked cast: the stream gives back whatever type was written, which is the
            // list passed in.
            dest = (List<HouseDetailResponse.Flat>) in.readObject();
        } catch (ClassNotFoundException ex) {
            // When the class cannot be found, the error is logged and the empty list created above
            // is returned instead.
            LogUtils.e(TAG, Log.getStackTraceString(ex));
        } finally {
            // All streams are closed in finally, so they are released even when serialization
            // fails. An IOException from close also passes to the caller.
            byteOut.close();
            if (out != null)
                out.close();
            if (byteIn != null)
                byteIn.close();
            if (in != null)
                in.close();
        }

        return dest;
    }

    @Override
    public void getUnHoldProperty() {

        if (mView != null) {
            mView.showProgressMsg("");
        }
        // The agent id is passed as the object from the view, without the intValue narrowing the
        // other requests use.
        Flowable<CommonResponse<List<UnHoldKddPropertyEntity>>> flowable = mModel.getUnHoldPropertyList(mView.getAgentId());
        addNewFlowable(flowable, new IRequestResult<List<UnHoldKddPropertyEntity>>() {

            @Override
            public void onSuccess(List<UnHoldKddPropertyEntity> unHoldKddPropertyEntities) {
                if (mView != null) {
                    mView.loadSuccess(unHoldKddPropertyEntities, 17);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadFailure(code, msg, 17);
                }
            }

            @Override
            public void onComplete() {
                // The progress message is closed before loadFinish(17), so the view can end its
                // loading state with the dialog already gone.
                if (mView != null) {
                    mView.closeProgressMsg();
                    mView.loadFinish(17);
                }
            }
        });
    }
}
