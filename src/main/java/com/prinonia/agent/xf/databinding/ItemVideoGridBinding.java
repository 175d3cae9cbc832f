/*
 * Binds one grid cell to a VideoGridItemVM and a VideoGridItemEvent, filling a duration text and a
 * square thumbnail image. Setting either variable records a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, and only a new view model or a full
 * invalidation refreshes the views. No field is observed, so values inside the view model are read
 * only during those passes. A click on the root is forwarded by _internalCallbackOnClick to the
 * item event together with the current view model.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.entity.pojo.video.NativeVideoVo;
import com.prinonia.agent.xf.video.bindingadapter.PublishMediaBindingAdapter;
import com.prinonia.agent.xf.video.event.VideoGridItemEvent;
import com.prinonia.agent.xf.video.view.SquareImageView;
import com.prinonia.agent.xf.video.viewmodel.VideoGridItemVM;

public class ItemVideoGridBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private  final RelativeLayout rootLayout;
    /**
     * This field is public, so callers holding the binding can reach the duration text directly;
     * it comes from binding index 2.
     */
    @NonNull
    public final TextView videoDurationTV;
    /**
     * The thumbnail view comes from binding index 1 and is also public.
     */
    @NonNull
    public final SquareImageView videoThumbnailIV;
    @Nullable
    private VideoGridItemVM mItemViewModel;
    @Nullable
    private VideoGridItemEvent mItemEvent;
    @Nullable
    private final View.OnClickListener onClickCallback;
    /**
     * Bits: 0x1 means the view model was set, 0x2 the item event was set and 0x4 a full
     * invalidation. The starting value of -1 lasts only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public ItemVideoGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so nothing inside the view model is watched for changes.
        super(bindingComponent, root, 0);
        // Three tagged views: the root at 0, the thumbnail at 1 and the duration text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoDurationTV = (TextView) bindings[2];
        this.videoDurationTV.setTag(null);
        this.videoThumbnailIV = (SquareImageView) bindings[1];
        this.videoThumbnailIV.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs every step of executeBindings, including attaching the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 340 selects the view model and 338 the item event; any other id returns false and
        // leaves the state unchanged.
        if (340 == variableId) {
            setItemViewModel((VideoGridItemVM) variable);
        }
        else if (338 == variableId) {
            setItemEvent((VideoGridItemEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable VideoGridItemVM ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 is in mask 0x5, so the next pass re-reads videoVo and formatDuration.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }
    @Nullable
    public VideoGridItemVM getItemViewModel() {
        return mItemViewModel;
    }
    public void setItemEvent(@Nullable VideoGridItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // Bit 0x2 starts a pass that refreshes no view; the click callback reads mItemEvent
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public VideoGridItemEvent getItemEvent() {
        return mItemEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no local id to handle, so this always returns false and
        // never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and resets under the lock, so bits set while the views are being
            // bound wait for the next pass.
            mDirtyFlags = 0;
        }
        String itemViewModelVideoVoPath = null;
        VideoGridItemVM itemViewModel = mItemViewModel;
        VideoGridItemEvent itemEvent = mItemEvent;
        String itemViewModelFormatDuration = null;
        NativeVideoVo itemViewModelVideoVo = null;

        // Mask 0x5 means a new view model or a full invalidation. formatDuration comes from a
        // getter and the path from a plain field, so a later change to either shows only after
        // setItemViewModel or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.videoVo
                    itemViewModelVideoVo = itemViewModel.videoVo;
                    // read itemViewModel.formatDuration
                    itemViewModelFormatDuration = itemViewModel.getFormatDuration();
                }

                // A null view model or a null videoVo leaves the path null, and a null view model
                // also leaves the duration null; both are still passed to the views below.
                if (itemViewModelVideoVo != null) {
                    // read itemViewModel.videoVo.path
                    itemViewModelVideoVoPath = itemViewModelVideoVo.path;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached on each full invalidation only.
            this.rootLayout.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.videoDurationTV, itemViewModelFormatDuration);
            // The thumbnail is set from the video path through PublishMediaBindingAdapter.
            PublishMediaBindingAdapter.setVideoThumbnail(this.videoThumbnailIV, itemViewModelVideoVoPath);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // itemViewModel
        VideoGridItemVM itemViewModel = mItemViewModel;
        // itemEvent
        VideoGridItemEvent itemEvent = mItemEvent;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;

        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {

            // itemViewModel may be null here; only a null item event stops the call.
            itemEvent.onClick(callbackArg_0, itemViewModel);
        }
    }
    @NonNull
    public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoGridBinding>inflate(inflater, R.layout.item_video_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the view's tag through bind.
        return bind(inflater.inflate(R.layout.item_video_grid, null, false), bindingComponent);
    }
    @NonNull
    public static ItemVideoGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag fails with a RuntimeException before any
        // binding is built.
        if (!"layout/item_video_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoGridBinding(bindingComponent, view);
    }
}
