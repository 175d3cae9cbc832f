/*
 * Binds a customer home-page layout to a CustomerMainPageVo so that five TextViews show its
 * integer counts as text. The inflate and bind factories check the root view's tag and then
 * construct the binding. The constructor collects the layout's views into public fields by index
 * and schedules a first bind. setCustomerVo records the new object and sets a dirty bit, and
 * executeBindings later reads and clears those bits and writes the counts. The dirty bits in
 * mDirtyFlags are shared between callers and the binding pass, and every read or write of them
 * happens inside synchronized(this).
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.CustomerMainPageVo;

public class EsfFragmentMainPageCustomerBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 29-entry bindings array, from 6 to 28. Slots 0 to 5
     * (the root and the five count TextViews) are not listed here, and the constructor clears
     * their tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.esf_customer_refreshlayout, 6);
        sViewsWithIds.put(R.id.esf_main_no_empty_v, 7);
        sViewsWithIds.put(R.id.esf_main_banner, 8);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_search, 9);
        sViewsWithIds.put(R.id.anchor1, 10);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_private_customer, 11);
        sViewsWithIds.put(R.id.anchor2, 12);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_rabe_customer, 13);
        sViewsWithIds.put(R.id.anchor3, 14);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_public_customer, 15);
        sViewsWithIds.put(R.id.anchor4, 16);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_add_customer, 17);
        sViewsWithIds.put(R.id.anchor5, 18);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_report_new_house, 19);
        sViewsWithIds.put(R.id.anchor6, 20);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_take_look, 21);
        sViewsWithIds.put(R.id.anchor7, 22);
        sViewsWithIds.put(R.id.anchor8, 23);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_fdd_customer_count, 24);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_linkable_customer_count, 25);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_soon_customer_count, 26);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_no_follow_in_7_customer_count, 27);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_pull_to_private_customer_count, 28);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout anchor1;
    @NonNull
    public final android.widget.RelativeLayout anchor2;
    @NonNull
    public final android.widget.RelativeLayout anchor3;
    @NonNull
    public final android.widget.RelativeLayout anchor4;
    @NonNull
    public final android.widget.RelativeLayout anchor5;
    @NonNull
    public final android.widget.RelativeLayout anchor6;
    @NonNull
    public final android.widget.RelativeLayout anchor7;
    @NonNull
    public final android.widget.RelativeLayout anchor8;
    /**
     * Slot 6 of the bindings array; this class only exposes it and sets no listener on it.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout esfCustomerRefreshlayout;
    @NonNull
    public final android.widget.LinearLayout esfFragmentCustomerRoot;
    /**
     * Banner view at slot 8, exposed as is with no data bound to it by this class.
     */
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.HouseHomePageSlideView esfMainBanner;
    @NonNull
    public final android.support.v4.widget.NestedScrollView esfMainNoEmptyV;
    /**
     * The five count containers (slots 24 to 28) are exposed for callers; the numbers themselves
     * go into the matching tv*Count fields.
     */
    @NonNull
    public final android.widget.LinearLayout llFddCustomerCount;
    @NonNull
    public final android.widget.LinearLayout llLinkableCustomerCount;
    @NonNull
    public final android.widget.LinearLayout llNoFollowIn7CustomerCount;
    @NonNull
    public final android.widget.LinearLayout llPullToPrivateCustomerCount;
    @NonNull
    public final android.widget.LinearLayout llSoonCustomerCount;
    @NonNull
    public final android.widget.TextView tvAddCustomer;
    /**
     * Written by executeBindings with String.valueOf of the object's fddCust count.
     */
    @NonNull
    public final android.widget.TextView tvFddCustomerCount;
    /**
     * Written with the canCallCust count.
     */
    @NonNull
    public final android.widget.TextView tvLinkableCustomerCount;
    /**
     * Written with the onFollowUpIn7 count.
     */
    @NonNull
    public final android.widget.TextView tvNoFollowIn7CustomerCount;
    @NonNull
    public final android.widget.TextView tvPrivateCustomer;
    @NonNull
    public final android.widget.TextView tvPublicCustomer;
    /**
     * Written with the unconfirmedPrivateCust count.
     */
    @NonNull
    public final android.widget.TextView tvPullToPrivateCustomerCount;
    @NonNull
    public final android.widget.TextView tvRabeCustomer;
    @NonNull
    public final android.widget.TextView tvReportNewHouse;
    @NonNull
    public final android.widget.TextView tvSearch;
    /**
     * Written with the forthcomingGuide count.
     */
    @NonNull
    public final android.widget.TextView tvSoonCustomerCount;
    @NonNull
    public final android.widget.TextView tvTakeLook;
    // variables
    @Nullable
    private CustomerMainPageVo mCustomerVo;

    /**
     * Requires a root whose tag was already checked by bind. The superclass is given zero
     * observable fields, which is why onFieldChange never has anything to handle.
     */
    public EsfFragmentMainPageCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 29-slot array, indices 0 to 28, with the views found under root; each cast below
        // depends on the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.anchor1 = (android.widget.RelativeLayout) bindings[10];
        this.anchor2 = (android.widget.RelativeLayout) bindings[12];
        this.anchor3 = (android.widget.RelativeLayout) bindings[14];
        this.anchor4 = (android.widget.RelativeLayout) bindings[16];
        this.anchor5 = (android.widget.RelativeLayout) bindings[18];
        this.anchor6 = (android.widget.RelativeLayout) bindings[20];
        this.anchor7 = (android.widget.RelativeLayout) bindings[22];
        this.anchor8 = (android.widget.RelativeLayout) bindings[23];
        this.esfCustomerRefreshlayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.esfFragmentCustomerRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located this view so it is not mistaken for a binding marker later;
        // the same is done for each count TextView.
        this.esfFragmentCustomerRoot.setTag(null);
        this.esfMainBanner = (com.prinonia.mobile.esfagent.widget.HouseHomePageSlideView) bindings[8];
        this.esfMainNoEmptyV = (android.support.v4.widget.NestedScrollView) bindings[7];
        this.llFddCustomerCount = (android.widget.LinearLayout) bindings[24];
        this.llLinkableCustomerCount = (android.widget.LinearLayout) bindings[25];
        this.llNoFollowIn7CustomerCount = (android.widget.LinearLayout) bindings[27];
        this.llPullToPrivateCustomerCount = (android.widget.LinearLayout) bindings[28];
        this.llSoonCustomerCount = (android.widget.LinearLayout) bindings[26];
        this.tvAddCustomer = (android.widget.TextView) bindings[17];
        this.tvFddCustomerCount = (android.widget.TextView) bindings[1];
        this.tvFddCustomerCount.setTag(null);
        this.tvLinkableCustomerCount = (android.widget.TextView) bindings[2];
        this.tvLinkableCustomerCount.setTag(null);
        this.tvNoFollowIn7CustomerCount = (android.widget.TextView) bindings[4];
        this.tvNoFollowIn7CustomerCount.setTag(null);
        this.tvPrivateCustomer = (android.widget.TextView) bindings[11];
        this.tvPublicCustomer = (android.widget.TextView) bindings[15];
        this.tvPullToPrivateCustomerCount = (android.widget.TextView) bindings[5];
        this.tvPullToPrivateCustomerCount.setTag(null);
        this.tvRabeCustomer = (android.widget.TextView) bindings[13];
        this.tvReportNewHouse = (android.widget.TextView) bindings[19];
        this.tvSearch = (android.widget.TextView) bindings[9];
        this.tvSoonCustomerCount = (android.widget.TextView) bindings[3];
        this.tvSoonCustomerCount.setTag(null);
        this.tvTakeLook = (android.widget.TextView) bindings[21];
        // Attaches this binding to the root view, so the root can be resolved back to this object.
        setRootTag(root);
        // Schedules the first pass, so the five counts show "0" even if setCustomerVo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones starting value with bit 1;
                // any nonzero value still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, meaning executeBindings has not yet consumed a
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 136 is accepted; any other id returns false and changes nothing. An
        // object of the wrong type for id 136 fails the cast with ClassCastException.
        if (136 == variableId) {
            setCustomerVo((CustomerMainPageVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then shows "0" in every count field.
     */
    public void setCustomerVo(@Nullable CustomerMainPageVo CustomerVo) {
        this.mCustomerVo = CustomerVo;
        synchronized(this) {
            // Sets bit 0 under the lock, so a concurrent executeBindings either sees it now or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public CustomerMainPageVo getCustomerVo() {
        return mCustomerVo;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A setter that runs
        // during the pass sets a bit again and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strMCustomerVoGetCanCallCust = null;
        // Reads the field once, so the null check and the getter calls below all use the same
        // object even if setCustomerVo runs meanwhile.
        com.prinonia.mobile.esfagent.entity.CustomerMainPageVo customerVo = mCustomerVo;
        int customerVoGetForthcomingGuide = 0;
        int customerVoGetUnconfirmedPrivateCust = 0;
        java.lang.String strMCustomerVoGetForthcomingGuide = null;
        java.lang.String strMCustomerVoGetUnconfirmedPrivateCust = null;
        java.lang.String strMCustomerVoGetFddCustGetOnFollowUpIn = null;
        int customerVoGetCanCallCust = 0;
        java.lang.String strMCustomerVoGetFddCustGetOnFollowUpIn1 = null;
        int customerVoGetFddCust = 0;
        int customerVoGetOnFollowUpIn = 0;

        // Either bit (object changed, or everything invalidated) recomputes all five strings;
        // nothing depends on a single bit alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object the ints stay at 0 and every string becomes "0"; for example
                // fddCust 12 and canCallCust 3 give "12" and "3".
                if (customerVo != null) {
                    // read customerVo.forthcomingGuide
                    customerVoGetForthcomingGuide = customerVo.getForthcomingGuide();
                    // read customerVo.unconfirmedPrivateCust
                    customerVoGetUnconfirmedPrivateCust = customerVo.getUnconfirmedPrivateCust();
                    // read customerVo.canCallCust
                    customerVoGetCanCallCust = customerVo.getCanCallCust();
                    // read customerVo.fddCust
                    customerVoGetFddCust = customerVo.getFddCust();
                    // read customerVo.onFollowUpIn7
                    customerVoGetOnFollowUpIn = customerVo.getOnFollowUpIn7();
                }


                // read String.valueOf(customerVo.forthcomingGuide)
                strMCustomerVoGetForthcomingGuide = java.lang.String.valueOf(customerVoGetForthcomingGuide);
                // read String.valueOf(customerVo.unconfirmedPrivateCust)
                strMCustomerVoGetUnconfirmedPrivateCust = java.lang.String.valueOf(customerVoGetUnconfirmedPrivateCust);
                // read String.valueOf(customerVo.fddCust)
                strMCustomerVoGetFddCustGetOnFollowUpIn1 = java.lang.String.valueOf(customerVoGetFddCust);
                // read String.valueOf(customerVo.onFollowUpIn7)
                strMCustomerVoGetFddCustGetOnFollowUpIn = java.lang.String.valueOf(customerVoGetOnFollowUpIn);
                // read String.valueOf(customerVo.canCallCust)
                strMCustomerVoGetCanCallCust = java.lang.String.valueOf(customerVoGetCanCallCust);
        }
        // Uses the same mask as above, so a view is written only after its string has been
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFddCustomerCount, strMCustomerVoGetFddCustGetOnFollowUpIn1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkableCustomerCount, strMCustomerVoGetCanCallCust);
            // The no-follow-in-7 field receives the onFollowUpIn7 value, which is held in the
            // variable without the 1 suffix; the fdd field uses the one with the suffix.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoFollowIn7CustomerCount, strMCustomerVoGetFddCustGetOnFollowUpIn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPullToPrivateCustomerCount, strMCustomerVoGetUnconfirmedPrivateCust);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoonCustomerCount, strMCustomerVoGetForthcomingGuide);
        }
    }

    @NonNull
    public static EsfFragmentMainPageCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentMainPageCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is taken from the com.quavanor R class; DataBindingUtil inflates it, attaches
        // it to root if asked, and returns the binding this cast expects.
        return (EsfFragmentMainPageCustomerBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfFragmentMainPageCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentMainPageCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters that depend on a parent are not applied,
        // then goes through bind's tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_customer, null, false), bindingComponent);
    }

    @NonNull
    public static EsfFragmentMainPageCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentMainPageCustomerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; any other view, including one with a null
        // tag, throws RuntimeException before any field is set.
        if (!"layout/esf_fragment_main_page_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfFragmentMainPageCustomerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customerVo
        flag 1 (0x2L): null
        flag mapping end*/
}
