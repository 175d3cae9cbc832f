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
 * Binds activity_publish_house_introduction: the introduction text and the next button, which hands the view model to the event.
 */
public class ActivityPublishHouseIntroductionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.introduction, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView backView;
    @NonNull
    public final android.widget.TextView introduction;
    @NonNull
    public final android.widget.TextView btnNext;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseIntroductionVM mViewModel;
    @Nullable
    private com.prinonia.mobile.esfagent.newpublishhouse.event.PublishHouseIntroductionEvent mEvent;

    private long mDirtyFlags = -1L;

    public ActivityPublishHouseIntroductionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backView = (android.widget.ImageView) bindings[1];
        this.introduction = (android.widget.TextView) bindings[2];
        this.btnNext = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.prinonia.mobile.esfagent.BR.viewModel == variableId) {
            setViewModel((com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseIntroductionVM) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.event == variableId) {
            setEvent((com.prinonia.mobile.esfagent.newpublishhouse.event.PublishHouseIntroductionEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseIntroductionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseIntroductionVM getViewModel() {
        return mViewModel;
    }

    public void setEvent(@Nullable com.prinonia.mobile.esfagent.newpublishhouse.event.PublishHouseIntroductionEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.event);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.newpublishhouse.event.PublishHouseIntroductionEvent getEvent() {
        return mEvent;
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
            final com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseIntroductionVM vm = mViewModel;
            final com.prinonia.mobile.esfagent.newpublishhouse.event.PublishHouseIntroductionEvent event = mEvent;
            this.btnNext.setOnClickListener(event == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    event.onClick(v, vm);
                }
            });
        }
    }

    @NonNull
    public static ActivityPublishHouseIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishHouseIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishHouseIntroductionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_house_introduction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishHouseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishHouseIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_house_introduction, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishHouseIntroductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishHouseIntroductionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_publish_house_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishHouseIntroductionBinding(bindingComponent, view);
    }
}
