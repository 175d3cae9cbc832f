/*
 * Binds one task list item to an observable task view model: a title and its typeface, an add
 * label, an icon, done and total counts, a unit label that can be hidden, a content text, and an
 * operation text with its click listener. setVm registers the vm in observer slot 0, and its
 * property callbacks reach onChangeVm, which sets one dirty bit per property in mDirtyFlags under
 * the instance lock. executeBindings takes and clears those bits, calls only the getters whose
 * mask overlaps them, and writes only the matching views. Every inflate and bind path ends in the
 * constructor, whose invalidateAll makes the first pass fill all bound views.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskItemVM;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

public class XjjItemHomePageTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Bit layout: value 1 means a new vm, 2 through 2048 are single vm properties in the order
     * onChangeVm assigns them, and 4096 is a full refresh. Each view mask is 4096 + 1 + that
     * view's property bit, for example 4099 = 4096 + 1 + 2 for the title text.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private XjjHomePageTaskItemVM mVm;

    /**
     * Observes one object (slot 0) and maps nine views at indices 0 to 8, clearing each tag before
     * setRootTag. invalidateAll then overrides the -1 starting flags.
     */
    public XjjItemHomePageTaskBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        Object[] bindings = mapBindings(component, view, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static XjjItemHomePageTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemHomePageTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflating unattached and routing through bind means the layout marker tag is checked on
        // this path too.
        return bind(inflater.inflate(R.layout.xjj_item_home_page_task, null, false), component);
    }

    @NonNull
    public static XjjItemHomePageTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemHomePageTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (XjjItemHomePageTaskBinding) DataBindingUtil.inflate(inflater, R.layout.xjj_item_home_page_task, root, attachToRoot, component);
    }

    @NonNull
    public static XjjItemHomePageTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemHomePageTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view from any other layout lacks this marker and is rejected with a RuntimeException
        // naming the tag it found.
        if (!"layout/xjj_item_home_page_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new XjjItemHomePageTaskBinding(component, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4096 is in every mask executeBindings tests, so this single assignment refreshes
            // all views on the next pass.
            this.mDirtyFlags = 4096L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        switch (variableId) {
            // Only variable id 705 is accepted, and it routes to setVm. Other ids return false,
            // and a value of another type fails the cast.
            case 705:
                this.setVm((XjjHomePageTaskItemVM) variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setVm(@Nullable XjjHomePageTaskItemVM vm) {
        // Registration comes first, so the new vm's property changes reach onFieldChange in slot
        // 0, and null drops the old registration. Bit 1 is in every mask, so a new vm refreshes
        // every view.
        this.updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(705);
        super.requestRebind();
    }

    @Nullable
    public XjjHomePageTaskItemVM getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so other slots are ignored and return false, which asks
        // for no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeVm((XjjHomePageTaskItemVM) object, fieldId);
    }

    // Each observed vm property sets its own dirty bit, consumed by executeBindings.
    private boolean onChangeVm(XjjHomePageTaskItemVM vm, int fieldId) {
        // Id 0 is handled like a new vm and dirties every view at once.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 664) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 686) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 297) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        if (fieldId == 168) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        if (fieldId == 688) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        // Id 689 has its own bit (256), separate from 688's unit-text bit (128), so a visibility
        // change alone re-reads isUnitVisible without resetting the unit text.
        if (fieldId == 689) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        if (fieldId == 112) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
        if (fieldId == 461) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
        if (fieldId == 477) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
        // Ids not listed return false, so such a change causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets changes that arrive during this
            // pass collect for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        XjjHomePageTaskItemVM vm = this.mVm;
        int mboundView3Icon;
        int mboundView6ItemVisibility;
        String mboundView1Title;
        Typeface mboundView1Typeface;
        String mboundView2Add;
        String mboundView4Content;
        String mboundView5Content;
        String mboundView6Unit;
        String mboundView7Content;
        View.OnClickListener mboundView8Click;
        String mboundView8Operation;
        // 8191 spans every value from 1 to 4096. With none set, all values keep their null or zero
        // defaults and no setter below runs.
        if ((dirtyFlags & 8191L) != 0) {
            // Each value is read only if its mask overlaps the flags and the vm is non-null.
            // Otherwise it becomes null, so a null vm clears the texts and the listener. Example:
            // flags of 2048 from id 477 overlap only 6145, so only the operation text is read and
            // written.
            mboundView8Operation = (dirtyFlags & 6145L) != 0 && vm != null ? vm.getOperation() : null;
            mboundView2Add = (dirtyFlags & 4105L) != 0 && vm != null ? vm.getAdd() : null;
            mboundView1Title = (dirtyFlags & 4099L) != 0 && vm != null ? vm.getTitle() : null;
            mboundView1Typeface = (dirtyFlags & 4101L) != 0 && vm != null ? vm.getTypeface() : null;
            mboundView6Unit = (dirtyFlags & 4225L) != 0 && vm != null ? vm.getUnit() : null;
            mboundView5Content = (dirtyFlags & 4161L) != 0 && vm != null ? vm.getAllTaskCount() : null;
            // 4353 is 4096 + 256 + 1. A null vm counts as not visible.
            long unitVisibleFlags = dirtyFlags & 4353L;
            if (unitVisibleFlags != 0) {
                boolean vmUnitVisible;
                if (vm != null) {
                    vmUnitVisible = vm.isUnitVisible();
                } else {
                    vmUnitVisible = false;
                }

                if (unitVisibleFlags != 0) {
                    if (vmUnitVisible) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                // 8 and 0 are View.GONE and View.VISIBLE, so a hidden unit takes no layout space.
                // Example: isUnitVisible false gives 8.
                if (!vmUnitVisible) {
                    mboundView6ItemVisibility = 8;
                } else {
                    mboundView6ItemVisibility = 0;
                }
            } else {
                // When the visibility bits are clear, this 0 is never applied, because the setter
                // below tests the same 4353 mask.
                mboundView6ItemVisibility = 0;
            }
            mboundView7Content = (dirtyFlags & 4609L) != 0 && vm != null ? vm.getContent() : null;
            mboundView8Click = (dirtyFlags & 5121L) != 0 && vm != null ? vm.getOnOperationClickListener() : null;
            // With a null vm the icon becomes 0 and is still handed to
            // CustomDataBindingUtils.setSrc whenever mask 4113 is set.
            mboundView3Icon = (dirtyFlags & 4113L) != 0 && vm != null ? vm.getIcon() : 0;
            mboundView4Content = (dirtyFlags & 4129L) != 0 && vm != null ? vm.getDoneTaskCount() : null;
        } else {
            mboundView3Icon = 0;
            mboundView6ItemVisibility = 0;
            mboundView1Title = null;
            mboundView1Typeface = null;
            mboundView2Add = null;
            mboundView4Content = null;
            mboundView5Content = null;
            mboundView6Unit = null;
            mboundView7Content = null;
            mboundView8Click = null;
            mboundView8Operation = null;
        }

        // Title text and typeface share mboundView1 but use separate masks (4099 and 4101), so a
        // typeface change alone does not reset the text.
        if ((dirtyFlags & 4099L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Title);
        }

        if ((dirtyFlags & 4101L) != 0) {
            this.mboundView1.setTypeface(mboundView1Typeface);
        }

        if ((dirtyFlags & 4105L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Add);
        }

        if ((dirtyFlags & 4113L) != 0) {
            CustomDataBindingUtils.setSrc(this.mboundView3, mboundView3Icon);
        }

        if ((dirtyFlags & 4129L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Content);
        }

        if ((dirtyFlags & 4161L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Content);
        }

        if ((dirtyFlags & 4225L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Unit);
        }

        // mboundView6 receives both the unit text (4225) and its visibility (4353). They update
        // independently, so a hidden unit keeps its last text.
        if ((dirtyFlags & 4353L) != 0) {
            this.mboundView6.setVisibility(mboundView6ItemVisibility);
        }

        if ((dirtyFlags & 4609L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7Content);
        }

        // With a null vm the listener set here is null, removing any earlier click handler from
        // mboundView8.
        if ((dirtyFlags & 5121L) != 0) {
            this.mboundView8.setOnClickListener(mboundView8Click);
        }

        if ((dirtyFlags & 6145L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8Operation);
        }

    }
}
