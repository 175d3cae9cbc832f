/*
 * Binds a list row view to an EsfHouseItemPublicVM. The constructor looks up seven views from the
 * inflated layout. setHouse stores the view model and subscribes to its changes. executeBindings
 * copies the model's name, locale, description and points text into TextViews and wires the row
 * and claim clicks. Calls to setHouse and change notifications from the model set bits in
 * mDirtyFlags under the binding's lock. Each rebind pass takes and clears those bits, then updates
 * only the views whose mask overlaps them. The static inflate and bind factories all end in the
 * constructor, either directly or through DataBindingUtil.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemPublicVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfItemHouseListPublicBinding extends ViewDataBinding  {

    /**
     * Null, so mapBindings resolves no included layouts and finds no view by resource id; every
     * view comes from its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView claimView;
    @NonNull
    private final android.widget.TextView needPointsView;
    @NonNull
    public final android.widget.TextView txtHouseDescribe;
    @NonNull
    public final android.widget.TextView txtHouseLocale;
    @NonNull
    public final android.widget.TextView txtHouseName;
    // variables
    @Nullable
    private EsfHouseItemPublicVM mHouse;
    /**
     * Created lazily the first time a non-null house is bound, then reused for later view models
     * through setValue instead of allocating a new listener per rebind.
     */
    private OnClickListenerImpl itemClickListener;
    private OnClickListenerImpl1 claimClickListener;

    public EsfItemHouseListPublicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, which setHouse fills with the view model.
        super(bindingComponent, root, 1);
        // The seven slots are: 0 the root frame, 1 the row, 2 to 4 the name, describe and locale
        // texts, 5 the claim view, and 6 the points text; the casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.claimView = (android.widget.TextView) bindings[5];
        this.claimView.setTag(null);
        this.needPointsView = (android.widget.TextView) bindings[6];
        this.needPointsView.setTag(null);
        this.txtHouseDescribe = (android.widget.TextView) bindings[3];
        this.txtHouseDescribe.setTag(null);
        this.txtHouseLocale = (android.widget.TextView) bindings[4];
        this.txtHouseLocale.setTag(null);
        this.txtHouseName = (android.widget.TextView) bindings[2];
        this.txtHouseName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set. Every mask tested in executeBindings includes it, so all
                // views are refreshed, and the ripple step runs only in this case.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 262 is recognised; other ids return false so the caller can tell the variable
        // does not belong to this layout. A value of another type fails the cast with
        // ClassCastException.
        if (262 == variableId) {
            setHouse((EsfHouseItemPublicVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouse(@Nullable EsfHouseItemPublicVM House) {
        // Registers the new object under local slot 0 so its property changes reach onFieldChange,
        // replacing any earlier registration.
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            // Bit 0x1 overlaps every data mask, so swapping the view model re-reads all four texts
            // and both listeners; for example, 0x1 & 0x31 is non-zero for the points text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public EsfHouseItemPublicVM getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((EsfHouseItemPublicVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouse(EsfHouseItemPublicVM House, int fieldId) {
        // Field id 0 sets the same whole-object bit as setHouse.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 427) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched and request nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change arriving while views are
        // updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence houseNeedPoints = null;
        CharSequence houseHouseDescribe = null;
        CharSequence houseHouseLocale = null;
        // mHouse is read once so the whole pass works on one view model.
        com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemPublicVM house = mHouse;
        OnClickListenerImpl houseOnItemClick = null;
        CharSequence houseHouseName = null;
        OnClickListenerImpl1 houseOnClaimClick = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners depend only on the object, hence mask 0x21 (house or full rebind). With a
            // null house both stay null, and assigning them below removes any earlier click
            // handlers.
            if (((dirtyFlags & 0x21L) != 0)) {
                    if (house != null) {
                        // read house::onItemClick
                        houseOnItemClick = (((itemClickListener == null) ? (itemClickListener = new OnClickListenerImpl()) : itemClickListener).setValue(house));
                    }
                    if (house != null) {
                        // read house::onClaimClick
                        houseOnClaimClick = (((claimClickListener == null) ? (claimClickListener = new OnClickListenerImpl1()) : claimClickListener).setValue(house));
                    }
            }
            // Mask 0x31 is house 0x1 plus needPoints 0x10 plus full rebind 0x20. A
            // description-only change, 0x4, gives 0x4 & 0x31 = 0, so the points are not re-read.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (house != null) {
                        // read house.needPoints
                        houseNeedPoints = house.getNeedPoints();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {


                    if (house != null) {
                        // read house.houseDescribe
                        houseHouseDescribe = house.getHouseDescribe();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {


                    if (house != null) {
                        // read house.houseLocale
                        houseHouseLocale = house.getHouseLocale();
                    }
            }
            // 0x23 pairs houseName 0x2 with the house and full-rebind bits.
            if ((dirtyFlags & 0x23L) != 0) {


                    if (house != null) {
                        // read house.houseName
                        houseHouseName = house.getHouseName();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

                this.itemLayout.setOnClickListener(houseOnItemClick);
                this.claimView.setOnClickListener(houseOnClaimClick);
        }
        // The ripple is applied only on a full rebind. After setHouse alone, 0x1 & 0x20 = 0, so it
        // is not repeated.
        if ((dirtyFlags & 0x20L) != 0) {

                CustomDataBindingUtils.setRipple(this.itemLayout, true);
                CustomDataBindingUtils.setRipple(this.claimView, true);
        }
        // A null value is still passed on, so a null house leaves the field empty rather than
        // keeping earlier text.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.needPointsView, houseNeedPoints);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtHouseDescribe, houseHouseDescribe);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtHouseLocale, houseHouseLocale);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtHouseName, houseHouseName);
        }
    }

    @NonNull
    public static EsfItemHouseListPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseListPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding created for it.
        return (EsfItemHouseListPublicBinding) DataBindingUtil.inflate(inflater, R.layout.esf_item_house_list_public, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemHouseListPublicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseListPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.esf_item_house_list_public, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemHouseListPublicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseListPublicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from any other layout throws.
        if (!"layout/esf_item_house_list_public_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemHouseListPublicBinding(bindingComponent, view);
    }

    /**
     * Holds the current view model and forwards claim clicks to its onClaimClick. setValue returns
     * null for a null model, so the caller installs no listener instead of one with no target.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EsfHouseItemPublicVM value;
        public OnClickListenerImpl1 setValue(EsfHouseItemPublicVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View view) {
            // VdsAgent.onClick receives the listener and view before the view model handles the
            // click.
            VdsAgent.onClick(this,view);
            this.value.onClaimClick(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, forwarding row clicks to onItemClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EsfHouseItemPublicVM value;
        public OnClickListenerImpl setValue(EsfHouseItemPublicVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View view) {
            VdsAgent.onClick(this,view);
            this.value.onItemClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): house.houseName
        flag 2 (0x4L): house.houseDescribe
        flag 3 (0x8L): house.houseLocale
        flag 4 (0x10L): house.needPoints
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
