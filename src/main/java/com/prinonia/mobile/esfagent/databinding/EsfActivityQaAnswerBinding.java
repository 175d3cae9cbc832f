/*
 * Binds a question-and-answer screen to one EsfAnswerActivityVm. executeBindings copies
 * questionStr, txtAnswer, textNum and ruleStr into four views. An inverse listener copies edits in
 * etAnswer back through setTxtAnswer, so that field is bound both ways. Each trigger only ORs a
 * bit into mDirtyFlags and asks for a rebind: setAnswer sets 0x1, a property change on the
 * observed view model sets one of 0x1 to 0x8, and invalidateAll sets 0x10. executeBindings then
 * takes and clears the bits under the lock and refreshes only the views whose mask meets them.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.viewmodel.EsfAnswerActivityVm;

public class EsfActivityQaAnswerBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; the value stored is the view's slot in the
     * bindings array (5 and 6), after the tagged views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_take_look, 5);
        sViewsWithIds.put(R.id.esf_title_bar, 6);
    }
    // views
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton addTakeLook;
    @NonNull
    public final EsfCommonTitleBar esfTitleBar;
    @NonNull
    public final android.widget.EditText etAnswer;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private EsfAnswerActivityVm mAnswer;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etAnswerandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each edit of etAnswer. It is attached as the text watcher only when bit 0x10 is
        // set, which happens once per invalidateAll rather than on every rebind.
        @Override
        public void onChange() {
            // Inverse of answer.txtAnswer
            //         is answer.setTxtAnswer((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAnswer);
            // localize variables for thread safety
            // answer
            EsfAnswerActivityVm answer = mAnswer;
            // answer != null
            boolean viewModelAnswerJavaLangObjectNull = false;



            // With no view model set, the typed text is dropped and nothing is written back.
            viewModelAnswerJavaLangObjectNull = (answer) != (null);
            if (viewModelAnswerJavaLangObjectNull) {


                answer.setTxtAnswer(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public EsfActivityQaAnswerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setAnswer uses as local field id 0.
        super(bindingComponent, root, 1);
        // Seven slots: the tagged bound views fill 0 to 4, and the id-only views fill 5 and 6 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addTakeLook = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[5];
        this.esfTitleBar = (EsfCommonTitleBar) bindings[6];
        this.etAnswer = (android.widget.EditText) bindings[2];
        // The tag was needed only so mapBindings could locate this view, so it is cleared once the
        // view is stored.
        this.etAnswer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask tested in executeBindings includes it,
                // so all views are refreshed and the text watcher is attached again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1L start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 28 (answer) belongs to this layout; any other id returns false so the
        // caller can tell the value was not applied.
        boolean variableSet = true;
        // 28: answer
        if (28 == variableId) {
            setAnswer((EsfAnswerActivityVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(@Nullable EsfAnswerActivityVm Answer) {
        // Moves change listening from the previous view model to this one under local id 0, which
        // onFieldChange routes to onChangeAnswer.
        updateRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so all four text views are read again from the
            // new object.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the answer variable changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public EsfAnswerActivityVm getAnswer() {
        return mAnswer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable; any other id yields false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((EsfAnswerActivityVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to a dirty bit and returns true so the caller schedules a
     * rebind; an unlisted property returns false. Example: a txtAnswer change (683) sets 0x4,
     * which only mask 0x15 contains, so only etAnswer is updated.
     */
    private boolean onChangeAnswer(EsfAnswerActivityVm Answer, int fieldId) {
        // 0: all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 529: questionStr
        else if (fieldId == 529) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 683: txtAnswer
        else if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 654: textNum
        else if (fieldId == 654) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String esfViewModelAnswerQuestionStr = null;
        // variable values
        // answer
        EsfAnswerActivityVm answer = mAnswer;
        // answer.txtAnswer
        java.lang.String esfViewModelAnswerTxtAnswer = null;
        // answer.textNum
        java.lang.String esfViewModelAnswerTextNum = null;
        // answer.ruleStr
        java.lang.String esfViewModelAnswerRuleStr = null;


        // 0x1f covers every bit this binding uses; if none is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x13 is 0x10|0x2|0x1: questionStr is read again on a full invalidate, a new view
                // model, or a questionStr change.
                if ((dirtyFlags & 0x13L) != 0) {

                        // With a null view model the strings stay null, and those nulls are passed
                        // to the text views.
                        if (answer != null) {
                            // read answer.questionStr
                            esfViewModelAnswerQuestionStr = answer.getQuestionStr();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (answer != null) {
                            // read answer.txtAnswer
                            esfViewModelAnswerTxtAnswer = answer.getTxtAnswer();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (answer != null) {
                            // read answer.textNum
                            esfViewModelAnswerTextNum = answer.getTextNum();
                        }
                }
                // ruleStr has no bit of its own (0x11 is 0x10|0x1), so it is refreshed only on
                // invalidate, a new view model, or a change reported with field id 0.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (answer != null) {
                            // read answer.ruleStr
                            esfViewModelAnswerRuleStr = answer.getRuleStr();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAnswer, esfViewModelAnswerTxtAnswer);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attaches only the inverse listener, with no before, on or after callbacks, so edits
            // go only to the view model setter.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAnswer, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAnswerandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, esfViewModelAnswerQuestionStr);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, esfViewModelAnswerTextNum);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, esfViewModelAnswerRuleStr);
        }
    }
    @NonNull
    public static EsfActivityQaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated view; attachToRoot decides whether the view
        // is also added to it.
        return android.databinding.DataBindingUtil.<EsfActivityQaAnswerBinding>inflate(inflater, R.layout.esf_activity_qa_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityQaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.esf_activity_qa_answer, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityQaAnswerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaAnswerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, whose root lacks this tag, before the constructor
        // casts slots to the expected view types.
        if (!"layout/esf_activity_qa_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityQaAnswerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): answer.questionStr
        flag 2 (0x4L): answer.txtAnswer
        flag 3 (0x8L): answer.textNum
        flag 4 (0x10L): android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etAnswer, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAnswerandroidTextAttrChanged)
    flag mapping end*/
}
