/*
 * Binds a house base-info form to an observable view model in both directions. Five read-only text
 * views show model strings. Two edit fields show area and price, and write user edits back through
 * text watchers. Two layouts take click listeners supplied by the model, and a click on the area
 * label is routed to the model's onEditClick. setBaseInfo, setVariable and the model's property
 * notifications each set one bit in mDirtyFlags. executeBindings then snapshots and clears that
 * mask and updates only the views whose own bit, the whole-model bit or the full-refresh bit is
 * set.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishBaseInfoVM;

public class EsfPublishHouseBaseInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText areaEditText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView cellNameView;
    @NonNull
    private final TextView chaoXiangView;
    @NonNull
    private final TextView areaLabelView;
    @NonNull
    private final TextView cellDetailView;
    @NonNull
    private final TextView cellAddressView;
    @NonNull
    private final LinearLayout huXingLayout;
    @NonNull
    private final TextView huXingView;
    @NonNull
    private final LinearLayout orientationLayout;
    @NonNull
    public final EditText priceEditText;
    @Nullable
    private EsfPublishBaseInfoVM mBaseInfo;

    /**
     * The only click callback, with source id 1. It is created once in the constructor and
     * attached to the area label on a full refresh, and its clicks arrive in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener editClickCallback;
    /**
     * Runs on each text change in the area field, through the watcher attached in executeBindings,
     * and copies the field's current text into the model's area.
     */
    private InverseBindingListener areaTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of baseInfo.area
            //         is baseInfo.setArea((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(areaEditText);
            EsfPublishBaseInfoVM baseInfo = mBaseInfo;
            // baseInfo != null
            boolean baseInfoJavaLangObjectNull = false;

            baseInfoJavaLangObjectNull = (baseInfo) != (null);
            // With no model set, the edit stays only in the view and is not stored anywhere.
            if (baseInfoJavaLangObjectNull) {
                baseInfo.setArea(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Does for the price field what the area listener does for area, writing the text through
     * setPrice.
     */
    private InverseBindingListener priceTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of baseInfo.price
            //         is baseInfo.setPrice((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(priceEditText);
            EsfPublishBaseInfoVM baseInfo = mBaseInfo;
            // baseInfo != null
            boolean baseInfoJavaLangObjectNull = false;

            baseInfoJavaLangObjectNull = (baseInfo) != (null);
            if (baseInfoJavaLangObjectNull) {
                baseInfo.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * One pending-change bit per model property: 0x1 whole model, 0x2 cellName, 0x4 cellDetail,
     * 0x8 cellAddress, 0x10 huXingClickListener, 0x20 huXing, 0x40 area, 0x80 price, 0x100
     * orientationListener, 0x200 chaoXiang, and 0x400 full refresh. It starts at -1 until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public EsfPublishHouseBaseInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects 11 tagged views whose indices are fixed by the layout. Each cast below must
        // match the view type at its index, so reordering views in the layout breaks these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.areaEditText = ((EditText) bindings[7]);
        this.areaEditText.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.cellNameView = ((TextView) bindings[1]);
        this.cellNameView.setTag(null);
        this.chaoXiangView = ((TextView) bindings[10]);
        this.chaoXiangView.setTag(null);
        this.areaLabelView = ((TextView) bindings[2]);
        this.areaLabelView.setTag(null);
        this.cellDetailView = ((TextView) bindings[3]);
        this.cellDetailView.setTag(null);
        this.cellAddressView = ((TextView) bindings[4]);
        this.cellAddressView.setTag(null);
        this.huXingLayout = ((LinearLayout) bindings[5]);
        this.huXingLayout.setTag(null);
        this.huXingView = ((TextView) bindings[6]);
        this.huXingView.setTag(null);
        this.orientationLayout = ((LinearLayout) bindings[9]);
        this.orientationLayout.setTag(null);
        this.priceEditText = ((EditText) bindings[8]);
        this.priceEditText.setTag(null);
        setRootTag(root);
        // listeners
        this.editClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x400 makes every view update. It is also the only path that
                // attaches the two text watchers and the label's click callback.
                mDirtyFlags = 0x400L;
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
        // Only the id for baseInfo is handled, and any other id returns false with no change.
        boolean variableSet = true;
        // 43: binding variable "baseInfo"
        if (43 == variableId) {
            setBaseInfo((EsfPublishBaseInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseInfo(@Nullable EsfPublishBaseInfoVM BaseInfo) {
        // Moves the property observer to the new model under slot 0, so its notifications reach
        // onFieldChange.
        updateRegistration(0, BaseInfo);
        this.mBaseInfo = BaseInfo;
        synchronized(this) {
            // Bit 0x1 is part of every view's mask, so a new model refreshes every field and both
            // model-supplied listeners in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public EsfPublishBaseInfoVM getBaseInfo() {
        return mBaseInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseInfo((EsfPublishBaseInfoVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id of the model to its own dirty bit and returns true so that a rebind is
     * requested. Any id not listed returns false and leaves the flags unchanged.
     */
    private boolean onChangeBaseInfo(EsfPublishBaseInfoVM BaseInfo, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // cellName
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // cellDetail
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // cellAddress
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // huXingClickListener
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // huXing
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // area
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // price
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // orientationListener
        else if (fieldId == 480) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // chaoXiang
        else if (fieldId == 88) {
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
        synchronized(this) {
            // Copying and clearing inside the lock means notifications that arrive during the
            // update set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfPublishBaseInfoVM baseInfo = mBaseInfo;
        java.lang.String baseInfoArea = null;
        java.lang.String baseInfoCellName = null;
        java.lang.String baseInfoChaoXiang = null;
        java.lang.String baseInfoCellDetail = null;
        java.lang.String baseInfoCellAddress = null;
        android.view.View.OnClickListener baseInfoHuXingClickListener = null;
        java.lang.String baseInfoHuXing = null;
        android.view.View.OnClickListener baseInfoOrientationListener = null;
        java.lang.String baseInfoPrice = null;

        // 0x7ff covers all eleven bits. When the model is null, every local stays null, so each
        // view whose bit is set gets null text or a null listener. For example, setBaseInfo(null)
        // sets 0x1, which every mask contains, so all fields are cleared.
        if ((dirtyFlags & 0x7ffL) != 0) {
                if (baseInfo != null) {
                    // Each getter runs only when its own bit, 0x1 or 0x400 is set. For example, a
                    // price notification leaves 0x80: 0x80 & 0x441 = 0, so area is not read, while
                    // 0x80 & 0x481 = 0x80, so price is.
                    if ((dirtyFlags & 0x441L) != 0) {
                        // read baseInfo.area
                        baseInfoArea = baseInfo.getArea();
                    }
                    if ((dirtyFlags & 0x403L) != 0) {
                        // read baseInfo.cellName
                        baseInfoCellName = baseInfo.getCellName();
                    }
                    if ((dirtyFlags & 0x601L) != 0) {
                        // read baseInfo.chaoXiang
                        baseInfoChaoXiang = baseInfo.getChaoXiang();
                    }
                    if ((dirtyFlags & 0x405L) != 0) {
                        // read baseInfo.cellDetail
                        baseInfoCellDetail = baseInfo.getCellDetail();
                    }
                    if ((dirtyFlags & 0x409L) != 0) {
                        // read baseInfo.cellAddress
                        baseInfoCellAddress = baseInfo.getCellAddress();
                    }
                    if ((dirtyFlags & 0x411L) != 0) {
                        // read baseInfo.huXingClickListener
                        baseInfoHuXingClickListener = baseInfo.getHuXingClickListener();
                    }
                    if ((dirtyFlags & 0x421L) != 0) {
                        // read baseInfo.huXing
                        baseInfoHuXing = baseInfo.getHuXing();
                    }
                    if ((dirtyFlags & 0x501L) != 0) {
                        // read baseInfo.orientationListener
                        baseInfoOrientationListener = baseInfo.getOrientationListener();
                    }
                    if ((dirtyFlags & 0x481L) != 0) {
                        // read baseInfo.price
                        baseInfoPrice = baseInfo.getPrice();
                    }
                }
        }
        // The write masks below must stay identical to the read masks above. Otherwise a view
        // would be written with a null that was never read from the model.
        if ((dirtyFlags & 0x441L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaEditText, baseInfoArea);
        }
        // The watchers and the label callback do not depend on the model, so they are attached
        // only on a full refresh and not on every model change.
        if ((dirtyFlags & 0x400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaTextAttrChanged);
            this.areaLabelView.setOnClickListener(editClickCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, priceTextAttrChanged);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cellNameView, baseInfoCellName);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.chaoXiangView, baseInfoChaoXiang);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cellDetailView, baseInfoCellDetail);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cellAddressView, baseInfoCellAddress);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // The listener comes straight from the model, so a null getter result leaves the
            // layout without a click listener.
            this.huXingLayout.setOnClickListener(baseInfoHuXingClickListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.huXingView, baseInfoHuXing);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.orientationLayout.setOnClickListener(baseInfoOrientationListener);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceEditText, baseInfoPrice);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        EsfPublishBaseInfoVM baseInfo = mBaseInfo;
        // baseInfo != null
        boolean baseInfoJavaLangObjectNull = false;

        baseInfoJavaLangObjectNull = (baseInfo) != (null);
        if (baseInfoJavaLangObjectNull) {
            baseInfo.onEditClick(callbackArg_0);
        }
    }
    @NonNull
    public static EsfPublishHouseBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfPublishHouseBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfPublishHouseBaseInfoBinding)DataBindingUtil.<EsfPublishHouseBaseInfoBinding>inflate(inflater, R.layout.esf_publish_house_base_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfPublishHouseBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfPublishHouseBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_publish_house_base_info, null, false), bindingComponent);
    }
    @NonNull
    public static EsfPublishHouseBaseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfPublishHouseBaseInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here instead of failing later
        // on the eleven casts in the constructor.
        if (!"layout/esf_publish_house_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfPublishHouseBaseInfoBinding(bindingComponent, view);
    }
}
