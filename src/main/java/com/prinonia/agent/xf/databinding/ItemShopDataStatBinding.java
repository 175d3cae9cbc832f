/*
 * Binds a shop data-statistics list row to a ShopDataStatListItemVM and a ShopDataStatItemEvent.
 * The view model's mItemOf field supplies a customer's name, portrait, last action and that
 * action's date, plus a callAble flag that shows or hides mboundView3 and the mboundView6 icon.
 * The portrait load also uses the view model's getDefaultId() value. Setters and field-change
 * notices only set bits in mDirtyFlags and request a rebind, and executeBindings reads and clears
 * those bits and writes the views. Two click callbacks share one dispatcher: a tap on the whole
 * row calls lookCustomerDetail and a tap on mboundView6 calls onClick, each with the current view
 * model.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.mvvmcomponent.adapter.ImageBindingAdapter;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.agent.xf.shop.event.ShopDataStatItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopDataStatListItemVM;

public class ItemShopDataStatBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Source id 1, attached to the root FrameLayout. Its click reaches case 1 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    /**
     * Source id 2, attached to mboundView6. Its click reaches case 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    // views
    @NonNull
    public final TextView itemShopDataStatNameTV;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RoundedImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    // variables
    @Nullable
    private ShopDataStatItemEvent mItemEvent;
    @Nullable
    private ShopDataStatListItemVM mViewModel;
    /**
     * Bit layout: 0x1 means mItemOf's value changed, 0x2 means itemEvent was set, 0x4 means
     * viewModel was set, and 0x8 means full invalidation. -1 keeps every bit set until the
     * constructor's invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemShopDataStatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, slot 0, which holds the view model's mItemOf.
        super(bindingComponent, root, 1);
        // The 7 tagged views come back indexed 0 to 6, and each has its mapping tag cleared after
        // the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemShopDataStatNameTV = (TextView) bindings[2];
        this.itemShopDataStatNameTV.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback170 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Distinct source ids let the single dispatcher tell the row click apart from the icon
        // click.
        mCallback171 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets 0x8 so the first pass fills every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 passes both the 0xd value check and the 0x8 listener
            // check.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, even 0x2 alone, which leads to a pass that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Known ids go to the typed setters, where an object of the wrong type fails the cast. Any
        // other id returns false.
        if (338 == variableId) {
            setItemEvent((ShopDataStatItemEvent) variable);
        } else if (698 == variableId) {
            setViewModel((ShopDataStatListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemEvent(@Nullable ShopDataStatItemEvent itemEvent) {
        // 0x2 is not in the 0xd mask, so a new event takes effect only through the click
        // callbacks, which read mItemEvent when the click happens.
        this.mItemEvent = itemEvent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Nullable
    public ShopDataStatItemEvent getItemEvent() {
        return mItemEvent;
    }

    public void setViewModel(@Nullable ShopDataStatListItemVM viewModel) {
        // 0x4 makes the next pass re-read mItemOf, the default id and every displayed value.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public ShopDataStatListItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is whichever mItemOf field was last registered in executeBindings.
                return onChangeViewModelMItemOf((ObservableField<ShopCustomBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMItemOf(ObservableField<ShopCustomBean> ViewModelMItemOf, int fieldId) {
        // ObservableField.set notifies with id 0, the whole-value id, which sets 0x1. Any other id
        // is ignored.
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
        int callAbleVisibility = 0;
        String viewModelMItemOfGetportrait = null;
        java.lang.String viewModelMItemOfGetlastAction = null;
        int viewModelDefaultId = 0;
        String viewModelMItemOfGetlastActionDate = null;
        String viewModelMItemOfGetcustName = null;
        boolean viewModelMItemOfGetcallAble = false;
        com.prinonia.agent.xf.shop.event.ShopDataStatItemEvent itemEvent = mItemEvent;
        com.prinonia.agent.xf.shop.viewmodel.ShopDataStatListItemVM viewModel = mViewModel;
        com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean viewModelMItemOfGet = null;
        android.databinding.ObservableField<ShopCustomBean> viewModelMItemOf = null;

        // Reading and clearing under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            // Read and clear dirty flags
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // 0xd is 0x1 | 0x4 | 0x8. For example, a new bean set on mItemOf gives flags 0x1, and 0x1
        // & 0xd is 1, so every value is rewritten. But 0x1 & 0x8 is 0, so the listeners are left
        // as they are.
        if ((dirtyFlags & 0xdL) != 0) {



            if (viewModel != null) {
                // read viewModel.mItemOf
                viewModelMItemOf = viewModel.mItemOf;
            }
            // Called with null as well, so slot 0 always tracks the current view model's field.
            updateRegistration(0, viewModelMItemOf);
            if (viewModelMItemOf != null) {
                // read viewModel.mItemOf.get()
                viewModelMItemOfGet = viewModelMItemOf.get();
            }

            // The default id is read from the view model even when mItemOf or its bean is null.
            // With no view model it stays 0.
            if (viewModel != null) {
                // read viewModel.getDefaultId()
                viewModelDefaultId = viewModel.getDefaultId();
            }

            // A missing bean leaves every text and the portrait null, and callAble false.
            if (viewModelMItemOfGet != null) {
                // read viewModel.mItemOf.get().custName
                viewModelMItemOfGetcustName = viewModelMItemOfGet.getCustName();
                // read viewModel.mItemOf.get().lastActionDate
                viewModelMItemOfGetlastActionDate = viewModelMItemOfGet.getLastActionDate();
                // read viewModel.mItemOf.get().callAble
                viewModelMItemOfGetcallAble = viewModelMItemOfGet.isCallAble();
                // read viewModel.mItemOf.get().lastAction
                viewModelMItemOfGetlastAction = viewModelMItemOfGet.getLastAction();
                // read viewModel.mItemOf.get().portrait
                viewModelMItemOfGetportrait = viewModelMItemOfGet.getPortrait();
            }

            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelMItemOfGetcallAble) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.mItemOf.get().callAble ? View.VISIBLE : View.GONE
                callAbleVisibility = ((viewModelMItemOfGetcallAble) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.itemShopDataStatNameTV, viewModelMItemOfGetcustName);
            // The portrait URL and the view model's default id go together to
            // ImageBindingAdapter.loadImage.
            ImageBindingAdapter.loadImage(this.mboundView1, viewModelMItemOfGetportrait, viewModelDefaultId);
            this.mboundView3.setVisibility(callAbleVisibility);
            // The date text is passed to ShopBindingAdapter.makeTextShopCustDate rather than set
            // directly.
            ShopBindingAdapter.makeTextShopCustDate(this.mboundView4, viewModelMItemOfGetlastActionDate);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelMItemOfGetlastAction);
            this.mboundView6.setVisibility(callAbleVisibility);
        }
        // The listeners are fixed objects, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback170);
            this.mboundView6.setOnClickListener(mCallback171);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId matches the id given to each callback in the constructor. Unknown ids match no
        // case and do nothing.
        switch(sourceId) {
            case 1: {
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopDataStatItemEvent itemEvent = mItemEvent;
                // itemEventJavaLangObjectNull
                boolean itemEventJavaLangObjectNull = false;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopDataStatListItemVM viewModel = mViewModel;



                // The fields are read at click time. With no event set, the row click is dropped.
                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {


                    // A row tap goes to lookCustomerDetail with the clicked view and the current
                    // view model, which may be null.
                    itemEvent.lookCustomerDetail(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopDataStatItemEvent itemEvent = mItemEvent;
                // itemEventJavaLangObjectNull
                boolean itemEventJavaLangObjectNull = false;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopDataStatListItemVM viewModel = mViewModel;



                // The icon tap uses the same null guard, so a null event drops it.
                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {


                    // The icon tap goes to onClick with the clicked view and the current view
                    // model.
                    itemEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemShopDataStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopDataStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root only when attachToRoot is true.
        return (ItemShopDataStatBinding)DataBindingUtil.<ItemShopDataStatBinding>inflate(inflater, R.layout.item_shop_data_stat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopDataStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopDataStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.item_shop_data_stat, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopDataStatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopDataStatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the expected layout tag, including a null tag, throws RuntimeException
        // and no binding is created.
        if (!"layout/item_shop_data_stat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopDataStatBinding(bindingComponent, view);
    }
}
