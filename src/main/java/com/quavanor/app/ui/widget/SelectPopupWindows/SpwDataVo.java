/*
 * Builds the option lists behind the four filter categories. Construction fills the category
 * titles and the fixed price, room and property lists, each starting with a selected "不限" entry.
 * It then rebuilds the district list as "不限" and "附近" followed by one entry per city. Entity is an
 * inner class, so each instance belongs to an enclosing SpwDataVo. The popup changes the entities'
 * selected flags in place.
 */
package com.quavanor.app.ui.widget.SelectPopupWindows;

import com.quavanor.app.bean.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class SpwDataVo {

    /**
     * 筛选类别：区域、总价、户型、物业
     */
    public Entity[] categories = new Entity[4];
    /**
     * 区域
     */
    public List<Entity> districts = new ArrayList<Entity>();
    /**
     * 总价
     */
    public List<Entity> priceEntities = new ArrayList<Entity>();
    /**
     * 户型
     */
    public List<Entity> roomEntities = new ArrayList<Entity>();
    /**
     * 物业
     */
    public List<Entity> propertyEntities = new ArrayList<Entity>();

    /**
     * 不限类型
     */
    public static final int TYPE_UNLIMITED = 0;
    /**
     * 不限
     */
    public static final String UNLIMITED_TEXT = "不限";

    /**
     * 附近
     */
    public static final String NEARBY_TEXT = "附近";
    /**
     * Id of the "附近" district entry. TYPE_UNLIMITED 0 is also the id of every list's "不限" entry.
     */
    public static final int TYPE_NEARBY = 1;


    public SpwDataVo() {
        // With no cities the district list holds only "不限" and "附近".
        this(null);
    }

    public SpwDataVo(List<CityEntity> cityEntities) {

        initCategories();

        priceEntities.clear();
        //总价需求的范围限制
        Entity unlimitedPrice = new Entity(UNLIMITED_TEXT, 0, true);
        priceEntities.add(unlimitedPrice);
        Entity price1 = new Entity("100万以下", 1, false);
        priceEntities.add(price1);
        Entity price2 = new Entity("100-150万", 2, false);
        priceEntities.add(price2);
        Entity price3 = new Entity("150-200万", 3, false);
        priceEntities.add(price3);
        Entity price4 = new Entity("200-250万", 4, false);
        priceEntities.add(price4);
        Entity price5 = new Entity("250-300万", 5, false);
        priceEntities.add(price5);
        Entity price6 = new Entity("300-500万", 6, false);
        priceEntities.add(price6);
        Entity price7 = new Entity("500-1000万", 7, false);
        priceEntities.add(price7);
        Entity price8 = new Entity("1000万以上", 8, false);
        priceEntities.add(price8);

        roomEntities.clear();
        //户型
        Entity unlimitedRoom = new Entity(UNLIMITED_TEXT, 0, true);
        roomEntities.add(unlimitedRoom);
        Entity room1 = new Entity("一室", 1, false);
        roomEntities.add(room1);
        Entity room2 = new Entity("二室", 2, false);
        roomEntities.add(room2);
        Entity room3 = new Entity("三室", 3, false);
        roomEntities.add(room3);
        Entity room4 = new Entity("四室", 4, false);
        roomEntities.add(room4);
        Entity room5 = new Entity("五室", 5, false);
        roomEntities.add(room5);
        Entity room6 = new Entity("五室以上", 6, false);
        roomEntities.add(room6);


        propertyEntities.clear();
        //物业
        Entity unlimitedProperty = new Entity(UNLIMITED_TEXT, 0, true);
        propertyEntities.add(unlimitedProperty);
        Entity property1 = new Entity("住宅", 1, false);
        propertyEntities.add(property1);
        Entity property2 = new Entity("别墅", 2, false);
        propertyEntities.add(property2);
        Entity property3 = new Entity("商办", 3, false);
        propertyEntities.add(property3);
        // Ids here do not follow list order. "商铺" at index 4 has id 5, and "写字楼" at index 5 has id
        // 4, so the list position cannot stand in for the id.
        Entity property4 = new Entity("商铺", 5, false);
        propertyEntities.add(property4);
        Entity property5 = new Entity("写字楼", 4, false);
        propertyEntities.add(property5);


        initDistricts(cityEntities);
    }

    /**
     * All four titles have id 0 and are unselected. Calling this again replaces the array slots
     * with new entities.
     */
    public void initCategories() {
        //区域
        Entity entity = new Entity("区域", 0);
        categories[0] = entity;

        entity = new Entity("总价", 0);
        categories[1] = entity;

        entity = new Entity("户型", 0);
        categories[2] = entity;

        entity = new Entity("物业", 0);
        categories[3] = entity;
    }

    /**
     * Can be called again to rebuild the list. Clearing first drops earlier cities and their
     * selected flags. Null or empty input leaves only the two fixed entries.
     */
    public void initDistricts(List<CityEntity> cityEntities) {
        //区域
        districts.clear();

        Entity unlimitedDistrict = new Entity(UNLIMITED_TEXT, TYPE_UNLIMITED, true);
        districts.add(unlimitedDistrict);

        Entity nearby = new Entity(NEARBY_TEXT, TYPE_NEARBY, false);
        districts.add(nearby);

        if (cityEntities == null || cityEntities.size() == 0) {
            return;
        }

        for (int i = 0; i < cityEntities.size(); i++) {
            CityEntity cityEntity = cityEntities.get(i);
            // The city id goes through an int cast, so it must fit an int to be kept intact. City
            // entries start unselected.
            Entity entity = new Entity(cityEntity.name, (int) cityEntity.cityId);
            districts.add(entity);
        }
    }

    /**
     * A non-static inner class, so instances can only be made through an SpwDataVo instance, as
     * the constructors here do.
     */
    public class Entity {

        public Entity(String name, int id) {
            this(name, id, false);
        }

        public Entity(String name, int id, boolean defaultSelected) {
            this.name = name;
            this.id = id;
            this.selected = defaultSelected;
        }

        public String name;


        public String tag;

        /** The value sent for this choice when it is not the id (the room filter's room text). */
        public String value;


        public int id;

        /// 是否选中
        public boolean selected;
    }
}
