/*
 * Binds one comment list item view to an ESFHouseDetailCommentListItemVM. Like
 * EsfRadarDetailCommentListItemNew2Binding, it sets content, name and operation text, the icon's
 * visibility and two click listeners. In addition, it shows the view at index 1 only when the vm
 * reports first, and the view at index 8 only when it reports last. setVm registers the vm in
 * observable slot 0. onChangeVm turns each property change into one bit of mDirtyFlags, and
 * executeBindings reads only the flagged properties and updates only the views that depend on
 * them. The flag word is read and written only under the instance lock.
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

public class EsfRadarDetailCommentListItemNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mboundView1 and mboundView8 are plain Views whose only bound property is visibility.
     */
    @NonNull
    private final View mboundView1;

    @NonNull
    private final LinearLayout mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final LinearLayout mboundView5;

    @NonNull
    private final ImageView mboundView6;

    @NonNull
    private final TextView mboundView7;

    @NonNull
    private final View mboundView8;

    @Nullable
    private ESFHouseDetailCommentListItemVM mVm;
    /**
     * Bit layout: 0x1 is the vm reference, 0x2 through 0x100 are properties 203, 455, 112, 425,
     * 461, 299, 477 and 351 in that order, and 0x200 is a full invalidation. The same property ids
     * map to different bits than in EsfRadarDetailCommentListItemNew2Binding, so masks cannot be
     * copied between the two classes.
     */
    private long mDirtyFlags = -1L;

    public EsfRadarDetailCommentListItemNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument declares one observable slot, and setVm registers the view model in
        // slot 0.
        super(bindingComponent, root, 1);

        // Collects the nine tagged views at indices 0 to 8; each cast must match the layout's view
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared once the views are found; the root gets its own tag from
        // setRootTag.
        this.mboundView0.setTag(null);

        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);

        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);

        this.setRootTag(root);

        // Forces the first executeBindings to set all nine views, even with no vm set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone matches every mask in executeBindings, so assignment is enough.
            mDirtyFlags = 0x200L;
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
        // 705 is the variable id for vm. Other ids return false, and an object of another type
        // would throw ClassCastException in the cast.
        if (705 == variableId) {
            setVm((ESFHouseDetailCommentListItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ESFHouseDetailCommentListItemVM Vm) {
        // Moves the change listener from the old vm to the new one, or drops it for null, before
        // the field is replaced.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new vm refreshes all eight bound values.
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
                // Only slot 0 is registered, so changes from any other slot return false and
                // trigger no rebind.
                return onChangeVm((ESFHouseDetailCommentListItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ESFHouseDetailCommentListItemVM Vm, int fieldId) {
        // Field id 0 means any property may have changed, so it sets the same all-covering 0x1 bit
        // as a new vm. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 203) {
            // 203 drives only the view at index 1 (mask 0x203).
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 455) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 461) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 477) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 351) {
            // 351 drives only the view at index 8 (mask 0x301). A new property needs both a bit
            // here and matching masks in executeBindings.
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a change during the update sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int vmLastViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener vmOnItemClickListener = null;
        java.lang.String vmContent = null;
        int vmIconVisibleViewVISIBLEViewGONE = 0;
        int vmFirstViewVISIBLEViewGONE = 0;
        java.lang.String vmOperation = null;
        android.view.View.OnClickListener vmOnOperationClickListener = null;
        java.lang.String vmName = null;
        com.prinonia.mobile.esfagent.viewmodel.ESFHouseDetailCommentListItemVM vm = mVm;
        boolean vmLast = false;
        boolean vmIconVisible = false;
        boolean vmFirst = false;

        // 0x3ff is the union of all bits that onChangeVm and invalidateAll can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                if (vm != null) {
                    // read vm.operation
                    vmOperation = vm.getOperation();
                }
            }

                // With a null vm, vmIconVisible stays false and the icon becomes GONE.
                if ((dirtyFlags & 0x241L) != 0) {

                        if (vm != null) {
                            // read vm.iconVisible
                            vmIconVisible = vm.isIconVisible();
                        }
                    if((dirtyFlags & 0x241L) != 0) {
                        if(vmIconVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read vm.iconVisible ? View.VISIBLE : View.GONE
                        vmIconVisibleViewVISIBLEViewGONE = ((vmIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // With a null vm, vmLast stays false, so the view at index 8 is hidden.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (vm != null) {
                            // read vm.last
                            vmLast = vm.isLast();
                        }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(vmLast) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read vm.last ? View.VISIBLE : View.GONE
                        vmLastViewVISIBLEViewGONE = ((vmLast) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


            if ((dirtyFlags & 0x205L) != 0) {

                if (vm != null) {
                    // read vm.onItemClickListener
                    vmOnItemClickListener = vm.getOnItemClickListener();
                }
            }

            if ((dirtyFlags & 0x209L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
            }

            if ((dirtyFlags & 0x221L) != 0) {

                if (vm != null) {
                    // read vm.onOperationClickListener
                    vmOnOperationClickListener = vm.getOnOperationClickListener();
                }
            }

            if ((dirtyFlags & 0x211L) != 0) {

                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
            }

                // Each visibility value feeds only its own view, so the order of these reads does
                // not change the result.
                if ((dirtyFlags & 0x203L) != 0) {

                        if (vm != null) {
                            // read vm.first
                            vmFirst = vm.isFirst();
                        }
                    if((dirtyFlags & 0x203L) != 0) {
                        if(vmFirst) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read vm.first ? View.VISIBLE : View.GONE
                        vmFirstViewVISIBLEViewGONE = ((vmFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Example: after setVm with a vm where first is true and last is false, dirtyFlags is 0x1
        // and every mask matches. The view at index 1 becomes VISIBLE and the view at index 8
        // becomes GONE. If later only property 351 fires, dirtyFlags is 0x100, only 0x301 overlaps
        // it, and only isLast is read.
        if ((dirtyFlags & 0x203L) != 0) {

            this.mboundView1.setVisibility(vmFirstViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // A null listener from a null vm clears any earlier item click handler.
            this.mboundView2.setOnClickListener(vmOnItemClickListener);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmContent);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmName);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView5.setOnClickListener(vmOnOperationClickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.mboundView6.setVisibility(vmIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, vmOperation);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Applied last, but independent of the other setters, since each view reads only its
            // own value.
            this.mboundView8.setVisibility(vmLastViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfRadarDetailCommentListItemNewBinding) DataBindingUtil.<EsfRadarDetailCommentListItemNewBinding>inflate(inflater, R.layout.esf_radar_detail_comment_list_item_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.esf_radar_detail_comment_list_item_new, null, false), bindingComponent);
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailCommentListItemNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this exact layout; a view from any other layout is rejected with
        // a RuntimeException.
        if (!"layout/esf_radar_detail_comment_list_item_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfRadarDetailCommentListItemNewBinding(bindingComponent, view);
    }
}
