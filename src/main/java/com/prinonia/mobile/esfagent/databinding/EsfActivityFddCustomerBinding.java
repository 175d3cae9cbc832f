/*
 * Binds a customer screen layout to two view models: one supplies three tab labels and a
 * tab-selection listener for the tab view, and the other supplies a nested list view model that is
 * handed to an included refresh-and-load-more list layout. Setters and observable change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and pushes only the affected values to views. The included list binding takes part in
 * the invalidate, pending-check and execute passes, so it is refreshed together with this binding.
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
import com.prinonia.mobile.esfagent.viewmodel.EsfFddCustomerActivityVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfRefreshListVm;
import com.prinonia.mobile.esfagent.widget.EsfFddCustomerTabView;

public class EsfActivityFddCustomerBinding extends ViewDataBinding {
    /**
     * Records that view index 0 holds one included list layout, whose binding is stored at index 2
     * of the mapped bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding tag are located by id instead and placed at indexes 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EsfFddCustomerTabView customerTabView;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    @NonNull
    public final TextView tvCustomerNumber;
    @Nullable
    private EsfFddCustomerActivityVm mActivity;
    @Nullable
    private EsfNormalRefreshListVm mList;
    /**
     * Bit map: 1 is the activity model or all its properties, 2 the list, 4 the nested list view
     * model, 8, 16 and 32 tab texts one to three, 64 the tab listener, and 128 everything.
     */
    private long mDirtyFlags;
    @Nullable
    private final EsfLayoutRefreshAndLoadmoreListBinding mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"esf_layout_refresh_and_loadmore_list"}, new int[]{2}, new int[]{R.layout.esf_layout_refresh_and_loadmore_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_customer_number, 4);
    }

    public EsfActivityFddCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots: 0 for the activity model, 1 for the list and 2
        // for the nested list view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills a five-slot array; the casts below depend on the
        // index plan set up in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.customerTabView = (EsfFddCustomerTabView) bindings[1];
        this.customerTabView.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView0 = (EsfLayoutRefreshAndLoadmoreListBinding) bindings[2];
        this.setContainedBinding(this.mboundView0);
        this.titleBar = (EsfCommonTitleBar) bindings[3];
        this.tvCustomerNumber = (TextView) bindings[4];
        this.setRootTag(root);
        // All bits start set (-1), and invalidateAll then narrows them to 128, so the first
        // executeBindings still pushes every value.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask tested in executeBindings (0xf9, 0x89, 0x91, 0xa1,
            // 0xc1, 0x86), so every view is refreshed; the included list is invalidated as well.
            this.mDirtyFlags = 128L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list binding also counts as pending here.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell the variable was not
        // accepted.
        if (5 == variableId) {
            this.setActivity((EsfFddCustomerActivityVm) variable);
        } else if (368 == variableId) {
            this.setList((EsfNormalRefreshListVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EsfFddCustomerActivityVm Activity) {
        // Slot 0 moves observation from the previous activity model to this one, so its property
        // changes arrive at onFieldChange. Bit 1 is part of every activity mask, so all tab texts
        // and the listener are reread.
        this.updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public EsfFddCustomerActivityVm getActivity() {
        return this.mActivity;
    }

    public void setList(@Nullable EsfNormalRefreshListVm List) {
        // Slot 1; bit 2 falls in mask 0x86, so the nested list view model is read again and handed
        // to the included layout.
        this.updateRegistration(1, List);
        this.mList = List;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(368);
        super.requestRebind();
    }

    @Nullable
    public EsfNormalRefreshListVm getList() {
        return this.mList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true means a dirty bit
        // was set and a rebind is wanted.
        switch (localFieldId) {
            default:
                return false;

            case 0:
                return this.onChangeActivity((EsfFddCustomerActivityVm) object, fieldId);

            case 1:
                return this.onChangeList((EsfNormalRefreshListVm) object, fieldId);

            case 2:
                return this.onChangeListEsfRefreshListVm((EsfRefreshListVm) object, fieldId);
        }
    }

    private boolean onChangeActivity(EsfFddCustomerActivityVm Activity, int fieldId) {
        // fieldId 0 means every property changed, so bit 1 marks all activity views. Each other id
        // marks one view. Example: 636 sets 16, and 16 & 0x91 is nonzero while the other masks
        // miss it, so only the tab two text is set again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 635) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 636) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 637) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == 472) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeList(EsfNormalRefreshListVm List, int fieldId) {
        // A change under id 187 sets only bit 4, which rereads the nested view model without
        // marking the list itself.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 187) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeListEsfRefreshListVm(EsfRefreshListVm EsfRefreshListVm, int fieldId) {
        // Any whole change of the nested view model sets bit 4, so it is passed to the included
        // layout again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared under the lock; a bit set by another thread during this pass
        // stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EsfFddCustomerActivityVm activity = this.mActivity;
        String activityTabText3 = null;
        EsfFddCustomerTabView.OnTabSelectedListener activityOnTabSelectedListener = null;
        String activityTabText2 = null;
        String activityTabText1 = null;
        EsfNormalRefreshListVm list = this.mList;
        EsfRefreshListVm listEsfRefreshListVm = null;
        // 0xf9 is the union of the four activity masks, so all getters are skipped when none of
        // them is touched.
        if ((0xf9L & dirtyFlags) != 0L) {
            // With a null activity these values stay null and are still written below, which sets
            // null texts and no listener.
            if ((dirtyFlags & 0x89L) != 0L && activity != null) {
                activityTabText1 = activity.getTabText1();
            }
            if ((dirtyFlags & 0x91L) != 0L && activity != null) {
                activityTabText2 = activity.getTabText2();
            }
            if ((dirtyFlags & 0xc1L) != 0L && activity != null) {
                activityOnTabSelectedListener = activity.getOnTabSelectedListener();
            }
            if ((dirtyFlags & 0xa1L) != 0L && activity != null) {
                activityTabText3 = activity.getTabText3();
            }
        }
        if ((dirtyFlags & 0x86L) != 0L) {
            if (list != null) {
                listEsfRefreshListVm = list.getEsfRefreshListVm();
            }
            // The nested view model is registered again whenever the list or its property changes;
            // passing null stops observing the old one.
            this.updateRegistration(2, listEsfRefreshListVm);
        }
        // Example: after only setList, the flags are 2. The masks 0x89 through 0xc1 all miss bit
        // 2, so the tab view is left alone, while 0x86 matches and the included layout gets the
        // new view model.
        if ((dirtyFlags & 0x89L) != 0L) {
            this.customerTabView.setTabOneText(activityTabText1);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            this.customerTabView.setTabTwoText(activityTabText2);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.customerTabView.setTabThreeText(activityTabText3);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.customerTabView.setOnTabSelectedListener(activityOnTabSelectedListener);
        }
        if ((dirtyFlags & 0x86L) != 0L) {
            this.mboundView0.setViewModel(listEsfRefreshListVm);
        }
        // Runs the included binding's pending work now, so list updates land in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static EsfActivityFddCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return EsfActivityFddCustomerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityFddCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, the library inflates and binds in one step and attaches when
        // attachToRoot is true.
        return (EsfActivityFddCustomerBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_fdd_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityFddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return EsfActivityFddCustomerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityFddCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return EsfActivityFddCustomerBinding.bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_fdd_customer, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivityFddCustomerBinding bind(@NonNull View view) {
        return EsfActivityFddCustomerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityFddCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view throws a RuntimeException
        // instead of failing later on a wrong cast.
        if (!"layout/esf_activity_fdd_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new EsfActivityFddCustomerBinding(bindingComponent, view);
    }
}
