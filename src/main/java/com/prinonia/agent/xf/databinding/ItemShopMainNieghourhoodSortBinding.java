/*
 * Binds the item_shop_main_nieghourhood_sort layout to a ShopMainNieghourhoodVm and a
 * ShopMainCustomerEvent. It shows the district name in mboundView1 and passes mboundView3 to
 * ShopBindingAdapter with the view model's items, layout id and BR id. It hides mboundView4 when
 * the view model reports empty, and sends two clicks to the event object. This binding observes no
 * fields (zero slots, and onFieldChange always returns false), so its views refresh only after
 * setViewModel or invalidateAll sets a dirty bit. Setters mark bits and request a rebind;
 * executeBindings consumes them under the lock.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;

public class ItemShopMainNieghourhoodSortBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.prinonia.agent.xf.shop.event.ShopMainCustomerEvent mItemEvent;
    @Nullable
    private com.prinonia.agent.xf.shop.viewmodel.ShopMainNieghourhoodVm mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback210;
    @Nullable
    private final android.view.View.OnClickListener mCallback209;

    public ItemShopMainNieghourhoodSortBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable-field slots, which matches onFieldChange never handling any id.
        super(bindingComponent, root, 0);
        // Collects five bound views indexed 0 to 4; the casts below depend on each index holding
        // that widget type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback209 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks tested by executeBindings (0x6 and 0x4), so one pass
                // after this rebuilds text, children, visibility and listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 from setItemEvent also counts as pending even though no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing; a wrong object type for a known id fails at
        // the cast.
        boolean variableSet = true;
        // BR ids: 338 = itemEvent, 698 = viewModel
        if (338 == variableId) {
            setItemEvent((com.prinonia.agent.xf.shop.event.ShopMainCustomerEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((com.prinonia.agent.xf.shop.viewmodel.ShopMainNieghourhoodVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEvent(@Nullable com.prinonia.agent.xf.shop.event.ShopMainCustomerEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // Bit 0x1 appears in no executeBindings mask, since itemEvent is only read on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.shop.event.ShopMainCustomerEvent getItemEvent() {
        return mItemEvent;
    }

    public void setViewModel(@Nullable com.prinonia.agent.xf.shop.viewmodel.ShopMainNieghourhoodVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so the next pass re-reads every value taken from the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.shop.viewmodel.ShopMainNieghourhoodVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the setters' lock so changes made during the pass
            // schedule another one instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMmyCellDistrictName = null;
        com.prinonia.agent.xf.shop.event.ShopMainCustomerEvent itemEvent = mItemEvent;
        com.prinonia.agent.xf.shop.viewmodel.ShopMainNieghourhoodVm viewModel = mViewModel;
        int viewModelLayoutId = 0;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        java.util.List<com.prinonia.agent.xf.shop.viewmodel.NieghourthoodViewModel> viewModelItems = null;
        boolean viewModelIsEmpty = false;
        int viewModelBrId = 0;

        // Mask 0x6 combines 0x2 (a new view model) and 0x4 (invalidateAll).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the defaults stay: null text, layout id 0, BR id 0, null
                // items, and isEmpty false, which leaves mboundView4 visible.
                if (viewModel != null) {
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                    // read viewModel.myCellDistrictName
                    viewModelMmyCellDistrictName = viewModel.getMyCellDistrictName();
                    // read viewModel.empty
                    viewModelIsEmpty = viewModel.isEmpty();
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.brId
                    viewModelBrId = viewModel.getBrId();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.empty ? View.GONE : View.VISIBLE
                viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMmyCellDistrictName);
            // Hands mboundView3 as the container, together with the layout id, BR id and item list
            // read from the view model, to ShopBindingAdapter.bindViewGroupWithViewModel.
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView3, viewModelLayoutId, viewModelBrId, viewModelItems);
            // mboundView4 is also the click target for id 2, so an empty view model hides the
            // toNieghourhoodSort entry, and a view set to GONE takes no clicks.
            this.mboundView4.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the invalidateAll bit attaches listeners; both are final, so one attachment
            // holds for the binding's lifetime.
            this.mboundView2.setOnClickListener(mCallback209);
            this.mboundView4.setOnClickListener(mCallback210);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the current mItemEvent and mViewModel at click time; a null itemEvent drops the
        // click, while a null viewModel is still passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopMainCustomerEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainNieghourhoodVm viewModel = mViewModel;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source id 1 belongs to mboundView2.
                    itemEvent.toDistrictSort(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopMainCustomerEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainNieghourhoodVm viewModel = mViewModel;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    // Source id 2 belongs to mboundView4.
                    itemEvent.toNieghourhoodSort(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemShopMainNieghourhoodSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMainNieghourhoodSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id passed is this class's layout.
        return (ItemShopMainNieghourhoodSortBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_main_nieghourhood_sort, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShopMainNieghourhoodSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMainNieghourhoodSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then relies on bind for the root tag check.
        return bind(inflater.inflate(R.layout.item_shop_main_nieghourhood_sort, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopMainNieghourhoodSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMainNieghourhoodSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException that
        // reports the tag it found.
        if (!"layout/item_shop_main_nieghourhood_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopMainNieghourhoodSortBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemEvent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
