/*
 * Holds the views of the square screen layout: a tab layout, a view pager, two image views and the
 * root LinearLayout, all found once in the constructor, together with an EsfFragmentHouseMainVm
 * reference. No view in this layout takes a value from the view model. Dirty bits are still set by
 * invalidateAll and onChangeViewModel and cleared by executeBindings, but a pass changes no view.
 * Callers create it through the inflate or bind factories and use the views through the public
 * fields.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm;

public class EsfActivitySquareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 through 4. Slot 0, the root, is the only view found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.iv_add, 2);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.iv_nav, 3);
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.viewpager, 4);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final android.widget.ImageView ivNav;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    @Nullable
    private EsfFragmentHouseMainVm mViewModel;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public EsfActivitySquareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots in all: the root at 0 and the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivAdd = (android.widget.ImageView) bindings[2];
        this.ivNav = (android.widget.ImageView) bindings[3];
        this.llContent = (android.widget.LinearLayout) bindings[0];
        // Frees the root's tag after mapBindings has used it to find the view.
        this.llContent.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit. It keeps hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 698 is the only id accepted. Any other id returns false and leaves mViewModel unchanged.
        if (698 == variableId) {
            setViewModel((EsfFragmentHouseMainVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EsfFragmentHouseMainVm ViewModel) {
        // Stores the reference that getViewModel returns. It sets no dirty bit and requests no
        // pass.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public EsfFragmentHouseMainVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EsfFragmentHouseMainVm) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0, meaning the whole object, sets bit 0x1 and asks for a rebind. Every other id is
     * ignored.
     */
    private boolean onChangeViewModel(EsfFragmentHouseMainVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the whole pass. Afterwards
        // hasPendingBindings returns false, and no view depends on the bits.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfActivitySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil build the binding for the layout inflated under root.
        return (EsfActivitySquareBinding) DataBindingUtil.inflate(inflater, R.layout.esf_activity_square, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivitySquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and routes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.esf_activity_square, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivitySquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySquareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name this layout's first variant, including an
        // untagged view.
        if (!"layout/esf_activity_square_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivitySquareBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
flag mapping end*/
}
