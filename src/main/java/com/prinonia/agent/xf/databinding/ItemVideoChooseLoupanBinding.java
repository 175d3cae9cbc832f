/*
 * Binds one row layout to a VideoChooseLoupanItemVM and a VideoChooseLoupanItemEvent. The setters
 * store each variable, set a bit in mDirtyFlags and request a rebind. Changes to the view model's
 * houseVo ObservableField arrive through onFieldChange and set another bit. Each pass of
 * executeBindings takes and clears the bits to decide what to refresh: the name text shows
 * projectName with the city in parentheses, and the address text shows addr. A click on the root
 * layout goes through the OnClickListener callback to _internalCallbackOnClick, which hands the
 * clicked view and the current view model to the item event.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.video.event.VideoChooseLoupanItemEvent;
import com.prinonia.agent.xf.video.viewmodel.VideoChooseLoupanItemVM;

public class ItemVideoChooseLoupanBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private  final LinearLayout rootLayout;
    @NonNull
    private  final TextView nameTV;
    @NonNull
    private  final TextView addressTV;
    @Nullable
    private VideoChooseLoupanItemEvent mItemEvent;
    @Nullable
    private VideoChooseLoupanItemVM mViewModel;
    @Nullable
    private final View.OnClickListener onClickCallback;
    /**
     * Bit flags of pending work: 0x1 means the houseVo value changed, 0x2 the item event was set,
     * 0x4 the view model was set and 0x8 a full invalidation. The starting value of -1 lasts only
     * until the constructor calls invalidateAll, and each executeBindings pass resets it to 0.
     */
    private long mDirtyFlags = -1;
    public ItemVideoChooseLoupanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument tells the base class that this binding observes one field, the houseVo
        // ObservableField registered under local id 0 in executeBindings.
        super(bindingComponent, root, 1);
        // Collects the three tagged views of the layout into an array: index 0 is the root
        // LinearLayout, 1 the name text and 2 the address text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags used to find each view are cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        this.nameTV = (TextView) bindings[1];
        this.nameTV.setTag(null);
        this.addressTV = (TextView) bindings[2];
        this.addressTV.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickCallback = new OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every refresh mask in executeBindings
                // includes 0x8 on its own.
                mDirtyFlags = 0x8L;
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
        // Maps the numeric variable ids used by the layout to the typed setters: 338 to the item
        // event and 698 to the view model. An unknown id returns false and changes nothing, and an
        // object of the wrong type for a known id fails with ClassCastException.
        if (338 == variableId) {
            setItemEvent((VideoChooseLoupanItemEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((VideoChooseLoupanItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEvent(@Nullable VideoChooseLoupanItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // Bit 0x2 is not in any mask in executeBindings, so a new item event updates no view;
            // clicks read mItemEvent when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public VideoChooseLoupanItemEvent getItemEvent() {
        return mItemEvent;
    }
    public void setViewModel(@Nullable VideoChooseLoupanItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model makes the next pass re-read houseVo
            // and rewrite both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public VideoChooseLoupanItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the houseVo ObservableField registered in executeBindings, and any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHouseVo((ObservableField<HouseListView>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHouseVo(ObservableField<HouseListView> ViewModelHouseVo, int fieldId) {
        // Only field id 0, the whole-value change that an ObservableField reports from set(),
        // marks bit 0x1. Returning true lets the base class schedule a rebind, and returning false
        // skips it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive while the views
            // are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHouseVoProjectName2 = null;
        String viewModelHouseVoCity = null;
        String viewModelHouseVoAddr = null;
        VideoChooseLoupanItemEvent itemEvent = mItemEvent;
        VideoChooseLoupanItemVM viewModel = mViewModel;
        String viewModelHouseVoProjectName = null;
        ObservableField<HouseListView> viewModelHouseVo = null;
        HouseListView viewModelHouseVoGet = null;

        // Mask 0xd covers a houseVo change (0x1), a new view model (0x4) and a full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.houseVo
                    viewModelHouseVo = viewModel.houseVo;
                }
                // Moves the observer in slot 0 to the current houseVo, so later set() calls on it
                // come back through onFieldChange. With a null view model the slot is registered
                // to null.
                updateRegistration(0, viewModelHouseVo);

                if (viewModelHouseVo != null) {
                    // read viewModel.houseVo.get()
                    viewModelHouseVoGet = viewModelHouseVo.get();
                }

                // The name text is built as projectName + "(" + city + ")": "A" and "B" give
                // "A(B)". A missing houseVo value leaves both parts null, and string concatenation
                // turns each into the text null.
                if (viewModelHouseVoGet != null) {
                    // read viewModel.houseVo.city
                    viewModelHouseVoCity = viewModelHouseVoGet.getCity();
                    // read viewModel.houseVo.addr
                    viewModelHouseVoAddr = viewModelHouseVoGet.getAddr();
                    // read viewModel.houseVo.projectName
                    viewModelHouseVoProjectName = viewModelHouseVoGet.getProjectName();
                }

                // read viewModel.houseVo.projectName + "("
            viewModelHouseVoProjectName2 = viewModelHouseVoProjectName + "(";
                // read viewModel.houseVo.projectName + "(" + viewModel.houseVo.city
            viewModelHouseVoProjectName2 = viewModelHouseVoProjectName2 + viewModelHouseVoCity;
                // read viewModel.houseVo.projectName + "(" + viewModel.houseVo.city + ")"
            viewModelHouseVoProjectName2 = viewModelHouseVoProjectName2 + ")";
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation attaches the listener, and it stays on the root through
            // later passes.
            this.rootLayout.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both texts use the same mask as the reads above, so the locals have been filled
            // whenever these lines run.
            TextViewBindingAdapter.setText(this.nameTV, viewModelHouseVoProjectName2);
            TextViewBindingAdapter.setText(this.addressTV, viewModelHouseVoAddr);
        }
    }
    /**
     * Reads both variables at click time. When there is no item event the click is dropped;
     * otherwise the clicked view and the current view model, which may be null, are passed on.
     * sourceId is not checked because callback 1 is the only one.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // itemEvent
        VideoChooseLoupanItemEvent itemEvent = mItemEvent;
        // viewModel
        VideoChooseLoupanItemVM viewModel = mViewModel;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;

        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {

            itemEvent.onClick(callbackArg_0, viewModel);
        }
    }
    @NonNull
    public static ItemVideoChooseLoupanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoChooseLoupanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent so that its layout params apply, and attaches the view
        // only when attachToRoot is true.
        return DataBindingUtil.<ItemVideoChooseLoupanBinding>inflate(inflater, R.layout.item_video_choose_loupan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVideoChooseLoupanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoChooseLoupanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // the view through bind.
        return bind(inflater.inflate(R.layout.item_video_choose_loupan, null, false), bindingComponent);
    }
    @NonNull
    public static ItemVideoChooseLoupanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoChooseLoupanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout sets; a view inflated from another layout fails
        // here with a RuntimeException.
        if (!"layout/item_video_choose_loupan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoChooseLoupanBinding(bindingComponent, view);
    }
}
