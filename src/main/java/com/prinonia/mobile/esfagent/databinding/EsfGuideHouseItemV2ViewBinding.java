/*
 * Binds one house item view model to the esf_guide_house_item_v2_view layout. setHouse, or
 * setVariable with id 262, stores the model, registers it for property callbacks and sets dirty
 * bit 1. Later property changes reach onChangeHouse, which sets the bit for that property.
 * executeBindings takes and clears the flags under the lock, calls only the getters whose bits are
 * set, and writes only the views fed by those getters. The house type decides which of three
 * sub-layouts is visible, and several values are written to more than one view.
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
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripHouseItemVm;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

public class EsfGuideHouseItemV2ViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * With no id-only views, every one of the 19 slots holds a tagged view, and the constructor
     * clears each tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final TextView tvEsfHuxing;
    @NonNull
    public final TextView tvXfDistrict;
    @NonNull
    public final TextView tvZfHuxing;
    /**
     * Set only through setHouse. executeBindings reads it once per pass and may find it null.
     */
    @Nullable
    private EsfTakeATripHouseItemVm house;
    /**
     * Bits 0 to 11 stand for the house itself (1) and one property each (2 up to 2048). Bit 12
     * (4096) stands for a full invalidation. The field is read and written only under
     * synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final TextView areaFirstView;
    @NonNull
    private final TextView areaSecondView;
    @NonNull
    private final TextView cellNameFirstView;
    @NonNull
    private final TextView cellNameSecondView;
    @NonNull
    private final TextView cellNameThirdView;
    @NonNull
    private final LinearLayout esfLayout;
    @NonNull
    private final ImageView houseImageView;
    @NonNull
    private final TextView imgTextView;
    @NonNull
    private final TextView priceFirstView;
    @NonNull
    private final TextView priceSecondView;
    @NonNull
    private final TextView priceThirdView;
    @NonNull
    private final TextView commissionView;
    @NonNull
    private final LinearLayout xfLayout;
    @NonNull
    private final LinearLayout zfLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView sectionView;

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 262 is the variable id that setHouse also notifies. Any other id returns false and
        // changes nothing, and an object of another type under 262 fails the cast with a
        // ClassCastException.
        if (262 == variableId) {
            setHouse((EsfTakeATripHouseItemVm) variable);
            return true;
        }
        return false;
    }

    public EsfGuideHouseItemV2ViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class this binding observes one object, the house, under local
        // field id 0. updateRegistration and onFieldChange use that same id.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Allocates 19 slots: the root at 0 and 18 tagged views. Each cast below must match the
        // view type that sits in its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.areaFirstView = (TextView) bindings[7];
        this.areaFirstView.setTag(null);
        this.areaSecondView = (TextView) bindings[18];
        this.areaSecondView.setTag(null);
        this.cellNameFirstView = (TextView) bindings[4];
        this.cellNameFirstView.setTag(null);
        this.cellNameSecondView = (TextView) bindings[9];
        this.cellNameSecondView.setTag(null);
        this.cellNameThirdView = (TextView) bindings[15];
        this.cellNameThirdView.setTag(null);
        this.esfLayout = (LinearLayout) bindings[3];
        this.esfLayout.setTag(null);
        this.houseImageView = (ImageView) bindings[1];
        this.houseImageView.setTag(null);
        this.imgTextView = (TextView) bindings[2];
        this.imgTextView.setTag(null);
        this.priceFirstView = (TextView) bindings[5];
        this.priceFirstView.setTag(null);
        this.priceSecondView = (TextView) bindings[10];
        this.priceSecondView.setTag(null);
        this.priceThirdView = (TextView) bindings[16];
        this.priceThirdView.setTag(null);
        this.commissionView = (TextView) bindings[13];
        this.commissionView.setTag(null);
        this.xfLayout = (LinearLayout) bindings[8];
        this.xfLayout.setTag(null);
        this.zfLayout = (LinearLayout) bindings[14];
        this.zfLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionView = (TextView) bindings[12];
        this.sectionView.setTag(null);
        this.tvEsfHuxing = (TextView) bindings[6];
        this.tvEsfHuxing.setTag(null);
        this.tvXfDistrict = (TextView) bindings[11];
        this.tvXfDistrict.setTag(null);
        this.tvZfHuxing = (TextView) bindings[17];
        this.tvZfHuxing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4096 is bit 12, which every mask in executeBindings includes. A full invalidation
            // therefore calls every getter and rewrites every view.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setHouse(@Nullable EsfTakeATripHouseItemVm House) {
        // Points the property listener at this model under local id 0, so its later property
        // changes arrive in onFieldChange.
        updateRegistration(0, House);
        this.house = House;
        synchronized (this) {
            // Bit 1 is also in every read and write mask, so a new model, or null, refreshes every
            // view.
            this.dirtyFlags |= 1;
        }
        // Announces variable 262 to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Nullable
    public EsfTakeATripHouseItemVm getHouse() {
        return this.house;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field, the house, so every other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeHouse((EsfTakeATripHouseItemVm) object, fieldId);
            default:
                return false;
        }
    }

    // Each observable property id of the house marks its own dirty bit.
    private boolean onChangeHouse(EsfTakeATripHouseItemVm House, int fieldId) {
        // Property id 0 means the whole object changed and is treated like a new house with bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 684) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        } else if (fieldId == 85) {
            synchronized (this) {
                this.dirtyFlags |= 32;
                return true;
            }
        } else if (fieldId == 513) {
            synchronized (this) {
                this.dirtyFlags |= 64;
                return true;
            }
        } else if (fieldId == 296) {
            synchronized (this) {
                this.dirtyFlags |= 128;
                return true;
            }
        } else if (fieldId == 35) {
            synchronized (this) {
                this.dirtyFlags |= 256;
                return true;
            }
        } else if (fieldId == 167) {
            synchronized (this) {
                this.dirtyFlags |= 512;
                return true;
            }
        } else if (fieldId == 577) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
                return true;
            }
        } else if (fieldId != 99) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags2;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works on the same model even if setHouse runs meanwhile.
        EsfTakeATripHouseItemVm house2 = this.house;
        String imgText = null;
        String district = null;
        String commission = null;
        String imageUrl = null;
        int defaultId = 0;
        int type = 0;
        String huxing = null;
        String cellName = null;
        String areaString = null;
        String section = null;
        String priceString = null;
        // 8191 covers bits 0 to 12, so any pending change enters this block. Each inner mask is
        // 4096 plus bit 1 plus one property bit. For example, 4105 = 4096 + 8 + 1, so getImgText
        // is called after a full invalidation, a new house, or a change to property 309.
        if ((8191 & dirtyFlags2) != 0) {
            // With a null house every getter is skipped, so the defaults stay: null text, type 0
            // and defaultId 0. The write blocks below still push them to the views.
            if ((dirtyFlags2 & 4105) != 0 && house2 != null) {
                imgText = house2.getImgText();
            }
            if ((dirtyFlags2 & 4609) != 0 && house2 != null) {
                district = house2.getDistrict();
            }
            if ((dirtyFlags2 & 6145) != 0 && house2 != null) {
                commission = house2.getCommission();
            }
            // 4103 = 4096 + 4 + 2 + 1, so a change to property 306 or to property 153 reloads the
            // url and the default id together.
            if ((dirtyFlags2 & 4103) != 0 && house2 != null) {
                defaultId = house2.getDefaultId();
                imageUrl = house2.getImageUrl();
            }
            if ((dirtyFlags2 & 4113) != 0 && house2 != null) {
                type = house2.getType();
            }
            if ((dirtyFlags2 & 4225) != 0 && house2 != null) {
                huxing = house2.getHuxingString();
            }
            if ((dirtyFlags2 & 4129) != 0 && house2 != null) {
                cellName = house2.getCellName();
            }
            if ((dirtyFlags2 & 4353) != 0 && house2 != null) {
                areaString = house2.getAreaString();
            }
            if ((dirtyFlags2 & 5121) != 0 && house2 != null) {
                section = house2.getSection();
            }
            if ((dirtyFlags2 & 4161) != 0 && house2 != null) {
                priceString = house2.getPriceString();
            }
        }
        // The write blocks use the same masks as the reads, so a view is touched only when its
        // value was just read. With only bit 8 set, imgTextView is updated, while price and the
        // other values stay null here and their views are left alone.
        int zfLayoutVisibility = 0;
        int esfLayoutVisibility = 0;
        int xfLayoutVisibility = 0;
        if ((dirtyFlags2 & 4113) != 0) {
            // Only the layout matching the house type is shown.
            boolean isZf = type == EsfTakeATripHouseItemVm.TYPE_ZF;
            boolean isXf = type == EsfTakeATripHouseItemVm.TYPE_XF;
            boolean isEsf = type == EsfTakeATripHouseItemVm.TYPE_ESF;
            if (isZf) {
                dirtyFlags2 |= 262144;
            } else {
                dirtyFlags2 |= 131072;
            }
            if (isXf) {
                dirtyFlags2 |= 16384;
            } else {
                dirtyFlags2 |= 8192;
            }
            if (isEsf) {
                dirtyFlags2 |= 65536;
            } else {
                dirtyFlags2 |= 32768;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A type equal to none of the three constants
            // hides all three layouts.
            zfLayoutVisibility = isZf ? 0 : 8;
            xfLayoutVisibility = isXf ? 0 : 8;
            esfLayoutVisibility = isEsf ? 0 : 8;
        }
        if ((dirtyFlags2 & 4103) != 0) {
            CustomDataBindingUtils.loadImage(this.houseImageView, imageUrl, defaultId);
        }
        if ((dirtyFlags2 & 4161) != 0) {
            // One price string feeds three views, so after any pass that reads it, all three show
            // the same text.
            TextViewBindingAdapter.setText(this.priceSecondView, priceString);
            TextViewBindingAdapter.setText(this.priceThirdView, priceString);
            TextViewBindingAdapter.setText(this.priceFirstView, priceString);
        }
        if ((dirtyFlags2 & 5121) != 0) {
            TextViewBindingAdapter.setText(this.sectionView, section);
        }
        if ((dirtyFlags2 & 6145) != 0) {
            TextViewBindingAdapter.setText(this.commissionView, commission);
        }
        // 4113 = 4096 + 16 + 1, the mask that called getType, so visibility changes only with
        // property 684, a new house or a full invalidation.
        if ((dirtyFlags2 & 4113) != 0) {
            this.zfLayout.setVisibility(zfLayoutVisibility);
            this.esfLayout.setVisibility(esfLayoutVisibility);
            this.xfLayout.setVisibility(xfLayoutVisibility);
        }
        if ((dirtyFlags2 & 4129) != 0) {
            // Cell name fills three views and, further down, area fills two and huxing two, each
            // from a single getter call.
            TextViewBindingAdapter.setText(this.cellNameThirdView, cellName);
            TextViewBindingAdapter.setText(this.cellNameFirstView, cellName);
            TextViewBindingAdapter.setText(this.cellNameSecondView, cellName);
        }
        if ((dirtyFlags2 & 4353) != 0) {
            TextViewBindingAdapter.setText(this.areaSecondView, areaString);
            TextViewBindingAdapter.setText(this.areaFirstView, areaString);
        }
        if ((dirtyFlags2 & 4105) != 0) {
            TextViewBindingAdapter.setText(this.imgTextView, imgText);
        }
        if ((dirtyFlags2 & 4225) != 0) {
            TextViewBindingAdapter.setText(this.tvEsfHuxing, huxing);
            TextViewBindingAdapter.setText(this.tvZfHuxing, huxing);
        }
        if ((dirtyFlags2 & 4609) != 0) {
            TextViewBindingAdapter.setText(this.tvXfDistrict, district);
        }
    }

    @NonNull
    public static EsfGuideHouseItemV2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfGuideHouseItemV2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Passing the parent lets the inflater give the root layout params from it and attach it
        // when attachToRoot is true.
        return (EsfGuideHouseItemV2ViewBinding) DataBindingUtil.inflate(inflater, R.layout.esf_guide_house_item_v2_view, root, attachToRoot, component);
    }

    @NonNull
    public static EsfGuideHouseItemV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfGuideHouseItemV2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Without a parent, the result goes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.esf_guide_house_item_v2_view, null, false), component);
    }

    @NonNull
    public static EsfGuideHouseItemV2ViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfGuideHouseItemV2ViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Same layout-tag guard as the other binding: a view from any other layout throws with its
        // tag in the message.
        if ("layout/esf_guide_house_item_v2_view_0".equals(view.getTag())) {
            return new EsfGuideHouseItemV2ViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
