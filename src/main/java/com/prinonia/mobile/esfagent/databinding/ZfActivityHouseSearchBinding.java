/*
 * Binds the house-search screen layout to a ZfSearchHouseActivityVm. It maps the search box,
 * delete icon, cancel text, history list, content refresh layout and an included empty-state
 * layout once. It then keeps them in step with the view model. Setting a view model, or a property
 * change from it or from its empty-state object, ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose bits are
 * set. Clicks and text changes go back to the view model through three small holder classes reused
 * across rebinds, and the static bind and inflate helpers reject views whose root tag does not
 * match this layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfSearchHouseActivityVm;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ZfActivityHouseSearchBinding extends android.databinding.ViewDataBinding{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The included empty-state layout goes under the root view (parent index 0) and takes binding
    // slot 6 of the 8 slots mapped in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"esf_view_empty_new"},
        new int[] {6},
        new int[] {com.quavanor.mobile.agent.R.layout.esf_view_empty_new});
    sViewsWithIds = new android.util.SparseIntArray();
    // refresh_layout_history has no binding tag, so it is found by id and stored at slot 7.
    sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.refresh_layout_history, 7);
  }
  // views
  @NonNull
  public final com.prinonia.mobile.esfagent.widget.ClearEditText etSearch;
  @NonNull
  public final android.widget.ImageView ivDelete;
  @NonNull
  public final android.widget.LinearLayout llHistory;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @Nullable
  private final com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding emptyView;
  @NonNull
  public final FddRecyclerRefreshLayout refreshLayoutContent;
  @NonNull
  public final FddRecyclerRefreshLayout refreshLayoutHistory;
  @NonNull
  public final android.widget.TextView tvCancel;
  // variables
  @Nullable
  private ZfSearchHouseActivityVm mViewModel;
  // listeners
  private OnTextChangedImpl searchTextChangedListener;
  /**
   * The listener holders (search text, cancel, delete) start null and are allocated on the first
   * bind that has a non-null view model. After that they are re-pointed at each new view model
   * rather than allocated again.
   */
  private OnClickListenerImpl cancelClickListener;
  private OnClickListenerImpl1 deleteClickListener;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ZfActivityHouseSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 2 reserves two observable slots: slot 0 for the empty-state object registered in
    // executeBindings and slot 1 for the main view model registered in setViewModel.
    super(bindingComponent, root, 2);
    // mapBindings walks the view tree once and fills an 8-entry array by binding slot; each cast
    // below depends on that slot number matching the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.etSearch = (com.prinonia.mobile.esfagent.widget.ClearEditText) bindings[1];
    // Views reached through binding tags have their tag cleared after mapping;
    // refreshLayoutHistory at slot 7 was found by id and keeps its tag.
    this.etSearch.setTag(null);
    this.ivDelete = (android.widget.ImageView) bindings[5];
    this.ivDelete.setTag(null);
    this.llHistory = (android.widget.LinearLayout) bindings[4];
    this.llHistory.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyView = (com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding) bindings[6];
    // Registering the included binding as contained makes this binding responsible for running its
    // bindings, through executeBindingsOn at the end of executeBindings.
    setContainedBinding(this.emptyView);
    this.refreshLayoutContent = (FddRecyclerRefreshLayout) bindings[3];
    this.refreshLayoutContent.setTag(null);
    this.refreshLayoutHistory = (FddRecyclerRefreshLayout) bindings[7];
    this.tvCancel = (android.widget.TextView) bindings[2];
    this.tvCancel.setTag(null);
    setRootTag(root);
    // The dirty field starts with every bit set, but invalidateAll replaces that with 0x20 and
    // schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-refresh bit. Every mask tested in executeBindings includes it, so all
      // views, listeners and the one-time ripple setup are refreshed.
      mDirtyFlags = 0x20L;
    }
    // The included layout keeps its own dirty flags, so it has to be invalidated separately.
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, because this binding drives its
    // execution.
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 698 is handled, and it is routed to setViewModel; any other id returns
    // false so the caller knows it was not applied.
    if (698 == variableId) {
      setViewModel((ZfSearchHouseActivityVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ZfSearchHouseActivityVm ViewModel) {
    // Registration slot 1 subscribes to the new view model's property changes and drops the
    // subscription on the previous one; null only unsubscribes.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 marks the view model as replaced. Every view-model mask in executeBindings (0x22,
      // 0x26, 0x32, 0x23, 0x2a) includes it, so every bound value is re-read.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(698);
    super.requestRebind();
  }
  @Nullable
  public ZfSearchHouseActivityVm getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot the change came from: 0 for the empty-state object, 1
    // for the main view model. A true result makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchContentEmptyVm((com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm) object, fieldId);
      case 1 :
        return onChangeViewModel((ZfSearchHouseActivityVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchContentEmptyVm(com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm ViewModelSearchContentEmptyVm, int fieldId) {
    // Property id 0 means the whole object changed. It sets 0x1, which re-runs only the 0x23 block
    // and pushes the object into emptyView again.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ZfSearchHouseActivityVm ViewModel, int fieldId) {
    // Each recognised property id maps to one dirty bit: 0 to 0x2 (everything), 574 to 0x1
    // (empty-state object), 575 to 0x4 (empty view visibility), 115 to 0x8 (content visibility)
    // and 258 to 0x10 (history visibility). Unknown ids return false and trigger nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 574) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 575) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 115) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 258) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes that arrive while views are being updated
      // set fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These locals keep their defaults when the view model is null: each visibility resolves to
    // View.GONE, each listener to null and the empty-state object to null.
    int viewModelIsHistroyVisibleViewVisibleGone = 0;
    int viewModelIsSearchEmptyVisibleViewVisibleGone = 0;
    int viewModelIsContentVisibleViewVisibleGone = 0;
    com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm viewModelSearchContentEmptyVm = null;
    com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfSearchHouseActivityVm viewModel = mViewModel;
    OnClickListenerImpl viewModelOnCancelClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
    android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelSearchTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
    android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelSearchTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
    android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged viewModelSearchTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged = null;
    boolean viewModelIsSearchEmptyVisible = false;
    boolean viewModelIsHistroyVisible = false;
    boolean viewModelIsContentVisible = false;

    // Example: a change to property 575 sets only 0x4. Then only the 0x26 block reads
    // isSearchEmptyVisible and only emptyView's root visibility changes, while listeners (0x22)
    // and the other visibilities stay as they are.
    if ((dirtyFlags & 0x3fL) != 0) {



        if ((dirtyFlags & 0x22L) != 0) {
                // With a null view model these reads are skipped, the listener locals stay null
                // and the views below lose their listeners; otherwise the existing holder is
                // re-pointed at the view model.
                if (viewModel != null) {
                // read viewModel::onCancelClick
                viewModelOnCancelClickAndroidViewViewOnClickListener = (((cancelClickListener == null) ? (cancelClickListener = new OnClickListenerImpl()) : cancelClickListener).setValue(viewModel));
                // read viewModel::onDeleteClick
                viewModelOnDeleteClickAndroidViewViewOnClickListener = (((deleteClickListener == null) ? (deleteClickListener = new OnClickListenerImpl1()) : deleteClickListener).setValue(viewModel));
                // read viewModel::searchTextChanged
                viewModelSearchTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((searchTextChangedListener == null) ? (searchTextChangedListener = new OnTextChangedImpl()) : searchTextChangedListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                // read viewModel.isSearchEmptyVisible()
                viewModelIsSearchEmptyVisible = viewModel.isSearchEmptyVisible();
            }


                if((dirtyFlags & 0x26L) != 0) {
                    if(viewModelIsSearchEmptyVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isSearchEmptyVisible() ? View.VISIBLE : View.GONE
                viewModelIsSearchEmptyVisibleViewVisibleGone = ((viewModelIsSearchEmptyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                // read viewModel.isHistroyVisible()
                viewModelIsHistroyVisible = viewModel.isHistroyVisible();
            }


                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsHistroyVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isHistroyVisible() ? View.VISIBLE : View.GONE
                viewModelIsHistroyVisibleViewVisibleGone = ((viewModelIsHistroyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                // read viewModel.getSearchContentEmptyVm()
                viewModelSearchContentEmptyVm = viewModel.getSearchContentEmptyVm();
            }
                // Slot 0 follows whichever empty-state object the current view model returns, so a
                // new object is observed and a null result just unsubscribes from the old one.
                updateRegistration(0, viewModelSearchContentEmptyVm);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                // read viewModel.isContentVisible()
                viewModelIsContentVisible = viewModel.isContentVisible();
            }


                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelIsContentVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.isContentVisible() ? View.VISIBLE : View.GONE
                viewModelIsContentVisibleViewVisibleGone = ((viewModelIsContentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x22L) != 0) {

        // Only onTextChanged is wired; the before and after callbacks and the inverse listener are
        // passed as null.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, viewModelSearchTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged, viewModelSearchTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, viewModelSearchTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (android.databinding.InverseBindingListener)null);
        this.ivDelete.setOnClickListener(viewModelOnDeleteClickAndroidViewViewOnClickListener);
        this.tvCancel.setOnClickListener(viewModelOnCancelClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // This is guarded by 0x20 alone, so the ripple is applied on the first bind and after
        // invalidateAll, not on view-model changes.
        com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.ivDelete, true);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        this.llHistory.setVisibility(viewModelIsHistroyVisibleViewVisibleGone);
    }
    if ((dirtyFlags & 0x23L) != 0) {

        // setEmpty runs before executeBindingsOn below, so the included layout renders the new
        // object in this same pass.
        this.emptyView.setEmpty(viewModelSearchContentEmptyVm);
    }
    if ((dirtyFlags & 0x26L) != 0) {

        this.emptyView.getRoot().setVisibility(viewModelIsSearchEmptyVisibleViewVisibleGone);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        this.refreshLayoutContent.setVisibility(viewModelIsContentVisibleViewVisibleGone);
    }
    // Runs the included layout's pending bindings now, including those raised by setEmpty and by
    // invalidateAll.
    executeBindingsOn(emptyView);
  }
    /**
     * Forwards tvCancel clicks to onCancelClick on the view model last given to setValue, after
     * first reporting the click to VdsAgent.onClick. setValue returns null for a null view model,
     * so its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ZfSearchHouseActivityVm value;
        public OnClickListenerImpl setValue(ZfSearchHouseActivityVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this,arg0);
            value.onCancelClick(arg0); 
        }
    }
    /**
     * Works like the cancel holder but routes ivDelete clicks to onDeleteClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ZfSearchHouseActivityVm value;
        public OnClickListenerImpl1 setValue(ZfSearchHouseActivityVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this,arg0);
            value.onDeleteClick(arg0); 
        }
    }
    /**
     * Passes the text and its three offset and count arguments unchanged to searchTextChanged on
     * the stored view model.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ZfSearchHouseActivityVm value;
        public OnTextChangedImpl setValue(ZfSearchHouseActivityVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            value.searchTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
  @NonNull
  public static ZfActivityHouseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ZfActivityHouseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(R.layout.zf_activity_house_search, null, false), bindingComponent);
  }
  @NonNull
  public static ZfActivityHouseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ZfActivityHouseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ZfActivityHouseSearchBinding>inflate(inflater, R.layout.zf_activity_house_search, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ZfActivityHouseSearchBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ZfActivityHouseSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag. For example, a view whose tag is null fails with
    // "view tag isn't correct on view:null".
    if (!"layout/zf_activity_house_search_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ZfActivityHouseSearchBinding(bindingComponent, view);
  }
}
