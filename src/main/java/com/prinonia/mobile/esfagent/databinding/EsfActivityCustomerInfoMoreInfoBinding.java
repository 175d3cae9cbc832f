/*
 * Binds a customer "more info" form layout to an EsfCustomerInfoMoreInfoVM. Fourteen text views
 * each show one string property of the view model and open a picker when clicked, an EditText
 * edits wechatId in both directions, and a button triggers save. Property notifications from the
 * view model reach onFieldChange, which sets one bit per property in mDirtyFlags. executeBindings
 * later takes and clears those bits, calls only the getters whose bits are set, and pushes the
 * values into the views. Clicks reach _internalCallbackOnClick through shared listener wrappers;
 * nothing reaches the view model until setActivity (or setVariable with id 5) supplies one.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;

public class EsfActivityCustomerInfoMoreInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is also exposed by its android:id, so mapBindings finds every view by
     * its binding index alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root of the layout at binding index 0. It is kept only so its tag can be cleared; nothing is
     * bound to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    /**
     * The only editable field. Its text is pushed from getWechatId and read back by
     * mboundView15androidTextAttrChanged, which makes it the one two-way binding here.
     */
    @NonNull
    private final EditText mboundView15;
    /**
     * Save button at index 16. Its click is routed with source id 15 to the listeners object held
     * by the view model, not to a select method.
     */
    @NonNull
    private final EsfWidgetRedPaddingButton mboundView16;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Receives text changes from mboundView15 once executeBindings installs it as the watcher
     * under the 0x10000 bit. It copies the current text into the view model, so typing updates
     * wechatId without any save click.
     */
    private InverseBindingListener mboundView15androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change. The text is read before the view model is checked, so the read
        // happens even when no view model is set.
        @Override
        public void onChange() {
            // Inverse of activity.wechatId
            //         is activity.setWechatId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView15);
            // localize variables for thread safety
            // activity
            com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            // mActivity is copied into a local first, so a setActivity on another thread cannot
            // turn it null between this test and the call below.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                // A null view model drops the typed text silently; it stays only in the EditText
                // until a view model arrives and a rebind overwrites it.
                activity.setWechatId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Fifteen click listeners are built once in the constructor and attached once under the
     * 0x10000 bit. Each wraps this binding with a source id from 1 to 15, and
     * _internalCallbackOnClick switches on that id. The field number is always the id plus 12.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * The bound view model, possibly null. All reads in executeBindings and all click and text
     * callbacks go through this field; a null value blanks every text view and turns every click
     * and edit into a no-op.
     */
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM mActivity;
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    /**
     * Creates the binding for an already inflated root view. The value 1 passed to the superclass
     * is the number of observable slots; this binding uses slot 0 for the view model.
     */
    public EsfActivityCustomerInfoMoreInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 17 is the count of bound views, indexes 0 to 16; each index below must match the view
        // type at that position in the layout, or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared after mapBindings has used it to find the view, so the tag is
        // free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (EsfWidgetRedPaddingButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so the root can later be mapped back to this
        // binding object.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 15);
        // The save button's listener was made just above with id 15; each select listener here
        // gets the id that _internalCallbackOnClick maps to one view model method, for example id
        // 3 to selectDecoration.
        mCallback15 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 13);
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 14);
        mCallback23 = new OnClickListener(this, 11);
        mCallback19 = new OnClickListener(this, 7);
        mCallback24 = new OnClickListener(this, 12);
        mCallback17 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 9);
        mCallback20 = new OnClickListener(this, 8);
        mCallback22 = new OnClickListener(this, 10);
        mCallback18 = new OnClickListener(this, 6);
        // Replaces the initial -1 in mDirtyFlags with the full-refresh bit, so the first
        // executeBindings attaches all listeners and pulls every property once.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. It assigns 0x10000 rather than OR-ing it, which is harmless
     * because every mask in executeBindings contains 0x10000, so all getters run and all views and
     * listeners are set again.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against onChangeActivity and executeBindings, which may run
        // on other threads.
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. It does not look at child bindings
     * because this layout includes none.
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
     * Accepts only variable id 5 and forwards it to setActivity. Any other id returns false, which
     * tells the caller this layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // activity
        if (5 == variableId) {
            setActivity((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Installs a new view model, or null. updateRegistration moves the slot-0 observer from the
     * old model to the new one, so only the current model's notifications reach onFieldChange.
     * Setting bit 0x1 makes the next executeBindings reread all fifteen properties, and
     * notifyPropertyChanged(5) tells observers of this binding that its variable changed.
     */
    public void setActivity(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM Activity) {
        // Registration comes before the field assignment, so notifications from the new model can
        // arrive while mActivity still holds the old one; the 0x1 bit set below still forces a
        // full reread afterwards.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings rather than running it here, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM getActivity() {
        return mActivity;
    }

    /**
     * Only observable slot 0, the view model, is registered, so any other slot id returns false
     * and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id from the view model's notification to one dirty bit, from 0x2 for the
     * first property up to 0x8000 for the last. Returning true asks the superclass to schedule a
     * rebind. An id not listed returns false and changes no bit, so a property missing from this
     * chain never refreshes its view.
     */
    private boolean onChangeActivity(com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM Activity, int fieldId) {
        // all properties
        if (fieldId == 0) {
            // Id 0 means every property may have changed; bit 0x1 is included in every
            // per-property mask, so all fifteen getters run on the next pass.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // source
        else if (fieldId == 622) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // directions
        else if (fieldId == 165) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // decoration
        else if (fieldId == 147) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // floors
        else if (fieldId == 208) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // elevator
        else if (fieldId == 178) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // purpose
        else if (fieldId == 524) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // usage
        else if (fieldId == 692) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // structures
        else if (fieldId == 631) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // paymentType
        else if (fieldId == 500) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // vocation
        else if (fieldId == 706) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // houseCount
        else if (fieldId == 265) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // familyRegister
        else if (fieldId == 199) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // marriageStatus
        else if (fieldId == 398) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // houseMemberCount
        else if (fieldId == 278) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // wechatId
        else if (fieldId == 708) {
            // Setting this bit also follows every edit in mboundView15 if the view model notifies
            // 708 from setWechatId, which sends the value straight back into the same EditText on
            // the next pass.
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves view model values into the views for the bits set since the last pass. Bit layout: 0x1
     * means the view model was replaced or all of its properties changed, 0x2 to 0x8000 are single
     * properties, and 0x10000 is a full refresh. A view's mask is the OR of those three, so it
     * updates on a full refresh, a new model, or its own property.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start null; when the view model is null they stay null, and each dirty text
        // view is then given null text.
        java.lang.String activityVocation = null;
        java.lang.String activityElevator = null;
        java.lang.String activityWechatId = null;
        java.lang.String activityPurpose = null;
        java.lang.String activityHouseCount = null;
        java.lang.String activityFloors = null;
        java.lang.String activityUsage = null;
        java.lang.String activityFamilyRegister = null;
        java.lang.String activityDecoration = null;
        java.lang.String activityMarriageStatus = null;
        java.lang.String activityStructures = null;
        java.lang.String activitySource = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;
        java.lang.String activityHouseMemberCount = null;
        java.lang.String activityDirections = null;
        java.lang.String activityPaymentType = null;

        // 0x1ffff covers all seventeen bits, so the getter reads are skipped only when no bit is
        // set.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Worked case for the mask: 0x10003 is 0x10000 | 0x2 | 0x1. A source notification sets
            // 0x2, and 0x2 & 0x10003 is nonzero, so getSource is called. A wechatId notification
            // sets only 0x8000, and 0x8000 & 0x10003 is 0, so this getter is skipped.
            if ((dirtyFlags & 0x10003L) != 0) {

                    if (activity != null) {
                        // read activity.source
                        activitySource = activity.getSource();
                    }
            }
            if ((dirtyFlags & 0x10401L) != 0) {

                    if (activity != null) {
                        // read activity.vocation
                        activityVocation = activity.getVocation();
                    }
            }
            if ((dirtyFlags & 0x10021L) != 0) {

                    if (activity != null) {
                        // read activity.elevator
                        activityElevator = activity.getElevator();
                    }
            }
            // 0x18001 pairs the full-refresh and model bits with 0x8000, the bit onChangeActivity
            // sets for wechatId, so this read runs only when the EditText's source value may have
            // changed.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (activity != null) {
                        // read activity.wechatId
                        activityWechatId = activity.getWechatId();
                    }
            }
            if ((dirtyFlags & 0x10041L) != 0) {

                    if (activity != null) {
                        // read activity.purpose
                        activityPurpose = activity.getPurpose();
                    }
            }
            if ((dirtyFlags & 0x10801L) != 0) {

                    if (activity != null) {
                        // read activity.houseCount
                        activityHouseCount = activity.getHouseCount();
                    }
            }
            if ((dirtyFlags & 0x10011L) != 0) {

                    if (activity != null) {
                        // read activity.floors
                        activityFloors = activity.getFloors();
                    }
            }
            if ((dirtyFlags & 0x10081L) != 0) {

                    if (activity != null) {
                        // read activity.usage
                        activityUsage = activity.getUsage();
                    }
            }
            if ((dirtyFlags & 0x11001L) != 0) {

                    if (activity != null) {
                        // read activity.familyRegister
                        activityFamilyRegister = activity.getFamilyRegister();
                    }
            }
            if ((dirtyFlags & 0x10009L) != 0) {

                    if (activity != null) {
                        // read activity.decoration
                        activityDecoration = activity.getDecoration();
                    }
            }
            if ((dirtyFlags & 0x12001L) != 0) {

                    if (activity != null) {
                        // read activity.marriageStatus
                        activityMarriageStatus = activity.getMarriageStatus();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {

                    if (activity != null) {
                        // read activity.structures
                        activityStructures = activity.getStructures();
                    }
            }
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (activity != null) {
                        // read activity.houseMemberCount
                        activityHouseMemberCount = activity.getHouseMemberCount();
                    }
            }
            if ((dirtyFlags & 0x10005L) != 0) {

                    if (activity != null) {
                        // read activity.directions
                        activityDirections = activity.getDirections();
                    }
            }
            if ((dirtyFlags & 0x10201L) != 0) {

                    if (activity != null) {
                        // read activity.paymentType
                        activityPaymentType = activity.getPaymentType();
                    }
            }
        }
        // Listeners and the text watcher are attached only under the full-refresh bit, which only
        // invalidateAll sets. A plain setActivity therefore reuses the listeners already in place;
        // they read mActivity at click time, so they still reach the new model.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView10.setOnClickListener(mCallback22);
            this.mboundView11.setOnClickListener(mCallback23);
            this.mboundView12.setOnClickListener(mCallback24);
            this.mboundView13.setOnClickListener(mCallback25);
            this.mboundView14.setOnClickListener(mCallback26);
            // Only the after-change slot of the watcher is used: the inverse listener is
            // installed, and the before, on and after callbacks are left null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView15, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView15androidTextAttrChanged);
            this.mboundView16.setOnClickListener(mCallback27);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback16);
            this.mboundView5.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback18);
            this.mboundView7.setOnClickListener(mCallback19);
            this.mboundView8.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback21);
        }
        // Each setText below is guarded by the same mask as its getter above, so a view is written
        // only when its value was read in this pass and never with a stale null from a skipped
        // read.
        if ((dirtyFlags & 0x10003L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, activitySource);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, activityVocation);
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, activityHouseCount);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, activityFamilyRegister);
        }
        if ((dirtyFlags & 0x12001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, activityMarriageStatus);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, activityHouseMemberCount);
        }
        // Writes the view model's wechatId back into the EditText that also feeds setWechatId
        // through the text watcher.
        if ((dirtyFlags & 0x18001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, activityWechatId);
        }
        if ((dirtyFlags & 0x10005L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, activityDirections);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, activityDecoration);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, activityFloors);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, activityElevator);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, activityPurpose);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, activityUsage);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, activityStructures);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, activityPaymentType);
        }
    }

    /**
     * Receives every click from the fifteen listener wrappers; sourceId tells which view was
     * clicked, and callbackArg_0 is that view, unused here. Ids 1 to 14 call one select method on
     * the view model, matching text views 1 to 14 in order, and id 15 calls save. An id outside 1
     * to 15 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                // A click with no view model is ignored. The same local copy and null test repeat
                // in every case below.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectDecoration();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectFloors();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectElevator();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectPurpose();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectUsage();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectStructure();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectPaymentType();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectVocation();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectHouseCount();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectFamilyRegister();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectMarriageStatus();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectHouseMemberCount();
                }
                break;
            }
            // The save button needs two non-null objects: the view model and the listeners object
            // it returns. If either is null the click is ignored without any feedback to the user.
            case 15: {
                // localize variables for thread safety
                // listeners
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM.OnMoreInfoListeners listeners = null;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // listeners != null
                boolean listenersJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // read activity.listeners
                    listeners = activity.getListeners();


                    // getListeners is called on every click, so a listeners object the view model
                    // sets after binding is still picked up.
                    listenersJavaLangObjectNull = (listeners) != (null);
                    if (listenersJavaLangObjectNull) {



                        listeners.onSaveClick();
                    }
                }
                break;
            }
            // Id 1 comes from mCallback13, attached to mboundView1, the view that also shows
            // getSource.
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectSource();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectDirection();
                }
                break;
            }
        }
    }
    /**
     * Inflates the layout with the default binding component. attachToRoot decides whether the new
     * view is added to root; root may be null.
     */
    @NonNull
    public static EsfActivityCustomerInfoMoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityCustomerInfoMoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and then constructs this binding through the
        // layout's binding lookup, passing the given component, which may be null.
        return android.databinding.DataBindingUtil.<EsfActivityCustomerInfoMoreInfoBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_customer_info_more_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityCustomerInfoMoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityCustomerInfoMoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached and passed through bind, which rejects it unless its root
        // tag matches this layout.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_customer_info_more_info, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityCustomerInfoMoreInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view in a new binding. The root tag must equal this layout's tag string
     * exactly; any other tag, including null, throws RuntimeException with the tag in the message.
     * No check stops a second binding from being made for the same view.
     */
    @NonNull
    public static EsfActivityCustomerInfoMoreInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/esf_activity_customer_info_more_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityCustomerInfoMoreInfoBinding(bindingComponent, view);
    }
}
