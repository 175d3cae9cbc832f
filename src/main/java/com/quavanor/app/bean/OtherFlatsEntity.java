/*
 * Holds one flat listing as public fields: area and layout are display strings, price and counts
 * are ints, and tags are a list of strings.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class OtherFlatsEntity implements Serializable{

    /**
     * flatArea : 44.77㎡
     * flatId : 5
     * flatName : C2
     * flatPrice : 1177900
     * flatSourceNumber : 20
     * flatType : 1室2厅1卫
     * sourceNumberStatus : 1
     * tagList : ["税费0","有电梯","送全装"]
     */

    public String cover;
    public String flatArea;
    public int flatId;
    public String flatName;
    /**
     * Stored as an int, so a value such as the sample 1177900 fits, but nothing above
     * Integer.MAX_VALUE can be held.
     */
    public int flatPrice;
    public int flatSourceNumber;
    public String flatType;
    public int sourceNumberStatus;
    public List<String> tagList;
}
