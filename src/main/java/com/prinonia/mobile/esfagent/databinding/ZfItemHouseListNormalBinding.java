/*
 * Connects one rental-house list row to a single observable view model. The row's views show the
 * model's headline, description, price, status, dynamic text, tag list, tag image and house image,
 * and a click on the root frame is passed on to the model. Setting the model or changing any
 * watched property raises bits in mDirtyFlags, and requestRebind schedules a pass. executeBindings
 * then clears those bits and refreshes only the views whose masks match. The flag-mapping block at
 * the end names what each bit tracks, and bit 0x2000 forces a full pass.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

public class ZfItemHouseListNormalBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the array that
     * mapBindings fills. The image group and the status row take slots 10 and 11, after the ten
     * tagged views in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.house_image_group, 10);
        sViewsWithIds.put(R.id.ll_status, 11);
    }
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.FloatLayout flTags;
    @NonNull
    public final android.widget.ImageView houseImage;
    @NonNull
    public final android.widget.FrameLayout houseImageGroup;
    @NonNull
    public final android.widget.LinearLayout llStatus;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * These private views are bound by this class; only executeBindings writes to them.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM mHouse;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The 1 passed to super is the number of observable objects this binding watches, matching
     * local field 0 used for the house. mapBindings walks the root and fills 12 slots: tagged
     * views by their tag index and id-only views through sViewsWithIds.
     */
    public ZfItemHouseListNormalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flTags = (com.prinonia.mobile.esfagent.widget.FloatLayout) bindings[8];
        // Each tagged view's layout tag is cleared once the view has been found. houseImageGroup
        // and llStatus are found by id instead, so they have no tag to clear.
        this.flTags.setTag(null);
        this.houseImage = (android.widget.ImageView) bindings[2];
        this.houseImage.setTag(null);
        this.houseImageGroup = (android.widget.FrameLayout) bindings[10];
        this.llStatus = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDescription = (android.widget.TextView) bindings[6];
        this.tvDescription.setTag(null);
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with a full pass, so every view is filled and the click listener and ripples are
        // set before the row is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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
        if (262 == variableId) {
            setHouse((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order of steps matters. updateRegistration moves the property listener from the old
     * model to the new one, or drops it on null, before the field is stored. Bit 0x1 is then set,
     * and since it appears in every mask, every house-derived view is marked stale.
     * notifyPropertyChanged informs observers of this binding itself, and requestRebind schedules
     * the pass.
     */
    public void setHouse(@Nullable com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM House) {
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the house into one dirty bit and returns true so a rebind is
     * requested. Id 0 means the whole object changed and sets 0x1, which refreshes every house
     * view. The flag-mapping block names the property behind each other bit; bits 0x2 and 0x4 both
     * feed the house image. An unlisted id returns false and causes no pass.
     */
    private boolean onChangeHouse(com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM House, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 267) {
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
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 159) {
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
        else if (fieldId == 648) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseImageUrl = null;
        java.lang.String houseStatus = null;
        int houseTagImage = 0;
        java.lang.String housePrice = null;
        java.lang.String houseHeadline = null;
        java.lang.String houseDescription = null;
        boolean houseTagImageVisible = false;
        boolean houseDynamicVisible = false;
        java.lang.String houseDynamic = null;
        boolean houseTagVisible = false;
        java.util.List houseTags = null;
        // The house is read once into a local. If it is null, every read below is skipped and the
        // defaults above are applied: null texts, 0 resources, and false flags, which become
        // View.GONE.
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM house = mHouse;
        int houseDynamicVisibleViewVISIBLEViewGONE = 0;
        int houseHouseDefaultRes = 0;
        int houseTagImageVisibleViewVISIBLEViewGONE = 0;
        int houseTagVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x2801L) != 0) {

                if (house != null) {
                    // read house.dynamic
                    houseDynamic = house.getDynamic();
                }
        }
        if ((dirtyFlags & 0x3001L) != 0) {

                if (house != null) {
                    // read house.dynamicVisible
                    houseDynamicVisible = house.isDynamicVisible();
                }
            if((dirtyFlags & 0x3001L) != 0) {
                if(houseDynamicVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read house.dynamicVisible ? View.VISIBLE : View.GONE
                houseDynamicVisibleViewVISIBLEViewGONE = ((houseDynamicVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2401L) != 0) {

                if (house != null) {
                    // read house.tags
                    houseTags = house.getTags();
                }
        }
        if ((dirtyFlags & 0x2201L) != 0) {

                if (house != null) {
                    // read house.tagVisible
                    houseTagVisible = house.isTagVisible();
                }
            if((dirtyFlags & 0x2201L) != 0) {
                if(houseTagVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read house.tagVisible ? View.VISIBLE : View.GONE
                houseTagVisibleViewVISIBLEViewGONE = ((houseTagVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2101L) != 0) {

                if (house != null) {
                    // read house.price
                    housePrice = house.getPrice();
                }
        }
        if ((dirtyFlags & 0x2041L) != 0) {

                if (house != null) {
                    // read house.headline
                    houseHeadline = house.getHeadline();
                }
        }
        if ((dirtyFlags & 0x2009L) != 0) {

                if (house != null) {
                    // read house.tagImageRes
                    houseTagImage = house.getTagImageRes();
                }
        }
        // The house image URL and its default resource are read together because loadImage takes
        // both. Either bit 0x2 or bit 0x4 therefore reloads the image.
        if ((dirtyFlags & 0x2007L) != 0) {

                if (house != null) {
                    // read house.houseDefaultRes
                    houseHouseDefaultRes = house.getHouseDefaultRes();
                    // read house.houseImage
                    houseImageUrl = house.getHouseImage();
                }
        }
        if ((dirtyFlags & 0x2081L) != 0) {

                if (house != null) {
                    // read house.description
                    houseDescription = house.getDescription();
                }
        }
        if ((dirtyFlags & 0x2021L) != 0) {

                if (house != null) {
                    // read house.status
                    houseStatus = house.getStatus();
                }
        }
        if ((dirtyFlags & 0x2011L) != 0) {

                if (house != null) {
                    // read house.tagImageVisible
                    houseTagImageVisible = house.isTagImageVisible();
                }
            if((dirtyFlags & 0x2011L) != 0) {
                if(houseTagImageVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read house.tagImageVisible ? View.VISIBLE : View.GONE
                houseTagImageVisibleViewVISIBLEViewGONE = ((houseTagImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after all values have been read, and each write reuses the mask
        // of the read that produced its value.
        if ((dirtyFlags & 0x2201L) != 0) {

            this.flTags.setVisibility(houseTagVisibleViewVISIBLEViewGONE);
        }
        // The tag list and its visibility use separate bits, so a new tag list does not reapply
        // visibility, and a visibility change does not rebuild the tags.
        if ((dirtyFlags & 0x2401L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setFddHouseTagList(this.flTags, houseTags);
        }
        if ((dirtyFlags & 0x2007L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.loadImage(this.houseImage, houseImageUrl, houseHouseDefaultRes);
        }
        // The click listener and ripples do not depend on the house, so they are set only on a
        // full pass and not on every property change.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.mboundView0, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setSrc(this.mboundView3, houseTagImage);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            this.mboundView3.setVisibility(houseTagImageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, houseStatus);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, housePrice);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, houseDynamic);
        }
        // The dynamic text's visibility has its own bit 0x1000, apart from the text's bit 0x800.
        // The text can therefore change without the view being shown or hidden again.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.mboundView9.setVisibility(houseDynamicVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, houseDescription);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, houseHeadline);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // house != null
        boolean houseJavaLangObjectNull = false;
        // house
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM house = mHouse;


        // mHouse was copied to a local so the null check and the call use the same object even if
        // setHouse runs in between. With no house, the click is ignored. There is only one
        // callback, so sourceId is not checked.
        houseJavaLangObjectNull = (house) != (null);
        if (houseJavaLangObjectNull) {




            house.onItemClick(callbackArg_0);
        }
    }

    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and returns the binding object created for it.
        return android.databinding.DataBindingUtil.<com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_item_house_list_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the new root to bind for the
        // tag check and wrapping.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_item_house_list_normal, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/zf_item_house_list_normal_0. Any other
        // view, or one with no tag, makes this throw a RuntimeException rather than map views from
        // a different layout.
        if (!"layout/zf_item_house_list_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L), flag 2 (0x4L): house.houseDefaultRes, house.houseImage
        flag 3 (0x8L): house.tagImageRes
        flag 4 (0x10L): house.tagImageVisible
        flag 5 (0x20L): house.status
        flag 6 (0x40L): house.headline
        flag 7 (0x80L): house.description
        flag 8 (0x100L): house.price
        flag 9 (0x200L): house.tagVisible
        flag 10 (0x400L): house.tags
        flag 11 (0x800L): house.dynamic
        flag 12 (0x1000L): house.dynamicVisible
        flag 13 (0x2000L): null
        flag 14 (0x4000L): house.tagVisible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): house.tagVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): house.dynamicVisible ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): house.dynamicVisible ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): house.tagImageVisible ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): house.tagImageVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
