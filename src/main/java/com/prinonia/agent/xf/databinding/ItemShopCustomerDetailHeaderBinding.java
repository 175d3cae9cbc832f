/*
 * Binds a customer-detail header row to a ShopCustomerDetailHeaderVM and a
 * ShopCustomerDetailHeaderEvent. The view model's observable item supplies the customer's name,
 * which is shown in two text views, along with the mobile number, the portrait and a callAble flag
 * that shows or hides the call area and mboundView3. Setters and field-change notices only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * pushes values into the views. Clicks on callImg go through one callback, which hands the clicked
 * view and the current view model to the event object.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.agent.xf.shop.event.ShopCustomerDetailHeaderEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopCustomerDetailHeaderVM;
import com.prinonia.agent.xf.ui.widget.CircleImageView;

public class ItemShopCustomerDetailHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Click listener with source id 1. It routes clicks back to _internalCallbackOnClick and is
     * attached to callImg only in a pass where bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    // views
    @NonNull
    public final TextView agentName1Tv;
    @NonNull
    public final TextView agentNameTv;
    @NonNull
    public final TextView agentPhoneTv;
    @NonNull
    public final ImageView callImg;
    @NonNull
    public final RelativeLayout callLl;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView1;
    @NonNull
    private final View mboundView3;
    // variables
    @Nullable
    private ShopCustomerDetailHeaderEvent mItemEvent;
    @Nullable
    private ShopCustomerDetailHeaderVM mViewModel;
    /**
     * Bits: 0x1 means the observed item field changed, 0x2 means itemEvent was set, 0x4 means
     * viewModel was set, and 0x8 means full invalidation. Starting at -1 keeps every bit set until
     * the constructor's invalidateAll narrows it to 0x8. Every access is synchronized on this, so
     * the read-and-clear in executeBindings cannot lose bits set at the same moment.
     */
    private long mDirtyFlags = -1L;

    public ItemShopCustomerDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-field slot, slot 0, which is the slot used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the 8 tagged views of the layout into an array indexed 0 to 7. Each one is then
        // cast and has its mapping tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.agentName1Tv = (TextView) bindings[5];
        this.agentName1Tv.setTag(null);
        this.agentNameTv = (TextView) bindings[2];
        this.agentNameTv.setTag(null);
        this.agentPhoneTv = (TextView) bindings[6];
        this.agentPhoneTv.setTag(null);
        this.callImg = (ImageView) bindings[7];
        this.callImg.setTag(null);
        this.callLl = (RelativeLayout) bindings[4];
        this.callLl.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so that the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback111 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first pass writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x8 alone passes both the 0xd check
            // for view values and the 0x8 check for the listener, so one pass redoes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 from setItemEvent alone, even though
            // that bit by itself changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Known ids dispatch to the typed setters, and an object of the wrong type for a known id
        // fails the cast with ClassCastException. Any other id returns false, so the caller can
        // tell the variable does not belong to this binding.
        if (338 == variableId) {
            setItemEvent((ShopCustomerDetailHeaderEvent) variable);
        } else if (698 == variableId) {
            setViewModel((ShopCustomerDetailHeaderVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemEvent(@Nullable ShopCustomerDetailHeaderEvent itemEvent) {
        // Bit 0x2 lies outside the 0xd mask used in executeBindings, so a new event changes no
        // view. Clicks still pick it up because the callback reads mItemEvent at click time.
        this.mItemEvent = itemEvent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Nullable
    public ShopCustomerDetailHeaderEvent getItemEvent() {
        return mItemEvent;
    }

    public void setViewModel(@Nullable ShopCustomerDetailHeaderVM viewModel) {
        // Bit 0x4 makes the next pass re-read item, re-register the observer and rewrite every
        // text, image and visibility value.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public ShopCustomerDetailHeaderVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the view model's item field, registered in executeBindings.
                return onChangeViewModelItem((ObservableField<ShopCustomBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItem(ObservableField<ShopCustomBean> ViewModelItem, int fieldId) {
        // ObservableField.set notifies with field id 0, the id for the whole value, so setting a
        // new customer bean sets bit 0x1. Any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelItemCustMobile = null;
        int callAbleVisibility = 0;
        boolean viewModelItemCallAble = false;
        String viewModelItemCustName = null;
        String viewModelItemPortrait = null;
        com.prinonia.agent.xf.shop.event.ShopCustomerDetailHeaderEvent itemEvent = mItemEvent;
        com.prinonia.agent.xf.shop.viewmodel.ShopCustomerDetailHeaderVM viewModel = mViewModel;
        android.databinding.ObservableField<ShopCustomBean> viewModelItem = null;
        com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean viewModelItemGet = null;

        // Reading and clearing under the lock lets bits set while this pass runs survive for the
        // next pass.
        synchronized (this) {
            // Read and clear dirty flags
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // 0xd is 0x1 | 0x4 | 0x8: a changed item field, a new view model, or full invalidation.
        // For example, setViewModel alone leaves 0x4, and 0x4 & 0xd is 4, so the values refresh;
        // but 0x4 & 0x8 is 0, so the listener is not reattached.
        if ((dirtyFlags & 0xdL) != 0) {



            if (viewModel != null) {
                // read viewModel.item
                viewModelItem = viewModel.item;
            }
            // Runs even when viewModelItem is null, so slot 0 always follows the current view
            // model's field, and a change on that field comes back as localFieldId 0.
            updateRegistration(0, viewModelItem);
            if (viewModelItem != null) {
                // read viewModel.item.get()
                viewModelItemGet = viewModelItem.get();
            }

            // With no view model, no item field or a null bean, the name, mobile and portrait stay
            // null and callAble stays false.
            if (viewModelItemGet != null) {
                // read viewModel.item.get().custName
                viewModelItemCustName = viewModelItemGet.getCustName();
                // read viewModel.item.get().callAble
                viewModelItemCallAble = viewModelItemGet.isCallAble();
                // read viewModel.item.get().custMobile
                viewModelItemCustMobile = viewModelItemGet.getCustMobile();
                // read viewModel.item.get().portrait
                viewModelItemPortrait = viewModelItemGet.getPortrait();
            }

            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelItemCallAble) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.item.get().callAble ? View.VISIBLE : View.GONE
                callAbleVisibility = ((viewModelItemCallAble) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both name views receive the same custName value.
            TextViewBindingAdapter.setText(this.agentName1Tv, viewModelItemCustName);
            TextViewBindingAdapter.setText(this.agentNameTv, viewModelItemCustName);
            TextViewBindingAdapter.setText(this.agentPhoneTv, viewModelItemCustMobile);
            this.callLl.setVisibility(callAbleVisibility);
            // Portrait loading is delegated to ShopBindingAdapter.setPotrait, which receives null
            // when there is no bean.
            ShopBindingAdapter.setPotrait(this.mboundView1, viewModelItemPortrait);
            this.mboundView3.setVisibility(callAbleVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation. The listener object never changes, so later
            // passes do not need to set it again.
            this.callImg.setOnClickListener(mCallback111);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Reads the fields at click time rather than at bind time, so the latest event and view
        // model are used. sourceId is not checked because this binding has only callback 1.
        com.prinonia.agent.xf.shop.event.ShopCustomerDetailHeaderEvent itemEvent = mItemEvent;
        // itemEventJavaLangObjectNull
        boolean itemEventJavaLangObjectNull = false;
        // viewModel
        com.prinonia.agent.xf.shop.viewmodel.ShopCustomerDetailHeaderVM viewModel = mViewModel;



        itemEventJavaLangObjectNull = (itemEvent) != (null);
        // With no event set, the click does nothing.
        if (itemEventJavaLangObjectNull) {


            itemEvent.onClick(callbackArg_0, viewModel);
        }
    }
    @NonNull
    public static ItemShopCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which attaches it to root when attachToRoot
        // is true and returns this binding type.
        return (ItemShopCustomerDetailHeaderBinding)DataBindingUtil.<ItemShopCustomerDetailHeaderBinding>inflate(inflater, R.layout.item_shop_customer_detail_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root view through bind.
        return bind(inflater.inflate(R.layout.item_shop_customer_detail_header, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopCustomerDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopCustomerDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the expected layout tag. Any other tag, including null, throws
        // RuntimeException before a binding is built.
        if (!"layout/item_shop_customer_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopCustomerDetailHeaderBinding(bindingComponent, view);
    }
}
