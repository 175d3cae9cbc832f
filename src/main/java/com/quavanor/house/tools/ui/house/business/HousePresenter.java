/*
 * Turns house-related screen actions into requests on mModel and forwards each outcome to mView.
 * Each public method builds its request, usually a JSON string stored under the "body" key of a
 * string map, and hands the model's stream plus a callback to addNewFlowable or addNewFlowableT.
 * The callback calls loadSuccess, loadFailed and loadFinish with one of the integer codes declared
 * below, so the view can tell which request answered. Every callback checks mView for null, so
 * results that arrive while no view is attached are dropped.
 */
package com.quavanor.house.tools.ui.house.business;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.MyPageInfo;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.bean.request.AddEstateRequest;
import com.quavanor.house.tools.bean.request.HouseSearchRequest;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.net.api.CommonResponse;

import java.util.HashMap;
import java.util.List;

public class HousePresenter extends HouseContract.Presenter {

    public static final int REQUEST_PROPERTY_LIST = 0; // 房源列表
    public static final int REQUEST_PROPERTY_PORT_LIST = 1; // 港盘房源列表
    public static final int HOUSEDETAIL = 2; //房源详情
    public static final int ADDCELL = 18;//加入楼盘通
    public static final int CELL_IMG = 19;//楼盘图


    /**
     * 获取房源列表
     *
     * @param type    0普通网络房源，其他为经纪人房源
     * @param request 请求数据
     */
    @Override
    public void getNetworkHouse(final int type, HouseSearchRequest request) {
        // The whole search request is serialized with fastjson and sent as a single "body" entry,
        // so paging comes from request.pageNo inside it.
        String body = JSONObject.toJSONString(request);
        HashMap<String, String> touchRequestParam = new HashMap<>();
        touchRequestParam.put("body", body);
        // Only the first page (pageNo 0) shows the full loading page, so loading later pages
        // leaves the current list on screen.
        if (null != mView && request.pageNo == 0) {
            mView.showLoadingPage();
        }
        // Type 0 selects "networkHouse"; any other value, such as 1 (REQUEST_PROPERTY_PORT_LIST)
        // or 5, selects "agentHouse".
        String key = type == REQUEST_PROPERTY_LIST ? "networkHouse" : "agentHouse";
        addNewFlowable(mModel.getNetworkHouse(key, touchRequestParam), new IRequestResult<List<HouseInfo>>() {
            @Override
            public void onSuccess(List<HouseInfo> response) {
                if (mView != null) {
                    // Both keys report under REQUEST_PROPERTY_LIST, so the result code does not
                    // tell the view which type answered.
                    mView.loadSuccess(response, REQUEST_PROPERTY_LIST);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.loadFailed(errorCode, errorMsg, REQUEST_PROPERTY_LIST);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(REQUEST_PROPERTY_LIST);
                }
            }
        });
    }


    @Override
    public void getVillages(String content , long villageId , long cityId) {
        // The body holds only the search text and city; villageId goes to the model as a separate
        // argument, not in the JSON.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("villageName",content);
            jsonObject.put("cityId", cityId);
        } catch (Exception e) {
        }

        HashMap<String, String> touchRequestParam = new HashMap<>();
        touchRequestParam.put("body", jsonObject.toString());
        addNewFlowable(mModel.getVillages(villageId, touchRequestParam), new IRequestResult<List<HouseInfo>>() {
            @Override
            public void onSuccess(List<HouseInfo> response) {
                if (mView != null) {
                    // Village results use REQUEST_PROPERTY_LIST, the same code as getNetworkHouse,
                    // and no loading page is shown for this request.
                    mView.loadSuccess(response, REQUEST_PROPERTY_LIST);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.loadFailed(errorCode, errorMsg, REQUEST_PROPERTY_LIST);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(REQUEST_PROPERTY_LIST);
                }
            }
        });
    }

    //房源详情
    @Override
    public void getHouseDetail(String brokerNo , long houseId) {
        // Detail is fetched by broker number and house id, with no body and no loading page; every
        // callback tags its answer HOUSEDETAIL.
        addNewFlowable(mModel.getHouseDetail(brokerNo ,houseId), new IRequestResult<HouseInfo>() {
            @Override
            public void onSuccess(HouseInfo response) {
                if (mView != null) {
                    mView.loadSuccess(response, HOUSEDETAIL);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.loadFailed(errorCode, errorMsg, HOUSEDETAIL);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(HOUSEDETAIL);
                }
            }
        });
    }
    //加入楼盘通
    @Override
    public void addEstate(List<AttentionCellEntity> estates) {
        // The selected cells are wrapped in an AddEstateRequest object instead of a JSON string,
        // and this call goes through addNewFlowableT, which passes the whole CommonResponse to the
        // view under ADDCELL.
        AddEstateRequest request = new AddEstateRequest();
        request.estates = estates;
        addNewFlowableT(mModel.addEstate(request), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                if (mView != null) {
                    mView.loadSuccess(response, ADDCELL);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.loadFailed(errorCode, errorMsg, ADDCELL);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(ADDCELL);
                }
            }
        });
    }

    //楼盘图
    public void queryCellImg(int type , long id, int pageNo) {
        // Page size is fixed at 100 and only pageNo varies; as in getNetworkHouse, pageNo 0 also
        // shows the loading page.
        MyPageInfo myPageInfo = new MyPageInfo();
        myPageInfo.setPageNo(pageNo);
        myPageInfo.setPageSize(100);
        String body = JSONObject.toJSONString(myPageInfo);
        HashMap<String, String> touchRequestParam = new HashMap<>();
        touchRequestParam.put("body", body);

        if (null != mView && pageNo == 0)
            mView.showLoadingPage();

        // type and id go to the model unchanged, and the returned photo list is reported under
        // CELL_IMG.
        addNewFlowable(mModel.queryCellImg(type, id,touchRequestParam), new IRequestResult<List<PhotoInfo>>() {
            @Override
            public void onSuccess(List<PhotoInfo> response) {
                if (mView != null) {
                    mView.loadSuccess(response, CELL_IMG);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.loadFailed(errorCode, errorMsg, CELL_IMG);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(CELL_IMG);
                }
            }
        });
    }
}
