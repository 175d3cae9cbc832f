/*
 * Binds one course item row: a clickable root RelativeLayout, an ImageView loaded from the view
 * model's cover image URL, and a TextView showing its description. The two setters store the
 * ShootCourseItemVM and ShootCourseItemEvent, raise bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views their masks
 * cover. Clicks on the root go through mOnClickCallback to _internalCallbackOnClick, which hands
 * the clicked view and the current view model to the event object.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.mvvmcomponent.adapter.ImageBindingAdapter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.video.event.ShootCourseItemEvent;
import com.prinonia.agent.xf.video.viewmodel.ShootCourseItemVM;

public class ItemShootCourseBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the RelativeLayout's id to slot 3 so that mapBindings puts it at bindings[3]. It
        // gets no value in executeBindings, which is why its tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shoot_course_RL, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ImageView shootCourseIV;
    @NonNull
    public final android.widget.RelativeLayout shootCourseRL;
    /**
     * One listener for the root; the source id 1 given to it comes back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;

    public ItemShootCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 is the number of observable-field slots, so nothing is observed and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Fills 4 slots: 0 is the root, 1 the image, 2 the description text and 3 the id-mapped
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.shootCourseIV = (android.widget.ImageView) bindings[1];
        this.shootCourseIV.setTag(null);
        this.shootCourseRL = (android.widget.RelativeLayout) bindings[3];
        setRootTag(root);
        // listeners
        mOnClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings attaches the click listener and fills both
        // the image and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone falls in both masks used in
                // executeBindings (0x4 and 0x5), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 and 0x2 bits from the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type makes the cast throw ClassCastException.
        if (340 == variableId) {
            setItemViewModel((ShootCourseItemVM) variable);
        }
        else if (338 == variableId) {
            setItemEvent((ShootCourseItemEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private ShootCourseItemVM mItemViewModel;
    @Nullable
    private ShootCourseItemEvent mItemEvent;
    /**
     * Bits: 0x1 is the view model, 0x2 the event and 0x4 a full refresh. The value starts as -1L
     * (all bits set) until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public void setItemViewModel(@Nullable ShootCourseItemVM itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }
    @Nullable
    public ShootCourseItemVM getItemViewModel() {
        return mItemViewModel;
    }
    public void setItemEvent(@Nullable ShootCourseItemEvent itemEvent) {
        this.mItemEvent = itemEvent;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, because the click handler reads mItemEvent
            // at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public ShootCourseItemEvent getItemEvent() {
        return mItemEvent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A setter that runs during binding then
            // sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelVideoSimpleVoDescription = null;
        int itemViewModelDefaultId = 0;
        com.prinonia.agent.xf.video.viewmodel.ShootCourseItemVM itemViewModel = mItemViewModel;
        com.prinonia.agent.xf.entity.pojo.video.VideoSimpleVo itemViewModelVideoSimpleVo = null;
        com.prinonia.agent.xf.video.event.ShootCourseItemEvent itemEvent = mItemEvent;
        java.lang.String itemViewModelVideoSimpleVoCoverImageUrl = null;

        // 0x5 means the view model changed (0x1) or a full refresh was asked (0x4). With a null
        // view model the text and URL stay null and the default id stays 0. With a null
        // videoSimpleVo only the text and URL stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.defaultId
                    itemViewModelDefaultId = itemViewModel.getDefaultId();


                    // read itemViewModel.videoSimpleVo
                    itemViewModelVideoSimpleVo = itemViewModel.videoSimpleVo;
                }


                if (itemViewModelVideoSimpleVo != null) {
                    // read itemViewModel.videoSimpleVo.description
                    itemViewModelVideoSimpleVoDescription = itemViewModelVideoSimpleVo.description;
                    // read itemViewModel.videoSimpleVo.coverImageUrl
                    itemViewModelVideoSimpleVoCoverImageUrl = itemViewModelVideoSimpleVo.coverImageUrl;
                }
        }
        // The listener is attached only on a full refresh, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mOnClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemViewModelVideoSimpleVoDescription);
            // loadImage gets both the cover URL and the view model's default id.
            ImageBindingAdapter.loadImage(this.shootCourseIV, itemViewModelVideoSimpleVoCoverImageUrl, itemViewModelDefaultId);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so a newly set event or view model applies without
        // waiting for a rebind. With no event set, the click does nothing. sourceId is not
        // checked.
        com.prinonia.agent.xf.video.viewmodel.ShootCourseItemVM itemViewModel = mItemViewModel;
        com.prinonia.agent.xf.video.event.ShootCourseItemEvent itemEvent = mItemEvent;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;



        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {


            itemEvent.onClick(callbackArg_0, itemViewModel);
        }
    }
    @NonNull
    public static ItemShootCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShootCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShootCourseBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.item_shoot_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShootCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShootCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.item_shoot_course, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShootCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShootCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view's tag is not this
        // layout's tag, for example a view inflated from another layout.
        if (!"layout/item_shoot_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShootCourseBinding(bindingComponent, view);
    }
}
