/*
 * Binds a list screen to an EsfRelatedPersonListActivityVM held in mActivity, feeding a vertical
 * RecyclerView from that view model. setActivity registers the view model, so each property change
 * it reports sets a dirty bit. executeBindings then hands the list, the item layout id and the
 * variable id to DataBindingAdapter in a single call. Any dirty bit, including the full-refresh
 * bit from invalidateAll, rebinds the whole list.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingAdapter;
import com.prinonia.mobile.esfagent.viewmodel.EsfRelatedPersonListActivityVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfRelatedPersonListItemVM;

import java.util.List;

public class EsfActivityHouseRelatedPersonListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * May be null; the list is then bound with layout id 0, variable id 0 and a null list.
     */
    @Nullable
    private EsfRelatedPersonListActivityVM mActivity;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EsfActivityHouseRelatedPersonListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Replaced right away by invalidateAll, which leaves only the full-refresh bit 0x10.
        this.mDirtyFlags = -1L;
        // Two slots: the root LinearLayout at index 0 and the RecyclerView at index 1.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, EsfActivityHouseRelatedPersonListBinding.sIncludes, EsfActivityHouseRelatedPersonListBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) mapBindings[0]).setTag((Object)null);
        (this.mboundView1 = (RecyclerView) mapBindings[1]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static EsfActivityHouseRelatedPersonListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseRelatedPersonListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Throws unless the root carries this layout's tag, so views inflated from another layout
        // are rejected.
        if ("layout/esf_activity_house_related_person_list_0".equals((Object)view.getTag())) {
            return new EsfActivityHouseRelatedPersonListBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + (Object)view.getTag());
    }

    @NonNull
    public static EsfActivityHouseRelatedPersonListBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseRelatedPersonListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.esf_activity_house_related_person_list, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static EsfActivityHouseRelatedPersonListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseRelatedPersonListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (EsfActivityHouseRelatedPersonListBinding)DataBindingUtil.inflate(layoutInflater, R.layout.esf_activity_house_related_person_list, viewGroup, b, dataBindingComponent);
    }

    /**
     * Accepts property ids 0, 57, 699 and 353 by setting bits 0x1 to 0x8, and returns false for
     * any other id. executeBindings treats all of these bits alike, so the choice of bit does not
     * change what is refreshed.
     */
    private boolean onChangeActivity(final EsfRelatedPersonListActivityVM esfRelatedPersonListActivityVM, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 699) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 353) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return b;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            // Slot 0 is the only registration, the one setActivity made.
            case 0: {
                return this.onChangeActivity((EsfRelatedPersonListActivityVM)o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so changes raised while binding run in a
            // later pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EsfRelatedPersonListActivityVM mActivity = this.mActivity;
        int layoutId = 0;
        int brId = 0;
        List<EsfRelatedPersonListItemVM> viewModelList = null;
        // Mask 0x1F spans bits 0 to 4, so any change or a full refresh rereads all three values
        // together.
        if ((mDirtyFlags & 0x1FL) != 0x0L && mActivity != null) {
            viewModelList = mActivity.getViewModelList();
            layoutId = mActivity.getLayoutId();
            brId = mActivity.getBrId();
        }
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            // Rebinds the whole list on every pass, including when no activity is set and the list
            // is null.
            DataBindingAdapter.bindRecycleViewWithViewModelWithVertical(this.mboundView1, layoutId, brId, viewModelList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x10, which the 0x1F mask includes.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 5 is the variable id for the activity view model; other ids return false.
        if (5 == n) {
            this.setActivity((EsfRelatedPersonListActivityVM)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setActivity(@Nullable final EsfRelatedPersonListActivityVM mActivity) {
        // Registers the new view model in slot 0, so its changes reach onChangeActivity. Bit 0x1
        // then forces a list rebind even if the same object is set again.
        this.updateRegistration(0, mActivity);
        this.mActivity = mActivity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public EsfRelatedPersonListActivityVM getActivity() {
        return this.mActivity;
    }
}
