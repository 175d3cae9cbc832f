/*
 * Binds an EsfHouseOwnerInfoViewModel to a layout with two list containers and seven labelled text
 * views. The static inflate and bind methods check the root tag and construct the binding.
 * setOwnerInfo then registers the model so that its change notifications reach onFieldChange. Each
 * notification ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose masks they hit. Bit 0x1 (model replaced)
 * and bit 0x800 (full refresh) are in every mask, so either one updates all views.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Keeps one observed model slot (local field 0) and a single long of dirty bits, guarded by the
 * binding's own monitor.
 */
public class ViewHouseOwnerInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout ownersContainer;
    @NonNull
    private final android.widget.LinearLayout kaiPanContainer;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView buyerTimeView;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView buyerPriceView;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mortgagedView;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView loanView;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView firstPayView;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView keyStateView;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView visitTimeView;
    /**
     * The bound model; when it is null, the next bind writes default values (false, null) into
     * every view.
     */
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerInfoViewModel mOwnerInfo;
    /**
     * Bits 0x1 to 0x400 mark single model properties and 0x800 marks a full refresh. The
     * constructor's call to invalidateAll replaces the initial -1 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    
    public ViewHouseOwnerInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one slot for observed objects; setOwnerInfo fills it at index
        // 0.
        super(bindingComponent, root, 1);
        // Collects the layout's ten views into an array; each cast below relies on the view at
        // that index having the cast type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag used to find the view is cleared once it is mapped; the same is done for every
        // view below.
        this.rootLayout.setTag(null);
        this.ownersContainer = (android.widget.LinearLayout) bindings[1];
        this.ownersContainer.setTag(null);
        this.kaiPanContainer = (android.widget.LinearLayout) bindings[2];
        this.kaiPanContainer.setTag(null);
        this.buyerTimeView = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[3];
        this.buyerTimeView.setTag(null);
        this.buyerPriceView = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[4];
        this.buyerPriceView.setTag(null);
        this.mortgagedView = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[5];
        this.mortgagedView.setTag(null);
        this.loanView = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[6];
        this.loanView.setTag(null);
        this.firstPayView = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[7];
        this.firstPayView.setTag(null);
        this.keyStateView = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[8];
        this.keyStateView.setTag(null);
        this.visitTimeView = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[9];
        this.visitTimeView.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings fills every view even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only 0x800. That bit is in every refresh mask, so every
        // view is rewritten on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, whether from a setter, a model notification or invalidateAll, means a
        // refresh has not yet run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 488 is handled here; any other id returns false to tell the caller it
        // was not set. A value of another type makes the cast throw ClassCastException.
        if (488 == variableId) {
            setOwnerInfo((com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOwnerInfo(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerInfoViewModel OwnerInfo) {
        // Moves the observation in slot 0 to the new model. Notifications from the old model stop,
        // and those from the new one reach onFieldChange.
        updateRegistration(0, OwnerInfo);
        this.mOwnerInfo = OwnerInfo;
        synchronized(this) {
            // 0x1 is in every refresh mask, so replacing the model rewrites all views, also when
            // the new model is null.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 488 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(488);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerInfoViewModel getOwnerInfo() {
        return mOwnerInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a notification from any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOwnerInfo((com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOwnerInfo(com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerInfoViewModel OwnerInfo, int fieldId) {
        // Maps each property id to one dirty bit: 0 (the whole model) to 0x1, then 76, 491, 344,
        // 69, 67, 330, 246, 204, 345 and 704 to 0x2 through 0x400 in that order. Returning true
        // asks for a rebind; an unknown id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 491) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 344) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 330) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 345) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 704) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives while views are being
        // written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ownersContainerViewgroupContentsVisibility = 0;
        com.prinonia.mobile.esfagent.utils.ViewUtils.ViewGroupHandler ownerInfoViewGroupHandler1 = null;
        int kaiPanContainerViewgroupContentsVisibility = 0;
        // Reads the field once, so the whole pass works on one model even if the field is
        // reassigned meanwhile.
        com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerInfoViewModel ownerInfo = mOwnerInfo;
        com.prinonia.mobile.esfagent.utils.ViewUtils.ViewGroupHandler ownerInfoViewGroupHandler = null;
        java.lang.String ownerInfoIsMortgaged = null;
        boolean ownerInfoCanConnectOwner = false;
        java.lang.String ownerInfoBuyerTime = null;
        java.lang.String ownerInfoBuyerPrice = null;
        java.util.List<com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerViewModel> ownerInfoOwners = null;
        java.util.List<com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerKaiPanViewModel> ownerInfoKaiPanViewModels = null;
        java.lang.String ownerInfoHasLoan = null;
        java.lang.String ownerInfoFirstPay = null;
        java.lang.String ownerInfoKeySate = null;
        java.lang.String ownerInfoVisitTime = null;

        // 0xfff covers every bit from 0x1 to 0x800. With no bit set, nothing is read and the
        // locals keep their defaults.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x803 combines full refresh, model replaced and property 76; only these recompute
            // which container is shown.
            if ((dirtyFlags & 0x803L) != 0) {
                // With no model, canConnectOwner stays false, so the owners container ends up GONE
                // and the kaiPan container VISIBLE.
                if (ownerInfo != null) {
                    // read ownerInfo.canConnectOwner
                    ownerInfoCanConnectOwner = ownerInfo.getCanConnectOwner();
                }
                if((dirtyFlags & 0x803L) != 0) {
                    if(ownerInfoCanConnectOwner) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read ownerInfo.canConnectOwner ? View.VISIBLE : View.GONE
                ownersContainerViewgroupContentsVisibility = ((ownerInfoCanConnectOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read ownerInfo.canConnectOwner ? View.GONE : View.VISIBLE
                kaiPanContainerViewgroupContentsVisibility = ((ownerInfoCanConnectOwner) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The kaiPan list and its handler are read together under bit 0x8 because both feed
            // the same call below.
            if (((dirtyFlags & 0x809L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.viewGroupHandler1
                        ownerInfoViewGroupHandler1 = ownerInfo.getViewGroupHandler1();
                        // read ownerInfo.kaiPanViewModels
                        ownerInfoKaiPanViewModels = ownerInfo.getKaiPanViewModels();
                    }
            }
            // The owners list and its handler share bit 0x4 for the same reason.
            if (((dirtyFlags & 0x805L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.viewGroupHandler
                        ownerInfoViewGroupHandler = ownerInfo.getViewGroupHandler();
                        // read ownerInfo.owners
                        ownerInfoOwners = ownerInfo.getOwners();
                    }
            }

            // Each text value has its own bit ORed with 0x801. For example, property 204 sets
            // 0x100, and 0x100 & 0x901 is nonzero, so only firstPay is read and only firstPayView
            // is rewritten.
            if (((dirtyFlags & 0x901L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.firstPay
                        ownerInfoFirstPay = ownerInfo.getFirstPay();
                    }
            }
            if (((dirtyFlags & 0x821L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.buyerPrice
                        ownerInfoBuyerPrice = ownerInfo.getBuyerPrice();
                    }
            }
            if (((dirtyFlags & 0xa01L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.keySate
                        ownerInfoKeySate = ownerInfo.getKeySate();
                    }
            }
            if (((dirtyFlags & 0xc01L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.visitTime
                        ownerInfoVisitTime = ownerInfo.getVisitTime();
                    }
            }
            if (((dirtyFlags & 0x881L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.hasLoan
                        ownerInfoHasLoan = ownerInfo.getHasLoan();
                    }
            }
            if (((dirtyFlags & 0x841L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.isMortgaged
                        ownerInfoIsMortgaged = ownerInfo.getIsMortgaged();
                    }
            }
            if (((dirtyFlags & 0x811L) != 0)) {

                    if (ownerInfo != null) {
                        // read ownerInfo.buyerTime
                        ownerInfoBuyerTime = ownerInfo.getBuyerTime();
                    }
            }
        }
        // Visibility is written under the same mask it was computed with, so the two containers
        // always switch together: one is VISIBLE and the other GONE.
        if ((dirtyFlags & 0x803L) != 0) {

            this.ownersContainer.setVisibility(ownersContainerViewgroupContentsVisibility);
            this.kaiPanContainer.setVisibility(kaiPanContainerViewgroupContentsVisibility);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // Fills ownersContainer from the owners list using the model's handler; both values
            // are null when the model is null.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.bindViewGroupWithSimpleListAdapter(this.ownersContainer, ownerInfoOwners, ownerInfoViewGroupHandler);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // The kaiPan list uses the model's second handler and its own bit 0x8, so it refreshes
            // independently of the owners list.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.bindViewGroupWithSimpleListAdapter(this.kaiPanContainer, ownerInfoKaiPanViewModels, ownerInfoViewGroupHandler1);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // Trace for property 69: it sets only 0x10. 0x10 & 0x811 is nonzero, so buyerTimeView
            // updates, while 0x10 & 0x803 is zero, so container visibility stays as it was.
            this.buyerTimeView.setContent(ownerInfoBuyerTime);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.buyerPriceView.setContent(ownerInfoBuyerPrice);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.mortgagedView.setContent(ownerInfoIsMortgaged);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.loanView.setContent(ownerInfoHasLoan);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.firstPayView.setContent(ownerInfoFirstPay);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.keyStateView.setContent(ownerInfoKeySate);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.visitTimeView.setContent(ownerInfoVisitTime);
        }
    }

    @NonNull
    public static ViewHouseOwnerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and keeps the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseOwnerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return android.databinding.DataBindingUtil.<ViewHouseOwnerInfoBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.view_house_owner_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHouseOwnerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseOwnerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.view_house_owner_info, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHouseOwnerInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseOwnerInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, such as a view from another layout, is
        // rejected with a RuntimeException that names the tag found.
        if (!"layout/view_house_owner_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseOwnerInfoBinding(bindingComponent, view);
    }
}
