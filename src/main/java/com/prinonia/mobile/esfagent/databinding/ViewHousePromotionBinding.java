package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.house.viewmodel.HousePromotionVm;

/**
 * Binding of view_house_promotion: the view model's texts in the tagged text views.
 */
public class ViewHousePromotionBinding extends ViewDataBinding {
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDeadline;
    @NonNull
    public final TextView tvAgentInfo;
    @NonNull
    public final TextView tvPromoteDate;
    @NonNull
    public final TextView tvCustomers;
    @NonNull
    public final TextView tvImpressions;
    @Nullable
    private HousePromotionVm mViewModel;
    private long mDirtyFlags = -1L;

    public ViewHousePromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvDeadline = (TextView) bindings[2];
        this.tvDeadline.setTag(null);
        this.tvAgentInfo = (TextView) bindings[3];
        this.tvAgentInfo.setTag(null);
        this.tvPromoteDate = (TextView) bindings[4];
        this.tvPromoteDate.setTag(null);
        this.tvCustomers = (TextView) bindings[5];
        this.tvCustomers.setTag(null);
        this.tvImpressions = (TextView) bindings[6];
        this.tvImpressions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.prinonia.mobile.esfagent.BR.viewModel == variableId) {
            setViewModel((HousePromotionVm) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable HousePromotionVm viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public HousePromotionVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of the view model rebinds all its texts
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HousePromotionVm viewModel = mViewModel;
        if (dirtyFlags == 0 || viewModel == null) {
            return;
        }
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModel.getTitle());
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeadline, viewModel.getDeadline());
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentInfo, viewModel.getAgentInfo());
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoteDate, viewModel.getPromoteDate());
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomers, viewModel.getCustomers());
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvImpressions, viewModel.getImpressions());
    }

    @NonNull
    public static ViewHousePromotionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHousePromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_house_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHousePromotionBinding(bindingComponent, view);
    }

    @NonNull
    public static ViewHousePromotionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_house_promotion, root, attachToRoot);
    }
}
