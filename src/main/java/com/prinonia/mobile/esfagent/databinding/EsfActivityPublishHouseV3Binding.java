/*
 * Binds the publish-house screen layout to an EsfPublishHouseActivityVM. It maps the inflated view
 * tree into typed fields, keeps a commitment checkbox in two-way sync with the view model's
 * checkCommitment value, and sends publish-button clicks to the view model's onPostClick. Nine
 * included sub-layouts each have their own binding, and this class invalidates them, checks them
 * for pending work and executes them after its own views. setActivity, invalidateAll and the
 * onChange handlers record changes as bits in mDirtyFlags under a lock, and executeBindings
 * consumes those bits to decide which views to update. Instances come from the static inflate and
 * bind methods, which lead to the constructor, and the constructor ends with invalidateAll so the
 * first pass attaches the listeners.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

/**
 * Implements the click Listener so that the single OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick.
 */
public class EsfActivityPublishHouseV3Binding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the nine included layouts, all placed inside the view at slot 1, and the binding
     * slots 4 through 12 that their bindings fill; the 16 used here and in mapBindings is the
     * total slot count.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 15 for views that are only looked up by id and have no
     * expressions bound to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // The three arrays are parallel, so the n-th layout name, slot and resource go together.
        // The three tags_select_view entries therefore land in slots 6, 7 and 8, matching
        // houseCertification, decorationInfo and houseFeatures in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"esf_publish_house_base_info", "esf_publish_house_owner_contact", "esf_publish_house_tags_select_view", "esf_publish_house_tags_select_view", "esf_publish_house_tags_select_view", "esf_publish_house_input_text_view", "esf_publish_house_input_text_view", "esf_publish_house_select_photo_view", "esf_publish_house_select_photo_view"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.esf_publish_house_base_info, R.layout.esf_publish_house_owner_contact, R.layout.esf_publish_house_tags_select_view, R.layout.esf_publish_house_tags_select_view, R.layout.esf_publish_house_tags_select_view, R.layout.esf_publish_house_input_text_view, R.layout.esf_publish_house_input_text_view, R.layout.esf_publish_house_select_photo_view, R.layout.esf_publish_house_select_photo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 13);
        sViewsWithIds.put(R.id.verification_info, 14);
        sViewsWithIds.put(R.id.entrust_info, 15);
    }
    // views
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding baseInfo;
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding decorationInfo;
    @android.support.annotation.NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView entrustInfo;
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding houseCertification;
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding houseDesc;
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding houseFeatures;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout boundLayout0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout boundLayout1;
    /**
     * Two-way bound: executeBindings pushes checkCommitment into it, and checkedAttrChanged pulls
     * user changes back into the view model.
     */
    @android.support.annotation.NonNull
    private final android.widget.CheckBox boundCheckBox;
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding ownerContact;
    @android.support.annotation.NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton publishButton;
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding selectIndoorPhoto;
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding selectLayoutPhoto;
    @android.support.annotation.Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding sellingPoint;
    @android.support.annotation.NonNull
    public final com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar titleBar;
    @android.support.annotation.NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView verificationInfo;
    // variables
    @android.support.annotation.Nullable
    private com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM mActivity;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback;
    // writes the checkbox state back to activity.checkCommitment
    private android.databinding.InverseBindingListener checkedAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
            // Runs when the checkbox state changes, once setListeners in executeBindings has
            // installed this listener; it reads the state the user just set.
            boolean checked = boundCheckBox.isChecked();

                // activity
                com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM activity = mActivity;

                // With no view model set, the user's toggle stays only in the view and is not
                // stored anywhere.
                if (activity != null) {
                    activity.setCheckCommitment(checked);
                }
    }
    };

    /**
     * The 10 given to the base class is the number of local field ids that can be observed,
     * matching cases 0 to 9 in onFieldChange.
     */
    public EsfActivityPublishHouseV3Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 10);
        // mapBindings walks root and returns one entry per slot: 0 and 1 are layouts, 2 is the
        // checkbox, 3 is the publish button, 4 to 12 are the included bindings, and 13 to 15 are
        // the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.baseInfo = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding) bindings[4];
        // Registers this binding as the container of the included one; each of the nine included
        // bindings gets the same call.
        setContainedBinding(this.baseInfo);
        this.decorationInfo = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) bindings[7];
        setContainedBinding(this.decorationInfo);
        this.entrustInfo = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[15];
        this.houseCertification = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) bindings[6];
        setContainedBinding(this.houseCertification);
        this.houseDesc = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding) bindings[10];
        setContainedBinding(this.houseDesc);
        this.houseFeatures = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) bindings[8];
        setContainedBinding(this.houseFeatures);
        this.boundLayout0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view.
        this.boundLayout0.setTag(null);
        this.boundLayout1 = (android.widget.LinearLayout) bindings[1];
        this.boundLayout1.setTag(null);
        this.boundCheckBox = (android.widget.CheckBox) bindings[2];
        this.boundCheckBox.setTag(null);
        this.ownerContact = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding) bindings[5];
        setContainedBinding(this.ownerContact);
        this.publishButton = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[3];
        this.publishButton.setTag(null);
        this.selectIndoorPhoto = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding) bindings[12];
        setContainedBinding(this.selectIndoorPhoto);
        this.selectLayoutPhoto = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding) bindings[11];
        setContainedBinding(this.selectLayoutPhoto);
        this.sellingPoint = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding) bindings[9];
        setContainedBinding(this.sellingPoint);
        this.titleBar = (com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar) bindings[13];
        this.verificationInfo = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[14];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback is set. It sets flag 0x800, and the first executeBindings then
        // attaches mCallback and the checkbox listeners, which no other flag does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bits are dropped. Because 0x800 is
                // inside the 0xc04 mask, the next pass still re-reads checkCommitment and also
                // reattaches the listeners.
                mDirtyFlags = 0x800L;
        }
        // Each included binding is reset too, so a full rebind reaches every sub-layout.
        baseInfo.invalidateAll();
        ownerContact.invalidateAll();
        houseCertification.invalidateAll();
        decorationInfo.invalidateAll();
        houseFeatures.invalidateAll();
        sellingPoint.invalidateAll();
        houseDesc.invalidateAll();
        selectLayoutPhoto.invalidateAll();
        selectIndoorPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the same lock the setters use. Children are asked only
            // if this binding has no pending bits, and the first child with work ends the scan.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseInfo.hasPendingBindings()) {
            return true;
        }
        if (ownerContact.hasPendingBindings()) {
            return true;
        }
        if (houseCertification.hasPendingBindings()) {
            return true;
        }
        if (decorationInfo.hasPendingBindings()) {
            return true;
        }
        if (houseFeatures.hasPendingBindings()) {
            return true;
        }
        if (sellingPoint.hasPendingBindings()) {
            return true;
        }
        if (houseDesc.hasPendingBindings()) {
            return true;
        }
        if (selectLayoutPhoto.hasPendingBindings()) {
            return true;
        }
        if (selectIndoorPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it goes to setActivity. Any other id leaves the
        // binding unchanged and returns false so the caller knows it was not taken; a variable of
        // the wrong type fails in the cast.
        if (5 == variableId) {
            setActivity((com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@android.support.annotation.Nullable com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM Activity) {
        // Observes the new view model under local id 2, so its property changes reach
        // onChangeActivity. Null is allowed, and then the checkbox is bound unchecked and clicks
        // do nothing.
        updateRegistration(2, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 lies in the 0xc04 mask, so the next executeBindings re-reads
            // checkCommitment, but it does not reattach the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object to its handler by the local id it was registered
        // under. Each handler sets the bit 1 shifted left by that id; for example, id 5
        // (houseFeatures) sets 0x20. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOwnerContact((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding) object, fieldId);
            case 1 :
                return onChangeDecorationInfo((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) object, fieldId);
            case 2 :
                return onChangeActivity((com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM) object, fieldId);
            case 3 :
                return onChangeBaseInfo((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding) object, fieldId);
            case 4 :
                return onChangeSelectIndoorPhoto((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding) object, fieldId);
            case 5 :
                return onChangeHouseFeatures((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) object, fieldId);
            case 6 :
                return onChangeSelectLayoutPhoto((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding) object, fieldId);
            case 7 :
                return onChangeHouseCertification((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) object, fieldId);
            case 8 :
                return onChangeSellingPoint((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding) object, fieldId);
            case 9 :
                return onChangeHouseDesc((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOwnerContact(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding OwnerContact, int fieldId) {
        // Only a whole-object change counts; a change to any single property of the included
        // binding returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDecorationInfo(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding DecorationInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivity(com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM Activity, int fieldId) {
        // A whole-object change sets 0x4, forcing a full re-read of the view model. The one other
        // property id handled here sets 0x400, the bit the mapping below names
        // activity.checkCommitment; both bits lie in the 0xc04 mask, so either one re-syncs the
        // checkbox.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseInfo(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding BaseInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectIndoorPhoto(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding SelectIndoorPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseFeatures(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding HouseFeatures, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectLayoutPhoto(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding SelectLayoutPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseCertification(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding HouseCertification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSellingPoint(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding SellingPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseDesc(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding HouseDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mActivity.checkCommitment
        boolean activityCheckCommitment = false;
        // field mActivity
        com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM activity = mActivity;

        // 0xc04 covers the activity (0x4), checkCommitment (0x400) and invalidateAll (0x800) bits.
        // For example, after setActivity alone dirtyFlags is 0x4, and 0x4 & 0xc04 is 0x4, so the
        // checkbox is updated; 0x4 & 0x800 is 0, so the listeners are left as they are.
        if ((dirtyFlags & 0xc04L) != 0) {
                // A null view model leaves the value false, so the checkbox is shown unchecked.
                if (activity != null) {
                    // read mActivity.checkCommitment
                    activityCheckCommitment = activity.isCheckCommitment();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.boundCheckBox, activityCheckCommitment);
        }
        // Only invalidateAll sets 0x800, so the listeners are installed on the first pass after
        // construction or after a full invalidation, not on every change.
        if ((dirtyFlags & 0x800L) != 0) {
            // The null argument means no plain checked-change listener is given; only the inverse
            // listener that writes back to the view model is installed.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.boundCheckBox, (null), checkedAttrChanged);
            this.publishButton.setOnClickListener(mCallback);
        }
        // Included bindings run after this binding's own views, in the same order used by
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(baseInfo);
        executeBindingsOn(ownerContact);
        executeBindingsOn(houseCertification);
        executeBindingsOn(decorationInfo);
        executeBindingsOn(houseFeatures);
        executeBindingsOn(sellingPoint);
        executeBindingsOn(houseDesc);
        executeBindingsOn(selectLayoutPhoto);
        executeBindingsOn(selectIndoorPhoto);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // sourceId is not checked here. The constructor creates one callback, with id 1, and its
        // clicks are the ones that arrive here.
        activityJavaLangObjectNull = (activity) != (null);
        // When no view model is set, the click is dropped without effect.
        if (activityJavaLangObjectNull) {
            activity.onPostClick(callbackArg_0);
        }
    }

    @android.support.annotation.NonNull
    public static EsfActivityPublishHouseV3Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static EsfActivityPublishHouseV3Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through, so the layout can be attached to a parent as it is
        // inflated.
        return (EsfActivityPublishHouseV3Binding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_v3, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static EsfActivityPublishHouseV3Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static EsfActivityPublishHouseV3Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_v3, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static EsfActivityPublishHouseV3Binding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static EsfActivityPublishHouseV3Binding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks this layout. A view from another layout, or one
        // with no tag, fails here with a RuntimeException that names the tag found.
        if (!"layout/esf_activity_publish_house_v3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityPublishHouseV3Binding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ownerContact
        flag 1 (0x2L): decorationInfo
        flag 2 (0x4L): activity
        flag 3 (0x8L): baseInfo
        flag 4 (0x10L): selectIndoorPhoto
        flag 5 (0x20L): houseFeatures
        flag 6 (0x40L): selectLayoutPhoto
        flag 7 (0x80L): houseCertification
        flag 8 (0x100L): sellingPoint
        flag 9 (0x200L): houseDesc
        flag 10 (0x400L): activity.checkCommitment
        flag 11 (0x800L): null
    flag mapping end*/
}
