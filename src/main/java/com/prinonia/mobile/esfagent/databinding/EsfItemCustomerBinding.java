/*
 * Binds one customer list-item layout to an EsfItemCustomerVm, showing name, rank, tag lists,
 * intention, dynamic text and a divider line. The constructor captures the tagged views and
 * schedules a full bind. setCustomer and the view model's change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes those bits, reads just the
 * matching values from the view model and writes them into the views. mDirtyFlags is shared state
 * and every access to it is guarded by synchronized(this). Clicks on the inner row container
 * travel through mCallback into _internalCallbackOnClick, which forwards them to the view model.
 * The static inflate and bind methods are the entry points, and bind rejects any view whose root
 * tag does not name this layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemCustomerVm;
import com.prinonia.mobile.esfagent.widget.FloatLayout;

/**
 * Implements OnClickListener.Listener so that the single mCallback instance can route clicks back
 * into _internalCallbackOnClick along with its source id.
 */
public class EsfItemCustomerBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @Nullable
    private EsfItemCustomerVm mCustomer;
    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class. The field starts
     * at -1 (all bits set), and the constructor's invalidateAll call replaces that with 0x400.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FloatLayout tagContainer;
    @NonNull
    public final TextView tvDynamicContext;
    @NonNull
    public final TextView tvDynamicTitle;
    @NonNull
    public final TextView tvIntentionContext;
    @NonNull
    public final TextView tvIntentionTitle;
    @NonNull
    public final TextView tvTitle;

    public EsfItemCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that one observable slot is tracked. That slot is index 0,
        // which updateRegistration uses for the customer.
        super(bindingComponent, root, 1);
        // Collects the layout's 10 tagged views into an array indexed by tag number; each of
        // indices 0 to 9 is assigned to a field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.tagContainer = (FloatLayout) bindings[4];
        this.tagContainer.setTag(null);
        this.tvDynamicContext = (android.widget.TextView) bindings[8];
        this.tvDynamicContext.setTag(null);
        this.tvDynamicTitle = (android.widget.TextView) bindings[7];
        this.tvDynamicTitle.setTag(null);
        this.tvIntentionContext = (android.widget.TextView) bindings[6];
        this.tvIntentionContext.setTag(null);
        this.tvIntentionTitle = (android.widget.TextView) bindings[5];
        this.tvIntentionTitle.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listener and
        // ripple and also reads every customer field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x400 appears in every mask that executeBindings
                // tests, so this one bit makes every section run and covers any bits it
                // overwrites.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings swaps the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 123 (customer) is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 123: customer
        if (123 == variableId) {
            // A non-null object of another type makes this cast throw ClassCastException.
            setCustomer((EsfItemCustomerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomer(@Nullable EsfItemCustomerVm Customer) {
        // Moves observation of slot 0 from the old view model to the new one, so only the current
        // customer's changes reach onFieldChange; passing null simply drops the registration.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // Bit 0x1 is part of every field mask, so a new customer refreshes every
            // customer-dependent view. The click listener and ripple, which are guarded by 0x400
            // alone, are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Nullable
    public EsfItemCustomerVm getCustomer() {
        return mCustomer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so a change from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((EsfItemCustomerVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model change id to its dirty bit and returns true so the base class schedules a
     * rebind; unknown ids return false. Id 0 means the whole object changed and sets the same bit
     * as a new customer. For example, id 533 (rank) sets 0x4, and executeBindings then runs only
     * the 0x405 section, refreshing mboundView3.
     */
    private boolean onChangeCustomer(EsfItemCustomerVm Customer, int fieldId) {
        // customer
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // customer.name
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // customer.rank
        else if (fieldId == 533) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // customer.tagList
        else if (fieldId == 645) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // customer.spTagList
        else if (fieldId == 623) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // customer.intentionTitle
        else if (fieldId == 324) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // customer.intention
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // customer.dynamicTitle
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // customer.dynamic
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // customer.showbgLine
        else if (fieldId == 619) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every mask below is built from 0x400 (full rebind), 0x1 (customer replaced) and one or two
     * field bits. For example, 0x481 = 0x400 + 0x80 + 0x1 covers dynamicTitle, so a
     * dynamicTitle-only change updates just tvDynamicTitle's text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one object even if setCustomer runs
        // meanwhile. With null, each read below keeps its default of null or false.
        EsfItemCustomerVm customer = mCustomer;
        int customerShowbgLineViewVISIBLEViewGONE = 0;
        int datadynamicEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataintentionTitle = null;
        java.lang.String datadynamicTitle = null;
        java.lang.String datadynamic = null;
        java.lang.String dataname = null;
        java.lang.String datarank = null;
        boolean datadynamicEmpty = false;
        java.lang.String dataintention = null;
        java.util.List<String> datasptagList = null;
        boolean customerShowbgLine = false;
        java.util.List<String> datatagList = null;

        // 0x7ff spans bits 0 to 10, which covers every input to the reads below.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x421L) != 0) {
                if (customer != null) {
                    // read customer.intentionTitle
                    dataintentionTitle = customer.getIntentionTitle();
                }
            }
            // Both tag lists share one section because they are applied together. A change to
            // either 0x8 or 0x10 re-reads both lists.
            if ((dirtyFlags & 0x419L) != 0) {
                if (customer != null) {
                    // read customer.spTagList
                    datasptagList = customer.getSpTagList();
                    // read customer.tagList
                    datatagList = customer.getTagList();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (customer != null) {
                    // read customer.rank
                    datarank = customer.getRank();
                }
            }
            // 0x601 is full rebind, customer replaced, or showbgLine changed. A null customer
            // leaves showbgLine false, so the line view is hidden.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (customer != null) {
                        // read customer.showbgLine
                        customerShowbgLine = customer.isShowbgLine();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(customerShowbgLine) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read customer.showbgLine ? View.VISIBLE : View.GONE
                    customerShowbgLineViewVISIBLEViewGONE = customerShowbgLine ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (customer != null) {
                    // read customer.name
                    dataname = customer.getName();
                }
            }
            // TextUtils.isEmpty is true for null or zero-length text. Both a null customer and
            // blank dynamic text give View.GONE, while dynamic "abc" gives View.VISIBLE.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (customer != null) {
                        // read customer.dynamic
                        datadynamic = customer.getDynamic();
                    }
                    // read customer.dynamic.empty
                    datadynamicEmpty = TextUtils.isEmpty(datadynamic);
                if((dirtyFlags & 0x501L) != 0) {
                    if(datadynamicEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read customer.dynamic.empty ? View.GONE : View.VISIBLE
                    datadynamicEmptyViewGONEViewVISIBLE = datadynamicEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (customer != null) {
                    // read customer.dynamicTitle
                    datadynamicTitle = customer.getDynamicTitle();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (customer != null) {
                    // read customer.intention
                    dataintention = customer.getIntention();
                }
            }
        }

        // Only a full rebind attaches the listener and ripple, so they are set once after
        // construction or invalidateAll, not on each customer change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback);
            CustomDataBindingUtils.setRipple(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, datarank);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView9.setVisibility(customerShowbgLineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x419L) != 0) {

            CustomDataBindingUtils.setFddTagListWithSp(this.tagContainer, datatagList, datasptagList);
        }
        // tvDynamicTitle takes its visibility from the dynamic text but its text from dynamicTitle
        // in the 0x481 section, so a title without dynamic text stays hidden.
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.tvDynamicContext, datadynamic);
            this.tvDynamicContext.setVisibility(datadynamicEmptyViewGONEViewVISIBLE);
            this.tvDynamicTitle.setVisibility(datadynamicEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            TextViewBindingAdapter.setText(this.tvDynamicTitle, datadynamicTitle);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.tvIntentionContext, dataintention);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.tvIntentionTitle, dataintentionTitle);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, dataname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        EsfItemCustomerVm customer = mCustomer;
        // customer != null
        boolean customerJavaLangObjectNull = false;

        // A click is dropped while no customer is bound. Otherwise the view model receives the
        // clicked view plus its own detail object.
        customerJavaLangObjectNull = (customer) != (null);
        if (customerJavaLangObjectNull) {


            customer.onItemClick(callbackArg_0, customer.getCustomerDetailVo());
        }
    }
    @NonNull
    public static EsfItemCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfItemCustomerBinding>inflate(inflater, R.layout.esf_item_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent container, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.esf_item_customer, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemCustomerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemCustomerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when the view was not inflated from this
        // layout.
        if (!"layout/esf_item_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemCustomerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): customer.name
        flag 2 (0x4L): customer.rank
        flag 3 (0x8L): customer.tagList
        flag 4 (0x10L): customer.spTagList
        flag 5 (0x20L): customer.intentionTitle
        flag 6 (0x40L): customer.intention
        flag 7 (0x80L): customer.dynamicTitle
        flag 8 (0x100L): customer.dynamic
        flag 9 (0x200L): customer.showbgLine
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): customer.showbgLine is false
        flag 12 (0x1000L): customer.showbgLine is true
        flag 13 (0x2000L): customer.dynamic is not empty
        flag 14 (0x4000L): customer.dynamic is empty
    flag mapping end*/
}
