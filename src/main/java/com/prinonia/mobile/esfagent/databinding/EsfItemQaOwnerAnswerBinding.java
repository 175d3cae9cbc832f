/*
 * Binds one answer row's views to an EsfQAAnswerItemVM model: the avatar, name, time, content text
 * and color, "good" badge, bottom label and divider. A caller installs the model through setAnswer
 * or setVariable, and the binding then observes it. Each property change arrives in
 * onChangeAnswer, which ORs one bit into mDirtyFlags. requestRebind later runs executeBindings,
 * which takes and clears those bits under the object lock, reads only the model properties they
 * select, and writes only the views they touch. Bit 0x1 (model replaced) and bit 0x200
 * (invalidateAll) refresh every view at once.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAAnswerItemVM;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

/**
 * Binding for layout esf_item_qa_owner_answer.
 */
public class EsfItemQaOwnerAnswerBinding extends ViewDataBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rl_content has an id but no bound value. This entry lets mapBindings place it in slot 8
        // of the bindings array even though it carries no binding tag.
        sViewsWithIds.put(R.id.rl_content, 8);
    }
    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final RoundedImageView ivAvatar;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    private final ImageView ivGood;
    @NonNull
    private final View vDivider;
    // variables
    @Nullable
    private EsfQAAnswerItemVM mAnswer;

    /**
     * Bits of pending work shared by the setters, onChangeAnswer and executeBindings, always
     * accessed under the object lock. Bits 0x1 to 0x100 mark model changes and 0x200 marks a full
     * refresh. Starting at -1 makes every bit pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    public EsfItemQaOwnerAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots, matching the single model watched at local
        // field 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 9-slot array: indexes 0 to 7 come from binding tags
        // and index 8 from sViewsWithIds. The casts below depend on the layout keeping that shape,
        // or they throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been found, so the tag is free again. rlContent is
        // skipped because it was found by id.
        this.llRoot.setTag(null);
        this.ivAvatar = (RoundedImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.ivGood = (ImageView) bindings[5];
        this.ivGood.setTag(null);
        this.vDivider = (View) bindings[7];
        this.vDivider.setTag(null);
        this.rlContent = (RelativeLayout) bindings[8];
        this.tvBottom = (TextView) bindings[6];
        this.tvBottom.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules a first full pass, so the views receive default values even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone falls inside every mask tested in
                // executeBindings, so all views refresh, including the one-time circular avatar
                // setting.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits left by model changes that have
            // not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 28, so a caller that sets variables generically can
        // tell that this layout lacks the variable.
        boolean variableSet = true;
        // 28 is the generated id of the "answer" variable
        if (28 == variableId) {
            setAnswer((EsfQAAnswerItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(@Nullable EsfQAAnswerItemVM answer) {
        // Registers this binding as a listener on the new model at local field 0 and drops the
        // registration on the previous model. Later property changes then reach onFieldChange. A
        // null model only unregisters.
        updateRegistration(0, answer);
        this.mAnswer = answer;
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings, so swapping the model re-reads every
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public EsfQAAnswerItemVM getAnswer() {
        return mAnswer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((EsfQAAnswerItemVM) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeAnswer(EsfQAAnswerItemVM Answer, int fieldId) {
        // Maps each model property id to one dirty bit, and a true return lets the base class
        // schedule a rebind. For example, fieldId 511 sets 0x10, which only the 0x211 mask tests,
        // so only tvTime is re-read and re-set. fieldId 0 means all properties changed and behaves
        // like setAnswer.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 511) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 602) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids are ignored, and the views stay as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock. A change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null. For example, a null
        // answer leaves the delete flag false, so tvBottom becomes INVISIBLE and tvContent takes
        // the major text color.
        boolean isDeleteJavaLangObjectNull = false;
        String answerContentJavaLangObjectNullAnswerContent = null;
        int isGoodAnswterViewVISIBLEViewINVISIBLE = 0;
        String authorAvatarAuthorAvatar = null;
        int defaultAvatarIdDefaultAvatarId = 0;
        String postTimeStringPostTimeString = null;
        int deleteTextColor = 0;
        boolean isShowBottomDivider = false;
        int isDeleteViewVISIBLEViewINVISIBLE = 0;
        boolean isGoodAnswterJavaLangObjectNull = false;
        String authorNameAuthorName = null;
        int showBottomDividerViewVISIBLEViewINVISIBLE = 0;
        final EsfQAAnswerItemVM answer = mAnswer;

        // 0x3ff covers the nine model bits and the refresh bit; if none are set, nothing is read
        // from the model.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Tests for the whole model (0x1), the delete property (0x20) or a full refresh
            // (0x200). This one flag drives two views: tvBottom's visibility and tvContent's text
            // color.
            if (((dirtyFlags & 0x221L) != 0)) {

                    if (answer != null) {
                        // read answer.delete
                        isDeleteJavaLangObjectNull = answer.isDelete();
                    }
                if((dirtyFlags & 0x221L) != 0) {
                    if(isDeleteJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read answer.delete ? View.VISIBLE : View.INVISIBLE
                    isDeleteViewVISIBLEViewINVISIBLE = ((isDeleteJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read answer.delete ? esf_new_text_assist : esf_new_text_major
                    deleteTextColor = ((isDeleteJavaLangObjectNull) ? (getColorFromResource(tvContent, com.prinonia.agent.xf.R.color.esf_new_text_assist)) : (getColorFromResource(tvContent, com.prinonia.agent.kdd.R.color.esf_new_text_major)));
            }
            // The badge uses INVISIBLE rather than GONE, so its space in the row stays reserved
            // while it is hidden.
            if (((dirtyFlags & 0x281L) != 0)) {

                    if (answer != null) {
                        // read answer.isGoodAnswter
                        isGoodAnswterJavaLangObjectNull = answer.isGoodAnswter();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(isGoodAnswterJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read answer.isGoodAnswter ? View.VISIBLE : View.INVISIBLE
                    isGoodAnswterViewVISIBLEViewINVISIBLE = ((isGoodAnswterJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if (((dirtyFlags & 0x241L) != 0)) {

                    if (answer != null) {
                        // read answer.answerContent
                        answerContentJavaLangObjectNullAnswerContent = answer.getAnswerContent();
                    }
            }
            // The avatar url and default id are read together because a single loadImage call
            // takes both, so a change to either (0x2 or 0x4) reloads the image.
            if (((dirtyFlags & 0x207L) != 0)) {

                    if (answer != null) {
                        // read answer.defaultAvatarId
                        defaultAvatarIdDefaultAvatarId = answer.getDefaultAvatarId();
                        // read answer.authorAvatar
                        authorAvatarAuthorAvatar = answer.getAuthorAvatar();
                    }
            }
            if (((dirtyFlags & 0x211L) != 0)) {

                    if (answer != null) {
                        // read answer.postTimeString
                        postTimeStringPostTimeString = answer.getPostTimeString();
                    }
            }
            // A hidden divider is INVISIBLE, not GONE, so the row keeps the divider's height.
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (answer != null) {
                        // read answer.showBottomDivider
                        isShowBottomDivider = answer.isShowBottomDivider();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(isShowBottomDivider) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read showBottomDivider ? View.VISIBLE : View.INVISIBLE
                    showBottomDividerViewVISIBLEViewINVISIBLE = ((isShowBottomDivider) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if (((dirtyFlags & 0x209L) != 0)) {

                    if (answer != null) {
                        // read answer.authorName
                        authorNameAuthorName = answer.getAuthorName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full refresh (0x200), never on a model change, because the circle
            // setting does not depend on the model.
            this.ivAvatar.setImageAsCircle(true);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            // Passes the url and fallback id as read. With a null model these are null and 0.
            CustomDataBindingUtils.loadImage(this.ivAvatar, authorAvatarAuthorAvatar, defaultAvatarIdDefaultAvatarId);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.ivGood.setVisibility(isGoodAnswterViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.vDivider.setVisibility(showBottomDividerViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.tvBottom.setVisibility(isDeleteViewVISIBLEViewINVISIBLE);
            this.tvContent.setTextColor(deleteTextColor);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // The answer text and its color come from separate bits (0x40 and 0x20), so the
            // content can change without recomputing the color.
            TextViewBindingAdapter.setText(this.tvContent, (answerContentJavaLangObjectNullAnswerContent));
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, (authorNameAuthorName));
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, (postTimeStringPostTimeString));
        }
    }

    @NonNull
    public static EsfItemQaOwnerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemQaOwnerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root. With
        // attachToRoot false, root only supplies layout parameters.
        return (EsfItemQaOwnerAnswerBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_item_qa_owner_answer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfItemQaOwnerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemQaOwnerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_item_qa_owner_answer, null, false), bindingComponent);
    }

    @NonNull
    public static EsfItemQaOwnerAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemQaOwnerAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one from a different
        // layout, fails with a RuntimeException that shows the tag found.
        if (!"layout/esf_item_qa_owner_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemQaOwnerAnswerBinding(bindingComponent, view);
    }
}
