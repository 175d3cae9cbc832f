/*
 * Binds one guide-record item view to a ZfCustomerProfileGuideVm and a click listener through the
 * Android data binding library. Setters and observed property changes set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock. It
 * reads only the view-model properties whose bits are set, then writes the matching text,
 * visibility, tag, click-listener and child-list values onto the views. The static inflate and
 * bind methods build an instance either from the layout resource or from an already inflated view
 * whose root carries the expected tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.viewmodel.ZfCustomerProfileGuideVm;

/**
 * The public view fields are fixed at construction. Only mListener and mCustomerGuideVM change
 * afterwards, and a change reaches the views only through executeBindings.
 */
public class ZfCustomerProfileGuideItemLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables are null, so mapBindings locates every view by its binding tag alone, with no
     * included layouts and no views addressed only by id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout esfGuideActionLl;
    @NonNull
    public final android.widget.LinearLayout esfGuideHouseLl;
    @NonNull
    public final android.widget.TextView esfGuideHouseTotalTv;
    @NonNull
    public final android.widget.TextView esfGuideRemarkTv;
    @NonNull
    public final android.widget.TextView esfGuideStatusTv;
    @NonNull
    public final android.widget.TextView esfGuideSuccessTv;
    @NonNull
    public final android.widget.TextView esfGuideTimeTv;
    @NonNull
    public final android.widget.TextView zfChangeTime;
    @NonNull
    public final android.widget.LinearLayout zfCustomerProfileReportLl;
    @NonNull
    public final android.widget.TextView zfGuideModifyTimeTv;
    /**
     * Container at binding index 4 whose children come from the view model's records, layoutId and
     * brId in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private EsfCustomerProfileActivityV2.ICustomerProfileClickListener mListener;
    @Nullable
    private ZfCustomerProfileGuideVm mCustomerGuideVM;
    /**
     * Bitmask of pending updates, touched only inside synchronized(this). 0x1 means the view model
     * was replaced or reported a whole-object change, and 0x2 means the listener changed. 0x4
     * through 0x400 each stand for one view-model property, and 0x800 means a full rebind. The
     * all-ones start value is overwritten with 0x800 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ZfCustomerProfileGuideItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local slots; slot 0 is the view model registered in
        // setCustomerGuideVM.
        super(bindingComponent, root, 1);
        // Returns the 11 tagged views indexed by binding index, so each cast below relies on the
        // layout placing that view type at that index. setTag(null) clears each binding tag from
        // the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.esfGuideActionLl = (android.widget.LinearLayout) bindings[7];
        this.esfGuideActionLl.setTag(null);
        this.esfGuideHouseLl = (android.widget.LinearLayout) bindings[3];
        this.esfGuideHouseLl.setTag(null);
        this.esfGuideHouseTotalTv = (android.widget.TextView) bindings[5];
        this.esfGuideHouseTotalTv.setTag(null);
        this.esfGuideRemarkTv = (android.widget.TextView) bindings[6];
        this.esfGuideRemarkTv.setTag(null);
        this.esfGuideStatusTv = (android.widget.TextView) bindings[2];
        this.esfGuideStatusTv.setTag(null);
        this.esfGuideSuccessTv = (android.widget.TextView) bindings[8];
        this.esfGuideSuccessTv.setTag(null);
        this.esfGuideTimeTv = (android.widget.TextView) bindings[1];
        this.esfGuideTimeTv.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.zfChangeTime = (android.widget.TextView) bindings[9];
        this.zfChangeTime.setTag(null);
        this.zfCustomerProfileReportLl = (android.widget.LinearLayout) bindings[0];
        this.zfCustomerProfileReportLl.setTag(null);
        this.zfGuideModifyTimeTv = (android.widget.TextView) bindings[10];
        this.zfGuideModifyTimeTv.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x800 set, so the first executeBindings pass fills every view and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is included in every mask tested in executeBindings, so one pass after
                // this rewrites all views.
                mDirtyFlags = 0x800L;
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
        // An unknown id returns false, telling the caller this layout has no such variable. An
        // object of the wrong type for a known id throws ClassCastException at the cast.
        if (370 == variableId) {
            setListener((EsfCustomerProfileActivityV2.ICustomerProfileClickListener) variable);
        }
        else if (129 == variableId) {
            setCustomerGuideVM((ZfCustomerProfileGuideVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable EsfCustomerProfileActivityV2.ICustomerProfileClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the 0x802 block tests bit 0x2, and it is excluded from mask 0xffd. A
            // listener-only change therefore rewrites click listeners without reading any
            // view-model property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }
    @Nullable
    public EsfCustomerProfileActivityV2.ICustomerProfileClickListener getListener() {
        return mListener;
    }
    public void setCustomerGuideVM(@Nullable ZfCustomerProfileGuideVm CustomerGuideVM) {
        // Observation slot 0 is pointed at the new view model before the field is stored. Its
        // property callbacks then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, CustomerGuideVM);
        this.mCustomerGuideVM = CustomerGuideVM;
        synchronized(this) {
            // 0x1 is part of every view-model mask, so a new view model refreshes all data views.
            // With null, every read is skipped and the views get null text, GONE for the action
            // bar and remark, and 0, 0 and null for the child list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Nullable
    public ZfCustomerProfileGuideVm getCustomerGuideVM() {
        return mCustomerGuideVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerGuideVM((ZfCustomerProfileGuideVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomerGuideVM(ZfCustomerProfileGuideVm CustomerGuideVM, int fieldId) {
        // fieldId 0 is a whole-object notice and dirties every view-model-driven view through 0x1.
        // Each other recognised id sets one bit that only the blocks using that property test.
        // Unknown ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 639) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 546) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 419) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a change arriving during the view writes
            // below sets fresh bits for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int customerGuideVmVisibility1 = 0;
        int customerGuideVmVisibility2 = 0;
        java.lang.String stringValueOfCustomerGuideVmRemark = null;
        // Listener and view model are each read into a local once, so every write in this pass
        // uses the same pair of references.
        com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener listener = mListener;
        java.lang.String stringValueOfCustomerGuideVmStatus = null;
        java.lang.String customerGuideVmModifyTimeText = null;
        java.lang.String customerGuideVmGuideHouseCount = null;
        int customerGuideVmLayoutId = 0;
        java.lang.String customerGuideVmTitle = null;
        java.util.List<com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripHouseItemVm> customerGuideVmRecords = null;
        int customerGuideVmBrId = 0;
        Object customerGuideVmTag = null;
        com.prinonia.mobile.esfagent.viewmodel.ZfCustomerProfileGuideVm customerGuideVm = mCustomerGuideVM;
        boolean customerGuideVmActionBarVisiable = false;
        boolean customerGuideVmRemarkEmpty = false;

        // 0xffd covers bits 0x1 through 0x800 except 0x2, so a listener-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0xffdL) != 0) {


            // 0xa01 combines full rebind 0x800, view-model change 0x1 and 0x200, which is set for
            // fieldId 2. A false or unread flag gives GONE for esfGuideActionLl.
            if (((dirtyFlags & 0xa01L) != 0)) {

                    if (customerGuideVm != null) {
                        // read customerGuideVm.actionBarVisiable
                        customerGuideVmActionBarVisiable = customerGuideVm.isActionBarVisiable();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(customerGuideVmActionBarVisiable) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read customerGuideVM.actionBarVisiable ? View.VISIBLE : View.GONE
                    customerGuideVmVisibility1 = (customerGuideVmActionBarVisiable) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // Records, layoutId and brId are read together because the adapter call at the end
            // needs all three at once.
            if ((dirtyFlags & 0x861L) != 0) {
                if (customerGuideVm != null) {
                    // read customerGuideVm.records
                    customerGuideVmRecords = customerGuideVm.getRecords();
                    // read customerGuideVM.layoutId
                    customerGuideVmLayoutId = customerGuideVm.getLayoutId();
                    // read customerGuideVM.brId
                    customerGuideVmBrId = customerGuideVm.getBrId();
                }
            }
            // Mask 0xc01 is hit by fieldId 419 (bit 0x400), a view-model change or a full rebind.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (customerGuideVm != null) {
                    // read customerGuideVM.modifyTimeText
                    customerGuideVmModifyTimeText = customerGuideVm.getModifyTimeText();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (customerGuideVm != null) {
                    // read customerGuideVm.title
                    customerGuideVmTitle = customerGuideVm.getTitle();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (customerGuideVm != null) {
                    // read customerGuideVM.status
                    stringValueOfCustomerGuideVmStatus = customerGuideVm.getStatus();
                }
            }
            // A null view model or a null or empty remark gives GONE for esfGuideRemarkTv,
            // otherwise VISIBLE. The text is still set to the remark value either way.
            if ((dirtyFlags & 0x901L) != 0) {
                if (customerGuideVm != null) {
                    // read customerGuideVm.remark
                    stringValueOfCustomerGuideVmRemark = customerGuideVm.getRemark();
                }

                // read TextUtils.isEmpty(customerGuideVm.remark)
                customerGuideVmRemarkEmpty = TextUtils.isEmpty(stringValueOfCustomerGuideVmRemark);
                if((dirtyFlags & 0x901L) != 0) {
                    if(customerGuideVmRemarkEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read TextUtils.isEmpty(customerGuideVm.remark) ? View.GONE : View.VISIBLE
                customerGuideVmVisibility2 = (customerGuideVmRemarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // Mask 0x881 is hit by fieldId 240 (bit 0x80); the count is passed as a String
            // straight to the text view.
            if ((dirtyFlags & 0x881L) != 0) {
                if (customerGuideVm != null) {
                    // read customerGuideVM.guideHouseCount
                    customerGuideVmGuideHouseCount = customerGuideVm.getGuideHouseCount();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (customerGuideVm != null) {
                    // read customerGuideVm.tag
                    customerGuideVmTag = customerGuideVm.getTag();
                }
            }
        }

        if ((dirtyFlags & 0xa01L) != 0) {


            this.esfGuideActionLl.setVisibility(customerGuideVmVisibility1);
        }
        // The same listener instance goes to all five clickable views; a null listener clears
        // their click handlers.
        if ((dirtyFlags & 0x802L) != 0) {


            this.esfGuideHouseLl.setOnClickListener(listener);
            this.esfGuideSuccessTv.setOnClickListener(listener);
            this.zfChangeTime.setOnClickListener(listener);
            this.zfCustomerProfileReportLl.setOnClickListener(listener);
            this.zfGuideModifyTimeTv.setOnClickListener(listener);
        }
        // The tag goes to four of the five views that received the listener.
        // zfCustomerProfileReportLl keeps the null tag set in the constructor.
        if ((dirtyFlags & 0x811L) != 0) {


            this.esfGuideHouseLl.setTag(customerGuideVmTag);
            this.esfGuideSuccessTv.setTag(customerGuideVmTag);
            this.zfChangeTime.setTag(customerGuideVmTag);
            this.zfGuideModifyTimeTv.setTag(customerGuideVmTag);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current text before
            // setting it, so an unchanged value does not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfGuideHouseTotalTv, customerGuideVmGuideHouseCount);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfGuideRemarkTv, stringValueOfCustomerGuideVmRemark);
            this.esfGuideRemarkTv.setVisibility(customerGuideVmVisibility2);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfGuideStatusTv, stringValueOfCustomerGuideVmStatus);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfGuideTimeTv, customerGuideVmTitle);
        }
        if ((dirtyFlags & 0x861L) != 0) {

            // Hands the container, item layout id, brId and record list to ShopBindingAdapter.
            // With a null view model it receives 0, 0 and null.
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView4, customerGuideVmLayoutId, customerGuideVmBrId, customerGuideVmRecords);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.zfGuideModifyTimeTv, customerGuideVmModifyTimeText);
        }
    }

    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding>inflate(inflater, R.layout.zf_customer_profile_guide_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the root tag.
        return bind(inflater.inflate(R.layout.zf_customer_profile_guide_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's binding tag is accepted. Any other view,
        // including one with a null tag, throws RuntimeException showing the tag it found.
        if (!"layout/zf_customer_profile_guide_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding(bindingComponent, view);
    }

}
