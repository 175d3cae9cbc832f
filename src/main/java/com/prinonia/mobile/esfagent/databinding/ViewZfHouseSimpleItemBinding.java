/*
 * Binds a rental-house list item to a ZfHouseSimpleInfoVm. Four text views show room, area, face
 * and status, a fifth view is shown or hidden by showDividerLine, and a click on the root is
 * forwarded to the model's onItemClick. setViewModel and the model's property notifications set
 * bits in mDirtyFlags. executeBindings reads and clears those bits, calls only the getters whose
 * bits are set and writes only the matching views. The constructor maps seven views, creates the
 * click callback and requests a full refresh, the only state that attaches the click listener and
 * ripple.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseSimpleInfoVm;

public class ViewZfHouseSimpleItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_content has an id but no expression, so this table sends it to slot 6, after the
        // five views bound by expressions.
        sViewsWithIds.put(R.id.layout_content, 6);
    }
    // views
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    // variables
    private ZfHouseSimpleInfoVm mViewModel;
    /**
     * Bits: 0x1 model, 0x2 room, 0x4 area, 0x8 face, 0x10 status, 0x20 showDividerLine, 0x40 full
     * refresh. 0x80 and 0x100 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback51;

    public ViewZfHouseSimpleItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the root, 1 to 4 the text views, 5 the divider view and 6
        // layoutContent.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // layoutContent keeps its tag, because only views driven by expressions are cleared.
        this.layoutContent = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x40 makes every mask in executeBindings pass, so all views and the
                // click listener are rewritten.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (698 == variableId) {
            setViewModel((ZfHouseSimpleInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ZfHouseSimpleInfoVm ViewModel) {
        // Slot 0 moves property listening to the new model, so its changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about the new variable, then schedules a rebind.
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public ZfHouseSimpleInfoVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ZfHouseSimpleInfoVm) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets its own bit. For example, fieldId 564 sets 0x2, so only the room view
     * is rewritten. fieldId 0 sets 0x1, which refreshes all five views. Unknown ids return false
     * and trigger no rebind.
     */
    private boolean onChangeViewModel(ZfHouseSimpleInfoVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.room
        else if (fieldId == 564) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.area
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.face
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.status
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.showDividerLine
        else if (fieldId == 604) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArea = null;
        java.lang.String viewModelRoom = null;
        int viewModelShowDividerLineViewVISIBLEViewGONE = 0;
        boolean viewModelShowDividerLine = false;
        java.lang.String viewModelStatus = null;
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseSimpleInfoVm viewModel = mViewModel;
        java.lang.String viewModelFace = null;
        // 0x7f covers bits 0x1 to 0x40, so no getter runs when nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is model|room|full. For example, an area change alone gives 0x4, which passes
            // only 0x45, so only getArea is called and only mboundView2 is set.
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.room
                        viewModelRoom = viewModel.getRoom();
                    }
            }

            if (((dirtyFlags & 0x45L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.area
                        viewModelArea = viewModel.getArea();
                    }
            }

            if (((dirtyFlags & 0x51L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.face
                        viewModelFace = viewModel.getFace();
                    }
            }

            // 0x61 is model|showDividerLine|full. A null model leaves the flag false, so the
            // divider resolves to GONE.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showDividerLine
                        viewModelShowDividerLine = viewModel.isShowDividerLine();
                    }
                // Records the chosen branch in the local copy, 0x100 when the line is shown and
                // 0x80 when it is not. mDirtyFlags was already cleared, so these bits do not
                // persist.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelShowDividerLine) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showDividerLine ? View.VISIBLE : View.GONE
                    viewModelShowDividerLineViewVISIBLEViewGONE = ((viewModelShowDividerLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only invalidateAll sets 0x40, so the click listener and ripple are applied on the first
        // bind and on full refreshes, not on model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback51);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.mboundView0, true);
        }

        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRoom);
        }

        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelArea);
        }

        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFace);
        }

        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatus);
        }

        if ((dirtyFlags & 0x61L) != 0) {

            // Receives VISIBLE or GONE from the mapping above. GONE also removes the view from
            // layout, not just from sight.
            this.mboundView5.setVisibility(viewModelShowDividerLineViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseSimpleInfoVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the check and the call use the same reference.
        // When no model is set, the click is dropped, and sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(callbackArg_0);
        }
    }
    @NonNull
    public static ViewZfHouseSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewZfHouseSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewZfHouseSimpleItemBinding)DataBindingUtil.<ViewZfHouseSimpleItemBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.view_zf_house_simple_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewZfHouseSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewZfHouseSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.view_zf_house_simple_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewZfHouseSimpleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewZfHouseSimpleItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException naming the actual tag is
        // thrown.
        if (!"layout/view_zf_house_simple_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewZfHouseSimpleItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.room
        flag 2 (0x4L): viewModel.area
        flag 3 (0x8L): viewModel.face
        flag 4 (0x10L): viewModel.status
        flag 5 (0x20L): viewModel.showDividerLine
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showDividerLine ? View.VISIBLE : View.GONE == false
        flag 8 (0x100L): viewModel.showDividerLine ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
