/*
 * Binds one selectable row that shows a cell name and a cell address from a VideoChooseEsfItemVM,
 * and passes a tap on the row to a VideoChooseEsfItemEvent along with that view model. Setters and
 * changes to the two observed ObservableFields only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock, and touches only the text views
 * whose bits are set. Slot 0 watches cellAddress and slot 1 watches cellName, and they mark bits
 * 0x1 and 0x2.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.video.event.VideoChooseEsfItemEvent;
import com.prinonia.agent.xf.video.viewmodel.VideoChooseEsfItemVM;

public class ItemVideoChooseEsfBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Index 0 is the row that gets the click listener, 1 shows cellName and 2 shows cellAddress.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private VideoChooseEsfItemEvent mItemEvent;
    @Nullable
    private VideoChooseEsfItemVM mViewModel;

    /**
     * Bits of pending work: 0x1 for cellAddress, 0x2 for cellName, 0x4 for the item event, 0x8 for
     * the view model and 0x10 for a full rebind; the initial -1 is replaced by 0x10 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoChooseEsfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // 2 observable slots, one for cellAddress and one for cellName.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // listeners

        mCallback94 = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            // 0x10 falls in every mask executeBindings tests, so this one bit refreshes both texts
            // and reattaches the listener.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 338 goes to the item event and 698 to the view model; any other id returns false, and a
        // value of the wrong type fails at the cast.
        if (338 == variableId) {

            setItemEvent((VideoChooseEsfItemEvent) variable);
        }else if (698 == variableId) {

            setViewModel((VideoChooseEsfItemVM) variable);
        }
        else {

            variableSet = false;
        }

        return variableSet;
    }

    public void setItemEvent(@Nullable VideoChooseEsfItemEvent ItemEvent) {

        this.mItemEvent = ItemEvent;

        synchronized(this) {

            // 0x4 is in no mask that executeBindings checks, so setting the event updates no view;
            // the click callback reads mItemEvent when the row is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Nullable
    public VideoChooseEsfItemEvent getItemEvent() {

        return mItemEvent;
    }

    public void setViewModel(@Nullable VideoChooseEsfItemVM ViewModel) {

        this.mViewModel = ViewModel;

        synchronized(this) {

            // 0x8 lies in both field masks, 0x19 and 0x1a, so a new view model rereads both fields
            // and moves both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public VideoChooseEsfItemVM getViewModel() {

        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slots match the updateRegistration calls: 0 for cellAddress and 1 for cellName; any
        // other slot reports no change.
        switch (localFieldId) {

            case 0 :

                return onChangeViewModelCellAddress((ObservableField<CharSequence>) object, fieldId);

            case 1 :

                return onChangeViewModelCellName((ObservableField<CharSequence>) object, fieldId);

        }

        return false;
    }
    private boolean onChangeViewModelCellAddress(ObservableField<CharSequence> ViewModelCellAddress, int fieldId) {

        // ObservableField.set reports its change with id 0; any other id leaves the flags alone
        // and returns false.
        if (fieldId != 0) {

            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelCellName(ObservableField<CharSequence> ViewModelCellName, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps any change that lands mid-bind for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.prinonia.agent.xf.video.event.VideoChooseEsfItemEvent itemEvent = mItemEvent;
        java.lang.CharSequence viewModelCellAddressGet = null;
        com.prinonia.agent.xf.video.viewmodel.VideoChooseEsfItemVM viewModel = mViewModel;
        java.lang.CharSequence viewModelCellNameGet = null;
        ObservableField<CharSequence> viewModelCellAddress = null;
        ObservableField<CharSequence> viewModelCellName = null;

        // 0x1b is the union of 0x19 (the cellAddress bit with the view model and full bits) and
        // 0x1a (the cellName bit with the same two). For example, a change to cellName alone gives
        // 0x2, so 0x1a matches and 0x19 does not, and only mboundView1 is rewritten.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cellAddress
                        viewModelCellAddress = viewModel.cellAddress;
                    }
                    // Keeps slot 0 watching whichever cellAddress field the current view model
                    // holds, so its later sets raise bit 0x1.
                    updateRegistration(0, viewModelCellAddress);

                    if (viewModelCellAddress != null) {
                        viewModelCellAddressGet = viewModelCellAddress.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cellName
                        viewModelCellName = viewModel.cellName;
                    }
                    updateRegistration(1, viewModelCellName);

                    if (viewModelCellName != null) {
                        viewModelCellNameGet = viewModelCellName.get();
                    }
            }
        }
        // The listener is attached only on a full rebind and stays in place afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCellNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCellAddressGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;
        // itemEvent
        com.prinonia.agent.xf.video.event.VideoChooseEsfItemEvent itemEvent = mItemEvent;
        // viewModel
        com.prinonia.agent.xf.video.viewmodel.VideoChooseEsfItemVM viewModel = mViewModel;



        // Locals pin both fields for the check and the call. When no item event is set the tap
        // does nothing, and viewModel may be null. sourceId is not read, since mCallback94, with
        // id 1, is the only callback.
        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {




            itemEvent.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static ItemVideoChooseEsfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoChooseEsfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemVideoChooseEsfBinding>inflate(inflater, R.layout.item_video_choose_esf, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVideoChooseEsfBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoChooseEsfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflated without a parent and then passed through bind, so it gets the same tag check.
        return bind(inflater.inflate(R.layout.item_video_choose_esf, null, false), bindingComponent);
    }
    @NonNull
    public static ItemVideoChooseEsfBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoChooseEsfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Refuses any view whose tag is not this layout's root tag, and names the tag it found.
        if (!"layout/item_video_choose_esf_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoChooseEsfBinding(bindingComponent, view);
    }
}
