/*
 * Turns one customer detail record into display values for Android data binding. Each @Bindable
 * getter reads the record in mCustomerDetailVo and maps numeric codes and lists to label strings.
 * Most getters fall back to "--" when a code is unknown or a list yields nothing.
 * setCustomerDetail swaps the record and signals the customerBaseInfoVM property so bound views
 * re-read it. The only other mutable state is the extra-info open/closed flag.
 * onClickExtraInfoSwitch toggles it, but getExtraInfoIsClose overrides it for some customer types.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseTypeVo;
import com.prinonia.mobile.esfagent.entity.EsfProjectVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class EsfCustomerProfileBaseInfoVM extends BaseObservable {
    private EsfCustomerDetailVo mCustomerDetailVo;
    /**
     * Placeholder that the mapping getters return when a field has no usable value, so bound text
     * never shows an empty string from them.
     */
    private static final String DEFAULT_STRING = "--";
    /**
     * Starts closed and only onClickExtraInfoSwitch flips it. getExtraInfoIsClose ignores it for
     * customer types 1, 4, 5, 6 and 7.
     */
    private boolean mExtraInfoIsClose = true;

    public EsfCustomerProfileBaseInfoVM(EsfCustomerDetailVo customerDetail) {
        setCustomerDetail(customerDetail);
    }

    public void setCustomerDetail(EsfCustomerDetailVo customerDetail) {
        this.mCustomerDetailVo = customerDetail;
        // Only the customerBaseInfoVM property id is signalled here; no per-getter property ids
        // are notified.
        notifyPropertyChanged(BR.customerBaseInfoVM);
    }

    @Bindable
    public String getName() {
        if (mCustomerDetailVo != null) {
            return mCustomerDetailVo.getName();
        }
        // A missing record gives an empty name rather than DEFAULT_STRING.
        return "";
    }

    @Bindable
    public boolean isTagViewVisible() {
        // Tests the raw tag list, before getAllTagList filters it. A record whose only tag is
        // later dropped can still make the tag view visible.
        return mCustomerDetailVo != null && (!CollectionUtils.isEmpty(mCustomerDetailVo.getTags()) || mCustomerDetailVo.getFddCust());
    }

    @Bindable
    public List<String> getAllTagList() {
        if (mCustomerDetailVo != null) {
            List<String> ret = new ArrayList<>();
            if (!CollectionUtils.isEmpty(mCustomerDetailVo.getTags())) {
                for (String tag : mCustomerDetailVo.getTags()) {
                    // The tag equal to "私客" is skipped when NewHouseAPIImpl.getVirtualStore()
                    // returns true. Every other tag is kept in its original order.
                    if (TextUtils.equals(tag, "私客") && NewHouseAPIImpl.getVirtualStore()) {
                        continue;
                    }
                    ret.add(tag);
                }
            }
            if (mCustomerDetailVo.getFddCust()) {
                // The fixed label is inserted at index 0 so it always leads; e.g. tags [X, Y] with
                // getFddCust() true give [label, X, Y].
                ret.add(0, "房多多客户");
            }
            return ret;
        }
        // Returns null only when there is no record; a record without tags gives an empty list.
        return null;
    }

    @Bindable
    public List<String> getSpecialTagList() {
        // Yields a one-element list holding only the fixed label, or null when there is no record
        // or the flag is false.
        if (mCustomerDetailVo != null && mCustomerDetailVo.getFddCust()) {
            List<String> ret = new ArrayList<>();
            ret.add(0, "房多多客户");
            return ret;
        }
        return null;
    }

    @Bindable
    public String getMainIntention() {
        // Builds a line of "/"-joined blocks then districts, followed by house types, price and
        // area, each after a space. E.g. blocks [A], districts [D], shi 2, ting 1, wei 0, price
        // 200–300 and area 80–100 gives "A/D 2室1厅 200.0万 - 300.0万 80.0平 - 100.0平". Doubles print
        // with ".0".
        StringBuilder sb = new StringBuilder();
        if (!CollectionUtils.isEmpty(mCustomerDetailVo.getIntentionBlockList())) {
            for (String intentionBlock : mCustomerDetailVo.getIntentionBlockList()) {
                sb.append(intentionBlock).append("/");
            }
        }

        if (!CollectionUtils.isEmpty(mCustomerDetailVo.getIntentionDistrictList())) {
            for (String intentionDistrict : mCustomerDetailVo.getIntentionDistrictList()) {
                sb.append(intentionDistrict).append("/");
            }
        }

        // Drops the trailing "/" left by the loops; an empty builder is left alone.
        if (sb.length() >= 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        List<EsfHouseTypeVo> houseTypeList = mCustomerDetailVo.getHouseTypes();
        double minArea = mCustomerDetailVo.getMinArea();
        double maxArea = mCustomerDetailVo.getMaxArea();
        double minPrice = mCustomerDetailVo.getMinPrice();
        double maxPrice = mCustomerDetailVo.getMaxPrice();

        String houseTypeString = "";
        if (!CollectionUtils.isEmpty(houseTypeList)) {
            StringBuilder houseTypeSB = new StringBuilder();
            for (EsfHouseTypeVo esfHouseTypeVo : houseTypeList) {
                String hType = "";
                // Zero counts are omitted, so shi 3, ting 0, wei 2 gives "3室2卫". An entry with all
                // counts zero adds nothing, not even a separator.
                if (esfHouseTypeVo.getShi() > 0) {
                    hType = hType + esfHouseTypeVo.getShi() + "室";
                }
                if (esfHouseTypeVo.getTing() > 0) {
                    hType = hType + esfHouseTypeVo.getTing() + "厅";
                }
                if (esfHouseTypeVo.getWei() > 0) {
                    hType = hType + esfHouseTypeVo.getWei() + "卫";
                }
                if (!TextUtils.isEmpty(hType)) {
                    houseTypeSB.append(hType).append("/");
                }
            }
            if (houseTypeSB.length() >= 1) {
                houseTypeSB.deleteCharAt(houseTypeSB.length() - 1);
            }
            houseTypeString = houseTypeSB.toString();
        }
        String areaString = "";
        // Area shows only when max exceeds min by more than 0.01. Equal bounds such as 90 and 90,
        // or reversed bounds, show no area at all.
        if (minArea + 0.01 < maxArea) {
            areaString = minArea + "平 - " + maxArea + "平";
        }

        String priceString = "";
        // Price shows when either bound is positive. Equal bounds give one value, e.g. 150 gives
        // "150.0万". Min 0 with max 300 gives "0.0万 - 300.0万".
        if (!(minPrice <= 0.0) || !(maxPrice <= 0.0)) {
            if (minPrice == maxPrice) {
                priceString = minPrice + "万";
            } else {
                priceString = minPrice + "万 - " + maxPrice + "万";
            }
        }

        // The space prefix is added even when sb is still empty, so a result without blocks or
        // districts begins with a space.
        if (!TextUtils.isEmpty(houseTypeString)) {
            sb.append(" ").append(houseTypeString);
        }
        if (!TextUtils.isEmpty(priceString)) {
            sb.append(" ").append(priceString);
        }
        if (!TextUtils.isEmpty(areaString)) {
            sb.append(" ").append(areaString);
        }
        // Only when every part is empty does the whole line become DEFAULT_STRING.
        if (sb.length() <= 0) {
            sb.append(DEFAULT_STRING);
        }

        return sb.toString();
    }

    @Bindable
    public String getIntentionCell() {
        // Null cells and blank cell names are skipped, and the rest are joined by single spaces. A
        // list holding only blank names gives DEFAULT_STRING.
        List<CellVo> cells = mCustomerDetailVo.getCellDTOList();
        if (!CollectionUtils.isEmpty(cells)) {
            StringBuilder sb = new StringBuilder();
            for (CellVo cell : cells) {
                if (cell != null && !TextUtils.isEmpty(cell.getCellName())) {
                    sb.append(cell.getCellName()).append(" ");
                }
            }
            if (sb.length() >= 1) {
                sb.deleteCharAt(sb.length() - 1);
            } else {
                sb.append(DEFAULT_STRING);
            }
            return sb.toString();
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getIntentionProject() {
        // Same join rule as getIntentionCell, applied to project names.
        List<EsfProjectVo> loupans = mCustomerDetailVo.getLoupanDtoList();
        if (!CollectionUtils.isEmpty(loupans)) {
            StringBuilder sb = new StringBuilder();
            for (EsfProjectVo project : loupans) {
                if (project != null && !TextUtils.isEmpty(project.getProjectName())) {
                    sb.append(project.getProjectName()).append(" ");
                }
            }
            if (sb.length() >= 1) {
                sb.deleteCharAt(sb.length() - 1);
            } else {
                sb.append(DEFAULT_STRING);
            }
            return sb.toString();
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getCustomerId() {
        return String.valueOf(mCustomerDetailVo.getSn());
    }

    @Bindable
    public boolean getEditInfoButtonVisible() {
        if (mCustomerDetailVo != null) {
            int level = mCustomerDetailVo.getCustType();
            // The edit button shows only for customer types 3 to 6. A missing record hides it.
            if (level == 3 || level == 4 || level == 5 || level == 6) {
                return true;
            }
        }
        return false;
    }

    @Bindable
    public String getLevel() {
        // Levels 1, 2 and 3 map to A, B and C; any other value gives DEFAULT_STRING.
        int level = mCustomerDetailVo.getLevel();
        if (level == 1) {
            return "A";
        } else if (level == 2) {
            return "B";
        } else if (level == 3) {
            return "C";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getNeedHouseType() {
        List<Integer> needHouseTypes = mCustomerDetailVo.getNeedHouseTypes();
        if (!CollectionUtils.isEmpty(needHouseTypes)) {
            StringBuilder sb = new StringBuilder();
            // Codes 1 to 3 each add a "/"-terminated label and other codes are skipped. A list
            // with only unknown codes ends as DEFAULT_STRING.
            for (Integer need : needHouseTypes) {
                if (need == 1) {
                    sb.append("买新房/");
                } else if (need == 2) {
                    sb.append("买二手房/");
                } else if (need == 3) {
                    sb.append("租房/");
                }
            }
            if (sb.length() >= 1) {
                sb.deleteCharAt(sb.length() - 1);
            } else {
                sb.append(DEFAULT_STRING);
            }
            return sb.toString();
        } else {
            return DEFAULT_STRING;
        }
    }

    @Bindable
    public String getDirections() {
        List<Integer> directions = mCustomerDetailVo.getDirections();
        if (!CollectionUtils.isEmpty(directions)) {
            StringBuilder sb = new StringBuilder();
            // Same pattern as getNeedHouseType with codes 1 to 5; e.g. [1, 3] gives "东/南".
            for (Integer direct : directions) {
                if (direct == 1) {
                    sb.append("东/");
                } else if (direct == 2) {
                    sb.append("西/");
                } else if (direct == 3) {
                    sb.append("南/");
                } else if (direct == 4) {
                    sb.append("北/");
                } else if (direct == 5) {
                    sb.append("南北/");
                }
            }
            if (sb.length() >= 1) {
                sb.deleteCharAt(sb.length() - 1);
            } else {
                sb.append(DEFAULT_STRING);
            }
            return sb.toString();
        } else {
            return DEFAULT_STRING;
        }
    }

    @Bindable
    public String getDecoration() {
        // Codes outside 1 to 4 fall through to DEFAULT_STRING. The later single-value getters
        // follow the same rule over their own ranges.
        int decoration = mCustomerDetailVo.getDecoration();
        if (decoration == 1) {
            return "毛坯";
        } else if (decoration == 2) {
            return "简装";
        } else if (decoration == 3) {
            return "精装";
        } else if (decoration == 4) {
            return "豪装";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getFloor() {
        List<Integer> floors = mCustomerDetailVo.getFloors();
        if (!CollectionUtils.isEmpty(floors)) {
            StringBuilder sb = new StringBuilder();
            // Codes 1 to 5 map to floor labels and are joined like getDirections.
            for (Integer floor : floors) {
                if (floor == 1) {
                    sb.append("低/");
                } else if (floor == 2) {
                    sb.append("中/");
                } else if (floor == 3) {
                    sb.append("高/");
                } else if (floor == 4) {
                    sb.append("不要底/");
                } else if (floor == 5) {
                    sb.append("不要顶/");
                }
            }
            if (sb.length() >= 1) {
                sb.deleteCharAt(sb.length() - 1);
            } else {
                sb.append(DEFAULT_STRING);
            }
            return sb.toString();
        } else {
            return DEFAULT_STRING;
        }
    }

    @Bindable
    public String getElevator() {
        int elevator = mCustomerDetailVo.getElevator();
        if (elevator == 1) {
            return "需要";
        } else if (elevator == 2) {
            return "不需要";
        } else if (elevator == 3) {
            return "不要求";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getBuyerPurpose() {
        int purpose = mCustomerDetailVo.getPurpose();
        if (purpose == 1) {
            return "刚需自住";
        } else if (purpose == 2) {
            return "改善";
        } else if (purpose == 3) {
            return "投资";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getUsage() {
        int usage = mCustomerDetailVo.getUsage();
        if (usage == 1) {
            return "住宅";
        } else if (usage == 2) {
            return "商用";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getStructure() {
        List<Integer> structure = mCustomerDetailVo.getStructure();
        if (!CollectionUtils.isEmpty(structure)) {
            StringBuilder sb = new StringBuilder();
            // Codes 1 to 8 map to structure labels; unknown codes are dropped before the trailing
            // "/" is trimmed.
            for (Integer stct : structure) {
                if (stct == 1) {
                    sb.append("多层/");
                } else if (stct == 2) {
                    sb.append("高层/");
                } else if (stct == 3) {
                    sb.append("小高层/");
                } else if (stct == 4) {
                    sb.append("复式/");
                } else if (stct == 5) {
                    sb.append("跃层/");
                } else if (stct == 6) {
                    sb.append("独栋/");
                } else if (stct == 7) {
                    sb.append("双拼/");
                } else if (stct == 8) {
                    sb.append("联排/");
                }
            }
            if (sb.length() >= 1) {
                sb.deleteCharAt(sb.length() - 1);
            } else {
                sb.append(DEFAULT_STRING);
            }
            return sb.toString();
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getPaymentType() {
        int paymentType = mCustomerDetailVo.getPaymentType();
        if (paymentType == 1) {
            return "按揭贷款";
        } else if (paymentType == 2) {
            return "一次付清";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getVocation() {
        int vocation = mCustomerDetailVo.getVocation();
        if (vocation == 1) {
            return "老板";
        } else if (vocation == 2) {
            return "高管";
        } else if (vocation == 3) {
            return "白领";
        } else if (vocation == 4) {
            return "打工";
        } else if (vocation == 5) {
            return "个体户";
        } else if (vocation == 6) {
            return "公务员";
        } else if (vocation == 7) {
            return "工程师";
        } else if (vocation == 8) {
            return "自由职业";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getHouseCount() {
        int houseCount = mCustomerDetailVo.getHouseCount();
        // 1 or 2 give "1套" or "2套", 3 or more share one capped label, 0 gives "无", and negatives
        // give DEFAULT_STRING.
        if (houseCount > 0 && houseCount < 3) {
            return houseCount + "套";
        } else if (houseCount >= 3) {
            return "3套及以上";
        } else if (houseCount == 0) {
            return "无";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getFamilyRegister() {
        int register = mCustomerDetailVo.getFamilyRegister();
        if (register == 1) {
            return "本地户口";
        } else if (register == 2) {
            return "外地户口";
        }
        return DEFAULT_STRING;
    }

    @Bindable
    public String getWechatId() {
        // Returned as stored, with no DEFAULT_STRING fallback.
        return mCustomerDetailVo.getWechatId();
    }

    @Bindable
    public String getMarriageStatus() {
        // A null status is treated as 0. It falls to the default case, which returns "未知" rather
        // than DEFAULT_STRING.
        int status = mCustomerDetailVo.getMarriageStatus()!= null ? mCustomerDetailVo.getMarriageStatus() :0;
        switch (status) {
            case 1:
                return "已婚";
            case 2:
                return "未婚";
            default:
                return "未知";
        }
    }

    @Bindable
    public String getHouseMemberCount() {
        // Null counts as 0. Values 1 to 4 have labels; 0 and anything above 4 give "未知".
        int status = mCustomerDetailVo.getHouseMemberCount()!= null ? mCustomerDetailVo.getHouseMemberCount() :0;
        switch (status) {
            case 1:
                return "1人";
            case 2:
                return "2人";
            case 3:
                return "3人";
            case 4:
                return "4人及以上";
            default:
                return "未知";
        }
    }

    @Bindable
    public String getRemark() {
        // A null or empty remark gives DEFAULT_STRING.
        if (!TextUtils.isEmpty(mCustomerDetailVo.getRemark())) {
            return mCustomerDetailVo.getRemark();
        } else {
            return DEFAULT_STRING;
        }
    }

    @Bindable
    public Object getTag() {
        // Exposes the whole record so a bound view can carry it as its tag.
        return mCustomerDetailVo;
    }

    @Bindable
    public boolean getExtraInfoIsClose() {
        if (mCustomerDetailVo != null) {
            int level = mCustomerDetailVo.getCustType();
            // These types always report closed whatever the toggle says. getExtraInfoSwitchVisible
            // hides the switch for exactly the same set, so the toggle only matters where the
            // switch is shown.
            if (level == 1 || level == 4 || level == 5 || level == 6 || level == 7) {
                return true;
            }
        }
        return mExtraInfoIsClose;
    }

    @Bindable
    public boolean getExtraInfoSwitchVisible() {
        if (mCustomerDetailVo != null) {
            int level = mCustomerDetailVo.getCustType();
            return level != 1 && level != 4 && level != 5 && level != 6 && level != 7;
        }
        // With no record the switch stays hidden.
        return false;
    }

    public void onClickExtraInfoSwitch(View view) {
        // Clicks from views that are not TextView are ignored and the flag stays unchanged.
        if (view instanceof TextView) {
            mExtraInfoIsClose = !mExtraInfoIsClose;
            if (mExtraInfoIsClose) {
                ((TextView) view).setText("查看全部信息");
            } else {
                ((TextView) view).setText("收起");
            }
            // The label is written straight onto the clicked view before the notify. Only
            // extraInfoIsClose is signalled, so the switch text does not refresh through binding.
            notifyPropertyChanged(BR.extraInfoIsClose);
        }
    }

    public String getExtraInfoSwitchText() {
        if (mExtraInfoIsClose) {
            return "查看全部信息";
        } else {
            return "收起";
        }
    }
}
