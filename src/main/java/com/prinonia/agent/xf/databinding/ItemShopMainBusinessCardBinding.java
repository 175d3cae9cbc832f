/*
 * Binds a shop business-card layout to a ShopMainBusinessCardVM and a ShopMainBusinessCardEvent
 * handler. Setters and observable-change callbacks record each changed input as a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits. It
 * reads only the view-model fields whose own bit, the view-model bit or the full-invalidate bit is
 * set, re-registers observers on them, and pushes derived text, visibility, images, margin and
 * color onto the cached views. Two click listeners route back through _internalCallbackOnClick to
 * the event handler with the current view model, and the static inflate and bind factories build
 * instances from the item_shop_main_business_card layout.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;

import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.event.ShopMainBusinessCardEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainBusinessCardVM;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.DataPercentageView;

/**
 * Implementing the callback Listener lets the two OnClickListener instances created in the
 * constructor, with source ids 1 and 2, call back into _internalCallbackOnClick on this binding.
 */
public class ItemShopMainBusinessCardBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the only view located by resource id rather than by tag; its value 15 is that view's
     * slot in the bindings array built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Built once per class load and shared by every instance, since it only describes the
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 15);
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView isOpen;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final CardView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final DataPercentageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Filled from slot 5 of the bindings array and given the agent portrait in executeBindings.
     */
    @NonNull
    public final CircleImageView photo;
    /**
     * Click source id 2; attached to mboundView11 and dispatched to itemEvent.onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Click source id 1; attached to mboundView4 and dispatched to itemEvent.gotoProfile.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Read only when a click arrives, never while rendering, so changing it does not need any view
     * to be refreshed.
     */
    private ShopMainBusinessCardEvent mItemEvent;
    private ShopMainBusinessCardVM mViewModel;

    /**
     * One bit per input as listed in the flag mapping at the end of the class; starts at all bits
     * set until the constructor's invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ItemShopMainBusinessCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 10);
        // 16 slots: indices 0 to 14 come from the layout's tagged views and index 15 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[15];
        this.isOpen = (TextView) bindings[12];
        // Clearing the tag after lookup removes the marker mapBindings used to find the view; the
        // same pattern repeats for every tagged view below.
        this.isOpen.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (DataPercentageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The photo view sits in slot 5, between mboundView4 and mboundView6.
        this.photo = (CircleImageView) bindings[5];
        this.photo.setTag(null);
        // Associates the root view with this binding so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass; until it runs, the views show only their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 12 is part of every section mask in
                // executeBindings, so it alone forces every view to refresh, and dropping the
                // other pending bits loses nothing that is rendered.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the itemEvent bit 0x400, even though
            // executeBindings renders nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (338 == variableId) {
            setItemEvent((ShopMainBusinessCardEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((ShopMainBusinessCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 lies outside the 0x1bff render mask, so the resulting rebind only clears the flag;
     * the new handler takes effect at the next click.
     */
    public void setItemEvent(@Nullable ShopMainBusinessCardEvent ItemEvent) {
        this.mItemEvent = ItemEvent;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Nullable
    public ShopMainBusinessCardEvent getItemEvent() {
        return mItemEvent;
    }

    /**
     * Bit 0x800 is in every section mask, so all view-model-derived views refresh and every
     * observer slot moves to the new model's fields; a null model makes every value fall back to
     * false, 0 or null.
     */
    public void setViewModel(@Nullable ShopMainBusinessCardVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public ShopMainBusinessCardVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOpen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMarginTop((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelHoldCell((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBackgroundImage((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelKnowDetailVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMyStoreAgentVo((ObservableField<MyStoreAgentVo>) object, fieldId);
            case 6 :
                return onChangeViewModelDataPercentVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCardVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelCreditRank((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelBackgroundColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable's whole value changed; any other property id is ignored and
     * returns false, so no rebind follows.
     */
    private boolean onChangeViewModelIsOpen(ObservableBoolean ViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers: fieldId 0 sets bit 0x2, which only the marginTop section
     * (mask 0x1802) reacts to.
     */
    private boolean onChangeViewModelMarginTop(ObservableInt ViewModelMarginTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the holdCell text on mboundView13.
     */
    private boolean onChangeViewModelHoldCell(ObservableField<String> ViewModelHoldCell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the background image of mboundView1.
     */
    private boolean onChangeViewModelBackgroundImage(ObservableInt ViewModelBackgroundImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the visibility of mboundView14.
     */
    private boolean onChangeViewModelKnowDetailVisible(ObservableBoolean ViewModelKnowDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers all six values derived from the agent object; changes to its nested objects
     * arrive here only if the ObservableField itself is set.
     */
    private boolean onChangeViewModelMyStoreAgentVo(ObservableField<MyStoreAgentVo> ViewModelMyStoreAgentVo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the visibility of the percentage view mboundView7.
     */
    private boolean onChangeViewModelDataPercentVisible(ObservableBoolean ViewModelDataPercentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the visibility of mboundView11.
     */
    private boolean onChangeViewModelCardVisible(ObservableBoolean ViewModelCardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only the image of mboundView8.
     */
    private boolean onChangeViewModelCreditRank(ObservableInt ViewModelCreditRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the root view's background color.
     */
    private boolean onChangeViewModelBackgroundColor(ObservableInt ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while binding sets a fresh
        // bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.agent.xf.shop.event.ShopMainBusinessCardEvent itemEvent = mItemEvent;
        // These defaults are what the views receive when the view model or a nested object is
        // null, e.g. no view model gives null texts, 0 colors and false flags.
        com.prinonia.agent.xf.shop.entity.MyStoreAgentVo viewModelMyStoreAgentVo = null;
        android.databinding.ObservableBoolean viewModelIsOpen = null;
        boolean viewModelIsOpenBooleanGetValue = false;
        android.databinding.ObservableBoolean viewModelKnowDetailVisible = null;
        boolean viewModelKnowDetailVisibleBooleanGetValue = false;
        com.prinonia.agent.xf.shop.entity.AgentProfileVo agentProfile = null;
        android.databinding.ObservableField<java.lang.String> viewModelHoldCell = null;
        java.lang.String viewModelHoldCellGet = null;
        android.databinding.ObservableBoolean viewModelDataPercentVisible = null;
        boolean viewModelDataPercentVisibleBooleanGetValue = false;
        android.databinding.ObservableBoolean viewModelCardVisible = null;
        boolean viewModelCardVisibleBooleanGetValue = false;
        java.lang.Long creditValue = null;
        long creditValueUnboxed = 0;
        java.lang.String creditValueText = null;
        android.databinding.ObservableInt viewModelCreditRank = null;
        java.lang.String agentProfileAgentName = null;
        java.lang.String agentProfilePortrait = null;
        java.lang.String agentProfileCompanyName = null;
        java.lang.String textViewAndroidStringAgentReal = null;
        android.databinding.ObservableField<com.prinonia.agent.xf.shop.entity.MyStoreAgentVo> viewModelMyStoreAgentVo1 = null;
        java.lang.Integer privateCardIsOpen = null;
        int viewModelMyStoreAgentVoPrivateCardRespIsOpen = 0;
        boolean viewModelMyStoreAgentVoPrivateCardRespIsOpen1 = false;
        int viewModelIsOpenViewGONEViewVISIBLE = 0;
        int viewModelIsOpenViewVISIBLEViewGONE = 0;
        int viewModelCreditRankInt0 = 0;
        android.databinding.ObservableInt viewModelBackgroundImage1 = null;
        int viewModelBackgroundImage = 0;
        int viewModelCardVisibleViewINVISIBLEImageViewGONE = 0;
        int viewModelDataPercentVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelKnowDetailVisibleViewVISIBLEViewGONE = 0;
        com.prinonia.agent.xf.shop.entity.AgentCreditVo agentCreditResponse = null;
        double agentProfileInformationIntegrity = 0;
        android.databinding.ObservableInt viewModelBackgroundColor1 = null;
        int viewModelBackgroundColor = 0;
        android.databinding.ObservableInt viewModelMarginTop1 = null;
        int viewModelMarginTop = 0;
        com.prinonia.agent.xf.shop.viewmodel.ShopMainBusinessCardVM viewModel = mViewModel;
        com.prinonia.agent.xf.shop.entity.PrivateCardVo privateCardResp = null;
        java.lang.String textViewAndroidTextCustomerMapImageImageAgentReal = null;

        // 0x1bff covers bits 0 to 9, 11 and 12 but not 0x400, so a change to itemEvent alone skips
        // every read.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Example: 0x1801 is 0x1000 (full invalidate) plus 0x800 (new view model) plus 0x1
            // (isOpen changed); any one of them reruns this section.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpen
                        viewModelIsOpen = viewModel.isOpen;
                    }
                    // Moves observer slot 0 onto the current isOpen observable, or onto null when
                    // there is no view model, so later changes reach onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, viewModelIsOpen);


                    if (viewModelIsOpen != null) {
                        // read viewModel.isOpen.get()
                        viewModelIsOpenBooleanGetValue = viewModelIsOpen.get();
                    }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelIsOpenBooleanGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isOpen.get() ? View.GONE : View.VISIBLE
                    viewModelIsOpenViewGONEViewVISIBLE = ((viewModelIsOpenBooleanGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isOpen.get() ? View.VISIBLE : View.GONE
                    viewModelIsOpenViewVISIBLEViewGONE = ((viewModelIsOpenBooleanGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With no view model the margin stays 0 and is still applied to the card below.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marginTop
                        viewModelMarginTop1 = viewModel.marginTop;
                    }
                    updateRegistration(1, viewModelMarginTop1);


                    if (viewModelMarginTop1 != null) {
                        // read viewModel.marginTop.get()
                        viewModelMarginTop = viewModelMarginTop1.get();
                    }
            }
            // The text stays null when either the view model or the observable's value is null.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.holdCell
                        viewModelHoldCell = viewModel.holdCell;
                    }
                    updateRegistration(2, viewModelHoldCell);


                    if (viewModelHoldCell != null) {
                        // read viewModel.holdCell.get()
                        viewModelHoldCellGet = viewModelHoldCell.get();
                    }
            }
            // The value is used as an image resource for mboundView1; 0 when the view model is
            // missing.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundImage
                        viewModelBackgroundImage1 = viewModel.backgroundImage;
                    }
                    updateRegistration(3, viewModelBackgroundImage1);


                    if (viewModelBackgroundImage1 != null) {
                        // read viewModel.backgroundImage.get()
                        viewModelBackgroundImage = viewModelBackgroundImage1.get();
                    }
            }
            // True shows mboundView14, false removes it from layout with GONE.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.knowDetailVisible
                        viewModelKnowDetailVisible = viewModel.knowDetailVisible;
                    }
                    updateRegistration(4, viewModelKnowDetailVisible);


                    if (viewModelKnowDetailVisible != null) {
                        // read viewModel.knowDetailVisible.get()
                        viewModelKnowDetailVisibleBooleanGetValue = viewModelKnowDetailVisible.get();
                    }
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelKnowDetailVisibleBooleanGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.knowDetailVisible.get() ? View.VISIBLE : View.GONE
                    viewModelKnowDetailVisibleViewVISIBLEViewGONE = ((viewModelKnowDetailVisibleBooleanGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the ObservableField is observed; the three nested objects read below are plain
            // getters, so changing them in place does not trigger a rebind.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myStoreAgentVo
                        viewModelMyStoreAgentVo1 = viewModel.myStoreAgentVo;
                    }
                    updateRegistration(5, viewModelMyStoreAgentVo1);


                    if (viewModelMyStoreAgentVo1 != null) {
                        // read viewModel.myStoreAgentVo.get()
                        viewModelMyStoreAgentVo = viewModelMyStoreAgentVo1.get();
                    }


                // Each nested object stays null when the agent object is null, and every later
                // read is null-guarded the same way.
                if (viewModelMyStoreAgentVo != null) {
                    // read viewModel.myStoreAgentVo.privateCardResp
                    privateCardResp = viewModelMyStoreAgentVo.getPrivateCardResp();
                    // read viewModel.myStoreAgentVo.agentProfile
                    agentProfile = viewModelMyStoreAgentVo.getAgentProfile();
                    // read viewModel.myStoreAgentVo.agentCreditResponse
                    agentCreditResponse = viewModelMyStoreAgentVo.getAgentCreditResponse();
                }


                if (privateCardResp != null) {
                        // read viewModel.myStoreAgentVo.privateCardResp.isOpen
                        privateCardIsOpen = privateCardResp.getIsOpen();
                }
                if (agentProfile != null) {
                        // read viewModel.myStoreAgentVo.agentProfile.agentName
                        agentProfileAgentName = agentProfile.getAgentName();
                        // read viewModel.myStoreAgentVo.agentProfile.portrait
                        agentProfilePortrait = agentProfile.getPortrait();
                        // read viewModel.myStoreAgentVo.agentProfile.companyName
                        agentProfileCompanyName = agentProfile.getCompanyName();
                        // read viewModel.myStoreAgentVo.agentProfile.informationIntegrity
                        agentProfileInformationIntegrity = agentProfile.getInformationIntegrity();
                }
                // creditValue may stay null here, and the unboxing step below turns that into 0.
                if (agentCreditResponse != null) {
                        // read viewModel.myStoreAgentVo.agentCreditResponse.creditValue
                        creditValue = agentCreditResponse.getCreditValue();
                }


                // null values unbox to 0
                viewModelMyStoreAgentVoPrivateCardRespIsOpen = DynamicUtil.safeUnbox(privateCardIsOpen);
                // Null unboxes to 0, so a missing credit value still renders as "0" followed by
                // the score suffix; e.g. 85 renders as "85" plus that suffix.
                creditValueUnboxed = DynamicUtil.safeUnbox(creditValue);


                // Only an isOpen value of exactly 1 picks the first label; null (unboxed to 0), 0
                // or 2 pick the second. The shop title concatenates agentName directly, so a
                // missing name yields the text "null" before the suffix.
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelMyStoreAgentVoPrivateCardRespIsOpen == 1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.myStoreAgentVo.privateCardResp.isOpen == 1
                viewModelMyStoreAgentVoPrivateCardRespIsOpen1 = (viewModelMyStoreAgentVoPrivateCardRespIsOpen == 1);
                // read viewModel.myStoreAgentVo.privateCardResp.isOpen == 1 ? "个人品牌·" : "开通网商卡加倍获客"
                textViewAndroidTextCustomerMapImageImageAgentReal = ((viewModelMyStoreAgentVoPrivateCardRespIsOpen1) ? ("个人品牌·") : ("开通网商卡加倍获客"));
                // read viewModel.myStoreAgentVo.agentProfile.agentName + "的网店"
                textViewAndroidStringAgentReal = agentProfileAgentName + "的网店";
                // read viewModel.myStoreAgentVo.agentCreditResponse.creditValue + "分"
                creditValueText = String.valueOf(creditValueUnboxed) + "分";
            }
            // False gives INVISIBLE rather than GONE, so the percentage view keeps its space in
            // the layout.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataPercentVisible
                        viewModelDataPercentVisible = viewModel.dataPercentVisible;
                    }
                    updateRegistration(6, viewModelDataPercentVisible);


                    if (viewModelDataPercentVisible != null) {
                        // read viewModel.dataPercentVisible.get()
                        viewModelDataPercentVisibleBooleanGetValue = viewModelDataPercentVisible.get();
                    }
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelDataPercentVisibleBooleanGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.dataPercentVisible.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelDataPercentVisibleViewVISIBLEViewINVISIBLE = ((viewModelDataPercentVisibleBooleanGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // True shows mboundView11; false gives INVISIBLE, so the card area keeps its space but
            // cannot be seen.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardVisible
                        viewModelCardVisible = viewModel.cardVisible;
                    }
                    updateRegistration(7, viewModelCardVisible);


                    if (viewModelCardVisible != null) {
                        // read viewModel.cardVisible.get()
                        viewModelCardVisibleBooleanGetValue = viewModelCardVisible.get();
                    }
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelCardVisibleBooleanGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.cardVisible.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelCardVisibleViewINVISIBLEImageViewGONE = ((viewModelCardVisibleBooleanGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The rank is passed on as an image resource for mboundView8; 0 when the view model is
            // missing.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creditRank
                        viewModelCreditRank = viewModel.creditRank;
                    }
                    updateRegistration(8, viewModelCreditRank);


                    if (viewModelCreditRank != null) {
                        // read viewModel.creditRank.get()
                        viewModelCreditRankInt0 = viewModelCreditRank.get();
                    }
            }
            // The color is applied to the root view; 0 when the view model is missing.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor1 = viewModel.backgroundColor;
                    }
                    updateRegistration(9, viewModelBackgroundColor1);


                    if (viewModelBackgroundColor1 != null) {
                        // read viewModel.backgroundColor.get()
                        viewModelBackgroundColor = viewModelBackgroundColor1.get();
                    }
            }
        }
        // All six agent-derived views share bit 0x20, so they are always written together from one
        // snapshot of the agent object.
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.isOpen, textViewAndroidTextCustomerMapImageImageAgentReal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, agentProfileCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, textViewAndroidStringAgentReal);
            // Integrity falls back to 0 when the profile is missing.
            this.mboundView7.setPercent(agentProfileInformationIntegrity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, creditValueText);
            // The portrait may be null here when the agent object or its profile is missing.
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.setPotrait(this.photo, agentProfilePortrait);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView0.setBackgroundColor(viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Applied under bit 0x8 while the visibility of the same view is applied under bit
            // 0x1, so the two update independently.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setSrc(this.mboundView1, viewModelBackgroundImage);
        }
        // isOpen true shows mboundView1 and hides mboundView2 with GONE; false does the reverse,
        // so exactly one of the two is shown.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView1.setVisibility(viewModelIsOpenViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelIsOpenViewGONEViewVISIBLE);
        }
        // Listeners never change, so they are attached only on a full invalidation (bit 12) and
        // not on each model change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView11.setOnClickListener(mCallback55);
            this.mboundView4.setOnClickListener(mCallback54);
        }
        // mboundView11 also carries click source 2; while INVISIBLE it is not displayed.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView11.setVisibility(viewModelCardVisibleViewINVISIBLEImageViewGONE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelHoldCellGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mboundView14.setVisibility(viewModelKnowDetailVisibleViewVISIBLEViewGONE);
        }
        // The margin is applied to the CardView through the shop binding adapter.
        if ((dirtyFlags & 0x1802L) != 0) {

            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.setMarginTop(this.mboundView3, viewModelMarginTop);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.mboundView7.setVisibility(viewModelDataPercentVisibleViewVISIBLEViewINVISIBLE);
        }
        // Updated only when the credit rank, the view model or the full-invalidate bit changed.
        if ((dirtyFlags & 0x1900L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setSrc(this.mboundView8, viewModelCreditRankInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemEvent != null
        boolean itemEventJavaLangObjectNull = false;
        // itemEvent
        com.prinonia.agent.xf.shop.event.ShopMainBusinessCardEvent itemEvent = mItemEvent;
        // viewModel
        com.prinonia.agent.xf.shop.viewmodel.ShopMainBusinessCardVM viewModel = mViewModel;



        // Source 1 comes from mboundView4 and calls gotoProfile; source 2 comes from mboundView11
        // and calls onClick. Both read the fields at click time, so the latest handler and view
        // model are used without a rebind; the view model passed on may be null.
        switch(sourceId) {
            case 1: {
                // itemEvent
                itemEventJavaLangObjectNull = (itemEvent) != (null);
                // With no handler set the click is ignored.
                if (itemEventJavaLangObjectNull) {





                    itemEvent.gotoProfile(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                // itemEvent
                itemEventJavaLangObjectNull = (itemEvent) != (null);
                // Same null guard as source 1.
                if (itemEventJavaLangObjectNull) {





                    itemEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component, then delegates to the overload below.
     */
    @NonNull
    public static ItemShopMainBusinessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainBusinessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding created for it.
        return (ItemShopMainBusinessCardBinding)DataBindingUtil.<ItemShopMainBusinessCardBinding>inflate(inflater, com.prinonia.agent.xf.R.layout.item_shop_main_business_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopMainBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainBusinessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then bound through bind, which validates the
        // root tag.
        return bind(inflater.inflate(com.prinonia.agent.xf.R.layout.item_shop_main_business_card, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopMainBusinessCardBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopMainBusinessCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the exact layout tag string this binding expects; any other view,
        // including one with no tag, throws a RuntimeException that quotes the tag found.
        if (!"layout/item_shop_main_business_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopMainBusinessCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isOpen
        flag 1 (0x2L): viewModel.marginTop
        flag 2 (0x4L): viewModel.holdCell
        flag 3 (0x8L): viewModel.backgroundImage
        flag 4 (0x10L): viewModel.knowDetailVisible
        flag 5 (0x20L): viewModel.myStoreAgentVo
        flag 6 (0x40L): viewModel.dataPercentVisible
        flag 7 (0x80L): viewModel.cardVisible
        flag 8 (0x100L): viewModel.creditRank
        flag 9 (0x200L): viewModel.backgroundColor
        flag 10 (0x400L): itemEvent
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end
    */
}
