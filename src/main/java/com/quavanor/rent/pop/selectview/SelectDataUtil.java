/*
 * Builds the fixed filter groups for the customer and order screens, and turns a chosen
 * key-to-values map into comma-joined strings and a count. Each SelectOption pairs a request key
 * with a title and a list of SelectTagItem title/value pairs. The option lists feed
 * SelectMorePopupWindow, whose confirm step returns a key-to-values map. getSelectMap flattens
 * that map, and getSelectNum counts its entries. The value "0" stands for "no filter" in all three
 * places, so such entries are dropped or not counted.
 */
package com.quavanor.rent.pop.selectview;

import com.quavanor.rent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SelectDataUtil {

    /**
     * Comma-joined record status codes 10 to 12, used as the value of the first record item so
     * choosing it covers every record status in one value.
     */
    public static final String ALL_RECORD = "10,11,12" ;
    public static final String ALL_GUIDE = "20,21,22" ;

    private SelectDataUtil() { }


    /**
     * Builds a new list on each call. The record and guide groups share the key "statusList", so
     * the popup's confirm step merges both groups' values into one list under that key, skipping
     * duplicates.
     */
    public static List<SelectOption> getCustomerSelectOptions(){
        List<SelectOption> options = new ArrayList<SelectOption>();
        SelectOption recordOption = new SelectOption();
        recordOption.setKey("statusList");
        recordOption.setTitle("报备");
        List<SelectTagItem> recordItems = new ArrayList<SelectTagItem>();
        recordItems.add(new SelectTagItem("不限", SelectDataUtil.ALL_RECORD));
        recordItems.add(new SelectTagItem("未处理", "10"));
        recordItems.add(new SelectTagItem("已接收", "11"));
        recordItems.add(new SelectTagItem("已拒收", "12"));
        recordOption.setItems(recordItems);

        SelectOption guideOption = new SelectOption();
        guideOption.setKey("statusList");
        guideOption.setTitle("带看");
        List<SelectTagItem> guideItems = new ArrayList<SelectTagItem>();
        guideItems.add(new SelectTagItem("不限", SelectDataUtil.ALL_GUIDE));
        guideItems.add(new SelectTagItem("未处理", "20"));
        guideItems.add(new SelectTagItem("带看确认", "21"));
        guideItems.add(new SelectTagItem("带看拒绝", "22"));
        guideOption.setItems(guideItems);

        SelectOption sourceOption = new SelectOption();
        sourceOption.setKey("source");
        sourceOption.setTitle("渠道来源");
        List<SelectTagItem> sourceItems = new ArrayList<SelectTagItem>();
        // Value "0" marks "no filter". getSelectMap and getSelectNum drop it, and so does the
        // popup's confirm step.
        sourceItems.add(new SelectTagItem("不限", "0"));
        sourceItems.add(new SelectTagItem("经纪人", "1"));
        sourceItems.add(new SelectTagItem("C端自营", "2"));
        sourceOption.setItems(sourceItems);

        options.add(recordOption);
        options.add(guideOption);
        options.add(sourceOption);
        return options;
    }


    /**
     * Joins each non-empty value list with commas, e.g. {statusList:["10","11"]} gives
     * {statusList:"10,11"}. Null or empty lists are skipped, and a list joining to exactly "0" is
     * left out, while ["0","1"] becomes "0,1" and is kept. The options map itself must not be
     * null.
     */
    public static HashMap<String,String> getSelectMap(Map<String, List<String>> options){
        HashMap<String,String> selectOptions = new HashMap<>();
        Iterator<Entry<String,List<String>>> it = options.entrySet().iterator(); 
        while (it.hasNext()) { 
            Entry<String,List<String>> entry = it.next(); 
            List<String> value = entry.getValue();
            if(CollectionUtils.isNotEmpty(value)){
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : value) {
                    stringBuilder.append(s).append(",");
                }
                // Removes the trailing comma. The list is non-empty here, so at least one comma
                // was appended and length-1 is a valid index.
                stringBuilder.deleteCharAt(stringBuilder.length()-1);
                if (!"0".equals(stringBuilder.toString())){
                    selectOptions.put(entry.getKey(), stringBuilder.toString());
                }


            }
        }
        return selectOptions;
    }

    /**
     * Counts values other than "0", so {statusList:"10,11", source:"0"} gives 1. A null map gives
     * 0.
     */
    public static int getSelectNum(Map<String,String> selectOptions){
        int selectNum = 0;
        if (selectOptions != null) {
            for (String s : selectOptions.values()) {
                if (!"0".equals(s)){
                    selectNum ++;
                }
            }
        }
        return selectNum;
    }

    /**
     * 订单筛选条件
     */
    public static List<SelectOption> getOrderSelectOptions(){
        // Groups are built in a different order from the one used to add them; the list order at
        // the end decides display order.
        List<SelectOption> options = new ArrayList<SelectOption>();
        SelectOption dealOption = new SelectOption();
        dealOption.setKey("dealStatus");
        dealOption.setTitle("成交");
        List<SelectTagItem> dealItems = new ArrayList<SelectTagItem>();
        dealItems.add(new SelectTagItem("不限", "0"));
        dealItems.add(new SelectTagItem("认筹", "1"));
        dealItems.add(new SelectTagItem("认购", "2"));
        dealItems.add(new SelectTagItem("签约", "3"));
        dealOption.setItems(dealItems);

            // Unlike the customer source group, this channel group has a fourth item with value
            // "3".
            SelectOption channelOption = new SelectOption();
            channelOption.setKey("channel");
            channelOption.setTitle("渠道来源");
            List<SelectTagItem> channelItems = new ArrayList<SelectTagItem>();
            channelItems.add(new SelectTagItem("不限", "0"));
            channelItems.add(new SelectTagItem("经纪人", "1"));
            channelItems.add(new SelectTagItem("C端自营", "2"));
            channelItems.add(new SelectTagItem("其他", "3"));
            channelOption.setItems(channelItems);


        SelectOption customerMoneyOption = new SelectOption();
        customerMoneyOption.setKey("collectionCustStatus");
        customerMoneyOption.setTitle("客户款");
        List<SelectTagItem> customerMoneyItems = new ArrayList<SelectTagItem>();
        customerMoneyItems.add(new SelectTagItem("不限", "0"));
        customerMoneyItems.add(new SelectTagItem("已收全部", "1"));
        customerMoneyItems.add(new SelectTagItem("已收部分", "2"));
        customerMoneyItems.add(new SelectTagItem("未收款", "3"));
        customerMoneyOption.setItems(customerMoneyItems);

        SelectOption devMoneyOption = new SelectOption();
        devMoneyOption.setKey("collectionDevStatus");
        devMoneyOption.setTitle("开发商款");
        List<SelectTagItem> devMoneyItems = new ArrayList<SelectTagItem>();
        devMoneyItems.add(new SelectTagItem("不限", "0"));
        devMoneyItems.add(new SelectTagItem("已收全部", "1"));
        devMoneyItems.add(new SelectTagItem("已收部分", "2"));
        devMoneyItems.add(new SelectTagItem("未收款", "3"));
        devMoneyOption.setItems(devMoneyItems);

        // The channel group is added last, after both payment groups.
        options.add(dealOption);
        options.add(customerMoneyOption);
        options.add(devMoneyOption);
        options.add(channelOption);

        return options;

    }


}
