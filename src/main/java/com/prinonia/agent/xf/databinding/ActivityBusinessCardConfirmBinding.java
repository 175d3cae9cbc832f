/*
 * Binds the business-card confirm layout to a BusinessCardConfirmVM for display and to a
 * BusinessCardConfirmEvent for clicks. Each of the view model's seven observable fields is
 * registered under a local id from 0 to 6, and a change to one marks its own bit in mDirtyFlags.
 * Setting the handler, setting the view model or invalidating all marks bits 0x80, 0x100 and
 * 0x200. executeBindings snapshots and clears the flags under the lock, reads only the fields
 * whose bits are set, and writes text, visibility, enabled state and images into the views. The
 * name EditText writes edits back into companyName, and four clickable views route through one
 * numbered callback to the handler.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.agent.xf.store.bindingAdapter.StoreBindingAdapter;
import com.prinonia.agent.xf.store.event.BusinessCardConfirmEvent;
import com.prinonia.agent.xf.store.viewmodel.BusinessCardConfirmVM;

import java.io.File;

/**
 * 确认公司名片（有/无)
 */
public class ActivityBusinessCardConfirmBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the title bar is found by id, and it lands in slot 9 after the nine tagged views in
        // slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
    }

    /**
     * Slots 0 to 8 of the mapped bindings, in layout-tag order; mboundView8 is the EditText bound
     * two-way to companyName.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final EditText mboundView8;
    /**
     * This is the only public view, and executeBindings never writes to it.
     */
    @NonNull
    public final BaseTitleBar titleBar;
    /**
     * Each listener carries a source id for _internalCallbackOnClick: 1 is mboundView1, 2 is
     * mboundView4, 3 is mboundView6 and 4 is mboundView7.
     */
    @Nullable
    private final View.OnClickListener mCallback193;
    @Nullable
    private final View.OnClickListener mCallback196;
    @Nullable
    private final View.OnClickListener mCallback194;
    @Nullable
    private final View.OnClickListener mCallback195;
    // view models
    @Nullable
    private BusinessCardConfirmEvent mClickEvent;
    /**
     * Both variables are read without the lock, and each method copies them into locals first so
     * one pass works on a single instance.
     */
    @Nullable
    private BusinessCardConfirmVM mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on mboundView8 after the text changes; it copies the current
        // text into viewModel.companyName.
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName.get()
            //         is viewModel.companyName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel
            com.prinonia.agent.xf.store.viewmodel.BusinessCardConfirmVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.companyName
            ObservableField<java.lang.String> viewModelCompanyName = null;
            // viewModel.companyName != null
            boolean viewModelCompanyNameJavaLangObjectNull = false;


            // If the view model or its companyName field is null, the edit is dropped and nothing
            // is written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCompanyName = viewModel.companyName;

                viewModelCompanyNameJavaLangObjectNull = (viewModelCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {




                    // A change to this field reaches onChangeViewModelCompanyName, which marks bit
                    // 0x20 so mboundView8 is rebound on the next pass.
                    viewModelCompanyName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1;

    public ActivityBusinessCardConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the number of tracked observable fields and matches local ids 0 to 6
        // in onFieldChange.
        super(bindingComponent, root, 7);
        // The array has 10 slots: views 0 to 8 carry layout tags, and slot 9 is the title bar
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.titleBar = (BaseTitleBar) bindings[9];
        setRootTag(root);
        // listeners
        mCallback193 = new OnClickListener(this, 1);
        mCallback196 = new OnClickListener(this, 4);
        mCallback194 = new OnClickListener(this, 2);
        mCallback195 = new OnClickListener(this, 3);
        // Requests the first full pass, which also attaches the click listeners and the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x200, so a full refresh rewrites each
            // view and reattaches the listeners.
            mDirtyFlags = 0x200L;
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
        // 98: clickEvent variable id, 698: viewModel variable id
        if (98 == variableId) {
            setClickEvent((BusinessCardConfirmEvent) variable);
        } else if (698 == variableId) {
            setViewModel((BusinessCardConfirmVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickEvent(@Nullable BusinessCardConfirmEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            // Bit 0x80 is left out of 0x37f and of every view mask, so a new handler causes no
            // view updates. Clicks read mClickEvent at the moment they happen.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Nullable
    public BusinessCardConfirmEvent getClickEvent() {
        return mClickEvent;
    }

    public void setViewModel(@Nullable BusinessCardConfirmVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is in every field mask, so replacing the view model rereads all seven
            // fields and moves each registration to the new instance's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public BusinessCardConfirmVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Cases 0 to 6 mark bits 0x1, 0x2,
        // 0x4, 0x8, 0x10, 0x20 and 0x40 in that order; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasNameUploaded((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelImageFile((ObservableField<File>) object, fieldId);
            case 2:
                return onChangeViewModelEditable((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIdVerifyStatus((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelCompanyName((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelHasCardUploaded((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasNameUploaded(ObservableField<Boolean> ViewModelHasNameUploaded, int fieldId) {
        // Only field id 0, the whole-value change that ObservableField reports, is acted on. Any
        // other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageFile(ObservableField<File> ViewModelImageFile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditable(ObservableField<Boolean> ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIdVerifyStatus(ObservableField<String> ViewModelIdVerifyStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCompanyName(ObservableField<String> ViewModelCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasCardUploaded(ObservableField<Boolean> ViewModelHasCardUploaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A field change during this pass sets a new
        // bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCompanyNameGet = null;
        int viewModelHasCardUploadedBooleanViewVISIBLEViewGONE = 0;
        File viewModelImageFileGet = null;
        java.lang.String viewModelIdVerifyStatusGet = null;
        int viewModelHasCardUploadedBooleanViewGONEViewVISIBLE = 0;
        // The handler is copied here, but only the click callbacks use it.
        com.prinonia.agent.xf.store.event.BusinessCardConfirmEvent clickEvent = mClickEvent;
        int viewModelHasNameUploadedBooleanViewVISIBLEViewGONE = 0;
        com.prinonia.agent.xf.store.viewmodel.BusinessCardConfirmVM viewModel = mViewModel;
        java.lang.String viewModelImageUrlGet = null;
        boolean viewModelEditableGet = false;
        boolean viewModelHasNameUploadedInt0 = false;
        ObservableField<java.lang.String> viewModelCompanyName = null;
        boolean viewModelHasCardUploadedInt0 = false;
        ObservableField<java.lang.Boolean> viewModelHasNameUploaded = null;
        ObservableField<java.io.File> viewModelImageFile = null;
        ObservableField<java.lang.Boolean> viewModelEditable = null;
        java.lang.String viewModelHasCardUploadedBooleanViewVISIBLEWoDeGongSiMingPianStringViewModelHasCardUploadedBooleanViewShangChuanGongSiMingPian = null;
        ObservableField<java.lang.String> viewModelIdVerifyStatus = null;
        ObservableField<java.lang.String> viewModelImageUrl = null;
        ObservableField<java.lang.Boolean> viewModelHasCardUploaded = null;

        // 0x37f covers every field bit plus 0x100 and 0x200, leaving out only the handler bit
        // 0x80. If only 0x80 is set, none of the reads or view writes below run.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block runs when its own field bit, the view-model bit or the full-refresh bit
            // is set. For example, a companyName change sets 0x20, so only the 0x320 block reads a
            // value.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNameUploaded
                        viewModelHasNameUploaded = viewModel.hasNameUploaded;
                    }
                // Registration runs even when the field is null. The listener left on an earlier
                // view model's field is dropped, and the new field, if there is one, is observed
                // under id 0.
                updateRegistration(0, viewModelHasNameUploaded);


                if (viewModelHasNameUploaded != null) {
                    // read viewModel.hasNameUploaded.get()
                    viewModelHasNameUploadedInt0 = DynamicUtil.safeUnbox(viewModelHasNameUploaded.get());
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelHasNameUploadedInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.hasNameUploaded.get() ? View.VISIBLE : View.GONE
                    viewModelHasNameUploadedBooleanViewVISIBLEViewGONE = ((viewModelHasNameUploadedInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageFile
                        viewModelImageFile = viewModel.imageFile;
                    }
                updateRegistration(1, viewModelImageFile);


                if (viewModelImageFile != null) {
                    // read viewModel.imageFile.get()
                    viewModelImageFileGet = viewModelImageFile.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelEditable = viewModel.editable;
                    }
                updateRegistration(2, viewModelEditable);


                if (viewModelEditable != null) {
                    // read viewModel.editable.get()
                    viewModelEditableGet = DynamicUtil.safeUnbox(viewModelEditable.get());
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idVerifyStatus
                        viewModelIdVerifyStatus = viewModel.idVerifyStatus;
                    }
                updateRegistration(3, viewModelIdVerifyStatus);


                if (viewModelIdVerifyStatus != null) {
                    // read viewModel.idVerifyStatus.get()
                    viewModelIdVerifyStatusGet = viewModelIdVerifyStatus.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                updateRegistration(4, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyName
                        viewModelCompanyName = viewModel.companyName;
                    }
                updateRegistration(5, viewModelCompanyName);


                if (viewModelCompanyName != null) {
                    // read viewModel.companyName.get()
                    viewModelCompanyNameGet = viewModelCompanyName.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCardUploaded
                        viewModelHasCardUploaded = viewModel.hasCardUploaded;
                    }
                updateRegistration(6, viewModelHasCardUploaded);


                if (viewModelHasCardUploaded != null) {
                    // read viewModel.hasCardUploaded.get()
                    viewModelHasCardUploadedInt0 = DynamicUtil.safeUnbox(viewModelHasCardUploaded.get());
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelHasCardUploadedInt0) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.hasCardUploaded.get() ? View.GONE : View.VISIBLE
                    viewModelHasCardUploadedBooleanViewGONEViewVISIBLE = ((viewModelHasCardUploadedInt0) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.hasCardUploaded.get() ? View.VISIBLE : View.GONE
                    viewModelHasCardUploadedBooleanViewVISIBLEViewGONE = ((viewModelHasCardUploadedInt0) ? (View.VISIBLE) : (View.GONE));
                // Picks one of two fixed labels for mboundView2; a true value picks the first.
                if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.hasCardUploaded.get() ? "我的公司名片" : "上传公司名片"
                    viewModelHasCardUploadedBooleanViewVISIBLEWoDeGongSiMingPianStringViewModelHasCardUploadedBooleanViewShangChuanGongSiMingPian = ((viewModelHasCardUploadedInt0) ? ("\u6211\u7684\u516c\u53f8\u540d\u7247") : ("\u4e0a\u4f20\u516c\u53f8\u540d\u7247"));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback193);
            // Click listeners are attached only on a full refresh. mboundView4 and mboundView6
            // both end up calling upload, through ids 2 and 3.
            this.mboundView4.setOnClickListener(mCallback194);
            this.mboundView6.setOnClickListener(mCallback195);
            this.mboundView7.setOnClickListener(mCallback196);
            // Only the after-change inverse listener is passed and the other three callbacks are
            // null, so the watcher just writes text back into companyName.
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, viewModelHasCardUploadedBooleanViewVISIBLEWoDeGongSiMingPianStringViewModelHasCardUploadedBooleanViewShangChuanGongSiMingPian);
            // A true card-uploaded value shows mboundView4 and the image mboundView5 and hides
            // mboundView6; false does the opposite.
            this.mboundView4.setVisibility(viewModelHasCardUploadedBooleanViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelHasCardUploadedBooleanViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelHasCardUploadedBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, viewModelIdVerifyStatusGet);
        }
        // The same ImageView is fed from both imageFile and imageUrl. When both bits are set in
        // one pass, the URL adapter runs second.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            StoreBindingAdapter.setQRCode(this.mboundView5, viewModelImageFileGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            ShopBindingAdapter.setQRCodeUrl(this.mboundView5, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(viewModelHasNameUploadedBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            this.mboundView8.setEnabled(viewModelEditableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView8, viewModelCompanyNameGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickEvent
        com.prinonia.agent.xf.store.event.BusinessCardConfirmEvent clickEvent = mClickEvent;
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;
        // viewModel
        com.prinonia.agent.xf.store.viewmodel.BusinessCardConfirmVM viewModel = mViewModel;



        // sourceId is the number given to each OnClickListener in the constructor, and any other
        // id does nothing.
        switch(sourceId) {
            case 4: {
                // clickEvent.fillIn(callbackArg_0, viewModel)
                // clickEvent != null

                clickEventJavaLangObjectNull = (clickEvent) != (null);
                // A click before setClickEvent is ignored. The view model is passed as it is, even
                // when null.
                if (clickEventJavaLangObjectNull) {




                    clickEvent.fillIn(callbackArg_0, viewModel);
                }
                break;
            }
            case 1: {
                // clickEvent.onClick(callbackArg_0, viewModel)
                // clickEvent != null

                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {




                    clickEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                // clickEvent.upload(callbackArg_0, viewModel)
                // clickEvent != null

                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {




                    clickEvent.upload(callbackArg_0, viewModel);
                }
                break;
            }
            // Ids 2 and 3 make the same call, so mboundView4 and mboundView6 behave alike.
            case 2: {
                // clickEvent.upload(callbackArg_0, viewModel)
                // clickEvent != null

                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {




                    clickEvent.upload(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityBusinessCardConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusinessCardConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBusinessCardConfirmBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_business_card_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBusinessCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusinessCardConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind, which throws if the root tag does not
        // match this layout.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_business_card_confirm, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBusinessCardConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusinessCardConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root of activity_business_card_confirm, and any other view throws
        // instead of being bound to the wrong views.
        if (!"layout/activity_business_card_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessCardConfirmBinding(bindingComponent, view);
    }
}
