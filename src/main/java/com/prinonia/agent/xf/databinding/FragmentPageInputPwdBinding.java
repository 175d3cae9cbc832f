/*
 * Connects the password-entry layout to a PageInputPwdVM: it finds the commit button, the password
 * and invitation-code fields and the eye icon, and keeps them in step with the view model's
 * password, bottomButtonClickListener and showPwd observables. Changes are recorded as bits in
 * mDirtyFlags by setViewmodel, invalidateAll and the observable callbacks routed through
 * onFieldChange. requestRebind later runs executeBindings, which reads only the values whose bits
 * are set and pushes them to the views. Text edits go the other way, through the OnTextChangedImpl
 * helpers into passwordChanged and invitationCodeChanged. A tap on the eye icon reaches
 * showOrHidePwd through _internalCallbackOnClick.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.FddBottomButton;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter;
import com.prinonia.agent.xf.login.viewmodel.PageInputPwdVM;

public class FragmentPageInputPwdBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title logo is looked up by id, and mapBindings puts it in slot 5 of the
        // bindings array, after the tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.title_logo, 5);
    }

    // views
    @NonNull
    public final FddBottomButton btnCommit;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivPwdEye;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText etInvitationCode;
    @NonNull
    public final TextView titleLogo;
    // variables
    @Nullable
    private PageInputPwdVM mViewmodel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener pwdEyeClickListener;
    /**
     * Cached watcher for invitation-code edits. It is created on the first bind that has a view
     * model and reused after that, with setValue pointing it at the current view model.
     */
    private com.prinonia.agent.xf.databinding.FragmentPageInputPwdBinding.OnTextChangedImpl1 mViewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Cached watcher for password edits, created and reused the same way as the invitation-code
     * watcher.
     */
    private com.prinonia.agent.xf.databinding.FragmentPageInputPwdBinding.OnTextChangedImpl mViewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * One bit per source of change, as listed in the flag mapping at the end. It starts with every
     * bit set, but the constructor's invalidateAll overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentPageInputPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves local field ids 0 to 2 for the observables registered through
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the inflated tree once and returns the 6 views indexed by binding slot; each tag
        // is cleared after the view is picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCommit = (FddBottomButton) bindings[4];
        this.btnCommit.setTag(null);
        this.etPassword = (EditText) bindings[1];
        this.etPassword.setTag(null);
        this.ivPwdEye = (ImageView) bindings[2];
        this.ivPwdEye.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etInvitationCode = (EditText) bindings[3];
        this.etInvitationCode.setTag(null);
        this.titleLogo = (TextView) bindings[5];
        setRootTag(root);
        // listeners
        pwdEyeClickListener = new OnClickListener(this, 1);
        // Schedules the first full bind, so the fixed view setup is applied even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses no pending work, because bit 0x10 is in every mask
            // tested in executeBindings and so triggers every section.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 700 is the variable id this layout accepts for its view model. Any other id returns
        // false, so the caller can tell the variable was not applied.
        if (700 == variableId) {
            setViewmodel((PageInputPwdVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable PageInputPwdVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x8 is in every section mask, so a new view model rebinds all views and moves
            // the observable registrations to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public PageInputPwdVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is password, 1 is
        // bottomButtonClickListener and 2 is showPwd. Returning true makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelPassword((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewmodelBottomButtonClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 2:
                return onChangeViewmodelShowPwd((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelPassword(ObservableField<String> ViewmodelPassword, int fieldId) {
        // fieldId 0 is how a whole-value set() on the observable is reported; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelBottomButtonClickListener(ObservableField<View.OnClickListener> ViewmodelBottomButtonClickListener, int fieldId) {
        // Same rule as the password handler, marking bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelShowPwd(ObservableBoolean ViewmodelShowPwd, int fieldId) {
        // Same rule as the password handler, marking bit 0x4.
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
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelPwdDrawableBtnPasswordPr = 0;
        boolean viewmodelShowPwd = false;
        java.lang.String viewmodelPasswordGet = null;
        Drawable viewmodelShowPwdInt0Drawable = null;
        boolean viewmodelPasswordEmpty = false;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        com.prinonia.agent.xf.login.viewmodel.PageInputPwdVM viewmodel = mViewmodel;
        com.prinonia.agent.xf.databinding.FragmentPageInputPwdBinding.OnTextChangedImpl1 viewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = null;
        com.prinonia.agent.xf.databinding.FragmentPageInputPwdBinding.OnTextChangedImpl viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = null;

        // 0x1f covers all five flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The watchers depend only on which view model is set, so they are refreshed for 0x8
            // or 0x10 and not for observable value changes.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel::passwordChanged
                    if (mViewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = new com.prinonia.agent.xf.databinding.FragmentPageInputPwdBinding.OnTextChangedImpl();
                        mViewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue;
                    } else {
                        viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = mViewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    }
                    // setValue returns the helper itself for a non-null view model. With no view
                    // model, both watcher locals stay null, and null is what gets applied further
                    // down.
                    viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue.setValue(viewmodel);

                    // read viewmodel::invitationCodeChanged
                    if (mViewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        viewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = new com.prinonia.agent.xf.databinding.FragmentPageInputPwdBinding.OnTextChangedImpl1();
                        mViewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue;
                    } else {
                        viewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = mViewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    }
                    viewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = viewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue.setValue(viewmodel);
                }
            }
            // Example: setting the password observable marks only 0x1. Since 0x1 & 0x19 is
            // non-zero, the password is re-read here, and since 0x1 & 0x18 is zero, the watchers
            // are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewmodel.password
                    updateRegistration(0, (viewmodel != null) ? viewmodel.password : null);
                    // read viewmodel.password.get()
                    viewmodelPasswordGet = (((viewmodel != null) ? viewmodel.password : null) != null) ? ((viewmodel != null) ? viewmodel.password : null).get() : null;

                // read !TextUtils.isEmpty(viewmodel.password.get())
                viewmodelPasswordEmpty = !TextUtils.isEmpty(viewmodelPasswordGet);
            }
            // updateRegistration also drops any observable previously held in slot 1. A null view
            // model or a null field produces a null click listener.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewmodel.bottomButtonClickListener
                    updateRegistration(1, (viewmodel != null) ? viewmodel.bottomButtonClickListener : null);
                    // read viewmodel.bottomButtonClickListener.get()
                    viewmodelBottomButtonClickListenerGet = (((viewmodel != null) ? viewmodel.bottomButtonClickListener : null) != null) ? ((viewmodel != null) ? viewmodel.bottomButtonClickListener : null).get() : null;
            }
            // A null view model or a null showPwd reads as false, so the btn_password_nor drawable
            // is chosen.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewmodel.showPwd
                    updateRegistration(2, (viewmodel != null) ? viewmodel.showPwd : null);
                    // read viewmodel.showPwd.get()
                    viewmodelShowPwd = (((viewmodel != null) ? viewmodel.showPwd : null) != null) ? ((viewmodel != null) ? viewmodel.showPwd : null).get() : false;

                if (viewmodelShowPwd) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }

                // read viewmodel.showPwd.get() ? @drawable/btn_password_pres : @drawable/btn_password_nor
                viewmodelPwdDrawableBtnPasswordPr = viewmodelShowPwd ? com.prinonia.agent.kdd.R.drawable.btn_password_pres : com.prinonia.agent.kdd.R.drawable.btn_password_nor;
                // Resolves the chosen drawable resource through the eye icon view.
                viewmodelShowPwdInt0Drawable = getDrawableFromResource(this.ivPwdEye, viewmodelPwdDrawableBtnPasswordPr);
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // viewmodelPasswordEmpty is true only when the password has text, so the commit button
            // is enabled only for a non-empty password; null counts as empty.
            this.btnCommit.setEnabled(viewmodelPasswordEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null listener is passed through unchanged when the view model or its field is
            // absent.
            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        // Bit 0x10 comes only from the initial value and invalidateAll. This fixed setup therefore
        // runs only on full rebinds: the button label, the ripple, the length limit of 16 on the
        // password and the eye click handler.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCommit.setMajorText("下一步");
            LoginBindingAdapter.setRipple(this.btnCommit, true);
            LoginBindingAdapter.setInputTypeLengthFitler(this.etPassword, 16);
            this.ivPwdEye.setOnClickListener(pwdEyeClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The field's show-password state and the eye drawable both come from the same showPwd
            // read, so they match after every bind.
            LoginBindingAdapter.setShowPwd(this.etPassword, viewmodelShowPwd);
            ImageViewBindingAdapter.setImageDrawable(this.ivPwdEye, viewmodelShowPwdInt0Drawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When no view model is set, a null OnTextChanged is passed here, so neither field
            // keeps a forwarding watcher.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etInvitationCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)viewmodelInvitationCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
    }
    /**
     * Receives clicks from pwdEyeClickListener, which is the only listener created with this
     * binding, so sourceId is not checked. A tap with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.prinonia.agent.xf.login.viewmodel.PageInputPwdVM viewmodel = mViewmodel;


        // Reading mViewmodel once into a local keeps the null check and the call on the same
        // object even if setViewmodel runs in between.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.showOrHidePwd();
        }
    }
    @NonNull
    public static FragmentPageInputPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns this binding type for it.
        return DataBindingUtil.<FragmentPageInputPwdBinding>inflate(inflater, R.layout.fragment_page_input_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPageInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new tree.
        return bind(inflater.inflate(R.layout.fragment_page_input_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPageInputPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag names the layout. A view from any other layout is rejected with a
        // RuntimeException instead of having its children cast into these fields.
        if (!"layout/fragment_page_input_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageInputPwdBinding(bindingComponent, view);
    }

    // forwards invitation code edits to the view model
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged {
        /**
         * The view model that edits are forwarded to.
         */
        private PageInputPwdVM value;

        public OnTextChangedImpl1 setValue(PageInputPwdVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller attach no watcher instead of
            // one that would call through a null reference.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is non-null whenever this instance is attached, because executeBindings
            // attaches only what setValue returned.
            this.value.invitationCodeChanged(s, start, before, count);
        }
    }

    // forwards password edits to the view model
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private PageInputPwdVM value;

        /**
         * Same contract as the invitation-code helper: this is returned only for a non-null view
         * model.
         */
        public OnTextChangedImpl setValue(PageInputPwdVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called on each password edit with the range that changed; relies on value having
            // been set non-null before attachment.
            this.value.passwordChanged(s, start, before, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.password
        flag 1 (0x2L): viewmodel.bottomButtonClickListener
        flag 2 (0x4L): viewmodel.showPwd
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
