/*
 * Binds one row view to an EsfItemRobCustomerVm: the model's texts go into TextViews, and its
 * type, abTestType, counts and countdown state decide which tags, buttons and counters are
 * visible. Changes arrive through setCustomer or through property notifications from the observed
 * model. Each one sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, calls only the getters whose bits are set, and writes only the affected
 * views. Every access to mDirtyFlags holds the lock on this instance, and clicks on three views go
 * through numbered listener objects into _internalCallbackOnClick, which forwards them to
 * whichever model is current at click time.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemRobCustomerVm;

/**
 * Serves as the target of the three numbered click listeners, so all click handling lands in one
 * switch in _internalCallbackOnClick.
 */
public class EsfItemRobCustomerBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are passed as null to mapBindings, so no included layouts or id-only views are added to
     * the 24 tagged ones.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Listener with source id 1; it is attached to mboundView1 and ends in onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    /**
     * Listener with source id 3; it is attached to roundButton1 and ends in onImClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Listener with source id 2; it is attached to roundButton and ends in onRoundButtonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    // views
    @NonNull
    public final android.widget.FrameLayout ivAgent;
    /**
     * Each mboundViewN field holds slot N of the mapBindings array and stays private because only
     * executeBindings touches it; the public view fields are the ones callers may reach directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView roundButton;
    @NonNull
    public final android.widget.TextView roundButton1;
    @NonNull
    public final android.widget.TextView roundButton2;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView tvDynamicContext;
    @NonNull
    public final android.widget.TextView tvIntentionContext;
    @NonNull
    public final android.widget.TextView tvIntentionTitle;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPhoneTitle;
    @NonNull
    public final android.widget.TextView tvTagDray;
    @NonNull
    public final android.widget.TextView tvTagPink;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private EsfItemRobCustomerVm mCustomer;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects root to be the inflated row layout, whose tag bind checks before calling here. The 1
     * given to super is the number of observable locals, and setCustomer registers the view model
     * as local 0.
     */
    public EsfItemRobCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns the row's 24 views in an array indexed by binding position, so each cast below
        // depends on the layout's ordering; a view moved in the layout without a matching index
        // here would fail its cast or bind the wrong widget.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.ivAgent = (android.widget.FrameLayout) bindings[2];
        // The tag is cleared once the view has been found, leaving only the root's binding tag set
        // below.
        this.ivAgent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.roundButton = (android.widget.TextView) bindings[15];
        this.roundButton.setTag(null);
        this.roundButton1 = (android.widget.TextView) bindings[16];
        this.roundButton1.setTag(null);
        this.roundButton2 = (android.widget.TextView) bindings[17];
        this.roundButton2.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[21];
        this.textView4.setTag(null);
        this.tvDynamicContext = (android.widget.TextView) bindings[11];
        this.tvDynamicContext.setTag(null);
        this.tvIntentionContext = (android.widget.TextView) bindings[13];
        this.tvIntentionContext.setTag(null);
        this.tvIntentionTitle = (android.widget.TextView) bindings[12];
        this.tvIntentionTitle.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[4];
        this.tvPhone.setTag(null);
        this.tvPhoneTitle = (android.widget.TextView) bindings[8];
        this.tvPhoneTitle.setTag(null);
        this.tvTagDray = (android.widget.TextView) bindings[6];
        this.tvTagDray.setTag(null);
        this.tvTagPink = (android.widget.TextView) bindings[5];
        this.tvTagPink.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 3);
        // The integer given to each listener is the case value it triggers in
        // _internalCallbackOnClick, so these numbers and that switch must stay in step.
        mCallback99 = new OnClickListener(this, 2);
        mCallback98 = new OnClickListener(this, 1);
        // Runs last, so every field that executeBindings uses is assigned before the first rebind
        // is scheduled; it also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, and nothing is lost by
                // that. 0x2000 is flag 13, and every mask tested in executeBindings includes it,
                // so the next pass refreshes all views. It also attaches the click listeners,
                // which happens only under this flag.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a property notification that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the customer variable, so a caller setting variables
        // generically can tell the value was ignored; a non-null value of the wrong class fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        // BR.customer
        if (123 == variableId) {
            setCustomer((EsfItemRobCustomerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomer(@Nullable EsfItemRobCustomerVm Customer) {
        // Registers for property changes on the new model as local 0 and drops the registration on
        // the previous one. With null nothing is observed, and executeBindings then falls back to
        // null texts and default visibilities.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // Bit 0 marks the whole model as changed; every mask in executeBindings includes it,
            // so all values are re-read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its customer property changed, then schedules the
        // rebind.
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Nullable
    public EsfItemRobCustomerVm getCustomer() {
        return mCustomer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((EsfItemRobCustomerVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the model to its bit in mDirtyFlags, and returning true asks
     * for a rebind. For example, a phone change sets 0x8, and of the write masks in
     * executeBindings only 0x2009 contains that bit, so tvPhone alone is rewritten.
     */
    private boolean onChangeCustomer(EsfItemRobCustomerVm Customer, int fieldId) {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // BR.authorAvatar
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // BR.name
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // BR.phone
        else if (fieldId == 503) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // BR.type
        else if (fieldId == 684) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // BR.abTestType
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // BR.robCusTime
        else if (fieldId == 560) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // BR.dynamic
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // BR.intentionTitle
        else if (fieldId == 324) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // BR.intention
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // BR.timeCount
        else if (fieldId == 660) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // BR.robDesc
        else if (fieldId == 562) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // BR.timeCounting
        else if (fieldId == 661) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Properties this row does not show fall through to here, so their changes cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // views are being written sets a fresh bit and gets its own later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setCustomer during this pass cannot mix two models in one
        // update.
        final EsfItemRobCustomerVm customer = mCustomer;
        int tagPinkVisibility = 0;
        String customerRobCusTime;
        String customerName;
        String customerAuthorAvatar;
        String customerIntentionTitle;
        String customerPhone;
        String customerRobDesc;
        String customerBrowseConut;
        String customerConsultCount;
        String customerDynamic;
        String customerIntention;
        String customerTimeCount;
        int type7Visibility;
        boolean customerTypeIs1;
        int abTestVisibility;
        int customerType;
        int type6Visibility;
        boolean customerTypeIs6;
        boolean customerTypeIs3;
        boolean customerTypeIs5;
        int browseConutVisibility;
        int timeCountingVisibility;
        int timeCountColor;
        int consultCountVisibility;
        int fragmentVisibility;
        int type5Visibility;
        int timeCountVisibility;
        int customerAbTestType;
        boolean customerAbTestTypeIs2;

        // 0x3fff covers bits 0 to 13, which are all the input flags. Bits above that are set only
        // inside this method, to record which way a condition went.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x2021 is the model, abTestType or full-refresh bit. mboundView14 is hidden with 8
            // (View.GONE) when abTestType is 2 and shown with 0 otherwise; a null model counts as
            // type 0.
            if ((dirtyFlags & 0x2021L) != 0) {
                if (customer != null) {
                    customerAbTestType = customer.getAbTestType();
                }
                else {
                    customerAbTestType = 0;
                }
                customerAbTestTypeIs2 = customerAbTestType == 2;
                if (customerAbTestTypeIs2) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
                // read customerAbTestTypeIs2 ? 8 : 0
                abTestVisibility = customerAbTestTypeIs2 ? 8 : 0;
            }
            else {
                abTestVisibility = 0;
                customerAbTestType = 0;
                customerAbTestTypeIs2 = false;
            }
            // customer.type is re-read even when only abTestType is dirty, because 0x20 is in
            // 0x2031 and the tag visibilities below combine both values.
            if ((dirtyFlags & 0x2031L) != 0) {
                if (customer != null) {
                    customerType = customer.getType();
                }
                else {
                    customerType = 0;
                }
                customerTypeIs6 = customerType == 6;
                customerTypeIs3 = customerType == 3;
                customerTypeIs5 = customerType == 5;
                // The bits set here record the outcome of each comparison, and some are tested
                // later. For example, 0x4000 (type is not 1) gates the type-2 check for
                // roundButton.
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (customerTypeIs6) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if (customerTypeIs6) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
                if (customerTypeIs3) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
                if (customerTypeIs5) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (customerTypeIs5) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                // Visibility 4 (View.INVISIBLE) hides a view but keeps its space, so mboundView18,
                // mboundView19 and roundButton2 keep the row's layout when the type does not
                // match. For example, type 6 gives 0 for mboundView18 and 4 for the other two.
                if ((dirtyFlags & 0x2011L) != 0) {
                    // read customerTypeIs6 ? 0 : 4
                    type6Visibility = customerTypeIs6 ? 0 : 4;
                    // read customerTypeIs5 ? 0 : 4
                    type5Visibility = customerTypeIs5 ? 0 : 4;

                    boolean customerTypeIs7 = customerType == 7;
                    customerTypeIs1 = customerType == 1;
                    if (customerTypeIs7) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                    if (customerTypeIs1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    // read customerTypeIs7 ? 0 : 4
                    type7Visibility = customerTypeIs7 ? 0 : 4;
                }
                else {
                    // Reached when only abTestType is dirty; these zeros are never written to
                    // views, because the matching writes need 0x2011.
                    type6Visibility = 0;
                    type5Visibility = 0;
                    type7Visibility = 0;
                    customerTypeIs1 = false;
                }
            }
            else {
                type7Visibility = 0;
                customerTypeIs1 = false;
                customerType = 0;
                customerTypeIs6 = false;
                customerTypeIs3 = false;
                customerTypeIs5 = false;
                type6Visibility = 0;
                type5Visibility = 0;
            }
            // Each single-text getter below is called only when its own bit, bit 0 or bit 13 is
            // set. Otherwise its local stays null, and the same mask skips the matching setText at
            // the end.
            if ((dirtyFlags & 0x2101L) != 0 && customer != null) {
                customerIntentionTitle = customer.getIntentionTitle();
            }
            else {
                customerIntentionTitle = null;
            }
            // The consult count, browse count and fragment flag depend only on bits 0 and 13, so
            // they refresh for a new model or a full refresh and not on any single property
            // notification.
            if ((dirtyFlags & 0x2001L) != 0) {
                boolean customerIsFragment;
                if (customer != null) {
                    customerConsultCount = customer.getConsultCount();
                    customerBrowseConut = customer.getBrowseConut();
                    customerIsFragment = customer.isFragment();
                }
                else {
                    customerConsultCount = null;
                    customerBrowseConut = null;
                    customerIsFragment = false;
                }
                if (customerIsFragment) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // An empty or null count hides its TextView with 8. For example, an empty
                // consultCount gives 8 and "3" gives 0.
                boolean consultCountEmpty = TextUtils.isEmpty(customerConsultCount);
                boolean browseConutEmpty = TextUtils.isEmpty(customerBrowseConut);
                // read customerIsFragment ? 0 : 8
                fragmentVisibility = customerIsFragment ? 0 : 8;
                if (consultCountEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if (browseConutEmpty) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
                consultCountVisibility = consultCountEmpty ? 8 : 0;
                browseConutVisibility = browseConutEmpty ? 8 : 0;
            }
            else {
                customerConsultCount = null;
                customerBrowseConut = null;
                consultCountVisibility = 0;
                browseConutVisibility = 0;
                fragmentVisibility = 0;
            }
            // 0x3001 adds bit 12 (timeCounting) to the model and full-refresh bits. Starting or
            // stopping the countdown therefore recolors mboundView22 and shows or hides textView4
            // without rewriting the countdown text itself.
            if ((dirtyFlags & 0x3001L) != 0) {
                boolean customerIsTimeCounting;
                if (customer != null) {
                    customerIsTimeCounting = customer.isTimeCounting();
                }
                else {
                    customerIsTimeCounting = false;
                }
                if (customerIsTimeCounting) {
                        dirtyFlags = dirtyFlags | 0x20000000L | 0x8000000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x4000000000L;
                }
                // highlight the countdown text while it is running
                timeCountColor = getColorFromResource(this.mboundView22, customerIsTimeCounting ? R.color.esf_new_main : com.prinonia.mobile.esfagent.R.color.text_black_3);
                timeCountingVisibility = customerIsTimeCounting ? 0 : 8;
            }
            else {
                timeCountColor = 0;
                timeCountingVisibility = 0;
            }
            if ((dirtyFlags & 0x2801L) != 0 && customer != null) {
                customerRobDesc = customer.getRobDesc();
            }
            else {
                customerRobDesc = null;
            }
            if ((dirtyFlags & 0x2009L) != 0 && customer != null) {
                customerPhone = customer.getPhone();
            }
            else {
                customerPhone = null;
            }
            // An empty countdown hides the whole container mboundView20 with 8; any non-empty
            // value shows it, and the text goes into mboundView22.
            if ((dirtyFlags & 0x2401L) != 0) {
                if (customer != null) {
                    customerTimeCount = customer.getTimeCount();
                }
                else {
                    customerTimeCount = null;
                }
                boolean timeCountEmpty = TextUtils.isEmpty(customerTimeCount);
                if (timeCountEmpty) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
                timeCountVisibility = timeCountEmpty ? 8 : 0;
            }
            else {
                customerTimeCount = null;
                timeCountVisibility = 0;
            }
            // Avatar and name are read together because the head image needs both. 0x2007 fires on
            // either bit, so a name change also redraws the avatar, while tvTitle uses the
            // narrower 0x2005.
            if ((dirtyFlags & 0x2007L) != 0 && customer != null) {
                customerAuthorAvatar = customer.getAuthorAvatar();
                customerName = customer.getName();
            }
            else {
                customerAuthorAvatar = null;
                customerName = null;
            }
            if ((dirtyFlags & 0x2081L) != 0 && customer != null) {
                customerDynamic = customer.getDynamic();
            }
            else {
                customerDynamic = null;
            }
            if ((dirtyFlags & 0x2041L) != 0 && customer != null) {
                customerRobCusTime = customer.getRobCusTime();
            }
            else {
                customerRobCusTime = null;
            }
            if ((dirtyFlags & 0x2201L) != 0 && customer != null) {
                customerIntention = customer.getIntention();
            }
            else {
                customerIntention = null;
            }
        }
        else {
            // Nothing relevant is dirty here, so every local gets a placeholder; every write below
            // is behind a mask that is false in this case.
            customerRobCusTime = null;
            customerName = null;
            customerAuthorAvatar = null;
            customerIntentionTitle = null;
            customerPhone = null;
            customerRobDesc = null;
            customerBrowseConut = null;
            customerConsultCount = null;
            customerDynamic = null;
            customerIntention = null;
            customerTimeCount = null;
            type7Visibility = 0;
            customerTypeIs1 = false;
            abTestVisibility = 0;
            customerType = 0;
            type5Visibility = 0;
            type6Visibility = 0;
            customerTypeIs6 = false;
            customerTypeIs3 = false;
            customerTypeIs5 = false;
            timeCountVisibility = 0;
            customerAbTestType = 0;
            customerAbTestTypeIs2 = false;
            browseConutVisibility = 0;
            timeCountingVisibility = 0;
            timeCountColor = 0;
            consultCountVisibility = 0;
            fragmentVisibility = 0;
        }
        // Bit 0x20000000000 means type 6 and bit 0x800000000 means type 5. When only customer.type
        // was dirty, the earlier branch left abTestType at 0, so it is read again here before the
        // type-5 and type-6 tags combine it with the type.
        if ((dirtyFlags & 0x20800000000L) != 0) {
            if (customer != null) {
                customerAbTestType = customer.getAbTestType();
            }
            customerAbTestTypeIs2 = customerAbTestType == 2;
            if ((dirtyFlags & 0x2021L) != 0) {
                if (customerAbTestTypeIs2) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        // Starts true only when bit 0x4000 (type is not 1) is set and the type is 2; the type-1
        // case turns it on in the block below. For example, type 1 or 2 gives roundButton
        // visibility 0 and type 5 gives 4.
        boolean customerTypeIs1Or2 = (dirtyFlags & 0x4000L) != 0 && customerType == 2;
        // roundButton1 starts invisible (4) and becomes visible (0) only for type 3 or 4.
        int roundButton1Visibility = 4;
        // Bit 0x40000000000 means the type is not 3, so this catches type 4; the type-3 case is
        // added in the next block.
        boolean customerTypeIs3Or4 = (dirtyFlags & 0x40000000000L) != 0 && customerType == 4;
        int roundButtonVisibility;
        if ((dirtyFlags & 0x2011L) != 0) {
            if (customerTypeIs1) {
                customerTypeIs1Or2 = true;
            }
            if (customerTypeIs1Or2) {
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000L;
            }
            // read customerTypeIs1Or2 ? 0 : 4
            roundButtonVisibility = customerTypeIs1Or2 ? 0 : 4;
        }
        else {
            roundButtonVisibility = 0;
        }
        int type6TagVisibility;
        int type5TagVisibility;
        // The three tags need both type and abTestType, so they refresh on either bit, and each is
        // hidden with 8 unless abTestType is 2. For example, type 5 with abTestType 2 shows
        // tvTagDray and hides mboundView7, while type 5 with abTestType 1 hides both.
        if ((dirtyFlags & 0x2031L) != 0) {
            boolean type5AndAbTestType2 = customerTypeIs5 && customerAbTestTypeIs2;
            boolean type6AndAbTestType2 = customerTypeIs6 && customerAbTestTypeIs2;
            if (customerTypeIs3) {
                customerTypeIs3Or4 = true;
            }
            if (type5AndAbTestType2) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
            if (type6AndAbTestType2) {
                    dirtyFlags |= 0x8000000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000000L;
            }
            if (customerTypeIs3Or4) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                if (customerTypeIs3Or4) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            type5TagVisibility = type5AndAbTestType2 ? 0 : 8;
            type6TagVisibility = type6AndAbTestType2 ? 0 : 8;
            // When only abTestType is dirty the value becomes 0, but roundButton1's visibility is
            // written only under 0x2011.
            if ((dirtyFlags & 0x2011L) == 0 || customerTypeIs3Or4) {
                roundButton1Visibility = 0;
            }
        }
        else {
            customerTypeIs3Or4 = false;
            roundButton1Visibility = 0;
            type6TagVisibility = 0;
            type5TagVisibility = 0;
        }
        // Bit 0x2000000 means type 3 or 4. abTestType is read again here for the same reason as in
        // the type-5 and type-6 case, so tvTagPink is judged against the model's current value.
        if ((dirtyFlags & 0x2000000L) != 0) {
            customerAbTestTypeIs2 = (customer != null ? customer.getAbTestType() : customerAbTestType) == 2;
            if ((dirtyFlags & 0x2021L) != 0) {
                if (customerAbTestTypeIs2) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x2031L) != 0) {
            // tvTagPink shows only for type 3 or 4 together with abTestType 2. tagPinkVisibility
            // starts at 0 and is written to the view only under this same mask.
            boolean tagPinkShown = customerTypeIs3Or4 && customerAbTestTypeIs2;
            if (tagPinkShown) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            tagPinkVisibility = tagPinkShown ? 0 : 8;
        }
        // batch finished
        if ((dirtyFlags & 0x2007L) != 0) {
            // Runs on an avatar or name change; both values are null when the model is null.
            CustomDataBindingUtils.setCustomerHeadImage(this.ivAgent, true, customerAuthorAvatar, customerName);
        }
        // The listeners and the ripple are attached only on a full refresh, which the
        // constructor's invalidateAll triggers once. They read the model at click time, so a new
        // model needs no re-attachment.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback98);
            CustomDataBindingUtils.setRipple(this.mboundView1, true);
            this.roundButton.setOnClickListener(mCallback99);
            this.roundButton1.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // mboundView10 shows robCusTime.
            TextViewBindingAdapter.setText(this.mboundView10, customerRobCusTime);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            this.mboundView14.setVisibility(abTestVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            this.mboundView18.setVisibility(type6Visibility);
            this.mboundView19.setVisibility(type7Visibility);
            this.roundButton.setVisibility(roundButtonVisibility);
            this.roundButton1.setVisibility(roundButton1Visibility);
            this.roundButton2.setVisibility(type5Visibility);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // The container's visibility and the countdown text are written together, so an empty
            // countdown never leaves a visible, blank container.
            this.mboundView20.setVisibility(timeCountVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, customerTimeCount);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.mboundView22.setTextColor(timeCountColor);
            this.textView4.setVisibility(timeCountingVisibility);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            // mboundView9 shows the consult count and tvPhoneTitle the browse count, each hidden
            // when its text is empty.
            this.mboundView23.setVisibility(fragmentVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, customerConsultCount);
            this.mboundView9.setVisibility(consultCountVisibility);
            TextViewBindingAdapter.setText(this.tvPhoneTitle, customerBrowseConut);
            this.tvPhoneTitle.setVisibility(browseConutVisibility);
        }
        if ((dirtyFlags & 0x2031L) != 0) {
            this.mboundView7.setVisibility(type6TagVisibility);
            this.tvTagDray.setVisibility(type5TagVisibility);
            this.tvTagPink.setVisibility(tagPinkVisibility);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, customerRobDesc);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.tvDynamicContext, customerDynamic);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntentionContext, customerIntention);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntentionTitle, customerIntentionTitle);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, customerPhone);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            // tvTitle shows the name; 0x2005 leaves out the avatar bit, so an avatar change alone
            // does not rewrite the title.
            TextViewBindingAdapter.setText(this.tvTitle, customerName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // customer
        com.prinonia.mobile.esfagent.viewmodel.EsfItemRobCustomerVm customer = mCustomer;
        // The model is copied to a local once, so a concurrent setCustomer cannot swap it between
        // the null check and the call; with no model set, clicks are ignored. Id 3 comes from
        // roundButton1, id 2 from roundButton and id 1 from the row container mboundView1.
        switch(sourceId) {
            case 3: {
                // customer.onImClick(v)
                if (customer != null) {
                    customer.onImClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // customer.onRoundButtonClick(v)
                if (customer != null) {
                    customer.onRoundButtonClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // customer.onItemClick(v)
                if (customer != null) {
                    customer.onItemClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static EsfItemRobCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated row is
        // added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemRobCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding, so the tag check in
        // bind is not reached from this path.
        return android.databinding.DataBindingUtil.<EsfItemRobCustomerBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_item_rob_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemRobCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemRobCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters from a parent are not applied, and
        // passes the view through bind, whose tag check it must pass.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_item_rob_customer, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemRobCustomerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemRobCustomerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, such as a view from
        // another layout, with a RuntimeException naming the tag it found.
        if (!"layout/esf_item_rob_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemRobCustomerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): customer.authorAvatar
        flag 2 (0x4L): customer.name
        flag 3 (0x8L): customer.phone
        flag 4 (0x10L): customer.type
        flag 5 (0x20L): customer.abTestType
        flag 6 (0x40L): customer.robCusTime
        flag 7 (0x80L): customer.dynamic
        flag 8 (0x100L): customer.intentionTitle
        flag 9 (0x200L): customer.intention
        flag 10 (0x400L): customer.timeCount
        flag 11 (0x800L): customer.robDesc
        flag 12 (0x1000L): customer.timeCounting
        flag 13 (0x2000L): null
    flag mapping end*/
}
