/*
 * Holds the display state for one customer row and exposes it to Android data binding. parseEntity
 * copies an EsfCustomerDetailVo into the name, rank, tag lists and intention summary. Each setter
 * calls notifyPropertyChanged, so bound views refresh as soon as a value changes. The dynamic line
 * is not filled by parseEntity; setDynamicText fills it, choosing by type between the
 * latest-activity text and the reason text. Row clicks arrive at onItemClick and go to the last
 * OnItemClickListener set, or are dropped when none is set.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseTypeVo;

import java.util.ArrayList;
import java.util.List;

public class EsfItemCustomerVm extends BaseObservable {
    // 平台客户标签
    public static final String TAG_FDD_CUSTOMER = "房多多客户";
    // 新房标签
    public static final String TAG_NEW_HOUSE = "新房";
    // 二手房标签
    public static final String TAG_USED_HOUSE = "二手房";
    // 租房标签
    public static final String TAG_RENT_HOUSE = "租房";
    /**
     * Backing field for the showbgLine bindable property; it stays false until setShowbgLine is
     * called.
     */
    boolean isShowbgLine = false;

    private Object refObj = null;

    String name;
    String rank;
    /**
     * Starts with the TAG_FDD_CUSTOMER tag when it applies, followed by the house-type tags.
     * spTagList holds only that first tag, so the same tag can appear in both lists.
     */
    List<String> tagList;
    String intentionTitle;
    String intention;
    List<String> spTagList;

    String dynamicTitle;
    // 最新动态和踢公原因只能显示一个
    String dynamic;

    /**
     * Set by either setListener or setOnItemClickListener, and onItemClick reads it on every
     * click.
     */
    EsfItemCustomerVm.OnItemClickListener listener;

    public EsfCustomerDetailVo getCustomerDetailVo() {
        return customerDetailVo;
    }

    public void setCustomerDetailVo(EsfCustomerDetailVo customerDetailVo) {
        this.customerDetailVo = customerDetailVo;
    }

    /**
     * The last entity given to parseEntity, returned as is by getCustomerDetailVo.
     */
    EsfCustomerDetailVo customerDetailVo;

    /**
     * The title is set here so the row shows it even before parseEntity runs; parseEntity sets the
     * same value again.
     */
    public EsfItemCustomerVm() {
        setIntentionTitle("核心意向");
    }

    /**
     * A null entity leaves every field as it was. Otherwise the name falls back to "买家" when
     * empty, and the rank is null for levels outside 1 to 3. Returns this so a call can be chained
     * after construction; dynamic and dynamicTitle are left to setDynamicText.
     */
    public EsfItemCustomerVm parseEntity(EsfCustomerDetailVo entity) {
        if (entity == null) return this;
        setCustomerDetailVo(entity);
        setName(TextUtils.isEmpty(entity.getName()) ? "买家" : entity.getName());
        // 客户等级
        setRank(levelToString(entity.getLevel()));
        setTagList(getTagStringList(entity.getNeedHouseTypes(), entity.getFddCust()));
        setSpTagList(getSpTagStringList(entity.getFddCust()));
        setIntentionTitle("核心意向");
        setIntention(getIntentionString(entity.getIntentionBlockList(), entity.getIntentionDistrictList(), entity.getHouseTypes(), entity.getMaxArea(), entity.getMaxPrice()));
        return this;
    }

    /**
     * 设置最新动态或者踢公原因
     * @param dynamicStr
     * @param reasonStr
     * @param type  1 最新动态，2: 踢公原因
     */
    public void setDynamicText(String dynamicStr, String reasonStr, int type) {
        // Type 2 shows reasonStr and type 1 shows dynamicStr, and an empty text is replaced by "-
        // -". Any other type leaves dynamic unchanged, while the title below still becomes null.
        if (type == 2) {
            setDynamic(TextUtils.isEmpty(reasonStr) ? "- -" : reasonStr);
        } else if (type == 1) {
            setDynamic(TextUtils.isEmpty(dynamicStr) ? "- -" : dynamicStr);
        }
        setDynamicTitle(getDynamicTitleString(type));
    }

    /**
     * @param level 1:A级，2:B级，3:C级，其他返回 null
     */
    private String levelToString(Integer level) {
        // The null check must come first, because level == 1 unboxes the Integer and would throw
        // on null. Codes other than 1, 2 and 3 also give null; for example, 4 gives null.
        if (level == null) return null;
        if (level == 1) {
            return "A级";
        } else if (level == 2){
            return "B级";
        } else if (level == 3) {
            return "C级";
        }
        return null;
    }

    /**
     * Appends one tag per recognized code, in list order. Null entries and codes outside 1 to 3
     * are skipped, and repeated codes give repeated tags. For example, isFddCust true with [2,
     * null, 1] gives [TAG_FDD_CUSTOMER, TAG_USED_HOUSE, TAG_NEW_HOUSE].
     */
    private List<String> getTagStringList(List<Integer> needHouseTypes, Boolean isFddCust) {
        List<String> ret = new ArrayList<>();
        ret.addAll(getSpTagStringList(isFddCust));
        if (needHouseTypes == null) {
            return ret;
        }
        for (Integer type : needHouseTypes) {
            if (type == null) {
                continue;
            }
            // 需要房源类型： 1-新房，2-二手房，3-租房
            if (type == 1) {
                ret.add(TAG_NEW_HOUSE);
            } else if (type == 2) {
                ret.add(TAG_USED_HOUSE);
            } else if (type == 3) {
                ret.add(TAG_RENT_HOUSE);
            }
        }
        return ret;
    }

    /**
     * Only Boolean.TRUE adds the tag; null or false gives an empty list. A new list is built on
     * each call.
     */
    private List<String> getSpTagStringList(Boolean isFddCust) {
        List<String> ret = new ArrayList<>();
        if (isFddCust != null && isFddCust) {
            ret.add(TAG_FDD_CUSTOMER);
        }
        return ret;
    }

    /**
     * Builds up to five parts: block names, district names and room counts, each joined with "/",
     * then maxArea with "㎡" and maxPrice with "万". Every part but the price is followed by two
     * spaces. Area and price are cut to whole numbers by intValue and are left out when null or
     * not above zero. For example, blocks ["A", "", "B"], no districts, shi 2 and 3, area 89.6 and
     * price 300.0 give "A/B  二室/三室  89㎡  300万".
     */
    private String getIntentionString(List<String> intentionBlockList, List<String> intentionAreaList, List<EsfHouseTypeVo> houseTypes, Double maxArea, Double maxPrice) {
        StringBuilder ret = new StringBuilder();
        // 版块
        StringBuilder str = new StringBuilder();
        if (intentionBlockList != null) {
            for (int i = 0, len = intentionBlockList.size(); i < len; i++) {
                String item = intentionBlockList.get(i);
                if (TextUtils.isEmpty(item)) continue;
                // Empty items were already skipped, so a slash goes before every kept item except
                // the first.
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
                if (houseTypeVo != null) {
                    // A null shi, or any value outside 1 to 5, leaves item empty, so the check
                    // below skips it.
                    Integer shi = houseTypeVo.getShi();
                    if (shi == null) {
                        item = "";
                    } else if (shi == 1) {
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
            // When the price part is absent, the result keeps these trailing spaces; for example,
            // area 90 alone gives "90㎡  ".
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
     * Passes view and detailVo to the listener unchanged, and does nothing when no listener is
     * set.
     */
    public void onItemClick(View view, EsfCustomerDetailVo detailVo) {
        if (listener != null) {
            listener.onItemClick(view, detailVo);
        }
    }

    /**
     * Assigns the listener without calling notifyPropertyChanged, so bound expressions are not
     * refreshed. setOnItemClickListener makes the same assignment and does notify BR.listener.
     */
    @Bindable
    public void setListener(EsfItemCustomerVm.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(EsfItemCustomerVm.OnItemClickListener listener) {
        this.listener = listener;
        notifyPropertyChanged(BR.listener);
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
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
        notifyPropertyChanged(BR.rank);
    }

    @Bindable
    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
        notifyPropertyChanged(BR.tagList);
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
    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
        notifyPropertyChanged(BR.dynamicTitle);
    }

    @Bindable
    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
        notifyPropertyChanged(BR.dynamic);
    }

    @Bindable
    public List<String> getSpTagList() {
        return spTagList;
    }

    public void setSpTagList(List<String> spTagList) {
        this.spTagList = spTagList;
        notifyPropertyChanged(BR.spTagList);
    }

    @Bindable
    public boolean isShowbgLine() {
        return isShowbgLine;
    }

    /**
     * The notification uses BR.showbgLine, the property name data binding derives from the
     * isShowbgLine getter.
     */
    public void setShowbgLine(boolean showbgLine) {
        this.isShowbgLine = showbgLine;
        notifyPropertyChanged(BR.showbgLine);
    }

    /**
     * Called with the clicked view and the entity passed to onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, EsfCustomerDetailVo detailVo);
    }
    /**
     * Its branches match setDynamicText: type 2 gives the reason title, type 1 the latest-activity
     * title, and any other type gives null.
     */
    private String getDynamicTitleString(int type) {
        if (type == 2) {
            return "踢公原因";
        } else if (type == 1) {
            return "最新动态";
        }
        return null;
    }
    /**
     * Static accessor for the TAG_NEW_HOUSE tag text.
     */
    public static String getTagNewHouse() {
        return TAG_NEW_HOUSE;
    }
}
