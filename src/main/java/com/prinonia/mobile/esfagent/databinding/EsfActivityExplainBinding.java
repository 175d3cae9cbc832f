/*
 * Binds an explain screen: a title text and a content container are filled from a view model, next
 * to a close icon and the root layout. setExplain registers the model in observable slot 0, sets
 * bit 0x1 and requests a rebind; property changes the model reports come back through
 * onFieldChange as bits 0x1, 0x2 or 0x4. executeBindings reads the title and the data list only
 * when their masks match the flags, then sets the title text and passes the container to the
 * static EsfExplainActivityVm.addExplainContent. With no model set, both writers receive null.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfExplainActivityVm;

import java.util.List;

public class EsfActivityExplainBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close icon is found by id; slots 0 to 2 are found by their tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    // views
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private EsfExplainActivityVm mExplain;

    public EsfActivityExplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; setExplain fills it with the model at index 0.
        super(bindingComponent, root, 1);
        // Four slots, indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[3];
        this.llContainer = (LinearLayout) bindings[2];
        this.llContainer.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of both masks used in executeBindings (0xd and 0xb), so invalidating
            // refreshes both the container and the title.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 192 is the only variable id accepted; other ids return false.
        if (192 == variableId) {
            setExplain((EsfExplainActivityVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExplain(@Nullable EsfExplainActivityVm explain) {
        // Registers this binding for property changes on the new model in slot 0 and drops the old
        // model's registration; null leaves nothing registered.
        updateRegistration(0, explain);
        this.mExplain = explain;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the explain variable changed.
        notifyPropertyChanged(192);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Nullable
    public EsfExplainActivityVm getExplain() {
        return mExplain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeExplain((EsfExplainActivityVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeExplain(EsfExplainActivityVm Explain, int fieldId) {
        // Field id 0 means all properties changed; bit 0x1 matches both masks, so the title and
        // the container are both refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown field ids return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change reported during the
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so both reads below use the same instance.
        EsfExplainActivityVm explain = mExplain;
        java.lang.String explainTitle = null;
        List explainDatas = null;

        // Mask 0xf covers all four bits and guards both reads of the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8: after field id 144 the flags are 0x4, 0x4 & 0xd =
            // 4 so the data list is read, while 0x4 & 0xb = 0 so the title is skipped.
            if (((dirtyFlags & 0xdL) != 0)) {

                    // With no model the list stays null and is still passed on below.
                    if (explain != null) {
                        // read explain.datas
                        explainDatas = explain.getDatas();
                    }
            }
            // Mask 0xb is bits 0x1, 0x2 and 0x8; a change with field id 664 (0x2) passes only this
            // mask.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (explain != null) {
                        // read explain.title
                        explainTitle = explain.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the container and the list, which is null when no model is set, to the model
            // class's static helper.
            EsfExplainActivityVm.addExplainContent(this.llContainer, explainDatas);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Sets the title text, which is null when no model is set.
            TextViewBindingAdapter.setText(this.tvTitle, explainTitle);
        }
    }

    @NonNull
    public static EsfActivityExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast relies on the
        // resource being this layout.
        return (EsfActivityExplainBinding) DataBindingUtil.inflate(inflater,
                com.quavanor.mobile.agent.R.layout.esf_activity_explain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind for the tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_explain, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivityExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityExplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a missing or different tag throws and reports the
        // tag that was found.
        if (!"layout/esf_activity_explain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityExplainBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): explain
        flag 1 (0x2L): explain.datas
        flag 2 (0x4L): explain.title
        flag 3 (0x8L): null
    flag mapping end*/
}
