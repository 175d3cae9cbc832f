/*
 * Binds the views of one layout to a PublishHouseFirstStepFragmentVM held in mActivity, and
 * carries data both ways. Values flow out from the view model: text for eight rows, enabled state
 * for the next button, and editability and visibility driven by a locked flag. Text flows back in
 * through five inverse listeners that call the view model's setters, and clicks on eight views
 * reach its handler methods through numbered callbacks. All of this is coordinated by one bitmask,
 * mDirtyFlags, guarded by synchronized(this). The constructor, setActivity and onChangeActivity
 * set bits and request a rebind, and executeBindings takes a snapshot of the mask and updates only
 * the views whose bits are set.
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
import android.widget.RelativeLayout;

import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFirstStepFragmentVM;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView3;
import com.prinonia.mobile.esfagent.widget.RedButton;

public class FragmentPublishHouseFirstStepFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both of these static fields are null and are passed to mapBindings in the constructor, so
     * the array it returns holds only the ten views that carry binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These fields are public and final, so a host can reach the input rows and the next button
     * directly; each is assigned exactly once in the constructor.
     */
    @NonNull
    public final EsfLinearlayoutItemView3 allFloorInputView;
    @NonNull
    public final RedButton btnNext;
    @NonNull
    public final EsfLinearlayoutItemView3 buildingInputView;
    /**
     * This is the only bound variable. When it is null, every value read in executeBindings falls
     * back to null or false, and clicks and typed text are dropped.
     */
    @Nullable
    private PublishHouseFirstStepFragmentVM mActivity;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView6 are chooser rows: they show cellName, address and
     * roomNo through setChooseText and get click callbacks, but no text watcher.
     */
    @NonNull
    private final EsfLinearlayoutItemView mboundView1;
    @NonNull
    private final EsfLinearlayoutItemView mboundView2;
    @NonNull
    private final EsfLinearlayoutItemView mboundView6;
    @NonNull
    public final EsfLinearlayoutItemView3 onFloorInputView;
    @NonNull
    public final EsfLinearlayoutItemView3 roomInputView;
    @NonNull
    public final EsfLinearlayoutItemView3 unitInputView;

    /**
     * Two-way path for total floor: when allFloorInputView's text changes, the current text is
     * read from the view and written into the view model with setTotalFloor. It is registered only
     * in the 0x400 block of executeBindings.
     */
    private InverseBindingListener allFloorInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presentationRequestGetText = EsfLinearlayoutItemView3.getText(allFloorInputView);
            // localize variables for thread safety
            PublishHouseFirstStepFragmentVM presentationRequest = mActivity;
            // presentationRequest != null
            boolean presentationRequestJavaLangObjectNull = (presentationRequest) != (null);

            // If no view model is set, the typed text is not stored anywhere and the view keeps it
            // alone.
            if (presentationRequestJavaLangObjectNull) {

                presentationRequest.setTotalFloor(presentationRequestGetText);
            }
        }
    };
    /**
     * Same pattern as the total-floor listener, but for buildingInputView, writing through
     * setBuilding.
     */
    private InverseBindingListener buildingInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presentationRequestGetText = EsfLinearlayoutItemView3.getText(buildingInputView);
            // localize variables for thread safety
            PublishHouseFirstStepFragmentVM presentationRequest = mActivity;
            // presentationRequest != null
            boolean presentationRequestJavaLangObjectNull = (presentationRequest) != (null);

            if (presentationRequestJavaLangObjectNull) {
                presentationRequest.setBuilding(presentationRequestGetText);
            }
        }
    };
    /**
     * Same pattern for onFloorInputView, writing through setOnFloor.
     */
    private InverseBindingListener onFloorInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presentationRequestGetText = EsfLinearlayoutItemView3.getText(onFloorInputView);
            // localize variables for thread safety
            PublishHouseFirstStepFragmentVM presentationRequest = mActivity;
            // presentationRequest != null
            boolean presentationRequestJavaLangObjectNull = (presentationRequest) != (null);

            if (presentationRequestJavaLangObjectNull) {

                presentationRequest.setOnFloor(presentationRequestGetText);
            }
        }
    };
    /**
     * Same pattern for roomInputView, writing through setRoomNo. This is the only input row that
     * gets a text watcher but no click listener.
     */
    private InverseBindingListener roomInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presentationRequestGetText = EsfLinearlayoutItemView3.getText(roomInputView);
            // localize variables for thread safety
            PublishHouseFirstStepFragmentVM presentationRequest = mActivity;
            // presentationRequest != null
            boolean presentationRequestJavaLangObjectNull = (presentationRequest) != (null);

            if (presentationRequestJavaLangObjectNull) {


                presentationRequest.setRoomNo(presentationRequestGetText);
            }
        }
    };
    /**
     * Same pattern for unitInputView, writing through setUnit.
     */
    private InverseBindingListener unitInputViewitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presentationRequestGetText = EsfLinearlayoutItemView3.getText(unitInputView);
            // localize variables for thread safety
            PublishHouseFirstStepFragmentVM presentationRequest = mActivity;
            // presentationRequest != null
            boolean presentationRequestJavaLangObjectNull = (presentationRequest) != (null);

            if (presentationRequestJavaLangObjectNull) {


                presentationRequest.setUnit(presentationRequestGetText);
            }
        }
    };
    /**
     * Each callback wraps this binding with a source id from 1 to 8. The id, not the field name,
     * picks the branch in _internalCallbackOnClick. For example, mCallback158 carries id 3 and is
     * attached to buildingInputView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    /**
     * Bit meanings: 0x1 means the view model was replaced or announced a change to all its
     * properties; 0x2 through 0x200 each stand for one property, as mapped in onChangeActivity;
     * 0x400 means a full rebind that also attaches listeners. The initial -1L is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentPublishHouseFirstStepFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observable slots; only slot 0 is used, by
        // updateRegistration in setActivity.
        super(bindingComponent, root, 1);
        // The result is indexed by binding tag: 0 is the root, 1 and 2 are the cell and address
        // rows, 3 building, 4 unit, 5 room, 6 the room chooser row, 7 floor, 8 total floor and 9
        // the next button.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.allFloorInputView = (EsfLinearlayoutItemView3) bindings[8];
        // Once the views have been located, their binding tags are no longer needed, so each one
        // is cleared.
        this.allFloorInputView.setTag(null);
        this.btnNext = (RedButton) bindings[9];
        this.btnNext.setTag(null);
        this.buildingInputView = (EsfLinearlayoutItemView3) bindings[3];
        this.buildingInputView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EsfLinearlayoutItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EsfLinearlayoutItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (EsfLinearlayoutItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.onFloorInputView = (EsfLinearlayoutItemView3) bindings[7];
        this.onFloorInputView.setTag(null);
        this.roomInputView = (EsfLinearlayoutItemView3) bindings[5];
        this.roomInputView.setTag(null);
        this.unitInputView = (EsfLinearlayoutItemView3) bindings[4];
        this.unitInputView.setTag(null);
        // Links the root view back to this binding so the library can find the binding from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback158 = new OnClickListener(this, 3);
        mCallback162 = new OnClickListener(this, 7);
        mCallback159 = new OnClickListener(this, 4);
        mCallback163 = new OnClickListener(this, 8);
        mCallback156 = new OnClickListener(this, 1);
        mCallback160 = new OnClickListener(this, 5);
        mCallback157 = new OnClickListener(this, 2);
        mCallback161 = new OnClickListener(this, 6);
        // Must run after the views and callbacks are assigned, because the first executeBindings
        // pass attaches those callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, and every mask tested in executeBindings includes that bit. For
            // example, 0x411 & 0x400 is not zero, so the first pass reads every value and attaches
            // every listener. Assigning rather than OR-ing drops no work, since 0x400 already
            // covers every block.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone property bit such as 0x20, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5: activity
        if (5 == variableId) {
            setActivity((PublishHouseFirstStepFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Makes slot 0 observe the new view model in place of the old one, so later property changes
     * reach onFieldChange with localFieldId 0. It then sets bit 0x1, which every value mask
     * contains, and notifies listeners of this binding about property 5. With null, the next pass
     * shows null texts, a disabled button, editable rows, roomInputView visible and mboundView6
     * gone.
     */
    public void setActivity(@Nullable PublishHouseFirstStepFragmentVM Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Sets only 0x1, not 0x400, so values are re-read but listeners are not attached again.
        super.requestRebind();
    }

    @Nullable
    public PublishHouseFirstStepFragmentVM getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((PublishHouseFirstStepFragmentVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(PublishHouseFirstStepFragmentVM Activity, int fieldId) {
        // Field id 0 stands for every property at once, so it sets 0x1 and all values are re-read.
        // Each other recognised id sets only its own bit, and an unrecognised id returns false
        // without marking anything.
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
        } else if (fieldId == 688) {
            // unit
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 567) {
            // roomNo
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 447) {
            // onFloor
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 679) {
            // totalFloor
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 78) {
            // canPost
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityBuilding = null;
        java.lang.String activityTotalFloor = null;
        int activityLockedViewVISIBLEViewGONE = 0;
        int activityLockedViewGONEViewVISIBLE = 0;
        java.lang.String activityCellName = null;
        java.lang.String activityAddress = null;
        java.lang.String activityRoomNo = null;
        java.lang.String activityOnFloor = null;
        java.lang.String activityUnit = null;
        boolean activityBOOLEANIsCanPost = false;
        // localize variables for thread safety
        // activity.isCanPost()
        boolean activityBOOLEANIsCanPost1 = false;
        // !(activityLocked)
        boolean notActivityLocked = false;
        // activity.totalFloor
        java.lang.String activityTotalFloor1 = null;
        // activity.roomNo
        java.lang.String activityRoomNo1 = null;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity.unit
        java.lang.String activityUnit1 = null;
        // activity.address
        java.lang.String activityAddress1 = null;
        // activity
        PublishHouseFirstStepFragmentVM activity = mActivity;
        // activity.cellName
        java.lang.String activityCellName1 = null;
        // activity.building
        java.lang.String activityBuilding1 = null;
        // activity.onFloor
        java.lang.String activityOnFloor1 = null;
        // activity.isLocked()
        boolean activityLocked1 = false;

        // 0x7ff covers the eleven bits 0x1 through 0x400. If any of them is set, at least one
        // value below has to be read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Worked example: 0x411 is 0x400, 0x10 and 0x1 together. If only unit changed,
            // dirtyFlags is 0x20, so 0x411 & 0x20 is 0 and building is skipped, while 0x421 & 0x20
            // is 0x20, so unit is read and pushed.
            if (((dirtyFlags & 0x411L) != 0)) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.building
                    activityBuilding1 = activity.getBuilding();
                }
                // read activity != null ? activity.building : null
                activityBuilding = ((activityJavaLangObjectNull) ? (activityBuilding1) : (null));
            }
            // locked drives three derived values: editability as its negation, and two
            // visibilities that are always opposite, so exactly one of mboundView6 and
            // roomInputView is visible.
            if ((dirtyFlags & 0x409L) != 0) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.isLocked()
                    activityLocked1 = activity.isLocked();
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    if (activityLocked1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read !(activityLocked)
                notActivityLocked = !(activityLocked1);

                // read activityLocked ? View.VISIBLE : View.GONE
                activityLockedViewVISIBLEViewGONE = ((activityLocked1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read activityLocked ? View.GONE : View.VISIBLE
                activityLockedViewGONEViewVISIBLE = ((activityLocked1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x421L) != 0)) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.unit
                    activityUnit1 = activity.getUnit();
                }
                // read activity != null ? activity.unit : null
                activityUnit = ((activityJavaLangObjectNull) ? (activityUnit1) : (null));
            }
            // With no view model, canPost falls back to false, so btnNext ends up disabled.
            if (((dirtyFlags & 0x601L) != 0)) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.isCanPost()
                    activityBOOLEANIsCanPost1 = activity.isCanPost();
                }
                // read activity != null ? activity.isCanPost() : false
                activityBOOLEANIsCanPost = ((activityJavaLangObjectNull) ? (activityBOOLEANIsCanPost1) : (false));
            }
            if (((dirtyFlags & 0x405L) != 0)) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.address
                    activityAddress1 = activity.getAddress();
                }
                // read activity != null ? activity.address : null
                activityAddress = ((activityJavaLangObjectNull) ? (activityAddress1) : (null));
            }
            if (((dirtyFlags & 0x481L) != 0)) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.onFloor
                    activityOnFloor1 = activity.getOnFloor();
                }
                // read activity != null ? activity.onFloor : null
                activityOnFloor = ((activityJavaLangObjectNull) ? (activityOnFloor1) : (null));
            }
            if (((dirtyFlags & 0x441L) != 0)) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.roomNo
                    activityRoomNo1 = activity.getRoomNo();
                }
                // read activity != null ? activity.roomNo : null
                activityRoomNo = ((activityJavaLangObjectNull) ? (activityRoomNo1) : (null));
            }
            if (((dirtyFlags & 0x403L) != 0)) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.cellName
                    activityCellName1 = activity.getCellName();
                }
                // read activity != null ? activity.cellName : null
                activityCellName = ((activityJavaLangObjectNull) ? (activityCellName1) : (null));
            }
            if (((dirtyFlags & 0x501L) != 0)) {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.totalFloor
                    activityTotalFloor1 = activity.getTotalFloor();
                }
                // read activity != null ? activity.totalFloor : null
                activityTotalFloor = ((activityJavaLangObjectNull) ? (activityTotalFloor1) : (null));
            }
        }
        // Each write block below tests the same mask as the block that computed its value, so a
        // default that was never read is never pushed. This block runs only on a full rebind and
        // attaches the click callbacks and the inverse text listeners.
        if ((dirtyFlags & 0x400L) != 0) {

            // The three text callbacks are null, so each text watcher reports only through the
            // inverse listener passed last.
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged) null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = (TextViewBindingAdapter.OnTextChanged) null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged) null;

            this.allFloorInputView.setOnClickListener(mCallback162);
            EsfLinearlayoutItemView3.setTextWatcher(this.allFloorInputView, beforeTextChanged, onTextChanged, afterTextChanged, allFloorInputViewitem3TextAttrChanged);

            this.btnNext.setOnClickListener(mCallback163);
            this.buildingInputView.setOnClickListener(mCallback158);
            EsfLinearlayoutItemView3.setTextWatcher(this.buildingInputView, beforeTextChanged, onTextChanged, afterTextChanged, buildingInputViewitem3TextAttrChanged);

            this.mboundView1.setOnClickListener(mCallback156);
            this.mboundView2.setOnClickListener(mCallback157);
            this.mboundView6.setOnClickListener(mCallback160);
            this.onFloorInputView.setOnClickListener(mCallback161);
            EsfLinearlayoutItemView3.setTextWatcher(this.onFloorInputView, beforeTextChanged, onTextChanged, afterTextChanged, onFloorInputViewitem3TextAttrChanged);

            EsfLinearlayoutItemView3.setTextWatcher(this.roomInputView, beforeTextChanged, onTextChanged, afterTextChanged, roomInputViewitem3TextAttrChanged);

            this.unitInputView.setOnClickListener(mCallback159);
            EsfLinearlayoutItemView3.setTextWatcher(this.unitInputView, beforeTextChanged, onTextChanged, afterTextChanged, unitInputViewitem3TextAttrChanged);

        }
        // When locked, the four remaining input rows become read-only, roomInputView is hidden and
        // the room number appears in mboundView6 as a chooser instead; when unlocked, the reverse
        // holds.
        if ((dirtyFlags & 0x409L) != 0) {

            EsfLinearlayoutItemView3.setCanEdit(this.allFloorInputView, notActivityLocked);
            EsfLinearlayoutItemView3.setCanEdit(this.buildingInputView, notActivityLocked);
            this.mboundView6.setVisibility(activityLockedViewVISIBLEViewGONE);
            EsfLinearlayoutItemView3.setCanEdit(this.onFloorInputView, notActivityLocked);
            this.roomInputView.setVisibility(activityLockedViewGONEViewVISIBLE);
            EsfLinearlayoutItemView3.setCanEdit(this.roomInputView, notActivityLocked);
            EsfLinearlayoutItemView3.setCanEdit(this.unitInputView, notActivityLocked);
        }
        // Pushes totalFloor into allFloorInputView when the view model was replaced, totalFloor
        // changed, or a full rebind is running.
        if ((dirtyFlags & 0x501L) != 0) {

            EsfLinearlayoutItemView3.setText(this.allFloorInputView, activityTotalFloor);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Enabled state follows canPost, with bit 0x200 for the property.
            this.btnNext.setEnabled(activityBOOLEANIsCanPost);
        }
        // Pushes building into buildingInputView, with bit 0x10 for the property.
        if ((dirtyFlags & 0x411L) != 0) {

            EsfLinearlayoutItemView3.setText(this.buildingInputView, activityBuilding);
        }
        // The cell name is shown as chooser text on the first row, with bit 0x2.
        if ((dirtyFlags & 0x403L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.mboundView1, activityCellName);
        }
        // The address is shown as chooser text on the second row, with bit 0x4.
        if ((dirtyFlags & 0x405L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.mboundView2, activityAddress);
        }
        // roomNo is written to both the chooser row and the input row; the locked flag decides
        // which of the two is visible.
        if ((dirtyFlags & 0x441L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.mboundView6, activityRoomNo);
            EsfLinearlayoutItemView3.setText(this.roomInputView, activityRoomNo);
        }
        // Pushes onFloor into onFloorInputView, with bit 0x80.
        if ((dirtyFlags & 0x481L) != 0) {

            EsfLinearlayoutItemView3.setText(this.onFloorInputView, activityOnFloor);
        }
        // Pushes unit into unitInputView, with bit 0x20.
        if ((dirtyFlags & 0x421L) != 0) {

            EsfLinearlayoutItemView3.setText(this.unitInputView, activityUnit);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        PublishHouseFirstStepFragmentVM _activity = mActivity;
        activityJavaLangObjectNull = (_activity) != (null);


        // Mapping: 1 is the cell row, 2 the address row, 3 building, 4 unit, 5 the room chooser
        // row, 6 floor, 7 total floor and 8 the next button. So ids 3 and 4 share
        // onChooseBuildingUnitClick, and 5, 6 and 7 share onChooseRoomFloorClick.
        switch (sourceId) {
            case 3: {
                if (activityJavaLangObjectNull) {
                    _activity.onChooseBuildingUnitClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (activityJavaLangObjectNull) {
                    _activity.onChooseRoomFloorClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (activityJavaLangObjectNull) {
                    _activity.onChooseBuildingUnitClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (activityJavaLangObjectNull) {
                    _activity.onConfirmClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (activityJavaLangObjectNull) {
                    _activity.onChooseCellClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (activityJavaLangObjectNull) {
                    _activity.onChooseRoomFloorClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (activityJavaLangObjectNull) {
                    _activity.onChooseAddressClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (activityJavaLangObjectNull) {
                    _activity.onChooseRoomFloorClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentPublishHouseFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublishHouseFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout under the given parent through DataBindingUtil, which also creates
        // this binding for the inflated root.
        return (FragmentPublishHouseFirstStepFragmentBinding) DataBindingUtil.<FragmentPublishHouseFirstStepFragmentBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.fragment_publish_house_first_step_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPublishHouseFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and hands off to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublishHouseFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.fragment_publish_house_first_step_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPublishHouseFirstStepFragmentBinding bind(@NonNull View view) {
        // Uses the default binding component and hands off to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublishHouseFirstStepFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other view, or a view with a null tag, throws
        // a RuntimeException naming the tag it found.
        if (!"layout/fragment_publish_house_first_step_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPublishHouseFirstStepFragmentBinding(bindingComponent, view);
    }

}
