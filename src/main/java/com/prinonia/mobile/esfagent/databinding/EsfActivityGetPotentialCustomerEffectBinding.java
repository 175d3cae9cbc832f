/*
 * Pushes bindable values into a customer-effect screen: a rating bar, a customer-count text, and
 * three card views, each fed by a value object paired with a click listener. Each setter that
 * drives a view stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits and calls the view helpers only for the
 * groups whose bits changed. Nothing is registered for observation, so changes inside a value
 * object reach the views only after its setter runs again or invalidateAll is called.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.entity.EsfGetCusAdapterVo;
import com.prinonia.mobile.esfagent.entity.EsfGetCustomerVo;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.widget.EsfGetPotentialView;
import com.prinonia.mobile.esfagent.widget.SimpleRatingBar;

public class EsfActivityGetPotentialCustomerEffectBinding extends ViewDataBinding {
    /**
     * Both tables stay null: every view here is located by its binding tag, and there are no
     * included layouts or id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EsfGetPotentialView onsale;
    @NonNull
    public final EsfGetPotentialView personalInfo;
    @NonNull
    public final SimpleRatingBar ratingBar;
    @NonNull
    public final TextView tvGetCustomerNum;
    @NonNull
    public final EsfGetPotentialView withPicture;
    @Nullable
    private CharSequence mCustomerCount;
    @Nullable
    private EsfGetCustomerVo mGetCustomerVo;
    @Nullable
    private View.OnClickListener mOnSaleClick;
    @Nullable
    private EsfGetCusAdapterVo mOnSaleVo;
    @Nullable
    private View.OnClickListener mPersonalInfoClick;
    @Nullable
    private EsfGetCusAdapterVo mPersonalInfoVo;
    @Nullable
    private float mRating;
    @Nullable
    private View.OnClickListener mWithPicClick;
    @Nullable
    private EsfGetCusAdapterVo mWithPicVo;
    /**
     * Bit map: 1 rating, 2 personal-info click, 4 with-picture value, 8 on-sale click, 16 customer
     * count, 32 on-sale value, 64 with-picture click, 128 personal-info value, 512 everything.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EsfActivityGetPotentialCustomerEffectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven tagged views map to indexes 0 to 6. Index 1 is an inner layout that is kept only
        // so its tag can be cleared.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.onsale = (EsfGetPotentialView) bindings[4];
        this.onsale.setTag(null);
        this.personalInfo = (EsfGetPotentialView) bindings[6];
        this.personalInfo.setTag(null);
        this.ratingBar = (SimpleRatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.tvGetCustomerNum = (TextView) bindings[2];
        this.tvGetCustomerNum.setTag(null);
        this.withPicture = (EsfGetPotentialView) bindings[5];
        this.withPicture.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 is in every mask of executeBindings (0x201, 0x282, 0x244, 0x210, 0x228), so
            // all five view groups are redrawn.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own bits count.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 536 is cast to Float and unboxed, so a null value under that id throws
        // NullPointerException. Unknown ids return false.
        if (536 == variableId) {
            this.setRating((Float) variable);
        } else if (501 == variableId) {
            this.setPersonalInfoClick((View.OnClickListener) variable);
        } else if (711 == variableId) {
            this.setWithPicVo((EsfGetCusAdapterVo) variable);
        } else if (467 == variableId) {
            this.setOnSaleClick((View.OnClickListener) variable);
        } else if (127 == variableId) {
            this.setCustomerCount((CharSequence) variable);
        } else if (469 == variableId) {
            this.setOnSaleVo((EsfGetCusAdapterVo) variable);
        } else if (710 == variableId) {
            this.setWithPicClick((View.OnClickListener) variable);
        } else if (502 == variableId) {
            this.setPersonalInfoVo((EsfGetCusAdapterVo) variable);
        } else if (229 == variableId) {
            this.setGetCustomerVo((EsfGetCustomerVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRating(float Rating) {
        // Before any call the rating is the float default 0, which the first pass sends to the
        // rating bar.
        this.mRating = Rating;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(536);
        super.requestRebind();
    }

    public float getRating() {
        return this.mRating;
    }

    public void setPersonalInfoClick(@Nullable View.OnClickListener PersonalInfoClick) {
        this.mPersonalInfoClick = PersonalInfoClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(501);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getPersonalInfoClick() {
        return this.mPersonalInfoClick;
    }

    public void setWithPicVo(@Nullable EsfGetCusAdapterVo WithPicVo) {
        this.mWithPicVo = WithPicVo;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(711);
        super.requestRebind();
    }

    @Nullable
    public EsfGetCusAdapterVo getWithPicVo() {
        return this.mWithPicVo;
    }

    public void setOnSaleClick(@Nullable View.OnClickListener OnSaleClick) {
        this.mOnSaleClick = OnSaleClick;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(467);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnSaleClick() {
        return this.mOnSaleClick;
    }

    public void setCustomerCount(@Nullable CharSequence CustomerCount) {
        this.mCustomerCount = CustomerCount;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Nullable
    public CharSequence getCustomerCount() {
        return this.mCustomerCount;
    }

    public void setOnSaleVo(@Nullable EsfGetCusAdapterVo OnSaleVo) {
        this.mOnSaleVo = OnSaleVo;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(469);
        super.requestRebind();
    }

    @Nullable
    public EsfGetCusAdapterVo getOnSaleVo() {
        return this.mOnSaleVo;
    }

    public void setWithPicClick(@Nullable View.OnClickListener WithPicClick) {
        this.mWithPicClick = WithPicClick;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(710);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getWithPicClick() {
        return this.mWithPicClick;
    }

    public void setPersonalInfoVo(@Nullable EsfGetCusAdapterVo PersonalInfoVo) {
        this.mPersonalInfoVo = PersonalInfoVo;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(502);
        super.requestRebind();
    }

    @Nullable
    public EsfGetCusAdapterVo getPersonalInfoVo() {
        return this.mPersonalInfoVo;
    }

    public void setGetCustomerVo(@Nullable EsfGetCustomerVo GetCustomerVo) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.mGetCustomerVo = GetCustomerVo;
    }

    @Nullable
    public EsfGetCustomerVo getGetCustomerVo() {
        return this.mGetCustomerVo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared under the lock, so setter calls made during this pass stay
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        float rating = this.mRating;
        View.OnClickListener personalInfoClick = this.mPersonalInfoClick;
        EsfGetCusAdapterVo withPicVo = this.mWithPicVo;
        View.OnClickListener onSaleClick = this.mOnSaleClick;
        CharSequence customerCount = this.mCustomerCount;
        EsfGetCusAdapterVo onSaleVo = this.mOnSaleVo;
        View.OnClickListener withPicClick = this.mWithPicClick;
        EsfGetCusAdapterVo personalInfoVo = this.mPersonalInfoVo;
        // Each mask pairs one group's bits with the all bit 512. Example: the personal-info mask
        // 0x282 is 512 + 128 + 2, the value and the click.
        long ratingDirty = 0x201L & dirtyFlags;
        long personalInfoDirty = 0x282L & dirtyFlags;
        long withPicDirty = dirtyFlags & 0x244L;
        long customerCountDirty = dirtyFlags & 0x210L;
        // 0x228 combines the on-sale value (32) and click (8). Example: setOnSaleClick alone
        // leaves flags of 8; 8 & 0x228 is nonzero, so the card is redrawn with the current value
        // and the new listener, while the other four groups are skipped.
        if ((dirtyFlags & 0x228L) != 0L) {
            CustomDataBindingUtils.setCustomerInfo(this.onsale, onSaleVo, onSaleClick);
        }
        // The value and the listener are always passed together, so changing either one redraws
        // the card with both.
        if (personalInfoDirty != 0) {
            CustomDataBindingUtils.setCustomerInfo(this.personalInfo, personalInfoVo, personalInfoClick);
        }
        if (ratingDirty != 0) {
            CustomDataBindingUtils.setRating(this.ratingBar, rating);
        }
        if (customerCountDirty != 0) {
            // The customer count is set only when bit 16 or 512 is present.
            TextViewBindingAdapter.setText(this.tvGetCustomerNum, customerCount);
        }
        if (withPicDirty != 0) {
            CustomDataBindingUtils.setCustomerInfo(this.withPicture, withPicVo, withPicClick);
        }
    }

    @NonNull
    public static EsfActivityGetPotentialCustomerEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return EsfActivityGetPotentialCustomerEffectBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityGetPotentialCustomerEffectBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                                       @Nullable DataBindingComponent bindingComponent) {
        return (EsfActivityGetPotentialCustomerEffectBinding) DataBindingUtil.inflate(inflater, R.layout
                .esf_activity_get_potential_customer_effect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityGetPotentialCustomerEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return EsfActivityGetPotentialCustomerEffectBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityGetPotentialCustomerEffectBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return EsfActivityGetPotentialCustomerEffectBinding.bind(inflater.inflate(R.layout.esf_activity_get_potential_customer_effect, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivityGetPotentialCustomerEffectBinding bind(@NonNull View view) {
        return EsfActivityGetPotentialCustomerEffectBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityGetPotentialCustomerEffectBinding bind(@NonNull View view,
                                                                    @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view throws a RuntimeException
        // before the constructor casts the mapped views.
        if (!"layout/esf_activity_get_potential_customer_effect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new EsfActivityGetPotentialCustomerEffectBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
