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
 * Binds esf_activity_take_photo_standard: two tabs; the left tab shows the tips, the right one the sample pictures.
 */
public class EsfActivityTakePhotoStandardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_tab, 1);
        sViewsWithIds.put(R.id.esf_ll_tab_left_content, 2);
        sViewsWithIds.put(R.id.tv_tip1, 3);
        sViewsWithIds.put(R.id.tv_tip2, 4);
        sViewsWithIds.put(R.id.tv_tip3, 5);
        sViewsWithIds.put(R.id.tv_tip4, 6);
        sViewsWithIds.put(R.id.esf_ll_tab_right_content, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup rgTab;
    @NonNull
    public final android.widget.LinearLayout llLeft;
    @NonNull
    public final android.widget.TextView tvTip1;
    @NonNull
    public final android.widget.TextView tvTip2;
    @NonNull
    public final android.widget.TextView tvTip3;
    @NonNull
    public final android.widget.TextView tvTip4;
    @NonNull
    public final android.widget.LinearLayout llRight;
    // variables
    @Nullable
    private boolean mLeftTabChecked;

    private long mDirtyFlags = -1L;

    public EsfActivityTakePhotoStandardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgTab = (android.widget.RadioGroup) bindings[1];
        this.llLeft = (android.widget.LinearLayout) bindings[2];
        this.tvTip1 = (android.widget.TextView) bindings[3];
        this.tvTip2 = (android.widget.TextView) bindings[4];
        this.tvTip3 = (android.widget.TextView) bindings[5];
        this.tvTip4 = (android.widget.TextView) bindings[6];
        this.llRight = (android.widget.LinearLayout) bindings[7];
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

    public void setLeftTabChecked(@Nullable boolean LeftTabChecked) {
        this.mLeftTabChecked = LeftTabChecked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public boolean getLeftTabChecked() {
        return mLeftTabChecked;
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
            this.llLeft.setVisibility(mLeftTabChecked ? View.VISIBLE : View.GONE);
            this.llRight.setVisibility(mLeftTabChecked ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    public static EsfActivityTakePhotoStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityTakePhotoStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfActivityTakePhotoStandardBinding) DataBindingUtil.inflate(inflater, R.layout.esf_activity_take_photo_standard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityTakePhotoStandardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityTakePhotoStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_activity_take_photo_standard, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivityTakePhotoStandardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityTakePhotoStandardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/esf_activity_take_photo_standard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityTakePhotoStandardBinding(bindingComponent, view);
    }
}
