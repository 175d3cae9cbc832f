/*
 * One ranking row holding icon, name, amount, rank, store, time, totals and an isMe flag.
 */
package com.quavanor.app.vo;

import android.text.TextUtils;

public class RankItemVo extends BaseVo {
    private static final long serialVersionUID = 1L;
    public String mIcon;
    public String mName;
    public int mAmount;
    public int mRank;
    public String mStoreName;
    public boolean isMe = false;
    public String time;
    public int total;    //	总次
    public int percent;	 //	完成比

    public RankItemVo() {}

    public RankItemVo(int rank, String name, String storeName) {
        this.mRank = rank;
        // TextUtils.isEmpty is true for null and for an empty string, so either case stores the
        // placeholder 暂无 as the name.
        if(TextUtils.isEmpty(name)){
    		name = "暂无";
    	}
        this.mName = name;
        this.mStoreName = storeName;
    }
}
