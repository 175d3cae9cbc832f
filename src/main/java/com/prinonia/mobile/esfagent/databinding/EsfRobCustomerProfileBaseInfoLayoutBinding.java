/*
 * Binds a customer profile view model to a layout of fourteen views: an icon frame, name, phone, a
 * look-count line, an agent-count line, an introduction, an intention, other needs and a time.
 * setCustomer stores the model, observes it in slot 0 and sets dirty bit 0x1. Each property
 * callback reaches onFieldChange, which maps the field id to its own bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, calls only the getters whose mask
 * matches, and writes text and visibility to the views. Bit 0x400 comes from invalidateAll and is
 * in every mask, so it forces a full refresh; every read and write of mDirtyFlags synchronizes on
 * the binding.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;

public class EsfRobCustomerProfileBaseInfoLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 11–13 of the bindings array;
        // slots 0–10 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_intention_title, 11);
        sViewsWithIds.put(R.id.tv_other_needs_title, 12);
        sViewsWithIds.put(R.id.tv_time_title, 13);
    }
    @NonNull
    public final android.widget.FrameLayout rlIcon;
    @NonNull
    public final android.widget.TextView tvDynamicContext;
    @NonNull
    public final android.widget.TextView tvIntentionContext;
    @NonNull
    public final android.widget.TextView tvIntentionTitle;
    @NonNull
    public final android.widget.TextView tvOtherNeedsContent;
    @NonNull
    public final android.widget.TextView tvOtherNeedsTitle;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPhoneTitle;
    @NonNull
    public final android.widget.TextView tvTimeContent;
    @NonNull
    public final android.widget.TextView tvTimeTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * May be null: executeBindings then leaves every value null, so the texts are cleared and the
     * three optional lines become GONE.
     */
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerProfileBaseInfoVM mCustomer;

    public EsfRobCustomerProfileBaseInfoLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot; slot 0 holds the customer model once setCustomer registers it.
        super(bindingComponent, root, 1);
        // Fourteen entries fill slots 0–13, and each cast below must match the view type at its
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on bound views are cleared once mapped. The id-only views at 11, 12 and 13 are
        // assigned without this step.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlIcon = (android.widget.FrameLayout) bindings[1];
        this.rlIcon.setTag(null);
        this.tvDynamicContext = (android.widget.TextView) bindings[6];
        this.tvDynamicContext.setTag(null);
        this.tvIntentionContext = (android.widget.TextView) bindings[7];
        this.tvIntentionContext.setTag(null);
        this.tvIntentionTitle = (android.widget.TextView) bindings[11];
        this.tvOtherNeedsContent = (android.widget.TextView) bindings[9];
        this.tvOtherNeedsContent.setTag(null);
        this.tvOtherNeedsTitle = (android.widget.TextView) bindings[12];
        this.tvPhone = (android.widget.TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvPhoneTitle = (android.widget.TextView) bindings[4];
        this.tvPhoneTitle.setTag(null);
        this.tvTimeContent = (android.widget.TextView) bindings[10];
        this.tvTimeContent.setTag(null);
        this.tvTimeTitle = (android.widget.TextView) bindings[13];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x400 and schedules the first
        // bind, so every view is filled from the model, or cleared if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending field bits; 0x400 is in every
                // mask in executeBindings, so nothing is missed.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including the all-ones initial value before the
        // constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 123 is accepted, the same id that setCustomer notifies. Any other id
        // stores nothing and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (123 == variableId) {
            setCustomer((com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerProfileBaseInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomer(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerProfileBaseInfoVM Customer) {
        // Switches observable slot 0 to the new model, so later property callbacks come from it
        // through onFieldChange. Passing null leaves the slot empty.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // 0x1 is part of every mask, so a new model rereads all getters on the next pass. For
            // example, 0x1 & 0x601 is non-zero, so the time is refreshed too.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerProfileBaseInfoVM getCustomer() {
        return mCustomer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerProfileBaseInfoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomer(com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerProfileBaseInfoVM Customer, int fieldId) {
        // Field id 0 means the whole object changed and maps to the same bit as setCustomer. Each
        // known id returns true so a rebind follows; an unknown id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // avatar
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 425) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 503) {
            // phone
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 384) {
            // lookHouseCountIn30Days
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 109) {
            // consultAgentCount
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 325) {
            // introduce
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 317) {
            // intention
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 483) {
            // otherNeeds
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 134) {
            // customerTime
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // new bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String customerConsultAgentCount = null;
        java.lang.String customerOtherNeeds = null;
        boolean customerOtherNeedsEditTextIsEmpty = false;
        boolean customerConsultAgentCountTextViewAndroidVisible = false;
        java.lang.String customerAvatar = null;
        java.lang.String customerCustomerTime = null;
        java.lang.String customerPhone = null;
        java.lang.String customerName = null;
        java.lang.String customerIntention = null;
        int customerConsultAgentCountAndroidVisible = 0;
        boolean customerLookHouseCountIn30DaysEditTextIsEmpty = false;
        java.lang.String customerIntroduce = null;
        java.lang.String customerLookHouseCountIn30Days = null;
        int customerLookHouseCountIn30DaysAndroidVisible = 0;
        int customerOtherNeedsEditTextIsEmptyViewGONEViewVISIBLE = 0;
        com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerProfileBaseInfoVM customer = mCustomer;

        // 0x7ff covers bits 0x1 through 0x400. If none of them is set, no getter is called and the
        // locals keep their defaults.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is invalidate 0x400, customerTime 0x200 and customer 0x1. Only those bits
            // reread the time.
            if (((dirtyFlags & 0x601L) != 0)) {

                    if (customer != null) {
                        // read customer.customerTime
                        customerCustomerTime = customer.getCustomerTime();
                    }
            }
            // Covers invalidate, otherNeeds 0x100 and customer. A null or empty value hides the
            // whole other-needs container mboundView8, not only its text view.
            if (((dirtyFlags & 0x501L) != 0)) {

                    if (customer != null) {
                        // read customer.otherNeeds
                        customerOtherNeeds = customer.getOtherNeeds();
                    }


                    // read TextUtils.isEmpty(customer.otherNeeds)
                    customerOtherNeedsEditTextIsEmpty = android.text.TextUtils.isEmpty(customerOtherNeeds);
                if((dirtyFlags & 0x501L) != 0) {
                    if(customerOtherNeedsEditTextIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read TextUtils.isEmpty(customer.otherNeeds) ? View.GONE : View.VISIBLE
                    customerOtherNeedsEditTextIsEmptyViewGONEViewVISIBLE = ((customerOtherNeedsEditTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Avatar and name are read together because the icon needs both. For example, a name
            // change sets 0x4, and 0x4 & 0x407 is non-zero, so the avatar is also reread and the
            // icon redrawn. 0x4 & 0x601 is zero, so the time is left alone.
            if (((dirtyFlags & 0x407L) != 0)) {

                    if (customer != null) {
                        // read customer.avatar
                        customerAvatar = customer.getAvatar();
                    }


                    if (customer != null) {
                        // read customer.name
                        customerName = customer.getName();
                    }
            }
            // Bit 0x10 tracks lookHouseCountIn30Days. When it is empty, the view that shows it is
            // set to GONE.
            if (((dirtyFlags & 0x411L) != 0)) {

                    if (customer != null) {
                        // read customer.lookHouseCountIn30Days
                        customerLookHouseCountIn30Days = customer.getLookHouseCountIn30Days();
                    }


                    // read TextUtils.isEmpty(customer.lookHouseCountIn30Days)
                    customerLookHouseCountIn30DaysEditTextIsEmpty = android.text.TextUtils.isEmpty(customerLookHouseCountIn30Days);
                if((dirtyFlags & 0x411L) != 0) {
                    if(customerLookHouseCountIn30DaysEditTextIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read TextUtils.isEmpty(customer.lookHouseCountIn30Days) ? View.GONE : View.VISIBLE
                    customerLookHouseCountIn30DaysAndroidVisible = ((customerLookHouseCountIn30DaysEditTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x409L) != 0)) {

                    if (customer != null) {
                        // read customer.phone
                        customerPhone = customer.getPhone();
                    }
            }
            if (((dirtyFlags & 0x481L) != 0)) {

                    if (customer != null) {
                        // read customer.intention
                        customerIntention = customer.getIntention();
                    }
            }
            // customerConsultAgentCountTextViewAndroidVisible is true when the count is null or
            // empty, and that maps to GONE below.
            if (((dirtyFlags & 0x421L) != 0)) {

                    if (customer != null) {
                        // read customer.consultAgentCount
                        customerConsultAgentCount = customer.getConsultAgentCount();
                    }


                    // read TextUtils.isEmpty(customer.consultAgentCount)
                    customerConsultAgentCountTextViewAndroidVisible = android.text.TextUtils.isEmpty(customerConsultAgentCount);
                if((dirtyFlags & 0x421L) != 0) {
                    if(customerConsultAgentCountTextViewAndroidVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read TextUtils.isEmpty(customer.consultAgentCount) ? View.GONE : View.VISIBLE
                    customerConsultAgentCountAndroidVisible = ((customerConsultAgentCountTextViewAndroidVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x441L) != 0)) {

                    if (customer != null) {
                        // read customer.introduce
                        customerIntroduce = customer.getIntroduce();
                    }
            }
        }

        // Each view is written only when its own mask matches, so a single field change touches
        // only the views that depend on it.
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, customerConsultAgentCount);
            this.mboundView5.setVisibility(customerConsultAgentCountAndroidVisible);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView8.setVisibility(customerOtherNeedsEditTextIsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherNeedsContent, customerOtherNeeds);
        }
        // The icon helper always receives the avatar and the name together, with the literal true,
        // whenever either one or the model changes.
        if ((dirtyFlags & 0x407L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setCustomerHeadImage(this.rlIcon, true, customerAvatar, customerName);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDynamicContext, customerIntroduce);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntentionContext, customerIntention);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, customerPhone);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // tvPhoneTitle shows the look-house count, not the phone, and it is hidden when that
            // count is empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneTitle, customerLookHouseCountIn30Days);
            this.tvPhoneTitle.setVisibility(customerLookHouseCountIn30DaysAndroidVisible);
        }
        // Writes the time only when its mask matches; with a null model the text is set to null.
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeContent, customerCustomerTime);
        }
        // 0x405 leaves out the avatar bit 0x2, so an avatar-only change does not rewrite the title
        // text.
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, customerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static EsfRobCustomerProfileBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overload below inflates through DataBindingUtil,
        // which can attach the view to root when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRobCustomerProfileBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfRobCustomerProfileBaseInfoLayoutBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_rob_customer_profile_base_info_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfRobCustomerProfileBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRobCustomerProfileBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_rob_customer_profile_base_info_layout, null, false), bindingComponent);
    }
    @NonNull
    public static EsfRobCustomerProfileBaseInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRobCustomerProfileBaseInfoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from any other layout throws a
        // RuntimeException that includes the tag it actually had.
        if (!"layout/esf_rob_customer_profile_base_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfRobCustomerProfileBaseInfoLayoutBinding(bindingComponent, view);
    }
}
