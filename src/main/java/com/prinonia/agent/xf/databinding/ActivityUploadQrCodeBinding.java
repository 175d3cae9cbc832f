/*
 * Binds the upload-QR-code screen's views to an UploadQRCodeVM and to an UploadQRCodeEvent click
 * handler. Setters and observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the view-model fields whose bits
 * are set, and pushes the title text, visibility, QR image and click listeners onto the views. The
 * view model's imageFile, hasUploaded and imageUrl fields are registered under local ids 0, 1 and
 * 2, so their changes come back through onFieldChange. Clicks on three views pass through
 * _internalCallbackOnClick to the click event, together with the current view model.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.store.event.UploadQRCodeEvent;
import com.prinonia.agent.xf.store.viewmodel.UploadQRCodeVM;

import java.io.File;

public class ActivityUploadQrCodeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Puts the title bar in slot 7 of the bindings array by its id; the views in slots 0–6 are
     * found through their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.quavanor.mobile.basecore.widget.BaseTitleBar titleBar;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // variables
    @Nullable
    private UploadQRCodeVM mViewModel;
    @Nullable
    private UploadQRCodeEvent mClickEvent;

    // Callback
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    /**
     * Each callback carries the source id handed to _internalCallbackOnClick: mCallback132 is 1
     * (onClick), mCallback133 is 2 and mCallback134 is 3 (both upload).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;

    // General
    private long mDirtyFlags = -1;

    public ActivityUploadQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding can register, matching local ids
        // 0–2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 8 views (indices 0–7) from the root; each cast below must match the view type
        // the layout has at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar = (com.quavanor.mobile.basecore.widget.BaseTitleBar) bindings[7];
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback134 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback132 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback133 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit, and it is contained in every mask executeBindings
            // tests (0x37, 0x31, 0x32, 0x34 and 0x20). Setting it alone therefore re-reads every
            // field and refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or field change has marked work that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 is the clickEvent id and 698 the viewModel id. Any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (98 == variableId) {
            setClickEvent((UploadQRCodeEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((UploadQRCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable UploadQRCodeEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Bit 0x8 appears in none of executeBindings' masks, so a new handler refreshes no
            // view. Clicks use it anyway, because they read mClickEvent at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public UploadQRCodeEvent getClickEvent() {
        return mClickEvent;
    }

    public void setViewModel(@Nullable UploadQRCodeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32 and 0x34. A new view model therefore re-reads
            // and re-registers all three observable fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public UploadQRCodeVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is imageFile, 1 is hasUploaded,
        // 2 is imageUrl. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageFile((ObservableField<File>) object, fieldId);
            case 1 :
                return onChangeViewModelHasUploaded((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageFile(ObservableField<File> ViewModelImageFile, int fieldId) {
        // fieldId 0 is the whole-value notification sent when an ObservableField is set; any other
        // id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasUploaded(ObservableField<Boolean> ViewModelHasUploaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A change that arrives during binding then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasUploadedViewGONE = 0;
        java.lang.String viewModelHasUploadedTitle = null;
        int viewModelHasUploadedViewVISIBLE = 0;
        java.lang.String viewModelImageUrl = null;
        com.prinonia.agent.xf.store.event.UploadQRCodeEvent clickEvent = mClickEvent;
        com.prinonia.agent.xf.store.viewmodel.UploadQRCodeVM viewModel = mViewModel;
        java.io.File viewModelImageFile = null;
        android.databinding.ObservableField<java.io.File> viewModelImageFile1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelHasUploaded = null;
        boolean viewModelHasUploadedGet = false;

        // 0x37 is the three field bits plus the viewModel and full-refresh bits. If only
        // clickEvent changed (0x8), no view-model field is read.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageFile
                        viewModelImageFile1 = viewModel.imageFile;
                    }
                    // Runs even when the field is null. A null or replaced view model then drops
                    // the old listener on slot 0 instead of leaving it attached.
                    updateRegistration(0, viewModelImageFile1);


                    if (viewModelImageFile1 != null) {
                        // read viewModel.imageFile.get()
                        viewModelImageFile = viewModelImageFile1.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasUploaded
                            viewModelHasUploaded = viewModel.hasUploaded;
                        }
                        updateRegistration(1, viewModelHasUploaded);


                        if (viewModelHasUploaded != null) {
                            // read viewModel.hasUploaded.get()
                            viewModelHasUploadedGet = DynamicUtil.safeUnbox(viewModelHasUploaded.get());
                        }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelHasUploadedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read viewModel.hasUploaded.get() ? "我的微信二维码名片" : "上传微信二维码名片"
                        viewModelHasUploadedTitle = ((viewModelHasUploadedGet) ? ("我的微信二维码名片") : ("上传微信二维码名片"));
                        // read viewModel.hasUploaded.get() ? View.GONE : View.VISIBLE
                        viewModelHasUploadedViewGONE = ((viewModelHasUploadedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.hasUploaded.get() ? View.VISIBLE : View.GONE
                        viewModelHasUploadedViewVISIBLE = ((viewModelHasUploadedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Entered on bit 0x4, 0x10 or 0x20. Otherwise viewModelImageUrl stays null and is not
            // pushed to the image view.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelImageUrl1 = viewModel.imageUrl;
                        }
                        // Same re-registration as slot 0, here for imageUrl on slot 2.
                        updateRegistration(2, viewModelImageUrl1);


                        if (viewModelImageUrl1 != null) {
                            // read viewModel.imageUrl.get()
                            viewModelImageUrl = viewModelImageUrl1.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on the full-refresh bit, so listeners are set once after construction or
            // invalidateAll. Views 1, 3 and 6 map to source ids 1, 2 and 3.
            this.mboundView1.setOnClickListener(mCallback132);
            this.mboundView3.setOnClickListener(mCallback133);
            this.mboundView6.setOnClickListener(mCallback134);
        }
        // When hasUploaded is true, view 2 gets the first title, views 3 and 4 are VISIBLE and
        // view 5 is GONE. When it is false or null, the second title shows, views 3 and 4 are GONE
        // and view 5 is VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHasUploadedTitle);
            this.mboundView3.setVisibility(viewModelHasUploadedViewVISIBLE);
            this.mboundView4.setVisibility(viewModelHasUploadedViewVISIBLE);
            this.mboundView5.setVisibility(viewModelHasUploadedViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // mboundView4 receives both the file and the URL. When one pass carries both bits (for
            // example 0x20 or 0x10), setQRCode runs first and setQRCodeUrl second, so the URL
            // adapter makes the last call.
            com.prinonia.agent.xf.store.bindingAdapter.StoreBindingAdapter.setQRCode(this.mboundView4, viewModelImageFile);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.setQRCodeUrl(this.mboundView4, viewModelImageUrl);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener built in the constructor. Each case copies both fields
        // into locals, so a setter running at the same moment cannot swap them between the null
        // check and the call. A null clickEvent makes the tap do nothing, while a null viewModel
        // is passed on as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickEvent
                com.prinonia.agent.xf.store.event.UploadQRCodeEvent clickEvent = mClickEvent;
                // viewModel
                com.prinonia.agent.xf.store.viewmodel.UploadQRCodeVM viewModel = mViewModel;

                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {


                    clickEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            // Cases 2 and 3 both call upload, so tapping view 3 or view 6 has the same effect.
            case 2: {
                // localize variables for thread safety
                // clickEvent
                com.prinonia.agent.xf.store.event.UploadQRCodeEvent clickEvent = mClickEvent;
                // viewModel
                com.prinonia.agent.xf.store.viewmodel.UploadQRCodeVM viewModel = mViewModel;

                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {


                    clickEvent.upload(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickEvent
                com.prinonia.agent.xf.store.event.UploadQRCodeEvent clickEvent = mClickEvent;
                // viewModel
                com.prinonia.agent.xf.store.viewmodel.UploadQRCodeVM viewModel = mViewModel;

                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {


                    clickEvent.upload(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }

    /**
     * Passes the default DataBindingComponent to the four-argument form, which lets
     * DataBindingUtil inflate the layout and create the binding.
     */
    public static ActivityUploadQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUploadQrCodeBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_upload_qr_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityUploadQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds through bind, which checks the root tag.
     */
    public static ActivityUploadQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_upload_qr_code, null, false), bindingComponent);
    }
    public static ActivityUploadQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadQrCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_upload_qr_code_0". Any other view, or an
        // untagged one, fails with a RuntimeException that includes the tag found.
        if (!"layout/activity_upload_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadQrCodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageFile
        flag 1 (0x2L): viewModel.hasUploaded
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): clickEvent
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.hasUploaded.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.hasUploaded.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.hasUploaded.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.hasUploaded.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.hasUploaded.get() ? "我的微信二维码名片" : "上传微信二维码名片"
        flag 11 (0x800L): viewModel.hasUploaded.get() ? "我的微信二维码名片" : "上传微信二维码名片"
    flag mapping end*/
}
