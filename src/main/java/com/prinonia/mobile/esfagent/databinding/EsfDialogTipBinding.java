/*
 * Holds typed references to the views of a tip dialog layout: a title, a check box and two text
 * views, with no variables or expressions to bind. The usual binding cycle still runs.
 * Construction invalidates the binding, executeBindings only clears the dirty flag, and the static
 * inflate and bind methods build an instance from the layout or from an existing root view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

public class EsfDialogTipBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single bit, 0x1, marks a pending full invalidation; the starting value of -1 is replaced
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CheckBox esfCbNoMore;
    @NonNull
    public final TextView esfTvLeft;
    @NonNull
    public final TextView esfTvRight;
    @NonNull
    public final TextView esfTvTitle;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // All four child views are found by ID rather than by binding tag, so only the root view's
        // tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esf_tv_title, 1);
        sViewsWithIds.put(R.id.esf_cb_no_more, 2);
        sViewsWithIds.put(R.id.esf_tv_left, 3);
        sViewsWithIds.put(R.id.esf_tv_right, 4);
    }

    public EsfDialogTipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares no observable local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.esfCbNoMore = (android.widget.CheckBox) bindings[2];
        this.esfTvLeft = (android.widget.TextView) bindings[3];
        this.esfTvRight = (android.widget.TextView) bindings[4];
        this.esfTvTitle = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static EsfDialogTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfDialogTipBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_dialog_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfDialogTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_dialog_tip, null, false), bindingComponent);
    }
    @NonNull
    public static EsfDialogTipBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogTipBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, or that has no tag, is rejected with a
        // RuntimeException.
        if (!"layout/esf_dialog_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfDialogTipBinding(bindingComponent, view);
    }
}
