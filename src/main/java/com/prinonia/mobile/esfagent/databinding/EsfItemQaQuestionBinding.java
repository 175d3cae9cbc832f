/*
 * Binds one question-and-answer list item's views to an EsfQAQuestionVM view model. The item shows
 * the author's avatar and name, post time, content, read and answer counts, a location line and a
 * mini-reply button. setQuestion and the view model's property-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits, re-reads
 * just the matching getters and pushes the values into the views. The three listener classes
 * forward clicks on the root, the mini-reply button and the location text to the view model.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionVM;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfItemQaQuestionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Listener objects are cached across rebinds and only re-pointed at the current view model
     * through setValue, so a new question does not allocate new listeners.
     */
    private OnClickListenerImpl mQuestionOnMiniReplyBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mQuestionOnLocationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mQuestionOnItemClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set so nothing reads as clean before the constructor's invalidateAll
     * replaces it with the full-refresh bit 0x800; the flag mapping comment at the end of the
     * class gives each bit's meaning.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout avatarLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    private final TextView answerCountText;
    @NonNull
    public final TextView tvContent;
    @NonNull
    private final TextView postTimeText;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final TextView miniReplyBtn;
    @NonNull
    private final TextView readCountText;
    @Nullable
    private EsfQAQuestionVM mQuestion;

    /**
     * The 1 passed to super is the number of observable locals; only the question, at local id 0,
     * is observed.
     */
    public EsfItemQaQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Finds the 9 tagged views of the inflated layout by index; the index order here must
        // match the layout's tags, or a view gets cast to the wrong type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the lookup tag once the view is found, so the view's tag is
        // left free.
        this.rootLayout.setTag(null);
        this.avatarLayout = (FrameLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.answerCountText = (TextView) bindings[6];
        this.answerCountText.setTag(null);
        this.postTimeText = (TextView) bindings[3];
        this.postTimeText.setTag(null);
        this.locationText = (TextView) bindings[8];
        this.locationText.setTag(null);
        this.miniReplyBtn = (TextView) bindings[7];
        this.miniReplyBtn.setTag(null);
        this.readCountText = (TextView) bindings[5];
        this.readCountText.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show default values even before a question is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is part of every mask tested in executeBindings, so one invalidation
                // refreshes every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left from a change that came in during a bind, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 526, so a caller setting variables generically can tell
     * the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 526: question
        if (526 == variableId) {
            setQuestion((EsfQAQuestionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable EsfQAQuestionVM Question) {
        // Moves the property-change registration at local id 0 to the new view model, so changes
        // to the old one stop reaching onFieldChange; a null argument only drops the old
        // registration.
        updateRegistration(0, Question);
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the question rebinds all views, including
            // clearing them when the question is null.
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
        // Only local id 0, the question, is registered, so every other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion((EsfQAQuestionVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its own dirty bit and returns true so a rebind is requested.
     * For example, id 37 (authorName) sets 0x4, which executeBindings later matches against 0x807
     * and 0x805 to refresh the avatar and the name text. An unlisted id returns false and causes
     * no rebind.
     */
    private boolean onChangeQuestion(EsfQAQuestionVM Question, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // authorAvatar
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // authorName
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // postTimeString
        else if (fieldId == 511) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // questionContent
        else if (fieldId == 527) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // readCountString
        else if (fieldId == 538) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // answerCountString
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showMiniReply
        else if (fieldId == 609) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showLocation
        else if (fieldId == 607) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // showBitName
        else if (fieldId == 601) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // addressStr
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfQAQuestionVM question = mQuestion;
        Drawable locationDrawable = null;
        String questionPostTimeString = null;
        String questionAnswerCountString = null;
        View.OnClickListener questionOnMiniReplyBtnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener questionOnItemClickAndroidViewViewOnClickListener = null;
        String questionReadCountString = null;
        // Visibility defaults to 0, but every branch that uses it assigns VISIBLE or GONE before
        // it reaches a view.
        int miniReplyBtnVisibility = 0;
        String questionAuthorName = null;
        View.OnClickListener questionOnLocationClickAndroidViewViewOnClickListener = null;
        String questionContent = null;
        String questionAddressStr = null;
        String questionAuthorAvatar = null;
        int locationTextVisibility = 0;

        // 0xfff covers bits 0 to 11, the question, its ten properties and the full-refresh bit; if
        // none is set, no getter is read.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0x881 combines full refresh (0x800), showMiniReply (0x80) and question replaced
            // (0x1); each later mask is built the same way from 0x801 plus one property bit.
            if ((dirtyFlags & 0x881L) != 0) {

                    // read question.isShowMiniReply()
                    boolean questionIsShowMiniReply = false;
                    // A null question leaves the flag false, so the mini-reply button is hidden
                    // with GONE.
                    if (question != null) {
                        questionIsShowMiniReply = question.isShowMiniReply();
                    }
                if((dirtyFlags & 0x881L) != 0) {
                    if(questionIsShowMiniReply) {
                            // These higher bits are set on the local copy only; the view updates
                            // below test only bits 0 to 11.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read question.isShowMiniReply() ? View.VISIBLE : View.GONE
                miniReplyBtnVisibility = ((questionIsShowMiniReply) ? (View.VISIBLE) : (View.GONE));
            }

            // Avatar and name are read together because the avatar view uses both. 0x807 fires on
            // either authorAvatar (0x2) or authorName (0x4), while the name text alone uses 0x805.
            if ((dirtyFlags & 0x807L) != 0 && question != null) {

                        // read question.authorAvatar
                        questionAuthorAvatar = question.getAuthorAvatar();

                        // read question.authorName
                        questionAuthorName = question.getAuthorName();
            }
            if ((dirtyFlags & 0x809L) != 0 && question != null) {

                    // read question.getPostTimeString()
                    questionPostTimeString = question.getPostTimeString();
            }
            if ((dirtyFlags & 0x821L) != 0 && question != null) {

                    // read question.getReadCountString()
                    questionReadCountString = question.getReadCountString();
            }

            if ((dirtyFlags & 0x901L) != 0) {

                    // read question.isShowLocation()
                    boolean questionIsShowLocation = false;
                    if (question != null) {
                        questionIsShowLocation = question.isShowLocation();
                    }
                if((dirtyFlags & 0x901L) != 0) {
                    if(questionIsShowLocation) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read question.isShowLocation() ? View.VISIBLE : View.GONE
                locationTextVisibility = ((questionIsShowLocation) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xa01L) != 0) {

                    // read question.isShowBitName()
                    boolean questionIsShowBitName = false;
                    // With a null question this stays false, so the location icon falls back to
                    // esf_icon_qa_location.
                    if (question != null) {
                        questionIsShowBitName = question.isShowBitName();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(questionIsShowBitName) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                        // read getDrawableFromResource(locationText, question.isShowBitName() ? R.drawable.esf_icon_qa_cell : R.drawable.esf_icon_qa_location)
                        locationDrawable = getDrawableFromResource(locationText, questionIsShowBitName ? R.drawable.esf_icon_qa_cell : R.drawable.esf_icon_qa_location);
            }

            if ((dirtyFlags & 0x811L) != 0 && question != null) {

                    // read question.getQuestionContent()
                    questionContent = question.getQuestionContent();
            }

            // The listeners depend only on which question is bound, not on any property, so they
            // are refreshed only on bit 0x801. setValue returns null for a null question, which
            // removes the click listeners below.
            if ((dirtyFlags & 0x801L) != 0 && question != null) {

                // read question::onMiniReplyBtnClick
                questionOnMiniReplyBtnClickAndroidViewViewOnClickListener = (((mQuestionOnMiniReplyBtnClickAndroidViewViewOnClickListener == null) ? (mQuestionOnMiniReplyBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mQuestionOnMiniReplyBtnClickAndroidViewViewOnClickListener).setValue(question));

                // read question::onItemClick
                questionOnItemClickAndroidViewViewOnClickListener = ((mQuestionOnItemClickAndroidViewViewOnClickListener == null) ? (mQuestionOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mQuestionOnItemClickAndroidViewViewOnClickListener).setValue(question);

                // read question::onLocationClick
                questionOnLocationClickAndroidViewViewOnClickListener = ((mQuestionOnLocationClickAndroidViewViewOnClickListener == null) ? (mQuestionOnLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mQuestionOnLocationClickAndroidViewViewOnClickListener).setValue(question);
            }
            if ((dirtyFlags & 0xc01L) != 0 && question != null) {

                    // read question.addressStr
                    questionAddressStr = question.getAddressStr();
            }
            if ((dirtyFlags & 0x841L) != 0 && question != null) {

                    // read question.getAnswerCountString()
                    questionAnswerCountString = question.getAnswerCountString();
            }
        }
        // Each view update repeats the mask used when reading its value, so a view is only touched
        // when its inputs changed. For example, after a readCountString change (0x20), only 0x821
        // matches and only readCountText is set.
        if ((dirtyFlags & 0x801L) != 0) {
            this.rootLayout.setOnClickListener(questionOnItemClickAndroidViewViewOnClickListener);
            this.miniReplyBtn.setOnClickListener(questionOnMiniReplyBtnClickAndroidViewViewOnClickListener);
            this.locationText.setOnClickListener(questionOnLocationClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            // Takes the avatar URL and the author name together and is also called with both null
            // when the question is null.
            CustomDataBindingUtils.setCustomerHeadImage(this.avatarLayout, true, questionAuthorAvatar, questionAuthorName);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.answerCountText, questionAnswerCountString);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.postTimeText, questionPostTimeString);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.miniReplyBtn.setVisibility(miniReplyBtnVisibility);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.readCountText, questionReadCountString);
        }
        // The location text gets three separate updates, for visibility (0x901), left icon (0xa01)
        // and text (0xc01), so a change to one property leaves the other two alone.
        if ((dirtyFlags & 0x901L) != 0) {
            this.locationText.setVisibility(locationTextVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.locationText, locationDrawable);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.locationText, questionAddressStr);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, questionContent);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, questionAuthorName);
        }
    }
    @NonNull
    public static EsfItemQaQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemQaQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfItemQaQuestionBinding)DataBindingUtil.<EsfItemQaQuestionBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_item_qa_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemQaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemQaQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the same tag check applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_item_qa_question, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemQaQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemQaQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must be the layout's own tag string; a view from any other layout is
        // rejected with a RuntimeException before any casts are done.
        if (!"layout/esf_item_qa_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemQaQuestionBinding(bindingComponent, view);
    }

    /**
     * Forwards location-text clicks to the view model's onLocationClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private EsfQAQuestionVM value;

        public OnClickListenerImpl2 setValue(EsfQAQuestionVM value) {
            this.value = value;
            // Returning null for a null model lets the binding pass the result straight to
            // setOnClickListener and clear the listener, so onClick is never installed with a null
            // value.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The click is passed to VdsAgent.onClick first, then handed to the view model.
            VdsAgent.onClick(this, view);
            value.onLocationClick(view);
        }
    }

    /**
     * Forwards clicks on the whole item's root layout to the view model's onItemClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private EsfQAQuestionVM value;

        public OnClickListenerImpl1 setValue(EsfQAQuestionVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            value.onItemClick(view);
        }
    }

    /**
     * Forwards clicks on the mini-reply button to the view model's onMiniReplyBtnClick; the button
     * only shows when isShowMiniReply is true.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EsfQAQuestionVM value;

        public OnClickListenerImpl setValue(EsfQAQuestionVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            value.onMiniReplyBtnClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): question.authorAvatar
        flag 2 (0x4L): question.authorName
        flag 3 (0x8L): question.postTimeString
        flag 4 (0x10L): question.questionContent
        flag 5 (0x20L): question.readCountString
        flag 6 (0x40L): question.answerCountString
        flag 7 (0x80L): question.showMiniReply
        flag 8 (0x100L): question.showLocation
        flag 9 (0x200L): question.showBitName
        flag 10 (0x400L): question.addressStr
        flag 11 (0x800L): null
        flag 12 (0x1000L): question.isShowLocation() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): question.isShowLocation() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): question.isShowMiniReply() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): question.isShowMiniReply() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): question.isShowBitName() ? R.drawable.esf_icon_qa_cell : R.drawable.esf_icon_qa_location
        flag 17 (0x20000L): question.isShowBitName() ? R.drawable.esf_icon_qa_cell : R.drawable.esf_icon_qa_location
    flag mapping end*/
}
