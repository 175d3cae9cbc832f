/*
 * Binds one notification-task row (a LinearLayout holding an ImageView and three TextViews) to an
 * XjjNotificationTaskItemVM. Setting the vm, or a property change from it, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, calls only the getters whose bits are set, and writes the results into the matching views.
 * Every view mask contains both 0x1 (vm replaced or wholly changed) and 0x20 (invalidateAll), so
 * either one refreshes all four views. Instances are built by the static inflate and bind
 * factories, which check the root view's layout tag first.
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

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjNotificationTaskItemVM;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

public class XjjItemNotificationTaskBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private XjjNotificationTaskItemVM mVm;
    /**
     * Starts as -1 (all bits set) until the constructor's invalidateAll sets it to 0x20. The bit
     * meanings follow the flag map at the end of the class.
     */
    private long mDirtyFlags = -1;

    public XjjItemNotificationTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the layout's five bound views into an array indexed 0 to 4. With no includes
        // and no id-mapped views, every slot is a tagged view, and each tag is cleared right after
        // its view is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first pass so all four views get values even before any vm is set. With no vm,
        // they receive null text and icon 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x20 alone lies in every view mask (0x23, 0x25,
            // 0x29, 0x31), so any bits that were pending are covered anyway.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including one set by a vm property change that
            // has not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 705 is taken; any other id returns false and leaves the binding
        // untouched. A value that is not an XjjNotificationTaskItemVM fails the cast with a
        // ClassCastException.
        if (705 == variableId) {
            setVm((XjjNotificationTaskItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable XjjNotificationTaskItemVM Vm) {
        // Registers the new vm as observable slot 0, replacing whatever was in that slot, so its
        // property changes arrive in onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises 705 on this binding, the same id setVariable routes to setVm, so observers of the
        // binding see the vm swap.
        notifyPropertyChanged(705);
        super.requestRebind();
    }

    @Nullable
    public XjjNotificationTaskItemVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observable registered here, so a change from any other slot
                // returns false.
                return onChangeVm((XjjNotificationTaskItemVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(XjjNotificationTaskItemVM Vm, int fieldId) {
        // Field id 0 means the whole vm changed and sets the same bit as setVm. Each other known
        // id sets one property bit; for example, 297 sets 0x2, which only the icon mask 0x23
        // tests. An unknown id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 477) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A change that arrives while the views
        // are being written then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTitle = null;
        String vmOperation = null;
        XjjNotificationTaskItemVM vm = mVm;
        int vmIcon = 0;
        String vmContent = null;

        // 0x3f spans all six bits; a pass with no bits set reads no getters.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is one property's bit plus 0x1 and 0x20. Example: a title change alone
            // leaves flags 0x4, which passes 0x25 but not 0x23, 0x29 or 0x31. So only getTitle
            // runs, and only mboundView2 is written.
            if ((dirtyFlags & 0x31L) != 0) {

                    // With no vm, vmOperation stays null and null is still written to mboundView4,
                    // so text left from an earlier vm is not kept.
                    if (vm != null) {
                        // read vm.operation
                        vmOperation = vm.getOperation();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.getContent();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (vm != null) {
                        // read vm.icon
                        vmIcon = vm.getIcon();
                    }
            }
        }
        // The write masks repeat the read masks, so each view is written exactly when its value
        // was read in this same pass.
        if ((dirtyFlags & 0x23L) != 0) {

            // The icon int goes through the project's CustomDataBindingUtils.setSrc instead of
            // being set on the ImageView directly.
            CustomDataBindingUtils.setSrc(this.mboundView1, vmIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmContent);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmOperation);
        }
    }

    @NonNull
    public static XjjItemNotificationTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemNotificationTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return (XjjItemNotificationTaskBinding) DataBindingUtil.<XjjItemNotificationTaskBinding>inflate(inflater, R.layout.xjj_item_notification_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XjjItemNotificationTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemNotificationTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the view to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.xjj_item_notification_task, null, false), bindingComponent);
    }

    @NonNull
    public static XjjItemNotificationTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemNotificationTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string; a view from any other layout throws
        // before any binding is built.
        if (!"layout/xjj_item_notification_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XjjItemNotificationTaskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.icon
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.content
        flag 4 (0x10L): vm.operation
        flag 5 (0x20L): null
    flag mapping end*/
}
