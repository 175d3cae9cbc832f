/*
 * Binds an EsfHouseBenefitInfoVM view model and one shared click listener to the views of a
 * benefit-info layout. Callers supply the two inputs through the setters or setVariable. Each
 * setter, and each property change the registered VM reports, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and calls
 * only the VM getters whose bits are set. It then pushes text, images, a button background,
 * visibilities and listeners into the cached views. The static inflate and bind helpers build an
 * instance from the layout, and bind first checks the root view's tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.agent.xf.R;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseBenefitInfoVM;

public class EsfHouseDetailBenefitInfoBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings has no included layouts to resolve and no views that
     * are looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView esfHouseDetailBenefitDoc;
    @NonNull
    public final Button esfHouseDetailBenefitGarrisonBtn;
    @NonNull
    public final LinearLayout esfHouseDetailBenefitHeadRl;
    /**
     * The layout's root view, found at index 0 of the mapped bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final RoundedImageView mboundView7;
    @NonNull
    private final RoundedImageView mboundView8;
    @NonNull
    private final RoundedImageView mboundView9;
    @NonNull
    public final RelativeLayout rlRaiserank;
    /**
     * Bit 0 (1) means the VM was replaced or all its properties changed, and bit 1 (2) means the
     * listener changed. Bits 2 to 12 each stand for one VM field, and bit 13 (8192) means a full
     * invalidation. The starting value of -1 is overwritten with 8192 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Held in observable slot 0, so changes the VM reports reach onFieldChange with local id 0.
     */
    @Nullable
    private EsfHouseBenefitInfoVM mBenefitInfoVM;
    @Nullable
    private View.OnClickListener mBenefitListener;

    public EsfHouseDetailBenefitInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, which setBenefitInfoVM fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and fills a 15-slot array by binding index. Each
        // cast below assumes the layout has that view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.esfHouseDetailBenefitDoc = (TextView) bindings[1];
        // The binding tag that located this view is cleared once the view is cached in a field.
        this.esfHouseDetailBenefitDoc.setTag(null);
        this.esfHouseDetailBenefitGarrisonBtn = (Button) bindings[14];
        this.esfHouseDetailBenefitGarrisonBtn.setTag(null);
        this.esfHouseDetailBenefitHeadRl = (LinearLayout) bindings[4];
        this.esfHouseDetailBenefitHeadRl.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RoundedImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RoundedImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RoundedImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlRaiserank = (RelativeLayout) bindings[11];
        this.rlRaiserank.setTag(null);
        // Stores this binding on the root so DataBindingUtil can later find it from the view.
        this.setRootTag(root);
        // Queues the first full bind, so every view is written once before any variable is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 8192, so this single bit rewrites
            // every view group. Assigning instead of OR-ing loses nothing, because bit 13 already
            // covers all groups.
            this.mDirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // of the wrong type makes the cast throw ClassCastException.
        switch (variableId) {
            case 48:
                this.setBenefitInfoVM((EsfHouseBenefitInfoVM) variable);
                return true;
            case 49:
                this.setBenefitListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBenefitInfoVM(@Nullable EsfHouseBenefitInfoVM BenefitInfoVM) {
        // Moves the change listener from the previous VM to this one, or drops it when null,
        // before the field is replaced.
        this.updateRegistration(0, BenefitInfoVM);
        this.mBenefitInfoVM = BenefitInfoVM;
        synchronized (this) {
            // Bit 0 is in every VM-derived mask, so replacing the VM rereads every getter. For
            // example 8705 = 8192 + 512 + 1.
            this.mDirtyFlags |= 1L;
        }

        // The binding itself is observable, so anything watching id 48 on it is told too.
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public EsfHouseBenefitInfoVM getBenefitInfoVM() {
        return this.mBenefitInfoVM;
    }

    public void setBenefitListener(@Nullable View.OnClickListener BenefitListener) {
        this.mBenefitListener = BenefitListener;
        synchronized (this) {
            // Bit 1 appears only in mask 8194 and is left out of 16381. A listener-only change
            // therefore skips all VM reads and just reattaches the listeners.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getBenefitListener() {
        return this.mBenefitListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeBenefitInfoVM((EsfHouseBenefitInfoVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBenefitInfoVM(EsfHouseBenefitInfoVM BenefitInfoVM, int fieldId) {
        // Field id 0 reports that all properties changed, so it shares bit 0 with replacing the
        // VM. Each later branch maps one field id to one bit: 424 sets 4, and only mask 8197
        // contains 4, so only mboundView2's text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 424) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 227) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == 655) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 576) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else if (fieldId == 474) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else if (fieldId == 226) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        } else if (fieldId == 532) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        } else if (fieldId == 531) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        } else if (fieldId == 228) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        } else {
            // Field ids not listed here cause no rebind.
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The VM and listener are read after the snapshot. The locals below keep their defaults (0
        // or null) unless their group's mask matches.
        EsfHouseBenefitInfoVM benefitInfoVM = this.mBenefitInfoVM;
        View.OnClickListener benefitListener = this.mBenefitListener;
        int amBenefitVisibility = 0;
        int notAmBenefitVisibility = 0;
        int garrisonHeadVisibility = 0;
        int raiseRankVisibility = 0;
        int threeHeadVisibility = 0;
        int secondHeadVisibility = 0;
        int oneHeadVisibility = 0;
        Drawable garrisonBtnBackground = null;
        String garrisonBtnText = null;
        String raiseRankActionStr = null;
        String benefitManCountText = null;
        String garrisonText = null;
        String raiseRankDesc = null;
        String threeHead = null;
        String myRankStr = null;
        String secondHead = null;
        String oneHead = null;
        // 16381 is 0x3FFD, every bit from 0 to 13 except bit 1, so the VM block runs for any
        // change except a listener-only one.
        if ((dirtyFlags & 16381L) != 0L) {
            if ((dirtyFlags & 8705L) != 0L) {
                // A null VM counts as an empty list, so the head view is hidden.
                boolean garrisonHeadsEmpty = CollectionUtils.isEmpty(benefitInfoVM != null ? benefitInfoVM.getGarrisonHeadList() : null);
                if (garrisonHeadsEmpty) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, as in every visibility choice below.
                garrisonHeadVisibility = garrisonHeadsEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 8449L) != 0L) {
                if (benefitInfoVM != null) {
                    oneHead = benefitInfoVM.getOneHead();
                }
                // With a null VM oneHead stays null, and TextUtils.isEmpty(null) is true, so the
                // image view is hidden.
                boolean oneHeadEmpty = TextUtils.isEmpty(oneHead);
                if (oneHeadEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                oneHeadVisibility = oneHeadEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 9217L) != 0L) {
                if (benefitInfoVM != null) {
                    raiseRankDesc = benefitInfoVM.getRaiseRankDesc();
                }
                boolean raiseRankDescEmpty = TextUtils.isEmpty(raiseRankDesc);
                if (raiseRankDescEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
                // An empty description hides the whole rlRaiserank container, not just its text.
                raiseRankVisibility = raiseRankDescEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 8257L) != 0L) {
                if (benefitInfoVM != null) {
                    threeHead = benefitInfoVM.getThreeHead();
                }
                boolean threeHeadEmpty = TextUtils.isEmpty(threeHead);
                if (threeHeadEmpty) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
                threeHeadVisibility = threeHeadEmpty ? 8 : 0;
            }
            // A null VM leaves raiseRankActionStr null, and that null is what mboundView13
            // receives.
            if ((dirtyFlags & 10241L) != 0L && benefitInfoVM != null) {
                raiseRankActionStr = benefitInfoVM.getRaiseRankActionStr();
            }
            if ((dirtyFlags & 8321L) != 0L) {
                if (benefitInfoVM != null) {
                    secondHead = benefitInfoVM.getSecondHead();
                }
                boolean secondHeadEmpty = TextUtils.isEmpty(secondHead);
                if (secondHeadEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
                secondHeadVisibility = secondHeadEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 8201L) != 0L) {
                boolean amBenefitBoolean = false;
                if (benefitInfoVM != null) {
                    amBenefitBoolean = benefitInfoVM.isAmBenefit();
                }
                if (amBenefitBoolean) {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
                }
                // The two views are mutually exclusive. With isAmBenefit true, mboundView2 is
                // visible (8201 → amBenefitVisibility 0) and mboundView3 is gone; with false it is
                // the reverse.
                notAmBenefitVisibility = amBenefitBoolean ? 8 : 0;
                amBenefitVisibility = amBenefitBoolean ? 0 : 8;
            }
            if ((dirtyFlags & 8197L) != 0L) {
                // The value is turned into display text, so a null VM shows "0" and a rank of 3
                // shows "3".
                myRankStr = String.valueOf(benefitInfoVM != null ? benefitInfoVM.getMyRank() : 0);
            }
            if ((dirtyFlags & 12289L) != 0L) {
                boolean garrisoned = false;
                if (benefitInfoVM != null) {
                    garrisoned = benefitInfoVM.isGarrisoned();
                }
                if (garrisoned) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x10000000L;
                }
                // Being garrisoned picks the first literal label and a matching background
                // drawable; otherwise the second label and the other drawable are used. Text and
                // background change together in mask 12289.
                garrisonBtnText = garrisoned ? "\u53d6\u6d88\u63a8\u5e7f" : "\u7acb\u5373\u63a8\u5e7f";
                if (garrisoned) {
                    // getDrawableFromResource resolves the drawable through the button's own
                    // context.
                    garrisonBtnBackground = getDrawableFromResource(this.esfHouseDetailBenefitGarrisonBtn, R.drawable.esf_shap_3dp_red_storke_transparent);
                } else {
                    garrisonBtnBackground = getDrawableFromResource(this.esfHouseDetailBenefitGarrisonBtn, com.prinonia.mobile.esfagent.R.drawable.esf_shap_3dp_pink_full);
                }
            }
            if ((dirtyFlags & 8209L) != 0L) {
                // As with the rank, a null VM displays "0".
                benefitManCountText = String.valueOf(benefitInfoVM != null ? benefitInfoVM.getBenefitManCount() : 0);
            }
            if ((dirtyFlags & 8225L) != 0L && benefitInfoVM != null) {
                garrisonText = benefitInfoVM.getGarrisonText();
            }
        }

        // Mask 8194 is met only by a listener change or a full invalidation. All four clickable
        // views share the one listener, so handlers must tell them apart by view.
        if ((dirtyFlags & 8194L) != 0L) {
            this.esfHouseDetailBenefitDoc.setOnClickListener(benefitListener);
            this.esfHouseDetailBenefitGarrisonBtn.setOnClickListener(benefitListener);
            this.esfHouseDetailBenefitHeadRl.setOnClickListener(benefitListener);
            this.rlRaiserank.setOnClickListener(benefitListener);
        }
        if ((dirtyFlags & 12289L) != 0L) {
            // The button's background and label are applied in the same pass, so they always
            // describe the same garrisoned state.
            ViewBindingAdapter.setBackground(this.esfHouseDetailBenefitGarrisonBtn, garrisonBtnBackground);
            TextViewBindingAdapter.setText(this.esfHouseDetailBenefitGarrisonBtn, garrisonBtnText);
        }
        if ((dirtyFlags & 8705L) != 0L) {
            // Only visibility depends on the head list here. The list's contents are not bound to
            // this view.
            this.mboundView10.setVisibility(garrisonHeadVisibility);
        }
        // The description and its container's visibility share mask 9217, so text and visibility
        // never go out of step.
        if ((dirtyFlags & 9217L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, raiseRankDesc);
            this.rlRaiserank.setVisibility(raiseRankVisibility);
        }
        if ((dirtyFlags & 10241L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, raiseRankActionStr);
        }
        // mboundView2 is fed by two groups: its text from 8197 and its visibility from 8201. Each
        // can change without the other.
        if ((dirtyFlags & 8197L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, myRankStr);
        }
        if ((dirtyFlags & 8201L) != 0L) {
            this.mboundView2.setVisibility(amBenefitVisibility);
            this.mboundView3.setVisibility(notAmBenefitVisibility);
        }
        if ((dirtyFlags & 8209L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, benefitManCountText);
        }
        if ((dirtyFlags & 8225L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, garrisonText);
        }
        if ((dirtyFlags & 8257L) != 0L) {
            // Each head image loads its URL through CustomDataBindingUtils.loadImage and is hidden
            // when that URL is empty or null.
            CustomDataBindingUtils.loadImage(this.mboundView7, threeHead);
            this.mboundView7.setVisibility(threeHeadVisibility);
        }
        if ((dirtyFlags & 8321L) != 0L) {
            CustomDataBindingUtils.loadImage(this.mboundView8, secondHead);
            this.mboundView8.setVisibility(secondHeadVisibility);
        }
        if ((dirtyFlags & 8449L) != 0L) {
            CustomDataBindingUtils.loadImage(this.mboundView9, oneHead);
            this.mboundView9.setVisibility(oneHeadVisibility);
        }
    }

    @NonNull
    public static EsfHouseDetailBenefitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfHouseDetailBenefitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with the parent lets attachToRoot and the parent's
        // layout params apply, and it returns this binding class.
        return (EsfHouseDetailBenefitInfoBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_house_detail_benefit_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfHouseDetailBenefitInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfHouseDetailBenefitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_house_detail_benefit_info, null, false), bindingComponent);
    }

    @NonNull
    public static EsfHouseDetailBenefitInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfHouseDetailBenefitInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, or one with no tag,
        // throws a RuntimeException that reports the tag actually found.
        if (!"layout/esf_house_detail_benefit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new EsfHouseDetailBenefitInfoBinding(bindingComponent, view);
        }
    }
}
