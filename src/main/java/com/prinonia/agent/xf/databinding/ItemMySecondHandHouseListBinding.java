/*
 * Binds one row of a second-hand house list. It finds the row's eleven views, copies text, price,
 * image and tag values from a MySecondHandHouseListItemVM into them, and routes clicks on the row
 * and on two action views to a MySecondHandHouseItemEvent. Each setter or observed field change
 * sets a bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. Five ObservableFields of the view model are
 * watched through slots 0 to 4, so a change to any of them comes back in through onFieldChange.
 * Click callbacks read the current event and view model when they fire, so either may be set
 * before or after the listeners are attached.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.FloatLayout;
import com.quavanor.mobile.mvvmcomponent.adapter.ImageBindingAdapter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.agent.xf.shop.event.MySecondHandHouseItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.MySecondHandHouseListItemVM;

import java.util.List;

/**
 * Implements both callback listener interfaces so the four listener objects built in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnLongClick, each
 * with its own source id.
 */
public class ItemMySecondHandHouseListBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the divider is looked up by id, and it lands at index 10 of the bindings array that
        // the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 10);
    }

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView houseImage;
    @NonNull
    public final TextView houseLocation;
    @NonNull
    public final TextView housePrice;
    @NonNull
    public final TextView houseStructure;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final FloatLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @Nullable
    private MySecondHandHouseListItemVM mViewModel;
    @Nullable
    private MySecondHandHouseItemEvent mItemEvent;
    @Nullable
    private final View.OnLongClickListener mCallback102;
    @Nullable
    private final View.OnClickListener mCallback104;
    @Nullable
    private final View.OnClickListener mCallback103;
    @Nullable
    private final View.OnClickListener mCallback101;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x80 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMySecondHandHouseListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching the localFieldId cases 0 to 4 in
        // onFieldChange and the five updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5);
        // Collects 11 views from the inflated tree; each cast below depends on mapBindings putting
        // that view at the index used, or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[10];
        this.houseImage = (ImageView) bindings[2];
        this.houseImage.setTag(null);
        this.houseLocation = (TextView) bindings[3];
        this.houseLocation.setTag(null);
        this.housePrice = (TextView) bindings[5];
        this.housePrice.setTag(null);
        this.houseStructure = (TextView) bindings[4];
        this.houseStructure.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FloatLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new OnClickListener(this, 1);
        mCallback104 = new OnClickListener(this, 4);
        mCallback102 = new OnLongClickListener(this, 2);
        mCallback103 = new OnClickListener(this, 3);
        // Schedules the first binding pass; without it no listener would be attached and no text
        // set until some variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR. 0x80 alone is enough because every view-update
                // mask in executeBindings includes it, so one pass rereads all values and attaches
                // the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set by an observed field between passes, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 338 and 698 are the only two accepted; any other id returns false and leaves the
        // binding unchanged.
        if (338 == variableId) {
            // A value of the wrong type for either id throws ClassCastException in this cast.
            setItemEvent((MySecondHandHouseItemEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((MySecondHandHouseListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEvent(@Nullable MySecondHandHouseItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // Bit 0x20 is in no view-update mask in executeBindings, so setting the event
            // refreshes no view; the click callbacks pick up the new mItemEvent the next time they
            // fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Nullable
    public MySecondHandHouseItemEvent getItemEvent() {
        return mItemEvent;
    }

    public void setViewModel(@Nullable MySecondHandHouseListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in all five field masks (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
            // model rereads every field, re-registers all five observers and refreshes every bound
            // view. It is not in the 0x80 listener block, so the listeners are left alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public MySecondHandHouseListItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 structureAndLocation, 1
        // unitPrice, 2 districtAndUnit, 3 totalPrice, 4 myStorePropertyEntity. Returning true
        // makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStructureAndLocation((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitPrice((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDistrictAndUnit((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalPrice((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMyStorePropertyEntity((ObservableField<MyStorePropertyEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStructureAndLocation(ObservableField<String> ViewModelStructureAndLocation, int fieldId) {
        // Only fieldId 0 marks the slot dirty, and a change reported under any other id is
        // ignored. The four handlers below follow the same rule, each setting its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitPrice(ObservableField<String> ViewModelUnitPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistrictAndUnit(ObservableField<String> ViewModelDistrictAndUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(ObservableField<String> ViewModelTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyStorePropertyEntity(ObservableField<MyStorePropertyEntity> ViewModelMyStorePropertyEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelStructureAndLocationGet = null;
        List<String> viewModelMyStorePropertyEntityTags = null;
        ObservableField<String> viewModelDistrictAndUnit = null;
        String viewModelTotalPriceGet = null;
        MySecondHandHouseItemEvent itemEvent = mItemEvent;
        MyStorePropertyEntity viewModelMyStorePropertyEntityGet = null;
        ObservableField<String> viewModelUnitPrice = null;
        int viewModelDefaultImgId = 0;
        String viewModelUnitPriceGet = null;
        ObservableField<String> viewModelTotalPrice = null;
        MySecondHandHouseListItemVM viewModel = mViewModel;
        ObservableField<String> viewModelStructureAndLocation = null;
        ObservableField<MyStorePropertyEntity> viewModelMyStorePropertyEntity = null;
        String viewModelMyStorePropertyEntityHouseImage = null;
        String viewModelDistrictAndUnitGet = null;

        // 0xdf is every bit except the event bit 0x20, so values are reread only when the view
        // model, one of its fields, or a full rebind is pending.
        if ((dirtyFlags & 0xdfL) != 0) {


                // Each block below rereads one field when its own bit, the view-model bit 0x40 or
                // the full-rebind bit 0x80 is set. For example, a change to unitPrice alone sets
                // 0x2, which passes 0xc2 but fails 0xc1, 0xc4, 0xc8 and 0xd0, so only mboundView6
                // is rewritten.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.structureAndLocation
                            viewModelStructureAndLocation = viewModel.structureAndLocation;
                        }
                        // Registration runs even when viewModel is null. Passing a null field
                        // drops the observer held in slot 0, so a replaced view model's field
                        // stops triggering rebinds; the other four slots work the same way.
                        updateRegistration(0, viewModelStructureAndLocation);


                        // With no view model, or a null field, the string stays null and the
                        // TextView below is given null.
                        if (viewModelStructureAndLocation != null) {
                            // read viewModel.structureAndLocation.get()
                            viewModelStructureAndLocationGet = viewModelStructureAndLocation.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.unitPrice
                            viewModelUnitPrice = viewModel.unitPrice;
                        }
                        updateRegistration(1, viewModelUnitPrice);


                        if (viewModelUnitPrice != null) {
                            // read viewModel.unitPrice.get()
                            viewModelUnitPriceGet = viewModelUnitPrice.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.districtAndUnit
                            viewModelDistrictAndUnit = viewModel.districtAndUnit;
                        }
                        updateRegistration(2, viewModelDistrictAndUnit);


                        if (viewModelDistrictAndUnit != null) {
                            // read viewModel.districtAndUnit.get()
                            viewModelDistrictAndUnitGet = viewModelDistrictAndUnit.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalPrice
                            viewModelTotalPrice = viewModel.totalPrice;
                        }
                        updateRegistration(3, viewModelTotalPrice);


                        if (viewModelTotalPrice != null) {
                            // read viewModel.totalPrice.get()
                            viewModelTotalPriceGet = viewModelTotalPrice.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        // The default image id is read only in this block. It stays 0 when the
                        // view model is null and is refreshed only on bit 0x10, 0x40 or 0x80.
                        if (viewModel != null) {
                            // read viewModel.defaultImgId
                            viewModelDefaultImgId = viewModel.getDefaultId();
                            // read viewModel.myStorePropertyEntity
                            viewModelMyStorePropertyEntity = viewModel.myStorePropertyEntity;
                        }
                        // Slot 4 watches the holder, not the entity's houseImage or tags. Editing
                        // fields inside the same entity object triggers no rebind; a new entity
                        // must be set on the field.
                        updateRegistration(4, viewModelMyStorePropertyEntity);


                        if (viewModelMyStorePropertyEntity != null) {
                            // read viewModel.myStorePropertyEntity.get()
                            viewModelMyStorePropertyEntityGet = viewModelMyStorePropertyEntity.get();
                        }


                        // A null entity leaves houseImage and tags null, and those nulls are still
                        // passed to the image and tag adapters below.
                        if (viewModelMyStorePropertyEntityGet != null) {
                            // read viewModel.myStorePropertyEntity.get().houseImage
                            viewModelMyStorePropertyEntityHouseImage = viewModelMyStorePropertyEntityGet.houseImage;
                            // read viewModel.myStorePropertyEntity.get().tags
                            viewModelMyStorePropertyEntityTags = viewModelMyStorePropertyEntityGet.tags;
                        }
                }
        }

        // The image and the tag layout share the 0xd0 mask because both come from the same entity
        // read.
        if ((dirtyFlags & 0xd0L) != 0) {

            ImageBindingAdapter.loadImage(this.houseImage, viewModelMyStorePropertyEntityHouseImage, viewModelDefaultImgId);
            ShopBindingAdapter.setShopSecondHandHouseTag(this.mboundView7, viewModelMyStorePropertyEntityTags);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.houseLocation, viewModelDistrictAndUnitGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.housePrice, viewModelTotalPriceGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.houseStructure, viewModelStructureAndLocationGet);
        }
        // Listeners are attached only on a full rebind. They never need replacing, because each
        // callback reads mItemEvent and mViewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback101);
            this.mboundView1.setOnLongClickListener(mCallback102);
            this.mboundView8.setOnClickListener(mCallback103);
            this.mboundView9.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelUnitPriceGet);
        }
    }
    /**
     * Dispatches the three click listeners by sourceId: 1 is the row container mboundView1, 3 is
     * mboundView8 (sendToCustomer) and 4 is mboundView9. The fields are copied to locals so a
     * setter running on another thread cannot swap them between the null check and the call. With
     * no event set a click does nothing, and the view model is passed even when null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;
        // itemEvent
        MySecondHandHouseItemEvent itemEvent = mItemEvent;
        // viewModel

        MySecondHandHouseListItemVM viewModel = mViewModel;



        switch(sourceId) {
                case 1: {
                    itemEventJavaLangObjectNull = (itemEvent) != (null);
                    if (itemEventJavaLangObjectNull) {



                        itemEvent.onClick(callbackArg_0, viewModel);
                    }
                    break;
                }
                case 3: {
                    itemEventJavaLangObjectNull = (itemEvent) != (null);
                    if (itemEventJavaLangObjectNull) {



                        itemEvent.sendToCustomer(callbackArg_0, viewModel);
                    }
                    break;
                }
                case 4: {
                    itemEventJavaLangObjectNull = (itemEvent) != (null);
                    if (itemEventJavaLangObjectNull) {



                        itemEvent.sendToWeChatPengYouQuan(callbackArg_0, viewModel);
                    }
                    break;
                }
        }
    }
    /**
     * Serves only the long-click listener (id 2), so sourceId is not checked. Returning false when
     * no event is set leaves the long click unconsumed; otherwise the event handler's result
     * decides.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemEvent
        MySecondHandHouseItemEvent itemEvent = mItemEvent;
        // viewModel

        MySecondHandHouseListItemVM viewModel = mViewModel;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;



        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {




            return itemEvent.onLongClick(callbackArg_0, viewModel);
        }
        return false;
    }
    @NonNull
    public static ItemMySecondHandHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMySecondHandHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMySecondHandHouseListBinding)DataBindingUtil.<ItemMySecondHandHouseListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.item_my_second_hand_house_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMySecondHandHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMySecondHandHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the result to bind, which checks the root's layout
        // tag.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.item_my_second_hand_house_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMySecondHandHouseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMySecondHandHouseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout. A null tag also fails here, because equals
        // is called on the string literal.
        if (!"layout/item_my_second_hand_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMySecondHandHouseListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.structureAndLocation
        flag 1 (0x2L): viewModel.unitPrice
        flag 2 (0x4L): viewModel.districtAndUnit
        flag 3 (0x8L): viewModel.totalPrice
        flag 4 (0x10L): viewModel.myStorePropertyEntity
        flag 5 (0x20L): itemEvent
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
