/*
 * Flattens trees of EsfSearchFilterVo into the string the web page reads. Every selected node with
 * a non-empty filter key is collected, values sharing a key are joined with commas, and the
 * key:value pairs are joined with "@". traverseAndDo walks each tree children-first and hands
 * every node to a SomethingCanDo callback.
 */
package com.prinonia.mobile.esfagent.utils.upload;

import android.text.TextUtils;

import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>文件描述：经理人端h5过滤器助手类<p>
 */

public class EsfFilterEntityHelper {

    private EsfFilterEntityHelper() {

    }

    /**
     * 将筛选框数据转成web可以识别的格式
     * @param filterEntities
     *              "showingTime:{key}@area:{key}@houseArea:{key}@buildingAge:{key}@houseLabel:3@houseType:1"
     * @return
     */
    public static String convertSelectedFilterToString(List<EsfSearchFilterVo> filterEntities){
        String result = "";

        if(filterEntities != null && !filterEntities.isEmpty()){
            // Keyed by filter key; being a HashMap, the order of pairs in the output is not fixed.
            final Map<String, String> params = new HashMap<>();
            for (EsfSearchFilterVo other : filterEntities){
                traverseAndDo(other, new SomethingCanDo() {
                    @Override
                    public void doSomething(EsfSearchFilterVo filterEntity) {
                        if(TextUtils.isEmpty(filterEntity.getFilterKey())) {
                            return;
                        }

                        if(filterEntity.isSelected()){
                            String preValue = null;
                            if(params.containsKey(filterEntity.getFilterKey())){
                                preValue = params.get(filterEntity.getFilterKey());
                            }

                            // A null value becomes an empty string, and since an empty earlier
                            // value is skipped below, "" followed by "5" yields just "5".
                            String currentValue = filterEntity.getFilterValue() != null ? String.valueOf(filterEntity.getFilterValue()) : "";
                            if(!TextUtils.isEmpty(preValue)){
                                // For example, selected area nodes 1 and 2 give area "1,2", and
                                // together with houseType 3 the result may be
                                // "area:1,2@houseType:3".
                                currentValue = preValue + "," + currentValue;
                            }
                            params.put(filterEntity.getFilterKey(), currentValue);
                        }

                    }
                });
            }

            if(!params.isEmpty()){
                Set<String> keys = params.keySet();
                for(String key : keys){
                    if(TextUtils.isEmpty(result)){
                        result = key + ":" + params.get(key);
                    } else {
                        result += "@" + key + ":" + params.get(key);
                    }
                }
            }
        }

        return result;
    }

    /**
     * 递归调用
     * @param filterEntity
     */
    public static void traverseAndDo(EsfSearchFilterVo filterEntity, SomethingCanDo scd){
        // A null node or a null callback ends this branch without doing anything.
        if(filterEntity == null || scd == null) return;

        if(filterEntity.getSubItems() != null && !filterEntity.getSubItems().isEmpty()){
            for(EsfSearchFilterVo filter : filterEntity.getSubItems()){
                traverseAndDo(filter, scd);
            }
        }

        // The node itself is handled after all its children, so child values come before the
        // parent's under a shared key.
        scd.doSomething(filterEntity);
    }


    public interface SomethingCanDo{
        void doSomething(EsfSearchFilterVo filterEntity);
    }


}
