/*
 * Serializable model of one step in a progress bar: its index, whether it is done, and its label
 * text.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class BarStatus implements Serializable{
    /** 
    * @Description: 状态下标
    */
    public int index ;

    /** 
    * @Description: 是否完成
    */
    public boolean isDone;

    /** 
    * @Description: 状态显示文字
    */
    public String item;

    public String desc;
    
    
}
