/*
 * Binds a question-details screen to one EsfQAQuestionDetailsActivityVM, held in a variable named
 * activity. Its adapter and layoutManager go to the RecyclerView, and its showReplyBtn flag
 * decides whether btnReply is shown. setActivity and observed property changes OR bits into
 * mDirtyFlags (0x1 new object, 0x2 adapter, 0x4 layout manager, 0x8 showReplyBtn), and
 * invalidateAll sets 0x10. executeBindings takes and clears the bits and touches only the views
 * whose mask they meet.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.base.RefreshLayout;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionDetailsActivityVM;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;

public class EsfActivityQaQuestionDetailsActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id-only views take slots 3 and 4, after the tagged views in 0 to 2; their ids come
        // from two R classes.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 4);
    }
    // views
    @NonNull
    public final EsfWidgetRedPaddingButton btnReply;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    // variables
    @Nullable
    private EsfQAQuestionDetailsActivityVM mActivity;

    /**
     * All bits start set, so hasPendingBindings is true until the first bind clears them.
     */
    private long mDirtyFlags = -1L;
    public EsfActivityQaQuestionDetailsActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: btnReply, the root and recyclerView are tagged and get their tags cleared,
        // while titleBar and refreshLayout are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnReply = (EsfWidgetRedPaddingButton) bindings[2];
        this.btnReply.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (RefreshLayout) bindings[4];
        this.titleBar = (EsfCommonTitleBar) bindings[3];
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in masks 0x13, 0x15 and 0x19, so a full invalidate refreshes the
                // adapter, the layout manager and the button's visibility.
                mDirtyFlags = 0x10L;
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
        // Only variable id 5 (activity) is handled; other ids return false.
        boolean variableSet = true;
        // 5: activity
        if (5 == variableId) {
            setActivity((EsfQAQuestionDetailsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable EsfQAQuestionDetailsActivityVM Activity) {
        // Moves the property listener to the new object under local id 0, which onFieldChange
        // routes to onChangeActivity.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new object refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EsfQAQuestionDetailsActivityVM getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((EsfQAQuestionDetailsActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a showReplyBtn change (612) sets 0x8, which only mask 0x19 contains, so only
     * btnReply's visibility is set again. Field id 0 marks 0x1, the same as a new object.
     */
    private boolean onChangeActivity(EsfQAQuestionDetailsActivityVM Activity, int fieldId) {
        // 0: all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 7: adapter
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 354: layoutManager
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 612: showReplyBtn
        else if (fieldId == 612) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps any change raised during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alibaba.android.vlayout.DelegateAdapter activityAdapter = null;
        int activityShowReplyBtnViewVISIBLEViewGONE = 0;
        android.support.v7.widget.RecyclerView.LayoutManager activityLayoutManager = null;
        // variable values
        // activity
        EsfQAQuestionDetailsActivityVM activity = mActivity;
        // activity.showReplyBtn
        boolean activityShowReplyBtn = false;


        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x13 is 0x10|0x2|0x1: the adapter is read on invalidate, a new object, or an
                // adapter change.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (activity != null) {
                            // read activity.adapter
                            activityAdapter = activity.getAdapter();
                        }
                }
                // 0x19 is 0x10|0x8|0x1. Example: showReplyBtn true gives View.VISIBLE; false gives
                // View.GONE, which also takes the button out of the layout.
                if ((dirtyFlags & 0x19L) != 0) {

                        // With no activity, activityShowReplyBtn stays false, so the button ends
                        // up GONE.
                        if (activity != null) {
                            // read activity.showReplyBtn
                            activityShowReplyBtn = activity.isShowReplyBtn();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(activityShowReplyBtn) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read activity.showReplyBtn ? View.VISIBLE : View.GONE
                    activityShowReplyBtnViewVISIBLEViewGONE = ((activityShowReplyBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x15 is 0x10|0x4|0x1: the layout manager is read on invalidate, a new object, or
                // a layoutManager change.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (activity != null) {
                            // read activity.layoutManager
                            activityLayoutManager = activity.getLayoutManager();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnReply.setVisibility(activityShowReplyBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // When both are dirty, the adapter is set before the layout manager; with a null
            // activity, null is passed to both setters.
            this.recyclerView.setAdapter(activityAdapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.recyclerView.setLayoutManager(activityLayoutManager);
        }
    }
    @NonNull
    public static EsfActivityQaQuestionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaQuestionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfActivityQaQuestionDetailsActivityBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_qa_question_details_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityQaQuestionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaQuestionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_qa_question_details_activity, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityQaQuestionDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaQuestionDetailsActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects roots not tagged as this layout before the constructor casts its slots.
        if (!"layout/esf_activity_qa_question_details_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityQaQuestionDetailsActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): activity.adapter
        flag 2 (0x4L): activity.layoutManager
        flag 3 (0x8L): activity.showReplyBtn
        flag 4 (0x10L): null
    flag mapping end*/
}
