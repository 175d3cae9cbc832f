/*
 * Binds the customer profile base-info layout to one view model and a click listener, pushing the
 * view model's text, tag lists and visibility flags into the layout's views. State lives in one
 * long bit mask, mDirtyFlags: the setters and the view-model change callback each set one bit and
 * request a rebind. executeBindings then takes and clears the mask under the object lock. It
 * re-reads only the view-model getters whose bits are set and writes only the matching views. The
 * static inflate and bind methods build an instance from the layout resource, or check and wrap a
 * view tree that was already inflated.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileBaseInfoVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * Every view field is final and assigned once in the constructor from the tree passed in. Only the
 * two variables and the dirty mask change after construction, and the mask is always read or
 * written inside synchronized(this).
 */
public class EsfCustomerProfileBaseInfoLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null here means the layout pulls in no included layouts, so mapBindings fills every slot
     * from the tagged views of this one tree.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id alone; every field below comes from a tagged position
     * in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoBuypurpose;
    /**
     * Edit image: its visibility, its click listener and its tag are set by three separate
     * dirty-bit tests in executeBindings. A change to one of them does not touch the other two.
     */
    @NonNull
    public final android.widget.ImageView esfCustomerProfileBaseInfoEdit;
    /**
     * Container for the extra details. It is GONE when the view model reports extraInfoIsClose as
     * true and VISIBLE otherwise, including when no view model is set.
     */
    @NonNull
    public final android.widget.LinearLayout esfCustomerProfileBaseInfoExtraLl;
    /**
     * Switch that shows extraInfoSwitchText and forwards clicks to the view model's
     * onClickExtraInfoSwitch through OnClickListenerImpl. It has its own visibility bit,
     * 0x10000000.
     */
    @NonNull
    public final android.widget.TextView esfCustomerProfileBaseInfoExtraSwitch;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoHousearchi;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoId;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoIdentity;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoIntentionProject;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoIntenttion;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoIntenttionSell;
    /**
     * Plain TextView filled through TextViewBindingAdapter.setText. Most other data fields are
     * EsfLabelTextView and are filled through setContent.
     */
    @NonNull
    public final android.widget.TextView esfCustomerProfileBaseInfoName;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoNeeddecorate;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoNeedelevator;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoNeedfloor;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoNeedhouseface;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoOtherhouse;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoPaytype;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoRemark;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoResidence;
    /**
     * Tag container: its visibility follows isTagViewVisible, and its contents are handed to
     * CustomDataBindingUtils together with both tag lists.
     */
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.FloatLayout esfCustomerProfileBaseInfoTags;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLabelTextView esfCustomerProfileBaseInfoUserfor;
    /**
     * Root LinearLayout at slot 0; it is only untagged in the constructor and never written by
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 20, 21 and 22 are private views with no public field name. They receive
     * marriageStatus, houseMemberCount and wechatId respectively.
     */
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView20;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView21;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView22;
    // variables
    @Nullable
    private EsfCustomerProfileActivityV2.ICustomerProfileClickListener mListener;
    /**
     * Observed view model. setCustomerBaseInfoVM registers it as local field 0, so its property
     * change events reach onFieldChange.
     */
    @Nullable
    private EsfCustomerProfileBaseInfoVM mCustomerBaseInfoVM;
    /**
     * Cached click adapter, created the first time a non-null view model is bound and reused
     * afterwards. Each rebind only points it at the current view model through setValue, instead
     * of allocating a new listener.
     */
    private OnClickListenerImpl mCustomerBaseInfoVMOnClickExtraInfoSwitchAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Takes a root view that bind has already checked. It fills the fields from the tagged tree
     * and then marks everything dirty so the first pass writes every view.
     */
    public EsfCustomerProfileBaseInfoLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, the one that updateRegistration(0, ...) uses for
        // the view model.
        super(bindingComponent, root, 1);
        // Collects 25 views into an array indexed by their layout tag positions 0 to 24. The casts
        // below assume each index holds the matching view type, and a mismatch throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.esfCustomerProfileBaseInfoBuypurpose = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[13];
        // The tags used for lookup are cleared right after each view is captured. After that, the
        // edit image's tag slot is free for the view model's tag value written in executeBindings.
        this.esfCustomerProfileBaseInfoBuypurpose.setTag(null);
        this.esfCustomerProfileBaseInfoEdit = (android.widget.ImageView) bindings[2];
        this.esfCustomerProfileBaseInfoEdit.setTag(null);
        this.esfCustomerProfileBaseInfoExtraLl = (android.widget.LinearLayout) bindings[7];
        this.esfCustomerProfileBaseInfoExtraLl.setTag(null);
        this.esfCustomerProfileBaseInfoExtraSwitch = (android.widget.TextView) bindings[24];
        this.esfCustomerProfileBaseInfoExtraSwitch.setTag(null);
        this.esfCustomerProfileBaseInfoHousearchi = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[15];
        this.esfCustomerProfileBaseInfoHousearchi.setTag(null);
        this.esfCustomerProfileBaseInfoId = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[8];
        this.esfCustomerProfileBaseInfoId.setTag(null);
        this.esfCustomerProfileBaseInfoIdentity = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[19];
        this.esfCustomerProfileBaseInfoIdentity.setTag(null);
        this.esfCustomerProfileBaseInfoIntentionProject = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[6];
        this.esfCustomerProfileBaseInfoIntentionProject.setTag(null);
        this.esfCustomerProfileBaseInfoIntenttion = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[4];
        this.esfCustomerProfileBaseInfoIntenttion.setTag(null);
        this.esfCustomerProfileBaseInfoIntenttionSell = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[5];
        this.esfCustomerProfileBaseInfoIntenttionSell.setTag(null);
        this.esfCustomerProfileBaseInfoName = (android.widget.TextView) bindings[1];
        this.esfCustomerProfileBaseInfoName.setTag(null);
        this.esfCustomerProfileBaseInfoNeeddecorate = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[10];
        this.esfCustomerProfileBaseInfoNeeddecorate.setTag(null);
        this.esfCustomerProfileBaseInfoNeedelevator = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[12];
        this.esfCustomerProfileBaseInfoNeedelevator.setTag(null);
        this.esfCustomerProfileBaseInfoNeedfloor = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[11];
        this.esfCustomerProfileBaseInfoNeedfloor.setTag(null);
        this.esfCustomerProfileBaseInfoNeedhouseface = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[9];
        this.esfCustomerProfileBaseInfoNeedhouseface.setTag(null);
        this.esfCustomerProfileBaseInfoOtherhouse = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[16];
        this.esfCustomerProfileBaseInfoOtherhouse.setTag(null);
        this.esfCustomerProfileBaseInfoPaytype = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[18];
        this.esfCustomerProfileBaseInfoPaytype.setTag(null);
        this.esfCustomerProfileBaseInfoRemark = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[23];
        this.esfCustomerProfileBaseInfoRemark.setTag(null);
        this.esfCustomerProfileBaseInfoResidence = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[17];
        this.esfCustomerProfileBaseInfoResidence.setTag(null);
        this.esfCustomerProfileBaseInfoTags = (com.prinonia.mobile.esfagent.widget.FloatLayout) bindings[3];
        this.esfCustomerProfileBaseInfoTags.setTag(null);
        this.esfCustomerProfileBaseInfoUserfor = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[14];
        this.esfCustomerProfileBaseInfoUserfor.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[22];
        this.mboundView22.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones starting mask with the invalidate-all bit and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Forces a full rebind: 0x20000000 appears in every mask tested by executeBindings, so every
     * getter is re-read and every view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, because this one bit already covers every
                // other bit.
                mDirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. That holds from construction until the first
     * executeBindings clears the mask, and again after any setter or observed change.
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
     * Generic entry used by the binding framework: id 370 goes to setListener and id 125 to
     * setCustomerBaseInfoVM. A value of the wrong type fails the cast with ClassCastException
     * instead of returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 370: listener
        if (370 == variableId) {
            setListener((EsfCustomerProfileActivityV2.ICustomerProfileClickListener) variable);
        }
        // 125: customerBaseInfoVM
        else if (125 == variableId) {
            setCustomerBaseInfoVM((EsfCustomerProfileBaseInfoVM) variable);
        }
        else {
            // Unknown ids leave every field and dirty bit untouched, and the false result tells
            // the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x2. That bit is excluded from the view-model mask
     * 0x3ffffffd, so a listener-only change skips all getter calls and only re-runs
     * setOnClickListener on the edit image.
     */
    public void setListener(@Nullable EsfCustomerProfileActivityV2.ICustomerProfileClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 370 changed. It runs after the field is
        // stored so anyone reading getListener in response sees the new value.
        notifyPropertyChanged(370);
        // Only schedules a pass; the views change when executeBindings runs, not inside this
        // setter.
        super.requestRebind();
    }
    @Nullable
    public EsfCustomerProfileActivityV2.ICustomerProfileClickListener getListener() {
        return mListener;
    }
    /**
     * Replaces the observed view model. A null value is allowed, and the next pass then writes
     * null text, null tags and default visibilities into the views.
     */
    public void setCustomerBaseInfoVM(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileBaseInfoVM CustomerBaseInfoVM) {
        // Moves the change subscription from the old view model to the new one before the field
        // changes, so later property events come from the current object only.
        updateRegistration(0, CustomerBaseInfoVM);
        this.mCustomerBaseInfoVM = CustomerBaseInfoVM;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask in executeBindings. After a swap, all 29
            // view-model-driven writes run, not just the ones for properties that differ.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileBaseInfoVM getCustomerBaseInfoVM() {
        return mCustomerBaseInfoVM;
    }

    /**
     * Called for events from observed objects; local field 0 is the view model, and no other slot
     * is registered. A true result means a dirty bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerBaseInfoVM((EsfCustomerProfileBaseInfoVM) object, fieldId);
        }
        // Any other slot number is ignored and reports no change.
        return false;
    }
    // Maps a changed property of the view model to its dirty flag
    private boolean onChangeCustomerBaseInfoVM(EsfCustomerProfileBaseInfoVM CustomerBaseInfoVM, int fieldId) {
        // Routes one property id to its own dirty bit, following the flag table at the end of the
        // class. Id 0 sets the same bit as swapping in a whole new view model, so every
        // view-model-backed view is refreshed. Each other recognised id sets exactly one bit from
        // 0x4 up to 0x10000000. For example, id 546 sets 0x8000000, and only masks containing that
        // bit, the remark read and write, fire on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 425) {
            // Id 425 sets 0x4, which the flag table lists as name. Only the name read and the name
            // TextView write test that bit.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 639) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 624) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 323) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 692) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 630) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 265) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 500) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 708) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 546) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        // An unrecognised property id sets no bit and returns false, so no rebind is requested for
        // it.
        return false;
    }

    /**
     * Runs on the framework's schedule after requestRebind. Each block below reads one view-model
     * value when its mask matches, and a second run of blocks then writes views under the same
     * masks, so a value is never written without first being read in the same pass. With a null
     * view model, each local keeps its default of null, false or 0.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits in mDirtyFlags and triggers another pass instead of having its change
        // wiped out at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Visibility results start at 0 and are only assigned inside their read blocks. The write
        // blocks use the same masks, so a default 0 is never written by mistake.
        int extraInfoIsCloseViewGONEViewVISIBLE = 0;
        int extraInfoSwitchVisibleViewVISIBLEViewGONE = 0;
        int tagViewVisibleViewVISIBLEViewGONE = 0;
        int editInfoButtonVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener CustomerBaseInfoVMOnClickExtraInfoSwitchAndroidViewViewOnClickListener = null;
        // Both variables are read once into locals so every step of this pass uses the same
        // listener and view model even if a setter replaces them meanwhile.
        com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener listener = mListener;
        com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileBaseInfoVM customerBaseInfoVM = mCustomerBaseInfoVM;
        java.lang.String extraInfoSwitchText = null;
        java.lang.Object tag = null;
        java.lang.String name = null;
        java.lang.String directions = null;
        java.lang.String decoration = null;
        java.lang.String elevator = null;
        java.lang.String floor = null;
        java.lang.String usage = null;
        java.lang.String wechatId = null;
        java.lang.String intentionCell = null;
        java.lang.String familyRegister = null;
        List<String> specialTagList = null;
        List<String> allTagList = null;
        java.lang.String structure = null;
        java.lang.String paymentType = null;
        java.lang.String buyerPurpose = null;
        java.lang.String remark = null;
        java.lang.String houseMemberCount = null;
        java.lang.String marriageStatus = null;
        java.lang.String customerId = null;
        java.lang.String houseCount = null;
        java.lang.String intentionProject = null;
        java.lang.String mainIntention = null;
        java.lang.String vocation = null;

        // 0x3ffffffd covers bits 0 to 29 except 0x2, the listener bit. With only setListener
        // pending, say a mask of 0x2, the result is 0 and no getter is called.
        if ((dirtyFlags & 0x3ffffffdL) != 0) {

            // Each read mask is 0x20000000 (invalidate all), plus 0x1 (new view model), plus one
            // property bit. Here that property bit is 0x8000000 for remark.
            if ((dirtyFlags & 0x28000001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.remark
                        remark = customerBaseInfoVM.getRemark();
                    }
            }
            // Besides reading extraInfoIsClose, this block turns it into a visibility: true gives
            // View.GONE and false gives View.VISIBLE, the reverse of the other three boolean
            // blocks.
            if ((dirtyFlags & 0x20000801L) != 0) {
                    boolean extraInfoIsClose = false;

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.extraInfoIsClose
                        extraInfoIsClose = customerBaseInfoVM.getExtraInfoIsClose();
                    }
                if((dirtyFlags & 0x20000801L) != 0) {
                    if(extraInfoIsClose) {
                            // Bits 0x40000000 and up are set only in the local copy, to record
                            // which branch the condition took. They never reach mDirtyFlags,
                            // because that field was already cleared.
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                    // read CustomerBaseInfoVM.extraInfoIsClose ? View.GONE : View.VISIBLE
                    extraInfoIsCloseViewGONEViewVISIBLE = ((extraInfoIsClose) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x20002001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.directions
                        directions = customerBaseInfoVM.getDirections();
                    }
            }
            // isTagViewVisible becomes View.VISIBLE for true and View.GONE for false. A null view
            // model leaves it false, so the tag container is hidden.
            if ((dirtyFlags & 0x20000021L) != 0) {
                    boolean tagViewVisible = false;

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.isTagViewVisible
                        tagViewVisible = customerBaseInfoVM.isTagViewVisible();
                    }
                if((dirtyFlags & 0x20000021L) != 0) {
                    if(tagViewVisible) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read CustomerBaseInfoVM.isTagViewVisible ? View.VISIBLE : View.GONE
                    tagViewVisibleViewVISIBLEViewGONE = ((tagViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000201L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.intentionCell
                        intentionCell = customerBaseInfoVM.getIntentionCell();
                    }
            }
            if ((dirtyFlags & 0x20040001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.usage
                        usage = customerBaseInfoVM.getUsage();
                    }
            }
            // The tag is read as a plain Object and later stored on the edit image with setTag, so
            // a click handler can get it back from the view.
            if ((dirtyFlags & 0x20000011L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.tag
                        tag = customerBaseInfoVM.getTag();
                    }
            }
            if ((dirtyFlags & 0x20000001L) != 0) {

                    // Text and click listener share the base mask 0x20000001 with no property bit
                    // of their own. They are refreshed only on a full invalidate or a view-model
                    // swap, not on single property events. The listener expression creates the
                    // cached adapter once, then rebinds it; setValue returns the adapter only when
                    // given a non-null view model.
                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.extraInfoSwitchText
                        extraInfoSwitchText = customerBaseInfoVM.getExtraInfoSwitchText();
                        // read CustomerBaseInfoVM::onClickExtraInfoSwitch
                        CustomerBaseInfoVMOnClickExtraInfoSwitchAndroidViewViewOnClickListener = (((mCustomerBaseInfoVMOnClickExtraInfoSwitchAndroidViewViewOnClickListener == null) ? (mCustomerBaseInfoVMOnClickExtraInfoSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCustomerBaseInfoVMOnClickExtraInfoSwitchAndroidViewViewOnClickListener).setValue(customerBaseInfoVM));
                    }
            }
            if ((dirtyFlags & 0x20004001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.decoration
                        decoration = customerBaseInfoVM.getDecoration();
                    }
            }
            // extraInfoSwitchVisible has its own bit, 0x10000000, so the switch can be shown or
            // hidden without re-reading its text or listener.
            if ((dirtyFlags & 0x30000001L) != 0) {
                    boolean extraInfoSwitchVisible = false;

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.extraInfoSwitchVisible
                        extraInfoSwitchVisible = customerBaseInfoVM.getExtraInfoSwitchVisible();
                    }
                if((dirtyFlags & 0x30000001L) != 0) {
                    if(extraInfoSwitchVisible) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read CustomerBaseInfoVM.extraInfoSwitchVisible ? View.VISIBLE : View.GONE
                    extraInfoSwitchVisibleViewVISIBLEViewGONE = ((extraInfoSwitchVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc0 holds both tag-list bits, so a change to either list re-reads both. They
            // are always passed to the tag widget as a pair.
            if ((dirtyFlags & 0x200000c1L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.specialTagList
                        specialTagList = customerBaseInfoVM.getSpecialTagList();
                        // read CustomerBaseInfoVM.allTagList
                        allTagList = customerBaseInfoVM.getAllTagList();
                    }
            }
            if ((dirtyFlags & 0x20020001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.buyerPurpose
                        buyerPurpose = customerBaseInfoVM.getBuyerPurpose();
                    }
            }
            if ((dirtyFlags & 0x20000401L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.intentionProject
                        intentionProject = customerBaseInfoVM.getIntentionProject();
                    }
            }
            if ((dirtyFlags & 0x20001001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.customerId
                        customerId = customerBaseInfoVM.getCustomerId();
                    }
            }
            if ((dirtyFlags & 0x20080001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.structure
                        structure = customerBaseInfoVM.getStructure();
                    }
            }
            if ((dirtyFlags & 0x20400001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.paymentType
                        paymentType = customerBaseInfoVM.getPaymentType();
                    }
            }
            if ((dirtyFlags & 0x20008001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.floor
                        floor = customerBaseInfoVM.getFloor();
                    }
            }
            // 0x4 is the name property's bit. A single name change gives a mask of 0x4: 0x20000005
            // matches it, while a mask like 0x20000009 does not.
            if ((dirtyFlags & 0x20000005L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.name
                        name = customerBaseInfoVM.getName();
                    }
            }
            if ((dirtyFlags & 0x24000001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.wechatId
                        wechatId = customerBaseInfoVM.getWechatId();
                    }
            }
            if ((dirtyFlags & 0x20200001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.familyRegister
                        familyRegister = customerBaseInfoVM.getFamilyRegister();
                    }
            }
            if ((dirtyFlags & 0x21000001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.marriageStatus
                        marriageStatus = customerBaseInfoVM.getMarriageStatus();
                    }
            }
            if ((dirtyFlags & 0x20100001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.houseCount
                        houseCount = customerBaseInfoVM.getHouseCount();
                    }
            }
            // The edit button's visibility bit is 0x8. The edit image's visibility, tag and
            // listener each depend on a different bit.
            if ((dirtyFlags & 0x20000009L) != 0) {
                    boolean editInfoButtonVisible = false;

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.editInfoButtonVisible
                        editInfoButtonVisible = customerBaseInfoVM.getEditInfoButtonVisible();
                    }
                if((dirtyFlags & 0x20000009L) != 0) {
                    if(editInfoButtonVisible) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                    // read CustomerBaseInfoVM.editInfoButtonVisible ? View.VISIBLE : View.GONE
                    editInfoButtonVisibleViewVISIBLEViewGONE = ((editInfoButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20800001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.vocation
                        vocation = customerBaseInfoVM.getVocation();
                    }
            }
            if ((dirtyFlags & 0x22000001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.houseMemberCount
                        houseMemberCount = customerBaseInfoVM.getHouseMemberCount();
                    }
            }
            if ((dirtyFlags & 0x20010001L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.elevator
                        elevator = customerBaseInfoVM.getElevator();
                    }
            }
            if ((dirtyFlags & 0x20000101L) != 0) {

                    if (customerBaseInfoVM != null) {
                        // read CustomerBaseInfoVM.mainIntention
                        mainIntention = customerBaseInfoVM.getMainIntention();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20020001L) != 0) {

            // Write phase: the masks repeat the read masks above, so each view receives exactly
            // the values read in this pass.
            this.esfCustomerProfileBaseInfoBuypurpose.setContent(buyerPurpose);
        }
        if ((dirtyFlags & 0x20000009L) != 0) {

            this.esfCustomerProfileBaseInfoEdit.setVisibility(editInfoButtonVisibleViewVISIBLEViewGONE);
        }
        // The listener is the only value with no view-model bit, and it is applied even when no
        // view model is set. Passing it to setOnClickListener requires that the profile click
        // interface is a View.OnClickListener.
        if ((dirtyFlags & 0x20000002L) != 0) {

            this.esfCustomerProfileBaseInfoEdit.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x20000011L) != 0) {

            // Overwrites the view's tag slot, which the constructor cleared, with the view model's
            // tag value, or null when none is set.
            this.esfCustomerProfileBaseInfoEdit.setTag(tag);
        }
        if ((dirtyFlags & 0x20000801L) != 0) {

            // extraInfoIsClose true hides the extra-details container, and any other value,
            // including an absent view model, shows it.
            this.esfCustomerProfileBaseInfoExtraLl.setVisibility(extraInfoIsCloseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20000001L) != 0) {

            // With a null view model both values are null here: the switch text is cleared and its
            // click listener removed.
            TextViewBindingAdapter.setText(this.esfCustomerProfileBaseInfoExtraSwitch, extraInfoSwitchText);
            this.esfCustomerProfileBaseInfoExtraSwitch.setOnClickListener(CustomerBaseInfoVMOnClickExtraInfoSwitchAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {

            this.esfCustomerProfileBaseInfoExtraSwitch.setVisibility(extraInfoSwitchVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20080001L) != 0) {

            this.esfCustomerProfileBaseInfoHousearchi.setContent(structure);
        }
        if ((dirtyFlags & 0x20001001L) != 0) {

            this.esfCustomerProfileBaseInfoId.setContent(customerId);
        }
        if ((dirtyFlags & 0x20800001L) != 0) {

            this.esfCustomerProfileBaseInfoIdentity.setContent(vocation);
        }
        if ((dirtyFlags & 0x20000401L) != 0) {

            this.esfCustomerProfileBaseInfoIntentionProject.setContent(intentionProject);
        }
        if ((dirtyFlags & 0x20000101L) != 0) {

            this.esfCustomerProfileBaseInfoIntenttion.setContent(mainIntention);
        }
        if ((dirtyFlags & 0x20000201L) != 0) {

            this.esfCustomerProfileBaseInfoIntenttionSell.setContent(intentionCell);
        }
        if ((dirtyFlags & 0x20000005L) != 0) {

            TextViewBindingAdapter.setText(this.esfCustomerProfileBaseInfoName, name);
        }
        if ((dirtyFlags & 0x20004001L) != 0) {

            this.esfCustomerProfileBaseInfoNeeddecorate.setContent(decoration);
        }
        if ((dirtyFlags & 0x20010001L) != 0) {

            this.esfCustomerProfileBaseInfoNeedelevator.setContent(elevator);
        }
        if ((dirtyFlags & 0x20008001L) != 0) {

            this.esfCustomerProfileBaseInfoNeedfloor.setContent(floor);
        }
        if ((dirtyFlags & 0x20002001L) != 0) {

            this.esfCustomerProfileBaseInfoNeedhouseface.setContent(directions);
        }
        if ((dirtyFlags & 0x20100001L) != 0) {

            this.esfCustomerProfileBaseInfoOtherhouse.setContent(houseCount);
        }
        if ((dirtyFlags & 0x20400001L) != 0) {

            this.esfCustomerProfileBaseInfoPaytype.setContent(paymentType);
        }
        if ((dirtyFlags & 0x28000001L) != 0) {

            this.esfCustomerProfileBaseInfoRemark.setContent(remark);
        }
        if ((dirtyFlags & 0x20200001L) != 0) {

            this.esfCustomerProfileBaseInfoResidence.setContent(familyRegister);
        }
        if ((dirtyFlags & 0x20000021L) != 0) {

            this.esfCustomerProfileBaseInfoTags.setVisibility(tagViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200000c1L) != 0) {

            // The tag container gets both lists at once. With a null view model both arguments are
            // null, and what happens then is up to CustomDataBindingUtils.
            CustomDataBindingUtils.setFddTagListWithSp(this.esfCustomerProfileBaseInfoTags, allTagList, specialTagList);
        }
        if ((dirtyFlags & 0x20040001L) != 0) {

            this.esfCustomerProfileBaseInfoUserfor.setContent(usage);
        }
        if ((dirtyFlags & 0x21000001L) != 0) {

            // The private views at slots 20 to 22 are filled the same way as the public label
            // fields.
            this.mboundView20.setContent(marriageStatus);
        }
        if ((dirtyFlags & 0x22000001L) != 0) {

            this.mboundView21.setContent(houseMemberCount);
        }
        if ((dirtyFlags & 0x24000001L) != 0) {

            this.mboundView22.setContent(wechatId);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model a click is forwarded to. It is replaced on each rebind with a non-null
         * view model, and stays at its last value if the model later becomes null.
         */
        private EsfCustomerProfileBaseInfoVM value;
        /**
         * Returns this so the call can feed setOnClickListener directly. When given null it
         * returns null, which would clear the listener instead of leaving one that forwards to
         * nothing.
         */
        public OnClickListenerImpl setValue(EsfCustomerProfileBaseInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The instrumentation annotation and the VdsAgent.onClick call record the click before it
         * is handled. The view model's own handler then gets the clicked view.
         */
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            // value is non-null here whenever this adapter was installed through executeBindings,
            // since setValue returns null, not this, for a null view model.
            this.value.onClickExtraInfoSwitch(arg0); 
        }
    }
    /**
     * Shortcut using the default binding component; it delegates to the four-argument form.
     */
    @NonNull
    public static EsfCustomerProfileBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the layout resource, which builds this
        // binding type for the inflated tree. It honours the parent and attachToRoot arguments.
        return android.databinding.DataBindingUtil.<EsfCustomerProfileBaseInfoLayoutBinding>inflate(inflater, R.layout.esf_customer_profile_base_info_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root tag check
     * below applies here too.
     */
    @NonNull
    public static EsfCustomerProfileBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_customer_profile_base_info_layout, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static EsfCustomerProfileBaseInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileBaseInfoLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from any other layout, or one with
        // no tag, fails with a RuntimeException that includes the tag it found.
        if (!"layout/esf_customer_profile_base_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on each call. Calling bind twice on the same tree gives two
        // bindings that both write to the same views.
        return new EsfCustomerProfileBaseInfoLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): customerBaseInfoVM
        flag 1 (0x2L): listener
        flag 2 (0x4L): customerBaseInfoVM.name
        flag 3 (0x8L): customerBaseInfoVM.editInfoButtonVisible
        flag 4 (0x10L): customerBaseInfoVM.tag
        flag 5 (0x20L): customerBaseInfoVM.isTagViewVisible
        flag 6 (0x40L): customerBaseInfoVM.allTagList
        flag 7 (0x80L): customerBaseInfoVM.specialTagList
        flag 8 (0x100L): customerBaseInfoVM.mainIntention
        flag 9 (0x200L): customerBaseInfoVM.intentionCell
        flag 10 (0x400L): customerBaseInfoVM.intentionProject
        flag 11 (0x800L): customerBaseInfoVM.extraInfoIsClose
        flag 12 (0x1000L): customerBaseInfoVM.customerId
        flag 13 (0x2000L): customerBaseInfoVM.directions
        flag 14 (0x4000L): customerBaseInfoVM.decoration
        flag 15 (0x8000L): customerBaseInfoVM.floor
        flag 16 (0x10000L): customerBaseInfoVM.elevator
        flag 17 (0x20000L): customerBaseInfoVM.buyerPurpose
        flag 18 (0x40000L): customerBaseInfoVM.usage
        flag 19 (0x80000L): customerBaseInfoVM.structure
        flag 20 (0x100000L): customerBaseInfoVM.houseCount
        flag 21 (0x200000L): customerBaseInfoVM.familyRegister
        flag 22 (0x400000L): customerBaseInfoVM.paymentType
        flag 23 (0x800000L): customerBaseInfoVM.vocation
        flag 24 (0x1000000L): customerBaseInfoVM.marriageStatus
        flag 25 (0x2000000L): customerBaseInfoVM.houseMemberCount
        flag 26 (0x4000000L): customerBaseInfoVM.wechatId
        flag 27 (0x8000000L): customerBaseInfoVM.remark
        flag 28 (0x10000000L): customerBaseInfoVM.extraInfoSwitchVisible
        flag 29 (0x20000000L): invalidate all
        flag 30 (0x40000000L): customerBaseInfoVM.extraInfoIsClose == false
        flag 31 (0x80000000L): customerBaseInfoVM.extraInfoIsClose == true
        flag 32 (0x100000000L): customerBaseInfoVM.extraInfoSwitchVisible == false
        flag 33 (0x200000000L): customerBaseInfoVM.extraInfoSwitchVisible == true
        flag 34 (0x400000000L): customerBaseInfoVM.isTagViewVisible == false
        flag 35 (0x800000000L): customerBaseInfoVM.isTagViewVisible == true
        flag 36 (0x1000000000L): customerBaseInfoVM.editInfoButtonVisible == false
        flag 37 (0x2000000000L): customerBaseInfoVM.editInfoButtonVisible == true
    flag mapping end*/
}
