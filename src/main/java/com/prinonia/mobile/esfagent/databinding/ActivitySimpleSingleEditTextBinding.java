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
 * Binds activity_simple_single_edit_text: title bar, the edit text with its hint, limit and counter, and the bottom button.
 */
public class ActivitySimpleSingleEditTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_word_limit, 3);
        sViewsWithIds.put(R.id.btn_bottom, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar titleBar;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.TextView tvWordLimit;
    @NonNull
    public final android.widget.TextView btnBottom;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.renthouse.viewmodel.SimpleSingleEditTextActivityVm mViewModel;

    private long mDirtyFlags = -1L;

    public ActivitySimpleSingleEditTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar) bindings[1];
        this.etContent = (android.widget.EditText) bindings[2];
        this.tvWordLimit = (android.widget.TextView) bindings[3];
        this.btnBottom = (android.widget.TextView) bindings[4];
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
        if (com.prinonia.mobile.esfagent.BR.viewModel == variableId) {
            setViewModel((com.prinonia.mobile.esfagent.renthouse.viewmodel.SimpleSingleEditTextActivityVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.prinonia.mobile.esfagent.renthouse.viewmodel.SimpleSingleEditTextActivityVm ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.renthouse.viewmodel.SimpleSingleEditTextActivityVm getViewModel() {
        return mViewModel;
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
            if (mViewModel != null) {
                this.titleBar.setTitle(mViewModel.getTitle());
                this.titleBar.setLeftClickListener(mViewModel.getOnBackClickListener());
                this.etContent.setHint(mViewModel.getHintText());
                this.etContent.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(mViewModel.getWordCount())});
                if (!android.text.TextUtils.equals(this.etContent.getText(), mViewModel.getContentText())) {
                    this.etContent.setText(mViewModel.getContentText());
                }
                this.tvWordLimit.setText(mViewModel.getWordLimit());
                this.btnBottom.setText(mViewModel.getBottomButtonText());
                this.btnBottom.setOnClickListener(mViewModel.getOnBottomButtonClickListener());
            }
            // two-way: the typed text goes back into the view model's contentText
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentAttrChanged);
        }
    }

    private final android.databinding.InverseBindingListener etContentAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) {
                mViewModel.setContentText(android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent));
            }
        }
    };

    @NonNull
    public static ActivitySimpleSingleEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleSingleEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySimpleSingleEditTextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_simple_single_edit_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySimpleSingleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleSingleEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_simple_single_edit_text, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySimpleSingleEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleSingleEditTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_simple_single_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySimpleSingleEditTextBinding(bindingComponent, view);
    }
}
