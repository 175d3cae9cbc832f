/*
 * Binds a LinkmanNormalVm to a contact row that shows a name, a phone number and a call icon. Name
 * and phone changes in the model set their own dirty bits, and executeBindings rewrites only the
 * text views whose bits are set. The click listener and ripple on the call icon are attached only
 * on a full rebind. A click on the icon is routed through _internalCallbackOnClick to whichever
 * model is bound at that moment.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.house.viewmodel.LinkmanNormalVm;

public class ViewLinkmanNormalBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 4 is listed by id so the contract row is exposed as a public field; it is the one
        // mapped view whose tag the constructor does not clear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.esf_customer_profile_contract_ll, 4);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView esfCustomerProfileContractCall;
    @NonNull
    public final android.widget.LinearLayout esfCustomerProfileContractLl;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private LinkmanNormalVm mViewModel;

    public ViewLinkmanNormalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five views are mapped by binding index: root 0, name 1, phone 2, call icon 3 and the
        // contract row 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.esfCustomerProfileContractCall = (android.widget.ImageView) bindings[3];
        this.esfCustomerProfileContractCall.setTag(null);
        this.esfCustomerProfileContractLl = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The full rebind scheduled here attaches mCallback65, which is created just above with
        // source id 1, to the call icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set; the masks 0xd and 0xb both include it, so the first pass
                // fills the name and phone as well as the icon listener.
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
        // 698 is the only variable id this layout accepts; any other id returns false.
        if (698 == variableId) {
            setViewModel((LinkmanNormalVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LinkmanNormalVm ViewModel) {
        // Re-points observation slot 0 at the new model so its name and phone changes reach
        // onChangeViewModel; a null model ends observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public LinkmanNormalVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LinkmanNormalVm) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model dirty (bit 0); 425 and 503 set bits 1 and 2, which
     * executeBindings reads as name and phone. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(LinkmanNormalVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 503) {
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
            // Snapshot and clear under the lock so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selfMNameViewModelPhone;
        java.lang.String selfMNameViewModelName = null;
        com.prinonia.mobile.esfagent.house.viewmodel.LinkmanNormalVm viewModel = mViewModel;

        // 0xf is the union of all four bits; with none set, both text values stay null and are not
        // applied.
        if ((dirtyFlags & 0xfL) != 0) {


                // read viewModel.phone
                selfMNameViewModelPhone = ((dirtyFlags & 0xdL) != 0 && viewModel != null) ? viewModel.getPhone() : null;


                // read viewModel.name
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // Example: a name change sets 0x2; 0x2 & 0xb is nonzero, so the name is read
                    // and written, while 0x2 & 0xd is zero, so the phone text is not touched.
                    selfMNameViewModelName = viewModel.getName();
                }
        }
        else {
            selfMNameViewModelPhone = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, because the callback object stays the same for the
            // life of the binding and looks up the model only when clicked.
            this.esfCustomerProfileContractCall.setOnClickListener(mCallback65);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.esfCustomerProfileContractCall, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, selfMNameViewModelPhone);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, selfMNameViewModelName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so the call goes to whichever model is bound now;
        // sourceId is not checked because this layout registers a single callback, and with no
        // model bound the click does nothing.
        com.prinonia.mobile.esfagent.house.viewmodel.LinkmanNormalVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCallPhone(callbackArg_0);
        }
    }

    @NonNull
    public static ViewLinkmanNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLinkmanNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewLinkmanNormalBinding) DataBindingUtil.inflate(inflater, R.layout.view_linkman_normal, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ViewLinkmanNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLinkmanNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout parameters, and then
        // checks and binds it.
        return bind(inflater.inflate(R.layout.view_linkman_normal, null, false), bindingComponent);
    }

    @NonNull
    public static ViewLinkmanNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLinkmanNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, including one with no
        // tag, is rejected with a RuntimeException.
        if (!"layout/view_linkman_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLinkmanNormalBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
