/*
 * Binds the title row of the recommended-task list: a LinearLayout root with an inner LinearLayout
 * that calls onClickAllTask on the current EsfWorkStationRecommendedTitleVm when clicked. No view
 * shows data from the view model. setObj only stores and registers it, and executeBindings only
 * attaches the one click listener on a full pass. The listener routes clicks back into
 * _internalCallbackOnClick, which reads mObj at click time, so swapping the view model takes
 * effect on the next tap without rewriting any view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EsfWorkStationItemRecommendedTitleBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationRecommendedTitleVm mObj;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public EsfWorkStationItemRecommendedTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns the 2 tagged views by index: 0 is the root LinearLayout and 1 is the clickable
        // inner LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests. So the listener is attached on the
                // first pass and again after every invalidateAll, but not for other changes.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves mObj untouched.
        if (436 == variableId) {
            setObj((com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationRecommendedTitleVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationRecommendedTitleVm Obj) {
        // Moves the change registration to the new view model under local field id 0, so its
        // notifications reach onFieldChange.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so a new obj leads to a
            // rebind pass that changes no view. The click path picks up the new obj on its own.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationRecommendedTitleVm getObj() {
        return mObj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationRecommendedTitleVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationRecommendedTitleVm Obj, int fieldId) {
        // Only the whole-object id 0 is handled. Returning true still requests a rebind, which, as
        // with setObj, leaves the views as they are; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationRecommendedTitleVm obj = mObj;
        // The same listener object is re-attached only when the full-pass bit 0x2 was pending.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback164);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationRecommendedTitleVm obj = mObj;
        // obj != null
        boolean objJavaLangObjectNull = false;



        // sourceId is not consulted, because mCallback164 is the only listener routed here. If no
        // obj is set, the tap does nothing; for example, after setObj(null) a tap reaches this
        // check, the check fails and onClickAllTask is skipped.
        objJavaLangObjectNull = (obj) != (null);
        if (objJavaLangObjectNull) {




            // Passes the tapped view through to the view model unchanged.
            obj.onClickAllTask(callbackArg_0);
        }
    }
    public static EsfWorkStationItemRecommendedTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemRecommendedTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfWorkStationItemRecommendedTitleBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.esf_work_station_item_recommended_title, root, attachToRoot, bindingComponent);
    }
    public static EsfWorkStationItemRecommendedTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemRecommendedTitleBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // below still applies.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.esf_work_station_item_recommended_title, null, false), bindingComponent);
    }
    public static EsfWorkStationItemRecommendedTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemRecommendedTitleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the found tag when the view does not carry this
        // layout's root tag string.
        if (!"layout/esf_work_station_item_recommended_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfWorkStationItemRecommendedTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
