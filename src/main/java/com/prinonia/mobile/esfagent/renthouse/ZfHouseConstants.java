/*
 * Holds the integer codes and display strings used for rental listings. These cover rent type,
 * payment mode, reasons a unit is not rented, house type, decoration level and orientation. All
 * members are static final, so they are read directly and never change.
 */
package com.prinonia.mobile.esfagent.renthouse;

public class ZfHouseConstants {

    /**
     * Code 1 pairs with RENT_WHOLE_STR and code 2 pairs with RENT_SHARED_STR, matching the labels
     * beside them.
     */
    public static final int TYPE_RENTAL_HOUSE_WHOLE = 1;    //整租
    public static final int TYPE_RENTAL_HOUSE_SHARED = 2;   //合租

    /**
     * The array order differs from the PAY_MODE numbering, so index i is not PAY_MODE_(i+1). For
     * example, PAYMODE_GROUP[4] is "面议", which is PAY_MODE_9, and PAYMODE_GROUP[5] is "押二付一",
     * which is PAY_MODE_5. An index into this array cannot be turned into a PAY_MODE constant by
     * adding one.
     */
    public static final String[] PAYMODE_GROUP = {"押一付一","押一付三","半年付","年付","面议","押二付一","押三付一","押二付三","押三付三","押一付二","押二付二","押三付二"};
    public static final String RENT_SHARED_STR = "合租";
    public static final String RENT_WHOLE_STR = "整租";
    public static final String RENT_ROOM_TYPE_GEDUAN = "隔断";
    public static final String RENT_ROOM_TYPE_MASTER = "主卧";
    public static final String RENT_ROOM_TYPE_SECOND = "次卧";

    /**
     * A dash string with a space in the middle, kept for spots where a value is not known.
     */
    public static final String UNKNOW = "- -";
    public static final String NOT_RENT_REASON1 = "打算出售";
    public static final String NOT_RENT_REASON2 = "房已售";
    public static final String NOT_RENT_REASON3 = "暂时不想租";
    public static final String NOT_RENT_REASON4 = "联系不到业主";
    public static final String NOT_RENT_REASON5 = "房源虚假";
    public static final String NOT_RENT_REASON6 = "其他";

    public static final String PAY_MODE_1 = "押一付一";
    public static final String PAY_MODE_2 = "押一付三";
    public static final String PAY_MODE_3 = "半年付";
    public static final String PAY_MODE_4 = "年付";
    public static final String PAY_MODE_5 = "押二付一";
    public static final String PAY_MODE_6 = "押三付一";
    public static final String PAY_MODE_7 = "押二付三";
    public static final String PAY_MODE_8 = "押三付三";
    public static final String PAY_MODE_9 = "面议";
    public static final String PAY_MODE_10 = "押一付二";
    public static final String PAY_MODE_11 = "押二付二";
    public static final String PAY_MODE_12 = "押三付二";

    public static final String HOUSE_TYPE_1 = "普通住宅";
    public static final String HOUSE_TYPE_2 = "别墅";
    public static final String HOUSE_TYPE_3 = "公寓";
    /**
     * HOUSE_TYPE_4 and NOT_RENT_REASON6 hold the same text, so comparing strings alone cannot tell
     * which group a value came from.
     */
    public static final String HOUSE_TYPE_4 = "其他";

    public static final String DECORATION_MAOPI = "毛坯";
    public static final String DECORATION_SIMPLE = "简单装修";
    public static final String DECORATION_FINE = "精装修";
    public static final String DECORATION_LUXURY = "豪华装修";

    public static final String NE = "东北";
    public static final String NW = "西北";
    public static final String SW = "西南";
    public static final String SE = "东南";
    public static final String EAST = "东";
    public static final String WEST = "西";
    public static final String SOUTH = "南";
    public static final String NORTH = "北";

    /**
     * These two-character orientations combine the single directions above, for units that face
     * two opposite sides.
     */
    public static final String NORTH_SOUTH = "南北";
    public static final String EAST_WEST = "东西";

}
