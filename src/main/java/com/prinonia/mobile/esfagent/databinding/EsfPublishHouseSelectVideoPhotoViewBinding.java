/*
 * Binds a layout holding a root LinearLayout, a label TextView and a photo item widget to a
 * PublishSelectVideoAndPhotoVM. The view model's only effect on the views is a click handler on
 * the label. The constructor maps the three views and calls invalidateAll, which queues a rebind,
 * and executeBindings then attaches the label's listener. A click goes through mCallback343 into
 * _internalCallbackOnClick, which reads whichever view model is current at that moment and passes
 * the clicked view to onPhotoGuideLineClick. setCategory and field notices only set bit 0x1, which
 * executeBindings never tests, so swapping the view model does not touch any view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishSelectVideoAndPhotoVM;

public class  EsfPublishHouseSelectVideoPhotoViewBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Gives the photo_layout view slot 2 in the array mapBindings fills, which is why the
        // constructor reads photoLayout from bindings[2].
        sViewsWithIds.put(R.id.photo_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView7 photoLayout;
    /**
     * Listener with source id 1. Every label click goes through it to _internalCallbackOnClick,
     * which ignores sourceId because this is the only callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback343;
    // variables
    @Nullable
    private PublishSelectVideoAndPhotoVM mCategory;

    /**
     * Bit set of pending work: 0x1 marks a new or changed view model and 0x2 a full invalidation.
     * It starts as all ones, but the constructor overwrites it through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public  EsfPublishHouseSelectVideoPhotoViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed slots; slot 0 holds the view model that setCategory
        // registers.
        super(bindingComponent, root, 1);
        // Fills an array of 3 views: index 0 is the root layout, 1 the label and 2 photoLayout,
        // found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.photoLayout = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView7) bindings[2];
        setRootTag(root);
        // Created before invalidateAll queues the first rebind, so the listener that
        // executeBindings attaches is already set.
        mCallback343 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x2 remains, which is the one bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // Only variable id 79 is accepted, and any other id returns false with nothing changed. An
        // object of another type would fail the cast with ClassCastException.
        if (79 == variableId) {
            setCategory((PublishSelectVideoAndPhotoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable PublishSelectVideoAndPhotoVM Category) {
        // Moves the observation in slot 0 from the old view model to this one, so its change
        // notices reach onFieldChange with localFieldId 0; null just drops the old one.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public PublishSelectVideoAndPhotoVM getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((PublishSelectVideoAndPhotoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(PublishSelectVideoAndPhotoVM Category, int fieldId) {
        // Field id 0 means the whole object changed; any other field id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishSelectVideoAndPhotoVM category = mCategory;
        // Example: after invalidateAll the flags are 0x2 and the listener is attached; a later
        // setCategory leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.labelView.setOnClickListener(mCallback343);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        PublishSelectVideoAndPhotoVM category = mCategory;
        boolean categoryJavaLangObjectNull = false;

        // The view model is read at click time, so a click before setCategory, or after it was set
        // to null, does nothing.
        categoryJavaLangObjectNull = (category) != (null);
        if (categoryJavaLangObjectNull) {
            category.onPhotoGuideLineClick(callbackArg_0);
        }
    }

    @NonNull
    public static EsfPublishHouseSelectVideoPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseSelectVideoPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that a parent and attachToRoot are honored; the shorter
        // overloads fill in DataBindingUtil.getDefaultComponent().
        return (EsfPublishHouseSelectVideoPhotoViewBinding) DataBindingUtil.inflate(inflater, R.layout.esf_publish_house_select_video_photo_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseSelectVideoPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseSelectVideoPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.esf_publish_house_select_video_photo_view, null, false), bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseSelectVideoPhotoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseSelectVideoPhotoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from another layout, or one with no tag,
        // fails here with a RuntimeException that shows the tag found.
        if (!"layout/esf_publish_house_select_video_photo_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfPublishHouseSelectVideoPhotoViewBinding(bindingComponent, view);
    }
}
