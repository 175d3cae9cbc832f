/*
 * Binds the publish-finish layout to a PublishMediaFinishVM. The constructor looks up the root,
 * the bottom button, the title bar and two share text views once. After that it keeps the button's
 * click listener in step with the model's observable listener field. A new model or a change to
 * that field sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the instance lock and writes only the affected values. The static
 * inflate and bind methods all end in the constructor, whose invalidateAll makes the first pass
 * set up every view.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.FddBottomButton;
import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter;
import com.prinonia.agent.xf.video.viewmodel.PublishMediaFinishVM;

public class ActivityPublishMediaFinishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the view's slot in the bindings array and must match the cast in the
        // constructor. Slots 0 and 1, the root and the button, are found by their binding tags
        // instead.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.weixin_share_TV, 3);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.pengyouquan_share_TV, 4);
    }

    @NonNull
    public final FddBottomButton btnCommit;
    @NonNull
    public final TextView pengyouquanShareTV;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final TextView weixinShareTV;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 1 means the observed listener field changed, 2 means a new view model was set, and 4
     * means a full invalidate. The starting value -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PublishMediaFinishVM mViewmodel;

    public ActivityPublishMediaFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which holds the model's listener
        // ObservableField.
        super(bindingComponent, root, 1);
        // Walks the view tree into a 5-slot array, which must reach the highest slot, 4.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCommit = (FddBottomButton)bindings[1];
        // The tags on the button and root were only markers for mapBindings, so they are cleared
        // once read.
        this.btnCommit.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.pengyouquanShareTV = (TextView)bindings[4];
        this.titleBar = (BaseTitleBar)bindings[2];
        this.weixinShareTV = (TextView)bindings[3];
        this.setRootTag(root);
        // Starting with a full pass makes executeBindings apply the fixed label and ripple the
        // first time.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this){
            // This assigns rather than ORs. Bit 4 falls inside both masks in executeBindings (7
            // and 4), so it alone selects every branch.
            this.mDirtyFlags = 4L;
        }
        // Schedules executeBindings rather than running it here.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this){
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Reached when a registered observable notifies. Local id 0 is the only registration, made by
     * updateRegistration in executeBindings. Returning true makes the base class rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewmodelBottomButtonClickListener((ObservableField<View.OnClickListener>)object, fieldId);
            }
            default:
        }
        return false;
    }

    private boolean onChangeViewmodelBottomButtonClickListener(ObservableField<View.OnClickListener> buttonClickListener, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value notification that ObservableField.set sends. Other ids
            // are ignored and report no change.
            case 0: {
                synchronized (this){
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        variableSet = true;
        // 700 is the viewmodel variable id. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (700 == variableId) {
            this.setViewmodel((PublishMediaFinishVM)variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setViewmodel(@Nullable PublishMediaFinishVM viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this){
            this.mDirtyFlags |= 2L;
        }
        // Notifies listeners of property 700 before scheduling the rebind. The new model's
        // listener field is read only later, in executeBindings.
        this.notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public PublishMediaFinishVM getViewmodel() {
        return this.mViewmodel;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PublishMediaFinishVM viewmodel = this.mViewmodel;
        ObservableField<View.OnClickListener> viewmodelBottomButtonClickListener = null;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        // Mask 7 matches any of the three causes. Example: after setViewmodel the flags are 2, and
        // 2&7 is non-zero, so the listener is read and registered again. Since 2&4 is zero, the
        // label and ripple are left alone.
        if ((7L & dirtyFlags) != 0L) {
            if (viewmodel != null) {
                viewmodelBottomButtonClickListener = viewmodel.bottomButtonClickListener;
            }
            // This runs even with a null model or field, which drops the earlier registration so a
            // replaced model's field stops triggering rebinds.
            this.updateRegistration(0, viewmodelBottomButtonClickListener);
            if (viewmodelBottomButtonClickListener != null) {
                viewmodelBottomButtonClickListenerGet = viewmodelBottomButtonClickListener.get();
            }
        }
        // The button receives null when the model or its field is missing.
        if ((7L & dirtyFlags) != 0L) this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        // The ripple and label depend on no variable, so only a full invalidate (bit 4) applies
        // them again.
        if ((4L & dirtyFlags) != 0L) {
            LoginBindingAdapter.setRipple(this.btnCommit, true);
            this.btnCommit.setMajorText("再发一条");
        }
    }

    @NonNull
    public static ActivityPublishMediaFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityPublishMediaFinishBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, attaching to it when attachToRoot is
        // true.
        return (ActivityPublishMediaFinishBinding)DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_publish_media_finish, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishMediaFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityPublishMediaFinishBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the root
        // through bind.
        return ActivityPublishMediaFinishBinding.bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_publish_media_finish, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishMediaFinishBinding bind(@NonNull View view) {
        return ActivityPublishMediaFinishBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaFinishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from another layout throws a
        // RuntimeException instead of being cast into a wrong binding.
        if ("layout/activity_publish_media_finish_0".equals(view.getTag())) {
            return new ActivityPublishMediaFinishBinding(bindingComponent, view);
        }
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }
}
