/*
 * Holds references to the twelve views of an on-sale history row but binds no data: each view is
 * found once by resource id and, except the root, exposed as a public field for callers to fill in
 * and control directly. There is no bound variable, so setVariable and onFieldChange change
 * nothing and executeBindings only clears the dirty flags. The static inflate and bind factories
 * all end in the constructor, either directly or through DataBindingUtil.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;

public class EsfItemHouseOnsaleHistoryBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the array mapBindings fills. Slot 0 is the
        // root, so numbering runs from 1 to 11, matching the array size of 12 used in the
        // constructor. The tv_title id is taken from a different R class than the rest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.esf_follow_record_dot_before, 1);
        sViewsWithIds.put(R.id.esf_follow_record_dot, 2);
        sViewsWithIds.put(R.id.esf_follow_record_dot_after, 3);
        sViewsWithIds.put(com.quavanor.fddpay.sdk.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_auto, 6);
        sViewsWithIds.put(R.id.dp_auto, 7);
        sViewsWithIds.put(R.id.iv_auto_pause, 8);
        sViewsWithIds.put(R.id.iv_auto_continue, 9);
        sViewsWithIds.put(R.id.iv_auto_play, 10);
        sViewsWithIds.put(R.id.tv_auto_time, 11);
    }
    // views
    @NonNull
    public final com.github.lzyzsd.circleprogress.DonutProgress dpAuto;
    @NonNull
    public final android.widget.ImageView esfFollowRecordDot;
    @NonNull
    public final android.view.View esfFollowRecordDotAfter;
    @NonNull
    public final android.view.View esfFollowRecordDotBefore;
    @NonNull
    public final android.widget.ImageView ivAutoContinue;
    @NonNull
    public final android.widget.ImageView ivAutoPause;
    @NonNull
    public final android.widget.ImageView ivAutoPlay;
    @NonNull
    public final android.widget.LinearLayout llAuto;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvAutoTime;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;

    public EsfItemHouseOnsaleHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots; no object is watched for changes.
        super(bindingComponent, root, 0);
        // Slot 0 is the root found by its tag; slots 1 to 11 come from sViewsWithIds. Only the
        // root has its tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.dpAuto = (com.github.lzyzsd.circleprogress.DonutProgress) bindings[7];
        this.esfFollowRecordDot = (android.widget.ImageView) bindings[2];
        this.esfFollowRecordDotAfter = (android.view.View) bindings[3];
        this.esfFollowRecordDotBefore = (android.view.View) bindings[1];
        this.ivAutoContinue = (android.widget.ImageView) bindings[9];
        this.ivAutoPause = (android.widget.ImageView) bindings[8];
        this.ivAutoPlay = (android.widget.ImageView) bindings[10];
        this.llAuto = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAutoTime = (android.widget.TextView) bindings[11];
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-rebind bit and schedules a
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use here; it only keeps hasPendingBindings true until
                // the next pass.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id without storing anything, since the class holds no variable
            // fields.
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can request a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the pass's only effect, which turns hasPendingBindings false; no
        // view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfItemHouseOnsaleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseOnsaleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfItemHouseOnsaleHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.esf_item_house_onsale_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemHouseOnsaleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseOnsaleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.esf_item_house_onsale_history, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemHouseOnsaleHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemHouseOnsaleHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string.
        if (!"layout/esf_item_house_onsale_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemHouseOnsaleHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
