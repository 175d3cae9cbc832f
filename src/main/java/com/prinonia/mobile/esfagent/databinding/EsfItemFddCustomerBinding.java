/*
 * Binds a customer list item to an EsfItemFddCustomerVm, showing name, time, intention title and
 * text, and a tag list. setCustomer and the view model's change callbacks set bits in mDirtyFlags
 * under synchronized(this) and request a rebind. executeBindings later takes and clears those
 * bits, reads only the matching values and writes them to the views. Clicks on the root container
 * reach _internalCallbackOnClick through mCallback and are forwarded to the view model, and bind
 * accepts only views tagged for this layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemFddCustomerVm;
import com.prinonia.mobile.esfagent.widget.FloatLayout;

/**
 * Acts as the listener behind mCallback, so root clicks arrive in _internalCallbackOnClick.
 */
public class EsfItemFddCustomerBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @Nullable
    private EsfItemFddCustomerVm mCustomer;
    /**
     * Pending-change bits as listed in the flag mapping at the end of the class. 0x40 means rebind
     * everything, and each access is synchronized on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FloatLayout tagContainer;
    @NonNull
    public final TextView tvIntentionContext;
    @NonNull
    public final TextView tvIntentionTitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    public EsfItemFddCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the layout's 6 tagged views by tag number; indices 0 to 5 fill the fields
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagContainer = (FloatLayout) bindings[2];
        this.tagContainer.setTag(null);
        this.tvIntentionContext = (android.widget.TextView) bindings[5];
        this.tvIntentionContext.setTag(null);
        this.tvIntentionTitle = (android.widget.TextView) bindings[4];
        this.tvIntentionTitle.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is included in every mask that executeBindings tests, so setting it
                // alone forces a complete pass.
                mDirtyFlags = 0x40L;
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
        // Only variable id 123 (customer) is handled; other ids return false without side effects.
        boolean variableSet = true;
        // 123: customer
        if (123 == variableId) {
            setCustomer((EsfItemFddCustomerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomer(@Nullable EsfItemFddCustomerVm Customer) {
        // Re-points observable slot 0 at the new view model; null just removes the observation.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // Bit 0x1 appears in every field mask, so a new customer refreshes all five data
            // views. The click listener section (0x40 only) is not rerun.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Nullable
    public EsfItemFddCustomerVm getCustomer() {
        return mCustomer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable, so other slots report no change.
                return onChangeCustomer((EsfItemFddCustomerVm) object, fieldId);
        }
        return false;
    }
    /**
     * Uses the same scheme as EsfItemCustomerBinding, but the bit positions differ. For example,
     * id 659 (time) sets 0x8, which only the 0x49 section tests, so just tvTime is rewritten.
     * Unknown ids return false and schedule nothing.
     */
    private boolean onChangeCustomer(EsfItemFddCustomerVm Customer, int fieldId) {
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
        // customer.tagList
        else if (fieldId == 645) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // customer.time
        else if (fieldId == 659) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // customer.intentionTitle
        else if (fieldId == 324) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // customer.intention
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask combines 0x40 (full rebind), 0x1 (customer replaced) and one field bit. For
     * example, 0x45 = 0x40 + 0x4 + 0x1 covers the tag list.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one lock, so changes made during the pass set new bits and
        // cause another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataintentionTitle = null;
        java.util.List datatagList = null;
        java.lang.String datatime = null;
        // A single local read keeps the pass on one object even if setCustomer runs concurrently.
        EsfItemFddCustomerVm customer = mCustomer;
        java.lang.String dataname = null;
        java.lang.String dataintention = null;

        // 0x7f spans bits 0 to 6, which covers every flag in this class.
        if ((dirtyFlags & 0x7fL) != 0) {



                // The null check wraps all reads, so with no customer each text view and the tag
                // container receive null.
                if (customer != null) {
                    if ((dirtyFlags & 0x51L) != 0) {
                        // read customer.intentionTitle
                        dataintentionTitle = customer.getIntentionTitle();
                    }
                    if ((dirtyFlags & 0x49L) != 0) {
                        // read customer.time
                        datatime = customer.getTime();
                    }
                    if ((dirtyFlags & 0x43L) != 0) {
                        // read customer.name
                        dataname = customer.getName();
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        // read customer.intention
                        dataintention = customer.getIntention();
                    }
                    if ((dirtyFlags & 0x45L) != 0) {
                        // read customer.tagList
                        datatagList = customer.getTagList();
                    }
                }
        }

        // Runs only on a full rebind, so the click listener and ripple are attached once, not on
        // every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
            CustomDataBindingUtils.setRipple(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The tag list is passed here on its own, without a second list.
            CustomDataBindingUtils.setFddTagNormalList(this.tagContainer, datatagList);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.tvIntentionContext, dataintention);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.tvIntentionTitle, dataintentionTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, datatime);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, dataname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        EsfItemFddCustomerVm customer = mCustomer;
        // customer != null
        boolean customerJavaLangObjectNull = false;

        // Drops the click when no customer is bound; otherwise it passes the clicked view and the
        // customer's detail object to the view model.
        customerJavaLangObjectNull = (customer) != (null);
        if (customerJavaLangObjectNull) {


            customer.onItemClick(callbackArg_0, customer.getCustomerDetailVo());
        }
    }
    @NonNull
    public static EsfItemFddCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemFddCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfItemFddCustomerBinding>inflate(inflater, R.layout.esf_item_fdd_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemFddCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemFddCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent container and then validates the result through bind.
        return bind(inflater.inflate(R.layout.esf_item_fdd_customer, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemFddCustomerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemFddCustomerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with a RuntimeException that shows its
        // actual tag.
        if (!"layout/esf_item_fdd_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemFddCustomerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): customer.name
        flag 2 (0x4L): customer.tagList
        flag 3 (0x8L): customer.time
        flag 4 (0x10L): customer.intentionTitle
        flag 5 (0x20L): customer.intention
        flag 6 (0x40L): all bindings
    flag mapping end*/
}
