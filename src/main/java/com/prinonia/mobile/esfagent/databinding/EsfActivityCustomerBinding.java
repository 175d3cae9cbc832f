/*
 * Binds a customer list screen whose middle area is an included refresh-and-load-more list layout
 * with its own binding. The list model set through setList is observed in slot 1. Each pass reads
 * the list's esfRefreshListVm, observes it in slot 2, hands it to the included binding and then
 * runs the included binding's own pass. invalidateAll and hasPendingBindings cover the included
 * binding too, so one call here drives both.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EsfActivityCustomerBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The seven slots match the bindings array. The include sits inside the view at index 1, and
    // its binding is stored at index 2.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
            new String[] {"esf_layout_refresh_and_loadmore_list"},
            new int[] {2},
            new int[] {com.prinonia.mobile.esfagent.R.layout.esf_layout_refresh_and_loadmore_list});
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with ids but no expressions take slots 3 to 6.
    sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 3);
    sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.select_bar, 4);
    sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_customer_number, 5);
    sViewsWithIds.put(com.quavanor.mobile.agent.R.id.filter_bar, 6);
  }
  @NonNull
  public final com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar filterBar;
  @NonNull
  public final android.widget.LinearLayout llRoot;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  @Nullable
  private final com.prinonia.mobile.esfagent.databinding.EsfLayoutRefreshAndLoadmoreListBinding mboundView11;
  @NonNull
  public final com.prinonia.mobile.esfagent.widget.EsfSelectBar selectBar;
  @NonNull
  public final com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar titleBar;
  @NonNull
  public final android.widget.TextView tvCustomerNumber;
  @Nullable
  private com.prinonia.mobile.esfagent.viewmodel.EsfCustomerListActivityVm mActivity;
  @Nullable
  private com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm mList;

  public EsfActivityCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observed slots are reserved: 0 for activity, 1 for list and 2 for the list's nested
    // view model.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.filterBar = (com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar) bindings[6];
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.prinonia.mobile.esfagent.databinding.EsfLayoutRefreshAndLoadmoreListBinding) bindings[2];
    // Attaches the included binding as a child of this one. executeBindings runs the child's pass
    // explicitly.
    setContainedBinding(this.mboundView11);
    this.selectBar = (com.prinonia.mobile.esfagent.widget.EsfSelectBar) bindings[4];
    this.titleBar = (com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar) bindings[3];
    this.tvCustomerNumber = (android.widget.TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit and lies inside the 0xe mask, so the first pass fetches the
        // nested model. The included binding is invalidated as well so that it refreshes all of
        // its own views.
        mDirtyFlags = 0x8L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work is pending if either this binding or the included one has bits set.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // activity
    if (5 == variableId) {
      setActivity((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerListActivityVm) variable);
    }
    // list
    else if (368 == variableId) {
      setList((com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfCustomerListActivityVm activity) {
    // Stores the value only: it is not observed, no dirty bit is set and no rebind is requested.
    // executeBindings does not read it.
    this.mActivity = activity;
  }
  @Nullable
  public com.prinonia.mobile.esfagent.viewmodel.EsfCustomerListActivityVm getActivity() {
    return mActivity;
  }
  public void setList(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm list) {
    // Observes the list in slot 1 so that its property changes arrive through onChangeList.
    updateRegistration(1, list);
    this.mList = list;
    synchronized(this) {
      // Bit 0x2 is in the 0xe mask, so the next pass reads esfRefreshListVm again from the new
      // list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(368);
    super.requestRebind();
  }
  @Nullable
  public com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm getList() {
    return mList;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivity((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerListActivityVm) object, fieldId);
      case 1 :
        return onChangeList((com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm) object, fieldId);
      case 2 :
        return onChangeListEsfRefreshListVm((com.prinonia.mobile.esfagent.viewmodel.EsfRefreshListVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivity(com.prinonia.mobile.esfagent.viewmodel.EsfCustomerListActivityVm Activity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList(com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm List, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 187) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListEsfRefreshListVm(com.prinonia.mobile.esfagent.viewmodel.EsfRefreshListVm ListEsfRefreshListVm, int fieldId) {
    // The nested model reports fieldId 0 for any change, which marks 0x4 so the included binding
    // is handed the model again.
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
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing under the lock keeps changes made during this pass for the next one.
      mDirtyFlags = 0;
    }
    com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm list = mList;
    com.prinonia.mobile.esfagent.viewmodel.EsfRefreshListVm listEsfRefreshListVm = null;

    // 0xe = 0x8 | 0x4 | 0x2, meaning a full rebind, a nested-model change or a new list. The
    // activity bit 0x1 on its own does nothing here.
    if ((dirtyFlags & 0xeL) != 0) {



        // With a null list the nested model stays null and is passed to the included binding as
        // null.
        if (list != null) {
            // read list.esfRefreshListVm
            listEsfRefreshListVm = list.getEsfRefreshListVm();
        }
            // Registering on every such pass moves the slot 2 listener to whichever nested model
            // the list holds now. A replaced object stops triggering rebinds, and the new one
            // starts.
            updateRegistration(2, listEsfRefreshListVm);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        mboundView11.setViewModel(listEsfRefreshListVm);
    }
    // Always runs, so the included binding applies its own pending changes in the same pass,
    // including the view model just set.
    executeBindingsOn(mboundView11);
  }

  @NonNull
  public static EsfActivityCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the customer layout and creates the binding that matches its root
    // tag.
    return (EsfActivityCustomerBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_customer, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static EsfActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks and binds the root.
    return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_customer, null, false), bindingComponent);
  }
  @NonNull
  public static EsfActivityCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root without this layout's tag is rejected with a RuntimeException before any view is
    // cast.
    if (!"layout/esf_activity_customer_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new EsfActivityCustomerBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        0x1L: activity
        0x2L: list
        0x4L: list.esfRefreshListVm
        0x8L: full rebind
    flag mapping end*/
}
