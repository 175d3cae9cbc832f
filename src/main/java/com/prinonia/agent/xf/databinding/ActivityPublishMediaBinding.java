/*
 * Connects the activity_publish_media layout to a PublishMediaVM. Ten ObservableFields of the view
 * model feed the content title, three description lines, the thumbnail, a preview bitmap, the
 * video duration, the edit box and the commit button's listener, and the integer type field
 * decides whether the picture or the video preview is shown. Setting the view model, or a change
 * in any registered field, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * then snapshots those bits, re-reads and re-registers only the fields whose bits are set, and
 * pushes the values into the views. Text typed into etContent flows back into infoStreamContent
 * through an inverse listener, which makes that text two-way.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.FddBottomButton;
import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.quavanor.mobile.mvvmcomponent.adapter.ImageBindingAdapter;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter;
import com.prinonia.agent.xf.video.bindingadapter.PublishMediaBindingAdapter;
import com.prinonia.agent.xf.video.viewmodel.PublishMediaVM;

/**
 * The bit layout of mDirtyFlags ties the onChange handlers, setViewmodel, invalidateAll and the
 * masks in executeBindings together.
 */
public class ActivityPublishMediaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FddBottomButton btnCommit;
    @NonNull
    public final EditText etContent;
    /**
     * Attached to etContent only during a full rebind (bit 2048), so it is registered once per
     * invalidateAll and not on every field change.
     */
    private InverseBindingListener etContentandroidTextAttrChanged;
    /**
     * Bits 1 to 512 map, in order, to desc2, thumbnailUrl, contnetTitle, desc3, type,
     * infoStreamContent, videoPreviewBitmap, videoDuration, desc1 and bottomButtonClickListener.
     * Bit 1024 means the view model itself changed, and bit 2048 means a full rebind.
     */
    private long mDirtyFlags;
    /**
     * Read from the UI thread in executeBindings and the inverse listener, and written by
     * setViewmodel before the dirty bit is set.
     */
    @Nullable
    private PublishMediaVM mViewmodel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final LinearLayout previewPictureLL;
    @NonNull
    public final ImageView previewVideoIV;
    @NonNull
    public final RelativeLayout previewVideoRL;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final ImageView thumbnailIV;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final TextView videoDurationTV;

    public ActivityPublishMediaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed to super is the number of observable slots, matching local field ids 0 to
        // 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10);
        this.etContentandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the user edits etContent and copies the current text into
                // viewmodel.infoStreamContent. Both the view model and that field may be null, in
                // which case the edit is dropped.
                String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityPublishMediaBinding.this.etContent);
                PublishMediaVM viewmodel = ActivityPublishMediaBinding.this.mViewmodel;
                boolean viewmodelJavaLangObjectNull = (viewmodel != null) ? true : false || viewmodel != null;
                ObservableField<String> viewmodelInfoStreamContent = null;
                if (viewmodelJavaLangObjectNull) {
                    viewmodelInfoStreamContent = viewmodel.infoStreamContent;
                }
                boolean viewmodelInfoStreamContentJavaLangObjectNull = (viewmodelInfoStreamContent != null) ? true : false || viewmodelInfoStreamContent != null;
                if (viewmodelInfoStreamContentJavaLangObjectNull) {
                    // Setting the field notifies the listener registered under local id 5, which
                    // sets bit 32 and causes the text to be pushed back to etContent on the next
                    // rebind.
                    viewmodelInfoStreamContent.set(callbackArg0);
                }
            }
        };
        this.mDirtyFlags = -1;
        // Returns 14 views: indexes 0 to 11 are tagged views found by their binding tags, while 12
        // and 13 come from the id map in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnCommit = (FddBottomButton) bindings[11];
        // Each tagged view's tag is cleared once it is captured. titleBar and rvImages are found
        // by id, so their tags are left as they are.
        this.btnCommit.setTag(null);
        this.etContent = (EditText) bindings[10];
        this.etContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.previewPictureLL = (LinearLayout) bindings[4];
        this.previewPictureLL.setTag(null);
        this.previewVideoIV = (ImageView) bindings[2];
        this.previewVideoIV.setTag(null);
        this.previewVideoRL = (RelativeLayout) bindings[1];
        this.previewVideoRL.setTag(null);
        this.rvImages = (RecyclerView) bindings[13];
        this.thumbnailIV = (ImageView) bindings[5];
        this.thumbnailIV.setTag(null);
        this.titleBar = (BaseTitleBar) bindings[12];
        this.videoDurationTV = (TextView) bindings[3];
        this.videoDurationTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2048 alone is enough to redo everything, because every mask in
            // executeBindings includes that bit (for example, 3074 = 2048 + 1024 + 2).
            this.mDirtyFlags = 2048;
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
        // 700 is the only variable id accepted; anything else returns false without touching the
        // current view model.
        if (700 != variableId) {
            return false;
        }
        setViewmodel((PublishMediaVM) variable);
        return true;
    }

    public void setViewmodel(@Nullable PublishMediaVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 1024 appears in every field mask, so a new view model makes all ten fields be
            // re-read and re-registered, including swapping listeners off the old model's fields.
            this.mDirtyFlags |= 1024;
        }
        // Notifies observers of this binding under the same id 700 that setVariable accepts, then
        // schedules the rebind.
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public PublishMediaVM getViewmodel() {
        return this.mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot that executeBindings passed to updateRegistration, so
        // case n must match the bit order of mDirtyFlags (id n sets bit 1 << n).
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelDesc2((ObservableField) object, fieldId);
            case 1:
                return onChangeViewmodelThumbnailUrl((ObservableField) object, fieldId);
            case 2:
                return onChangeViewmodelContnetTitle((ObservableField) object, fieldId);
            case 3:
                return onChangeViewmodelDesc3((ObservableField) object, fieldId);
            case 4:
                return onChangeViewmodelType((ObservableField) object, fieldId);
            case 5:
                return onChangeViewmodelInfoStreamContent((ObservableField) object, fieldId);
            case 6:
                return onChangeViewmodelVideoPreviewBitmap((ObservableField) object, fieldId);
            case 7:
                return onChangeViewmodelVideoDuration((ObservableField) object, fieldId);
            case 8:
                return onChangeViewmodelDesc1((ObservableField) object, fieldId);
            case 9:
                return onChangeViewmodelBottomButtonClickListener((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewmodelDesc2(ObservableField<String> ObservableField, int fieldId) {
        // Only change id 0, the whole-value change an ObservableField reports, dirties the
        // binding; any other id returns false and leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelThumbnailUrl(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewmodelContnetTitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewmodelDesc3(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewmodelType(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewmodelInfoStreamContent(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewmodelVideoPreviewBitmap(ObservableField<Bitmap> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewmodelVideoDuration(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewmodelDesc1(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewmodelBottomButtonClickListener(ObservableField<View.OnClickListener> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping the flags to 0 under the lock means a change that arrives during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewmodelContnetTitle;
        ObservableField<String> viewmodelDesc3;
        ObservableField<Integer> viewmodelType;
        ObservableField<String> viewmodelInfoStreamContent;
        ObservableField<Bitmap> viewmodelVideoPreviewBitmap;
        ObservableField<String> viewmodelVideoDuration;
        ObservableField<String> viewmodelDesc1;
        ObservableField<View.OnClickListener> viewmodelBottomButtonClickListener;
        ObservableField<String> viewmodelDesc2;
        ObservableField<String> viewmodelThumbnailUrl;
        String viewmodelDesc2Get = null;
        String viewmodelContnetTitleGet = null;
        String viewmodelDesc3Get = null;
        String viewmodelInfoStreamContentGet = null;
        Bitmap viewmodelVideoPreviewBitmapGet = null;
        String viewmodelVideoDurationGet = null;
        String viewmodelDesc1Get = null;
        View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        String viewmodelThumbnailUrlGet = null;
        PublishMediaVM viewmodel = this.mViewmodel;
        int viewmodelGetDefaultIdGet = 0;
        int previewPictureVisibility = 0;
        int previewVideoVisibility = 0;
        // 4095 covers all twelve bits defined for this binding; if none is set, nothing is read
        // from the view model, and only the view updates below that test the same bits could still
        // run.
        if ((4095 & dirtyFlags) != 0) {
            // 3074 is full rebind, new view model or thumbnailUrl changed. The default image id is
            // fetched here, so it is refreshed only together with the thumbnail URL.
            if ((dirtyFlags & 3074) != 0) {
                if (viewmodel != null) {
                    viewmodelGetDefaultIdGet = viewmodel.getDefaultId();
                    viewmodelThumbnailUrl = viewmodel.thumbnailUrl;
                } else {
                    viewmodelThumbnailUrl = null;
                }
                // Registering under slot 1 attaches the listener to the current field and detaches
                // it from any earlier one; passing null, when there is no view model, leaves slot
                // 1 unobserved.
                updateRegistration(1, viewmodelThumbnailUrl);
                if (viewmodelThumbnailUrl != null) {
                    viewmodelThumbnailUrlGet = (String) viewmodelThumbnailUrl.get();
                }
            }
            if ((dirtyFlags & 3073) != 0) {
                if (viewmodel != null) {
                    viewmodelDesc2 = viewmodel.desc2;
                } else {
                    viewmodelDesc2 = null;
                }
                updateRegistration(0, viewmodelDesc2);
                if (viewmodelDesc2 != null) {
                    viewmodelDesc2Get = viewmodelDesc2.get();
                }
            }
            if ((dirtyFlags & 3076) != 0) {
                if (viewmodel != null) {
                    viewmodelContnetTitle = viewmodel.contnetTitle;
                } else {
                    viewmodelContnetTitle = null;
                }
                updateRegistration(2, viewmodelContnetTitle);
                if (viewmodelContnetTitle != null) {
                    viewmodelContnetTitleGet = (String) viewmodelContnetTitle.get();
                }
            }
            if ((dirtyFlags & 3080) != 0) {
                if (viewmodel != null) {
                    viewmodelDesc3 = viewmodel.desc3;
                } else {
                    viewmodelDesc3 = null;
                }
                updateRegistration(3, viewmodelDesc3);
                if (viewmodelDesc3 != null) {
                    viewmodelDesc3Get = viewmodelDesc3.get();
                }
            }
            if ((dirtyFlags & 3088) != 0) {
                if (viewmodel != null) {
                    viewmodelType = viewmodel.type;
                } else {
                    viewmodelType = null;
                }
                updateRegistration(4, viewmodelType);
                // A null field or null value unboxes to 0. In that case isPicture and isVideo are
                // both false, so both previews are hidden.
                int viewmodelTypeValue = DynamicUtil.safeUnbox(viewmodelType != null ? viewmodelType.get() : null);
                // type 1 shows the picture preview, type 2 the video preview
                boolean isPicture = viewmodelTypeValue == 1;
                boolean isVideo = viewmodelTypeValue == 2;
                // The branch outcome is also recorded in local bits 4096 to 32768. The visibility
                // values themselves come straight from isPicture and isVideo below.
                if ((dirtyFlags & 3088) != 0) {
                    if (isPicture) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if ((dirtyFlags & 3088) != 0) {
                    if (isVideo) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, type 2 gives isVideo = true,
                // so the video preview is 0 and the picture preview is 8; type 1 gives the
                // reverse, and any other value hides both.
                previewVideoVisibility = isVideo ? 0 : 8;
                previewPictureVisibility = isPicture ? 0 : 8;
            }
            if ((dirtyFlags & 3104) != 0) {
                if (viewmodel != null) {
                    viewmodelInfoStreamContent = viewmodel.infoStreamContent;
                } else {
                    viewmodelInfoStreamContent = null;
                }
                updateRegistration(5, viewmodelInfoStreamContent);
                if (viewmodelInfoStreamContent != null) {
                    viewmodelInfoStreamContentGet = (String) viewmodelInfoStreamContent.get();
                }
            }
            if ((dirtyFlags & 3136) != 0) {
                if (viewmodel != null) {
                    viewmodelVideoPreviewBitmap = viewmodel.videoPreviewBitmap;
                } else {
                    viewmodelVideoPreviewBitmap = null;
                }
                updateRegistration(6, viewmodelVideoPreviewBitmap);
                if (viewmodelVideoPreviewBitmap != null) {
                    viewmodelVideoPreviewBitmapGet = (Bitmap) viewmodelVideoPreviewBitmap.get();
                }
            }
            if ((dirtyFlags & 3200) != 0) {
                if (viewmodel != null) {
                    viewmodelVideoDuration = viewmodel.videoDuration;
                } else {
                    viewmodelVideoDuration = null;
                }
                updateRegistration(7, viewmodelVideoDuration);
                if (viewmodelVideoDuration != null) {
                    viewmodelVideoDurationGet = (String) viewmodelVideoDuration.get();
                }
            }
            if ((dirtyFlags & 3328) != 0) {
                if (viewmodel != null) {
                    viewmodelDesc1 = viewmodel.desc1;
                } else {
                    viewmodelDesc1 = null;
                }
                updateRegistration(8, viewmodelDesc1);
                if (viewmodelDesc1 != null) {
                    viewmodelDesc1Get = (String) viewmodelDesc1.get();
                }
            }
            if ((dirtyFlags & 3584) != 0) {
                if (viewmodel != null) {
                    viewmodelBottomButtonClickListener = viewmodel.bottomButtonClickListener;
                } else {
                    viewmodelBottomButtonClickListener = null;
                }
                updateRegistration(9, viewmodelBottomButtonClickListener);
                if (viewmodelBottomButtonClickListener != null) {
                    viewmodelBottomButtonClickListenerGet = viewmodelBottomButtonClickListener.get();
                }
            }
        }
        // A null view model or null field passes a null listener, so whatever handler the button
        // had before is replaced with null.
        if ((dirtyFlags & 3584) != 0) {
            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        // This block runs only on a full rebind. It sets the ripple, the fixed label text and the
        // text watcher that carries the inverse listener, so these are applied once per
        // invalidateAll.
        if ((dirtyFlags & 2048) != 0) {
            LoginBindingAdapter.setRipple(this.btnCommit, true);
            this.btnCommit.setMajorText("发布");
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etContentandroidTextAttrChanged);
        }
        // Re-sets etContent from infoStreamContent when bit 32 changes. After an edit, the value
        // written back by the inverse listener returns here.
        if ((dirtyFlags & 3104) != 0) {
            TextViewBindingAdapter.setText(this.etContent, viewmodelInfoStreamContentGet);
        }
        if ((dirtyFlags & 3076) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewmodelContnetTitleGet);
        }
        if ((dirtyFlags & 3328) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewmodelDesc1Get);
        }
        if ((dirtyFlags & 3073) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewmodelDesc2Get);
        }
        if ((dirtyFlags & 3080) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewmodelDesc3Get);
        }
        // Both visibilities are applied together, so exactly the layout chosen by the type value
        // is shown at any time, or neither of them.
        if ((dirtyFlags & 3088) != 0) {
            this.previewPictureLL.setVisibility(previewPictureVisibility);
            this.previewVideoRL.setVisibility(previewVideoVisibility);
        }
        if ((dirtyFlags & 3136) != 0) {
            // The preview bitmap, possibly null, goes to previewVideoIV through
            // PublishMediaBindingAdapter.setShowPwd.
            PublishMediaBindingAdapter.setShowPwd(this.previewVideoIV, viewmodelVideoPreviewBitmapGet);
        }
        if ((dirtyFlags & 3074) != 0) {
            // The URL and the default id come from the same 3074 block, so they always travel
            // together; without a view model the URL is null and the default id is 0.
            ImageBindingAdapter.loadImage(this.thumbnailIV, viewmodelThumbnailUrlGet, viewmodelGetDefaultIdGet);
        }
        if ((dirtyFlags & 3200) != 0) {
            TextViewBindingAdapter.setText(this.videoDurationTV, viewmodelVideoDurationGet);
        }
    }

    @NonNull
    public static ActivityPublishMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates the binding through
        // the component.
        return (ActivityPublishMediaBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_publish_media, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then has to pass the tag check in
        // bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_publish_media, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. A view whose tag was already cleared by
        // an earlier binding, or a view from another layout, throws.
        Object tag = view.getTag();
        if ("layout/activity_publish_media_0".equals(tag)) {
            return new ActivityPublishMediaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

    static {
        IncludedLayouts includedlayouts = null;
        sIncludes = includedlayouts;
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        // No included layouts are used. The two untagged views receive array slots 12 and 13,
        // right after the twelve tagged ones at 0 to 11.
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.rv_images, 13);
    }
}
