/*
 * Binds a layout with a phone EditText, a bottom button and a title text to a PageVCodeLoginVM.
 * The view model's phone and bottomButtonClickListener observables sit in slots 0 and 1, and
 * setViewmodel and invalidateAll add two more dirty bits. executeBindings turns those bits into
 * view updates. The phone text is pushed into the EditText, and edits flow back through a text
 * watcher whose callback forwards to the view model's phoneChanged. The button is enabled only
 * while phone is non-empty.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.FddBottomButton;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.PageVCodeLoginVM;

public class FragmentPageVCodeLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps title_logo to slot 3 so mapBindings can locate it by id.
        sViewsWithIds.put(R.id.title_logo, 3);
    }

    // views

    @NonNull
    public final FddBottomButton btnCommit;
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleLogo;
    // variables
    @Nullable
    private PageVCodeLoginVM mViewmodel;
    // listeners
    private OnTextChangedImpl mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentPageVCodeLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The value 2 is the number of observable slots, and the 4 passed to mapBindings is the
        // number of view slots (0 to 3).
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCommit = (FddBottomButton) bindings[2];
        this.btnCommit.setTag(null);

        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.titleLogo = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 3 (0x8) is contained in every mask used by executeBindings (0xf, 0xe, 0xd, 0xc,
            // 0x8), so setting it alone forces a full rebind.
            mDirtyFlags = 0x8L;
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
        // 700 is the id of the "viewmodel" variable
        if (700 == variableId) {
            setViewmodel((PageVCodeLoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable PageVCodeLoginVM viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Flag 2 (0x4) is contained in 0xc, 0xd and 0xe. Swapping the view model rereads phone
            // and the listener and re-installs the text watcher.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change observers of this binding that variable 700 changed.
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public PageVCodeLoginVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings. Slot 0 must hold
        // a String field and slot 1 a listener field.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelPhone((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewmodelBottomButtonClickListener((ObservableField<View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onChangeViewmodelPhone(ObservableField<String> ViewmodelPhone, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the phone dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelBottomButtonClickListener(ObservableField<View.OnClickListener> ViewmodelBottomButtonClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and reset atomically so that changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPhoneGet = null;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        com.prinonia.agent.xf.login.viewmodel.PageVCodeLoginVM viewmodel = mViewmodel;

        android.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        boolean viewmodelPhoneGetEmpty = false;
        android.databinding.ObservableField<android.view.View.OnClickListener> viewmodelBottomButtonClickListener = null;
        OnTextChangedImpl viewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means the view model was replaced or everything was invalidated. Phone or
            // listener changes alone do not touch the watcher.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel::phoneChanged
                    viewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewmodel);
                }
            }
            // 0xd combines the phone, viewmodel and invalidate-all flags.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.phone
                    viewmodelPhone = viewmodel.phone;
                }
                // Registering null when there is no view model drops the previous observable.
                updateRegistration(0, viewmodelPhone);


                if (viewmodelPhone != null) {
                    // read viewmodel.phone.get()
                    viewmodelPhoneGet = viewmodelPhone.get();
                }


                // read !TextUtils.isEmpty(viewmodel.phone.get())
                viewmodelPhoneGetEmpty = !android.text.TextUtils.isEmpty(viewmodelPhoneGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.bottomButtonClickListener
                    viewmodelBottomButtonClickListener = viewmodel.bottomButtonClickListener;
                }
                updateRegistration(1, viewmodelBottomButtonClickListener);


                if (viewmodelBottomButtonClickListener != null) {
                    // read viewmodel.bottomButtonClickListener.get()
                    viewmodelBottomButtonClickListenerGet = viewmodelBottomButtonClickListener.get();
                }
            }
        }
        // 0xe covers the listener, viewmodel and invalidate-all flags.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: phone "" or null disables the button, and any non-empty text enables it.
            this.btnCommit.setEnabled(viewmodelPhoneGetEmpty);
            TextViewBindingAdapter.setText(this.etPhone, viewmodelPhoneGet);
        }
        // Runs only for invalidateAll. It sets the fixed label, the ripple, and the value 11
        // passed to the length filter adapter on the phone field.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCommit.setMajorText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setRipple(this.btnCommit, true);
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setInputTypeLengthFitler(this.etPhone, 11);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Before-change, after-change and inverse listeners are all null, so only
            // onTextChanged reaches the view model.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, viewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
    }

    public static FragmentPageVCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPageVCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPageVCodeLoginBinding) DataBindingUtil.<FragmentPageVCodeLoginBinding>inflate(inflater, R.layout.fragment_page_v_code_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPageVCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPageVCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_page_v_code_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPageVCodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPageVCodeLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_page_v_code_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageVCodeLoginBinding(bindingComponent, view);
    }

    /**
     * Adapts the view model's phoneChanged method to the OnTextChanged interface by holding the
     * current view model.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private PageVCodeLoginVM value;

        public OnTextChangedImpl setValue(PageVCodeLoginVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no callback, instead of
            // one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is non-null here because executeBindings installs this instance only after
            // setValue with a non-null view model.
            this.value.phoneChanged(s, start, before, count);
        }
    }

   /* flag mapping
        flag 0 (0x1L): viewmodel.phone
        flag 1 (0x2L): viewmodel.bottomButtonClickListener
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
