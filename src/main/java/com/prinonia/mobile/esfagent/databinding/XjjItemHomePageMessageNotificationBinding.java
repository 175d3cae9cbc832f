/*
 * Binds one notification list item to an observable item view model: its read state picks the dot
 * image, its last-item flag picks the root's bottom padding, and its content fills the text view.
 * setVm and the vm's property callbacks (through onFieldChange) set bits in mDirtyFlags under the
 * instance lock, and requestRebind schedules executeBindings. executeBindings takes and clears
 * those bits and updates only the views whose mask overlaps them. Every static inflate and bind
 * path ends in the constructor, which maps the three views and marks everything dirty, so the
 * first pass fills all three.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNotificationItemVM;

public class XjjItemHomePageMessageNotificationBinding extends ViewDataBinding {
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
    // bit 0: vm, bit 1: last, bit 2: read, bit 3: content, bit 4: invalidate all
    private long mDirtyFlags = -1L;
    @Nullable
    private XjjHomePageNotificationItemVM mVm;

    /**
     * The 1 passed up is the count of observed objects, matching the single slot 0 used by setVm.
     * mapBindings gathers the three views at indices 0 to 2, and their tags are cleared before
     * setRootTag. invalidateAll then replaces the -1 starting flags with the lone full-refresh
     * bit.
     */
    public XjjItemHomePageMessageNotificationBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static XjjItemHomePageMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemHomePageMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates without a parent and without attaching, then goes through bind so the layout
        // marker tag is checked here too.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.xjj_item_home_page_message_notification, null,
                false), component);
    }

    @NonNull
    public static XjjItemHomePageMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemHomePageMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (XjjItemHomePageMessageNotificationBinding) DataBindingUtil.inflate(inflater,
                com.quavanor.mobile.agent.R.layout.xjj_item_home_page_message_notification, root, attachToRoot,
                component);
    }

    @NonNull
    public static XjjItemHomePageMessageNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XjjItemHomePageMessageNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view inflated from any other layout lacks this marker and fails fast with a
        // RuntimeException showing the tag it found.
        if (!"layout/xjj_item_home_page_message_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new XjjItemHomePageMessageNotificationBinding(component, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because value 16 is in every view mask (19,
            // 21, 25), so the next pass refreshes padding, dot and text whatever else was pending.
            this.mDirtyFlags = 16L;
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
            // 705 is the only variable id this layout takes, and it routes to setVm. Any other id
            // returns false, so callers can tell the value was not consumed. An object of another
            // type fails the cast.
            case 705:
                this.setVm((XjjHomePageNotificationItemVM) variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setVm(@Nullable XjjHomePageNotificationItemVM vm) {
        // Registering in slot 0 before storing the vm makes its later property changes arrive at
        // onFieldChange with localFieldId 0, and passing null drops the old registration. Bit
        // value 1 is in all three view masks, so a new vm refreshes every view.
        this.updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(705);
        super.requestRebind();
    }

    @Nullable
    public XjjHomePageNotificationItemVM getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so other slots are ignored, and returning false asks
        // for no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeVm((XjjHomePageNotificationItemVM) object, fieldId);
    }

    private boolean onChangeVm(XjjHomePageNotificationItemVM vm, int fieldId) {
        // Id 0 is handled like a new vm and dirties every view. Ids 351, 537 and 112 set values 2,
        // 4 and 8, which feed the padding (mask 19), dot (21) and text (25). Unlisted ids return
        // false and leave the views alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 351) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 537) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 112) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving while views are
            // being set adds bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        XjjHomePageNotificationItemVM vm = this.mVm;
        int paddingBottom = 0;
        String mboundView2Content;
        Drawable dotDrawable;
        // 31 covers all five bits. With none set, the values keep their null or zero defaults and
        // no setter below runs.
        if ((dirtyFlags & 31L) != 0) {
            // Example: a change to id 537 alone leaves flags at 4. Since 4 & 21 is nonzero, the
            // dot is recomputed, while 4 & 19 and 4 & 25 are zero, so padding and text stay as
            // they are.
            long readFlags = dirtyFlags & 21L;
            if (readFlags != 0) {
                boolean vmIsRead;
                // With no vm, read counts as false, so the red dot drawable is chosen.
                if (vm != null) {
                    vmIsRead = vm.isRead();
                } else {
                    vmIsRead = false;
                }

                if (readFlags != 0) {
                    if (vmIsRead) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                if (vmIsRead) {
                    dotDrawable = this.getDrawableFromResource(this.mboundView1, R.drawable.dot_gray);
                } else {
                    dotDrawable = this.getDrawableFromResource(this.mboundView1,
                            com.prinonia.mobile.esfagent.R.drawable.dot_rob_red);
                }
            } else {
                dotDrawable = null;
            }

            long lastFlags = dirtyFlags & 19L;
            if (lastFlags != 0) {
                boolean vmIsLast = false;
                // A null vm counts as not last, which selects the ten dimension. getDimension
                // returns a float that the cast truncates to whole pixels.
                if (vm != null) {
                    vmIsLast = vm.isLast();
                }

                if (lastFlags != 0) {
                    if (vmIsLast) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                Resources resources = this.mboundView0.getResources();
                if (vmIsLast) {
                    paddingBottom = (int) resources.getDimension(com.prinonia.mobile.esfagent.R.dimen.xjj_item_margin_zero);
                } else {
                    paddingBottom = (int) resources.getDimension(com.prinonia.mobile.esfagent.R.dimen.xjj_item_margin_ten);
                }
            }

            // Content is read only when value 1, 8 or 16 is set. A null vm yields null, which
            // clears the text.
            mboundView2Content = (dirtyFlags & 25L) != 0 && vm != null ? vm.getContent() : null;
        } else {
            mboundView2Content = null;
            dotDrawable = null;
        }

        // Each setter runs only when its own mask overlaps the flags, which is exactly when its
        // value was computed above, so defaults such as padding 0 are never written by mistake.
        if ((dirtyFlags & 19L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, paddingBottom);
        }

        if ((dirtyFlags & 21L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dotDrawable);
        }

        if ((dirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Content);
        }

    }
}
