/*
 * Binds a property-listing form layout to an EsfAddHouseVo and an edit-mode flag, and keeps the
 * form's widgets in step with that object. The constructor collects the layout's views into fields
 * and marks everything dirty. The setters and change callbacks each set one bit in a shared dirty
 * mask and schedule a rebind. executeBindings later takes and clears that mask, reads only the
 * affected properties, and writes them to the matching widgets. The static inflate and bind
 * methods are the ways to obtain an instance; bind rejects a view that does not carry this
 * layout's root tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.ClearEditText;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;

/**
 * Holds one field per captured view, plus the two bound variables and a 64-bit dirty mask that
 * every setter and callback shares under the instance lock.
 */
public class EsfActivityPublishHouseDetailV2Binding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings is given null for included-layout data.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to binding slots for views that have an id but no binding expression; the
     * static block fills slots 20 to 37.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The public view fields are filled once in the constructor from the mapBindings array and
     * never reassigned; slot numbers 0 to 19 come from layout tags and 20 to 37 from
     * sViewsWithIds.
     */
    @NonNull
    public final EsfWidgetRedPaddingButton btPublishStep2;
    @NonNull
    public final NestedScrollView esfMainNoEmptyV;
    @NonNull
    public final LinearLayout esfPublishHouseDetailDescribeLl;
    @NonNull
    public final LinearLayout esfPublishHouseDetailPriceLl;
    @NonNull
    public final EditText etArea;
    @NonNull
    public final EditText etDescribe;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final EsfLinearlayoutItemView itemBuildingYear;
    @NonNull
    public final EsfLinearlayoutItemView itemChanQuan;
    @NonNull
    public final EsfLinearlayoutItemView itemChanZhen;
    @NonNull
    public final EsfLinearlayoutItemView2 itemHasElevator;
    @NonNull
    public final EsfLinearlayoutItemView2 itemHasHeating;
    @NonNull
    public final EsfLinearlayoutItemView2 itemHasParkingLot;
    @NonNull
    public final EsfLinearlayoutItemView2 itemHasTenant;
    @NonNull
    public final EsfLinearlayoutItemView itemHeading;
    @NonNull
    public final EsfLinearlayoutItemView itemHouseType;
    @NonNull
    public final EsfLinearlayoutItemView itemHouseUsage;
    @NonNull
    public final EsfLinearlayoutItemView itemHuxing;
    @NonNull
    public final EsfLinearlayoutItemView2 itemIsOnlyHouse;
    @NonNull
    public final EsfLinearlayoutItemView2 itemIsSouth;
    @NonNull
    public final EsfLinearlayoutItemView itemZhuangXiu;
    @NonNull
    public final ImageView ivLeftButton;
    @NonNull
    public final ImageView ivRightButton;
    @NonNull
    public final LinearLayout llCenter;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final LinearLayout llT;
    @NonNull
    public final LinearLayout llTitle;
    /**
     * Observed object whose property changes reach onFieldChange through local field slot 0, which
     * setSellVo registers.
     */
    @Nullable
    private EsfAddHouseVo mSellVo;
    /**
     * Edit-mode flag that drives the visibility of the price, description, title and mboundView19
     * containers.
     */
    @Nullable
    private boolean mIsEdit;
    /**
     * Root LinearLayout of the layout, slot 0, kept only so its binding tag is cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Container in slot 19 whose visibility follows isEdit along with three other layouts.
     */
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    public final RelativeLayout rlSearchContent;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView tvCenterTitle;
    @NonNull
    public final TextView tvLeftText;
    @NonNull
    public final TextView tvRightText;
    @NonNull
    public final TextView tvWordsLeft;
    /**
     * Bit 0x1 marks sellVo (replaced or all fields), 0x2 marks isEdit, 0x4 to 0x10000 mark single
     * sellVo properties, and 0x20000 marks a full rebind. Starting at -1 sets every bit until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers continue after the 20 tagged views (0 to 19), which is why the constructor
        // passes 38 as the total count.
        sViewsWithIds.put(R.id.rl_search_content, 20);
        sViewsWithIds.put(R.id.ll_t, 21);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_left, 22);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_left_text, 23);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.iv_left_button, 24);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_center, 25);
        sViewsWithIds.put(com.quavanor.house.tools.R.id.ll_edit, 26);
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.et_search, 27);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_center_title, 28);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_right, 29);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.iv_right_button, 30);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_right_text, 31);
        sViewsWithIds.put(R.id.esf_main_no_empty_v, 32);
        sViewsWithIds.put(R.id.textView10, 33);
        sViewsWithIds.put(R.id.et_area, 34);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.et_describe, 35);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_words_left, 36);
        sViewsWithIds.put(R.id.bt_publish_step2, 37);
    }

    /**
     * Expects root to be the inflated root of this layout with its binding tags still in place;
     * bind checks the root tag before calling this.
     */
    public EsfActivityPublishHouseDetailV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 reserves one observable slot, which setSellVo uses as local field id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and returns a 38-entry array indexed by slot, so
        // each cast below relies on the layout putting that widget type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.btPublishStep2 = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[37];
        this.esfMainNoEmptyV = (android.support.v4.widget.NestedScrollView) bindings[32];
        this.esfPublishHouseDetailDescribeLl = (android.widget.LinearLayout) bindings[18];
        // Tagged views have their binding tags cleared after capture so the tags play no further
        // part once the views are mapped.
        this.esfPublishHouseDetailDescribeLl.setTag(null);
        this.esfPublishHouseDetailPriceLl = (android.widget.LinearLayout) bindings[2];
        this.esfPublishHouseDetailPriceLl.setTag(null);
        this.etArea = (EditText) bindings[34];
        this.etDescribe = (EditText) bindings[35];
        this.etPrice = (EditText) bindings[3];
        this.etPrice.setTag(null);
        this.etSearch = (com.prinonia.mobile.esfagent.widget.ClearEditText) bindings[27];
        this.itemBuildingYear = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[9];
        this.itemBuildingYear.setTag(null);
        this.itemChanQuan = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[8];
        this.itemChanQuan.setTag(null);
        this.itemChanZhen = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[6];
        this.itemChanZhen.setTag(null);
        this.itemHasElevator = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2) bindings[16];
        this.itemHasElevator.setTag(null);
        this.itemHasHeating = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2) bindings[17];
        this.itemHasHeating.setTag(null);
        this.itemHasParkingLot = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2) bindings[14];
        this.itemHasParkingLot.setTag(null);
        this.itemHasTenant = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2) bindings[15];
        this.itemHasTenant.setTag(null);
        this.itemHeading = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[5];
        this.itemHeading.setTag(null);
        this.itemHouseType = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[7];
        this.itemHouseType.setTag(null);
        this.itemHouseUsage = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[11];
        this.itemHouseUsage.setTag(null);
        this.itemHuxing = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[4];
        this.itemHuxing.setTag(null);
        this.itemIsOnlyHouse = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2) bindings[12];
        this.itemIsOnlyHouse.setTag(null);
        this.itemIsSouth = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2) bindings[13];
        this.itemIsSouth.setTag(null);
        this.itemZhuangXiu = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView) bindings[10];
        this.itemZhuangXiu.setTag(null);
        this.ivLeftButton = (ImageView) bindings[24];
        this.ivRightButton = (ImageView) bindings[30];
        this.llCenter = (LinearLayout) bindings[25];
        this.llEdit = (LinearLayout) bindings[26];
        this.llLeft = (LinearLayout) bindings[22];
        this.llRight = (LinearLayout) bindings[29];
        this.llT = (LinearLayout) bindings[21];
        this.llTitle = (android.widget.LinearLayout) bindings[1];
        this.llTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.rlSearchContent = (RelativeLayout) bindings[20];
        this.textView10 = (TextView) bindings[33];
        this.tvCenterTitle = (TextView) bindings[28];
        this.tvLeftText = (TextView) bindings[23];
        this.tvRightText = (TextView) bindings[31];
        this.tvWordsLeft = (TextView) bindings[36];
        // Tags the root with this binding so the root view can be used to look the binding up
        // later.
        setRootTag(root);
        // Sets only the full-rebind bit and schedules a pass, so the first executeBindings fills
        // every widget even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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

    /**
     * Dispatches by variable id; 590 and 326 are the same ids that the two setters pass to
     * notifyPropertyChanged. Any other id leaves the binding unchanged and returns false, so
     * callers can tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (590 == variableId) {
            setSellVo((EsfAddHouseVo) variable);
        }
        else if (326 == variableId) {
            // The Boolean is unboxed on its way into setIsEdit, which takes a primitive boolean.
            setIsEdit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed; executeBindings then reads no properties and passes nulls to the
     * text and toggle widgets, while the price field is cleared.
     */
    public void setSellVo(@Nullable EsfAddHouseVo SellVo) {
        // Registering under slot 0 before the field is stored ties later property notifications
        // from this object to onChangeSellVo.
        updateRegistration(0, SellVo);
        this.mSellVo = SellVo;
        synchronized(this) {
            // Bit 0x1 is part of every sellVo mask in executeBindings, so a new object refreshes
            // all fourteen sellVo-backed widgets but not the edit-mode visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(590);
        super.requestRebind();
    }
    @Nullable
    public EsfAddHouseVo getSellVo() {
        return mSellVo;
    }
    public void setIsEdit(boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized(this) {
            // Bit 0x2 only triggers the visibility step; 0x3fffd leaves this bit out, so an isEdit
            // change alone skips every sellVo read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    public boolean getIsEdit() {
        return mIsEdit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSellVo((EsfAddHouseVo) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id sent by the observed object into one dirty bit and returns true so
     * that a rebind is scheduled. Field id 0 means the whole object changed and maps to 0x1. Any
     * id not listed returns false, so that property change causes no rebind.
     */
    private boolean onChangeSellVo(EsfAddHouseVo SellVo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 512) {
            // price
            synchronized(this) {
                    // Bit 0x4 feeds only the price step, where 0x20005 also covers a new object
                    // and a full rebind.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 390) {
            // mHuXing
            synchronized(this) {
                    // Each property bit below is tested together with 0x1 and 0x20000 in
                    // executeBindings, so one property change rereads only its own getter.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 387) {
            // mChaoXiang
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 386) {
            // mChanZhen
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 285) {
            // houseType
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 385) {
            // mChanQuanNianXian
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 62) {
            // buildingYear
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 392) {
            // mZhuangXiuQingKuang
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 519) {
            // propertyType
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 332) {
            // isOnlyHouse
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 333) {
            // isSouth
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 248) {
            // hasParkingLot
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 249) {
            // hasTenant
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 244) {
            // hasElevator
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 245) {
            // hasHeating
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass scheduled by requestRebind. Each sellVo getter is called only when
     * its own bit, 0x1 or 0x20000 is set. Each widget is then written under the same mask that
     * guarded the read, so untouched widgets keep their state, including text typed by the user.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock so that changes arriving during this pass
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once so the whole pass works on one consistent pair, even if a
        // setter runs meanwhile.
        EsfAddHouseVo sellVo = mSellVo;
        boolean isEdit = mIsEdit;
        double sellVoPriceDouble = 0;
        boolean sellVoPricePositive = false;
        int isEditVisibility = 0;
        String sellVoBuildingYear = null;
        String sellVoMChanQuanNianXian = null;
        String sellVoMChanZhen = null;
        Boolean sellVoHasElevator = null;
        Boolean sellVoHasParkingLot = null;
        Boolean sellVoHasTenant = null;
        Boolean sellVoIsSouth = null;
        Boolean sellVoIsOnlyHouse = null;
        Boolean sellVoHasHeating = null;
        String sellVoMChaoXiang = null;
        String sellVoHouseType = null;
        String sellVoPropertyType = null;
        String sellVoMHuXing = null;
        String sellVoMZhuangXiuQingKuang = null;

        // 0x3fffd is every bit up to 0x20000 except 0x2, so a pass triggered only by isEdit skips
        // this whole read block.
        if ((dirtyFlags & 0x3fffdL) != 0) {
            // 0x28001 is elevator bit 0x8000, object bit 0x1 and full bit 0x20000; each later mask
            // follows the same pattern with its own property bit.
            if ((dirtyFlags & 0x28001L) != 0) {
                if (sellVo != null) {
                    // read sellVo.hasElevator
                    sellVoHasElevator = sellVo.getHasElevator();
                }
                // The bits ORed into the local copy here and in the similar branches below mark
                // which branch was taken; none of the widget writes test these high bits.
                if (sellVoHasElevator == null) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

            if ((dirtyFlags & 0x22001L) != 0) {
                if (sellVo != null) {
                    // read sellVo.hasParkingLot
                    sellVoHasParkingLot = sellVo.getHasParkingLot();
                }
                if (sellVoHasParkingLot == null) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            if ((dirtyFlags & 0x24001L) != 0) {
                if (sellVo != null) {
                    // read sellVo.hasTenant
                    sellVoHasTenant = sellVo.getHasTenant();
                }
                if (sellVoHasTenant == null) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            if ((dirtyFlags & 0x20201L) != 0) {
                if (sellVo != null) {
                    // read sellVo.mZhuangXiuQingKuang
                    sellVoMZhuangXiuQingKuang = sellVo.getMZhuangXiuQingKuang();
                }
            }

            if ((dirtyFlags & 0x20081L) != 0) {
                if (sellVo != null) {
                    // read sellVo.mChanQuanNianXian
                    sellVoMChanQuanNianXian = sellVo.getMChanQuanNianXian();
                }
            }

            if ((dirtyFlags & 0x21001L) != 0) {
                if (sellVo != null) {
                    // read sellVo.isSouth
                    sellVoIsSouth = sellVo.getIsSouth();
                }
                if (sellVoIsSouth == null) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

            if ((dirtyFlags & 0x20401L) != 0) {
                if (sellVo != null) {
                    // read sellVo.propertyType
                    sellVoPropertyType = sellVo.getPropertyType();
                }
            }

            if ((dirtyFlags & 0x20021L) != 0) {
                if (sellVo != null) {
                    // read sellVo.mChanZhen
                    sellVoMChanZhen = sellVo.getMChanZhen();
                }
            }

            // 0x20005 is price bit 0x4 plus object and full bits; a null sellVo or a null price
            // both unbox to 0 through safeUnbox.
            if ((dirtyFlags & 0x20005L) != 0) {
                // read sellVo.price, 0 when absent
                sellVoPriceDouble = DynamicUtil.safeUnbox(sellVo != null ? sellVo.getPrice() : null);
                // Zero and negative prices both count as absent, so price 0 clears the field
                // instead of showing a number.
                sellVoPricePositive = sellVoPriceDouble > 0.0;
                if (sellVoPricePositive) {
                        // Bit 0x80000 on the local copy is what lets the priceString step below do
                        // the formatting; a non-positive price sets 0x40000 instead and no string
                        // is built.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            if ((dirtyFlags & 0x20011L) != 0) {
                if (sellVo != null) {
                    // read sellVo.mChaoXiang
                    sellVoMChaoXiang = sellVo.getMChaoXiang();
                }
            }

            if ((dirtyFlags & 0x20801L) != 0) {
                if (sellVo != null) {
                    // read sellVo.isOnlyHouse
                    sellVoIsOnlyHouse = sellVo.getIsOnlyHouse();
                }
                if (sellVoIsOnlyHouse == null) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            if ((dirtyFlags & 0x20101L) != 0) {
                if (sellVo != null) {
                    // read sellVo.buildingYear
                    sellVoBuildingYear = sellVo.getBuildingYear();
                }
            }

            if ((dirtyFlags & 0x20009L) != 0) {
                if (sellVo != null) {
                    // read sellVo.mHuXing
                    sellVoMHuXing = sellVo.getMHuXing();
                }
            }

            if ((dirtyFlags & 0x30001L) != 0) {
                if (sellVo != null) {
                    // read sellVo.hasHeating
                    sellVoHasHeating = sellVo.getHasHeating();
                }
                if (sellVoHasHeating == null) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

            if ((dirtyFlags & 0x20041L) != 0) {
                if (sellVo != null) {
                    // read sellVo.houseType
                    sellVoHouseType = sellVo.getHouseType();
                }
            }
        }

        // Runs for an isEdit change or a full rebind; a sellVo change alone does not touch the
        // visibility.
        if ((dirtyFlags & 0x20002L) != 0) {
            if (isEdit) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
            // isEdit ? View.GONE : View.VISIBLE
            if (isEdit) {
                // 8 is View.GONE and the initial 0 is View.VISIBLE, so edit mode hides the four
                // containers and view mode shows them.
                isEditVisibility = 8;
            }
        }

        // Formats only when the price is positive, for example 120.0 becomes String.valueOf
        // "120.0" and is passed through AndroidUtils.subZeroAndDot; otherwise the result is null.
        String priceString = (dirtyFlags & 0x80000L) != 0 ? AndroidUtils.subZeroAndDot(String.valueOf(sellVoPriceDouble)) : null;
        // only a positive price is shown
        String priceText = (dirtyFlags & 0x20005L) != 0 && sellVoPricePositive ? priceString : null;

        if ((dirtyFlags & 0x20002L) != 0) {
            // The same visibility value is applied to all four containers, so they are always
            // shown or hidden together.
            this.esfPublishHouseDetailDescribeLl.setVisibility(isEditVisibility);
            this.esfPublishHouseDetailPriceLl.setVisibility(isEditVisibility);
            this.llTitle.setVisibility(isEditVisibility);
            this.mboundView19.setVisibility(isEditVisibility);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            // Writes through TextViewBindingAdapter; a null priceText clears the EditText, which
            // happens for a missing, zero or negative price.
            TextViewBindingAdapter.setText(this.etPrice, priceText);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            // EsfLinearlayoutItemView.setChooseText receives the raw string, null included, when
            // sellVo or the property is missing.
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.itemBuildingYear, sellVoBuildingYear);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.itemChanQuan, sellVoMChanQuanNianXian);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.itemChanZhen, sellVoMChanZhen);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            // EsfLinearlayoutItemView2.setPostive receives the boxed Boolean, so null is passed
            // through when the value is absent.
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2.setPostive(this.itemHasElevator, sellVoHasElevator);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2.setPostive(this.itemHasHeating, sellVoHasHeating);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2.setPostive(this.itemHasParkingLot, sellVoHasParkingLot);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2.setPostive(this.itemHasTenant, sellVoHasTenant);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.itemHeading, sellVoMChaoXiang);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.itemHouseType, sellVoHouseType);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.itemHouseUsage, sellVoPropertyType);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.itemHuxing, sellVoMHuXing);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2.setPostive(this.itemIsOnlyHouse, sellVoIsOnlyHouse);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2.setPostive(this.itemIsSouth, sellVoIsSouth);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.setChooseText(this.itemZhuangXiu, sellVoMZhuangXiuQingKuang);
        }
    }
    @NonNull
    public static EsfActivityPublishHouseDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishHouseDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfActivityPublishHouseDetailV2Binding)DataBindingUtil.<EsfActivityPublishHouseDetailV2Binding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_detail_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityPublishHouseDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishHouseDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_detail_v2, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityPublishHouseDetailV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishHouseDetailV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is read here before the constructor clears binding tags, so a view already bound
        // by another binding fails this check.
        if (!"layout/esf_activity_publish_house_detail_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityPublishHouseDetailV2Binding(bindingComponent, view);
    }
}
