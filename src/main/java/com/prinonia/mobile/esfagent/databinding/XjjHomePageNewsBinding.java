/*
 * Connects the xjj_home_page_news layout to an observable XjjHomePageNewsVM, whose
 * isHeadLineVisible result sets the visibility of the root LinearLayout. setVm, or a property
 * notification from the view model, raises bits in mDirtyFlags under the object lock and asks for
 * a rebind. executeBindings later takes and clears the whole mask in one locked step and applies
 * the visibility. vstNews is exposed as a field but receives no bound value here. The static
 * inflate and bind factories create instances, and bind refuses any view whose tag does not match
 * this layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

public class XjjHomePageNewsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag; vst_news is mapped to slot 1 of the
     * array that mapBindings returns, which is why the constructor reads vstNews from bindings[1].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vst_news, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llHeadLines;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.VerticalScrollTextView vstNews;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNewsVM mVm;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XjjHomePageNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setVm.
        super(bindingComponent, root, 1);
        // Two bound views: slot 0 is the root, found by its layout tag, and slot 1 is vst_news,
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llHeadLines = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so that setRootTag can
        // store this binding on the view instead.
        this.llHeadLines.setTag(null);
        this.vstNews = (com.prinonia.mobile.esfagent.widget.VerticalScrollTextView) bindings[1];
        setRootTag(root);
        // Forces a first executeBindings so the visibility is applied even if setVm is never
        // called; with no view model the header is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because every check in executeBindings tests the mask 0x7,
                // which includes it.
                mDirtyFlags = 0x4L;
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
        // Only variable id 705 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (705 == variableId) {
            setVm((com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNewsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNewsVM Vm) {
        // Moves the change listener from any earlier view model to this one, or drops it on null,
        // so later property notifications reach onFieldChange as local field 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(705);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNewsVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNewsVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an observable reports when all of its properties change, so it dirties
     * the same bit as replacing the view model; id 251 gets its own bit. Returning true makes the
     * base class schedule a rebind, while any other id is ignored and returns false.
     */
    private boolean onChangeVm(com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNewsVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a notification that arrives during this
            // pass sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.headLineVisible
        boolean vmHeadLineVisible = false;
        // vm
        com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNewsVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);

        // Any of the three bits (replacement, property 251 or full invalidation) re-reads the
        // flag. Example: after invalidateAll with no view model, dirtyFlags is 0x4 and vm is null,
        // so vmHeadLineVisible stays false and the header becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            if(vmJavaLangObjectNull) {
                vmHeadLineVisible = vm.isHeadLineVisible();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmHeadLineVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // GONE rather than INVISIBLE, so a hidden header takes no space in the layout.
            this.llHeadLines.setVisibility((vmHeadLineVisible) ? View.VISIBLE : View.GONE);
        }
    }
    public static XjjHomePageNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjHomePageNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XjjHomePageNewsBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.xjj_home_page_news, root, attachToRoot, bindingComponent);
    }
    public static XjjHomePageNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjHomePageNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag is still
        // verified.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.xjj_home_page_news, null, false), bindingComponent);
    }
    public static XjjHomePageNewsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjHomePageNewsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view inflated from another layout before the constructor casts
        // its mapped slots to this layout's view types.
        if (!"layout/xjj_home_page_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XjjHomePageNewsBinding(bindingComponent, view);
    }
}
