/*
 * Binds the square detail layout to one InfoStreamItemVM held in mStream. A binding pass shows
 * whether that item is marked good by switching the left drawable and text colour of one TextView.
 * A full invalidation also attaches four click listeners. Each listener carries a source id from 1
 * to 4 and calls _internalCallbackOnClick, which reads mStream at click time and hands the clicked
 * view to one of four handler methods on it, doing nothing while no stream is set. setStream,
 * onChangeStream and invalidateAll set dirty bits under the object lock, and executeBindings takes
 * and clears them before touching views.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM;

public class EsfActivitySquareDetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 6 through 8. Slots 0 to 5 are the views the layout tagged for expressions
     * or listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_nav, 6);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 7);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 8);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout flLoading;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivNav;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * The TextView whose left drawable and text colour follow stream.isGoodOrNot. Its resources
     * are resolved through its own context.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout refreshLayout;
    // variables
    @Nullable
    private InfoStreamItemVM mStream;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    /**
     * The trailing digit of each callback name matches its source id: 61 is 1 (ivMore), 62 is 2
     * (mboundView2), 63 is 3 (mboundView3) and 64 is 4 (mboundView5).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public EsfActivitySquareDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable slot. Slot 0 holds the stream registered in setStream.
        super(bindingComponent, root, 1);
        // Nine slots: 0 to 5 found by tag, 6 to 8 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flLoading = (android.widget.FrameLayout) bindings[7];
        this.ivMore = (android.widget.ImageView) bindings[1];
        // Clears the tag mapBindings used, freeing the view's tag.
        this.ivMore.setTag(null);
        this.ivNav = (android.widget.ImageView) bindings[6];
        this.llContent = (android.widget.LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.refreshLayout = (com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout) bindings[8];
        setRootTag(root);
        // listeners
        mCallback64 = new OnClickListener(this, 4);
        // Each listener keeps this binding and a fixed source id, and a click calls
        // _internalCallbackOnClick with that id. The listeners therefore never need replacing when
        // the stream changes.
        mCallback62 = new OnClickListener(this, 2);
        mCallback63 = new OnClickListener(this, 3);
        mCallback61 = new OnClickListener(this, 1);
        // The listeners must already exist here, because the pass this requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation. It sits inside mask 0x7, so it also recomputes the
            // good-state display.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 629 is the only variable id accepted. Other ids return false.
        if (629 == variableId) {
            setStream((InfoStreamItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStream(@Nullable InfoStreamItemVM Stream) {
        // Moves the slot 0 callback from the old stream to the new one, so its later changes reach
        // onFieldChange. Null just unregisters.
        updateRegistration(0, Stream);
        this.mStream = Stream;
        synchronized (this) {
            // Bit 0x1 redraws the good state. The listeners are not reattached, since they read
            // mStream on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(629);
        super.requestRebind();
    }

    @Nullable
    public InfoStreamItemVM getStream() {
        return mStream;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStream((InfoStreamItemVM) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 (the whole object) sets 0x1 and id 233 sets 0x2. Both only recompute the good
     * state. Other ids return false and schedule nothing.
     */
    private boolean onChangeStream(InfoStreamItemVM Stream, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under the lock, so a change arriving mid-pass sets new bits
        // and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable streamGoodOrNotOnInfoGoodDrawableAndroidDrawableIcInfoGoodEdInfoIcInfoGoodInfoGoodEdIcInfoGoodJavaLangObjectNull = null;
        int streamGoodOrNotOnESFNewMainInfoTextDarkerInfoTextColor = 0;
        java.lang.Boolean streamGoodOrNot = false;
        com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM stream = mStream;
        boolean androidxDatabindingViewDataBindingSafeUnboxStreamGoodOrNot = false;

        // 0x7 is 0x1|0x2|0x4: the stream was replaced, it reported field 233, or everything was
        // invalidated.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                // read stream.goodOrNot
                streamGoodOrNot = stream != null ? stream.isGoodOrNot() : false;
                androidxDatabindingViewDataBindingSafeUnboxStreamGoodOrNot = streamGoodOrNot;
                if ((dirtyFlags & 0x7L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxStreamGoodOrNot) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }


                // stream.goodOrNot ? @drawable/ic_info_good_ed : @drawable/ic_info_good
                streamGoodOrNotOnInfoGoodDrawableAndroidDrawableIcInfoGoodEdInfoIcInfoGoodInfoGoodEdIcInfoGoodJavaLangObjectNull = ((androidxDatabindingViewDataBindingSafeUnboxStreamGoodOrNot) ? (getDrawableFromResource(mboundView4, R.drawable.ic_info_good_ed)) : (getDrawableFromResource(mboundView4, R.drawable.ic_info_good)));
                // stream.goodOrNot ? @color/esf_new_main : @color/text_black_1
                streamGoodOrNotOnESFNewMainInfoTextDarkerInfoTextColor = ((androidxDatabindingViewDataBindingSafeUnboxStreamGoodOrNot) ? (getColorFromResource(mboundView4, com.prinonia.agent.xf.R.color.esf_new_main)) : (getColorFromResource(mboundView4, com.quavanor.mobile.agent.R.color.text_black_1)));
            }
        }
        // Attaching the listeners needs no stream value, so it happens only on full invalidation,
        // normally once after construction. A later setStream sets only 0x1 and skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivMore.setOnClickListener(mCallback61);
            this.mboundView2.setOnClickListener(mCallback62);
            this.mboundView3.setOnClickListener(mCallback63);
            this.mboundView5.setOnClickListener(mCallback64);
        }
        // Example: goodOrNot true gives ic_info_good_ed with the esf_new_main colour. False,
        // including a null stream, gives ic_info_good with text_black_1.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView4, streamGoodOrNotOnInfoGoodDrawableAndroidDrawableIcInfoGoodEdInfoIcInfoGoodInfoGoodEdIcInfoGoodJavaLangObjectNull);
            this.mboundView4.setTextColor(streamGoodOrNotOnESFNewMainInfoTextDarkerInfoTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // stream != null
                boolean streamJavaLangObjectNull = false;
                // stream
                com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM stream = mStream;


                streamJavaLangObjectNull = (stream) != (null);
                if (streamJavaLangObjectNull) {


                    stream.onDetailMoreClickListener(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // stream != null
                boolean streamJavaLangObjectNull = false;
                // stream
                com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM stream = mStream;


                streamJavaLangObjectNull = (stream) != (null);
                if (streamJavaLangObjectNull) {


                    stream.onShareClickListener(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // stream
                com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM stream = mStream;
                // stream != null
                boolean streamJavaLangObjectNull = false;


                streamJavaLangObjectNull = (stream) != (null);
                if (streamJavaLangObjectNull) {


                    // Only hands over the clicked view. The drawable and colour change afterwards
                    // only when the stream reports field 233 or 0, or is replaced.
                    stream.onDetailGoodClickListener(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // stream
                com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM stream = mStream;
                // stream != null
                boolean streamJavaLangObjectNull = false;


                streamJavaLangObjectNull = (stream) != (null);
                if (streamJavaLangObjectNull) {


                    stream.onCommentListener(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static EsfActivitySquareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySquareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil build the binding for the layout inflated under root. The cast
        // assumes the layout resolves to this class.
        return (EsfActivitySquareDetailBinding) DataBindingUtil.inflate(inflater, R.layout.esf_activity_square_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivitySquareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySquareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and routes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.esf_activity_square_detail, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivitySquareDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySquareDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's first variant is accepted. Anything else,
        // including an untagged view, throws with the actual tag in the message.
        if (!"layout/esf_activity_square_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivitySquareDetailBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): stream
        flag 1 (0x2L): stream.goodOrNot
        flag 2 (0x4L): null
        flag 3 (0x8L): stream.goodOrNot ? @drawable/ic_info_good_ed : @drawable/ic_info_good
        flag 4 (0x10L): stream.goodOrNot ? @drawable/ic_info_good_ed : @drawable/ic_info_good
        flag 5 (0x20L): stream.goodOrNot ? @color/esf_new_main : @color/text_black_1
        flag 6 (0x40L): stream.goodOrNot ? @color/esf_new_main : @color/text_black_1
flag mapping end*/
}
