/*
 * Binds the zf_activity_house_list layout to a ZfHouseListActivityVm. It looks up the layout's
 * views once, then on each rebind reads four boolean properties from the view model and turns them
 * into the visibility of a tab row plus a text color and an indicator visibility for each of three
 * tabs. setViewModel and property notifications only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Clicks on the three tab containers go through numbered listeners to _internalCallbackOnClick,
 * which forwards them to the view model's onTabClick.
 */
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseListActivityVm;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar;

/**
 * Implementing the listener interface lets the three click listeners below call back into
 * _internalCallbackOnClick with their own source id.
 */
public class ZfActivityHouseListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id rather than by binding tag, and fill slots 11 to 14 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 12);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 13);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.filter_bar, 14);
    }

    /**
     * filterBar, flLoading, refreshLayout and titleBar are exposed to callers, but no code in this
     * class writes to them after the constructor.
     */
    public final EsfFilterBar filterBar;
    public final FrameLayout flLoading;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    public final RelativeLayout rlRented;
    public final RelativeLayout rlRenting;
    public final RelativeLayout rlWaitRent;
    public final EsfCommonTitleBar titleBar;
    @Nullable
    private ZfHouseListActivityVm mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    /**
     * Bit meanings: 0x1 view model replaced or all of its properties changed, 0x2 tab row, 0x4
     * renting tab, 0x8 wait-rent tab, 0x10 rented tab, 0x20 full rebind. Every read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ZfActivityHouseListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observable slot, the view model at local id 0, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // The array has 15 slots, indices 0 to 14, and each cast below relies on the layout
        // placing the matching view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.filterBar = (EsfFilterBar) bindings[14];
        this.flLoading = (FrameLayout) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Views bound by index have their tag reset to null once read, while the views found only
        // by id (slots 11 to 14) keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[13];
        this.rlRented = (RelativeLayout) bindings[8];
        this.rlRented.setTag(null);
        this.rlRenting = (RelativeLayout) bindings[2];
        this.rlRenting.setTag(null);
        this.rlWaitRent = (RelativeLayout) bindings[5];
        this.rlWaitRent.setTag(null);
        this.titleBar = (EsfCommonTitleBar) bindings[11];
        setRootTag(root);
        // listeners
        mCallback176 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 become sourceId in _internalCallbackOnClick; executeBindings
        // attaches them to rlRenting, rlWaitRent and rlRented respectively.
        mCallback177 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback178 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first pass sets every view and attaches the listeners
        // even before a view model exists; with a null view model all three tabs show the major
        // text color and GONE indicators, and the tab row is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR replaces the initial -1, and 0x20 alone intersects
            // every mask used in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until the executeBindings pass that consumes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 698 is accepted; any other id returns false so the caller knows the variable
        // does not belong here. The value is cast unchecked, so a wrong type under 698 throws
        // ClassCastException.
        boolean variableSet = true;
        // 698: viewModel
        if (698 == variableId) {
            setViewModel((ZfHouseListActivityVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ZfHouseListActivityVm ViewModel) {
        // Registers the new view model in slot 0 before storing it, so its later property
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 intersects all four property masks (0x23, 0x25, 0x29, 0x31) but not 0x20, so
            // every view-model-driven view is recomputed while the click listeners are left as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        // The rebind is only scheduled here; the views change when executeBindings runs later.
        super.requestRebind();
    }

    @Nullable
    public ZfHouseListActivityVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; returning true causes a rebind request, false
        // means the notification is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ZfHouseListActivityVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ZfHouseListActivityVm ViewModel, int fieldId) {
        // Field id 0 stands for a change of every property and is treated like a new view model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 638) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 584) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 587) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 583) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification arriving while views are updated
        // sets fresh bits and gets another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null: every boolean stays false, giving GONE and
        // the major text color.
        int viewModelTabVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelSelectedRenting = false;
        boolean viewModelSelectedWaitRent = false;
        int androidColorEsf_new_text_tag_spViewModelSelectedWaitRentAndroidColorEsf_new_text_major = 0;
        boolean viewModelSelectedRented = false;
        boolean viewModelTabVisible = false;
        int androidColorEsf_new_text_tag_spViewModelSelectedRentingAndroidColorEsf_new_text_major = 0;
        int viewModelSelectedWaitRentViewVISIBLEViewGONE = 0;
        // Read once into a local so every branch of one pass uses the same view model even if
        // setViewModel runs concurrently.
        ZfHouseListActivityVm viewModel = mViewModel;
        int androidColorEsf_new_text_tag_spViewModelSelectedRentedAndroidColorEsf_new_text_major = 0;
        int viewModelSelectedRentedViewVISIBLEViewGONE = 0;
        int viewModelSelectedRentingViewVISIBLEViewGONE = 0;

        // 0x3f covers all six tracked bits, so a pass with none of them set skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 matches a full rebind, a replaced view model, or a tab row change.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tabVisible
                        viewModelTabVisible = viewModel.isTabVisible();
                    }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModelTabVisible) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.tabVisible ? View.VISIBLE : View.GONE
                    viewModelTabVisibleViewVISIBLEViewGONE = ((viewModelTabVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x25 matches a full rebind, a replaced view model, or a renting tab change. The
            // color is resolved with getColorFromResource against mboundView3: esf_new_text_tag_sp
            // when selected, esf_new_text_major otherwise.
            if ((dirtyFlags & 0x25L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedRenting
                        viewModelSelectedRenting = viewModel.isSelectedRenting();
                    }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModelSelectedRenting) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.selectedRenting ? R.color.esf_new_text_tag_sp : R.color.esf_new_text_major
                    androidColorEsf_new_text_tag_spViewModelSelectedRentingAndroidColorEsf_new_text_major = ((viewModelSelectedRenting) ? (getColorFromResource(mboundView3, com.quavanor.mobile.agent.R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView3, R.color.esf_new_text_major)));
                    // read viewModel.selectedRenting ? View.VISIBLE : View.GONE
                    viewModelSelectedRentingViewVISIBLEViewGONE = ((viewModelSelectedRenting) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern for the wait-rent tab under mask 0x29, resolving colors against
            // mboundView6 and driving indicator mboundView7.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedWaitRent
                        viewModelSelectedWaitRent = viewModel.isSelectedWaitRent();
                    }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelSelectedWaitRent) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.selectedWaitRent ? R.color.esf_new_text_tag_sp : R.color.esf_new_text_major
                    androidColorEsf_new_text_tag_spViewModelSelectedWaitRentAndroidColorEsf_new_text_major = ((viewModelSelectedWaitRent) ? (getColorFromResource(mboundView6, com.quavanor.mobile.agent.R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView6, R.color.esf_new_text_major)));
                    // read viewModel.selectedWaitRent ? View.VISIBLE : View.GONE
                    viewModelSelectedWaitRentViewVISIBLEViewGONE = ((viewModelSelectedWaitRent) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern for the rented tab under mask 0x31, resolving colors against
            // mboundView9 and driving indicator mboundView10.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedRented
                        viewModelSelectedRented = viewModel.isSelectedRented();
                    }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelSelectedRented) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.selectedRented ? R.color.esf_new_text_tag_sp : R.color.esf_new_text_major
                    androidColorEsf_new_text_tag_spViewModelSelectedRentedAndroidColorEsf_new_text_major = ((viewModelSelectedRented) ? (getColorFromResource(mboundView9, com.quavanor.mobile.agent.R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView9, R.color.esf_new_text_major)));
                    // read viewModel.selectedRented ? View.VISIBLE : View.GONE
                    viewModelSelectedRentedViewVISIBLEViewGONE = ((viewModelSelectedRented) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each setter uses the same mask as the read that computed its value; otherwise a view
        // would be overwritten with the local's default whenever its branch was skipped.
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView1.setVisibility(viewModelTabVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView10.setVisibility(viewModelSelectedRentedViewVISIBLEViewGONE);
            this.mboundView9.setTextColor(androidColorEsf_new_text_tag_spViewModelSelectedRentedAndroidColorEsf_new_text_major);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView3.setTextColor(androidColorEsf_new_text_tag_spViewModelSelectedRentingAndroidColorEsf_new_text_major);
            this.mboundView4.setVisibility(viewModelSelectedRentingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView6.setTextColor(androidColorEsf_new_text_tag_spViewModelSelectedWaitRentAndroidColorEsf_new_text_major);
            this.mboundView7.setVisibility(viewModelSelectedWaitRentViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind; they hold this binding rather than the
        // view model, so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rlRented.setOnClickListener(mCallback178);
            this.rlRenting.setOnClickListener(mCallback176);
            this.rlWaitRent.setOnClickListener(mCallback177);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three ids call the same onTabClick with the clicked view, so the view model must
        // tell the tabs apart from that view; with no view model the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ZfHouseListActivityVm viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ZfHouseListActivityVm viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ZfHouseListActivityVm viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static ZfActivityHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns this binding for it.
        return (ZfActivityHouseListBinding) DataBindingUtil.<ZfActivityHouseListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_activity_house_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZfActivityHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_activity_house_list, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityHouseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityHouseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/zf_activity_house_list_0; any other view, including
        // one with no tag, throws RuntimeException naming the tag found.
        if (!"layout/zf_activity_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityHouseListBinding(bindingComponent, view);
    }
}
