/*
 * Connects a publish-house step layout to its view model: a commitment checkbox, a publish button,
 * a rule text and an included owner-contact layout. Bits in mDirtyFlags record what has changed.
 * setActivity, onFieldChange and invalidateAll set those bits and ask for a rebind, and
 * executeBindings then applies only what the bits call for. The checkbox is two-way:
 * executeBindings pushes the view model's checkCommitment into it, and checkedAttrChanged writes
 * the user's choice back. Publish clicks go through _internalCallbackOnClick to the view model's
 * onPostClick. Instances come from the static inflate and bind methods, which require the layout's
 * own root view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentPublishHouseFourthStepFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. Under the view in slot 1 (layout1), the owner-contact layout is
        // included, and its binding is stored in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"esf_publish_house_owner_contact"},
            new int[] {4},
            new int[] {com.prinonia.mobile.esfagent.R.layout.esf_publish_house_owner_contact});
        sViewsWithIds = new android.util.SparseIntArray();
        // The rule text has an id but no expression, so it is found by id and placed in slot 5
        // only so that tvRule can be filled in.
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_rule, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layout0;
    @NonNull
    private final android.widget.LinearLayout layout1;
    @NonNull
    private final android.widget.CheckBox checkBox;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton publishButton;
    @NonNull
    public final android.widget.TextView tvRule;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding ownerContact;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM mActivity;
    @Nullable
    private final android.view.View.OnClickListener callback;
    // listeners
    private android.databinding.InverseBindingListener checkedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.checkCommitment
            boolean checkBoxCheck = checkBox.isChecked();
            // activity
            com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.setCheckCommitment(checkBoxCheck);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPublishHouseFourthStepFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, whose ids match the onFieldChange cases: 0 is ownerContact
        // and 1 is the view model.
        super(bindingComponent, root, 2);
        // Walks the view tree under root and fills a six-element array by slot index, using the
        // include table and the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layout0 = (android.widget.LinearLayout) bindings[0];
        this.layout0.setTag(null);
        this.layout1 = (android.widget.LinearLayout) bindings[1];
        this.layout1.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.ownerContact = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding) bindings[4];
        setContainedBinding(this.ownerContact);
        this.publishButton = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[3];
        this.publishButton.setTag(null);
        // tvRule was found by id rather than by a binding tag, so unlike the bound views it has no
        // tag to clear.
        this.tvRule = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any older bits. 0x8 matches both masks in
                // executeBindings (0x8 & 0xe = 0x8 and 0x8 & 0x8 = 0x8), so the first pass both
                // reads checkCommitment and installs the listeners.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        ownerContact.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (ownerContact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted. Any other id returns false and leaves state unchanged, and
        // a value of the wrong type fails at the cast.
        if (com.prinonia.mobile.esfagent.BR.activity == variableId) {
            setActivity((com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM activity) {
        // Moves observation under local id 1 from the old view model to the new one, so its change
        // notifications arrive in onFieldChange case 1. Passing null stops observing.
        updateRegistration(1, activity);
        this.mActivity = activity;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xe, so the next pass rereads checkCommitment from the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.activity);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any unknown id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOwnerContact((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding) object, fieldId);
            case 1 :
                return onChangeActivity((com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOwnerContact(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding OwnerContact, int fieldId) {
        // Only a whole-object change notice counts. Bit 0x1 is not tested by either mask in
        // executeBindings; the included views are refreshed by executeBindingsOn whatever the bits
        // say.
        if (fieldId == com.prinonia.mobile.esfagent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivity(com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM Activity, int fieldId) {
        if (fieldId == com.prinonia.mobile.esfagent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.prinonia.mobile.esfagent.BR.checkCommitment) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during the
            // pass sets its bit again and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when no view model is set, so the checkbox is shown unchecked.
        boolean activityCheckCommitment = false;
        com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM activity = mActivity;

        // 0xe is 0x2 | 0x4 | 0x8: the view model was replaced, checkCommitment changed, or
        // everything was invalidated. For example, flags of just 0x1 give 0x1 & 0xe = 0, so the
        // checkbox is left alone.
        if ((dirtyFlags & 0xeL) != 0) {



                if (activity != null) {
                    // read activity.checkCommitment
                    activityCheckCommitment = activity.isCheckCommitment();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, activityCheckCommitment);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners depend on no variable, so they are installed only on a full
            // invalidation (0x8). No plain change listener is passed, only the inverse one that
            // writes back to the view model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedAttrChanged);
            this.publishButton.setOnClickListener(callback);
        }
        // The included binding is flushed after this one's own bindings on every pass.
        executeBindingsOn(ownerContact);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // mActivity is read once into a local. With no view model the click is ignored. sourceId
        // is not checked because only one callback exists.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onPostClick(callbackArg_0);
        }
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil and attaches it to root when attachToRoot is
        // true.
        return (com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding)android.databinding.DataBindingUtil.<FragmentPublishHouseFourthStepFragmentBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.fragment_publish_house_fourth_step_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's root layout params are not applied, and then
        // binds the result.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.fragment_publish_house_fourth_step_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must name this layout's root. Any other tag, or null, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/fragment_publish_house_fourth_step_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ownerContact
        flag 1 (0x2L): activity
        flag 2 (0x4L): activity.checkCommitment
        flag 3 (0x8L): null
    flag mapping end*/
}
