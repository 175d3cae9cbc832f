/*
 * Binds a view-model of type EsfWorkStationHeadVm to a header layout of 38 views. It pushes the
 * model's title date, a showType code and six count strings into text views and visibilities, and
 * routes nine click targets and one text edit back to the model. Changes arrive through setObj or
 * through property notifications, which onFieldChange turns into bits in mDirtyFlags.
 * requestRebind then leads to executeBindings, which snapshots and clears those bits and updates
 * only the views whose mask matches. The constructor must end with invalidateAll so that the first
 * pass attaches listeners and fonts. obj may stay null: texts are then null, the zero-count
 * markers are GONE and clicks do nothing.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

/**
 * The class is also the OnClickListener.Listener for all nine click wrappers, which forward to
 * _internalCallbackOnClick with their source id.
 */
public class EsfWorkStationItemHeadBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by resource id and valued by their
     * slot in the bindings array. Slots 32 to 37 follow the tagged slots 0 to 31, which is why
     * mapBindings is asked for 38 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.week_month_radio_group, 32);
        sViewsWithIds.put(R.id.radio_week, 33);
        sViewsWithIds.put(R.id.radio_month, 34);
        sViewsWithIds.put(R.id.v_title_line, 35);
        sViewsWithIds.put(R.id.textView3, 36);
        sViewsWithIds.put(R.id.marquee_viewFlipper, 37);
    }
    // views
    @NonNull
    public final android.widget.ViewFlipper marqueeViewFlipper;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.RadioButton radioMonth;
    @NonNull
    public final android.widget.RadioButton radioWeek;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView tvAddPrivateCustomer;
    @NonNull
    public final android.widget.TextView tvPostHouse;
    @NonNull
    public final android.view.View vTitleLine;
    @NonNull
    public final android.widget.RadioGroup weekMonthRadioGroup;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm mObj;
    /**
     * Reverse path for the title text: whenever mboundView1's text changes, the current string is
     * read back and written through obj.setTitleDate, so the model follows user edits. With no
     * model bound, the change is dropped. If the model then notifies titleDate (665), the rebind
     * calls setText with the same string, and TextViewBindingAdapter.setText skips text that is
     * already equal.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of obj.titleDate
            //         is obj.setTitleDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // obj
            com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm obj = mObj;
            // obj != null
            boolean objJavaLangObjectNull = false;



            // mObj is copied into a local first, so a concurrent setObj cannot swap it between the
            // null check and the call.
            objJavaLangObjectNull = (obj) != (null);
            if (objJavaLangObjectNull) {




                obj.setTitleDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits of pending work: 0x1 obj replaced or fully changed, 0x2 titleDate, 0x4 showType, 0x8
     * houseDevCnt, 0x10 houseCheckRealCnt, 0x20 followHouseCnt, 0x40 custDevCnt, 0x80
     * guideCustCnt, 0x100 followCustCnt, 0x200 full rebind including listener setup. It starts at
     * -1 (all bits) until the constructor's invalidateAll sets it to 0x200. Every access is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Click wrappers created once in the constructor. Each carries a source id, from 1 for
     * mCallback36 up to 9 for mCallback44, and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * Normally reached through bind, which checks the root tag first.
     */
    public EsfWorkStationItemHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable fields this binding tracks. obj is field 0, matching
        // updateRegistration(0, ...) in setObj and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and returns views by slot: tagged views at their
        // tag index, and the views listed in sViewsWithIds at slots 32 to 37.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.marqueeViewFlipper = (android.widget.ViewFlipper) bindings[37];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each bound view; the views at slots 32 to
        // 37 were found by id and are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.radioMonth = (android.widget.RadioButton) bindings[34];
        this.radioWeek = (android.widget.RadioButton) bindings[33];
        this.textView3 = (android.widget.TextView) bindings[36];
        this.tvAddPrivateCustomer = (android.widget.TextView) bindings[5];
        this.tvAddPrivateCustomer.setTag(null);
        this.tvPostHouse = (android.widget.TextView) bindings[4];
        this.tvPostHouse.setTag(null);
        this.vTitleLine = (android.view.View) bindings[35];
        this.weekMonthRadioGroup = (android.widget.RadioGroup) bindings[32];
        // Marks the root so that DataBindingUtil can later find this binding from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 4);
        // Each second argument is the sourceId seen in _internalCallbackOnClick; field numbers 36
        // to 44 run one-to-one with ids 1 to 9.
        mCallback43 = new OnClickListener(this, 8);
        mCallback42 = new OnClickListener(this, 7);
        mCallback44 = new OnClickListener(this, 9);
        mCallback37 = new OnClickListener(this, 2);
        mCallback40 = new OnClickListener(this, 5);
        mCallback38 = new OnClickListener(this, 3);
        mCallback41 = new OnClickListener(this, 6);
        mCallback36 = new OnClickListener(this, 1);
        // Queues the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 rather than ORing it in. Every mask in executeBindings
     * includes 0x200, so the next pass refreshes every view and reattaches listeners, fonts and
     * the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules a pass instead of binding inline, so several invalidations before it runs
        // collapse into one executeBindings.
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1 before invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 436, the obj slot, is accepted. Any other id returns false and leaves state
     * untouched, and a value of the wrong type in that slot fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // obj
        if (436 == variableId) {
            setObj((com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. updateRegistration first moves the property listener from the old model to
     * the new one, or drops it for null. The field is then set, and bit 0x1 marks every
     * obj-dependent view dirty. Finally 436 is announced to this binding's own observers before
     * the rebind is scheduled.
     */
    public void setObj(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm Obj) {
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }
    /**
     * Returns the last value passed to setObj, possibly null.
     */
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm getObj() {
        return mObj;
    }

    /**
     * Called when an observed object notifies. Local field 0 is obj; any other id is ignored and
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the model to its dirty bit, and returning true asks for a
     * rebind. Id 0 means the whole object changed and sets 0x1, which every mask in
     * executeBindings contains, so all model-driven views refresh. An id with no matching branch,
     * such as a property this layout does not show, returns false and causes no work.
     */
    private boolean onChangeObj(com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // obj.titleDate
        else if (fieldId == 665) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // obj.showType
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // obj.houseDevCnt
        else if (fieldId == 271) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // obj.houseCheckRealCnt
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // obj.followHouseCnt
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // obj.custDevCnt
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // obj.guideCustCnt
        else if (fieldId == 238) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // obj.followCustCnt
        else if (fieldId == 215) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * It snapshots and zeroes mDirtyFlags under the lock, so a change arriving mid-pass sets a
     * fresh bit and schedules another pass instead of being lost. Each section then tests the
     * snapshot against a mask of its own property bit plus 0x1 and 0x200. Example: a
     * followHouseCnt notification sets 0x20. 0x20 & 0x221 is nonzero, so mboundView16 and
     * mboundView18 update, while 0x20 & 0x211 is zero, so the houseCheckRealCnt views are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boundView2Visible = 0;
        int boundView3Visible = 0;
        int boundView1Visible = 0;
        int boundView6Visible = 0;
        int boundView31Visible = 0;
        int boundView10Visible = 0;
        int boundView14Visible = 0;
        int boundView18Visible = 0;
        int boundView22Visible = 0;
        int boundView26Visible = 0;
        int boundView30Visible = 0;
        int showType = 0;
        boolean showTypeIs3 = false;
        boolean showTypeNot3 = false;
        boolean showTypeIs0 = false;
        boolean showTypeIs2 = false;
        boolean showTypeIs1 = false;
        boolean houseCheckRealCntIsZero = false;
        boolean houseDevCntIsZero = false;
        boolean guideCustCntIsZero = false;
        boolean followCustCntIsZero = false;
        boolean followHouseCntIsZero = false;
        boolean custDevCntIsZero = false;
        // The defaults below stand when obj is null: strings stay null and showType stays 0.
        com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm obj = mObj;
        java.lang.String objHouseCheckRealCnt = null;
        java.lang.String objHouseDevCnt = null;
        java.lang.String objGuideCustCnt = null;
        java.lang.String titleDateObj = null;
        java.lang.String objFollowCustCnt = null;
        java.lang.String objFollowHouseCnt = null;
        java.lang.String objCustDevCnt = null;

        // 0x3ff covers the ten low bits, so a pass with none of them set skips every model read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x211L) != 0) {

                    // TextUtils.equals treats null safely: a null count does not equal "0", so
                    // with no model the marker view mboundView14 is GONE.
                    if (obj != null) {
                        // read obj.houseCheckRealCnt
                        objHouseCheckRealCnt = obj.getHouseCheckRealCnt();
                    }


                    // read TextUtils.equals(obj.houseCheckRealCnt, "0")
                    houseCheckRealCntIsZero = android.text.TextUtils.equals(objHouseCheckRealCnt, "0");
                // The bits ORed in here go only into the local snapshot; mDirtyFlags has already
                // been zeroed and is not touched.
                if((dirtyFlags & 0x211L) != 0) {
                    if(houseCheckRealCntIsZero) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read TextUtils.equals(obj.houseCheckRealCnt, "0") ? View.VISIBLE : View.GONE
                    boundView14Visible = houseCheckRealCntIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same pattern for houseDevCnt: mboundView10 is shown only when the string is exactly
            // "0", so "00" or " 0" leave it GONE.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (obj != null) {
                        // read obj.houseDevCnt
                        objHouseDevCnt = obj.getHouseDevCnt();
                    }


                    // read TextUtils.equals(obj.houseDevCnt, "0")
                    houseDevCntIsZero = android.text.TextUtils.equals(objHouseDevCnt, "0");
                if((dirtyFlags & 0x209L) != 0) {
                    if(houseDevCntIsZero) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read TextUtils.equals(obj.houseDevCnt, "0") ? View.VISIBLE : View.GONE
                    boundView10Visible = houseDevCntIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // guideCustCnt drives mboundView24's text and mboundView26's visibility.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (obj != null) {
                        // read obj.guideCustCnt
                        objGuideCustCnt = obj.getGuideCustCnt();
                    }


                    // read TextUtils.equals(obj.guideCustCnt, "0")
                    guideCustCntIsZero = android.text.TextUtils.equals(objGuideCustCnt, "0");
                if((dirtyFlags & 0x281L) != 0) {
                    if(guideCustCntIsZero) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read TextUtils.equals(obj.guideCustCnt, "0") ? View.VISIBLE : View.GONE
                    boundView26Visible = guideCustCntIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // titleDate has no derived value; mask 0x203 is its own bit 0x2 plus 0x1 and 0x200.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (obj != null) {
                        // read obj.titleDate
                        titleDateObj = obj.getTitleDate();
                    }
            }
            // followCustCnt feeds mboundView28 and the marker mboundView30; 0x301 is 0x100 | 0x200
            // | 0x1.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (obj != null) {
                        // read obj.followCustCnt
                        objFollowCustCnt = obj.getFollowCustCnt();
                    }


                    // read TextUtils.equals(obj.followCustCnt, "0")
                    followCustCntIsZero = android.text.TextUtils.equals(objFollowCustCnt, "0");
                if((dirtyFlags & 0x301L) != 0) {
                    if(followCustCntIsZero) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read TextUtils.equals(obj.followCustCnt, "0") ? View.VISIBLE : View.GONE
                    boundView30Visible = followCustCntIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // followHouseCnt feeds mboundView16 and the marker mboundView18.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (obj != null) {
                        // read obj.followHouseCnt
                        objFollowHouseCnt = obj.getFollowHouseCnt();
                    }


                    // read TextUtils.equals(obj.followHouseCnt, "0")
                    followHouseCntIsZero = android.text.TextUtils.equals(objFollowHouseCnt, "0");
                if((dirtyFlags & 0x221L) != 0) {
                    if(followHouseCntIsZero) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read TextUtils.equals(obj.followHouseCnt, "0") ? View.VISIBLE : View.GONE
                    boundView18Visible = followHouseCntIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // showType chooses which header parts are visible. 3 shows mboundView2 and hides
            // mboundView1; 0, 1 and 2 show mboundView31, mboundView6 or mboundView3 respectively,
            // with mboundView1 visible. Hidden parts are INVISIBLE, so they keep their layout
            // space. Example: showType 1 makes mboundView6 and mboundView1 VISIBLE and the other
            // three INVISIBLE. A value such as 5 leaves only mboundView1 visible, and with obj
            // null showType is 0, so mboundView31 shows.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (obj != null) {
                        // read obj.showType
                        showType = obj.getShowType();
                    }


                    // read showType == 3
                    showTypeIs3 = (showType) == (3);
                    // read showType != 3
                    showTypeNot3 = (showType) != (3);
                    // read showType == 0
                    showTypeIs0 = (showType) == (0);
                    // read showType == 2
                    showTypeIs2 = (showType) == (2);
                    // read showType == 1
                    showTypeIs1 = (showType) == (1);
                if((dirtyFlags & 0x205L) != 0) {
                    if(showTypeIs3) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x205L) != 0) {
                    if(showTypeNot3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x205L) != 0) {
                    if(showTypeIs0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x205L) != 0) {
                    if(showTypeIs2) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x205L) != 0) {
                    if(showTypeIs1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read showType == 3 ? View.VISIBLE : View.INVISIBLE
                    boundView2Visible = showTypeIs3 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read showType != 3 ? View.VISIBLE : View.INVISIBLE
                    boundView1Visible = showTypeNot3 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read showType == 0 ? View.VISIBLE : View.INVISIBLE
                    boundView31Visible = showTypeIs0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read showType == 2 ? View.VISIBLE : View.INVISIBLE
                    boundView3Visible = showTypeIs2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read showType == 1 ? View.VISIBLE : View.INVISIBLE
                    boundView6Visible = showTypeIs1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // custDevCnt feeds mboundView20 and the marker mboundView22.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (obj != null) {
                        // read obj.custDevCnt
                        objCustDevCnt = obj.getCustDevCnt();
                    }


                    // read TextUtils.equals(obj.custDevCnt, "0")
                    custDevCntIsZero = android.text.TextUtils.equals(objCustDevCnt, "0");
                if((dirtyFlags & 0x241L) != 0) {
                    if(custDevCntIsZero) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read TextUtils.equals(obj.custDevCnt, "0") ? View.VISIBLE : View.GONE
                    boundView22Visible = custDevCntIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Runs only on the first pass or after invalidateAll, since no other code raises 0x200. So
        // click listeners, the text watcher and setUseDinFont(true) on the count text pairs are
        // applied once, not on each model change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
            // Only the after-change inverse listener is passed; the three null callbacks add no
            // other watcher hooks.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback40);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView12, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView13, true);
            this.mboundView15.setOnClickListener(mCallback41);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView16, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView17, true);
            this.mboundView19.setOnClickListener(mCallback42);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView20, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView21, true);
            this.mboundView23.setOnClickListener(mCallback43);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView24, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView25, true);
            this.mboundView27.setOnClickListener(mCallback44);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView28, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView29, true);
            this.mboundView7.setOnClickListener(mCallback39);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView8, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView9, true);
            this.tvAddPrivateCustomer.setOnClickListener(mCallback38);
            this.tvPostHouse.setOnClickListener(mCallback37);
        }
        // Runs when titleDate, obj or a full rebind is dirty; a null titleDateObj, as with no
        // model, is passed on as-is.
        if ((dirtyFlags & 0x203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleDateObj);
        }
        // The five showType-dependent visibilities are written in the same step, from values
        // computed together.
        if ((dirtyFlags & 0x205L) != 0) {

            this.mboundView1.setVisibility(boundView1Visible);
            this.mboundView2.setVisibility(boundView2Visible);
            this.mboundView3.setVisibility(boundView3Visible);
            this.mboundView31.setVisibility(boundView31Visible);
            this.mboundView6.setVisibility(boundView6Visible);
        }
        // Each count block below writes the count text to one view and the "0" marker's visibility
        // to another; houseDevCnt, for example, goes to mboundView8 with mboundView10 as its
        // marker.
        if ((dirtyFlags & 0x209L) != 0) {

            this.mboundView10.setVisibility(boundView10Visible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, objHouseDevCnt);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, objHouseCheckRealCnt);
            this.mboundView14.setVisibility(boundView14Visible);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, objFollowHouseCnt);
            this.mboundView18.setVisibility(boundView18Visible);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, objCustDevCnt);
            this.mboundView22.setVisibility(boundView22Visible);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, objGuideCustCnt);
            this.mboundView26.setVisibility(boundView26Visible);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, objFollowCustCnt);
            this.mboundView30.setVisibility(boundView30Visible);
        }
    }
    /**
     * Click router for the nine wrappers. obj is read at click time, so a click before setObj or
     * after setObj(null) does nothing. Ids map as follows: 1 mboundView1 to dataClick, 2
     * tvPostHouse to onClickPublishHouse, 3 tvAddPrivateCustomer to onClickPublishCustomerInfo,
     * and 4 to 9 the layouts mboundView7, 11, 15, 19, 23 and 27 to onClickItem1 through
     * onClickItem6. Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationHeadVm obj = mObj;
        // obj != null
        boolean objJavaLangObjectNull = false;



        switch(sourceId) {
            case 4: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.onClickItem1(callbackArg_0);
                }
                break;
            }
            case 8: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.onClickItem5(callbackArg_0);
                }
                break;
            }
            case 7: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.onClickItem4(callbackArg_0);
                }
                break;
            }
            case 9: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.onClickItem6(callbackArg_0);
                }
                break;
            }
            case 2: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.onClickPublishHouse(callbackArg_0);
                }
                break;
            }
            case 5: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.onClickItem2(callbackArg_0);
                }
                break;
            }
            case 3: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.onClickPublishCustomerInfo(callbackArg_0);
                }
                break;
            }
            case 6: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.onClickItem3(callbackArg_0);
                }
                break;
            }
            case 1: {
                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {


                    obj.dataClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent and otherwise behaves like the four-argument form.
     */
    @NonNull
    public static EsfWorkStationItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout against root, attaching it only if attachToRoot
     * is true, and builds this binding from the layout's root view.
     */
    @NonNull
    public static EsfWorkStationItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfWorkStationItemHeadBinding>inflate(inflater, R.layout.esf_work_station_item_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfWorkStationItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout attributes get no parent-supplied params, then
     * binds through the tag check in bind.
     */
    @NonNull
    public static EsfWorkStationItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_work_station_item_head, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default component.
     */
    @NonNull
    public static EsfWorkStationItemHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfWorkStationItemHeadBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the layout tag checked here; a view from another layout, or
        // one with no tag, is rejected with a RuntimeException naming the tag found.
        if (!"layout/esf_work_station_item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call constructs a new binding, which re-tags the root through setRootTag.
        return new EsfWorkStationItemHeadBinding(bindingComponent, view);
    }
}
