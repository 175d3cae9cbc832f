/*
 * Binds an EsfAddHouseVo to the views of the publish-success layout: it looks up the layout's
 * views once, listens for property changes on the bound object, and copies its values into one
 * text view, eight label views and a button. Calling setSellVo or changing a property sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask matches. Bit 0x1 marks the whole object, bits 0x2 to 0x400
 * mark single properties, and 0x800 marks a full refresh, so every view mask contains 0x801.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class EsfActivityPublishHouseSuccessV2Binding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 11 to 13 of the bindings
        // array, so mapBindings can find them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_left_button, 11);
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.ll_content, 12);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.bt_add_pics, 13);
    }
    // views
    @NonNull
    public final android.widget.Button btAddPics;
    @NonNull
    public final android.widget.Button btToHouseDetail;
    @NonNull
    public final android.widget.ImageView ivLeftButton;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView2;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView3;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView4;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView5;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView6;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView7;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView8;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfLabelTextView mboundView9;
    // variables
    @Nullable
    private EsfAddHouseVo mSellVo;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * The 1 passed to super is the number of observable local fields; sellVo uses slot 0, which is
     * the slot used by updateRegistration and onFieldChange.
     */
    public EsfActivityPublishHouseSuccessV2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Builds a 14-entry array indexed 0 to 13, and each cast below must match the view type at
        // that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btAddPics = (android.widget.Button) bindings[13];
        this.btToHouseDetail = (android.widget.Button) bindings[10];
        // Clearing the tag removes the marker that mapBindings used to locate this bound view, so
        // the view's tag is free again for other uses.
        this.btToHouseDetail.setTag(null);
        this.ivLeftButton = (android.widget.ImageView) bindings[11];
        this.llContent = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.prinonia.mobile.esfagent.widget.EsfLabelTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before
        // setSellVo is called; with no sellVo the floor label then reads "0/0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any single-property bits, which loses
                // nothing because 0x800 appears in every refresh mask.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true whenever any bit is set, meaning a change has been recorded that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 590 is handled, and it is routed to setSellVo. Any other id returns
        // false so the caller can tell that this binding has no such variable.
        if (590 == variableId) {
            setSellVo((EsfAddHouseVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSellVo(@Nullable EsfAddHouseVo SellVo) {
        // Moves the change listener in slot 0 from the previous object to the new one, which makes
        // later property changes reach onFieldChange; passing null leaves nothing registered.
        updateRegistration(0, SellVo);
        this.mSellVo = SellVo;
        synchronized(this) {
            // Setting bit 0x1 alone refreshes every view, because each mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(590);
        super.requestRebind();
    }
    @Nullable
    public EsfAddHouseVo getSellVo() {
        return mSellVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; changes reported for any other slot are ignored and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSellVo((EsfAddHouseVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSellVo(EsfAddHouseVo SellVo, int fieldId) {
        // A field id of 0 means the whole object changed, so it is treated the same as calling
        // setSellVo again.
        if (fieldId == 0) {
            // whole object
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 390) {
            // sellVo.mHuXing
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // sellVo.area
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 447) {
            // sellVo floor field
            synchronized(this) {
                    // The floor text depends on two properties, and this bit and 0x10 both fall
                    // under the floor mask 0x819, so a change to either one rebuilds the whole
                    // "on/all" string.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // sellVo floor field
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 387) {
            // sellVo.mChaoXiang
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 567) {
            // sellVo.roomNo
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 512) {
            // sellVo.price
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 365) {
            // sellVo.linkman
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 366) {
            // sellVo.linkmanPhone
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // sellVo.buttonText
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unrecognised field id returns false, so no rebind is requested for properties this
        // layout does not show.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while
            // binding is running sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sellVoAllFloorString = null;
        int sellVoAllFloor = 0;
        java.lang.String sellVoLinkman = null;
        java.lang.String sellVoMChaoXiang = null;
        int sellVoOnFloor = 0;
        java.lang.String sellVoButtonText = null;
        java.lang.String sellVoCellName = null;
        EsfAddHouseVo sellVo = mSellVo;
        java.lang.String sellVoOnFloorString = null;
        java.lang.Integer sellVoOnFloorJavaLangInteger = null;
        java.lang.Integer sellVoAllFloorJavaLangInteger = null;
        java.lang.String sellVoLinkmanPhone = null;
        java.lang.String sellVoFloorText = null;
        java.lang.String sellVoAreaText = null;
        java.lang.String sellVoOnFloorJavaLangStringStringBuilder = null;
        java.lang.String sellVoRoomNo = null;
        java.lang.String sellVoPriceText = null;
        java.lang.String sellVoMHuXing = null;
        java.lang.String sellVoAreaString = null;
        java.lang.String sellVoPriceString = null;

        // 0xfff covers all twelve bits, so values are read whenever anything at all is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Mask 0x819 is 0x800, 0x10, 0x8 and 0x1. For example, onFloor 5 and allFloor 18 give
            // "5/" and then "5/18". A null sellVo or a null floor unboxes to 0, which gives "0/0".
            if ((dirtyFlags & 0x819L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.allFloor
                        sellVoAllFloorJavaLangInteger = sellVo.getAllFloor();
                        // read sellVo.onFloor
                        sellVoOnFloorJavaLangInteger = sellVo.getOnFloor();
                    }
                    // read safeUnbox(sellVo.allFloor)
                    sellVoAllFloor = DynamicUtil.safeUnbox(sellVoAllFloorJavaLangInteger);
                    // read safeUnbox(sellVo.onFloor)
                    sellVoOnFloor = DynamicUtil.safeUnbox(sellVoOnFloorJavaLangInteger);
                    // read String.valueOf(safeUnbox(sellVo.allFloor))
                    sellVoAllFloorString = String.valueOf(sellVoAllFloor);
                    // read String.valueOf(safeUnbox(sellVo.onFloor))
                    sellVoOnFloorString = String.valueOf(sellVoOnFloor);
                    // read String.valueOf(safeUnbox(sellVo.onFloor)) + "/"
                    sellVoOnFloorJavaLangStringStringBuilder = sellVoOnFloorString + "/";
                    // read String.valueOf(safeUnbox(sellVo.onFloor)) + "/" + String.valueOf(safeUnbox(sellVo.allFloor))
                    sellVoFloorText = sellVoOnFloorJavaLangStringStringBuilder + sellVoAllFloorString;
            }

            // Each block below reads one value only when its own bit, the whole-object bit or the
            // full-refresh bit is set, so an untouched property is never reread.
            if ((dirtyFlags & 0x901L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.linkman
                        sellVoLinkman = sellVo.getLinkman();
                    }
            }

            // Mask 0x805 adds the area bit 0x4. A null sellVo or null area unboxes to zero before
            // being turned into a string, AndroidUtils.subZeroAndDot is applied, and "㎡" is
            // appended.
            if ((dirtyFlags & 0x805L) != 0) {

                    // read String.valueOf(safeUnbox(sellVo.area))
                    sellVoAreaString = String.valueOf(DynamicUtil.safeUnbox(sellVo != null ? sellVo.getArea() : null));
                    // read AndroidUtils.subZeroAndDot(String.valueOf(safeUnbox(sellVo.area))) + "㎡"
                    sellVoAreaText = AndroidUtils.subZeroAndDot(sellVoAreaString) + "㎡";
            }

            // The unboxed price string goes through AndroidUtils.subZeroAndDot and then
            // EsfPublishHouseSuccessV2.getPrice. As with area, a null sellVo or null price becomes
            // zero first.
            if ((dirtyFlags & 0x881L) != 0) {

                    // read String.valueOf(safeUnbox(sellVo.price))
                    sellVoPriceString = String.valueOf(DynamicUtil.safeUnbox(sellVo != null ? sellVo.getPrice() : null));
                    // read EsfPublishHouseSuccessV2.getPrice(AndroidUtils.subZeroAndDot(String.valueOf(safeUnbox(sellVo.price))))
                    sellVoPriceText = com.prinonia.mobile.esfagent.activity.EsfPublishHouseSuccessV2.getPrice(AndroidUtils.subZeroAndDot(sellVoPriceString));
            }

            if ((dirtyFlags & 0x821L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.mChaoXiang
                        sellVoMChaoXiang = sellVo.getMChaoXiang();
                    }
            }

            // cellName has no bit of its own, so this value is reread only when the whole object
            // changes or everything is invalidated; a property change on cellName alone does not
            // update mboundView1.
            if ((dirtyFlags & 0x801L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.cellName
                        sellVoCellName = sellVo.getCellName();
                    }
            }

            if ((dirtyFlags & 0xa01L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.linkmanPhone
                        sellVoLinkmanPhone = sellVo.getLinkmanPhone();
                    }
            }

            if ((dirtyFlags & 0x803L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.mHuXing
                        sellVoMHuXing = sellVo.getMHuXing();
                    }
            }

            // Mask 0xc01 includes bit 0x400, which is raised when buttonText changes.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.buttonText
                        sellVoButtonText = sellVo.getButtonText();
                    }
            }

            if ((dirtyFlags & 0x841L) != 0) {

                    if (sellVo != null) {
                        // read sellVo.roomNo
                        sellVoRoomNo = sellVo.getRoomNo();
                    }
            }
        }
        // Each view is written under the same mask its value was computed under, so it only ever
        // receives a value read in this pass. With a null sellVo, the String-backed views receive
        // null.
        if ((dirtyFlags & 0xc01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btToHouseDetail, sellVoButtonText);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sellVoCellName);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            this.mboundView2.setContent(sellVoMHuXing);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            this.mboundView3.setContent(sellVoAreaText);
        }
        // The floor label is refreshed when either floor bit (0x8 or 0x10) is set, matching the
        // mask used to build sellVoFloorText.
        if ((dirtyFlags & 0x819L) != 0) {
            this.mboundView4.setContent(sellVoFloorText);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.mboundView5.setContent(sellVoMChaoXiang);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.mboundView6.setContent(sellVoRoomNo);
        }
        // The price label shows the result of getPrice, not the raw price string.
        if ((dirtyFlags & 0x881L) != 0) {
            this.mboundView7.setContent(sellVoPriceText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.mboundView8.setContent(sellVoLinkman);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.mboundView9.setContent(sellVoLinkmanPhone);
        }
    }
    /**
     * Passes the default DataBindingComponent to the four-argument inflate.
     */
    @NonNull
    public static EsfActivityPublishHouseSuccessV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityPublishHouseSuccessV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root
        // view's tag check applies here too.
        return bind(inflater.inflate(R.layout.esf_activity_publish_house_success_v2, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityPublishHouseSuccessV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static EsfActivityPublishHouseSuccessV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<EsfActivityPublishHouseSuccessV2Binding>inflate(inflater, R.layout.esf_activity_publish_house_success_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityPublishHouseSuccessV2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root carrying this layout's tag. Any other view, including one with
        // no tag (which shows as "null" in the message), throws a RuntimeException before any
        // views are mapped.
        if (!"layout/esf_activity_publish_house_success_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityPublishHouseSuccessV2Binding(bindingComponent, view);
    }
    @NonNull
    public static EsfActivityPublishHouseSuccessV2Binding bind(@NonNull View view) {
        // Same check and construction as the two-argument bind, using the default
        // DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
