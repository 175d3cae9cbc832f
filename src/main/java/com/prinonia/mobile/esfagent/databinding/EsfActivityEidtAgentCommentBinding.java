/*
 * Binds the views of an edit-comment layout to fields and holds a view model reference. The
 * constructor fills five slots: the root layout at slot 0, found by tag, and the title bar, text
 * field, words-left label and finish button, found by id. Variable id 705 goes to setVm, which
 * only stores the reference. onFieldChange turns an all-properties change on observable slot 0
 * into dirty bit 0x1, and executeBindings clears the pending flags without writing to any view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.viewmodel.EsfEditAgentCommentActivityVM;

public class EsfActivityEidtAgentCommentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        // Slots 1 to 4 are found by view id; slot 0, the root, is found by its tag.
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.et_describe, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_words_left, 3);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.bt_finish, 4);
    }

    // views
    @NonNull
    public final Button btFinish;
    @NonNull
    public final EditText etDescribe;
    /**
     * Unlike the other views this one is private; callers reach the root view through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    @NonNull
    public final TextView tvWordsLeft;
    // variables
    @Nullable
    private EsfEditAgentCommentActivityVM mVm;

    public EsfActivityEidtAgentCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, which onFieldChange handles as index 0.
        super(bindingComponent, root, 1);
        // Five slots, indices 0 to 4, matching the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btFinish = (Button) bindings[4];
        this.etDescribe = (EditText) bindings[2];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root view.
        this.rootView.setTag(null);
        this.titleBar = (EsfCommonTitleBar) bindings[1];
        this.tvWordsLeft = (TextView) bindings[3];
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Queues the first executeBindings pass, which clears the all-ones initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate bit and is not tied to any variable.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit is set; the flags start as all ones, so a new instance
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 705 is the only variable id accepted; any other id returns false.
        if (705 == variableId) {
            // The cast throws ClassCastException for a value of the wrong type; null is accepted.
            setVm((EsfEditAgentCommentActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable EsfEditAgentCommentActivityVM vm) {
        // Only stores the reference: no dirty bit is set, no rebind is requested and no
        // registration is made.
        this.mVm = vm;
    }

    @Nullable
    public EsfEditAgentCommentActivityVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((EsfEditAgentCommentActivityVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(EsfEditAgentCommentActivityVM Vm, int fieldId) {
        // Field id 0 stands for all properties changing at once; it sets bit 0x1 and returns true,
        // while any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step leaves hasPendingBindings false
            // after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfActivityEidtAgentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityEidtAgentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast relies on the
        // resource being this layout.
        return (EsfActivityEidtAgentCommentBinding) DataBindingUtil.inflate(inflater,
                com.quavanor.mobile.agent.R.layout.esf_activity_eidt_agent_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityEidtAgentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityEidtAgentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind for the tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_eidt_agent_comment, null, false),
                bindingComponent);
    }

    @NonNull
    public static EsfActivityEidtAgentCommentBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityEidtAgentCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a missing or different tag throws and reports the
        // tag that was found.
        if (!"layout/esf_activity_eidt_agent_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityEidtAgentCommentBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
