/*
 * Backs one row of the agent's new-house store list and the actions on it. setData stores the
 * entity first and then derives the name, location, layout-and-area and unit-price strings from
 * it, so those setters assume an entity is present. The row can also delete its listing or fetch
 * share content through ShopModel; each result goes to its own single-shot event, and the stored
 * index lets the screen tell which row raised it. Both request observers report progress on the
 * base mShowLoading.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.shop.model.ShopModel;

import java.util.List;

public class MyNewHouseListItemVM extends BaseAdapterViewModel<MyStorePropertyEntity> {

    public final ObservableField<MyStorePropertyEntity> myStorePropertyEntity = new ObservableField<>();
    public final ObservableField<String> districtAndUnit = new ObservableField<>();
    public final ObservableField<String> location = new ObservableField<>();
    public final ObservableField<String> structureAndArea = new ObservableField<>();
    public final ObservableField<String> unitPrice = new ObservableField<>();
    /**
     * Filled by setData with the default user icon drawable for the layout to bind.
     */
    public final ObservableInt defaultId = new ObservableInt();
    /**
     * Records the type passed to getShareXfContent so the view can tell, once share content
     * arrives, which share action asked for it.
     */
    public final ObservableInt requestType = new ObservableInt();

    /**
     * 网络返回结果事件
     */
    protected final SingleLiveEvent<String> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<List<ShareContentResponse>> mShareXfSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mShareErrorEvent = new SingleLiveEvent<>();
    private ShopModel mModel;
    private LoadingObserver<String> mDeleteObserver;
    private LoadingObserver<List<ShareContentResponse>> mShareXfContentObserver;
    private int mIndex;

    public SingleLiveEvent<String> getSuccessEvent() {
        return mSuccessEvent;
    }

    public SingleLiveEvent<List<ShareContentResponse>> getShareXfSuccessEvent() {
        return mShareXfSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getShareErrorEvent() {
        return mShareErrorEvent;
    }

    public MyNewHouseListItemVM() {
        mModel = new ShopModel();
        // The delete observer is given no error event, unlike the share observer below, which
        // reports to mShareErrorEvent.
        mDeleteObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
            @Override
            public void observerOnNext(String result) {
                // postValue may be called from any thread; the value reaches observers later on
                // the main thread.
                mSuccessEvent.postValue(result);
            }
        }, mShowLoading, null);

        mShareXfContentObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<List<ShareContentResponse>>() {
            @Override
            public void observerOnNext(List<ShareContentResponse> result) {
                mShareXfSuccessEvent.postValue(result);
            }
        }, mShowLoading, mShareErrorEvent);
    }

    /**
     * Returns the same drawable that setData stores in defaultId, for callers that want it without
     * the observable.
     */
    public int getDefaultId() {
        return R.drawable.icon_user_default;
    }

    @Override
    public void setData(int index, MyStorePropertyEntity myStorePropertyEntity) {
        mIndex = index;
        this.myStorePropertyEntity.set(myStorePropertyEntity);
        // ObservableField.set notifies only when the reference changes, so this extra call
        // refreshes bindings even when the same entity object is set again.
        this.myStorePropertyEntity.notifyChange();
        // The derived setters read myStorePropertyEntity, so they must run after it is set.
        setDistrictAndSection();
        setLocation();
        setStructureAndArea();
        setUnitPrice();
        defaultId.set(R.drawable.icon_user_default);
    }

    public void setDistrictAndSection() {
        // Takes houseName straight from the entity; a null entity throws a NullPointerException
        // here.
        String districtName = myStorePropertyEntity.get().houseName;
        this.districtAndUnit.set(districtName);
    }

    /**
     * Joins city, district and section with no separator, skipping null or empty parts: city "A",
     * empty district and section "C" give "AC".
     */
    public void setLocation() {
        MyStorePropertyEntity myAttentionRentHouse = this.myStorePropertyEntity.get();
        StringBuilder locationSb = new StringBuilder();
        if (!TextUtils.isEmpty(myAttentionRentHouse.cityName)) {
            locationSb.append(myAttentionRentHouse.cityName);
        }
        if (!TextUtils.isEmpty(myAttentionRentHouse.districtName)) {
            locationSb.append(myAttentionRentHouse.districtName);
        }
        if (!TextUtils.isEmpty(myAttentionRentHouse.sectionName)) {
            locationSb.append("");
            locationSb.append(myAttentionRentHouse.sectionName);
        }
        location.set(locationSb.toString());
    }

    /**
     * Builds a layout part ending in 室 and an area part ending in ㎡, each dropped when both its
     * bounds are empty, then joins them with " | ". Types "2" and "3" with areas "80" and empty
     * give "2-3室 | 80㎡"; only maxArea "90" gives "90㎡".
     */
    public void setStructureAndArea() {
        MyStorePropertyEntity myStorePropertyEntity = this.myStorePropertyEntity.get();
        StringBuilder structureSb = new StringBuilder("");
        if (!TextUtils.isEmpty(myStorePropertyEntity.minHouseType)) {
            structureSb.append(myStorePropertyEntity.minHouseType);
        }
        if (!TextUtils.isEmpty(myStorePropertyEntity.maxHouseType)) {
            // The dash goes in only after a written minimum, so a lone maximum appears without a
            // leading dash.
            if (!TextUtils.isEmpty(structureSb.toString())) {
                structureSb.append("-");
            }
            structureSb.append(myStorePropertyEntity.maxHouseType);
        }
        if (!TextUtils.isEmpty(structureSb.toString())) {
            structureSb.append("室");
        }
        StringBuilder areaSb = new StringBuilder("");
        if (!TextUtils.isEmpty(myStorePropertyEntity.minArea)) {
            areaSb.append(myStorePropertyEntity.minArea);
        }
        if (!TextUtils.isEmpty(myStorePropertyEntity.maxArea)) {
            if (!TextUtils.isEmpty(areaSb.toString())) {
                areaSb.append("-");
            }
            areaSb.append(myStorePropertyEntity.maxArea);
        }
        if (!TextUtils.isEmpty(areaSb.toString())) {
            areaSb.append("㎡");
        }
        StringBuilder structureAndAreaSB = new StringBuilder("");
        if (!TextUtils.isEmpty(structureSb.toString())) {
            structureAndAreaSB.append(structureSb.toString());
        }
        // The separator is added only when a layout part already precedes the area.
        if (!TextUtils.isEmpty(areaSb.toString())) {
            if (!TextUtils.isEmpty(structureAndAreaSB.toString())) {
                structureAndAreaSB.append(" | ");
            }
            structureAndAreaSB.append(areaSb.toString());
        }
        structureAndArea.set(structureAndAreaSB.toString());
    }

    public void setUnitPrice() {
        MyStorePropertyEntity myStorePropertyEntity = this.myStorePropertyEntity.get();
        String unitPriceStr = "售价待定";
        // A null, empty or literal "0" price keeps the pending text; otherwise "25000" becomes
        // "25000元/m²".
        if (!TextUtils.isEmpty(myStorePropertyEntity.unitPrice) && !myStorePropertyEntity.unitPrice.equals("0")) {
            unitPriceStr = myStorePropertyEntity.unitPrice + "元/m²";
        }
        unitPrice.set(unitPriceStr);
    }

    public void getMyStoreDeleteProperty() {
        // Puts houseId, narrowed to int, in the first id slot and 0 in both long slots;
        // MyRentHouseListItemVM fills the slots the other way round.
        mModel.getMyStoreDeleteProperty(mDeleteObserver, (int) myStorePropertyEntity.get().houseId,
                0L, 0L);
    }

    public void getShareXfContent(int type) {
        // Set before the request, so requestType already holds this call's type when the share
        // result is posted.
        requestType.set(type);
        // The agent id is read through UserSpManager with the application context, and houseId is
        // narrowed to int for the call.
        mModel.getNewHouseShareContent(UserSpManager.getInstance(ApplicationDelegate.getApplicationContext()).getAgentId(),(int)myStorePropertyEntity.get().houseId ,mShareXfContentObserver);

    }

    public int getmIndex() {
        return mIndex;
    }
}
