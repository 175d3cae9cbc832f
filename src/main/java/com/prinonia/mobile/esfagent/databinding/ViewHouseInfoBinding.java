/*
 * Binds one EsfHouseInfoViewModel to the 26 views of the view_house_info layout: title, status
 * icons, tags, address, price, pay mode, description, area, the image list and several click
 * listeners. Changes come in through setHouse, setVariable or the model's own property
 * notifications, and onChangeHouse turns each one into a single bit in mDirtyFlags. invalidateAll
 * sets a separate bit that forces every view to refresh. executeBindings later takes and clears
 * those bits under the object lock, then refreshes only the views whose mask overlaps them. The
 * static inflate and bind methods create instances, and the bind path first checks the root view's
 * layout tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.prinonia.mobile.esfagent.databindingutils.DataBindingAdapter;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseInfoViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel;

import java.util.List;

/**
 * The base class gets one observable slot, index 0, which holds the house. All pending work for
 * that slot and for a full refresh is kept in the single long mDirtyFlags.
 */
public class ViewHouseInfoBinding extends ViewDataBinding {
  /**
   * Handed to mapBindings as null, so no included-layout bindings are looked up.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Also handed over as null, so no view is found by id. Every view below comes from its numbered
   * slot instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.TextView mboundView12;
  @NonNull
  private final android.widget.TextView mboundView13;
  @NonNull
  private final android.widget.TextView mboundView14;
  @NonNull
  private final android.widget.TextView mboundView15;
  @NonNull
  private final android.widget.RelativeLayout mboundView16;
  /**
   * Shows the house images. Its adapter, layout manager and item decoration are all set from
   * executeBindings.
   */
  @NonNull
  private final android.support.v7.widget.RecyclerView mboundView17;
  @NonNull
  private final android.widget.ImageView mboundView18;
  @NonNull
  private final android.widget.LinearLayout mboundView19;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView20;
  @NonNull
  private final android.widget.TextView mboundView21;
  @NonNull
  private final android.widget.ImageView mboundView22;
  @NonNull
  private final android.widget.LinearLayout mboundView23;
  @NonNull
  private final android.widget.TextView mboundView24;
  @NonNull
  private final android.widget.TextView mboundView25;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * Receives the house tag list and is hidden when that list is null or empty.
   */
  @NonNull
  private final com.prinonia.mobile.esfagent.widget.FloatLayout mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.LinearLayout mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  // variables
  @Nullable
  private EsfHouseInfoViewModel mHouse;

  /**
   * Bit field of pending work. Bits 0x1 to 0x800000 mark the house object or one of its
   * properties, and 0x1000000 means rebind everything. Starting at -1L sets every bit, so
   * hasPendingBindings is true from construction until a pass clears it. Every read and write
   * happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;
  public ViewHouseInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observable slot, index 0. setHouse fills that slot through
    // updateRegistration, and onFieldChange dispatches on it.
    super(bindingComponent, root, 1);
    // Collects the root and its tagged children into 26 slots, indexes 0 to 25, which the casts
    // below depend on. A view of another type at a slot throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tag has done its job once the view is captured, so it is reset to null here, as for
    // every view below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.widget.TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.support.v7.widget.RecyclerView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (android.widget.ImageView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (android.widget.LinearLayout) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (android.widget.ImageView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (android.widget.TextView) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (android.widget.ImageView) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView23 = (android.widget.LinearLayout) bindings[23];
    this.mboundView23.setTag(null);
    this.mboundView24 = (android.widget.TextView) bindings[24];
    this.mboundView24.setTag(null);
    this.mboundView25 = (android.widget.TextView) bindings[25];
    this.mboundView25.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.prinonia.mobile.esfagent.widget.FloatLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    // Stores this binding on the root view, so the root can later be matched back to it.
    setRootTag(root);
    // Replaces the -1L start value with the full-rebind bit and schedules the first pass. All
    // views are therefore written even before any house is set, receiving nulls, zeros and GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000000L;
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
    // house
    if (262 == variableId) {
      setHouse((EsfHouseInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * updateRegistration at slot 0 moves the property listener from the old house to the new one, so
   * later notifications reach onChangeHouse. Bit 0x1 appears in every refresh mask, so a new
   * house, or null, refreshes every data-driven view. The ripple setup is the exception, because
   * it needs 0x1000000.
   */
  public void setHouse(@Nullable EsfHouseInfoViewModel House) {
    updateRegistration(0, House);
    this.mHouse = House;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its house property changed, using the same id 262 that
    // setVariable accepts.
    notifyPropertyChanged(262);
    // Only schedules a pass. The views change later, when executeBindings runs.
    super.requestRebind();
  }
  @Nullable
  public EsfHouseInfoViewModel getHouse() {
    return mHouse;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHouse((EsfHouseInfoViewModel) object, fieldId);
    }
    return false;
  }
  // Each observable property of the house marks its own dirty bit
  private boolean onChangeHouse(EsfHouseInfoViewModel House, int fieldId) {
    // fieldId 0 is the notification for the whole object, so it shares bit 0x1 with setHouse and
    // refreshes everything. Each named id below sets one bit of its own. For example, title sets
    // 0x2, and only the title mask 0x1000003 reacts to that bit besides the full-refresh cases.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 664) {
      // title
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 394) {
      // majorStatusDrawable
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 414) {
      // minorStatusDrawable
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 415) {
      // minorStatusVisible
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 549) {
      // rentStatusDesc
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 550) {
      // rentStatusDescVisible
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 649) {
      // tags
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 14) {
      // addressClickListerner
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 13) {
      // address
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 512) {
      // price
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 417) {
      // modeType
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 87) {
      // changePriceClickListerner
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 722) {
      // zfPaymode
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 268) {
      // houseDes
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 269) {
      // houseDesLabel
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 32) {
      // area
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 33) {
      // areaLabel
      synchronized(this) {
          mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 307) {
      // images
      synchronized(this) {
          mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 173) {
      // editImageClickListerner
      synchronized(this) {
          mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    else if (fieldId == 555) {
      // rightClickListerner
      synchronized(this) {
          mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    else if (fieldId == 305) {
      // imageStatesVisible
      synchronized(this) {
          mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    else if (fieldId == 304) {
      // imageStatedrawable
      synchronized(this) {
          mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    else if (fieldId == 303) {
      // imageStateString
      synchronized(this) {
          mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    // Ids not listed above set no bit and return false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together under the lock. A property change arriving during the
      // pass sets a fresh bit in mDirtyFlags for the next pass instead of being wiped by this
      // clear.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults for when house is null or a value is not reread. Ints start at zero and references
    // at null, and the writes below pass them to the views unchanged.
    int houseMinorStatusDrawable = 0;
    int houseModeOneVisibility = 0;
    int houseModeTwoVisibility = 0;
    int houseImagesVisibility = 0;
    int houseBRId = 0;
    int houseLayoutId = 0;
    int houseImagesEmptyVisibility = 0;
    int houseMajorStatusDrawable = 0;
    int houseImageStatedrawable = 0;
    int houseMinorStatusVisibility = 0;
    int houseRentStatusDescVisibility = 0;
    int houseTagsVisibility = 0;
    int houseImageStatesVisibility = 0;
    java.lang.String houseTitle = null;
    android.view.View.OnClickListener houseChangePriceClickListerner = null;
    java.lang.String houseZfPaymode = null;
    java.lang.String houseHouseDes = null;
    RecyclerView.LayoutManager houseLayoutManager = null;
    java.lang.String houseHouseDesLabel = null;
    java.lang.String houseArea = null;
    java.lang.String houseAreaLabel = null;
    List<HouseImageViewModel> houseImages = null;
    RecyclerView.ItemDecoration houseItemDecoration = null;
    android.view.View.OnClickListener houseRightClickListerner = null;
    java.lang.String houseRentStatusDesc = null;
    List<java.lang.String> houseTags = null;
    android.view.View.OnClickListener houseAddressClickListerner = null;
    java.lang.String houseAddress = null;
    java.lang.String housePrice = null;
    java.lang.String houseImageStateString = null;
    android.view.View.OnClickListener houseEditImageClickListerner = null;
    // Read once into a local so the whole pass works on the same model object.
    EsfHouseInfoViewModel house = mHouse;

    // 0x1ffffff covers every bit from 0x1 to 0x1000000. Every write mask below lies inside it, so
    // with none of these bits set all locals keep their defaults and no view is written.
    if ((dirtyFlags & 0x1ffffffL) != 0) {

        // The images property bit is 0x40000. The RecyclerView setup values are read under this
        // mask as well, so a new images list is bound again with the current layout id, variable
        // id and layout manager.
        if ((dirtyFlags & 0x1040001L) != 0) {
            if (house != null) {
                houseBRId = house.getBRId();
                // Layout manager, item layout id and variable id have no property bits of their
                // own. They are reread only under the images mask.
                houseLayoutManager = house.getLayoutManager();
                houseLayoutId = house.getLayoutId();
                houseImages = house.getImages();
            }
            // A null list counts as empty. With 3 images the size is 3, so views 16 and 19 show
            // and the placeholder view 23 is GONE. With null or 0 images the reverse happens.
            int houseImagesSize = houseImages != null ? houseImages.size() : 0;
            boolean houseImagesNotEmpty = houseImagesSize != 0;
            boolean houseImagesEmpty = houseImagesSize == 0;
            if ((dirtyFlags & 0x1040001L) != 0) {
                if (houseImagesNotEmpty) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x1040001L) != 0) {
                if (houseImagesEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            houseImagesVisibility = houseImagesNotEmpty ? View.VISIBLE : View.GONE;
            houseImagesEmptyVisibility = houseImagesEmpty ? View.VISIBLE : View.GONE;
        }
        // Plain getters follow one pattern: property bit plus 0x1 and 0x1000000. When house is
        // null the local keeps its null or 0 default.
        if ((dirtyFlags & 0x1000101L) != 0 && house != null) {
            houseAddressClickListerner = house.getAddressClickListerner();
        }
        if ((dirtyFlags & 0x1000003L) != 0 && house != null) {
            houseTitle = house.getTitle();
        }
        if ((dirtyFlags & 0x1000005L) != 0 && house != null) {
            houseMajorStatusDrawable = house.getMajorStatusDrawable();
        }
        if ((dirtyFlags & 0x1400001L) != 0 && house != null) {
            houseImageStatedrawable = house.getImageStatedrawable();
        }
        if ((dirtyFlags & 0x1004001L) != 0 && house != null) {
            houseHouseDes = house.getHouseDes();
        }
        if ((dirtyFlags & 0x1100001L) != 0 && house != null) {
            houseRightClickListerner = house.getRightClickListerner();
        }
        if ((dirtyFlags & 0x1000081L) != 0) {
            if (house != null) {
                houseTags = house.getTags();
            }
            // Null tags count as an empty list, which makes the tags container GONE.
            boolean houseTagsNotEmpty = (houseTags != null ? houseTags.size() : 0) != 0;
            if ((dirtyFlags & 0x1000081L) != 0) {
                if (houseTagsNotEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            houseTagsVisibility = houseTagsNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1000801L) != 0) {
            // A null house gives mode 0. Mode 1 shows view 8 only and mode 2 shows view 10 only;
            // any other value, such as 0 or 3, hides both.
            int houseModeType = house != null ? house.getModeType() : 0;
            boolean houseModeTwo = houseModeType == 2;
            boolean houseModeOne = houseModeType == 1;
            if ((dirtyFlags & 0x1000801L) != 0) {
                if (houseModeTwo) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x1000801L) != 0) {
                if (houseModeOne) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            houseModeTwoVisibility = houseModeTwo ? View.VISIBLE : View.GONE;
            houseModeOneVisibility = houseModeOne ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1200001L) != 0) {
            // A null house reads as false, which hides the three image state views.
            boolean houseIsImageStatesVisible = house != null ? house.isImageStatesVisible() : false;
            if ((dirtyFlags & 0x1200001L) != 0) {
                if (houseIsImageStatesVisible) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            houseImageStatesVisibility = houseIsImageStatesVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1000011L) != 0) {
            // A null house reads as false, so the minor status icon is hidden.
            boolean houseIsMinorStatusVisible = house != null ? house.isMinorStatusVisible() : false;
            if ((dirtyFlags & 0x1000011L) != 0) {
                if (houseIsMinorStatusVisible) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            houseMinorStatusVisibility = houseIsMinorStatusVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1000021L) != 0 && house != null) {
            houseRentStatusDesc = house.getRentStatusDesc();
        }
        if ((dirtyFlags & 0x1008001L) != 0 && house != null) {
            houseHouseDesLabel = house.getHouseDesLabel();
        }
        if ((dirtyFlags & 0x1080001L) != 0 && house != null) {
            houseEditImageClickListerner = house.getEditImageClickListerner();
        }
        if ((dirtyFlags & 0x1001001L) != 0 && house != null) {
            houseChangePriceClickListerner = house.getChangePriceClickListerner();
        }
        if ((dirtyFlags & 0x1000401L) != 0 && house != null) {
            housePrice = house.getPrice();
        }
        // Item decoration has no property bit. A change inside the house is therefore not seen
        // until setHouse, a whole-object notification or invalidateAll.
        if ((dirtyFlags & 0x1000001L) != 0 && house != null) {
            houseItemDecoration = house.getItemDecoration();
        }
        if ((dirtyFlags & 0x1002001L) != 0 && house != null) {
            houseZfPaymode = house.getZfPaymode();
        }
        if ((dirtyFlags & 0x1010001L) != 0 && house != null) {
            houseArea = house.getArea();
        }
        if ((dirtyFlags & 0x1000201L) != 0 && house != null) {
            houseAddress = house.getAddress();
        }
        if ((dirtyFlags & 0x1000041L) != 0) {
            // A null house reads as false, so the rent status text is hidden.
            boolean houseIsRentStatusDescVisible = house != null ? house.isRentStatusDescVisible() : false;
            if ((dirtyFlags & 0x1000041L) != 0) {
                if (houseIsRentStatusDescVisible) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            houseRentStatusDescVisibility = houseIsRentStatusDescVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1000009L) != 0 && house != null) {
            houseMinorStatusDrawable = house.getMinorStatusDrawable();
        }
        if ((dirtyFlags & 0x1800001L) != 0 && house != null) {
            houseImageStateString = house.getImageStateString();
        }
        if ((dirtyFlags & 0x1020001L) != 0 && house != null) {
            houseAreaLabel = house.getAreaLabel();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1000003L) != 0) {
        // Every view write uses the same mask as the read of its value, so a view is written only
        // with a value read in this pass.
        TextViewBindingAdapter.setText(this.mboundView1, houseTitle);
    }
    if ((dirtyFlags & 0x1000801L) != 0) {
        // The two mode sections are written together, and at most one of them is VISIBLE.
        this.mboundView10.setVisibility(houseModeTwoVisibility);
        this.mboundView8.setVisibility(houseModeOneVisibility);
    }
    if ((dirtyFlags & 0x1001001L) != 0) {
        // View 11, which shows the pay mode, and view 9 share one change-price listener. A null
        // listener removes any earlier one.
        this.mboundView11.setOnClickListener(houseChangePriceClickListerner);
        this.mboundView9.setOnClickListener(houseChangePriceClickListerner);
    }
    if ((dirtyFlags & 0x1002001L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView11, houseZfPaymode);
    }
    if ((dirtyFlags & 0x1004001L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView12, houseHouseDes);
    }
    if ((dirtyFlags & 0x1008001L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView13, houseHouseDesLabel);
    }
    if ((dirtyFlags & 0x1010001L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView14, houseArea);
    }
    if ((dirtyFlags & 0x1020001L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView15, houseAreaLabel);
    }
    if ((dirtyFlags & 0x1040001L) != 0) {
        this.mboundView16.setVisibility(houseImagesVisibility);
        // The item layout id, variable id, list and layout manager are handed over together. With
        // a null house they are 0 or null.
        DataBindingAdapter.bindRecycleViewWithViewModel(this.mboundView17, houseLayoutId, houseBRId, houseImages, houseLayoutManager);
        this.mboundView19.setVisibility(houseImagesVisibility);
        // The placeholder takes the opposite visibility to views 16 and 19.
        this.mboundView23.setVisibility(houseImagesEmptyVisibility);
    }
    if ((dirtyFlags & 0x1000001L) != 0) {
        // Runs in the same pass as the adapter call above whenever the house itself changed or a
        // full rebind was requested.
        CustomDataBindingUtils.setItemDecoration(this.mboundView17, houseItemDecoration);
    }
    if ((dirtyFlags & 0x1080001L) != 0) {
        // Image view 18 and text view 25 open the same edit-image listener.
        this.mboundView18.setOnClickListener(houseEditImageClickListerner);
        this.mboundView25.setOnClickListener(houseEditImageClickListerner);
    }
    // Mask 0x1000000 alone, so ripples are applied on invalidateAll, including the constructor's
    // first pass. They are not reapplied by setHouse or by property changes.
    if ((dirtyFlags & 0x1000000L) != 0) {
        CustomDataBindingUtils.setRipple(this.mboundView18, true);
        CustomDataBindingUtils.setRipple(this.mboundView25, true);
        CustomDataBindingUtils.setRipple(this.mboundView9, true);
    }
    if ((dirtyFlags & 0x1100001L) != 0) {
        // View 19 shares visibility with the image list and carries its own listener under bit
        // 0x100000.
        this.mboundView19.setOnClickListener(houseRightClickListerner);
    }
    if ((dirtyFlags & 0x1000005L) != 0) {
        CustomDataBindingUtils.setSrc(this.mboundView2, houseMajorStatusDrawable);
    }
    // Icon, text and view 22 share one visibility flag.
    if ((dirtyFlags & 0x1200001L) != 0) {
        this.mboundView20.setVisibility(houseImageStatesVisibility);
        this.mboundView21.setVisibility(houseImageStatesVisibility);
        this.mboundView22.setVisibility(houseImageStatesVisibility);
    }
    if ((dirtyFlags & 0x1400001L) != 0) {
        // Icon and visibility have separate bits, so the state drawable can change without
        // changing whether the icon shows.
        CustomDataBindingUtils.setSrc(this.mboundView20, houseImageStatedrawable);
    }
    if ((dirtyFlags & 0x1800001L) != 0) {
        // The same image state text goes to view 21, which the visibility flag can hide, and to
        // view 24.
        TextViewBindingAdapter.setText(this.mboundView21, houseImageStateString);
        TextViewBindingAdapter.setText(this.mboundView24, houseImageStateString);
    }
    if ((dirtyFlags & 0x1000009L) != 0) {
        // Minor status icon and its visibility have separate bits, so either can change without
        // the other.
        CustomDataBindingUtils.setSrc(this.mboundView3, houseMinorStatusDrawable);
    }
    if ((dirtyFlags & 0x1000011L) != 0) {
        this.mboundView3.setVisibility(houseMinorStatusVisibility);
    }
    if ((dirtyFlags & 0x1000021L) != 0) {
        // Rent status text and its visibility are likewise separate bits on the same view 4.
        TextViewBindingAdapter.setText(this.mboundView4, houseRentStatusDesc);
    }
    if ((dirtyFlags & 0x1000041L) != 0) {
        this.mboundView4.setVisibility(houseRentStatusDescVisibility);
    }
    if ((dirtyFlags & 0x1000081L) != 0) {
        // Visibility is set first. The tag list is then handed over even when it is null or empty.
        this.mboundView5.setVisibility(houseTagsVisibility);
        CustomDataBindingUtils.setFddHouseTagList(this.mboundView5, houseTags);
    }
    if ((dirtyFlags & 0x1000101L) != 0) {
        // View 6 carries both the address listener and the address text, each under its own bit.
        this.mboundView6.setOnClickListener(houseAddressClickListerner);
    }
    if ((dirtyFlags & 0x1000201L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, houseAddress);
    }
    if ((dirtyFlags & 0x1000401L) != 0) {
        // Price text for view 7, whose neighbour view 9 carries the change-price listener.
        TextViewBindingAdapter.setText(this.mboundView7, housePrice);
    }
  }

  @NonNull
  public static ViewHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for this process.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return android.databinding.DataBindingUtil.<ViewHouseInfoBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.view_house_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the variant below, with the default component filled in.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHouseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply. The result then goes through
    // bind, which checks the root tag.
    return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.view_house_info, null, false), bindingComponent);
  }
  @NonNull
  public static ViewHouseInfoBinding bind(@NonNull android.view.View view) {
    // Uses the default component and, like the variant below, rejects views from another layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHouseInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag layout/view_house_info_0. A view from another layout, or one
    // with no tag, throws RuntimeException naming the tag found.
    if (!"layout/view_house_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewHouseInfoBinding(bindingComponent, view);
  }
}
