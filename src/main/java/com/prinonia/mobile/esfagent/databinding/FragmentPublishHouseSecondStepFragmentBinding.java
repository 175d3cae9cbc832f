/*
 * Connects the second publish-house step layout, a publish button plus four included layouts, to
 * its view model. The bits in mDirtyFlags work as in the other step bindings, but executeBindings
 * tests only the full-invalidation bit 0x20, and it uses that bit to install the publish click
 * listener once. The included layouts are refreshed through executeBindingsOn on every pass.
 * Clicks reach the current view model's onPostClick through _internalCallbackOnClick. Because the
 * view model is read at click time, replacing it takes effect without reinstalling the listener.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentPublishHouseSecondStepFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. All four includes sit under layout1 (slot 1): the base info goes
        // to slot 3, and three copies of the same tags-select layout go to slots 4, 5 and 6, which
        // tell them apart.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"esf_publish_house_base_info", "esf_publish_house_tags_select_view", "esf_publish_house_tags_select_view", "esf_publish_house_tags_select_view"},
            new int[] {3, 4, 5, 6},
            new int[] {com.prinonia.mobile.esfagent.R.layout.esf_publish_house_base_info, com.prinonia.mobile.esfagent.R.layout.esf_publish_house_tags_select_view, com.prinonia.mobile.esfagent.R.layout.esf_publish_house_tags_select_view, com.prinonia.mobile.esfagent.R.layout.esf_publish_house_tags_select_view});
        // Every referenced view is either tag-bound or included, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layout0;
    @NonNull
    private final android.widget.LinearLayout layout1;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton publishButton;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding baseInfo;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding decorationInfo;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding houseCertification;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding onlyEstate;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM mActivity;
    @Nullable
    private final android.view.View.OnClickListener callback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPublishHouseSecondStepFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed local fields, matching onFieldChange: 0 decorationInfo, 1 the view model,
        // 2 baseInfo, 3 onlyEstate, 4 houseCertification.
        super(bindingComponent, root, 5);
        // Fills the seven slots from the tree under root using the include table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The slot numbers follow the include table: houseCertification is 4, onlyEstate is 5 and
        // decorationInfo is 6.
        this.baseInfo = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding) bindings[3];
        setContainedBinding(this.baseInfo);
        this.decorationInfo = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) bindings[6];
        setContainedBinding(this.decorationInfo);
        this.houseCertification = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) bindings[4];
        setContainedBinding(this.houseCertification);
        this.layout0 = (android.widget.LinearLayout) bindings[0];
        this.layout0.setTag(null);
        this.layout1 = (android.widget.LinearLayout) bindings[1];
        this.layout1.setTag(null);
        this.onlyEstate = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) bindings[5];
        setContainedBinding(this.onlyEstate);
        // The publish button is bound by tag into slot 2.
        this.publishButton = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[2];
        this.publishButton.setTag(null);
        setRootTag(root);
        // listeners
        callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Last, so that every included binding is assigned before it is invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any older bits with 0x20, the only bit executeBindings tests, so the
                // first pass installs the click listener.
                mDirtyFlags = 0x20L;
        }
        // Each included binding keeps its own flags and must be invalidated separately.
        baseInfo.invalidateAll();
        houseCertification.invalidateAll();
        onlyEstate.invalidateAll();
        decorationInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or any of the four included bindings still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseInfo.hasPendingBindings()) {
            return true;
        }
        if (houseCertification.hasPendingBindings()) {
            return true;
        }
        if (onlyEstate.hasPendingBindings()) {
            return true;
        }
        if (decorationInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (com.prinonia.mobile.esfagent.BR.activity == variableId) {
            setActivity((com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM activity) {
        // Moves observation under local id 1 to the new view model. Passing null stops observing.
        updateRegistration(1, activity);
        this.mActivity = activity;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings. Its only effects are a rebind request and
            // a true from hasPendingBindings; clicks already read mActivity fresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.activity);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDecorationInfo((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) object, fieldId);
            case 1 :
                return onChangeActivity((com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM) object, fieldId);
            case 2 :
                return onChangeBaseInfo((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding) object, fieldId);
            case 3 :
                return onChangeOnlyEstate((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) object, fieldId);
            case 4 :
                return onChangeHouseCertification((com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDecorationInfo(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding DecorationInfo, int fieldId) {
        // The included bindings report only whole-object changes. Bits 0x1 to 0x10 are never
        // tested in executeBindings; each child is refreshed by executeBindingsOn instead.
        if (fieldId == com.prinonia.mobile.esfagent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivity(com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM Activity, int fieldId) {
        // Only a whole-object notice counts. Property-level notices from the view model return
        // false, so they cause no rebind.
        if (fieldId == com.prinonia.mobile.esfagent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseInfo(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding BaseInfo, int fieldId) {
        if (fieldId == com.prinonia.mobile.esfagent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlyEstate(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding OnlyEstate, int fieldId) {
        if (fieldId == com.prinonia.mobile.esfagent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseCertification(com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding HouseCertification, int fieldId) {
        if (fieldId == com.prinonia.mobile.esfagent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made during the pass
            // sets its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM activity = mActivity;



        // Example: after setActivity the flags are 0x2, and 0x2 & 0x20 = 0, so the listener is not
        // reinstalled. Only a full invalidation installs it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.publishButton.setOnClickListener(callback);
        }
        // The children are flushed in a fixed order on every pass, whatever bits were set.
        executeBindingsOn(baseInfo);
        executeBindingsOn(houseCertification);
        executeBindingsOn(onlyEstate);
        executeBindingsOn(decorationInfo);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // The view model is read once at click time. With none set the click is ignored, and
        // sourceId is not checked because only one callback exists.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onPostClick(callbackArg_0);
        }
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil and attaches the layout to root when attachToRoot is
        // true.
        return (com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding)android.databinding.DataBindingUtil.<FragmentPublishHouseSecondStepFragmentBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.fragment_publish_house_second_step_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's root layout params are not applied, and then
        // binds the result.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.fragment_publish_house_second_step_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. Any other tag, or null, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/fragment_publish_house_second_step_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): decorationInfo
        flag 1 (0x2L): activity
        flag 2 (0x4L): baseInfo
        flag 3 (0x8L): onlyEstate
        flag 4 (0x10L): houseCertification
        flag 5 (0x20L): null
    flag mapping end*/
}
