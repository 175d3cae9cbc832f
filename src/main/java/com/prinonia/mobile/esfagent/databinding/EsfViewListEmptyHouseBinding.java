/*
 * Binds an EsfHouseListEmptyVm view model to a four-view empty-state layout. The ImageView gets an
 * image resource, the TextView a text, and the Button a label, click listener and visibility; the
 * root EsfhouseListEmptyLayout has no bound attributes. Each observable property maps to one bit
 * of mDirtyFlags. setEmpty and onChangeEmpty set bits under the lock, and executeBindings takes
 * and clears them, then writes only the views whose bits are set. The static inflate and bind
 * methods create instances once the root tag matches.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseListEmptyVm;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

public class EsfViewListEmptyHouseBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.prinonia.mobile.esfagent.house.widget.EsfhouseListEmptyLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private EsfHouseListEmptyVm mEmpty;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change made during this pass
        // raises bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when empty is null: image resource 0, null texts, no listener
        // and a GONE button.
        String imageOperateVmOperaText = null;
        int javaLangStringEmptyImageResImageView1 = 0;
        int androidVisibilityImageOperateVmIsOperateVisible3Visible0 = 0;
        View.OnClickListener emptyOnOperaClickListener = null;
        boolean operateVisible = false;
        com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseListEmptyVm empty = mEmpty;
        String imageOperateVmText = null;

        // 0x7f covers 0x1 for a new view model, 0x2 to 0x20 for the five properties and 0x40 for a
        // full refresh.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Each read mask is 0x40 plus 0x1 plus one property bit. For example, a text
                // change sets 0x4; only 0x45 shares that bit, so only getText runs and only
                // mboundView2 is written.
                if (((dirtyFlags & 0x43L) != 0) && (empty != null)) {
                    // read empty.imageRes
                    javaLangStringEmptyImageResImageView1 = empty.getImageRes();
                }
                if (((dirtyFlags & 0x61L) != 0) && (empty != null)) {
                    // read empty.operaText
                    imageOperateVmOperaText = empty.getOperaText();
                }
                if (((dirtyFlags & 0x51L) != 0) && (empty != null)) {
                    // read empty.operateVisible
                    operateVisible = empty.isOperateVisible();
                }
                if (((dirtyFlags & 0x49L) != 0) && (empty != null)) {
                    // read empty.onOperaClickListener
                    emptyOnOperaClickListener = empty.getOnOperaClickListener();
                }
                if (((dirtyFlags & 0x45L) != 0) && (empty != null)) {
                    // read empty.text
                    imageOperateVmText = empty.getText();
                }

            if((dirtyFlags & 0x51L) != 0) {
                if(operateVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read empty.operateVisible ? View.VISIBLE : View.GONE
                androidVisibilityImageOperateVmIsOperateVisible3Visible0 = ((operateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            // The apply masks match the read masks, so a view is written only in a pass that
            // reread its value.
            CustomDataBindingUtils.setSrc(this.mboundView1, javaLangStringEmptyImageResImageView1);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, imageOperateVmText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView3.setOnClickListener(emptyOnOperaClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // operateVisible false gives GONE, which hides the button and frees its layout space.
            this.mboundView3.setVisibility(androidVisibilityImageOperateVmIsOperateVisible3Visible0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, imageOperateVmOperaText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The single observed slot reserved by super is slot 0, used by setEmpty. The four casts rely
     * on the layout's view types at binding indexes 0 to 3.
     */
    public EsfViewListEmptyHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.prinonia.mobile.esfagent.house.widget.EsfhouseListEmptyLayout) bindings[0];
        // Binding tags are cleared after collection, and setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass writes every bound view even without
        // a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x40 is part of all five masks, so the next pass
                // rewrites image, text, listener, visibility and button label.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 179, the empty variable, is handled. Other ids return false, and a wrong type
        // for 179 fails the cast.
        boolean variableSet = true;
        // variable id of "empty"
        if (179 == variableId) {
            setEmpty((EsfHouseListEmptyVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmpty(@Nullable com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseListEmptyVm Empty) {
        // Moves slot 0's observation to the new view model so its notifications reach
        // onFieldChange.
        updateRegistration(0, Empty);
        this.mEmpty = Empty;
        synchronized(this) {
            // 0x1 is in every read mask, so a new view model is fully reread.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the empty variable changed before the rebind is
        // requested.
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseListEmptyVm getEmpty() {
        return mEmpty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. True marks the binding dirty so a rebind follows, and false ignores
        // the change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((EsfHouseListEmptyVm) object, fieldId);
        }
        return false;
    }
    /**
     * Bits per property: 0x2 imageRes, 0x4 text, 0x8 onOperaClickListener, 0x10 operateVisible,
     * 0x20 operaText. Field id 0 sets 0x1 like setEmpty.
     */
    private boolean onChangeEmpty(EsfHouseListEmptyVm Empty, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 301: { // imageRes
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 651: { // text
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 460: { // onOperaClickListener
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 476: { // operateVisible
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 475: { // operaText
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // An unknown property id sets no bit and returns false, so nothing is rebound.
        return false;
    }

    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfViewListEmptyHouseBinding>inflate(inflater, R.layout.esf_view_list_empty_house, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.esf_view_list_empty_house, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged layout/esf_view_list_empty_house_0, null included, is rejected with
        // a RuntimeException naming the tag it found.
        if (!"layout/esf_view_list_empty_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding(bindingComponent, view);
    }
}
