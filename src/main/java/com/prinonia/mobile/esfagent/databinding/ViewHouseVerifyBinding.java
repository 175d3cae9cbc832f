/*
 * Binds an EsfHouseDetailsViewModel to a ten-view layout that shows a verification status line,
 * reject and offline reasons, a verify button and a row of shop buttons. Setting the model, or a
 * change the model reports, sets bits in a shared dirty-flag word and requests a rebind; each bit
 * is tied to one model property. executeBindings later snapshots and clears that word, reads only
 * the properties whose bits are set, and pushes their values to the views they feed. The static
 * inflate and bind methods are the entry points, and each ends in the constructor, which maps the
 * views and marks everything dirty for the first pass.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseDetailsViewModel;

public class ViewHouseVerifyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views exposed by id, so every bound view is reached only
        // through the private fields below.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Carries both the status icon, as its left drawable, and the verify result text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView2 and mboundView3 both show the reject result text; the visibility of 2 follows
     * the verify state and the visibility of 3 follows showOffineaReason.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView4 gets the verify click listener and, together with mboundView5, the verify-button
     * visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Hidden when showonShopButton is false; otherwise it is set to visible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * mboundView7 and mboundView8 get the new-on-sell and not-sell listeners; together with
     * mboundView9 they share the shop-button visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final View mboundView9;
    // variables
    @Nullable
    private EsfHouseDetailsViewModel mHouse;

    /**
     * The count 1 passed to super is the number of observable slots; slot 0 holds the house model.
     */
    public ViewHouseVerifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the ten tagged views of the layout into an array indexed by binding index; each
        // tag is cleared afterwards so the binding markers do not stay on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again; invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only bit 12 set; every mask tested in
                // executeBindings includes bit 12, so the next pass recomputes and applies every
                // view value, including the ripples that depend on no property.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a change that arrived after the last pass, means
            // the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 262 is the variable id this layout accepts; any other id returns false so the caller
        // knows it was not taken.
        if (262 == variableId) {
            setHouse((EsfHouseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouse(@Nullable EsfHouseDetailsViewModel House) {
        // Moves observation slot 0 to the new model so its property changes come back through
        // onFieldChange with localFieldId 0; a null model simply ends observation.
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            // Bit 0 is part of every property mask, so a new model refreshes every view that reads
            // from it, but not the ripples, which need bit 12.
            mDirtyFlags |= 0x1L;
        }
        // Reports the swap to observers of this binding under the same id that setVariable
        // accepts.
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public EsfHouseDetailsViewModel getHouse() {
        return mHouse;
    }

    /**
     * Only slot 0 is in use; a true result tells the base class the change affects this layout,
     * and the base class then schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((EsfHouseDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the model reports to its dirty bit, following the flag table at the
     * end of the class; fieldId 0 means the whole model changed and sets bit 0. Unknown ids return
     * false and leave the views untouched.
     */
    private boolean onChangeHouse(EsfHouseDetailsViewModel House, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 620) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 694) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 544) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 695) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 610) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 693) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 617) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 621) {
            synchronized(this) {
                    // 0x500 sets bits 8 and 10 together because showonShopButton drives two
                    // separate outputs: the shop layout visibility (mask 0x1101) and the shop
                    // button visibility (mask 0x1401).
                    mDirtyFlags |= 0x500L;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 433) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
            // bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfHouseDetailsViewModel house = mHouse;
        int shopLayoutVisibility = 0;
        View.OnClickListener newOnSellClickListener = null;
        int offlineReasonVisibility;
        int verifyButtonVisibility;
        int rejectReasonVisibility;
        String verifyResult;
        String rejectResult;
        View.OnClickListener verifyClickListener;
        Drawable statusIcon;
        View.OnClickListener notSellClickListener;
        int shopButtonVisibility;

        // 0x1fff covers bits 0 through 12; when none of them is set, nothing is read from the
        // model.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each value is read only when its own property bit, bit 0 (new model) or bit 12 (full
            // rebind) is set; a null model yields null listeners and text and false flags, so the
            // views end up cleared or hidden.
            notSellClickListener = (dirtyFlags & 0x1801L) != 0 && house != null ? house.getNotSallClickLinsterner() : null;
            verifyClickListener = (dirtyFlags & 0x1041L) != 0 && house != null ? house.getVerifyClickLinsterner() : null;
            if ((dirtyFlags & 0x1021L) != 0) {
                boolean showOffineaReason = house != null ? house.isShowOffineaReason() : false;
                if (showOffineaReason) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                offlineReasonVisibility = showOffineaReason ? View.VISIBLE : View.GONE;
            }
            else {
                offlineReasonVisibility = 0;
            }
            verifyResult = (dirtyFlags & 0x1005L) != 0 && house != null ? house.getVerifyResult() : null;
            rejectResult = (dirtyFlags & 0x1009L) != 0 && house != null ? house.getRejectResul() : null;
            // Example: a change to showicontop sets only 0x2; 0x2 & 0x1003 is nonzero, so the icon
            // is recomputed and applied, while 0x2 & 0x1005 is zero, so the verify text is left as
            // it is.
            if ((dirtyFlags & 0x1003L) != 0) {
                boolean showicontop = house != null ? house.isShowicontop() : false;
                if (showicontop) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // Picks between two drawables instead of hiding the icon, so mboundView1 has a
                // left drawable whenever this branch runs.
                statusIcon = showicontop ? getDrawableFromResource(mboundView1, R.drawable.esf_house_image_state_5)
                        : getDrawableFromResource(mboundView1, R.drawable.esf_house_image_state_1);
            }
            else {
                statusIcon = null;
            }
            if ((dirtyFlags & 0x1201L) != 0 && house != null) {
                newOnSellClickListener = house.getNewOnSellClickListenrner();
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                boolean showonShopButton = house != null ? house.isShowonShopButton() : false;
                if (showonShopButton) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                shopButtonVisibility = showonShopButton ? View.VISIBLE : View.GONE;
            }
            else {
                shopButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                // the reject reason is only shown for verify state 2
                boolean showRejectReason = (house != null ? house.getVerifyState() : 0) == 2;
                if (showRejectReason) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                rejectReasonVisibility = showRejectReason ? View.VISIBLE : View.GONE;
            }
            else {
                rejectReasonVisibility = 0;
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                boolean showVerifyButton = house != null ? house.isShowVerifyButton() : false;
                if (showVerifyButton) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                verifyButtonVisibility = showVerifyButton ? View.VISIBLE : View.GONE;
            }
            else {
                verifyButtonVisibility = 0;
            }
            // Reads isShowonShopButton again, under the layout mask 0x1101 rather than the button
            // mask 0x1401, so either bit alone updates its own views.
            if ((dirtyFlags & 0x1101L) != 0) {
                boolean showonShopButton = house != null ? house.isShowonShopButton() : false;
                if (showonShopButton) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // shopLayoutVisibility starts at 0, which is View.VISIBLE, so only the hidden case
                // needs an assignment.
                if (!showonShopButton) {
                        shopLayoutVisibility = View.GONE;
                }
            }
        }
        else {
            offlineReasonVisibility = 0;
            verifyButtonVisibility = 0;
            rejectReasonVisibility = 0;
            shopLayoutVisibility = 0;
            shopButtonVisibility = 0;
            verifyResult = null;
            rejectResult = null;
            verifyClickListener = null;
            statusIcon = null;
            newOnSellClickListener = null;
            notSellClickListener = null;
        }
        // Each setter is guarded by the same mask used to compute its value, so a view is written
        // only when its input may have changed.
        if ((dirtyFlags & 0x1003L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView1, statusIcon);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, verifyResult);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, rejectResult);
            TextViewBindingAdapter.setText(this.mboundView3, rejectResult);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.mboundView2.setVisibility(rejectReasonVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.mboundView3.setVisibility(offlineReasonVisibility);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.mboundView4.setOnClickListener(verifyClickListener);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.mboundView4.setVisibility(verifyButtonVisibility);
            this.mboundView5.setVisibility(verifyButtonVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Ripples depend on no model property, so they are applied only on a full rebind such
            // as the first pass after construction.
            CustomDataBindingUtils.setRipple(this.mboundView4, true);
            CustomDataBindingUtils.setRipple(this.mboundView7, true);
            CustomDataBindingUtils.setRipple(this.mboundView8, true);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.mboundView6.setVisibility(shopLayoutVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.mboundView7.setOnClickListener(newOnSellClickListener);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.mboundView7.setVisibility(shopButtonVisibility);
            this.mboundView8.setVisibility(shopButtonVisibility);
            this.mboundView9.setVisibility(shopButtonVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.mboundView8.setOnClickListener(notSellClickListener);
        }
    }

    @NonNull
    public static ViewHouseVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout resource and creates its binding; with attachToRoot
        // false, the parent supplies only layout parameters.
        return (ViewHouseVerifyBinding) DataBindingUtil.inflate(inflater, R.layout.view_house_verify, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ViewHouseVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container, and
        // then binds it.
        return bind(inflater.inflate(R.layout.view_house_verify, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHouseVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, including one with no tag, is
        // rejected with a RuntimeException before any field is set.
        if (!"layout/view_house_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseVerifyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): house.showicontop
        flag 2 (0x4L): house.verifyResult
        flag 3 (0x8L): house.rejectResul
        flag 4 (0x10L): house.verifyState
        flag 5 (0x20L): house.showOffineaReason
        flag 6 (0x40L): house.verifyClickLinsterner
        flag 7 (0x80L): house.showVerifyButton
        flag 8 (0x100L), flag 10 (0x400L): house.showonShopButton
        flag 9 (0x200L): house.newOnSellClickListenrner
        flag 11 (0x800L): house.notSallClickLinsterner
        flag 12 (0x1000L): full rebind
    flag mapping end*/
}
