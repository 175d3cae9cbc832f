/*
 * Binds a house list row to an EsfHouseItemNormalVM: name, description, area price, price, status,
 * bottom text, image, holder tag, two tag groups, and a row click that calls the view model's
 * onItemClick. The view model is set through setHouse or setVariable, and onChangeHouse turns each
 * reported field id into its own dirty bit. executeBindings snapshots and clears the bits,
 * re-reads only the getters whose masks are hit, then applies the values to views, partly through
 * CustomDataBindingUtils and static helpers on the view model. OnClickListenerImpl is one reusable
 * listener whose target house is swapped on each rebind.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class EsfItemHouseListNormalBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // house_image_group has an id but no bound expression, so it is mapped to the spare index
        // 12 instead of being found by tag. It is also the one view whose tag is not cleared in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.house_image_group, 12);
    }
    @NonNull
    public final android.widget.ImageView houseImage;
    @NonNull
    public final android.widget.FrameLayout houseImageGroup;
    @NonNull
    public final android.widget.TextView houseStatus;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView txtHouseDescribe;
    @NonNull
    public final android.widget.TextView txtHouseLocale;
    @NonNull
    public final android.widget.TextView txtHouseName;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.FloatLayout vgpHouseTags;
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM mHouse;
    /**
     * Kept across passes, so a new house reuses this listener object instead of allocating one per
     * bind.
     */
    private OnClickListenerImpl mHouseOnItemClickAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x2000 come from setHouse and onChangeHouse, and 0x4000 comes from
     * invalidateAll. The starting value -1 marks everything pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public EsfItemHouseListNormalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: slot 0, holding the house.
        super(bindingComponent, root, 1);
        // Thirteen slots: twelve tagged views at 0 to 11, plus the id-only group at 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.houseImage = (android.widget.ImageView) bindings[2];
        this.houseImage.setTag(null);
        this.houseImageGroup = (android.widget.FrameLayout) bindings[12];
        this.houseStatus = (android.widget.TextView) bindings[4];
        this.houseStatus.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtHouseDescribe = (android.widget.TextView) bindings[6];
        this.txtHouseDescribe.setTag(null);
        this.txtHouseLocale = (android.widget.TextView) bindings[8];
        this.txtHouseLocale.setTag(null);
        this.txtHouseName = (android.widget.TextView) bindings[5];
        this.txtHouseName.setTag(null);
        this.vgpHouseTags = (com.prinonia.mobile.esfagent.widget.FloatLayout) bindings[9];
        this.vgpHouseTags.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 alone gives a full refresh because every view mask includes it. It is also
            // the only bit that triggers the ripple setup.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, the full-invalidation bit included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 262 is accepted; others return false and the value is ignored.
        if (262 == variableId) {
            setHouse((com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouse(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM House) {
        // Re-points slot 0 at the new house, so notifications from a previous house stop arriving.
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            // 0x1 is in every view mask, so all views refresh. With a null house, strings become
            // null, flags false and lists null, and the row's click listener is removed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouse(com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM House, int fieldId) {
        // Routing, traced through the masks in executeBindings: 275 and 274 go to the image, 259
        // to the holder tag, 282 to status, 613 to the name drawable, 279 to the name text, 270 to
        // the description, 512 to the price, and 34 to the area price. 284 goes to tag group
        // visibility, 283 to the tag group list, 649 to the mboundView10 tags, and 652 to the
        // bottom text. Field id 0 is handled like a new house; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 613) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 283) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 652) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM house = mHouse;
        int houseHouseImageRes = 0;
        java.lang.String houseHouseImage = null;
        int houseTextBottomVisibility = 0;
        boolean houseHolded = false;
        int houseTagsVisibility = 0;
        OnClickListenerImpl houseOnItemClickListener = null;
        List houseTags = null;
        java.lang.String houseTextBottom = null;
        java.lang.CharSequence houseHouseStatus = null;
        java.lang.CharSequence housePrice = null;
        java.lang.CharSequence houseHouseDescribe = null;
        java.lang.CharSequence houseAreaPrice = null;
        Drawable houseShowTagDrawable = null;
        java.lang.CharSequence houseHouseName = null;
        List houseHouseTags = null;

        // 0x7fff covers every bit that setHouse, onChangeHouse and invalidateAll can set, so this
        // guard only skips the reads when nothing is pending.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Example: field 652 sets 0x2000. 0x2000 & 0x6001 is nonzero, so textBottom is read.
            // Every other read mask here lacks 0x2000, so only mboundView11 is updated.
            if ((dirtyFlags & 0x6001L) != 0) {
                // read house.textBottom
                houseTextBottom = ((house != null) ? house.getTextBottom() : null);
                // TextUtils.isEmpty is true for null as well as zero-length text, so a null house
                // also yields GONE.
                boolean houseTextBottomEmpty = TextUtils.isEmpty(houseTextBottom);
                if (houseTextBottomEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                // hide the bottom text when it is empty
                houseTextBottomVisibility = houseTextBottomEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                // read house.houseName
                houseHouseName = ((house != null) ? house.getHouseName() : null);
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                // read house.tags
                houseTags = ((house != null) ? house.getTags() : null);
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                // read house.houseTags
                houseHouseTags = ((house != null) ? house.getHouseTags() : null);
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                // read house.houseTagsEmpty
                boolean houseHouseTagsEmpty = ((house != null) ? house.isHouseTagsEmpty() : false);
                if (houseHouseTagsEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                houseTagsVisibility = houseHouseTagsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                // read house.holded
                houseHolded = ((house != null) ? house.getHolded() : false);
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                // read house.showTag
                boolean houseShowTag = ((house != null) ? house.isShowTag() : false);
                if (houseShowTag) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                // The drawable is loaded from txtHouseName's resources only when showTag is true;
                // otherwise null is passed, so the right drawable is cleared.
                houseShowTagDrawable = (houseShowTag ? getDrawableFromResource(this.txtHouseName, R.drawable.esf_house_item_not_owner) : null);
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                // read house.houseStatus
                houseHouseStatus = ((house != null) ? house.getHouseStatus() : null);
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                // read house.price
                housePrice = ((house != null) ? house.getPrice() : null);
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                // read house.areaPrice
                houseAreaPrice = ((house != null) ? house.getAreaPrice() : null);
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                // read house.houseDescribe
                houseHouseDescribe = ((house != null) ? house.getHouseDescribe() : null);
            }
            // Unlike the reads above, this needs a non-null house. With a null house the listener
            // value stays null, and the setOnClickListener call below clears the row's handler.
            if ((dirtyFlags & 0x4001L) != 0 && house != null) {
                // read house::onItemClick
                if (mHouseOnItemClickAndroidViewViewOnClickListener == null) {
                    mHouseOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Returns the same listener object with its target replaced, since house is
                // non-null here.
                houseOnItemClickListener = mHouseOnItemClickAndroidViewViewOnClickListener.setValue(house);
            }
            // With a null house, the image values stay null and 0 and are still passed to
            // loadImage.
            if ((dirtyFlags & 0x4007L) != 0 && house != null) {
                // read house.houseImage
                houseHouseImage = house.getHouseImage();
                // read house.houseImageRes
                houseHouseImageRes = house.getHouseImageRes();
            }
        }
        // Both image values feed one call, so a change to either field 275 or field 274 reloads
        // the image with both.
        if ((dirtyFlags & 0x4007L) != 0) {
            CustomDataBindingUtils.loadImage(this.houseImage, houseHouseImage, houseHouseImageRes);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.houseStatus, houseHouseStatus);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.mboundView1.setOnClickListener(houseOnItemClickListener);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Runs only on full invalidation, because 0x4000 is set solely by invalidateAll.
            CustomDataBindingUtils.setRipple(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // The view model's static helpers fill mboundView10 and toggle mboundView3; what they
            // do to those views is defined in that class.
            EsfHouseItemNormalVM.setHouseItemTags(this.mboundView10, houseTags);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Visibility and text both come from the same textBottom read in this pass.
            this.mboundView11.setVisibility(houseTextBottomVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, houseTextBottom);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            EsfHouseItemNormalVM.setHolderTagVisible(this.mboundView3, houseHolded);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, housePrice);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            TextViewBindingAdapter.setText(this.txtHouseDescribe, houseHouseDescribe);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            TextViewBindingAdapter.setText(this.txtHouseLocale, houseAreaPrice);
        }
        // txtHouseName gets two independent updates: field 613 changes only its right drawable,
        // and field 279 only its text.
        if ((dirtyFlags & 0x4021L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.txtHouseName, houseShowTagDrawable);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            TextViewBindingAdapter.setText(this.txtHouseName, houseHouseName);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.vgpHouseTags.setVisibility(houseTagsVisibility);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            CustomDataBindingUtils.setFddHouseTagList(this.vgpHouseTags, houseHouseTags);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * executeBindings only ever sets this to a non-null house.
         */
        private EsfHouseItemNormalVM value;
        public OnClickListenerImpl setValue(EsfHouseItemNormalVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // VdsAgent.onClick receives the listener and view first, then the click goes to the
            // house stored at the last rebind.
            VdsAgent.onClick(this, arg0);
            this.value.onItemClick(arg0); 
        }
    }
    @NonNull
    public static EsfItemHouseListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfItemHouseListNormalBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_item_house_list_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemHouseListNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the root's tag through bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_item_house_list_normal, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemHouseListNormalBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseListNormalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view with a null or foreign tag by throwing a RuntimeException that carries
        // the actual tag.
        if (!"layout/esf_item_house_list_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemHouseListNormalBinding(bindingComponent, view);
    }
}
