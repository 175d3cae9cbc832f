package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAAnswerItemVM;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

/**
 * Binding for layout esf_item_qa_answer: one answer of the question page's answer list (another agent's), bound to
 * the variable answer as the page's own answer is (EsfItemQaOwnerAnswerBinding).
 */
public class EsfItemQaAnswerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final RoundedImageView ivAvatar;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvTime;
    @NonNull
    private final TextView tvContent;
    @NonNull
    private final ImageView ivGood;
    @NonNull
    private final TextView tvBottom;
    @NonNull
    private final View vDivider;
    // variables
    @Nullable
    private EsfQAAnswerItemVM mAnswer;

    private long mDirtyFlags = -1L;
    public EsfItemQaAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: local id 0 is the answer.
        super(bindingComponent, root, 1);
        // Eight slots: index 0 is the root and 1 to 7 the views tagged binding_1 .. binding_7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivAvatar = (RoundedImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.ivGood = (ImageView) bindings[5];
        this.ivGood.setTag(null);
        this.tvBottom = (TextView) bindings[6];
        this.tvBottom.setTag(null);
        this.vDivider = (View) bindings[7];
        this.vDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 means a full rebind; every mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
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
        updateRegistration(0, answer);
        this.mAnswer = answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((EsfQAAnswerItemVM) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeAnswer(EsfQAAnswerItemVM Answer, int fieldId) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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

        if ((dirtyFlags & 0x3ffL) != 0) {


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

            this.ivAvatar.setImageAsCircle(true);
        }
        if ((dirtyFlags & 0x207L) != 0) {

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
    public static EsfItemQaAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/esf_item_qa_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemQaAnswerBinding(bindingComponent, view);
    }
}
