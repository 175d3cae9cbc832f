/*
 * Searches and updates a tree of EsfSelectFilterVo filter options, where each node has a
 * dot-separated full key, a depth, optional sub-items and a default-select flag. Lookups walk the
 * tree depth-first, each node before its sub-items, and stop at the first match. getSelectList and
 * getSelectedFirstData read the flags. fillSelectedData, setAllSelect and setAllUnSelect write
 * them, changing only leaf nodes (nodes with no sub-items). Nodes are changed in place; the class
 * keeps no state.
 */
package com.prinonia.mobile.esfagent.utils;

import android.text.TextUtils;

import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;

import java.util.ArrayList;

/**
 * 二手房选择器工具类
 */
public class EsfSelectUtils {
    /**
     * lastIndexOf takes this literally, while getDefaultSelectFullKeySplit splits on the escaped
     * regex, because a bare dot in a regex matches any character.
     */
    public static final String SEPARATOR = ".";

    /**
     * 根据子key获取父key
     * key结构:  0 轻装修 02 清凉，key = 0.02
     * 获取父key，去掉最后一个点之后的字符 key = 0
     *
     * @param filterKey 子key
     * @return 父key，不含分隔符时返回原key
     */
    public static String getParentFullFilterKey(String filterKey) {
        // Examples: "0.02" gives "0", "1.0.3" gives "1.0", and "5" is returned as is. filterKey
        // must not be null.
        int indexSeparator = filterKey.lastIndexOf(SEPARATOR);
        if (indexSeparator < 0) return filterKey;
        return filterKey.substring(0, indexSeparator);
    }

    /**
     * 递归查找fullFilterKey匹配的数据
     */
    public static EsfSelectFilterVo getDataByFullFilterKey(ArrayList<EsfSelectFilterVo> dataList, String filterKey) {
        // Checks each item before its sub-items, and the first match in list order wins, so a
        // duplicated key resolves to the earliest node found.
        if (CollectionUtils.isEmpty(dataList) || TextUtils.isEmpty(filterKey)) return null;
        EsfSelectFilterVo resultData = null;
        for (int i = 0; i < dataList.size(); i++) {
            EsfSelectFilterVo vo = dataList.get(i);
            if (filterKey.equals(vo.getFullFilterKey())) {
                resultData = vo;
                break;
            } else if (!CollectionUtils.isEmpty(vo.getSubItems())) {
                resultData = getDataByFullFilterKey(vo.getSubItems(), filterKey);
                if (resultData != null) {
                    break;
                }
            }
        }
        return resultData;
    }

    /**
     * 在data及其子项中查找fullFilterKey匹配的数据
     */
    public static EsfSelectFilterVo getDataByFullFilterKey(EsfSelectFilterVo data, String filterKey) {
        if (data == null) return null;
        // data's own key must not be null here, unlike the list version, which calls equals on
        // filterKey.
        if (data.getFullFilterKey().equals(filterKey)) {
            return data;
        }
        if (!CollectionUtils.isEmpty(data.getSubItems())) {
            return getDataByFullFilterKey(data.getSubItems(), filterKey);
        }
        return null;

    }

    /**
     * 使用递归的方式获取全量默认选中项
     *
     * @param dataList 数据列表
     * @return 选中项列表，dataList为空时返回null
     */
    public static ArrayList<EsfSelectFilterVo> getSelectList(ArrayList<EsfSelectFilterVo> dataList) {
        // Collects in pre-order, so a selected parent comes before its selected children. The
        // recursive call is made only for non-empty sub-lists, so its null-for-empty result never
        // reaches addAll.
        if (CollectionUtils.isEmpty(dataList)) return null;
        ArrayList<EsfSelectFilterVo> returnList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            EsfSelectFilterVo esfSelectFilterVo = dataList.get(i);
            if (esfSelectFilterVo.isDefaultSelect()) {
                returnList.add(esfSelectFilterVo);
            }
            if (!CollectionUtils.isEmpty(esfSelectFilterVo.getSubItems())) {
                returnList.addAll(getSelectList(esfSelectFilterVo.getSubItems()));
            }
        }
        return returnList;
    }

    /**
     * Null is treated as a leaf.
     */
    public static boolean isNodeItem(EsfSelectFilterVo vo) {
        if (vo != null) {
            return CollectionUtils.isEmpty(vo.getSubItems());
        }
        return true;
    }

    /**
     * 使用递归的方式补全缺省数据
     *
     * @param allConfigs      全量数据
     * @param selectedDataArr 当前选中项
     */
    public static void fillSelectedData(ArrayList<EsfSelectFilterVo> allConfigs, ArrayList<EsfSelectFilterVo> selectedDataArr) {
        // For each selected key, walks the whole tree and flags the matching leaf; a matching node
        // that has sub-items is not flagged, and its children are searched instead. The break ends
        // only the current level after a match. Each nested call again loops over every selected
        // key. Flags are only set here, never cleared.
        if (allConfigs == null || selectedDataArr == null) return;
        if (!CollectionUtils.isEmpty(selectedDataArr)) {
            for (int i = 0; i < selectedDataArr.size(); i++) {
                EsfSelectFilterVo selectedData = selectedDataArr.get(i);
                for (int j = 0; j < allConfigs.size(); j++) {
                    EsfSelectFilterVo configData = allConfigs.get(j);
                    if (!TextUtils.isEmpty(selectedData.getFullFilterKey()) && selectedData.getFullFilterKey().equals(configData.getFullFilterKey()) && isNodeItem(configData)) {
                        configData.setDefaultSelect(true);
                        break;
                    }
                    if (!CollectionUtils.isEmpty(configData.getSubItems())) {
                        fillSelectedData(configData.getSubItems(), selectedDataArr);
                    }
                }
            }

        }
    }

    /**
     * 判断当前条目是否配置项的标题
     *
     * @param vo 条目
     * @return depth为1时为标题
     */
    public static boolean isTagTitle(EsfSelectFilterVo vo) {
        // Depth 1 marks a title row; vo must not be null.
        return (vo.getDepth() == 1);
    }

    /**
     * 获取第一个选中项的FullFilterKey split
     * 如fullFilterKey为：1.0 拆分为 ["1","0"]
     *
     * @param dataList 数据列表
     * @return 拆分结果，没有选中项时返回null
     */
    public static String[] getDefaultSelectFullKeySplit(ArrayList<EsfSelectFilterVo> dataList) {
        // Returns null when the list has items but none is selected. Returns an empty array when
        // the list is empty or the selected key is empty. Example: "1.0" gives ["1", "0"].
        if (!CollectionUtils.isEmpty(dataList)) {
            EsfSelectFilterVo firstData = getSelectedFirstData(dataList);
            if (firstData == null) return null;
            String fullFilterKey = firstData.getFullFilterKey();

            if (!TextUtils.isEmpty(fullFilterKey)) {
                return fullFilterKey.split("\\.");
            }
        }
        return new String[0];
    }

    /**
     * 获取当前dataList的层级
     *
     * @param dataList 数据列表
     * @return 第一项的depth，列表为空时返回0
     */
    public static int getDataListDepth(ArrayList<EsfSelectFilterVo> dataList) {
        // An empty list gives 0 here, while getCurrentLevel gives 1 for the same input.
        if (!CollectionUtils.isEmpty(dataList)) {
            return dataList.get(0).getDepth();
        }
        return 0;
    }

    /**
     * 判断当前list中是否包含多选配置项
     *
     * @param dataList 数据列表
     * @return 是否包含多选项
     */
    public static boolean isMultiSelectForThisLevel(ArrayList<EsfSelectFilterVo> dataList) {
        // Only this level's items are checked, not their sub-items.
        if (!CollectionUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isMultiple()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取一个列表中的depth
     *
     * @param dataList 数据列表
     * @return 第一项的depth，列表为空时返回1
     */
    public static int getCurrentLevel(ArrayList<EsfSelectFilterVo> dataList) {
        // Same as getDataListDepth, except that an empty list gives 1.
        if (!CollectionUtils.isEmpty(dataList)) {
            return dataList.get(0).getDepth();
        }
        return 1;
    }

    public static int getCurrentLevel(EsfSelectFilterVo vo) {
        if (vo != null) {
            return vo.getDepth();
        }
        return 1;
    }

    public static EsfSelectFilterVo getSelectedFirstData(ArrayList<EsfSelectFilterVo> dataList) {
        // A node at this level is returned if its default-select flag is set. A node found in a
        // sub-list is returned only if isSelected is also true; otherwise the search moves on to
        // the next sibling.
        if (!CollectionUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                EsfSelectFilterVo data = dataList.get(i);
                if (data.isDefaultSelect()) {
                    return data;
                }
                EsfSelectFilterVo result = getSelectedFirstData(data.getSubItems());
                if (result != null && result.isSelected()) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 将一个列表（多选）中的全部叶子项设为未选中
     *
     * @param list 数据列表
     */
    public static void setAllUnSelect(ArrayList<EsfSelectFilterVo> list) {
        // Clears the flag on leaves only; flags on parent nodes are left as they are.
        if (CollectionUtils.isEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            EsfSelectFilterVo vo = list.get(i);
            if (vo != null && isNodeItem(vo)) {
                vo.setDefaultSelect(false);
            }
            if (vo != null && !CollectionUtils.isEmpty(vo.getSubItems())) {
                setAllUnSelect(vo.getSubItems());
            }
        }
    }

    /**
     * Mirror of setAllUnSelect: sets the flag on every leaf and leaves parent nodes unchanged.
     */
    public static void setAllSelect(ArrayList<EsfSelectFilterVo> list) {
        if (CollectionUtils.isEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            EsfSelectFilterVo vo = list.get(i);
            if (vo != null && isNodeItem(vo)) {
                vo.setDefaultSelect(true);
            }
            if (vo != null && !CollectionUtils.isEmpty(vo.getSubItems())) {
                setAllSelect(vo.getSubItems());
            }
        }
    }

}
