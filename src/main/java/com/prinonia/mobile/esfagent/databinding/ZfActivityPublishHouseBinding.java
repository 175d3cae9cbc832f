/*
 * Binds a form layout of tag pickers, landlord inputs, payment choices and a publish button to a
 * ZfPublishHouseActivityVM, and to the two nested bindings baseInfo and structureInfo. Change
 * reports from the view model arrive through setActivityVM or onFieldChange; they set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and touches
 * only the views whose masks overlap them. Three text inputs push edits back into the view model
 * through InverseBindingListeners. Three clickable views route through _internalCallbackOnClick to
 * the view model's handlers. Instances come from the static inflate and bind methods, which check
 * the root's layout tag before the constructor runs.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPublishHouseActivityVM;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView3;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView4;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;

import java.util.LinkedHashMap;

/**
 * Implements OnClickListener.Listener so the three OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their source ids 1, 2 and 3.
 */
public class ZfActivityPublishHouseBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Describes the two layouts included under view index 1, filled in the static block;
     * mapBindings uses it to build the nested bindings at slots 23 and 24.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag; here only
     * title_bar, at slot 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding from bindings[23]. Its root's visibility follows baseInfoVisible, together
     * with mboundView2. The class calls invalidateAll, hasPendingBindings and executeBindingsOn on
     * it without a null check.
     */
    @Nullable
    public final ZfItemAddHouseAddressBinding baseInfo;
    /**
     * Each EsfLinearlayoutItemView4 tag group is filled through EsfLinearlayoutItemView4.setData,
     * with a full tag map and a selected-tag map read from the view model.
     */
    @NonNull
    public final EsfLinearlayoutItemView4 decorationTags;
    @NonNull
    public final EsfLinearlayoutItemView4 facilityTags;
    @NonNull
    public final EsfLinearlayoutItemView4 highlightsTags;
    @NonNull
    public final EsfLinearlayoutItemView4 houseTypeTags;
    /**
     * Two-way text field: setText pushes landLordPhone in, and
     * inputViewLandLordPhoneitem3TextAttrChanged pushes edits back out.
     */
    @NonNull
    public final EsfLinearlayoutItemView3 inputViewLandLordPhone;
    @NonNull
    public final EsfLinearlayoutItemView3 inputViewPaymentMonthly;
    /**
     * Nested binding from bindings[24]. Unlike baseInfo, no visibility rule is applied to it here;
     * it is only invalidated, checked and rebound along with this binding.
     */
    @Nullable
    public final ZfItemAddHouseStructureBinding structureInfo;
    /**
     * The single bound variable. Every read and callback copies it to a local and checks it for
     * null, so an unset model leaves text null, tag maps null and visibilities GONE.
     */
    @Nullable
    private ZfPublishHouseActivityVM mActivityVM;
    /**
     * Runs when the phone input's text changes. It reads the text through
     * EsfLinearlayoutItemView3.getText and hands it to setLandLordPhone, and drops the edit if no
     * view model is set yet.
     */
    private InverseBindingListener inputViewLandLordPhoneitem3TextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String callbackArg_0 = EsfLinearlayoutItemView3.getText(inputViewLandLordPhone);
            ZfPublishHouseActivityVM activityVM = mActivityVM;
            boolean activityVMJavaLangObjectNull = (activityVM) != (null);
            if (activityVMJavaLangObjectNull) {
                activityVM.setLandLordPhone(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back path as the phone input, for inputViewPaymentMonthly into setPaymentMonthly.
     */
    private InverseBindingListener inputViewPaymentMonthlyitem3TextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String callbackArg_0 = EsfLinearlayoutItemView3.getText(inputViewPaymentMonthly);
            ZfPublishHouseActivityVM activityVM = mActivityVM;
            if ((activityVM) != (null)) {
                activityVM.setPaymentMonthly(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back path for mboundView7 into setLandLordName.
     */
    private InverseBindingListener mboundView7item3TextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String callbackArg_0 = EsfLinearlayoutItemView3.getText(mboundView7);
            ZfPublishHouseActivityVM activityVM = mActivityVM;
            if ((activityVM) != (null)) {
                activityVM.setLandLordName(callbackArg_0);
            }
        }
    };
    /**
     * Bit set of pending work. Bit 0x1 means the whole view model changed, 0x2 and 0x4 mean the
     * nested bindings changed, and 0x8 to 0x10000000 each stand for one view-model field id.
     * 0x20000000 means a full rebind. It starts at -1 so that hasPendingBindings is true until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final EsfLinearlayoutItemView mboundView4;
    @NonNull
    private final EsfLinearlayoutItemView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final EsfLinearlayoutItemView3 mboundView7;
    @NonNull
    private final TextView mboundView9;
    /**
     * Click listeners for mboundView4 (id 1), mboundView5 (id 2) and publishButton (id 3). They
     * are built once in the constructor and attached in the full-rebind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    /**
     * Its click is routed as source id 3 to onPostClick.
     */
    @NonNull
    public final EsfWidgetRedPaddingButton publishButton;
    @NonNull
    public final EsfLinearlayoutItemView4 requirementTags;
    @NonNull
    public final EsfLinearlayoutItemView4 roomTypeTags;
    /**
     * Found by id through sViewsWithIds rather than by a binding tag, so the constructor does not
     * clear its tag.
     */
    @NonNull
    public final EsfCommonTitleBar titleBar;

    static {
        // both included layouts live inside view 1 and take binding slots 23 and 24
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // View 1 hosts both includes: slots 23 and 24 receive the address and structure bindings,
        // in that order, from the two layout resources.
        sIncludes.setIncludes(1, new String[]{"zf_item_add_house_address", "zf_item_add_house_structure"},
                new int[]{23, 24}, new int[]{R.layout.zf_item_add_house_address,
                        R.layout.zf_item_add_house_structure});
        sViewsWithIds = new SparseIntArray();
        // Slot 25 is filled by looking up this id under the root, and the constructor casts it to
        // EsfCommonTitleBar.
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 25);
    }

    public ZfActivityPublishHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observable slots: 0 for the view model (see updateRegistration) and 1 and
        // 2, which onFieldChange maps to structureInfo and baseInfo.
        super(bindingComponent, root, 3);
        // Walks the view tree once and returns 26 entries, indexed as the sIncludes and
        // sViewsWithIds tables and the views' binding tags lay them out. Every cast below depends
        // on those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        baseInfo = ((ZfItemAddHouseAddressBinding) bindings[23]);
        // Registers the nested binding as owned by this one, so that its rebinding is tied to this
        // binding's lifecycle.
        setContainedBinding(this.baseInfo);
        decorationTags = ((EsfLinearlayoutItemView4) bindings[13]);
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // free. The same step repeats for each tagged view below.
        this.decorationTags.setTag(null);
        facilityTags = ((EsfLinearlayoutItemView4) bindings[18]);
        this.facilityTags.setTag(null);
        highlightsTags = ((EsfLinearlayoutItemView4) bindings[21]);
        this.highlightsTags.setTag(null);
        houseTypeTags = ((EsfLinearlayoutItemView4) bindings[15]);
        this.houseTypeTags.setTag(null);
        inputViewLandLordPhone = ((EsfLinearlayoutItemView3) bindings[8]);
        this.inputViewLandLordPhone.setTag(null);
        inputViewPaymentMonthly = ((EsfLinearlayoutItemView3) bindings[3]);
        this.inputViewPaymentMonthly.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView11 = ((View) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((TextView) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView14 = ((TextView) bindings[14]);
        this.mboundView14.setTag(null);
        this.mboundView16 = ((LinearLayout) bindings[16]);
        this.mboundView16.setTag(null);
        this.mboundView17 = ((TextView) bindings[17]);
        this.mboundView17.setTag(null);
        this.mboundView2 = ((View) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView20 = ((LinearLayout) bindings[20]);
        this.mboundView20.setTag(null);
        this.mboundView4 = ((EsfLinearlayoutItemView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((EsfLinearlayoutItemView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((LinearLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((EsfLinearlayoutItemView3) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        publishButton = ((EsfWidgetRedPaddingButton) bindings[22]);
        publishButton.setTag(null);
        requirementTags = ((EsfLinearlayoutItemView4) bindings[19]);
        requirementTags.setTag(null);
        roomTypeTags = ((EsfLinearlayoutItemView4) bindings[10]);
        roomTypeTags.setTag(null);
        structureInfo = ((ZfItemAddHouseStructureBinding) bindings[24]);
        setContainedBinding(this.structureInfo);
        // No setTag(null) here, since this view was found by id, not by tag.
        titleBar = ((EsfCommonTitleBar) bindings[25]);
        // Stores this binding on the root view, so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback188 = new OnClickListener(this, 1);
        mCallback189 = new OnClickListener(this, 2);
        mCallback190 = new OnClickListener(this, 3);
        // Marks everything dirty so that the first executeBindings pass reads every view-model
        // value and attaches all listeners.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and both nested bindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the flags with 0x20000000. Every mask tested in
            // executeBindings includes that bit, so the next pass rereads all values and also runs
            // the one-time listener wiring gated on 0x20000000 alone.
            mDirtyFlags = 0x20000000L;
        }
        // Cascades to the includes before the rebind is requested, so that the executeBindingsOn
        // calls at the end of this binding's pass find them dirty too.
        baseInfo.invalidateAll();
        structureInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either nested binding still has
     * pending work. Its own flags are checked under the lock that writers use.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseInfo.hasPendingBindings()) {
            return true;
        }
        if (structureInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, and it is routed to setActivityVM. Any other id returns
     * false, so a caller can tell that this layout has no such variable. A null variable with id 6
     * is still accepted and clears the model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setActivityVM((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPublishHouseActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the view model and schedules a full reread of it.
     */
    public void setActivityVM(@Nullable ZfPublishHouseActivityVM ActivityVM) {
        // Moves the change listener in slot 0 onto the new model, so that its later property
        // reports reach onFieldChange with localFieldId 0.
        updateRegistration(0, ActivityVM);
        this.mActivityVM = ActivityVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 6, the same id setVariable accepts, to anything observing this binding.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ZfPublishHouseActivityVM getActivityVM() {
        return mActivityVM;
    }

    /**
     * Dispatches a change report by observable slot. Its return value says whether the change
     * dirtied this binding; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityVM((ZfPublishHouseActivityVM) object, fieldId);
            case 1:
                return onChangeStructureInfo((com.prinonia.mobile.esfagent.databinding.ZfItemAddHouseStructureBinding) object, fieldId);
            case 2:
                return onChangeBaseInfo((com.prinonia.mobile.esfagent.databinding.ZfItemAddHouseAddressBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Translates a view-model field id into one dirty bit; an unlisted id returns false and leaves
     * the views alone. Id 0 sets 0x1, which every mask in executeBindings includes, so a
     * whole-model change rereads every field. For example, fieldId 496 sets 0x20. That bit lies in
     * mask 0x20000021, so the next pass rereads getPaymentMethod and calls setChooseText on
     * mboundView4, and nothing else changes.
     */
    private boolean onChangeActivityVM(ZfPublishHouseActivityVM ActivityVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 497) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 496) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 350) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 348) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 349) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 569) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 568) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 586) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            // Bit 0x2000 lies in mask 0x20002401 but not in 0x20000401. It reevaluates the
            // room-type divider mboundView11 without resetting the visibility of mboundView9 and
            // roomTypeTags.
            return true;
        } else if (fieldId == 493) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 578) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 288) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 582) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 553) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 579) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 552) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 585) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 255) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 254) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 581) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any report with fieldId 0 from the structure include sets 0x2. That bit lies outside mask
     * 0x3ffffff9, so the next pass only reaches executeBindingsOn at the end.
     */
    private boolean onChangeStructureInfo(com.prinonia.mobile.esfagent.databinding.ZfItemAddHouseStructureBinding StructureInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as onChangeStructureInfo, using bit 0x4 for the address include.
     */
    private boolean onChangeBaseInfo(com.prinonia.mobile.esfagent.databinding.ZfItemAddHouseAddressBinding BaseInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views: each value is read from the view model only if its
     * mask overlaps the dirty bits, and each view is written only under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change reported while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Works on a local copy of the model, so a setActivityVM during the pass cannot switch
        // models halfway through.
        ZfPublishHouseActivityVM activityVM = mActivityVM;
        int activityVMFacilityTagsVisibleViewVISIBLEViewGONE = 0;
        int activityVMDecorationTagsVisibleViewVISIBLEViewGONE = 0;
        int activityVMBaseInfoVisibleViewVISIBLEViewGONE = 0;
        boolean activityVMRoomTypeTagsVisible = false;
        int activityVMHouseTypeTagsVisibleViewVISIBLEViewGONE = 0;
        int activityVMRequirementTagsVisibleViewVISIBLEViewGONE = 0;
        int activityVMHighlightsTagsVisibleViewVISIBLEViewGONE = 0;
        int activityVMLandLordVisibleViewVISIBLEViewGONE = 0;
        int activityVMRoomTypeTagsVisibleViewVISIBLEViewGONE = 0;
        int roomTypeDividerVisibility = 0;
        LinkedHashMap activityVMDecorationTags = null;
        LinkedHashMap activityVMFacilityTags = null;
        LinkedHashMap activityVMSelectedFacilityTags = null;
        LinkedHashMap activityVMSelectedDecorationTags = null;
        LinkedHashMap activityVMHighlightsTags = null;
        LinkedHashMap activityVMSelectedHighlightsTags = null;
        LinkedHashMap activityVMHouseTypeTags = null;
        LinkedHashMap activityVMSelectedHouseTypeTags = null;
        String activityVMLandLordPhone = null;
        String activityVMPaymentMonthly = null;
        String activityVMPaymentMethod = null;
        String activityVMHasAgencyFee = null;
        String activityVMLandLordName = null;
        LinkedHashMap activityVMRequirementTags = null;
        LinkedHashMap activityVMSelectedRequirementTags = null;
        LinkedHashMap activityVMRoomTypeTags = null;
        LinkedHashMap activityVMSelectedRoomTypeTags = null;
        // Mask 0x3ffffff9 covers bit 0x1 and bits 0x8 to 0x20000000 but not 0x2 or 0x4. When only
        // a nested binding changed, every view-model read below is skipped.
        if ((dirtyFlags & 0x3ffffff9L) != 0) {

            // Tag data and its selection are read as a pair under one mask. For example, fieldId
            // 288 sets 0x40000 and fieldId 582 sets 0x80000; either one rereads both maps, and
            // setData later gets both of them for houseTypeTags.
            if ((dirtyFlags & 0x200c0001L) != 0) {
                if (activityVM != null) {
                    // read activityVM.houseTypeTags
                    activityVMHouseTypeTags = activityVM.getHouseTypeTags();
                    // read activityVM.selectedHouseTypeTags
                    activityVMSelectedHouseTypeTags = activityVM.getSelectedHouseTypeTags();
                }
            }
            if ((dirtyFlags & 0x20000041L) != 0) {
                if (activityVM != null) {
                    // read activityVM.hasAgencyFee
                    activityVMHasAgencyFee = activityVM.getHasAgencyFee();
                }
            }
            if ((dirtyFlags & 0x20000201L) != 0) {
                if (activityVM != null) {
                    // read activityVM.landLordPhone
                    activityVMLandLordPhone = activityVM.getLandLordPhone();
                }
            }
            if ((dirtyFlags & 0x20000021L) != 0) {
                if (activityVM != null) {
                    // read activityVM.paymentMethod
                    activityVMPaymentMethod = activityVM.getPaymentMethod();
                }
            }
            if ((dirtyFlags & 0x20001801L) != 0) {
                if (activityVM != null) {
                    // read activityVM.roomTypeTags
                    activityVMRoomTypeTags = activityVM.getRoomTypeTags();
                    // read activityVM.selectedRoomTypeTags
                    activityVMSelectedRoomTypeTags = activityVM.getSelectedRoomTypeTags();
                }
            }
            if ((dirtyFlags & 0x23000001L) != 0) {
                if (activityVM != null) {
                    // read activityVM.selectedRequirementTags
                    activityVMSelectedRequirementTags = activityVM.getSelectedRequirementTags();
                    // read activityVM.requirementTags
                    activityVMRequirementTags = activityVM.getRequirementTags();
                }
            }
            // The visibility booleans default to false, so with no view model both baseInfo's root
            // and mboundView2 resolve to GONE.
            if ((dirtyFlags & 0x20000009L) != 0) {
                boolean activityVMBaseInfoVisible = false;
                if (activityVM != null) {
                    // read activityVM.baseInfoVisible
                    activityVMBaseInfoVisible = activityVM.isBaseInfoVisible();
                }
                // These high bits go only into the local dirtyFlags copy and record which branch
                // of the visibility choice was taken; they are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x20000009L) != 0) {
                    if (activityVMBaseInfoVisible) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }

                // read activityVM.baseInfoVisible ? View.VISIBLE : View.GONE
                activityVMBaseInfoVisibleViewVISIBLEViewGONE = ((activityVMBaseInfoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20100001L) != 0) {
                boolean activityVMRequirementTagsVisible = false;
                if (activityVM != null) {
                    // read activityVM.requirementTagsVisible
                    activityVMRequirementTagsVisible = activityVM.isRequirementTagsVisible();
                }
                if ((dirtyFlags & 0x20100001L) != 0) {
                    if (activityVMRequirementTagsVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }

                // read activityVM.requirementTagsVisible ? View.VISIBLE : View.GONE
                activityVMRequirementTagsVisibleViewVISIBLEViewGONE = ((activityVMRequirementTagsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20200001L) != 0) {
                boolean activityVMFacilityTagsVisible = false;
                if (activityVM != null) {
                    // read activityVM.facilityTagsVisible
                    activityVMFacilityTagsVisible = activityVM.isFacilityTagsVisible();
                }
                if ((dirtyFlags & 0x20200001L) != 0) {
                    if (activityVMFacilityTagsVisible) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }

                // read activityVM.facilityTagsVisible ? View.VISIBLE : View.GONE
                activityVMFacilityTagsVisibleViewVISIBLEViewGONE = ((activityVMFacilityTagsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20004001L) != 0) {
                boolean activityVMDecorationTagsVisible = false;
                if (activityVM != null) {
                    // read activityVM.decorationTagsVisible
                    activityVMDecorationTagsVisible = activityVM.isDecorationTagsVisible();
                }
                if ((dirtyFlags & 0x20004001L) != 0) {
                    if (activityVMDecorationTagsVisible) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }

                // read activityVM.decorationTagsVisible ? View.VISIBLE : View.GONE
                activityVMDecorationTagsVisibleViewVISIBLEViewGONE = ((activityVMDecorationTagsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20018001L) != 0) {
                if (activityVM != null) {
                    // read activityVM.decorationTags
                    activityVMDecorationTags = activityVM.getDecorationTags();
                    // read activityVM.selectedDecorationTags
                    activityVMSelectedDecorationTags = activityVM.getSelectedDecorationTags();
                }
            }
            if ((dirtyFlags & 0x20000081L) != 0) {
                boolean activityVMLandLordVisible = false;
                if (activityVM != null) {
                    // read activityVM.landLordVisible
                    activityVMLandLordVisible = activityVM.isLandLordVisible();
                }
                if ((dirtyFlags & 0x20000081L) != 0) {
                    if (activityVMLandLordVisible) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }

                // read activityVM.landLordVisible ? View.VISIBLE : View.GONE
                activityVMLandLordVisibleViewVISIBLEViewGONE = ((activityVMLandLordVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38000001L) != 0) {
                if (activityVM != null) {
                    // read activityVM.selectedHighlightsTags
                    activityVMSelectedHighlightsTags = activityVM.getSelectedHighlightsTags();
                    // read activityVM.highlightsTags
                    activityVMHighlightsTags = activityVM.getHighlightsTags();
                }
            }
            if ((dirtyFlags & 0x20c00001L) != 0) {
                if (activityVM != null) {
                    // read activityVM.facilityTags
                    activityVMFacilityTags = activityVM.getFacilityTags();
                    // read activityVM.selectedFacilityTags
                    activityVMSelectedFacilityTags = activityVM.getSelectedFacilityTags();
                }
            }
            if ((dirtyFlags & 0x20000101L) != 0) {
                if (activityVM != null) {
                    // read activityVM.landLordName
                    activityVMLandLordName = activityVM.getLandLordName();
                }
            }
            // roomTypeTagsVisible is declared outside this block because the divider calculation
            // after it also needs the value.
            if ((dirtyFlags & 0x20002401L) != 0) {
                if (activityVM != null) {
                    // read activityVM.roomTypeTagsVisible
                    activityVMRoomTypeTagsVisible = activityVM.isRoomTypeTagsVisible();
                }
                if ((dirtyFlags & 0x20002401L) != 0) {
                    if (activityVMRoomTypeTagsVisible) {
                        // Bit 0x80000000 is set only when roomTypeTagsVisible is true. The
                        // pageType read below depends on it, so pageType is read only when the
                        // divider could actually show.
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x20000401L) != 0) {
                    if (activityVMRoomTypeTagsVisible) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // Narrower than the enclosing mask: bit 0x2000 alone does not reach this line,
                // which matches the view writes that use mask 0x20000401.
                if ((dirtyFlags & 0x20000401L) != 0) {
                    // read activityVM.roomTypeTagsVisible ? View.VISIBLE : View.GONE
                    activityVMRoomTypeTagsVisibleViewVISIBLEViewGONE = ((activityVMRoomTypeTagsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x20020001L) != 0) {
                boolean activityVMHouseTypeTagsVisible = false;
                if (activityVM != null) {
                    // read activityVM.houseTypeTagsVisible
                    activityVMHouseTypeTagsVisible = activityVM.isHouseTypeTagsVisible();
                }
                if ((dirtyFlags & 0x20020001L) != 0) {
                    if (activityVMHouseTypeTagsVisible) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }

                // read activityVM.houseTypeTagsVisible ? View.VISIBLE : View.GONE
                activityVMHouseTypeTagsVisibleViewVISIBLEViewGONE = ((activityVMHouseTypeTagsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000011L) != 0) {
                if (activityVM != null) {
                    // read activityVM.paymentMonthly
                    activityVMPaymentMonthly = activityVM.getPaymentMonthly();
                }
            }
            if ((dirtyFlags & 0x24000001L) != 0) {
                boolean activityVMHighlightsTagsVisible = false;
                if (activityVM != null) {
                    // read activityVM.highlightsTagsVisible
                    activityVMHighlightsTagsVisible = activityVM.isHighlightsTagsVisible();
                }
                if ((dirtyFlags & 0x24000001L) != 0) {
                    if (activityVMHighlightsTagsVisible) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }

                // read activityVM.highlightsTagsVisible ? View.VISIBLE : View.GONE
                activityVMHighlightsTagsVisibleViewVISIBLEViewGONE = ((activityVMHighlightsTagsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // read activityVM.pageType != 3
        boolean activityVMPageTypeNotThree = false;
        // With no view model, pageType counts as 0, so the test gives true. That case never shows
        // the divider, though, because roomTypeTagsVisible is then false.
        if ((dirtyFlags & 0x80000000L) != 0) {
            activityVMPageTypeNotThree = (activityVM != null ? activityVM.getPageType() : 0) != 3;
        }
        // The divider mboundView11 is VISIBLE only when roomTypeTagsVisible is true and pageType
        // is not 3. For example, visible tags with pageType 3 give false, so the divider is GONE
        // while roomTypeTags stays VISIBLE.
        if ((dirtyFlags & 0x20002401L) != 0) {
            // read activityVM.roomTypeTagsVisible ? activityVM.pageType != 3 : false
            boolean roomTypeDividerVisible = activityVMRoomTypeTagsVisible ? activityVMPageTypeNotThree : false;
            if ((dirtyFlags & 0x20002401L) != 0) {
                if (roomTypeDividerVisible) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }

            roomTypeDividerVisibility = ((roomTypeDividerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // View writes reuse the read masks, so a view is written only in passes where its inputs
        // were read; otherwise the defaults of null or 0 would overwrite it.
        if ((dirtyFlags & 0x20000009L) != 0) {
            this.baseInfo.getRoot().setVisibility(activityVMBaseInfoVisibleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(activityVMBaseInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20004001L) != 0) {
            this.decorationTags.setVisibility(activityVMDecorationTagsVisibleViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(activityVMDecorationTagsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20018001L) != 0) {
            // Receives null maps when the view model is null; what setData does with them is up to
            // EsfLinearlayoutItemView4.
            EsfLinearlayoutItemView4.setData(this.decorationTags, activityVMDecorationTags, activityVMSelectedDecorationTags);
        }
        if ((dirtyFlags & 0x20200001L) != 0) {
            this.facilityTags.setVisibility(activityVMFacilityTagsVisibleViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(activityVMFacilityTagsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20c00001L) != 0) {
            EsfLinearlayoutItemView4.setData(this.facilityTags, activityVMFacilityTags, activityVMSelectedFacilityTags);
        }
        if ((dirtyFlags & 0x38000001L) != 0) {
            EsfLinearlayoutItemView4.setData(this.highlightsTags, activityVMHighlightsTags, activityVMSelectedHighlightsTags);
        }
        if ((dirtyFlags & 0x20020001L) != 0) {
            this.houseTypeTags.setVisibility(activityVMHouseTypeTagsVisibleViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(activityVMHouseTypeTagsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200c0001L) != 0) {
            EsfLinearlayoutItemView4.setData(this.houseTypeTags, activityVMHouseTypeTags, activityVMSelectedHouseTypeTags);
        }
        if ((dirtyFlags & 0x20000201L) != 0) {
            EsfLinearlayoutItemView3.setText(this.inputViewLandLordPhone, activityVMLandLordPhone);
        }
        // Mask 0x20000000 alone: the text watchers and click listeners are attached only in a pass
        // after invalidateAll, not on ordinary field changes. The null before, on and after
        // arguments leave only the inverse listener attached.
        if ((dirtyFlags & 0x20000000L) != 0) {
            EsfLinearlayoutItemView3.setTextWatcher(this.inputViewLandLordPhone
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , inputViewLandLordPhoneitem3TextAttrChanged);
            EsfLinearlayoutItemView3.setTextWatcher(this.inputViewPaymentMonthly
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , inputViewPaymentMonthlyitem3TextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback188);
            this.mboundView5.setOnClickListener(mCallback189);
            EsfLinearlayoutItemView3.setTextWatcher(this.mboundView7
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , mboundView7item3TextAttrChanged);
            this.publishButton.setOnClickListener(mCallback190);
        }
        // The write-back listener for this field calls setPaymentMonthly. If the view model then
        // reports fieldId 497, bit 0x10 brings the value back in here through setText.
        if ((dirtyFlags & 0x20000011L) != 0) {
            EsfLinearlayoutItemView3.setText(this.inputViewPaymentMonthly, activityVMPaymentMonthly);
        }
        if ((dirtyFlags & 0x20002401L) != 0) {
            this.mboundView11.setVisibility(roomTypeDividerVisibility);
        }
        if ((dirtyFlags & 0x20100001L) != 0) {
            this.mboundView16.setVisibility(activityVMRequirementTagsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24000001L) != 0) {
            this.mboundView20.setVisibility(activityVMHighlightsTagsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20000021L) != 0) {
            // mboundView4 and mboundView5 show choice text, paymentMethod and hasAgencyFee, and
            // report clicks through callback ids 1 and 2.
            EsfLinearlayoutItemView.setChooseText(this.mboundView4, activityVMPaymentMethod);
        }
        if ((dirtyFlags & 0x20000041L) != 0) {
            EsfLinearlayoutItemView.setChooseText(this.mboundView5, activityVMHasAgencyFee);
        }
        if ((dirtyFlags & 0x20000081L) != 0) {
            // mboundView6 wraps the landlord section; its visibility follows landLordVisible
            // through bit 0x80.
            this.mboundView6.setVisibility(activityVMLandLordVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20000101L) != 0) {
            EsfLinearlayoutItemView3.setText(this.mboundView7, activityVMLandLordName);
        }
        // The label mboundView9 and the tag group share one visibility, set only under mask
        // 0x20000401.
        if ((dirtyFlags & 0x20000401L) != 0) {
            this.mboundView9.setVisibility(activityVMRoomTypeTagsVisibleViewVISIBLEViewGONE);
            this.roomTypeTags.setVisibility(activityVMRoomTypeTagsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23000001L) != 0) {
            EsfLinearlayoutItemView4.setData(this.requirementTags, activityVMRequirementTags, activityVMSelectedRequirementTags);
        }
        if ((dirtyFlags & 0x20001801L) != 0) {
            EsfLinearlayoutItemView4.setData(this.roomTypeTags, activityVMRoomTypeTags, activityVMSelectedRoomTypeTags);
        }
        // Runs any pending work of the nested bindings after this binding's own views, including
        // the work queued by the 0x2 and 0x4 change bits.
        executeBindingsOn(baseInfo);
        executeBindingsOn(structureInfo);
    }

    /**
     * Receives clicks from the three OnClickListener objects and forwards the clicked view to the
     * matching view-model handler. A click that arrives before a view model is set does nothing,
     * and an unknown source id falls through the switch without effect.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ZfPublishHouseActivityVM activityVM = mActivityVM;
                // activityVM != null
                boolean activityVMJavaLangObjectNull = (activityVM) != (null);
                // Source id 1 comes from mboundView4, the payment-method item.
                if (activityVMJavaLangObjectNull) {
                    activityVM.onPaymentMethodClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ZfPublishHouseActivityVM activityVM = mActivityVM;
                // activityVM != null
                boolean activityVMJavaLangObjectNull = (activityVM) != (null);
                // Source id 2 comes from mboundView5, the agency-fee item.
                if (activityVMJavaLangObjectNull) {
                    activityVM.onAgencyFeeClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                ZfPublishHouseActivityVM activityVM = mActivityVM;
                // activityVM != null
                boolean activityVMJavaLangObjectNull = (activityVM) != (null);
                // Source id 3 comes from publishButton.
                if (activityVMJavaLangObjectNull) {
                    activityVM.onPostClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Inflates with the default DataBindingComponent. root and attachToRoot keep their
     * LayoutInflater meaning: the parent supplies layout parameters and, if attachToRoot is true,
     * receives the view.
     */
    @NonNull
    public static ZfActivityPublishHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityPublishHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding for it, which is
        // cast to this class.
        return ((ZfActivityPublishHouseBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_activity_publish_house, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ZfActivityPublishHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant with no parent, for callers that attach the root view themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityPublishHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout parameters from a container, and
        // then goes through bind so the tag check runs.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_activity_publish_house, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityPublishHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated root. Its tag must equal the layout tag the data binding library
     * puts on this layout's root. A view from another layout, or one whose tag was overwritten,
     * fails the check.
     */
    @NonNull
    public static ZfActivityPublishHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!("layout/zf_activity_publish_house_0".equals(view.getTag()))) {
            // Fails fast with the tag found, rather than letting the constructor cast the wrong
            // views out of mapBindings.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityPublishHouseBinding(bindingComponent, view);
    }
}
