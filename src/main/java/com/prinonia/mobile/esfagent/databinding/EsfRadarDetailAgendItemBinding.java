/*
 * Fills one row view from a HouseRadarAgendViewModel: a rounded image, two text views, a tappable
 * icon and a separator view. setItem or setVariable stores the model, registers it for property
 * callbacks and marks bit 0x1, and onFieldChange hands each observed property change to
 * onChangeItem, which marks that property's own bit. executeBindings takes and clears the bits
 * under the lock, re-reads only the properties whose masks overlap them, and pushes each value to
 * its view, so a change to one property touches only the view that shows it. The static inflate
 * and bind methods create instances and refuse views not tagged for this layout.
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

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.HouseRadarAgendViewModel;

public class EsfRadarDetailAgendItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final com.quavanor.app.fddimageloader.extend.RoundedImageView mboundView1;

    @NonNull
    private final android.widget.TextView mboundView2;

    @NonNull
    private final android.widget.TextView mboundView3;

    @NonNull
    private final android.widget.ImageView mboundView4;

    @NonNull
    private final android.view.View mboundView5;

    @Nullable
    private HouseRadarAgendViewModel mItem;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((HouseRadarAgendViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bit map: 0x1 means the item was replaced or notified as a whole; 0x2 and 0x4 both feed the
     * image; 0x8 is the title; 0x10 the price; 0x20 the click listener; 0x40 the line visibility;
     * 0x80 a full invalidation. Starting at -1 keeps all bits set until the constructor narrows
     * it.
     */
    private long mDirtyFlags = -1L;

    public EsfRadarDetailAgendItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // Six slots, one per bound view, all found by binding tag because sViewsWithIds is null;
        // each tag is cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((com.quavanor.app.fddimageloader.extend.RoundedImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.ImageView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((android.view.View) bindings[5]);
        this.mboundView5.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80, which every mask in executeBindings contains. It is also the only
            // bit that re-applies the ripple, so the ripple is set on the first pass and after
            // later invalidateAll calls, but not for setItem alone.
            mDirtyFlags = 0x80L;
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
        // Only the item variable is accepted; any other id returns false.
        if (335 == variableId) {
            setItem((HouseRadarAgendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HouseRadarAgendViewModel Item) {
        // Switches the slot-0 listener from the old item to this one, so later property changes
        // reach onChangeItem; a null item just drops the listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is in every per-property mask, so a new item refreshes the image, both
            // texts, the listener and the line together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Nullable
    public HouseRadarAgendViewModel getItem() {
        return mItem;
    }

    // field ids are the generated BR ids of the observed properties
    private boolean onChangeItem(HouseRadarAgendViewModel Item, int fieldId) {
        // fieldId 0 is a whole-object notification and is handled like a new item. Each matched
        // branch returns true so the base class schedules a rebind; an unmatched property id
        // returns false and causes no pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 153) {
            // Routing example: 153 sets 0x2 and 306 sets 0x4, and both fall under mask 0x87, so a
            // change to either one reloads the image with the current URL and default id together.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 512) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 440) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 606) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock: bits set by changes during this pass stay in
            // mDirtyFlags and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemShowLineViewVISIBLEViewINVISIBLE = 0;
        boolean itemShowLine = false;
        HouseRadarAgendViewModel item = mItem;
        android.view.View.OnClickListener itemOnCallClicklisterner = null;
        java.lang.String itemPrice = null;
        java.lang.String itemTitle = null;
        int itemDefaultId = 0;
        java.lang.String itemImageUrl = null;

        // 0xff covers all eight change bits; when none is set, no property is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // The image URL and default id are read together because loadImage takes both; with a
            // null item they stay null and 0.
            if ((dirtyFlags & 0x87L) != 0) {

                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                        // read item.defaultId
                        itemDefaultId = item.getDefaultId();
                    }


            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }


            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (item != null) {
                        // read item.price
                        itemPrice = item.getPrice();
                    }


            }
            // A false showLine, including the case of a null item, yields INVISIBLE, so the
            // separator keeps its space in the row.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.showLine
                        itemShowLine = item.isShowLine();
                    }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (itemShowLine) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    itemShowLineViewVISIBLEViewINVISIBLE = itemShowLine ? View.VISIBLE : View.INVISIBLE;
            }
            // With a null item the listener stays null, and setOnClickListener below receives
            // null, removing any listener left from a previous item.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (item != null) {
                        // read item.onCallClicklisterner
                        itemOnCallClicklisterner = item.getOnCallClicklisterner();
                    }


            }
        }
        // Each write is guarded by the same mask as its read, so a view is touched only when one
        // of its bits is set. Example: a price change (0x10) appears only in mask 0x91, so it
        // reaches mboundView3 alone.
        if ((dirtyFlags & 0x87L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.loadImage(this.mboundView1, itemImageUrl, itemDefaultId);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, and
            // a null title shows as empty.
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, itemPrice);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setOnClickListener(itemOnCallClicklisterner);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Tied only to 0x80, because this value never comes from the item.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.mboundView4, true);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView5.setVisibility(itemShowLineViewVISIBLEViewINVISIBLE);
        }
    }

    @NonNull
    public static EsfRadarDetailAgendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailAgendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfRadarDetailAgendItemBinding>inflate(inflater, R.layout.esf_radar_detail_agend_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailAgendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailAgendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout attributes are not resolved against one,
        // then binds the new root.
        return bind(inflater.inflate(R.layout.esf_radar_detail_agend_item, null, false), bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailAgendItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailAgendItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses a view lacking the root tag layout/esf_radar_detail_agend_item_0 with a
        // RuntimeException whose message carries the tag it found.
        if (!"layout/esf_radar_detail_agend_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new EsfRadarDetailAgendItemBinding(bindingComponent, view);
    }
}
