/*
 * Holds the display state for one row in a customer list of a different kind and exposes it to
 * data binding. parseEntity fills the name, the status tags, the intention summary and a date from
 * getGetCustTime, and each setter notifies the bound view. The type property is never set by
 * parseEntity; only a call to setType changes it. Clicks are forwarded to the listener set through
 * setOnItemClickListener.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseTypeVo;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;

import java.util.ArrayList;
import java.util.List;

public class EsfItemFddCustomerVm extends BaseObservable {
    // 私客标签
    public static final String TAG_PRIVATE_CUSTOMER = "私客";
    // 公客标签
    public static final String TAG_PUBLIC_CUSTOMER = "公客";
    // 他人私客标签
    public static final String TAG_OTHER_CUSTOMER = "他人私客";
    // 可致电标签
    public static final String TAG_CALLABLE = "可致电";
    // 待确认私客标签
    public static final String TAG_WAITING_CUSTOMER = "待确认私客";

    String name;
    List<String> tagList;
    String intentionTitle;
    String intention;
    /**
     * Holds the "MM-dd" date text, which is empty or null in the cases getTimeString describes.
     */
    String time;

    /**
     * Defaults to 0 and changes only through setType, which notifies BR.type.
     */
    int type;

    public EsfCustomerDetailVo getCustomerDetailVo() {
        return customerDetailVo;
    }

    public void setCustomerDetailVo(EsfCustomerDetailVo customerDetailVo) {
        this.customerDetailVo = customerDetailVo;
    }

    EsfCustomerDetailVo customerDetailVo;
    /**
     * Assigned only by setOnItemClickListener and read by onItemClick.
     */
    OnItemClickListener listener;

    /**
     * The row shows "意向" until parseEntity replaces it with "核心意向", so an unparsed row and a
     * parsed row show different titles.
     */
    public EsfItemFddCustomerVm() {
        setIntentionTitle("意向");
    }

    /**
     * A null entity leaves every field as it was and returns this. Otherwise the name falls back
     * to "买家" when empty, and the type field is not touched.
     */
    public EsfItemFddCustomerVm parseEntity(EsfCustomerDetailVo entity) {
        if (entity == null) return this;
        setCustomerDetailVo(entity);
        setName(TextUtils.isEmpty(entity.getName()) ? "买家" : entity.getName());
        setTagList(getTagStringList(entity.getUnconfirmed(), entity.getConnectFlag()));
        setIntentionTitle("核心意向");
        setIntention(getIntentionString(entity.getIntentionBlockList(), entity.getIntentionDistrictList(), entity.getHouseTypes(), entity.getMaxArea(), entity.getMaxPrice()));
        setTime(getTimeString(entity.getGetCustTime()));
        return this;
    }

    /**
     * TAG_WAITING_CUSTOMER comes first when unconfirmedCustomer is true, then TAG_CALLABLE when
     * connectFlag is true, and null counts as false. The result therefore has zero, one or two
     * tags, always in that order.
     */
    private List<String> getTagStringList(Boolean unconfirmedCustomer, Boolean connectFlag) {
        List<String> ret = new ArrayList<>();
        if (unconfirmedCustomer != null && unconfirmedCustomer) {
            ret.add(TAG_WAITING_CUSTOMER);
        }
        if (connectFlag != null && connectFlag) {
            ret.add(TAG_CALLABLE);
        }
        return ret;
    }

    /**
     * Builds blocks, districts, room counts, area and price as separate parts. Lists are joined
     * with "/", each part but the price is followed by two spaces, and a fully empty result
     * becomes "- -". For example, districts ["X"], shi 1 and 6 and price 0 give "X  一室  ", because
     * shi 6 and the zero price are skipped.
     */
    private String getIntentionString(List<String> intentionBlockList, List<String> intentionAreaList, List<EsfHouseTypeVo> houseTypes, Double maxArea, Double maxPrice) {
        StringBuilder ret = new StringBuilder();
        // 版块
        StringBuilder str = new StringBuilder();
        if (intentionBlockList != null) {
            for (int i = 0, len = intentionBlockList.size(); i < len; i++) {
                String item = intentionBlockList.get(i);
                if (TextUtils.isEmpty(item)) continue;
                if (!TextUtils.isEmpty(str.toString())) {
                    str.append("/");
                }
                item = TextUtils.isEmpty(item) ? "" : item;
                str.append(item);
            }
        }
        if (!TextUtils.isEmpty(str.toString())) {
            ret.append(str.toString());
            ret.append("  ");
        }
        // 区域
        str = new StringBuilder();
        if (intentionAreaList != null) {
            for (int i = 0, len = intentionAreaList.size(); i < len; i++) {
                String item = intentionAreaList.get(i);
                if (TextUtils.isEmpty(item)) continue;
                if (!TextUtils.isEmpty(str.toString())) {
                    str.append("/");
                }
                item = TextUtils.isEmpty(item) ? "" : item;
                str.append(item);
            }
        }
        if (!TextUtils.isEmpty(str.toString())) {
            ret.append(str.toString());
            ret.append("  ");
        }
        // 户型
        EsfHouseTypeVo houseTypeVo;
        str = new StringBuilder();
        if (houseTypes != null) {
            for (int i = 0, len = houseTypes.size(); i < len; i++) {
                houseTypeVo = houseTypes.get(i);
                String item = "";
                // Testing shi for null here avoids unboxing a null in the comparisons. Null, like
                // any value outside 1 to 5, leaves item empty, so the check below skips it.
                if (houseTypeVo != null && houseTypeVo.getShi() != null) {
                    Integer shi = houseTypeVo.getShi();
                    if (shi == 1) {
                        item = "一室";
                    } else if (shi == 2) {
                        item = "二室";
                    } else if (shi == 3) {
                        item = "三室";
                    } else if (shi == 4) {
                        item = "四室";
                    } else if (shi == 5) {
                        item = "五室";
                    }
                }
                if (TextUtils.isEmpty(item)) continue;
                if (!TextUtils.isEmpty(str.toString())) {
                    str.append("/");
                }
                item = TextUtils.isEmpty(item) ? "" : item;
                str.append(item);
            }
        }
        if (!TextUtils.isEmpty(str.toString())) {
            ret.append(str.toString());
            ret.append("  ");
        }
        // 面积
        if (maxArea != null && maxArea > 0) {
            ret.append(maxArea.intValue() + "㎡");
            ret.append("  ");
        }
        // 价格
        if (maxPrice != null && maxPrice > 0) {
            ret.append(maxPrice.intValue() + "万");
        }
        // 判空处理
        if (TextUtils.isEmpty(ret.toString())) {
            ret.append("- -");
        }
        return ret.toString();
    }

    /**
     * Null gives null, 0 gives an empty string, and any other value, negative included, is
     * formatted with the pattern "MM-dd" by SimpleDateUtil.convert2String.
     */
    private String getTimeString(Long getCustTime) {
        if (getCustTime == null) return null;
        if (getCustTime != 0) {
            return SimpleDateUtil.convert2String(getCustTime, "MM-dd");
        }
        return "";
    }

    /**
     * Unlike the bindable setters, this does not call notifyPropertyChanged.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the view and entity unchanged, and does nothing while no listener is set.
     */
    public void onItemClick(View view, EsfCustomerDetailVo detailVo) {
        if (listener != null) {
            listener.onItemClick(view, detailVo);
        }
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getIntentionTitle() {
        return intentionTitle;
    }

    public void setIntentionTitle(String intentionTitle) {
        this.intentionTitle = intentionTitle;
        notifyPropertyChanged(BR.intentionTitle);
    }

    @Bindable
    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
        notifyPropertyChanged(BR.intention);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
        notifyPropertyChanged(BR.tagList);
    }

    /**
     * Called with the clicked view and the entity passed to onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, EsfCustomerDetailVo detailVo);
    }
}
