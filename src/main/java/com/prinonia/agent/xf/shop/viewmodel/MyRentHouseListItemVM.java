/*
 * Backs one row of a store property list that shows a total price, a unit price and floor details.
 * setData stores the entity and then builds the name, a layout-floor-location line and both price
 * texts from it. The row can delete its listing or fetch share content through ShopModel, each
 * result posted to its own single-shot event; the stored index tells the screen which row raised
 * it and can be changed through setmIndex.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.EsfShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.shop.model.ShopModel;
import com.prinonia.agent.xf.utils.NumberFormatUtil;

public class MyRentHouseListItemVM extends BaseAdapterViewModel<MyStorePropertyEntity> {

    public ObservableField<MyStorePropertyEntity> myStorePropertyEntity = new ObservableField<>();
    public ObservableField<String> districtAndUnit = new ObservableField<>();
    public ObservableField<String> structureAndLocation = new ObservableField<>();
    public ObservableField<String> totalPrice = new ObservableField<>();
    public ObservableField<String> unitPrice = new ObservableField<>();
    /**
     * Starts at 1 until getShareEsfContent records the caller's type.
     */
    public ObservableInt requestType = new ObservableInt(1);
    public final ObservableInt defaultId = new ObservableInt();
    /**
     * 网络返回结果事件
     */
    protected final SingleLiveEvent<String> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<EsfShareContentResponse> mShareEsfSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mShareErrorEvent = new SingleLiveEvent<>();
    private ShopModel mModel;
    private LoadingObserver<String> mDeleteObserver;
    private LoadingObserver<EsfShareContentResponse> mShareEsfContentObserver;

    private int mIndex;

    public SingleLiveEvent<String> getSuccessEvent() {
        return mSuccessEvent;
    }

    public SingleLiveEvent<EsfShareContentResponse> getShareEsfSuccessEvent() {
        return mShareEsfSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getShareErrorEvent() {
        return mShareErrorEvent;
    }

    public MyRentHouseListItemVM() {
        mModel = new ShopModel();
        // The delete observer is given no error event; share failures go to mShareErrorEvent
        // through the other observer.
        mDeleteObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
            @Override
            public void observerOnNext(String result) {
                mSuccessEvent.postValue(result);
            }
        }, mShowLoading, null);

        mShareEsfContentObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<EsfShareContentResponse>() {
            @Override
            public void observerOnNext(EsfShareContentResponse result) {
                mShareEsfSuccessEvent.postValue(result);
            }
        }, mShowLoading, mShareErrorEvent);
    }

    public int getDefaultId() {
        return R.drawable.icon_user_default;
    }

    @Override
    public void setData(int index, MyStorePropertyEntity myStorePropertyEntity) {
        // No notifyChange follows, so setting the same entity object again does not notify
        // bindings of this field, though the derived text fields are still recomputed below.
        this.myStorePropertyEntity.set(myStorePropertyEntity);
        setDistrictAndSection();
        setStructureAndLocation();
        setTotalPrice();
        setUnitPrice();
        defaultId.set(R.drawable.icon_user_default);
        mIndex = index;
    }

    public void setDistrictAndSection() {
        String districtName = myStorePropertyEntity.get().houseName;
        this.districtAndUnit.set(districtName);
    }

    /**
     * Builds layout, floors and location, putting a space after each non-empty part before the
     * location; only minHouseType is used for layout. minHouseType "3", floor "5", totalFloor
     * "18", city "A" and district "B" give "3 5/18F AB".
     */
    public void setStructureAndLocation() {
        MyStorePropertyEntity myAttentionRentHouse = this.myStorePropertyEntity.get();
        StringBuilder structureSb = new StringBuilder("");
        if (!TextUtils.isEmpty(myAttentionRentHouse.minHouseType)) {
            structureSb.append(myAttentionRentHouse.minHouseType);
        }
        StringBuilder floorSb = new StringBuilder("");
        if (!TextUtils.isEmpty(myAttentionRentHouse.floor)) {
            floorSb.append(myAttentionRentHouse.floor);
        }
        // The slash goes in only after a written floor, so only totalFloor "18" gives "18F".
        if (!TextUtils.isEmpty(myAttentionRentHouse.totalFloor)) {
            if (!TextUtils.isEmpty(floorSb.toString())) {
                floorSb.append("/");
            }
            floorSb.append(myAttentionRentHouse.totalFloor);
        }
        if (!TextUtils.isEmpty(floorSb.toString())) {
            floorSb.append("F");
        }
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
        StringBuilder structureAndLocation = new StringBuilder();
        // TextUtils.isEmpty takes a CharSequence, so the builders are checked directly without
        // toString.
        if (!TextUtils.isEmpty(structureSb)) {
            structureAndLocation.append(structureSb);
            structureAndLocation.append(" ");
        }
        if (!TextUtils.isEmpty(floorSb)) {
            structureAndLocation.append(floorSb);
            structureAndLocation.append(" ");
        }
        // The location is appended without a check; when it is empty the text ends with the space
        // left by the previous part.
        structureAndLocation.append(locationSb);
        this.structureAndLocation.set(structureAndLocation.toString());
    }

    /**
     * Shows the pending text for a null, empty or literal "0" housePrice; otherwise the price is
     * parsed and suffixed with 万.
     */
    public void setTotalPrice() {
        MyStorePropertyEntity myStorePropertyEntity = this.myStorePropertyEntity.get();
        String totalPriceStr = "售价待定";
        if (!TextUtils.isEmpty(myStorePropertyEntity.housePrice) && !myStorePropertyEntity.housePrice.equals("0")) {
            // housePrice must parse as a double or Double.valueOf throws NumberFormatException;
            // the number is formatted by NumberFormatUtil.notReserveDecimal before 万 is added.
            totalPriceStr = NumberFormatUtil.notReserveDecimal(Double.valueOf(myStorePropertyEntity.housePrice)) + "万";
        }
        totalPrice.set(totalPriceStr);
    }

    public void setUnitPrice() {
        MyStorePropertyEntity myStorePropertyEntity = this.myStorePropertyEntity.get();
        String unitPriceStr = "售价待定";
        // A null, empty or literal "0" price keeps the pending text; otherwise "18000" becomes
        // "18000元/m²".
        if (!TextUtils.isEmpty(myStorePropertyEntity.unitPrice) && !myStorePropertyEntity.unitPrice.equals("0")) {
            unitPriceStr = myStorePropertyEntity.unitPrice + "元/m²";
        }
        unitPrice.set(unitPriceStr);
    }

    public void getMyStoreDeleteProperty() {
        // Puts 0 in the first id slot and houseId and saasHouseId in the two long slots, the
        // reverse of MyNewHouseListItemVM.
        mModel.getMyStoreDeleteProperty(mDeleteObserver, 0, myStorePropertyEntity.get().houseId,
                myStorePropertyEntity.get().saasHouseId);
    }

    public void getShareEsfContent(int type) {
        requestType.set(type);
        // The share request is keyed by saasHouseId narrowed to int, not houseId, and sends no
        // agent id.
        mModel.getEsfHouseShareContent((int)myStorePropertyEntity.get().saasHouseId,mShareEsfContentObserver);

    }

    public int getmIndex() {
        return mIndex;
    }

    /**
     * Lets the owner change the stored index without calling setData again.
     */
    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }
}
