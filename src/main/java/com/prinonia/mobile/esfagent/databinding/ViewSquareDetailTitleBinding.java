/*
 * Wraps a square detail title layout: a linear layout holding comment and good text views, which
 * are exposed as public fields located by view id. An EsfInfoStreamDetailTitleVm can be stored and
 * read back through setVm and getVm. A full-model change reported through onFieldChange sets bit
 * 0x1, but executeBindings only reads and clears mDirtyFlags and writes nothing to the views. The
 * inflate and bind methods check the root's layout tag before the constructor maps the views.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.square.viewmodel.EsfInfoStreamDetailTitleVm;

public class ViewSquareDetailTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expressions, so this table tells mapBindings to
        // place tv_comment in slot 1 and tv_good in slot 2.
        sViewsWithIds.put(R.id.tv_comment, 1);
        sViewsWithIds.put(R.id.tv_good, 2);
    }
    // views
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvGood;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private EsfInfoStreamDetailTitleVm mVm;
    private long mDirtyFlags = -1L;

    public ViewSquareDetailTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root layout at 0 and the two id-mapped text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment = (TextView) bindings[1];
        // Only the root layout's tag is cleared; the tags of tvComment and tvGood are left as
        // inflated.
        this.tvGood = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0x2, the full-refresh flag, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing, which replaces any pending bits with the single
                // full-refresh bit.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm
        if (705 == variableId) {
            // 705 is the id the code maps to vm. Other ids leave the binding unchanged and return
            // false.
            setVm((EsfInfoStreamDetailTitleVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable EsfInfoStreamDetailTitleVm Vm) {
        // Only stores the reference. No listener is registered, no dirty bit is set and no rebind
        // is requested here.
        this.mVm = Vm;
    }
    @Nullable
    public EsfInfoStreamDetailTitleVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((EsfInfoStreamDetailTitleVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(EsfInfoStreamDetailTitleVm Vm, int fieldId) {
        // fieldId 0, meaning all properties, sets 0x1 and returns true to ask for a rebind. Every
        // other field id returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so hasPendingBindings returns false
            // once this has run.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewSquareDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSquareDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewSquareDetailTitleBinding)DataBindingUtil.<ViewSquareDetailTitleBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.view_square_detail_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSquareDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSquareDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the layout tag is checked
        // here too.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.view_square_detail_title, null, false), bindingComponent);
    }
    @NonNull
    public static ViewSquareDetailTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSquareDetailTitleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag and is rejected with a
        // RuntimeException.
        if (!"layout/view_square_detail_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSquareDetailTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
