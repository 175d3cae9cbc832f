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
 * Binds activity_picture_edit: picture pager, type radio group, cover switch, description and paging buttons.
 */
public class ActivityPictureEditBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esf_vp_picture, 1);
        sViewsWithIds.put(R.id.esf_rg_picture_type, 2);
        sViewsWithIds.put(R.id.esf_switch_cover, 3);
        sViewsWithIds.put(R.id.esf_et_describe, 4);
        sViewsWithIds.put(R.id.esf_tv_previous, 5);
        sViewsWithIds.put(R.id.esf_tv_next, 6);
        sViewsWithIds.put(R.id.esf_tv_commit, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager esfVpPicture;
    @NonNull
    public final android.widget.RadioGroup esfRgPictureType;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.SwitchView esfSwitchCover;
    @NonNull
    public final android.widget.EditText esfEtDescribe;
    @NonNull
    public final android.widget.TextView esfTvPrevious;
    @NonNull
    public final android.widget.TextView esfTvNext;
    @NonNull
    public final android.widget.TextView esfTvCommit;
    // variables

    private long mDirtyFlags = -1L;

    public ActivityPictureEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.esfVpPicture = (android.support.v4.view.ViewPager) bindings[1];
        this.esfRgPictureType = (android.widget.RadioGroup) bindings[2];
        this.esfSwitchCover = (com.prinonia.mobile.esfagent.widget.SwitchView) bindings[3];
        this.esfEtDescribe = (android.widget.EditText) bindings[4];
        this.esfTvPrevious = (android.widget.TextView) bindings[5];
        this.esfTvNext = (android.widget.TextView) bindings[6];
        this.esfTvCommit = (android.widget.TextView) bindings[7];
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
        variableSet = false;
        return variableSet;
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
    }

    @NonNull
    public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPictureEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_picture_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_picture_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPictureEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPictureEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_picture_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPictureEditBinding(bindingComponent, view);
    }
}
