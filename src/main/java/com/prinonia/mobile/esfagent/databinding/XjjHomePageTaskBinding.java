/*
 * Drives three CircleProgressView dials (yeji, kaidan and shishou) from an observable
 * XjjHomePageTaskVM. Each of the fifteen property ids handled by onChangeVm owns one bit in
 * mDirtyFlags, while bit 0x1 covers replacing the view model and bit 0x10000 a full invalidation.
 * executeBindings calls only the getters whose own bit, or one of those two shared bits, is set,
 * then pushes each value into its dial through the matching setter. Callbacks add bits under the
 * object lock, and executeBindings takes and clears the mask in one locked step, so a change that
 * arrives during a rebind is handled in the next pass. The static factories build the binding from
 * a fresh inflation, or from an existing view whose tag matches this layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavanor.mobile.agent.R;

public class XjjHomePageTaskBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id: the root and all three dials are located through their binding tags,
     * which is why each of them has its tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.CircleProgressView kaidan;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.CircleProgressView shishou;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.CircleProgressView yeji;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskVM mVm;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XjjHomePageTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four bound views, at array slots root 0, yeji 1, kaidan 2 and shishou 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.kaidan = (com.prinonia.mobile.esfagent.widget.CircleProgressView) bindings[2];
        this.kaidan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shishou = (com.prinonia.mobile.esfagent.widget.CircleProgressView) bindings[3];
        this.shishou.setTag(null);
        this.yeji = (com.prinonia.mobile.esfagent.widget.CircleProgressView) bindings[1];
        this.yeji.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is part of every mask tested in executeBindings, so this single bit
                // makes all fifteen getters and setters run.
                mDirtyFlags = 0x10000L;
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
        boolean variableSet = true;
        // Only variable id 705 is accepted; any other id returns false.
        if (705 == variableId) {
            setVm((com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskVM Vm) {
        // Re-points the property listener at the new view model, so its notifications arrive in
        // onFieldChange as local field 0; passing null only unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(705);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskVM Vm, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as swapping the view
        // model and so dirties all fifteen setters.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 714) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 715) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 716) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 717) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 718) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 594) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 595) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 596) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 597) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 598) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unknown ids leave the mask untouched and return false, so no rebind is requested for
        // them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock means a notification that races with this
            // pass sets a bit for the next rebind rather than being wiped out.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.daikan_roundProgressColor
        int vmDaikanRoundProgressColor = 0;
        // vm.yeji_progress
        double vmYejiProgress = 0.0;
        // vm.shishou_bottomtext
        java.lang.String vmShishouBottomtext = null;
        // vm.yeji_bottomtext
        java.lang.String vmYejiBottomtext = null;
        // vm.shishou_maxProgress
        double vmShishouMaxProgress = 0.0;
        // vm.yeji_roundProgressColor
        int vmYejiRoundProgressColor = 0;
        // vm.shishou_unit
        java.lang.String vmShishouUnit = null;
        // vm.yeji_maxProgress
        double vmYejiMaxProgress = 0.0;
        // vm
        com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskVM vm = mVm;
        // vm.daikan_unit
        java.lang.String vmDaikanUnit = null;
        // vm.daikan_bottomtext
        java.lang.String vmDaikanBottomtext = null;
        // vm.shishou_progress
        double vmShishouProgress = 0.0;
        // vm.daikan_progress
        double vmDaikanProgress = 0.0;
        // vm.shishou_roundProgressColor
        int vmShishouRoundProgressColor = 0;
        // vm.daikan_maxProgress
        double vmDaikanMaxProgress = 0.0;
        // vm.yeji_unit
        java.lang.String vmYejiUnit = null;

        // 0x1ffff is the union of all seventeen bits, so this outer test skips the reads only when
        // nothing is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {
				// Each inner test uses the bit of one property plus 0x1 and 0x10000. Example: if
				// only id 596 fired, dirtyFlags is 0x2000, so only this check (0x12001) and the
				// setProgress call on shishou below match; every other local keeps its default and
				// is not written.
				if ((dirtyFlags & 0x12001L) != 0) {
						// With a null view model the getter is skipped, so the setter below
						// receives the default value (0.0, 0 or null).
						if(vm != null) {
							// read vm.shishou_progress
							vmShishouProgress = vm.getShishou_progress();
						}
				}
				if ((dirtyFlags & 0x10021L) != 0) {
						if(vm != null) {
							// read vm.yeji_unit
							vmYejiUnit = vm.getYeji_unit();
						}
				}
				if ((dirtyFlags & 0x10401L) != 0) {
						if(vm != null) {
							// read vm.daikan_unit
							vmDaikanUnit = vm.getDaikan_unit();
						}
				}
				if ((dirtyFlags & 0x10003L) != 0) {
						if(vm != null) {
							// read vm.yeji_bottomtext
							vmYejiBottomtext = vm.getYeji_bottomtext();
						}
				}
				if ((dirtyFlags & 0x10005L) != 0) {
						if(vm != null) {
							// read vm.yeji_maxProgress
							vmYejiMaxProgress = vm.getYeji_maxProgress();
						}
				}
				if ((dirtyFlags & 0x11001L) != 0) {
						if(vm != null) {
							// read vm.shishou_maxProgress
							vmShishouMaxProgress = vm.getShishou_maxProgress();
						}
				}
				if ((dirtyFlags & 0x10011L) != 0) {
						if(vm != null) {
							// read vm.yeji_roundProgressColor
							vmYejiRoundProgressColor = vm.getYeji_roundProgressColor();
						}
				}
				if ((dirtyFlags & 0x10009L) != 0) {
						if(vm != null) {
							// read vm.yeji_progress
							vmYejiProgress = vm.getYeji_progress();
						}
				}
				if ((dirtyFlags & 0x10101L) != 0) {
						if(vm != null) {
							// read vm.daikan_progress
							vmDaikanProgress = vm.getDaikan_progress();
						}
				}
				if ((dirtyFlags & 0x10081L) != 0) {
						if(vm != null) {
							// read vm.daikan_maxProgress
							vmDaikanMaxProgress = vm.getDaikan_maxProgress();
						}
				}
				if ((dirtyFlags & 0x10801L) != 0) {
						if(vm != null) {
							// read vm.shishou_bottomtext
							vmShishouBottomtext = vm.getShishou_bottomtext();
						}
				}
				if ((dirtyFlags & 0x10201L) != 0) {
						if(vm != null) {
							// read vm.daikan_roundProgressColor
							vmDaikanRoundProgressColor = vm.getDaikan_roundProgressColor();
						}
				}
				if ((dirtyFlags & 0x10041L) != 0) {
						if(vm != null) {
							// read vm.daikan_bottomtext
							vmDaikanBottomtext = vm.getDaikan_bottomtext();
						}
				}
				if ((dirtyFlags & 0x18001L) != 0) {
						if(vm != null) {
							// read vm.shishou_unit
							vmShishouUnit = vm.getShishou_unit();
						}
				}
				if ((dirtyFlags & 0x14001L) != 0) {
						if(vm != null) {
							// read vm.shishou_roundProgressColor
							vmShishouRoundProgressColor = vm.getShishou_roundProgressColor();
						}
				}
        }
        // Each write uses the same mask as its read, so a setter runs exactly when its local was
        // refreshed from the view model, or when a null view model leaves the default in place.
        if ((dirtyFlags & 0x10041L) != 0) {
            this.kaidan.setBottomText(vmDaikanBottomtext);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.kaidan.setMaxProgress(vmDaikanMaxProgress);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.kaidan.setProgress(vmDaikanProgress);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.kaidan.setRoundProgressColor(vmDaikanRoundProgressColor);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.kaidan.setUnit(vmDaikanUnit);
        }
        // The shishou dial uses bits 0x800 to 0x8000, which correspond to ids 594 to 598.
        if ((dirtyFlags & 0x10801L) != 0) {
            this.shishou.setBottomText(vmShishouBottomtext);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            this.shishou.setMaxProgress(vmShishouMaxProgress);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.shishou.setProgress(vmShishouProgress);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.shishou.setRoundProgressColor(vmShishouRoundProgressColor);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.shishou.setUnit(vmShishouUnit);
        }
        // The yeji dial uses bits 0x2 to 0x20, which correspond to ids 714 to 718.
        if ((dirtyFlags & 0x10003L) != 0) {
            this.yeji.setBottomText(vmYejiBottomtext);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            this.yeji.setMaxProgress(vmYejiMaxProgress);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            this.yeji.setProgress(vmYejiProgress);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            this.yeji.setRoundProgressColor(vmYejiRoundProgressColor);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.yeji.setUnit(vmYejiUnit);
        }
    }
    public static XjjHomePageTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjHomePageTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XjjHomePageTaskBinding>inflate(inflater, R.layout.xjj_home_page_task, root, attachToRoot, bindingComponent);
    }
    public static XjjHomePageTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjHomePageTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, so the layout tag is
        // verified.
        return bind(inflater.inflate(R.layout.xjj_home_page_task, null, false), bindingComponent);
    }
    public static XjjHomePageTaskBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XjjHomePageTaskBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout before the constructor casts its mapped
        // slots to this layout's view types.
        if (!"layout/xjj_home_page_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XjjHomePageTaskBinding(bindingComponent, view);
    }
}
