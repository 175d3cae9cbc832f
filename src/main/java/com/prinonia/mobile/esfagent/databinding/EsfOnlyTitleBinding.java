/*
 * Shows a title string from an observable view model in a single text view inside a linear layout.
 * Setting the model registers it for change callbacks, sets a dirty bit and requests a rebind.
 * Later property notifications from the model come back through onFieldChange and set further
 * bits. executeBindings takes and clears the dirty mask under the object lock, then reads the
 * title and pushes it to the view. The static inflate and bind factories create instances, and
 * bind rejects any view that does not carry this layout's tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.prinonia.mobile.esfagent.viewmodel.EsfOnlyTitleVm;

public class EsfOnlyTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @Nullable
    private EsfOnlyTitleVm mModel;

    /**
     * Bit set of pending changes: 0x1 means the model was replaced or changed as a whole, 0x2
     * means its title changed, and 0x4 asks for a full refresh. It starts at -1, with every bit
     * set, until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public EsfOnlyTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the 2 tagged views of the hierarchy. Index 0 is the root layout and index 1 the
        // title text, and the casts below must match the view types at those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, so the title view is set, to null text, even before any
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which is harmless because
                // 0x4 lies inside the mask that executeBindings tests.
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
        // Unknown variable ids leave the binding untouched and return false, so the caller can
        // tell that the variable does not belong to this layout.
        boolean variableSet = true;
        // 418: binding variable "model"
        if (418 == variableId) {
            setModel((EsfOnlyTitleVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable EsfOnlyTitleVm Model) {
        // Observes the new model under local slot 0 in place of the previous one, so its change
        // callbacks arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(418);
        super.requestRebind();
    }
    @Nullable
    public EsfOnlyTitleVm getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EsfOnlyTitleVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EsfOnlyTitleVm Model, int fieldId) {
        // 0: whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that the change affects this binding, so a rebind follows.
            return true;
        }
        // 664: title
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other model properties feed no view here and are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during the update
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfOnlyTitleVm model = mModel;
        String modelTitle = null;

        // 0x7 covers all three bits. For example, a title notification leaves 0x2, and 0x2 & 0x7 =
        // 2, so the title is read again. With a null model, null text is written and the view is
        // cleared.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
    @NonNull
    public static EsfOnlyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfOnlyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfOnlyTitleBinding)DataBindingUtil.<EsfOnlyTitleBinding>inflate(inflater, R.layout.esf_only_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfOnlyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_only_title, null, false), bindingComponent);
    }
    @NonNull
    public static EsfOnlyTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfOnlyTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here instead of failing later
        // on the casts in the constructor.
        if (!"layout/esf_only_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfOnlyTitleBinding(bindingComponent, view);
    }
}
