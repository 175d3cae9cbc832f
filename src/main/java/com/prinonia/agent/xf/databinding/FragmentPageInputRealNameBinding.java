/*
 * Connects the real-name layout to a PageInputRealNameVM, keeping the commit button and username
 * field in step with the view model's username and bottomButtonClickListener observables. Changes
 * are recorded as bits in mDirtyFlags by setViewmodel, invalidateAll and the observable callbacks
 * in onFieldChange. executeBindings later reads only the values whose bits are set. Username flows
 * both ways: its value is written into the field, and edits go back through OnTextChangedImpl to
 * usernameChanged.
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
import com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter;
import com.prinonia.agent.xf.login.viewmodel.PageInputRealNameVM;

public class FragmentPageInputRealNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title logo is looked up by id and lands in slot 3, after the tagged views in slots 0
        // to 2.
        sViewsWithIds.put(R.id.title_logo, 3);
    }

    // views
    @NonNull
    public final FddBottomButton btnCommit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText etUsername;
    @NonNull
    public final TextView titleLogo;
    // variables
    @Nullable
    private PageInputRealNameVM mViewmodel;
    // listeners
    private com.prinonia.agent.xf.databinding.FragmentPageInputRealNameBinding.OnTextChangedImpl mViewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * One bit per source of change, as in the flag mapping at the end; the constructor's
     * invalidateAll overwrites the all-ones start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentPageInputRealNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local field ids 0 and 1 for username and bottomButtonClickListener.
        super(bindingComponent, root, 2);
        // Returns the 4 views indexed by binding slot; the tags are cleared as the views are
        // picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCommit = (FddBottomButton) bindings[2];
        this.btnCommit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etUsername = (EditText) bindings[1];
        this.etUsername.setTag(null);
        this.titleLogo = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first full bind so the fixed button setup is applied before any view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every section mask in executeBindings, so this single bit rebinds
            // everything.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 700 is the view model's variable id; any other id returns false so the caller knows it
        // was not applied.
        if (700 == variableId) {
            setViewmodel((PageInputRealNameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable PageInputRealNameVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new view model refreshes all three sections
            // and re-registers on its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public PageInputRealNameVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration: 0 is username and 1 is
        // bottomButtonClickListener. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelUsername((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewmodelBottomButtonClickListener((ObservableField<View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelUsername(ObservableField<String> ViewmodelUsername, int fieldId) {
        // Only fieldId 0, a whole-value set(), marks the username dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelBottomButtonClickListener(ObservableField<View.OnClickListener> ViewmodelBottomButtonClickListener, int fieldId) {
        // Same rule for the click listener, marking bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during the update set new
            // bits and get another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelUsernameGet = null;
        boolean viewmodelUsernameEmpty = false;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        com.prinonia.agent.xf.login.viewmodel.PageInputRealNameVM viewmodel = mViewmodel;
        com.prinonia.agent.xf.databinding.FragmentPageInputRealNameBinding.OnTextChangedImpl viewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is username 0x1, view model 0x4 and full rebind 0x8. Example: setting username
            // marks 0x1; 0x1 & 0xd is non-zero while 0x1 & 0xc is zero, so only the text and
            // button state are refreshed.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read viewmodel.username
                    updateRegistration(0, (viewmodel != null) ? viewmodel.username : null);
                    // read viewmodel.username.get()
                    viewmodelUsernameGet = (((viewmodel != null) ? viewmodel.username : null) != null) ? ((viewmodel != null) ? viewmodel.username : null).get() : null;

                // read !TextUtils.isEmpty(viewmodel.username.get())
                viewmodelUsernameEmpty = !TextUtils.isEmpty(viewmodelUsernameGet);
            }
            // A null view model or a null field produces a null click listener, and
            // updateRegistration drops any old observable in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewmodel.bottomButtonClickListener
                    updateRegistration(1, (viewmodel != null) ? viewmodel.bottomButtonClickListener : null);
                    // read viewmodel.bottomButtonClickListener.get()
                    viewmodelBottomButtonClickListenerGet = (((viewmodel != null) ? viewmodel.bottomButtonClickListener : null) != null) ? ((viewmodel != null) ? viewmodel.bottomButtonClickListener : null).get() : null;
            }
            // The watcher depends only on which view model is set, so it is refreshed for 0x4 or
            // 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel::usernameChanged
                    if (mViewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        viewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = new com.prinonia.agent.xf.databinding.FragmentPageInputRealNameBinding.OnTextChangedImpl();
                        mViewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue;
                    } else {
                        viewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = mViewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    }
                    // setValue returns null for a null view model; the null branch above leaves
                    // the local null anyway.
                    viewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue = viewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue.setValue(viewmodel);
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // viewmodelUsernameEmpty is true only when username has text, so the button is enabled
            // only then; null counts as empty.
            this.btnCommit.setEnabled(viewmodelUsernameEmpty);
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so a username written back from usernameChanged does not reset the field the edit
            // came from.
            TextViewBindingAdapter.setText(this.etUsername, viewmodelUsernameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        // 0x8 comes only from the initial value and invalidateAll, so the fixed label and ripple
        // are applied on full rebinds only.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCommit.setMajorText("下一步");
            LoginBindingAdapter.setRipple(this.btnCommit, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model a null OnTextChanged is passed, leaving the field without a
            // forwarding watcher.
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)viewmodelUsernameChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedSetValue, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
    }
    @NonNull
    public static FragmentPageInputRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPageInputRealNameBinding>inflate(inflater, R.layout.fragment_page_input_real_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPageInputRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new tree.
        return bind(inflater.inflate(R.layout.fragment_page_input_real_name, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPageInputRealNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageInputRealNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout; a view from another layout is rejected with a
        // RuntimeException before any cast.
        if (!"layout/fragment_page_input_real_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageInputRealNameBinding(bindingComponent, view);
    }

    // forwards username edits to the view model
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private PageInputRealNameVM value;

        public OnTextChangedImpl setValue(PageInputRealNameVM value) {
            this.value = value;
            // Returning null for a null view model keeps a watcher that would call through null
            // from being attached.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is non-null here, since only what setValue returned is ever attached.
            this.value.usernameChanged(s, start, before, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.username
        flag 1 (0x2L): viewmodel.bottomButtonClickListener
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
