/*
 * Binds one rental-listing row: it maps the item_rent_house_list views, watches five
 * ObservableField values on MyRentHouseListItemVM and sends row clicks to
 * MyRentHouseListItemEvent. Setters and field-change handlers only OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes those bits under the lock and refreshes only the
 * views whose bits are set. Bits 0x1 to 0x10 mark the five watched fields, 0x20 the event, 0x40
 * the view model and 0x80 a full invalidation, which is also the only case that attaches the click
 * listeners. The click handlers read the current event and view model when a click happens, so a
 * new event needs no rebind to take effect.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.shop.event.MyRentHouseListItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.MyRentHouseListItemVM;

import java.util.List;

/**
 * Implements both callback listener interfaces so the four listener objects built in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnLongClick with
 * their source id.
 */
public class ItemRentHouseListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.divider to slot 10 of the 11-slot array that mapBindings fills, which is where the
     * constructor reads the divider from.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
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
    /**
     * Pending-change bits, starting at -1 (every bit set): 0x1 structureAndLocation, 0x2
     * unitPrice, 0x4 districtAndUnit, 0x8 totalPrice, 0x10 myStorePropertyEntity, 0x20 item event,
     * 0x40 view model, 0x80 full invalidation. The methods change it only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MyRentHouseListItemEvent mItemEvent;
    @Nullable
    private MyRentHouseListItemVM mViewModel;
    /**
     * Source ids 1 to 4 select the case in the callback methods: 1 is a click and 2 a long-click
     * on mboundView1, 3 a click on mboundView8 and 4 a click on mboundView9.
     */
    @Nullable
    private final View.OnClickListener mCallback199;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback200;
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    @Nullable
    private final android.view.View.OnClickListener mCallback202;

    public ItemRentHouseListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 given to the superclass is the number of watched fields, matching local field ids
        // 0 to 4 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);
        // Collects the layout's 11 views into an array indexed by position; each cast below must
        // match the view type at its index, or a ClassCastException is thrown.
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
        // Attaches this binding to the root view's tag.
        setRootTag(root);
        // listeners
        mCallback199 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback201 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback202 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback200 = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        // The constructor ends by setting the 0x80 bit and requesting a rebind, so the first
        // executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them in: 0x80 alone passes every mask in
                // executeBindings, so any earlier partial bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings, which zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 338 selects the item event and 698 the view model. Any other id changes nothing and
        // returns false. A value of the wrong type for a matched id throws ClassCastException at
        // the cast.
        if (338 == variableId) {
            setItemEvent((MyRentHouseListItemEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((MyRentHouseListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the event and sets bit 0x20. No block in executeBindings tests 0x20 (0xdf leaves it
     * out), so this rebind updates no view. Clicks still use the new event because the callbacks
     * read mItemEvent when they run.
     */
    public void setItemEvent(@Nullable MyRentHouseListItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public MyRentHouseListItemEvent getItemEvent() {
        return mItemEvent;
    }

    /**
     * Sets bit 0x40, which is in every field mask. The next executeBindings therefore re-reads all
     * five fields, moves each registration to the new model's observables and rewrites every bound
     * view. A null model gives null texts, a null image path, null tags and a default id of 0.
     */
    public void setViewModel(@Nullable MyRentHouseListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public MyRentHouseListItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a watched field changes. localFieldId is the slot given to updateRegistration
        // (0 structureAndLocation through 4 myStorePropertyEntity), and returning true marks the
        // change as needing a rebind.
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
        // fieldId 0 means the whole ObservableField value changed; any other property id returns
        // false. Bit 0x1 is in only the 0xc1 masks, so only the houseStructure text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitPrice(ObservableField<String> ViewModelUnitPrice, int fieldId) {
        // Bit 0x2 reaches only the 0xc2 blocks, so only mboundView6 gets the new unit price.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistrictAndUnit(ObservableField<String> ViewModelDistrictAndUnit, int fieldId) {
        // Bit 0x4 refreshes only houseLocation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(ObservableField<String> ViewModelTotalPrice, int fieldId) {
        // Bit 0x8 refreshes only housePrice.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyStorePropertyEntity(ObservableField<MyStorePropertyEntity> ViewModelMyStorePropertyEntity, int fieldId) {
        // Bit 0x10 re-reads the entity, its image path, its tags and the default id, then reloads
        // houseImage and the tag layout mboundView7.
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
        // Takes the pending bits and zeroes them in one locked step. A change that arrives while
        // views are being written sets new bits, and a later pass handles it, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStructureAndLocationGet = null;
        java.lang.String viewModelUnitPriceGet = null;
        com.prinonia.agent.xf.shop.viewmodel.MyRentHouseListItemVM viewModel = mViewModel;
        java.lang.String viewModelMyStorePropertyEntityHouseImage = null;
        java.lang.String viewModelTotalPriceGet = null;
        int viewModelDefaultId = 0;
        java.lang.String viewModelDistrictAndUnitGet = null;
        List<String> viewModelMyStorePropertyEntityTags = null;
        ObservableField<String> viewModelStructureAndLocation = null;
        ObservableField<String> viewModelUnitPrice = null;
        ObservableField<String> viewModelDistrictAndUnit = null;
        ObservableField<String> viewModelTotalPrice = null;
        ObservableField<MyStorePropertyEntity> viewModelMyStorePropertyEntity = null;
        MyStorePropertyEntity viewModelMyStorePropertyEntityGet = null;

        // 0xdf is every bit except 0x20, so the reads are skipped when only the event changed.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each mask pairs one field bit with 0x40 and 0x80. For example, setViewModel leaves
            // 0x40, and 0x40 & 0xc1 = 0x40, so this field is re-read. A lone unitPrice change
            // (0x2) gives 0x2 & 0xc1 = 0 and skips it.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.structureAndLocation
                        viewModelStructureAndLocation = viewModel.structureAndLocation;
                    }
                    // Points watch slot 0 at the current model's observable, or at null when there
                    // is no model, so that a replaced model's old field no longer drives this
                    // binding.
                    updateRegistration(0, viewModelStructureAndLocation);
                    if (viewModelStructureAndLocation != null) {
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
                        viewModelTotalPriceGet = viewModelTotalPrice.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultId
                        viewModelDefaultId = viewModel.getDefaultId();
                        // read viewModel.myStorePropertyEntity
                        viewModelMyStorePropertyEntity = viewModel.myStorePropertyEntity;
                    }
                    updateRegistration(4, viewModelMyStorePropertyEntity);
                    if (viewModelMyStorePropertyEntity != null) {
                        // read viewModel.myStorePropertyEntity.get()
                        viewModelMyStorePropertyEntityGet = viewModelMyStorePropertyEntity.get();
                    }
                    // The image path and tags stay null when the model, the field or its value is
                    // null, and the adapters below then receive null.
                    if (viewModelMyStorePropertyEntityGet != null) {
                        viewModelMyStorePropertyEntityHouseImage = viewModelMyStorePropertyEntityGet.houseImage;
                        viewModelMyStorePropertyEntityTags = viewModelMyStorePropertyEntityGet.tags;
                    }
            }

        }
        // All view writes come after all reads, and each write uses the same mask as its read, so
        // a view is touched only when its input was re-read.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.quavanor.mobile.mvvmcomponent.adapter.ImageBindingAdapter.loadImage(this.houseImage, viewModelMyStorePropertyEntityHouseImage, viewModelDefaultId);
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.setShopSecondHandHouseTag(this.mboundView7, viewModelMyStorePropertyEntityTags);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseLocation, viewModelDistrictAndUnitGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.housePrice, viewModelTotalPriceGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseStructure, viewModelStructureAndLocationGet);
        }
        // Listeners are attached only on a full invalidation. The same four objects stay set
        // afterwards, so swapping the model or the event later needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback199);
            this.mboundView1.setOnLongClickListener(mCallback200);
            this.mboundView8.setOnClickListener(mCallback201);
            this.mboundView9.setOnClickListener(mCallback202);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUnitPriceGet);
        }
    }
    /**
     * Dispatches a click by source id: 1 calls onClick, 3 sendToCustomer and 4
     * sendToWeChatPengYouQuan, each with the clicked view and the current model, which may be
     * null. With no event set, the click does nothing. Id 2 is the long-click source and is
     * handled by the method below.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemEvent
        com.prinonia.agent.xf.shop.event.MyRentHouseListItemEvent itemEvent = mItemEvent;
        // viewModel
        com.prinonia.agent.xf.shop.viewmodel.MyRentHouseListItemVM viewModel = mViewModel;
        boolean itemEventJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // itemEvent != null
                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {


                    itemEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                // itemEvent != null
                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {


                    itemEvent.sendToCustomer(callbackArg_0, viewModel);
                }
                break;
            }
            case 4: {
                // itemEvent != null
                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {


                    itemEvent.sendToWeChatPengYouQuan(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    /**
     * Handles a long-click from source 2. It returns the event's result, or false when no event is
     * set, in which case the long press is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemEvent
        com.prinonia.agent.xf.shop.event.MyRentHouseListItemEvent itemEvent = mItemEvent;
        // viewModel
        com.prinonia.agent.xf.shop.viewmodel.MyRentHouseListItemVM viewModel = mViewModel;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = (itemEvent) != (null);



        if (itemEventJavaLangObjectNull) {


            return itemEvent.onLongClick(callbackArg_0, viewModel);
        }
        return false;
    }
    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static ItemRentHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_rent_house_list, optionally attaching it to root, and lets DataBindingUtil
     * create this binding.
     */
    @NonNull
    public static ItemRentHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRentHouseListBinding)DataBindingUtil.<ItemRentHouseListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.item_rent_house_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRentHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then passes the result through bind, which checks the root's
     * layout tag.
     */
    @NonNull
    public static ItemRentHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.item_rent_house_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRentHouseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentHouseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // RuntimeException instead of having the wrong view types mapped.
        if (!"layout/item_rent_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRentHouseListBinding(bindingComponent, view);
    }

}
