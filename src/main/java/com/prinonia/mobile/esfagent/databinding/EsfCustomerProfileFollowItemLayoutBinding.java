/*
 * Binds one EsfCustomerProfileFollowVM to a list-item layout that shows a title, a content text
 * and an auto-play strip with a donut progress, play/pause/continue icons and a time label.
 * Property changes on the observed view model set bits in mDirtyFlags; executeBindings later
 * snapshots those bits, reads only the view-model properties whose bits are set and pushes the
 * results to the views. Three click listeners send their events back through
 * _internalCallbackOnClick to onPause, onContinue or onPlay on whatever view model is current. The
 * view model must be set through setCustomerFollowRecordVM or setVariable; until then every view
 * gets its null-model defaults.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileFollowVM;
import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Dirty bits 0x1 to 0x200 each stand for one view-model property, 0x400 stands for a full
 * invalidation, and the higher bits record which branch of a ternary was taken during one pass of
 * executeBindings.
 */
public class EsfCustomerProfileFollowItemLayoutBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that carry ids but no binding expressions to slots 9 and 10, so
     * mapBindings can find them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.esf_customer_profile_follow_content_ll, 9);
        sViewsWithIds.put(R.id.esf_customer_profile_follow_empty, 10);
    }
    // views
    @NonNull
    public final DonutProgress dpAuto;
    @NonNull
    public final android.widget.TextView esfCustomerProfileFollowContent;
    @NonNull
    public final android.widget.LinearLayout esfCustomerProfileFollowContentLl;
    @NonNull
    public final android.widget.TextView esfCustomerProfileFollowEmpty;
    @NonNull
    public final android.widget.TextView esfCustomerProfileFollowTitle;
    @NonNull
    public final android.widget.ImageView ivAutoContinue;
    @NonNull
    public final android.widget.ImageView ivAutoPause;
    @NonNull
    public final android.widget.ImageView ivAutoPlay;
    @NonNull
    public final android.widget.LinearLayout llAuto;
    /**
     * The layout's root view, held privately at slot 0 and given no binding of its own besides
     * having its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAutoTime;
    // variables
    @Nullable
    private EsfCustomerProfileFollowVM mCustomerFollowRecordVM;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Each listener carries a source id (3, 1 or 2) that _internalCallbackOnClick switches on;
     * they are created once and attached only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    public EsfCustomerProfileFollowItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, local field id 0, which
        // setCustomerFollowRecordVM fills and onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Walks the inflated tree and collects 11 views into an array indexed by slot; slots 0 to
        // 8 are found by their binding tags and slots 9 and 10 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dpAuto = (DonutProgress) bindings[4];
        this.dpAuto.setTag(null);
        this.esfCustomerProfileFollowContent = (android.widget.TextView) bindings[2];
        this.esfCustomerProfileFollowContent.setTag(null);
        // Slots 9 and 10 were found by id, so their tags are left alone, unlike the tagged views
        // whose tags are cleared after lookup.
        this.esfCustomerProfileFollowContentLl = (android.widget.LinearLayout) bindings[9];
        this.esfCustomerProfileFollowEmpty = (android.widget.TextView) bindings[10];
        this.esfCustomerProfileFollowTitle = (android.widget.TextView) bindings[1];
        this.esfCustomerProfileFollowTitle.setTag(null);
        this.ivAutoContinue = (android.widget.ImageView) bindings[6];
        this.ivAutoContinue.setTag(null);
        this.ivAutoPause = (android.widget.ImageView) bindings[5];
        this.ivAutoPause.setTag(null);
        this.ivAutoPlay = (android.widget.ImageView) bindings[7];
        this.ivAutoPlay.setTag(null);
        this.llAuto = (android.widget.LinearLayout) bindings[3];
        this.llAuto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAutoTime = (android.widget.TextView) bindings[8];
        this.tvAutoTime.setTag(null);
        // Ties the root view to this binding object so a later lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback108 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback106 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback107 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings pass to set every view and to attach the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending property bits are replaced by 0x400;
                // this loses nothing, because 0x400 is part of every mask that executeBindings
                // tests.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the branch bits above 0x400, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 128 is accepted; any other id leaves the binding untouched and returns
        // false so the caller knows the variable does not belong here.
        boolean variableSet = true;
        // 128: customerFollowRecordVM
        if (128 == variableId) {
            setCustomerFollowRecordVM((EsfCustomerProfileFollowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomerFollowRecordVM(@Nullable EsfCustomerProfileFollowVM CustomerFollowRecordVM) {
        // Moves the property-change listener from the old model to the new one in slot 0; passing
        // null just unregisters, and executeBindings then falls back to its defaults.
        updateRegistration(0, CustomerFollowRecordVM);
        this.mCustomerFollowRecordVM = CustomerFollowRecordVM;
        synchronized(this) {
            // Bit 0x1 lies in every per-view mask, so a new model causes every dependent view to
            // be recomputed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself learn that variable 128 changed.
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public EsfCustomerProfileFollowVM getCustomerFollowRecordVM() {
        return mCustomerFollowRecordVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored and returns false,
        // which schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerFollowRecordVM((EsfCustomerProfileFollowVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomerFollowRecordVM(EsfCustomerProfileFollowVM CustomerFollowRecordVM, int fieldId) {
        // all properties
        if (fieldId == 0) {
            // Field id 0 means the model reported all properties changed, so it is treated like
            // swapping in a new model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // content
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // show
        else if (fieldId == 600) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // play
        else if (fieldId == 507) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // max
        else if (fieldId == 399) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // progress
        else if (fieldId == 516) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // pause
        else if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // time
        else if (fieldId == 659) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // timeCount
        else if (fieldId == 660) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unknown property id returns false, so changes to properties this layout never reads
        // cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and clearing them under the lock means changes that arrive while views
        // are being updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleIfProgress = 0;
        int progress = 0;
        boolean isShow = false;
        int maxIn = 0;
        int showTimeonAutoTime = 0;
        java.lang.String time = null;
        int showIfPause = 0;
        int showIfPlay = 0;
        boolean isPause = false;
        java.lang.String title = null;
        boolean isPlayAndNotPause = false;
        // Read once into a local so every property in this pass comes from the same model even if
        // the field is replaced mid-pass.
        EsfCustomerProfileFollowVM customerFollowRecordVM = mCustomerFollowRecordVM;
        java.lang.String content = null;
        int showIfShow = 0;
        int visibleIfnotPlay = 0;
        boolean isPlay = false;
        long timeCount = 0;

        // 0x7ff covers every property bit plus the invalidation bit; when only branch bits are
        // left over, no model reads happen.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The mask 0x601 is timeCount, invalidation or a new model; for example timeCount 30
            // makes tvAutoTime VISIBLE, while 0, a negative count or a null model makes it GONE.
            if ((dirtyFlags & 0x601L) != 0) {
                        if (customerFollowRecordVM != null) {
                            // read customerFollowRecordVM.timeCount
                            timeCount = customerFollowRecordVM.getTimeCount();
                        }


                        // read customerFollowRecordVM.timeCount > 0
                        boolean isTimeIn = (timeCount) > (0);
                    // Records the branch taken (0x1000 for a positive count, 0x800 otherwise);
                    // none of the update blocks below tests these bits.
                    if((dirtyFlags & 0x601L) != 0) {
                        if(isTimeIn) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read isTimeIn ? View.VISIBLE : View.GONE
                        showTimeonAutoTime = ((isTimeIn) ? (View.VISIBLE) : (View.GONE));
            }
            // Progress and max are read together because the donut adapter needs both, so a change
            // to either one resets both.
            if ((dirtyFlags & 0x461L) != 0) {


                    if (customerFollowRecordVM != null) {
                        // read customerFollowRecordVM.progress
                        progress = customerFollowRecordVM.getProgress();
                        // read customerFollowRecordVM.max
                        maxIn = customerFollowRecordVM.getMax();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {


                    if (customerFollowRecordVM != null) {
                        // read customerFollowRecordVM.time
                        time = customerFollowRecordVM.getTime();
                    }
            }
            // With a null model, title stays null and the text view receives null; content below
            // behaves the same way.
            if ((dirtyFlags & 0x403L) != 0) {


                    if (customerFollowRecordVM != null) {
                        // read customerFollowRecordVM.title
                        title = customerFollowRecordVM.getTitle();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {


                    if (customerFollowRecordVM != null) {
                        // read customerFollowRecordVM.content
                        content = customerFollowRecordVM.getContent();
                    }
            }
            // isShow defaults to false, so with no model the auto-play strip llAuto is GONE.
            if ((dirtyFlags & 0x409L) != 0) {


                    if (customerFollowRecordVM != null) {
                        // read customerFollowRecordVM.show
                        isShow = customerFollowRecordVM.isShow();
                    }
                if((dirtyFlags & 0x409L) != 0) {
                    if(isShow) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read isShow ? View.VISIBLE : View.GONE
                    showIfShow = ((isShow) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x491 includes the pause bit 0x80, so a pause change alone still rereads play,
            // since pause visibility depends on both.
            if ((dirtyFlags & 0x491L) != 0) {


                    if (customerFollowRecordVM != null) {
                        // read customerFollowRecordVM.play
                        isPlay = customerFollowRecordVM.isPlay();
                    }
                // Marks which play branch was taken; the bits from the next block are what gate
                // the pause read below.
                if((dirtyFlags & 0x411L) != 0) {
                    if(isPlay) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Example: only pause changes (0x80) while playing, so 0x40000 and 0x400000 are
                // set here and the block after this reads isPause; when not playing, neither bit
                // is set and pause is never read.
                if((dirtyFlags & 0x491L) != 0) {
                    if(isPlay) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read isPlay ? View.VISIBLE : View.GONE
                    visibleIfProgress = ((isPlay) ? (View.VISIBLE) : (View.GONE));
                    // read isPlay ? View.GONE : View.VISIBLE
                    visibleIfnotPlay = ((isPlay) ? (View.GONE) : (View.VISIBLE));
            }
            // pause is only read while playing
            if ((dirtyFlags & 0x440000L) != 0) {


                    // Reached only when the play branch above set 0x40000 or 0x400000; otherwise
                    // isPause keeps its false default.
                    if (customerFollowRecordVM != null) {
                        // read customerFollowRecordVM.pause
                        isPause = customerFollowRecordVM.isPause();
                    }
                // read isPlay && !isPause
                isPlayAndNotPause = ((dirtyFlags & 0x40000L) != 0) && (!isPause);
            }
            // When not playing, both pause-derived flags are forced to false, so continue and
            // pause icons are both GONE and only the play icon shows.
            if ((dirtyFlags & 0x491L) != 0) {


                if (!isPlay) {
                    isPlayAndNotPause = false;
                    isPause = false;
                }

                    // As with timeCount, these branch bits are recorded but no view-update block
                    // reads them.
                    if((dirtyFlags & 0x491L) != 0) {
                        if(isPlayAndNotPause) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x491L) != 0) {
                        if(isPause) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                    // read isPlay && !isPause ? View.VISIBLE : View.GONE
                    showIfPlay = ((isPlayAndNotPause) ? (View.VISIBLE) : (View.GONE));
                    // read isPlay && isPause ? View.VISIBLE : View.GONE
                    showIfPause = ((isPause) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x411L) != 0) {

            // Example: playing gives dpAuto VISIBLE and ivAutoPlay GONE; not playing gives the
            // reverse, so exactly one of the two is visible.
            this.dpAuto.setVisibility(visibleIfProgress);
            this.ivAutoPlay.setVisibility(visibleIfnotPlay);
        }
        if ((dirtyFlags & 0x461L) != 0) {

            // Called with max 0 and progress 0 when the model is null.
            CustomDataBindingUtils.setDonutProgress(this.dpAuto, maxIn, progress);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            TextViewBindingAdapter.setText(this.esfCustomerProfileFollowContent, content);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            TextViewBindingAdapter.setText(this.esfCustomerProfileFollowTitle, title);
        }
        // Playing and not paused shows ivAutoPause; playing and paused shows ivAutoContinue; not
        // playing hides both.
        if ((dirtyFlags & 0x491L) != 0) {

            this.ivAutoContinue.setVisibility(showIfPause);
            this.ivAutoPause.setVisibility(showIfPlay);
        }
        // Listeners are set only on a full invalidation, because they never change after
        // construction.
        if ((dirtyFlags & 0x400L) != 0) {

            this.ivAutoContinue.setOnClickListener(mCallback107);
            this.ivAutoPause.setOnClickListener(mCallback106);
            this.ivAutoPlay.setOnClickListener(mCallback108);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.llAuto.setVisibility(showIfShow);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.tvAutoTime, time);
        }
        // Visibility and text of tvAutoTime are driven by separate properties (timeCount and
        // time), so each updates under its own mask.
        if ((dirtyFlags & 0x601L) != 0) {

            this.tvAutoTime.setVisibility(showTimeonAutoTime);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the pause icon, 2 the continue icon and 3 the play icon, each set in the
        // constructor; a click with no model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // localVM
                EsfCustomerProfileFollowVM localVM = mCustomerFollowRecordVM;
                // localVM != null
                boolean localVMJavaLangObjectNull = false;



                // The model is checked through a local copy so a concurrent
                // setCustomerFollowRecordVM(null) cannot cause a null dereference between the
                // check and the call.
                localVMJavaLangObjectNull = (localVM) != (null);
                if (localVMJavaLangObjectNull) {


                    localVM.onPause(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // localVM
                EsfCustomerProfileFollowVM localVM = mCustomerFollowRecordVM;
                // localVM != null
                boolean localVMJavaLangObjectNull = false;



                localVMJavaLangObjectNull = (localVM) != (null);
                if (localVMJavaLangObjectNull) {


                    localVM.onContinue(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // localVM
                EsfCustomerProfileFollowVM localVM = mCustomerFollowRecordVM;
                // localVM != null
                boolean localVMJavaLangObjectNull = false;



                localVMJavaLangObjectNull = (localVM) != (null);
                if (localVMJavaLangObjectNull) {


                    localVM.onPlay(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static EsfCustomerProfileFollowItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null when none has been configured.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileFollowItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates the layout, optionally attaches it to root, and builds this binding
        // from the inflated view.
        return android.databinding.DataBindingUtil.<EsfCustomerProfileFollowItemLayoutBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_customer_profile_follow_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileFollowItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileFollowItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_customer_profile_follow_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileFollowItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileFollowItemLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; binding a view inflated from any other
        // layout, or an untagged view, throws RuntimeException with the tag found.
        if (!"layout/esf_customer_profile_follow_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfCustomerProfileFollowItemLayoutBinding(bindingComponent, view);
    }
}
