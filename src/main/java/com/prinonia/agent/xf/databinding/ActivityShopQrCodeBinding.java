/*
 * Connects the shop QR code layout to a ShopQRCodeVM and a ShopQRCodeEvent. Setters and changes to
 * the view model's observable url set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits, re-registers the url field for observation and hands its
 * current value to ShopBindingAdapter.setQRCodeUrlByByte for the image view. A click on the text
 * view goes through mCallback to _internalCallbackOnClick, which forwards it to the event along
 * with the view model. The included business card binding is invalidated, checked and executed
 * together with this one.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.agent.xf.shop.event.ShopQRCodeEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopQRCodeVM;

public class ActivityShopQrCodeBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * Slot 1, the FrameLayout, hosts the included item_shop_main_business_card layout, whose
     * binding is placed at slot 4 of the six-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the title bar's view id to slot 5 so that mapBindings finds it by id.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BaseTitleBar titleBar;
    /**
     * Child binding for the included card; invalidateAll, hasPendingBindings and executeBindings
     * each pass through to it.
     */
    @Nullable
    public final ItemShopMainBusinessCardBinding businessCard;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    private ShopQRCodeEvent mItemEvent;
    private ShopQRCodeVM mViewModel;
    /**
     * Has source id 1, is created in the constructor and is attached to mboundView3 only on the
     * initial bind.
     */
    private final OnClickListener mCallback;

    /* dirty flags
        0x1L: viewModel.url
        0x2L: businessCard
        0x4L: itemEvent
        0x8L: viewModel
        0x10L: initial bind
    */
    private long mDirtyFlags = -1L;
    static {
        // Six slots: 0 to 3 for the root and the three bound views, 4 for the included binding and
        // 5 for the title bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"item_shop_main_business_card"},
            new int[] {4},
            new int[] {R.layout.item_shop_main_business_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 5);
    }

    public ActivityShopQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observed-field slots, matching the cases in onFieldChange: 0 for
        // viewModel.url and 1 for businessCard.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each index must match the slot assigned in the static block, or the cast picks up the
        // wrong view.
        this.businessCard = (ItemShopMainBusinessCardBinding) bindings[4];
        setContainedBinding(this.businessCard);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view has its binding tag cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleBar = (BaseTitleBar) bindings[5];
        setRootTag(root);
        // Built before invalidateAll, so the first executeBindings has a listener to attach.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x10 is enough for a full refresh, because both masks tested in
                // executeBindings include 0x10.
                mDirtyFlags = 0x10L;
        }
        // Cascades to the included card so that it refreshes in the same pass.
        businessCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When no local flags are pending, the result depends on the included card.
        if (businessCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 338 selects itemEvent and 698 selects viewModel; any other id changes nothing and
        // returns false, signalling that the variable was not applied here.
        if (338 == variableId) {
            setItemEvent((ShopQRCodeEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((ShopQRCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEvent(@Nullable ShopQRCodeEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // itemEvent is read at click time rather than in executeBindings, so this bit only
            // schedules a pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public ShopQRCodeEvent getItemEvent() {
        return mItemEvent;
    }

    public void setViewModel(@Nullable ShopQRCodeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside the 0x19 mask, so the next pass re-reads viewModel.url.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public ShopQRCodeVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; an unknown slot returns
        // false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBusinessCard((ItemShopMainBusinessCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrl(ObservableField<String> ViewModelUrl, int fieldId) {
        // Only fieldId 0 marks the url dirty and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessCard(ItemShopMainBusinessCardBinding BusinessCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives later sets new bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopQRCodeEvent itemEvent = mItemEvent;
        ShopQRCodeVM viewModel = mViewModel;
        String viewModelUrlGet = null;
        ObservableField<String> viewModelUrl = null;

        // 0x19 is 0x1 (url) | 0x8 (viewModel) | 0x10 (initial bind). For example, setViewModel
        // leaves 0x8, and 0x8 & 0x19 = 0x8, so the url is re-read.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.url;
                }
                // Runs even when viewModelUrl is null, re-pointing slot 0 at the current field so
                // that later changes to it reach onChangeViewModelUrl.
                updateRegistration(0, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.url.get()
                    viewModelUrlGet = viewModelUrl.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // viewModelUrlGet stays null when the view model or its url field is null, and it is
            // passed on as null.
            ShopBindingAdapter.setQRCodeUrlByByte(this.mboundView2, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback never changes, so the listener is attached only once.
            this.mboundView3.setOnClickListener(mCallback);
        }
        // The included card's pending bindings run in the same pass, after this binding's own.
        executeBindingsOn(businessCard);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        ShopQRCodeEvent itemEvent = mItemEvent;
        ShopQRCodeVM viewModel = mViewModel;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;



        // With no itemEvent set, a click does nothing.
        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {




            // viewModel is passed as it stands when the click fires and may be null.
            itemEvent.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static ActivityShopQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate produces the binding for this layout, which is cast to this
        // type.
        return (ActivityShopQrCodeBinding) DataBindingUtil.inflate(inflater,
                com.quavanor.mobile.agent.R.layout.activity_shop_qr_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, then checked and bound by
        // bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_shop_qr_code, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityShopQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopQrCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws before a
        // binding is built.
        if (!"layout/activity_shop_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopQrCodeBinding(bindingComponent, view);
    }
}
