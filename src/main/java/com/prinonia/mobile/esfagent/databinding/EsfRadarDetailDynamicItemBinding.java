/*
 * Binds a list-section row whose view model supplies a title, a count, an empty-state hint and a
 * list of child entries, and writes each value into its own view. setRecords registers the model
 * as an observable under local slot 0. Property changes then reach onFieldChange, which maps each
 * field id to one bit of mDirtyFlags. executeBindings later reads and clears those bits and
 * re-reads only the affected values, with bit 64 as the full-refresh bit that invalidateAll sets,
 * so construction always ends with one complete pass.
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

import com.quavanor.rent.R;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.mobile.esfagent.viewmodel.DynamicListViewModel;
import com.prinonia.mobile.esfagent.viewmodel.DynamicViewModel;

import java.util.List;

public class EsfRadarDetailDynamicItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views that have no binding expression but are still captured by id; tv_right lands at
     * index 5 of the mapBindings array, which is why tvRight is read from bindings[5] and its tag
     * is left untouched.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private DynamicListViewModel mRecords;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single
     * full-refresh bit 64.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_right, 5);
    }

    public EsfRadarDetailDynamicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots are collected: the five tagged views at indexes 0 to 4 and the id-only
        // tv_right at 5; clearing each tag afterwards removes the markers mapBindings used to find
        // them.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvRight = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EsfRadarDetailDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfRadarDetailDynamicItemBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_radar_detail_dynamic_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_radar_detail_dynamic_item, null, false), bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailDynamicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailDynamicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, so a null or different root tag ends in
        // a RuntimeException instead of a binding over the wrong views.
        if ("layout/esf_radar_detail_dynamic_item_0".equals(view.getTag())) {
            return new EsfRadarDetailDynamicItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 64 alone already satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 64;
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
        if (539 == variableId) {
            setRecords((DynamicListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecords(@Nullable DynamicListViewModel Records) {
        // Moves the change listener from the previous model to the new one in slot 0, so a
        // replaced model no longer triggers rebinds here.
        updateRegistration(0, Records);
        this.mRecords = Records;
        synchronized (this) {
            // Bit 1 marks a model swap; every mask in executeBindings is odd and so includes it,
            // and all five values get refreshed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(539);
        super.requestRebind();
    }

    @Nullable
    public DynamicListViewModel getRecords() {
        return this.mRecords;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecords((DynamicListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRecords(DynamicListViewModel Records, int fieldId) {
        // Field id 0 means every property changed and shares bit 1 with a model swap; each other
        // listed id sets one bit, e.g. 664 sets 2, which only mask 67 (64+2+1) reads, so just the
        // title is re-read. An unlisted id returns false, meaning no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 353) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 180) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String recordsCount;
        int recordsLayoutId;
        List<DynamicViewModel> recordsList;
        int recordsBrId;
        String recordsEmptyString;
        String recordsTitle;
        int mboundView4VISIBLEAndroidDatabindingvariableDoubleTextViewRecordsEmptyString = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DynamicListViewModel records = this.mRecords;
        if ((127 & dirtyFlags) != 0) {
            // Mask 89 (64+16+8+1) fetches the list, layout id and variable id together because the
            // container call below takes all three at once; a null model gives a null list and two
            // zeros.
            if ((89 & dirtyFlags) != 0) {
                if (records != null) {
                    recordsBrId = records.getBrId();
                    recordsList = records.getRecords();
                    recordsLayoutId = records.getLayoutId();
                } else {
                    recordsList = null;
                    recordsBrId = 0;
                    recordsLayoutId = 0;
                }
                if ((73 & dirtyFlags) != 0) {
                    // A null list counts as size 0, so a null model also shows the hint; e.g. a
                    // three-entry list gives 8, View.GONE, while an empty one leaves 0,
                    // View.VISIBLE.
                    int recordsListSize = null != recordsList ? recordsList.size() : 0;
                    boolean recordsListSizeisEmpty = recordsListSize == 0;
                    if (recordsListSizeisEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                    // the empty hint is only shown when there are no records
                    if (!recordsListSizeisEmpty) {
                        mboundView4VISIBLEAndroidDatabindingvariableDoubleTextViewRecordsEmptyString = 8;
                    }
                }
            } else {
                recordsList = null;
                recordsBrId = 0;
                recordsLayoutId = 0;
            }
            // Each remaining getter runs only when bit 1, bit 64 or its own bit is set: 97 adds
            // bit 32 for the hint text, 69 adds bit 4 for the count, 67 adds bit 2 for the title.
            if ((97 & dirtyFlags) != 0) {
                if (records != null) {
                    recordsEmptyString = records.getEmptyString();
                } else {
                    recordsEmptyString = null;
                }
            } else {
                recordsEmptyString = null;
            }
            if ((69 & dirtyFlags) != 0) {
                if (records != null) {
                    recordsCount = records.getCount();
                } else {
                    recordsCount = null;
                }
            } else {
                recordsCount = null;
            }
            if ((67 & dirtyFlags) != 0) {
                if (records != null) {
                    recordsTitle = records.getTitle();
                } else {
                    recordsTitle = null;
                }
            } else {
                recordsTitle = null;
            }
        } else {
            recordsBrId = 0;
            mboundView4VISIBLEAndroidDatabindingvariableDoubleTextViewRecordsEmptyString = 0;
            recordsList = null;
            recordsLayoutId = 0;
            recordsCount = null;
            recordsEmptyString = null;
            recordsTitle = null;
        }
        // Each view is written under the same mask its value was read with, so a value left null
        // because its bit was clear never overwrites a view.
        if ((69 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, recordsCount);
        }
        if ((89 & dirtyFlags) != 0) {
            ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView3, recordsLayoutId, recordsBrId, recordsList);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, recordsEmptyString);
        }
        // Visibility uses mask 73 rather than 97, so a hint-text change alone leaves visibility
        // alone and a list change alone leaves the text alone.
        if ((73 & dirtyFlags) != 0) {
            this.mboundView4.setVisibility(mboundView4VISIBLEAndroidDatabindingvariableDoubleTextViewRecordsEmptyString);
        }
        if ((67 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, recordsTitle);
        }
    }
}
