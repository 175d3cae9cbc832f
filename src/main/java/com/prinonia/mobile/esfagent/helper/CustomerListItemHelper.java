/*
 * Builds the one-line text summaries shown for a customer list item: a house-type label list, a
 * detective label list and an intention summary. Each method walks its input lists and skips null
 * entries, and the intention method also skips empty ones. Labels are joined with "/" and each
 * group ends with two spaces. When nothing qualifies, the first two methods return an empty string
 * and the intention method returns a fallback message. The methods are static and share no state.
 */
package com.prinonia.mobile.esfagent.helper;

import android.text.TextUtils;

import com.prinonia.mobile.esfagent.entity.EsfHouseTypeVo;

import java.util.List;

public class CustomerListItemHelper {

    //角标：1.新房，2.二手房，3.租房
    public static String getHouseTypeString(List<Integer> houseTypeList) {
        // Maps codes 1, 2 and 3 to their labels and picks the separator by position: "/" after
        // each non-null entry except the one at the last index, which gets two spaces. For [1, 3]
        // the result is "新房/租房  ". A non-null code outside 1 to 3 adds no label but still adds its
        // separator, so [1, 9] gives "新房/  ". A null list gives an empty string.
        StringBuilder houseTypeString = new StringBuilder();
        if (houseTypeList != null) {
            for (int i = 0; i < houseTypeList.size(); i++) {
                Integer houseType = houseTypeList.get(i);
                if (houseType != null) {
                    if (houseType.intValue() == 1) {
                        houseTypeString.append("新房");
                    } else if (houseType.intValue() == 2) {
                        houseTypeString.append("二手房");
                    } else if (houseType.intValue() == 3) {
                        houseTypeString.append("租房");
                    }

                    if (i == houseTypeList.size() - 1) {
                        houseTypeString.append("  ");
                    } else {
                        houseTypeString.append("/");
                    }
                }
            }
        }
        return houseTypeString.toString();
    }

    public static String getHouseDetectiveString(List<String> houseDetectiveList) {
        // Appends each non-null string unchanged, with "/" after every entry except the one at the
        // last index, which gets two spaces; ["a", "b"] gives "a/b  ".
        StringBuilder houseDetectiveString = new StringBuilder();
        if (houseDetectiveList != null) {
            for (int i = 0; i < houseDetectiveList.size(); i++) {
                String houseDetective = houseDetectiveList.get(i);
                if (houseDetective != null) {
                    houseDetectiveString.append(houseDetective);
                    if (i == houseDetectiveList.size() - 1) {
                        houseDetectiveString.append("  ");
                    } else {
                        houseDetectiveString.append("/");
                    }
                }
            }
        }
        return houseDetectiveString.toString();
    }

    //小区、行政区、地铁线路、户型、面积、价格
    public static String getIntentionString(List<String> keywordFilterResults,
                                            List<String> districtList,
                                            List<EsfHouseTypeVo> roomList,
                                            Double buildingAreaFrom,
                                            Double salesPriceFrom) {
        // Sections are appended in a fixed order: keywords, districts, room counts, area, price.
        // Each section is written only if it produced text and is then followed by two spaces, so
        // an empty section leaves no gap.
        StringBuilder intentionString = new StringBuilder();

        // 小区、行政区、地铁线路
        StringBuilder keywordBuilder = new StringBuilder();
        if (keywordFilterResults != null) {
            for (int i = 0; i < keywordFilterResults.size(); i++) {
                String keyword = keywordFilterResults.get(i);
                if (!TextUtils.isEmpty(keyword)) {
                    // The "/" goes before an item only when the builder already holds text, so
                    // skipped empty entries never double the separator: ["A", "", "B"] becomes
                    // "A/B".
                    if (!TextUtils.isEmpty(keywordBuilder.toString())) {
                        keywordBuilder.append("/");
                    }
                    keywordBuilder.append(TextUtils.isEmpty(keyword) ? "" : keyword);
                }
            }
        }
        if (!TextUtils.isEmpty(keywordBuilder.toString())) {
            intentionString.append(keywordBuilder.toString());
            intentionString.append("  ");
        }

        StringBuilder districtBuilder = new StringBuilder();
        if (districtList != null) {
            for (int i = 0; i < districtList.size(); i++) {
                String district = districtList.get(i);
                if (!TextUtils.isEmpty(district)) {
                    if (!TextUtils.isEmpty(districtBuilder.toString())) {
                        districtBuilder.append("/");
                    }
                    districtBuilder.append(TextUtils.isEmpty(district) ? "" : district);
                }
            }
        }
        if (!TextUtils.isEmpty(districtBuilder.toString())) {
            intentionString.append(districtBuilder.toString());
            intentionString.append("  ");
        }

        // 户型
        StringBuilder houseParamBuilder = new StringBuilder();
        if (roomList != null) {
            for (int i = 0; i < roomList.size(); i++) {
                EsfHouseTypeVo esfHouseTypeVo = roomList.get(i);
                String houseParamString = "";
                // Only shi values 1 to 5 produce a label. Null entries, a null shi and any other
                // count are dropped; for example shi 6 adds nothing.
                if (esfHouseTypeVo != null && esfHouseTypeVo.getShi() != null) {
                    Integer houseParamInteger = esfHouseTypeVo.getShi();
                    if (houseParamInteger.intValue() == 1) {
                        houseParamString = "一室";
                    } else if (houseParamInteger.intValue() == 2) {
                        houseParamString = "二室";
                    } else if (houseParamInteger.intValue() == 3) {
                        houseParamString = "三室";
                    } else if (houseParamInteger.intValue() == 4) {
                        houseParamString = "四室";
                    } else if (houseParamInteger.intValue() == 5) {
                        houseParamString = "五室";
                    }
                }
                if (!TextUtils.isEmpty(houseParamString)) {
                    if (!TextUtils.isEmpty(houseParamBuilder.toString())) {
                        houseParamBuilder.append("/");
                    }
                    houseParamBuilder.append(TextUtils.isEmpty(houseParamString) ? "" : houseParamString);
                }
            }
        }
        if (!TextUtils.isEmpty(houseParamBuilder.toString())) {
            intentionString.append(houseParamBuilder.toString());
            intentionString.append("  ");
        }

        // 面积
        if (buildingAreaFrom != null && buildingAreaFrom > 0) {
            intentionString.append(buildingAreaFrom.intValue() + "㎡");
            intentionString.append("  ");
        }

        // Price follows the same rule as area: null, zero or a negative value is left out, and
        // 120.5 shows as "120万".
        if (salesPriceFrom != null && salesPriceFrom > 0) {
            intentionString.append(salesPriceFrom.intValue() + "万");
            intentionString.append("  ");
        }

        // The fallback text appears only when every section was empty or absent, which includes
        // the case where all arguments are null.
        if (TextUtils.isEmpty(intentionString.toString())) {
            intentionString.append("客户未提交过找房需求");
        }

        return intentionString.toString();
    }
}
