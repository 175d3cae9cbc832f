/*
 * Binds a house detail screen to one view model: a container and two text views get click
 * listeners, texts and a visibility from the model, while the top bar, refresh layout and list are
 * only looked up by id. setHouse registers the model for change callbacks, onChangeHouse maps each
 * reported field id to its own bit in mDirtyFlags, and executeBindings reads back just the getters
 * whose bits are set. Each getter is guarded by a mask made of its own bit plus 0x1 (model
 * replaced) and 0x80 (full invalidation), so one property change reaches exactly one view setter.
 * Ripple effects are applied only on a full invalidation.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseDetailsViewModel;

public class EsfActivityHouseDetailBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @NonNull
  public final RecyclerView recyclerView;
  @SuppressWarnings("unused") @NonNull
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Bit layout: 0x1 means the model was replaced, 0x2 through 0x40 each belong to one field id
   * recognised in onChangeHouse, and 0x80 is a full invalidation. The initial -1 keeps everything
   * pending until the constructor's invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @Nullable
  public final View fddHouseDetailTopbar;
  @SuppressWarnings("unused") @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fdd_house_detail_topbar, 4);
    sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 5);
    sViewsWithIds.put(com.quavanor.mobile.agent.R.id.recycler_view, 6);
  }
  @Nullable
  private EsfHouseDetailsViewModel mHouse;

  public EsfActivityHouseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Seven slots: 0 to 3 hold the root, a container and two text views that receive listeners and
    // text, and 4 to 6 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.fddHouseDetailTopbar = (View) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.recyclerView = (RecyclerView) bindings[6];
    this.refreshLayout = (SwipeRefreshLayout) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x80 is set, but every mask in executeBindings includes 0x80, so all getters are
        // read and the ripple setup, guarded by 0x80 alone, runs too.
        mDirtyFlags = 0x80L;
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
    // Only the house variable id is accepted; any other id returns false.
    if (262 == variableId) {
      setHouse((EsfHouseDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHouse(@Nullable EsfHouseDetailsViewModel House) {
    // Registration at local id 0 routes this model's change callbacks to onFieldChange, which
    // dispatches them to onChangeHouse.
    updateRegistration(0, House);
    this.mHouse = House;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(262);
    super.requestRebind();
  }
  @Nullable
  public EsfHouseDetailsViewModel getHouse() {
    return mHouse;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHouse((EsfHouseDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHouse(EsfHouseDetailsViewModel House, int fieldId) {
    // Field id 0 counts as a replaced model. Each other recognised id owns one bit, and an
    // unrecognised id returns false without marking anything dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 214) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 591) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 358) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 466) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives mid-pass sets new bits and
      // triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Defaults used when the model is null: null texts and listeners, and onSale false, which
    // hides the left text view.
    java.lang.String viewModelCallButtonText = null;
    android.view.View.OnClickListener viewModelShareClickLinsterner = null;
    com.prinonia.mobile.esfagent.viewmodel.EsfHouseDetailsViewModel viewModel = mHouse;
    android.view.View.OnClickListener viewModelCallClickLinsterner = null;
    android.view.View.OnClickListener viewModelFollowClickLinsterner = null;
    boolean viewModelOnSale = false;
    int viewModelOnSaleViewVisibleViewGone = 0;
    java.lang.String viewModelLeftButtomText = null;

    // 0xc1 is 0x80 | 0x40 | 0x1, so the call button text is re-read after a full invalidation, a
    // new model, or field id 71.
    if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModel != null) {
          // read viewModel.callButtonText
          viewModelCallButtonText = viewModel.getCallButtonText();
        }
    }
    // 0x85 is 0x80 | 0x4 | 0x1, so field id 591 refreshes only the share listener.
    if ((dirtyFlags & 0x85L) != 0) {

        if (viewModel != null) {
          // read viewModel.shareClickLinsterner
          viewModelShareClickLinsterner = viewModel.getShareClickLinsterner();
        }
    }
    // 0xa1 is 0x80 | 0x20 | 0x1, so field id 72 refreshes only the call listener.
    if ((dirtyFlags & 0xa1L) != 0) {

        if (viewModel != null) {
          // read viewModel.callClickLinsterner
          viewModelCallClickLinsterner = viewModel.getCallClickLinsterner();
        }
    }
    // 0x83 is 0x80 | 0x2 | 0x1, so field id 214 refreshes only the follow listener.
    if ((dirtyFlags & 0x83L) != 0) {

        if (viewModel != null) {
          // read viewModel.followClickLinsterner
          viewModelFollowClickLinsterner = viewModel.getFollowClickLinsterner();
        }
    }
    // 0x91 is 0x80 | 0x10 | 0x1, tied to field id 466. For example, isOnSale returning false
    // yields View.GONE, which hides mboundView2 while its listener and text are still set.
    if ((dirtyFlags & 0x91L) != 0) {

        if (viewModel != null) {
          // read viewModel.onSale
          viewModelOnSale = viewModel.isOnSale();
        }
        if((dirtyFlags & 0x91L) != 0) {
          if(viewModelOnSale) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }

        // read viewModel.onSale ? View.VISIBLE : View.GONE
        viewModelOnSaleViewVisibleViewGone = ((viewModelOnSale) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x89 is 0x80 | 0x8 | 0x1, so field id 358 refreshes only the left text.
    if ((dirtyFlags & 0x89L) != 0) {

        if (viewModel != null) {
          // read viewModel.leftButtomText
          viewModelLeftButtomText = viewModel.getLeftButtomText();
        }
    }
    if ((dirtyFlags & 0x83L) != 0) {

      this.mboundView1.setOnClickListener(viewModelFollowClickLinsterner);
    }
    if ((dirtyFlags & 0x80L) != 0) {

      // Ripples are applied only on a full invalidation, never on a model swap or a property
      // change, because 0x80 is the only bit in this mask.
      CustomDataBindingUtils.setRipple(this.mboundView1, true);
      CustomDataBindingUtils.setRipple(this.mboundView2, true);
      CustomDataBindingUtils.setRipple(this.mboundView3, true);
    }
    if ((dirtyFlags & 0x85L) != 0) {

      // mboundView2 gets its listener, text and visibility under three separate masks, so a field
      // id 358 change updates its text without touching its listener or visibility.
      this.mboundView2.setOnClickListener(viewModelShareClickLinsterner);
    }
    if ((dirtyFlags & 0x89L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLeftButtomText);
    }
    if ((dirtyFlags & 0x91L) != 0) {

      this.mboundView2.setVisibility(viewModelOnSaleViewVisibleViewGone);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      this.mboundView3.setOnClickListener(viewModelCallClickLinsterner);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCallButtonText);
    }
  }
  @NonNull
  public static EsfActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (EsfActivityHouseDetailBinding)DataBindingUtil.<EsfActivityHouseDetailBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_house_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static EsfActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the tag check applies on this path
    // as well.
    return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_house_detail, null, false), bindingComponent);
  }
  @NonNull
  public static EsfActivityHouseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EsfActivityHouseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged with this layout's marker is accepted; any other tag, or no tag at all,
    // raises a RuntimeException.
    if (!"layout/esf_activity_house_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new EsfActivityHouseDetailBinding(bindingComponent, view);
  }

}
