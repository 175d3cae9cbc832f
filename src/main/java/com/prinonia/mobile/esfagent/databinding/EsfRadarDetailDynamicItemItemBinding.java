/*
 * Binds one entry to a row with a time text, a content text and a LinearLayout whose visibility
 * follows the entry's isShowLine flag. It works like the list-section binding: setItem registers
 * the model under slot 0, and onFieldChange turns field ids into bits of mDirtyFlags.
 * executeBindings then reads and clears those bits and refreshes only what changed, with bit 16 as
 * the full-refresh bit set by invalidateAll.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.DynamicViewModel;

public class EsfRadarDetailDynamicItemItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings returns exactly the four tagged views at indexes 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private DynamicViewModel mItem;
    private long mDirtyFlags = -1;

    public EsfRadarDetailDynamicItemItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EsfRadarDetailDynamicItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailDynamicItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfRadarDetailDynamicItemItemBinding) DataBindingUtil.inflate(inflater, R.layout.esf_radar_detail_dynamic_item_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailDynamicItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailDynamicItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_radar_detail_dynamic_item_item, null, false), bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailDynamicItemItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailDynamicItemItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/esf_radar_detail_dynamic_item_item_0".equals(view.getTag())) {
            return new EsfRadarDetailDynamicItemItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 sits above the highest field bit 8 and alone satisfies masks 19, 21 and 25,
            // forcing every view to refresh.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 335 is accepted; any other id returns false so the caller knows this
        // layout does not use it.
        if (335 == variableId) {
            setItem((DynamicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DynamicViewModel Item) {
        // Moves the change listener from any previous item to this one, so a replaced item stops
        // triggering rebinds here.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Nullable
    public DynamicViewModel getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((DynamicViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(DynamicViewModel Item, int fieldId) {
        // Id 0 (all properties) sets bit 1, 659 sets 2, 606 sets 4 and 112 sets 8; e.g. a 606
        // change sets bit 4, matched only by mask 21 (16+4+1), so only visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 659) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 606) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 112) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemTime;
        String itemContent = null;
        int mboundView2Visibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copies and clears the flags under the lock, so changes arriving mid-pass set new
            // bits and cause another pass.
            this.mDirtyFlags = 0;
        }
        DynamicViewModel item = this.mItem;
        if ((31 & dirtyFlags) != 0) {
            // A null item leaves the time null, so the text view is cleared rather than keeping a
            // stale value.
            if ((19 & dirtyFlags) != 0 && item != null) {
                itemTime = item.getTime();
            } else {
                itemTime = null;
            }
            if ((21 & dirtyFlags) != 0) {
                boolean itemIsShowLine;
                // A null item counts as not showing the line, so mboundView2 gets 8, View.GONE;
                // only a true flag keeps 0, View.VISIBLE.
                if (item != null) {
                    itemIsShowLine = item.isShowLine();
                } else {
                    itemIsShowLine = false;
                }
                if (itemIsShowLine) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
                if (!itemIsShowLine) {
                    mboundView2Visibility = 8;
                }
            }
            if ((25 & dirtyFlags) != 0 && item != null) {
                itemContent = item.getContent();
            }
        } else {
            itemTime = null;
        }
        // Views are written only under the mask their value was read with, so a value left null
        // because its bit was clear never reaches a view.
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTime);
        }
        if ((21 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemContent);
        }
    }
}
