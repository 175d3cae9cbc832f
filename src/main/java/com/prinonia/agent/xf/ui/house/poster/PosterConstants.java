/*
 * Holds the fixed lookup tables for the poster templates as parallel arrays of ten entries each,
 * so one template index picks a name, a layout, a preview drawable, a single background value and
 * a row of four background choices. The rows of the two-dimensional tables line up by position, so
 * a template index together with a choice index from 0 to 3 reads a matching label, colour value
 * and background value from each. Indexes outside 0 to 9, or 0 to 3 within a row, throw
 * ArrayIndexOutOfBoundsException.
 */
package com.prinonia.agent.xf.ui.house.poster;

import com.prinonia.agent.xf.R;

public class PosterConstants {

    /**
     * Display names of the templates; position n here matches position n in every other table in
     * this class.
     */
    public static final String[] TEMPLATE_GROUP = {"特惠新盘", "户型加推", "强烈推荐", "刚需热门", "主力户型", "精装现房", "今日特卖", "优质房源", "今日笋盘", "盛大开盘"};

    public static final int IMAGE_LIANZI = R.drawable.bg_shengdakaipan_lianzi;

    /**
     * Layout resource inflated for each template, in the same order as the names above.
     */
    public static final int[] TEMPLATE_LAYOUT_GROUP = {R.layout.poster_tehuixinpan_layout,
            R.layout.poster_huxinjiatui_layout, R.layout.poster_qianglietuijian_layout,
            R.layout.poster_gangxuremen_layout, R.layout.poster_zhulihuxing_layout,
            R.layout.poster_jingzhuangxianfang, R.layout.poster_jinritemai_layout,
            R.layout.poster_youzhifangyuan_layout, R.layout.poster_jinrisunpan_layout,
            R.layout.poster_shengdakaipan_layout};

    public static final int[] TEMPLATE_PREVIEW_GROUP = {R.drawable.bg_tehuixinpan, R.drawable.bg_huxinjiatui,
            R.drawable.bg_qianglietuijian, R.drawable.bg_gangxuremen, R.drawable.bg_zhulihuxin,
            R.drawable.bg_jingzhuangxianpan, R.drawable.bg_jinritemai, R.drawable.bg_youzhifangyuan,
            R.drawable.bg_jinrisunpan, R.drawable.bg_shengdakaipan};

    /**
     * Four labels per template for its background choices; the last five templates repeat the same
     * label in all four slots.
     */
    public static final String[][] BACKGROUND_TEXT_GROUP = {{"深棕", "藏蓝", "暗红", "黄棕"},
            {"纯白", "亮黄", "浅蓝", "淡粉"}, {"纯白", "亮黄", "浅蓝", "淡粉"},
            {"藏蓝", "暗紫", "砖红", "靛蓝"}, {"紫红", "湖蓝", "玫红", "草绿"},
            {"默认", "默认", "默认", "默认"}, {"默认", "默认", "默认", "默认"},
            {"默认", "默认", "默认", "默认"}, {"默认", "默认", "默认", "默认"},
            {"默认", "默认", "默认", "默认"}};

    /**
     * Int values per template and choice, in the same 10 by 4 shape as the labels. As a Java int,
     * -1 equals 0xffffffff, so the second and third rows begin with the same value that fills the
     * last five rows.
     */
    public static final int[][] BACKGROUND_GROUP = {{-12504278, -15917744, -9763551, -8887547},
            {-1, -394537, -2627846, -6419},
            {-1, -394537, -2627846, -6419},
            {-16375205, -12969609, -6224889, -16742977},
            {-8454049, -16748333, -3931552, -16747520},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff}
    };

    /**
     * One background value per template, mixing drawable resource ids with the raw int 0xffffffff
     * at positions 1 and 5, so a reader of this array has to tell the two kinds apart.
     */
    public static final int[] BACKGROUND_RESOURCE = {R.drawable.bg_tehuixinpan_dark, 0xffffffff, R.drawable.bg_qianglietuijian_white,
            R.drawable.bg_gangxuremen_darkblue, R.drawable.bg_zhulihuxin_purple, 0xffffffff, R.drawable.bg_jinritemai_1,
            R.drawable.bg_youzhifangyuan_1, R.drawable.bg_jinrisunpan2, R.drawable.bg_shengdakaipan_1};

    /**
     * Per-choice background values in the 10 by 4 shape: drawable ids for templates 0, 3 and 4,
     * and plain ints for the other rows, where rows 1 and 2 repeat the second and third rows of
     * BACKGROUND_GROUP.
     */
    public static final int[][] BACKGROUND_RESOURCE_GROUP = {{R.drawable.bg_tehuixinpan_dark, R.drawable.bg_tehuixinpan_blue,
            R.drawable.bg_tehuixinpan_red, R.drawable.bg_tehuixinpan_yellow},
            {-1, -394537, -2627846, -6419},
            {-1, -394537, -2627846, -6419},
            {R.drawable.bg_gangxuremen_darkblue, R.drawable.bg_gangxuremen_purple, R.drawable.bg_gangxuremen_red,
             R.drawable.bg_gangxuremen_blue},
            {R.drawable.bg_zhulihuxin_purple, R.drawable.bg_zhulihuxin_blue, R.drawable.bg_zhulihuxin_red,
             R.drawable.bg_zhulihuxin_green},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff}
    };

}
