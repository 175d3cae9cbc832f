/*
 * Builds filter menu trees: region and rent menus from HouseFilters, a fixed sort menu, a more
 * menu, and default option sets. Each tree is a Menu root with submenus. Ids encode the path ("0",
 * "0-3", "0-3-1"), depth counts the levels below a node down to 0 for leaves, and key tags the
 * filter that a leaf's value belongs to.
 */
package com.quavanor.fdd_renting.widget_expand;

import com.quavanor.nh.ddxf.center.District;
import com.quavanor.nh.ddxf.center.HouseFilters;
import com.quavanor.nh.ddxf.center.RentCashFilter;
import com.quavanor.nh.ddxf.center.Section;
import com.quavanor.rent.entities.Menu;
import com.quavanor.rent.pop.selectview.SelectOption;
import com.quavanor.rent.pop.selectview.SelectTagItem;
import com.quavanor.rent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuUtils {

    public static final String KEY_REGION = "region";
    public static final String KEY_SORTS = "orderType";
    public static final String TEXT_RENT = "租金";
    public static final String TEXT_REGION = "区域";
    public static final String TEXT_SORT = "排序";
    public static final String KEY_MORE = "more";
    public static final String KEY_RENT = "rent";
    public static final String TEXT_MORE = "更多";

    /**
     * A null filters object is replaced by an empty one, so the result is always the region menu
     * followed by the rent menu, possibly without submenus.
     */
    public static List<Menu> convertMenuList(HouseFilters filters) {
        List<Menu> menuList = new ArrayList<>();
        if (filters == null) {
            filters = new HouseFilters();
        }
        menuList.add(createRegionMenu(filters.getDistricts()));
        menuList.add(createRentMenu(filters.getCashFilters()));
        return menuList;
    }

    /**
     * Returns the same two roots as convertMenuList, but never with submenus.
     */
    public static List<Menu> initMenuList() {
        List<Menu> menuList = new ArrayList<>();
        menuList.add(createRegionMenu(null));
        menuList.add(createRentMenu(null));
        return menuList;
    }

    private static Menu createRegionMenu(List<District> districts) {
        // Null or empty input is normalised to an empty list, and the root is then returned
        // without its submenus being set.
        if (CollectionUtils.isEmpty(districts)) {
            districts = new ArrayList<>();
        }

        Menu menu = new Menu();
        // Depth 2 for the region root, then districts at depth 1 and sections at depth 0.
        menu.setDepth(2);
        menu.setId("0");
        menu.setName(TEXT_REGION);

        if (districts.isEmpty()) {
            return menu;
        }

        List<Menu> menuList = new ArrayList<>();

        int index;
        int childIndex;
        for (index = 0; index < districts.size(); index++) {
            District district = districts.get(index);
            Menu regionMenu = new Menu();
            // District ids follow list position; for example, the second district gets "0-1".
            regionMenu.setId("0-" + index);
            regionMenu.setPId("0");
            regionMenu.setType(0);
            regionMenu.setDepth(1);
            regionMenu.setName(district.getDistrictName());
            regionMenu.setValue("" + district.getDistrictId());
            regionMenu.setKey(KEY_REGION);
            // A district with no sections keeps depth 1 but gets no submenus.
            if (CollectionUtils.isNotEmpty(district.getSections())) {
                List<Menu> subMenuList = new ArrayList<>();
                int sectionLen = district.getSections().size();
                for (childIndex = 0; childIndex < sectionLen; childIndex++) {
                    Section section = district.getSections().get(childIndex);
                    Menu contractMenu = new Menu();
                    contractMenu.setId("0-" + index + "-" + childIndex);
                    // A section's pId holds its district's own id rather than the "0-index" menu
                    // id, while the section id follows position. For example, the third section of
                    // district index 1 with district id 310 gets id "0-1-2" and pId "310".
                    contractMenu.setPId(district.getDistrictId() + "");
                    contractMenu.setType(0);
                    contractMenu.setDepth(0);
                    contractMenu.setName(section.getSectionName());
                    contractMenu.setValue(section.getSectionId() + "");
                    contractMenu.setKey(KEY_REGION);
                    contractMenu.setParentName(district.getDistrictName());
                    subMenuList.add(contractMenu);
                }
                regionMenu.setSubmenus(subMenuList);
            }
            menuList.add(regionMenu);
        }

        menu.setSubmenus(menuList);
        return menu;
    }

    private static Menu createRentMenu(List<RentCashFilter> rentCashFilters) {
        if (CollectionUtils.isEmpty(rentCashFilters)) {
            rentCashFilters = new ArrayList<>();
        }

        Menu menu = new Menu();
        // A single-level, single-choice list (type 1, depth 1).
        menu.setDepth(1);
        menu.setType(1);
        menu.setId("1");
        menu.setIsMultiple(false);
        menu.setName(TEXT_RENT);

        if (rentCashFilters == null || rentCashFilters.isEmpty()) {
            return menu;
        }

        List<Menu> menuList = new ArrayList<>();
        for (int i = 0; i < rentCashFilters.size(); i++) {
            RentCashFilter rentCashFilter = rentCashFilters.get(i);
            Menu rentMenu = new Menu()
                    .setPId("1")
                    .setId("1-" + i)
                    .setType(0)
                    .setDepth(0)
                    .setName(rentCashFilter.getRentCashDesc())
                    .setValue(rentCashFilter.getRentCashDesc())
                    .setKey(KEY_RENT)
                    .setIsMultiple(false);
            // Name and value both carry the description text, so the whole RentCashFilter is kept
            // in the tag for callers that need more than the text.
            rentMenu.setTag(rentCashFilter);
            menuList.add(rentMenu);
        }
        menu.setSubmenus(menuList);
        return menu;
    }

    public static Menu createLocalSortMenuData() {
        // texts and values are parallel arrays read with the same index, so they must keep the
        // same length; each entry's value is paired with its label.
        String[] texts = {"默认排序", "佣金从高到低", "租金从低到高", "租金从高到低"};
        String[] values = {"0", "1", "2", "3"};
        List<Menu> menuList = new ArrayList<>();

        Menu menu = new Menu();
        menu.setType(1);
        menu.setDepth(1);
        menu.setId("2");
        menu.setIsMultiple(false);
        menu.setName(TEXT_SORT);

        for (int i = 0; i < texts.length; i++) {
            Menu sortMenu = new Menu();

            sortMenu.setPId("2");
            sortMenu.setId("2-" + i);
            sortMenu.setType(0);
            sortMenu.setDepth(0);
            sortMenu.setName(texts[i]);//显示文字
            sortMenu.setValue(values[i]);//请求参数
            sortMenu.setKey(KEY_SORTS);
            sortMenu.setIsMultiple(false);
            menuList.add(sortMenu);
        }
        menu.setSubmenus(menuList);

        return menu;
    }

    private static Menu createMoreMenu() {
        Menu menu = new Menu();
        menu.setDepth(2);
        menu.setId("3");
        // A multi-select root at depth 2 that is built with no submenus.
        menu.setIsMultiple(true);
        menu.setName(TEXT_MORE);
        return menu;
    }

    //----------设置默认menu数据---------------------------------------------------------

    //默认价格范围
    private static List<RentCashFilter> getDefaultPriceListOption() {
        List<RentCashFilter> menuList = new ArrayList<>();
        // The first entry passes null where the others pass a lower amount. The ranges are
        // contiguous, with each lower bound equal to the previous upper bound.
        menuList.add(new RentCashFilter(null, 1500L, "1500以下"));
        menuList.add(new RentCashFilter(1500L, 2000L, "1500-2000"));
        menuList.add(new RentCashFilter(2000L, 2500L, "2000-2500"));
        menuList.add(new RentCashFilter(2500L, 3000L, "2500-3000"));
        menuList.add(new RentCashFilter(3000L, 4000L, "3000-4000"));
        return menuList;
    }

    //默认筛选项
    public static List<SelectOption> getDefaultMoreSelectOptions() {
        List<SelectOption> options = new ArrayList<>();
        SelectOption option1 = new SelectOption();
        // Each option pairs a key with a display title and tags whose second argument is a code;
        // "不限" is code "0" in every group.
        option1.setKey("rentTypes");
        option1.setTitle("出租类型");
        List<SelectTagItem> item1 = new ArrayList<>();
        item1.add(new SelectTagItem("不限", "0"));
        item1.add(new SelectTagItem("整租", "1"));
        item1.add(new SelectTagItem("合租", "2"));
        option1.setItems(item1);

        SelectOption option2 = new SelectOption();
        option2.setKey("houseStatuses");
        option2.setTitle("房源状态");
        List<SelectTagItem> item2 = new ArrayList<>();
        item2.add(new SelectTagItem("不限", "0"));
        item2.add(new SelectTagItem("正在招租", "1"));
        item2.add(new SelectTagItem("即将招租", "3"));
        option2.setItems(item2);

        SelectOption option3 = new SelectOption();
        option3.setKey("bedrooms");
        option3.setTitle("户型");
        // Options 3 and 4 allow several tags and preselect index 0, the "不限" tag; options 1 and 2
        // set neither.
        option3.setMultiSelect(true);
        List<SelectTagItem> item3 = new ArrayList<>();
        item3.add(new SelectTagItem("不限", "0"));
        item3.add(new SelectTagItem("一室", "1"));
        item3.add(new SelectTagItem("两室", "2"));
        item3.add(new SelectTagItem("三室", "3"));
        item3.add(new SelectTagItem("四室", "4"));
        item3.add(new SelectTagItem("四室以上", "5"));
        option3.setDefaultIndex(0);
        option3.setItems(item3);

        SelectOption option4 = new SelectOption();
        option4.setKey("faces");
        option4.setTitle("朝向");
        option4.setMultiSelect(true);
        List<SelectTagItem> item4 = new ArrayList<>();
        item4.add(new SelectTagItem("不限", "0"));
        item4.add(new SelectTagItem("朝东", "1"));
        // Codes do not follow list order here: 朝西 is "3" and 朝南 is "2", so tags must be matched by
        // code, not by position.
        item4.add(new SelectTagItem("朝西", "3"));
        item4.add(new SelectTagItem("朝南", "2"));
        item4.add(new SelectTagItem("朝北", "4"));
        option4.setDefaultIndex(0);
        option4.setItems(item4);


        // The options are returned in the order they are added here.
        options.add(option1);
        options.add(option2);
        options.add(option3);
        options.add(option4);
        return options;
    }
}
