/*
 * Turns one store property record into the display strings of a second-hand listing row, and sends
 * that row's delete and share requests. setData stores the record in myStorePropertyEntity and
 * then runs the four text setters, each of which reads the record back from that field. setData
 * must therefore run before any setter, delete or share call. Both requests go through one
 * ShopModel, and their observers post results to SingleLiveEvents that the hosting view observes.
 * mIndex remembers the row position so the view can act on the right item after a result arrives.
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

public class MySecondHandHouseListItemVM extends BaseAdapterViewModel<MyStorePropertyEntity> {

    public ObservableField<MyStorePropertyEntity> myStorePropertyEntity = new ObservableField<>();
    public ObservableField<String> districtAndUnit = new ObservableField<>();
    public ObservableField<String> structureAndLocation = new ObservableField<>();
    public ObservableField<String> totalPrice = new ObservableField<>();
    public ObservableField<String> unitPrice = new ObservableField<>();
    /**
     * Starts at 1 and is overwritten by getShareEsfContent, so whoever handles the share success
     * event can read which share type was asked for.
     */
    public ObservableInt requestType = new ObservableInt(1);
    public final ObservableInt defaultId = new ObservableInt();
    protected final SingleLiveEvent<String> mSuccessEvent = new SingleLiveEvent();
    protected final SingleLiveEvent<EsfShareContentResponse> mShareEsfSuccessEvent = new SingleLiveEvent();
    protected final SingleLiveEvent<ApiExceptrion> mShareErrorEvent = new SingleLiveEvent();
    /**
     * Row position last given to setData or setmIndex.
     */
    private int mIndex;

    public SingleLiveEvent<String> getSuccessEvent() {
        return this.mSuccessEvent;
    }

    public SingleLiveEvent<EsfShareContentResponse> getShareEsfSuccessEvent() {
        return this.mShareEsfSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getShareErrorEvent() {
        return this.mShareErrorEvent;
    }

    private ShopModel mModel = new ShopModel();

    /**
     * Posts the delete response string to mSuccessEvent; null is passed as the error event, unlike
     * the share observer.
     */
    private LoadingObserver<String> mDeleteObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String response) {
            mSuccessEvent.postValue(response);
        }
    }, mShowLoading, null);

    /**
     * Share failures are routed to mShareErrorEvent, and successes to mShareEsfSuccessEvent.
     */
    private LoadingObserver<EsfShareContentResponse> mShareEsfContentObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<EsfShareContentResponse>() {
        @Override
        public void observerOnNext(EsfShareContentResponse response) {
            mShareEsfSuccessEvent.postValue(response);
        }
    }, mShowLoading, mShareErrorEvent);

    public MySecondHandHouseListItemVM() {

    }


    /**
     * Returns the drawable constant directly, independent of the defaultId field that setData
     * fills with the same resource.
     */
    public int getDefaultId() {
        return R.drawable.icon_user_default;
    }

    @Override
    public void setData(int index, MyStorePropertyEntity data) {
        myStorePropertyEntity.set(data);
        setDistrictAndSection();
        setStructureAndLocation();
        setTotalPrice();
        setUnitPrice();
        defaultId.set(R.drawable.icon_user_default);
        mIndex = index;
    }

    /**
     * 小区名 - 房源名
     */
    public void setDistrictAndSection() {
        // houseName is passed through as is, so a null name leaves the bound text null.
        String houseName = myStorePropertyEntity.get().houseName;
        districtAndUnit.set(houseName);
    }

    /**
     * 细节 - 楼层 - 所在位置
     */
    public void setStructureAndLocation() {
        // Builds "type floor location" and drops empty parts together with their space; for
        // example type "3室", floor "5", totalFloor "18", city "A", district "B", section "C" give
        // "3室 5/18F ABC", and totalFloor "18" alone as the floor data gives "18F".
        MyStorePropertyEntity entiy = myStorePropertyEntity.get();
        StringBuilder minType = new StringBuilder("");
        if (!TextUtils.isEmpty(entiy.minHouseType)) {
            minType.append(entiy.minHouseType);
        }
        StringBuilder detail = new StringBuilder("");
        if (!TextUtils.isEmpty(entiy.floor)) {
            detail.append(entiy.floor);
        }
        // The slash is added only when a floor number was written first, so a missing floor gives
        // "18F" rather than "/18F".
        if (!TextUtils.isEmpty(entiy.totalFloor)) {
            if (!TextUtils.isEmpty(detail.toString())) {
                detail.append("/");
            }
            detail.append(entiy.totalFloor);
        }
        // The "F" suffix appears only when there is some floor data.
        if (!TextUtils.isEmpty(detail.toString())) {
            detail.append("F");
        }
        StringBuilder posi = new StringBuilder();
        if (!TextUtils.isEmpty(entiy.cityName)) {
            posi.append(entiy.cityName);
        }if (!TextUtils.isEmpty(entiy.districtName)) {
            posi.append(entiy.districtName);
        }
        if (!TextUtils.isEmpty(entiy.sectionName)) {
            posi.append("");
            posi.append(entiy.sectionName);
        }
        StringBuilder demo = new StringBuilder();
        if (!TextUtils.isEmpty(minType)) {
            demo.append(minType);
            demo.append(" ");
        }
        if (!TextUtils.isEmpty(detail)) {
            demo.append(detail);
            demo.append(" ");
        }
        // The location is appended without a check, so empty location parts can leave a trailing
        // space after the floor text.
        demo.append(posi);
        structureAndLocation.set(demo.toString());
    }

    /**
     * 总价
     */
    public void setTotalPrice() {
        // The placeholder stays when the price is empty or exactly the string "0"; any other value
        // is parsed with Double.valueOf, which throws on non-numeric text, and is then shown in
        // units of 万.
        String data = "售价待定";
        MyStorePropertyEntity entiy = myStorePropertyEntity.get();
        if (!TextUtils.isEmpty(entiy.housePrice) && !entiy.housePrice.equals("0")) {
            data = NumberFormatUtil.notReserveDecimal(Double.valueOf(entiy.housePrice)) + "万";
        }
        totalPrice.set(data);
    }

    /**
     * 均价
     */
    public void setUnitPrice() {
        String data = "售价待定";
        MyStorePropertyEntity entiy = myStorePropertyEntity.get();
        // Unlike the total price, the unit price string is shown unparsed with "元/m²" appended;
        // empty or "0" keeps the placeholder.
        if (!TextUtils.isEmpty(entiy.unitPrice) && !entiy.unitPrice.equals("0")) {
            data = entiy.unitPrice + "元/m²";
        }
        unitPrice.set(data);
    }

    public void getMyStoreDeleteProperty(){
        // Sends 0 together with both of the record's house IDs; the response reaches the view
        // through getSuccessEvent.
        mModel.getMyStoreDeleteProperty(mDeleteObserver,0, myStorePropertyEntity.get().houseId, myStorePropertyEntity.get().saasHouseId);
    }
    public void getShareEsfContent(int type){
        requestType.set(type);
        // saasHouseId is narrowed with an int cast, so it must fit in an int to reach the request
        // unchanged.
        mModel.getEsfHouseShareContent((int)myStorePropertyEntity.get().saasHouseId,mShareEsfContentObserver);
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }
}
