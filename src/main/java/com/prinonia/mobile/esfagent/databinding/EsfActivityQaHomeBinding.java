/*
 * Binds a list screen to one EsfQAHomeActivityVm by giving its delegateAdapter and layoutManager
 * to the RecyclerView. setViewModel and observed property changes OR bits into mDirtyFlags (0x1
 * new view model, 0x2 adapter, 0x4 layout manager), and invalidateAll sets 0x8. executeBindings
 * takes and clears these bits and applies again only what they cover. The title bar and refresh
 * layout are found by id and exposed, but receive no bound values.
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
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAHomeActivityVm;

public class EsfActivityQaHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids come from two different R classes; slots 2 and 3 follow the two tagged views
        // in 0 and 1.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 3);
    }
    // views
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
    private EsfQAHomeActivityVm mViewModel;

    /**
     * All bits start set, so a pending bind is reported before invalidateAll narrows the flags to
     * 0x8.
     */
    private long mDirtyFlags = -1L;
    public EsfActivityQaHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: the root and recyclerView are found by tag, and titleBar and refreshLayout
        // by id, which is why only the first two have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (RefreshLayout) bindings[3];
        this.titleBar = (EsfCommonTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xb and 0xd, so a full invalidate sets both the adapter
                // and the layout manager again.
                mDirtyFlags = 0x8L;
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
        // Only id 698 (viewModel) is accepted; any other id returns false.
        boolean variableSet = true;
        // 698: viewModel
        if (698 == variableId) {
            setViewModel((EsfQAHomeActivityVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EsfQAHomeActivityVm ViewModel) {
        // Moves change listening from the previous view model to this one under local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so both RecyclerView settings are read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public EsfQAHomeActivityVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EsfQAHomeActivityVm) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for all fields, so it marks the same bit as a new view model. Example: a
     * layoutManager change (354) sets 0x4, which only mask 0xd contains, so the adapter is left
     * untouched.
     */
    private boolean onChangeViewModel(EsfQAHomeActivityVm ViewModel, int fieldId) {
        // 0: all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 155: delegateAdapter
        else if (fieldId == 155) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a change made during binding raises new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when viewModel is null, and those nulls are what the RecyclerView calls
        // below receive.
        com.alibaba.android.vlayout.DelegateAdapter viewModelDelegateAdapter = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        // variable values
        // viewModel
        EsfQAHomeActivityVm viewModel = mViewModel;


        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.delegateAdapter
                            viewModelDelegateAdapter = viewModel.getDelegateAdapter();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // When both are dirty, the adapter is applied before the layout manager.
            this.recyclerView.setAdapter(viewModelDelegateAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The layout manager is set through a project helper rather than the RecyclerView
            // setter used for the adapter.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setLayoutManager(this.recyclerView, viewModelLayoutManager);
        }
    }
    @NonNull
    public static EsfActivityQaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfActivityQaHomeBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_qa_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityQaHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed to bind for the tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_qa_home, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityQaHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityQaHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Protects the constructor's casts by rejecting roots not tagged as this layout.
        if (!"layout/esf_activity_qa_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityQaHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.delegateAdapter
        flag 2 (0x4L): viewModel.layoutManager
    flag mapping end*/
}
