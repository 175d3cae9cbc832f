/*
 * Builds the filter option groups for a customer list and turns the user's picks into request
 * values. getCustomerSelectOptions returns three groups in a fixed order: two status groups that
 * both use the key "statusList" (codes 10–12 and 20–22), and a "source" group. getSelectMap joins
 * each key's picked values with commas and drops keys whose result is exactly "0". getSelectNum
 * counts values that are not "0", for example to show how many filters are active. Every member is
 * static, and the private constructor stops the class from being instantiated.
 */
package com.quavanor.rent.widget.selectview;

import com.quavanor.rent.pop.selectview.SelectOption;
import com.quavanor.rent.pop.selectview.SelectTagItem;
import com.quavanor.rent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectMorwDataUtil {

    /**
     * The "unlimited" value of the first status group lists every specific code of that group, so
     * choosing it filters by all of them rather than by none.
     */
    public static final String ALL_RECORD = "10,11,12";
    /**
     * Same pattern for the second status group: every specific code of that group, joined with
     * commas.
     */
    public static final String ALL_GUIDE = "20,21,22";


    private SelectMorwDataUtil() {
        super();
    }


    public static List<SelectOption> getCustomerSelectOptions() {
        List<SelectOption> selectOptionList = new ArrayList<>();
        SelectOption record = new SelectOption();
        record.setKey("statusList");
        record.setTitle("报备");
        List<SelectTagItem> recordChildList = new ArrayList<>();
        recordChildList.add(new SelectTagItem("不限",ALL_RECORD));
        recordChildList.add(new SelectTagItem("未处理", "10"));
        recordChildList.add(new SelectTagItem("已接收", "11"));
        recordChildList.add(new SelectTagItem("已拒收", "12"));

        record.setItems(recordChildList);

        SelectOption guide = new SelectOption();
        // Both status groups use the same key as the first group. A map keyed by option key can
        // therefore hold only one of the two groups at a time.
        guide.setKey("statusList");
        guide.setTitle("带看");
        List<SelectTagItem> guideChildList = new ArrayList<>();
        guideChildList.add(new SelectTagItem("不限",ALL_GUIDE));
        guideChildList.add(new SelectTagItem("未处理", "20"));
        guideChildList.add(new SelectTagItem("带看确认", "21"));
        guideChildList.add(new SelectTagItem("带看拒绝", "22"));

        guide.setItems(guideChildList);

        SelectOption source = new SelectOption();
        source.setKey("source");
        source.setTitle("渠道来源");
        List<SelectTagItem> sourceChildList = new ArrayList<>();
        // The source group's "unlimited" value is "0". getSelectMap drops it and getSelectNum does
        // not count it.
        sourceChildList.add(new SelectTagItem("不限",  "0"));
        sourceChildList.add(new SelectTagItem("经纪人",  "1"));
        sourceChildList.add(new SelectTagItem("C端自营",  "2"));
        source.setItems(sourceChildList);

        selectOptionList.add(record);
        selectOptionList.add(guide);
        selectOptionList.add(source);


        return selectOptionList;
    }

    /**
     * Keys whose list fails CollectionUtils.isNotEmpty are left out of the result. For example,
     * ["10","11"] becomes "10,11", while ["0"] joins to "0" and is dropped. A mixed list such as
     * ["0","1"] is kept as "0,1".
     */
    public static HashMap<String, String> getSelectMap(Map<String, List<String>> selectedData) {
        HashMap<String, String> selectVoList = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : selectedData.entrySet()) {
            List<String> str = entry.getValue();
            String joined = "";
            if (CollectionUtils.isNotEmpty(str)) {
                StringBuilder builder = new StringBuilder();
                for (String s : str) {
                    builder.append(s);
                    builder.append(",");
                }
                // Removes the trailing comma. The list is non-empty here, so at least one comma
                // was appended.
                builder.deleteCharAt(builder.length() - 1);
                joined = builder.toString();
                if(!"0".equals(joined)){
                    selectVoList.put(entry.getKey(), joined);
                }
            }
        }
        return selectVoList;
    }

    /**
     * A null map gives 0. A null value counts, because "0".equals(null) is false. Example:
     * {"source":"0","statusList":"10,11"} returns 1.
     */
    public static int getSelectNum(Map<String, String> map) {
        int ensureNum = 0;
        if (map != null) {
            Iterator<String> iterator1 = map.values().iterator();
            while (iterator1.hasNext()) {
                String tempStr = iterator1.next();
                if (!"0".equals(tempStr)) {
                    ensureNum++;
                }
            }
        }
        return ensureNum;
    }

}
