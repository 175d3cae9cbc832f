/*
 * Binds one row to a DistrictItemViewModel and a DistrictSortItemEvent, showing a sort number, a
 * district and a browse count taken from three ObservableField<String> values on the item. Each
 * field is observed under its own local id, so a change to one of them sets its own dirty bit, and
 * executeBindings then refreshes only the matching text view. A new item or a full invalidation
 * refreshes all three. Setters and field callbacks write mDirtyFlags under the object lock, and
 * each bind pass takes and clears it the same way. A click on the root is passed to the item event
 * along with the current item.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.shop.event.DistrictSortItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.DistrictItemViewModel;

public class ItemViewDistrictsortBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private  final RelativeLayout rootLayout;
    @NonNull
    private  final TextView sortNumTV;
    @NonNull
    private  final TextView districtTV;
    @NonNull
    private  final TextView browseNumTV;
    @Nullable
    private DistrictItemViewModel mItem;
    @Nullable
    private DistrictSortItemEvent mItemEvent;
    @Nullable
    private final View.OnClickListener onClickCallback;
    /**
     * Bits: 0x1 means sortNumStr changed, 0x2 district changed and 0x4 browseNumStr changed; 0x8
     * means the item was set, 0x10 the item event was set and 0x20 a full invalidation.
     */
    private long mDirtyFlags = -1;
    public ItemViewDistrictsortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields, registered as local ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3);
        // Four tagged views: the root at 0, the sort number at 1, the district at 2 and the browse
        // count at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortNumTV = (TextView) bindings[1];
        this.sortNumTV.setTag(null);
        this.districtTV = (TextView) bindings[2];
        this.districtTV.setTag(null);
        this.browseNumTV = (TextView) bindings[3];
        this.browseNumTV.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so it alone refreshes all three
                // texts and attaches the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 335 selects the item and 338 the item event; any other id returns false, and an
        // object of the wrong type fails with ClassCastException.
        if (335 == variableId) {
            setItem((DistrictItemViewModel) variable);
        }
        else if (338 == variableId) {
            setItemEvent((DistrictSortItemEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DistrictItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in all three text masks, so a new item makes the next pass re-read and
            // re-register every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }
    @Nullable
    public DistrictItemViewModel getItem() {
        return mItem;
    }
    public void setItemEvent(@Nullable DistrictSortItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // Bit 0x10 is in no mask, so the pass it starts updates no view; the click handler
            // reads mItemEvent when the click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public DistrictSortItemEvent getItemEvent() {
        return mItemEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration calls: 0 is the sort number, 1 the district
        // and 2 the browse count. A true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSortNumStr((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemDistrict((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemBrowseNumStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSortNumStr(ObservableField<String> ItemSortNumStr, int fieldId) {
        // Only field id 0, which an ObservableField reports when its value is set, marks bit 0x1;
        // any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistrict(ObservableField<String> ItemDistrict, int fieldId) {
        // The same rule applies to the district field, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBrowseNumStr(ObservableField<String> ItemBrowseNumStr, int fieldId) {
        // The same rule applies to the browse count field, which marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a field that changes during this pass sets
            // its bit again for the next one.
            mDirtyFlags = 0;
        }
        String itemSortNumStrGet = null;
        String itemDistrictGet = null;
        String itemBrowseNumStrGet = null;
        DistrictItemViewModel item = mItem;
        DistrictSortItemEvent itemEvent = mItemEvent;
        ObservableField<String> itemBrowseNumStr = null;
        ObservableField<String> itemSortNumStr = null;
        ObservableField<String> itemDistrict = null;

        // Mask 0x2f is the union of the three per-field masks, so it is a quick check that at
        // least one text needs work.
        if ((dirtyFlags & 0x2fL) != 0) {

                // Mask 0x29 combines the sort bit 0x1, the item bit 0x8 and the invalidation bit
                // 0x20. For example, a set() on district leaves the flags at 0x2; 0x2 & 0x29 is 0
                // while 0x2 & 0x2a is 0x2, so only the district branch runs.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (item != null) {
                            // read item.sortNumStr
                            itemSortNumStr = item.sortNumStr;
                        }
                        // Moves the observer in slot 0 to the current field, or to null when there
                        // is no item, so later set() calls arrive as local id 0.
                        updateRegistration(0, itemSortNumStr);

                        if (itemSortNumStr != null) {
                            // read item.sortNumStr.get()
                            itemSortNumStrGet = itemSortNumStr.get();
                        }
                }
                // Mask 0x2a combines the district bit 0x2 with 0x8 and 0x20.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (item != null) {
                            // read item.district
                            itemDistrict = item.district;
                        }
                        updateRegistration(1, itemDistrict);

                        if (itemDistrict != null) {
                            // read item.district.get()
                            itemDistrictGet = itemDistrict.get();
                        }
                }
                // Mask 0x2c combines the browse bit 0x4 with 0x8 and 0x20.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (item != null) {
                            // read item.browseNumStr
                            itemBrowseNumStr = item.browseNumStr;
                        }
                        updateRegistration(2, itemBrowseNumStr);

                        if (itemBrowseNumStr != null) {
                            // read item.browseNumStr.get()
                            itemBrowseNumStrGet = itemBrowseNumStr.get();
                        }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Done only on a full invalidation, and the listener stays attached afterwards.
            this.rootLayout.setOnClickListener(onClickCallback);
        }
        // Each setText uses the same mask as its read branch, so a local left null by a skipped
        // branch is never written to its view.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.sortNumTV, itemSortNumStrGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.districtTV, itemDistrictGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.browseNumTV, itemBrowseNumStrGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // item
        DistrictItemViewModel item = mItem;
        // itemEvent
        DistrictSortItemEvent itemEvent = mItemEvent;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;

        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {

            // item may be null here; a null item event drops the click.
            itemEvent.onClick(callbackArg_0, item);
        }
    }
    @NonNull
    public static ItemViewDistrictsortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemViewDistrictsortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemViewDistrictsortBinding>inflate(inflater, R.layout.item_view_districtsort, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemViewDistrictsortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemViewDistrictsortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_view_districtsort, null, false), bindingComponent);
    }
    @NonNull
    public static ItemViewDistrictsortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemViewDistrictsortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's tag fails with a RuntimeException.
        if (!"layout/item_view_districtsort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewDistrictsortBinding(bindingComponent, view);
    }
}
