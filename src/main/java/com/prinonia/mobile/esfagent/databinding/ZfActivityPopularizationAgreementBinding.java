/*
 * Binds the popularization agreement screen to a ZfPopularizationAgreementActivityVM, showing its
 * content text and toggling the agree button's visibility. Setting the view model, or a property
 * change from it, sets bits in mDirtyFlags and requests a rebind. executeBindings then updates
 * only the views whose bits are set. The agree button's click goes through one callback object
 * made in the constructor, which looks up the current view model when clicked.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationAgreementActivityVM;

public class ZfActivityPopularizationAgreementBinding extends ViewDataBinding implements OnClickListener.Listener{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // title_bar has no binding tag, so it is found by id at slot 3 of the 4 mapped slots and,
    // unlike the other views, keeps its tag.
    sViewsWithIds.put(R.id.title_bar, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView contentText;
  @NonNull
  private final android.widget.TextView agreeButton;
  @NonNull
  public final EsfCommonTitleBar titleBar;
  // variables
  @Nullable
  private ZfPopularizationAgreementActivityVM mVm;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener callback1;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ZfActivityPopularizationAgreementBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 1 reserves a single observable slot, which setVm uses for the view model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentText = (android.widget.TextView) bindings[1];
    this.contentText.setTag(null);
    this.agreeButton = (android.widget.TextView) bindings[2];
    this.agreeButton.setTag(null);
    this.titleBar = (EsfCommonTitleBar) bindings[3];
    setRootTag(root);
    // listeners
    callback1 = new OnClickListener(this, 1);
    // callback1 is created just above, before this first invalidateAll, so it exists when the
    // first bind attaches it. Its id 1 comes back as sourceId on click.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit. Masks 0xb and 0xd both include it, and 0x8 alone attaches the
      // click callback, which is done nowhere else.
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
    // Only variable id 705 is handled, and it is routed to setVm; other ids return false.
    if (705 == variableId) {
      setVm((ZfPopularizationAgreementActivityVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable ZfPopularizationAgreementActivityVM Vm) {
    // Subscribes slot 0 to the new view model and drops the subscription on the old one; null only
    // unsubscribes.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // 0x1 means the view model was replaced, so both the text (mask 0xb) and the button
      // visibility (mask 0xd) are re-read.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(705);
    super.requestRebind();
  }
  @Nullable
  public ZfPopularizationAgreementActivityVM getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((ZfPopularizationAgreementActivityVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(ZfPopularizationAgreementActivityVM Vm, int fieldId) {
    // Property id 0 (whole object) sets 0x1. Property id 112 sets 0x2, which refreshes only
    // contentText, and 21 sets 0x4, which refreshes only agreeButton's visibility; any other id
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 112) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 21) {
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
      // Snapshot and clear under the lock, so changes made during binding set new bits and cause
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null vm the text stays null and the visibility resolves to View.GONE.
    int vmAgreeButtonIsVisibleViewVisibleGone = 0;
    java.lang.String vmContent = null;
    boolean vmAgreeButtonIsVisible = false;
    com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationAgreementActivityVM vm = mVm;

    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                // read vm.content
                vmContent = vm.getContent();
            }
        }
        // Example: a change to property 21 sets 0x4. 0x4 & 0xb is 0, so the text is left alone,
        // while 0x4 & 0xd is non-zero, so isAgreeButtonIsVisible is read and mapped to VISIBLE or
        // GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                // read vm.agreeButtonIsVisible
                vmAgreeButtonIsVisible = vm.isAgreeButtonIsVisible();
            }


                if((dirtyFlags & 0xdL) != 0) {
                    if(vmAgreeButtonIsVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read vm.agreeButtonIsVisible ? View.VISIBLE : View.GONE
                vmAgreeButtonIsVisibleViewVisibleGone = ((vmAgreeButtonIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, vmContent);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The callback reads mVm at click time, so it does not need to be set again when the view
        // model changes.
        this.agreeButton.setOnClickListener(callback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.agreeButton.setVisibility(vmAgreeButtonIsVisibleViewVisibleGone);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationAgreementActivityVM vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // mVm is copied into a local once, so the null check and the call use the same object. With no
    // view model the click does nothing, and sourceId is not checked.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


        vm.onComplete(callbackArg_0);
    }
  }
  @NonNull
  public static ZfActivityPopularizationAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ZfActivityPopularizationAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_activity_popularization_agreement, null, false), bindingComponent);
  }
  @NonNull
  public static ZfActivityPopularizationAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ZfActivityPopularizationAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ZfActivityPopularizationAgreementBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_activity_popularization_agreement, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ZfActivityPopularizationAgreementBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ZfActivityPopularizationAgreementBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other tag, null included, ends in a
    // RuntimeException naming the tag found.
    if (!"layout/zf_activity_popularization_agreement_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ZfActivityPopularizationAgreementBinding(bindingComponent, view);
  }
}
