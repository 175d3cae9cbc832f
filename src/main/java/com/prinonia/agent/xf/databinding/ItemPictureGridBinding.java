/*
 * Binds one cell of a picture grid. It takes three views (the cell container, a square thumbnail
 * and a delete icon), loads the thumbnail from a PictureGridItemVM's image item, and hides the
 * delete icon for one special image id. Nothing is observed, so the views change only when the
 * view model is set or the binding is invalidated; both paths set a bit in mDirtyFlags and request
 * a rebind that executeBindings carries out. Clicks on the cell and on the delete icon both reach
 * a PictureGridItemEvent, whose onClick receives the clicked view and the current item view model.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.video.bindingadapter.PublishMediaBindingAdapter;
import com.prinonia.agent.xf.video.event.PictureGridItemEvent;
import com.prinonia.agent.xf.video.view.SquareImageView;
import com.prinonia.agent.xf.video.viewmodel.PictureGridItemVM;

public class ItemPictureGridBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ImageView pictureDeleteIV;
    @NonNull
    public final RelativeLayout pictureRL;
    @NonNull
    public final SquareImageView pictureThumbnailIV;
    @Nullable
    private PictureGridItemVM mItemViewModel;
    @Nullable
    private PictureGridItemEvent mItemEvent;
    @Nullable
    private final View.OnClickListener mCallback114;
    @Nullable
    private final View.OnClickListener mCallback115;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemPictureGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: no ObservableField is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // The casts below depend on mapBindings putting the container at 0, the thumbnail at 1 and
        // the delete icon at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.pictureDeleteIV = (ImageView) bindings[2];
        this.pictureDeleteIV.setTag(null);
        this.pictureRL = (RelativeLayout) bindings[0];
        this.pictureRL.setTag(null);
        this.pictureThumbnailIV = (SquareImageView) bindings[1];
        this.pictureThumbnailIV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new OnClickListener(this, 1);
        mCallback115 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 passes both masks in executeBindings (0x5 and 0x4), so the first pass loads
                // the image, sets the delete icon's visibility and attaches both listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 340 and 338 are accepted. A value of the wrong type throws ClassCastException in
        // the cast, and any other id returns false.
        if (340 == variableId) {
            setItemViewModel((PictureGridItemVM) variable);
        }
        else if (338 == variableId) {
            setItemEvent((PictureGridItemEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable PictureGridItemVM ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }

    @Nullable
    public PictureGridItemVM getItemViewModel() {
        return mItemViewModel;
    }

    public void setItemEvent(@Nullable PictureGridItemEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            // 0x2 is in neither 0x5 nor 0x4, so a new event changes no view; the callbacks read
            // mItemEvent when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Nullable
    public PictureGridItemEvent getItemEvent() {
        return mItemEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no slots were reserved. A change inside the view model's image item
        // is not shown until setItemViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set by a setter during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemViewModelImageItemImageId = null;
        String itemViewModelImageItemSourcePath = null;
        boolean itemViewModelImageIdEquStringMin1 = false;
        ImageItem itemViewModelImageItem = null;
        int itemViewModelImageItemImageIdEquStringMin1ViewGONEViewVISIBLE = 0;
        PictureGridItemVM itemViewModel = mItemViewModel;
        PictureGridItemEvent itemEvent = mItemEvent;

        // 0x5 covers a new view model (0x1) or a full rebind (0x4). With a null view model or a
        // null imageItem, imageId and sourcePath stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.imageItem
                    itemViewModelImageItem = itemViewModel.imageItem;
                }


                if (itemViewModelImageItem != null) {
                    // read itemViewModel.imageItem.imageId
                    itemViewModelImageItemImageId = itemViewModelImageItem.imageId;
                    // read itemViewModel.imageItem.sourcePath
                    itemViewModelImageItemSourcePath = itemViewModelImageItem.sourcePath;
                }


                // read itemViewModel.imageItem.imageId.equals("-1")
                itemViewModelImageIdEquStringMin1 = TextUtils.equals(itemViewModelImageItemImageId, "-1");
            if((dirtyFlags & 0x5L) != 0) {
                if(itemViewModelImageIdEquStringMin1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemViewModel.imageItem.imageId.equals("-1") ? View.GONE : View.VISIBLE
                itemViewModelImageItemImageIdEquStringMin1ViewGONEViewVISIBLE = itemViewModelImageIdEquStringMin1 ? View.GONE : View.VISIBLE;
        }

        // TextUtils.equals accepts null, so the delete icon is hidden only when imageId is exactly
        // "-1". For example, "-1" gives View.GONE, while "42" or a null imageId gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.pictureDeleteIV.setVisibility(itemViewModelImageItemImageIdEquStringMin1ViewGONEViewVISIBLE);
            // Runs on every view-model change, so a cell given a new view model reloads its
            // thumbnail; with a null image item, both the path and the id passed are null.
            PublishMediaBindingAdapter.loadImage(this.pictureThumbnailIV, itemViewModelImageItemSourcePath, 0, itemViewModelImageItemImageId);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind. They read the event and view model at
            // click time, so later setters need not reattach them.
            this.pictureDeleteIV.setOnClickListener(mCallback115);
            this.pictureRL.setOnClickListener(mCallback114);
        }
    }
    /**
     * Both source ids call the same itemEvent.onClick, so the handler can tell a cell click from a
     * delete-icon click only by the View argument (pictureRL versus pictureDeleteIV). The fields
     * are copied to locals so a setter cannot swap them between the null check and the call; with
     * no event set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;
        // itemViewModel
        PictureGridItemVM itemViewModel = mItemViewModel;
        // itemEvent
        PictureGridItemEvent itemEvent = mItemEvent;



        switch(sourceId) {
                case 1: {
                    itemEventJavaLangObjectNull = (itemEvent) != (null);
                    if (itemEventJavaLangObjectNull) {



                        itemEvent.onClick(callbackArg_0, itemViewModel);
                    }
                    break;
                }
                case 2: {
                    itemEventJavaLangObjectNull = (itemEvent) != (null);
                    if (itemEventJavaLangObjectNull) {



                        itemEvent.onClick(callbackArg_0, itemViewModel);
                    }
                    break;
                }
        }
    }
    @NonNull
    public static ItemPictureGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPictureGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPictureGridBinding)DataBindingUtil.<ItemPictureGridBinding>inflate(inflater, R.layout.item_picture_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPictureGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPictureGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's layout tag.
        return bind(inflater.inflate(R.layout.item_picture_grid, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPictureGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPictureGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag, including a null tag, before the
        // constructor's casts could fail on the wrong views.
        if (!"layout/item_picture_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPictureGridBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemEvent
        flag 2 (0x4L): null
        flag 3 (0x8L): itemViewModel.imageItem.imageId.equals("-1") ? View.GONE : View.VISIBLE
        flag 4 (0x10L): itemViewModel.imageItem.imageId.equals("-1") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
