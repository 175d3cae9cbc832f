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
 * Binds view_house_related: the people related to a house, one view_house_related_item each, with a "more" link.
 */
public class ViewHouseRelatedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_right, 2);
        sViewsWithIds.put(R.id.ll_items, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.LinearLayout llItems;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.HouseRelatedListViewModel mRelated;

    private long mDirtyFlags = -1L;

    public ViewHouseRelatedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvRight = (android.widget.TextView) bindings[2];
        this.llItems = (android.widget.LinearLayout) bindings[3];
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
        if (com.prinonia.mobile.esfagent.BR.related == variableId) {
            setRelated((com.prinonia.mobile.esfagent.viewmodel.HouseRelatedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRelated(@Nullable com.prinonia.mobile.esfagent.viewmodel.HouseRelatedListViewModel Related) {
        updateRegistration(0, Related);
        this.mRelated = Related;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.related);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.HouseRelatedListViewModel getRelated() {
        return mRelated;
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
            if (mRelated != null) {
                this.tvRight.setOnClickListener(mRelated.getOnClickListener());
                this.llItems.removeAllViews();
                if (mRelated.getItems() != null) {
                    for (Object row : mRelated.getItems()) {
                        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this.llItems.getContext()), mRelated.getLayoutId(), this.llItems, true);
                        rowBinding.setVariable(mRelated.getBrId(), row);
                        rowBinding.executePendingBindings();
                    }
                }
            }
        }
    }

    @NonNull
    public static ViewHouseRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHouseRelatedBinding) DataBindingUtil.inflate(inflater, R.layout.view_house_related, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHouseRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_house_related, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHouseRelatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRelatedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_house_related_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseRelatedBinding(bindingComponent, view);
    }
}
