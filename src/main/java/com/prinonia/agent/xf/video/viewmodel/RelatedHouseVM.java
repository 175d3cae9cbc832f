/*
 * Loads one of three short lists, second-hand houses, cells or loupan, chosen by a numeric type.
 * setType must come before loadData: it stores the type and sets the search hint and list title,
 * and loadData then picks the matching request. Each of the three observers converts its response
 * into CellOrHouseSimpleEntity items through HouseTransformUtils and emits them on the shared
 * loadSuccessEvent. All failures go to loadErrorEvent, so the view listens to the same two events
 * whatever the type.
 */
package com.prinonia.agent.xf.video.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.option.respone.LoupanSimpleResponse;
import com.prinonia.agent.xf.entity.pojo.house.CellOrHouseSimpleEntity;
import com.prinonia.agent.xf.entity.pojo.house.CellSearchSimpleRequest;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.video.model.VideoModel;
import com.prinonia.agent.xf.video.utils.HouseTransformUtils;

import java.util.ArrayList;
import java.util.List;

public class RelatedHouseVM extends BaseViewModel {
    public static final String TAG = RelatedHouseVM.class.getSimpleName();
    public final ObservableField<String> searchHint = new ObservableField<>();
    public final ObservableField<String> listTitle = new ObservableField<>();
    protected final SingleLiveEvent<List<CellOrHouseSimpleEntity>> loadSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> loadErrorEvent = new SingleLiveEvent<>();

    // 1: 新房  2：小区 3：二手房
    private int type = 1;

    /**
     * Types 3 and 2 share a hint and differ only in title; any other value, 1 included, gets the
     * default texts, matching the default branch of loadData.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 3:
                searchHint.set("请输入小区名或小区地址");
                listTitle.set("您相关的房源");
                break;
            case 2:
                searchHint.set("请输入小区名或小区地址");
                listTitle.set("您相关的小区");
                break;
            default:
                searchHint.set("请输入楼盘名");
                listTitle.set("您驻守的楼盘");
        }

    }

    private VideoModel videoModel = new VideoModel();

    /**
     * Type 3 asks for the first page of ten houses with sale status 1, and type 2 for the first
     * ten cells of search type 4. Any other value calls getMyHolderLoupanList, which takes no
     * request or paging.
     */
    public void loadData() {
        switch (type) {
            case 3:
                EsfHouseSearchRequest request = new EsfHouseSearchRequest();
                request.setPageNo(1);
                request.setPageSize(10);
                request.setApSaleStatus(1);
                videoModel.loadEsfHouseList(80, request, loadHouseObserver);
                break;
            case 2:
                CellSearchSimpleRequest cellRequest = new CellSearchSimpleRequest();
                cellRequest.type = 4;
                cellRequest.pageNo = 1;
                cellRequest.pageSize = 10;
                videoModel.getSearchCells(cellRequest, loadCellObserver);
                break;
            default:
                videoModel.getMyHolderLoupanList(loadLoupanObserver);
        }

    }




    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * A missing response or results list yields an empty list, so the view still gets a success
     * value.
     */
    private LoadingObserver<LoupanSimpleResponse> loadLoupanObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<LoupanSimpleResponse>() {
        @Override
        public void observerOnNext(LoupanSimpleResponse loupanSimpleResponse) {
            if (loupanSimpleResponse != null && loupanSimpleResponse.results != null) {
                loadSuccessEvent.setValue(HouseTransformUtils.transformLoupanVoTopTen(loupanSimpleResponse.results));
            } else {
                loadSuccessEvent.setValue(new ArrayList<CellOrHouseSimpleEntity>());
            }
        }
    }, mShowLoading, loadErrorEvent);

    /**
     * Uses the same rule as the loupan observer: a null list becomes an empty one.
     */
    private LoadingObserver<List<CellVo>> loadCellObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<List<CellVo>>() {
        @Override
        public void observerOnNext(List<CellVo> cellVoList) {
            if (cellVoList != null) {
                loadSuccessEvent.setValue(HouseTransformUtils.transformCellVoTopTen(cellVoList));
            } else {
                loadSuccessEvent.setValue(new ArrayList<CellOrHouseSimpleEntity>());
            }
        }
    }, mShowLoading, loadErrorEvent);

    /**
     * Null entries and entries without a house detail are dropped before conversion; a missing
     * response passes an empty list on.
     */
    private LoadingObserver<EsfHouseListVo> loadHouseObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<EsfHouseListVo>() {
        @Override
        public void observerOnNext(EsfHouseListVo esfHouseListVo) {
            List<HouseDetailVo> houseDetailVos = new ArrayList<>();
            if (esfHouseListVo != null && esfHouseListVo.getResults() != null) {
                for (EsfFinalHouseDetailVo esfFinalHouseDetailVo : esfHouseListVo.getResults()) {
                    if (esfFinalHouseDetailVo != null && esfFinalHouseDetailVo.getHouseDetail() != null) {
                        houseDetailVos.add(esfFinalHouseDetailVo.getHouseDetail());
                    }
                }
            }
            loadSuccessEvent.setValue(HouseTransformUtils.transformHouseVoTopTen(houseDetailVos));
        }
    }, mShowLoading, loadErrorEvent);

    public SingleLiveEvent<List<CellOrHouseSimpleEntity>> getLoadSuccessEvent() {
        return loadSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadErrorEvent() {
        return loadErrorEvent;
    }
}
