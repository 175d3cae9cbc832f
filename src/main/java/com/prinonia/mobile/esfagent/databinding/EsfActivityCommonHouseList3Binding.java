/*
 * Binds an inflated house list screen to an EsfCommonHouseListViewModel. The constructor picks the
 * views out of the layout, and setViewModel starts observing the model and marks it dirty. Each
 * change callback from the model sets one bit per changed getter in mDirtyFlags. On each rebind
 * pass, executeBindings takes and clears those bits under the object lock, reads only the getters
 * whose bits are set, and pushes the values into the top text row, the marquee and the bottom
 * button. A null view model leaves texts and listeners null and the button disabled. Instances
 * come from the static inflate and bind methods, which require the root to carry this layout's
 * tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EsfActivityCommonHouseList3Binding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Views that have ids but no binding expressions get fixed slots 6 to 10 in the array filled
    // by mapBindings. Slots 0 to 5 hold the tagged views that have bound values.
    sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.appbar_layout, 6);
    sViewsWithIds.put(com.quavanor.rent.R.id.toolbar, 7);
    sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 8);
    sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 9);
    sViewsWithIds.put(com.quavanor.mobile.agent.R.id.filter_bar, 10);
  }
  @NonNull
  public final android.support.design.widget.CoordinatorLayout activityEsfCommonHouseList3;
  @NonNull
  public final android.support.design.widget.AppBarLayout appbarLayout;
  @NonNull
  public final com.prinonia.mobile.esfagent.widget.EsfWidgetTwoLinesPaddingButton btnBottom;
  @NonNull
  public final com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar filterBar;
  @NonNull
  public final android.widget.FrameLayout flLoading;
  @NonNull
  public final android.widget.RelativeLayout llTop;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  public final com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout refreshLayout;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvMarquee;
  @NonNull
  public final android.widget.TextView tvTopText;
  @Nullable
  private com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel mViewModel;

  public EsfActivityCommonHouseList3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 1 reserves a single observed-object slot. This is slot 0, which setViewModel
    // registers and onFieldChange dispatches on.
    super(bindingComponent, root, 1);
    // Finds all 11 views in one walk of the hierarchy and stores each at the index given by its
    // tag or by sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.activityEsfCommonHouseList3 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // Each bound view's tag is cleared once the view has been found. setRootTag then ties the root
    // view to this binding.
    this.activityEsfCommonHouseList3.setTag(null);
    this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[6];
    this.btnBottom = (com.prinonia.mobile.esfagent.widget.EsfWidgetTwoLinesPaddingButton) bindings[5];
    this.btnBottom.setTag(null);
    this.filterBar = (com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar) bindings[10];
    this.flLoading = (android.widget.FrameLayout) bindings[8];
    this.llTop = (android.widget.RelativeLayout) bindings[2];
    this.llTop.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.refreshLayout = (com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout) bindings[9];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
    this.tvMarquee = (android.widget.TextView) bindings[1];
    this.tvMarquee.setTag(null);
    this.tvTopText = (android.widget.TextView) bindings[3];
    this.tvTopText.setTag(null);
    setRootTag(root);
    // Forces the first pass to set every bound value, including the one-time setLines call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces any pending bits with the full-rebind bit 0x200.
        // Every mask in executeBindings includes that bit, so every view is refreshed.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means changes are waiting for a pass that has not run yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewModel
    if (698 == variableId) {
      setViewModel((com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel viewModel) {
    // Moves the change listener in slot 0 from the old model to the new one, so later property
    // changes reach onFieldChange. Passing null just drops the listener.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is part of every getter mask in executeBindings, so a new model makes the next
      // pass read all eight getters again.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding itself that its viewModel variable changed.
    notifyPropertyChanged(698);
    super.requestRebind();
  }
  @Nullable
  public com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot registered here. Any other slot returns false and requests no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel ViewModel, int fieldId) {
    // fieldId 0 means the whole model changed, so it marks bit 0x1 as a new model would. Each
    // other id sets one property bit. For example, 397 sets 0x2, which only the 0x203 mask checks,
    // so only the marquee text is rebound.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 397) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 473) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 678) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 677) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 52) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 54) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 439) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    // An unlisted property id returns false, so no rebind is requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means changes that arrive during this pass set
    // fresh bits for the next pass and are not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelBottomButtonMinorText = null;
    java.lang.String viewModelTopText = null;
    android.view.View.OnClickListener viewModelOnTopClickListener = null;
    java.lang.String viewModelTopOperateText = null;
    int viewModelTopTextVISIBLEViewModelTopTextGONE = 0;
    android.view.View.OnClickListener viewModelOnBottomButtonClickListener = null;
    int viewModelTopOperateTextVISIBLEViewModelTopOperateTextGONE = 0;
    boolean viewModelBottomButtonEnable = false;
    java.lang.String viewModelBottomButtonMajorText = null;
    // Read once into a local, so every getter in this pass is called on the same model reference.
    com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel viewModel = mViewModel;
    java.lang.String viewModelMarqueeText = null;

    // 0x3ff covers the model bit, the eight property bits and the full-rebind bit. If none of them
    // is set, no getter is called.
    if ((dirtyFlags & 0x3ffL) != 0) {


        // Each mask combines the full-rebind bit, the model bit and one property bit. For example,
        // 0x281 = 0x200 | 0x80 | 0x1, so the minor text is read on a full rebind, on a new model,
        // or on a minor-text change.
        if ((dirtyFlags & 0x281L) != 0) {
            // read viewModel != null ? viewModel.getBottomButtonMinorText() : null
            viewModelBottomButtonMinorText = ((viewModel) != null) ? viewModel.getBottomButtonMinorText() : null;
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // read viewModel != null ? viewModel.getOnTopClickListener() : null
            viewModelOnTopClickListener = ((viewModel) != null) ? viewModel.getOnTopClickListener() : null;
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // read viewModel != null ? viewModel.getTopOperateText() : null
            viewModelTopOperateText = ((viewModel) != null) ? viewModel.getTopOperateText() : null;


            // read !TextUtils.isEmpty(viewModel != null ? viewModel.getTopOperateText() : null)
            if((dirtyFlags & 0x211L) != 0) {
                if(!android.text.TextUtils.isEmpty(viewModelTopOperateText)) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }// read !TextUtils.isEmpty(viewModel != null ? viewModel.getTopOperateText() : null) ? View.VISIBLE : View.GONE
            // TextUtils.isEmpty treats null and "" the same way. A missing model or empty operate
            // text therefore hides the view with GONE instead of leaving blank space.
            viewModelTopOperateTextVISIBLEViewModelTopOperateTextGONE = ((android.text.TextUtils.isEmpty(viewModelTopOperateText)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // read viewModel != null ? viewModel.getTopText() : null
            viewModelTopText = ((viewModel) != null) ? viewModel.getTopText() : null;


            // read !TextUtils.isEmpty(viewModel != null ? viewModel.getTopText() : null)
            if((dirtyFlags & 0x209L) != 0) {
                if(!android.text.TextUtils.isEmpty(viewModelTopText)) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }// read !TextUtils.isEmpty(viewModel != null ? viewModel.getTopText() : null) ? View.VISIBLE : View.GONE
            // Same rule for the top text: empty or null gives GONE, anything else gives VISIBLE.
            viewModelTopTextVISIBLEViewModelTopTextGONE = ((android.text.TextUtils.isEmpty(viewModelTopText)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // read viewModel != null ? viewModel.getOnBottomButtonClickListener() : null
            viewModelOnBottomButtonClickListener = ((viewModel) != null) ? viewModel.getOnBottomButtonClickListener() : null;
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // read viewModel != null ? viewModel.getBottomButtonEnable() : false
            viewModelBottomButtonEnable = ((viewModel) != null) ? viewModel.getBottomButtonEnable() : false;
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // read viewModel != null ? viewModel.getBottomButtonMajorText() : null
            viewModelBottomButtonMajorText = ((viewModel) != null) ? viewModel.getBottomButtonMajorText() : null;
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // read viewModel != null ? viewModel.getMarqueeText() : null
            viewModelMarqueeText = ((viewModel) != null) ? viewModel.getMarqueeText() : null;
        }
    }
    // Each setter uses the same mask as its read above, so no value is pushed unless it was read
    // in this pass.
    if ((dirtyFlags & 0x221L) != 0) {

        this.btnBottom.setButtonEnable(viewModelBottomButtonEnable);
    }
    if ((dirtyFlags & 0x200L) != 0) {

        // Runs only on a full rebind, because the value is a constant and no observed change can
        // alter it.
        this.btnBottom.setLines(0);
    }
    if ((dirtyFlags & 0x241L) != 0) {

        this.btnBottom.setMajorText(viewModelBottomButtonMajorText);
    }
    if ((dirtyFlags & 0x281L) != 0) {

        this.btnBottom.setMinorText(viewModelBottomButtonMinorText);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        this.btnBottom.setOnButtonClickListner(viewModelOnBottomButtonClickListener);
    }
    if ((dirtyFlags & 0x205L) != 0) {

        this.llTop.setOnClickListener(viewModelOnTopClickListener);
    }
    if ((dirtyFlags & 0x211L) != 0) {

        // Text and visibility come from the same read, so the view is hidden exactly when the text
        // it would show is empty.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTopOperateText);
        this.mboundView4.setVisibility(viewModelTopOperateTextVISIBLEViewModelTopOperateTextGONE);
    }
    if ((dirtyFlags & 0x203L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarquee, viewModelMarqueeText);
    }
    if ((dirtyFlags & 0x209L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopText, viewModelTopText);
        this.tvTopText.setVisibility(viewModelTopTextVISIBLEViewModelTopTextGONE);
    }
  }

  @NonNull
  public static EsfActivityCommonHouseList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityCommonHouseList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates the binding that matches its root tag.
    return (EsfActivityCommonHouseList3Binding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_common_house_list3, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static EsfActivityCommonHouseList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityCommonHouseList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks the root tag and binds it.
    return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_common_house_list3, null, false), bindingComponent);
  }
  @NonNull
  public static EsfActivityCommonHouseList3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityCommonHouseList3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from this layout carries this tag. Any other view is rejected with a
    // RuntimeException instead of having its views cast into the wrong fields.
    if (!"layout/esf_activity_common_house_list3_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new EsfActivityCommonHouseList3Binding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.marqueeText
        0x4L: viewModel.onTopClickListener
        0x8L: viewModel.topText
        0x10L: viewModel.topOperateText
        0x20L: viewModel.bottomButtonEnable
        0x40L: viewModel.bottomButtonMajorText
        0x80L: viewModel.bottomButtonMinorText
        0x100L: viewModel.onBottomButtonClickListener
        0x200L: full rebind
        0x400L / 0x800L: viewModel.topText not empty / empty
        0x1000L / 0x2000L: viewModel.topOperateText not empty / empty
    flag mapping end*/
}
