/*
 * Binds a layout holding a title bar, a loading frame and a RecyclerView to one view model,
 * pushing the view model's adapter and layout manager into the list. The static inflate and bind
 * methods build an instance from the layout or from an existing tagged view. setViewModel
 * registers the view model for change callbacks, and onChangeViewModel turns each callback into a
 * bit in mDirtyFlags. executeBindings later consumes those bits, so only the list properties whose
 * bits are set are re-read and reapplied. The flag word is shared by the setters, the callbacks
 * and the binding pass, and every access to it is under the instance lock.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseConfigListActivityVm;

public class EsfActivityHouseConfigListBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("unused") @NonNull
  public final FrameLayout loadingContentLayout;
  @NonNull
  public final EsfCommonTitleBar titleBar;
  /**
   * Dirty bits: 0x1 means the view model was replaced, 0x2 and 0x4 are single-property changes
   * reported by the view model, and 0x8 is a full invalidation. Starting at -1 marks everything
   * pending until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView1;
  @SuppressWarnings("unused") @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but are not bound to any expression, mapped to their slots in the array
    // that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(com.quavanor.mobile.agent.R.id.loading_content_layout, 3);
  }
  @Nullable
  private EsfHouseConfigListActivityVm mViewModel;

  public EsfActivityHouseConfigListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // mapBindings fills a four-slot array: slots 0 and 1 hold the root layout and the list, and
    // slots 2 and 3 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.loadingContentLayout = (FrameLayout) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags used to locate views during mapping are cleared here; setRootTag below then tags the
    // root with this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.titleBar = (EsfCommonTitleBar) bindings[2];
    setRootTag(root);
    // Schedules the first full pass so that the list receives its adapter and layout manager.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the flags rather than ORing into them, because 0x8 alone
        // satisfies both masks in executeBindings and so every bound property is reapplied.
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
    // Only the view model's variable id is accepted; any other id returns false, telling the
    // caller that the variable does not belong to this layout.
    if (698 == variableId) {
      setViewModel((EsfHouseConfigListActivityVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EsfHouseConfigListActivityVm ViewModel) {
    // Registering at local id 0 makes observable changes from this view model arrive in
    // onFieldChange with localFieldId 0, replacing any earlier registration at that slot.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(698);
    super.requestRebind();
  }
  @Nullable
  public EsfHouseConfigListActivityVm getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((EsfHouseConfigListActivityVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(EsfHouseConfigListActivityVm ViewModel, int fieldId) {
    // Field id 0 is handled like a new assignment and sets the same bit as setViewModel; an
    // unrecognised id returns false and leaves the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 7) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 354) {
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
      // Snapshot and clear under the lock, so that changes arriving during this pass set fresh
      // bits and schedule another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    com.prinonia.mobile.esfagent.viewmodel.EsfHouseConfigListActivityVm viewModel = mViewModel;
    com.prinonia.mobile.esfagent.databindingutils.DataBindingAdapter viewModelAdapter = null;
    android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;

    // 0xb covers bits 0x1, 0x2 and 0x8: a new view model, field id 7, or a full invalidation. For
    // example, a callback with field id 354 sets only 0x4, so this read is skipped and only the
    // layout manager is refreshed.
    if ((dirtyFlags & 0xbL) != 0) {

        // With a null view model the adapter stays null and is still applied below, which clears
        // the list's adapter.
        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.getAdapter();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.layoutManager
          viewModelLayoutManager = viewModel.getLayoutManager();
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      this.mboundView1.setAdapter(viewModelAdapter);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // 0xd is 0x1 | 0x4 | 0x8. The layout manager is applied through the helper rather than set
      // on the RecyclerView directly, and it is passed even when it is null.
      CustomDataBindingUtils.setLayoutManager(this.mboundView1, viewModelLayoutManager);
    }
  }
  @NonNull
  public static EsfActivityHouseConfigListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityHouseConfigListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (EsfActivityHouseConfigListBinding)DataBindingUtil.<EsfActivityHouseConfigListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_house_config_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static EsfActivityHouseConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityHouseConfigListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the tag check applies on this path
    // as well.
    return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_house_config_list, null, false), bindingComponent);
  }
  @NonNull
  public static EsfActivityHouseConfigListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityHouseConfigListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view whose tag matches this layout's marker is accepted; any other view, including
    // one with no tag, raises a RuntimeException.
    if (!"layout/esf_activity_house_config_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new EsfActivityHouseConfigListBinding(bindingComponent, view);
  }

}
