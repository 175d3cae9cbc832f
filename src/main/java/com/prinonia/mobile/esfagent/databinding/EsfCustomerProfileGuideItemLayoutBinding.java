/*
 * Binds one customer-guide item layout to an EsfCustomerProfileGuideVM and a single click
 * listener. Setting either variable, or a change reported by the observed view model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits and pushes only the
 * affected values into the views. Bit 1 marks a new view model, bit 2 a new listener, bit 1024 a
 * full invalidation, and bits 4 to 512 each mark one view-model property. The static inflate and
 * bind methods create instances, and bind rejects any view whose tag does not name this layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripHouseItemVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileGuideVM;

import java.util.List;

public class EsfCustomerProfileGuideItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bit set, always read and written under synchronized(this). It starts at -1
     * (every bit set), and the constructor's invalidateAll call replaces that with 1024.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout esfGuideActionLl;
    @NonNull
    public final TextView esfGuideCancleTv;
    @NonNull
    public final LinearLayout esfGuideHouseLl;
    @NonNull
    public final TextView esfGuideModifyTimeTv;
    @NonNull
    public final TextView esfGuideRemarkTv;
    @NonNull
    public final TextView esfGuideSuccessTv;
    @NonNull
    public final TextView esfGuideTimeTv;
    /**
     * Root of the layout; it is found at binding index 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Container that ShopBindingAdapter fills from the view model's records, layout id and BR id.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Shows the view model's getGuideStrBottom text.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * One listener is shared by the cancel, house, modify-time and success views.
     */
    @Nullable
    private EsfCustomerProfileActivityV2.ICustomerProfileClickListener mListener;
    @Nullable
    private EsfCustomerProfileGuideVM mCustomerGuideVM;

    public EsfCustomerProfileGuideItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setCustomerGuideVM uses as slot 0.
        super(bindingComponent, root, 1);
        // Collects the layout's 10 tagged views into an array indexed by binding number. Each cast
        // below must match the view type at that index, or construction fails with a
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.esfGuideActionLl = (LinearLayout) bindings[6];
        // Clears the tag used to locate the view. For the four clickable views, executeBindings
        // later stores the view model's tag in this slot.
        this.esfGuideActionLl.setTag(null);
        this.esfGuideCancleTv = (TextView) bindings[7];
        this.esfGuideCancleTv.setTag(null);
        this.esfGuideHouseLl = (LinearLayout) bindings[3];
        this.esfGuideHouseLl.setTag(null);
        this.esfGuideModifyTimeTv = (TextView) bindings[9];
        this.esfGuideModifyTimeTv.setTag(null);
        this.esfGuideRemarkTv = (TextView) bindings[2];
        this.esfGuideRemarkTv.setTag(null);
        this.esfGuideSuccessTv = (TextView) bindings[8];
        this.esfGuideSuccessTv.setTag(null);
        this.esfGuideTimeTv = (TextView) bindings[1];
        this.esfGuideTimeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 1024, so this bit alone makes every
            // view refresh on the next pass.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or field change until executeBindings clears the bits.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this binding did not
        // take the variable.
        if (370 == variableId) {
            setListener((EsfCustomerProfileActivityV2.ICustomerProfileClickListener) variable);
        } else if (129 == variableId) {
            setCustomerGuideVM((EsfCustomerProfileGuideVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable EsfCustomerProfileActivityV2.ICustomerProfileClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 2 only rewires the click listeners (mask 1026) and reads nothing from the view
            // model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }

    @Nullable
    public EsfCustomerProfileActivityV2.ICustomerProfileClickListener getListener() {
        return this.mListener;
    }

    public void setCustomerGuideVM(@Nullable EsfCustomerProfileGuideVM CustomerGuideVM) {
        // Observes the new model in slot 0, so its property changes reach onFieldChange as
        // localFieldId 0. Passing null stops observing.
        updateRegistration(0, CustomerGuideVM);
        this.mCustomerGuideVM = CustomerGuideVM;
        synchronized (this) {
            // Bit 1 is part of every view-model mask, so a new model refreshes all of the views
            // that depend on it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Nullable
    public EsfCustomerProfileGuideVM getCustomerGuideVM() {
        return this.mCustomerGuideVM;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot in use; changes from any other slot are ignored and trigger no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCustomerGuideVM((EsfCustomerProfileGuideVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCustomerGuideVM(EsfCustomerProfileGuideVM CustomerGuideVM, int fieldId) {
        // Maps a changed property id to one dirty bit, and returning true asks for a rebind.
        // fieldId 0 means every property changed, so it sets bit 1, the same bit a new model sets.
        // For example, fieldId 546 sets bit 8, and the mask 1033 (1024+8+1) then rebinds only the
        // remark text and its visibility. Any id not listed returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 546) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 639) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 353) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 242) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 419) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking a copy and clearing it under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass, instead of being wiped out after the
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        List<EsfTakeATripHouseItemVm> esfGuideHouseTripsListandroidDatabindingCollectionDiffForEsfTakeATripHouseItemVmHandleLayoutLayouts0XfShopActivityMyPropertyHouselongValueCMyPropertyHouseEntity = null;
        int esfGuideHouseTripsListVmLayoutId = 0;
        // The fields are read once, so the whole pass works with one listener and one model even
        // if a setter runs meanwhile.
        EsfCustomerProfileActivityV2.ICustomerProfileClickListener Listener = this.mListener;
        EsfCustomerProfileGuideVM CustomerGuideVM = this.mCustomerGuideVM;
        Object CustomerGuideVMTag = null;
        String customerGuideVMGuideStrBottom = null;
        int customerGuideVMActionBarVisiableIntVisibleGone = 0;
        String customerGuideVMRemark = null;
        String customerGuideVMModifyTimeText = null;
        String timeTextView = null;
        boolean customerGuideVMModifyTimeTextEmptyValue = false;
        int customerGuideVMModifyTimeTextEmptyGuideModifyTimeTvVISIBLEGONE = 0;
        int esfGuideHouseTripsListVmBrId = 0;
        int customerGuideVMRemarkEmptyEsfGuideRemarkTvVISIBLEGONE = 0;
        boolean customerGuideVMRemarkEmptyValue = false;
        boolean customerGuideVMActionBarVisiable = false;
        // 2045 is 1024 plus bit 1 and bits 4 to 512, which is every view-model bit. A change to
        // the listener alone (bit 2) skips all reads from the model.
        if ((dirtyFlags & 2045) != 0) {
            // 1281 is 1024+256+1, so this runs on a full invalidation, a new model, or a fieldId 2
            // change.
            if ((dirtyFlags & 1281) != 0) {
                if (CustomerGuideVM != null) {
                    customerGuideVMActionBarVisiable = CustomerGuideVM.isActionBarVisiable();
                }
                if ((dirtyFlags & 1281) != 0) {
                    if (customerGuideVMActionBarVisiable) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. With a null model the flag stays false,
                // so the action bar is hidden.
                customerGuideVMActionBarVisiableIntVisibleGone = customerGuideVMActionBarVisiable ? 0 : 8;
            }
            // 1121 is 1024+64+32+1. A change to either fieldId 539 or fieldId 353 reloads the
            // records, layout id and BR id together, because the adapter call needs all three.
            if ((dirtyFlags & 1121) != 0) {
                if ((dirtyFlags & 1121) != 0) {
                    if (CustomerGuideVM != null) {
                        esfGuideHouseTripsListandroidDatabindingCollectionDiffForEsfTakeATripHouseItemVmHandleLayoutLayouts0XfShopActivityMyPropertyHouselongValueCMyPropertyHouseEntity = CustomerGuideVM.getRecords();
                        esfGuideHouseTripsListVmLayoutId = CustomerGuideVM.getLayoutId();
                        esfGuideHouseTripsListVmBrId = CustomerGuideVM.getBrId();
                    }
                }
            }
            // 1537 is 1024+512+1; the bit 512 comes from fieldId 419.
            if ((dirtyFlags & 1537) != 0) {
                if (CustomerGuideVM != null) {
                    customerGuideVMModifyTimeText = CustomerGuideVM.getModifyTimeText();
                }
                // Null and "" both count as empty. For example, an empty modify-time text gives
                // true here and visibility 8, so the view is hidden.
                customerGuideVMModifyTimeTextEmptyValue = TextUtils.isEmpty(customerGuideVMModifyTimeText);
                if ((dirtyFlags & 1537) != 0) {
                    if (customerGuideVMModifyTimeTextEmptyValue) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                customerGuideVMModifyTimeTextEmptyGuideModifyTimeTvVISIBLEGONE = customerGuideVMModifyTimeTextEmptyValue ? 8 : 0;
            }
            // 1153 is 1024+128+1; the bit 128 comes from fieldId 242.
            if ((dirtyFlags & 1153) != 0) {
                if (CustomerGuideVM != null) {
                    customerGuideVMGuideStrBottom = CustomerGuideVM.getGuideStrBottom();
                }
            }
            // 1029 is 1024+4+1 (fieldId 664). The value comes from getTitle, but it is written
            // into esfGuideTimeTv.
            if ((dirtyFlags & 1029) != 0) {
                if (CustomerGuideVM != null) {
                    timeTextView = CustomerGuideVM.getTitle();
                }
            }
            // 1033 is 1024+8+1 (fieldId 546). The remark view is hidden when its text is empty, in
            // the same way as the modify-time view.
            if ((dirtyFlags & 1033) != 0) {
                if (CustomerGuideVM != null) {
                    customerGuideVMRemark = CustomerGuideVM.getRemark();
                }
                customerGuideVMRemarkEmptyValue = TextUtils.isEmpty(customerGuideVMRemark);
                if ((dirtyFlags & 1033) != 0) {
                    if (customerGuideVMRemarkEmptyValue) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                customerGuideVMRemarkEmptyEsfGuideRemarkTvVISIBLEGONE = customerGuideVMRemarkEmptyValue ? 8 : 0;
            }
            // 1041 is 1024+16+1; the bit 16 comes from fieldId 639.
            if ((dirtyFlags & 1041) != 0) {
                if (CustomerGuideVM != null) {
                    CustomerGuideVMTag = CustomerGuideVM.getTag();
                }
            }
        }
        if ((dirtyFlags & 1281) != 0) {
            this.esfGuideActionLl.setVisibility(customerGuideVMActionBarVisiableIntVisibleGone);
        }
        // 1026 is 1024+2, so only a new listener or a full invalidation rewires these views;
        // changes to the model never do.
        if ((dirtyFlags & 1026) != 0) {
            this.esfGuideCancleTv.setOnClickListener(Listener);
            this.esfGuideHouseLl.setOnClickListener(Listener);
            this.esfGuideModifyTimeTv.setOnClickListener(Listener);
            this.esfGuideSuccessTv.setOnClickListener(Listener);
        }
        // All four clickable views get the same tag, so whichever one is clicked, the shared
        // listener receives a view that carries the model's tag.
        if ((dirtyFlags & 1041) != 0) {
            this.esfGuideCancleTv.setTag(CustomerGuideVMTag);
            this.esfGuideHouseLl.setTag(CustomerGuideVMTag);
            this.esfGuideModifyTimeTv.setTag(CustomerGuideVMTag);
            this.esfGuideSuccessTv.setTag(CustomerGuideVMTag);
        }
        if ((dirtyFlags & 1537) != 0) {
            TextViewBindingAdapter.setText(this.esfGuideModifyTimeTv, customerGuideVMModifyTimeText);
            this.esfGuideModifyTimeTv.setVisibility(customerGuideVMModifyTimeTextEmptyGuideModifyTimeTvVISIBLEGONE);
        }
        if ((dirtyFlags & 1033) != 0) {
            TextViewBindingAdapter.setText(this.esfGuideRemarkTv, customerGuideVMRemark);
            this.esfGuideRemarkTv.setVisibility(customerGuideVMRemarkEmptyEsfGuideRemarkTvVISIBLEGONE);
        }
        if ((dirtyFlags & 1029) != 0) {
            TextViewBindingAdapter.setText(this.esfGuideTimeTv, timeTextView);
        }
        if ((dirtyFlags & 1121) != 0) {
            // With a null model this passes a null list, layout id 0 and BR id 0.
            ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView4, esfGuideHouseTripsListVmLayoutId, esfGuideHouseTripsListVmBrId, esfGuideHouseTripsListandroidDatabindingCollectionDiffForEsfTakeATripHouseItemVmHandleLayoutLayouts0XfShopActivityMyPropertyHouselongValueCMyPropertyHouseEntity);
        }
        if ((1153 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, customerGuideVMGuideStrBottom);
        }
    }

    @NonNull
    public static EsfCustomerProfileGuideItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileGuideItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the view to root only when attachToRoot is
        // true.
        return (EsfCustomerProfileGuideItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.esf_customer_profile_guide_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfCustomerProfileGuideItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileGuideItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the result through bind for the tag check.
        return bind(inflater.inflate(R.layout.esf_customer_profile_guide_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static EsfCustomerProfileGuideItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileGuideItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string. Any other view, including an untagged
        // one, throws a RuntimeException.
        if ("layout/esf_customer_profile_guide_item_layout_0".equals(view.getTag())) {
            return new EsfCustomerProfileGuideItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
