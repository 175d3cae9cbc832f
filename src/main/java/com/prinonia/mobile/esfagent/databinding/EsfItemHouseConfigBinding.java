/*
 * Binds one row view, a RelativeLayout root with two TextViews, to an EsfItemHouseConfigVm: it
 * shows the view model's name and count, and a click on the root calls its jumpHouseList. Changes
 * arrive through setViewModel, or through onFieldChange when the observed view model reports a
 * field change. Either way, bits are set in mDirtyFlags and a rebind is requested. executeBindings
 * later takes and clears those bits under the instance lock and refreshes only the views whose
 * masks they hit. The static inflate and bind methods create instances and require the root view
 * to carry this layout's tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;

public class EsfItemHouseConfigBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * This layout has neither included layouts nor views found only by id, so mapBindings gets
     * null for both tables.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfItemHouseConfigVm mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Dirty bits: 0x1 is set when the view model is replaced or all its fields change, 0x2 by
     * field id 425, 0x4 by field id 117, and 0x8 by a full invalidation, which also reattaches the
     * click listener. The starting value -1 marks every bit pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public EsfItemHouseConfigBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        // Collects the three tagged views into indexes 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags are needed only to find the views in mapBindings and are cleared once each view
        // is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x8 alone is enough, because both text masks, 0xd and
            // 0xb, include it, so every view is refreshed.
            mDirtyFlags = 0x8L;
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
        // Only variable id 698 is handled. Any other id returns false and the value is ignored,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (698 == variableId) {
            setViewModel((com.prinonia.mobile.esfagent.viewmodel.EsfItemHouseConfigVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfItemHouseConfigVm ViewModel) {
        // Moves slot 0's observation to the new object, so field changes on the previous view
        // model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both text masks, so name and count are re-read. A null view model
            // leaves both values null, and the two TextViews are set to null text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfItemHouseConfigVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.prinonia.mobile.esfagent.viewmodel.EsfItemHouseConfigVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.prinonia.mobile.esfagent.viewmodel.EsfItemHouseConfigVm ViewModel, int fieldId) {
        // Field id 0 means all properties changed and is handled like a new view model. Any other
        // id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving during this pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.CharSequence viewModelCount = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfItemHouseConfigVm viewModel = mViewModel;

        // Example: a change to field 117 leaves only 0x4. 0x4 & 0xd is nonzero, so count is read
        // and shown. 0x4 & 0xb is zero, so the name view is untouched, and 0x4 & 0x8 is zero, so
        // the listener is not set again.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full invalidation; the listener looks up the view model at click
            // time, so it never needs replacing.
            this.mboundView0.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCount);
        }
    }

    /**
     * sourceId is not checked because this binding creates a single callback. mViewModel is read
     * at click time, so after setViewModel(null) a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prinonia.mobile.esfagent.viewmodel.EsfItemHouseConfigVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.jumpHouseList(callbackArg_0);
        }
    }
    @NonNull
    public static EsfItemHouseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfItemHouseConfigBinding>inflate(inflater, R.layout.esf_item_house_config, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemHouseConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.esf_item_house_config, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemHouseConfigBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseConfigBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, a null tag included, by throwing a
        // RuntimeException that carries the actual tag.
        if (!"layout/esf_item_house_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemHouseConfigBinding(bindingComponent, view);
    }
}
