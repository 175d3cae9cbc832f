/*
 * Binds the guide-ranking fragment layout, a FrameLayout holding a RecyclerView, to an
 * EsfGuideRankingFragmentVm. setFragment observes the view model in slot 0. Its property callbacks
 * set one dirty bit per recognised field id, and executeBindings reads the item list, item layout
 * id and item variable id together and hands them to DataBindingAdapter, which fills the
 * RecyclerView vertically. All bits share one code path, so a change to any one of the four
 * recognised fields causes all three values to be read again.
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
import android.widget.FrameLayout;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfGuideRankingFragmentVm;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfGuideRankingItemVm;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingAdapter;

import java.util.List;

public class EsfFragmentGuideRankingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final RecyclerView mboundView1;
    @Nullable
    private EsfGuideRankingFragmentVm mFragment;
    /**
     * Bits 1, 2, 4 and 8 follow field ids 0, 57, 341 and 353, and bit 16 is a full invalidation.
     * The starting all-ones value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public EsfFragmentGuideRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one observable slot (0, the fragment view model) is reserved, while mapBindings
        // locates two views: the root and the RecyclerView.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        // Both bound views have their lookup tags cleared once they are found.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside the mask 31, so a full invalidation always reaches the adapter
            // call.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 222 is the binding id of the fragment variable
        if (222 != variableId) {
            variableSet = false;
        } else {
            setFragment((EsfGuideRankingFragmentVm) variable);
        }
        return variableSet;
    }

    public void setFragment(@Nullable EsfGuideRankingFragmentVm fragment) {
        // Re-points the slot 0 observer before storing the view model, so onChangeFragment hears
        // changes from the new object.
        updateRegistration(0, fragment);
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Nullable
    public EsfGuideRankingFragmentVm getFragment() {
        return this.mFragment;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragment((EsfGuideRankingFragmentVm) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 (the whole object) sets bit 1, 57 sets 2, 341 sets 4 and 353 sets 8. Any other id
     * returns false, so no rebind follows.
     */
    private boolean onChangeFragment(EsfGuideRankingFragmentVm Fragment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 341) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 353) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        List<EsfGuideRankingItemVm> itemVmList;
        int layoutId;
        int brId;
        // Reads and clears the flags under the lock, so changes that arrive during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EsfGuideRankingFragmentVm fragment = this.mFragment;
        // When nothing is dirty or the fragment is null, the list is null and both ids are 0. For
        // example, a field-341 change leaves flags 4, and 4 & 31 = 4, so with a non-null fragment
        // all three getters are called again.
        if ((dirtyFlags & 31) == 0 || fragment == null) {
            itemVmList = null;
            layoutId = 0;
            brId = 0;
        } else {
            itemVmList = fragment.getItemVmList();
            layoutId = fragment.getLayoutId();
            brId = fragment.getBrId();
        }
        if ((dirtyFlags & 31) != 0) {
            // Receives null and 0, 0 whenever the fragment is null. The adapter decides how the
            // RecyclerView handles that case.
            DataBindingAdapter.bindRecycleViewWithViewModelWithVertical(this.mboundView1, layoutId, brId, itemVmList);
        }
    }

    @NonNull
    public static EsfFragmentGuideRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentGuideRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfFragmentGuideRankingBinding) DataBindingUtil.inflate(inflater, R.layout.esf_fragment_guide_ranking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfFragmentGuideRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentGuideRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, rather than through
        // DataBindingUtil.inflate.
        return bind(inflater.inflate(R.layout.esf_fragment_guide_ranking, null, false), bindingComponent);
    }

    @NonNull
    public static EsfFragmentGuideRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentGuideRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for this layout's first configuration. Any other tag,
        // including null, throws.
        if ("layout/esf_fragment_guide_ranking_0".equals(view.getTag())) {
            return new EsfFragmentGuideRankingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
