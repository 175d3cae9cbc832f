/*
 * Binds a welcome page view model's two observable strings to the two text views of the
 * layout_viewpager_welcome_content layout. A call to setViewmodel, or a change in either field,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits,
 * re-reads and re-registers only the affected fields, and writes their text. majorText feeds the
 * first text view, and minorText feeds tvMinorText, the one view exposed publicly.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.login.viewmodel.WelcomePageContentVM;

public class LayoutViewpagerWelcomeContentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tvMinorText;
    // Bit 0: minorText, bit 1: majorText, bit 2: viewmodel, bit 3: invalidate all.
    private long mDirtyFlags;
    @Nullable
    private WelcomePageContentVM mViewmodel;

    public LayoutViewpagerWelcomeContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable slots: 0 for minorText and 1 for majorText, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Three views: the root at index 0, the major text view at 1, and tvMinorText at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMinorText = (TextView) bindings[2];
        this.tvMinorText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so both texts are set from the view model, or to null if none is
        // set yet.
        invalidateAll();
    }

    /**
     * Sets only bit 3, which both masks 13 and 14 include, forcing both fields to be re-read.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 700 is accepted; other ids return false without touching any state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (700 == variableId) {
            setViewmodel((WelcomePageContentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 is in both update masks, so a new or null view model refreshes both texts. A null view
     * model yields null text in both views.
     */
    public void setViewmodel(@Nullable WelcomePageContentVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public WelcomePageContentVM getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Slot ids come from updateRegistration in executeBindings. A true result from a handler makes
     * the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelMinorText((ObservableField) object, fieldId);
            case 1:
                return onChangeViewmodelMajorText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 0 only for fieldId 0, the whole-value notification; other ids return false.
     */
    private boolean onChangeViewmodelMinorText(ObservableField<String> ViewmodelMinorText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelMajorText(ObservableField<String> ViewmodelMajorText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        String viewmodelMinorTextGet;
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change during binding marks a new
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewmodelMinorTextGet2 = null;
        String viewmodelMajorTextGet = null;
        ObservableField<String> viewmodelMinorText = null;
        ObservableField<String> viewmodelMajorText = null;
        WelcomePageContentVM viewmodel = this.mViewmodel;
        // 15 covers bits 0 to 3, so this block runs for any dirty state.
        if ((dirtyFlags & 15) != 0) {
            // 13 is 8, 4 and 1: a full invalidate, a new view model, or a minorText change. For
            // example, a minorText set gives flags 1, and 1 & 14 is zero, so only tvMinorText is
            // rewritten.
            if ((dirtyFlags & 13) != 0) {
                if (viewmodel != null) {
                    viewmodelMinorText = viewmodel.minorText;
                }
                updateRegistration(0, viewmodelMinorText);
                if (viewmodelMinorText != null) {
                    viewmodelMinorTextGet2 = viewmodelMinorText.get();
                }
                // The null assignments in the other branches give this local a definite value on
                // every path. It is read only when mask 13 matches, which also means this branch
                // ran.
                viewmodelMinorTextGet = viewmodelMinorTextGet2;
            } else {
                viewmodelMinorTextGet = null;
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewmodel != null) {
                    viewmodelMajorText = viewmodel.majorText;
                }
                // Registers slot 1 on the current majorText, so its later sets reach
                // onChangeViewmodelMajorText.
                updateRegistration(1, viewmodelMajorText);
                if (viewmodelMajorText != null) {
                    viewmodelMajorTextGet = viewmodelMajorText.get();
                }
            }
        } else {
            viewmodelMinorTextGet = null;
        }
        // 14 is 8, 4 and 2; majorText goes to the first text view.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewmodelMajorTextGet);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.tvMinorText, viewmodelMinorTextGet);
        }
    }

    @NonNull
    public static LayoutViewpagerWelcomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewpagerWelcomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutViewpagerWelcomeContentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_viewpager_welcome_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutViewpagerWelcomeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewpagerWelcomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_viewpager_welcome_content, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutViewpagerWelcomeContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewpagerWelcomeContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires this layout's generated tag on the root view. Any other tag, or no tag, throws
        // a RuntimeException.
        if ("layout/layout_viewpager_welcome_content_0".equals(view.getTag())) {
            return new LayoutViewpagerWelcomeContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
