/*
 * Connects an inflated list layout to typed fields and keeps two text views, a click listener and
 * an included empty-state binding in step with a ZfCustomerddListActivityVM. Entry is through the
 * static inflate and bind methods, which check the root's layout tag and call the constructor. The
 * constructor maps the tree, attaches the included binding and marks everything dirty. setVm and
 * the change callbacks for the view model and its nested EsfListEmptyVm set bits in a shared
 * dirty-flag word under the object's lock. executeBindings takes that word, reads only the values
 * whose bits are set, and applies them to the views and then to the included binding.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddListActivityVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;

public class ZfActivityCustomerddListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 10 slots; the view in slot 3 holds an include of layout
        // esf_view_empty_new, whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"esf_view_empty_new"},
            new int[] {5},
            new int[] {R.layout.esf_view_empty_new});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound values go into slots 6 to 9; slots 0 to 5 are filled
        // without entries here.
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 6);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.rl_top, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.popularizeHouse, 9);
    }
    // views
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Binding of the included empty-state layout; executeBindings gives it the nested empty-state
     * model and sets its root's visibility from vm.emptyVisible.
     */
    @Nullable
    private final EsfViewEmptyNewBinding mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final RelativeLayout popularizeHouse;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    // variables
    @Nullable
    private ZfCustomerddListActivityVM mVm;

    public ZfActivityCustomerddListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 for the view model and id 1 for its
        // searchContentEmptyVm, the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slot 3 is the view that holds the include, which is why the include table names index 3.
        this.flLoading = (FrameLayout) bindings[3];
        this.flLoading.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EsfViewEmptyNewBinding) bindings[5];
        // Links the included binding to this one, so its own rebind requests pass through this
        // binding.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.popularizeHouse = (RelativeLayout) bindings[9];
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[8];
        this.rlTop = (RelativeLayout) bindings[7];
        this.titleBar = (EsfCommonTitleBar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask that executeBindings tests (0x51, 0x49, 0x45, 0x61, 0x43),
                // so a full invalidation recomputes and reapplies every value; for example, 0x40 &
                // 0x45 = 0x40, which is nonzero.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, because executeBindings ends by
        // running it.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 705: id of the "vm" variable
        if (705 == variableId) {
            // A value of the wrong type fails at this cast; any other id returns false.
            setVm((ZfCustomerddListActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ZfCustomerddListActivityVM Vm) {
        // Moves the listener for local field 0 from the old view model to the new one, so later
        // notifications from it reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 is in every mask of executeBindings, so a new view model, or null,
            // reapplies every value.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 705 changed before the rebind is scheduled.
        notifyPropertyChanged(705);
        super.requestRebind();
    }

    @Nullable
    public ZfCustomerddListActivityVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the view model registered in setVm; id 1 is the nested empty-state model
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ZfCustomerddListActivityVM) object, fieldId);
            case 1 :
                return onChangeVmSearchContentEmptyVm((EsfListEmptyVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ZfCustomerddListActivityVM Vm, int fieldId) {
        // Each property id sets the one flag that a mask in executeBindings tests: 508 gives 0x4
        // (mask 0x45, mboundView1 text), 525 gives 0x8 (mask 0x49, the click listener), 574 gives
        // 0x2 (mask 0x43, the nested model), 181 gives 0x10 (mask 0x51, visibility) and 359 gives
        // 0x20 (mask 0x61, mboundView4 text). Id 0, a change of the whole object, sets 0x1 and
        // reruns all of them; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 508) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 525) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchContentEmptyVm(EsfListEmptyVm SearchContentEmptyVm, int fieldId) {
        // A whole-object change in the nested model sets 0x2, the same bit that a new
        // searchContentEmptyVm sets, so setEmpty is called again with it.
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
        // Holds the result of getLeftPopularizingVacancy, later applied as the text of
        // mboundView4.
        String vmLeftPopularizingVacancyJavaLangStringMboundView4AndroidStringMboundView4LeftPopularizingVacancyPopularizingHouse1PopularizingHouse0 = null;
        boolean vmEmptyVisible = false;
        android.view.View.OnClickListener vmRightQueryCancelledHouseClickListerner = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm vmSearchContentEmptyVm = null;
        String vmPopularizedHouse = null;

        synchronized(this) {
            // Snapshot and reset happen under the lock, so bits set during this pass start a new
            // pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddListActivityVM Vm = mVm;
        int vmEmptyVmVisibility = 0;

        // 0x7f covers flags 0 to 6; if none of them is set, nothing is read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null view model, emptyVisible stays false and the included view becomes GONE.
            if ((dirtyFlags & 0x51L) != 0) {
                    vmEmptyVisible = false;
                if (Vm != null) {
                    // read vm.emptyVisible
                    vmEmptyVisible = Vm.isEmptyVisible();
                }
                // 0x100 and 0x80 record the chosen branch in the local copy only; they are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmEmptyVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: property 181 sets 0x10, and 0x10 & 0x51 is nonzero, so this value is
                // recomputed; 0x10 & 0x49, 0x45, 0x61 and 0x43 are all zero, so those reads are
                // skipped.
                vmEmptyVmVisibility = vmEmptyVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null view model gives a null listener, which removes any click handler from
            // mboundView2.
            if ((dirtyFlags & 0x49L) != 0) {



                    // read vm.getQueryCancelledHouseClickListerner()
                    vmRightQueryCancelledHouseClickListerner = ((Vm) != null) ? Vm.getQueryCancelledHouseClickListerner() : null;
            }
            if ((dirtyFlags & 0x45L) != 0) {



                    // read vm.getPopularizedHouse()
                    vmPopularizedHouse = ((Vm) != null) ? Vm.getPopularizedHouse() : null;
            }
            if ((dirtyFlags & 0x61L) != 0) {



                    // read vm.getLeftPopularizingVacancy()
                    vmLeftPopularizingVacancyJavaLangStringMboundView4AndroidStringMboundView4LeftPopularizingVacancyPopularizingHouse1PopularizingHouse0 = ((Vm) != null) ? Vm.getLeftPopularizingVacancy() : null;
            }
            if ((dirtyFlags & 0x43L) != 0) {



                    // read vm.getSearchContentEmptyVm()
                    vmSearchContentEmptyVm = ((Vm) != null) ? Vm.getSearchContentEmptyVm() : null;
                // Registers local field 1 again on each read, so notifications come from the
                // current nested model; a null value detaches the listener.
                updateRegistration(1, vmSearchContentEmptyVm);
            }
        }
        // Each value is applied under the same mask as its read, so a view is touched only when
        // its inputs changed.
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmPopularizedHouse);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView2.setOnClickListener(vmRightQueryCancelledHouseClickListerner);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView3.setEmpty(vmSearchContentEmptyVm);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Visibility goes on the included layout's root, not on flLoading, the view that
            // contains it.
            this.mboundView3.getRoot().setVisibility(vmEmptyVmVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmLeftPopularizingVacancyJavaLangStringMboundView4AndroidStringMboundView4LeftPopularizingVacancyPopularizingHouse1PopularizingHouse0);
        }
        // Runs after setEmpty so that the included binding applies its pending work, including the
        // new empty-state model, in this same pass.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.searchContentEmptyVm
        flag 2 (0x4L): popularizedHouse
        flag 3 (0x8L): queryCancelledHouseClickListerner
        flag 4 (0x10L): emptyVisible
        flag 5 (0x20L): leftPopularizingVacancy
        flag 6 (0x40L): null
        flag 7 (0x80L): emptyVmVisibility
        flag 8 (0x100L): emptyVmVisibility
    flag mapping end*/

    @NonNull
    public static ZfActivityCustomerddListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attached or not as attachToRoot says, and
        // returns the binding cast to this type.
        return (ZfActivityCustomerddListBinding) DataBindingUtil.inflate(inflater, R.layout.zf_activity_customerdd_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZfActivityCustomerddListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the root to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.zf_activity_customerdd_list, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityCustomerddListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; any other view, or a root whose tag the
        // constructor already cleared, ends in a RuntimeException that names the tag found.
        if (!"layout/zf_activity_customerdd_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityCustomerddListBinding(bindingComponent, view);
    }
}
