/*
 * Binds a layout with a root LinearLayout, a title text, a right-hand text and a child container
 * to one HouseRadarAgendListViewModel. setRelated or setVariable stores the model, registers it
 * for property callbacks and marks a bit in mDirtyFlags. Property callbacks then arrive through
 * onFieldChange and onChangeRelated, which mark further bits. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose mask overlaps them: the
 * container gets the model's layout id, BR id and item list, and tvRight's visibility follows
 * rightShow. The static inflate and bind methods build instances and refuse views whose root tag
 * does not match this layout.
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

import com.quavanor.fddpay.sdk.R;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.mobile.esfagent.viewmodel.HouseRadarAgendListViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseRadarAgendViewModel;

public class EsfRadarDetailAgendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_title has no binding expression here, so it is found by its id at slot 3 of the
        // bindings array rather than by a binding tag; that is why the constructor never clears
        // tvTitle's tag.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.LinearLayout mboundView2;

    @NonNull
    public final android.widget.TextView tvRight;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Nullable
    private HouseRadarAgendListViewModel mRelated;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRelated((HouseRadarAgendListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * One bit per source of change: 0x1 means the model was replaced or notified as a whole, 0x2
     * and 0x4 are the two observed properties from onChangeRelated, and 0x8 is a full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1L;

    public EsfRadarDetailAgendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 1 reserves one observed-field slot, which updateRegistration(0, ...)
        // in setRelated uses.
        super(bindingComponent, root, 1);

        // mapBindings walks the view tree and fills an array of 4 slots, indexed by the layout's
        // binding tags plus the id entries in sViewsWithIds; the casts below rely on those indexes
        // holding these view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((android.widget.LinearLayout) bindings[2]);
        this.mboundView2.setTag(null);
        this.tvRight = ((android.widget.TextView) bindings[1]);
        this.tvRight.setTag(null);
        this.tvTitle = ((android.widget.TextView) bindings[3]);

        setRootTag(root);
        // Schedules the first pass, so until setRelated is called the views reflect a null model:
        // no items and tvRight hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 is in both masks used by executeBindings (0xd and 0xb),
            // so it forces every view update regardless of earlier bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, because it has no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell this binding did not take
        // it.
        if (545 == variableId) {
            setRelated((HouseRadarAgendListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRelated(@Nullable HouseRadarAgendListViewModel Related) {
        // Moves the slot-0 property listener from any previous model to this one, so that model's
        // later changes reach onFieldChange with localFieldId 0; passing null just drops the
        // listener.
        updateRegistration(0, Related);
        this.mRelated = Related;
        synchronized (this) {
            // Bit 0x1 is in both masks, so a new model refreshes the container and tvRight
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(545);
        super.requestRebind();
    }

    @Nullable
    public HouseRadarAgendListViewModel getRelated() {
        return mRelated;
    }

    // field ids are the generated BR ids of the observed properties
    private boolean onChangeRelated(HouseRadarAgendListViewModel Related, int fieldId) {
        // fieldId 0 is a whole-object change and is treated like a replacement. Returning true
        // makes the base class schedule a rebind; returning false for properties not observed here
        // avoids a pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 556) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 342) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLayoutId = 0;
        int viewModelBrId = 0;
        boolean relatedRightShow = false;
        HouseRadarAgendListViewModel related = mRelated;
        java.util.List<HouseRadarAgendViewModel> relatedItems = null;
        int relatedRightShowViewVISIBLEViewINVISIBLE = 0;

        // 0xf is the union of all four change bits, so every read below is skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: with only 0x4 set, 0x4 & 0xd = 0x4, so layout id, BR id and items are
            // re-read, while 0x4 & 0xb = 0 leaves rightShow and tvRight alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model the locals keep 0, 0 and null, and those defaults are what
                    // the container receives below.
                    if (related != null) {
                        // read related.layoutId
                        viewModelLayoutId = related.getLayoutId();
                        // read related.brId
                        viewModelBrId = related.getBrId();
                        // read related.items
                        relatedItems = related.getItems();
                    }


            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (related != null) {
                        // read related.rightShow
                        relatedRightShow = related.isRightShow();
                    }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (relatedRightShow) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // INVISIBLE rather than GONE keeps tvRight's space in the layout while it is
                    // hidden.
                    relatedRightShowViewVISIBLEViewINVISIBLE = relatedRightShow ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The container, the layout id, the BR id and the list are passed together; all three
            // values come from the same read of the model under mask 0xd.
            ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView2, viewModelLayoutId, viewModelBrId, relatedItems);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.tvRight.setVisibility(relatedRightShowViewVISIBLEViewINVISIBLE);
        }
    }

    @NonNull
    public static EsfRadarDetailAgendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailAgendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns this binding type.
        return DataBindingUtil.<EsfRadarDetailAgendBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_radar_detail_agend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailAgendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailAgendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the new root.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_radar_detail_agend, null, false), bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailAgendBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailAgendBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/esf_radar_detail_agend_0 from the layout. Any
        // other tag, including none, means the view came from a different layout, and it is
        // refused with a RuntimeException.
        if (!"layout/esf_radar_detail_agend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new EsfRadarDetailAgendBinding(bindingComponent, view);
    }
}
