/*
 * Binds one simple list row, a clickable container with two text views, to an item view model and
 * a click handler. Each setter call and each change to an observed field ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then refreshes only the views whose bits are set. The click listener is attached
 * on the setup pass and reads the current handler and view model when the click happens, so
 * replacing either needs no listener change. Instances come from the static inflate and bind
 * factories, which require the layout's root tag.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.agent.xf.video.event.CellOrHouseSimpleItemEvent;
import com.prinonia.agent.xf.video.viewmodel.CellOrHouseSimpleItemVM;

public class ItemCellOrHouseListSimpleBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout itemLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView descText;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    @Nullable
    private CellOrHouseSimpleItemVM mItemViewModel;
    @Nullable
    private CellOrHouseSimpleItemEvent mItemEvent;
    /**
     * Bit set of pending work, read and written only under the lock on this object: 0x1 desc, 0x2
     * name, 0x4 view model, 0x8 event, 0x10 one-time setup, as listed in the mapping at the end of
     * the class. The constructor's invalidateAll call replaces the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemCellOrHouseListSimpleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable-field slots this binding can watch, matching local ids
        // 0 (desc) and 1 (name) in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the three tagged views under the root into slots 0 to 2; this layout has no
        // included layouts and no views found only by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.descText = (android.widget.TextView) bindings[2];
        this.descText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new OnClickListener(this, 1);
        // Forces the first complete binding pass, which is also the one that attaches the click
        // listener and the ripple.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Only the setup bit is set, but every mask in
                // executeBindings includes 0x10, so both texts are reread as well.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the event bit 0x8 that no view update
            // uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each of the two known variable ids to its setter and returns false for any other
        // id, so the caller can tell the value was ignored; a value of the wrong type fails the
        // cast.
        boolean variableSet = true;
        if (340 == variableId) {
            setItemViewModel((CellOrHouseSimpleItemVM) variable);
        }
        else if (338 == variableId) {
            setItemEvent((CellOrHouseSimpleItemEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable CellOrHouseSimpleItemVM ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both the desc mask and the name mask, so a new view model
            // rereads both fields and moves both registrations to its own ObservableFields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }
    @Nullable
    public CellOrHouseSimpleItemVM getItemViewModel() {
        return mItemViewModel;
    }

    public void setItemEvent(@Nullable CellOrHouseSimpleItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask. The new handler takes effect because the
            // click callback reads mItemEvent at the moment of the click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public CellOrHouseSimpleItemEvent getItemEvent() {
        return mItemEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateRegistration in executeBindings: 0 for desc, 1
        // for name. The return value tells the base class whether anything became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelDesc((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeItemViewModelName((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelDesc(android.databinding.ObservableField<java.lang.CharSequence> ItemViewModelDesc, int fieldId) {
        // Only a notification with field id 0 marks desc dirty; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelName(android.databinding.ObservableField<java.lang.CharSequence> ItemViewModelName, int fieldId) {
        // Same rule as for desc, but it sets the name bit 0x2.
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
        // Copies and zeroes the flags in one locked step, so a change that arrives while the views
        // are being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemViewModelDescGet = null;
        android.databinding.ObservableField<java.lang.CharSequence> itemViewModelDesc = null;
        java.lang.CharSequence itemViewModelNameGet = null;
        com.prinonia.agent.xf.video.viewmodel.CellOrHouseSimpleItemVM itemViewModel = mItemViewModel;
        com.prinonia.agent.xf.video.event.CellOrHouseSimpleItemEvent itemEvent = mItemEvent;
        android.databinding.ObservableField<java.lang.CharSequence> itemViewModelName = null;

        // 0x17 covers desc, name, view model and setup, so a pass with only the event bit does no
        // reads at all.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: after only setItemViewModel the flags are 0x4. Both 0x4 & 0x15 and 0x4 &
            // 0x16 are nonzero, so desc and name are both reread, while 0x4 & 0x10 is zero and the
            // listener setup below is skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.desc
                            itemViewModelDesc = itemViewModel.desc;
                        }
                        // Runs even when the view model or its field is null, so slot 0 follows
                        // the current view model's field rather than an earlier one.
                        updateRegistration(0, itemViewModelDesc);


                        // A null field leaves the text null, and the adapter below writes that
                        // null into the view.
                        if (itemViewModelDesc != null) {
                            // read itemViewModel.desc.get()
                            itemViewModelDescGet = itemViewModelDesc.get();
                        }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.name
                            itemViewModelName = itemViewModel.name;
                        }
                        updateRegistration(1, itemViewModelName);


                        if (itemViewModelName != null) {
                            // read itemViewModel.name.get()
                            itemViewModelNameGet = itemViewModelName.get();
                        }
            }
        }
        // Only the constructor and invalidateAll set 0x10, so the listener and ripple are attached
        // on those passes and not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemLayout.setOnClickListener(mClickCallback);
            com.quavanor.mobile.mvvmcomponent.adapter.CommonBindingAdapter.setRipple(this.itemLayout, true);
        }
        // Uses the same mask as the read block above, so the text is written only in passes that
        // computed itemViewModelNameGet.
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemViewModelNameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemViewModelDescGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prinonia.agent.xf.video.viewmodel.CellOrHouseSimpleItemVM itemViewModel = mItemViewModel;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;
        // itemEvent
        com.prinonia.agent.xf.video.event.CellOrHouseSimpleItemEvent itemEvent = mItemEvent;



        // With no handler set, the click does nothing. The view model may be null and is passed on
        // as it is.
        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {




            itemEvent.onClick(callbackArg_0, itemViewModel);
        }
    }
    @NonNull
    public static ItemCellOrHouseListSimpleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument form inflates through DataBindingUtil,
        // which returns this binding for the layout.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCellOrHouseListSimpleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCellOrHouseListSimpleBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.item_cell_or_house_list_simple, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCellOrHouseListSimpleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCellOrHouseListSimpleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the result through the tag
        // check in bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.item_cell_or_house_list_simple, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCellOrHouseListSimpleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCellOrHouseListSimpleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, untagged ones included, throws
        // before a binding is built.
        if (!"layout/item_cell_or_house_list_simple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCellOrHouseListSimpleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.desc
        flag 1 (0x2L): itemViewModel.name
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): itemEvent
        flag 4 (0x10L): null
    flag mapping end*/
}
