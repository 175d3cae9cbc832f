/*
 * Binds a customer intention form to an EsfCustomerInfoMainIntentionVM. Four EditTexts hold min
 * and max price and area. A container shows the house types, a row shows an area string, and three
 * views forward clicks. The view model is observed as local field 0: property changes reported
 * through onFieldChange set bits in mDirtyFlags, and executeBindings later snapshots those bits
 * and pushes only the affected values into views. Text edits travel back through four inverse
 * listeners that call the view model setters, and instances come from the static inflate and bind
 * methods.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Holds the mapped views, the current view model and the dirty bits, and is the target of the
 * three click wrappers, which call back into _internalCallbackOnClick with their source id.
 */
public class EsfActivityCustomerInfoMainIntentionBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is captured by id alone; every mapped view is found by its binding index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText etMaxArea;
    @android.support.annotation.NonNull
    public final android.widget.EditText etMaxPrice;
    @android.support.annotation.NonNull
    public final android.widget.EditText etMinArea;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.EditText mboundView1;
    @android.support.annotation.NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM mActivity;
    // listeners
    private android.databinding.InverseBindingListener etMaxAreaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etMaxArea's text changes. It reads the text as a String and passes it to
        // setMaxArea only if a view model is set; with none set, the edit stays in the view and is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of activity.maxArea
            //         is activity.setMaxArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMaxArea);
            // activity
            com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activity.setMaxArea(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for etMaxPrice and setMaxPrice; like the other three, it is attached in
     * executeBindings only when bit 0x100 is set.
     */
    private android.databinding.InverseBindingListener etMaxPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.maxPrice
            //         is activity.setMaxPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMaxPrice);
            // activity
            com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activity.setMaxPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for etMinArea and setMinArea.
     */
    private android.databinding.InverseBindingListener etMinAreaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.minArea
            //         is activity.setMinArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMinArea);
            // activity
            com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activity.setMinArea(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView1, the min price field, and setMinPrice.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.minPrice
            //         is activity.setMinPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // activity
            com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activity.setMinPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Onclick listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    /**
     * Wrapper with source id 2, set on mboundView7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    /**
     * Wrapper with source id 3, set on mboundView10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback155;

    /**
     * Maps the 11 views of the root into the typed fields by index, clears their tags, creates the
     * three click wrappers, then calls invalidateAll so the first pass sets every value and
     * attaches every listener. The 1 passed to super is the count of observed objects, matching
     * local field id 0 used for the view model.
     */
    public EsfActivityCustomerInfoMainIntentionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etMaxArea = ((android.widget.EditText) bindings[6]);
        this.etMaxArea.setTag(null);
        this.etMaxPrice = ((android.widget.EditText) bindings[2]);
        this.etMaxPrice.setTag(null);
        this.etMinArea = ((android.widget.EditText) bindings[5]);
        this.etMinArea.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.EditText) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView3 = ((android.widget.ImageView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.LinearLayout) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView7 = ((android.widget.TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((android.widget.LinearLayout) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((android.widget.TextView) bindings[9]);
        this.mboundView9.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback153 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 are the case labels in _internalCallbackOnClick.
        mCallback154 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback155 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Must come after the wrappers are created, because the rebind it requests hands them to
        // the views.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the dirty bits with 0x100, which also clears the all-ones starting
     * value. Every mask tested in executeBindings includes 0x100, so the next pass rereads every
     * property and reattaches the text watchers and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings zeroes the bits, so this becomes false
     * after a pass until the next change is reported.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and routed to setActivity. Any other id leaves state
     * untouched and returns false, so the caller learns this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation of local field 0 to the new view model, so its later
     * property changes arrive through onFieldChange. Bit 0x1 is in every value mask, so the rebind
     * refreshes all bound values but skips the 0x100-only listener wiring.
     */
    public void setActivity(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM getActivity() {
        return mActivity;
    }

    /**
     * Only local field 0, the view model registered in setActivity, is observed; any other id is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the view model into one dirty bit. Returning true lets the
     * base class schedule a rebind; false means the id is not bound here. Example: fieldId 404
     * sets 0x4, and only the 0x105 mask in executeBindings contains 0x4, so just maxPrice is
     * reread and written into etMaxPrice.
     */
    private boolean onChangeActivity(com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM object, int fieldId) {
        // Id 0 means the whole object changed; it sets 0x1, which every mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 410) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Bits 0x8 and 0x10 both feed the 0x119 mask, so either id refreshes the house type list
        // and its listeners together.
        if (fieldId == 290) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 287) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 407) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 400) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // 0x80 feeds the 0x181 mask, which drives both the visibility of mboundView8 and the text
        // of mboundView9.
        if (fieldId == 318) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so changes reported during this pass set fresh
     * bits for another pass instead of being lost. Each value is read only when its mask meets the
     * snapshot, and its view is written under the same mask. With no view model, the reads are
     * skipped and views get null text, a null list and GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // activity.intentionAreaString
        java.lang.String activityIntentionAreaString = null;
        // activity.houseTypes
        java.util.List<com.prinonia.mobile.esfagent.entity.EsfHouseTypeVo> activityHouseTypes = null;
        // activity.houseTypeListeners
        com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM.OnHouseTypeListeners activityHouseTypeListeners = null;
        // activity
        com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM activity = mActivity;
        // activity.maxArea
        java.lang.String activityMaxArea = null;
        // activity.minPrice
        java.lang.String activityMinPrice = null;
        // activity.maxPrice
        java.lang.String activityMaxPrice = null;
        // android.text.TextUtils.isEmpty(activity.intentionAreaString)
        boolean activityIntentionAreaStringJavaLangObjectNullBoole = false;
        int activityIntentionAreaStringJavaLangObjectNullViewGone = 0;
        // activity.minArea
        java.lang.String activityMinArea = null;

        // 0x1ff is the union of every bit that onChangeActivity and invalidateAll can set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x119 matches the view model itself, bit 0x8, bit 0x10 or a full invalidate.
            if (((dirtyFlags & 0x119L) != 0)) {

                    if (activity != null) {
                        // read activity.houseTypeListeners
                        activityHouseTypeListeners = activity.getHouseTypeListeners();
                        // read activity.houseTypes
                        activityHouseTypes = activity.getHouseTypes();
                    }
            }
            // Example: an intentionAreaString of null or "" makes isEmpty true and gives GONE; any
            // non-empty string gives VISIBLE.
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (activity != null) {
                        // read activity.intentionAreaString
                        activityIntentionAreaString = activity.getIntentionAreaString();
                    }


                    // read android.text.TextUtils.isEmpty(activity.intentionAreaString)
                    activityIntentionAreaStringJavaLangObjectNullBoole = android.text.TextUtils.isEmpty(activityIntentionAreaString);
                if((dirtyFlags & 0x181L) != 0) {
                    if(activityIntentionAreaStringJavaLangObjectNullBoole) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(activity.intentionAreaString) ? View.GONE : View.VISIBLE
                    activityIntentionAreaStringJavaLangObjectNullViewGone = ((activityIntentionAreaStringJavaLangObjectNullBoole) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x121 matches bit 0x20 from property id 407, plus the view model bit and full
            // invalidate.
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (activity != null) {
                        // read activity.minArea
                        activityMinArea = activity.getMinArea();
                    }
            }
            // 0x105 matches bit 0x4 from property id 404.
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (activity != null) {
                        // read activity.maxPrice
                        activityMaxPrice = activity.getMaxPrice();
                    }
            }
            // 0x103 matches bit 0x2 from property id 410.
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (activity != null) {
                        // read activity.minPrice
                        activityMinPrice = activity.getMinPrice();
                    }
            }
            // 0x141 matches bit 0x40 from property id 400.
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (activity != null) {
                        // read activity.maxArea
                        activityMaxArea = activity.getMaxArea();
                    }
            }
        }
        // All reads happen before any write, and each write uses the same mask as its read, so the
        // view gets the value gathered above.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxArea, activityMaxArea);
        }
        // Only a full invalidate, as the constructor triggers, sets 0x100. Neither setActivity nor
        // property changes set it, so the four inverse text listeners and three click wrappers are
        // attached once, not on every rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMaxArea, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMaxAreaandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMaxPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMaxPriceandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMinArea, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMinAreaandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback155);
            this.mboundView3.setOnClickListener(mCallback153);
            this.mboundView7.setOnClickListener(mCallback154);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxPrice, activityMaxPrice);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMinArea, activityMinArea);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activityMinPrice);
        }
        if ((dirtyFlags & 0x119L) != 0) {

            // A static method of the view model fills mboundView4 from the list and listeners;
            // both are null when no view model is set.
            com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM.setHouseTypesData(this.mboundView4, activityHouseTypes, activityHouseTypeListeners);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView8.setVisibility(activityIntentionAreaStringJavaLangObjectNullViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, activityIntentionAreaString);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor: 1 for mboundView3, 2 for
        // mboundView7, 3 for mboundView10. The view model is read at click time, so a click with
        // none set does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {









                    // The clicked view is not passed on; the call uses the four constant arguments
                    // shown.
                    activity.onHouseTypeClick(-1, 0, 0, 0);
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity.listeners != null
                boolean activityListenersJavaLangObjectNull = false;
                // activity.listeners
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM.OnMainIntentionClickListener activityListeners = null;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                // Both the view model and its listeners object must be non-null; if either is
                // missing, the click is dropped without error.
                if (activityJavaLangObjectNull) {


                    // read activity.listeners
                    activityListeners = activity.getListeners();


                    activityListenersJavaLangObjectNull = (activityListeners) != (null);
                    if (activityListenersJavaLangObjectNull) {




                        activityListeners.onEditIntentionAreaClick();
                    }
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity.listeners != null
                boolean activityListenersJavaLangObjectNull = false;
                // activity.listeners
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM.OnMainIntentionClickListener activityListeners = null;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                // Same two null checks as the edit area click; with either missing, save does
                // nothing.
                if (activityJavaLangObjectNull) {


                    // read activity.listeners
                    activityListeners = activity.getListeners();


                    activityListenersJavaLangObjectNull = (activityListeners) != (null);
                    if (activityListenersJavaLangObjectNull) {




                        activityListeners.onSaveClick();
                    }
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into root, attaching it or not per attachToRoot, and
     * returns the binding it creates for that layout.
     */
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfActivityCustomerInfoMainIntentionBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_customer_info_main_intention, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then binds the resulting view, so the new root is not attached
     * anywhere.
     */
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_customer_info_main_intention, null, false), bindingComponent);
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's tag string, throwing RuntimeException with
     * the tag it found; a null tag also fails because equals(null) is false.
     */
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/esf_activity_customer_info_main_intention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding(bindingComponent, view);
    }
}
