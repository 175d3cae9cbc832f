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
 * Binds view_house_records: a titled list of records (one row layout per record), with a "more" link and an empty text.
 */
public class ViewHouseRecordsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_right, 2);
        sViewsWithIds.put(R.id.ll_records, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.LinearLayout llRecords;
    @NonNull
    public final android.widget.TextView tvEmpty;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.RecordListViewModel mRecords;

    private long mDirtyFlags = -1L;

    public ViewHouseRecordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvRight = (android.widget.TextView) bindings[2];
        this.llRecords = (android.widget.LinearLayout) bindings[3];
        this.tvEmpty = (android.widget.TextView) bindings[4];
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
        if (com.prinonia.mobile.esfagent.BR.records == variableId) {
            setRecords((com.prinonia.mobile.esfagent.viewmodel.RecordListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecords(@Nullable com.prinonia.mobile.esfagent.viewmodel.RecordListViewModel Records) {
        updateRegistration(0, Records);
        this.mRecords = Records;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.records);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.RecordListViewModel getRecords() {
        return mRecords;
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
            if (mRecords != null) {
                this.tvTitle.setText(mRecords.getTitle());
                this.tvRight.setVisibility(mRecords.isRightShow() ? View.VISIBLE : View.GONE);
                this.tvRight.setOnClickListener(mRecords.getOnClickListener());
                boolean empty = mRecords.getRecords() == null || mRecords.getRecords().isEmpty();
                this.tvEmpty.setText(mRecords.getEmptyString());
                this.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                this.llRecords.removeAllViews();
                if (mRecords.getRecords() != null) {
                    for (Object row : mRecords.getRecords()) {
                        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this.llRecords.getContext()), mRecords.getLayoutId(), this.llRecords, true);
                        rowBinding.setVariable(mRecords.getBrId(), row);
                        rowBinding.executePendingBindings();
                    }
                }
            }
        }
    }

    @NonNull
    public static ViewHouseRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHouseRecordsBinding) DataBindingUtil.inflate(inflater, R.layout.view_house_records, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHouseRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_house_records, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHouseRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRecordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_house_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseRecordsBinding(bindingComponent, view);
    }
}
