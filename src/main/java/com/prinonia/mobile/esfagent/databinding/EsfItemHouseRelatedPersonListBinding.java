/*
 * Binds a related-person list row to an EsfRelatedPersonListItemVM. setItemViewModel stores and
 * observes the model, onChangeItemViewModel turns its property changes into bits in mDirtyFlags,
 * and executeBindings copies typeName and content into two TextViews. Clicks on the rule icon and
 * on the row go through two callback objects made in the constructor, which call back into
 * _internalCallbackOnClick with source id 1 or 2. That method reads mItemViewModel at click time
 * and forwards the click to the model with its type. Flags are guarded by the binding's lock and
 * are taken and cleared at the start of each rebind pass.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfRelatedPersonListItemVM;

/**
 * Implementing Listener lets the OnClickListener callbacks route clicks into
 * _internalCallbackOnClick.
 */
public class EsfItemHouseRelatedPersonListBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivRuleIcon;
    @NonNull
    private final android.widget.RelativeLayout itemLayout;
    @NonNull
    private final android.widget.TextView tvTypeName;
    @NonNull
    private final android.widget.TextView tvContent;
    // variables
    @Nullable
    private EsfRelatedPersonListItemVM mItemViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener ruleIconCallback;
    @Nullable
    private final android.view.View.OnClickListener itemCallback;

    public EsfItemHouseRelatedPersonListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, filled by setItemViewModel.
        super(bindingComponent, root, 1);
        // The five slots are: 0 root, 1 rule icon, 2 row, 3 type name text, and 4 content text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivRuleIcon = (android.widget.ImageView) bindings[1];
        this.ivRuleIcon.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.tvTypeName = (android.widget.TextView) bindings[3];
        this.tvTypeName.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        ruleIconCallback = new OnClickListener(this, 1);
        itemCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Only id 340 is accepted; any other id returns false and is ignored. A value of another
        // type fails the cast.
        if (340 == variableId) {
            setItemViewModel((EsfRelatedPersonListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable EsfRelatedPersonListItemVM ItemViewModel) {
        // Observes the new model under slot 0, replacing any earlier registration, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x1 overlaps both text masks, 0xb and 0xd, so both texts are re-read; the listeners
            // are not reattached, because 0x1 & 0x8 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }
    @Nullable
    public EsfRelatedPersonListItemVM getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((EsfRelatedPersonListItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(EsfRelatedPersonListItemVM ItemViewModel, int fieldId) {
        // Id 0 sets the whole-object bit. Per the flag mapping, 685 marks typeName 0x2 and 112
        // marks content 0x4. Returning true signals that a rebind is needed, and unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 685) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelTypeName = null;
        java.lang.String itemViewModelContent = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfRelatedPersonListItemVM itemViewModel = mItemViewModel;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is 0x1, 0x2 and 0x8 combined. A content-only change, 0x4, gives 0x4 & 0xb =
                // 0, so typeName is skipped. A null model leaves the value null, which blanks the
                // text below.
                if ((dirtyFlags & 0xbL) != 0 && itemViewModel != null) {
                    // read itemViewModel.typeName
                    itemViewModelTypeName = itemViewModel.getTypeName();
                }
                // 0xd is 0x1, 0x4 and 0x8 combined, so a typeName-only change does not re-read
                // content.
                if ((dirtyFlags & 0xdL) != 0 && itemViewModel != null) {
                    // read itemViewModel.content
                    itemViewModelContent = itemViewModel.getContent();
                }
        }
        // The listeners do not depend on the model, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivRuleIcon.setOnClickListener(ruleIconCallback);
            this.itemLayout.setOnClickListener(itemCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, itemViewModelTypeName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemViewModelContent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Any source id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                com.prinonia.mobile.esfagent.viewmodel.EsfRelatedPersonListItemVM itemViewModel = mItemViewModel;
                // The model is read at click time, and a click with no model set does nothing.
                if (itemViewModel != null) {
                    itemViewModel.onRuleIconClick(view, itemViewModel.getType(), itemViewModel.getTypeName());
                }
            break;
            }
            case 2: {
                com.prinonia.mobile.esfagent.viewmodel.EsfRelatedPersonListItemVM itemViewModel = mItemViewModel;
                if (itemViewModel != null) {
                    // The row click passes only the type, while the rule icon click also passes
                    // typeName.
                    itemViewModel.onItemClick(view, itemViewModel.getType());
                }
            break;
            }
        }
    }

    @NonNull
    public static EsfItemHouseRelatedPersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseRelatedPersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfItemHouseRelatedPersonListBinding) DataBindingUtil.inflate(inflater, R.layout.esf_item_house_related_person_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemHouseRelatedPersonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseRelatedPersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_item_house_related_person_list, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemHouseRelatedPersonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseRelatedPersonListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string.
        if (!"layout/esf_item_house_related_person_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemHouseRelatedPersonListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.typeName
        flag 2 (0x4L): itemViewModel.content
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
