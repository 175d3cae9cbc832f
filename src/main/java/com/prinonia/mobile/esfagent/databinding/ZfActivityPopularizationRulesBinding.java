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

import com.prinonia.mobile.esfagent.R;

/**
 * Binds zf_activity_popularization_rules: the title from the rules view model, the rules text and the agreement link.
 */
public class ZfActivityPopularizationRulesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_rules, 2);
        sViewsWithIds.put(R.id.go_to_agreement, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvRules;
    @NonNull
    public final android.widget.TextView goToAgreement;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationRulesActivityVM mRules;

    private long mDirtyFlags = -1L;

    public ZfActivityPopularizationRulesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvRules = (android.widget.TextView) bindings[2];
        this.goToAgreement = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (com.prinonia.mobile.esfagent.BR.rules == variableId) {
            setRules((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationRulesActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRules(@Nullable com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationRulesActivityVM Rules) {
        updateRegistration(0, Rules);
        this.mRules = Rules;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.rules);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationRulesActivityVM getRules() {
        return mRules;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.tvTitle.setText(mRules == null ? null : mRules.getTitle());
        }
    }

    @NonNull
    public static ZfActivityPopularizationRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityPopularizationRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ZfActivityPopularizationRulesBinding) DataBindingUtil.inflate(inflater, R.layout.zf_activity_popularization_rules, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZfActivityPopularizationRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityPopularizationRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zf_activity_popularization_rules, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityPopularizationRulesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityPopularizationRulesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/zf_activity_popularization_rules_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityPopularizationRulesBinding(bindingComponent, view);
    }
}
