/*
 * Holds the form state for a customer's main intention: price and area ranges kept as typed text,
 * a list of wanted house types, and a summary text of chosen districts and sections. Each setter
 * notifies data binding. When a customer record is attached, each setter also writes the parsed
 * value into that record, so the record always matches what the form shows. parseData attaches a
 * record and fills the fields from it. House types are picked in a three-wheel dialog opened from
 * rows built by the static binding adapter. Those rows report taps and long-press deletes back
 * through the OnHouseTypeListeners created in the constructor.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.prinonia.mobile.esfagent.database.TableSection;
import com.prinonia.mobile.esfagent.entity.EsfHouseTypeVo;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.WheelDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 主要意向
 */
public class EsfCustomerInfoMainIntentionVM extends BaseObservable {

    /**
     * Bound into the layout and handed to setHouseTypesData, which calls it from each house-type
     * row.
     */
    OnHouseTypeListeners houseTypeListeners;
    /**
     * Used to build the wheel dialog and to reach its support fragment manager, so it must be set
     * before onHouseTypeClick runs.
     */
    FragmentActivity activity;
    /**
     * Target of every setter's write-through. While it is null, the setters only update the bound
     * fields.
     */
    EsfNewCustomerInfoVo customerInfo;

    OnMainIntentionClickListener listeners;

    @Bindable
    public OnMainIntentionClickListener getListeners() {
        return listeners;
    }

    public void setListeners(OnMainIntentionClickListener listeners) {
        this.listeners = listeners;
    }

    @Bindable
    public OnHouseTypeListeners getHouseTypeListeners() {
        return houseTypeListeners;
    }

    public void setHouseTypeListeners(OnHouseTypeListeners houseTypeListeners) {
        this.houseTypeListeners = houseTypeListeners;
        notifyPropertyChanged(BR.houseTypeListeners);
    }

    public EsfNewCustomerInfoVo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(EsfNewCustomerInfoVo customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Kept as the raw text the user typed, while the record stores a Double.
     */
    String minPrice;

    @Bindable
    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
        notifyPropertyChanged(BR.minPrice);
        if (customerInfo != null) {
            // Empty text clears the record's value to null. Text that is not a number, such as
            // "12a", makes Double.valueOf throw NumberFormatException.
            customerInfo.setMinPrice(TextUtils.isEmpty(minPrice) ? null : Double.valueOf(minPrice));
        }
    }

    String maxPrice;

    @Bindable
    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
        notifyPropertyChanged(BR.maxPrice);
        if (customerInfo != null) {
            customerInfo.setMaxPrice(TextUtils.isEmpty(maxPrice) ? null : Double.valueOf(maxPrice));
        }
    }

    List<EsfHouseTypeVo> houseTypes;

    @Bindable
    public List<EsfHouseTypeVo> getHouseTypes() {
        return houseTypes;
    }

    /**
     * The dialog callbacks edit this list in place and then call here again with the same list.
     * That second call is what fires the binding refresh and passes the list to the record.
     */
    public void setHouseTypes(List<EsfHouseTypeVo> houseTypes) {
        this.houseTypes = houseTypes;
        notifyPropertyChanged(BR.houseTypes);
        if (customerInfo != null) {
            customerInfo.setHouseTypes(houseTypes);
        }
    }

    String minArea;

    @Bindable
    public String getMinArea() {
        return minArea;
    }

    public void setMinArea(String minArea) {
        this.minArea = minArea;
        notifyPropertyChanged(BR.minArea);
        if (customerInfo != null) {
            customerInfo.setMinArea(TextUtils.isEmpty(minArea) ? null : Double.valueOf(minArea));
        }
    }

    String maxArea;

    @Bindable
    public String getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(String maxArea) {
        this.maxArea = maxArea;
        notifyPropertyChanged(BR.maxArea);
        if (customerInfo != null) {
            customerInfo.setMaxArea(TextUtils.isEmpty(maxArea) ? null : Double.valueOf(maxArea));
        }
    }

    String intentionAreaString;

    @Bindable
    public String getIntentionAreaString() {
        return intentionAreaString;
    }

    /**
     * Takes the district list rather than text. It builds the summary from the list and stores the
     * list itself on the record.
     */
    public void setIntentionAreaString(List<TableDistrict> tableDistricts) {
        this.intentionAreaString = getIntentAreaStringFromData(tableDistricts);
        notifyPropertyChanged(BR.intentionAreaString);

        if (customerInfo != null) {
            customerInfo.setIntentionAreas(tableDistricts);
        }
    }

    /**
     * The modify callback opens the picker preset to the row's wheel positions. The delete
     * callback ignores out-of-range indexes.
     */
    public EsfCustomerInfoMainIntentionVM(FragmentActivity activity) {
        this.activity = activity;
        setHouseTypeListeners(new OnHouseTypeListeners() {
            @Override
            public void onModifyHouseTypeClick(int index, int initShi, int initTing, int initWei) {
                onHouseTypeClick(index, initShi, initTing, initWei);
            }

            @Override
            public void onDeleteHouseTypeClick(int index) {
                if (houseTypes != null) {
                    if (index >= 0 && index < houseTypes.size()) {
                        houseTypes.remove(index);
                        // Removing an item does not notify binding, so the list is set again to
                        // rebuild the rows.
                        setHouseTypes(houseTypes);
                    }
                }
            }
        });
    }

    /**
     * The value must be non-null, because unboxing a null Double throws; every caller checks for
     * null first. toPlainString prevents exponent form. For example, 1200.0 strips to 1.2E+3,
     * which prints as "1200".
     */
    private static String formatNumber(Double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * customerInfo is assigned first so the setters below write through to it. Whole values show
     * without a decimal part, so 123.0 shows as "123" and 123.7 as "123.7".
     */
    public void parseData(EsfNewCustomerInfoVo customerInfo) {
        this.customerInfo = customerInfo;
        if (customerInfo != null) {
            if (customerInfo.getMinPrice() != null) {
                setMinPrice(formatNumber(customerInfo.getMinPrice()));
            }
            if (customerInfo.getMaxPrice() != null) {
                setMaxPrice(formatNumber(customerInfo.getMaxPrice()));
            }
            if (customerInfo.getMinArea() != null) {
                setMinArea(formatNumber(customerInfo.getMinArea()));
            }
            if (customerInfo.getMaxArea() != null) {
                setMaxArea(formatNumber(customerInfo.getMaxArea()));
            }
            // An empty list is skipped, so any house types already held stay as they were.
            if (customerInfo.getHouseTypes() != null && !customerInfo.getHouseTypes().isEmpty()) {
                setHouseTypes(customerInfo.getHouseTypes());
            }
            // Called even when the record has no areas. A null or empty list then produces the 不限
            // text.
            setIntentionAreaString(customerInfo.getIntentionAreas());
        }
    }

    /**
     * Each district adds its name and "/", then its section names separated by spaces and ended by
     * "；". A district with no sections adds "不限；" instead. For example, district A with sections X
     * and Y gives "A/X Y；". Null districts and null sections are skipped.
     */
    public String getIntentAreaStringFromData(List<TableDistrict> tableDistricts) {
        String result = "";
        if (tableDistricts != null && !tableDistricts.isEmpty()) {
            for (TableDistrict d : tableDistricts) {
                if (d == null) continue;
                result += d.getDistrictName() + "/";
                if (d.getSections() == null || d.getSections().isEmpty()) {
                    result += "不限；";
                } else {
                    for (int index = 0; index < d.getSections().size(); index++) {
                        TableSection s = d.getSections().get(index);
                        if (s != null) {
                            result += s.getSectionName();
                            if (index == d.getSections().size() - 1) {
                                result += "；";
                            } else {
                                result += " ";
                            }
                        }
                    }
                }
            }
        } else {
            result = "不限";
        }
        return result;
    }

    /**
     * Wheel position 0 means unrestricted in all three groups. A room position p stands for p
     * rooms, and the last position means five or more. For halls and baths, position p stands for
     * p-1.
     */
    static final String[] sShiGroup = {"不限", "1室", "2室", "3室", "4室", "5室+",};
    static final String[] sTingGroup = {"不限", "0厅", "1厅", "2厅", "3厅+",};
    static final String[] sWeiGroup = {"不限", "0卫", "1卫", "2卫", "3卫+",};

    /**
     * finalItemIndex is the row being edited, or -1 to append a new type. The init values are
     * wheel positions, not counts.
     */
    public void onHouseTypeClick(int finalItemIndex, int initShi, int initTing, int initWei) {
        WheelDialog wd = new WheelDialog.Builder(activity)
                .setTitle("请选择户型")
                .setOne(sShiGroup, initShi, false)
                .setTwo(sTingGroup, initTing, false)
                .setThree(sWeiGroup, initWei, false)
                .setDoneCallBack(new WheelDialog.OnDoneClickCallBack() {
                    @Override
                    public void onDoneClick(String one, int itemIndexOne, String two, int itemIndexTwo, String three, int itemIndexThree, String four, int itemIndexFour) {
                        int index = finalItemIndex;
                        if (houseTypes == null) {
                            houseTypes = new ArrayList<>();
                        }
                        // The old entry is removed first, and the new one is later inserted at the
                        // same index, so an edit replaces the row in place.
                        if (index >= 0 && index < houseTypes.size()) {
                            houseTypes.remove(index);
                        }
                        // Choosing unrestricted on all three wheels clears the whole list, leaving
                        // only that entry at position 0.
                        if (itemIndexOne == 0 && itemIndexTwo == 0 && itemIndexThree == 0) {
                            houseTypes.clear();
                            index = 0;
                        }
                        EsfHouseTypeVo vo = new EsfHouseTypeVo();
                        // Rooms are stored as the wheel position, with -1 for unrestricted. Halls
                        // and baths are stored as position minus one, so position 0 gives -1. For
                        // example, wheels (2,1,2) store rooms 2, halls 0 and baths 1.
                        vo.setShi(itemIndexOne == 0 ? -1 : itemIndexOne);
                        vo.setTing(itemIndexTwo - 1);
                        vo.setWei(itemIndexThree - 1);
                        // -1 only remains when a new type is added without the all-unrestricted
                        // reset, so it goes to the end.
                        if (index == -1) {
                            houseTypes.add(vo);
                        } else {
                            houseTypes.add(index, vo);
                        }
                        setHouseTypes(houseTypes);
                    }
                })
                .create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A DialogFragment is shown through the analytics agent's helper; any other dialog is
        // shown directly. Both use the same tag.
        if (wd instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) wd,fragmentManager, "house_type");
        } else {
            wd.show(fragmentManager, "house_type");
        }
    }

    public interface OnHouseTypeListeners {
        void onModifyHouseTypeClick(int index, int initShi, int initTing, int initWei);

        void onDeleteHouseTypeClick(int index);
    }

    /**
     * Rebuilds one divider plus one tappable row for each house type whenever either bound
     * attribute changes.
     */
    @BindingAdapter(value = {"customerIntentionHouseTypesData", "customerIntentionHouseTypesListeners"})
    public static void setHouseTypesData(LinearLayout layout, List<EsfHouseTypeVo> data, OnHouseTypeListeners listeners) {
        if (layout == null) {
            return;
        }
        // All old rows are cleared first so the layout never keeps rows for removed entries.
        layout.removeAllViews();
        // An empty or null list hides the section entirely.
        if (data == null || data.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // Dividers are 0.5dp tall. Rows are 56dp tall with 15dp side margins.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(layout.getContext(), 0.5f));
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(layout.getContext(), 56f));
        tvLayoutParams.leftMargin = AndroidUtils.dip2px(layout.getContext(), 15f);
        tvLayoutParams.rightMargin = AndroidUtils.dip2px(layout.getContext(), 15f);
        for (int index = 0; index < data.size(); index++) {
            EsfHouseTypeVo vo = data.get(index);
            // Null entries are skipped, but the loop index still advances, so finalI always
            // matches the entry's list position.
            if (vo == null) continue;
            View mView = new View(layout.getContext());
            mView.setLayoutParams(mLayoutParams);
            mView.setBackgroundColor(layout.getResources().getColor(R.color.esf_new_divider));
            layout.addView(mView);
            TextView tv = new TextView(layout.getContext());
            tv.setLayoutParams(tvLayoutParams);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    layout.getResources().getDrawable(R.mipmap.esf_icon_next_step), null);

            String shi;
            String ting;
            String wei;
            int initShi;
            int initTing;
            int initWei;
            // Turns stored counts back into wheel positions, the reverse of onDoneClick. Rooms 1–4
            // keep their value, -1 or 0 go to position 0, and anything larger goes to position 5
            // with a "+".
            switch (vo.getShi()) {
                case 1:
                case 2:
                case 3:
                case 4:
                    shi = vo.getShi() + " 室   ";
                    initShi = vo.getShi();
                    break;
                case -1:
                case 0:
                    shi = "不限  ";
                    initShi = 0;
                    break;
                default:
                    shi = vo.getShi() + " 室+ ";
                    initShi = 5;
                    break;
            }

            // Halls 0–2 map to position count+1 and -1 maps to 0. Larger counts map to 4 with a
            // "+". For example, 3 halls shows "3 厅+" at position 4.
            switch (vo.getTing()) {
                case 0:
                case 1:
                case 2:
                    ting = vo.getTing() + " 厅   ";
                    initTing = vo.getTing() + 1;
                    break;
                case -1:
                    ting = "不限  ";
                    initTing = 0;
                    break;
                default:
                    ting = vo.getTing() + " 厅+ ";
                    initTing = 4;
                    break;
            }

            switch (vo.getWei()) {
                case 0:
                case 1:
                case 2:
                    wei = vo.getWei() + " 卫   ";
                    initWei = vo.getWei() + 1;
                    break;
                case -1:
                    wei = "不限  ";
                    initWei = 0;
                    break;
                default:
                    wei = vo.getWei() + " 卫+ ";
                    initWei = 4;
                    break;
            }


            tv.setText(shi + "  " + ting + "  " + wei);
            // The tags carry the wheel positions to the click handler so the picker opens preset
            // to this row's values.
            tv.setTag(R.raw.tag_0, initShi);
            tv.setTag(R.raw.tag_1, initTing);
            tv.setTag(R.raw.tag_2, initWei);
            layout.addView(tv);
            final int finalI = index;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listeners != null) {
                        int intShi = 0;
                        int intTing = 0;
                        int intWei = 0;
                        // If any tag is missing or is not an Integer, all three positions fall
                        // back to 0.
                        if (v.getTag(R.raw.tag_0) instanceof Integer
                                && v.getTag(R.raw.tag_1) instanceof Integer
                                && v.getTag(R.raw.tag_2) instanceof Integer) {
                            intShi = (Integer) v.getTag(R.raw.tag_0);
                            intTing = (Integer) v.getTag(R.raw.tag_1);
                            intWei = (Integer) v.getTag(R.raw.tag_2);
                        }
                        listeners.onModifyHouseTypeClick(finalI, intShi, intTing, intWei);
                    }
                }
            });
            // Returns true to consume the long press so no ordinary click follows. Deletion
            // happens only after the confirm button is pressed.
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final CommonDialog dialog = new CommonDialog(v.getContext());
                    dialog.hideTitle();
                    dialog.setContentTxt("删除该户型意向");
                    dialog.setLeftBtn("取消", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightBtn("确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                            if (listeners != null) {
                                listeners.onDeleteHouseTypeClick(finalI);
                            }
                        }
                    });
                    dialog.show();
                    return true;
                }
            });

        }

    }

    /**
     * Editing areas and saving are handled by whoever implements this; this class only exposes it
     * for binding.
     */
    public interface OnMainIntentionClickListener {
        void onEditIntentionAreaClick();

        void onSaveClick();
    }

}
