/*
 * Keeps a customer-info edit screen in step with an EsfCustomerInfoEditActivityVM, in both
 * directions. The constructor pulls 25 views out of the inflated layout, builds ten numbered click
 * wrappers and marks everything dirty. Change notices from the view model set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the affected properties, and pushes
 * them into text, visibility, checked and enabled state. Edits to the phone, name and note fields
 * and to the sex radio group go back through inverse listeners into the view model's setters.
 * Clicks arrive at _internalCallbackOnClick by source id and are passed to the view model or its
 * listeners object.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoEditActivityVM;

/**
 * Implementing OnClickListener.Listener lets all ten OnClickListener wrappers share one dispatch
 * method, _internalCallbackOnClick, keyed by the small integer each wrapper was built with.
 */
public class EsfActivityEditCustomerInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Slot 3 of the bindings array. Its text tracks phoneNum in both directions, and it is enabled
     * only while isCreatingNewOne is true.
     */
    @NonNull
    public final EditText etPhone;
    /**
     * Slot 0, the root layout. Apart from clearing its tag in the constructor, no binding touches
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * 联系人姓名
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Container shown only when mainIntention is non-empty, and set to GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Displays mainIntention, inside the container that is hidden when that text is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Clicking goes through mCallback148 (source id 7) to the listeners' onIntentionCellClick.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * 意向楼盘
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Displays intentCells. The mboundView13 container around it is GONE when that text is null or
     * empty.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Clicking goes through mCallback149 (source id 8) to the listeners' onIntentionProjectClick.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Container visible only when intentProjects is non-empty. mboundView17 inside it shows the
     * text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Displays intentProjects.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Clicking goes through mCallback150 (source id 9) to the listeners' onMoreInfoClick.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * 其他信息
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Visible only when isCreatingNewOne is true. A click goes through mCallback142 (source id 1)
     * to onAddFromContactClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Displays moreInfo. Its mboundView19 container is hidden when that text is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * 备注
     */
    @NonNull
    private final android.widget.EditText mboundView21;
    /**
     * 确定按钮
     */
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton mboundView22;
    /**
     * 性别
     */
    @NonNull
    private final android.widget.RadioGroup mboundView4;
    /**
     * Shows levelName. A click goes through mCallback143 (source id 2) to the view model's
     * onLevelClick.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Checked state mirrors isIntentionForNewHouse. A click calls onIntentionTagSelect with index
     * 1.
     */
    @NonNull
    private final android.widget.CheckedTextView mboundView6;
    /**
     * Checked state mirrors isIntentionForOwnedHouse. A click calls onIntentionTagSelect with
     * index 2.
     */
    @NonNull
    private final android.widget.CheckedTextView mboundView7;
    /**
     * Checked state mirrors isIntentionForRent. A click calls onIntentionTagSelect with index 0.
     */
    @NonNull
    private final android.widget.CheckedTextView mboundView8;
    /**
     * Clicking goes through mCallback147 (source id 6) to the listeners' onMainIntentionClick.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * 性别：女
     */
    @NonNull
    public final android.widget.RadioButton rbSexFemale;
    /**
     * 性别：男
     */
    @NonNull
    public final android.widget.RadioButton rbSexMale;
    /**
     * The numbers in these ten field names do not equal the source ids. Each id is the name's
     * number minus 141, so mCallback148 carries id 7 and mCallback142 carries id 1. Look up the id
     * in the constructor, not in the name, before editing the switch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    /**
     * The single bound variable, possibly null. Every reader copies it into a local and
     * null-checks it. With no view model, bindings write null text, false, 0 and GONE, and clicks
     * and edits do nothing.
     */
    @Nullable
    private EsfCustomerInfoEditActivityVM mActivity;
    /**
     * Attached to etPhone as a text watcher on a full rebind. On each text change it reads the
     * field's current string and hands it to setPhoneNum.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.phoneNum
            //         is activity.setPhoneNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // activity
            EsfCustomerInfoEditActivityVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            // mActivity is read when the event fires, not when the watcher is attached. A view
            // model set later through setActivity therefore receives edits without re-attaching
            // the watcher.
            activityJavaLangObjectNull = (activity) != (null);
            // Edits made while no view model is bound are dropped, not stored.
            if (activityJavaLangObjectNull) {




                activity.setPhoneNum(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the mboundView1 field: each text change is sent to setName on whichever
     * view model is bound at that moment.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.name
            //         is activity.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // activity
            EsfCustomerInfoEditActivityVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the note field mboundView21: each text change goes to setNote, and is
     * ignored while no view model is bound.
     */
    private InverseBindingListener mboundView21androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.note
            //         is activity.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView21);
            // localize variables for thread safety
            // activity
            EsfCustomerInfoEditActivityVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setNote(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Fires when the radio group's selection changes and passes getCheckedRadioButtonId to
     * setCheckedSexId. That id is -1 when no button is checked, so the view model can receive -1.
     */
    private InverseBindingListener mboundView4androidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.checkedSexId
            //         is activity.setCheckedSexId((int) callbackArg_0)
            int callbackArg_0 = mboundView4.getCheckedRadioButtonId();
            // localize variables for thread safety
            // activity
            EsfCustomerInfoEditActivityVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setCheckedSexId(((int) callbackArg_0));
            }
        }
    };
    /**
     * Bit set guarded by synchronized(this). Bit 0x1 means the view model was replaced or all its
     * properties changed. Bits 0x2 through 0x2000 each stand for one property, in the order of
     * onChangeActivity. Bit 0x4000 means a full rebind. Starting at -1 sets every bit, and the
     * constructor's invalidateAll then narrows this to 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id, not by binding tag, with the slot each fills in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two radio buttons go to slots 23 and 24, just past the tagged views in slots 0 to
        // 22.
        sViewsWithIds.put(R.id.rb_sex_female, 23);
        sViewsWithIds.put(R.id.rb_sex_male, 24);
    }

    /**
     * Builds the binding over an already inflated root. The 1 passed to super is the number of
     * observable slots, and slot 0 holds the view model.
     */
    public EsfActivityEditCustomerInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 25 is the total slot count, 0 through 24. A view whose class differs from the cast that
        // follows fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.etPhone = (android.widget.EditText) bindings[3];
        // Clearing each binding tag once its view is captured leaves the tag free for other use.
        // The two radio buttons, found by id, skip this step.
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.EditText) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.widget.RadioGroup) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckedTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckedTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rbSexFemale = (android.widget.RadioButton) bindings[23];
        this.rbSexMale = (android.widget.RadioButton) bindings[24];
        // Ties the root view to this binding instance before any listener is made.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 7);
        mCallback149 = new OnClickListener(this, 8);
        mCallback146 = new OnClickListener(this, 5);
        mCallback150 = new OnClickListener(this, 9);
        mCallback147 = new OnClickListener(this, 6);
        mCallback151 = new OnClickListener(this, 10);
        mCallback144 = new OnClickListener(this, 3);
        mCallback145 = new OnClickListener(this, 4);
        mCallback142 = new OnClickListener(this, 1);
        mCallback143 = new OnClickListener(this, 2);
        // Schedules the first pass with the full-rebind bit, so that pass reads every property and
        // attaches every listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4000. Every mask in executeBindings includes 0x4000, so the next
     * pass re-reads all properties and re-attaches watchers and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit, including a lone 0x1 from setActivity, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5, named activity here, is accepted. Any other id returns false without
     * throwing, so the caller can tell the variable was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of "activity"
        if (5 == variableId) {
            setActivity((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoEditActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the observed object in slot 0, so change notices come from the new view model and stop
     * coming from the old one. It then sets 0x1, which every property mask contains, so all values
     * are re-read. 0x4000 is not set, so listeners are not re-attached; they already read
     * mActivity at event time.
     */
    public void setActivity(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoEditActivityVM Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change of variable 5 to anyone observing this binding itself.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoEditActivityVM getActivity() {
        return mActivity;
    }

    /**
     * Slot 0 is the only observed slot. A true result from onChangeActivity means a dirty bit was
     * set and a rebind is wanted, while false leaves the binding alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoEditActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the view model to one dirty bit. Id 0 means every property changed
     * and maps to 0x1. For example, phoneNum (504) sets 0x8, and only the 0x4009 mask contains it,
     * so just etPhone's text is rewritten. Ids not listed return false and cause no rebind.
     */
    private boolean onChangeActivity(EsfCustomerInfoEditActivityVM activity, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // creatingNewOne
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // phoneNum
        else if (fieldId == 504) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // checkedSexId
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // levelName
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // intentionForNewHouse
        else if (fieldId == 320) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // intentionForOwnedHouse
        else if (fieldId == 321) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // intentionForRent
        else if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // mainIntention
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // intentCells
        else if (fieldId == 315) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // intentProjects
        else if (fieldId == 316) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // moreInfo
        else if (fieldId == 421) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // note
        else if (fieldId == 434) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the queued work in two phases: first it reads the view model properties whose bits are
     * set, then it writes to the views guarded by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets a fresh bit for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainIntention = null;
        int isCreatingNewOneInt0View0 = 0;
        boolean isIntentionForRent = false;
        java.lang.String activityPhoneNum = null;
        boolean isCreatingNewOne = false;
        int intentionCellsInt0View13 = 0;
        java.lang.String moreInfo = null;
        boolean isIntentionForNewHouse = false;
        boolean isIntentionForOwnedHouse = false;
        java.lang.String note = null;
        int moreInfoInt0View19 = 0;
        java.lang.String levelName = null;
        java.lang.String intentProjects = null;
        int checkedSexId = 0;
        java.lang.String name = null;
        boolean mainIntentionInt6 = false;
        int mainIntentionInt0View10 = 0;
        // Read once into a local, so every property in this pass comes from the same view model
        // even if setActivity runs meanwhile.
        com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoEditActivityVM activity = mActivity;
        int intentProjectsInt0View16 = 0;
        java.lang.String intentCells = null;

        // 0x7fff covers all fifteen stored bits. If none is set, nothing is read, and every write
        // block below fails its mask as well.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask is the property's own bit ORed with 0x1 (view model replaced) and 0x4000
            // (full rebind). Here 0x4003 is 0x4000 | 0x2 (name) | 0x1.
            if ((dirtyFlags & 0x4003L) != 0) {

                    if (activity != null) {
                        // read activity.name
                        name = activity.getName();
                    }
            }
            // mainIntention drives both its text and its container's visibility. TextUtils.isEmpty
            // treats null and "" alike, so a missing view model gives GONE.
            if ((dirtyFlags & 0x4201L) != 0) {

                    if (activity != null) {
                        // read activity.mainIntention
                        mainIntention = activity.getMainIntention();
                    }


                    // read !TextUtils.isEmpty(activity.mainIntention)
                    mainIntentionInt6 = !TextUtils.isEmpty(mainIntention);
                // These branch bits are set only on the local copy. mDirtyFlags is not touched, so
                // they vanish when the method returns.
                if((dirtyFlags & 0x4201L) != 0) {
                    if(mainIntentionInt6) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read mainIntentionInt6 ? View.VISIBLE : View.GONE
                    mainIntentionInt0View10 = ((mainIntentionInt6) ? (View.VISIBLE) : (View.GONE));
            }
            // One flag drives two outputs: whether etPhone is enabled and whether mboundView2 is
            // shown. With no view model it is false, so the field is disabled and the row is GONE.
            if ((dirtyFlags & 0x4005L) != 0) {

                    if (activity != null) {
                        // read activity.isCreatingNewOne
                        isCreatingNewOne = activity.isCreatingNewOne();
                    }
                if((dirtyFlags & 0x4005L) != 0) {
                    if(isCreatingNewOne) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read isCreatingNewOne ? View.VISIBLE : View.GONE
                    isCreatingNewOneInt0View0 = ((isCreatingNewOne) ? (View.VISIBLE) : (View.GONE));
            }
            // Defaults to 0 when no view model is bound, and that 0 is passed to setCheckedButton
            // below.
            if ((dirtyFlags & 0x4011L) != 0) {

                    if (activity != null) {
                        // read activity.checkedSexId
                        checkedSexId = activity.getCheckedSexId();
                    }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                    if (activity != null) {
                        // read activity.phoneNum
                        activityPhoneNum = activity.getPhoneNum();
                    }
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                    if (activity != null) {
                        // read activity.isIntentionForNewHouse
                        isIntentionForNewHouse = activity.isIntentionForNewHouse();
                    }
            }
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (activity != null) {
                        // read activity.isIntentionForOwnedHouse
                        isIntentionForOwnedHouse = activity.isIntentionForOwnedHouse();
                    }
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                    if (activity != null) {
                        // read activity.isIntentionForRent
                        isIntentionForRent = activity.isIntentionForRent();
                    }
            }
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (activity != null) {
                        // read activity.levelName
                        levelName = activity.getLevelName();
                    }
            }
            // 0x6001 combines 0x4000, note's own bit 0x2000, and 0x1.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (activity != null) {
                        // read activity.note
                        note = activity.getNote();
                    }
            }
            // Same empty test as mainIntention. An intentCells value of "" or null hides
            // mboundView13 and writes null or empty text into mboundView14.
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (activity != null) {
                        // read activity.intentCells
                        intentCells = activity.getIntentCells();
                    }


                    // read !TextUtils.isEmpty(activity.intentCells)
                    boolean intentionCellsInt6 = !TextUtils.isEmpty(intentCells);
                if((dirtyFlags & 0x4401L) != 0) {
                    if(intentionCellsInt6) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read intentionCellsInt6 ? View.VISIBLE : View.GONE
                    intentionCellsInt0View13 = ((intentionCellsInt6) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1000 is moreInfo's bit. Empty or null moreInfo makes mboundView19 GONE.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (activity != null) {
                        // read activity.moreInfo
                        moreInfo = activity.getMoreInfo();
                    }


                    // read !TextUtils.isEmpty(activity.moreInfo)
                    boolean moreInfoInt6 = !TextUtils.isEmpty(moreInfo);
                if((dirtyFlags & 0x5001L) != 0) {
                    if(moreInfoInt6) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read moreInfoInt6 ? View.VISIBLE : View.GONE
                    moreInfoInt0View19 = ((moreInfoInt6) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x800 is intentProjects' bit. Empty or null intentProjects makes mboundView16 GONE.
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (activity != null) {
                        // read activity.intentProjects
                        intentProjects = activity.getIntentProjects();
                    }


                    // read !TextUtils.isEmpty(activity.intentProjects)
                    boolean intentProjectsInt6 = !TextUtils.isEmpty(intentProjects);
                if((dirtyFlags & 0x4801L) != 0) {
                    if(intentProjectsInt6) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read intentProjectsInt6 ? View.VISIBLE : View.GONE
                    intentProjectsInt0View16 = ((intentProjectsInt6) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Shares the 0x4005 mask with the read above, so isCreatingNewOne and its visibility value
        // are fresh whenever this runs.
        if ((dirtyFlags & 0x4005L) != 0) {

            this.etPhone.setEnabled(isCreatingNewOne);
            this.mboundView2.setVisibility(isCreatingNewOneInt0View0);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, activityPhoneNum);
        }
        // Only 0x4000, set by invalidateAll, reaches here. A view-model swap alone (0x1) does not
        // re-attach watchers or click listeners, and none is needed because each listener looks up
        // mActivity when it fires.
        if ((dirtyFlags & 0x4000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback148);
            this.mboundView15.setOnClickListener(mCallback149);
            this.mboundView18.setOnClickListener(mCallback150);
            this.mboundView2.setOnClickListener(mCallback142);
            TextViewBindingAdapter.setTextWatcher(this.mboundView21, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView21androidTextAttrChanged);
            this.mboundView22.setOnClickListener(mCallback151);
            // The checked-change listener is null, so the inverse listener is the only handler
            // here for changes in the group's selection.
            RadioGroupBindingAdapter.setListeners(this.mboundView4, (RadioGroup.OnCheckedChangeListener)null, mboundView4androidCheckedButtonAttrChanged);
            this.mboundView5.setOnClickListener(mCallback143);
            this.mboundView6.setOnClickListener(mCallback144);
            this.mboundView7.setOnClickListener(mCallback145);
            this.mboundView8.setOnClickListener(mCallback146);
            this.mboundView9.setOnClickListener(mCallback147);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // Visibility and text are written together from values computed under the same mask.
        if ((dirtyFlags & 0x4201L) != 0) {

            this.mboundView10.setVisibility(mainIntentionInt0View10);
            TextViewBindingAdapter.setText(this.mboundView11, mainIntention);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            this.mboundView13.setVisibility(intentionCellsInt0View13);
            TextViewBindingAdapter.setText(this.mboundView14, intentCells);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            this.mboundView16.setVisibility(intentProjectsInt0View16);
            TextViewBindingAdapter.setText(this.mboundView17, intentProjects);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            this.mboundView19.setVisibility(moreInfoInt0View19);
            TextViewBindingAdapter.setText(this.mboundView20, moreInfo);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView21, note);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            // Takes the id from the view model as is. If it matches neither radio button, the
            // group is not given a matching button.
            RadioGroupBindingAdapter.setCheckedButton(this.mboundView4, checkedSexId);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, levelName);
        }
        // The three intention toggles are written only from their own flags. Clicking them calls
        // onIntentionTagSelect, and they change only when the view model reports a new value.
        if ((dirtyFlags & 0x4041L) != 0) {

            this.mboundView6.setChecked(isIntentionForNewHouse);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            this.mboundView7.setChecked(isIntentionForOwnedHouse);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            this.mboundView8.setChecked(isIntentionForRent);
        }
    }
    /**
     * Receives the source id of the wrapper that was clicked, plus the clicked view. Ids 2 to 5
     * call the view model directly; ids 1 and 6 to 10 go to the object returned by getListeners.
     * If the view model or that object is null, the click is ignored. An id outside 1 to 10
     * matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity.listeners
        EsfCustomerInfoEditActivityVM.EditCustomerInfoClickListener activityListeners = null;
        // activity.listeners != null
        boolean activityListenersJavaLangObjectNull = false;
        // activity
        EsfCustomerInfoEditActivityVM activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                        // getListeners is called on every click, so a listeners object replaced on
                        // the view model takes effect at once.
                        activityListeners = activity.getListeners();

                    activityListenersJavaLangObjectNull = (activityListeners) != (null);
                    if (activityListenersJavaLangObjectNull) {



                        activityListeners.onAddFromContactClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onLevelClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {





                    // The index passed does not follow view order: mboundView6 sends 1,
                    // mboundView7 sends 2, mboundView8 sends 0.
                    activity.onIntentionTagSelect(callbackArg_0, 1);
                }
                break;
            }
            case 4: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onIntentionTagSelect(callbackArg_0, 2);
                }
                break;
            }
            case 5: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onIntentionTagSelect(callbackArg_0, 0);
                }
                break;
            }
            case 6: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                        activityListeners = activity.getListeners();

                    activityListenersJavaLangObjectNull = (activityListeners) != (null);
                    if (activityListenersJavaLangObjectNull) {



                        activityListeners.onMainIntentionClick(callbackArg_0);
                    }
                }
                break;
            }
            case 7: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                        activityListeners = activity.getListeners();

                    activityListenersJavaLangObjectNull = (activityListeners) != (null);
                    if (activityListenersJavaLangObjectNull) {



                        activityListeners.onIntentionCellClick(callbackArg_0);
                    }
                }
                break;
            }
            case 8: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                        activityListeners = activity.getListeners();

                    activityListenersJavaLangObjectNull = (activityListeners) != (null);
                    if (activityListenersJavaLangObjectNull) {



                        activityListeners.onIntentionProjectClick(callbackArg_0);
                    }
                }
                break;
            }
            case 9: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                        activityListeners = activity.getListeners();

                    activityListenersJavaLangObjectNull = (activityListeners) != (null);
                    if (activityListenersJavaLangObjectNull) {



                        activityListeners.onMoreInfoClick(callbackArg_0);
                    }
                }
                break;
            }
            case 10: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                        activityListeners = activity.getListeners();

                    activityListenersJavaLangObjectNull = (activityListeners) != (null);
                    if (activityListenersJavaLangObjectNull) {



                        // Source id 10 belongs to mCallback151, the button mboundView22.
                        activityListeners.onSaveButtonClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    @NonNull
    public static EsfActivityEditCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityEditCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout under the given parent and returns the binding built for its root.
        return (EsfActivityEditCustomerInfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.esf_activity_edit_customer_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityEditCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityEditCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then runs the tag check in bind before
        // constructing.
        return bind(inflater.inflate(R.layout.esf_activity_edit_customer_info, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityEditCustomerInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityEditCustomerInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this exact layout carries this tag string. Any other view, or
        // a view whose tag has been changed, is rejected before construction, and the exception
        // message includes the tag that was found.
        if (!"layout/esf_activity_edit_customer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityEditCustomerInfoBinding(bindingComponent, view);
    }
}
