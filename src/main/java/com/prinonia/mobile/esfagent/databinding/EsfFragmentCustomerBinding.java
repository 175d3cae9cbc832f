/*
 * Binds the customer fragment layout, whose root LinearLayout holds an included
 * refresh-and-load-more list layout, to an EsfNormalRefreshListVm. setList registers the list as
 * observable slot 0, and executeBindings pulls the nested EsfRefreshListVm from it, observes that
 * object in slot 1, and passes it to the included binding. Change callbacks from either slot only
 * set bits in mDirtyFlags. requestRebind then leads to executeBindings, which reads and clears
 * those bits and pushes the current view model down.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfRefreshListVm;

public class EsfFragmentCustomerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llRoot;
    @Nullable
    private final EsfLayoutRefreshAndLoadmoreListBinding mboundView0;
    @Nullable
    private EsfNormalRefreshListVm mList;
    /**
     * Bit 1 marks the list reference, bit 2 the nested refresh-list view model, and bit 4 a full
     * invalidation. The starting all-ones value is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"esf_layout_refresh_and_loadmore_list"}, new int[]{1}, new int[]{R.layout.esf_layout_refresh_and_loadmore_list});
        sViewsWithIds = null;
    }

    public EsfFragmentCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots: slot 0 for the list view model and slot 1 for the
        // refresh-list view model taken from it.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.llRoot.setTag(null);
        this.mboundView0 = (EsfLayoutRefreshAndLoadmoreListBinding) bindings[1];
        // Links the included binding to this one, so that executeBindingsOn can drive it from
        // executeBindings.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit (4), which the mask 7 in executeBindings always
            // matches. The included layout is invalidated as well, so both are rebound.
            this.mDirtyFlags = 4;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 368 is the binding id of the list variable
        if (368 != variableId) {
            variableSet = false;
        } else {
            setList((EsfNormalRefreshListVm) variable);
        }
        return variableSet;
    }

    public void setList(@Nullable EsfNormalRefreshListVm list) {
        // Moves the slot 0 observer to the new list before storing it, so that later property
        // changes on that list reach onChangeList.
        updateRegistration(0, list);
        this.mList = list;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }

    @Nullable
    public EsfNormalRefreshListVm getList() {
        return this.mList;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot: 0 for the list and 1 for its nested
        // refresh-list view model.
        switch (localFieldId) {
            case 0:
                return onChangeList((EsfNormalRefreshListVm) object, fieldId);
            case 1:
                return onChangeListEsfRefreshListVm((EsfRefreshListVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeList(EsfNormalRefreshListVm List, int fieldId) {
        // Field id 0 means the whole list object changed and sets bit 1. Field id 187 sets bit 2,
        // the same bit the nested view model uses. Any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 187) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    private boolean onChangeListEsfRefreshListVm(EsfRefreshListVm ListEsfRefreshListVm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        EsfRefreshListVm listEsfRefreshListVm = null;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change reported while bindings run
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EsfNormalRefreshListVm list = this.mList;
        // Any of the three bits causes the nested view model to be read again. For example, a
        // field-187 change sets 2, and 2 & 7 = 2, so slot 1 is re-registered to whatever
        // getEsfRefreshListVm now returns, or to null when the list is null.
        if ((dirtyFlags & 7) != 0) {
            EsfRefreshListVm listEsfRefreshListVm2 = null;
            if (list != null) {
                listEsfRefreshListVm2 = list.getEsfRefreshListVm();
            }
            updateRegistration(1, listEsfRefreshListVm2);
            listEsfRefreshListVm = listEsfRefreshListVm2;
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView0.setViewModel(listEsfRefreshListVm);
        }
        // Runs the included layout's pending bindings on every pass, even when no bit was dirty
        // here.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static EsfFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfFragmentCustomerBinding) DataBindingUtil.inflate(inflater, R.layout.esf_fragment_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, rather than going through
        // DataBindingUtil.inflate.
        return bind(inflater.inflate(R.layout.esf_fragment_customer, null, false), bindingComponent);
    }

    @NonNull
    public static EsfFragmentCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for this layout's first configuration. Any other tag,
        // including null, throws.
        if ("layout/esf_fragment_customer_0".equals(view.getTag())) {
            return new EsfFragmentCustomerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
