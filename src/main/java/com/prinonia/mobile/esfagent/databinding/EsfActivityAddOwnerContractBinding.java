/*
 * Connects a layout holding a name field, female and male radio buttons, a phone field and a
 * submit button to a view model and a click listener, in both directions. Setters and view-model
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose bits are set. User edits
 * flow back through four inverse listeners, installed on a full-refresh pass, which push text and
 * checked state into the view model when one is set. Every static inflate and bind overload ends
 * in the constructor, which maps the views and schedules that first full pass.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;

public class EsfActivityAddOwnerContractBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar is the only view found by id, at slot 6 of the array mapBindings fills; it
        // has no bound value, so nothing in executeBindings touches it.
        sViewsWithIds.put(R.id.esf_add_owner_contract_titlebar, 6);
    }
    @NonNull
    public final com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar esfAddOwnerContractTitlebar;
    @NonNull
    public final android.widget.EditText etPhone;
    /**
     * Root of the layout at slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Name field: executeBindings writes the view model's name into it, and the inverse listener
     * below copies user edits back through setName.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.RadioButton rbSexFemale;
    @NonNull
    public final android.widget.RadioButton rbSexMale;
    /**
     * Submit button: it is enabled from canPost and given the click listener variable.
     */
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton mboundView5;
    // variables
    @Nullable
    private android.view.View.OnClickListener mAddOwnerContractListener;
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM mAddOwnerContractVM;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the phone text changes, reads the current text and hands it to setMobile; with
        // no view model set, the edit is not stored anywhere and the field keeps what was typed.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM viewModel = mAddOwnerContractVM;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMobile((callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the name field, feeding setName.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM viewModel = mAddOwnerContractVM;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName((callbackArg_0));
            }
        }
    };
    /**
     * Writes the female button's own checked state through setFemaleSelect; the male listener
     * below does the same with setMaleSelect, so each button reports separately rather than as one
     * choice.
     */
    private InverseBindingListener rbSexFemaleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = rbSexFemale.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM viewModel = mAddOwnerContractVM;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFemaleSelect((callbackArg_0));
            }
        }
    };
    private InverseBindingListener rbSexMaleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = rbSexMale.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM viewModel = mAddOwnerContractVM;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMaleSelect((callbackArg_0));
            }
        }
    };
    /**
     * One bit per reason to rebind: 0x1 new view model or a change with field id 0, 0x2 click
     * listener, 0x4 name, 0x8 femaleSelect, 0x10 maleSelect, 0x20 mobile, 0x40 canPost, 0x80 full
     * refresh. The constructor replaces the starting -1 with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes the seven views at slots 0 to 6 of the mapped array and casts each one to its widget
     * type; the 1 passed to super reserves the single observed slot that the view model uses as
     * slot 0.
     */
    public EsfActivityAddOwnerContractBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.esfAddOwnerContractTitlebar = (com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar) bindings[6];
        this.etPhone = (android.widget.EditText) bindings[4];
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[5];
        this.mboundView5.setTag(null);
        this.rbSexFemale = (android.widget.RadioButton) bindings[2];
        this.rbSexFemale.setTag(null);
        this.rbSexMale = (android.widget.RadioButton) bindings[3];
        this.rbSexMale.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing in the bit. 0x80 is part of every mask in
                // executeBindings, so this one bit refreshes every view and reinstalls the inverse
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last setter or change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 11 are the two variable ids this layout accepts; any other id returns false, and
        // a value of the wrong type fails the cast with ClassCastException.
        if (10 == variableId) {
            setAddOwnerContractListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setAddOwnerContractVM((com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only 0x2. On the next pass 0x2 & 0xfd is 0, so no view-model getter runs, and only the
     * 0x82 block matches, which sets the button's click listener.
     */
    public void setAddOwnerContractListener(@Nullable android.view.View.OnClickListener AddOwnerContractListener) {
        this.mAddOwnerContractListener = AddOwnerContractListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getAddOwnerContractListener() {
        return mAddOwnerContractListener;
    }
    public void setAddOwnerContractVM(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM AddOwnerContractVM) {
        // Moves observation to the new view model at slot 0, so its property changes arrive
        // through onFieldChange.
        updateRegistration(0, AddOwnerContractVM);
        this.mAddOwnerContractVM = AddOwnerContractVM;
        synchronized(this) {
            // 0x1 is part of all five view-model masks, so the next pass re-reads every bound
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM getAddOwnerContractVM() {
        return mAddOwnerContractVM;
    }

    /**
     * Slot 0 is the only observed object; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddOwnerContractVM((com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a change id into one dirty bit so that only that property's view updates. For example,
     * 425 sets 0x4, which only the 0x85 mask contains, so the next pass calls getName and sets
     * just the name field. Unknown ids return false and mark nothing.
     */
    private boolean onChangeAddOwnerContractVM(com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM AddOwnerContractVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 416) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views update
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener addOwnerContractListener = mAddOwnerContractListener;
        // These defaults apply when the view model is null: null text, both buttons unchecked and
        // the submit button disabled.
        boolean addOwnerContractVMCanPost = false;
        com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM addOwnerContractVM = mAddOwnerContractVM;
        java.lang.String addOwnerContractVMName = null;
        boolean addOwnerContractVMMaleSelect = false;
        boolean addOwnerContractVMFemaleSelect = false;
        java.lang.String addOwnerContractVMMobile = null;

        // 0xfd is every bit except the listener's 0x2, so a listener-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0xfdL) != 0) {

            // Each read combines its property's bit with 0x1 and 0x80; here 0x91 = 0x80 | 0x10 |
            // 0x1 for maleSelect.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (addOwnerContractVM != null) {
                        // read addOwnerContractVM.maleSelect
                        addOwnerContractVMMaleSelect = addOwnerContractVM.getMaleSelect();
                    }
            }

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (addOwnerContractVM != null) {
                        // read addOwnerContractVM.canPost
                        addOwnerContractVMCanPost = addOwnerContractVM.isCanPost();
                    }
            }

            if ((dirtyFlags & 0x89L) != 0) {

                    if (addOwnerContractVM != null) {
                        // read addOwnerContractVM.femaleSelect
                        addOwnerContractVMFemaleSelect = addOwnerContractVM.getFemaleSelect();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (addOwnerContractVM != null) {
                        // read addOwnerContractVM.mobile
                        addOwnerContractVMMobile = addOwnerContractVM.getMobile();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (addOwnerContractVM != null) {
                        // read addOwnerContractVM.name
                        addOwnerContractVMName = addOwnerContractVM.getName();
                    }
            }
        }
        // This block comes before the 0x80 block, so on the first pass the phone text is set
        // before any watcher is attached.
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, addOwnerContractVMMobile);
        }
        // Only the full-refresh bit installs the watchers and checked listeners; setters never set
        // 0x80, so these run again only through invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbSexFemale, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbSexFemaleandroidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbSexMale, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbSexMaleandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addOwnerContractVMName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null view model leaves canPost false, so the button is disabled.
            this.mboundView5.setEnabled(addOwnerContractVMCanPost);
        }
        // 0x82 is the listener bit plus full refresh; the view model plays no part here.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView5.setOnClickListener(addOwnerContractListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSexFemale, addOwnerContractVMFemaleSelect);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSexMale, addOwnerContractVMMaleSelect);
        }
    }

    @NonNull
    public static EsfActivityAddOwnerContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityAddOwnerContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfActivityAddOwnerContractBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_add_owner_contract, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityAddOwnerContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityAddOwnerContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root to bind for the
        // tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_add_owner_contract, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityAddOwnerContractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityAddOwnerContractBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other tag, null included, throws
        // instead of binding to the wrong views.
        if (!"layout/esf_activity_add_owner_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new EsfActivityAddOwnerContractBinding(bindingComponent, view);
    }
}
