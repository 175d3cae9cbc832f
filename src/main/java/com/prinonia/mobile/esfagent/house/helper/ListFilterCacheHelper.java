/*
 * Saves and restores lists of EsfSearchFilterVo as JSON strings in SharedPref, under keys made of
 * a prefix plus a house type. There are two key families, current filters under
 * "house_list_filter_" + type and defaults under "house_list_filter_default" + type. The int and
 * String overloads build the same key for the same text, so setHouseFilterCache(50, list) and
 * getHouseFilterCache("50") share an entry. A null list is ignored on write, keeping the previous
 * entry; an empty list is stored as "[]" and read back as an empty list; a missing entry reads as
 * null.
 */
package com.prinonia.mobile.esfagent.house.helper;

import android.text.TextUtils;

import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListFilterCacheHelper {

    private static final String HOUSE_LIST_FILTER = "house_list_filter_";

    private static final String HOUSE_LIST_FILTER_DEFAULT = "house_list_filter_default";

    /**
     * 租房筛选类型
     */
    public static final String ZF_LIST_FILTER_TYPE = "zf_";

    public static void setHouseFilterCache(int houseType, List<EsfSearchFilterVo> searchFilterVos) {
        if (searchFilterVos == null)  {
            return;
        }
        // The whole list is serialized and replaces any earlier value under this key.
        SharedPref.getInstance().setString(HOUSE_LIST_FILTER + houseType, new Gson().toJson(searchFilterVos));
    }

    public static void setHouseFilterCache(String houseType, List<EsfSearchFilterVo> searchFilterVos) {
        if (searchFilterVos == null)  {
            return;
        }
        SharedPref.getInstance().setString(HOUSE_LIST_FILTER + houseType, new Gson().toJson(searchFilterVos));
    }

    public static List<EsfSearchFilterVo> getHouseFilterCache(int houseType) {
        String json = SharedPref.getInstance().getString(HOUSE_LIST_FILTER + houseType, "");
        // The empty-string default makes a missing key return null, not an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type t = new TypeToken<List<EsfSearchFilterVo>>(){}.getType();
        // The TypeToken keeps the generic element type; with a raw List, Gson would build
        // LinkedTreeMap elements instead of EsfSearchFilterVo.
        return new Gson().fromJson(json, t);
    }

    public static List<EsfSearchFilterVo> getHouseFilterCache(String houseType) {
        String json = SharedPref.getInstance().getString(HOUSE_LIST_FILTER + houseType, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type t = new TypeToken<List<EsfSearchFilterVo>>(){}.getType();
        return new Gson().fromJson(json, t);
    }

    public static void setDefaultFilterCache(int houseType, List<EsfSearchFilterVo> searchFilterVos) {
        if (searchFilterVos == null)  {
            return;
        }
        // Default entries sit under their own prefix, so writing one family never touches the
        // other.
        SharedPref.getInstance().setString(HOUSE_LIST_FILTER_DEFAULT + houseType, new Gson().toJson(searchFilterVos));
    }

    public static void setDefaultFilterCache(String houseType, List<EsfSearchFilterVo> searchFilterVos) {
        if (searchFilterVos == null)  {
            return;
        }
        SharedPref.getInstance().setString(HOUSE_LIST_FILTER_DEFAULT + houseType, new Gson().toJson(searchFilterVos));
    }

    public static List<EsfSearchFilterVo> getDefaultFilterCache(int houseType) {
        String json = SharedPref.getInstance().getString(HOUSE_LIST_FILTER_DEFAULT + houseType, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type t = new TypeToken<List<EsfSearchFilterVo>>(){}.getType();
        return new Gson().fromJson(json, t);
    }

    public static List<EsfSearchFilterVo> getDefaultFilterCache(String houseType) {
        String json = SharedPref.getInstance().getString(HOUSE_LIST_FILTER_DEFAULT + houseType, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type t = new TypeToken<List<EsfSearchFilterVo>>(){}.getType();
        return new Gson().fromJson(json, t);
    }

}
