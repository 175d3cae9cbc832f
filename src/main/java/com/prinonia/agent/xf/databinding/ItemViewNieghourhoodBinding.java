/*
 * Binds one neighbourhood item's five observable string fields to the five text views of the
 * item_view_nieghourhood layout and keeps them in sync. A call to setItem, or a change in any
 * watched field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits, re-reads only the fields whose bits are set, and writes their text to the
 * matching views. The last three views are also hidden with GONE when their text is null or empty.
 * Flag updates happen under the object's lock, so changes that arrive during a bind are kept for
 * the next pass.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.shop.viewmodel.NieghourthoodViewModel;

public class ItemViewNieghourhoodBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // Bits 0-4: observable fields of the item, bit 5: item, bit 6: invalidate all.
    private long mDirtyFlags;
    @Nullable
    private NieghourthoodViewModel mItem;

    public ItemViewNieghourhoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of local observable slots the base class tracks. They are ids 0 to
        // 4, used by updateRegistration and dispatched back through onFieldChange.
        super(bindingComponent, root, 5);
        // Starts with every bit set. invalidateAll at the end of the constructor replaces this
        // with bit 6 alone, which every update mask in executeBindings includes.
        this.mDirtyFlags = -1;
        // Collects the layout's six views, root included, into an array indexed 0 to 5. No
        // included layouts or id-only views are declared, hence the two null tables.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view has its tag cleared; the root is then tagged with this binding by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the item's values (or null text) before
        // any setItem call.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. Bit 6 alone matches all five update masks in
     * executeBindings, so the next pass re-reads every field.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, that is, between a change and the executeBindings call
     * that clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 335 and casts the value to the item type; any other id returns
     * false and changes nothing. A value of another type passed with id 335 throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (335 == variableId) {
            setItem((NieghourthoodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting bit 5 marks all five fields dirty, since every mask in executeBindings includes 32.
     * A null item is allowed and leads to null text in every view and hides the three counter
     * views.
     */
    public void setItem(@Nullable NieghourthoodViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Nullable
    public NieghourthoodViewModel getItem() {
        return this.mItem;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 sortNumStr, 1
     * district, 2 browseNumStr, 3 onSaleNumStr, 4 expertNumStr. Each handler ORs in its matching
     * bit and returns true, which tells the base class to request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemSortNumStr((ObservableField) object, fieldId);
            case 1:
                return onChangeItemDistrict((ObservableField) object, fieldId);
            case 2:
                return onChangeItemBrowseNumStr((ObservableField) object, fieldId);
            case 3:
                return onChangeItemOnSaleNumStr((ObservableField) object, fieldId);
            case 4:
                return onChangeItemExpertNumStr((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the whole-value notification sent by ObservableField, marks bit 0. Any other
     * property id is ignored and returns false.
     */
    private boolean onChangeItemSortNumStr(ObservableField<String> ItemSortNumStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemDistrict(ObservableField<String> ItemDistrict, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemBrowseNumStr(ObservableField<String> ItemBrowseNumStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeItemOnSaleNumStr(ObservableField<String> ItemOnSaleNumStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeItemExpertNumStr(ObservableField<String> ItemExpertNumStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Works in two phases: first it re-reads and re-registers the fields whose bits are set, then
     * it writes only those views.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String itemSortNumStrGet = null;
        String itemDistrictGet = null;
        String itemBrowseNumStrGet = null;
        int itemBrowseNumStrEmpty = 0;
        String itemOnSaleNumStrGet = null;
        int itemOnSaleNumStrEmpty = 0;
        String itemExpertNumStrGet = null;
        int itemExpertNumStrEmpty = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives after this
            // point sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> itemSortNumStr = null;
        ObservableField<String> itemDistrict = null;
        ObservableField<String> itemBrowseNumStr = null;
        ObservableField<String> itemOnSaleNumStr = null;
        ObservableField<String> itemExpertNumStr = null;
        NieghourthoodViewModel item = this.mItem;
        // 127 covers bits 0 to 6, so this block runs whenever anything is dirty.
        if ((127 & dirtyFlags) != 0) {
            // 97 is 64, 32 and 1: a full invalidate, a new item, or a sortNumStr change. For
            // example, after setItem the flags are 32, and 32 & 97 is nonzero, so the field is
            // re-read.
            if ((dirtyFlags & 97) != 0) {
                if (item != null) {
                    itemSortNumStr = item.sortNumStr;
                }
                // Registers this binding on the current sortNumStr under slot 0, so later sets of
                // that field reach onFieldChange case 0.
                updateRegistration(0, itemSortNumStr);
                if (itemSortNumStr != null) {
                    itemSortNumStrGet = itemSortNumStr.get();
                }
            }
            // 98 is 64, 32 and 2, the district bit.
            if ((dirtyFlags & 98) != 0) {
                if (item != null) {
                    itemDistrict = item.district;
                }
                updateRegistration(1, itemDistrict);
                if (itemDistrict != null) {
                    itemDistrictGet = itemDistrict.get();
                }
            }
            // 100 is 64, 32 and 4, the browseNumStr bit.
            if ((dirtyFlags & 100) != 0) {
                if (item != null) {
                    itemBrowseNumStr = item.browseNumStr;
                }
                updateRegistration(2, itemBrowseNumStr);
                if (itemBrowseNumStr != null) {
                    itemBrowseNumStrGet = itemBrowseNumStr.get();
                }
                // A null or empty count hides the view: isEmpty yields 8 (View.GONE), otherwise 0
                // (View.VISIBLE). For example, a browseNumStr holding "" leaves the text empty and
                // removes the view from the layout.
                boolean isEmpty = TextUtils.isEmpty(itemBrowseNumStrGet);
                if ((dirtyFlags & 100) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                itemBrowseNumStrEmpty = isEmpty ? 8 : 0;
            }
            // 104 is 64, 32 and 8, the onSaleNumStr bit, with the same hide-when-empty rule.
            if ((dirtyFlags & 104) != 0) {
                if (item != null) {
                    itemOnSaleNumStr = item.onSaleNumStr;
                }
                updateRegistration(3, itemOnSaleNumStr);
                if (itemOnSaleNumStr != null) {
                    itemOnSaleNumStrGet = itemOnSaleNumStr.get();
                }
                boolean isEmpty2 = TextUtils.isEmpty(itemOnSaleNumStrGet);
                if ((dirtyFlags & 104) != 0) {
                    if (isEmpty2) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                itemOnSaleNumStrEmpty = isEmpty2 ? 8 : 0;
            }
            // 112 is 64, 32 and 16, the expertNumStr bit, again hidden when empty.
            if ((dirtyFlags & 112) != 0) {
                if (item != null) {
                    itemExpertNumStr = item.expertNumStr;
                }
                updateRegistration(4, itemExpertNumStr);
                if (itemExpertNumStr != null) {
                    itemExpertNumStrGet = itemExpertNumStr.get();
                }
                boolean isEmpty3 = TextUtils.isEmpty(itemExpertNumStrGet);
                if ((dirtyFlags & 112) != 0) {
                    if (isEmpty3) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                itemExpertNumStrEmpty = isEmpty3 ? 8 : 0;
            }
        }
        // Views are written using the same masks as above, so the view of an untouched field keeps
        // its last text. For example, a district change (flags 2) updates only mboundView2.
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemSortNumStrGet);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemDistrictGet);
        }
        // Text and visibility are set together, so a value that turns empty is both cleared and
        // hidden.
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemBrowseNumStrGet);
            this.mboundView3.setVisibility(itemBrowseNumStrEmpty);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemOnSaleNumStrGet);
            this.mboundView4.setVisibility(itemOnSaleNumStrEmpty);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, itemExpertNumStrGet);
            this.mboundView5.setVisibility(itemExpertNumStrEmpty);
        }
    }

    /**
     * Every inflate path ends in the layout tag check, either through DataBindingUtil or directly
     * in bind.
     */
    @NonNull
    public static ItemViewNieghourhoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewNieghourhoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemViewNieghourhoodBinding) DataBindingUtil.inflate(inflater, R.layout.item_view_nieghourhood, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemViewNieghourhoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewNieghourhoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which requires the layout's
        // generated tag.
        return bind(inflater.inflate(R.layout.item_view_nieghourhood, null, false), bindingComponent);
    }

    @NonNull
    public static ItemViewNieghourhoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewNieghourhoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Anything else, including an untagged
        // view, throws a RuntimeException that includes the tag in its message.
        if ("layout/item_view_nieghourhood_0".equals(view.getTag())) {
            return new ItemViewNieghourhoodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
