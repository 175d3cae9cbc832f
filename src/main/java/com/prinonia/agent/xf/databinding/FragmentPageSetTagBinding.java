/*
 * Binds the tag-selection layout to a PageSetTagVM. The two title views show titleOne and
 * titleTwo, the bottom button takes bottomButtonClickListener, and the button is enabled only
 * while skillTag holds text. Each of these four observables has its own registration slot and
 * dirty bit, and setViewmodel and invalidateAll set further bits. Every change requests a rebind,
 * which executeBindings serves by taking and clearing the bits and refreshing only the views whose
 * masks match. The two FloatLayout containers are exposed as public fields, but nothing here binds
 * values to them.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.PageSetTagVM;

public class FragmentPageSetTagBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts. title_logo, fl_tags_one and fl_tags_two are found by id at slots 4, 5
     * and 6, not by binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_logo, 4);
        sViewsWithIds.put(R.id.fl_tags_one, 5);
        sViewsWithIds.put(R.id.fl_tags_two, 6);
    }
    // views
    @NonNull
    public final com.quavanor.mobile.base.widgets.FddBottomButton btnCommit;
    /**
     * Reached by id at slot 5 and exposed for outside code to fill, since no binding expression
     * here touches it.
     */
    @NonNull
    public final com.quavanor.mobile.base.widgets.FloatLayout flTagsOne;
    @NonNull
    public final com.quavanor.mobile.base.widgets.FloatLayout flTagsTwo;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTitleOne;
    @NonNull
    private final android.widget.TextView tvTitleTwo;
    @NonNull
    public final android.widget.TextView titleLogo;
    // variables
    @Nullable
    private PageSetTagVM mViewmodel;

    /**
     * localFieldId is the updateRegistration slot: 0 titleTwo, 1 titleOne, 2 skillTag, 3 button
     * listener. An unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitleTwo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitleOne((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelSkillTag((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelBottomButtonClickListener((android.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change from ObservableField.set, marks bit 0x1. Returning
     * true requests a rebind.
     */
    private boolean onChangeViewmodelTitleTwo(android.databinding.ObservableField<java.lang.String> Viewmodel_titleTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so the next pass refreshes tvTitleOne and nothing else.
     */
    private boolean onChangeViewmodelTitleOne(android.databinding.ObservableField<java.lang.String> Viewmodel_titleOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which affects only the button's enabled state because skillTag is never shown
     * as text here.
     */
    private boolean onChangeViewmodelSkillTag(android.databinding.ObservableField<java.lang.String> Viewmodel_skillTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, so only the button's click listener is replaced on the next pass.
     */
    private boolean onChangeViewmodelBottomButtonClickListener(android.databinding.ObservableField<android.view.View.OnClickListener> Viewmodel_bottomButtonClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    /**
     * The 4 passed up is the number of observable slots. mapBindings collects 7 views: 0 root, 1
     * tvTitleOne, 2 tvTitleTwo, 3 btnCommit, 4 titleLogo, 5 flTagsOne, 6 flTagsTwo.
     */
    public FragmentPageSetTagBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCommit = (com.quavanor.mobile.base.widgets.FddBottomButton) bindings[3];
        // Tags are cleared only on views located by binding tag. The three views found by id keep
        // theirs.
        this.btnCommit.setTag(null);
        this.flTagsOne = (com.quavanor.mobile.base.widgets.FloatLayout) bindings[5];
        this.flTagsTwo = (com.quavanor.mobile.base.widgets.FloatLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitleOne = (android.widget.TextView) bindings[1];
        this.tvTitleOne.setTag(null);
        this.tvTitleTwo = (android.widget.TextView) bindings[2];
        this.tvTitleTwo.setTag(null);
        this.titleLogo = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x20. Every mask below includes 0x20, so the
        // first pass sets all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, because 0x20 alone selects every block in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only variable id 700 is accepted. Other ids return false, and a value of the wrong type
        // for 700 fails the cast.
        if (700 == variableId) {
            setViewmodel((com.prinonia.agent.xf.login.viewmodel.PageSetTagVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so every view-model-derived view refreshes.
     * A null view model unregisters all four slots, blanks both titles, disables the button and
     * clears its listener.
     */
    public void setViewmodel(@Nullable com.prinonia.agent.xf.login.viewmodel.PageSetTagVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.agent.xf.login.viewmodel.PageSetTagVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zero under the lock, so a change arriving during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitleTwoGet = null;
        java.lang.String viewmodelTitleOneGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelTitleOne = null;
        com.prinonia.agent.xf.login.viewmodel.PageSetTagVM viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelBottomButtonClickListenerGet = null;
        java.lang.String viewmodelSkillTagGet = null;
        boolean viewmodelSkillTagGetIsEmpty = false;
        android.databinding.ObservableField<android.view.View.OnClickListener> viewmodelBottomButtonClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewmodelTitleTwo = null;
        android.databinding.ObservableField<java.lang.String> viewmodelSkillTag = null;

        // Mask 0x31 covers titleTwo, view model or a full pass. Re-registering slot 0 moves the
        // observer to the current field, or drops it for null.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.titleTwo
                    viewmodelTitleTwo = viewmodel.titleTwo;
                }
            updateRegistration(0, viewmodelTitleTwo);


            if (viewmodelTitleTwo != null) {
                // read viewmodel.titleTwo.get()
                viewmodelTitleTwoGet = viewmodelTitleTwo.get();
            }
        }
        // Mask 0x32 covers titleOne, view model or a full pass, using slot 1.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.titleOne
                    viewmodelTitleOne = viewmodel.titleOne;
                }
            updateRegistration(1, viewmodelTitleOne);


            if (viewmodelTitleOne != null) {
                // read viewmodel.titleOne.get()
                viewmodelTitleOneGet = viewmodelTitleOne.get();
            }
        }
        // Mask 0x38 covers the listener, view model or a full pass, using slot 3.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.bottomButtonClickListener
                    viewmodelBottomButtonClickListener = viewmodel.bottomButtonClickListener;
                }
            updateRegistration(3, viewmodelBottomButtonClickListener);


            if (viewmodelBottomButtonClickListener != null) {
                // read viewmodel.bottomButtonClickListener.get()
                viewmodelBottomButtonClickListenerGet = viewmodelBottomButtonClickListener.get();
            }
        }
        // Mask 0x34 covers skillTag, view model or a full pass, using slot 2. Example: skillTag
        // set to "a" sets bit 0x4 only. This block and the enable update run, while the titles and
        // listener stay as they are.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.skillTag
                    viewmodelSkillTag = viewmodel.skillTag;
                }
            updateRegistration(2, viewmodelSkillTag);


            if (viewmodelSkillTag != null) {
                // read viewmodel.skillTag.get()
                viewmodelSkillTagGet = viewmodelSkillTag.get();
            }


                // read !TextUtils.isEmpty(viewmodel.skillTag.get())
                viewmodelSkillTagGetIsEmpty = !android.text.TextUtils.isEmpty(viewmodelSkillTagGet);
        }
        if ((0x34L & dirtyFlags) != 0) {

            // The local named IsEmpty holds the negation, so the button is enabled exactly when
            // skillTag is non-empty. null or "" disables it.
            this.btnCommit.setEnabled(viewmodelSkillTagGetIsEmpty);
        }
        if ((0x38L & dirtyFlags) != 0) {

            // Null when there is no view model or the field holds no listener.
            this.btnCommit.setOnButtonClickListner(viewmodelBottomButtonClickListenerGet);
        }
        // Runs only on a full pass from invalidateAll: the ripple and a fixed label. setViewmodel
        // alone does not repeat them.
        if ((dirtyFlags & 0x20L) != 0) {

            com.prinonia.agent.xf.login.bindadater.LoginBindingAdapter.setRipple(this.btnCommit, true);
            this.btnCommit.setMajorText("完成");
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null title, for example with no view model, is passed through to
            // TextViewBindingAdapter.setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleOne, viewmodelTitleOneGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTwo, viewmodelTitleTwoGet);
        }
    }

    @NonNull
    public static FragmentPageSetTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageSetTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and picks its binding class. The
        // result is cast to this type.
        return (FragmentPageSetTagBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_page_set_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPageSetTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageSetTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root-tag check
        // applies.
        return bind(inflater.inflate(R.layout.fragment_page_set_tag, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPageSetTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view carries this layout's root tag. Each accepted call
     * builds a new binding.
     */
    @NonNull
    public static FragmentPageSetTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_page_set_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageSetTagBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.titleTwo
        flag 1 (0x2L): viewmodel.titleOne
        flag 2 (0x4L): viewmodel.skillTag
        flag 3 (0x8L): viewmodel.bottomButtonClickListener
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
