/*
 * Binds an EsfCardItemRobCustomerVm to a card row made of text views, a head-image frame and a
 * clickable content area, and refreshes only the views whose source properties changed.
 * setCustomer and the view model's property-change notifications, which arrive through
 * onFieldChange, set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits in one step, and it reads and writes only what
 * each bit covers. The view model's activeDataType selects which pair of count getters feeds the
 * two count views. Clicks on the content area go back to the current view model's onItemClick.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfCardItemRobCustomerVm;

/**
 * Implements OnClickListener.Listener so that one listener object, with source id 1, can forward
 * content clicks into _internalCallbackOnClick.
 */
public class ItemRobcardBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The one view located by id is textView11, which
        // mapBindings places at index 15 of its result array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView11, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView browseText;
    @NonNull
    private final android.widget.TextView secondaryCountText;
    @NonNull
    private final android.widget.TextView followText;
    @NonNull
    private final android.widget.TextView guideCountText;
    @NonNull
    private final android.widget.TextView divider;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private EsfCardItemRobCustomerVm mCustomer;

    /**
     * This is the only public view that is found by resource id rather than by binding tag.
     * Nothing in executeBindings writes to it.
     */
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView tvDynamicContext;
    @NonNull
    public final android.widget.TextView tvIntentionContext;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPhoneTitle;
    @NonNull
    public final android.widget.TextView tvRobTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Created once in the constructor with source id 1. It is attached to contentLayout only on a
     * full refresh and forwards to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    /**
     * Receives the head image built from authorAvatar and name, not a plain image.
     */
    @NonNull
    public final android.widget.FrameLayout ivAgent;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemRobcardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which setCustomer fills.
        super(bindingComponent, root, 1);
        // Finds the 16 views of the layout, indexed 0 to 15. Tagged views land at their tag index,
        // and textView11 lands at index 15 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivAgent = (android.widget.FrameLayout) bindings[2];
        // The tag used to locate each view is cleared once the view has been read.
        this.ivAgent.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.browseText = (android.widget.TextView) bindings[10];
        this.browseText.setTag(null);
        this.secondaryCountText = (android.widget.TextView) bindings[12];
        this.secondaryCountText.setTag(null);
        this.followText = (android.widget.TextView) bindings[13];
        this.followText.setTag(null);
        this.guideCountText = (android.widget.TextView) bindings[14];
        this.guideCountText.setTag(null);
        this.divider = (android.widget.TextView) bindings[6];
        this.divider.setTag(null);
        // textView11 keeps its tag because it was found by id, not by tag.
        this.textView11 = (android.widget.TextView) bindings[15];
        this.textView7 = (android.widget.TextView) bindings[11];
        this.textView7.setTag(null);
        this.tvDynamicContext = (android.widget.TextView) bindings[8];
        this.tvDynamicContext.setTag(null);
        this.tvIntentionContext = (android.widget.TextView) bindings[7];
        this.tvIntentionContext.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[4];
        this.tvPhone.setTag(null);
        this.tvPhoneTitle = (android.widget.TextView) bindings[9];
        this.tvPhoneTitle.setTag(null);
        this.tvRobTime = (android.widget.TextView) bindings[5];
        this.tvRobTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        // Links the root view to this binding so that later lookups on the root return it.
        setRootTag(root);
        // listeners
        mCallback66 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass installs the listener and ripple and writes
        // every text, even before any customer is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x400 instead of OR-ing into them. Only this method sets
                // 0x400, and every view-writing mask in executeBindings includes it, so the next
                // pass rewrites every view and also reinstalls the click listener and ripple.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the starting -1L before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 123: customer
        if (123 == variableId) {
            setCustomer((EsfCardItemRobCustomerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomer(@Nullable EsfCardItemRobCustomerVm Customer) {
        // Moves the property-change listener in slot 0 from the old view model to the new one, so
        // that later changes in the new one arrive in onFieldChange.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // 0x1 stands for the whole customer and is part of every mask, so all values are read
            // again from the new object.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 123 changed, and then schedules the pass.
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Nullable
    public EsfCardItemRobCustomerVm getCustomer() {
        return mCustomer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((EsfCardItemRobCustomerVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view-model property id to its own dirty bit: 0 (all properties) to 0x1,
     * authorAvatar 0x2, name 0x4, phone 0x8, robCustSurplusTime 0x10, connectAfterRob 0x20,
     * intention 0x40, dynamic 0x80, browseStr 0x100 and followStr 0x200. activeDataType,
     * consultCount, guideCount and the four counts have no bit of their own, so their views
     * refresh only on 0x1 or 0x400. A false result for an unknown id means no rebind is requested.
     */
    private boolean onChangeCustomer(EsfCardItemRobCustomerVm Customer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // authorAvatar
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
        else if (fieldId == 561) {
            // robCustSurplusTime
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 108) {
            // connectAfterRob
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 317) {
            // intention
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 169) {
            // dynamic
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 58) {
            // browseStr
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 217) {
            // followStr
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock in one step. A change that arrives during
            // the rest of this pass sets fresh bits and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerName = null;
        int customerConnectAfterRobVisibility = 0;
        java.lang.String customerDynamic = null;
        java.lang.String customerPhone = null;
        java.lang.String customerRobCustSurplusTime = null;
        java.lang.String customerAuthorAvatar = null;
        java.lang.String customerBrowseStr = null;
        java.lang.String customerIntention = null;
        java.lang.String customerNewBrowseCount = null;
        java.lang.String customerFollowStr = null;
        java.lang.String customerConsultCount = null;
        java.lang.String customerBrowseConut = null;
        java.lang.String customerGuideCount = null;
        java.lang.String customerFollowCount = null;
        java.lang.String customerNewFollowCount = null;
        java.lang.String customerSecondaryCount = null;
        java.lang.String customerPrimaryCount = null;
        // Reads mCustomer once so the whole pass works on one object, even if setCustomer runs in
        // the meantime.
        EsfCardItemRobCustomerVm customer = mCustomer;
        boolean customerConnectAfterRob = false;
        int customerActiveDataType = 0;
        boolean customerActiveDataTypeIsZero = false;

        // 0x7ff is the union of the eleven bits from 0x1 to 0x400. Higher bits are set only inside
        // this pass.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each mask is the property's own bit plus 0x1 and 0x400. For example, a phone change
            // alone gives dirtyFlags 0x8, which meets 0x409 and no other mask, so only tvPhone is
            // rewritten.
            if ((dirtyFlags & 0x601L) != 0) {
                if (customer != null) {
                    // read customer.followStr
                    customerFollowStr = customer.getFollowStr();
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {
                if (customer != null) {
                    // read customer.consultCount
                    customerConsultCount = customer.getConsultCount();
                    // read customer.activeDataType
                    customerActiveDataType = customer.getActiveDataType();
                    // read customer.guideCount
                    customerGuideCount = customer.getGuideCount();
                }
                // read (customer.activeDataType) == (0)
                customerActiveDataTypeIsZero = (((customerActiveDataType) == (0)));
                // Sets local bits that pick the count getters below. Type 0 sets 0x1000
                // (followCount) and 0x10000 (browseConut); any other type sets 0x800
                // (newFollowCount) and 0x8000 (newBrowseCount). Only the chosen pair is read.
                if(customerActiveDataTypeIsZero) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (customer != null) {
                    // read customer.robCustSurplusTime
                    customerRobCustSurplusTime = customer.getRobCustSurplusTime();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (customer != null) {
                    // read customer.browseStr
                    customerBrowseStr = customer.getBrowseStr();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (customer != null) {
                    // read customer.phone
                    customerPhone = customer.getPhone();
                }
            }
            // name is read under 0x407 because the head image needs it together with authorAvatar.
            // tvTitle uses 0x405, so an authorAvatar change alone (0x2) redraws the head image but
            // leaves tvTitle unchanged.
            if ((dirtyFlags & 0x407L) != 0) {
                if (customer != null) {
                    // read customer.authorAvatar
                    customerAuthorAvatar = customer.getAuthorAvatar();
                    // read customer.name
                    customerName = customer.getName();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (customer != null) {
                    // read customer.dynamic
                    customerDynamic = customer.getDynamic();
                }
            }
            // With a null customer, connectAfterRob stays false and the divider gets GONE.
            if ((dirtyFlags & 0x421L) != 0) {
                if (customer != null) {
                    // read customer.connectAfterRob
                    customerConnectAfterRob = customer.isConnectAfterRob();
                }
                if(customerConnectAfterRob) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                    // read customer.connectAfterRob ? View.VISIBLE : View.GONE
                    customerConnectAfterRobVisibility = ((customerConnectAfterRob) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (customer != null) {
                    // read customer.intention
                    customerIntention = customer.getIntention();
                }
            }
        }

        // These four reads depend on the branch bits set above, which in turn need 0x401.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (customer != null) {
                // read customer.browseConut
                customerBrowseConut = customer.getBrowseConut();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (customer != null) {
                // read customer.newBrowseCount
                customerNewBrowseCount = customer.getNewBrowseCount();
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (customer != null) {
                // read customer.newFollowCount
                customerNewFollowCount = customer.getNewFollowCount();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (customer != null) {
                // read customer.followCount
                customerFollowCount = customer.getFollowCount();
            }
        }
        // For example, activeDataType 2 makes the primary count newBrowseCount and the secondary
        // newFollowCount. With no customer the type stays 0, the getters are skipped, and both
        // counts are null, which clears their views.
        if ((dirtyFlags & 0x401L) != 0) {
            customerPrimaryCount = customerActiveDataTypeIsZero ? customerBrowseConut : customerNewBrowseCount;
            customerSecondaryCount = customerActiveDataTypeIsZero ? customerFollowCount : customerNewFollowCount;
        }

        // 0x400 comes only from invalidateAll, so the listener and ripple are set on a full
        // refresh and never on a property change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.contentLayout.setOnClickListener(mCallback66);
            CustomDataBindingUtils.setRipple(this.contentLayout, true);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.browseText, customerBrowseStr);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryCountText, customerSecondaryCount);
            TextViewBindingAdapter.setText(this.guideCountText, customerGuideCount);
            TextViewBindingAdapter.setText(this.textView7, customerConsultCount);
            // tvPhoneTitle shows the primary count, not a phone label.
            TextViewBindingAdapter.setText(this.tvPhoneTitle, customerPrimaryCount);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.followText, customerFollowStr);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.divider.setVisibility(customerConnectAfterRobVisibility);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.tvDynamicContext, customerDynamic);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntentionContext, customerIntention);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, customerPhone);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.tvRobTime, customerRobCustSurplusTime);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, customerName);
        }
        if ((dirtyFlags & 0x407L) != 0) {
            // Both the avatar and the name are null when no customer is set.
            CustomDataBindingUtils.setCustomerHeadImage(this.ivAgent,true, customerAuthorAvatar,customerName);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        EsfCardItemRobCustomerVm customer = mCustomer;
        // customer != null
        boolean customerJavaLangObjectNull = false;

        // Works on a local copy of mCustomer so the null check and the call see the same object. A
        // click with no customer does nothing, and sourceId goes unchecked because 1 is the only
        // listener id.
        customerJavaLangObjectNull = (customer) != (null);
        if (customerJavaLangObjectNull) {

            customer.onItemClick(callbackArg_0);
        }
    }
    @NonNull
    public static ItemRobcardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRobcardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_robcard under root and returns its binding; the view is attached only if
        // attachToRoot is true.
        return (ItemRobcardBinding)android.databinding.DataBindingUtil.<ItemRobcardBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.item_robcard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRobcardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRobcardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the view unattached, so the caller must add the root
        // view; bind then checks its tag.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.item_robcard, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRobcardBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRobcardBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of item_robcard carries the tag layout/item_robcard_0. Any other view,
        // including one with no tag, gets a RuntimeException before any view lookup.
        if (!"layout/item_robcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRobcardBinding(bindingComponent, view);
    }
}
