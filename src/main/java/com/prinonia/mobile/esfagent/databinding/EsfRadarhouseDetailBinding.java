/*
 * Binds the house-detail screen layout to one observable details view model: the red bottom
 * button's text and listener, a listener and ripple on an inner layout, and the RecyclerView's
 * adapter and layout manager. setHouse and model property callbacks set bits in mDirtyFlags under
 * the lock. executeBindings snapshots and clears those bits, calls only the getters whose bits are
 * set, and writes the matching views. Bit 0x40 marks a full refresh and is the only bit set once
 * construction ends.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfRadarHouseDetailsViewModel;

public class EsfRadarhouseDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The top bar and the refresh layout are found by id rather than by tag and land at
        // indices 4 and 5; the top bar field is marked @Nullable.
        sViewsWithIds.put(R.id.fdd_house_detail_topbar, 4);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 5);
    }
    // views
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.RedButton esfWidgetRedPaddingBtn;
    @Nullable
    public final android.view.View fddHouseDetailTopbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    // variables
    @Nullable
    private EsfRadarHouseDetailsViewModel mHouse;

    /**
     * Reserves one observable slot for setHouse, and mapBindings fills 6 slots. Views located by
     * tag have their tags cleared, while the two views located by id are taken as they are.
     * invalidateAll then leaves only 0x40 set for the first pass.
     */
    public EsfRadarhouseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.esfWidgetRedPaddingBtn = (com.prinonia.mobile.esfagent.widget.RedButton) bindings[3];
        this.esfWidgetRedPaddingBtn.setTag(null);
        this.fddHouseDetailTopbar = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every write mask in executeBindings includes 0x40, so this bit alone rewrites
                // all views, and it is the only way the ripple branch runs.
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
        boolean variableSet = true;
        // Only variable id 262 is accepted and passed to setHouse; any other id returns false and
        // stores nothing.
        if (262 == variableId) {
            setHouse((EsfRadarHouseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouse(@Nullable EsfRadarHouseDetailsViewModel House) {
        // Re-points observation slot 0 at the new model before the field is replaced.
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            // 0x1 is part of every write mask except the ripple one, so a new model rewrites the
            // button, both listeners, the adapter and the layout manager.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public EsfRadarHouseDetailsViewModel getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeHouse((EsfRadarHouseDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Per the flag table at the end, 155 is the delegate adapter (0x2), 354 the layout manager
     * (0x4), 551 the report listener (0x8), 55 the button text (0x10) and 56 the bottom listener
     * (0x20); fieldId 0 sets 0x1 like setHouse. Unknown ids return false, so no rebind is
     * requested.
     */
    private boolean onChangeHouse(EsfRadarHouseDetailsViewModel House, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock; changes that arrive during the writes
            // below are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseBottomButtonText = null;
        android.view.View.OnClickListener houseReportClickListerner = null;
        android.view.View.OnClickListener houseBottomClickListerner = null;
        android.support.v7.widget.RecyclerView.LayoutManager houseLayoutManager = null;
        com.alibaba.android.vlayout.DelegateAdapter houseDelegateAdapter = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfRadarHouseDetailsViewModel house = mHouse;
        // 0x7f covers bits 0 to 6; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Each getter runs only when its own bit, a new model or a full refresh is set and
                // the model is non-null. With a null model every value stays null, so the views
                // get null text, null listeners and a null adapter.
                if ((dirtyFlags & 0x49L) != 0 && house != null) {
                    // read house.reportClickListerner
                    houseReportClickListerner = house.getReportClickListerner();
                }
                if ((dirtyFlags & 0x61L) != 0 && house != null) {
                    // read house.bottomClickListerner
                    houseBottomClickListerner = house.getBottomClickListerner();
                }
                if ((dirtyFlags & 0x45L) != 0 && house != null) {
                    // read house.layoutManager
                    houseLayoutManager = house.getLayoutManager();
                }
                if ((dirtyFlags & 0x43L) != 0 && house != null) {
                    // read house.delegateAdapter
                    houseDelegateAdapter = house.getDelegateAdapter();
                }
                if ((dirtyFlags & 0x51L) != 0 && house != null) {
                    // read house.bottomButtonText
                    houseBottomButtonText = house.getBottomButtonText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            // Example: a text change sets 0x10. 0x10 & 0x51 is nonzero while 0x10 & 0x61 is zero,
            // so only the text is rewritten and the listener is left as it was.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfWidgetRedPaddingBtn, houseBottomButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.esfWidgetRedPaddingBtn.setOnClickListener(houseBottomClickListerner);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // 0x49 = 0x40 | 0x8 | 0x1: full refresh, report-listener change or new model.
            this.mboundView2.setOnClickListener(houseReportClickListerner);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full refresh applies the ripple; a new model does not reach this branch.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.mboundView2, true);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // In one pass the adapter is set before the layout manager, and each is still written
            // on its own when only bit 0x2 or only bit 0x4 is set.
            this.recyclerView.setAdapter(houseDelegateAdapter);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setLayoutManager(this.recyclerView, houseLayoutManager);
        }
    }

    @NonNull
    public static EsfRadarhouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarhouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfRadarhouseDetailBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_radarhouse_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfRadarhouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarhouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root so the tag check
        // applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_radarhouse_detail, null, false), bindingComponent);
    }
    @NonNull
    public static EsfRadarhouseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarhouseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a view with no tag at all, is rejected here.
        if (!"layout/esf_radarhouse_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfRadarhouseDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): house.delegateAdapter
        flag 2 (0x4L): house.layoutManager
        flag 3 (0x8L): house.reportClickListerner
        flag 4 (0x10L): house.bottomButtonText
        flag 5 (0x20L): house.bottomClickListerner
        flag 6 (0x40L): null
    flag mapping end*/
}
