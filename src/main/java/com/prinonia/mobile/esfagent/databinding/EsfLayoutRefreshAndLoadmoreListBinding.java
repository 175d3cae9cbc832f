/*
 * Binds a list screen to one EsfRefreshListVm. The screen switches between a data list and an
 * empty-state panel, each wrapped in a SwipeRefreshLayout. setViewModel stores the model and
 * registers for its property changes, and onFieldChange and onChangeViewModel turn each changed
 * property into one bit of mDirtyFlags. executeBindings then calls only the model getters whose
 * bits are set and pushes the values into the views. haveData sets visibility, the refresh
 * listener and refreshing state go to both swipe layouts, and the adapter, layout manager and
 * load-more listener go to the RecyclerViewLoadMore. The button and image are exposed as fields
 * but receive no bound values.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.prinonia.agent.xf.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfRefreshListVm;
import com.prinonia.mobile.esfagent.widget.RecyclerViewLoadMore;

public class EsfLayoutRefreshAndLoadmoreListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The image and button are found by view id at slots 5 and 6 rather than by binding tag, which
     * is why the constructor does not clear their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.bt_option, 6);
    }

    // views
    @NonNull
    public final Button btOption;
    @NonNull
    public final SwipeRefreshLayout emptyLayout;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final RecyclerViewLoadMore recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvMessage;
    // variables
    @Nullable
    private EsfRefreshListVm mViewModel;
    // values
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a new view model or a change to all of its properties. The other bits are 0x2
     * haveData, 0x4 onRefreshListener, 0x8 refreshing, 0x10 noDataMessage, 0x20 delegateAdapter,
     * 0x40 layoutManager, 0x80 onLoadMoreListener and 0x100 full rebind, as the masks in
     * executeBindings show.
     */
    private long mDirtyFlags = -1L;

    public EsfLayoutRefreshAndLoadmoreListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot; slot 0 holds the listener on the view model.
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the root, 1 to 4 are found by binding tag, and 5 and 6 are found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btOption = (Button) bindings[6];
        this.emptyLayout = (SwipeRefreshLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.ivImage = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerViewLoadMore) bindings[4];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.tvMessage = (TextView) bindings[2];
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so the next pass rereads every
            // property.
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 698 is the id that setViewModel passes to notifyPropertyChanged. A value of any other
        // type throws ClassCastException.
        if (698 == variableId) {
            setViewModel((EsfRefreshListVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EsfRefreshListVm viewModel) {
        // Registering first moves the slot-0 property listener from any previous model to this
        // one; with null, no model is observed. Bit 0x1 falls in every mask, so all views are then
        // refreshed from the new model.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public EsfRefreshListVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every notification handled here comes from the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EsfRefreshListVm) object, fieldId);
        }
        return false;
    }
    // maps each observed view model property id to its dirty bit
    private boolean onChangeViewModel(EsfRefreshListVm ViewModel, int fieldId) {
        // Field id 0 arrives when the model reports that all properties changed. It sets 0x1,
        // which makes every block in executeBindings run. Returning true tells the base class a
        // rebind is needed; an id not listed here returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 250) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 463) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 543) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 431) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 155) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 354) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 456) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps any change raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int haveDataViewVISIBLEViewGONE = 0;
        String viewModelNoDataMessage = null;
        int haveDataViewGONEViewVISIBLE = 0;
        RecyclerViewLoadMore.OnLoadMoreListener viewModelOnLoadMoreListener = null;
        boolean viewModelRefreshing = false;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        DelegateAdapter viewModelDelegateAdapter = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        EsfRefreshListVm viewModel = mViewModel;
        boolean viewModelHaveData = false;

        // 0x1ff covers every bit this binding sets, so the block is skipped only when nothing
        // changed.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onLoadMoreListener
                    viewModelOnLoadMoreListener = viewModel.getOnLoadMoreListener();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                }
            }
            // Example: the model raises only haveData, so the flags are 0x2. Since 0x2 & 0x103 is
            // nonzero, haveData is reread, while every other mask misses and those views are left
            // alone. With a null model haveData stays false, so the empty layout shows.
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // read viewModel.haveData
                    viewModelHaveData = viewModel.isHaveData();
                }

                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelHaveData) {
                        dirtyFlags |= 0x400L;

                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;

                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.haveData ? View.VISIBLE : View.GONE
                haveDataViewVISIBLEViewGONE = (viewModelHaveData) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.haveData ? View.GONE : View.VISIBLE
                haveDataViewGONEViewVISIBLE = (viewModelHaveData) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.delegateAdapter
                    viewModelDelegateAdapter = viewModel.getDelegateAdapter();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.isRefreshing();
                }
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {

                    // The two layouts always show opposite states: haveData true shows
                    // refreshLayout and hides emptyLayout as GONE, and false does the reverse.
                    this.emptyLayout.setVisibility(haveDataViewGONEViewVISIBLE);
                    this.refreshLayout.setVisibility(haveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                // Both layouts share one listener, so pulling either one starts the same refresh.
                this.emptyLayout.setOnRefreshListener(viewModelOnRefreshListener);
                this.refreshLayout.setOnRefreshListener(viewModelOnRefreshListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                boolean set3 = viewModelRefreshing;
                // The same refreshing state goes to both layouts, so the spinner matches whichever
                // layout is visible.
                this.emptyLayout.setRefreshing(set3);
                this.refreshLayout.setRefreshing(set3);
        }
        if ((dirtyFlags & 0x121L) != 0) {

                    // With a null model, null is passed as the adapter.
                    this.recyclerView.setAdapter(viewModelDelegateAdapter);
        }
        if ((dirtyFlags & 0x141L) != 0) {

                    CustomDataBindingUtils.setLayoutManager(this.recyclerView,
                        viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                    this.recyclerView.setOnLoadMoreListener(viewModelOnLoadMoreListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {

                    TextViewBindingAdapter.setText(this.tvMessage, viewModelNoDataMessage);
        }
    }

    @NonNull
    public static EsfLayoutRefreshAndLoadmoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfLayoutRefreshAndLoadmoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent, then relies on bind's tag check to confirm the layout.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.esf_layout_refresh_and_loadmore_list, null, false), bindingComponent);
    }

    @NonNull
    public static EsfLayoutRefreshAndLoadmoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfLayoutRefreshAndLoadmoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable  DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfLayoutRefreshAndLoadmoreListBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.esf_layout_refresh_and_loadmore_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfLayoutRefreshAndLoadmoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfLayoutRefreshAndLoadmoreListBinding bind(@NonNull View view, @Nullable  DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from esf_layout_refresh_and_loadmore_list; any other
        // view throws before construction.
        if (!"layout/esf_layout_refresh_and_loadmore_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfLayoutRefreshAndLoadmoreListBinding(bindingComponent, view);
    }

}
