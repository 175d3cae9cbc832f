/*
 * Binds a question row's views to an EsfQAQuestionVM model: the question text, read and answer
 * counts, location line with its icon, post time, and click handling for the row and the location.
 * setQuestion or setVariable installs the model and registers for its property changes.
 * onChangeQuestion turns each change into a bit of mDirtyFlags, and executeBindings later reads
 * and applies only what those bits select. Two reusable listener objects forward clicks on the row
 * and on tvLocation to the model's onItemClick and onLocationClick. Bit 0x1 (model replaced) and
 * bit 0x100 (invalidateAll) refresh every view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Binding for layout esf_item_qa_question_answered.
 */
public class EsfItemQaQuestionAnsweredBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_watch_status has an id but no bound value. This entry makes mapBindings place it in
        // slot 6 of the bindings array.
        sViewsWithIds.put(R.id.ll_watch_status, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    public final LinearLayout llWatchStatus;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPostTime;
    @NonNull
    private final TextView tvReadCount;
    @NonNull
    private final TextView tvAnswerCount;
    @NonNull
    private final TextView tvLocation;
    // variables
    @Nullable
    private EsfQAQuestionVM mQuestion;
    // listeners
    private OnClickListenerImpl1 mQuestionLocationClickListener;
    /**
     * Both listener objects are created on first use and then reused across passes; only their
     * target model is swapped, so rebinding creates no new listeners.
     */
    private OnClickListenerImpl mQuestionItemClickListener;

    /**
     * Pending-work bits shared by the setters, onChangeQuestion and executeBindings, and always
     * touched under the lock. Bits 0x1 to 0x80 mark model changes and 0x100 marks a full refresh.
     * -1 leaves every bit pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public EsfItemQaQuestionAnsweredBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills 7 slots: indexes 0 to 5 come from binding tags and index 6 from sViewsWithIds.
        // That is why llWatchStatus is the only view whose tag is not cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llWatchStatus = (LinearLayout) bindings[6];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvReadCount = (TextView) bindings[2];
        this.tvReadCount.setTag(null);
        this.tvAnswerCount = (TextView) bindings[3];
        this.tvAnswerCount.setTag(null);
        this.tvLocation = (TextView) bindings[4];
        this.tvLocation.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        this.tvPostTime = (TextView) bindings[5];
        this.tvPostTime.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views and click listeners are set even before a
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies in every mask of executeBindings, so one pass rewrites every view and
                // listener.
                mDirtyFlags = 0x100L;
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
        // 526 is the generated id of the "question" variable
        if (526 == variableId) {
            setQuestion((EsfQAQuestionVM) variable);
        }
        else {
            // Any id other than 526 is reported as not set, and the binding is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable EsfQAQuestionVM question) {
        // Observes the new model at local field 0 and stops observing the previous one, so
        // property changes reach onFieldChange. Passing null only unregisters.
        updateRegistration(0, question);
        this.mQuestion = question;
        synchronized(this) {
            // 0x1 belongs to every mask, so replacing the model refreshes all views and re-targets
            // both click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(526);
        super.requestRebind();
    }
    @Nullable
    public EsfQAQuestionVM getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion((EsfQAQuestionVM) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeQuestion(EsfQAQuestionVM Question, int fieldId) {
        // Each property id sets one bit that selects one view update. For example, 527 sets 0x2,
        // which only the 0x103 mask tests, so only tvContent's text refreshes. 601 sets 0x20,
        // which swaps only tvLocation's icon. A false return for unknown ids means no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 527) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 538) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 607) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 601) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 511) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock. A change made while views are being written
        // sets a new bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the question is null. Texts become null, tvLocation becomes
        // GONE with the location icon, and both views lose their click listeners.
        boolean showBitName = false;
        String readCountStringQuestionReadCountString = null;
        String answerCountStringQuestionAnswerCountStrin = null;
        String addressStrQuestionAddressStr = null;
        int showLocationViewVISIBLEViewGONE = 0;
        boolean showLocation = false;
        Drawable locationDrawable = null;
        OnClickListenerImpl itemClickListener = null;
        OnClickListenerImpl1 questionLocationClickListenerQuest = null;
        String questionContentQuestionQuestionContentJava = null;
        String postTimeStringQuestionPostTimeString = null;
        final EsfQAQuestionVM question = mQuestion;

        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x181L) != 0)) {

                    if (question != null) {
                        // read question.postTimeString
                        postTimeStringQuestionPostTimeString = question.getPostTimeString();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (question != null) {
                        // read question.readCountString
                        readCountStringQuestionReadCountString = question.getReadCountString();
                    }
            }
            // Unlike the answer row, the hidden location line is GONE, so it gives up its space
            // instead of leaving a blank gap.
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (question != null) {
                        // read question.showLocation
                        showLocation = question.isShowLocation();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(showLocation) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read showLocation ? View.VISIBLE : View.GONE
                    showLocationViewVISIBLEViewGONE = ((showLocation) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (question != null) {
                        // read question.showBitName
                        showBitName = question.isShowBitName();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(showBitName) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // true selects the cell icon and false the location icon. The drawable is looked
                // up again each time bit 0x20, 0x1 or 0x100 is set.
                if (showBitName) {
                        // read showBitName ? R.drawable.esf_icon_qa_cell : R.drawable.esf_icon_qa_location
                        locationDrawable = getDrawableFromResource(tvLocation, R.drawable.esf_icon_qa_cell);
                }
                else {
                        locationDrawable = getDrawableFromResource(tvLocation, R.drawable.esf_icon_qa_location);
                }
            }
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (question != null) {
                        // read question.questionContent
                        questionContentQuestionQuestionContentJava = question.getQuestionContent();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (question != null) {
                        // read question.addressStr
                        addressStrQuestionAddressStr = question.getAddressStr();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (question != null) {
                        // read question.answerCountString
                        answerCountStringQuestionAnswerCountStrin = question.getAnswerCountString();
                    }
            }
            // The listeners are re-targeted only when the model is replaced or on a full refresh
            // (0x101); no single property change touches them.
            if (((dirtyFlags & 0x101L) != 0)) {

                    if (question != null) {
                        // listener calling question.onItemClick
                        itemClickListener = ((mQuestionItemClickListener == null) ? (mQuestionItemClickListener = new OnClickListenerImpl()) : mQuestionItemClickListener).setValue(question);
                        // listener calling question.onLocationClick
                        questionLocationClickListenerQuest = ((mQuestionLocationClickListener == null) ? (mQuestionLocationClickListener = new OnClickListenerImpl1()) : mQuestionLocationClickListener).setValue(question);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {

            // rlRoot is the row's root, so a click anywhere on the row reaches onItemClick.
            // tvLocation has its own listener for its clicks.
            this.rlRoot.setOnClickListener(itemClickListener);
            this.tvLocation.setOnClickListener(questionLocationClickListenerQuest);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.tvReadCount, readCountStringQuestionReadCountString);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.tvAnswerCount, answerCountStringQuestionAnswerCountStrin);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // tvLocation receives four separate updates: listener, visibility, icon and text. Each
            // is under its own bit, so an address change (0x40) leaves the visibility and icon as
            // they are.
            this.tvLocation.setVisibility(showLocationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.tvLocation, locationDrawable);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Text is applied even when the line is GONE, so the address is already current if
            // showLocation later turns true.
            TextViewBindingAdapter.setText(this.tvLocation, addressStrQuestionAddressStr);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, questionContentQuestionQuestionContentJava);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.tvPostTime, postTimeStringQuestionPostTimeString);
        }
    }

    @NonNull
    public static EsfItemQaQuestionAnsweredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemQaQuestionAnsweredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root. With
        // attachToRoot false, the parent only supplies layout parameters.
        return (EsfItemQaQuestionAnsweredBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_item_qa_question_answered, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfItemQaQuestionAnsweredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemQaQuestionAnsweredBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag and wraps it through bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_item_qa_question_answered, null, false), bindingComponent);
    }

    @NonNull
    public static EsfItemQaQuestionAnsweredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemQaQuestionAnsweredBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, such as one from another layout, makes bind
        // throw a RuntimeException that shows the tag it found.
        if (!"layout/esf_item_qa_question_answered_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemQaQuestionAnsweredBinding(bindingComponent, view);
    }

    // Forwards clicks to question.onLocationClick
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private EsfQAQuestionVM value;

        /**
         * Stores the target and returns this, or null for a null model, so the result can go
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl1 setValue(EsfQAQuestionVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick receives the click before it is forwarded. executeBindings calls
            // setValue only with a non-null question, so value is set whenever this listener is
            // installed.
            VdsAgent.onClick(this, view);
            this.value.onLocationClick(view);
        }
    }

    // Forwards clicks to question.onItemClick
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EsfQAQuestionVM value;

        /**
         * Same contract as OnClickListenerImpl1.setValue: null in, null out, so a null model
         * leaves the row without a click listener.
         */
        public OnClickListenerImpl setValue(EsfQAQuestionVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports to VdsAgent first, then forwards to onItemClick. It relies on value being
            // non-null, which holds because the listener is installed only through a non-null
            // setValue.
            VdsAgent.onClick(this, view);
            this.value.onItemClick(view);
        }
    }
}
