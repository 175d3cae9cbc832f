/*
 * Gives typed access to the views of the house main fragment layout: a root LinearLayout with a
 * tab bar, search and add icons, and a ViewPager. It also holds an EsfFragmentHouseMainVm
 * reference. The view model is only stored and returned. executeBindings writes nothing to the
 * views and simply clears the dirty bits, so the views are set up by whoever holds this binding.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm;

public class EsfFragmentHosueMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array indices 1 to 4. Index 0 is the root llContent, the only view
     * whose tag is cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    private EsfFragmentHouseMainVm mViewModel;
    /**
     * Bit 1 follows a whole-object change on observable slot 0, and bit 2 is a full invalidation.
     * The starting all-ones value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.iv_search, 2);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.iv_add, 3);
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.viewpager, 4);
        sIncludes = null;
    }

    public EsfFragmentHosueMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, and mapBindings fills a five-entry array from the root and
        // sViewsWithIds.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The indices match the sViewsWithIds entries: 3 is the add icon, 2 the search icon, 1 the
        // tab bar and 4 the pager.
        this.ivAdd = (ImageView) bindings[3];
        this.ivSearch = (ImageView) bindings[2];
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewpager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 2 set, and the following executeBindings pass clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is still set, which is from invalidateAll until
            // the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 698 is the binding id of the viewModel variable
        if (698 != variableId) {
            variableSet = false;
        } else {
            setViewModel((EsfFragmentHouseMainVm) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EsfFragmentHouseMainVm viewModel) {
        // Stores the reference only. No observer registration, dirty bit or rebind request happens
        // here.
        this.mViewModel = viewModel;
    }

    @Nullable
    public EsfFragmentHouseMainVm getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EsfFragmentHouseMainVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(EsfFragmentHouseMainVm ViewModel, int fieldId) {
        // Only field id 0, a whole-object change on slot 0, marks the binding dirty. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        // Resets the dirty bits under the lock, so hasPendingBindings reports false afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfFragmentHosueMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentHosueMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfFragmentHosueMainBinding) DataBindingUtil.inflate(inflater, R.layout.esf_fragment_hosue_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfFragmentHosueMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentHosueMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, rather than through
        // DataBindingUtil.inflate.
        return bind(inflater.inflate(R.layout.esf_fragment_hosue_main, null, false), bindingComponent);
    }

    @NonNull
    public static EsfFragmentHosueMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentHosueMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for this layout's first configuration. Any other tag,
        // including null, throws.
        if ("layout/esf_fragment_hosue_main_0".equals(view.getTag())) {
            return new EsfFragmentHosueMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
