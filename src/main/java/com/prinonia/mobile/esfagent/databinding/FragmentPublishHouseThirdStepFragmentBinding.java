package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;

/**
 * Binds fragment_publish_house_third_step_fragment: selling point, feature tags and pictures (included layouts), the verification entry
 * and the step's button, whose click goes to the view model's onPostClick (as the other steps' buttons do).
 */
public class FragmentPublishHouseThirdStepFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"esf_publish_house_input_text_view", "esf_publish_house_tags_select_view", "esf_publish_house_select_video_photo_view"}, new int[]{2, 3, 4}, new int[]{R.layout.esf_publish_house_input_text_view, R.layout.esf_publish_house_tags_select_view, R.layout.esf_publish_house_select_video_photo_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verification_info, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView verificationInfo;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding sellingPoint;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding houseFeatures;
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectVideoPhotoViewBinding houseImage;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton publishButton;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseThirdStepFragmentVM mActivity;

    @Nullable
    private final android.view.View.OnClickListener callback;

    private long mDirtyFlags = -1L;

    public FragmentPublishHouseThirdStepFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verificationInfo = (android.widget.TextView) bindings[1];
        this.sellingPoint = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding) bindings[2];
        setContainedBinding(this.sellingPoint);
        this.houseFeatures = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding) bindings[3];
        setContainedBinding(this.houseFeatures);
        this.houseImage = (com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectVideoPhotoViewBinding) bindings[4];
        setContainedBinding(this.houseImage);
        this.publishButton = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[5];
        this.publishButton.setTag(null);
        setRootTag(root);
        callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (sellingPoint != null) {
            sellingPoint.invalidateAll();
        }
        if (houseFeatures != null) {
            houseFeatures.invalidateAll();
        }
        if (houseImage != null) {
            houseImage.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sellingPoint != null && sellingPoint.hasPendingBindings()) {
            return true;
        }
        if (houseFeatures != null && houseFeatures.hasPendingBindings()) {
            return true;
        }
        if (houseImage != null && houseImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.prinonia.mobile.esfagent.BR.activity == variableId) {
            setActivity((com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseThirdStepFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseThirdStepFragmentVM Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.activity);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseThirdStepFragmentVM getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.publishButton.setOnClickListener(callback);
        }
        executeBindingsOn(sellingPoint);
        executeBindingsOn(houseFeatures);
        executeBindingsOn(houseImage);
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseThirdStepFragmentVM activity = mActivity;
        if (activity != null) {
            activity.onPostClick(callbackArg_0);
        }
    }

    @NonNull
    public static FragmentPublishHouseThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublishHouseThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPublishHouseThirdStepFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_publish_house_third_step_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPublishHouseThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublishHouseThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_publish_house_third_step_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPublishHouseThirdStepFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublishHouseThirdStepFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_publish_house_third_step_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPublishHouseThirdStepFragmentBinding(bindingComponent, view);
    }
}
