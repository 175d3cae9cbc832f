/*
 * Keeps the views of the house-detail header layout in step with one observable house view model.
 * setHouse and the model's property callbacks set bits in mDirtyFlags under the object lock. The
 * rebind that requestRebind schedules then runs executeBindings, which snapshots and clears those
 * bits, calls only the getters whose bits are set, and writes the values into text views, click
 * listeners, visibilities and the image RecyclerView. Bit 0x400 stands for a full refresh and is
 * the only bit left set when construction finishes. The static inflate and bind methods build
 * instances from the layout's root view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingAdapter;
import com.prinonia.mobile.esfagent.viewmodel.EsfRadarHouseInfoViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel;

import java.util.List;

public class EsfRadarDetailItemHeadBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array; textView6 lands at index 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.FloatLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView tvRight;
    // variables
    @Nullable
    private EsfRadarHouseInfoViewModel mHouse;

    /**
     * The third super argument reserves one observable slot, the one setHouse registers at index
     * 0. mapBindings fills 13 slots from tagged views and the id table. Each tagged view then has
     * its tag cleared, while textView6, found by id, is taken as it is. setRootTag attaches this
     * binding to the root view.
     */
    public EsfRadarDetailItemHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.prinonia.mobile.esfagent.widget.FloatLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[12];
        this.tvRight = (android.widget.TextView) bindings[11];
        this.tvRight.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x400 alone, so the first executeBindings
        // runs as a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every section mask in executeBindings,
                // so this bit alone rewrites every view, and it is the only bit that also applies
                // the ripple.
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
        boolean variableSet = true;
        // Only variable id 262 is accepted, and it is passed to setHouse; a value of another type
        // fails the cast with ClassCastException. Any other id returns false, so the caller can
        // tell that nothing was set.
        if (262 == variableId) {
            setHouse((EsfRadarHouseInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouse(@Nullable EsfRadarHouseInfoViewModel House) {
        // Re-points observation slot 0 at the new model before the field is replaced, so property
        // callbacks follow whichever model is current.
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            // 0x1 is part of every section mask except the ripple one, so a new model, or null,
            // refreshes all bound views apart from the one-time ripple.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 262 as changed to observers of this binding; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public EsfRadarHouseInfoViewModel getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id is ignored and returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeHouse((EsfRadarHouseInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the property id the model reports to its dirty bit, following the flag table at the
     * end: 664 title (0x2), 649 tags (0x4), 14 address listener (0x8), 13 address (0x10), 512
     * price (0x20), 268 description (0x40), 32 area (0x80), 307 images (0x100), 173 edit-image
     * listener (0x200). fieldId 0 sets 0x1, the same bit setHouse sets. Returning true asks for a
     * rebind; unknown ids return false and change nothing.
     */
    private boolean onChangeHouse(EsfRadarHouseInfoViewModel House, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 173) {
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
            // Takes the bits and clears them under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewTitle = null;
        List<String> tagsHouseTags = null;
        int houseTagsSize = 0;
        boolean houseTagsSizeNotZero = false;
        int tagsVisibility = 0;
        List<HouseImageViewModel> imagesObservableArrayList = null;
        int houseImagesSize = 0;
        boolean houseImagesSizeNotZero = false;
        int imagesVisibility = 0;
        java.lang.String priceString = null;
        android.view.View.OnClickListener addressClickListerner = null;
        RecyclerView.ItemDecoration decoration = null;
        int layoutId = 0;
        int brId = 0;
        android.view.View.OnClickListener imageInfoCorrect = null;
        android.view.View.OnClickListener html5ClickListerner = null;
        android.support.v7.widget.RecyclerView.LayoutManager recycleviewLayoutManager = null;
        java.lang.String areaString = null;
        // Local copy, so every getter in this pass is called on the same model reference.
        com.prinonia.mobile.esfagent.viewmodel.EsfRadarHouseInfoViewModel house = mHouse;
        java.lang.String addressString = null;
        java.lang.String houseDesString = null;

        // 0x7ff covers bits 0 to 10. If none is set there is nothing to read, and every write
        // below is skipped too, because each of their masks lies inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Runs for a new model (0x1), an images change (0x100) or a full refresh (0x400). The
            // layout id, variable id, layout manager and list are read together because the
            // RecyclerView binding below takes all four in one call.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (house != null) {
                        // read house.BRId
                        brId = house.getBRId();
                        // read house.layoutManager
                        recycleviewLayoutManager = house.getLayoutManager();
                        // read house.layoutId
                        layoutId = house.getLayoutId();
                        // read house.images
                        imagesObservableArrayList = house.getImages();
                    }
                    // A null model or a null list leaves the size at 0, so the image row is hidden
                    // instead of the size call failing.
                    if (imagesObservableArrayList != null) {
                        // read house.images.size()
                        houseImagesSize = imagesObservableArrayList.size();
                    }
                    // read house.images.size() != 0
                    houseImagesSizeNotZero = houseImagesSize != 0;
                    if ((dirtyFlags & 0x501L) != 0) {
                        if (houseImagesSizeNotZero) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // read house.images.size() != 0 ? View.VISIBLE : View.GONE
                    imagesVisibility = houseImagesSizeNotZero ? View.VISIBLE : View.GONE;
            }
            // 0x409 = 0x400 | 0x8 | 0x1: full refresh, address-listener change or new model.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (house != null) {
                        // read house.addressClickListerner
                        addressClickListerner = house.getAddressClickListerner();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {

                    if (house != null) {
                        // read house.title
                        textViewTitle = house.getTitle();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (house != null) {
                        // read house.houseDes
                        houseDesString = house.getHouseDes();
                    }
            }
            // Tags follow the same pattern as images: 0x405 catches a new model, a tags change or
            // a full refresh, and null tags count as size 0, which hides the tag layout.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (house != null) {
                        // read house.tags
                        tagsHouseTags = house.getTags();
                    }
                    if (tagsHouseTags != null) {
                        // read house.tags.size()
                        houseTagsSize = tagsHouseTags.size();
                    }
                    // read house.tags.size() != 0
                    houseTagsSizeNotZero = houseTagsSize != 0;
                    if ((dirtyFlags & 0x405L) != 0) {
                        if (houseTagsSizeNotZero) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read house.tags.size() != 0 ? View.VISIBLE : View.GONE
                    tagsVisibility = houseTagsSizeNotZero ? View.VISIBLE : View.GONE;
            }
            // 0x601 = full refresh, edit-image listener change (0x200) or new model.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (house != null) {
                        // read house.editImageClickListerner
                        imageInfoCorrect = house.getEditImageClickListerner();
                    }
            }
            // The html5 listener and the item decoration have no bit of their own in
            // onChangeHouse, so they are read only for a new model or a full refresh.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (house != null) {
                        // read house.html5ClickListerner
                        html5ClickListerner = house.getHtml5ClickListerner();
                        // read house.itemDecoration
                        decoration = house.getItemDecoration();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (house != null) {
                        // read house.price
                        priceString = house.getPrice();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (house != null) {
                        // read house.area
                        areaString = house.getArea();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (house != null) {
                        // read house.address
                        addressString = house.getAddress();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x403L) != 0) {

            // Writes run only after all reads. For example, a title change alone (0x2) passes
            // 0x403 and updates only mboundView1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textViewTitle);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView10.setVisibility(imagesVisibility);
            this.mboundView7.setVisibility(imagesVisibility);
            // Hands the layout id, variable id, list and layout manager to the shared adapter
            // helper; with a null model these are 0, 0, null and null.
            DataBindingAdapter.bindRecycleViewWithViewModel(this.mboundView8, layoutId, brId, imagesObservableArrayList, recycleviewLayoutManager);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Visibility is set before the tag list goes to the FloatLayout helper; null tags are
            // passed on as null.
            this.mboundView2.setVisibility(tagsVisibility);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setFddHouseTagList(this.mboundView2, tagsHouseTags);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // The address view gets its listener (0x409) and its text (0x411) under separate
            // masks, so changing one does not rewrite the other.
            this.mboundView3.setOnClickListener(addressClickListerner);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, addressString);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, priceString);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, houseDesString);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, areaString);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // The decoration and the tvRight listener are rewritten only under 0x401, that is, for
            // a new model or a full refresh.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setItemDecoration(this.mboundView8, decoration);
            this.tvRight.setOnClickListener(html5ClickListerner);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView9.setOnClickListener(imageInfoCorrect);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only a full refresh reaches this branch; setHouse on its own never re-applies the
            // ripple.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.mboundView9, true);
        }
    }

    @NonNull
    public static EsfRadarDetailItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; the cast relies on this
        // layout being bound by this class.
        return (EsfRadarDetailItemHeadBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_radar_detail_item_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfRadarDetailItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root, so the tag check
        // in bind applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_radar_detail_item_head, null, false), bindingComponent);
    }
    @NonNull
    public static EsfRadarDetailItemHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfRadarDetailItemHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, fails
        // here, and the message shows the tag it found.
        if (!"layout/esf_radar_detail_item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfRadarDetailItemHeadBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): house.title
        flag 2 (0x4L): house.tags
        flag 3 (0x8L): house.addressClickListerner
        flag 4 (0x10L): house.address
        flag 5 (0x20L): house.price
        flag 6 (0x40L): house.houseDes
        flag 7 (0x80L): house.area
        flag 8 (0x100L): house.images
        flag 9 (0x200L): house.editImageClickListerner
        flag 10 (0x400L): null
        flag 11 (0x800L): house.tags.size() != 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): house.tags.size() != 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): house.images.size() != 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): house.images.size() != 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
