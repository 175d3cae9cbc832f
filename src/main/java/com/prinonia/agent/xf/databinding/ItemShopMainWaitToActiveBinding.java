/*
 * Binds a "wait to active" row whose root LinearLayout both shows or hides itself and handles
 * clicks. Visibility follows the view model's `modelVisible` ObservableBoolean: VISIBLE when true,
 * GONE otherwise. A click calls `onClick` on the item event with the view model. Changes set bits
 * in `mDirtyFlags`, and `executeBindings` consumes them in one locked snapshot.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.shop.event.ShopMainWaitToActiveEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainWaitToActiveVM;

public class ItemShopMainWaitToActiveBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private ShopMainWaitToActiveEvent mItemEvent;
    @Nullable
    private ShopMainWaitToActiveVM mViewModel;
    /**
     * Bits: 0x1 means the observed `modelVisible` changed, 0x2 the event changed, 0x4 the view
     * model changed, and 0x8 a full invalidate happened.
     */
    private long mDirtyFlags = -1L;

    public ItemShopMainWaitToActiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Only one bound view exists, the root at index 0, which is why visibility and the click
        // listener target the same view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone reaches both the listener branch and the 0xd visibility branch, so one
            // invalidate refreshes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and neither field changes.
        if (338 == variableId) {
            setItemEvent((ShopMainWaitToActiveEvent) variable);
        } else if (698 == variableId) {
            setViewModel((ShopMainWaitToActiveVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemEvent(@Nullable ShopMainWaitToActiveEvent itemEvent) {
        this.mItemEvent = itemEvent;
        synchronized (this) {
            // 0x2 is outside every mask checked in `executeBindings`, so a new event redraws
            // nothing. The click handler picks it up by reading the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Nullable
    public ShopMainWaitToActiveEvent getItemEvent() {
        return mItemEvent;
    }

    public void setViewModel(@Nullable ShopMainWaitToActiveVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public ShopMainWaitToActiveVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 matches `updateRegistration(0, viewModelModelVisible)`, the only
                // registration this binding makes.
                return onChangeViewModelModelVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelModelVisible(android.databinding.ObservableBoolean ViewModelModelVisible, int fieldId) {
        // Only field id 0 marks visibility dirty; any other id returns false, and no rebind is
        // requested.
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
        synchronized (this) {
            // Snapshot-and-clear keeps a concurrent setter's bits for the next pass instead of
            // discarding them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelModelVisibleGet = false;
        int viewModelModelVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelModelVisible = null;
        com.prinonia.agent.xf.shop.event.ShopMainWaitToActiveEvent itemEvent = mItemEvent;
        com.prinonia.agent.xf.shop.viewmodel.ShopMainWaitToActiveVM viewModel = mViewModel;

        // 0xd covers 0x1, 0x4 and 0x8. If `modelVisible` flips, 0x1 & 0xd = 0x1, so the value is
        // re-read and applied.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelVisible
                    viewModelModelVisible = viewModel.modelVisible;
                }
                // Moves slot 0 to the current `modelVisible`, so a replaced view model's old
                // observable stops triggering rebinds.
                updateRegistration(0, viewModelModelVisible);


                // A missing view model or observable leaves the value false, and the row becomes
                // GONE.
                if (viewModelModelVisible != null) {
                    // read viewModel.modelVisible.get()
                    viewModelModelVisibleGet = viewModelModelVisible.get();
                }


                // read viewModel.modelVisible.get() ? View.VISIBLE : View.GONE
                viewModelModelVisibleViewVISIBLEViewGONE = ((viewModelModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelModelVisibleGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Attached only on a full invalidate; the listener object is fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback120);
        }
        // Because the listener and visibility share the root, a GONE row also cannot receive
        // clicks.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelModelVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainWaitToActiveVM viewModel = mViewModel;
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopMainWaitToActiveEvent itemEvent = mItemEvent;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                // The click is ignored without an event, while a null view model is still passed
                // to `onClick`.
                if (itemEventJavaLangObjectNull) {




                    itemEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemShopMainWaitToActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the parent supplies layout params and is attached to
        // only when `attachToRoot` is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainWaitToActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemShopMainWaitToActiveBinding)DataBindingUtil.<ItemShopMainWaitToActiveBinding>inflate(inflater, R.layout.item_shop_main_wait_to_active, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopMainWaitToActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainWaitToActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the same tag check as `bind`.
        return bind(inflater.inflate(R.layout.item_shop_main_wait_to_active, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopMainWaitToActiveBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainWaitToActiveBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag throws, reporting
        // the tag found.
        if (!"layout/item_shop_main_wait_to_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopMainWaitToActiveBinding(bindingComponent, view);
    }
}
