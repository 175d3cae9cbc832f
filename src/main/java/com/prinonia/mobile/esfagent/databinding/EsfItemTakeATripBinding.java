/*
 * Connects the take-a-trip item layout's fifteen mapped views to an EsfTakeATripItemVm. The view
 * model is observed in local slot 0, and each of its property changes sets one bit in mDirtyFlags.
 * executeBindings takes a snapshot of those bits and clears them, reads only the getters whose
 * bits are set, and pushes texts, visibilities, a child list and click listeners onto the views.
 * Five OnClickListener callbacks carry source ids 1 to 5 and route taps through
 * _internalCallbackOnClick to the view model's handlers. Instances come from the static inflate
 * and bind helpers, and the constructor ends with invalidateAll so the first pass writes every
 * view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripItemVm;

/**
 * Implements the callback Listener so the five OnClickListener objects created in the constructor
 * can hand clicks back to _internalCallbackOnClick with their source id.
 */
public class EsfItemTakeATripBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up through an id table, so every view field below comes from
     * its position in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The five public views can be reached by callers, while the mboundViewN fields are private
     * and are only touched by executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout esfGuideActionLl;
    @NonNull
    public final android.widget.TextView esfGuideCancleTv;
    @NonNull
    public final android.widget.LinearLayout esfGuideHouseLl;
    @NonNull
    public final android.widget.TextView esfGuideHouseTotalTv;
    @NonNull
    public final android.widget.TextView esfGuideModifyTimeTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Built once in the constructor and attached to views only on the pass that carries the 0x1000
     * bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;
    /**
     * May be null; every getter read and every click handler call checks for null first.
     */
    @Nullable
    private EsfTakeATripItemVm mViewModel;
    /**
     * Starts with all bits set, and invalidateAll in the constructor overwrites it; it is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public EsfItemTakeATripBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observed local fields; slot 0 is the view model,
        // matching updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills 15 slots, so indexes 0 to 14 are valid; index 0 is the root LinearLayout, and each
        // cast below must match the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.esfGuideActionLl = (android.widget.LinearLayout) bindings[11];
        this.esfGuideActionLl.setTag(null);
        this.esfGuideCancleTv = (android.widget.TextView) bindings[12];
        this.esfGuideCancleTv.setTag(null);
        this.esfGuideHouseLl = (android.widget.LinearLayout) bindings[8];
        this.esfGuideHouseLl.setTag(null);
        this.esfGuideHouseTotalTv = (android.widget.TextView) bindings[10];
        this.esfGuideHouseTotalTv.setTag(null);
        this.esfGuideModifyTimeTv = (android.widget.TextView) bindings[13];
        this.esfGuideModifyTimeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the view can later be resolved back to it.
        setRootTag(root);
        // listeners
        mCallback205 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback206 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback204 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback207 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback208 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Sets the 0x1000 bit so the first executeBindings runs every group, including listener
        // wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every group mask in executeBindings and is the only bit that wires
            // listeners; assigning instead of OR-ing is enough because it already covers any
            // pending bits.
            mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one added during a running pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 698 is accepted; any other id returns false, so a caller can tell this binding
        // has no such variable.
        boolean variableSet = true;
        // 698: BR id of viewModel
        if (698 == variableId) {
            setViewModel((EsfTakeATripItemVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EsfTakeATripItemVm ViewModel) {
        // Registers the object in local field slot 0, whose change events arrive through
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every group mask except the listener one, so a new view model re-reads
            // every getter on the next pass but leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public EsfTakeATripItemVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EsfTakeATripItemVm) object, fieldId);
        }
        return false;
    }

    // Maps BR field ids of the view model to dirty flags
    private boolean onChangeViewModel(EsfTakeATripItemVm ViewModel, int fieldId) {
        // Field id 0 sets 0x1, which re-reads all getters, as when a new view model is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 546) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 353) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 240) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 419) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any unlisted id returns false and sets no bit, so no rebind follows from it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear under the lock means a change that arrives while this pass runs
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null, 0 and false, are what the views receive for any group whose
        // getters are skipped because viewModel is null.
        java.lang.String viewModelGuideHouseCount = null;
        int viewModelBrId = 0;
        int viewModelTYPEXF = 0;
        java.lang.String viewModelTitle = null;
        int viewModelTYPEESF = 0;
        int viewModelTYPEZF = 0;
        int viewModelLayoutId = 0;
        java.lang.String viewModelCustomerName = null;
        int viewModelHouseType = 0;
        java.lang.String viewModelRemark = null;
        java.util.List<com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripHouseItemVm> viewModelRecords = null;
        boolean viewModelCustomerBarVisible = false;
        int viewModelCustomerBarVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelActionBarVisiable = false;
        int viewModelActionBarVisiableViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGuideBtnText = null;
        java.lang.String viewModelModifyTimeText = null;
        boolean androidTextTextUtilsIsEmptyViewModelRemark = false;
        int androidTextTextUtilsIsEmptyViewModelRemarkViewGONEViewVISIBLE = 0;
        boolean androidTextTextUtilsIsEmptyViewModelModifyTimeText = false;
        int androidTextTextUtilsIsEmptyViewModelModifyTimeTextViewGONEViewVISIBLE = 0;
        boolean viewModelHouseTypeEQTYPEZF = false;
        int viewModelHouseTypeEQTYPEZFViewVISIBLEViewGONE = 0;
        boolean viewModelHouseTypeEQTYPEESF = false;
        int viewModelHouseTypeEQTYPEESFViewVISIBLEViewGONE = 0;
        boolean viewModelHouseTypeEQTYPEXF = false;
        int viewModelHouseTypeEQTYPEXFViewVISIBLEViewGONE = 0;
        com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripItemVm viewModel = mViewModel;

        // 0x1fff covers bits 0x1 through 0x1000; when none is set, no getter is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each group mask is 0x1000, plus 0x1, plus the property's own bit. For example, field
            // id 240 sets 0x100, which matches 0x1101 only here and in the write at 455.
            if ((dirtyFlags & 0x1101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.guideHouseCount
                    viewModelGuideHouseCount = viewModel.getGuideHouseCount();
                }
            }
            // 0x10c1 is 0x1000, 0x80, 0x40 and 0x1, so these three values are always read together
            // and passed together at 487.
            if ((dirtyFlags & 0x10c1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                    // read viewModel.records
                    viewModelRecords = viewModel.getRecords();
                    // read viewModel.brId
                    viewModelBrId = viewModel.getBrId();
                }
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerName
                    viewModelCustomerName = viewModel.getCustomerName();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
                // read android.text.TextUtils.isEmpty(viewModel.remark)
                androidTextTextUtilsIsEmptyViewModelRemark = android.text.TextUtils.isEmpty(viewModelRemark);
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (androidTextTextUtilsIsEmptyViewModelRemark) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }


                // read android.text.TextUtils.isEmpty(viewModel.remark) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyViewModelRemarkViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyViewModelRemark) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerBarVisible
                    viewModelCustomerBarVisible = viewModel.isCustomerBarVisible();

                }
                if ((dirtyFlags & 0x1009L) != 0) {
                    if (viewModelCustomerBarVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }


                // read viewModel.customerBarVisible ? View.VISIBLE : View.GONE
                viewModelCustomerBarVisibleViewVISIBLEViewGONE = ((viewModelCustomerBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1801L) != 0) {


                if (viewModel != null) {
                    // read viewModel.guideBtnText
                    viewModelGuideBtnText = viewModel.getGuideBtnText();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.modifyTimeText
                    viewModelModifyTimeText = viewModel.getModifyTimeText();
                }
                // read android.text.TextUtils.isEmpty(viewModel.modifyTimeText)
                androidTextTextUtilsIsEmptyViewModelModifyTimeText = android.text.TextUtils.isEmpty(viewModelModifyTimeText);
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (androidTextTextUtilsIsEmptyViewModelModifyTimeText) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read android.text.TextUtils.isEmpty(viewModel.modifyTimeText) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyViewModelModifyTimeTextViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyViewModelModifyTimeText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1201L) != 0) {


                if (viewModel != null) {
                    // read viewModel.actionBarVisiable
                    viewModelActionBarVisiable = viewModel.isActionBarVisiable();

                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (viewModelActionBarVisiable) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }


                // read viewModel.actionBarVisiable ? View.VISIBLE : View.GONE
                viewModelActionBarVisiableViewVISIBLEViewGONE = ((viewModelActionBarVisiable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the three type constants into locals; with a null view model houseType stays 0
            // and is compared against them.
            if ((dirtyFlags & 0x1003L) != 0) {


                // read EsfTakeATripItemVm.TYPE_XF
                viewModelTYPEXF = com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripItemVm.TYPE_XF;
                // read EsfTakeATripItemVm.TYPE_ESF
                viewModelTYPEESF = com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripItemVm.TYPE_ESF;
                // read EsfTakeATripItemVm.TYPE_ZF
                viewModelTYPEZF = com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripItemVm.TYPE_ZF;
                if (viewModel != null) {
                    // read viewModel.houseType
                    viewModelHouseType = viewModel.getHouseType();
                }


                // read viewModel.houseType == EsfTakeATripItemVm.TYPE_ZF
                viewModelHouseTypeEQTYPEZF = (viewModelHouseType) == (viewModelTYPEZF);
                // read viewModel.houseType == EsfTakeATripItemVm.TYPE_ESF
                viewModelHouseTypeEQTYPEESF = (viewModelHouseType) == (viewModelTYPEESF);
                // read viewModel.houseType == EsfTakeATripItemVm.TYPE_XF
                viewModelHouseTypeEQTYPEXF = (viewModelHouseType) == (viewModelTYPEXF);
                if ((dirtyFlags & 0x1003L) != 0) {
                    if (viewModelHouseTypeEQTYPEZF) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1003L) != 0) {
                    if (viewModelHouseTypeEQTYPEESF) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1003L) != 0) {
                    if (viewModelHouseTypeEQTYPEXF) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.houseType == EsfTakeATripItemVm.TYPE_ZF ? View.VISIBLE : View.GONE
                viewModelHouseTypeEQTYPEZFViewVISIBLEViewGONE = ((viewModelHouseTypeEQTYPEZF) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.houseType == EsfTakeATripItemVm.TYPE_ESF ? View.VISIBLE : View.GONE
                viewModelHouseTypeEQTYPEESFViewVISIBLEViewGONE = ((viewModelHouseTypeEQTYPEESF) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.houseType == EsfTakeATripItemVm.TYPE_XF ? View.VISIBLE : View.GONE
                viewModelHouseTypeEQTYPEXFViewVISIBLEViewGONE = ((viewModelHouseTypeEQTYPEXF) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here on the pass only writes; each write checks the same mask as the read that
        // produced its value, so skipped reads never overwrite a view.
        if ((dirtyFlags & 0x1201L) != 0) {

            this.esfGuideActionLl.setVisibility(viewModelActionBarVisiableViewVISIBLEViewGONE);
        }
        // Listeners are attached only on the invalidateAll bit. Each callback reads mViewModel at
        // click time, so replacing the view model needs no rewiring.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.esfGuideCancleTv.setOnClickListener(mCallback206);
            this.esfGuideHouseLl.setOnClickListener(mCallback205);
            this.esfGuideModifyTimeTv.setOnClickListener(mCallback207);
            this.mboundView14.setOnClickListener(mCallback208);
            this.mboundView6.setOnClickListener(mCallback204);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // The cancel text and mboundView1 share the TYPE_ESF visibility, while mboundView2
            // follows TYPE_XF and mboundView3 follows TYPE_ZF.
            this.esfGuideCancleTv.setVisibility(viewModelHouseTypeEQTYPEESFViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelHouseTypeEQTYPEESFViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelHouseTypeEQTYPEXFViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelHouseTypeEQTYPEZFViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfGuideHouseTotalTv, viewModelGuideHouseCount);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.esfGuideModifyTimeTv, viewModelModifyTimeText);
            // The text and the visibility of the modify-time view update together, so an empty or
            // null text both clears the view and hides it.
            this.esfGuideModifyTimeTv.setVisibility(androidTextTextUtilsIsEmptyViewModelModifyTimeTextViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelGuideBtnText);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.mboundView5.setVisibility(viewModelCustomerBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCustomerName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelRemark);
            this.mboundView7.setVisibility(androidTextTextUtilsIsEmptyViewModelRemarkViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10c1L) != 0) {

            // Hands the container, child layout id, child variable id and record list to the shop
            // adapter in one call whenever bit 0x40 or 0x80 (or 0x1 or 0x1000) is set.
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView9, viewModelLayoutId, viewModelBrId, viewModelRecords);
        }
    }

    /**
     * Copies mViewModel into a local so the null check and the handler call use the same
     * reference; with no view model, every click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripItemVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Ids map to views as set in executeBindings: 1 mboundView6, 2 esfGuideHouseLl, 3
        // esfGuideCancleTv, 4 esfGuideModifyTimeTv, 5 mboundView14.
        switch (sourceId) {
            case 1:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCustomerClick(callbackArg_0);
                }
                break;
            case 2:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHouseClick(callbackArg_0);
                }
                break;
            case 3:
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancelGuideClick(callbackArg_0);
                }
                break;
            case 4:
                if (viewModelJavaLangObjectNull) {
                    viewModel.modifyGuideTimeClick(callbackArg_0);
                }
                break;
            case 5:
                if (viewModelJavaLangObjectNull) {
                    viewModel.guideSuccessClick(callbackArg_0);
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    public static EsfItemTakeATripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemTakeATripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout, attaches it to root when
        // attachToRoot is true, and returns the binding.
        return (EsfItemTakeATripBinding)android.databinding.DataBindingUtil.<EsfItemTakeATripBinding>inflate(inflater, R.layout.esf_item_take_a_trip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemTakeATripBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemTakeATripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(R.layout.esf_item_take_a_trip, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemTakeATripBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemTakeATripBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/esf_item_take_a_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemTakeATripBinding(bindingComponent, view);
    }
}
