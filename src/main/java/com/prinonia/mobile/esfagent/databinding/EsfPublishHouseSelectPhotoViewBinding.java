/*
 * Binds an EsfPublishSelectPhotoVM to a layout with three TextViews and an
 * EsfLinearlayoutItemView6 photo area. Two TextViews show the view model's category name and
 * subtitle. The third forwards clicks to the view model's onPhotoGuideLineClick. setCategory and
 * property changes only mark bits in mDirtyFlags and request a rebind, and executeBindings later
 * takes and clears them and updates just the affected views. Apart from the click, no data flows
 * from the views back into the view model.
 */
package com.prinonia.mobile.esfagent.databinding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishSelectPhotoVM;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView6;

public class EsfPublishHouseSelectPhotoViewBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the photo_layout id to slot 4, so mapBindings finds that view by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EsfLinearlayoutItemView6 photoLayout;
    /**
     * Click listener with source id 1 that routes clicks to _internalCallbackOnClick on this
     * binding.
     */
    @Nullable
    private final View.OnClickListener mCallback131;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private EsfPublishSelectPhotoVM mCategory;
    /**
     * Bits: 1 view model replaced or wholly changed, 2 category name, 4 subtitle, 8 full refresh
     * that also sets the click listener; guarded by this object's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.photo_layout, 4);
    }

    public EsfPublishHouseSelectPhotoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll narrows the value to the full-refresh bit 8.
        this.mDirtyFlags = -1;
        // Five slots: 0 to 3 are the tagged root and TextViews, and 4 is the photo layout found
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        // The photo layout is only exposed to callers; executeBindings never writes to it.
        this.photoLayout = (EsfLinearlayoutItemView6) bindings[4];
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first pass can
        // attach it to the third TextView.
        this.mCallback131 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 8 is in every write mask (11, 13 and 8), so the next pass refreshes both texts and
     * reattaches the click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * True while any flagged change has not yet been consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 79 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (79 != variableId) {
            return false;
        }
        setCategory((EsfPublishSelectPhotoVM) variable);
        return true;
    }

    public void setCategory(@Nullable EsfPublishSelectPhotoVM Category) {
        // Observes the new view model under local field id 0, which onFieldChange routes to
        // onChangeCategory.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Nullable
    public EsfPublishSelectPhotoVM getCategory() {
        return this.mCategory;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCategory((EsfPublishSelectPhotoVM) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 0 sets bit 1, 80 sets bit 2 and 632 sets bit 4; other ids return false. For example, id
     * 632 matches only mask 13, so just the second TextView is rewritten with the subtitle.
     */
    private boolean onChangeCategory(EsfPublishSelectPhotoVM Category, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 632) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    protected void executeBindings() {
        String subTitle;
        String categoryName;
        long dirtyFlags = 0;
        // Takes and clears all dirty bits under the lock, so a change flagged during the pass
        // waits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String categoryName2 = null;
        String subTitle2 = null;
        EsfPublishSelectPhotoVM Category = this.mCategory;
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0 && Category != null) {
                subTitle2 = Category.getSubTitle();
            }
            if ((11 & dirtyFlags) != 0 && Category != null) {
                categoryName2 = Category.getCategoryName();
            }
            // The local named subTitle ends up holding the category name and categoryName holds
            // the subtitle. The first TextView therefore shows the category name (mask 11 = 1 + 2
            // + 8) and the second shows the subtitle (mask 13 = 1 + 4 + 8).
            subTitle = categoryName2;
            categoryName = subTitle2;
        } else {
            subTitle = null;
            categoryName = null;
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, subTitle);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, categoryName);
        }
        // The click listener is set only on a full refresh.
        if ((8 & dirtyFlags) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback131);
        }
    }

    /**
     * sourceId is not checked because this binding creates a single callback; with no view model
     * bound, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        EsfPublishSelectPhotoVM Category = this.mCategory;
        if ((Category != null) ? true : false) {
            Category.onPhotoGuideLineClick(callbackArg_0);
        }
    }

    @NonNull
    public static EsfPublishHouseSelectPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseSelectPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with this layout and returns the binding it builds.
        return (EsfPublishHouseSelectPhotoViewBinding) DataBindingUtil.inflate(inflater, R.layout.esf_publish_house_select_photo_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseSelectPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseSelectPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind validates the root tag before constructing.
        return bind(inflater.inflate(R.layout.esf_publish_house_select_photo_view, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseSelectPhotoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseSelectPhotoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException names the
        // tag found.
        if ("layout/esf_publish_house_select_photo_view_0".equals(view.getTag())) {
            return new EsfPublishHouseSelectPhotoViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
