/*
 * Binds the title bar of a customer profile section: a title text, a count text acting as an "all"
 * link, and an action image, fed by a title view model plus one click listener. Setters and
 * view-model notifications only OR bits into mDirtyFlags and request a rebind, and executeBindings
 * later takes and clears the bits under the object lock. It then reads only the properties whose
 * bits are set, turns the two booleans into VISIBLE or GONE, and applies text, visibility, image
 * source, click listener and tag to the matching views. The view model is observed through slot 0;
 * static inflate and bind methods create the binding and check the root's layout tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class EsfCustomerProfileTitleLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both null, so mapBindings finds the views through their binding tags alone, with no included
     * layouts and no id-only lookups.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView esfCustomerProfileTitle;
    @NonNull
    public final android.widget.ImageView esfCustomerProfileTitleActionIv;
    @NonNull
    public final android.widget.TextView esfCustomerProfileTitleAll;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileTitleVM mCustomerTitleVM;
    @Nullable
    private com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener mListener;
    /**
     * Pending work as bits: 0x1 view model replaced or all properties, 0x2 listener, 0x4 title,
     * 0x8 countText, 0x10 countTextVisible, 0x20 tag, 0x40 actionImageVisible, 0x80
     * actionImageResId, 0x100 full invalidation; -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout; it has no id, so only this binding holds a reference to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EsfCustomerProfileTitleLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, index 0, which setCustomerTitleVM fills.
        super(bindingComponent, root, 1);
        // Fills bindings[0..3]: 0 the root, 1 the title, 2 the count text, 3 the action image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.esfCustomerProfileTitle = (android.widget.TextView) bindings[1];
        // Clearing the tags frees the plain tag of the image and count views for the value
        // executeBindings copies from the view model.
        this.esfCustomerProfileTitle.setTag(null);
        this.esfCustomerProfileTitleActionIv = (android.widget.ImageView) bindings[3];
        this.esfCustomerProfileTitleActionIv.setTag(null);
        this.esfCustomerProfileTitleAll = (android.widget.TextView) bindings[2];
        this.esfCustomerProfileTitleAll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough, because every mask tested in executeBindings includes
                // that bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or change callback until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 370: listener, 135: customerTitleVM
        if (370 == variableId) {
            setListener((com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener) variable);
        }
        else if (135 == variableId) {
            setCustomerTitleVM((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileTitleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not observed, so there is no registration; bit 0x2 only makes the next pass
     * re-apply the click listeners.
     */
    public void setListener(@Nullable com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener getListener() {
        return mListener;
    }
    public void setCustomerTitleVM(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileTitleVM CustomerTitleVM) {
        // Moves the observation in slot 0 to the new view model, so its later property
        // notifications arrive at onFieldChange.
        updateRegistration(0, CustomerTitleVM);
        this.mCustomerTitleVM = CustomerTitleVM;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so replacing the view model refreshes all six
            // properties at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileTitleVM getCustomerTitleVM() {
        return mCustomerTitleVM;
    }

    /**
     * Slot 0 is the only registered observable; returning true makes the base class schedule a
     * rebind, false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerTitleVM((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileTitleVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means every property changed and maps to the same bit as replacing the view model;
     * each other known id marks one property, and an unknown id returns false and causes no
     * rebind.
     */
    private boolean onChangeCustomerTitleVM(com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileTitleVM CustomerTitleVM, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 664) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // countText
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // countTextVisible
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 639) {
            // tag
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // actionImageVisible
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // actionImageResId
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so a change arriving during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerTitleVMTitle = null;
        int customerTitleVMActionImageVisibleVisibilityViewGONEViewVISIBLE = 0;
        int customerTitleVMCountTextVisible = 0;
        com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileTitleVM customerTitleVM = mCustomerTitleVM;
        int customerTitleVMActionImageResId = 0;
        java.lang.String customerTitleVMCountText = null;
        boolean customerTitleVMActionImageVisible = false;
        java.lang.Object customerTitleVMTag = null;
        com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener listener = mListener;
        boolean customerTitleVMCountTextVisible1 = false;

        // 0x1fd covers every bit except the listener's 0x2, so the getters are skipped when only
        // the listener changed.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // 0x181 = 0x100 | 0x80 | 0x1. Example: an actionImageResId notification sets only
            // 0x80, so this read and the setSrc call are the only work done in the pass.
            if ((dirtyFlags & 0x181L) != 0) {

                    // With no view model, every local keeps its default: null strings and tag,
                    // resource id 0, and false for both booleans.
                    if (customerTitleVM != null) {
                        // read customerTitleVM.actionImageResId
                        customerTitleVMActionImageResId = customerTitleVM.getActionImageResId();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (customerTitleVM != null) {
                        // read customerTitleVM.tag
                        customerTitleVMTag = customerTitleVM.getTag();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (customerTitleVM != null) {
                        // read customerTitleVM.title
                        customerTitleVMTitle = customerTitleVM.getTitle();
                    }
            }
            // true maps to VISIBLE and false to GONE, which removes the count text from the
            // layout; with no view model the boolean stays false, so the text is hidden.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (customerTitleVM != null) {
                        // read customerTitleVM.countTextVisible
                        customerTitleVMCountTextVisible1 = customerTitleVM.isCountTextVisible();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(customerTitleVMCountTextVisible1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read customerTitleVM.countTextVisible ? View.VISIBLE : View.GONE
                    customerTitleVMCountTextVisible = ((customerTitleVMCountTextVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (customerTitleVM != null) {
                        // read customerTitleVM.countText
                        customerTitleVMCountText = customerTitleVM.getCountText();
                    }
            }
            // Same mapping for the action image: false, including the no-view-model case, gives
            // GONE.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (customerTitleVM != null) {
                        // read customerTitleVM.actionImageVisible
                        customerTitleVMActionImageVisible = customerTitleVM.isActionImageVisible();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(customerTitleVMActionImageVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read customerTitleVM.actionImageVisible ? View.VISIBLE : View.GONE
                    customerTitleVMActionImageVisibleVisibilityViewGONEViewVISIBLE = ((customerTitleVMActionImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x105 = 0x100 | 0x4 | 0x1; a title change alone updates only the title text.
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfCustomerProfileTitle, customerTitleVMTitle);
        }
        // Visibility and image source of the same ImageView sit under separate masks, 0x141 and
        // 0x181, so changing one leaves the other untouched.
        if ((dirtyFlags & 0x141L) != 0) {

            this.esfCustomerProfileTitleActionIv.setVisibility(customerTitleVMActionImageVisibleVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setSrc(this.esfCustomerProfileTitleActionIv, customerTitleVMActionImageResId);
        }
        // 0x102 = 0x100 | 0x2; the image and the count text share one listener object.
        if ((dirtyFlags & 0x102L) != 0) {

            this.esfCustomerProfileTitleActionIv.setOnClickListener(listener);
            this.esfCustomerProfileTitleAll.setOnClickListener(listener);
        }
        // Both clickable views carry the same view-model tag, which the shared listener can read
        // from whichever view it is handed.
        if ((dirtyFlags & 0x121L) != 0) {

            this.esfCustomerProfileTitleActionIv.setTag(customerTitleVMTag);
            this.esfCustomerProfileTitleAll.setTag(customerTitleVMTag);
        }
        // 0x109 = 0x100 | 0x8 | 0x1; the count text's content and its visibility (0x111) update
        // independently.
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfCustomerProfileTitleAll, customerTitleVMCountText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.esfCustomerProfileTitleAll.setVisibility(customerTitleVMCountTextVisible);
        }
    }

    @NonNull
    public static EsfCustomerProfileTitleLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileTitleLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach flag and returns the binding the utility
        // attaches to the new root.
        return (EsfCustomerProfileTitleLayoutBinding)android.databinding.DataBindingUtil.<EsfCustomerProfileTitleLayoutBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_customer_profile_title_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileTitleLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileTitleLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag and builds the binding through
        // bind().
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_customer_profile_title_layout, null, false), bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileTitleLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileTitleLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; the constructor clears that tag, so a view this
        // class already bound fails here too.
        if (!"layout/esf_customer_profile_title_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfCustomerProfileTitleLayoutBinding(bindingComponent, view);
    }
}
