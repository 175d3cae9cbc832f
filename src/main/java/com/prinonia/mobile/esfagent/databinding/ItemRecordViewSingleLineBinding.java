/*
 * Binds a RecordViewModel to a smaller row that has only a title, a content text and top and
 * bottom connector views. It uses the same dirty-bit scheme as the full record row: setItem
 * registers the model, onFieldChange sets one bit per watched property, and executeBindings takes
 * and clears the bits and updates only the affected views. Here 0x10 is the full-refresh bit, and
 * the row has no click callbacks.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;

public class ItemRecordViewSingleLineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.view.View ivBottom;
    @NonNull
    public final android.view.View ivTop;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private RecordViewModel mItem;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemRecordViewSingleLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field: the item, registered at id 0.
        super(bindingComponent, root, 1);
        // Maps the five tagged views in binding order: 0 is the root, 1 and 2 are the connectors,
        // 3 is the title and 4 is the content; the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBottom = (android.view.View) bindings[2];
        this.ivBottom.setTag(null);
        this.ivTop = (android.view.View) bindings[1];
        this.ivTop.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask that executeBindings tests (0x13, 0x15 and 0x19),
                // so this one bit refreshes all views.
                mDirtyFlags = 0x10L;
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
        // Only variable id 335 is accepted; other ids return false so that the caller knows the
        // value was not taken.
        if (335 == variableId) {
            setItem((RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RecordViewModel Item) {
        // Registering at local field 0 makes the model's property events arrive in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes the connectors, the title and the
            // content.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }
    @Nullable
    public RecordViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RecordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Watches only three properties, using the same ids and bits as the full row: 510 sets 0x2
     * (position type), 664 sets 0x4 (title) and 112 sets 0x8 (content). Field id 0 sets 0x1 and
     * refreshes everything, and any other id returns false without a rebind.
     */
    private boolean onChangeItem(RecordViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 510) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change made during this pass
        // schedules a new one instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        int itemPositionType = 0;
        boolean positionTypeNot1 = false;
        boolean positionTypeNot2 = false;
        boolean positionTypeNot4 = false;
        int ivBottomVisibility = 0;
        int ivTopVisibility = 0;
        RecordViewModel item = mItem;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Type 1 hides the top connector, 2 hides the bottom one, 4 hides both, and any
                // other value, including 0 from a null model, shows both. Hidden connectors use
                // INVISIBLE so the row keeps their space.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read item.getPositionType()
                        if (item != null) {
                            itemPositionType = item.getPositionType();
                        }
                        positionTypeNot1 = itemPositionType != 1;
                        positionTypeNot2 = itemPositionType != 2;
                    // Bits 0x1000 (type is not 1) and 0x100 (type is not 2) mark the ternaries
                    // that need the != 4 test below; 0x800 and 0x80 record the other branch.
                    if((dirtyFlags & 0x13L) != 0) {
                        if(positionTypeNot1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x13L) != 0) {
                        if(positionTypeNot2) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (item != null) {
                        // read item.getTitle()
                        itemTitle = item.getTitle();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (item != null) {
                        // read item.getContent()
                        itemContent = item.getContent();
                    }
                }
        }

        // Tested against 0x1100 so that the != 4 test runs only when one of those ternaries will
        // read it.
        if ((dirtyFlags & 0x1100L) != 0) {

                // read item.getPositionType() != 4
                positionTypeNot4 = itemPositionType != 4;
        }

        if ((dirtyFlags & 0x13L) != 0) {

                // read item.getPositionType() != 2 ? item.getPositionType() != 4 : false
                boolean bottomShown = ((positionTypeNot2) ? (positionTypeNot4) : (false));
                // read item.getPositionType() != 1 ? item.getPositionType() != 4 : false
                if (!positionTypeNot1) {
                    // Overwrites positionTypeNot4 with the top result only after bottomShown has
                    // read it. Example: type 2 gives bottomShown false and top true, so ivBottom
                    // is INVISIBLE and ivTop is VISIBLE.
                    positionTypeNot4 = false;
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(bottomShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(positionTypeNot4) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                ivBottomVisibility = ((bottomShown) ? (View.VISIBLE) : (View.INVISIBLE));
                ivTopVisibility = ((positionTypeNot4) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The connectors are rewritten only for bits 0x1, 0x2 or 0x10; title and content changes
        // leave them untouched.
        if ((dirtyFlags & 0x13L) != 0) {
            this.ivBottom.setVisibility(ivBottomVisibility);
            this.ivTop.setVisibility(ivTopVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }

    @NonNull
    public static ItemRecordViewSingleLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecordViewSingleLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil for this layout, attaching the
        // view only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemRecordViewSingleLineBinding>inflate(inflater, R.layout.item_record_view_single_line, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecordViewSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecordViewSingleLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then passes through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.item_record_view_single_line, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecordViewSingleLineBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecordViewSingleLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's binding tag, so a root
        // inflated from the full record layout cannot be bound here.
        if (!"layout/item_record_view_single_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecordViewSingleLineBinding(bindingComponent, view);
    }
}
