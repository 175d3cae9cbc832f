/*
 * Binds a form layout of chooser rows, text input rows and a confirm button to one observable
 * EsfPublishBaseInfoEditActivityVM, in both directions. Property changes from the view model
 * arrive through onFieldChange, which sets bits in mDirtyFlags and asks for a rebind;
 * executeBindings then snapshots and clears those bits and pushes into the views only the values
 * whose bits are set. Text typed into five input rows flows back through the
 * InverseBindingListener fields into the view model's setters, and clicks on eight views are
 * routed by numeric id through _internalCallbackOnClick to the view model's handlers. The locked
 * flag switches the form between editable inputs and read-only choosers. Until setActivity
 * supplies a view model, typed text and clicks are dropped.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishBaseInfoEditActivityVM;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView3;
import com.prinonia.mobile.esfagent.widget.RedButton;

/**
 * Implements OnClickListener.Listener so that each click wrapper made in the constructor calls
 * back into this object with its own source id.
 */
public class EsfActivityPublishBaseInfoEditBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views found by resource id rather than by binding tag; the static block puts only
     * the title bar here, at binding index 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EsfLinearlayoutItemView3 allFloorInputView;
    /**
     * Pushes text typed into the total-floor row into setTotalFloor. It is attached once, when
     * executeBindings runs with the full-invalidate bit 0x800 set. With no view model set, the
     * edit is dropped and stays only in the view.
     */
    private InverseBindingListener allFloorInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read once into a local so that the null check and the call see the
            // same object.
            String textInString = EsfLinearlayoutItemView3.getText(allFloorInputView);
            EsfPublishBaseInfoEditActivityVM baseInfoActivityActivityVM = mActivity;
            final boolean atkActivityJavaLangObjectNull = (baseInfoActivityActivityVM) != null;
            // baseInfoActivityActivityVM.setTotalFloor(textInString)
            if (atkActivityJavaLangObjectNull) {
                baseInfoActivityActivityVM.setTotalFloor(textInString);
            }
        }
    };
    @NonNull
    public final RedButton btnNext;
    @NonNull
    public final EsfLinearlayoutItemView3 buildingInputView;
    /**
     * Works like the total-floor listener, for the building row and setBuilding.
     */
    private InverseBindingListener buildingInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInString = EsfLinearlayoutItemView3.getText(buildingInputView);
            EsfPublishBaseInfoEditActivityVM baseInfoActivityActivityVM = mActivity;
            final boolean atkActivityJavaLangObjectNull = (baseInfoActivityActivityVM) != null;
            // baseInfoActivityActivityVM.setBuilding(textInString)
            if (atkActivityJavaLangObjectNull) {
                baseInfoActivityActivityVM.setBuilding(textInString);
            }
        }
    };
    /**
     * Bit layout: 0x1 is the view model object itself, 0x2 through 0x400 are single view-model
     * properties (see onChangeActivity), and 0x800 is a full invalidate. Bits from 0x1000 up are
     * used only inside one executeBindings pass. The start value -1 makes hasPendingBindings true
     * until invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept both here and in observer slot 0, which setActivity registers. The bindings, the
     * inverse listeners and the click dispatcher all read it.
     */
    @Nullable
    private EsfPublishBaseInfoEditActivityVM mActivity;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EsfLinearlayoutItemView mboundView1;
    /**
     * Click wrappers, one for each source id from 1 to 8. The constructor pairs each with its id
     * and executeBindings attaches them; _internalCallbackOnClick holds the table from id to
     * handler.
     */
    @Nullable
    private final View.OnClickListener mCallback89;
    @NonNull
    private final EsfLinearlayoutItemView mboundView10;
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback93;
    @NonNull
    private final EsfLinearlayoutItemView mboundView2;
    @NonNull
    private final EsfLinearlayoutItemView3 mboundView3;
    @Nullable
    private final View.OnClickListener mCallback87;
    @NonNull
    private final EsfLinearlayoutItemView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final EsfLinearlayoutItemView mboundView8;
    @Nullable
    private final View.OnClickListener mCallback86;
    @Nullable
    private final View.OnClickListener mCallback90;
    @Nullable
    private final View.OnClickListener mCallback88;
    @NonNull
    public final EsfLinearlayoutItemView3 onFloorInputView;
    @Nullable
    private final View.OnClickListener mCallback91;
    @NonNull
    public final EsfLinearlayoutItemView3 roomInputView;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    @NonNull
    public final EsfLinearlayoutItemView3 unitInputView;
    /**
     * The on-floor, room and unit listeners below follow the building listener's pattern, each
     * calling its own view-model setter.
     */
    private InverseBindingListener onFloorInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInString = EsfLinearlayoutItemView3.getText(onFloorInputView);
            EsfPublishBaseInfoEditActivityVM baseInfoActivityActivityVM = mActivity;
            final boolean atkActivityJavaLangObjectNull = (baseInfoActivityActivityVM) != null;
            // baseInfoActivityActivityVM.setOnFloor(textInString)
            if (atkActivityJavaLangObjectNull) {
                baseInfoActivityActivityVM.setOnFloor(textInString);
            }
        }
    };
    private InverseBindingListener roomInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInString = EsfLinearlayoutItemView3.getText(roomInputView);
            EsfPublishBaseInfoEditActivityVM baseInfoActivityActivityVM = mActivity;
            final boolean atkActivityJavaLangObjectNull = (baseInfoActivityActivityVM) != null;
            // baseInfoActivityActivityVM.setRoomNo(textInString)
            if (atkActivityJavaLangObjectNull) {
                baseInfoActivityActivityVM.setRoomNo(textInString);
            }
        }
    };
    private InverseBindingListener unitInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInString = EsfLinearlayoutItemView3.getText(unitInputView);
            EsfPublishBaseInfoEditActivityVM baseInfoActivityActivityVM = mActivity;
            final boolean atkActivityJavaLangObjectNull = (baseInfoActivityActivityVM) != null;
            // baseInfoActivityActivityVM.setUnit(textInString)
            if (atkActivityJavaLangObjectNull) {
                baseInfoActivityActivityVM.setUnit(textInString);
            }
        }
    };

    static {
        sIncludes = null;
        // Index 14 is the last of the 15 slots that mapBindings fills in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 14);
    }

    public EsfActivityPublishBaseInfoEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, used as local field id 0 for the view
        // model.
        super(bindingComponent, root, 1);
        // Collects the layout's 15 views into an array by index. Indexes 0 to 13 have their tags
        // cleared below, and index 14 is the title bar, located through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.allFloorInputView = (EsfLinearlayoutItemView3) bindings[12];
        this.allFloorInputView.setTag(null);
        this.btnNext = (RedButton) bindings[13];
        this.btnNext.setTag(null);
        this.buildingInputView = (EsfLinearlayoutItemView3) bindings[4];
        this.buildingInputView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EsfLinearlayoutItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EsfLinearlayoutItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (EsfLinearlayoutItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EsfLinearlayoutItemView3) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EsfLinearlayoutItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (EsfLinearlayoutItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.onFloorInputView = (EsfLinearlayoutItemView3) bindings[11];
        this.onFloorInputView.setTag(null);
        this.roomInputView = (EsfLinearlayoutItemView3) bindings[9];
        this.roomInputView.setTag(null);
        // titleBar is the only view whose tag is not cleared, since it was matched by id.
        this.titleBar = (EsfCommonTitleBar) bindings[14];
        this.unitInputView = (EsfLinearlayoutItemView3) bindings[7];
        this.unitInputView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        this.mCallback89 = new OnClickListener(this, 4);
        this.mCallback92 = new OnClickListener(this, 7);
        this.mCallback93 = new OnClickListener(this, 8);
        this.mCallback87 = new OnClickListener(this, 2);
        this.mCallback86 = new OnClickListener(this, 1);
        this.mCallback90 = new OnClickListener(this, 5);
        this.mCallback88 = new OnClickListener(this, 3);
        this.mCallback91 = new OnClickListener(this, 6);
        // Sets only 0x800. Every mask in executeBindings includes that bit, so the first pass
        // reads all properties and attaches all listeners.
        invalidateAll();
    }

    @NonNull
    public static EsfActivityPublishBaseInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityPublishBaseInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate chooses the binding class from the inflated layout, so the cast
        // expects this layout to map to this class.
        return ((EsfActivityPublishBaseInfoEditBinding) (DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_publish_base_info_edit, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static EsfActivityPublishBaseInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityPublishBaseInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the root through
        // bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_publish_base_info_edit, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivityPublishBaseInfoEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityPublishBaseInfoEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view fails here, before views could be
        // cast by the wrong indexes.
        if (!"layout/esf_activity_publish_base_info_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityPublishBaseInfoEditBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of ORing them; 2048 is 0x800, which is enough on its own
            // because every mask includes it.
            mDirtyFlags = 2048;
        }
        // Schedules executeBindings; no view is updated synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work, including bits set by
            // onFieldChange since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and the cast throws ClassCastException for a value of
        // another type. Other ids return false and change nothing.
        if (5 == variableId) {
            setActivity((EsfPublishBaseInfoEditActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EsfPublishBaseInfoEditActivityVM Activity) {
        // Moves observer slot 0 to the new view model, so its property changes now reach
        // onFieldChange with local field id 0.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 is in every property mask, so the next pass re-reads every value from the
            // new object. Listeners are not reattached, since 0x800 stays clear.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public EsfPublishBaseInfoEditActivityVM getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot. Other ids return false, which triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeActivity((EsfPublishBaseInfoEditActivityVM) object, fieldId);
        }
        return false;
    }

    // maps generated property ids of the view model to dirty bits
    private boolean onChangeActivity(EsfPublishBaseInfoEditActivityVM Activity, int fieldId) {
        // Field id 0 stands for all properties at once and sets the same bit as a new view model,
        // so every value is re-read. Returning true makes the library request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 85) {
            // cellName
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 13) {
            // address
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 382) {
            // locked
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 59) {
            // building
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 616) {
            // showUnitInput
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 688) {
            // unit
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 567) {
            // roomNo
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 447) {
            // onFloor
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 679) {
            // totalFloor
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 78) {
            // canPost
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Property ids not listed here return false, so changes to them cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive while views are being
        // set add fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every getter below is skipped, so texts bind as null and flags as
        // false.
        EsfPublishBaseInfoEditActivityVM activity = mActivity;
        int unitChooseVisibility = 0;
        boolean activityCanPost = false;
        int inputVisibility = 0;
        boolean canEdit = false;
        int chooseVisibility = 0;
        boolean activityLocked = false;
        int unitGroupVisibility = 0;
        boolean activityShowUnitInput = false;
        String activityBuilding = null;
        String activityCellName = null;
        String activityTotalFloor = null;
        String activityAddress = null;
        String activityOnFloor = null;
        String activityUnit = null;
        String activityRoomNo = null;
        // 0xfff covers bits 0x1 through 0x800. Each read below uses a mask of its own property bit
        // plus 0x1 and 0x800, so only changed values are fetched. Example: a roomNo change sets
        // 0x80, and among these masks only 0x881 matches it.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x811L) != 0) {
                if (activity != null) {
                    activityBuilding = activity.getBuilding();
                }
            }
            // 0x849 also includes the unit bit 0x40, because the unit chooser's visibility depends
            // on both locked and unit.
            if ((dirtyFlags & 0x849L) != 0) {
                if (activity != null) {
                    activityLocked = activity.isLocked();
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    if (activityLocked) {
                        // These higher bits record which branch was taken. Of them, only 0x80000
                        // (set when locked) is tested later in this method.
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x849L) != 0) {
                    if (activityLocked) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    // locked: show the choosers, hide the inputs
                    chooseVisibility = (activityLocked) ? (View.VISIBLE) : (View.GONE);
                    inputVisibility = (activityLocked) ? (View.GONE) : (View.VISIBLE);
                    // canEdit is the inverse of locked and drives setCanEdit on all six text input
                    // rows.
                    canEdit = !(activityLocked);
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (activity != null) {
                    activityUnit = activity.getUnit();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (activity != null) {
                    activityShowUnitInput = activity.isShowUnitInput();
                }
                if ((dirtyFlags & 0x821L) != 0) {
                    if (activityShowUnitInput) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // showUnitInput controls the whole unit group container mboundView6, not a single
                // row.
                unitGroupVisibility = (activityShowUnitInput) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (activity != null) {
                    activityCanPost = activity.isCanPost();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (activity != null) {
                    activityAddress = activity.getAddress();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (activity != null) {
                    activityOnFloor = activity.getOnFloor();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (activity != null) {
                    activityRoomNo = activity.getRoomNo();
                }
            }
            if ((dirtyFlags & 0x803L) != 0) {
                if (activity != null) {
                    activityCellName = activity.getCellName();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (activity != null) {
                    activityTotalFloor = activity.getTotalFloor();
                }
            }
        }
        boolean unitNotEmpty = false;
        // Bit 0x80000 is set only when locked was read as true. Unit is fetched again here for the
        // case where only locked changed, which skipped the 0x841 read above.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (activity != null) {
                activityUnit = activity.getUnit();
            }
            unitNotEmpty = !TextUtils.isEmpty(activityUnit);
        }
        if ((dirtyFlags & 0x849L) != 0) {
            // the unit chooser is only shown when locked and a unit is set
            boolean lockedWithUnit = activityLocked ? unitNotEmpty : false;
            if ((dirtyFlags & 0x849L) != 0) {
                if (lockedWithUnit) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Example: locked true with unit "3" gives VISIBLE. Locked true with an empty or null
            // unit gives GONE. Locked false also gives GONE, since 0x80000 was not set and
            // unitNotEmpty stays false.
            unitChooseVisibility = (lockedWithUnit) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only on a full invalidate (0x800). Click listeners and text watchers are
            // attached once and kept across later setActivity calls, because every listener reads
            // mActivity when its event fires.
            this.allFloorInputView.setOnClickListener(this.mCallback92);
            // Only the inverse listener is passed; the before, on and after text hooks stay null.
            EsfLinearlayoutItemView3.setTextWatcher(this.allFloorInputView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, allFloorInputViewitem3TextAttrChanged);
            this.btnNext.setOnClickListener(this.mCallback93);
            EsfLinearlayoutItemView3.setTextWatcher(this.buildingInputView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, buildingInputViewitem3TextAttrChanged);
            this.mboundView1.setOnClickListener(this.mCallback86);
            this.mboundView10.setOnClickListener(this.mCallback90);
            this.mboundView2.setOnClickListener(this.mCallback87);
            this.mboundView5.setOnClickListener(this.mCallback88);
            this.mboundView8.setOnClickListener(this.mCallback89);
            this.onFloorInputView.setOnClickListener(this.mCallback91);
            EsfLinearlayoutItemView3.setTextWatcher(this.onFloorInputView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, onFloorInputViewitem3TextAttrChanged);
            EsfLinearlayoutItemView3.setTextWatcher(this.roomInputView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, roomInputViewitem3TextAttrChanged);
            EsfLinearlayoutItemView3.setTextWatcher(this.unitInputView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, unitInputViewitem3TextAttrChanged);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // In locked mode the building, room, unit and mboundView3 inputs are hidden and the
            // building and room choosers are shown. The two floor rows stay visible but get
            // canEdit false.
            EsfLinearlayoutItemView3.setCanEdit(this.allFloorInputView, canEdit);
            this.buildingInputView.setVisibility(inputVisibility);
            EsfLinearlayoutItemView3.setCanEdit(this.buildingInputView, canEdit);
            this.mboundView10.setVisibility(chooseVisibility);
            this.mboundView3.setVisibility(inputVisibility);
            EsfLinearlayoutItemView3.setCanEdit(this.mboundView3, canEdit);
            this.mboundView5.setVisibility(chooseVisibility);
            EsfLinearlayoutItemView3.setCanEdit(this.onFloorInputView, canEdit);
            this.roomInputView.setVisibility(inputVisibility);
            EsfLinearlayoutItemView3.setCanEdit(this.roomInputView, canEdit);
            this.unitInputView.setVisibility(inputVisibility);
            EsfLinearlayoutItemView3.setCanEdit(this.unitInputView, canEdit);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            EsfLinearlayoutItemView3.setText(this.allFloorInputView, activityTotalFloor);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // btnNext's enabled state follows canPost from the view model.
            this.btnNext.setEnabled(activityCanPost);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Building feeds both the input row and the chooser row mboundView5, so both modes
            // show the same value.
            EsfLinearlayoutItemView3.setText(this.buildingInputView, activityBuilding);
            EsfLinearlayoutItemView.setChooseText(this.mboundView5, activityBuilding);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // In this layout, cellName and address have only chooser rows and no input rows.
            EsfLinearlayoutItemView.setChooseText(this.mboundView1, activityCellName);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            EsfLinearlayoutItemView.setChooseText(this.mboundView10, activityRoomNo);
            EsfLinearlayoutItemView3.setText(this.roomInputView, activityRoomNo);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            EsfLinearlayoutItemView.setChooseText(this.mboundView2, activityAddress);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.mboundView6.setVisibility(unitGroupVisibility);
        }
        if ((dirtyFlags & 0x849L) != 0) {
            // Driven by both locked and unit; see the worked example above.
            this.mboundView8.setVisibility(unitChooseVisibility);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // The unit chooser text is set whenever unit changes, even while the row is hidden.
            EsfLinearlayoutItemView.setChooseText(this.mboundView8, activityUnit);
            EsfLinearlayoutItemView3.setText(this.unitInputView, activityUnit);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // Total-floor and on-floor values go only to their input rows, which also serve as
            // click targets 7 and 6.
            EsfLinearlayoutItemView3.setText(this.onFloorInputView, activityOnFloor);
        }
    }

    /**
     * Each click wrapper calls this with its source id, and clicks are ignored while no view model
     * is set. Ids 3 and 4 share one handler, as do 5, 6 and 7, so several rows open the same
     * chooser.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View __internalCallbackArg0) {
        // localize variables for thread safety
        EsfPublishBaseInfoEditActivityVM baseInfoActivityActivityVM = mActivity;
        // baseInfoActivityActivityVM != null
        final boolean atkActivityJavaLangObjectNull1 = (baseInfoActivityActivityVM) != null;
        switch (sourceId) {
            case 1: {
                if (atkActivityJavaLangObjectNull1) {
                    baseInfoActivityActivityVM.onChooseCellClick(__internalCallbackArg0);
                }
                break;
            }
            case 2: {
                if (atkActivityJavaLangObjectNull1) {
                    baseInfoActivityActivityVM.onChooseAddressClick(__internalCallbackArg0);
                }
                break;
            }
            case 3: {
                if (atkActivityJavaLangObjectNull1) {
                    baseInfoActivityActivityVM.onChooseBuildingUnitClick(__internalCallbackArg0);
                }
                break;
            }
            case 4: {
                if (atkActivityJavaLangObjectNull1) {
                    baseInfoActivityActivityVM.onChooseBuildingUnitClick(__internalCallbackArg0);
                }
                break;
            }
            case 5: {
                if (atkActivityJavaLangObjectNull1) {
                    baseInfoActivityActivityVM.onChooseRoomFloorClick(__internalCallbackArg0);
                }
                break;
            }
            case 6: {
                if (atkActivityJavaLangObjectNull1) {
                    baseInfoActivityActivityVM.onChooseRoomFloorClick(__internalCallbackArg0);
                }
                break;
            }
            case 7: {
                if (atkActivityJavaLangObjectNull1) {
                    baseInfoActivityActivityVM.onChooseRoomFloorClick(__internalCallbackArg0);
                }
                break;
            }
            case 8: {
                if (atkActivityJavaLangObjectNull1) {
                    // Only source id 8, the btnNext button, reaches onConfirmClick.
                    baseInfoActivityActivityVM.onConfirmClick(__internalCallbackArg0);
                }
                break;
            }
        }
    }
}
