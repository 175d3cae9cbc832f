/*
 * Binds one share row: the root LinearLayout's visibility follows the view model's `visible`
 * ObservableBoolean (shown when true, GONE otherwise), and the row's two TextViews forward clicks.
 * Setters and observable changes OR bits into `mDirtyFlags` and request a rebind.
 * `executeBindings` then takes and clears those bits under the lock and updates only the views
 * whose bits are set. A click on the first text calls `showQRCode` on the item event, passing the
 * view model; a click on the second calls `shareToCustomer` on the view model. Both handlers read
 * the current fields at click time.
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
import com.prinonia.agent.xf.shop.event.ShopMainShareEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainShareVM;

public class ItemShopMainShareBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private ShopMainShareEvent mItemEvent;
    @Nullable
    private ShopMainShareVM mViewModel;
    /**
     * Dirty bits: 0x1 means the observed `visible` value changed, 0x2 the item event was replaced,
     * 0x4 the view model was replaced, and 0x8 a full invalidate happened.
     */
    private long mDirtyFlags = -1L;

    public ItemShopMainShareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The layout carries exactly three bound views: index 0 is the root row and indexes 1 and
        // 2 are the clickable texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 1);
        mCallback130 = new OnClickListener(this, 2);
        // Runs the first binding pass, which attaches the click listeners and sets the initial
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x8 alone. That is still enough, because 0x8 falls
            // inside both the visibility mask (0xd) and the listener mask.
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
        // Variable id 338 carries the item event and 698 the view model. Any other id returns
        // false so the caller knows this binding ignored it.
        if (338 == variableId) {
            setItemEvent((ShopMainShareEvent) variable);
        } else if (698 == variableId) {
            setViewModel((ShopMainShareVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemEvent(@Nullable ShopMainShareEvent itemEvent) {
        this.mItemEvent = itemEvent;
        synchronized (this) {
            // Bit 0x2 falls in neither mask checked in `executeBindings`, so swapping the event
            // changes no view. The new event takes effect only because the click handler reads
            // `mItemEvent` when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Nullable
    public ShopMainShareEvent getItemEvent() {
        return mItemEvent;
    }

    public void setViewModel(@Nullable ShopMainShareVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public ShopMainShareVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the registration made by `updateRegistration(0, ...)` for
                // `viewModel.visible`; no other slots exist here.
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Only field id 0 marks visibility dirty. Any other id returns false, and no rebind
        // follows.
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
            // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisibleGet = false;
        com.prinonia.agent.xf.shop.event.ShopMainShareEvent itemEvent = mItemEvent;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        com.prinonia.agent.xf.shop.viewmodel.ShopMainShareVM viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelVisible = null;

        // 0xd is 0x1 | 0x4 | 0x8. For example, `setViewModel` sets 0x4, and 0x4 & 0xd = 0x4, so
        // visibility is recomputed; `setItemEvent` alone sets 0x2, and 0x2 & 0xd = 0, so it is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                // Points slot 0 at the current view model's observable, so a replaced view model's
                // old boolean no longer drives this row.
                updateRegistration(0, viewModelVisible);


                // With no view model, or a null `visible`, the value stays false, and the row is
                // set to GONE.
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }


                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback129);
            this.mboundView2.setOnClickListener(mCallback130);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            // The first text's click is dropped when no item event is set, but `showQRCode` still
            // runs if only the view model is null and receives it as null.
            case 1: {
                // localize variables for thread safety
                // itemEvent
                com.prinonia.agent.xf.shop.event.ShopMainShareEvent itemEvent = mItemEvent;
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainShareVM viewModel = mViewModel;
                // itemEvent != null
                boolean itemEventJavaLangObjectNull = false;



                itemEventJavaLangObjectNull = (itemEvent) != (null);
                if (itemEventJavaLangObjectNull) {




                    itemEvent.showQRCode(callbackArg_0, viewModel);
                }
                break;
            }
            // The second text's click depends only on the view model; the item event is not
            // consulted.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.prinonia.agent.xf.shop.viewmodel.ShopMainShareVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.shareToCustomer(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemShopMainShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and `attachToRoot` false, the parent only supplies layout params; the
        // default binding component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemShopMainShareBinding)DataBindingUtil.<ItemShopMainShareBinding>inflate(inflater, R.layout.item_shop_main_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopMainShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then
        // validates it through `bind`.
        return bind(inflater.inflate(R.layout.item_shop_main_share, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopMainShareBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainShareBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view inflated from any other layout is
        // rejected with its actual tag in the message.
        if (!"layout/item_shop_main_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopMainShareBinding(bindingComponent, view);
    }
}
