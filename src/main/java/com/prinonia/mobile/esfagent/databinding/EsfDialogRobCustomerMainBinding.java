/*
 * Binds a customer view model to a dialog layout. Text views show the customer's name, phone,
 * intention, dynamic, browse and follow figures and counts. A frame is filled from the avatar and
 * name, one view is shown or hidden by a flag, and clicks on an inner layout are passed to the
 * model. Setting the customer, or a change to one of its observed properties, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the getters whose masks match and updates only the matching views. An included item layout
 * is then rebound at the end of every pass.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfCardItemRobCustomerVm;

public class EsfDialogRobCustomerMainBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions are found by ID instead of by tag: tv_fq goes to slot 18
     * and tv_qiang to slot 19, so executeBindings never touches them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout ivAgent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView tvDynamicContext;
    @NonNull
    public final TextView tvFq;
    @NonNull
    public final TextView tvIntentionContext;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneTitle;
    @NonNull
    public final LinearLayout tvQiang;
    @NonNull
    public final TextView tvTitle;
    /**
     * Binding of the included item layout; changes reported for local field 0 are routed to
     * onChangeVvItemRobcard, and it is rebound at the end of each executeBindings pass.
     */
    @Nullable
    public final ItemRobcardBinding vvItemRobcard;
    // variables
    @Nullable
    private EsfCardItemRobCustomerVm mCustomer;
    /**
     * Bit set of pending updates, guarded by synchronized(this): 0x1 is the included binding, 0x2
     * a new customer or a change to all its properties, 0x4 through 0x1000 one customer property
     * each, and 0x2000 a full invalidation. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    static {
        // One included layout sits in the root view (index 0), and its binding lands in slot 17 of
        // the 20-slot array built by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
            0, new String[] {"item_robcard"}, new int[] {17}, new int[] {R.layout.item_robcard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_fq, 18);
        sViewsWithIds.put(R.id.tv_qiang, 19);
    }

    /**
     * The 2 passed to the superclass is the number of observable local fields: 0 for the included
     * binding and 1 for the customer.
     */
    public EsfDialogRobCustomerMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree and fills 20 slots: tagged views by their tag index, the
        // included binding at 17, and the ID-listed views at 18 and 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivAgent = (android.widget.FrameLayout) bindings[2];
        // The tag used to locate each bound view is cleared once the view is stored; tvFq and
        // tvQiang, found by ID, keep theirs.
        this.ivAgent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[11];
        this.textView7.setTag(null);
        this.tvDynamicContext = (android.widget.TextView) bindings[8];
        this.tvDynamicContext.setTag(null);
        this.tvFq = (android.widget.TextView) bindings[18];
        this.tvIntentionContext = (android.widget.TextView) bindings[7];
        this.tvIntentionContext.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[5];
        this.tvPhone.setTag(null);
        this.tvPhoneTitle = (android.widget.TextView) bindings[9];
        this.tvPhoneTitle.setTag(null);
        this.tvQiang = (android.widget.LinearLayout) bindings[19];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.vvItemRobcard = (ItemRobcardBinding) bindings[17];
        // Attaches the included binding to this one, so it is treated as part of this dialog.
        setContainedBinding(vvItemRobcard);;
        setRootTag(root);
        // listeners
        mCallback97 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last, so the first pass sees every view field and the click listener
        // already assigned and binds all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any bits already pending are dropped, which is harmless
                // because 0x2000 is in every mask that executeBindings tests against these bits.
                mDirtyFlags = 0x2000L;
        }
        // The included binding is invalidated too, so one call refreshes the whole dialog.
        vvItemRobcard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (vvItemRobcard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 123 is the customer variable's id; any other id returns false and changes nothing. A
        // value of another type throws ClassCastException at the cast.
        if (123 == variableId) {
            setCustomer((EsfCardItemRobCustomerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomer(@Nullable EsfCardItemRobCustomerVm Customer) {
        // Moves the change listener for local field 1 to the new customer, so its later property
        // changes reach onChangeCustomer.
        updateRegistration(1, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // 0x2 is part of every customer mask, so a new customer refreshes all customer-driven
            // views on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Reports the replaced variable to observers of this binding under the same id, 123.
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Nullable
    public EsfCardItemRobCustomerVm getCustomer() {
        return mCustomer;
    }

    /**
     * Routes a property change by the local field it came from; an unknown field or property id
     * returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVvItemRobcard((ItemRobcardBinding) object, fieldId);
            case 1 :
                return onChangeCustomer((EsfCardItemRobCustomerVm) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 of the included binding is tracked. It sets 0x1, which no view mask here
     * tests, because the included views are refreshed by executeBindingsOn.
     */
    private boolean onChangeVvItemRobcard(ItemRobcardBinding VvItemRobcard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed property id to its own bit, so executeBindings re-reads only that getter.
     * For example, fieldId 217 sets 0x400, which matches the follow-string mask 0x2402 but not the
     * counts mask 0x2002, so only mboundView13 is updated. fieldId 0 means every property changed;
     * it sets 0x2, which matches all masks.
     */
    private boolean onChangeCustomer(EsfCardItemRobCustomerVm Customer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 503) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 561) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 660) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each getter is read only when a mask holding its property bit, 0x2 or 0x2000 is set, and
     * each view is written under the same mask. Bits 0x4000 through 0x80000 are never stored in
     * mDirtyFlags; they are derived within this pass to record which branch of a conditional was
     * taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int connectAfterRobVisibility = 0;
        boolean customerConnectAfterRob = false;
        boolean customerBrowseConutIsEmpty = false;
        boolean customerFollowCountIsEmpty = false;
        java.lang.String customerBrowseStr = null;
        java.lang.String customerTimeCount = null;
        java.lang.String customerGuideCount = null;
        java.lang.String customerConsultCount = null;
        java.lang.String customerFollowStr = null;
        java.lang.String customerButtonTex = null;
        java.lang.String customerAuthorAvatar = null;
        java.lang.String customerName = null;
        java.lang.String customerBrowseConut = null;
        java.lang.String customerFollowCount = null;
        java.lang.String customerRobCustSurplusTime = null;
        java.lang.String customerDynamic = null;
        java.lang.String customerIntention = null;
        java.lang.String customerPhone = null;
        java.lang.String customerNewBrowseCount = null;
        java.lang.String customerNewFollowCount = null;
        java.lang.String browseCountText = null;
        java.lang.String followCountText = null;

        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one customer even if setCustomer runs meanwhile.
        EsfCardItemRobCustomerVm customer = mCustomer;

        // 0x3ffe covers bits 0x2 through 0x2000, that is every customer bit plus invalidation;
        // when 0x1 is set alone, no getter is called.
        if ((dirtyFlags & 0x3ffeL) != 0) {
            if ((dirtyFlags & 0x2402L) != 0) {
                    if (customer != null) {
                        customerFollowStr = customer.getFollowStr();
                    }
            }
            if ((dirtyFlags & 0x2002L) != 0) {
                    if (customer != null) {
                        customerConsultCount = customer.getConsultCount();
                        customerBrowseConut = customer.getBrowseConut();
                        customerFollowCount = customer.getFollowCount();
                        customerGuideCount = customer.getGuideCount();
                    }

                    // With a null customer both counts stay null, TextUtils.isEmpty returns true,
                    // and the empty branch is taken.
                    customerBrowseConutIsEmpty = TextUtils.isEmpty(customerBrowseConut);
                    customerFollowCountIsEmpty = TextUtils.isEmpty(customerFollowCount);
                    // the new counts are only read when the plain counts are empty
                    if((dirtyFlags & 0x2002L) != 0) {
                        // For example, an empty browse count sets 0x80000, so getNewBrowseCount is
                        // read below and its value is shown. A count of 12 sets 0x40000, nothing
                        // further is read, and 12 is shown.
                        if(customerBrowseConutIsEmpty) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x2002L) != 0) {
                        if(customerFollowCountIsEmpty) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x2042L) != 0) {
                    if (customer != null) {
                        customerRobCustSurplusTime = customer.getRobCustSurplusTime();
                    }
            }
            if ((dirtyFlags & 0x2022L) != 0) {
                    if (customer != null) {
                        customerPhone = customer.getPhone();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    if (customer != null) {
                        customerTimeCount = customer.getTimeCount();
                    }
            }
            if ((dirtyFlags & 0x200eL) != 0) {
                    if (customer != null) {
                        customerAuthorAvatar = customer.getAuthorAvatar();
                        customerName = customer.getName();
                    }
            }
            if ((dirtyFlags & 0x2102L) != 0) {
                    if (customer != null) {
                        customerDynamic = customer.getDynamic();
                    }
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                    if (customer != null) {
                        customerButtonTex = customer.getButtonTex();
                    }
            }
            if ((dirtyFlags & 0x2012L) != 0) {
                    if (customer != null) {
                        customerConnectAfterRob = customer.isConnectAfterRob();
                    }
                if((dirtyFlags & 0x2012L) != 0) {
                    if(customerConnectAfterRob) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // GONE rather than INVISIBLE, so mboundView4 takes no space when the flag is false
                // or there is no customer.
                connectAfterRobVisibility = customerConnectAfterRob ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2082L) != 0) {
                    if (customer != null) {
                        customerIntention = customer.getIntention();
                    }
            }
            if ((dirtyFlags & 0x2202L) != 0) {
                    if (customer != null) {
                        customerBrowseStr = customer.getBrowseStr();
                    }
            }
        }

        // Reached only when the browse count was empty in this pass, so getNewBrowseCount is not
        // called for a non-empty count.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (customer != null) {
                    customerNewBrowseCount = customer.getNewBrowseCount();
                }
        }
        // Same rule for the follow count: getNewFollowCount is read only after an empty follow
        // count set 0x8000.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (customer != null) {
                    customerNewFollowCount = customer.getNewFollowCount();
                }
        }
        if ((dirtyFlags & 0x2002L) != 0) {
                // Each text falls back to its new count; with a null customer both sides are null
                // and the views are cleared.
                browseCountText = customerBrowseConutIsEmpty ? customerNewBrowseCount : customerBrowseConut;
                followCountText = customerFollowCountIsEmpty ? customerNewFollowCount : customerFollowCount;
        }

        if ((dirtyFlags & 0x200eL) != 0) {
            // The avatar and the name both feed the head image, so a change to either one (0x4 or
            // 0x8) redraws it.
            CustomDataBindingUtils.setCustomerHeadImage(this.ivAgent, true, customerAuthorAvatar, customerName);
        }
        // The listener and the ripple do not depend on the customer, so they are set only while
        // 0x2000 is pending, as after construction or a later invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback97);
            CustomDataBindingUtils.setRipple(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, customerBrowseStr);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, followCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, customerGuideCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, customerConsultCount);
            // tvPhoneTitle receives the browse count text, and textView7 receives the consult
            // count.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneTitle, browseCountText);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, customerFollowStr);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, customerButtonTex);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, customerTimeCount);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            this.mboundView4.setVisibility(connectAfterRobVisibility);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, customerRobCustSurplusTime);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDynamicContext, customerDynamic);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntentionContext, customerIntention);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, customerPhone);
        }
        // The title depends on the name alone, so its mask 0x200a leaves out the avatar bit 0x4.
        if ((dirtyFlags & 0x200aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, customerName);
        }
        // The included binding is brought up to date after this binding's own views, on every
        // pass.
        executeBindingsOn(vvItemRobcard);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prinonia.mobile.esfagent.viewmodel.EsfCardItemRobCustomerVm customer = mCustomer;
        boolean customerJavaLangObjectNull = false;



        // The customer is read once into a local, so a concurrent setCustomer cannot null it
        // between the check and the call. With no customer the click is ignored. sourceId is not
        // consulted because 1 is the only callback here.
        customerJavaLangObjectNull = (customer) != (null);
        if (customerJavaLangObjectNull) {


            customer.onItemClick(callbackArg_0);
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil and honours attachToRoot; the
     * overloads without a component use the default one.
     */
    @NonNull
    public static EsfDialogRobCustomerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogRobCustomerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfDialogRobCustomerMainBinding>inflate(inflater, R.layout.esf_dialog_rob_customer_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfDialogRobCustomerMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then builds the binding through bind, which
     * checks the root tag.
     */
    @NonNull
    public static EsfDialogRobCustomerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_dialog_rob_customer_main, null, false), bindingComponent);
    }
    @NonNull
    public static EsfDialogRobCustomerMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogRobCustomerMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; any other view, including one with
        // no tag, throws RuntimeException before a binding is built.
        if (!"layout/esf_dialog_rob_customer_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfDialogRobCustomerMainBinding(bindingComponent, view);
    }
}
