/*
 * Binds the fragment_related_house layout to a RelatedHouseVM. The view model's listTitle text
 * goes into the untagged title TextView (mboundView2), and its searchHint becomes the hint of
 * tvSearch. Changes travel as bits in mDirtyFlags: setViewmodel and the two observed
 * ObservableFields OR in bits and request a rebind. executeBindings then takes and clears the bits
 * under the instance lock and updates only the views whose bits were set. Every static inflate and
 * bind factory ends in the constructor, and bind rejects a root whose tag is not this layout's
 * tag.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.agent.xf.video.viewmodel.RelatedHouseVM;

public class FragmentRelatedHouseBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the refresh layout's view id to slot 3 of the bindings array, so mapBindings finds that
     * view by id. Unlike the other bound views, its tag is never cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvSearch;
    /**
     * Bit 0x1 means listTitle changed, 0x2 means searchHint changed, 0x4 means the view model was
     * replaced and 0x8 means a full invalidation. The value starts with every bit set, and the
     * constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentRelatedHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable-field slots, matching local ids 0 (listTitle) and 1
        // (searchHint) that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // Fills a four-slot array: index 0 is the root LinearLayout, 1 is tvSearch, 2 is the title
        // view and 3 is the refresh layout found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[3];
        this.tvSearch = (TextView) bindings[1];
        this.tvSearch.setTag(null);

        // Stores this binding on the root view so DataBindingUtil can later look the binding up
        // from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes both the title and the
        // hint, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 lies in both masks 0xd and 0xe and so already
            // forces the title and the hint to be rebound.
            mDirtyFlags = 0x8;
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
        // Returns false for any id other than 700, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 700: viewmodel
        if (700 == variableId) {
            setViewmodel((RelatedHouseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; any other slot
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelListTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelListTitle(ObservableField<String> viewmodelListTitle, int fieldId) {
        // ObservableField.set notifies with field id 0. Returning true after marking bit 0x1 makes
        // the base class schedule a rebind of the title only.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchHint(ObservableField<String> viewmodelSearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    private RelatedHouseVM mViewmodel;
    /**
     * Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads both fields and moves the field
     * registrations to the new model's observables. Passing null clears the title and the hint.
     */
    public void setViewmodel(@Nullable RelatedHouseVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public RelatedHouseVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass sets
            // fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewmodelListTitle = null;
        String viewmodelSearchHintGet = null;
        String viewmodelListTitleGet = null;
        RelatedHouseVM viewmodel = mViewmodel;
        ObservableField<String> viewmodelSearchHint = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8. For example, if only searchHint changed, dirtyFlags is 0x2,
            // and 0x2 & 0xd is 0, so the title is neither read nor written.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.listTitle
                    viewmodelListTitle = viewmodel.listTitle;
                }
                // When the model or its field is null this registers null in slot 0, so a previous
                // model's listTitle stops triggering rebinds.
                updateRegistration(0, viewmodelListTitle);

                if (viewmodelListTitle != null) {
                    // read viewmodel.listTitle.get()
                    viewmodelListTitleGet = viewmodelListTitle.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the searchHint field changed, the view model was replaced,
            // or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.searchHint
                    viewmodelSearchHint = viewmodel.searchHint;
                }
                updateRegistration(1, viewmodelSearchHint);

                if (viewmodelSearchHint != null) {
                    // read viewmodel.searchHint.get()
                    viewmodelSearchHintGet = viewmodelSearchHint.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is null when there is no view model or the field holds null.
            TextViewBindingAdapter.setText(this.mboundView2, viewmodelListTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvSearch.setHint(viewmodelSearchHintGet);
        }
    }

	
	@NonNull
	public static FragmentRelatedHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	
	
	@NonNull
    public static FragmentRelatedHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding
        // created for its root.
        return (FragmentRelatedHouseBinding)DataBindingUtil.<FragmentRelatedHouseBinding>inflate(inflater, com.prinonia.agent.xf.R.layout.fragment_related_house, root, attachToRoot, bindingComponent);
    }
    
	
	
	@NonNull
	public static FragmentRelatedHouseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	
	@NonNull
    public static FragmentRelatedHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return (FragmentRelatedHouseBinding)bind(inflater.inflate(com.prinonia.agent.xf.R.layout.fragment_related_house, null, false), bindingComponent);
    }

	
	
	@NonNull
	public static FragmentRelatedHouseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	
	
	@SuppressWarnings("unchecked")
    @NonNull
	public static FragmentRelatedHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag, for example a view from another layout,
        // causes a RuntimeException that shows the actual tag.
        if (!"layout/fragment_related_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRelatedHouseBinding(bindingComponent, view);
    }
}
