/*
 * Keeps a layout of three text inputs, six clickable item rows and two show/hide sections in step
 * with one observable view model. setActivity registers the model and marks everything dirty. Each
 * property change the model reports arrives through onFieldChange and sets one bit in mDirtyFlags;
 * executeBindings then reads only the getters whose bits are set and pushes those values into the
 * views. Text typed into the three inputs flows back through inverse listeners that call the
 * matching model setters. mDirtyFlags, guarded by synchronized(this), is the shared state linking
 * change callbacks to the binding pass, and the mapping comment at the end of the class names the
 * property behind each bit.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.R;

/**
 * Holds public references to the bound views and the single model variable; the model is watched
 * through one observed slot, local id 0, which the constructor reserves by passing 1 to the
 * superclass.
 */
public class EsfActivityPublishVerifyInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; each value is the slot in the array filled
     * by mapBindings, which is why the constructor reads slots 12 to 14 for these three views and
     * clears no tags on them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.esf_publish_house_detail_price_ll, 13);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.textView10, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout esfPublishHouseDetailLoanLl;
    @NonNull
    public final android.widget.LinearLayout esfPublishHouseDetailPriceLl;
    @NonNull
    public final android.widget.LinearLayout esfPublishHouseDetailRentalLl;
    @NonNull
    public final android.widget.EditText etLoan;
    @NonNull
    public final android.widget.EditText etPrice;
    @NonNull
    public final android.widget.EditText etRental;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView llItemDownPay;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView llItemLoan;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView llItemOwnNum;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView llItemRental;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView llItemTiNumHuNum;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView llItemTime;
    /**
     * Root LinearLayout at slot 0, kept only so the constructor can clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView10;
    @Nullable
    public final View title;
    /**
     * Returns the model last passed to setActivity, or null if none has been set yet.
     */
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm getActivity() {
        return mActivity;
    }
    /**
     * Swaps the watched model: updateRegistration moves the slot-0 listener to the new object so
     * its later property changes reach onFieldChange. Bit 0x1 is set because every read mask in
     * executeBindings contains it, so one call rereads every getter-driven view.
     * notifyPropertyChanged then reports the variable change, and requestRebind schedules the
     * pass. Passing null is allowed: the next pass leaves every bound text and click listener null
     * and hides both sections.
     */
    public void setActivity(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        // The lock is needed because change callbacks and the binding pass both read and write
        // mDirtyFlags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40000 alone forces a full pass, because every mask tested in
                // executeBindings includes it, and the block gated only by 0x40000 is the one that
                // installs the three text watchers. Any bits already pending are overwritten, but
                // the full pass covers them.
                mDirtyFlags = 0x40000L;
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

    /**
     * Entry point for setting a variable by id. Only id 5 is accepted and routed to setActivity;
     * any other id changes nothing and returns false. A value of the wrong type for id 5 fails
     * with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setActivity((com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each field id the model reports to exactly one dirty bit. There are 18 ids, covering
     * bits 0x1 through 0x20000, and each returns true so a rebind is scheduled. Field id 0 sets
     * bit 0x1, the same bit setActivity uses, so every getter is reread. An unrecognised id
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeActivity(com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 523) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 381) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 380) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 373) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 495) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 518) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 377) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 658) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 376) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 357) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 355) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 356) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears the shared word under the lock. A change that arrives
        // while views are being written then sets a fresh bit for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false, so any getter skipped because the model is null leaves
        // its view blank, its listener cleared, or its section hidden.
        java.lang.String activityLoanStr = null;
        android.view.View.OnClickListener activityLlItemTiNumHuNumListener = null;
        int activityLeaseInt1Int2GoneActivityLeaseInt1Int0 = 0;
        java.lang.String activityTihu = null;
        android.view.View.OnClickListener activityLlItemDownPayClickListener = null;
        android.view.View.OnClickListener activityLlItemRentalListener = null;
        java.lang.String activityLeaseRemain = null;
        android.view.View.OnClickListener activityLlItemLoanListener = null;
        int activityLoanInt1ViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener activityLlItemOwnNumListener = null;
        java.lang.String activityLoanAmount = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm activity = mActivity;
        java.lang.String activityPayment = null;
        java.lang.String activityPropertyRightNumber = null;
        android.view.View.OnClickListener activityLlItemTimeListener = null;
        java.lang.String activityBuyTime = null;
        int activityLoan = 0;
        int activityLease = 0;
        boolean activityLoanInt1 = false;
        boolean activityLeaseInt1 = false;
        java.lang.String activityLeaseStr = null;
        java.lang.String activityPurchasePricre = null;

        // 0x7ffff covers bits 0 to 18, which are all the bits setActivity, onChangeActivity or
        // invalidateAll can set. When none is set, every later guard also fails and the pass does
        // nothing.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each read mask is 0x40000 | 0x1 | the property's own bit, so a property is reread on
            // a full invalidate, on a model swap, or on its own change; here 0x40021 = 0x40000 +
            // 0x20 + 0x1 for loanStr.
            if ((dirtyFlags & 0x40021L) != 0) {

                    // With no model the getter is skipped and the local stays null; that null is
                    // later written to the row text.
                    if (activity != null) {
                        // read Activity.loanStr
                        activityLoanStr = activity.getLoanStr();
                    }
            }
            if ((dirtyFlags & 0x44001L) != 0) {

                    if (activity != null) {
                        // read Activity.llItemRentalListener
                        activityLlItemRentalListener = activity.getLlItemRentalListener();
                    }
            }
            if ((dirtyFlags & 0x40201L) != 0) {

                    if (activity != null) {
                        // read Activity.payment
                        activityPayment = activity.getPayment();
                    }
            }
            if ((dirtyFlags & 0x40401L) != 0) {

                    if (activity != null) {
                        // read Activity.llItemOwnNumListener
                        activityLlItemOwnNumListener = activity.getLlItemOwnNumListener();
                    }
            }
            if ((dirtyFlags & 0x41001L) != 0) {

                    if (activity != null) {
                        // read Activity.llItemTiNumHuNumListener
                        activityLlItemTiNumHuNumListener = activity.getLlItemTiNumHuNumListener();
                    }
            }
            if ((dirtyFlags & 0x40005L) != 0) {

                    if (activity != null) {
                        // read Activity.llItemTimeListener
                        activityLlItemTimeListener = activity.getLlItemTimeListener();
                    }
            }
            if ((dirtyFlags & 0x40009L) != 0) {

                    if (activity != null) {
                        // read Activity.buyTime
                        activityBuyTime = activity.getBuyTime();
                    }
            }
            if ((dirtyFlags & 0x40101L) != 0) {

                    if (activity != null) {
                        // read Activity.llItemDownPayClickListener
                        activityLlItemDownPayClickListener = activity.getLlItemDownPayClickListener();
                    }
            }
            // The rental section depends only on getLease(): only exactly 1 shows it. Values such
            // as 0 or 2, or a null model that leaves lease at 0, all hide it.
            if ((dirtyFlags & 0x50001L) != 0) {


                    if (activity != null) {
                        // read Activity.lease
                        activityLease = activity.getLease();
                    }


                    // read Activity.lease == 1
                    activityLeaseInt1 = (activityLease) == (1);
                if((dirtyFlags & 0x50001L) != 0) {
                    if(activityLeaseInt1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read Activity.lease == 1 ? View.VISIBLE : View.GONE
                    activityLeaseInt1Int2GoneActivityLeaseInt1Int0 = ((activityLeaseInt1) ? (0) : (8));
            }
            if ((dirtyFlags & 0x40081L) != 0) {

                    if (activity != null) {
                        // read Activity.loanAmount
                        activityLoanAmount = activity.getLoanAmount();
                    }
            }
            if ((dirtyFlags & 0x42001L) != 0) {

                    if (activity != null) {
                        // read Activity.tihu
                        activityTihu = activity.getTihu();
                    }
            }
            if ((dirtyFlags & 0x40011L) != 0) {

                    if (activity != null) {
                        // read Activity.llItemLoanListener
                        activityLlItemLoanListener = activity.getLlItemLoanListener();
                    }
            }
            if ((dirtyFlags & 0x40801L) != 0) {

                    if (activity != null) {
                        // read Activity.propertyRightNumber
                        activityPropertyRightNumber = activity.getPropertyRightNumber();
                    }
            }
            // The loan section follows the same rule: it is visible only when getLoan() returns
            // exactly 1 and GONE otherwise, including when there is no model.
            if ((dirtyFlags & 0x40041L) != 0) {


                    if (activity != null) {
                        // read Activity.loan
                        activityLoan = activity.getLoan();
                    }


                    // read Activity.loan == 1
                    activityLoanInt1 = (activityLoan) == (1);
                if((dirtyFlags & 0x40041L) != 0) {
                    if(activityLoanInt1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read Activity.loan == 1 ? View.VISIBLE : View.GONE
                    activityLoanInt1ViewGONEViewVISIBLE = ((activityLoanInt1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x48001L) != 0) {

                    if (activity != null) {
                        // read Activity.leaseStr
                        activityLeaseStr = activity.getLeaseStr();
                    }
            }
            // Purchase price mask 0x40003 = full pass, model swap, or bit 0x2; the result feeds
            // etPrice below.
            if ((dirtyFlags & 0x40003L) != 0) {

                    if (activity != null) {
                        // read Activity.purchasePricre
                        activityPurchasePricre = activity.getPurchasePricre();
                    }
            }
            // Remaining-lease text uses bit 0x20000, so its mask is 0x60001; the result feeds
            // etRental below.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (activity != null) {
                        // read Activity.leaseRemain
                        activityLeaseRemain = activity.getLeaseRemain();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40041L) != 0) {

            // View writes come only after all reads, and each is guarded by the same mask that
            // gated its read, so no view is ever written from a local that this pass did not
            // refresh.
            this.esfPublishHouseDetailLoanLl.setVisibility(activityLoanInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            this.esfPublishHouseDetailRentalLl.setVisibility(activityLeaseInt1Int2GoneActivityLeaseInt1Int0);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            // Shows the model's loanAmount in etLoan; the etLoan watcher installed below carries
            // edits back the other way.
            TextViewBindingAdapter.setText(this.etLoan, activityLoanAmount);
        }
        // Runs only on a full pass, that is after invalidateAll, so the three watchers are
        // attached once per invalidate rather than on every property change. Each one forwards
        // text changes to the inverse listener of the same input.
        if ((dirtyFlags & 0x40000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etLoan, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLoanandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRental, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRentalandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x40003L) != 0) {

            TextViewBindingAdapter.setText(this.etPrice, activityPurchasePricre);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            TextViewBindingAdapter.setText(this.etRental, activityLeaseRemain);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            // With a null model this passes null, which removes any click listener the row had.
            this.llItemDownPay.setOnClickListener(activityLlItemDownPayClickListener);
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            // Row display text goes through the static setChooseText helper on the row class
            // rather than through an instance setter.
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.llItemDownPay, activityPayment);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            // Each row takes its listener and its text under separate bits, so a new listener does
            // not rewrite the text, and new text does not replace the listener.
            this.llItemLoan.setOnClickListener(activityLlItemLoanListener);
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.llItemLoan, activityLoanStr);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            this.llItemOwnNum.setOnClickListener(activityLlItemOwnNumListener);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.llItemOwnNum, activityPropertyRightNumber);
        }
        if ((dirtyFlags & 0x44001L) != 0) {

            this.llItemRental.setOnClickListener(activityLlItemRentalListener);
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.llItemRental, activityLeaseStr);
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            this.llItemTiNumHuNum.setOnClickListener(activityLlItemTiNumHuNumListener);
        }
        if ((dirtyFlags & 0x42001L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.llItemTiNumHuNum, activityTihu);
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            this.llItemTime.setOnClickListener(activityLlItemTimeListener);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.llItemTime, activityBuyTime);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener etLoanandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires when the etLoan text changes. It reads the current text as a String and writes it
        // to the model's loanAmount, making that property two-way together with the 0x40081 block.
        // While no model is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of activity.loanAmount
            //         is activity.setLoanAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etLoan);
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm activity = mActivity;



            // The model is read once into a local, so a setActivity call on another thread cannot
            // make it null between this check and the setter call.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setLoanAmount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same flow for etPrice: the typed text is written back through setPurchasePricre while a
        // model is present.
        @Override
        public void onChange() {
            // Inverse of activity.purchasePricre
            //         is activity.setPurchasePricre((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPrice);
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm activity = mActivity;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setPurchasePricre(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etRentalandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same flow for etRental: the typed text is written back through setLeaseRemain while a
        // model is present.
        @Override
        public void onChange() {
            // Inverse of activity.leaseRemain
            //         is activity.setLeaseRemain((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRental);
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm activity = mActivity;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setLeaseRemain(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Current model: setActivity is the only writer, and executeBindings plus the three inverse
     * listeners read it.
     */
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm mActivity;
    /**
     * Pending-change bits, starting with every bit set. The constructor's invalidateAll replaces
     * this with 0x40000 before any pass runs, and only bits 0 to 18 are ever tested.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Wires an already inflated view tree. mapBindings collects 15 views into slots, and each view
     * that carries a binding tag has that tag cleared once collected. The 1 passed to super
     * reserves the single observed slot that setActivity uses.
     */
    public EsfActivityPublishVerifyInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.esfPublishHouseDetailLoanLl = (android.widget.LinearLayout) bindings[4];
        this.esfPublishHouseDetailLoanLl.setTag(null);
        this.esfPublishHouseDetailPriceLl = (android.widget.LinearLayout) bindings[13];
        this.esfPublishHouseDetailRentalLl = (android.widget.LinearLayout) bindings[10];
        this.esfPublishHouseDetailRentalLl.setTag(null);
        this.etLoan = (android.widget.EditText) bindings[5];
        this.etLoan.setTag(null);
        this.etPrice = (android.widget.EditText) bindings[1];
        this.etPrice.setTag(null);
        this.etRental = (android.widget.EditText) bindings[11];
        this.etRental.setTag(null);
        this.llItemDownPay = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[6];
        this.llItemDownPay.setTag(null);
        this.llItemLoan = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[3];
        this.llItemLoan.setTag(null);
        this.llItemOwnNum = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[7];
        this.llItemOwnNum.setTag(null);
        this.llItemRental = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[9];
        this.llItemRental.setTag(null);
        this.llItemTiNumHuNum = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[8];
        this.llItemTiNumHuNum.setTag(null);
        this.llItemTime = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[2];
        this.llItemTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[14];
        this.title = (View) bindings[12];
        // Links the root view to this binding so the data binding library can find this instance
        // from the view.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and installs the text watchers.
        invalidateAll();
    }

    @NonNull
    public static EsfActivityPublishVerifyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishVerifyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfActivityPublishVerifyInfoBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_publish_verify_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityPublishVerifyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishVerifyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_publish_verify_info, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityPublishVerifyInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishVerifyInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/esf_activity_publish_verify_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityPublishVerifyInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): activity.purchasePricre
        flag 2 (0x4L): activity.llItemTimeListener
        flag 3 (0x8L): activity.buyTime
        flag 4 (0x10L): activity.llItemLoanListener
        flag 5 (0x20L): activity.loanStr
        flag 6 (0x40L): activity.loan
        flag 7 (0x80L): activity.loanAmount
        flag 8 (0x100L): activity.llItemDownPayClickListener
        flag 9 (0x200L): activity.payment
        flag 10 (0x400L): activity.llItemOwnNumListener
        flag 11 (0x800L): activity.propertyRightNumber
        flag 12 (0x1000L): activity.llItemTiNumHuNumListener
        flag 13 (0x2000L): activity.tihu
        flag 14 (0x4000L): activity.llItemRentalListener
        flag 15 (0x8000L): activity.leaseStr
        flag 16 (0x10000L): activity.lease
        flag 17 (0x20000L): activity.leaseRemain
        flag 18 (0x40000L): null
        flag 19 (0x80000L): activity.loan == 1 ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): activity.loan == 1 ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): activity.lease == 1 ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): activity.lease == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
