/*
 * Binds the item_shop_main_my_house layout to a ShopMainMyHouseVM and a ShopMainMyHouseEvent. Two
 * TextViews show the new-project and second-hand counts, read through
 * viewModel.myStoreAgentVo.get().getMyStoreStatDto(). Four views pass their clicks to the event
 * object. Setters and the observable-field callback only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose inputs changed. Instances come from the static inflate and bind methods, which
 * accept only a root view carrying this layout's tag.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;

public class ItemShopMainMyHouseBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent mItemEvent;
    @Nullable
    private com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;

    public ItemShopMainMyHouseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-field slot; slot 0 is used for viewModel.myStoreAgentVo by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the layout's seven bound views into an array indexed 0 to 6; each cast below
        // assumes that index holds that widget type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, leaving the view's tag free
        // once it is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback180 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback181 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback182 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback179 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the listener flag and schedules the first executeBindings, which attaches these
        // listeners and fills both counts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, yet nothing is lost: 0x8 & 0xd = 0x8 is nonzero, so
                // the next pass rebuilds the texts as well as the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 for itemEvent, counts as pending even when no view would
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without touching state; a known id with an object of the wrong
        // type fails at the cast.
        boolean variableSet = true;
        // BR ids: 338 = itemEvent, 698 = viewModel
        if (338 == variableId) {
            setItemEvent((com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEvent(@Nullable com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested by executeBindings, because itemEvent is only read
            // when a click arrives; the rebind requested here updates no views.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the itemEvent property (id 338) changed.
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent getItemEvent() {
        return mItemEvent;
    }

    public void setViewModel(@Nullable com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so the next pass reads the new view model's
            // myStoreAgentVo again and moves the slot-0 registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableField registered with updateRegistration(0, ...)
                // in executeBindings.
                return onChangeViewModelMyStoreAgentVo((android.databinding.ObservableField<com.prinonia.agent.xf.shop.entity.MyStoreAgentVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyStoreAgentVo(android.databinding.ObservableField<com.prinonia.agent.xf.shop.entity.MyStoreAgentVo> ViewModelMyStoreAgentVo, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableField.set reports. Marking 0x1
            // makes the next pass re-read the counts, and returning true lets the base class
            // schedule that pass; other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the same lock the setters use, so a change
            // arriving while views are being set raises fresh bits and another pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMmyStoreStatDtoNewProjectNumViewModelMyStoreA = null;
        com.prinonia.agent.xf.shop.entity.MyStoreStatVo viewModelMyStoreStatDto = null;
        java.lang.Integer viewModelMmyStoreStatDtoNewProjectNumViewModelMmyStor = null;
        java.lang.String viewModelMmyStoreStatDtoSecondHouseNumViewModelMyStoreA = null;
        com.prinonia.agent.xf.shop.entity.MyStoreAgentVo viewModelMyStoreAgentVoGet = null;
        java.lang.Integer viewModelMmyStoreStatDtoSecondHouseNumViewModelMmyStor = null;
        com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent itemEvent = mItemEvent;
        com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM viewModel = mViewModel;
        android.databinding.ObservableField<com.prinonia.agent.xf.shop.entity.MyStoreAgentVo> viewModelMyStoreAgentVo = null;
        int viewModelMmyStoreStatDtoNewProjectNumViewModel = 0;
        int viewModelMmyStoreStatDtoSecondHouseNumViewModel = 0;

        // Mask 0xd combines 0x1 (the observed agent value changed), 0x4 (a new view model) and 0x8
        // (invalidateAll).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.myStoreAgentVo
                    viewModelMyStoreAgentVo = viewModel.myStoreAgentVo;
                }
                // Moves the slot-0 listener to the current observable; when viewModel is null the
                // null drops the earlier registration, so an old view model's field stops marking
                // this binding dirty.
                updateRegistration(0, viewModelMyStoreAgentVo);


                if (viewModelMyStoreAgentVo != null) {
                    // read viewModel.myStoreAgentVo.get()
                    viewModelMyStoreAgentVoGet = viewModelMyStoreAgentVo.get();
                }


                // Any null link in the chain viewModel, myStoreAgentVo, get() or
                // getMyStoreStatDto() leaves both Integer locals null.
                if (viewModelMyStoreAgentVoGet != null) {
                    // read viewModel.myStoreAgentVo.get().myStoreStatDto
                    viewModelMyStoreStatDto = viewModelMyStoreAgentVoGet.getMyStoreStatDto();
                }


                if (viewModelMyStoreStatDto != null) {
                    // read viewModel.myStoreAgentVo.get().myStoreStatDto.newProjectNum
                    viewModelMmyStoreStatDtoNewProjectNumViewModelMmyStor = viewModelMyStoreStatDto.getNewProjectNum();
                    // read viewModel.myStoreAgentVo.get().myStoreStatDto.secondHouseNum
                    viewModelMmyStoreStatDtoSecondHouseNumViewModelMmyStor = viewModelMyStoreStatDto.getSecondHouseNum();
                }


                // safeUnbox turns a null Integer into 0, so a missing stats object shows "0"; a
                // getNewProjectNum of 12 gives "12" for mboundView2.
                viewModelMmyStoreStatDtoNewProjectNumViewModel = DynamicUtil.safeUnbox(viewModelMmyStoreStatDtoNewProjectNumViewModelMmyStor);
                viewModelMmyStoreStatDtoSecondHouseNumViewModel = DynamicUtil.safeUnbox(viewModelMmyStoreStatDtoSecondHouseNumViewModelMmyStor);


                viewModelMmyStoreStatDtoNewProjectNumViewModelMyStoreA = java.lang.String.valueOf(viewModelMmyStoreStatDtoNewProjectNumViewModel);
                viewModelMmyStoreStatDtoSecondHouseNumViewModelMyStoreA = java.lang.String.valueOf(viewModelMmyStoreStatDtoSecondHouseNumViewModel);
        }
        // Only invalidateAll raises 0x8. The four listener fields are final and never replaced, so
        // attaching them on that pass is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback179);
            this.mboundView3.setOnClickListener(mCallback180);
            this.mboundView4.setOnClickListener(mCallback181);
            this.mboundView6.setOnClickListener(mCallback182);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same 0xd mask that computed the strings, so these locals always hold
            // freshly computed values when used.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMmyStoreStatDtoNewProjectNumViewModelMyStoreA);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMmyStoreStatDtoSecondHouseNumViewModelMyStoreA);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mItemEvent and mViewModel when the click happens, not at bind time, so a later
        // setItemEvent takes effect without a rebind. A null itemEvent drops the click, while a
        // null viewModel is still passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM viewModel = mViewModel;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source id 1 belongs to mboundView1.
                    itemEvent.goToNewHouseLoupan(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM viewModel = mViewModel;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source id 2 belongs to mboundView3.
                    itemEvent.addLoupan(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM viewModel = mViewModel;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source id 3 belongs to mboundView4.
                    itemEvent.goToSecondHandHouse(callbackArg_0, viewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopMainMyHouseEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM viewModel = mViewModel;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source id 4 belongs to mboundView6.
                    itemEvent.addSecondHandHouse(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemShopMainMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMainMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; the cast holds because the
        // layout id is this class's layout.
        return (ItemShopMainMyHouseBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_main_my_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShopMainMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMainMyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check below still applies.
        return bind(inflater.inflate(R.layout.item_shop_main_my_house, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopMainMyHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMainMyHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here with a
        // RuntimeException naming the tag it found.
        if (!"layout/item_shop_main_my_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopMainMyHouseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myStoreAgentVo
        flag 1 (0x2L): itemEvent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
