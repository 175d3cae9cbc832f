/*
 * Drives the main tab screen's network requests: each request method builds its parameters from
 * the presenter's own fields or the attached view, passes the model's Flowable to the inherited
 * addNewFlowable with an IRequestResult callback, and forwards the outcome to the matching View
 * result method. Callbacks check mView for null before using it, so results arriving after the
 * view is gone are dropped. cityId must be set before getCityList or
 * requestCitySupportSecondHouse, which both read it. The second-hand-house check also keeps a
 * four-state flag and stores its answer per city in UserSpManager.
 */
package com.prinonia.agent.xf.logic.main;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.vo.SplashDto;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.RedDotRequest;
import com.prinonia.agent.xf.entity.option.request.SplashRequest;
import com.prinonia.agent.xf.entity.pojo.CityListEntity;
import com.prinonia.agent.xf.entity.pojo.H5LinkConfigEntity;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.entity.pojo.OperatingActivityInfoEntity;
import com.prinonia.agent.xf.entity.pojo.RecentlyMessageEntity;
import com.prinonia.agent.xf.entity.pojo.RedDotResponseEntity;
import com.prinonia.agent.xf.entity.pojo.UnreadMessageEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainPresenter extends IMainContract.Presenter {
    public static final int CITY_UPPORT_ESF_INIT_VALUE = 0; // 初始值 未请求
    public static final int CITY_SUPPORT_ESF_PRE_VALUE = 1; // 请求中
    public static final int CITY_SUPPORT_ESF_VALUE = 2; // 城市支持二手房
    public static final int CITY_NOT_SUPPORT_ESF_VALUE = 3; // 城市不支持二手房

    /**
     * Read at call time by getCityList and requestCitySupportSecondHouse and used as the per-city
     * key in UserSpManager; it is 0 until setCityId is called.
     */
    private long cityId; // 当前城市id
    /**
     * Written only by its setter and by the support request's success callback, which also stores
     * it for the current cityId.
     */
    private boolean isCitySupportSecondHouse = false; // 当前城市是否支持二手房业务
    /**
     * requestCitySupportSecondHouse moves this from 0 to 1 at start, then to 2 for the body
     * "true", to 3 for any other non-empty body such as "false", or back to 0 on an empty body, a
     * detached view, or a failure while a view is attached.
     */
    public int citySupportErHouseFlag = CITY_UPPORT_ESF_INIT_VALUE; // 城市是否支持二手房flag
    private String storeCode; // 普通经济人门店编号


    public void setCitySupportSecondHouse(boolean citySupportSecondHouse) {
        isCitySupportSecondHouse = citySupportSecondHouse;
    }

      public void setCitySupportErHouseFlag(int citySupportErHouseFlag) {
        this.citySupportErHouseFlag = citySupportErHouseFlag;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public void requestCitySupportSecondHouse() {
        // Marks the request in flight before sending, so the flag reads 1 until a callback moves
        // it.
        setCitySupportErHouseFlag(CITY_SUPPORT_ESF_PRE_VALUE);
        addNewFlowable(mModel.requestCitySupportSecondHouse(cityId), new IRequestResult<String>() {
            @Override
            public void onSuccess(String data) {
                // Only a non-empty body with a view attached counts as an answer; otherwise the
                // flag returns to the not-requested state and nothing is stored.
                if (mView != null && !TextUtils.isEmpty(data)) {
                    Log.e("open", data);
                    // Exact, case-sensitive match: "true" means supported, while "TRUE" or "false"
                    // both take the else branch and give 3.
                    if ("true".equals(data)) {
                        isCitySupportSecondHouse = true;
                        setCitySupportErHouseFlag(CITY_SUPPORT_ESF_VALUE);
                    } else {
                        isCitySupportSecondHouse = false;
                        setCitySupportErHouseFlag(CITY_NOT_SUPPORT_ESF_VALUE);
                    }
                    // Records for this cityId both that the check has run and its result, so the
                    // stored answer is keyed by the city it was asked for.
                    UserSpManager.getInstance(AppXfContext.get()).setCitySupportSecondHouseRequest(cityId, true);
                    UserSpManager.getInstance(AppXfContext.get()).setCitySupportSecondHouse(cityId, isCitySupportSecondHouse);
                    // Only after the flag and stored values are updated does the tab adapter
                    // switch to tab index 1.
                    mView.getTabAdapter().jumpTab(1);
                } else {
                    setCitySupportErHouseFlag(CITY_UPPORT_ESF_INIT_VALUE);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                    // The flag returns to not-requested on failure only when a view is attached;
                    // with no view it stays at 1.
                    setCitySupportErHouseFlag(CITY_UPPORT_ESF_INIT_VALUE);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    // Tab 5 is set clickable in onComplete, not in onSuccess or onFail.
                    mView.getTab5().setClickable(true);
                }
            }
        });
    }

    @Override
    public void getCityList(final String locatedCityName) {
        // locatedCityName is not sent; the callback captures it and hands it back with the list so
        // the view receives both together.
        addNewFlowable(mModel.getCityList(cityId), new IRequestResult<CityListEntity>() {
            @Override
            public void onSuccess(CityListEntity data) {
                if(mView != null){
                    mView.getCityListResult(data, locatedCityName);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getSplashActivities() {
        // The body is a SplashRequest for the view's agent id with page 0 of size 20, serialized
        // by fastjson and sent as the single map entry "body"; mView is read here before any null
        // check, so call this only with a view attached.
        SplashRequest userRequestDto = new SplashRequest();
        userRequestDto.setAgentId(mView.getAgentId());
        PageInfo page = new PageInfo();
        page.setPageNo(0);
        page.setPageSize(20);
        userRequestDto.setPage(page);
        String regionJson = JSON.toJSONString(userRequestDto);
        HashMap<String, String> map = new HashMap<>();
        map.put("body", regionJson);
        addNewFlowable(mModel.getSplashActivities(map), new IRequestResult<List<OperatingActivityInfoEntity>>() {

            @Override
            public void onSuccess(List<OperatingActivityInfoEntity> data) {
                if (mView != null) {
                    mView.getSplashActivitiesResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void splashInfosRequest() {
        addNewFlowable(mModel.splashInfosRequest(2), new IRequestResult<List<SplashDto>>() {

            @Override
            public void onSuccess(List<SplashDto> data) {
                if (mView != null) {
                    mView.splashInfosRequestResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    // Failure is reported as a null list rather than a toast.
                    mView.splashInfosRequestResult(null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void quearyLastMsgDot() {
        // The agent id is turned into a String by concatenating it with "", so 42 becomes "42".
        addNewFlowable(mModel.quearyLastMsgDot(mView.getAgentId() + ""), new IRequestResult<List<RecentlyMessageEntity>>() {
            @Override
            public void onSuccess(List<RecentlyMessageEntity> data) {
                if (mView != null) {
                    mView.quearyLastMsgDotResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.quearyLastMsgDotResult(null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void fetchIMRedDot(ArrayList arrayList) {
        // A null list is replaced by an empty one so toString can be called; the gtr value is then
        // "[]".
        if (null == arrayList) {
            arrayList = new ArrayList<>();
        }
        RedDotRequest params = new RedDotRequest();
        // toString gives the bracketed, comma-separated form, so a list holding 1 and 2 becomes
        // "[1, 2]".
        params.setGtr(arrayList.toString());
        addNewFlowable(mModel.fetchIMRedDot(params), new IRequestResult<RedDotResponseEntity>() {

            @Override
            public void onSuccess(RedDotResponseEntity data) {
                if (mView != null) {
                    mView.fetchIMRedDotResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Failures are not passed to the view here, whereas most other requests toast
                // errorMsg.
                if(mView != null){
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void queryReddot() {
        addNewFlowable(mModel.queryReddot(), new IRequestResult<ReddoteInfo>() {
            @Override
            public void onSuccess(ReddoteInfo data) {
                if (mView != null) {
                    // The queryReddot result is delivered to fetchPushMsgRedDotResult.
                    mView.fetchPushMsgRedDotResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void fetchUnreadMessageNum() {
        // The agent id goes straight to the model's long parameter with no string conversion,
        // unlike quearyLastMsgDot.
        addNewFlowable(mModel.fetchUnreadMessageNum(mView.getAgentId()), new IRequestResult<UnreadMessageEntity>() {

            @Override
            public void onSuccess(UnreadMessageEntity data) {
                if (mView != null) {
                    mView.fetchUnreadMessageNumResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void fetchH5LinkConfig() {
        // The request takes no parameters; the presenter's fields are not read.
        addNewFlowable(mModel.fetchH5LinkConfig(), new IRequestResult<H5LinkConfigEntity>() {

            @Override
            public void onSuccess(H5LinkConfigEntity data) {
                if (mView != null) {
                    mView.fetchH5LinkConfigResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void fetchShopNotification() {
        addNewFlowable(mModel.fetchShopNotification(), new IRequestResult<NewCountVo>() {

            @Override
            public void onSuccess(NewCountVo data) {
                if (mView != null) {
                    mView.fetchShopNotificationResult(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // As with the other fetch methods, a failure only shows errorMsg as a toast and
                // the view gets no result call.
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
