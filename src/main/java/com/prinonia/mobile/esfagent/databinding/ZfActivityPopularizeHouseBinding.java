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
 * Binds zf_activity_popularize_house: title, description and highlight inputs (included layouts) and the complete button.
 */
public class ZfActivityPopularizeHouseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"zf_popularize_house_input_text_view", "zf_popularize_house_input_text_view", "zf_popularize_house_tags_select_view"}, new int[]{3, 4, 5}, new int[]{R.layout.zf_popularize_house_input_text_view, R.layout.zf_popularize_house_input_text_view, R.layout.zf_popularize_house_tags_select_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.btn_complete, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar titleBar;
    @NonNull
    public final android.widget.TextView btnComplete;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding sellingPoint;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding houseDesc;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseTagsSelectViewBinding houseFeatures;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseActivityVM mVm;

    private long mDirtyFlags = -1L;

    public ZfActivityPopularizeHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar) bindings[1];
        this.btnComplete = (android.widget.TextView) bindings[2];
        this.sellingPoint = (com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding) bindings[3];
        setContainedBinding(this.sellingPoint);
        this.houseDesc = (com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding) bindings[4];
        setContainedBinding(this.houseDesc);
        this.houseFeatures = (com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseTagsSelectViewBinding) bindings[5];
        setContainedBinding(this.houseFeatures);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (sellingPoint != null) {
            sellingPoint.invalidateAll();
        }
        if (houseDesc != null) {
            houseDesc.invalidateAll();
        }
        if (houseFeatures != null) {
            houseFeatures.invalidateAll();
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
        if (sellingPoint != null && sellingPoint.hasPendingBindings()) {
            return true;
        }
        if (houseDesc != null && houseDesc.hasPendingBindings()) {
            return true;
        }
        if (houseFeatures != null && houseFeatures.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.prinonia.mobile.esfagent.BR.vm == variableId) {
            setVm((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseActivityVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.vm);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseActivityVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            final com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseActivityVM vm = mVm;
            this.btnComplete.setOnClickListener(vm == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vm.onComplete(v);
                }
            });
        }
        executeBindingsOn(sellingPoint);
        executeBindingsOn(houseDesc);
        executeBindingsOn(houseFeatures);
    }

    @NonNull
    public static ZfActivityPopularizeHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityPopularizeHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ZfActivityPopularizeHouseBinding) DataBindingUtil.inflate(inflater, R.layout.zf_activity_popularize_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZfActivityPopularizeHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityPopularizeHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zf_activity_popularize_house, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityPopularizeHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityPopularizeHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/zf_activity_popularize_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityPopularizeHouseBinding(bindingComponent, view);
    }
}
