/*
 * Holds the option lists for a four-tab filter popup: region, total price, room type and property
 * type, plus the four tab headers in mTabValue. The constructor builds the fixed price, room-type
 * and property lists, each led by the 不限 entry with value 0 and already selected. It then fills
 * the region list from the given cities through setRegion, which can be called again later to
 * rebuild only that list.
 */
package com.prinonia.agent.xf.ui.widget.selectPopupWindows;

import com.prinonia.agent.xf.entity.pojo.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class SpwDataVo {
    /**
     * Every leading 不限 entry uses this value, so value 0 in any list means no restriction.
     */
    public static final int BU_XIAN_VALUE = 0;
    public static final String BU_XIAN_TEXT = "不限";

    // 需要与显示内容相对应
    public Entity[] mTabValue = new Entity[4];

    /**
     * Entity is an inner class, so every Entity needs an enclosing SpwDataVo; multiValues is never
     * assigned within this class.
     */
    public class Entity {
        public String text;            // 显示的内容如：不限(上海，杭州)
        public int value;              // 如果是列表，用来标记选中ID，如果是键值对，用来标记键
        public boolean select;         // 是否选中
        public String multiValues;     // 如果是键值对，用来记录键值对中的值


        public Entity(String text, int value) {
            this(text, value, false);
        }

        public Entity(String text, int value, boolean select) {
            this.text = text;
            this.value = value;
            this.select = select;
        }
    }

    public List<Entity> mRegion = new ArrayList<>();        // 区域
    public List<Entity> mAmount = new ArrayList<>();        // 总价
    public List<Entity> mRoomType = new ArrayList<>();      // 户型
    public List<Entity> mFilter = new ArrayList<>();        // 筛选

    public SpwDataVo(List<CityEntity> cityList) {
        initTabValue();
        mAmount.clear();
        Entity amount0 = new Entity(BU_XIAN_TEXT, 0, true);
        mAmount.add(amount0);
        Entity amount1 = new Entity("100万以下", 1);
        mAmount.add(amount1);
        Entity amount2 = new Entity("100-150万", 2);
        mAmount.add(amount2);
        Entity amount3 = new Entity("150-200万", 3);
        mAmount.add(amount3);
        Entity amount4 = new Entity("200-250万", 4);
        mAmount.add(amount4);
        Entity amount5 = new Entity("250-300万", 5);
        mAmount.add(amount5);
        Entity amount6 = new Entity("300-500万", 6);
        mAmount.add(amount6);
        Entity amount7 = new Entity("500-1000万", 7);
        mAmount.add(amount7);
        Entity amount8 = new Entity("1000万以上", 8);
        mAmount.add(amount8);

        mRoomType.clear();
        Entity type0 = new Entity(BU_XIAN_TEXT, 0, true);
        mRoomType.add(type0);
        Entity type1 = new Entity("一室", 1);
        mRoomType.add(type1);
        Entity type2 = new Entity("二室", 2);
        mRoomType.add(type2);
        Entity type3 = new Entity("三室", 3);
        mRoomType.add(type3);
        Entity type4 = new Entity("四室", 4);
        mRoomType.add(type4);
        Entity type5 = new Entity("五室", 5);
        mRoomType.add(type5);
        Entity type6 = new Entity("五室以上", 6);
        mRoomType.add(type6);

        mFilter.clear();
        Entity filter0 = new Entity(BU_XIAN_TEXT, 0, true);
        mFilter.add(filter0);
        Entity filter1 = new Entity("住宅", 1);
        mFilter.add(filter1);
        Entity filter2 = new Entity("别墅", 2);
        mFilter.add(filter2);
        Entity filter3 = new Entity("商办", 3);
        mFilter.add(filter3);
        // List position and value differ here: 商铺 has value 5 but sits before 写字楼 with value 4, so
        // entries must be looked up by value, not by index.
        Entity filter5 = new Entity("商铺", 5);
        mFilter.add(filter5);
        Entity filter4 = new Entity("写字楼", 4);
        mFilter.add(filter4);

        setRegion(cityList);
    }

    public SpwDataVo() {
        // Builds the same lists, with a region list that holds only the 不限 entry.
        this(null);
    }


    /**
     * 设置顶部显示的内容，现在只包括区域、总价、户型、物业
     */
    public void initTabValue() {
        Entity region = new Entity("区域", 0);
        mTabValue[0] = region;
        Entity amount = new Entity("总价", 0);
        mTabValue[1] = amount;
        Entity roomType = new Entity("户型", 0);
        mTabValue[2] = roomType;
        Entity filter = new Entity("物业", 0);
        mTabValue[3] = filter;
    }

    /**
     * 设置区域内容
     * @param cityList
     */
    public void setRegion(List<CityEntity> cityList) {
        // Clearing first makes repeated calls replace the regions instead of appending; with a
        // null or empty list only the 不限 entry remains, and each city ID is narrowed to int for
        // the value.
        mRegion.clear();
        Entity region0 = new Entity(BU_XIAN_TEXT, 0, true);
        mRegion.add(region0);
        if (cityList != null && cityList.size() != 0) {
            for (int i = 0; i < cityList.size(); i++) {
                CityEntity city = cityList.get(i);
                Entity region = new Entity(city.name, (int)city.cityId);
                mRegion.add(region);
            }
        }
    }
}
