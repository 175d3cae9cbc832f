/*
 * Keeps recently chosen CellVo items in SharedPref as Gson JSON, one list per string key. The
 * int-type methods build the key as "search_cache_" plus the type, so type 3 uses
 * "search_cache_3", and pass it to the key-based methods. Adding an item reads the stored list,
 * moves the item to the front and caps the list at ten before writing it back.
 */
package com.prinonia.mobile.esfagent.searchhouse.helper;

import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchCacheHelper {
    private static final String SEARCH_CACHE = "search_cache_";
    private static final int MAX_CACHE_COUNT = 10;

    public static void setZfPublishCellListCache(int type, List<CellVo> cacheCell) {
        setSearchCellListCache(SEARCH_CACHE + type, cacheCell);
    }

    public static void setZfPublishCellCache(int type, CellVo cacheCell) {
        setSearchCellCache(SEARCH_CACHE + type, cacheCell);
    }

    public static List<CellVo> getZfPublishCellCache(int type) {
        return getSearchCellCache(SEARCH_CACHE + type);
    }

    public static void setSearchCellCache(String key, CellVo cache) {
        if (cache == null) {
            return;
        }

        List<CellVo> cacheList = getSearchCellCache(key);
        if (cacheList == null) {
            cacheList = new ArrayList<>();
        }

        // An equal item, as judged by CellVo equality, is removed first, so choosing the same cell
        // again moves it to the front rather than adding a second copy.
        if (cacheList.contains(cache)) {
            cacheList.remove(cache);
        }

        cacheList.add(0, cache);
        // Example: with 10 stored entries, adding a new one gives 11, and only the first 10 are
        // kept, so the oldest entry is dropped.
        if (cacheList.size() > MAX_CACHE_COUNT) {
            cacheList = new ArrayList<>(cacheList.subList(0, MAX_CACHE_COUNT));
        }

        setSearchCellListCache(key, cacheList);
    }

    /**
     * Returns null when the key has never been written, but an empty list after a clear, because
     * clearing stores the JSON "[]".
     */
    public static List<CellVo> getSearchCellCache(String key) {
        String cacheJson = SharedPref.getInstance().getString(key, "");

        if (TextUtils.isEmpty(cacheJson)) {
            return null;
        }

        // The anonymous TypeToken keeps the List<CellVo> element type, so Gson builds CellVo
        // objects.
        Type type = new TypeToken<List<CellVo>>() {
        }.getType();
        return new Gson().fromJson(cacheJson, type);
    }

    public static void setSearchCellListCache(String key, List<CellVo> cacheList) {
        // A null list is ignored, which is why the clear methods write an empty list instead.
        if (cacheList == null) {
            return;
        }

        String cacheJson = new Gson().toJson(cacheList);
        SharedPref.getInstance().setString(key, cacheJson);
    }

    public static void clearZfPublishCellCache(int type) {
        setZfPublishCellListCache(type, new ArrayList<>());
    }

    public static void clearSearchCellCache(String key) {
        setSearchCellListCache(key, new ArrayList<>());
    }
}
