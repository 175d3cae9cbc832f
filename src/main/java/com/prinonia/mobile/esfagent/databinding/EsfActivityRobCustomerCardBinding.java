/*
 * Drives a card-stack screen from an EsfRobCustomerCardViewModel. The model supplies two header
 * texts, the visibility of a button row, a choice between the card stack and an empty-state card,
 * and a choice between two panels picked by an error flag; the screen also holds an included
 * empty-view layout. setObj and the model's property callbacks set bits in mDirtyFlags, one bit
 * per property. executeBindings snapshots those bits and, for each group of views, reads and
 * applies only the properties whose bit, the whole-object bit or the full-refresh bit is set, then
 * re-runs the included layout. Static factories inflate or wrap a view and reach the constructor,
 * which maps the views and queues a full bind.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerCardViewModel;
import com.prinonia.mobile.esfagent.widget.cardview.StackCardsView;

public class EsfActivityRobCustomerCardBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(16);
        // The included empty layout sits inside the view at index 5, and its binding fills slot 8
        // of the mapped array.
        sIncludes.setIncludes(
            5, new String[] {"esf_view_empty_new"}, new int[] {8}, new int[] {R.layout.esf_view_empty_new});
        // Views found by id, with their slots 9 to 15; they become public fields but get no data
        // from obj here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 9);
        sViewsWithIds.put(R.id.tv_marquee, 10);
        sViewsWithIds.put(R.id.tv_fq, 11);
        sViewsWithIds.put(R.id.tv_qiang, 12);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.iv_image, 13);
        sViewsWithIds.put(com.quavanor.rent.R.id.tv_message, 14);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_miss_count, 15);
    }

    // views
    @NonNull
    public final StackCardsView cards;
    /**
     * Binding of the included empty layout; this class passes it no values and only runs its
     * pending bindings.
     */
    @Nullable
    public final EsfViewEmptyNewBinding vvEmpty;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvFq;
    @NonNull
    public final TextView tvMarquee;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvMissCount;
    @NonNull
    public final LinearLayout tvQiang;
    // variables
    @Nullable
    private EsfRobCustomerCardViewModel mObj;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 is the button row toggled by obj.showButton; mboundView2 and mboundView3 show
     * the head and bottom texts.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Shown only when obj.empty is true, always the opposite visibility of cards.
     */
    @NonNull
    private final CardView mboundView4;
    /**
     * mboundView5 is visible when obj.error is true and mboundView6 when it is false, so after an
     * error-group update exactly one of the two shows.
     */
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;

    public EsfActivityRobCustomerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two listener slots: slot 0 is dispatched to onChangeVvEmpty and slot 1 holds obj.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cards = (StackCardsView) bindings[7];
        this.cards.setTag(null);
        this.ivImage = (ImageView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar = (EsfCommonTitleBar) bindings[9];
        this.tvFq = (TextView) bindings[11];
        this.tvMarquee = (TextView) bindings[10];
        this.tvMessage = (TextView) bindings[14];
        this.tvMissCount = (TextView) bindings[15];
        this.tvQiang = (LinearLayout) bindings[12];
        this.vvEmpty = (EsfViewEmptyNewBinding) bindings[8];
        this.setContainedBinding(this.vvEmpty);
        setRootTag(root);
        // Queues the first full bind; 0x80 is part of every group mask in executeBindings, so all
        // views are filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough because 0x80 alone refreshes every view group.
                mDirtyFlags = 0x80L;
        }
        vvEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's pending work counts too, since executeBindings always runs it.
        if (vvEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 436: binding id of the "obj" variable
        if (436 == variableId) {
            setObj((EsfRobCustomerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable EsfRobCustomerCardViewModel obj) {
        // Slot 1 now listens to the new obj; the 0x2 bit set below is in every group mask, so a
        // new object, or null, refreshes all bound views.
        updateRegistration(1, obj);
        this.mObj = obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }
    @Nullable
    public EsfRobCustomerCardViewModel getObj() {
        return mObj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVvEmpty((EsfViewEmptyNewBinding) object, fieldId);
            case 1 :
                return onChangeObj((EsfRobCustomerCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which lies outside the 0xfe mask in executeBindings, so such a change only leads
     * to a pass that re-runs the included binding.
     */
    private boolean onChangeVvEmpty(EsfViewEmptyNewBinding VvEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // maps the view model's property ids onto the dirty flags used in executeBindings
    private boolean onChangeObj(EsfRobCustomerCardViewModel Obj, int fieldId) {
        // fieldId 0 signals a change of the whole object and sets 0x2, which every group mask
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 603) {
            // Each property id here sets one bit found in only one group mask of executeBindings:
            // 603 gives 0x4 for the button row (0x86), 682 gives 0x8 for the head text (0x8a), 681
            // gives 0x10 for the bottom text (0x92), 179 gives 0x20 for empty (0xa2) and 185 gives
            // 0x40 for error (0xc2).
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 682) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 681) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id is ignored and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so changes made during the pass set
            // new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfRobCustomerCardViewModel obj = mObj;
        // Defaults for a null obj: all flags false, so both texts become null, cards and
        // mboundView6 show, and the empty card, button row and mboundView5 are gone.
        boolean objEmpty = false;
        boolean objShowButton = false;
        boolean objError = false;
        int objEmptyViewGONEViewVISIBLE = 0;
        int objEmptyViewVISIBLEViewGONE = 0;
        int objShowButtonViewVISIBLEViewGONE = 0;
        int objErrorViewVISIBLEViewGONE = 0;
        int objErrorViewGONEViewVISIBLE = 0;
        String objTvRobHead = null;
        String objTvRobBottom = null;

        // 0xfe is every bit except the 0x1 of vvEmpty; when none of them is set, nothing is read
        // from obj.
        if ((dirtyFlags & 0xfeL) != 0) {

                // A group runs when its own property bit, the whole-object bit 0x2 or the refresh
                // bit 0x80 is set. For example, only id 179 firing gives 0x20, which passes 0xa2
                // but none of 0x86, 0x92, 0xc2 or 0x8a, so only cards and mboundView4 change.
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (obj != null) {
                        // read obj.empty
                        objEmpty = obj.isEmpty();
                    }
                    if((dirtyFlags & 0xa2L) != 0) {
                        if(objEmpty) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read obj.empty ? View.VISIBLE : View.GONE
                        objEmptyViewVISIBLEViewGONE = ((objEmpty) ? (View.VISIBLE) : (View.GONE));
                        // read obj.empty ? View.GONE : View.VISIBLE
                        objEmptyViewGONEViewVISIBLE = ((objEmpty) ? (View.GONE) : (View.VISIBLE));
                }

                if ((dirtyFlags & 0x86L) != 0) {
                    if (obj != null) {
                        // read obj.showButton
                        objShowButton = obj.isShowButton();
                    }
                    if((dirtyFlags & 0x86L) != 0) {
                        if(objShowButton) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read obj.showButton ? View.VISIBLE : View.GONE
                        objShowButtonViewVISIBLEViewGONE = ((objShowButton) ? (View.VISIBLE) : (View.GONE));
                }

                if ((dirtyFlags & 0x92L) != 0) {
                    if (obj != null) {
                        // read obj.tv_rob_bottom
                        objTvRobBottom = obj.getTv_rob_bottom();
                    }
                }

                if ((dirtyFlags & 0xc2L) != 0) {
                    if (obj != null) {
                        // read obj.error
                        objError = obj.isError();
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(objError) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // read obj.error ? View.VISIBLE : View.GONE
                        objErrorViewVISIBLEViewGONE = ((objError) ? (View.VISIBLE) : (View.GONE));
                        // read obj.error ? View.GONE : View.VISIBLE
                        objErrorViewGONEViewVISIBLE = ((objError) ? (View.GONE) : (View.VISIBLE));
                }

                if ((dirtyFlags & 0x8aL) != 0) {
                    if (obj != null) {
                        // read obj.tv_rob_head
                        objTvRobHead = obj.getTv_rob_head();
                    }
                }
        }
        // Views are written under the same masks their values were read under, so a view is
        // touched only when the values it shows were just computed.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.cards.setVisibility(objEmptyViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(objEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.mboundView1.setVisibility(objShowButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, objTvRobHead);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, objTvRobBottom);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView5.setVisibility(objErrorViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(objErrorViewGONEViewVISIBLE);
        }
        // The included empty layout runs its own pending bindings whatever bits were set.
        executeBindingsOn(vvEmpty);
    }

    @NonNull
    public static EsfActivityRobCustomerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityRobCustomerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfActivityRobCustomerCardBinding) DataBindingUtil.inflate(inflater, R.layout.esf_activity_rob_customer_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityRobCustomerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityRobCustomerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and wraps the result through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.esf_activity_rob_customer_card, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivityRobCustomerCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityRobCustomerCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other view, or one with no tag,
        // throws.
        if (!"layout/esf_activity_rob_customer_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityRobCustomerCardBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vvEmpty
        flag 1 (0x2L): obj
        flag 2 (0x4L): obj.showButton
        flag 3 (0x8L): obj.tv_rob_head
        flag 4 (0x10L): obj.tv_rob_bottom
        flag 5 (0x20L): obj.empty
        flag 6 (0x40L): obj.error
        flag 7 (0x80L): null
    flag mapping end*/
}
