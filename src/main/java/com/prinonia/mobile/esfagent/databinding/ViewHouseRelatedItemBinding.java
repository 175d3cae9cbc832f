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
 * Binds view_house_related_item: picture, name, company and phone of one related person, and the call button.
 */
public class ViewHouseRelatedItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_company, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.iv_call, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvCompany;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.ImageView ivCall;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.HouseRelatedViewModel mItem;

    private long mDirtyFlags = -1L;

    public ViewHouseRelatedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvCompany = (android.widget.TextView) bindings[3];
        this.tvPhone = (android.widget.TextView) bindings[4];
        this.ivCall = (android.widget.ImageView) bindings[5];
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
        if (com.prinonia.mobile.esfagent.BR.item == variableId) {
            setItem((com.prinonia.mobile.esfagent.viewmodel.HouseRelatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.prinonia.mobile.esfagent.viewmodel.HouseRelatedViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.item);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.HouseRelatedViewModel getItem() {
        return mItem;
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
            if (mItem != null) {
                this.tvTitle.setText(mItem.getTitle());
                this.tvCompany.setText(mItem.getCompany());
                this.tvPhone.setText(mItem.getPhone());
                this.ivCall.setOnClickListener(mItem.getOnCallClicklisterner());
                if (mItem.getImageUrl() == null) {
                    com.bumptech.glide.Glide.with(this.ivHead.getContext()).load(mItem.getImageUrl()).into(this.ivHead);
                }
                if (mItem.getDefaultId() != 0) {
                    this.ivHead.setImageResource(mItem.getDefaultId());
                }
                if (mItem.getImageUrl() != null) {
                    com.bumptech.glide.Glide.with(this.ivHead.getContext()).load(mItem.getImageUrl()).into(this.ivHead);
                }
            }
        }
    }

    @NonNull
    public static ViewHouseRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHouseRelatedItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_house_related_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHouseRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_house_related_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHouseRelatedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHouseRelatedItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_house_related_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseRelatedItemBinding(bindingComponent, view);
    }
}
