/*
 * Describes one filter title: the SelectItem it shows, a bottom type, min and max hints with a
 * util string, and a numeric range that defaults to -1 up to Integer.MAX_VALUE. It also holds the
 * TextView that displays it and first- and second-level titles and results.
 */
package com.quavanor.house.tools.base.entity;

import android.widget.TextView;

import java.util.List;

public class TitleItem {
    public SelectItem data;
    public int bottomType = 0;// 所属类型
    public String minHint = "最小";
    public String maxHint = "最大";
    public String util = "";
    public int min = -1;
    public int max = Integer.MAX_VALUE;
    public TextView tv_title_content;

    public TitleItem(int bottomType, String minHint, String maxHint, String util, SelectItem data) {
        this.data = data;
        this.bottomType = bottomType;
        this.maxHint = maxHint;
        this.minHint = minHint;
        this.util = util;
    }

    public List<String> firstselectTitle;
    public List<String> secondselectTitle;

    public List<Integer> firstLevelResult;
    public List<Integer> secondLevelResult;

    public TitleItem(SelectItem data) {
        this.data = data;
    }

    /**
     * Two titles are equal when their bottomType matches and both refer to the very same
     * SelectItem instance, not merely an equal one.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TitleItem)) {
            return false;
        }
        TitleItem title = (TitleItem) o;
        return (title.bottomType == bottomType && title.data == data);
    }

}
