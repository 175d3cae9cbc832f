/*
 * Binds one agent row of the esf_item_house_agent_list layout to an EsfHouseAgentListItemVm and
 * sends taps on one text view to an EsfHouseAgentListItemEvent. The view model itself is not
 * registered. Instead, each executeBindings pass registers the model's mItemOf ObservableField in
 * slot 0 and its rank ObservableInt in slot 1, so setting either one marks 0x1 or 0x2 and
 * schedules a rebind. setItemViewModel marks 0x4, setItemEvent marks 0x8 and invalidateAll marks
 * 0x10. executeBindings copies and clears those bits under the lock, recomputes only the values
 * they cover and writes them to sixteen views through platform calls and custom adapters.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.base.widgets.FloatLayout;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseAgentListItemVo;
import com.prinonia.mobile.esfagent.house.event.EsfHouseAgentListItemEvent;
import com.prinonia.mobile.esfagent.house.util.BindingAdapterUtil;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseAgentListItemVm;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

import java.util.List;

/**
 * Implementing OnClickListener.Listener lets the shared OnClickListener class call
 * _internalCallbackOnClick on this binding.
 */
public class EsfItemHouseAgentListBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * houseAgentTagsFl, itemBrokerageLl, itemCompanyNameTv and rankTv are public so callers can
     * reach them; the other views stay private.
     */
    @NonNull
    public final FloatLayout houseAgentTagsFl;
    @NonNull
    public final LinearLayout itemBrokerageLl;
    @NonNull
    public final TextView itemCompanyNameTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final RoundedImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView rankTv;
    @Nullable
    private EsfHouseAgentListItemVm mItemViewModel;
    @Nullable
    private EsfHouseAgentListItemEvent mItemEvent;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;
    /**
     * The single click listener, created once in the constructor and attached to mboundView12 on
     * full rebinds only.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public EsfItemHouseAgentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model's mItemOf and 1 for its rank.
        super(bindingComponent, root, 2);
        // Sixteen views, indexed by their binding tag numbers. The field order does not follow the
        // index: rankTv is index 1, itemCompanyNameTv is 7 and itemBrokerageLl is 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.houseAgentTagsFl = (FloatLayout) bindings[13];
        this.houseAgentTagsFl.setTag(null);
        this.itemBrokerageLl = (LinearLayout) bindings[8];
        this.itemBrokerageLl.setTag(null);
        this.itemCompanyNameTv = (TextView) bindings[7];
        this.itemCompanyNameTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rankTv = (TextView) bindings[1];
        this.rankTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is part of every mask in executeBindings (0x17, 0x15, 0x16, 0x14), so
                // everything is recomputed. It is also the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // itemViewModel
        if (340 == variableId) {
            setItemViewModel((EsfHouseAgentListItemVm) variable);
        }
        // itemEvent
        else if (338 == variableId) {
            setItemEvent((EsfHouseAgentListItemEvent) variable);
        }
        else {
            // Returns false for ids this layout does not declare, so the caller can tell that the
            // variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable EsfHouseAgentListItemVm ItemViewModel) {
        // The model is not registered here. Its mItemOf and rank observables are registered during
        // the next executeBindings pass.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0x15, 0x16 and 0x14, so a new view model refreshes the item
            // fields, the rank and the model-level adapters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }
    @Nullable
    public EsfHouseAgentListItemVm getItemViewModel() {
        return mItemViewModel;
    }

    public void setItemEvent(@Nullable EsfHouseAgentListItemEvent ItemEvent) {
        // 0x8 is in no mask, so a new event alone updates no view. The click handler reads
        // mItemEvent when the click happens.
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public EsfHouseAgentListItemEvent getItemEvent() {
        return mItemEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts match what executeBindings registers: slot 0 gets mItemOf and slot 1 gets
        // rank.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelMItemOf((ObservableField<EsfHouseAgentListItemVo>) object, fieldId);
            case 1 :
                return onChangeItemViewModelRank((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMItemOf(ObservableField<EsfHouseAgentListItemVo> itemViewModelMItemOf, int fieldId) {
        // Both observables notify with field id 0 when their value is set. Any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelRank(ObservableInt itemViewModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> itemViewModelMItemOfTags = null;
        int itemViewModelMItemOfLevel = 0;
        EsfHouseAgentListItemVm itemViewModel = mItemViewModel;
        int itemViewModelRankGet = 0;
        int itemViewModelMItemOfIsSelf = 0;
        int itemViewModelMItemOfIsPremierAccount = 0;
        ObservableField<EsfHouseAgentListItemVo> itemViewModelMItemOf = null;
        EsfHouseAgentListItemVo itemViewModelMItemOfGet = null;
        java.lang.Double itemViewModelMItemOfPrice = null;
        double itemViewModelMItemOfPriceUnboxed = 0;
        java.lang.String itemViewModelMItemOfCompanyName = null;
        java.lang.String itemViewModelMItemOfBrokerage = null;
        ObservableInt itemViewModelRank = null;
        boolean itemViewModelRankIsFirst = false;
        int itemViewModelDefaultId = 0;
        java.lang.String itemViewModelMItemOfAgentName = null;
        java.lang.String itemViewModelRankString = null;
        java.lang.String itemViewModelMItemOfStick = null;
        java.lang.String itemViewModelMItemOfAgentUrl = null;
        boolean itemViewModelMItemOfIsPremier = false;
        boolean itemViewModelMItemOfStickEmpty = false;
        boolean itemViewModelMItemOfBrokerageEmpty = false;
        int itemViewModelMItemOfPremierVISIBLEGONE = 0;
        int itemViewModelMItemOfStickGONEVISIBLE = 0;
        int itemViewModelMItemOfBrokerageGONEVISIBLE = 0;
        int itemViewModelRankFirstVISIBLEGONE = 0;

        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1. Only a change limited to the event (0x8) skips all
        // recomputation.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 covers a full rebind, a new view model, or a new value in mItemOf.
            if ((dirtyFlags & 0x15L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.defaultId
                    itemViewModelDefaultId = itemViewModel.getDefaultId();
                    // read itemViewModel.mItemOf
                    itemViewModelMItemOf = itemViewModel.mItemOf;
                }
                // Registers whatever was read, so the listener follows the current model's
                // mItemOf; if the model is null, null is registered.
                updateRegistration(0, itemViewModelMItemOf);

                // A null observable or a null value leaves every item local at its default: null
                // tags, strings and price, and 0 for level, self and premier.
                if (itemViewModelMItemOf != null) {
                    // read itemViewModel.mItemOf.get()
                    itemViewModelMItemOfGet = itemViewModelMItemOf.get();
                }

                if (itemViewModelMItemOfGet != null) {
                    itemViewModelMItemOfIsPremierAccount = itemViewModelMItemOfGet.getIsPremierAccount();
                    itemViewModelMItemOfTags = itemViewModelMItemOfGet.getTags();
                    itemViewModelMItemOfLevel = itemViewModelMItemOfGet.getLevel();
                    itemViewModelMItemOfCompanyName = itemViewModelMItemOfGet.getCompanyName();
                    itemViewModelMItemOfIsSelf = itemViewModelMItemOfGet.getIsSelf();
                    itemViewModelMItemOfStick = itemViewModelMItemOfGet.getStick();
                    itemViewModelMItemOfPrice = itemViewModelMItemOfGet.getPrice();
                    itemViewModelMItemOfAgentUrl = itemViewModelMItemOfGet.getAgentUrl();
                    itemViewModelMItemOfAgentName = itemViewModelMItemOfGet.getAgentName();
                    itemViewModelMItemOfBrokerage = itemViewModelMItemOfGet.getBrokerage();
                }

                // read itemViewModel.mItemOf.get().isPremierAccount == 1
                itemViewModelMItemOfIsPremier = (itemViewModelMItemOfIsPremierAccount) == (1);
                // read TextUtils.isEmpty(itemViewModel.mItemOf.get().stick)
                itemViewModelMItemOfStickEmpty = TextUtils.isEmpty(itemViewModelMItemOfStick);
                // read itemViewModel.mItemOf.get().price
                itemViewModelMItemOfPriceUnboxed = DynamicUtil.safeUnbox(itemViewModelMItemOfPrice);
                // read TextUtils.isEmpty(itemViewModel.mItemOf.get().brokerage)
                itemViewModelMItemOfBrokerageEmpty = TextUtils.isEmpty(itemViewModelMItemOfBrokerage);
                // The bits set on the local dirtyFlags in these branches are not read again in
                // this pass.
                if(itemViewModelMItemOfIsPremier) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(itemViewModelMItemOfStickEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(itemViewModelMItemOfBrokerageEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // An empty or null brokerage hides the whole brokerage row (GONE, so it takes no
                // space). Otherwise the row is shown with the brokerage text.
                itemViewModelMItemOfBrokerageGONEVISIBLE = ((itemViewModelMItemOfBrokerageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Only isPremierAccount equal to 1 shows the premier icon. For example, 0 or 2
                // give GONE, and so does a null item, which leaves the value at 0.
                itemViewModelMItemOfPremierVISIBLEGONE = ((itemViewModelMItemOfIsPremier) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // An empty or null stick hides mboundView14 and its text, mboundView15.
                itemViewModelMItemOfStickGONEVISIBLE = ((itemViewModelMItemOfStickEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x16 covers a full rebind, a new view model, or a new rank value.
            if ((dirtyFlags & 0x16L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.rank
                    itemViewModelRank = itemViewModel.rank;
                }
                // Slot 1 follows the current model's rank observable, or holds null when the model
                // is null.
                updateRegistration(1, itemViewModelRank);

                if (itemViewModelRank != null) {
                    // read itemViewModel.rank.get()
                    itemViewModelRankGet = itemViewModelRank.get();
                }

                // read itemViewModel.rank.get() == 1
                itemViewModelRankIsFirst = (itemViewModelRankGet) == (1);
                // Example: rank 3 gives "3" with the first-place icon GONE, and rank 1 gives "1"
                // with it VISIBLE. A missing rank observable leaves 0, so the text is "0" and the
                // icon is GONE.
                itemViewModelRankString = String.valueOf(itemViewModelRankGet);
                if(itemViewModelRankIsFirst) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                itemViewModelRankFirstVISIBLEGONE = ((itemViewModelRankIsFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The same 0x15 mask as the item reads, so these views change only when the item values
        // were recomputed.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapterUtil.houseAgentList(this.houseAgentTagsFl, itemViewModelMItemOfTags);
            this.itemBrokerageLl.setVisibility(itemViewModelMItemOfBrokerageGONEVISIBLE);
            TextViewBindingAdapter.setText(this.itemCompanyNameTv, itemViewModelMItemOfCompanyName);
            // The row background is chosen from the isSelf integer, which is 0 when no item is
            // present.
            BindingAdapterUtil.setBgColor(this.mboundView0, itemViewModelMItemOfIsSelf);
            // The price was unboxed with DynamicUtil.safeUnbox, so a null price reaches makeText
            // as 0.0.
            BindingAdapterUtil.makeText(this.mboundView11, itemViewModelMItemOfPriceUnboxed);
            this.mboundView14.setVisibility(itemViewModelMItemOfStickGONEVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView15, itemViewModelMItemOfStick);
            CustomDataBindingUtils.loadImage(this.mboundView2, itemViewModelMItemOfAgentUrl, itemViewModelDefaultId);
            TextViewBindingAdapter.setText(this.mboundView4, itemViewModelMItemOfAgentName);
            this.mboundView5.setVisibility(itemViewModelMItemOfPremierVISIBLEGONE);
            BindingAdapterUtil.setCreditTag(this.mboundView6, itemViewModelMItemOfLevel);
            TextViewBindingAdapter.setText(this.mboundView9, itemViewModelMItemOfBrokerage);
        }
        // These adapters receive the whole view model, which may be null. They run only on a full
        // rebind or a new model (0x14), not when only mItemOf or rank changes.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapterUtil.setPriceLayoutVisibility(this.mboundView10, itemViewModel);
            BindingAdapterUtil.setReportVisibility(this.mboundView12, itemViewModel);
        }
        // The same mCallback79 instance stays valid for the binding's lifetime, so it is attached
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView12.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.mboundView3.setVisibility(itemViewModelRankFirstVISIBLEGONE);
            TextViewBindingAdapter.setText(this.rankTv, itemViewModelRankString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemViewModel
        EsfHouseAgentListItemVm itemViewModel = mItemViewModel;
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;
        // itemEvent
        EsfHouseAgentListItemEvent itemEvent = mItemEvent;

        itemEventJavaLangObjectNull = (itemEvent) != (null);
        if (itemEventJavaLangObjectNull) {
            itemEvent.onClick(callbackArg_0, itemViewModel);
        }
    }
    @NonNull
    public static EsfItemHouseAgentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseAgentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, optionally attaching
        // it to root.
        return (EsfItemHouseAgentListBinding)DataBindingUtil.<EsfItemHouseAgentListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_item_house_agent_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemHouseAgentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseAgentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the result to bind, so the tag check below
        // applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_item_house_agent_list, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemHouseAgentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseAgentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding marker tag. Any other view, including one with
        // no tag, throws before a binding is built.
        if (!"layout/esf_item_house_agent_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemHouseAgentListBinding(bindingComponent, view);
    }
}
