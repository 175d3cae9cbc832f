/*
 * Binds one InfoStreamItemVM to an InfoStreamItemView held in a LinearLayout, copying texts,
 * icons, counts, visibility switches and click listeners into the view. Changes arrive through
 * setStream or through property notifications from the observed view model, and each one ORs a bit
 * into a shared 32-bit dirty mask under the object lock and asks for a rebind. executeBindings
 * later takes and clears that mask, re-reads only the getters whose bits are set and pushes those
 * values to the view, so properties that did not change are left alone. Bit 0 stands for a new or
 * wholly changed view model and bit 31 for a full invalidation; every property mask includes both,
 * so either one refreshes everything. Clicks on the root layout go through a numbered callback to
 * the current view model's onclickItem.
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
import android.widget.LinearLayout;

import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.basecore.widget.InfoStreamItemView;
import com.prinonia.mobile.esfagent.square.bindingadapter.SquareBindingAdapter;
import com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the shared mCallback can route root-layout clicks back
 * into _internalCallbackOnClick together with their source id.
 */
public class EsfItemSquareBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts; it is passed straight into
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone; the two bound views are found through their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final InfoStreamItemView esfItemInfoStream;
    /**
     * Root view, found at bindings index 0; the only thing bound to it is the item click callback.
     */
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private OnClickListenerImpl mStreamOnPlayerCoverClickListenerAndroidViewViewOnClickListener;
    /**
     * Both listener stubs are created once, on the first bind with a non-null model, and
     * afterwards only retargeted to each new view model, so rebinding does not allocate new
     * listeners.
     */
    private OnClickListenerImpl1 mStreamOnShareClickListenerAndroidViewViewOnClickListener;
    /**
     * The bound view model; it is read once into a local at the start of executeBindings and of
     * the click callback, so a concurrent setStream cannot swap it halfway through either one.
     */
    @Nullable
    private InfoStreamItemVM mStream;
    // runtime
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Wires the two views found in the inflated tree, creates the root click callback and ends
     * with invalidateAll so the first executeBindings writes every property; mDirtyFlags starts at
     * -1, all bits set, until that call narrows it to bit 31.
     */
    public EsfItemSquareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setStream fills through
        // updateRegistration and onFieldChange switches on.
        super(bindingComponent, root, 1);
        // Scans the tree for the 2 tagged views; index 0 is the root LinearLayout and index 1 the
        // InfoStreamItemView, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.esfItemInfoStream = (InfoStreamItemView) bindings[1];
        // The tags were only needed to locate the views, so they are cleared once the fields hold
        // them.
        this.esfItemInfoStream.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 31 alone instead of OR-ing it in; since every check in
     * executeBindings also tests bit 31, this single bit re-reads and re-sets everything,
     * including the root click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        // Schedules executeBindings; several changes made before that pass runs only add bits, so
        // they are handled in one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings, which resets the mask
     * to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; only the id noted as stream is accepted, and any other
     * id returns false without touching state. The argument is cast unchecked, so for that id it
     * must be an InfoStreamItemVM or null, otherwise a ClassCastException is thrown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "stream"
        if (629 == variableId) {
            // 629 is the same id that setStream passes to notifyPropertyChanged.
            setStream((InfoStreamItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the model is observed in slot 0 first so its later property notifications
     * reach onFieldChange, then stored, then flagged so the next pass re-reads it.
     */
    public void setStream(@Nullable InfoStreamItemVM Stream) {
        updateRegistration(0, Stream);
        this.mStream = Stream;
        synchronized(this) {
            // Bit 0 is part of every property mask, so this one bit makes the next pass re-read
            // all 30 properties and rebuild the listener stubs.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its stream variable changed, using the id
        // that setVariable checks.
        notifyPropertyChanged(629);
        super.requestRebind();
    }
    @Nullable
    public InfoStreamItemVM getStream() {
        return mStream;
    }

    /**
     * Receives property changes from observed objects; slot 0 is the only slot, so every change
     * goes to onChangeStream. A true result lets the base class schedule a rebind, while false
     * drops the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStream((InfoStreamItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the view model to one dirty bit, following the flag table at the end
     * of the class; for example id 232 (goodNum) sets 0x1000, and the next pass then refreshes
     * goodNum alone. Ids not listed return false, so no rebind is requested for them.
     */
    private boolean onChangeStream(InfoStreamItemVM Stream, int fieldId) {
        // Id 0 means the whole object changed, so it sets the same bit as replacing the stream,
        // which forces every getter to run again.
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 112) { // content
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 157) { // des
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 189) { // evaluateIcon
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 190) { // evaluates
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 188) { // evaluateCount
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 209) { // focusBg
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 210) { // focusIcon
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 211) { // focusNum
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 212) { // focusOrNot
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 213) { // focusVisiable
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 231) { // goodIcon
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 232) { // goodNum
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 233) { // goodOrNot
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 263) { // houseBg
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 121) { // creditRating
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 405) { // maxTextLine
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 420) { // moreIcon
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 425) { // name
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 446) { // onEvaluateClickListener
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 448) { // onFocusClickListener
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 449) { // onGoodClickListener
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 450) { // onHouseClickListener
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 453) { // onIconClickListener
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 454) { // onImageClickListener
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 459) { // onMoreClickListener
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 478) { // operationVisiable
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 298) { // iconUrl
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 151) { // defaultIcon
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 592) { // shareIcon
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 690) { // upvoteList
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads from the view model only the values whose mask hits the
     * dirty snapshot, then writes to the view under the same masks, so a value is written only in
     * a pass that also read it. Each mask is bit 31 OR bit 0 OR the property's own bit; for
     * example 0x80001001 covers full invalidation, a new stream and goodNum.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means changes that arrive while the view is
        // being updated set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0, null and false stay in place when stream is null, so binding a null
        // view model pushes empty values into every flagged setter.
        int streamEvaluateCount = 0;
        int streamHouseBg = 0;
        String streamContent = null;
        android.view.View.OnClickListener streamOnIconClickListener = null;
        String streamName = null;
        int streamFocusIcon = 0;
        int streamFocusBg = 0;
        int streamMaxTextLine = 0;
        android.view.View.OnClickListener streamOnHouseClickListener = null;
        String streamIconUrl = null;
        int streamCreditRating = 0;
        boolean streamFocusVisiable = false;
        boolean streamFocusOrNot = false;
        android.view.View.OnClickListener streamOnGoodClickListener = null;
        int streamEvaluateIcon = 0;
        List streamEvaluates = null;
        int streamDefaultIcon = 0;
        boolean streamGoodOrNot = false;
        int streamMoreIcon = 0;
        String streamFocusNum = null;
        boolean streamOperationVisiable = false;
        android.view.View.OnClickListener streamOnPlayerCoverClickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener streamOnMoreClickListener = null;
        int streamShareIcon = 0;
        String streamGoodNum = null;
        InfoStreamItemView.ImageAdapter.OnImageClickListener streamOnImageClickListener = null;
        android.view.View.OnClickListener streamOnEvaluateClickListener = null;
        int streamGoodIcon = 0;
        String streamDes = null;
        List streamMUpvoteList = null;
        android.view.View.OnClickListener streamOnFocusClickListener = null;
        android.view.View.OnClickListener streamOnShareClickListenerAndroidViewViewOnClickListener = null;
        // Read once so the null checks and getters below all see the same object.
        InfoStreamItemVM stream = mStream;

        // 0xffffffff spans bits 0 to 31, every flag in use, so reading is skipped only when the
        // snapshot is empty; the write phase below repeats its own checks.
        if ((dirtyFlags & 0xffffffffL) != 0) {


            // With only goodNum dirty, dirtyFlags is 0x1000 and 0x1000 & 0x80001001 is non-zero,
            // so this is the only read that runs; every other mask ANDs to zero.
            if (((dirtyFlags & 0x80001001L) != 0)) {
                    if (stream != null) {
                        // read stream::goodNum
                        streamGoodNum = stream.getGoodNum();
                    }
            }
            if (((dirtyFlags & 0x80000201L) != 0)) {
                    if (stream != null) {
                        // read stream::focusOrNot
                        streamFocusOrNot = stream.isFocusOrNot();
                    }
            }
            if (((dirtyFlags & 0x88000001L) != 0)) {
                    if (stream != null) {
                        // read stream::iconUrl
                        streamIconUrl = stream.getIconUrl();
                    }
            }
            if (((dirtyFlags & 0x80000011L) != 0)) {
                    if (stream != null) {
                        // read stream::evaluates
                        streamEvaluates = stream.getEvaluates();
                    }
            }
            if (((dirtyFlags & 0x80000081L) != 0)) {
                    if (stream != null) {
                        // read stream::focusIcon
                        streamFocusIcon = stream.getFocusIcon();
                    }
            }
            if (((dirtyFlags & 0x80080001L) != 0)) {
                    if (stream != null) {
                        // read stream::onEvaluateClickListener
                        streamOnEvaluateClickListener = stream.getOnEvaluateClickListener();
                    }
            }
            if (((dirtyFlags & 0x80000003L) != 0)) {
                    if (stream != null) {
                        // read stream::content
                        streamContent = stream.getContent();
                    }
            }
            if (((dirtyFlags & 0x80000101L) != 0)) {
                    if (stream != null) {
                        // read stream::focusNum
                        streamFocusNum = stream.getFocusNum();
                    }
            }
            if (((dirtyFlags & 0x80000005L) != 0)) {
                    if (stream != null) {
                        // read stream::des
                        streamDes = stream.getDes();
                    }
            }
            if (((dirtyFlags & 0x84000001L) != 0)) {
                    if (stream != null) {
                        // read stream::operationVisiable
                        streamOperationVisiable = stream.isOperationVisiable();
                    }
            }
            if (((dirtyFlags & 0x80000801L) != 0)) {
                    if (stream != null) {
                        // read stream::goodIcon
                        streamGoodIcon = stream.getGoodIcon();
                    }
            }
            if (((dirtyFlags & 0x80200001L) != 0)) {
                    if (stream != null) {
                        // read stream::onGoodClickListener
                        streamOnGoodClickListener = stream.getOnGoodClickListener();
                    }
            }
            if (((dirtyFlags & 0x80002001L) != 0)) {
                    if (stream != null) {
                        // read stream::goodOrNot
                        streamGoodOrNot = stream.isGoodOrNot();
                    }
            }
            if (((dirtyFlags & 0x80000009L) != 0)) {
                    if (stream != null) {
                        // read stream::evaluateIcon
                        streamEvaluateIcon = stream.getEvaluateIcon();
                    }
            }
            if (((dirtyFlags & 0x80004001L) != 0)) {
                    if (stream != null) {
                        // read stream::houseBg
                        streamHouseBg = stream.getHouseBg();
                    }
            }
            if (((dirtyFlags & 0x80008001L) != 0)) {
                    if (stream != null) {
                        // read stream::creditRating
                        streamCreditRating = stream.getCreditRating();
                    }
            }
            if (((dirtyFlags & 0x80010001L) != 0)) {
                    if (stream != null) {
                        // read stream::maxTextLine
                        streamMaxTextLine = stream.getMaxTextLine();
                    }
            }
            if (((dirtyFlags & 0x80020001L) != 0)) {
                    if (stream != null) {
                        // read stream::moreIcon
                        streamMoreIcon = stream.getMoreIcon();
                    }
            }
            if (((dirtyFlags & 0x82000001L) != 0)) {
                    if (stream != null) {
                        // read stream::onMoreClickListener
                        streamOnMoreClickListener = stream.getOnMoreClickListener();
                    }
            }
            // Bits 28, 29 and 30 give masks 0x90000001, 0xa0000001 and 0xc0000001 once bit 31 and
            // bit 0 are added.
            if (((dirtyFlags & 0x90000001L) != 0)) {
                    if (stream != null) {
                        // read stream::defaultIcon
                        streamDefaultIcon = stream.getDefaultIcon();
                    }
            }
            if (((dirtyFlags & 0xa0000001L) != 0)) {
                    if (stream != null) {
                        // read stream::shareIcon
                        streamShareIcon = stream.getShareIcon();
                    }
            }
            if (((dirtyFlags & 0xc0000001L) != 0)) {
                    if (stream != null) {
                        // read stream::upvoteList
                        streamMUpvoteList = stream.getUpvoteList();
                    }
            }
            if (((dirtyFlags & 0x81000001L) != 0)) {
                    if (stream != null) {
                        // read stream::onImageClickListener
                        streamOnImageClickListener = stream.getOnImageClickListener();
                    }
            }
            if (((dirtyFlags & 0x80000041L) != 0)) {
                    if (stream != null) {
                        // read stream::focusBg
                        streamFocusBg = stream.getFocusBg();
                    }
            }
            if (((dirtyFlags & 0x80100001L) != 0)) {
                    if (stream != null) {
                        // read stream::onFocusClickListener
                        streamOnFocusClickListener = stream.getOnFocusClickListener();
                    }
            }
            if (((dirtyFlags & 0x80000401L) != 0)) {
                    if (stream != null) {
                        // read stream::focusVisiable
                        streamFocusVisiable = stream.isFocusVisiable();
                    }
            }
            if (((dirtyFlags & 0x80800001L) != 0)) {
                    if (stream != null) {
                        // read stream::onIconClickListener
                        streamOnIconClickListener = stream.getOnIconClickListener();
                    }
            }
            if (((dirtyFlags & 0x80000021L) != 0)) {
                    if (stream != null) {
                        // read stream::evaluateCount
                        streamEvaluateCount = stream.getEvaluateCount();
                    }
            }
            if (((dirtyFlags & 0x80400001L) != 0)) {
                    if (stream != null) {
                        // read stream::onHouseClickListener
                        streamOnHouseClickListener = stream.getOnHouseClickListener();
                    }
            }
            if (((dirtyFlags & 0x80040001L) != 0)) {
                    if (stream != null) {
                        // read stream::name
                        streamName = stream.getName();
                    }
            }
            // The two stubs depend on no property bit of their own, so only bit 0 or bit 31
            // refreshes them; with a null stream the stubs are left as they were, the locals stay
            // null and the view receives null listeners.
            if (((dirtyFlags & 0x80000001L) != 0)) {
                    if (stream != null) {
                        // reuse the listener stubs, bound to the current stream
                        if (mStreamOnPlayerCoverClickListenerAndroidViewViewOnClickListener == null) {
                            mStreamOnPlayerCoverClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // For a non-null model setValue returns the stub itself, so the same
                        // instance is handed to the view again with only its target changed.
                        streamOnPlayerCoverClickListenerAndroidViewViewOnClickListener = mStreamOnPlayerCoverClickListenerAndroidViewViewOnClickListener.setValue(stream);
                        if (mStreamOnShareClickListenerAndroidViewViewOnClickListener == null) {
                            mStreamOnShareClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        streamOnShareClickListenerAndroidViewViewOnClickListener = mStreamOnShareClickListenerAndroidViewViewOnClickListener.setValue(stream);
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80000003L) != 0) {
            // Write phase: each setter runs under the same mask as its read, so a flagged property
            // of a null stream gets the default from above.
            this.esfItemInfoStream.setContent(streamContent);
        }
        if ((dirtyFlags & 0x80000005L) != 0) {
            this.esfItemInfoStream.setDes(streamDes);
        }
        if ((dirtyFlags & 0x80000009L) != 0) {
            this.esfItemInfoStream.setEvaluateIcon(streamEvaluateIcon);
        }
        if ((dirtyFlags & 0x80000011L) != 0) {
            this.esfItemInfoStream.setEvaluates(streamEvaluates);
        }
        if ((dirtyFlags & 0x80000021L) != 0) {
            this.esfItemInfoStream.setEvaluatesCount(streamEvaluateCount);
        }
        if ((dirtyFlags & 0x80000041L) != 0) {
            this.esfItemInfoStream.setFocusBg(streamFocusBg);
        }
        if ((dirtyFlags & 0x80000081L) != 0) {
            this.esfItemInfoStream.setFocusIcon(streamFocusIcon);
        }
        if ((dirtyFlags & 0x80000101L) != 0) {
            this.esfItemInfoStream.setFocusNum(streamFocusNum);
        }
        if ((dirtyFlags & 0x80000201L) != 0) {
            this.esfItemInfoStream.setFocusOrNot(streamFocusOrNot);
        }
        // One flag drives two setters: both focus and share visibility take the value of
        // focusVisiable.
        if ((dirtyFlags & 0x80000401L) != 0) {
            this.esfItemInfoStream.setFocusVisiable(streamFocusVisiable);
            this.esfItemInfoStream.setShareVisiable(streamFocusVisiable);
        }
        if ((dirtyFlags & 0x80000801L) != 0) {
            this.esfItemInfoStream.setGoodIcon(streamGoodIcon);
        }
        if ((dirtyFlags & 0x80001001L) != 0) {
            this.esfItemInfoStream.setGoodNum(streamGoodNum);
        }
        if ((dirtyFlags & 0x80002001L) != 0) {
            this.esfItemInfoStream.setGoodOrNot(streamGoodOrNot);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {
            this.esfItemInfoStream.setHouseBg(streamHouseBg);
        }
        // setIcon is fed from creditRating, under bit 0x8000.
        if ((dirtyFlags & 0x80008001L) != 0) {
            this.esfItemInfoStream.setIcon(streamCreditRating);
        }
        if ((dirtyFlags & 0x80010001L) != 0) {
            this.esfItemInfoStream.setMaxTextLine(streamMaxTextLine);
        }
        if ((dirtyFlags & 0x80020001L) != 0) {
            this.esfItemInfoStream.setMoreIcon(streamMoreIcon);
        }
        if ((dirtyFlags & 0x80040001L) != 0) {
            this.esfItemInfoStream.setName(streamName);
        }
        if ((dirtyFlags & 0x80080001L) != 0) {
            this.esfItemInfoStream.setOnEvaluateClickListener(streamOnEvaluateClickListener);
        }
        if ((dirtyFlags & 0x80100001L) != 0) {
            this.esfItemInfoStream.setOnFocusClickListener(streamOnFocusClickListener);
        }
        if ((dirtyFlags & 0x80200001L) != 0) {
            this.esfItemInfoStream.setOnGoodClickListener(streamOnGoodClickListener);
        }
        if ((dirtyFlags & 0x80400001L) != 0) {
            this.esfItemInfoStream.setOnHouseClickListener(streamOnHouseClickListener);
        }
        if ((dirtyFlags & 0x80800001L) != 0) {
            this.esfItemInfoStream.setOnIconClickListener(streamOnIconClickListener);
        }
        if ((dirtyFlags & 0x81000001L) != 0) {
            this.esfItemInfoStream.setOnImageClickListener(streamOnImageClickListener);
        }
        if ((dirtyFlags & 0x82000001L) != 0) {
            this.esfItemInfoStream.setOnMoreClickListener(streamOnMoreClickListener);
        }
        // Runs on a new stream or full invalidation; the two adapters receive the stream itself,
        // which may be null, rather than any single property.
        if ((dirtyFlags & 0x80000001L) != 0) {
            this.esfItemInfoStream.setOnPlayerCoverClickListener(streamOnPlayerCoverClickListenerAndroidViewViewOnClickListener);
            this.esfItemInfoStream.setOnShareClickListener(streamOnShareClickListenerAndroidViewViewOnClickListener);
            SquareBindingAdapter.resolveHouseOrQuestion(this.esfItemInfoStream, stream);
            SquareBindingAdapter.resolveVideoItem(this.esfItemInfoStream, stream);
        }
        if ((dirtyFlags & 0x84000001L) != 0) {
            this.esfItemInfoStream.setOperationVisiable(streamOperationVisiable);
        }
        if ((dirtyFlags & 0x88000001L) != 0) {
            this.esfItemInfoStream.setPhoto(streamIconUrl);
        }
        if ((dirtyFlags & 0x90000001L) != 0) {
            this.esfItemInfoStream.setPhotoDefault(streamDefaultIcon);
        }
        if ((dirtyFlags & 0xa0000001L) != 0) {
            this.esfItemInfoStream.setShareIcon(streamShareIcon);
        }
        // The upvote text is rebuilt by the adapter whenever the list, the stream or everything is
        // flagged.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            SquareBindingAdapter.updateUpvoteString(this.esfItemInfoStream, streamMUpvoteList);
        }
        // mCallback never changes, so the root listener is set only on full invalidation, which
        // the constructor triggers; setStream alone does not set it again.
        if ((dirtyFlags & 0x80000000L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target model; a later setValue(null) stores null here, but the caller then gives the
         * view null instead of this stub.
         */
        private InfoStreamItemVM value;
        public OnClickListenerImpl setValue(InfoStreamItemVM value) {
            this.value = value;
            // Returning null for a null model means the view is handed no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        /**
         * Reports the click to VdsAgent first, then passes the clicked view to
         * onPlayerCoverClickListener of the current model.
         */
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this,arg0);
            this.value.onPlayerCoverClickListener(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks are forwarded to onShareClickListener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private InfoStreamItemVM value;
        public OnClickListenerImpl1 setValue(InfoStreamItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this,arg0);
            this.value.onShareClickListener(arg0); 
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // stream
        InfoStreamItemVM stream = mStream;
        // stream != null
        boolean streamJavaLangObjectNull = false;



        // sourceId is not checked because mCallback, created with id 1, is the only callback
        // routed here; with a null model the root click does nothing.
        streamJavaLangObjectNull = (stream) != (null);
        if (streamJavaLangObjectNull) {


                stream.onclickItem(callbackArg_0);
        }
    }
    /**
     * Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static EsfItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for R.layout.esf_item_square, which is
        // cast to this class.
        return (EsfItemSquareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.esf_item_square, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the resulting root view.
     */
    @NonNull
    public static EsfItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_item_square, null, false), bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static EsfItemSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemSquareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives it; any other tag, including null, throws
        // RuntimeException before a binding is built.
        if (!"layout/esf_item_square_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor ends with invalidateAll, so the new binding fills every view on its
        // first pass.
        return new EsfItemSquareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): stream
        flag 1 (0x2L): stream.content
        flag 2 (0x4L): stream.des
        flag 3 (0x8L): stream.evaluateIcon
        flag 4 (0x10L): stream.evaluates
        flag 5 (0x20L): stream.evaluateCount
        flag 6 (0x40L): stream.focusBg
        flag 7 (0x80L): stream.focusIcon
        flag 8 (0x100L): stream.focusNum
        flag 9 (0x200L): stream.focusOrNot
        flag 10 (0x400L): stream.focusVisiable
        flag 11 (0x800L): stream.goodIcon
        flag 12 (0x1000L): stream.goodNum
        flag 13 (0x2000L): stream.goodOrNot
        flag 14 (0x4000L): stream.houseBg
        flag 15 (0x8000L): stream.creditRating
        flag 16 (0x10000L): stream.maxTextLine
        flag 17 (0x20000L): stream.moreIcon
        flag 18 (0x40000L): stream.name
        flag 19 (0x80000L): stream.onEvaluateClickListener
        flag 20 (0x100000L): stream.onFocusClickListener
        flag 21 (0x200000L): stream.onGoodClickListener
        flag 22 (0x400000L): stream.onHouseClickListener
        flag 23 (0x800000L): stream.onIconClickListener
        flag 24 (0x1000000L): stream.onImageClickListener
        flag 25 (0x2000000L): stream.onMoreClickListener
        flag 26 (0x4000000L): stream.operationVisiable
        flag 27 (0x8000000L): stream.iconUrl
        flag 28 (0x10000000L): stream.defaultIcon
        flag 29 (0x20000000L): stream.shareIcon
        flag 30 (0x40000000L): stream.upvoteList
        flag 31 (0x80000000L): null
    flag mapping end*/
}
