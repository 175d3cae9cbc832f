/*
 * Binds an owner view model to a list-item layout with a round head picture, two name texts, a
 * store text and two clickable icons. Setting the owner or a change event from it sets bits in
 * mDirtyFlags, then asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask matches. The static inflate and bind methods build instances,
 * and bind accepts only a root view carrying the expected layout tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerKaiPanViewModel;

public class ItemHouseOwnerKaipanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the tips view a lookup by id at index 7, since it has no binding expression and so
     * keeps no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView dianZhangName;
    /**
     * Pending-update bits: 1 for a new owner or a field-0 event, 2, 4, 8, 16, 32 and 64 for the
     * owner's field ids 506, 425, 628, 442, 627 and 441, and 128 for a full rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private EsfHouseOwnerKaiPanViewModel mOwner;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    public final TextView tips;
    @NonNull
    public final RoundedImageView tvHeadPics;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips, 7);
    }

    public ItemHouseOwnerKaipanBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The final 1 reserves one observable slot, local field id 0, which setOwner fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Collects 8 views, indexes 0 to 7, found by their binding tags or by the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.dianZhangName = (TextView) bindings[5];
        // Clearing each binding tag stops it from being read as a binding again; tips is looked up
        // by id and keeps its tag.
        this.dianZhangName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tips = (TextView) bindings[7];
        this.tvHeadPics = (RoundedImageView) bindings[1];
        this.tvHeadPics.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 128 is enough, because every mask checked in executeBindings
            // includes 128.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (485 == variableId) {
            // Any other variable id is left unhandled, and false tells the caller so.
            setOwner((EsfHouseOwnerKaiPanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOwner(@Nullable EsfHouseOwnerKaiPanViewModel Owner) {
        // Registers before storing, so change events from the new owner reach onFieldChange with
        // local id 0, and events from the old one stop.
        updateRegistration(0, Owner);
        this.mOwner = Owner;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports the change under variable id 485, the same id setVariable accepts.
        notifyPropertyChanged(485);
        super.requestRebind();
    }

    @Nullable
    public EsfHouseOwnerKaiPanViewModel getOwner() {
        return this.mOwner;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 exists, so any other local id is ignored and returns false.
                return onChangeOwner((EsfHouseOwnerKaiPanViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOwner(EsfHouseOwnerKaiPanViewModel Owner, int fieldId) {
        // Field id 0 marks the whole owner as changed, setting the same bit as replacing it, so
        // every owner-dependent view updates.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 506) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 425) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 628) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 442) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 627) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 441) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change that arrives during the view
            // updates sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener ownerOnCallKaiPanRenClicklisterner = null;
        View.OnClickListener ownerOnCallDianZhangClicklisterner = null;
        String ownerStoreManagerName = null;
        String ownerStoreName = null;
        String ownerName = null;
        String ownerPicture = null;
        // With a null owner these defaults stay as they are, so the texts are set to null, both
        // listeners are removed and the image loads with a null source and id 0.
        int ownerDefaultId = 0;
        EsfHouseOwnerKaiPanViewModel owner = this.mOwner;
        if ((255 & dirtyFlags) != 0) {
            // Each mask is 128 plus 1 plus the one bit of the field it reads; 131 is 128+2+1, so
            // only a full rebind, a new owner or field 506 refetches the picture and default id.
            if ((dirtyFlags & 131) != 0 && owner != null) {
                ownerDefaultId = owner.getDefaultId();
                ownerPicture = owner.getPicture();
            }
            if ((dirtyFlags & 145) != 0 && owner != null) {
                ownerOnCallKaiPanRenClicklisterner = owner.getOnCallKaiPanRenClicklisterner();
            }
            if ((dirtyFlags & 137) != 0 && owner != null) {
                ownerStoreName = owner.getStoreName();
            }
            if ((dirtyFlags & 161) != 0 && owner != null) {
                ownerStoreManagerName = owner.getStoreManagerName();
            }
            if ((dirtyFlags & 193) != 0 && owner != null) {
                ownerOnCallDianZhangClicklisterner = owner.getOnCallDianZhangClicklisterner();
            }
            // Worked case: an event for field 425 sets bit 4, and 4 matches only mask 133, so only
            // getName runs and only mboundView2 is updated.
            if ((dirtyFlags & 133) != 0 && owner != null) {
                ownerName = owner.getName();
            }
        }
        // These view updates repeat the masks above, so each view is written only when its own
        // value was refetched.
        if ((dirtyFlags & 161) != 0) {
            TextViewBindingAdapter.setText(this.dianZhangName, ownerStoreManagerName);
        }
        if ((dirtyFlags & 133) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ownerName);
        }
        if ((dirtyFlags & 137) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ownerStoreName);
        }
        if ((dirtyFlags & 145) != 0) {
            this.mboundView4.setOnClickListener(ownerOnCallKaiPanRenClicklisterner);
        }
        // Bit 128 is only set by invalidateAll, so the ripple is applied on a full rebind
        if ((dirtyFlags & 128) != 0) {
            CustomDataBindingUtils.setRipple(this.mboundView4, true);
            CustomDataBindingUtils.setRipple(this.mboundView6, true);
        }
        if ((dirtyFlags & 193) != 0) {
            this.mboundView6.setOnClickListener(ownerOnCallDianZhangClicklisterner);
        }
        if ((dirtyFlags & 131) != 0) {
            // The picture and the default id share one mask because one loadImage call uses both
            // values.
            CustomDataBindingUtils.loadImage(this.tvHeadPics, ownerPicture, ownerDefaultId);
        }
    }

    @NonNull
    public static ItemHouseOwnerKaipanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHouseOwnerKaipanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the view to root when attachToRoot is
        // true.
        return (ItemHouseOwnerKaipanBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_house_owner_kaipan,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHouseOwnerKaipanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHouseOwnerKaipanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches the view, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_house_owner_kaipan, null, false),
                bindingComponent);
    }

    @NonNull
    public static ItemHouseOwnerKaipanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHouseOwnerKaipanBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag comes from the inflated layout's root; a view from any other layout fails here
        // and throws with the tag it found.
        if ("layout/item_house_owner_kaipan_0".equals(view.getTag())) {
            return new ItemHouseOwnerKaipanBinding(bindingComponent, view);
        }
        throw new RuntimeException(
                "view tag isn't correct on view:" + view.getTag());
    }
}
