/*
 * Keeps an owner-edit screen in step with a HouseOwnerEditViewModel held in mItem. Property
 * changes reported by the view model set bits in mDirtyFlags, with one bit per property.
 * requestRebind later runs executeBindings, which reads only the dirty properties and pushes them
 * into the views. Two text fields also write back: their inverse listeners copy typed text into
 * setVisitStete and setKeyState. Callers get an instance through bind or inflate and then call
 * setItem; invalidateAll in the constructor makes the first pass refresh every view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM;
import com.prinonia.mobile.esfagent.viewmodel.HouseOwnerEditViewModel;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2;

import java.util.List;

public class EsfActivityHouseOwnerEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three views that have ids but no bindings to their slots 12 to 14 in the array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EsfCommonTitleBar esfEditOwnerTitlebar;
    @NonNull
    public final LinearLayout esfPublishHouseDetailPriceLl;
    @NonNull
    public final EditText etPrice;
    /**
     * May be null; every read in executeBindings checks for null and falls back to default values
     * such as 0, false or null.
     */
    @Nullable
    private HouseOwnerEditViewModel mItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final EsfLinearlayoutItemView mboundView3;
    @NonNull
    private final EsfLinearlayoutItemView mboundView5;
    @NonNull
    private final EsfLinearlayoutItemView2 mboundView6;
    @NonNull
    private final EsfLinearlayoutItemView2 mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * These listeners are attached by executeBindings only on a full refresh, so edits flow back
     * to the view model only after that first pass.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged;
    private InverseBindingListener mboundView8androidTextAttrChanged;
    /**
     * Each bit from 0x1 to 0x2000 marks one changed item property, 0x4000 marks a full refresh,
     * and 0x8000 and 0x10000 are set only inside executeBindings for the price branch.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView textView10;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        EsfActivityHouseOwnerEditBinding.sViewsWithIds.put(R.id.esf_edit_owner_titlebar, 12);
        EsfActivityHouseOwnerEditBinding.sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.esf_publish_house_detail_price_ll, 13);
        EsfActivityHouseOwnerEditBinding.sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.textView10, 14);
    }

    public EsfActivityHouseOwnerEditBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Runs on each text change in mboundView10 and stores the text as the visit state; with no
        // item set, the edit is dropped.
        this.mboundView10androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String mboundView10language = TextViewBindingAdapter.getTextString(EsfActivityHouseOwnerEditBinding.this.mboundView10);
                final HouseOwnerEditViewModel mItem = EsfActivityHouseOwnerEditBinding.this.mItem;
                final boolean b = mItem != null;
                if (b) {
                    mItem.setVisitStete(mboundView10language);
                }
            }
        };
        // Same write-back for mboundView8, which stores the text through setKeyState.
        this.mboundView8androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String mboundView8language = TextViewBindingAdapter.getTextString(EsfActivityHouseOwnerEditBinding.this.mboundView8);
                final HouseOwnerEditViewModel mItem = EsfActivityHouseOwnerEditBinding.this.mItem;
                final boolean b = mItem != null;
                if (b) {
                    mItem.setKeyState(mboundView8language);
                }
            }
        };
        // Overwritten by invalidateAll at the end of the constructor, which leaves only the
        // full-refresh bit 0x4000 set.
        this.mDirtyFlags = -1L;
        // The count of 15 covers slot indices 0 to 14: bound views occupy slots 0 to 11, and the
        // id-only views from sViewsWithIds occupy 12 to 14.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, EsfActivityHouseOwnerEditBinding.sIncludes, EsfActivityHouseOwnerEditBinding.sViewsWithIds);
        this.esfEditOwnerTitlebar = (EsfCommonTitleBar) mapBindings[12];
        this.esfPublishHouseDetailPriceLl = (LinearLayout) mapBindings[13];
        this.etPrice = (EditText) mapBindings[4];
        // Clears the tag on each bound view once the view has been found and stored in its field.
        this.etPrice.setTag((Object)null);
        (this.mboundView0 = (LinearLayout) mapBindings[0]).setTag((Object)null);
        (this.mboundView1 = (LinearLayout) mapBindings[1]).setTag((Object)null);
        (this.mboundView10 = (EditText) mapBindings[10]).setTag((Object)null);
        (this.mboundView11 = (TextView) mapBindings[11]).setTag((Object)null);
        (this.mboundView2 = (LinearLayout) mapBindings[2]).setTag((Object)null);
        (this.mboundView3 = (EsfLinearlayoutItemView) mapBindings[3]).setTag((Object)null);
        (this.mboundView5 = (EsfLinearlayoutItemView) mapBindings[5]).setTag((Object)null);
        (this.mboundView6 = (EsfLinearlayoutItemView2) mapBindings[6]).setTag((Object)null);
        (this.mboundView7 = (EsfLinearlayoutItemView2) mapBindings[7]).setTag((Object)null);
        (this.mboundView8 = (EditText) mapBindings[8]).setTag((Object)null);
        (this.mboundView9 = (TextView) mapBindings[9]).setTag((Object)null);
        this.textView10 = (TextView) mapBindings[14];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static EsfActivityHouseOwnerEditBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseOwnerEditBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only a root carrying this layout's tag, so binding a view inflated from any
        // other layout throws instead of casting the wrong children.
        if ("layout/esf_activity_house_owner_edit_0".equals((Object)view.getTag())) {
            return new EsfActivityHouseOwnerEditBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + (Object)view.getTag());
    }

    @NonNull
    public static EsfActivityHouseOwnerEditBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseOwnerEditBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.esf_activity_house_owner_edit, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static EsfActivityHouseOwnerEditBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseOwnerEditBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (EsfActivityHouseOwnerEditBinding)DataBindingUtil.inflate(layoutInflater, R.layout.esf_activity_house_owner_edit, viewGroup, b, dataBindingComponent);
    }

    /**
     * Turns a property id from the item into its dirty bit and returns true to accept the change.
     * Each mask in executeBindings names the views that a bit refreshes. For example, id 67 sets
     * 0x20, which matches mask 0x4021, so only the price field is rebound. Id 0 sets 0x1, which
     * every mask includes, so all views are refreshed. Any unlisted id returns false and leaves
     * the flags alone.
     */
    private boolean onChangeItem(final HouseOwnerEditViewModel houseOwnerEditViewModel, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 137) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 499) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 498) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == 422) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (n == 329) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (n == 246) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (n == 247) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (n == 346) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (n == 703) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return b;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only registration slot 0 exists, and it holds the item that setItem registered.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeItem((HouseOwnerEditViewModel)o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a change
            // arriving during binding sets fresh bits for the next pass and is not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HouseOwnerEditViewModel mItem = this.mItem;
        int layoutId = 0;
        int brId = 0;
        boolean mortgage = false;
        boolean hasLoan = false;
        double buyerPrice = 0.0;
        boolean hasPrice = false;
        View.OnClickListener addClick = null;
        List<EsfAddOwnerContractVM> customers = null;
        View.OnClickListener buyerTimeClick = null;
        String longToDate = null;
        String visitSteteLimitText = null;
        String visitStete = null;
        EsfLinearlayoutItemView2.OnStatusChangedListener isMortgageListerner = null;
        EsfLinearlayoutItemView2.OnStatusChangedListener hasLoanListerner = null;
        String keyState = null;
        String keyStateLimitText = null;
        View.OnClickListener paymentRequireClick = null;
        String paymentRequire = null;
        // 0x7FFF covers bits 0 to 14, so this block runs whenever any item property changed or a
        // full refresh is pending.
        if ((mDirtyFlags & 0x7FFFL) != 0x0L) {
            if ((mDirtyFlags & 0x4003L) != 0x0L && mItem != null) {
                addClick = mItem.getAddClick();
            }
            if ((mDirtyFlags & 0x4005L) != 0x0L && mItem != null) {
                customers = mItem.getCustomers();
                brId = mItem.getBrId();
                layoutId = mItem.getLayoutId();
            }
            if ((mDirtyFlags & 0x4101L) != 0x0L && mItem != null) {
                mortgage = mItem.isMortgage();
            }
            if ((mDirtyFlags & 0x4401L) != 0x0L && mItem != null) {
                hasLoan = mItem.isHasLoan();
            }
            if ((mDirtyFlags & 0x4801L) != 0x0L && mItem != null) {
                hasLoanListerner = mItem.getHasLoanListerner();
            }
            if ((mDirtyFlags & 0x4081L) != 0x0L && mItem != null) {
                paymentRequire = mItem.getPaymentRequire();
            }
            if ((mDirtyFlags & 0x4011L) != 0x0L) {
                // Computed even with no item, in which case a buyer time of 0 is formatted.
                longToDate = HouseOwnerEditViewModel.longToDate(mItem != null ? mItem.getBuyerTime() : 0L);
            }
            if ((mDirtyFlags & 0x4041L) != 0x0L && mItem != null) {
                paymentRequireClick = mItem.getPaymentRequireClick();
            }
            if ((mDirtyFlags & 0x4009L) != 0x0L && mItem != null) {
                buyerTimeClick = mItem.getBuyerTimeClick();
            }
            if ((mDirtyFlags & 0x4021L) != 0x0L) {
                if (mItem != null) {
                    buyerPrice = mItem.getBuyerPrice();
                }
                // A price of 0 or below counts as absent. For example, 0.0 sets 0x8000 and the
                // field is cleared, while 12.5 sets 0x10000 and the field shows "12.5".
                hasPrice = buyerPrice > 0.0;
                // Bit 0x10000 marks a price to show, 0x8000 a price to hide
                if (hasPrice) {
                    mDirtyFlags |= 0x10000L;
                }
                else {
                    mDirtyFlags |= 0x8000L;
                }
            }
            if ((mDirtyFlags & 0x4201L) != 0x0L && mItem != null) {
                isMortgageListerner = mItem.getIsMortgageListerner();
            }
            if ((mDirtyFlags & 0x6001L) != 0x0L) {
                if (mItem != null) {
                    visitStete = mItem.getVisitStete();
                }
                // A null visit state counts as length 0, so the limit label still renders with 0
                // rather than failing.
                final int length = visitStete != null ? visitStete.length() : 0;
                // The current character count is passed as the format argument of
                // string_limit_140. For example, a text of "abc" passes 3.
                visitSteteLimitText = this.mboundView11.getResources().getString(com.prinonia.mobile.esfagent.R.string.string_limit_140, new Object[] { length });
            }
            if ((mDirtyFlags & 0x5001L) != 0x0L) {
                if (mItem != null) {
                    keyState = mItem.getKeyState();
                }
                final int length = keyState != null ? keyState.length() : 0;
                keyStateLimitText = this.mboundView9.getResources().getString(com.prinonia.mobile.esfagent.R.string.string_limit_140, new Object[] { length });
            }
        }
        String priceText = null;
        // The text is built only in the positive-price case marked above.
        if ((mDirtyFlags & 0x10000L) != 0x0L) {
            priceText = String.valueOf(buyerPrice);
        }
        // Forces null when the price was not refreshed or is not positive, so a stale value from
        // an earlier pass can never be written.
        if ((mDirtyFlags & 0x4021L) == 0x0L || !hasPrice) {
            priceText = null;
        }
        // Writes even a null text, which empties etPrice when the price drops to 0 or below.
        if ((mDirtyFlags & 0x4021L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etPrice, priceText);
        }
        if ((mDirtyFlags & 0x4003L) != 0x0L) {
            this.mboundView1.setOnClickListener(addClick);
        }
        // Set only by invalidateAll, so the ripple and the two text watchers are attached once per
        // full refresh rather than on every property change.
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            CustomDataBindingUtils.setRipple(this.mboundView1, true);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView8androidTextAttrChanged);
        }
        // Writes the text and its count label together, so the label always matches the text
        // pushed into the field.
        if ((mDirtyFlags & 0x6001L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView10, visitStete);
            TextViewBindingAdapter.setText(this.mboundView11, visitSteteLimitText);
        }
        if ((mDirtyFlags & 0x4005L) != 0x0L) {
            // Receives layoutId 0, brId 0 and a null list when no item is set.
            ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView2, layoutId, brId, customers);
        }
        if ((mDirtyFlags & 0x4009L) != 0x0L) {
            this.mboundView3.setOnClickListener(buyerTimeClick);
        }
        if ((mDirtyFlags & 0x4011L) != 0x0L) {
            EsfLinearlayoutItemView.setChooseText(this.mboundView3, longToDate);
        }
        if ((mDirtyFlags & 0x4041L) != 0x0L) {
            this.mboundView5.setOnClickListener(paymentRequireClick);
        }
        if ((mDirtyFlags & 0x4081L) != 0x0L) {
            EsfLinearlayoutItemView.setChooseText(this.mboundView5, paymentRequire);
        }
        if ((mDirtyFlags & 0x4101L) != 0x0L) {
            EsfLinearlayoutItemView2.setPostive(this.mboundView6, mortgage);
        }
        if ((mDirtyFlags & 0x4201L) != 0x0L) {
            EsfLinearlayoutItemView2.setStateChange(this.mboundView6, isMortgageListerner);
        }
        if ((mDirtyFlags & 0x4401L) != 0x0L) {
            EsfLinearlayoutItemView2.setPostive(this.mboundView7, hasLoan);
        }
        if ((mDirtyFlags & 0x4801L) != 0x0L) {
            EsfLinearlayoutItemView2.setStateChange(this.mboundView7, hasLoanListerner);
        }
        if ((mDirtyFlags & 0x5001L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView8, keyState);
            TextViewBindingAdapter.setText(this.mboundView9, keyStateLimitText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-refresh bit 0x4000. Every mask includes that
            // bit, so the next pass rebinds all views and reattaches listeners.
            this.mDirtyFlags = 16384L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 335 is the variable id for the item; any other id returns false, telling the caller that
        // this binding has no such variable.
        if (335 == n) {
            this.setItem((HouseOwnerEditViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setItem(@Nullable final HouseOwnerEditViewModel mItem) {
        // Subscribes to the new item in slot 0, so its property changes reach onFieldChange and
        // then onChangeItem.
        this.updateRegistration(0, mItem);
        this.mItem = mItem;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so swapping the item refreshes every bound view on
            // the next pass.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Nullable
    public HouseOwnerEditViewModel getItem() {
        return this.mItem;
    }
}
