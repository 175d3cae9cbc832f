package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.house.viewmodel.HouseSingleTextVm;

/**
 * Binding of view_house_single_text: the view model's texts in the tagged text views, and its edit click.
 */
public class ViewHouseSingleTextBinding extends ViewDataBinding {
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final View tvEdit;
    @Nullable
    private HouseSingleTextVm mViewModel;
    private long mDirtyFlags = -1L;

    public ViewHouseSingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvEdit = (View) bindings[3];
        this.tvEdit.setTag(null);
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
            setViewModel((HouseSingleTextVm) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable HouseSingleTextVm viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public HouseSingleTextVm getViewModel() {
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
        HouseSingleTextVm viewModel = mViewModel;
        if (dirtyFlags == 0 || viewModel == null) {
            return;
        }
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModel.getTitle());
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModel.getContent());
        this.tvEdit.setOnClickListener(viewModel.getOnEditClickListener());
    }

    @NonNull
    public static ViewHouseSingleTextBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseSingleTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_house_single_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseSingleTextBinding(bindingComponent, view);
    }

    @NonNull
    public static ViewHouseSingleTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_house_single_text, root, attachToRoot);
    }
}
