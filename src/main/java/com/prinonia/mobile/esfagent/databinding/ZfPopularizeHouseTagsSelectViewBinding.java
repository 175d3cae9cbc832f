/*
 * Binds a rent-house tag-selection view model to a layout made of a LinearLayout root, a title
 * TextView and an EsfLinearlayoutItemView4 tag view. Callers create it through the inflate or bind
 * factories, then hand it a view model through setVm or setVariable. Changes to the view model
 * arrive through onFieldChange and set bits in mDirtyFlags, following the flag mapping at the end
 * of the class. executeBindings later reads and clears those bits, then refreshes only the views
 * whose masks match. Every read and write of mDirtyFlags happens under the binding's own lock, so
 * setters can run on any thread while binding runs on the UI thread.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ZfPopularizeHouseTagsSelectViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null: the layout declares no included layouts and no extra id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView4 tagsButtonView;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeTagsSelectVM mVm;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The third super argument reserves one observable slot, and setVm uses slot 0 of it for the
     * view model. mDirtyFlags starts with every bit set, so hasPendingBindings reports true until
     * the first executeBindings clears it.
     */
    public ZfPopularizeHouseTagsSelectViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
                // mapBindings returns the three tagged views in layout order: index 0 is the root,
                // 1 the title text and 2 the tag view.
                final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are only needed while mapping, so each view's tag is cleared once its
        // reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tagsButtonView = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView4) bindings[2];
        this.tagsButtonView.setTag(null);
        // Marks the root as owned by this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10, the catch-all bit. It lies inside both masks, 0x13 and 0x1d,
     * so the next pass refreshes both the title and the tags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 705 is accepted and routed to setVm. Any other id returns false, so the
     * caller can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (705 == variableId) {
            setVm((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeTagsSelectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener in slot 0 from the old view model to this one.
     * Bit 0x1 lies in both masks, so swapping the view model refreshes every view.
     */
    public void setVm(@Nullable com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeTagsSelectVM vm) {
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(705);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeTagsSelectVM getVm() {
        return mVm;
    }

    /**
     * Only slot 0 is ever registered, so a change from any other slot is ignored and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeTagsSelectVM) object, fieldId);
        }
        return false;
    }
    /**
     * Converts a property id into a dirty bit: 0 (the whole object) gives 0x1, 664 gives 0x2, 200
     * gives 0x4 and 580 gives 0x8. An unknown id returns false, which tells the base class the
     * change does not concern this layout.
     */
    private boolean onChangeVm(com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeTagsSelectVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 580) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. A change that arrives while the views are
     * being set marks fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeTagsSelectVM vm = mVm;
        java.util.LinkedHashMap vmFeatureTags = null;
        java.util.LinkedHashMap vmSelectedFeatureTags = null;

        // 0x1f is the union of all five bits, so this outer check only skips the reads when
        // nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers the view model, its title and the catch-all bit. For example, a title
            // change alone sets 0x2: 0x2 & 0x13 is nonzero, so the title is re-read, while 0x2 &
            // 0x1d is 0, so the tag view is left alone.
            if ((dirtyFlags & 0x13L) != 0) {

                    // When the view model is null, the locals stay null and the views are bound to
                    // null values.
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
            }
            // 0x1d covers the view model, both tag maps and the catch-all bit. Both maps are
            // re-read even if only one changed, because setData takes them together.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vm != null) {
                        // read vm.featureTags
                        vmFeatureTags = vm.getFeatureTags();
                        // read vm.selectedFeatureTags
                        vmSelectedFeatureTags = vm.getSelectedFeatureTags();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitle);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The static setData adapter receives the full tag map and the selected map in one
            // call.
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView4.setData(this.tagsButtonView, vmFeatureTags, vmSelectedFeatureTags);
        }
    }

    // Static methods
    @NonNull
    public static ZfPopularizeHouseTagsSelectViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument variant with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZfPopularizeHouseTagsSelectViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates the layout against it and attaches only
        // if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ZfPopularizeHouseTagsSelectViewBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.zf_popularize_house_tags_select_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZfPopularizeHouseTagsSelectViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZfPopularizeHouseTagsSelectViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then passes through bind's tag
        // check.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.zf_popularize_house_tags_select_view, null, false), bindingComponent);
    }
    @NonNull
    public static ZfPopularizeHouseTagsSelectViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZfPopularizeHouseTagsSelectViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the root tag this layout generates. A view from any other layout
        // fails here with a RuntimeException that shows the tag it actually had.
        if (!"layout/zf_popularize_house_tags_select_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfPopularizeHouseTagsSelectViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.featureTags
        flag 3 (0x8L): vm.selectedFeatureTags
        flag 4 (0x10L): null
    flag mapping end*/
}
