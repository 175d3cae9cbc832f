/*
 * Parallel lookup tables for the ten poster templates, where each outer index stands for one
 * template in the order of templateNames. Each template has a layout, a background, four colour
 * choices with a name each, a background per colour choice, and one style background. Entries
 * written as hex literals such as 0xffffffff are ARGB colour values, while R.drawable entries are
 * resource ids, so code reading a slot has to know which kind that template holds. Adding a
 * template means adding an entry at the same index in every table.
 */
package com.quavanor.app.fddmvp.activity.poster;

import com.quavanor.mobile.agent.R;

public class PosterConstants {
    /**
     * Drawable resource id not tied to any one template index.
     */
    public static final int defaultBackground = R.drawable.bg_shengdakaipan_lianzi;

    /**
     * Layout resource for each template; index 5 is the only name without the _layout suffix.
     */
    public static final int[] layoutIds = {
        R.layout.poster_tehuixinpan_layout,
        R.layout.poster_huxinjiatui_layout,
        R.layout.poster_qianglietuijian_layout,
        R.layout.poster_gangxuremen_layout,
        R.layout.poster_zhulihuxing_layout,
        R.layout.poster_jingzhuangxianfang,
        R.layout.poster_jinritemai_layout,
        R.layout.poster_youzhifangyuan_layout,
        R.layout.poster_jinrisunpan_layout,
        R.layout.poster_shengdakaipan_layout
    };

    /**
     * Base background drawable for each template, in the same order as layoutIds.
     */
    public static final int[] backgroundIds = {
        R.drawable.bg_tehuixinpan,
        R.drawable.bg_huxinjiatui,
        R.drawable.bg_qianglietuijian,
        R.drawable.bg_gangxuremen,
        R.drawable.bg_zhulihuxin,
        R.drawable.bg_jingzhuangxianpan,
        R.drawable.bg_jinritemai,
        R.drawable.bg_youzhifangyuan,
        R.drawable.bg_jinrisunpan,
        R.drawable.bg_shengdakaipan
    };

    /**
     * Four ARGB colours per template; the inner index is the colour choice, e.g. colorGroups[3][2]
     * is 0xffA10407 and is labelled by colorNames[3][2].
     */
    public static final int[][] colorGroups = {
        //特惠新盘
        {0xff41332A, 0xff0D1D50, 0xff6B0521, 0xff786305},
        //户型加推
        {0xffffffff, 0xfff9fad7, 0xffd7e6fa, 0xffffe6ed},
        //强烈推荐
        {0xffffffff, 0xfff9fad7, 0xffd7e6fa, 0xffffe6ed},
        //刚需热门
        {0xff06225B, 0xff3A1977, 0xffA10407, 0xff0085BF},
        //主力户型
        {0xff7F005F, 0xff0070D3, 0xffC40260, 0xff007400},
        //精装现房
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
        //今日特卖
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
        //优质房源
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
        //今日笋盘
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
        //盛大开盘
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff}
    };
    /**
     * Display labels with the same 10 by 4 shape as colorGroups, so both are read with the same
     * two indexes.
     */
    public static final String[][] colorNames = {

        //特惠新盘1
        {"深棕", "藏蓝", "暗红", "黄棕"},
        //户型加推2
        {"纯白", "亮黄", "浅蓝", "淡粉"},
        //强烈推荐
        {"纯白", "亮黄", "浅蓝", "淡粉"},
        //刚需热门4
        {"藏蓝", "暗紫", "砖红", "靛蓝"},
        //主力户型5
        {"紫红", "湖蓝", "玫红", "草绿"},
        //精装现房
        {"默认", "默认", "默认", "默认"},
        //今日特卖
        {"默认", "默认", "默认", "默认"},
        //优质房源
        {"默认", "默认", "默认", "默认"},
        //今日笋盘
        {"默认", "默认", "默认", "默认"},
        //盛大开盘10
        {"默认", "默认", "默认", "默认"}
    };
    /**
     * Same 10 by 4 shape, but only templates 0, 3 and 4 hold drawable ids; the other rows hold
     * ARGB values, with rows 1 and 2 equal to their colorGroups rows.
     */
    public static final int[][] colorGroupDrawables = {
        //特惠新盘
        {R.drawable.bg_tehuixinpan_dark, R.drawable.bg_tehuixinpan_blue, R.drawable.bg_tehuixinpan_red, R.drawable.bg_tehuixinpan_yellow},
        //户型加推
        {0xffffffff, 0xfff9fad7, 0xffd7e6fa, 0xffffe6ed},
        //强烈推荐
        {0xffffffff, 0xfff9fad7, 0xffd7e6fa, 0xffffe6ed},
        //刚需热门
        {R.drawable.bg_gangxuremen_darkblue, R.drawable.bg_gangxuremen_purple, R.drawable.bg_gangxuremen_red, R.drawable.bg_gangxuremen_blue},
        //主力户型
        {R.drawable.bg_zhulihuxin_purple, R.drawable.bg_zhulihuxin_blue, R.drawable.bg_zhulihuxin_red, R.drawable.bg_zhulihuxin_green},
        //精装现房
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
        //今日特卖
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
        //优质房源
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
        //今日笋盘
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
        //盛大开盘
        {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff}
    };
    /**
     * One entry per template; indexes 1 and 5 are the ARGB value 0xffffffff instead of a drawable
     * id.
     */
    public static final int[] styleBackgrounds = {
        R.drawable.bg_tehuixinpan_dark,
        0xffffffff,
        R.drawable.bg_qianglietuijian_white,
        R.drawable.bg_gangxuremen_darkblue,
        R.drawable.bg_zhulihuxin_purple,
        0xffffffff,
        R.drawable.bg_jinritemai_1,
        R.drawable.bg_youzhifangyuan_1,
        R.drawable.bg_jinrisunpan2,
        R.drawable.bg_shengdakaipan_1
    };

    /**
     * Ten display names whose order fixes the meaning of every outer index in the tables above.
     */
    public static final String[] templateNames = {
        "特惠新盘", "户型加推", "强烈推荐", "刚需热门", "主力户型", "精装现房", "今日特卖", "优质房源", "今日笋盘", "盛大开盘"
    };
}
