/*
 * Binds one comment list item view to an ESFHouseDetailCommentListItemVM: two text views show
 * content and name, a third shows the operation text, an icon is shown or hidden, and two
 * containers receive the item and operation click listeners. setVm registers the view model as the
 * observable in slot 0. Its property changes arrive in onFieldChange, which sets one bit per
 * property in mDirtyFlags. requestRebind later runs executeBindings, which reads only the
 * properties whose bits are set and pushes them into the matching views. The flag word is read and
 * written only under the instance lock.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.ESFHouseDetailCommentListItemVM;

public class EsfRadarDetailCommentListItemNew2Binding extends ViewDataBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no id-only views, so every
     * view is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final LinearLayout mboundView3;

    @NonNull
    private final ImageView mboundView4;

    @NonNull
    private final TextView mboundView5;

    @Nullable
    private ESFHouseDetailCommentListItemVM mVm;
    /**
     * Bit layout: 0x1 is the vm reference itself, 0x2 through 0x40 are properties 455, 112, 425,
     * 461, 299 and 477 in that order, and 0x80 is a full invalidation. Every bind mask contains
     * 0x1 and 0x80, so either one refreshes all six bound values.
     */
    private long mDirtyFlags = -1L;

    public EsfRadarDetailCommentListItemNew2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument declares one observable slot, and setVm registers the view model in
        // slot 0.
        super(bindingComponent, root, 1);

        // Collects the six tagged views at indices 0 to 5; the casts below must match the layout's
        // view types or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared once the views are found; only the root keeps a tag, set by
        // setRootTag, so the binding can be looked up from it.
        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.setRootTag(root);

        // Forces the first executeBindings to set every view, including null defaults when no vm
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including property bits that have not yet been
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 705 is the variable id for vm. Any other id is refused and returns false so the caller
        // knows the variable was not consumed. An object of another type would throw
        // ClassCastException in the cast.
        if (705 == variableId) {
            setVm((ESFHouseDetailCommentListItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ESFHouseDetailCommentListItemVM Vm) {
        // Moves the change listener from the previous vm to the new one, or drops it for null,
        // before the field is replaced.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new vm rebinds all six values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(705);
        super.requestRebind();
    }
    @Nullable
    public ESFHouseDetailCommentListItemVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; changes from any other slot are
                // ignored and cause no rebind.
                return onChangeVm((ESFHouseDetailCommentListItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ESFHouseDetailCommentListItemVM Vm, int fieldId) {
        // Field id 0 means any property may have changed, so it maps to the same 0x1 bit as
        // replacing the vm. Returning true lets the base class schedule a rebind; unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 455) {
            // 455 feeds only the item click listener (mask 0x83); these bit assignments must stay
            // in step with the masks in executeBindings.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 461) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 477) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets a fresh bit and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.view.View.OnClickListener vmOnItemClickListener = null;
        java.lang.String vmContent = null;
        int vmIconVisibleViewVISIBLEViewGONE = 0;
        java.lang.String vmOperation = null;
        android.view.View.OnClickListener vmOnOperationClickListener = null;
        java.lang.String vmName = null;
        com.prinonia.mobile.esfagent.viewmodel.ESFHouseDetailCommentListItemVM vm = mVm;
        boolean vmIconVisible = false;

        // 0xff is the union of every bit that onChangeVm and invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                if (vm != null) {
                    // read vm.operation
                    vmOperation = vm.getOperation();
                }
            }

                // With a null vm, vmIconVisible stays false, so the icon becomes GONE.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (vm != null) {
                            // read vm.iconVisible
                            vmIconVisible = vm.isIconVisible();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(vmIconVisible) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read vm.iconVisible ? View.VISIBLE : View.GONE
                        vmIconVisibleViewVISIBLEViewGONE = ((vmIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


            if ((dirtyFlags & 0x83L) != 0) {

                if (vm != null) {
                    // read vm.onItemClickListener
                    vmOnItemClickListener = vm.getOnItemClickListener();
                }
            }

            if ((dirtyFlags & 0x85L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
            }

            if ((dirtyFlags & 0x91L) != 0) {

                if (vm != null) {
                    // read vm.onOperationClickListener
                    vmOnOperationClickListener = vm.getOnOperationClickListener();
                }
            }

            if ((dirtyFlags & 0x89L) != 0) {

                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
            }
        }
        // Example: if only the name property (425) changes, dirtyFlags is 0x8. Only mask 0x89
        // overlaps it, so only getName is called and only mboundView2's text is set. With a null
        // vm every text is set to null and both click listeners are cleared.
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView0.setOnClickListener(vmOnItemClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmContent);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView3.setOnClickListener(vmOnOperationClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setVisibility(vmIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmOperation);
        }
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfRadarDetailCommentListItemNew2Binding) DataBindingUtil.<EsfRadarDetailCommentListItemNew2Binding>inflate(inflater, R.layout.esf_radar_detail_comment_list_item_new2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNew2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.esf_radar_detail_comment_list_item_new2, null, false), bindingComponent);
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNew2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNew2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this exact layout; a view from any other layout is rejected with
        // a RuntimeException.
        if (!"layout/esf_radar_detail_comment_list_item_new2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfRadarDetailCommentListItemNew2Binding(bindingComponent, view);
    }
}
