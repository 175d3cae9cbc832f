/*
 * Binds the shooting-video screen's layout to a ShootingVideoVM. The constructor locates eight
 * views, and the one view filled from data is the text at slot 1, which shows the view model's
 * videoDuration string. A long of dirty bits records what changed: 1 for the duration field, 2 for
 * a new view model and 4 for a full invalidation. Setters and field callbacks set bits and request
 * a rebind, and executeBindings consumes the bits and writes the current text. Instances come from
 * the static inflate and bind methods.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.video.view.SectionProgressBar;
import com.prinonia.agent.xf.video.view.ShootingVideoTitleBar;
import com.prinonia.agent.xf.video.viewmodel.ShootingVideoVM;

@SuppressWarnings("unchecked")
public class ActivityShootingVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 4. Bit
     * 1 means the videoDuration field changed, bit 2 means a new view model was set and bit 4
     * means everything must be rebound.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView controlPlayIV;
    @NonNull
    public final TextView controlPlayTV;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final SectionProgressBar recordingVideoPB;
    @NonNull
    public final ShootingVideoTitleBar titleBar;
    @NonNull
    public final LinearLayout videoFinishLL;
    @NonNull
    public final GLSurfaceView videoPreviewGL;
    @Nullable
    private ShootingVideoVM mViewmodel;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 are not
        // listed here, yet the constructor reads them from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.video_preview_GL, 3);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.recording_video_PB, 4);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.control_play_IV, 5);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.control_play_TV, 6);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.video_finish_LL, 7);
    }

    public ActivityShootingVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that this binding watches one observable field, which
        // executeBindings registers under local id 0.
        super(bindingComponent, root, 1);
        // Returns 8 slots, one for each index 0 to 7 cast below, so a view of another type at a
        // slot fails its cast here.
        Object[] staticBinding = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.controlPlayIV = (ImageView) staticBinding[5];
        this.controlPlayTV = (TextView) staticBinding[6];
        this.mboundView0 = (LinearLayout) staticBinding[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) staticBinding[1];
        this.mboundView1.setTag(null);
        this.recordingVideoPB = (SectionProgressBar) staticBinding[4];
        this.titleBar = (ShootingVideoTitleBar) staticBinding[2];
        this.videoFinishLL = (LinearLayout) staticBinding[7];
        this.videoPreviewGL = (GLSurfaceView) staticBinding[3];
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so the duration text is set even
        // before any view model arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 falls inside the 7 mask in executeBindings, so the
            // next pass rebinds whatever else is set.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 start value, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 700 is the one variable id this binding answers to, and any other id returns false to
        // report it was not handled. A value of another type throws ClassCastException.
        if (700 != variableId) {
            return false;
        }
        setViewmodel((ShootingVideoVM) variable);
        return true;
    }

    public void setViewmodel(@Nullable ShootingVideoVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 2 makes executeBindings re-read videoDuration from the new model and move the
            // listener registration to it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public ShootingVideoVM getViewmodel() {
        return this.mViewmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the videoDuration field registered in executeBindings, and no other id
            // is registered, so other ids return false.
            case 0:
                return onChangeViewmodelVideoDuration((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewmodelVideoDuration(ObservableField<String> ObservableField, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which lets the base class schedule a
        // rebind. Any other id changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives while
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        ShootingVideoVM viewmodel = this.mViewmodel;
        ObservableField<String> videoDuration = null;
        // Mask 7 covers all three bits. For example, after only setViewmodel, dirtyFlags is 2, and
        // 2 & 7 = 2, so the field is re-read and the text is reset.
        if ((dirtyFlags & 7) != 0) {
            if (viewmodel != null) {
                videoDuration = viewmodel.videoDuration;
            }
            // Runs even when videoDuration is null, so a listener left on the previous model's
            // field is dropped when the model is cleared or replaced.
            updateRegistration(0, videoDuration);
            if (videoDuration != null) {
                str = videoDuration.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // With a null model or a null field, str reaches the text view still null.
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    @NonNull
    public static ActivityShootingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShootingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShootingVideoBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_shooting_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShootingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShootingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_shooting_video, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShootingVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShootingVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted. A missing tag prints as
        // null in the exception message.
        if ("layout/activity_shooting_video_0".equals(view.getTag())) {
            return new ActivityShootingVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
