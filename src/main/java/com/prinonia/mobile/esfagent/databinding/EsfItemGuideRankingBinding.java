/*
 * Binds one ranking row of the esf_item_guide_ranking layout to an EsfGuideRankingItemVm. The
 * constructor collects six views and asks for a first full binding. Setters and property-change
 * callbacks then OR bits into mDirtyFlags: 0x1 for a new or wholly changed item, 0x2 through 0x100
 * for single properties and 0x200 for a full rebind. executeBindings takes a snapshot of those
 * bits and re-reads only the getters they cover, then writes the results to the views. The item is
 * watched through registration slot 0, so its notifications reach onFieldChange and schedule
 * another pass; every access to mDirtyFlags synchronizes on this.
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
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfGuideRankingItemVm;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

public class EsfItemGuideRankingBinding extends ViewDataBinding {
    /**
     * Both tables are null: there are no included layouts and no views known only by id, so
     * mapBindings finds each view by its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each mboundViewN is the view at index N of the mapped array. executeBindings gives 0 the
     * background, 1 the rank icon, 2 the rank text, 3 the avatar, 4 the agent name and 5 the guide
     * count.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RoundedImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private EsfGuideRankingItemVm mItem;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200; zero
     * means nothing is waiting to be bound.
     */
    private long mDirtyFlags = -1;

    public EsfItemGuideRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable registration slots; slot 0 holds the item.
        super(bindingComponent, root, 1);
        // Returns the six tagged views in an array indexed by the number in each view's binding
        // tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been located, so the binding marker does
        // not stay on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first binding pass, which covers every view because 0x200 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x200 is part of every mask in executeBindings (0x211,
                // 0x205, 0x281, 0x261, 0x203, 0x209, 0x301), so the next pass re-reads and
                // rewrites everything.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item
        if (335 == variableId) {
            setItem((EsfGuideRankingItemVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EsfGuideRankingItemVm Item) {
        // Moves the slot 0 listener from the previous item to the new one, so the new item's
        // property notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is part of every read mask, so a new item, or null, makes the next pass re-read
            // all getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }
    @Nullable
    public EsfGuideRankingItemVm getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false, which tells the base class that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((EsfGuideRankingItemVm) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true after setting the bit that belongs to the changed property, which makes the
     * base class schedule a rebind; an unrecognised field id returns false and changes no view.
     */
    private boolean onChangeItem(EsfGuideRankingItemVm Item, int fieldId) {
        // Field id 0 is the notification that all properties changed, so it sets 0x1, the same bit
        // as a new item, and that bit triggers every read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // backgroundColor
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // top3
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // rankIconId
        else if (fieldId == 534) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // rankStr
        else if (fieldId == 535) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // agentAvatar
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // defaultAvatarId
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // agentName
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // guideCountStr
        else if (fieldId == 237) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A notification that arrives while the
        // views are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemRankIconId = 0;
        java.lang.String itemRankStr = null;
        boolean itemIsTop3 = false;
        java.lang.String itemAgentName = null;
        int itemDefaultAvatarId = 0;
        int itemIsTop3VisibleInvisible = 0;
        java.lang.String itemGuideCountStr = null;
        int itemIsTop3InvisibleVisible = 0;
        java.lang.String itemBackgroundColor = null;
        java.lang.String itemAgentAvatar = null;

        // Reads mItem once, so every getter in this pass is called on the same object even if
        // setItem runs meanwhile.
        EsfGuideRankingItemVm item = mItem;

        // 0x3ff covers every bit from 0x1 to 0x200, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Example: after only a rankStr notification, dirtyFlags is 0x10. 0x10 & 0x211 is
            // nonzero, so the rank text is re-read. 0x10 & 0x205 is zero, so the top-three check
            // is skipped.
            if ((dirtyFlags & 0x211L) != 0) {
                // With a null item the locals keep their defaults: null strings, 0 ids and false
                // for top-three.
                if (item != null) {
                    // read item.rankStr
                    itemRankStr = item.getRankStr();
                }
            }
            // A top-three item shows the rank icon (view 1) and makes the rank text (view 2)
            // INVISIBLE, which keeps its space. Any other item does the reverse. A null item
            // therefore shows the text and hides the icon.
            if ((dirtyFlags & 0x205L) != 0) {
                if (item != null) {
                    // read item.isTop3
                    itemIsTop3 = item.isTop3();
                }
                if(itemIsTop3) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                // read item.isTop3 ? View.VISIBLE : View.INVISIBLE
                itemIsTop3VisibleInvisible = ((itemIsTop3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read item.isTop3 ? View.INVISIBLE : View.VISIBLE
                itemIsTop3InvisibleVisible = ((itemIsTop3) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (item != null) {
                    // read item.agentName
                    itemAgentName = item.getAgentName();
                }
            }
            // The avatar URL and the default avatar id are read together because loadImage needs
            // both. A change to either one (0x20 or 0x40) refreshes the image.
            if ((dirtyFlags & 0x261L) != 0) {
                if (item != null) {
                    // read item.defaultAvatarId
                    itemDefaultAvatarId = item.getDefaultAvatarId();
                    // read item.agentAvatar
                    itemAgentAvatar = item.getAgentAvatar();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (item != null) {
                    // read item.rankIconId
                    itemRankIconId = item.getRankIconId();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (item != null) {
                    // read item.guideCountStr
                    itemGuideCountStr = item.getGuideCountStr();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x205L) != 0) {
            this.mboundView1.setVisibility(itemIsTop3VisibleInvisible);
            this.mboundView2.setVisibility(itemIsTop3InvisibleVisible);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            CustomDataBindingUtils.setSrc(this.mboundView1, itemRankIconId);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            CustomDataBindingUtils.setBackground(this.mboundView0, itemBackgroundColor);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemRankStr);
        }
        if ((dirtyFlags & 0x261L) != 0) {
            CustomDataBindingUtils.loadImage(this.mboundView3, itemAgentAvatar, itemDefaultAvatarId);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemAgentName);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, itemGuideCountStr);
        }
    }
    @NonNull
    public static EsfItemGuideRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemGuideRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, optionally attaching
        // it to root.
        return (EsfItemGuideRankingBinding)DataBindingUtil.<EsfItemGuideRankingBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_item_guide_ranking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfItemGuideRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemGuideRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the result to bind, so the tag check below
        // applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_item_guide_ranking, null, false), bindingComponent);
    }
    @NonNull
    public static EsfItemGuideRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfItemGuideRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding marker tag. A view from any other layout, or
        // one with no tag, throws before a binding is built.
        if (!"layout/esf_item_guide_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemGuideRankingBinding(bindingComponent, view);
    }
}
