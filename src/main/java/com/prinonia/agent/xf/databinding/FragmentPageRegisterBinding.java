/*
 * Binds the phone-registration layout to a PageRegisterVM. It holds the layout's views, watches
 * the view model's phone and bottom-button-listener observables, and pushes their values into
 * those views. setViewmodel, invalidateAll and the field-change handlers record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. Typed text flows back through OnTextChangedImpl to
 * phoneChanged, and a tap on the agreement text reaches toAgreementPage through
 * _internalCallbackOnClick.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.PageRegisterVM;

public class FragmentPageRegisterBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts. sViewsWithIds maps title_logo to binding slot 4, so that view is found
     * by its id rather than by a binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_logo, 4);
    }
    // views
    @NonNull
    public final com.quavanor.mobile.base.widgets.FddBottomButton btnCommit;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView titleLogo;
    // variables
    @Nullable
    private PageRegisterVM mViewmodel;
    // listeners
    private OnTextChangedImpl mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * This is the only click callback here, with source id 1. It is built in the constructor and
     * attached to tvAgreement only on a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * localFieldId is the slot that was given to updateRegistration: 0 for phone, 1 for the button
     * listener. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelBottomButtonClickListener((android.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 0x1.
     * Returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeViewmodelPhone(android.databinding.ObservableField<java.lang.String> Viewmodel_phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for phone, but it marks bit 0x2 so only the button-listener block runs on the
     * next pass.
     */
    private boolean onChangeViewmodelBottomButtonClickListener(android.databinding.ObservableField<android.view.View.OnClickListener> Viewmodel_bottomButtonClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * The 2 passed up is the number of observable slots. mapBindings collects 5 views: index 0
     * root, 1 etPhone, 2 btnCommit, 3 tvAgreement, 4 titleLogo.
     */
    public FragmentPageRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCommit = (com.quavanor.mobile.base.widgets.FddBottomButton) bindings[2];
        // Tags are cleared on views located by binding tag. titleLogo is found by id and keeps its
        // tag.
        this.btnCommit.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[1];
        this.etPhone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[3];
        this.tvAgreement.setTag(null);
        this.titleLogo = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting flags with just 0x8. Every mask in executeBindings
        // contains 0x8, so the first pass sets all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x8 alone already selects every block
                // in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has taken the bits.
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
        // Only variable id 700 is accepted. Other ids return false and change nothing, and a
        // non-PageRegisterVM value for 700 fails the cast.
        if (700 == variableId) {
            setViewmodel((com.prinonia.agent.xf.login.viewmodel.PageRegisterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass unregisters both observables and clears the text, enable
     * state, watcher and listener. Bit 0x4 is in masks 0xc, 0xd and 0xe, so all view-model-derived
     * views refresh, but the constant setup under 0x8 does not rerun.
     */
    public void setViewmodel(@Nullable com.prinonia.agent.xf.login.viewmodel.PageRegisterVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.login.viewmodel.PageRegisterVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPhoneGet = null;
        boolean viewmodelPhoneGetIsEmpty = false;
        com.prinonia.agent.xf.login.viewmodel.PageRegisterVM viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        android.databinding.ObservableField<android.view.View.OnClickListener> viewmodelBottomButtonClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        OnTextChangedImpl viewmodelPhoneChangedImpl = null;

        // Mask 0xc means a new view model or a full pass. The watcher depends only on which view
        // model is set, not on its fields. One OnTextChangedImpl is created once and re-pointed;
        // with no view model the local stays null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel::phoneChanged
                    viewmodelPhoneChangedImpl = (((mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged  == null) ? (mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewmodelPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewmodel));
                }
        }
        // Mask 0xd covers phone, view model or a full pass. Example: the view model sets phone to
        // "138", so only bit 0x1 is set. This block and the text/enable update run, while the
        // listener and watcher blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.phone
                    viewmodelPhone = viewmodel.phone;
                }
            // Registering slot 0 with the current field, or with null, moves the observer off any
            // earlier field. After that, later set calls on this field reach
            // onChangeViewmodelPhone.
            updateRegistration(0, viewmodelPhone);


            if (viewmodelPhone != null) {
                // read viewmodel.phone.get()
                viewmodelPhoneGet = viewmodelPhone.get();
            }


                // read !TextUtils.isEmpty(viewmodel.phone.get())
                viewmodelPhoneGetIsEmpty = !android.text.TextUtils.isEmpty(viewmodelPhoneGet);
        }
        // Mask 0xe covers a listener change, a view-model change or a full pass. It re-registers
        // slot 1 the same way.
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
        if ((0xeL & dirtyFlags) != 0) {

            // The listener is null when there is no view model or the field holds none.
            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        if ((0xdL & dirtyFlags) != 0) {

            // The local named IsEmpty holds the negation, so the button is enabled exactly when
            // the phone text is non-empty. Example: null or "" gives false and a disabled button,
            // while "1" enables it.
            this.btnCommit.setEnabled(viewmodelPhoneGetIsEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewmodelPhoneGet);
        }
        // Runs only on a full pass from invalidateAll. It sets a fixed label, the ripple,
        // LoginBindingAdapter's length filter with argument 11, and the agreement click callback.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCommit.setMajorText("下一步");
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setRipple(this.btnCommit, true);
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setInputTypeLengthFitler(this.etPhone, 11);
            this.tvAgreement.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the onTextChanged hook is installed; the before, after and inverse listeners
            // are null. Edits therefore reach the view model only through phoneChanged, not by
            // writing back to phone.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewmodelPhoneChangedImpl, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.prinonia.agent.xf.login.viewmodel.PageRegisterVM viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback is the only callback. A tap while no view
        // model is set is silently dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.toAgreementPage(callbackArg_0);
        }
    }

    /**
     * With a parent, DataBindingUtil inflates the layout and picks the binding class for it. The
     * result is cast back to this type.
     */
    @NonNull
    public static FragmentPageRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPageRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_page_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPageRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind, so the root-tag check
     * applies.
     */
    @NonNull
    public static FragmentPageRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_page_register, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPageRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view carries this layout's root tag. Each accepted call
     * creates a new binding for the view.
     */
    @NonNull
    public static FragmentPageRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_page_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageRegisterBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that typed-text events are forwarded to. It is re-pointed on each pass
         * where mask 0xc matches.
         */
        private com.prinonia.agent.xf.login.viewmodel.PageRegisterVM value;
        /**
         * Returns null for a null view model, so the caller installs no text listener rather than
         * one with no target.
         */
        public OnTextChangedImpl setValue(com.prinonia.agent.xf.login.viewmodel.PageRegisterVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the text, start, before and count arguments unchanged. It is installed only
         * after setValue received a non-null view model.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            this.value.phoneChanged(p0, p1, p2, p3);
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
