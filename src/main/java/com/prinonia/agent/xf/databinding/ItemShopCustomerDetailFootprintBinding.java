/*
 * Binds one customer footprint row: an image and a tag layout fed from the view model's item, plus
 * text views for time and action, district, first price, second price and a label chosen by the
 * item's source type. The view model exposes five ObservableFields. executeBindings registers a
 * listener on each through updateRegistration. Their change notices come back through
 * onFieldChange, set that field's own bit in mDirtyFlags and cause another pass. The event and
 * view-model setters also set bits. Each value is recomputed only when its own bit, the view-model
 * bit or the full-refresh bit is set. Root clicks pass the view and the view model to the event.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;

public class ItemShopCustomerDetailFootprintBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views, so mapBindings finds only tagged
        // views.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ImageView houseImage;
    @NonNull
    public final android.widget.TextView houseLocation;
    @NonNull
    public final android.widget.TextView housePrice;
    @NonNull
    public final android.widget.TextView houseStructure;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.quavanor.mobile.base.widgets.FloatLayout mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;

    public ItemShopCustomerDetailFootprintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observed-field slots, one for each localFieldId 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // 9 slots: 0 root, 1 time/action text, 2 image, 3 type label, 4 location, 5 structure, 6
        // price, 7 second price, 8 tag layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.houseImage = (android.widget.ImageView) bindings[2];
        this.houseImage.setTag(null);
        this.houseLocation = (android.widget.TextView) bindings[4];
        this.houseLocation.setTag(null);
        this.housePrice = (android.widget.TextView) bindings[6];
        this.housePrice.setTag(null);
        this.houseStructure = (android.widget.TextView) bindings[5];
        this.houseStructure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.quavanor.mobile.base.widgets.FloatLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls in every mask except the event bit, so the first pass reads every
                // field and attaches the listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (338 == variableId) {
            setItemEvent((com.prinonia.agent.xf.shop.event.ShopCustomerFootPrintEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((com.prinonia.agent.xf.shop.viewmodel.ShopCustomerFootPrintVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 district, 1 item, 2
        // timeAndAction, 3 secondPrice, 4 firstPrice. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDistrict((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItem((android.databinding.ObservableField<com.prinonia.agent.xf.shop.entity.CustRecordInfoVo>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeAndAction((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDistrict(android.databinding.ObservableField<java.lang.String> ViewModelDistrict, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends when it is set. Returning
        // true asks the base class to schedule a rebind; other field ids are ignored. Here bit 0x1
        // refreshes only houseStructure.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItem(android.databinding.ObservableField<com.prinonia.agent.xf.shop.entity.CustRecordInfoVo> ViewModelItem, int fieldId) {
        // Bit 0x2 refreshes the image, the location, the type label and the tags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeAndAction(android.databinding.ObservableField<java.lang.String> ViewModelTimeAndAction, int fieldId) {
        // Bit 0x4 refreshes the time/action text in mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondPrice(android.databinding.ObservableField<java.lang.String> ViewModelSecondPrice, int fieldId) {
        // Bit 0x8 refreshes the second-price text in mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstPrice(android.databinding.ObservableField<java.lang.String> ViewModelFirstPrice, int fieldId) {
        // Bit 0x10 refreshes housePrice.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    private com.prinonia.agent.xf.shop.event.ShopCustomerFootPrintEvent mItemEvent;
    @Nullable
    private com.prinonia.agent.xf.shop.viewmodel.ShopCustomerFootPrintVM mViewModel;
    /**
     * Bits: 0x1 to 0x10 are the five observables, 0x20 the event, 0x40 the view model and 0x80 a
     * full refresh. 0x100 and 0x200 are set only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public void setItemEvent(@Nullable com.prinonia.agent.xf.shop.event.ShopCustomerFootPrintEvent itemEvent) {
        this.mItemEvent = itemEvent;
        synchronized(this) {
            // No mask in executeBindings includes 0x20, since clicks read mItemEvent directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.shop.event.ShopCustomerFootPrintEvent getItemEvent() {
        return mItemEvent;
    }
    public void setViewModel(@Nullable com.prinonia.agent.xf.shop.viewmodel.ShopCustomerFootPrintVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every field mask, so a new view model causes all five observables to be
            // re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.shop.viewmodel.ShopCustomerFootPrintVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change during binding sets bits for a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelDistrict = null;
        com.prinonia.agent.xf.shop.event.ShopCustomerFootPrintEvent itemEvent = mItemEvent;
        java.lang.String coverImageViewModelItem = null;
        com.prinonia.agent.xf.shop.viewmodel.ShopCustomerFootPrintVM viewModel = mViewModel;
        java.lang.String viewModelTimeAndActionGet = null;
        android.databinding.ObservableField<com.prinonia.agent.xf.shop.entity.CustRecordInfoVo> viewModelItem = null;
        java.lang.String viewModelDistrictGet = null;
        java.lang.String viewModelSecondPriceGet = null;
        // Boxed 0 default: with no item, the source type stays 0 and the label takes the branch
        // for values other than 1.
        java.lang.Integer sourceTypeViewModelItemGetSourceType =  0;
        java.util.List<java.lang.String> tagsViewModelItemGetTags = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeAndAction = null;
        boolean sourceTypeViewModelItemGetSourceType1 = false;
        android.databinding.ObservableField<java.lang.String> viewModelSecondPrice = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirstPrice = null;
        com.prinonia.agent.xf.shop.entity.CustRecordInfoVo viewModelItemGet = null;
        java.lang.String viewModelFirstPriceGet = null;
        java.lang.String displayNameViewModelItem = null;

        // 0xdf is every bit except 0x20, so a pass where only the event changed skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 means a full refresh, a new view model, or a district change. For example,
            // district.set(...) sets 0x1, so only this block and the houseStructure update run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.district
                        viewModelDistrict = viewModel.district;
                    }
                    // This runs even when the value is null. Switching to a view model without a
                    // district, or to a null view model, therefore removes the listener from the
                    // old observable.
                    updateRegistration(0, viewModelDistrict);


                    if (viewModelDistrict != null) {
                        // read viewModel.district.get()
                        viewModelDistrictGet = viewModelDistrict.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelItem = viewModel.item;
                    }
                    // Re-registers slot 1 on the current item observable, or clears it when there
                    // is none.
                    updateRegistration(1, viewModelItem);


                    if (viewModelItem != null) {
                        // read viewModel.item.get()
                        viewModelItemGet = viewModelItem.get();
                    }


                    // With a null item, the image URL, display name and tags stay null and the
                    // source type keeps its default 0.
                    if (viewModelItemGet != null) {
                        // read viewModel.item.get().coverImage
                        coverImageViewModelItem = viewModelItemGet.getCoverImage();
                        // read viewModel.item.get().displayName
                        displayNameViewModelItem = viewModelItemGet.getDisplayName();
                        // read viewModel.item.get().sourceType
                        sourceTypeViewModelItemGetSourceType = viewModelItemGet.getSourceType();
                        // read viewModel.item.get().tags
                        tagsViewModelItemGetTags = viewModelItemGet.getTags();
                    }


                    // read viewModelItemGet.sourceType == 1
                    sourceTypeViewModelItemGetSourceType1 = (DynamicUtil.safeUnbox(sourceTypeViewModelItemGetSourceType)) == (1);
                // safeUnbox turns a null Integer into 0, so only a sourceType of exactly 1 selects
                // the first label. For example, 1 sets 0x200, while 2 or null sets 0x100. These
                // bits go into the local copy only, not into mDirtyFlags.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(sourceTypeViewModelItemGetSourceType1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // This block and the next two follow the same pattern for their own bit: take the
            // observable from the view model, re-register its slot, then read its current value.
            // The value stays null when either the view model or the observable is missing.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeAndAction
                        viewModelTimeAndAction = viewModel.timeAndAction;
                    }
                    updateRegistration(2, viewModelTimeAndAction);


                    if (viewModelTimeAndAction != null) {
                        // read viewModel.timeAndAction.get()
                        viewModelTimeAndActionGet = viewModelTimeAndAction.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondPrice
                        viewModelSecondPrice = viewModel.secondPrice;
                    }
                    updateRegistration(3, viewModelSecondPrice);


                    if (viewModelSecondPrice != null) {
                        // read viewModel.secondPrice.get()
                        viewModelSecondPriceGet = viewModelSecondPrice.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstPrice
                        viewModelFirstPrice = viewModel.firstPrice;
                    }
                    updateRegistration(4, viewModelFirstPrice);


                    if (viewModelFirstPrice != null) {
                        // read viewModel.firstPrice.get()
                        viewModelFirstPriceGet = viewModelFirstPrice.get();
                    }
            }
        }
        // type stays null unless an item-related bit is set, and it is used only under that same
        // mask.
        java.lang.String type = null;

        if ((dirtyFlags & 0xc2L) != 0) {

                // A source type of 1 gets the first label; any other value, including a missing
                // item, gets the second.
                if(sourceTypeViewModelItemGetSourceType1) {
                        type = "二手房";
                }
                else {
                        type = "新房";
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The image and the tags go through ShopBindingAdapter. houseLocation shows the item's
            // displayName, and mboundView3 shows the chosen label.
            ShopBindingAdapter.setPotrait(this.houseImage, coverImageViewModelItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseLocation, displayNameViewModelItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, type);
            ShopBindingAdapter.setShopSecondHandHouseTag(this.mboundView8, tagsViewModelItemGetTags);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // housePrice shows firstPrice; mboundView7 below shows secondPrice.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.housePrice, viewModelFirstPriceGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // houseStructure shows the district text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseStructure, viewModelDistrictGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on a full refresh, since it never changes.
            this.mboundView0.setOnClickListener(mOnClickCallback);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeAndActionGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSecondPriceGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so a newly set event applies without a rebind. With
        // no event, the click does nothing. sourceId is not checked.
        com.prinonia.agent.xf.shop.event.ShopCustomerFootPrintEvent itemEvent = mItemEvent;
        com.prinonia.agent.xf.shop.viewmodel.ShopCustomerFootPrintVM viewModel = mViewModel;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;



        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {


            itemEvent.onClick(callbackArg_0, viewModel);
        }
    }
    @NonNull
    public static ItemShopCustomerDetailFootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopCustomerDetailFootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root when attachToRoot is true.
        return DataBindingUtil.<ItemShopCustomerDetailFootprintBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.item_shop_customer_detail_footprint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopCustomerDetailFootprintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopCustomerDetailFootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check below.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.item_shop_customer_detail_footprint, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopCustomerDetailFootprintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopCustomerDetailFootprintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view's tag does not match
        // this layout's tag.
        if (!"layout/item_shop_customer_detail_footprint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopCustomerDetailFootprintBinding(bindingComponent, view);
    }
}
