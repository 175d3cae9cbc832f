/*
 * Binds a password-reset phone-entry layout to a PageForgetPwdVM. The constructor maps four views,
 * and executeBindings pushes the view model's phone text and click listener into them. It also
 * sends every edit of the phone field back to viewmodel.phoneChanged. Changes are tracked as bits
 * in mDirtyFlags: 0x1 for phone, 0x2 for the click listener, 0x4 for the view model and 0x8 for
 * full invalidation. setViewmodel, invalidateAll and the onChange handlers set these bits under a
 * lock, and executeBindings consumes them together. The commit button is enabled only while the
 * phone field holds non-empty text.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.FddBottomButton;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.PageForgetPwdVM;

public class FragmentPageForgetPwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title_logo has an id but no binding expression, so it takes slot 3. Slots 0 to 2 are
        // found through their layout tags.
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
    private PageForgetPwdVM mViewmodel;
    // listeners
    private OnTextChangedImpl mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentPageForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable fields can be registered here: phone at local id 0 and the click listener
        // at id 1.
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
        synchronized(this) {
                // Only 0x8 is set, but the masks 0xc, 0xd and 0xe all include it, so the first
                // pass computes every binding.
                mDirtyFlags = 0x8L;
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
        // 700 is the only accepted variable id. Others return false.
        if (700 == variableId) {
            setViewmodel((PageForgetPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable PageForgetPwdVM viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // The view-model bit is part of every field mask, so all fields are re-read from the
            // new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public PageForgetPwdVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhone((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelBottomButtonClickListener((ObservableField<View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(ObservableField<String> viewmodelPhone, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the phone dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBottomButtonClickListener(ObservableField<View.OnClickListener> viewmodelBottomButtonClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared together under the lock. An edit that arrives during
            // binding queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        boolean viewmodelPhoneEmptyBooleanTrueBooleanFalse = false;
        com.prinonia.agent.xf.login.viewmodel.PageForgetPwdVM viewmodel = mViewmodel;
        OnTextChangedImpl viewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String viewmodelPhoneGet = null;
        android.databinding.ObservableField<android.view.View.OnClickListener> viewmodelBottomButtonClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewmodelPhone = null;

        // 0xf covers flags 0 to 3. If all are clear, no values are recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xc is the view model plus full invalidation. The text listener depends only on
                // the view-model reference, not on the phone field.
                if ((dirtyFlags & 0xcL) != 0) {

                        // With no view model the local stays null, so the watcher below is
                        // installed without an OnTextChanged callback.
                        if (viewmodel != null) {
                            // read TextViewBindingAdapters.OnTextChanged((CharSequence s, int start, int before, int count) -> { viewmodel.phoneChanged(s, start, before, count);})
                            viewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewmodel));
                        }
                }
                // 0xd is phone (0x1), the view model and full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.phone
                            viewmodelPhone = viewmodel.phone;
                        }
                        // Registering slot 0, even with null, replaces any earlier phone field, so
                        // an old view model no longer triggers rebinds.
                        updateRegistration(0, viewmodelPhone);


                        if (viewmodelPhone != null) {
                            // read viewmodel.phone.get()
                            viewmodelPhoneGet = viewmodelPhone.get();
                        }


                        // read viewmodel.phone != null ? !TextUtils.isEmpty(viewmodel.phone.get()) : false
                        viewmodelPhoneEmptyBooleanTrueBooleanFalse = (viewmodelPhone != null) ? (!TextUtils.isEmpty(viewmodelPhoneGet)) : false;
                }
                // 0xe is the click listener (0x2), the view model and full invalidation.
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
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or its field is null, a null listener is passed to the button.
            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both the enabled state and the field text come from the phone value, so they share
            // mask 0xd.
            this.btnCommit.setEnabled(viewmodelPhoneEmptyBooleanTrueBooleanFalse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewmodelPhoneGet);
        }
        // These calls use no variable, so they run only on full invalidation: the fixed button
        // label, the ripple, and the input filter through LoginBindingAdapter with argument 11.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCommit.setMajorText("下一步");
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setRipple(this.btnCommit, true);
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setInputTypeLengthFitler(this.etPhone, 11);
        }
        // The text watcher is replaced only when the view-model reference changes. Before-change,
        // after-change and inverse-binding callbacks are passed as null.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , (android.databinding.InverseBindingListener)null);
        }
    }

    @NonNull
    public static FragmentPageForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPageForgetPwdBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_page_forget_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPageForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_page_forget_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPageForgetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageForgetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted. Any other view throws instead of being
        // mis-mapped.
        if (!"layout/fragment_page_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageForgetPwdBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * This is the view model whose phoneChanged receives each edit of the phone field.
         */
        private PageForgetPwdVM value;
        public OnTextChangedImpl setValue(PageForgetPwdVM value) {
            this.value = value;
            // For a null view model, null is returned so the caller's local holds no listener
            // rather than an instance with no target.
            return value == null ? null : this;
        }

        /**
         * The four text-change arguments are forwarded unchanged to the view model.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            //                 is viewmodel.phoneChanged(s, start, before, count)
            value.phoneChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.phone
        flag 1 (0x2L): viewmodel.bottomButtonClickListener
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
