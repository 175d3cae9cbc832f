/*
 * Binds one RecordViewModel to a record row. The row has a title, a content text, top and bottom
 * connector views whose visibility depends on the position type, and an auto-play area with a
 * progress ring, play, pause and continue buttons, and a time label. setItem or setVariable stores
 * the model and registers it for change events, and onFieldChange turns each watched property
 * change into its own bit in mDirtyFlags. executeBindings later takes and clears those bits and
 * rewrites only the views they affect. Bit 0x800, set by invalidateAll, covers every view and is
 * also what attaches the three click listeners; clicks are routed through _internalCallbackOnClick
 * to the model's onPause, onContinue or onPlay.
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
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;

/**
 * Implements the click-callback listener interface so that the three button listeners built in the
 * constructor can call back into _internalCallbackOnClick, each carrying its own source id.
 */
public class ItemRecordViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.github.lzyzsd.circleprogress.DonutProgress dpAuto;
    @NonNull
    public final android.widget.ImageView ivAutoContinue;
    @NonNull
    public final android.widget.ImageView ivAutoPause;
    @NonNull
    public final android.widget.ImageView ivAutoPlay;
    @NonNull
    public final android.view.View ivBottom;
    @NonNull
    public final android.view.View ivTop;
    @NonNull
    public final android.widget.LinearLayout llAuto;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvAutoTime;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private RecordViewModel mItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mContinueCallback;
    /**
     * The three click listeners are built once in the constructor and never replaced, so
     * executeBindings attaches them only on a full refresh (bit 0x800).
     */
    @Nullable
    private final android.view.View.OnClickListener mPlayCallback;
    @Nullable
    private final android.view.View.OnClickListener mPauseCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemRecordViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; only the item is ever registered, at
        // local field id 0.
        super(bindingComponent, root, 1);
        // Collects the 11 tagged views of the layout into an array indexed by binding position,
        // and the casts below depend on that order: 0 is the root, 1 and 2 are the connectors, 3
        // and 4 are the texts, and 5 to 10 form the auto-play area.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dpAuto = (com.github.lzyzsd.circleprogress.DonutProgress) bindings[6];
        // Each mapped view's tag is cleared once it has been found; setRootTag then associates
        // this binding with the root view.
        this.dpAuto.setTag(null);
        this.ivAutoContinue = (android.widget.ImageView) bindings[8];
        this.ivAutoContinue.setTag(null);
        this.ivAutoPause = (android.widget.ImageView) bindings[7];
        this.ivAutoPause.setTag(null);
        this.ivAutoPlay = (android.widget.ImageView) bindings[9];
        this.ivAutoPlay.setTag(null);
        this.ivBottom = (android.view.View) bindings[2];
        this.ivBottom.setTag(null);
        this.ivTop = (android.view.View) bindings[1];
        this.ivTop.setTag(null);
        this.llAuto = (android.widget.LinearLayout) bindings[5];
        this.llAuto.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvAutoTime = (android.widget.TextView) bindings[10];
        this.tvAutoTime.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mContinueCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mPlayCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        mPauseCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings fills every view and attaches
        // the listeners. Before this call mDirtyFlags is -1, which hasPendingBindings also reports
        // as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so this single bit refreshes every view, and it is the only bit that attaches
                // the click listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the -1 start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 335 is accepted; any other id returns false, which tells the caller
        // this binding did not take the value. A non-null value of another type fails the cast
        // with ClassCastException.
        if (335 == variableId) {
            setItem((RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RecordViewModel Item) {
        // Registers the new model at local field 0 so that its property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so replacing the model refreshes
            // every value read from it. It does not reattach the click listeners, which need
            // 0x800.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts, then
        // schedules a rebind.
        notifyPropertyChanged(335);
        super.requestRebind();
    }
    @Nullable
    public RecordViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so changes reported for any other local
        // id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RecordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property id to its own dirty bit and returns true so that a rebind
     * follows. An unknown id returns false and nothing is redrawn. Field id 0 sets 0x1, the same
     * as a new model, which refreshes every model-derived view.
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
        else if (fieldId == 600) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 507) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 399) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 516) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 659) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 660) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that arrives during this pass
        // sets fresh bits in mDirtyFlags and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTime = null;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        int itemProgress = 0;
        int itemMax = 0;
        int itemPositionType = 0;
        boolean itemIsPlay = false;
        boolean itemIsPause = false;
        boolean positionTypeNot1 = false;
        boolean positionTypeNot2 = false;
        boolean positionTypeNot4 = false;
        boolean itemIsPauseNot = false;
        int tvAutoTimeVisibility = 0;
        int ivAutoPlayVisibility = 0;
        int dpAutoVisibility = 0;
        int llAutoVisibility = 0;
        int ivAutoContinueVisibility = 0;
        int ivAutoPauseVisibility = 0;
        int ivTopVisibility = 0;
        int ivBottomVisibility = 0;
        // Reads the model once into a local. Each getter below is skipped when item is null, so a
        // null model leaves strings null, numbers 0 and flags false. That shows both connectors
        // and the play button, and hides the ring, the time label and llAuto.
        RecordViewModel item = mItem;

        // 0xfff covers the twelve bits mDirtyFlags can hold. The higher bits are set only inside
        // this method, to record which side of a condition was taken so that later blocks know
        // which extra values they must compute.
        if ((dirtyFlags & 0xfffL) != 0) {

                // Progress and max are read together because the donut setter at the end takes
                // both of them.
                if ((dirtyFlags & 0x8c1L) != 0) {
                    if (item != null) {
                        // read item.getProgress()
                        itemProgress = item.getProgress();
                        // read item.getMax()
                        itemMax = item.getMax();
                    }
                }
                // A time count of zero or less, or a null model (read as 0), hides the time label
                // with GONE; any positive count shows it.
                if ((dirtyFlags & 0xc01L) != 0) {

                        // read item.getTimeCount() > 0
                        boolean itemTimeCountGT0 = ((item != null) ? item.getTimeCount() : 0L) > 0L;
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(itemTimeCountGT0) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read item.getTimeCount() > 0 ? View.VISIBLE : View.GONE
                        tvAutoTimeVisibility = ((itemTimeCountGT0) ? (View.VISIBLE) : (View.GONE));
                }
                // Position type rules: type 1 hides the top connector, 2 hides the bottom one, 4
                // hides both, and any other value, including 0 from a null model, shows both.
                // Hidden connectors use INVISIBLE, so the row keeps their space.
                if ((dirtyFlags & 0x803L) != 0) {

                        // read item.getPositionType()
                        if (item != null) {
                            itemPositionType = item.getPositionType();
                        }
                        positionTypeNot1 = itemPositionType != 1;
                        positionTypeNot2 = itemPositionType != 2;
                    // Bit 0x200000000 (type is not 1) or 0x200000 (type is not 2) tells the block
                    // further down that the != 4 test is needed.
                    if((dirtyFlags & 0x803L) != 0) {
                        if(positionTypeNot1) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0x803L) != 0) {
                        if(positionTypeNot2) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                }
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (item != null) {
                        // read item.getTime()
                        itemTime = item.getTime();
                    }
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    if (item != null) {
                        // read item.getTitle()
                        itemTitle = item.getTitle();
                    }
                }
                // When playing, bits 0x2000 and 0x800000 are set to request the isPause read
                // below; when not playing neither is set, so isPause is never read and stays
                // false.
                if ((dirtyFlags & 0x921L) != 0) {

                        // read item.isPlay()
                        if (item != null) {
                            itemIsPlay = item.isPlay();
                        }
                    if((dirtyFlags & 0x921L) != 0) {
                        if(itemIsPlay) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x821L) != 0) {
                        if(itemIsPlay) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    // The play button and the progress ring swap places: playing shows the ring
                    // and hides the button with GONE, and not playing does the reverse.
                    if((dirtyFlags & 0x821L) != 0) {
                        // read item.isPlay() ? View.GONE : View.VISIBLE
                        ivAutoPlayVisibility = ((itemIsPlay) ? (View.GONE) : (View.VISIBLE));
                        // read item.isPlay() ? View.VISIBLE : View.GONE
                        dpAutoVisibility = ((itemIsPlay) ? (View.VISIBLE) : (View.GONE));
                    }
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    if (item != null) {
                        // read item.getContent()
                        itemContent = item.getContent();
                    }
                }
                // llAuto is VISIBLE only when isShow is true, and GONE otherwise, including for a
                // null model.
                if ((dirtyFlags & 0x811L) != 0) {

                        // read item.isShow()
                        boolean itemIsShow = false;
                        if (item != null) {
                            itemIsShow = item.isShow();
                        }
                    if((dirtyFlags & 0x811L) != 0) {
                        if(itemIsShow) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }

                        // read item.isShow() ? View.VISIBLE : View.GONE
                        llAutoVisibility = ((itemIsShow) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // the pause state is only read while playing
        if ((dirtyFlags & 0x802000L) != 0) {

                // read item.isPause()
                if (item != null) {
                    itemIsPause = item.isPause();
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    // read !item.isPause()
                    itemIsPauseNot = !itemIsPause;
                }
        }
        // The != 4 test runs only when one of the ternaries in the 0x803 block will read it: bit
        // 0x200000 (type is not 2, for the bottom) or 0x200000000 (type is not 1, for the top).
        if ((dirtyFlags & 0x200200000L) != 0) {

                // read item.getPositionType() != 4
                positionTypeNot4 = itemPositionType != 4;
        }

        // Forces both pause flags to false when not playing, matching isPlay ? isPause : false.
        // For example, isPlay true with isPause true gives continue VISIBLE and pause GONE, isPlay
        // true with isPause false gives the reverse, and isPlay false hides both.
        if ((dirtyFlags & 0x921L) != 0) {

                // read item.isPlay() ? item.isPause() : false
                if (!itemIsPlay) {
                    itemIsPause = false;
                }
                // read item.isPlay() ? !item.isPause() : false
                if (!itemIsPlay) {
                    itemIsPauseNot = false;
                }
            if((dirtyFlags & 0x921L) != 0) {
                if(itemIsPause) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x921L) != 0) {
                if(itemIsPauseNot) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                ivAutoContinueVisibility = ((itemIsPause) ? (View.VISIBLE) : (View.GONE));
                ivAutoPauseVisibility = ((itemIsPauseNot) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: type 1 gives bottomShown = (1 != 2) ? (1 != 4) : false = true, and the top
        // result is forced to false, so ivBottom is VISIBLE and ivTop is INVISIBLE. Type 4 leaves
        // both results false, so both are INVISIBLE.
        if ((dirtyFlags & 0x803L) != 0) {

                // read item.getPositionType() != 2 ? item.getPositionType() != 4 : false
                boolean bottomShown = ((positionTypeNot2) ? (positionTypeNot4) : (false));
                // read item.getPositionType() != 1 ? item.getPositionType() != 4 : false
                if (!positionTypeNot1) {
                    // This overwrites positionTypeNot4 to hold the top result, so it must come
                    // after bottomShown, which reads the unmodified value.
                    positionTypeNot4 = false;
                }
            if((dirtyFlags & 0x803L) != 0) {
                if(bottomShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x803L) != 0) {
                if(positionTypeNot4) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                ivBottomVisibility = ((bottomShown) ? (View.VISIBLE) : (View.INVISIBLE));
                ivTopVisibility = ((positionTypeNot4) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // From here on, each view is written only when one of its own bits is dirty.
        if ((dirtyFlags & 0x821L) != 0) {
            this.dpAuto.setVisibility(dpAutoVisibility);
            this.ivAutoPlay.setVisibility(ivAutoPlayVisibility);
        }
        if ((dirtyFlags & 0x8c1L) != 0) {
            // Passes max before progress; both stay 0 for a null model.
            CustomDataBindingUtils.setDonutProgress(this.dpAuto, itemMax, itemProgress);
        }
        if ((dirtyFlags & 0x921L) != 0) {
            this.ivAutoContinue.setVisibility(ivAutoContinueVisibility);
            this.ivAutoPause.setVisibility(ivAutoPauseVisibility);
        }
        // The listeners are attached only on a full refresh. The callback objects never change, so
        // partial passes leave them alone.
        if ((dirtyFlags & 0x800L) != 0) {
            this.ivAutoContinue.setOnClickListener(mContinueCallback);
            this.ivAutoPause.setOnClickListener(mPauseCallback);
            this.ivAutoPlay.setOnClickListener(mPlayCallback);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            this.ivBottom.setVisibility(ivBottomVisibility);
            this.ivTop.setVisibility(ivTopVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.llAuto.setVisibility(llAutoVisibility);
        }
        // The time label's text and visibility use separate bits (0x200 and 0x400), so either can
        // be updated without the other.
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAutoTime, itemTime);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.tvAutoTime.setVisibility(tvAutoTimeVisibility);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        RecordViewModel item = mItem;

        // Reads mItem at click time, so a click reaches whichever model is bound now; with no
        // model bound the click does nothing. The clicked view is passed on to the model.
        switch(sourceId) {
            case 1: {
                // item.onPause()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onPause(callbackArg_0);
                }
                break;
            }
            case 2: {
                // item.onContinue()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onContinue(callbackArg_0);
                }
                break;
            }
            case 3: {
                // item.onPlay()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onPlay(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * The overloads without a component use the library's default DataBindingComponent.
     */
    @NonNull
    public static ItemRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which attaches the inflated view
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemRecordViewBinding>inflate(inflater, R.layout.item_record_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and handed to bind, which checks the
        // root's tag.
        return bind(inflater.inflate(R.layout.item_record_view, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecordViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecordViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, or none, throws
        // RuntimeException instead of binding views from a different layout.
        if (!"layout/item_record_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecordViewBinding(bindingComponent, view);
    }
}
