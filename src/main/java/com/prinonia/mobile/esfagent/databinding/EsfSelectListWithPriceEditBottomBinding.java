/*
 * Wraps a bottom layout of five views in a binding that has no variables and no observed objects:
 * a content container, two price edit fields, a submit button and the root. The bindings array is
 * mapped once in the constructor, where slot 0 is the root and slots 1–4 come from view ids. The
 * dirty-flag cycle still runs: invalidateAll sets a bit, and executeBindings only takes and clears
 * it without writing to any view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;

public class EsfSelectListWithPriceEditBottomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the casts in the constructor: 1 is the container, 2 the
        // lower price field, 3 the upper price field and 4 the submit button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esf_select_content, 1);
        sViewsWithIds.put(R.id.esf_select_list_price_below_et, 2);
        sViewsWithIds.put(R.id.esf_select_list_price_above_et, 3);
        sViewsWithIds.put(R.id.esf_select_list_edit_price_submit, 4);
    }
    @NonNull
    public final android.widget.LinearLayout esfSelectContent;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.RedButton esfSelectListEditPriceSubmit;
    @NonNull
    public final android.widget.EditText esfSelectListPriceAboveEt;
    @NonNull
    public final android.widget.EditText esfSelectListPriceBelowEt;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EsfSelectListWithPriceEditBottomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which fits the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.esfSelectContent = (android.widget.LinearLayout) bindings[1];
        this.esfSelectListEditPriceSubmit = (com.prinonia.mobile.esfagent.widget.RedButton) bindings[4];
        this.esfSelectListPriceAboveEt = (android.widget.EditText) bindings[3];
        this.esfSelectListPriceBelowEt = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other four views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only hasPendingBindings reads this bit; executeBindings clears it without acting
                // on it.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so this always returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags is the whole pass; afterwards hasPendingBindings reports
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static EsfSelectListWithPriceEditBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfSelectListWithPriceEditBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfSelectListWithPriceEditBottomBinding>inflate(inflater, R.layout.esf_select_list_with_price_edit_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfSelectListWithPriceEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfSelectListWithPriceEditBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.esf_select_list_with_price_edit_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static EsfSelectListWithPriceEditBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfSelectListWithPriceEditBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that lacks this layout's tag string throws a RuntimeException that shows the tag
        // it had.
        if (!"layout/esf_select_list_with_price_edit_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfSelectListWithPriceEditBottomBinding(bindingComponent, view);
    }
}
