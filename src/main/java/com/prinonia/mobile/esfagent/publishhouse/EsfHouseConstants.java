/*
 * Holds the fixed Chinese text labels for second-hand house listing attributes as public string
 * constants, such as orientation, certificate age, property term, decoration, features, sole-home
 * status, room layout, usage and house type. Each set of related labels is also gathered into an
 * array that fixes the order of its options. The arrays are built from the single constants, so
 * changing a constant's text changes its array entry too. The class keeps no other state and needs
 * no call order.
 */
package com.prinonia.mobile.esfagent.publishhouse;

/**
 * 二手房：
 * 房源属性常量
 */
public class EsfHouseConstants {

    /**
     * 方向常量
     */
    public static final String EAST = "东";
    public static final String SOUTH = "南";
    public static final String WEST = "西";
    public static final String NORTH = "北";
    public static final String SE = "东南";
    public static final String NE = "东北";
    public static final String SW = "西南";
    public static final String NW = "西北";
    public static final String NORTH_SOUTH = "南北";
    public static final String EAST_WEST = "东西";
    /**
     * Ten entries: the four single directions first, then the four diagonals, then the two
     * through-facing pairs, so index 0 is EAST and index 9 is EAST_WEST.
     */
    public static final String[] ORIENTATION_GROUP = {EAST, SOUTH, WEST, NORTH, SE, NE, SW, NW, NORTH_SOUTH, EAST_WEST};

    /**
     * 产证常量
     */
    public static final String LESS_THAN_2_YEARS = "不满两年";
    public static final String MORE_THAN_2_YEARS = "满两年";
    public static final String MORE_THAN_5_YEARS = "满五年";
    /**
     * Three entries ordered by how long the certificate has been held, shortest first.
     */
    public static final String[] CHAN_ZHENG_GROUP = {LESS_THAN_2_YEARS, MORE_THAN_2_YEARS, MORE_THAN_5_YEARS};

    /**
     * 产权年限常量
     */
    public static final String YEAR_70 = "70年";
    public static final String YEAR_65 = "65年";
    public static final String YEAR_50 = "50年";
    public static final String YEAR_40 = "40年";
    /**
     * Four entries ordered from the longest term to the shortest, so index 0 is 70 years and index
     * 3 is 40 years.
     */
    public static final String[] CHAN_QUAN_GROUP = {YEAR_70, YEAR_65, YEAR_50, YEAR_40};

    /**
     * 装修常量
     */
    public static final String NO_DECORATION = "毛坯";
    public static final String NORMAL_DECORATION = "普通装修";
    public static final String FINE_DECORATION = "精装修";
    /**
     * Three entries ordered from bare shell to fine decoration.
     */
    public static final String[] DECORATION_GROUP = {NO_DECORATION, NORMAL_DECORATION, FINE_DECORATION};


    /**
     * 特征常量
     */
    public static final String FACE_NORTH_SOUTH = "南北通透";
    public static final String HAVE_CAR_PARK = "有车位";
    public static final String HAVE_ELEVATOR = "有电梯";
    public static final String NO_LOAN = "无贷款";
    public static final String HAVE_HEATING = "有暖气";
    /**
     * Five feature labels. The array order follows the constant order above.
     */
    public static final String[] FEATURE_GROUP = {FACE_NORTH_SOUTH, HAVE_CAR_PARK, HAVE_ELEVATOR, NO_LOAN, HAVE_HEATING};

    /**
     * 唯一住房常量
     */
    public static final String ONLY_ESTATE = "唯一住房";
    public static final String NOT_ONLY_ESTATE = "不唯一";
    /**
     * A two-entry pair: index 0 is the sole-home label and index 1 is its opposite.
     */
    public static final String[] ONLY_ESTATE_GROUP = {ONLY_ESTATE, NOT_ONLY_ESTATE};


    /**
     * 房屋结构常量
     */
    public static final String ROOM_1 = "1室";
    public static final String ROOM_2 = "2室";
    public static final String ROOM_3 = "3室";
    public static final String ROOM_4 = "4室";
    public static final String ROOM_5 = "5室";
    public static final String ROOM_6 = "6室";
    public static final String ROOM_7 = "7室";
    /**
     * Bedrooms run from 1 to 7 with no zero option, so index i holds i+1 rooms; for example, index
     * 2 is "3室".
     */
    public static final String[] SHI_GROUP = {ROOM_1, ROOM_2, ROOM_3, ROOM_4, ROOM_5, ROOM_6, ROOM_7};

    public static final String TING_0 = "0厅";
    public static final String TING_1 = "1厅";
    public static final String TING_2 = "2厅";
    public static final String TING_3 = "3厅";
    public static final String TING_4 = "4厅";
    public static final String TING_5 = "5厅";
    /**
     * Living rooms start at zero, so the index equals the count from 0 to 5; for example, index 2
     * is "2厅".
     */
    public static final String[] TING_GROUP = {TING_0, TING_1, TING_2, TING_3, TING_4, TING_5};

    public static final String WEI_0 = "0卫";
    public static final String WEI_1 = "1卫";
    public static final String WEI_2 = "2卫";
    public static final String WEI_3 = "3卫";
    public static final String WEI_4 = "4卫";
    public static final String WEI_5 = "5卫";
    /**
     * Bathrooms also start at zero, so index 3 is "3卫" and the range is 0 to 5.
     */
    public static final String[] WEI_GROUP = {WEI_0, WEI_1, WEI_2, WEI_3, WEI_4, WEI_5};

    /**
     * 房屋用途常量
     */
    public static final String HOUSE_USAGE_1 = "住宅";
    public static final String HOUSE_USAGE_2 = "商办";
    public static final String HOUSE_USAGE_3 = "别墅";
    public static final String HOUSE_USAGE_4 = "花园洋房";
    public static final String HOUSE_USAGE_5 = "办公楼";
    public static final String HOUSE_USAGE_6 = "商铺";
    public static final String HOUSE_USAGE_7 = "厂房";
    public static final String HOUSE_USAGE_8 = "新里";
    public static final String HOUSE_USAGE_9 = "车位";

    /**
     * Nine usage labels. HOUSE_USAGE_3 has the same text as HOUSE_TYPE_4, so a label alone does
     * not show which group it came from.
     */
    public static final String[] HOUSE_USAGE_GROUP = {HOUSE_USAGE_1, HOUSE_USAGE_2, HOUSE_USAGE_3,
            HOUSE_USAGE_4, HOUSE_USAGE_5, HOUSE_USAGE_6,
            HOUSE_USAGE_7, HOUSE_USAGE_8, HOUSE_USAGE_9};

    /**
     * 房屋类型常量
     */
    public static final String HOUSE_TYPE_1 = "普通住宅";
    public static final String HOUSE_TYPE_2 = "高档住宅";
    public static final String HOUSE_TYPE_3 = "公寓式住宅";
    public static final String HOUSE_TYPE_4 = "别墅";
    public static final String HOUSE_TYPE_5 = "小产权房";
    public static final String HOUSE_TYPE_6 = "平层";
    public static final String HOUSE_TYPE_7 = "复式";
    public static final String HOUSE_TYPE_8 = "挑高";
    public static final String HOUSE_TYPE_9 = "跃层";
    public static final String HOUSE_TYPE_10 = "错层";
    public static final String HOUSE_TYPE_11 = "联排别墅";
    public static final String HOUSE_TYPE_12 = "独栋别墅";
    public static final String HOUSE_TYPE_13 = "双排别墅";
    public static final String HOUSE_TYPE_14 = "叠加别墅";
    /**
     * Fourteen entries in the same order as the numeric suffixes, from HOUSE_TYPE_1 to
     * HOUSE_TYPE_14.
     */
    public static final String[] HOUSE_TYPE_GROUP = {HOUSE_TYPE_1, HOUSE_TYPE_2, HOUSE_TYPE_3, HOUSE_TYPE_4,
            HOUSE_TYPE_5, HOUSE_TYPE_6, HOUSE_TYPE_7,
            HOUSE_TYPE_8, HOUSE_TYPE_9, HOUSE_TYPE_10,
            HOUSE_TYPE_11, HOUSE_TYPE_12, HOUSE_TYPE_13, HOUSE_TYPE_14};

}
