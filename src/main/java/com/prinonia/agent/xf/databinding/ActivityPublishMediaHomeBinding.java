/*
 * Binds the publish-media home layout to a PublishMediaHomeVM, but no view value depends on that
 * model. The constructor looks up the root, the title bar, the app bar, the collapsing toolbar,
 * two LinearLayouts, a TabLayout and a ViewPager once. It exposes them as public fields for screen
 * code to wire up. The dirty-flag cycle still runs: invalidateAll marks the binding, and the
 * scheduled executeBindings clears the mark without writing to any view. All inflate and bind
 * paths check the root's layout tag and end in the constructor.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.video.viewmodel.PublishMediaHomeVM;

public class ActivityPublishMediaHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the view's slot in the bindings array and must match the cast in the
        // constructor. Slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.appBar, 2);
        sViewsWithIds.put(com.quavanor.house.tools.R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.picture_publish_LL, 4);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.video_publish_LL, 5);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.publish_media_guide_TL, 6);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.publish_media_guide_VP, 7);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout picturePublishLL;
    @NonNull
    public final TabLayout publishMediaGuideTL;
    @NonNull
    public final ViewPager publishMediaGuideVP;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final LinearLayout videoPublishLL;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 2, the full invalidate, is ever set. The starting -1 lasts only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PublishMediaHomeVM mViewmodel;

    public ActivityPublishMediaHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields: no ObservableField is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        // 8 slots cover ids 0 through 7.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout)bindings[2];
        this.collapsingToolbar = (CollapsingToolbarLayout)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.picturePublishLL = (LinearLayout)bindings[4];
        this.publishMediaGuideTL = (TabLayout)bindings[6];
        this.publishMediaGuideVP = (ViewPager)bindings[7];
        this.titleBar = (BaseTitleBar)bindings[1];
        this.videoPublishLL = (LinearLayout)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this){
            // Bit 2 stands for a full pass. That pass has no views to refresh but clears the flag,
            // so hasPendingBindings then reports false.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this){
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        variableSet = true;
        // 700 is the viewmodel variable id. Other ids return false and leave the stored model
        // unchanged.
        if (700 == variableId) {
            this.setViewmodel((PublishMediaHomeVM)variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setViewmodel(@Nullable PublishMediaHomeVM viewmodel) {
        // Only stores the model: no flag is set and no rebind is requested. getViewmodel returns
        // exactly what was stored, null included.
        this.mViewmodel = viewmodel;
    }

    @Nullable
    public PublishMediaHomeVM getViewmodel() {
        return this.mViewmodel;
    }

    protected void executeBindings() {
        // The only effect of the pass is resetting the flags to 0 under the lock.
        synchronized (this){
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityPublishMediaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityPublishMediaHomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, attaching to it when attachToRoot is
        // true.
        return (ActivityPublishMediaHomeBinding)DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_publish_media_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishMediaHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityPublishMediaHomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the root
        // through bind.
        return ActivityPublishMediaHomeBinding.bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_publish_media_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishMediaHomeBinding bind(@NonNull View view) {
        return ActivityPublishMediaHomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view throws a RuntimeException
        // that shows its actual tag.
        if ("layout/activity_publish_media_home_0".equals(view.getTag())) {
            return new ActivityPublishMediaHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }
}
