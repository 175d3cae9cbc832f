/*
 * Binds one screen's layout, a title bar, a marquee text and an included refresh-and-load-more
 * list, to an EsfNormalRefreshListVm. setList registers the model for change callbacks and marks
 * it dirty. onFieldChange turns callbacks from the model, or from its nested EsfRefreshListVm,
 * into bits in mDirtyFlags. executeBindings then takes and clears those bits, reads the nested
 * view model and hands it to the included list binding. The static factories inflate or wrap a
 * view and end in the constructor, which maps the views and schedules a first full bind.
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
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfRefreshListVm;

public class EsfActivityRobCustomerBinding extends ViewDataBinding {

    /**
     * Records one included layout: inside the view at binding index 0 sits the refresh list
     * layout, whose binding lands at index 1 of the array built by mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"esf_layout_refresh_and_loadmore_list"}, new int[] {1}, new int[] {R.layout.esf_layout_refresh_and_loadmore_list});
        // Views located by id rather than by tag, each with its slot in the bindings array; slots
        // 2 and 3 are read back as titleBar and tvMarquee.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_marquee, 3);
    }

    // views
    @NonNull
    public final EsfCommonTitleBar titleBar;
    @NonNull
    public final TextView tvMarquee;
    /**
     * Binding of the included list layout and the only target of data in this class;
     * executeBindings hands it the list's EsfRefreshListVm.
     */
    @Nullable
    private final EsfLayoutRefreshAndLoadmoreListBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    // variables
    @Nullable
    private EsfNormalRefreshListVm mList;

    public EsfActivityRobCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 holds the list and slot 1 its nested
        // EsfRefreshListVm.
        super(bindingComponent, root, 2);
        // The size 4 covers slots 0 to 3, the highest index used in sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (EsfLayoutRefreshAndLoadmoreListBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.titleBar = (EsfCommonTitleBar) bindings[2];
        this.tvMarquee = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first bind and replaces the all-ones initial mDirtyFlags with 0x4, a bit
        // tied to no variable that still passes the 0x7 mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits, which loses nothing since 0x4
                // alone passes the 0x7 mask; the included binding keeps its own flags, so it is
                // invalidated separately.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 368: binding id of the "list" variable
        if (368 == variableId) {
            setList((EsfNormalRefreshListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setList(@Nullable EsfNormalRefreshListVm list) {
        // Moves listener slot 0 onto the new list so its later property changes reach
        // onChangeList.
        updateRegistration(0, list);
        this.mList = list;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the list variable changed, then asks for a bind
        // pass.
        notifyPropertyChanged(368);
        super.requestRebind();
    }
    @Nullable
    public EsfNormalRefreshListVm getList() {
        return mList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((EsfNormalRefreshListVm) object, fieldId);
            case 1 :
                return onChangeListEsfRefreshListVm((EsfRefreshListVm) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1; 187 sets 0x2 for the nested view
     * model. Both bits pass the 0x7 mask, so either one leads to the same full rebind.
     */
    private boolean onChangeList(EsfNormalRefreshListVm List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 187: binding id of the esfRefreshListVm property
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListEsfRefreshListVm(EsfRefreshListVm ListEsfRefreshListVm, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfNormalRefreshListVm list = mList;
        EsfRefreshListVm listEsfRefreshListVm = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (list != null) {
                    // read list.esfRefreshListVm
                    listEsfRefreshListVm = list.getEsfRefreshListVm();
                }
                // Moves slot 1 onto the current nested view model, which stays null when list is
                // null, so its own changes reach onChangeListEsfRefreshListVm.
                updateRegistration(1, listEsfRefreshListVm);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null list hands null to the included binding.
            this.mboundView0.setViewModel(listEsfRefreshListVm);
        }
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static EsfActivityRobCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityRobCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfActivityRobCustomerBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_rob_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityRobCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityRobCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and wraps the result through bind, so the tag check applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_rob_customer, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivityRobCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityRobCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other view, or one with no tag,
        // throws.
        if (!"layout/esf_activity_rob_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityRobCustomerBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): list.esfRefreshListVm
        flag 2 (0x4L): null
    flag mapping end*/
}
