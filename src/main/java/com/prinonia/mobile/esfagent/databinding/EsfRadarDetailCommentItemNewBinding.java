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
 * Binds esf_radar_detail_comment_item_new: title, count, "more" and "add" actions over a horizontal comment list.
 */
public class EsfRadarDetailCommentItemNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_right, 2);
        sViewsWithIds.put(R.id.add_comment, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView addComment;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.CommentListNewViewModel mRecords;

    private long mDirtyFlags = -1L;

    public EsfRadarDetailCommentItemNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvRight = (android.widget.TextView) bindings[2];
        this.addComment = (android.widget.TextView) bindings[3];
        this.tvEmpty = (android.widget.TextView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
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
            setRecords((com.prinonia.mobile.esfagent.viewmodel.CommentListNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecords(@Nullable com.prinonia.mobile.esfagent.viewmodel.CommentListNewViewModel Records) {
        updateRegistration(0, Records);
        this.mRecords = Records;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.records);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.CommentListNewViewModel getRecords() {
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
                this.addComment.setVisibility(mRecords.isAddVisible() ? View.VISIBLE : View.GONE);
                boolean empty = mRecords.getRecords() == null || mRecords.getRecords().isEmpty();
                this.tvEmpty.setText(mRecords.getEmptyString());
                this.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                this.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }
    }

    @NonNull
    public static EsfRadarDetailCommentItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailCommentItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfRadarDetailCommentItemNewBinding) DataBindingUtil.inflate(inflater, R.layout.esf_radar_detail_comment_item_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailCommentItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailCommentItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_radar_detail_comment_item_new, null, false), bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailCommentItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailCommentItemNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/esf_radar_detail_comment_item_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfRadarDetailCommentItemNewBinding(bindingComponent, view);
    }
}
