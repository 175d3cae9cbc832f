/*
 * Connects one ZfPublishSuccessVm to a fixed set of views: it fills label rows, texts, a
 * back-button click listener, a bottom background and two visibilities from the view model's
 * getters. A change reaches the views in three steps: setSellVo or a property notification sets
 * bits in mDirtyFlags under the object lock, a rebind is requested, and executeBindings copies and
 * clears those bits and then updates only the views whose mask overlaps them. Bit 0x1 stands for
 * the whole view model, bits 0x2 to 0x4000 for single properties, and 0x8000 for a full refresh.
 * The static inflate and bind methods build instances, and bind rejects views without the expected
 * layout tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPublishSuccessVm;
import com.prinonia.mobile.esfagent.widget.EsfLabelTextView;

public class EsfActivityPublishRentalSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Of the 16 mapped views, only ll_content is looked up by its resource id; it goes into
        // slot 15, which the constructor reads into llContent.
        sViewsWithIds.put(R.id.ll_content, 15);
    }
    @NonNull
    public final TextView btToHouseDetail;
    @NonNull
    public final ImageView ivLeftButton;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final FrameLayout mFrameLayoutRoot;
    @NonNull
    private final EsfLabelTextView mLabelPayment;
    @NonNull
    private final TextView mButtonBottomText;
    @NonNull
    private final TextView mCellName;
    @NonNull
    private final EsfLabelTextView mHuXing;
    @NonNull
    private final EsfLabelTextView mArea;
    @NonNull
    private final EsfLabelTextView mOnFloor;
    @NonNull
    private final EsfLabelTextView mChaoXiang;
    @NonNull
    private final EsfLabelTextView mHostName;
    @NonNull
    private final EsfLabelTextView mHostPhone;
    @NonNull
    private final EsfLabelTextView mPrice;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final TextView tvRule;
    /**
     * Held only for the getters in executeBindings; when it is null, every text and listener is
     * bound as null and both visibilities become GONE.
     */
    @Nullable
    private ZfPublishSuccessVm mSellVo;

    public EsfActivityPublishRentalSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the only one used, by
        // updateRegistration in setSellVo and by onFieldChange.
        super(bindingComponent, root, 1);
        // Each slot in the returned array corresponds to one view: index 0 is the root
        // FrameLayout, and the fixed indexes below must match the layout's view order, or the
        // casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btToHouseDetail = (TextView) bindings[12];
        // The tag is reset once the view has been found; llContent is left alone because it was
        // found by id, not by tag.
        this.btToHouseDetail.setTag(null);
        this.ivLeftButton = (ImageView) bindings[1];
        this.ivLeftButton.setTag(null);
        this.llContent = (LinearLayout) bindings[15];
        this.mFrameLayoutRoot = (FrameLayout) bindings[0];
        this.mFrameLayoutRoot.setTag(null);
        this.mLabelPayment = (EsfLabelTextView) bindings[10];
        this.mLabelPayment.setTag(null);
        this.mButtonBottomText = (TextView) bindings[13];
        this.mButtonBottomText.setTag(null);
        this.mCellName = (TextView) bindings[2];
        this.mCellName.setTag(null);
        this.mHuXing = (EsfLabelTextView) bindings[3];
        this.mHuXing.setTag(null);
        this.mArea = (EsfLabelTextView) bindings[4];
        this.mArea.setTag(null);
        this.mOnFloor = (EsfLabelTextView) bindings[5];
        this.mOnFloor.setTag(null);
        this.mChaoXiang = (EsfLabelTextView) bindings[6];
        this.mChaoXiang.setTag(null);
        this.mHostName = (EsfLabelTextView) bindings[7];
        this.mHostName.setTag(null);
        this.mHostPhone = (EsfLabelTextView) bindings[8];
        this.mHostPhone.setTag(null);
        this.mPrice = (EsfLabelTextView) bindings[9];
        this.mPrice.setTag(null);
        this.rlBottom = (RelativeLayout) bindings[11];
        this.rlBottom.setTag(null);
        this.tvRule = (TextView) bindings[14];
        this.tvRule.setTag(null);
        setRootTag(root);
        // Without this first invalidation, nothing would be bound until the view model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, yet it loses nothing: every update mask below includes
                // 0x8000, so this one bit refreshes every bound view.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether a single-property bit or the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 590 is the same id that setSellVo passes to notifyPropertyChanged; for any other id this
        // returns false and changes nothing.
        if (590 == variableId) {
            setSellVo((ZfPublishSuccessVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSellVo(@Nullable ZfPublishSuccessVm SellVo) {
        // Registers the new view model in slot 0 before storing it, so its property notifications
        // come back through onFieldChange with localFieldId 0.
        updateRegistration(0, SellVo);
        this.mSellVo = SellVo;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so swapping the view model
            // re-reads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(590);
        super.requestRebind();
    }
    @Nullable
    public ZfPublishSuccessVm getSellVo() {
        return mSellVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeSellVo((ZfPublishSuccessVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSellVo(ZfPublishSuccessVm SellVo, int fieldId) {
        // Each property id maps to exactly one bit; returning true marks the binding dirty, and an
        // unknown id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 438) {
            // sellVo.onBackClickListener
            synchronized(this) {
                // Bit 0x2 is tested only by the 0x8003 mask, so this change only rebinds the
                // back-button listener.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 85) {
            // sellVo.cellName
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 390) {
            // sellVo.mHuXing
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // sellVo.area
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 447) {
            // sellVo.onFloor
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 387) {
            // sellVo.mChaoXiang
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 260) {
            // sellVo.hostName
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 261) {
            // sellVo.hostPhont
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 512) {
            // sellVo.price
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 684) {
            // sellVo.type
            synchronized(this) {
                // Bit 0x400 feeds two outputs, the bottom text's visibility and the bottom
                // background, through the 0x8401 mask.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // sellVo.buttonText
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 63) {
            // sellVo.buttonBottomText
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 571) {
            // sellVo.ruleText
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 680) {
            // sellVo.tvRuleVisivle
            synchronized(this) {
                // Bit 0x4000 only affects tvRule's visibility; the rule text has its own bit,
                // 0x2000.
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all getters in this pass use the same view model even if
        // setSellVo runs meanwhile.
        ZfPublishSuccessVm sellVo = mSellVo;
        String sellVoButtonText = null;
        View.OnClickListener sellVoOnBackClickListener = null;
        String sellVoPayment = null;
        String sellVoButtonBottomText = null;
        String sellVoCellName = null;
        String sellVoMHuXing = null;
        String sellVoArea = null;
        String sellVoOnFloor = null;
        String sellVoMChaoXiang = null;
        String sellVoHostName = null;
        String sellVoHostPhont = null;
        String sellVoPrice = null;
        String sellVoRuleText = null;
        int sellVoType = 0;
        boolean sellVoTypeNot2 = false;
        boolean sellVoTypeIs1 = false;
        boolean sellVoTvRuleVisivle = false;
        Drawable sellVoTypeBackground = null;
        int sellVoTypeVisibility = 0;
        int sellVoTvRuleVisibility = 0;

        // Every property and whole-model bit lies below 0x10000; when none is set, no getter runs
        // and every update below is skipped.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask combines the full-refresh bit, the whole-model bit and one property bit.
            // For example, a buttonText change sets 0x800, so 0x800 & 0x8801 is not zero and only
            // btToHouseDetail's text is re-read and set.
            if (((dirtyFlags & 0x8801L) != 0) && (sellVo != null)) {
                    // read sellVo.buttonText
                    sellVoButtonText = sellVo.getButtonText();
            }
            if (((dirtyFlags & 0x8003L) != 0) && (sellVo != null)) {
                    // read sellVo.onBackClickListener
                    sellVoOnBackClickListener = sellVo.getOnBackClickListener();
            }
            // The payment label has no property bit of its own, so it is refreshed only on a full
            // rebind or when the whole view model changes.
            if (((dirtyFlags & 0x8001L) != 0) && (sellVo != null)) {
                    // read sellVo.payment
                    sellVoPayment = sellVo.getPayment();
            }
            if (((dirtyFlags & 0x9001L) != 0) && (sellVo != null)) {
                    // read sellVo.buttonBottomText
                    sellVoButtonBottomText = sellVo.getButtonBottomText();
            }
            if ((dirtyFlags & 0x8401L) != 0) {

                    // If sellVo is null, type stays 0, so it counts as not 2 and not 1.
                    if (sellVo != null) {
                        // read sellVo.type
                        sellVoType = sellVo.getType();
                    }


                    // read sellVo.type != 2
                    sellVoTypeNot2 = sellVoType != 2;
                    // read sellVo.type == 1
                    sellVoTypeIs1 = sellVoType == 1;
                // These higher bits only mark the branch taken in the local copy; they are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0x8401L) != 0) {
                    if(sellVoTypeNot2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Worked cases: type 1 gives the radius_3 background with the bottom text VISIBLE,
                // type 2 gives radius_sp with GONE, and any other type, including 0 for a null
                // model, gives radius_3 with GONE.
                if((dirtyFlags & 0x8401L) != 0) {
                    if(sellVoTypeIs1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read sellVo.type != 2 ? esf_bt_red_shape_radius_3 : esf_bt_red_shape_radius_sp
                    sellVoTypeBackground = sellVoTypeNot2 ? getDrawableFromResource(rlBottom, com.prinonia.mobile.esfagent.R.drawable.esf_bt_red_shape_radius_3) : getDrawableFromResource(rlBottom, com.prinonia.mobile.esfagent.R.drawable.esf_bt_red_shape_radius_sp);
                    // read sellVo.type == 1 ? View.VISIBLE : View.GONE
                    sellVoTypeVisibility = sellVoTypeIs1 ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x8005L) != 0) && (sellVo != null)) {
                    // read sellVo.cellName
                    sellVoCellName = sellVo.getCellName();
            }
            if (((dirtyFlags & 0x8011L) != 0) && (sellVo != null)) {
                    // read sellVo.area
                    sellVoArea = sellVo.getArea();
            }
            // With a null view model the flag stays false, so tvRule is hidden.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.tvRuleVisivle
                        sellVoTvRuleVisivle = sellVo.isTvRuleVisivle();
                    }
                if((dirtyFlags & 0xc001L) != 0) {
                    if(sellVoTvRuleVisivle) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read sellVo.tvRuleVisivle ? View.VISIBLE : View.GONE
                    sellVoTvRuleVisibility = sellVoTvRuleVisivle ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x8201L) != 0) && (sellVo != null)) {
                    // read sellVo.price
                    sellVoPrice = sellVo.getPrice();
            }
            if (((dirtyFlags & 0x8009L) != 0) && (sellVo != null)) {
                    // read sellVo.mHuXing
                    sellVoMHuXing = sellVo.getmHuXing();
            }
            if (((dirtyFlags & 0x8101L) != 0) && (sellVo != null)) {
                    // read sellVo.hostPhont
                    sellVoHostPhont = sellVo.getHostPhont();
            }
            if (((dirtyFlags & 0x8021L) != 0) && (sellVo != null)) {
                    // read sellVo.onFloor
                    sellVoOnFloor = sellVo.getOnFloor();
            }
            if (((dirtyFlags & 0x8081L) != 0) && (sellVo != null)) {
                    // read sellVo.hostName
                    sellVoHostName = sellVo.getHostName();
            }
            if (((dirtyFlags & 0xa001L) != 0) && (sellVo != null)) {
                    // read sellVo.ruleText
                    sellVoRuleText = sellVo.getRuleText();
            }
            if (((dirtyFlags & 0x8041L) != 0) && (sellVo != null)) {
                    // read sellVo.mChaoXiang
                    sellVoMChaoXiang = sellVo.getmChaoXiang();
            }
        }
        // The update checks repeat the read masks exactly, so a view is updated only in passes
        // where its values were read; in other passes its local stays null and is not applied.
        if ((dirtyFlags & 0x8801L) != 0) {

            TextViewBindingAdapter.setText(this.btToHouseDetail, sellVoButtonText);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            this.ivLeftButton.setOnClickListener(sellVoOnBackClickListener);
        }
        // The label is written through EsfLabelTextView.setContent rather than the text adapter.
        if ((dirtyFlags & 0x8001L) != 0) {

            this.mLabelPayment.setContent(sellVoPayment);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            TextViewBindingAdapter.setText(this.mButtonBottomText, sellVoButtonBottomText);
        }
        // mButtonBottomText gets its visibility from type here and its text from bit 0x1000 above,
        // so each can change without the other.
        if ((dirtyFlags & 0x8401L) != 0) {

            this.mButtonBottomText.setVisibility(sellVoTypeVisibility);
            ViewBindingAdapter.setBackground(this.rlBottom, sellVoTypeBackground);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            TextViewBindingAdapter.setText(this.mCellName, sellVoCellName);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.mHuXing.setContent(sellVoMHuXing);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            this.mArea.setContent(sellVoArea);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.mOnFloor.setContent(sellVoOnFloor);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.mChaoXiang.setContent(sellVoMChaoXiang);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            this.mHostName.setContent(sellVoHostName);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            this.mHostPhone.setContent(sellVoHostPhont);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            this.mPrice.setContent(sellVoPrice);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            TextViewBindingAdapter.setText(this.tvRule, sellVoRuleText);
        }
        // The visibility is applied separately from the text, so a tvRuleVisivle change (0x4000)
        // leaves the rule text as it is.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.tvRule.setVisibility(sellVoTvRuleVisibility);
        }
    }
    // bit 15 (0x8000L) requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static EsfActivityPublishRentalSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishRentalSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil matches the inflated layout to this binding type; attachToRoot decides
        // whether the new view is added to root.
        return DataBindingUtil.<EsfActivityPublishRentalSuccessBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_publish_rental_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityPublishRentalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishRentalSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout-tag check below also
        // applies here.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_publish_rental_success, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityPublishRentalSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishRentalSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's marker is accepted; any other view, including
        // one with a null tag, throws before any view lookup starts.
        if (!"layout/esf_activity_publish_rental_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityPublishRentalSuccessBinding(bindingComponent, view);
    }
}
