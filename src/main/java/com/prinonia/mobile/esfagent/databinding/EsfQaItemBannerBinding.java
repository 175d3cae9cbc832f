/*
 * Binds a SlideView to the list from an EsfBannerVm's getBannerVos and passes it on through
 * CustomDataBindingUtils.setBannerData. The view model is observed in slot 0. A new view model or
 * a whole-object notice sets 0x1, field 42 sets 0x2, and invalidateAll sets 0x4. executeBindings
 * reads and clears those bits and, if any is set, reads the list again and hands it to the slide
 * view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfBannerVm;

import java.util.List;

public class  EsfQaItemBannerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.SlideView slideView;
    // variables
    @Nullable
    private EsfBannerVm mBanner;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public  EsfQaItemBannerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the root and 1 the slide view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slideView = (com.prinonia.mobile.esfagent.widget.SlideView) bindings[1];
        this.slideView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone, which falls within the 0x7 mask, so the first
                // pass loads the banner list.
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
        // Only variable id 41 is accepted; any other id returns false.
        if (41 == variableId) {
            setBanner((EsfBannerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable EsfBannerVm Banner) {
        // Swaps the observed object in slot 0 to this view model so its notices arrive in
        // onChangeBanner.
        updateRegistration(0, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public EsfBannerVm getBanner() {
        return mBanner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((EsfBannerVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(EsfBannerVm Banner, int fieldId) {
        // Field id 0 is a whole-object change and 42 is the one field tracked; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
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
        List bannerBannerVos = null;
        // Taking and clearing the flags together under the lock keeps a notice that arrives
        // mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfBannerVm banner = mBanner;

        // 0x7 covers all three bits, so any pending change rereads the list; for example, field 42
        // alone gives 0x2 and still passes.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model leaves the list null, and null is still passed to
                // setBannerData.
                if (banner != null) {
                    // read banner.bannerVos
                    bannerBannerVos = banner.getBannerVos();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setBannerData(this.slideView, bannerBannerVos);
        }
    }

    @NonNull
    public static EsfQaItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfQaItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfQaItemBannerBinding) DataBindingUtil.inflate(inflater, R.layout.esf_qa_item_banner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfQaItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfQaItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.esf_qa_item_banner, null, false), bindingComponent);
    }

    @NonNull
    public static EsfQaItemBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfQaItemBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that shows the tag
        // it carried.
        if (!"layout/esf_qa_item_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfQaItemBannerBinding(bindingComponent, view);
    }
}
