/*
 * Persists search history and the currently chosen publish listing in two SharedPreferences files,
 * encoding objects as JSON with one shared Gson. The three history lists follow one pattern: get
 * decodes the stored JSON array, add reads the list, moves the item to the front and writes the
 * whole list back, and clear stores an empty string so the next get returns null. The publish file
 * holds one CellVo, one HouseListView, one HouseDetailVo and an int type, each set and read on its
 * own.
 */
package com.prinonia.agent.xf.video.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 *  搜索小区/新楼盘历史纪录spUtils
 *
 */
public class HouseSpUtils {
    /**
     * The first three keys name JSON arrays inside the search-history preference file named by
     * SHARED_NAME_SEARCH_HISTORY.
     */
    public static final  String SHARED_KEY_XF_HOUSE = "shared_key_xf_house";
    public static final  String SHARED_KEY_ESF_HOUSE = "shared_key_esf_house";
    public static final String SHARED_KEY_ESF_CELL  = "shared_key_esf_cell";
    public static final  String SHARED_NAME_SEARCH_HISTORY = "shared_name_search_history";

    /**
     * This file stores one JSON object per key, plus a plain int under SHARED_KEY_PUBLISH_TYPE.
     */
    public static final String SHARED_NAME_PUBLISH = "shared_name_publish";
    public static final String SHARED_KEY_PUBLISH_CELL = "shared_key_publish_cell";
    public static final String SHARED_KEY_PUBLISH_XF = "shared_key_publish_xf";
    public static final String SHARED_KEY_PUBLISH_ESF = "shared_key_publish_esf";
    public static final String SHARED_KEY_PUBLISH_TYPE = "shared_key_publish_type";


    /**
     * ******************************************************************
     * *********   小区 tab
     * ******************************************************************
     */
    public static List<CellVo> getCellCache() {
        // Returns null, not an empty list, both when nothing was saved and after clearCellCache,
        // so callers must check for null.
        String cellHouseJson = getSearchHistroySharedPre().getString(SHARED_KEY_ESF_CELL, "");
        if (TextUtils.isEmpty(cellHouseJson)) {
            return null;
        }
        return getGsonInstance().fromJson(cellHouseJson, new TypeToken<List<CellVo>>() {}.getType());
    }

    /**
     * Keeps the newest pick first with no repeats: with stored [A, B, C], adding B removes it and
     * inserts it at index 0, giving [B, A, C]. Repeats are found through contains and remove, so
     * this depends on how CellVo defines equals. The list has no length limit.
     */
    public static void addCellCache(CellVo cellVo) {
        if (cellVo == null) {
            return;
        }
        // 移除重复元素
        List<CellVo> result = getCellCache();
        if (result == null) {
            result = new ArrayList<>();
        } else if (result.contains(cellVo)) {
            result.remove(cellVo);
        }
        result.add(0, cellVo);

        addCellCaches(result);
    }

    public static void addCellCaches(List<CellVo> list) {
        String cellHouseJson = "";
        if (list != null) {
            cellHouseJson = getGsonInstance().toJson(list);
        }
        // apply() writes to disk in the background, but the in-memory value is visible to the next
        // get at once.
        getSearchHistroySharedPre().edit().putString(SHARED_KEY_ESF_CELL, cellHouseJson).apply();
    }

    public static void clearCellCache() {
        addCellCaches(null);
    }

    /**
     * ******************************************************************
     * *********  二手房  tab
     * ******************************************************************
     */
    public static List<CellVo> getEsfCellCache() {
        // This list is stored under SHARED_KEY_ESF_HOUSE yet holds CellVo entries, the same
        // element type as the list under SHARED_KEY_ESF_CELL.
        String cellHouseJson = getSearchHistroySharedPre().getString(SHARED_KEY_ESF_HOUSE, "");
        if (TextUtils.isEmpty(cellHouseJson)) {
            return null;
        }
        return getGsonInstance().fromJson(cellHouseJson, new TypeToken<List<CellVo>>() {}.getType());
    }

    /**
     * Same move-to-front rule as addCellCache, written under SHARED_KEY_ESF_HOUSE.
     */
    public static void addEsfCellCache(CellVo cellVo) {
        if (cellVo == null) {
            return;
        }
        // 移除重复元素
        List<CellVo> result = getEsfCellCache();
        if (result == null) {
            result = new ArrayList<>();
        } else if (result.contains(cellVo)) {
            result.remove(cellVo);
        }
        result.add(0, cellVo);

        addEsfCellCaches(result);
    }

    public static void addEsfCellCaches(List<CellVo> list) {
        String cellHouseJson = "";
        if (list != null) {
            cellHouseJson = getGsonInstance().toJson(list);
        }
        getSearchHistroySharedPre().edit().putString(SHARED_KEY_ESF_HOUSE, cellHouseJson).apply();
    }

    public static void clearEsfCellCache() {
        addEsfCellCaches(null);
    }


    /**
     * ******************************************************************
     * *********  新房 tab
     * ******************************************************************
     */
    public static List<HouseListView> getXfCache() {
        String cellHouseJson = getSearchHistroySharedPre().getString(SHARED_KEY_XF_HOUSE, "");
        if (TextUtils.isEmpty(cellHouseJson)) {
            return null;
        }
        return getGsonInstance().fromJson(cellHouseJson, new TypeToken<List<HouseListView>>() {}.getType());
    }

    /**
     * Same move-to-front rule, with repeats found through HouseListView equality.
     */
    public static void addXfCache(HouseListView cellVo) {
        if (cellVo == null) {
            return;
        }

        // 移除重复元素
        List<HouseListView> result = getXfCache();
        if (result == null) {
            result = new ArrayList<>();
        } else if (result.contains(cellVo)) {
            result.remove(cellVo);
        }
        result.add(0, cellVo);

        addXfCaches(result);
    }

    public static void addXfCaches(List<HouseListView> list) {
        String cellHouseJson = "";
        if (list != null) {
            cellHouseJson = getGsonInstance().toJson(list);
        }
        getSearchHistroySharedPre().edit().putString(SHARED_KEY_XF_HOUSE, cellHouseJson).apply();
    }

    public static void clearXfHouseCache() {
        addXfCaches(null);
    }


    /**
     * ******************************************************************
     * *********  选择房源spUtils
     * ******************************************************************
     */
    public static void setPublishCell(CellVo cell) {
        // Passing null stores an empty string, which getPublishCell reads back as null; this is
        // how the selection is cleared.
        String cellJson = "";
        if (cell != null) {
            cellJson = getGsonInstance().toJson(cell);
        }
        // Publish values use commit(), which writes synchronously on the calling thread, unlike
        // apply() in the history lists.
        getPublishSharedPre().edit().putString(SHARED_KEY_PUBLISH_CELL, cellJson).commit();
    }

    public static CellVo getPublishCell() {
        String cellJson = getPublishSharedPre().getString(SHARED_KEY_PUBLISH_CELL, "");
        if (TextUtils.isEmpty(cellJson)) {
            return null;
        }
        // Gson builds a new CellVo on every call, so changes to the returned object are not stored
        // until setPublishCell is called again.
        return getGsonInstance().fromJson(cellJson, new TypeToken<CellVo>() {}.getType());
    }


    public static void setPublishXf(HouseListView house) {
        String houseJson = "";
        if (house != null) {
            houseJson = getGsonInstance().toJson(house);
        }
        getPublishSharedPre().edit().putString(SHARED_KEY_PUBLISH_XF, houseJson).commit();
    }

    public static HouseListView getPublishXf() {
        String houseJson = getPublishSharedPre().getString(SHARED_KEY_PUBLISH_XF, "");
        if (TextUtils.isEmpty(houseJson)) {
            return null;
        }
        return getGsonInstance().fromJson(houseJson, new TypeToken<HouseListView>() {}.getType());
    }


    public static void setPublishEsf(HouseDetailVo house) {
        String houseJson = "";
        if (house != null) {
            houseJson = getGsonInstance().toJson(house);
        }
        getPublishSharedPre().edit().putString(SHARED_KEY_PUBLISH_ESF, houseJson).commit();
    }

    public static HouseDetailVo getPublishEsf() {
        String houseJson = getPublishSharedPre().getString(SHARED_KEY_PUBLISH_ESF, "");
        if (TextUtils.isEmpty(houseJson)) {
            return null;
        }
        return getGsonInstance().fromJson(houseJson, new TypeToken<HouseDetailVo>() {}.getType());
    }

    public static int getPublishType() {
        // Returns 0 when no type has been set.
        return getPublishSharedPre().getInt(SHARED_KEY_PUBLISH_TYPE, 0);
    }

    public static void setPublishType(int type) {
        getPublishSharedPre().edit().putInt(SHARED_KEY_PUBLISH_TYPE, type).commit();
    }


    /**
     * ******************************************************************
     * *********   存储 方法
     * ******************************************************************
     */
    private static class GsonHolder {
        /**
         * Holder idiom: the JVM initialises this class, and so creates the Gson, on the first
         * getGsonInstance call, once per class loader.
         */
        private static final Gson INSTANCE = new Gson();
    }

    private static Gson getGsonInstance() {
        return GsonHolder.INSTANCE;
    }

    /**
     * The preferences object is looked up on every call rather than kept in a field. MODE_PRIVATE
     * limits the file to this app.
     */
    private static SharedPreferences getSearchHistroySharedPre() {
        return ApplicationDelegate.getApplicationContext().getSharedPreferences(SHARED_NAME_SEARCH_HISTORY, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPublishSharedPre() {
        return ApplicationDelegate.getApplicationContext().getSharedPreferences(SHARED_NAME_PUBLISH, Context.MODE_PRIVATE);
    }
}
