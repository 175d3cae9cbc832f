/*
 * Binds a new-house list row to a list-item view model and an event handler: an image, name,
 * price, location and structure text, a tag layout, and two action buttons. Five ObservableFields
 * on the view model are watched. Each change to one of them, and each setter call, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears the bits, reads only the
 * fields whose masks match, and writes the values into the matching views. Clicks on the content
 * area, the send button and the share button, and long clicks on the content area, are wired on
 * the setup pass and forwarded to the current handler together with the current view model.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavanor.mobile.base.widgets.FloatLayout;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.shop.event.MyNewHouseItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.MyNewHouseListItemVM;

public class ItemMyNewHouseListBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no binding expression, so they are found by id rather than by
        // tag. The numbers are their slots in the bindings array, placed after the ten tagged
        // views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_line, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.view.View divider;
    @Nullable
    private MyNewHouseItemEvent mItemEvent;
    @Nullable
    private MyNewHouseListItemVM mViewModel;
    /**
     * Pending-work bits, read and written under the lock on this object: 0x1 to 0x10 for the five
     * observed fields, 0x20 the event, 0x40 the view model, 0x80 one-time setup, as listed in the
     * mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout firstLine;
    @NonNull
    public final android.widget.TextView housePrice;
    @NonNull
    public final android.widget.ImageView loupanImage;
    @NonNull
    public final android.widget.TextView loupanLocation;
    @NonNull
    public final android.widget.TextView loupanName;
    @NonNull
    private final android.widget.TextView structureAreaText;
    @NonNull
    private final FloatLayout tagsLayout;
    /**
     * All four listener objects point back at this binding and differ only in the source id they
     * pass to the callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mSendToCustomerCallback;
    @NonNull
    private final android.widget.TextView sendToCustomerView;
    @Nullable
    private final android.view.View.OnClickListener mItemClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mShareCallback;
    @NonNull
    private final android.widget.TextView shareView;
    @Nullable
    private final android.view.View.OnLongClickListener mItemLongClickCallback;

    public ItemMyNewHouseListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, one for each local id 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Twelve slots: the ten tagged views plus the two id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // The two id-only views keep their tags; only the tagged views have their tags cleared
        // below.
        this.divider = (android.view.View) bindings[11];
        this.firstLine = (android.widget.LinearLayout) bindings[10];
        this.housePrice = (android.widget.TextView) bindings[4];
        this.housePrice.setTag(null);
        this.loupanImage = (android.widget.ImageView) bindings[2];
        this.loupanImage.setTag(null);
        this.loupanLocation = (android.widget.TextView) bindings[5];
        this.loupanLocation.setTag(null);
        this.loupanName = (android.widget.TextView) bindings[3];
        this.loupanName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.structureAreaText = (android.widget.TextView) bindings[6];
        this.structureAreaText.setTag(null);
        // The tag layout is held as FloatLayout so the tags adapter in executeBindings can fill
        // it.
        this.tagsLayout = (com.quavanor.mobile.base.widgets.FloatLayout) bindings[7];
        this.tagsLayout.setTag(null);
        this.sendToCustomerView = (android.widget.TextView) bindings[8];
        this.sendToCustomerView.setTag(null);
        this.shareView = (android.widget.TextView) bindings[9];
        this.shareView.setTag(null);
        setRootTag(root);
        // listeners
        mSendToCustomerCallback = new OnClickListener(this, 3);
        mItemClickCallback = new OnClickListener(this, 1);
        mShareCallback = new OnClickListener(this, 4);
        mItemLongClickCallback = new OnLongClickListener(this, 2);
        // Starts with only the setup bit. Every mask in executeBindings contains that bit, so the
        // first pass reads all five fields and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, since 0x80 already brings in every field read and the
                // listener setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including 0x20, which no view update uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each of the two accepted variable ids to its setter; any other id returns false
        // and leaves the binding unchanged.
        boolean variableSet = true;
        if (338 == variableId) {
            setItemEvent((MyNewHouseItemEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((MyNewHouseListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEvent(@Nullable MyNewHouseItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // 0x20 is in no executeBindings mask. Only the callbacks read the handler, and they
            // read it when the event happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public MyNewHouseItemEvent getItemEvent() {
        return mItemEvent;
    }
    public void setViewModel(@Nullable MyNewHouseListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every field mask, so a new view model rereads all five fields and moves
            // all five registrations to its own ObservableFields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public MyNewHouseListItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings; any id outside 0 to 4
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStructureAndArea((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDistrictAndUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMyStorePropertyEntity((android.databinding.ObservableField<com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStructureAndArea(android.databinding.ObservableField<java.lang.String> ViewModelStructureAndArea, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitPrice(android.databinding.ObservableField<java.lang.String> ViewModelUnitPrice, int fieldId) {
        // Same rule, marking the price bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistrictAndUnit(android.databinding.ObservableField<java.lang.String> ViewModelDistrictAndUnit, int fieldId) {
        // Same rule, marking the name-text bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        // Same rule, marking the location bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyStorePropertyEntity(android.databinding.ObservableField<com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity> ViewModelMyStorePropertyEntity, int fieldId) {
        // Same rule, marking the entity bit 0x10, which drives both the image and the tags.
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
        // Taking and zeroing the flags in one locked step means a change made during the view
        // writes keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelMyStorePropertyEntityTags = null;
        com.prinonia.agent.xf.shop.event.MyNewHouseItemEvent itemEvent = mItemEvent;
        java.lang.String viewModelMyStorePropertyEntityHouseImage = null;
        int viewModelMyStorePropertyEntityDefaultId = 0;
        java.lang.String viewModelDistrictAndUnitGet = null;
        java.lang.String viewModelStructureAndAreaGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDistrictAndUnit = null;
        android.databinding.ObservableField<java.lang.String> viewModelStructureAndArea = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnitPrice = null;
        java.lang.String viewModelLocationGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        java.lang.String viewModelUnitPriceGet = null;
        android.databinding.ObservableField<com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity> viewModelMyStorePropertyEntity = null;
        com.prinonia.agent.xf.shop.viewmodel.MyNewHouseListItemVM viewModel = mViewModel;
        com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity viewModelMyStorePropertyEntityGet = null;

        // 0xdf is every bit except the event bit 0x20, so setting only the handler skips all
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each block's mask is its own field bit plus 0x40 and 0x80. Example: a unitPrice
            // change gives flags 0x2, which matches only 0xc2, so only the price is reread and
            // only housePrice is written below.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.structureAndArea
                            viewModelStructureAndArea = viewModel.structureAndArea;
                        }
                        // Registered even when null, so slot 0 follows the current view model's
                        // field and not an earlier one.
                        updateRegistration(0, viewModelStructureAndArea);


                        if (viewModelStructureAndArea != null) {
                            // read viewModel.structureAndArea.get()
                            viewModelStructureAndAreaGet = viewModelStructureAndArea.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.unitPrice
                            viewModelUnitPrice = viewModel.unitPrice;
                        }
                        // Slot 1 matches case 1 in onFieldChange, so a later price change sets
                        // 0x2.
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
                        // Slot 2 matches case 2; its value is written into loupanName below.
                        updateRegistration(2, viewModelDistrictAndUnit);


                        if (viewModelDistrictAndUnit != null) {
                            // read viewModel.districtAndUnit.get()
                            viewModelDistrictAndUnitGet = viewModelDistrictAndUnit.get();
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.location
                            viewModelLocation = viewModel.location;
                        }
                        // Slot 3 matches case 3, feeding loupanLocation.
                        updateRegistration(3, viewModelLocation);


                        if (viewModelLocation != null) {
                            // read viewModel.location.get()
                            viewModelLocationGet = viewModelLocation.get();
                        }
            }
            // Image and tags share one mask, so a change to the entity field or a new view model
            // reloads both together.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDefaultId()
                            viewModelMyStorePropertyEntityDefaultId = viewModel.getDefaultId();
                            // read viewModel.myStorePropertyEntity
                            viewModelMyStorePropertyEntity = viewModel.myStorePropertyEntity;
                        }
                        // Observes the field that holds the entity, so replacing the whole entity
                        // dirties 0x10. A change inside the current entity, such as edits to its
                        // tags list, does not set this bit.
                        updateRegistration(4, viewModelMyStorePropertyEntity);


                        if (viewModelMyStorePropertyEntity != null) {
                            // read viewModel.myStorePropertyEntity.get()
                            viewModelMyStorePropertyEntityGet = viewModelMyStorePropertyEntity.get();
                        }


                        // With no entity, image and tags stay null and are still passed to the
                        // adapters below.
                        if (viewModelMyStorePropertyEntityGet != null) {
                            // read viewModel.myStorePropertyEntity.get().houseImage
                            viewModelMyStorePropertyEntityHouseImage = viewModelMyStorePropertyEntityGet.houseImage;
                            // read viewModel.myStorePropertyEntity.get().tags
                            viewModelMyStorePropertyEntityTags = viewModelMyStorePropertyEntityGet.tags;
                        }
            }
        }
        // Each write uses the same mask as its read block, so a view is written only in passes
        // that computed its value.
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.housePrice, viewModelUnitPriceGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Receives the image value and the default id from the same pass, so they always refer
            // to the same view model.
            com.quavanor.mobile.mvvmcomponent.adapter.ImageBindingAdapter.loadImage(this.loupanImage, viewModelMyStorePropertyEntityHouseImage, viewModelMyStorePropertyEntityDefaultId);
            // Receives the entity's tags list, or null when there is no entity or no view model.
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.setShopNewHouseTags(this.tagsLayout, viewModelMyStorePropertyEntityTags);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loupanLocation, viewModelLocationGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loupanName, viewModelDistrictAndUnitGet);
        }
        // Listeners are attached only on passes that carry the setup bit, that is, the first pass
        // and any pass after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.contentLayout.setOnClickListener(mItemClickCallback);
            this.contentLayout.setOnLongClickListener(mItemLongClickCallback);
            this.sendToCustomerView.setOnClickListener(mSendToCustomerCallback);
            this.shareView.setOnClickListener(mShareCallback);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Writes the structure text under mask 0xc1, matching the read block for slot 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.structureAreaText, viewModelStructureAndAreaGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case copies the handler and view model into locals, so both come from the same
        // moment. A null handler drops the click; a null view model is passed on as it is.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // itemEvent
                com.prinonia.agent.xf.shop.event.MyNewHouseItemEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.MyNewHouseListItemVM viewModel = mViewModel;
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source 3, the send-to-customer button.
                    itemEvent.sendToCustomer(callbackArg_0, viewModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // itemEvent
                com.prinonia.agent.xf.shop.event.MyNewHouseItemEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.MyNewHouseListItemVM viewModel = mViewModel;
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source 1, a tap on the content area.
                    itemEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // itemEvent
                com.prinonia.agent.xf.shop.event.MyNewHouseItemEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.MyNewHouseListItemVM viewModel = mViewModel;
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source 4, the share button, goes to the handler's share method.
                    itemEvent.sendToWeChatPengYouQuan(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // itemEvent
        com.prinonia.agent.xf.shop.event.MyNewHouseItemEvent itemEvent = mItemEvent;
        // viewModel
        com.prinonia.agent.xf.shop.viewmodel.MyNewHouseListItemVM viewModel = mViewModel;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;



        // Returns the handler's own result, so the handler decides whether the long click is
        // consumed; with no handler the result is false and the press is not consumed.
        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {




            return itemEvent.onLongClick(callbackArg_0, viewModel);
        }
        return false;
    }
    @NonNull
    public static ItemMyNewHouseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyNewHouseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding for the layout.
        return android.databinding.DataBindingUtil.<ItemMyNewHouseListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.item_my_new_house_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyNewHouseListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyNewHouseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the result through the tag
        // check in bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.item_my_new_house_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyNewHouseListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyNewHouseListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws before a
        // binding is built.
        if (!"layout/item_my_new_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyNewHouseListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.structureAndArea
        flag 1 (0x2L): viewModel.unitPrice
        flag 2 (0x4L): viewModel.districtAndUnit
        flag 3 (0x8L): viewModel.location
        flag 4 (0x10L): viewModel.myStorePropertyEntity
        flag 5 (0x20L): itemEvent
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
