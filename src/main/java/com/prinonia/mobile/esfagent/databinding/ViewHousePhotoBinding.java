/*
 * Binds a HouseImageViewModel to a photo item: an image with a click listener, submitter and
 * description texts, and two indicator views whose visibility depends on the model. setImage
 * registers the model in observation slot 0. Each property notification then ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits and refreshes
 * only the views whose masks they hit. Bit 0x1 (new model) and bit 0x80 (full refresh) reach every
 * view. The static inflate and bind methods check the root tag before building the binding.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ViewHousePhotoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Public, unlike the other views, so code holding the binding can reach the photo view
     * directly.
     */
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView submitterView;
    @NonNull
    private final android.widget.TextView desView;
    @NonNull
    private final android.widget.TextView onFddView;
    @NonNull
    private final android.widget.ImageView videoIconView;
    /**
     * The bound model; when it is null, a bind clears the listener, passes a null url to
     * loadImage, hides the submitter and onFddView, and shows the video icon.
     */
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel mImage;
    /**
     * Bits 0x1 to 0x40 track single properties and 0x80 marks a full refresh; the constructor
     * replaces the initial -1 with 0x80.
     */
    private long mDirtyFlags = -1L;
    
    public ViewHousePhotoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects six views from the layout; indices 0 to 5 pair with the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivPhoto = (android.widget.ImageView) bindings[1];
        // The lookup tag is cleared after mapping, as for each view that follows.
        this.ivPhoto.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitterView = (android.widget.TextView) bindings[2];
        this.submitterView.setTag(null);
        this.desView = (android.widget.TextView) bindings[3];
        this.desView.setTag(null);
        this.onFddView = (android.widget.TextView) bindings[4];
        this.onFddView.setTag(null);
        this.videoIconView = (android.widget.ImageView) bindings[5];
        this.videoIconView.setTag(null);
        setRootTag(root);
        // Forces the first bind to write every view, even before an image is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every refresh mask, so all six view bindings run on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 300 is accepted; other ids return false, and a value of the wrong type
        // makes the cast throw.
        if (300 == variableId) {
            setImage((com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel Image) {
        // Re-points slot 0 to the new model, so later notifications come from it alone.
        updateRegistration(0, Image);
        this.mImage = Image;
        synchronized(this) {
            // 0x1 is in every mask, so a new or null image rewrites all views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding about variable 300, then schedules executeBindings.
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel Image, int fieldId) {
        // Property bits: 0 (the whole model) maps to 0x1, then 337, 691, 633, 157, 331 and 334 map
        // to 0x2 through 0x40. An unknown id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 337) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 691) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 633) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the pass sets a new bit and
        // triggers another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int submitterViewViewVISIBLEViewGONE = 0;
        java.lang.String imageUrl = null;
        int onFddViewOnFddVISIBLEOnFddGONE = 0;
        // Read once so the whole pass uses one model.
        com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel image = mImage;
        android.view.View.OnClickListener imageItemClickListerner = null;
        java.lang.String imageDes = null;
        java.lang.String imageSubmitterName = null;
        int videoIconViewImageIsVideoEQUAL1ViewGONEViewVISIBLE = 0;
        boolean androidTextTextUtilsIsEmptyImageSubmitterName = false;
        boolean imageIsOnFddEQUAL1 = false;
        boolean imageIsVideoEQUAL1 = false;

        // 0xff covers bits 0x1 to 0x80; with none set, the locals keep their defaults and nothing
        // is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // The listener is read under 0x83 (full refresh, model or property 337). A null model
            // leaves it null, which removes any listener from ivPhoto.
            if ((dirtyFlags & 0x83L) != 0) {


                    if (image != null) {
                        // read image.itemClickListerner
                        imageItemClickListerner = image.getItemClickListerner();
                    }
            }
            // The video icon is hidden only when isVideo equals exactly 1; values such as 0 or 2,
            // or a null model, leave it VISIBLE.
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (image != null) {
                        // read image.isVideo
                        imageIsVideoEQUAL1 = (image.getIsVideo()) == (1);
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(imageIsVideoEQUAL1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read image.isVideo == 1 ? View.GONE : View.VISIBLE
                    videoIconViewImageIsVideoEQUAL1ViewGONEViewVISIBLE = ((imageIsVideoEQUAL1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // TextUtils.isEmpty treats a null and a zero-length name alike, so a missing name or a
            // null model hides the submitter view.
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (image != null) {
                        // read image.submitterName
                        imageSubmitterName = image.getSubmitterName();
                    }


                    // read TextUtils.isEmpty(image.submitterName)
                    androidTextTextUtilsIsEmptyImageSubmitterName = android.text.TextUtils.isEmpty(imageSubmitterName);
                if((dirtyFlags & 0x89L) != 0) {
                    if(androidTextTextUtilsIsEmptyImageSubmitterName) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(image.submitterName) ? View.GONE : View.VISIBLE
                    submitterViewViewVISIBLEViewGONE = ((androidTextTextUtilsIsEmptyImageSubmitterName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The url is read under 0x85 and passed to loadImage even when it is null.
            if (((dirtyFlags & 0x85L) != 0)) {

                    if (image != null) {
                        // read image.url
                        imageUrl = image.getUrl();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {

                    if (image != null) {
                        // read image.des
                        imageDes = image.getDes();
                    }
            }

            // onFddView shows only when isOnFdd equals 1; any other value, or no model, sets it
            // GONE.
            if (((dirtyFlags & 0xa1L) != 0)) {

                    if (image != null) {
                        // read image.isOnFdd
                        imageIsOnFddEQUAL1 = (image.getIsOnFdd()) == (1);
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(imageIsOnFddEQUAL1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read image.isOnFdd == 1 ? View.VISIBLE : View.GONE
                    onFddViewOnFddVISIBLEOnFddGONE = ((imageIsOnFddEQUAL1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.ivPhoto.setOnClickListener(imageItemClickListerner);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The image is reloaded only when the url bit, the model bit or the full-refresh bit
            // is set, not on text or flag changes.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.loadImage(this.ivPhoto, imageUrl);
        }
        // Text and visibility share mask 0x89, so the submitter's visibility is always computed
        // from the same name that is written.
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitterView, imageSubmitterName);
            this.submitterView.setVisibility(submitterViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.desView, imageDes);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.onFddView.setVisibility(onFddViewOnFddVISIBLEOnFddGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Trace for property 334: it sets 0x40. 0x40 & 0xc1 is nonzero, so only videoIconView
            // changes, and 0x40 & 0x89 is zero, so the submitter view is untouched.
            this.videoIconView.setVisibility(videoIconViewImageIsVideoEQUAL1ViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static ViewHousePhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHousePhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot decides
        // whether the view joins root.
        return android.databinding.DataBindingUtil.<ViewHousePhotoBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.view_house_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHousePhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHousePhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check applies here too.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.view_house_photo, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHousePhotoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHousePhotoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is refused with a RuntimeException that reports
        // the tag it has.
        if (!"layout/view_house_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHousePhotoBinding(bindingComponent, view);
    }
}
