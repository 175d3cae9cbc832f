/*
 * Binds a layout with a rounded image view, a bottom button and a title text to a
 * PageUploadIconVM. Three observables on the view model (defaultIconResId, icon and
 * bottomButtonClickListener) are registered in slots 0, 1 and 2. Their changes, setViewmodel and
 * invalidateAll each set a bit in mDirtyFlags. executeBindings consumes those bits and pushes only
 * the affected values into the views. The button is enabled only while icon holds non-empty text,
 * and the image is loaded from icon together with defaultIconResId.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.base.widgets.FddBottomButton;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.PageUploadIconVM;

public class FragmentPageUploadIconBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps title_logo to binding slot 3 so mapBindings can find that view by id, since it has no
     * binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_logo, 3);
    }
    // views

    @NonNull
    public final FddBottomButton btnCommit;

    @NonNull
    public final RoundedImageView ivIcon;
    /**
     * The root layout at slot 0 is kept private because only this binding touches it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextView titleLogo;
    // variables
    @Nullable
    private PageUploadIconVM mViewmodel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * The value 3 passed to super is the number of observable slots (local field ids 0 to 2), and
     * the 4 passed to mapBindings is the number of view slots (0 to 3). The setTag(null) calls
     * clear the layout's binding markers from the bound views. invalidateAll then schedules the
     * first full bind.
     */
    public FragmentPageUploadIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCommit = (FddBottomButton) bindings[2];
        this.btnCommit.setTag(null);

        this.ivIcon = (RoundedImageView) bindings[1];
        this.ivIcon.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // This view comes from the sViewsWithIds lookup rather than a binding tag, so its tag is
        // left as it is.
        this.titleLogo = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning only flag 4 is enough to rebind everything. Every mask in executeBindings
            // (0x1b, 0x1a, 0x1c, 0x10) includes 0x10, so all views, including the one-time ripple
            // and label, are rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is pending. This layout has no included child bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 700, so the caller can tell that this layout has no
        // such variable.
        boolean variableSet = true;
        // 700 is the id of the "viewmodel" variable
        if (700 == variableId) {
            setViewmodel((PageUploadIconVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable PageUploadIconVM viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Flag 3 (0x8) is part of masks 0x1b, 0x1a and 0x1c. Replacing the view model
            // therefore rereads and re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public PageUploadIconVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. The casts hold
        // only as long as slots 0, 1 and 2 keep receiving these exact observable types.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelDefaultIconResId((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewmodelIcon((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewmodelBottomButtonClickListener((ObservableField<View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onChangeViewmodelDefaultIconResId(ObservableInt ViewmodelDefaultIconResId, int fieldId) {
        // Only fieldId 0 (the whole value changed) marks the icon resource dirty. Returning true
        // lets the base class schedule a rebind, while returning false ignores the notification.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIcon(ObservableField<String> ViewmodelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelBottomButtonClickListener(ObservableField<View.OnClickListener> ViewmodelBottomButtonClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives during this
            // bind then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelIconGet = null;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        int viewmodelDefaultIconResIdGet = 0;
        com.prinonia.agent.xf.login.viewmodel.PageUploadIconVM viewmodel = mViewmodel;
        android.databinding.ObservableField<java.lang.String> viewmodelIcon = null;
        boolean viewmodelIconGetEmpty = false;
        android.databinding.ObservableField<android.view.View.OnClickListener> viewmodelBottomButtonClickListener = null;
        android.databinding.ObservableInt viewmodelDefaultIconResId = null;

        // 0x1f covers all five flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b combines defaultIconResId, icon, viewmodel and invalidate-all. Both values feed
            // loadImage, so a change to either rereads both. Example: an icon change sets 0x2,
            // which matches 0x1b but not 0x1c, so the click listener is left alone.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.defaultIconResId
                    viewmodelDefaultIconResId = viewmodel.defaultIconResId;
                    // read viewmodel.icon
                    viewmodelIcon = viewmodel.icon;
                }
                // When the view model is null, these locals stay null. Registering null drops the
                // old observables, so a replaced view model no longer triggers rebinds.
                updateRegistration(0, viewmodelDefaultIconResId);
                updateRegistration(1, viewmodelIcon);


                if (viewmodelDefaultIconResId != null) {
                    // read viewmodel.defaultIconResId.get()
                    viewmodelDefaultIconResIdGet = viewmodelDefaultIconResId.get();
                }
                if (viewmodelIcon != null) {
                    // read viewmodel.icon.get()
                    viewmodelIconGet = viewmodelIcon.get();
                }

                // 0x1a leaves out flag 0, so a change to defaultIconResId alone does not recompute
                // the enabled state. The boolean is true when the icon text is non-empty.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read !TextUtils.isEmpty(viewmodel.icon.get())
                    viewmodelIconGetEmpty = !android.text.TextUtils.isEmpty(viewmodelIconGet);
                }
            }
            // 0x1c combines the listener, viewmodel and invalidate-all flags.
            if ((dirtyFlags & 0x1cL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.bottomButtonClickListener
                    viewmodelBottomButtonClickListener = viewmodel.bottomButtonClickListener;
                }
                updateRegistration(2, viewmodelBottomButtonClickListener);


                if (viewmodelBottomButtonClickListener != null) {
                    // read viewmodel.bottomButtonClickListener.get()
                    viewmodelBottomButtonClickListenerGet = viewmodelBottomButtonClickListener.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no view model or an empty icon, the value is false and the button is disabled.
            this.btnCommit.setEnabled(viewmodelIconGetEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null listener is passed on when the view model or its listener is absent.
            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        // Flag 4 is set only by invalidateAll, so the ripple and the fixed label are applied once
        // after construction and again on each explicit invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setRipple(this.btnCommit, true);
            this.btnCommit.setMajorText("\u4e0b\u4e00\u6b65");
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Without a view model, loadImage receives a null icon and resource id 0.
            com.quavanor.mobile.mvvmcomponent.adapter.ImageBindingAdapter.loadImage(this.ivIcon, viewmodelIconGet, viewmodelDefaultIconResIdGet);
        }
    }

    public static FragmentPageUploadIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPageUploadIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding through the layout's mapper, which must resolve this
        // layout to this class.
        return (FragmentPageUploadIconBinding) DataBindingUtil.<FragmentPageUploadIconBinding>inflate(inflater, R.layout.fragment_page_upload_icon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPageUploadIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPageUploadIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent and then passed through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_page_upload_icon, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPageUploadIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPageUploadIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout would not match
        // the slot indices the constructor casts.
        if (!"layout/fragment_page_upload_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageUploadIconBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.defaultIconResId
        flag 1 (0x2L): viewmodel.icon
        flag 2 (0x4L): viewmodel.bottomButtonClickListener
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
