/*
 * Binds one store search-result row from item_search_store_list by finding its root and four child
 * views and exposing the children as fields. It holds a SearchStoreItemEvent and a
 * SearchStoreListItemVM, but no code here writes either one into a view. The setters only store
 * values, and executeBindings only clears the pending flags.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.store.event.SearchStoreItemEvent;
import com.prinonia.agent.xf.store.viewmodel.SearchStoreListItemVM;

public class ItemSearchStoreListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four child view ids to slots 1 to 4 of the 5-slot array; slot 0 is the root
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_name, 1);
        sViewsWithIds.put(R.id.store_manager, 2);
        sViewsWithIds.put(R.id.store_address, 3);
        sViewsWithIds.put(R.id.distance, 4);
    }
    @NonNull
    public final TextView distance;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout storeAddress;
    @NonNull
    public final LinearLayout storeManager;
    @NonNull
    public final TextView storeName;
    /**
     * Starts with every bit set; invalidateAll replaces that with 0x4, the only bit this class
     * sets.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SearchStoreItemEvent mItemEvent;
    @Nullable
    private SearchStoreListItemVM mViewModel;

    public ItemSearchStoreListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields, so no field change ever reaches onFieldChange from this binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.distance = (TextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeAddress = (LinearLayout) bindings[3];
        this.storeManager = (LinearLayout) bindings[2];
        this.storeName = (TextView) bindings[1];
        setRootTag(root);
        // Leaves bit 0x4 set and a rebind requested; executeBindings clears the bit without
        // touching any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Uses the same ids as the rental row, 338 for the event and 698 for the view model. Other
        // ids return false, and a wrong type throws ClassCastException at the cast.
        if (338 == variableId) {
            setItemEvent((SearchStoreItemEvent) variable);
        } else if (698 == variableId) {
            setViewModel((SearchStoreListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the event. No flag is set and no rebind is requested, so hasPendingBindings does
     * not change.
     */
    public void setItemEvent(@Nullable SearchStoreItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
    }

    @Nullable
    public SearchStoreItemEvent getItemEvent() {
        return mItemEvent;
    }

    /**
     * Stores the model without requesting a rebind; getViewModel returns the same reference.
     */
    public void setViewModel(@Nullable SearchStoreListItemVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public SearchStoreListItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is registered, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags, so hasPendingBindings returns false after a pass; no view is
        // written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSearchStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSearchStoreListBinding) DataBindingUtil.<ItemSearchStoreListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.item_search_store_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind for the tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.item_search_store_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchStoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchStoreListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws
        // RuntimeException before any view is cast.
        if (!"layout/item_search_store_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchStoreListBinding(bindingComponent, view);
    }

}
