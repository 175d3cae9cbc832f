/*
 * Connects the login page layout to a PageLoginVM. The constructor pulls nine views out of the
 * inflated tree once. After that, executeBindings pushes view-model state into those views
 * whenever dirty bits show something changed. Setting the view model, an observed field firing, or
 * invalidateAll each ORs a bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings then takes and clears the flags and updates only the views those bits cover.
 * Clicks on the eye icon and the forgot-password text come back through _internalCallbackOnClick,
 * and edits in the two EditTexts reach the view model through the two OnTextChanged wrappers.
 */
package com.prinonia.agent.xf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.PageLoginVM;

/**
 * Implementing the click Listener lets both OnClickListener callbacks route back into
 * _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentPageLoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // This maps the ids of views that have an id but no binding expression to their slots in
        // the bindings array. Here those are slots 6 to 8, which the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_logo, 6);
        sViewsWithIds.put(R.id.tv_register, 7);
        sViewsWithIds.put(R.id.tv_vcode_login, 8);
    }
    // views
    @NonNull
    public final com.quavanor.mobile.base.widgets.FddBottomButton btnCommit;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivPwdEye;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleLogo;
    @NonNull
    public final android.widget.TextView tvForgetPwd;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvVcodeLogin;
    // variables
    @Nullable
    private PageLoginVM mViewmodel;
    /**
     * Source id 1 is attached to ivPwdEye in executeBindings and leads to showOrHidePwd.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2 is attached to tvForgetPwd and leads to toForgetPwdPage with the clicked view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private OnTextChangedImpl passwordTextListener;
    private OnTextChangedImpl1 usernameTextListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPageLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks root and fills a 9-slot array. Slots 0 to 5 are views found by their
        // binding tags; slots 6 to 8 are found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCommit = (com.quavanor.mobile.base.widgets.FddBottomButton) bindings[4];
        // Each view that carried a binding tag has it cleared once captured. titleLogo, tvRegister
        // and tvVcodeLogin were found by id, so their tags are left alone.
        this.btnCommit.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[2];
        this.etPassword.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[1];
        this.etPhone.setTag(null);
        this.ivPwdEye = (android.widget.ImageView) bindings[3];
        this.ivPwdEye.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLogo = (android.widget.TextView) bindings[6];
        this.tvForgetPwd = (android.widget.TextView) bindings[5];
        this.tvForgetPwd.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[7];
        this.tvVcodeLogin = (android.widget.TextView) bindings[8];
        // This ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This must come last because the first executeBindings uses every view field and both
        // callbacks set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every view block in executeBindings, since each mask there
                // (0x30, 0x31, 0x33, 0x34, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, including a full-refresh bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 700 is the variable id also passed to notifyPropertyChanged in setViewmodel. Any other
        // id leaves the binding untouched and returns false.
        if (700 == variableId) {
            setViewmodel((PageLoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the 0x10 bit is set. Every block that reads the view model
     * includes 0x10, so the next pass re-registers slots against the new model's fields, or
     * against null.
     */
    public void setViewmodel(@Nullable PageLoginVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public PageLoginVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 username, 1
        // password, 2 button listener, 3 showPwd. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUsername((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPassword((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelBottomButtonClickListener((android.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowPwd((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUsername(android.databinding.ObservableField<String> Viewmodel, int fieldId) {
        // fieldId 0 is the whole-value change id that ObservableField and ObservableBoolean send
        // from set; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(android.databinding.ObservableField<String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBottomButtonClickListener(android.databinding.ObservableField<android.view.View.OnClickListener> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowPwd(android.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change arriving during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelShowPwdGet = false;
        boolean viewmodelUsernameNotEmpty = false;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        android.graphics.drawable.Drawable viewmodelShowPwdDrawable = null;
        boolean viewmodelPasswordNotEmpty = false;
        boolean commitEnabled = false;
        PageLoginVM viewmodel = mViewmodel;
        java.lang.String viewmodelUsernameGet = null;
        OnTextChangedImpl viewmodelPasswordChanged = null;
        OnTextChangedImpl1 viewmodelUsernameChanged = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The 0x33 mask covers username, password, model and full refresh. A password change
            // lands here too, because commitEnabled needs the username checked before the password
            // is read.
            if ((dirtyFlags & 0x33L) != 0) {
                    android.databinding.ObservableField<String> viewmodelUsername = null;
                    if (viewmodel != null) {
                        // read viewmodel.username
                        viewmodelUsername = viewmodel.username;
                    }
                    updateRegistration(0, viewmodelUsername);


                        if (viewmodelUsername != null) {
                            // read viewmodel.username.get()
                            viewmodelUsernameGet = viewmodelUsername.get();
                        }


                        // read !TextUtils.isEmpty(viewmodel.username.get())
                        viewmodelUsernameNotEmpty = !android.text.TextUtils.isEmpty(viewmodelUsernameGet);

                    // 0x80: the password is only read when the username is not empty
                    if(viewmodelUsernameNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            // With 0x40 set and 0x80 clear, the password block below is skipped.
                            // The password is then neither read nor re-registered in this pass,
                            // and commitEnabled stays false.
                            dirtyFlags |= 0x40L;
                    }
            }
            // These listeners are rebuilt only on a model change or full refresh; text edits reuse
            // them. With a null model both stay null, so setTextWatcher below receives no
            // OnTextChanged.
            if (((dirtyFlags & 0x30L) != 0) && (viewmodel != null)) {

                    // read viewmodel::passwordChanged
                    viewmodelPasswordChanged = (((passwordTextListener == null) ? (passwordTextListener = new OnTextChangedImpl()) : passwordTextListener).setValue(viewmodel));
                    // read viewmodel::usernameChanged
                    viewmodelUsernameChanged = (((usernameTextListener == null) ? (usernameTextListener = new OnTextChangedImpl1()) : usernameTextListener).setValue(viewmodel));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    android.databinding.ObservableField<android.view.View.OnClickListener> viewmodelBottomButtonClickListener = null;
                    if (viewmodel != null) {
                        // read viewmodel.bottomButtonClickListener
                        viewmodelBottomButtonClickListener = viewmodel.bottomButtonClickListener;
                    }
                    // Slot 2 now observes the current button-listener field; passing null drops
                    // the observer.
                    updateRegistration(2, viewmodelBottomButtonClickListener);


                    if (viewmodelBottomButtonClickListener != null) {
                        // read viewmodel.bottomButtonClickListener.get()
                        viewmodelBottomButtonClickListenerGet = viewmodelBottomButtonClickListener.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    android.databinding.ObservableBoolean viewmodelShowPwd = null;
                    if (viewmodel != null) {
                        // read viewmodel.showPwd
                        viewmodelShowPwd = viewmodel.showPwd;
                    }
                    updateRegistration(3, viewmodelShowPwd);


                    if (viewmodelShowPwd != null) {
                        // read viewmodel.showPwd.get()
                        viewmodelShowPwdGet = viewmodelShowPwd.get();
                    }

                    if(viewmodelShowPwdGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // A true showPwd picks btn_password_pres, otherwise btn_password_nor. A null
                    // model or a null showPwd reads as false.
                    if(viewmodelShowPwdGet) {
                        viewmodelShowPwdDrawable = getDrawableFromResource(ivPwdEye, com.prinonia.agent.kdd.R.drawable.btn_password_pres);
                    }
                    else {
                        viewmodelShowPwdDrawable = getDrawableFromResource(ivPwdEye, com.prinonia.agent.kdd.R.drawable.btn_password_nor);
                    }
            }
        }
        // Example: username "abc" and password "" set 0x80, read the password as empty and give
        // commitEnabled false. Username "" skips this block, so slot 1 is not re-registered in
        // this pass.
        if ((dirtyFlags & 0x80L) != 0) {
                android.databinding.ObservableField<String> viewmodelPassword = null;
                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.password;
                }
                updateRegistration(1, viewmodelPassword);


                // read !TextUtils.isEmpty(viewmodel.password.get())
                viewmodelPasswordNotEmpty = !android.text.TextUtils.isEmpty(viewmodelPassword != null ? viewmodelPassword.get() : null);
        }

        // The button is enabled only when both fields are non-empty; false is used whenever the
        // username was empty.
        if ((dirtyFlags & 0x33L) != 0) {

                // read (!TextUtils.isEmpty(viewmodel.username.get())) && (!TextUtils.isEmpty(viewmodel.password.get()))
                commitEnabled = (viewmodelUsernameNotEmpty) && (viewmodelPasswordNotEmpty);
        }
        if ((dirtyFlags & 0x33L) != 0) {

                this.btnCommit.setEnabled(commitEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When the model or its field is null, the button receives a null listener.
            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        // Only 0x20 reaches this block, so the fixed setup runs on the first bind and after
        // invalidateAll, not on a model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnCommit.setMajorText("登录");
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setRipple(this.btnCommit, true);
            // The limits 16 and 11 are passed to the password and phone fields respectively.
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setInputTypeLengthFitler(this.etPassword, 16);
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setInputTypeLengthFitler(this.etPhone, 11);
            // These click listeners are installed once; they read mViewmodel at click time, so
            // they need no reinstalling when the model changes.
            this.ivPwdEye.setOnClickListener(mCallback1);
            this.tvForgetPwd.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The input mode and the eye drawable are updated together from the same showPwd
            // value.
            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setShowPwd(this.etPassword, viewmodelShowPwdGet);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPwdEye, viewmodelShowPwdDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only OnTextChanged is supplied, and the before, after and inverse listeners are
            // null. Typed text reaches the model through these callbacks, not through two-way
            // binding.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewmodelPasswordChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewmodelUsernameChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only the phone field's text is pushed from the model; the password EditText's text
            // is never set here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewmodelUsernameGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        PageLoginVM viewmodel = mViewmodel;
        // Source id 1 comes from mCallback1 on ivPwdEye, and 2 from mCallback2 on tvForgetPwd.
        // Other ids and a null model do nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.showOrHidePwd();
                }
                break;
            }
            case 2: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.toForgetPwdPage(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listeners
        public static class OnTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
            private PageLoginVM value;
            public OnTextChangedImpl1 setValue(PageLoginVM viewModel) {
                this.value = viewModel;
                // Returning null for a null model makes the caller attach no watcher.
                // onTextChanged relies on value being non-null, which holds for any instance this
                // returns.
                return value == null ? null : this;
            }
            @Override
            public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
                this.value.usernameChanged(arg0, arg1, arg2, arg3);
            }
        }
        /**
         * The password-field counterpart of OnTextChangedImpl1 forwards edits to passwordChanged.
         */
        public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
            private PageLoginVM value;
            public OnTextChangedImpl setValue(PageLoginVM viewModel) {
                this.value = viewModel;
                return value == null ? null : this;
            }
            @Override
            public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
                this.value.passwordChanged(arg0, arg1, arg2, arg3);
            }
        }
    @NonNull
    public static FragmentPageLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; DataBindingUtil inflates fragment_page_login
        // under the given parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPageLoginBinding>inflate(inflater, com.prinonia.agent.xf.R.layout.fragment_page_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPageLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root's layout tag.
        return bind(inflater.inflate(com.prinonia.agent.xf.R.layout.fragment_page_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPageLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including one whose tag is
        // null, throws a RuntimeException naming the tag it found.
        if (!"layout/fragment_page_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageLoginBinding(bindingComponent, view);
    }
}
