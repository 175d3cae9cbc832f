/*
 * Binds the xjj_item_goal_tab layout, a RelativeLayout holding a RadioGroup and three
 * RadioButtons, to an observable XjjGoalTabVM. The only bound value is the view model's
 * OnCheckedChangeListener for the RadioGroup. setVm and property notifications set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then fetches the
 * listener from the view model and installs it on the group. The three buttons are exposed as
 * fields but receive no bound values here; instances come from the static inflate and bind
 * factories, which verify the root's layout tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavanor.mobile.agent.R;

public class XjjItemGoalTabBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The buttons esf, xf and zf are found by id at slots 2, 3 and 4, while the root and the
     * RadioGroup at slots 0 and 1 are found by binding tag, which is why only those two have their
     * tags cleared.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esf, 2);
        sViewsWithIds.put(R.id.xf, 3);
        sViewsWithIds.put(R.id.zf, 4);
    }
    // views
    @NonNull
    public final android.widget.RadioButton esf;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RadioGroup mboundView1;
    @NonNull
    public final android.widget.RadioButton xf;
    @NonNull
    public final android.widget.RadioButton zf;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.newagent.viewmodel.XjjGoalTabVM mVm;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XjjItemGoalTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five bound views: the root, the RadioGroup and the three buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.esf = (android.widget.RadioButton) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.xf = (android.widget.RadioButton) bindings[3];
        this.zf = (android.widget.RadioButton) bindings[4];
        setRootTag(root);
        // Schedules the first pass, so the group's listener is settled at once; with no view
        // model, no listener is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 705 is accepted; any other id returns false.
        if (705 == variableId) {
            setVm((com.prinonia.mobile.esfagent.newagent.viewmodel.XjjGoalTabVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prinonia.mobile.esfagent.newagent.viewmodel.XjjGoalTabVM Vm) {
        // Moves the property listener to the new view model, so its notifications reach
        // onFieldChange as local field 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(705);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.newagent.viewmodel.XjjGoalTabVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.prinonia.mobile.esfagent.newagent.viewmodel.XjjGoalTabVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.prinonia.mobile.esfagent.newagent.viewmodel.XjjGoalTabVM Vm, int fieldId) {
        // Field id 0 signals that every property changed and dirties the same bit as a new view
        // model, while id 443 sets 0x2. Both return true so that the base class schedules a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 443) {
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a notification arriving during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.prinonia.mobile.esfagent.newagent.viewmodel.XjjGoalTabVM vm = mVm;
        // vm.onCheckedChangeListener
        android.widget.RadioGroup.OnCheckedChangeListener vmOnCheckedChangeListener = null;

        // Any dirty bit refetches the listener, and a null view model yields a null listener.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read vm != null ? vm.onCheckedChangeListener : null
                    vmOnCheckedChangeListener = ((vm) != (null))?(vm.getOnCheckedChangeListener()):((android.widget.RadioGroup.OnCheckedChangeListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passing null removes any listener set earlier. Example: setVm(null) sets 0x1, the
            // mask passes 0x7, and the group ends up with no listener, so check changes no longer
            // reach the old view model.
            this.mboundView1.setOnCheckedChangeListener(vmOnCheckedChangeListener);
        }
    }
    public static XjjItemGoalTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjItemGoalTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XjjItemGoalTabBinding>inflate(inflater, R.layout.xjj_item_goal_tab, root, attachToRoot, bindingComponent);
    }
    public static XjjItemGoalTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjItemGoalTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.xjj_item_goal_tab, null, false), bindingComponent);
    }
    public static XjjItemGoalTabBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjItemGoalTabBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws before the constructor casts the mapped slots, so a view from another layout is
        // rejected up front.
        if (!"layout/xjj_item_goal_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XjjItemGoalTabBinding(bindingComponent, view);
    }
}
