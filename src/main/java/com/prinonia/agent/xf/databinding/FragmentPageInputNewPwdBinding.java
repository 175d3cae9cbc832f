/*
 * Binds the new-password input screen's views to a PageInputNewPwdVM: the password text field, a
 * show/hide eye icon, a commit button and a title view. Setting the view model, or a change in one
 * of its three observable fields (password, bottomButtonClickListener, showPwd), sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values into the views. Text edits flow back through
 * OnTextChangedImpl to passwordChanged, and eye taps go through mCallback56 to showOrHidePwd. The
 * static inflate and bind methods create an instance from the layout.
 */
package com.prinonia.agent.xf.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter;

public class FragmentPageInputNewPwdBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only titleLogo is located by view id. The other views are found through their layout
        // tags. The value 4 is its slot in the bindings array filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_logo, 4);
    }
    // views
    @NonNull
    public final com.quavanor.mobile.base.widgets.FddBottomButton btnCommit;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivPwdEye;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleLogo;
    // variables
    @Nullable
    private com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM mViewmodel;
    /**
     * The single click callback, with source id 1, is created once in the constructor and attached
     * to ivPwdEye during a full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    // listeners
    private OnTextChangedImpl mViewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * Bit set of pending work: 0x1 password, 0x2 bottomButtonClickListener, 0x4 showPwd, 0x8 view
     * model replaced, 0x10 everything. It starts at -1 so every bit is pending before the first
     * invalidateAll, and it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentPageInputNewPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, matching the localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 5 views of the root into an array; the indexes read below must match the slots
        // mapBindings assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCommit = (com.quavanor.mobile.base.widgets.FddBottomButton) bindings[3];
        this.btnCommit.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[1];
        this.etPhone.setTag(null);
        this.ivPwdEye = (android.widget.ImageView) bindings[2];
        this.ivPwdEye.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLogo = (android.widget.TextView) bindings[4];
        // Tags the root so the library can find this binding from the view later.
        setRootTag(root);
        // listeners
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so every view gets its values even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 falls inside every mask tested in
                // executeBindings and so already implies all other bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x10 from invalidateAll, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 700 is handled here; any other id returns false and leaves the binding
        // unchanged.
        if (700 == variableId) {
            setViewmodel((com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x18, 0x19, 0x1a and 0x1c. A new view model therefore re-reads
            // and re-registers all three observables and rebuilds the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 password, 1
        // bottomButtonClickListener, 2 showPwd. An unknown slot returns false, so no rebind
        // happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelBottomButtonClickListener((android.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowPwd((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(android.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        // Only a change reported with field id 0 marks the password dirty. Any other id returns
        // false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBottomButtonClickListener(android.databinding.ObservableField<android.view.View.OnClickListener> ViewmodelBottomButtonClickListener, int fieldId) {
        // The same field id 0 rule applies here, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowPwd(android.databinding.ObservableBoolean ViewmodelShowPwd, int fieldId) {
        // The same field id 0 rule applies here, marking bit 0x4.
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
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change arriving during
            // the bind then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewmodelShowPwdIvPwdEyeAndroidDrawableBtnPasswordPresIvPwdEyeAndroidDrawableBtnPasswordNor = null;
        OnTextChangedImpl viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String viewmodelPasswordGet = null;
        // Reads mViewmodel once so the whole pass works on one snapshot of the view model.
        com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM viewmodel = mViewmodel;
        android.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        boolean androidTextTextUtilsIsEmptyViewmodelPasswordGet = false;
        boolean viewmodelShowPwdGet = false;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        android.databinding.ObservableField<android.view.View.OnClickListener> viewmodelBottomButtonClickListener = null;
        android.databinding.ObservableBoolean viewmodelShowPwd = null;

        // 0x1f covers the five input bits. With none set, nothing is read and every later test
        // fails too.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model the listener stays null, which detaches the text
                    // watcher further down.
                    if (viewmodel != null) {
                        // read viewmodel::passwordChanged(java.lang.CharSequence, int, int, int)
                        viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.password;
                    }
                    // Called even with null, so the previous password field stops reporting to
                    // this binding. Slot 0 routes later changes to onChangeViewmodelPassword.
                    updateRegistration(0, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.password.get()
                        viewmodelPasswordGet = viewmodelPassword.get();
                    }


                    // read android.text.TextUtils.isEmpty(viewmodel.password.get())
                    androidTextTextUtilsIsEmptyViewmodelPasswordGet = android.text.TextUtils.isEmpty(viewmodelPasswordGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.bottomButtonClickListener
                        viewmodelBottomButtonClickListener = viewmodel.bottomButtonClickListener;
                    }
                    // Slot 1 routes listener changes to
                    // onChangeViewmodelBottomButtonClickListener.
                    updateRegistration(1, viewmodelBottomButtonClickListener);


                    if (viewmodelBottomButtonClickListener != null) {
                        // read viewmodel.bottomButtonClickListener.get()
                        viewmodelBottomButtonClickListenerGet = viewmodelBottomButtonClickListener.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.showPwd
                        viewmodelShowPwd = viewmodel.showPwd;
                    }
                    // Slot 2 routes visibility changes to onChangeViewmodelShowPwd.
                    updateRegistration(2, viewmodelShowPwd);


                    if (viewmodelShowPwd != null) {
                        // read viewmodel.showPwd.get()
                        viewmodelShowPwdGet = viewmodelShowPwd.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelShowPwdGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewmodel.showPwd.get() ? @drawable/btn_password_pres : @drawable/btn_password_nor
                    viewmodelShowPwdIvPwdEyeAndroidDrawableBtnPasswordPresIvPwdEyeAndroidDrawableBtnPasswordNor = ((viewmodelShowPwdGet) ? (getDrawableFromResource(ivPwdEye, com.prinonia.agent.kdd.R.drawable.btn_password_pres)) : (getDrawableFromResource(ivPwdEye, com.prinonia.agent.kdd.R.drawable.btn_password_nor)));
            }
        }

        // Worked case: a password edit sets only 0x1. Since 0x1 & 0x19 is nonzero, the enabled
        // state is refreshed. Since 0x1 & 0x18 and 0x1 & 0x10 are zero, the watcher and the
        // one-time setup are left alone.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnCommit.setEnabled(!androidTextTextUtilsIsEmptyViewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        // Runs only on a full invalidation. The fixed label, ripple, the value 16 for
        // setInputTypeLengthFitler on etPhone, and the eye click callback are applied then rather
        // than on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCommit.setMajorText("完成");
            LoginBindingAdapter.setRipple(this.btnCommit, true);
            LoginBindingAdapter.setInputTypeLengthFitler(this.etPhone, 16);
            this.ivPwdEye.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // etPhone's display mode and the eye icon are updated together from the same showPwd
            // value, so they stay in step.
            LoginBindingAdapter.setShowPwd(this.etPhone, viewmodelShowPwdGet);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPwdEye, viewmodelShowPwdIvPwdEyeAndroidDrawableBtnPasswordPresIvPwdEyeAndroidDrawableBtnPasswordNor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the on-change hook is supplied. A null hook from OnTextChangedImpl.setValue
            // leaves etPhone without this watcher.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewmodelPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((android.databinding.InverseBindingListener)null));
        }
    }

    /**
     * sourceId is not checked because mCallback56, with id 1, is the only click callback routed
     * here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // A tap before a view model is set does nothing.
        if (viewmodelJavaLangObjectNull) {




            viewmodel.showOrHidePwd();
        }
    }
    @NonNull
    public static FragmentPageInputNewPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputNewPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_page_input_new_pwd through DataBindingUtil, which returns the binding
        // created for that layout.
        return (FragmentPageInputNewPwdBinding)android.databinding.DataBindingUtil.<FragmentPageInputNewPwdBinding>inflate(inflater, com.prinonia.agent.xf.R.layout.fragment_page_input_new_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPageInputNewPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputNewPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(com.prinonia.agent.xf.R.layout.fragment_page_input_new_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPageInputNewPwdBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputNewPwdBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout fails here with a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_page_input_new_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageInputNewPwdBinding(bindingComponent, view);
    }
    /**
     * Adapter from the text-change callback to PageInputNewPwdVM.passwordChanged. One instance is
     * kept in a field and reused, with its target swapped on each rebind that touches bit 0x8 or
     * 0x10.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM value;
        public OnTextChangedImpl setValue(com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller pick the listener, or no
            // listener, in one expression.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
            // Forwards every argument unchanged to whatever view model setValue last stored.
            value.passwordChanged(text, start, before, count);
        }
    }
}
